/*
 * Builds one shared X509 trust manager that passes every client and server chain check to the
 * platform's default trust manager, plus a socket factory set up with it. The trust manager is
 * created along with the object, but the default manager it wraps and the socket factory are both
 * built lazily on first use, so a failure to get either shows up at that first access.
 */
package com.telnerix.call.net

import android.annotation.SuppressLint
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object SSLHelper {
    val trustManager = TrustAllManager()

    // 证书信任管理器，证书链交给系统默认的信任管理器校验。
    class TrustAllManager() : X509TrustManager {
        // A null KeyStore makes the factory use the platform's installed CA certificates; first()
        // throws if no X509 manager is returned.
        private val systemTrustManager: X509TrustManager by lazy {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            factory.init(null as KeyStore?)
            factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        }

        @SuppressLint("TrustAllX509TrustManager")
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
            systemTrustManager.checkClientTrusted(chain, authType)
        }

        @SuppressLint("TrustAllX509TrustManager")
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
            // A rejected chain throws CertificateException out of here and ends the handshake.
            systemTrustManager.checkServerTrusted(chain, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return arrayOf()
        }
    }

    // 使用上面信任管理器的SSL套接字工厂，首次使用时才创建
    val unsafeSSLSocketFactory: SSLSocketFactory by lazy {
        try {
            val sc = SSLContext.getInstance("SSL")
            sc.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
            sc.socketFactory
        } catch (e: Exception) {
            // Lazy does not keep a failed initialiser's result, so the next access tries again
            // after this unchecked rethrow.
            throw RuntimeException(e)
        }
    }
}
