package com.telnerix.call.ui.common

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.telnerix.call.utils.MMKVUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** G8: the feedback page gets the signed-in user's token and the app id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeedbackUrlTest {
    @Test
    fun feedbackUrlCarriesToken() {
        MMKVUtil.init(ApplicationProvider.getApplicationContext())
        MMKVUtil.token = "tk-42"

        val url = Uri.parse(buildFeedbackUrl(getUniversalFeedbackUrl()))

        assertEquals("/apiv2/app/feedback/universal/h5", url.path)
        assertEquals("tk-42", url.getQueryParameter("token"))
        assertEquals("YOUR_APP_ID", url.getQueryParameter("app_id"))
    }
}
