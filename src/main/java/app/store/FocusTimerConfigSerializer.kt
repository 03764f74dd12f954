/*
 * Converts FocusTimerConfig to and from any kotlinx.serialization format as four optional
 * elements: a TimerMode, two Ints and a Boolean at indices 0 to 3. The descriptor fixes those
 * indices, and deserialize and serialize both address elements by the same numbers. Decoding
 * follows one of two paths chosen by the format. It either reads all four elements in order, or
 * loops over elements in any order and fills absent ones from a fresh FocusTimerConfig(). Encoding
 * writes an element only when it differs from that default or the format asks for defaults, so
 * both sides agree on what an omitted element means.
 */
package app.store

import com.telnerix.call.data.TimerMode
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
internal object FocusTimerConfigSerializer : GeneratedSerializer<FocusTimerConfig> {
    /**
     * Element order here sets each name's index, and the when branches in deserialize and the
     * index arguments in serialize must keep that same order. Every element is optional, so a
     * format may leave any of them out.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.telnerix.call.store.FocusTimerConfig") {
                element<TimerMode>("defaultMode", isOptional = true)
                element<Int>("defaultTotalSeconds", isOptional = true)
                element<Int>("defaultCurrentSeconds", isOptional = true)
                element<Boolean>("defaultIsRunning", isOptional = true)
            }

    /**
     * Position i holds the serializer for element i. serialize does not read this array; it calls
     * TimerMode.serializer() and the typed Int and Boolean encoders directly.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Both decode paths read index 0 from this list, so they use the same TimerMode
        // serializer.
        return arrayOf(
            TimerMode.serializer(),
            Int.serializer(),
            Int.serializer(),
            Boolean.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): FocusTimerConfig {
        val descriptor = descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        val childSerializers = childSerializers()

        // When the format decodes sequentially it delivers every element in index order, so the
        // four values are read directly, with no index loop and no fallback to defaults.
        if (beginStructure.decodeSequentially()) {
            val mode = beginStructure.decodeSerializableElement<TimerMode>(
                descriptor = descriptor,
                index = 0,
                deserializer = childSerializers[0] as DeserializationStrategy<TimerMode>,
                previousValue = null,
            )
            val defaultTotalSeconds = beginStructure.decodeIntElement(descriptor, 1)
            val defaultCurrentSeconds = beginStructure.decodeIntElement(descriptor, 2)
            val defaultIsRunning = beginStructure.decodeBooleanElement(descriptor, 3)

            // endStructure runs before the object is built, so the format finishes reading the
            // structure before control returns to the caller.
            beginStructure.endStructure(descriptor)
            return FocusTimerConfig(
                defaultMode = mode,
                defaultTotalSeconds = defaultTotalSeconds,
                defaultCurrentSeconds = defaultCurrentSeconds,
                defaultIsRunning = defaultIsRunning,
            )
        } else {
            var keepDecoding = true
            // Bit mask of the elements present in the input
            var seen1 = 0
            // These starting values are placeholders only. The result takes a field from its local
            // only when its seen1 bit is set, so mode is read back with !! only after bit 0x1
            // shows it was decoded.
            var mode: TimerMode? = null
            var defaultTotalSeconds = 0
            var defaultCurrentSeconds = 0
            var defaultIsRunning = false

            while (keepDecoding) {
                when (val index = beginStructure.decodeElementIndex(descriptor)) {
                    -1 -> keepDecoding = false
                    0 -> {
                        // If the input repeats element 0, the earlier mode is passed as
                        // previousValue, and the new read still replaces mode.
                        mode = beginStructure.decodeSerializableElement<TimerMode>(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = childSerializers[0] as DeserializationStrategy<TimerMode>,
                            previousValue = mode,
                        )
                        seen1 = seen1 or 0x1
                    }

                    1 -> {
                        defaultTotalSeconds = beginStructure.decodeIntElement(descriptor, index)
                        seen1 = seen1 or 0x2
                    }

                    2 -> {
                        defaultCurrentSeconds = beginStructure.decodeIntElement(descriptor, index)
                        seen1 = seen1 or 0x4
                    }

                    3 -> {
                        defaultIsRunning = beginStructure.decodeBooleanElement(descriptor, index)
                        seen1 = seen1 or 0x8
                    }

                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
            beginStructure.endStructure(descriptor)
            // An element whose seen1 bit is clear takes its FocusTimerConfig() default.
            val defaults = FocusTimerConfig()
            // Example: an input holding only defaultTotalSeconds = 1500 ends with seen1 = 0x2, so
            // the result has defaultTotalSeconds 1500 and the other three fields from
            // FocusTimerConfig().
            return FocusTimerConfig(
                defaultMode = if (seen1 and 0x1 != 0) mode!! else defaults.defaultMode,
                defaultTotalSeconds = if (seen1 and 0x2 != 0) defaultTotalSeconds else defaults.defaultTotalSeconds,
                defaultCurrentSeconds = if (seen1 and 0x4 != 0) defaultCurrentSeconds else defaults.defaultCurrentSeconds,
                defaultIsRunning = if (seen1 and 0x8 != 0) defaultIsRunning else defaults.defaultIsRunning,
            )
        }
    }

    override fun serialize(encoder: Encoder, value: FocusTimerConfig) {
        val descriptor = descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        // A field still equal to its FocusTimerConfig() default is written only if the format
        // wants defaults.
        val defaults = FocusTimerConfig()
        // Each test passes when the format wants defaults or the field differs from
        // FocusTimerConfig(). Otherwise the element is skipped, and the loop path of deserialize
        // restores the same default for it.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || value.defaultMode != defaults.defaultMode) {
            beginStructure.encodeSerializableElement(descriptor, 0, TimerMode.serializer(), value.defaultMode)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || value.defaultTotalSeconds != defaults.defaultTotalSeconds) {
            beginStructure.encodeIntElement(descriptor, 1, value.defaultTotalSeconds)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || value.defaultCurrentSeconds != defaults.defaultCurrentSeconds) {
            beginStructure.encodeIntElement(descriptor, 2, value.defaultCurrentSeconds)
        }
        // Example: with a format that omits defaults and defaultIsRunning equal to its default,
        // element 3 is not written; decoding that output leaves bit 0x8 clear and takes the
        // default again.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || value.defaultIsRunning != defaults.defaultIsRunning) {
            beginStructure.encodeBooleanElement(descriptor, 3, value.defaultIsRunning)
        }
        beginStructure.endStructure(descriptor)
    }
}
