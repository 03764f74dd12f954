/*
 * Converts an OkHttp response into the requested type by trying the default converter first, and
 * only on ConvertException does it handle the response itself. That fallback branches on HTTP
 * status. A 2xx body is read as an object with an integer "code", and its "data" field is decoded
 * with the shared lenient decoder. If the body lacks that shape, the whole body is decoded
 * instead. 4xx and 5xx statuses become exceptions, and server code 208 or a "jwt expired" message
 * also posts true to the "TOKEN_EXP" LiveBus channel.
 */
package com.telnerix.call.net.converter

import android.util.Log
import bus.LiveBus
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.for__2
import com.drake.net.do__2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.zongjie.time.R
import convert.ResponseConverter
import java.lang.reflect.Type
import kotlinx.serialization.json.Json
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import serialization.serializer
import tag.KTypeTag

/**
 * JSON 解析器
 */
class SerializationConverter : ResponseConverter {

    companion object {
        /**
         * Shared decoder: unknown JSON keys are skipped, and coerceInputValues turns nulls or
         * unknown enum values for non-nullable properties into their defaults.
         */
        val jsonDecoder: Json = Json {
            ignoreUnknownKeys = true
            coerceInputValues = true
        }
    }

    override fun <R> convert(succeed: Type, response: Response): R? {
        try {
            return ResponseConverter.Default.convert<R>(succeed, response)
        } catch (e: ConvertException) {
            when (response.code) {
                in 200..299 -> {
                    val body = response.body?.string() ?: return null
                    // The target type comes from the request's KTypeTag, not from succeed, so a
                    // request built without that tag fails here.
                    val type = response.request.tag(KTypeTag::class.java)?.value ?: throw ConvertException(
                        response,
                        "Request does not contain KType"
                    )
                    val result = try {
                        val obj = JSONObject(body)
                        val code = obj.getInt("code")
                        if (code != 200) {
                            if(code == 208) {
                                Log.e("SerializationConverter", "onConvert:208 ")
                                LiveBus.with("TOKEN_EXP").post(true)
                                ToastUtils.do__5("请重新登录")
                            }

                            val errorMessage = obj.optString("msg", do__2.do__5().getString(
                                R.string.no_error_message))
                            // Only JSONException is caught below, so this escapes to the caller
                            // carrying the server code; e.g. {"code":208} posts TOKEN_EXP, toasts,
                            // then throws.
                            throw ResponseException(response, errorMessage, null, code)
                        }
                        val data = obj.getString("data")
                        jsonDecoder.decodeFromString(Json.serializersModule.serializer(type), data)
                    } catch (e: JSONException) {
                        // Reached when the body is not an object with integer "code" and string
                        // "data", e.g. a bare JSON array, so the entire body is decoded as the
                        // target type.
                        jsonDecoder.decodeFromString(Json.serializersModule.serializer(type), body)
                    }
                    return result as R?
                }
                in 400..499 -> throw RequestParamsException(
                    response,
                    "v_${for__2.if__3()}:请联系客服"
                )
                in 500..Int.MAX_VALUE -> {
                    // 提取服务器返回的具体错误信息
                    val errorBody = response.body!!.string()
                    val message =JSONObject(errorBody).getString("message")
                    // Only a message containing "jwt expired" triggers the token-expiry post;
                    // every other 5xx shows the generic contact-support text.
                    val errorMsg = when {
                        message.isNotBlank() &&
                                message.contains("jwt expired") -> {
                            LiveBus.with("TOKEN_EXP").post(true)
                            "登录过期，请重新登录"
                        }
                        else -> "请联系客服"
                    }
                    throw ResponseException(
                        response,
                        "v_${for__2.if__3()}-->$errorMsg"
                    )
                }
                else -> throw ConvertException(response)
            }
        }
    }
}
