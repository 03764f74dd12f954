package com.telnerix.ads

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.telnerix.ads.core.Ads
import com.telnerix.ads.core.config.AdType
import com.telnerix.ads.gromore.GroMoreAds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** GroMoreAds.initialize reads assets/ads_config.json and starts the SDK. */
@RunWith(RobolectricTestRunner::class)
class GroMoreInitTest {
    @Test
    fun initializeStartsTheSdkWithTheAssetsConfig() {
        assertTrue(GroMoreAds.initialize(ApplicationProvider.getApplicationContext()))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(Ads.isReady() && TTAdSdk.isSdkReady())
        assertEquals("reward-code-id", Ads.placementId(AdType.Reward, "unlock_privacy_password"))
    }
}
