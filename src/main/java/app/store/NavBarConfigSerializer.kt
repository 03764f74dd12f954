/*
 * Serializes NavBarConfig with kotlinx.serialization, using the element serializers from
 * NavBarConfig.serializers for the descriptor, childSerializers and both directions. Decoding
 * records which elements were read in a bit mask and hands it to NavBarConfig's mask constructor,
 * which substitutes defaults for unread fields. Encoding delegates field selection to
 * NavBarConfig.writeSelf. Both directions must open and close the structure around the element
 * calls.
 */
package app.store

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * 标签栏配置（顺序+可见性）的序列化。
 *
 * 两个字段均可省略，缺失时取默认值；
 * 写入时仅在要求编码默认值或与默认值不一致时输出。
 */
@OptIn(InternalSerializationApi::class)
object NavBarConfigSerializer : GeneratedSerializer<NavBarConfig> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.telnerix.call.store.NavBarConfig") {
            // The wire keys are "pageOrder" and "pageVisible", not the property names. isOptional
            // lets input omit either key without an error.
            element("pageOrder", NavBarConfig.serializers[0].descriptor, isOptional = true)
            element("pageVisible", NavBarConfig.serializers[1].descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            NavBarConfig.serializers[0],
            NavBarConfig.serializers[1],
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): NavBarConfig {
        val d = descriptor
        val cs = decoder.beginStructure(d)
        val s = NavBarConfig.serializers

        var order: List<Int>? = null
        var visible: List<Boolean>? = null
        var seen = 0

        // In sequential mode the format delivers every element in order, so both lists are read
        // and seen = 3 marks both as present.
        if (cs.decodeSequentially()) {
            order = cs.decodeSerializableElement(d, 0, s[0] as DeserializationStrategy<List<Int>>, null)
            visible = cs.decodeSerializableElement(d, 1, s[1] as DeserializationStrategy<List<Boolean>>, null)
            seen = 3
        } else {
            var notDone = true
            while (notDone) {
                // In this branch keys may arrive in any order. -1 ends the loop, and each known
                // index sets its own bit.
                when (val idx = cs.decodeElementIndex(d)) {
                    -1 -> notDone = false
                    0 -> {
                        // The earlier value is passed as the previous value, for the case where
                        // the same key arrives twice.
                        order = cs.decodeSerializableElement(d, 0, s[0] as DeserializationStrategy<List<Int>>, order)
                        seen = seen or 0x01
                    }
                    1 -> {
                        visible = cs.decodeSerializableElement(d, 1, s[1] as DeserializationStrategy<List<Boolean>>, visible)
                        seen = seen or 0x02
                    }
                    else -> throw SerializationException("An unknown field for index $idx")
                }
            }
        }
        // endStructure must run before construction so the decoder finishes consuming the object.
        cs.endStructure(d)
        // For input holding only "pageVisible", seen is 2 and order stays null, so the constructor
        // falls back to the default order 0..3.
        return NavBarConfig(seen, order, visible)
    }

    override fun serialize(encoder: Encoder, value: NavBarConfig) {
        val d = descriptor
        val cs = encoder.beginStructure(d)
        // When both fields equal their defaults and defaults are not forced, nothing is written;
        // in Json this gives {}.
        NavBarConfig.writeSelf(value, cs, d)
        cs.endStructure(d)
    }
}
