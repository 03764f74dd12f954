/*
 * Shows long toasts from any thread by launching on the app scope and switching to the main
 * dispatcher.
 */
@file:JvmName("ToastKt")

package com.telnerix.call.utils

import android.widget.Toast
import app.ui.compose.AccessibilityState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun toast(text: CharSequence) {
    AccessibilityState.appScope.launch {
        withContext(Dispatchers.Main) {
            Toast.makeText(AccessibilityState.requireApp(), text, Toast.LENGTH_LONG).show()
        }
    }
}

/**
 * Both functions would otherwise compile to the same static toast(CharSequence) in ToastKt.
 */
@JvmName("toastText")
fun CharSequence.toast() = toast(this)
