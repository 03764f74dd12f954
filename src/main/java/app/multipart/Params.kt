/*
 * Holds one multipart form part for Gson: a required name plus optional value, file name, content
 * type and comment.
 */
package app.multipart

import com.google.gson.annotations.SerializedName

/**
 * contentType has no default, so every caller must pass it, even as null.
 */
data class Params(
    @SerializedName("name")        // 参数名
    val name: String,
    @SerializedName("value")       // 值
    val value: String? = null,
    @SerializedName("fileName")    // 文件名
    val fileName: String? = null,
    @SerializedName("contentType") // 内容类型
    val contentType: String?,
    @SerializedName("comment")     // 注释
    val comment: String? = null
)
