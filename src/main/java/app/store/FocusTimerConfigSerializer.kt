package app.store

import com.telnerix.call.data.TimerMode
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Reads and writes FocusTimerConfig as a four-element structure. Element index i, position i in
 * childSerializers(), the when branch i and seen1 bit 1 shl i must stay in step.
 */
internal object FocusTimerConfigSerializer : GeneratedSerializer<FocusTimerConfig> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.telnerix.call.store.FocusTimerConfig", this, 4)
            .apply {
                // Element names are the keys in encoded data. If one is renamed, existing data
                // under the old name no longer maps to it.
                addElement("defaultMode", isOptional = true)
                addElement("defaultTotalSeconds", isOptional = true)
                addElement("defaultCurrentSeconds", isOptional = true)
                addElement("defaultIsRunning", isOptional = true)
            }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 0 comes from FocusTimerConfig's own list, so both decode paths use the same
        // TimerMode serializer.
        val childSerializers = FocusTimerConfig.getChildSerializers()
        return arrayOf(
            childSerializers[0],
            IntSerializer,
            IntSerializer,
            BooleanSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): FocusTimerConfig {
        val descriptor = descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        val childSerializers = FocusTimerConfig.getChildSerializers()

        // A format answers true only when it writes every element in descriptor order. Each index
        // is then read once, with no lookup or presence tracking.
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

            beginStructure.endStructure(descriptor)
            // 15 is 0x1 | 0x2 | 0x4 | 0x8, so all four elements count as read.
            return FocusTimerConfig(
                seen1 = 15,
                defaultMode = mode,
                defaultTotalSeconds = defaultTotalSeconds,
                defaultCurrentSeconds = defaultCurrentSeconds,
                defaultIsRunning = defaultIsRunning,
                serializationConstructorMarker = null,
            )
        } else {
            var keepDecoding = true
            // Bit mask of the elements present in the input
            var seen1 = 0
            var mode: TimerMode? = null
            // These are placeholders for elements missing from the input. Their seen1 bit stays
            // clear, which is what tells them apart from decoded values.
            var defaultTotalSeconds = 0
            var defaultCurrentSeconds = 0
            var defaultIsRunning = false

            while (keepDecoding) {
                // -1 ends the structure. Any index outside 0..3 throws instead of being skipped.
                when (val index = beginStructure.decodeElementIndex(descriptor)) {
                    -1 -> keepDecoding = false
                    0 -> {
                        // previousValue passes the mode read so far, so a repeated key hands the
                        // earlier value to the deserializer.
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

                    else -> throw UnknownFieldException(index)
                }
            }
            beginStructure.endStructure(descriptor)
            return FocusTimerConfig(
                seen1 = seen1,
                defaultMode = mode,
                defaultTotalSeconds = defaultTotalSeconds,
                defaultCurrentSeconds = defaultCurrentSeconds,
                defaultIsRunning = defaultIsRunning,
                serializationConstructorMarker = null,
            )
        }
    }

    override fun serialize(encoder: Encoder, value: FocusTimerConfig) {
        val descriptor = descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        // writeSelf writes the fields, and it must sit between beginStructure and endStructure.
        FocusTimerConfig.writeSelf(value, beginStructure, descriptor)
        beginStructure.endStructure(descriptor)
    }
}
