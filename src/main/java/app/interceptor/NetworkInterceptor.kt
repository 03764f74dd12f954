/*
 * Passes each request down the OkHttp chain untouched and returns the chain's response as it comes
 * back.
 */
package app.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Added to the client by the network setup (ConfigLambda 18); hands each call on unchanged.
 */
class NetworkInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
