package app.profile

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.telnerix.call.model.Token
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class WeixinLogin(private val configure: s.B4yQp_2.() -> Unit) {
    suspend fun login(scope: CoroutineScope): Token {
        val builder = androidx.savedstate.a9fZx_2.V5kZo(scope)
        builder.x2NmP("https://api.service.example/apiv2/app/users/login/weixin")
        builder.Lk9Xo(s.Lk9Xo_2.POST)
        androidx.savedstate.a9fZx_2.Q7kXt(scope.coroutineContext, CoroutineExceptionHandler.Key, builder, null)
        // Applied after url and method, so the caller's block can change them; the global hook
        // runs afterwards and has the last word.
        builder.configure()
        // let the globally configured hook, if any, adjust the request
        k.a9fZx_2.d8Rq5?.B4yQp(builder)
        val type = typeOf<Token>()
        val request = androidx.savedstate.a9fZx_2.z7RpQ(Token::class.java, builder.Lk9Xo, builder)
        val response = builder.x2NmP.newCall(request).execute()
        return try {
            // If the converter yields null, this cast throws and is wrapped as ConvertException.
            app.limit.ui2.B4yQp_2.B4yQp(response.request).a9fZx(type.javaType, response) as Token
        } catch (err: CancellationException) {
            // Rethrown untouched so a cancelled login is not reported as a conversion error.
            throw err
        } catch (err: NetException) {
            throw err
        } catch (err: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", err)
        }
    }
}
