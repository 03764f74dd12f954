package app.store

import D1.W9yXt
import D1.c3T8v
import F1.d8Rq5
import G1.x2NmP
import G1.Zy7Wt_2
import H1.d7XmQ_2
import H1.import_
import H1.z5NpW

object TimeRangeSerializer : d7XmQ_2<TimeRange2> {
    override val descriptor: d8Rq5 =
        import_("com.telnerix.call.store.TimeRange", this, 4).apply {
            T5yQk("startHour", false)
            T5yQk("startMinute", false)
            T5yQk("endHour", false)
            T5yQk("endMinute", false)
        }

    override fun childSerializers(): Array<c3T8v<*>> = arrayOf(
        z5NpW, z5NpW,
        z5NpW, z5NpW
    )

    override fun deserialize(decoder: x2NmP): TimeRange2 {
        val d = descriptor
        val cs = decoder.beginStructure(d)
        // Each field starts at 0, and seen keeps one bit per index for the elements actually read.
        var sh = 0; var sm = 0; var eh = 0; var em = 0; var seen = 0
        if (cs.decodeSequentially()) {
            sh = cs.decodeIntElement(d, 0)
            sm = cs.decodeIntElement(d, 1)
            eh = cs.decodeIntElement(d, 2)
            em = cs.decodeIntElement(d, 3)
            // All four elements arrive in index order here, so 15 sets bits 0x01 through 0x08 at
            // once.
            seen = 15
        } else {
            var notDone = true
            while (notDone) {
                when (val idx = cs.decodeElementIndex(d)) {
                    -1 -> notDone = false
                    0 -> { sh = cs.decodeIntElement(d, 0); seen = seen or 0x01 }
                    1 -> { sm = cs.decodeIntElement(d, 1); seen = seen or 0x02 }
                    2 -> { eh = cs.decodeIntElement(d, 2); seen = seen or 0x04 }
                    3 -> { em = cs.decodeIntElement(d, 3); seen = seen or 0x08 }
                    else -> throw W9yXt(idx)
                }
            }
        }
        cs.endStructure(d)
        // seen is passed alongside the values because a decoded 0 and an unread field both hold 0
        // here.
        return TimeRange2(seen, sh, sm, eh, em, null)
    }

    override fun serialize(encoder: Zy7Wt_2, value: TimeRange2) {
        val d = descriptor
        val cs = encoder.beginStructure(d)
        TimeRange2.writeSelf(value, cs, d)
        cs.endStructure(d)
    }
}
