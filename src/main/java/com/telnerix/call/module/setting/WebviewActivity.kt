/*
 * Hosts a WebView that opens the address passed in the launching intent and lets its pages pick
 * images from the device. initUi configures the view, installs a navigation client and, only after
 * the stored privacy flag is set, a chrome client with file-chooser hooks and device details
 * gathered into a body. Page file requests store a callback in one of two fields, start the system
 * image chooser, and onActivityResult hands back the chosen Uris and clears the field. The
 * intent's title decides whether the page is fetched with GET or POSTed with that body.
 */
package com.telnerix.call.module.setting

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.view.KeyEvent
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.app.NotificationManagerCompat

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.GsonUtils
import com.drake.net.utils.TipUtils
import com.telnerix.call.databinding.ActivityWebviewBinding
import com.telnerix.call.utils.EventTracker
import com.telnerix.call.utils.OverlayPermissionUtils
import com.telnerix.common.base.activity.BaseActivity
import com.telnerix.common.utils.SpHelper
import com.telnerix.common.view.CustomWebViewClient

class WebviewActivity: BaseActivity<ActivityWebviewBinding>() {
    /**
     * Single-Uri callback from the openFileChooser hooks; answered in onActivityResult and then
     * nulled.
     */
    var uploadMessage: ValueCallback<Uri>? = null
    /**
     * Multi-Uri callback from onShowFileChooser; it takes precedence over uploadMessage when both
     * are set.
     */
    var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null

    /**
     * Request code that ties the chooser result back to this activity in onActivityResult.
     */
    var FILE_CHOOSER_RESULT_CODE  = 100
    /**
     * Taken from the intent in initUi; its words later pick between GET and POST.
     */
    var title = ""

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun onActivityResultAboveL(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Ignores other request codes, and also returns when no multi-Uri callback is waiting.
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null) return

        // Stays null on cancel or missing data, so the page still gets an answer.
        var results: Array<Uri>? = null

        if (resultCode == RESULT_OK && intent != null) {
            val dataString = intent.dataString
            val clipData = intent.clipData
            if (clipData != null) {
                // clipData carries multi-item selections, one Uri per item.
                results = Array<Uri>(clipData.itemCount) {
                    val item = clipData.getItemAt(it)
                    item.uri
                }
            }
            // A data string replaces any clipData array, so a result with two clip items plus a
            // data Uri yields only that one Uri.
            if (dataString != null) results = arrayOf(Uri.parse(dataString))
        }

