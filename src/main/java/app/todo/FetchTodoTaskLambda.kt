package app.todo

import app.http.HttpMethod2
import app.util.RequestTags
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.telnerix.call.data.TodoTask
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import net.braretro.NetConfig

class FetchTodoTaskLambda(private val taskId: String, private val configBlock: ExtraInfoParser) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun invoke(scope: CoroutineScope): TodoTask {
        val qp = androidx.savedstate.a9fZx_2.V5kZo(scope)
        qp.url = taskId
        // These defaults are set before configBlock runs, so the block can override url and
        // method.
        qp.method = HttpMethod2.PUT

        androidx.savedstate.a9fZx_2.Q7kXt(
            scope.coroutineContext,
            CoroutineExceptionHandler.Key,
            qp,
            null
        )

        configBlock.invoke(qp)

        // The interceptor runs after configBlock, so it sees the final request settings.
        NetConfig.requestInterceptor?.intercept(qp)

        // 1. 构建请求
        val request = androidx.savedstate.a9fZx_2.z7RpQ(TodoTask::class.java, qp.builder, qp)


        // 2. 执行请求（同步执行）
        val response = qp.client.newCall(request).execute()
        return try {
            // 3. 获取响应请求对应的转换器
            val adapter = RequestTags.findTag(response.request)

            // 4. 转换响应
            val data = adapter
                .convert(typeOf<TodoTask>().javaType, response)
                    as TodoTask
            data
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
