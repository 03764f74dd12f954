/*
 * Converts AppSettings to and from any kotlinx.serialization format as one structure of 32
 * optional elements, indexed 0 to 31. The descriptor names the elements, childSerializers gives
 * their serializers in the same order, and elementValues lists an AppSettings object's values in
 * that order again. These three, the when branches in deserialize and the final AppSettings call
 * must agree on every index. Nested values go through ThemeConfig's serializer and the
 * NavBarConfigSerializer, DeviceLimitConfigSerializer and FocusTimerConfigSerializer objects.
 * Decoding either reads every element in order or loops over the indices the format reports,
 * starting from a fresh AppSettings(); encoding skips elements equal to that default unless the
 * format asks for defaults.
 */
package app.store

import app.theme.ThemeConfig
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
internal object StoreSerializer : GeneratedSerializer<AppSettings> {
    /**
     * Each name is paired with the descriptor of the serializer at the same position in
     * childSerializers, so element i is described by the same serializer that encodes and decodes
     * it. Because all 32 elements are optional, a format may omit any of them, and the loop path
     * of deserialize then keeps the AppSettings() default.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.telnerix.call.store.Store") {
                // childSerializers() builds a new array here, and only the descriptors taken from
                // it are kept in this descriptor.
                val children = childSerializers()
                element("agreePrivacy", children[0].descriptor, isOptional = true)
                element("showTips", children[1].descriptor, isOptional = true)
                element("autoCheckAppUpdate", children[2].descriptor, isOptional = true)
                element("hasHuaWeiNotifyTips", children[3].descriptor, isOptional = true)
                element("hasHuaWeiAgreeNotify", children[4].descriptor, isOptional = true)
                element("enableService", children[5].descriptor, isOptional = true)
                element("enableFocusEnforceMode", children[6].descriptor, isOptional = true)
                element("enableAbFloatWindow", children[7].descriptor, isOptional = true)
                element("enableCountDownAbFloatWindow", children[8].descriptor, isOptional = true)
                element("enableCountUpAbFloatWindow", children[9].descriptor, isOptional = true)
                element("enableFingerprint", children[10].descriptor, isOptional = true)
                element("enablePassword", children[11].descriptor, isOptional = true)
                element("password", children[12].descriptor, isOptional = true)
                element("countdownThresholdMinutes", children[13].descriptor, isOptional = true)
                element("enableStatusService", children[14].descriptor, isOptional = true)
                element("backgroundMusicSelectIndex", children[15].descriptor, isOptional = true)
                element("pageIndex", children[16].descriptor, isOptional = true)
                element("limitPageIndex", children[17].descriptor, isOptional = true)
                element("excludeFromRecents", children[18].descriptor, isOptional = true)
                element("log2FileSwitch", children[19].descriptor, isOptional = true)
                element("enableAntiUninstall", children[20].descriptor, isOptional = true)
                element("enableForbidInstall", children[21].descriptor, isOptional = true)
                element("keepScreenOn", children[22].descriptor, isOptional = true)
                element("endPlayRing", children[23].descriptor, isOptional = true)
                element("endPlayVibrate", children[24].descriptor, isOptional = true)
                element("adUnlockKeys", children[25].descriptor, isOptional = true)
                element("fontSizeOption", children[26].descriptor, isOptional = true)
                element("updateChannelOption", children[27].descriptor, isOptional = true)
                element("themeConfig", children[28].descriptor, isOptional = true)
                element("navBarConfig", children[29].descriptor, isOptional = true)
                element("deviceLimitConfig", children[30].descriptor, isOptional = true)
                // focusTimerConfig at index 31 takes the last bit of the Int mask seen1, so all 32
                // bits of that one Int are used by these elements.
                element("focusTimerConfig", children[31].descriptor, isOptional = true)
            }

    /**
     * Position i is the serializer for element i. Indices 0 to 11, 14 and 18 to 24 are Booleans;
     * 12 is a String; 13, 15 to 17, 26 and 27 are Ints; 25 is a set of strings; 28 to 31 are the
     * nested configs. serialize picks from this array by index, and both decode paths read index
     * 25 from it, so reordering it without the descriptor and elementValues would pair values with
     * the wrong serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            String.serializer(),
            Int.serializer(),
            Boolean.serializer(),
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            SetSerializer(String.serializer()),
            Int.serializer(),
            Int.serializer(),
            ThemeConfig.serializer(),
            NavBarConfigSerializer,
            DeviceLimitConfigSerializer,
            FocusTimerConfigSerializer,
        )
    }

    /**
     * Builds an AppSettings through one of two decoding paths. Both paths fill the same 32 locals,
     * and a single endStructure and constructor call follow them.
     */
    override fun deserialize(decoder: Decoder): AppSettings {
        // The descriptor is read once into a local and passed to every decode call below.
        val descriptor = descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        val childSerializers = childSerializers()

        // The locals start unassigned, and each branch assigns all 32 before the shared
        // constructor call; Kotlin's definite-assignment check rejects a branch that misses one.
        var decodedAgreePrivacy: Boolean
        var decodedShowTips: Boolean
        var decodedAutoCheckAppUpdate: Boolean
        var decodedHasHuaWeiNotifyTips: Boolean
        var decodedHasHuaWeiAgreeNotify: Boolean
        var decodedEnableService: Boolean
        var decodedEnableFocusEnforceMode: Boolean
        var decodedEnableAbFloatWindow: Boolean
        var decodedEnableCountDownAbFloatWindow: Boolean
        var decodedEnableCountUpAbFloatWindow: Boolean
        var decodedEnableFingerprint: Boolean
        var decodedEnablePassword: Boolean
        var decodedPassword: String
        var decodedCountdownThresholdMinutes: Int
        var enableStatusService: Boolean
        var decodedBackgroundMusicSelectIndex: Int
        var decodedPageIndex: Int
        var decodedLimitPageIndex: Int
        var decodedExcludeFromRecents: Boolean
        var decodedLog2FileSwitch: Boolean
        var decodedEnableAntiUninstall: Boolean
        var decodedEnableForbidInstall: Boolean
        var decodedKeepScreenOn: Boolean
        var decodedEndPlayRing: Boolean
        var decodedEndPlayVibrate: Boolean
        // The type stays Set<*> because it is read through childSerializers()[25]. It is cast
        // without a check in both decode paths.
        var decodedAdUnlockKeys: Set<*>
        var decodedFontSizeOption: Int
        var decodedUpdateChannelOption: Int
        var decodedThemeConfig: ThemeConfig
        var decodedNavBarConfig: NavBarConfig
        var decodedDeviceLimitConfig: DeviceLimitConfig
        var decodedFocusTimerConfig: FocusTimerConfig
        // Bit mask of the elements present in the input
        var seen1: Int

        // A sequential format delivers all 32 elements in index order, so each one is read with
        // the typed decode call for its position, and nothing in this branch falls back to a
        // default.
        if (beginStructure.decodeSequentially()) {
            decodedAgreePrivacy = beginStructure.decodeBooleanElement(descriptor, 0)
            decodedShowTips = beginStructure.decodeBooleanElement(descriptor, 1)
            decodedAutoCheckAppUpdate = beginStructure.decodeBooleanElement(descriptor, 2)
            decodedHasHuaWeiNotifyTips = beginStructure.decodeBooleanElement(descriptor, 3)
            decodedHasHuaWeiAgreeNotify = beginStructure.decodeBooleanElement(descriptor, 4)
            decodedEnableService = beginStructure.decodeBooleanElement(descriptor, 5)
            decodedEnableFocusEnforceMode = beginStructure.decodeBooleanElement(descriptor, 6)
            decodedEnableAbFloatWindow = beginStructure.decodeBooleanElement(descriptor, 7)
            decodedEnableCountDownAbFloatWindow = beginStructure.decodeBooleanElement(descriptor, 8)
            decodedEnableCountUpAbFloatWindow = beginStructure.decodeBooleanElement(descriptor, 9)
            decodedEnableFingerprint = beginStructure.decodeBooleanElement(descriptor, 10)
            decodedEnablePassword = beginStructure.decodeBooleanElement(descriptor, 11)
            decodedPassword = beginStructure.decodeStringElement(descriptor, 12)
            // Int elements such as this one are taken exactly as decoded; no range is checked in
            // this serializer.
            decodedCountdownThresholdMinutes = beginStructure.decodeIntElement(descriptor, 13)
            enableStatusService = beginStructure.decodeBooleanElement(descriptor, 14)
            decodedBackgroundMusicSelectIndex = beginStructure.decodeIntElement(descriptor, 15)
            decodedPageIndex = beginStructure.decodeIntElement(descriptor, 16)
            decodedLimitPageIndex = beginStructure.decodeIntElement(descriptor, 17)
            decodedExcludeFromRecents = beginStructure.decodeBooleanElement(descriptor, 18)
            decodedLog2FileSwitch = beginStructure.decodeBooleanElement(descriptor, 19)
            decodedEnableAntiUninstall = beginStructure.decodeBooleanElement(descriptor, 20)
            decodedEnableForbidInstall = beginStructure.decodeBooleanElement(descriptor, 21)
            decodedKeepScreenOn = beginStructure.decodeBooleanElement(descriptor, 22)
            decodedEndPlayRing = beginStructure.decodeBooleanElement(descriptor, 23)
            decodedEndPlayVibrate = beginStructure.decodeBooleanElement(descriptor, 24)
            // The set is read through childSerializers[25], cast without a check to
            // DeserializationStrategy<Set<*>>. Its element type is asserted only when the
            // constructor call casts it to Set<String>.
            decodedAdUnlockKeys = beginStructure.decodeSerializableElement<Set<*>>(
                descriptor = descriptor,
                index = 25,
                deserializer = childSerializers[25] as DeserializationStrategy<Set<*>>,
                previousValue = null,
            )
            decodedFontSizeOption = beginStructure.decodeIntElement(descriptor, 26)
            decodedUpdateChannelOption = beginStructure.decodeIntElement(descriptor, 27)
            // Elements 28 to 31 each read a nested structure through their own serializer, with no
            // previous value.
            decodedThemeConfig = beginStructure.decodeSerializableElement(descriptor, 28, ThemeConfig.serializer(), null)
            decodedNavBarConfig = beginStructure.decodeSerializableElement(descriptor, 29, NavBarConfigSerializer, null)
            decodedDeviceLimitConfig =
                beginStructure.decodeSerializableElement(descriptor, 30, DeviceLimitConfigSerializer, null)
            decodedFocusTimerConfig =
                beginStructure.decodeSerializableElement(descriptor, 31, FocusTimerConfigSerializer, null)
            // -1 has all 32 bits set, which marks every element as present.
            seen1 = -1
        } else {
            var keepDecoding = true
            // Elements missing from the input keep these declared defaults. Which elements were
            // present is carried by seen1.
            val defaults = AppSettings()
            // Each local is preloaded from the same defaults object. An element absent from the
            // input therefore keeps its declared default without any later seen1 check, unlike the
            // mask test FocusTimerConfigSerializer uses.
            decodedAgreePrivacy = defaults.agreePrivacy
            decodedShowTips = defaults.showTips
            decodedAutoCheckAppUpdate = defaults.autoCheckAppUpdate
            decodedHasHuaWeiNotifyTips = defaults.hasHuaWeiNotifyTips
            decodedHasHuaWeiAgreeNotify = defaults.hasHuaWeiAgreeNotify
            decodedEnableService = defaults.enableService
            decodedEnableFocusEnforceMode = defaults.enableFocusEnforceMode
            decodedEnableAbFloatWindow = defaults.enableAbFloatWindow
            decodedEnableCountDownAbFloatWindow = defaults.enableCountDownAbFloatWindow
            decodedEnableCountUpAbFloatWindow = defaults.enableCountUpAbFloatWindow
            decodedEnableFingerprint = defaults.enableFingerprint
            decodedEnablePassword = defaults.enablePassword
            decodedPassword = defaults.password
            decodedCountdownThresholdMinutes = defaults.countdownThresholdMinutes
            enableStatusService = defaults.enableStatusService
            decodedBackgroundMusicSelectIndex = defaults.backgroundMusicSelectIndex
            decodedPageIndex = defaults.pageIndex
            decodedLimitPageIndex = defaults.limitPageIndex
            decodedExcludeFromRecents = defaults.excludeFromRecents
            decodedLog2FileSwitch = defaults.log2FileSwitch
            decodedEnableAntiUninstall = defaults.enableAntiUninstall
            decodedEnableForbidInstall = defaults.enableForbidInstall
            decodedKeepScreenOn = defaults.keepScreenOn
            decodedEndPlayRing = defaults.endPlayRing
            decodedEndPlayVibrate = defaults.endPlayVibrate
            // The default set object itself becomes the starting value for element 25 and is
            // handed in as previousValue if index 25 appears.
            decodedAdUnlockKeys = defaults.adUnlockKeys
            decodedFontSizeOption = defaults.fontSizeOption
            decodedUpdateChannelOption = defaults.updateChannelOption
            // Nested configs start as the default objects held by AppSettings() and are replaced
            // only if their index appears in the input.
            decodedThemeConfig = defaults.themeConfig
            decodedNavBarConfig = defaults.navBarConfig
            decodedDeviceLimitConfig = defaults.deviceLimitConfig
            decodedFocusTimerConfig = defaults.focusTimerConfig
            // seen1 starts empty, and bit i is set as element i is read. For example, an input
            // with only showTips and pageIndex ends with 0x2 or 0x10000 = 0x10002.
            seen1 = 0

            // Each pass reads one index from the format and then that element's value, in whatever
            // order the input holds them. A later duplicate of an index overwrites the earlier
            // value.
            while (keepDecoding) {
                // -1 marks the end of the structure. An index outside 0..31 throws
                // SerializationException rather than being skipped.
                when (val index = beginStructure.decodeElementIndex(descriptor)) {
                    -1 -> keepDecoding = false
                    0 -> {
                        // Each branch decodes with the index the format reported, which equals the
                        // branch's constant, so the format sees the element it announced.
                        decodedAgreePrivacy = beginStructure.decodeBooleanElement(descriptor, index)
                        seen1 = seen1 or 0x1
                    }

                    1 -> {
                        decodedShowTips = beginStructure.decodeBooleanElement(descriptor, index)
                        seen1 = seen1 or 0x2
                    }

                    2 -> {
                        decodedAutoCheckAppUpdate = beginStructure.decodeBooleanElement(descriptor, index)
                        seen1 = seen1 or 0x4
                    }

                    3 -> {
                        decodedHasHuaWeiNotifyTips = beginStructure.decodeBooleanElement(descriptor, index)
                        seen1 = seen1 or 0x8
                    }

                    4 -> {
                        decodedHasHuaWeiAgreeNotify = beginStructure.decodeBooleanElement(descriptor, index)
                        seen1 = seen1 or 0x10
                    }

                    5 -> {
                        decodedEnableService = beginStructure.decodeBooleanElement(descriptor, index)
                        seen1 = seen1 or 0x20
                    }

                    6 -> {
                        decodedEnableFocusEnforceMode = beginStructure.decodeBooleanElement(descriptor, index)
                        seen1 = seen1 or 0x40
                    }

                    7 -> {
                        decodedEnableAbFloatWindow = beginStructure.decodeBooleanElement(descriptor, index)
                        seen1 = seen1 or 0x80
                    }

                    8 -> {
                        decodedEnableCountDownAbFloatWindow = beginStructure.decodeBooleanElement(descriptor, index)
                        seen1 = seen1 or 0x100
                    }

                    9 -> {
                        decodedEnableCountUpAbFloatWindow = beginStructure.decodeBooleanElement(descriptor, index)
                        seen1 = seen1 or 0x200
                    }

                    10 -> {
                        decodedEnableFingerprint = beginStructure.decodeBooleanElement(descriptor, index)
                        seen1 = seen1 or 0x400
                    }

                    11 -> {
                        decodedEnablePassword = beginStructure.decodeBooleanElement(descriptor, index)
                        seen1 = seen1 or 0x800
                    }

                    12 -> {
                        // password is the only String element. An input without this key leaves
                        // AppSettings().password in place.
                        decodedPassword = beginStructure.decodeStringElement(descriptor, index)
                        seen1 = seen1 or 0x1000
                    }

                    13 -> {
                        decodedCountdownThresholdMinutes = beginStructure.decodeIntElement(descriptor, index)
                        seen1 = seen1 or 0x2000
                    }

                    14 -> {
                        enableStatusService = beginStructure.decodeBooleanElement(descriptor, index)
                        seen1 = seen1 or 0x4000
                    }

                    15 -> {
                        decodedBackgroundMusicSelectIndex = beginStructure.decodeIntElement(descriptor, index)
                        seen1 = seen1 or 0x8000
                    }

                    16 -> {
                        decodedPageIndex = beginStructure.decodeIntElement(descriptor, index)
                        // The bits follow 1 shl index, so index 16 sets 0x10000 and index 24 sets
                        // 0x1000000.
                        seen1 = seen1 or 0x10000
                    }

                    17 -> {
                        decodedLimitPageIndex = beginStructure.decodeIntElement(descriptor, index)
                        seen1 = seen1 or 0x20000
                    }

                    18 -> {
                        decodedExcludeFromRecents = beginStructure.decodeBooleanElement(descriptor, index)
                        seen1 = seen1 or 0x40000
                    }

                    19 -> {
                        decodedLog2FileSwitch = beginStructure.decodeBooleanElement(descriptor, index)
                        seen1 = seen1 or 0x80000
                    }

                    20 -> {
                        decodedEnableAntiUninstall = beginStructure.decodeBooleanElement(descriptor, index)
                        seen1 = seen1 or 0x100000
                    }

                    21 -> {
                        decodedEnableForbidInstall = beginStructure.decodeBooleanElement(descriptor, index)
                        seen1 = seen1 or 0x200000
                    }

                    22 -> {
                        decodedKeepScreenOn = beginStructure.decodeBooleanElement(descriptor, index)
                        seen1 = seen1 or 0x400000
                    }

                    23 -> {
                        decodedEndPlayRing = beginStructure.decodeBooleanElement(descriptor, index)
                        seen1 = seen1 or 0x800000
                    }

                    24 -> {
                        decodedEndPlayVibrate = beginStructure.decodeBooleanElement(descriptor, index)
                        seen1 = seen1 or 0x1000000
                    }

                    25 -> {
                        // The current set, either the default or an earlier read of index 25, is
                        // passed in as previousValue, and the returned set replaces it.
                        decodedAdUnlockKeys = beginStructure.decodeSerializableElement<Set<*>>(
                            descriptor = descriptor,
                            index = index,
                            deserializer = childSerializers[25] as DeserializationStrategy<Set<*>>,
                            previousValue = decodedAdUnlockKeys,
                        )
                        seen1 = seen1 or 0x2000000
                    }

                    26 -> {
                        decodedFontSizeOption = beginStructure.decodeIntElement(descriptor, index)
                        seen1 = seen1 or 0x4000000
                    }

                    27 -> {
                        decodedUpdateChannelOption = beginStructure.decodeIntElement(descriptor, index)
                        seen1 = seen1 or 0x8000000
                    }

                    28 -> {
                        // Each nested config passes its current value as previousValue: the
                        // AppSettings() default, or an earlier read of the same index. The decoded
                        // result then replaces that value.
                        decodedThemeConfig = beginStructure.decodeSerializableElement(
                            descriptor = descriptor,
                            index = index,
                            deserializer = ThemeConfig.serializer(),
                            previousValue = decodedThemeConfig,
                        )
                        seen1 = seen1 or 0x10000000
                    }

                    29 -> {
                        decodedNavBarConfig = beginStructure.decodeSerializableElement(
                            descriptor = descriptor,
                            index = index,
                            deserializer = NavBarConfigSerializer,
                            previousValue = decodedNavBarConfig,
                        )
                        seen1 = seen1 or 0x20000000
                    }

                    30 -> {
                        decodedDeviceLimitConfig = beginStructure.decodeSerializableElement(
                            descriptor = descriptor,
                            index = index,
                            deserializer = DeviceLimitConfigSerializer,
                            previousValue = decodedDeviceLimitConfig,
                        )
                        seen1 = seen1 or 0x40000000
                    }

                    31 -> {
                        decodedFocusTimerConfig = beginStructure.decodeSerializableElement(
                            descriptor = descriptor,
                            index = index,
                            deserializer = FocusTimerConfigSerializer,
                            previousValue = decodedFocusTimerConfig,
                        )
                        // Bit 31 is 0x80000000, which as a signed Int is Int.MIN_VALUE, so it is
                        // written that way; this is the highest bit the mask can hold.
                        seen1 = seen1 or Int.MIN_VALUE
                    }

                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }
        // One endStructure serves both paths and runs before the object is built, so the format
        // finishes the structure first.
        beginStructure.endStructure(descriptor)

        // Named arguments are used here, so the order, such as navBarConfig before themeConfig,
        // need not match element indices.
        return AppSettings(
            agreePrivacy = decodedAgreePrivacy,
            showTips = decodedShowTips,
            autoCheckAppUpdate = decodedAutoCheckAppUpdate,
            hasHuaWeiNotifyTips = decodedHasHuaWeiNotifyTips,
            hasHuaWeiAgreeNotify = decodedHasHuaWeiAgreeNotify,
            enableService = decodedEnableService,
            enableFocusEnforceMode = decodedEnableFocusEnforceMode,
            enableAbFloatWindow = decodedEnableAbFloatWindow,
            enableCountDownAbFloatWindow = decodedEnableCountDownAbFloatWindow,
            enableCountUpAbFloatWindow = decodedEnableCountUpAbFloatWindow,
            enableFingerprint = decodedEnableFingerprint,
            enablePassword = decodedEnablePassword,
            password = decodedPassword,
            countdownThresholdMinutes = decodedCountdownThresholdMinutes,
            enableStatusService = enableStatusService,
            backgroundMusicSelectIndex = decodedBackgroundMusicSelectIndex,
            pageIndex = decodedPageIndex,
            limitPageIndex = decodedLimitPageIndex,
            excludeFromRecents = decodedExcludeFromRecents,
            log2FileSwitch = decodedLog2FileSwitch,
            enableAntiUninstall = decodedEnableAntiUninstall,
            enableForbidInstall = decodedEnableForbidInstall,
            keepScreenOn = decodedKeepScreenOn,
            endPlayRing = decodedEndPlayRing,
            endPlayVibrate = decodedEndPlayVibrate,
            adUnlockKeys = decodedAdUnlockKeys as Set<String>,
            fontSizeOption = decodedFontSizeOption,
            updateChannelOption = decodedUpdateChannelOption,
            navBarConfig = decodedNavBarConfig,
            deviceLimitConfig = decodedDeviceLimitConfig,
            themeConfig = decodedThemeConfig,
            focusTimerConfig = decodedFocusTimerConfig,
        )
    }

    /**
     * Element i is written only if the format wants defaults or the value differs from a fresh
     * AppSettings(); an omitted element decodes back to that same default.
     */
    override fun serialize(encoder: Encoder, value: AppSettings) {
        val descriptor = descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        // childSerializers is rebuilt on every call and indexed by element number inside the loop.
        val childSerializers = childSerializers()
        // defaults is built fresh on every call from AppSettings(), in the same index order as the
        // values of value, so defaults[index] is the default for element index.
        val defaults = elementValues(AppSettings())
        // Example: with a format that omits defaults and value.pageIndex equal to
        // AppSettings().pageIndex, index 16 is skipped, while a changed password at index 12 is
        // written through childSerializers[12]. The test uses !=, so the set and the nested
        // configs are compared by their equals.
        elementValues(value).forEachIndexed { index, element ->
            if (beginStructure.shouldEncodeElementDefault(descriptor, index) || element != defaults[index]) {
                // Values come out of the list as Any?, so each serializer is cast to
                // SerializationStrategy<Any?> without a check. A value reaches the matching
                // serializer only while elementValues and childSerializers keep the same order.
                @Suppress("UNCHECKED_CAST")
                val serializer = childSerializers[index] as SerializationStrategy<Any?>
                // Primitives go through encodeSerializableElement with the serializer at their
                // index rather than through encodeBooleanElement or encodeIntElement.
                beginStructure.encodeSerializableElement(descriptor, index, serializer, element)
            }
        }
        // endStructure runs once after the loop, even if nothing was written. An all-default
        // object with a format that omits defaults therefore encodes as an empty structure, and it
        // decodes back to AppSettings().
        beginStructure.endStructure(descriptor)
    }

    /** The 32 element values in index order. */
    private fun elementValues(s: AppSettings): List<Any?> = with(s) {
        // The order matches the descriptor names one by one. Adding a field means inserting it at
        // the same position here, in the descriptor, in childSerializers and in both decode paths.
        listOf(
            agreePrivacy, showTips, autoCheckAppUpdate, hasHuaWeiNotifyTips, hasHuaWeiAgreeNotify, enableService,
            enableFocusEnforceMode, enableAbFloatWindow, enableCountDownAbFloatWindow, enableCountUpAbFloatWindow,
            enableFingerprint, enablePassword, password, countdownThresholdMinutes, enableStatusService,
            backgroundMusicSelectIndex, pageIndex, limitPageIndex, excludeFromRecents, log2FileSwitch,
            enableAntiUninstall, enableForbidInstall, keepScreenOn, endPlayRing, endPlayVibrate, adUnlockKeys,
            fontSizeOption, updateChannelOption, themeConfig, navBarConfig, deviceLimitConfig, focusTimerConfig,
        )
    }
}
