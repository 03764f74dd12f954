/*
 * Holds the tab bar's page order and per-page visibility, plus the pieces NavBarConfigSerializer
 * relies on: a shared array of element serializers, a presence-mask constructor for decoding and
 * writeSelf for encoding. Defaults are rebuilt on each call and compared by list equality, so a
 * config whose contents match the defaults writes no fields unless the encoder asks for defaults.
 */
package app.store

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * 标签栏配置。
 *
 * [pageOrderList]：页面的显示顺序，默认 0..3。
 * [pageVisibleList]：页面的可见性，默认全部显示。
 */
@Serializable(with = NavBarConfigSerializer::class)
data class NavBarConfig(
    val pageOrderList: List<Int> = defaultPageOrder(),
    val pageVisibleList: List<Boolean> = defaultPageVisible(),
) {
    /** 反序列化使用：[seen0] 中未置位的字段取默认值 */
    constructor(
        seen0: Int,
        pageOrder: List<Int>?,
        pageVisible: List<Boolean>?,
    ) : this(
        if ((seen0 and 1) == 0) defaultPageOrder() else pageOrder!!,
        if ((seen0 and 2) == 0) defaultPageVisible() else pageVisible!!,
    )

    /**
     * The array order must match the descriptor's element indexes: 0 for page order and 1 for
     * visibility. In the mask constructor, bit 1 selects the decoded order and bit 2 the decoded
     * visibility. A set bit with a null list fails at the !!.
     */
    companion object {
        /** pageOrder 与 pageVisible 各自的列表序列化器 */
        @JvmField
        internal val serializers: Array<KSerializer<*>> = arrayOf(
            ListSerializer(Int.serializer()),
            ListSerializer(Boolean.serializer()),
        )

        /** 字段仅在要求编码默认值或与默认值不一致时写入 */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun writeSelf(self: NavBarConfig, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            val s = serializers
            // The check compares contents: listOf(1, 0, 2, 3) is written, but listOf(0, 1, 2, 3)
            // is skipped unless shouldEncodeElementDefault returns true.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.pageOrderList != defaultPageOrder()) {
                // The unchecked cast holds only while serializers[0] stays
                // ListSerializer(Int.serializer()).
                output.encodeSerializableElement(serialDesc, 0, s[0] as SerializationStrategy<List<Int>>, self.pageOrderList)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 1) || self.pageVisibleList != defaultPageVisible()) {
                // Index 1 must stay paired with the Boolean list serializer, or the cast breaks.
                output.encodeSerializableElement(serialDesc, 1, s[1] as SerializationStrategy<List<Boolean>>, self.pageVisibleList)
            }
        }

        // Each call builds a fresh list, so nothing outside can mutate the default.
        private fun defaultPageOrder(): List<Int> = listOf(0, 1, 2, 3)
        private fun defaultPageVisible(): List<Boolean> = listOf(true, true, true, true)
    }
}
