/*
 * Covers four jobs: finding serializers for Kotlin types, checking permission items and building
 * the settings intents for them, converting a character's numbered readings from a properties
 * table, and two Compose dialogs that edit a focus category and a repeat pattern. The serializer
 * functions form a chain. serializerOf uses the default module, and serializerForType resolves a
 * type or fails. typeArgumentSerializers resolves each type argument in order, and
 * createSerializerForClass builds a collection, map, pair, triple or array serializer from those
 * results, with a fallback for other classes.
 */
package app.main

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import app.activity.ActivityLauncher
import app.common.TargetHolder
import app.convert.SerializerHelper
import app.compat.SerializerHolder
import app.focus.ButtonContentLambda
import app.focus2.CategoryEditContent
import app.focus2.CategoryEditTitle
import app.focus2.ColorPickerContent
import app.focus2.ConfirmButtonContent
import app.lambdas.RouteTypeInfo
import app.multipart.NativeAdRequest
import app.pinyin.ToneHelper
import app.pinyin.error.ToneException
import app.pinyin.format.Mode
import app.pinyin.format.PinyinFormat
import app.serializer.DefaultModules
import app.serializer.JsonModule
import app.serializer.builtins.BuiltinSerializers
import app.serializer.internal.ElementCollectionSerializer
import app.serializer.internal.KeyValueMapSerializer
import app.serializer.internal.PairSerializer
import app.serializer.internal.SerializerErrors
import app.serializer.internal.SerializerFallback
import app.serializer.internal.SerializerRegistry
import app.serializer.internal.TripleSerializer
import app.ui.todo.RepeatPatternContent
import app.ui.todo.RepeatPatternTitle
import app.limit.ui2.ContentComposable
import app.limit.ui2.SettingsIntents
import com.github.skydoves.colorpicker.compose.rememberColorPickerController
import com.telnerix.call.data.FocusCategory
import com.telnerix.call.data.RepeatPattern
import com.telnerix.call.data.RepeatType
import java.util.Locale
import java.util.Properties
import java.util.regex.Pattern
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import permission.PermissionItem

/**
 * Members of AppHelpers kept out of the build: leftovers of libraries whose classes are not in the tree
 * (kotlinx.serialization internals, a pinyin library, a permission library), which nothing reachable calls,
 * and CategoryEditDialog / RepeatPatternDialog, which wait on their label pieces in app/focus2 and
 * app/ui/todo (ConfirmButtonContent, CategoryEditTitle, ColorPickerContent, RepeatPatternTitle, ...).
 * The dialogs go back into AppHelpers when those pieces compile.
 */
object AppHelpersLeftovers {
    /**
     * Public and mutable, starting as null; callers set it directly.
     */
    @JvmField
    var holder: TargetHolder? = null

    /**
     * notRegistered must never return for this to compile, because found is returned as non-null.
     * A type with no serializer in the module therefore never yields a value here.
     */
    fun serializerForType(module: JsonModule, type: KType): RouteTypeInfo {
        // Passes true to find, while the lenient path in typeArgumentSerializers passes false.
        val found = ContentComposable.find(module, type, true)
        if (found == null) {
            // The class is taken from the type only to report the error.
            val kc = SerializerErrors.classOf(type)
            // notRegistered receives the class, not the full type, so type arguments are not part
            // of the report.
            SerializerErrors.notRegistered(kc)
        }
        return found
    }

    /**
     * An instance that already is a SerializerHelper is returned as is; anything else is wrapped.
     */
    fun toConverter(source: NativeAdRequest): SerializerHelper {
        // No new object is made for a SerializerHelper, so the caller gets back the very object it
        // passed.
        if (source is SerializerHelper) {
            return source
        }
        // Any other request is wrapped in a new SerializerHolder on every call.
        return SerializerHolder(source)
    }

