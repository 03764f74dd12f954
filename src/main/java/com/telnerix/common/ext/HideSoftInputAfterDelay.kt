/*
 * Suspends for 100 milliseconds, then asks the input method manager to hide the keyboard attached
 * to this view's window token.
 */
package com.telnerix.common.ext

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.delay

suspend fun View.hideSoftInputAfterDelay() {
    delay(100L)
    (context.getSystemService(Context.INPUT_METHOD_SERVICE)
            as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}
