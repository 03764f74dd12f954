/*
 * Wraps an AndroidX BiometricPrompt in a suspend call. waitResult checks whether weak biometrics
 * can authenticate, shows the prompt with callbacks on the main executor, and resumes the
 * coroutine once from the callback. When the device cannot authenticate, the prompt is skipped and
 * the result is true. Cancelling the coroutine cancels the prompt.
 */
package com.telnerix.call.utils

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 生物识别工具类
 */
class BiometricPromptUtil(
    private val activity: FragmentActivity
) {
    /**
     * 显示生物识别提示，设备无法认证时直接返回 true
     * @param title 对话框标题
     * @param description 描述信息
     * @param negativeButtonText 取消按钮文字
     */
    suspend fun waitResult(
        title: String,
        description: String,
        negativeButtonText: String = "取消"
    ): Boolean =
        suspendCancellableCoroutine { continuation ->
            val biometricManager = BiometricManager.from(activity)
            // Any status other than BIOMETRIC_SUCCESS, such as missing hardware or nothing
            // enrolled, goes to the else branch and yields true.
            val canAuthenticate = biometricManager.canAuthenticate(BIOMETRIC_WEAK)
            if (canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS) {
                val executor = ContextCompat.getMainExecutor(activity)
                val callback = object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int,errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)
                        // Errors end the wait with false, and these include the negative button
                        // and user cancellation.
                        continuation.resume(false)
                    }

                    // A rejected attempt leaves the prompt open, so the coroutine keeps waiting
                    // for a retry, a success or an error.
                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        continuation.resume(true)
                    }
                }
                val biometricPrompt = BiometricPrompt(activity, executor, callback)
                val promptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(title)
                    .setDescription(description)
                    .setNegativeButtonText(negativeButtonText)
                    .setAllowedAuthenticators(BIOMETRIC_WEAK)
                    .build()
                biometricPrompt.authenticate(promptInfo)
                // Cancelling the caller's coroutine dismisses the still-open dialog, so no
                // callback is left waiting.
                continuation.invokeOnCancellation {
                    biometricPrompt.cancelAuthentication()
                }
            } else {
                continuation.resume(true)
            }
        }
}