    /**
     * Returns true only for a non-empty list whose every item passes isAppOpAllowed(context,
     * true). It stops at the first failing item, and an empty list counts as not granted.
     */
    fun allGranted(context: Context, list: List<PermissionItem>): Boolean {
        if (!list.isEmpty()) {
            val iterator = list.iterator()
            // hasNext is checked before each next, so the function returns true only after every
            // item has passed. For example, three allowed items give true on the fourth pass.
            do {
                if (!iterator.hasNext()) {
                    return true
                }
            } while (iterator.next().isAppOpAllowed(context, true))
        }
        return false
    }

    /**
     * Looks up the character's readings by its code in uppercase hex, e.g. code 0x4E2D is looked
     * up as "4E2D". Only a value wrapped in parentheses, other than "(none0)", counts; anything
     * else gives null.
     */
    @Throws(ToneException::class)
    fun toneNumbersToMarks(c: Char, format: PinyinFormat): Array<String>? {
        // useTone is the raw text in parentheses, or null when the table has no usable entry.
        val useTone = run {
            val resource = ToneHelper.sharedInstance
            // toHexString adds no leading zeros; for example, code 0x0041 becomes "41".
            val s = Integer.toHexString(c.code).uppercase()
            // ToneHelper.sharedInstance.target must be a Properties object, or the cast throws
            // ClassCastException.
            var property: String? = (resource.target as Properties).getProperty(s)
            if (property == null || property == "(none0)" || !property.startsWith("(") || !property.endsWith(")")) {
                property = null
            }
            property
        }
        val pinyins: Array<String>? = if (useTone != null) {
            // The text between the first "(" and the last ")" is split on commas, e.g. "(ab1,cd4)"
            // gives ["ab1", "cd4"]. The array is rewritten in place and returned.
            Pattern.compile(",").split(useTone.substring(useTone.indexOf("(") + 1, useTone.lastIndexOf(")")))
        } else {
            null
        }
        if (pinyins != null) {
            for (i in pinyins.indices) {
                var pinyin = pinyins[i]
                val mode = format.mode
                if (Mode.TONE_MARK == mode) {
                    throw ToneException("tone marks cannot be added to v or u:")
                }
                if (Mode.NO_TONE == mode) {
                    // Drops tone digits 1 to 5, e.g. "ab1" becomes "ab".
                    pinyin = pinyin.replace(Regex("[1-5]"), "")
                } else if (Mode.TONE_MARK == mode) {
                    pinyin = pinyin.replace("u:", "v").lowercase(Locale.getDefault())
                    if (pinyin.matches(Regex("[a-z]*[1-5]?"))) {
                        if (pinyin.matches(Regex("[a-z]*[1-5]"))) {
                            var numericValue = Character.getNumericValue(pinyin[pinyin.length - 1])
                            val indexOfA = pinyin.indexOf('a')
                            val indexOfE = pinyin.indexOf('e')
                            var indexOf2 = pinyin.indexOf("ou")
                            val c2: Char
                            if (-1 != indexOfA) {
                                indexOf2 = indexOfA
                                c2 = 'a'
                            } else if (-1 != indexOfE) {
                                indexOf2 = indexOfE
                                c2 = 'e'
                            } else if (-1 == indexOf2) {
                                var found: Char? = null
                                indexOf2 = pinyin.length - 1
                                while (indexOf2 >= 0) {
                                    if (pinyin[indexOf2].toString().matches(Regex("[aeiouv]"))) {
                                        found = pinyin[indexOf2]
                                        break
                                    }
                                    indexOf2--
                                }
                                if (found != null) {
                                    c2 = found
                                } else {
                                    c2 = '$'
                                    indexOf2 = -1
                                }
                            } else {
                                c2 = "ou"[0]
                            }
                            if ('$' != c2 && -1 != indexOf2) {
                                val indexOf3 = "aeiouv".indexOf(c2)
                                numericValue--
                                val charAt = "āáăàaēéĕèeīíĭìiōóŏòoūúŭùuǖǘǚǜü"[indexOf3 * 5 + numericValue]
                                val buffer = StringBuilder()
                                    .append(pinyin.substring(0, indexOf2).replace("v", "ü")).append(charAt)
                                indexOf2++
                                pinyin = buffer.append(pinyin.substring(indexOf2, pinyin.length - 1).replace("v", "ü"))
                                    .toString()
                            }
                        } else {
                            pinyin = pinyin.replace("v", "ü")
                        }
                    }
                }
                val vCharMode = Mode.U_COLON
                if (Mode.V_CHAR == vCharMode) {
                    pinyin = pinyin.replace("u:", "v")
                } else if (Mode.U_UMLAUT == vCharMode) {
                    pinyin = pinyin.replace("u:", "ü")
                }
                if (Mode.UPPERCASE == format.case) {
                    // Uppercasing uses the device's default locale.
                    pinyin = pinyin.uppercase(Locale.getDefault())
                }
                pinyins[i] = pinyin
            }
            return pinyins
        }
        return null
    }

