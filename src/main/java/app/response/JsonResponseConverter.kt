/*
 * Converts OkHttp responses for the Net library. It tries Net's default converter first and, when
 * that throws ConvertException, decodes by HTTP status with kotlinx.serialization.
 * parseSuccessBody unwraps a 200 body from a code/data/msg envelope, while 4xx and 5xx statuses
 * become request or server exceptions. All decoding uses the shared converter Json and the KType
 * tagged on the request.
 */
package app.response

import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlin.reflect.KType
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Type

class JsonResponseConverter : NetConverter {

    @Suppress("UNCHECKED_CAST")
    override fun <R> onConvert(succeed: Type, response: Response): R? = convert(succeed, response) as R?

    fun convert(succeed: Type, response: Response): Any? {
        return try {
            NetConverter.DEFAULT.onConvert<Any>(succeed, response)
        } catch (e: ConvertException) {
            // Only 200 is decoded; other 2xx, 1xx and 3xx codes fall through to the final
            // ConvertException.
            when (response.code) {
                200 -> {
                    // string() consumes the body, so it is read once and passed on as text; a null
                    // body yields null.
                    val body = response.body?.string() ?: return null
                    // The target KType is read from the KType tag on the request; without it a 200
                    // body cannot be decoded.
                    val kType = response.request.tag(KType::class.java)
                        ?: throw ConvertException(response, "Request does not contain KType")
                    try {
                        parseSuccessBody(body, kType, response)
                    } catch (_: JSONException) {
                        decodeJson(body, kType)
                    }
                }
                in 400..499 -> {
                    val bodyStr = response.body?.string()
                        ?: throw RequestParamsException(response, "Empty response body")
                    throw RequestParamsException(
                        response,
                        runCatching { JSONObject(bodyStr).errorMessage() }
                            .getOrDefault("Request parameter error")
                    )
                }
                in 500..Int.MAX_VALUE -> throw ServerResponseException(response, response.code.toString())
                else -> throw ConvertException(response, "Parse Exception")
            }
        }
    }

    fun parseSuccessBody(body: String, kType: KType, response: Response): Any? {
        val json = JSONObject(body)
        val code = json.getInt("code")
        // For example, {"code":401,"msg":"expired"} throws ResponseException with message
        // "expired" and tag 401.
        if (code != 200) {
            throw ResponseException(response, json.errorMessage(), tag = code)
        }
        if (!json.has("data")) {
            return decodeJson(body, kType)
        }
        return try {
            // getString coerces any value to text. For data {"id":1} only the object is decoded;
            // for data 5 the whole body is decoded; for data null, "{}" is decoded.
            val data = json.getString("data")
            if (data.isNullOrEmpty() || data == "null") {
                decodeJson("{}", kType)
            } else if (data.contains("{") || data.contains("[")) {
                decodeJson(data, kType)
            } else {
                decodeJson(body, kType)
            }
        } catch (_: JSONException) {
            decodeJson(body, kType)
        }
    }

    /**
     * Prefers msg, then message, treating empty strings as missing.
     */
    fun JSONObject.errorMessage(): String =
        optString("msg").takeIf { it.isNotEmpty() }
            ?: optString("message").takeIf { it.isNotEmpty() }
            ?: "Unknown error"

    companion object {
        @JvmField
        val converter: Json = Json(Json.Default) {
            encodeDefaults = true
        }

        @JvmStatic
        fun decodeJson(body: String, kType: KType): Any? {
            // serializer(kType) resolves from the module, including contextual serializers, and
            // throws if the type has none.
            val serializer = converter.serializersModule.serializer(kType)
            return converter.decodeFromString(serializer, body)
        }
    }
}
