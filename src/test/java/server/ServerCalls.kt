/*
 * Test helpers that call the server over loopback HTTP. login posts the auth code with an empty
 * token, then pulls the token out of the reply with a regex so that later calls can send it.
 */
package server

import java.net.HttpURLConnection
import java.net.URL

/** A test's own call to the in-process server stand-in, with [token] in the header as the app sends it. */
fun ApiServer.call(method: String, path: String, token: String, body: String? = null): String {
    val conn = URL("http://127.0.0.1:${port()}/apiv2/app/$path").openConnection() as HttpURLConnection
    conn.requestMethod = method
    conn.setRequestProperty("token", token)
    if (body != null) conn.apply { doOutput = true }.outputStream.use { it.write(body.toByteArray()) }
    // HttpURLConnection throws here when the status is 400 or more, so a refused call fails the
    // test.
    return conn.inputStream.bufferedReader().readText()
}

/** Signs in with a WeChat auth [code] and gives the token the stand-in answers. */
fun ApiServer.login(code: String): String =
    Regex("\"token\":\"([^\"]+)\"").find(call("POST", "users/login/weixin", "", "{\"code\":\"$code\"}"))!!.groupValues[1]