    /**
     * The three text states and the picker flag are handed to the button, content and picker
     * lambdas, so all of them work on the same state; the dialog itself only reads
     * dialogVisibleState.
     */
    @Composable
    fun CategoryEditDialog(
        category: FocusCategory?,
        onDismiss: () -> Unit,
        onSave: (String, String, String) -> Unit
    ) {
        // remember has no key, so these states keep their first-composition values, and a
        // different category passed later doesn't reset the fields. A null category starts with
        // empty text and "#FF0000".
        val nameState = remember { mutableStateOf(category?.name ?: "") }
        val descriptionState = remember { mutableStateOf(category?.description ?: "") }
        val colorState = remember { mutableStateOf(category?.color ?: "#FF0000") }
        // The picker starts hidden, and CategoryEditContent receives this flag.
        val dialogVisibleState = remember { mutableStateOf(false) }
        // rememberColorPickerController keeps one controller across recompositions and shares it
        // with the picker dialog.
        val colorPickerController = rememberColorPickerController()

        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                ConfirmButtonContent.saveCategory(onSave, nameState, descriptionState, colorState)
            },
            dismissButton = {
                ButtonContentLambda.content(onDismiss)
            },
            title = {
                CategoryEditTitle.content(category)
            },
            text = {
                CategoryEditContent.content(
                    nameState, descriptionState, colorState, dialogVisibleState
                )
            }
        )
        // The color picker opens in its own dialog on top of the AlertDialog. Dismissing it only
        // hides the picker and leaves colorState as it is.
        if (dialogVisibleState.value) {
            Dialog(onDismissRequest = { dialogVisibleState.value = false }) {
                ColorPickerContent.content(colorPickerController, colorState, dialogVisibleState)
            }
        }
    }

    /**
     * Seeds remembered states from pattern the same way CategoryEditDialog does. A null pattern
     * gives type NONE, interval text "1" and no days, and a pattern passed later does not reset
     * them.
     */
    @Composable
    fun RepeatPatternDialog(
        pattern: RepeatPattern?,
        onPatternSelected: (RepeatPattern) -> Unit,
        onDismiss: () -> Unit
    ) {
        val typeState = remember { mutableStateOf(pattern?.type ?: RepeatType.NONE) }
        // The interval is held as text while editing and starts at "1" when there is no pattern.
        val intervalState = remember { mutableStateOf(pattern?.interval?.toString() ?: "1") }
        // The days state goes to both the confirm button and the content, so both see the same
        // selection.
        val daysState = remember { mutableStateOf(pattern?.daysOfWeek ?: emptySet()) }

        // The content gets only the type and days states; the interval text goes to the confirm
        // button alone.
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                ConfirmButtonContent.selectPattern(onPatternSelected, typeState, intervalState, daysState)
            },
            dismissButton = {
                ButtonContentLambda.content(onDismiss)
            },
            title = RepeatPatternTitle.title,
            text = {
                RepeatPatternContent.content(typeState, daysState)
            }
        )
    }

    /**
     * serializers holds one serializer per type argument in declaration order, so it needs as many
     * entries as the matched class uses, e.g. two for Map and three for Triple. The trailing int
     * separates variants: 0 for list types, 1 for HashSet, 2 for other sets; 0 for HashMap, 1 for
     * other maps; 0 for Map.Entry, 1 for Pair.
     */
    @Suppress("UNCHECKED_CAST")
    fun createSerializerForClass(kc: kotlin.reflect.KClass<*>, serializers: ArrayList<RouteTypeInfo>, elementClassifierIfArray: () -> KClassifier?): RouteTypeInfo? {
        // when compares KClass values for equality, so only these exact classes match. For
        // example, a custom List implementation falls through to the array check and then to the
        // fallback.
        val serializer: RouteTypeInfo? = when (kc) {
            Collection::class, List::class, MutableList::class, ArrayList::class -> ElementCollectionSerializer(serializers[0], 0)
            HashSet::class -> ElementCollectionSerializer(serializers[0], 1)
            Set::class, MutableSet::class, LinkedHashSet::class -> ElementCollectionSerializer(serializers[0], 2)
            // A serializer list shorter than a branch needs makes the ArrayList access throw
            // IndexOutOfBoundsException; for example, HashMap with only one entry.
            HashMap::class -> KeyValueMapSerializer(serializers[0], serializers[1], 0)
            Map::class, MutableMap::class, LinkedHashMap::class -> KeyValueMapSerializer(serializers[0], serializers[1], 1)
            Map.Entry::class -> PairSerializer(serializers[0], serializers[1], 0)
            Pair::class -> PairSerializer(serializers[0], serializers[1], 1)
            // Triple is the only branch that reads three entries.
            Triple::class -> TripleSerializer(serializers[0], serializers[1], serializers[2])
            else -> if (kc.java.isArray) {
                // elementClassifierIfArray is invoked only here, for array classes, and its result
                // is cast unchecked.
                BuiltinSerializers.arraySerializer(elementClassifierIfArray() as KClass<Any>, serializers[0])
            } else {
                null
            }
        }
        if (serializer == null) {
            // Any other non-array class goes to the fallback, which receives every type-argument
            // serializer.
            return SerializerFallback.create(kc, *serializers.toTypedArray())
        }
        return serializer
    }

    /**
     * The fallback lookup comes first, so a class known to both sources gets the fallback's
     * serializer. The registry map is consulted only on a miss.
     */
    fun serializerOrNull(kc: kotlin.reflect.KClass<*>): RouteTypeInfo? {
        // The lookup runs again on every call; nothing is kept here.
        val serializer = SerializerFallback.find(kc)
        if (serializer == null) {
            // Returns null when neither source knows the class.
            return SerializerRegistry.map[kc]
        }
        return serializer
    }

    /**
     * Same lookup as serializerOrNull, but a miss goes to SerializerErrors.notRegistered, and the
     * non-null return relies on that call never returning.
     */
    fun serializerOrThrow(kc: kotlin.reflect.KClass<*>): RouteTypeInfo {
        val serializer = serializerOrNull(kc)
        if (serializer == null) {
            SerializerErrors.notRegistered(kc)
        }
        return serializer
    }

    /**
     * Resolves in strict mode against DefaultModules.default, so an unknown type reaches
     * notRegistered.
     */
    fun serializerOf(type: KType): RouteTypeInfo {
        return serializerForType(DefaultModules.default, type)
    }

    /**
     * Picks one set of settings intents that covers every applicable permission. It falls back to
     * the generic settings screens whenever the remaining items don't agree, and a null or empty
     * list goes straight to that fallback.
     */
    fun resolveActivityIntents(context: Context, list: List<PermissionItem>?, z: Boolean): List<Intent> {
        val list1: List<Intent>
        if (list != null && !list.isEmpty()) {
            // emptyList stays null until the last item's intent list matches the list before it.
            var emptyList: List<Intent>? = null
            // Removals go to this copy, so the iterator over the caller's list is never disturbed.
            val list2 = ArrayList(list)
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                // Items that need a newer platform than the device runs are dropped.
                if (item.getMinSdkVersion() > Build.VERSION.SDK_INT) {
                    list2.remove(item)
                } else {
                    val subPermissions = item.getSubPermissions()
                    // An item with a null or empty sub-permission list stays in place, and nothing
                    // is removed for it.
                    if (subPermissions != null && !subPermissions.isEmpty()) {
                        // When the item or any of its sub-permissions opens through an activity,
                        // the sub-permissions are removed because this item's screen stands for
                        // them.
                        if (item.getRequestKind(context) == ActivityLauncher.START_ACTIVITY) {
                            // The item itself stays. Sub-permissions that also appear in the
                            // caller's list are still visited later by this loop, because only the
                            // copy changes.
                            list2.removeAll(subPermissions)
                        } else if (!subPermissions.isEmpty()) {
                            val internalIterator = subPermissions.iterator()
                            while (internalIterator.hasNext()) {
                                // The first sub-permission that opens an activity is enough, and
                                // break ends the search.
                                if (internalIterator.next().getRequestKind(context) == ActivityLauncher.START_ACTIVITY) {
                                    list2.removeAll(subPermissions)
                                    break
                                }
                            }
                        }
                    }
                }
            }
            // Every item was dropped, for example because all need a newer SDK, so the generic
            // settings screens are used.
            if (list2.isEmpty()) {
                list1 = SettingsIntents.settingsIntents(context)
            } else if (list2.size == 1) {
                // A single remaining item supplies its own intents directly, with no comparison.
                list1 = list2[0].buildSettingsIntents(context, z)
            } else {
                // With several items, every item must build a list of the same length whose
                // intents match pairwise by filterEquals, which ignores extras. Each list is
                // compared with the previous one, so passing every check means all match the
                // first, and any mismatch means no single list serves them all.
                var nextStepIntents = list2[0].buildSettingsIntents(context, z)
                var isOK = true
                // The open-ended range runs i from 1 to size - 1. For example, three items compare
                // item 1 with item 0, then item 2 with item 1.
                for (i in 1..< list2.size) {
                    val nextStepIntents1 = list2[i].buildSettingsIntents(context, z)
                    // A size mismatch ends the comparison at once, and the generic screens are
                    // used.
                    if (nextStepIntents1.size != nextStepIntents.size) {
                        isOK = false
                        break
                    }
                    var isSame = true
                    // j walks both lists by index and stops at the first pair that filterEquals
                    // rejects.
                    var j = 0
                    while (true) {
                        if (j >= nextStepIntents1.size) {
                            break
                        }
                        // filterEquals compares action, data, type, class and categories, so two
                        // intents that differ only in extras count as equal.
                        if (!nextStepIntents1[j].filterEquals(nextStepIntents[j])) {
                            isSame = false
                            break
                        }
                        j++
                    }
                    if (isSame) {
                        if (i == list2.size - 1) {
                            // The last item's list is kept only after every earlier comparison
                            // passed.
                            emptyList = nextStepIntents1
                        } else {
                            // The current list becomes the base for the next comparison.
                            nextStepIntents = nextStepIntents1
                        }
                    } else {
                        isOK = false
                        break
                    }
                }
                if (isOK && emptyList != null) {
                    list1 = emptyList
                } else {
                    // Any mismatch, whether in size or in intents, lands here.
                    list1 = SettingsIntents.settingsIntents(context)
                }
            }
        } else {
            list1 = SettingsIntents.settingsIntents(context)
        }
        return list1
    }

    /**
     * With z true every argument must resolve, otherwise serializerForType fails. With z false,
     * one unresolved argument makes the whole result null. The result keeps the order of
     * typeArguments, which createSerializerForClass indexes by position.
     */
    fun typeArgumentSerializers(module: JsonModule, typeArguments: List<KType>, z: Boolean): ArrayList<RouteTypeInfo>? {
        if (z) {
            // The capacity matches the argument count, because one serializer is added per
            // argument.
            val list = ArrayList<RouteTypeInfo>(typeArguments.size)
            for (type in typeArguments) {
                // serializerForType never returns null, so each argument either adds a serializer
                // or ends the call without a normal return.
                list.add(serializerForType(module, type))
            }
            return list
        }
        val list = ArrayList<RouteTypeInfo>(typeArguments.size)
        for (type in typeArguments) {
            // A null from find returns null from the whole function at once, dropping the
            // serializers already collected.
            val serializer = ContentComposable.find(module, type, false) ?: return null
            list.add(serializer)
        }
        return list
    }

}
