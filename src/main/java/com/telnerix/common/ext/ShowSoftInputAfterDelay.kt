/*
 * Suspends for 100 milliseconds, then asks the input method manager to show the keyboard
 * implicitly for this view.
 */
package com.telnerix.common.ext

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.delay

suspend fun View.showSoftInputAfterDelay() {
    delay(100L)
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
        this,
        InputMethodManager.SHOW_IMPLICIT
    )
}
