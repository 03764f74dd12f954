/*
 * Groups static helpers that each wrap one platform or library call: creating Android views and
 * layout params with ids, building strings in a StringBuilder and handing them with a tag to a log
 * call, filling JSON, SparseArray and request builders, and running Ktor HttpStatements. The
 * object stores nothing between calls. Helpers that take a StringBuilder append to the caller's
 * builder in place, so the caller sees the added text afterwards. The two suspend helpers have to
 * be called from a coroutine.
 */
package androidx.savedstate

import android.content.Context
import android.util.Log
import android.util.SparseArray
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.lorradex.wip.RecyclerView
import com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo
import com.kwad.sdk.core.d.c_2
import com.umeng.commonsdk.debug.UMLogUtils

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement

import java.io.File

import kotlin.KotlinNothingValueException
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Reflection

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

import okhttp3.Request

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import requests.HttpClient2
import requests.RequestBuilder

/**
 * 工具方法合集
 */
object a9fZx_2 {

    // 设置视图ID并创建LinearLayout参数
    @JvmStatic
    fun createLinearLayoutParams(view: TextView, id: Int, width: Int, height: Int): LinearLayout.LayoutParams {
        // The id is set on the view passed in, but the new params are not attached to it; the
        // caller still has to apply them.
        view.id = id
        return LinearLayout.LayoutParams(width, height)
    }

    // 拼接数字的类名与字符串
    @JvmStatic
    fun prefixWithClassName(prefix: String, number: Number): String {
        // The class name comes first, whatever the parameter name says: the Int 5 boxed as Integer
        // with prefix ":x" gives "java.lang.Integer:x".
        return number.javaClass.name + prefix // 类名+前缀
    }

    // 日志打印
    @JvmStatic
    fun logWithFlag(prefix: String, tag: String, flag: Boolean) {
        // The message is prefix then flag, e.g. "ready=" with true gives "ready=true"; tag is
        // passed to c_2.d on its own.
        c_2.d(tag, StringBuilder(prefix).append(flag).toString()) // 标签+前缀+标志
    }

    // 创建RelativeLayout参数并添加规则
    @JvmStatic
    fun createRelativeLayoutParams(width: Int, height: Int, rule: Int): RelativeLayout.LayoutParams {
        val params = RelativeLayout.LayoutParams(width, height)
        // The one-argument addRule sets the verb with no anchor view.
        params.addRule(rule)
        return params
    }

    // 创建SplashMonitorInfo并设置状态
    @JvmStatic
    fun createSplashMonitorInfo(status: Int): SplashMonitorInfo {
        return SplashMonitorInfo().setStatus(status)
    }

    // 错误日志输出
    @JvmStatic
    fun logErrorWithException(prefix: String, exception: Exception?, tag: String) {
        // exception may be null; StringBuilder.append(Object) then adds "null", so the line is
        // still logged.
        Log.e(tag, StringBuilder(prefix).append(exception).toString()) // 标签+前缀+异常
    }

    // 设置RequestBuilder的key和value
    @JvmStatic
    fun deliverCoroutineResult(context: CoroutineContext, key: CoroutineExceptionHandler.Key, requestBuilder: RequestBuilder, value: Any?) {
        // context.get returns null when the context has no element for key, and that null is then
        // passed to setKey.
        requestBuilder.setKey(context.get(key))
        requestBuilder.setValue(value)
    }

    // 创建HttpStatement并执行请求
    @JvmStatic
    suspend fun executeHttpStatement(builder: HttpRequestBuilder, client: HttpClient): Any? {
        val statement = HttpStatement(builder, client)
        // execute() suspends until the response arrives; each call creates a new statement.
        return statement.execute()
    }

    // 创建RequestBuilder并确保协程存活
    @JvmStatic
    fun newActiveRequestHolder(scope: CoroutineScope): RequestBuilder {
        // ensureActive throws CancellationException when the scope's job is cancelled, so a
        // cancelled scope gets no RequestBuilder.
        scope.coroutineContext.ensureActive()
        return RequestBuilder()
    }

    // 向JSONObject加键值并放入JSONArray，返回新的JSONObject
    @JvmStatic
    @Throws(JSONException::class)
    fun putJsonAndCollect(
        json: JSONObject, 
        key: String, 
        value: String, 
        array: JSONArray
    ): JSONObject {
        // JSONObject.put returns the same object, so the array receives json itself with the new
        // pair added.
        val obj = json.put(key, value)
        array.put(obj)
        // The returned JSONObject is new and empty, separate from both json and the array.
        return JSONObject()
    }

    // 错误日志输出
    @JvmStatic
    fun appendExceptionMessageAndLog(exception: Exception, builder: StringBuilder, tag: String) {
        // A null message is appended as the text "null".
        builder.append(exception.message)
        val str = builder.toString()
        // Unlike the other error helpers, this one logs through com.tencent.mm.opensdk.utils.Log.e
        // and not android.util.Log.
        com.tencent.mm.opensdk.utils.Log.e(tag, str)
    }

    // 日志打印
    @JvmStatic
    fun logIntWithTag(value: Int, prefix: String, tag: String) {
        // The value is appended in decimal, e.g. "count=" with 7 gives "count=7".
        c_2.d(tag, StringBuilder(prefix).append(value).toString())
    }

    // 创建RelativeLayout并设置ID
    @JvmStatic
    fun createRelativeLayout(context: Context, id: Int): RelativeLayout {
        // The view helpers here create a new view in the given context and set only its id,
        // leaving layout params to the caller.
        val layout = RelativeLayout(context)
        layout.id = id
        return layout
    }

