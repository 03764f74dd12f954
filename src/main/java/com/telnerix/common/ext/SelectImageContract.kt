/*
 * Opens the system picker for openable images and returns the picked Uri, paired with the request
 * code given at launch.
 */
package com.telnerix.common.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.result.contract.ActivityResultContract

class SelectImageContract : ActivityResultContract<Int?, SelectImageContract.Result>() {

    data class Result(val requestCode: Int?, val uri: Uri?)

    /**
     * Set by createIntent and read by parseResult, so one instance reports the code from its most
     * recent launch.
     */
    private var requestCode: Int? = null

    override fun createIntent(context: Context, input: Int?): Intent {
        requestCode = input
        return Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("image/*")
    }

    /**
     * Any result other than RESULT_OK, such as a cancel, yields a null uri. The request code is
     * returned either way.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Result {
        if (resultCode == Activity.RESULT_OK) {
            return Result(requestCode, intent?.data)
        }
        return Result(requestCode, null)
    }

}
