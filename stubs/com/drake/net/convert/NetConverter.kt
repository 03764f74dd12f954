// Stand-in for the drake Net converter (com.drake.net.convert.NetConverter): turns a response into the type a call asks for.
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import okhttp3.Response
import java.lang.reflect.Type

interface NetConverter {
    fun <R> onConvert(succeed: Type, response: Response): R?

    /** Hands back the body of a successful response as text, or the response itself; anything else is left to the app's converter. */
    companion object DEFAULT : NetConverter {
        @Suppress("UNCHECKED_CAST")
        override fun <R> onConvert(succeed: Type, response: Response): R? = when {
            succeed == Response::class.java -> response as R
            // ByteString, byte-array and File targets, which drake Net's default handles, end in
            // ConvertException here.
            succeed == String::class.java && response.isSuccessful -> response.body?.string() as R?
            else -> throw ConvertException(response, "No default conversion to $succeed")
        }
    }
}