    // 创建ImageView并设置ID
    @JvmStatic
    fun createImageView(context: Context, id: Int): ImageView {
        val imageView = ImageView(context)
        imageView.id = id
        return imageView
    }

    // 日志打印
    @JvmStatic
    fun appendIntAndLog(builder: StringBuilder, value: Int, tag: String) {
        builder.append(value)
        val str = builder.toString()
        // Everything already in the builder is logged, not just the appended value.
        c_2.d(tag, str)
    }

    // 创建LinearLayout并设置ID
    @JvmStatic
    fun createLinearLayout(context: Context, id: Int): LinearLayout {
        val layout = LinearLayout(context)
        layout.id = id
        return layout
    }

    // 创建TextView并设置ID
    @JvmStatic
    fun createTextView(context: Context, id: Int): TextView {
        val textView = TextView(context)
        textView.id = id
        return textView
    }

    // 错误日志输出
    @JvmStatic
    fun logThrowable(prefix: String, tag: String, throwable: Throwable) {
        // Appending the throwable uses its toString, which is the class name and message with no
        // stack trace.
        Log.e(tag, StringBuilder(prefix).append(throwable).toString()) // 标签+前缀+异常
    }

    // 拼接字符串并打印
    @JvmStatic
    fun logConcatenated(first: String, second: String, tag: String) {
        // first and second are joined with no separator between them.
        c_2.d(tag, StringBuilder(first).append(second).toString()) // 标签+前缀+后缀
    }

    // 日志打印
    @JvmStatic
    fun appendStringAndLog(builder: StringBuilder, content: String, tag: String) {
        builder.append(content)
        val str = builder.toString()
        c_2.d(tag, str)
    }

    // 拼接View信息
    @JvmStatic
    fun appendViewInfo(view: RecyclerView, builder: StringBuilder): String {
        // The result of view.i() goes onto the caller's builder, and its whole content is
        // returned.
        builder.append(view.i())
        return builder.toString()
    }

    // 放入int和Class到SparseArray
    @JvmStatic
    fun putIntAndClassIntoSparseArray(value: Int, array: SparseArray<Any>, key1: Int, key2: Int, clazz: Class<*>) {
        // SparseArray.put replaces any entry already under the key, so if key1 equals key2 only
        // clazz is left.
        array.put(key1, value)
        array.put(key2, clazz)
    }

    // 抛出键未找到异常
    @JvmStatic
    fun throwKeyNotFound(key: String): KotlinNothingValueException {
        // This method only creates and returns the exception; it does not throw it itself.
        keyOrValueNotFoundError(key)
        return KotlinNothingValueException()
    }

    // 检查文件是否存在
    @JvmStatic
    fun fileExists(path: String): Boolean {
        // A relative path resolves against the process working directory; the result is false when
        // nothing exists at that path.
        return File(path).exists()
    }

    // 拼接UMLog链接
    @JvmStatic
    fun appendUrl(content: String, builder: StringBuilder): String {
        // The text from UMLogUtils.makeUrl is appended to the caller's builder, and the whole
        // content is returned.
        val url = UMLogUtils.makeUrl(content)
        builder.append(url)
        return builder.toString()
    }

    // 创建HttpStatement并执行请求
    @JvmStatic
    suspend fun executeStatement(client: HttpClient, builder: HttpRequestBuilder): Any? {
        // Same steps as executeHttpStatement, with the parameters in the other order.
        val statement = HttpStatement(builder, client)
        return statement.execute()
    }

    // 日志打印
    @JvmStatic
    fun appendHexAndLog(value: Int, builder: StringBuilder, tag: String) {
        // Integer.toHexString gives lowercase digits with no prefix and treats negatives as
        // unsigned, e.g. 255 gives "ff" and -1 gives "ffffffff".
        builder.append(Integer.toHexString(value))
        val str = builder.toString()
        c_2.d(tag, str)
    }

    // 拼接长整数和字符
    @JvmStatic
    fun appendLongAndChar(builder: StringBuilder, value: Long, c: Char): String {
        // e.g. a builder holding "t=" with 12 and 's' gives "t=12s".
        builder.append(value).append(c)
        return builder.toString()
    }

    // 创建RelativeLayout.LayoutParams并添加规则
    @JvmStatic
    fun createRelativeLayoutParamsWithRules(
        width: Int, 
        height: Int, 
        rule1: Int, 
        rule2: Int
    ): RelativeLayout.LayoutParams {
        val layoutParams = RelativeLayout.LayoutParams(width, height)
        // In the two-argument addRule, rule2 is the subject: a sibling view id or
        // RelativeLayout.TRUE, e.g. addRule(RelativeLayout.BELOW, headerId).
        layoutParams.addRule(rule1, rule2)
        return layoutParams
    }

    // 构建带类型信息的HTTP请求
    @JvmStatic
    fun buildRequestWithType(
        clazz: Class<*>, 
        okHttpRequestBuilder: Request.Builder, 
        builder: RequestBuilder
    ): Request {
        // Reflection.typeOf builds a KType from clazz, which HttpClient2.setTypeInfo then records
        // on the OkHttp builder.
        val type = Reflection.typeOf(clazz)
        HttpClient2.setTypeInfo(okHttpRequestBuilder, type)
        // The Request is built from builder and not from okHttpRequestBuilder, which only receives
        // the type info.
        return builder.build()
    }
}
