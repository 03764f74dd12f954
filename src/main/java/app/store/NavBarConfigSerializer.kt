package app.store

import D1.B4yQp_2
import D1.W9yXt
import D1.c3T8v
import F1.d8Rq5
import G1.x2NmP
import G1.Zy7Wt_2
import H1.d7XmQ_2
import H1.import_

/**
 * 标签栏配置（顺序+可见性）的序列化。
 *
 * 两个字段均可省略，缺失时取默认值；
 * 写入时仅在要求编码默认值或与默认值不一致时输出。
 */
object NavBarConfigSerializer : d7XmQ_2<NavBarConfig> {
    override val descriptor: d8Rq5 =
        import_("com.telnerix.call.store.NavBarConfig", this, 2).apply {
            T5yQk("pageOrder", true)
            T5yQk("pageVisible", true)
        }

    override fun childSerializers(): Array<c3T8v<*>> {
        return arrayOf(
            NavBarConfig.serializers[0],
            NavBarConfig.serializers[1],
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: x2NmP): NavBarConfig {
        val d = descriptor
        val cs = decoder.beginStructure(d)
        val s = NavBarConfig.serializers

        var order: List<Int>? = null
        var visible: List<Boolean>? = null
        var seen = 0

        // Sequential mode delivers both elements in index order, so both presence bits are set (3)
        // without running the index loop.
        if (cs.decodeSequentially()) {
            order = cs.decodeSerializableElement(d, 0, s[0] as B4yQp_2<List<Int>>, null)
            visible = cs.decodeSerializableElement(d, 1, s[1] as B4yQp_2<List<Boolean>>, null)
            seen = 3
        } else {
            var notDone = true
            while (notDone) {
                // -1 ends the structure. Any index other than 0 or 1 throws.
                when (val idx = cs.decodeElementIndex(d)) {
                    -1 -> notDone = false
                    0 -> {
                        // Passing the value already held lets a repeated index build on it. Bit
                        // 0x01 marks pageOrder as present.
                        order = cs.decodeSerializableElement(d, 0, s[0] as B4yQp_2<List<Int>>, order)
                        seen = seen or 0x01
                    }
                    1 -> {
                        visible = cs.decodeSerializableElement(d, 1, s[1] as B4yQp_2<List<Boolean>>, visible)
                        seen = seen or 0x02
                    }
                    else -> throw W9yXt(idx)
                }
            }
        }
        cs.endStructure(d)
        // Any element whose bit in seen is clear falls back to its default in the secondary
        // constructor.
        return NavBarConfig(seen, order, visible, null)
    }

    override fun serialize(encoder: Zy7Wt_2, value: NavBarConfig) {
        val d = descriptor
        val cs = encoder.beginStructure(d)
        NavBarConfig.writeSelf(value, cs, d)
        cs.endStructure(d)
    }
}
