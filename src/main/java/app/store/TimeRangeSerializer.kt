/*
 * Serializes TimeRange2 as four required Int elements: start hour, start minute, end hour and end
 * minute. Decoding accepts sequential or keyed input, records each element read in a 4-bit mask,
 * and throws MissingFieldException listing the absent names. Encoding always writes all four in
 * index order. Neither direction checks that the values are valid clock times.
 */
package app.store

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object TimeRangeSerializer : GeneratedSerializer<TimeRange2> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.telnerix.call.store.TimeRange") {
            // None of these elements is marked optional, and their declaration order fixes the
            // indexes 0 to 3 used below.
            element<Int>("startHour")
            element<Int>("startMinute")
            element<Int>("endHour")
            element<Int>("endMinute")
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(), Int.serializer(),
        Int.serializer(), Int.serializer()
    )

    override fun deserialize(decoder: Decoder): TimeRange2 {
        val d = descriptor
        val cs = decoder.beginStructure(d)
        // These zeros are only placeholders; if any field is missing, the check below throws
        // before they can be returned.
        var sh = 0; var sm = 0; var eh = 0; var em = 0; var seen = 0
        if (cs.decodeSequentially()) {
            sh = cs.decodeIntElement(d, 0)
            sm = cs.decodeIntElement(d, 1)
            eh = cs.decodeIntElement(d, 2)
            em = cs.decodeIntElement(d, 3)
            // 15 is 0b1111, one bit for each of the four elements.
            seen = 15
        } else {
            var notDone = true
            while (notDone) {
                when (val idx = cs.decodeElementIndex(d)) {
                    -1 -> notDone = false
                    // Index i sets bit 1 shl i, which is the same shift the missing-field filter
                    // uses to map bits back to names.
                    0 -> { sh = cs.decodeIntElement(d, 0); seen = seen or 0x01 }
                    1 -> { sm = cs.decodeIntElement(d, 1); seen = seen or 0x02 }
                    2 -> { eh = cs.decodeIntElement(d, 2); seen = seen or 0x04 }
                    3 -> { em = cs.decodeIntElement(d, 3); seen = seen or 0x08 }
                    else -> throw SerializationException("An unknown field for index $idx")
                }
            }
        }
        // Worked example: if only startHour and endHour arrive, seen is 0b0101 = 5, so the
        // exception lists startMinute and endMinute.
        cs.endStructure(d)
        // seen tells an unread field from a decoded 0; all four are required.
        if (seen != 15) throw MissingFieldException(
            listOf("startHour", "startMinute", "endHour", "endMinute").filterIndexed { i, _ -> seen and (1 shl i) == 0 },
            d.serialName
        )
        // Values pass through unchecked; for example, 25 and 70 are accepted as given.
        return TimeRange2(sh, sm, eh, em)
    }

    override fun serialize(encoder: Encoder, value: TimeRange2) {
        val d = descriptor
        val cs = encoder.beginStructure(d)
        // Unlike NavBarConfig, no default is skipped: a range of all zeros still writes four
        // elements.
        cs.encodeIntElement(d, 0, value.startHour)
        cs.encodeIntElement(d, 1, value.startMinute)
        cs.encodeIntElement(d, 2, value.endHour)
        cs.encodeIntElement(d, 3, value.endMinute)
        cs.endStructure(d)
    }
}
