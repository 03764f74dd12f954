/*
 * Converts DeviceLimitConfig to and from any kotlinx.serialization format as a structure of
 * sixteen optional elements: workday and holiday limits, continuous-use breaks, temporary exits
 * and two app-name lists. The descriptor, childSerializers, both decode branches, the bitmask and
 * the encode calls all share one index order. So element i means the same field everywhere and
 * maps to bit 1 shl i in the mask. Reading records which elements arrived and fills the rest from
 * a freshly built DeviceLimitConfig(). Writing drops elements equal to those defaults unless the
 * format asks for them, so a write followed by a read gives back the same values.
 */
package app.store

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * The opt-in is needed because GeneratedSerializer, which adds childSerializers, is marked as
 * internal API in kotlinx.serialization.
 */
@OptIn(InternalSerializationApi::class)
object DeviceLimitConfigSerializer : GeneratedSerializer<DeviceLimitConfig> {
    /**
     * Every element is optional, so a format may omit any of them and deserialize then takes the
     * field from the defaults. The positions here fix the indices passed to every decode and
     * encode call below. Inserting or reordering an entry means changing those indices, the
     * childSerializers entries and the bit values together.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.telnerix.call.store.DeviceLimitConfig") {
        element<Boolean>("workdayEnabled", isOptional = true)
        element<Int>("workdayTimeLimit", isOptional = true)
        element<List<TimeRange2>>("workdayBlockedTimeRanges", isOptional = true)
        element<Boolean>("holidayEnabled", isOptional = true)
        element<Int>("holidayTimeLimit", isOptional = true)
        element<List<TimeRange2>>("holidayBlockedTimeRanges", isOptional = true)
        element<Boolean>("continuousUseEnabled", isOptional = true)
        element<Int>("continuousUseLimit", isOptional = true)
        element<Int>("forcedBreakDuration", isOptional = true)
        element<Boolean>("tempExitEnabled", isOptional = true)
        element<Int>("tempExitMaxPerMonth", isOptional = true)
        element<Int>("tempExitUsedCount", isOptional = true)
        element<Int>("tempExitLastResetYear", isOptional = true)
        element<Int>("tempExitLastResetMonth", isOptional = true)
        // Indices 14 and 15 are the last ones; with all sixteen read the mask is 0xFFFF, which the
        // sequential branch sets directly.
        element<List<String>>("whiteAppsList", isOptional = true)
        element<List<String>>("exemptApps", isOptional = true)
    }
    /**
     * Entries line up with the descriptor by index: positions 2 and 5 hold the TimeRange2 list
     * serializer, positions 14 and 15 hold the String list serializer, and every other position
     * matches the Boolean or Int element at that index.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer(), Int.serializer(),
        ListSerializer(TimeRange2.serializer()), Boolean.serializer(),
        Int.serializer(), ListSerializer(TimeRange2.serializer()),
        Boolean.serializer(), Int.serializer(),
        Int.serializer(), Boolean.serializer(),
        Int.serializer(), Int.serializer(),
        Int.serializer(), Int.serializer(),
        ListSerializer(String.serializer()), ListSerializer(String.serializer())
    )

    /**
     * Reads the structure into sixteen locals and tracks in seen which indices arrived. It then
     * closes the structure and builds the result, taking each field from its local only when its
     * bit is set. The starting values false, 0 and null are placeholders that never reach the
     * result, because an unset bit selects the default instead.
     */
    override fun deserialize(decoder: Decoder): DeviceLimitConfig {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Built once per call and reused for both TimeRange2 list elements; appsSerializer below
        // serves both String lists.
        val timeRangesSerializer = ListSerializer(TimeRange2.serializer())
        val appsSerializer = ListSerializer(String.serializer())
        // Bit i is set once element i has been read
        var seen = 0
        var workdayEnabled = false
        var workdayTimeLimit = 0
        var workdayBlockedTimeRanges: List<TimeRange2>? = null
        var holidayEnabled = false
        var holidayTimeLimit = 0
        var holidayBlockedTimeRanges: List<TimeRange2>? = null
        var continuousUseEnabled = false
        var continuousUseLimit = 0
        var forcedBreakDuration = 0
        var tempExitEnabled = false
        var tempExitMaxPerMonth = 0
        var tempExitUsedCount = 0
        var tempExitLastResetYear = 0
        var tempExitLastResetMonth = 0
        var whiteAppsList: List<String>? = null
        var exemptApps: List<String>? = null
        // A format that returns true here promises every element in descriptor order. Each element
        // is then read once without asking for indices, and there is no earlier list value to pass
        // on.
        if (input.decodeSequentially()) {
            workdayEnabled = input.decodeBooleanElement(desc, 0)
            workdayTimeLimit = input.decodeIntElement(desc, 1)
            workdayBlockedTimeRanges = input.decodeSerializableElement(desc, 2, timeRangesSerializer, null)
            holidayEnabled = input.decodeBooleanElement(desc, 3)
            holidayTimeLimit = input.decodeIntElement(desc, 4)
            holidayBlockedTimeRanges = input.decodeSerializableElement(desc, 5, timeRangesSerializer, null)
            continuousUseEnabled = input.decodeBooleanElement(desc, 6)
            continuousUseLimit = input.decodeIntElement(desc, 7)
            forcedBreakDuration = input.decodeIntElement(desc, 8)
            tempExitEnabled = input.decodeBooleanElement(desc, 9)
            tempExitMaxPerMonth = input.decodeIntElement(desc, 10)
            tempExitUsedCount = input.decodeIntElement(desc, 11)
            tempExitLastResetYear = input.decodeIntElement(desc, 12)
            tempExitLastResetMonth = input.decodeIntElement(desc, 13)
            whiteAppsList = input.decodeSerializableElement(desc, 14, appsSerializer, null)
            exemptApps = input.decodeSerializableElement(desc, 15, appsSerializer, null)
            // All sixteen bits are set, so every field comes from the input and none from the
            // defaults.
            seen = 0xFFFF
        } else {
            // Otherwise the format reports indices one at a time, in any order, until DECODE_DONE.
            // An index outside 0..15 throws SerializationException and nothing is returned.
            var more = true
            while (more) {
                when (val index = input.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> more = false
                    0 -> {
                        workdayEnabled = input.decodeBooleanElement(desc, 0)
                        seen = seen or 0x1
                    }
                    1 -> {
                        workdayTimeLimit = input.decodeIntElement(desc, 1)
                        seen = seen or 0x2
                    }
                    2 -> {
                        // For list elements, the list read so far (null on first sight) is handed
                        // to the decoder as the previous value in case the same key appears twice.
                        // For Boolean and Int elements a repeated key simply overwrites the local.
                        workdayBlockedTimeRanges =
                            input.decodeSerializableElement(desc, 2, timeRangesSerializer, workdayBlockedTimeRanges)
                        seen = seen or 0x4
                    }
                    3 -> {
                        holidayEnabled = input.decodeBooleanElement(desc, 3)
                        seen = seen or 0x8
                    }
                    4 -> {
                        holidayTimeLimit = input.decodeIntElement(desc, 4)
                        seen = seen or 0x10
                    }
                    5 -> {
                        holidayBlockedTimeRanges =
                            input.decodeSerializableElement(desc, 5, timeRangesSerializer, holidayBlockedTimeRanges)
                        seen = seen or 0x20
                    }
                    6 -> {
                        continuousUseEnabled = input.decodeBooleanElement(desc, 6)
                        seen = seen or 0x40
                    }
                    7 -> {
                        continuousUseLimit = input.decodeIntElement(desc, 7)
                        seen = seen or 0x80
                    }
                    8 -> {
                        forcedBreakDuration = input.decodeIntElement(desc, 8)
                        seen = seen or 0x100
                    }
                    9 -> {
                        tempExitEnabled = input.decodeBooleanElement(desc, 9)
                        seen = seen or 0x200
                    }
                    10 -> {
                        tempExitMaxPerMonth = input.decodeIntElement(desc, 10)
                        seen = seen or 0x400
                    }
                    11 -> {
                        tempExitUsedCount = input.decodeIntElement(desc, 11)
                        seen = seen or 0x800
                    }
                    12 -> {
                        tempExitLastResetYear = input.decodeIntElement(desc, 12)
                        seen = seen or 0x1000
                    }
                    13 -> {
                        tempExitLastResetMonth = input.decodeIntElement(desc, 13)
                        seen = seen or 0x2000
                    }
                    14 -> {
                        whiteAppsList = input.decodeSerializableElement(desc, 14, appsSerializer, whiteAppsList)
                        seen = seen or 0x4000
                    }
                    15 -> {
                        exemptApps = input.decodeSerializableElement(desc, 15, appsSerializer, exemptApps)
                        seen = seen or 0x8000
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }
        // endStructure must follow the last element read so the decoder leaves this object before
        // the caller goes on with any enclosing data; missing elements raise nothing here since
        // all are optional.
        input.endStructure(desc)
        // Elements missing from the input keep the defaults of DeviceLimitConfig
        val defaults = DeviceLimitConfig()
        // Each argument picks the decoded local when its bit is set, else the default. Example:
        // input holding only workdayTimeLimit and exemptApps gives seen = 0x2 or 0x8000 = 0x8002,
        // so those two fields come from the input and the other fourteen from DeviceLimitConfig().
        // The !! on a list local runs only when its bit is set, and each such bit is set right
        // after that list was assigned from the decoder.
        return DeviceLimitConfig(
            workdayEnabled = if (seen and 0x1 != 0) workdayEnabled else defaults.workdayEnabled,
            workdayTimeLimit = if (seen and 0x2 != 0) workdayTimeLimit else defaults.workdayTimeLimit,
            workdayBlockedTimeRanges = if (seen and 0x4 != 0) workdayBlockedTimeRanges!! else defaults.workdayBlockedTimeRanges,
            holidayEnabled = if (seen and 0x8 != 0) holidayEnabled else defaults.holidayEnabled,
            holidayTimeLimit = if (seen and 0x10 != 0) holidayTimeLimit else defaults.holidayTimeLimit,
            holidayBlockedTimeRanges = if (seen and 0x20 != 0) holidayBlockedTimeRanges!! else defaults.holidayBlockedTimeRanges,
            continuousUseEnabled = if (seen and 0x40 != 0) continuousUseEnabled else defaults.continuousUseEnabled,
            continuousUseLimit = if (seen and 0x80 != 0) continuousUseLimit else defaults.continuousUseLimit,
            forcedBreakDuration = if (seen and 0x100 != 0) forcedBreakDuration else defaults.forcedBreakDuration,
            tempExitEnabled = if (seen and 0x200 != 0) tempExitEnabled else defaults.tempExitEnabled,
            tempExitMaxPerMonth = if (seen and 0x400 != 0) tempExitMaxPerMonth else defaults.tempExitMaxPerMonth,
            tempExitUsedCount = if (seen and 0x800 != 0) tempExitUsedCount else defaults.tempExitUsedCount,
            tempExitLastResetYear = if (seen and 0x1000 != 0) tempExitLastResetYear else defaults.tempExitLastResetYear,
            tempExitLastResetMonth = if (seen and 0x2000 != 0) tempExitLastResetMonth else defaults.tempExitLastResetMonth,
            whiteAppsList = if (seen and 0x4000 != 0) whiteAppsList!! else defaults.whiteAppsList,
            exemptApps = if (seen and 0x8000 != 0) exemptApps!! else defaults.exemptApps
        )
    }

    /**
     * Writes elements in index order and skips any that equals its default, unless
     * shouldEncodeElementDefault returns true for that index. deserialize restores a skipped
     * element from the same defaults, so the value survives the round trip. A fresh
     * DeviceLimitConfig() is built per call only for these comparisons.
     */
    override fun serialize(encoder: Encoder, value: DeviceLimitConfig) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        val timeRangesSerializer = ListSerializer(TimeRange2.serializer())
        val appsSerializer = ListSerializer(String.serializer())
        // Values equal to the defaults are written only when the format asks for them
        val defaults = DeviceLimitConfig()
        // Example: if workdayEnabled equals the default and the format reports no need to encode
        // defaults, element 0 is absent from the output; once the value differs from the default,
        // it is written.
        if (output.shouldEncodeElementDefault(desc, 0) || value.workdayEnabled != defaults.workdayEnabled) {
            output.encodeBooleanElement(desc, 0, value.workdayEnabled)
        }
        if (output.shouldEncodeElementDefault(desc, 1) || value.workdayTimeLimit != defaults.workdayTimeLimit) {
            output.encodeIntElement(desc, 1, value.workdayTimeLimit)
        }
        // Lists compare by List equality, element by element through TimeRange2's data-class
        // equals, so an equal but distinct list instance is still skipped.
        if (output.shouldEncodeElementDefault(desc, 2) || value.workdayBlockedTimeRanges != defaults.workdayBlockedTimeRanges) {
            output.encodeSerializableElement(desc, 2, timeRangesSerializer, value.workdayBlockedTimeRanges)
        }
        if (output.shouldEncodeElementDefault(desc, 3) || value.holidayEnabled != defaults.holidayEnabled) {
            output.encodeBooleanElement(desc, 3, value.holidayEnabled)
        }
        if (output.shouldEncodeElementDefault(desc, 4) || value.holidayTimeLimit != defaults.holidayTimeLimit) {
            output.encodeIntElement(desc, 4, value.holidayTimeLimit)
        }
        if (output.shouldEncodeElementDefault(desc, 5) || value.holidayBlockedTimeRanges != defaults.holidayBlockedTimeRanges) {
            output.encodeSerializableElement(desc, 5, timeRangesSerializer, value.holidayBlockedTimeRanges)
        }
        if (output.shouldEncodeElementDefault(desc, 6) || value.continuousUseEnabled != defaults.continuousUseEnabled) {
            output.encodeBooleanElement(desc, 6, value.continuousUseEnabled)
        }
        if (output.shouldEncodeElementDefault(desc, 7) || value.continuousUseLimit != defaults.continuousUseLimit) {
            output.encodeIntElement(desc, 7, value.continuousUseLimit)
        }
        if (output.shouldEncodeElementDefault(desc, 8) || value.forcedBreakDuration != defaults.forcedBreakDuration) {
            output.encodeIntElement(desc, 8, value.forcedBreakDuration)
        }
        if (output.shouldEncodeElementDefault(desc, 9) || value.tempExitEnabled != defaults.tempExitEnabled) {
            output.encodeBooleanElement(desc, 9, value.tempExitEnabled)
        }
        if (output.shouldEncodeElementDefault(desc, 10) || value.tempExitMaxPerMonth != defaults.tempExitMaxPerMonth) {
            output.encodeIntElement(desc, 10, value.tempExitMaxPerMonth)
        }
        if (output.shouldEncodeElementDefault(desc, 11) || value.tempExitUsedCount != defaults.tempExitUsedCount) {
            output.encodeIntElement(desc, 11, value.tempExitUsedCount)
        }
        if (output.shouldEncodeElementDefault(desc, 12) || value.tempExitLastResetYear != defaults.tempExitLastResetYear) {
            output.encodeIntElement(desc, 12, value.tempExitLastResetYear)
        }
        if (output.shouldEncodeElementDefault(desc, 13) || value.tempExitLastResetMonth != defaults.tempExitLastResetMonth) {
            output.encodeIntElement(desc, 13, value.tempExitLastResetMonth)
        }
        if (output.shouldEncodeElementDefault(desc, 14) || value.whiteAppsList != defaults.whiteAppsList) {
            output.encodeSerializableElement(desc, 14, appsSerializer, value.whiteAppsList)
        }
        if (output.shouldEncodeElementDefault(desc, 15) || value.exemptApps != defaults.exemptApps) {
            output.encodeSerializableElement(desc, 15, appsSerializer, value.exemptApps)
        }
        // Closes the structure opened above, pairing the single beginStructure of this call.
        output.endStructure(desc)
    }
}
