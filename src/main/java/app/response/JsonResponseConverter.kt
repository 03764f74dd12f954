package app.response

import app.lambdas.TypedValue2
import app.limit.ui2.KTypeTag
import app.limit.ui2.buildJson
import app.main.AppHelpers
import com.drake.net.exception.ConvertException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import serialization.Converter
import serialization.JsonCodec
import converter.ConverterHolder
import converter.ResponseConverter
import kotlin.reflect.KType
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Type

class JsonResponseConverter : ResponseConverter {

    override fun convert(succeed: Type, response: Response): Any? {
        return try {
            // The fallback parsing below runs only when the shared converter throws
            // ConvertException; any other exception propagates unchanged.
            ConverterHolder.instance.convert(succeed, response)
        } catch (e: ConvertException) {
            when (response.code) {
                200 -> {
                    // A 200 response without a body converts to null rather than throwing.
                    val body = response.body?.string() ?: return null
                    // The target KType is read from a KTypeTag on the request; without it a 200
                    // body cannot be decoded.
                    val kType = response.request.tag(KTypeTag::class.java)?.type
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
        // A non-200 "code" field rejects the call even on HTTP 200; the code is kept as the
        // exception tag.
        if (code != 200) {
            throw ResponseException(response, json.errorMessage(), tag = code)
        }
        if (!json.has("data")) {
            return decodeJson(body, kType)
        }
        return try {
            val data = json.getString("data")
            // An empty or "null" data field decodes as an empty object, so the target type needs
            // defaults for all its fields.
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
     * "msg" is preferred over "message"; empty strings count as absent.
     */
    fun JSONObject.errorMessage(): String =
        optString("msg").takeIf { it.isNotEmpty() }
            ?: optString("message").takeIf { it.isNotEmpty() }
            ?: "Unknown error"

    companion object {
        @JvmField
        val converter: Converter = buildJson(JsonCodec.Default) {
            encodeDefaults = true
        }

        @JvmStatic
        fun decodeJson(body: String, kType: KType): Any? {
            val serializer = AppHelpers.serializerForType(JsonCodec.Default.module, kType) as TypedValue2
            return converter.decode(serializer, body)
        }
    }
}