        uploadMessageAboveL?.onReceiveValue(results)
        // Cleared so that a later result cannot answer this request again.
        uploadMessageAboveL = null
    }

    private fun openImageChooserActivity() {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "image/*"
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initUi() {
        binding.apply {
            web.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            web.settings.setUseWideViewPort(true)
            web.settings.setLoadWithOverviewMode(true)
            web.settings.javaScriptEnabled = true
            web.settings.domStorageEnabled = true
            web.settings.databaseEnabled = true
            //开启dom storage API功能
            web.settings.domStorageEnabled = true
            web.settings.loadWithOverviewMode = true
            web.settings.javaScriptCanOpenWindowsAutomatically = true
            web.settings.useWideViewPort = true
            web.settings.allowFileAccess = false
            web.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            web.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
            // Both clients set here are replaced further down: mClient always replaces the view
            // client, and client replaces the chrome client only when the privacy flag is set.
            web.settings.run {
                setJavaScriptEnabled(true)
                setBuiltInZoomControls(false)
                setSupportZoom(false)
                web.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                web.webChromeClient = WebChromeClient()
                web.webViewClient = CustomWebViewClient(web)

            }
            // A missing extra turns into the text "null" here, because toString on a null String?
            // gives that.
            val url = intent.getStringExtra("url").toString()
            title = intent.getStringExtra("title").toString()

            val toolbar = binding.layoutTitle.toolbar
            initToolbar(toolbar)

            val mClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String?
                ): Boolean {
                    try {
                        // On Oppo ROMs, reaching this one address shows a toast and closes the
                        // activity.
                        if (RomUtils.isOppo()) {
                            if (url!!.equals("https://support.qq.com/products/352567")) {
                                TipUtils.toast("操作完成")
                                finish()
                                return true
                            }
                        }
                        // http and https links load in this same WebView, and returning true marks
                        // the navigation as handled.
                        if (url!!.startsWith("http:") || url.startsWith("https:")) {
                            view.loadUrl(url)
                            return true
                        }
                        // Any other scheme goes to an external activity through ACTION_VIEW with
                        // only the browsable category; a null url or no handler throws, which is
                        // caught, logged and answered with false.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.component = null
                        intent.selector = null
                        startActivity(intent)
                        return false
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return false
                }
            }
            val client = object : WebChromeClient() {
                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    uploadMessageAboveL = filePathCallback
                    openImageChooserActivity()
                    return true
                }

                // Single-argument form of the hook that stores the single-Uri callback.
                fun openFileChooser(valueCallback: ValueCallback<Uri>) {
                    uploadMessage = valueCallback
                    openImageChooserActivity()
                }

                override fun openFileChooser(valueCallback: ValueCallback<Uri>, acceptType: String?, capture: String?) {
                    uploadMessage = valueCallback
                    openImageChooserActivity()
                }
            }
            web.webViewClient = mClient
            // Stays empty unless the privacy flag is set, so the body then starts directly with
            // clientInfo.
            var userParams = ""
            val params =
                mutableMapOf<String, String>().apply {
                    // Device details and the file-chooser chrome client are added only after the
                    // privacy flag is true.
                    if (SpHelper.getBoolean("privacyPolicy")) {
                        web.webChromeClient = client
                        this["mode"] = EventTracker.mode
                        this["versionName"] = AppUtils.getAppVersionName()
                        this["os"] = EventTracker.os
                        // The permission probes share one try, so a failing probe drops itself and
                        // the keys after it, while earlier keys remain.
                        try {
                            this["floatPermission"] = OverlayPermissionUtils.canDrawOverlays(this@WebviewActivity).toString()
                            this["notifyPermission"] = OverlayPermissionUtils.canPostNotifications(this@WebviewActivity).toString()
                            this["hasIgnored"] = (getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(this@WebviewActivity.packageName).toString()
                            // 仅在这几种 ROM 上附带通知开关状态
                            if (RomUtils.isHuawei() || RomUtils.isVivo() || RomUtils.isOppo()) {
                                // Notification state is added only on Huawei, Vivo and Oppo ROMs.
                                this["isNotificationEnabled"] = NotificationManagerCompat.from(applicationContext).areNotificationsEnabled().toString()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The trailing "&" lets clientInfo follow directly as the next form field.
                        userParams =
                            "nickname=${EventTracker.mode}&avatar=https://himg.bdimg.com/sys/portrait/item/public.1.129692d8.nxBuSx5sO2bX9f7a0x-RbQ.jpg&openid=timeaa${EventTracker.trailer}&"
                    }
                    // Always set, so with the privacy flag unset the map holds only this key and
                    // the body is clientInfo={"flavor":"hw"}.
                    this["flavor"] = "hw"
                }
            val parameters = userParams + "clientInfo=${GsonUtils.toJson(params)}"

            // Titles containing any of these three words load with a plain GET; every other page
            // is POSTed with the form body as bytes.
            if (title.contains("教程") || title.contains("计划") || title.contains("隐私")) {
                binding.web.loadUrl(url)
            } else {
                binding.web.postUrl(url, parameters.toByteArray())
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Other request codes leave both callbacks untouched.
        if (requestCode != FILE_CHOOSER_RESULT_CODE) return
        if (uploadMessage == null && uploadMessageAboveL == null) return
        // Only the single-Uri branch uses this value; a cancelled pick gives null.
        val result = if (resultCode != RESULT_OK) null else intent?.data

        if (uploadMessageAboveL != null) {
            // The multi-Uri path reads the intent again itself, so clipData selections reach the
            // page.
            onActivityResultAboveL(requestCode, resultCode, intent)
        } else if (uploadMessage != null) {
            uploadMessage?.onReceiveValue(result)
            uploadMessage = null
        }
    }

    override fun initIntent(intent: Intent) {

    }

    override fun observerOnUi() {

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }
    override fun uiInteraction() {
    }
    /**
     * Empties the page and its history, then destroys the WebView before the activity's own
     * teardown.
     */
    override fun onDestroy() {
        if (binding.web != null) {
            binding.web.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            binding.web.clearHistory();
            binding.web.destroy();
        }
        super.onDestroy()
    }
}
