package invite

import com.drake.net.Get
import com.telnerix.call.model.InviteLinkBean
import com.drake.net.request.BodyRequest
import kotlinx.coroutines.CoroutineScope

class FetchInviteLink(
    private val requestBlock: BodyRequest.() -> Unit
) {
    // The caller's block runs after the defaults, so it can override the URL or method. Common
    // headers are added after it.
    suspend operator fun invoke(scope: CoroutineScope): InviteLinkBean =
        scope.Get<InviteLinkBean>("https://api.service.example/apiv2/app/users/invite-link") { requestBlock() }.await()
}
