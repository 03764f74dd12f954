/*
 * Builds an Intent by running an optional configuration lambda on an empty Intent and returns the
 * result code and data unchanged.
 */
package com.telnerix.common.ext

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

class StartActivityContract : ActivityResultContract<(Intent.() -> Unit)?, ActivityResult>() {

    /**
     * A null input launches an Intent with no action or target set.
     */
    override fun createIntent(context: Context, input: (Intent.() -> Unit)?): Intent =
        Intent().apply { input?.invoke(this) }

    override fun parseResult(resultCode: Int, intent: Intent?) =
        ActivityResult(resultCode, intent)

}
