/*
 * Shared UI and threading helpers. Every toast shortcut ends in the Context toast, and the
 * visibility helpers only set GONE or VISIBLE. Blocks can be sent to the main thread, a new
 * thread, or a coroutine dispatcher, and the main-thread helpers share one lazily created Handler
 * on the main Looper. observeEvent ties an EventChannels channel to the fragment's view lifecycle.
 */
package com.telnerix.common.ext

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.concurrent.thread

val GSON = Gson()

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

fun showToast(context: Context, msg: String) = Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()

fun showToast(fragment: Fragment, msg: String) = showToast(fragment.requireContext(), msg)

@JvmName("contextShowToast")
fun Context.showToast(msg: String) = showToast(this, msg)

@JvmName("fragmentShowToast")
fun Fragment.showToast(msg: String) = showToast(this, msg)

fun Fragment.toast(msg: String) = showToast(this, msg)

/** true 隐藏（GONE），false 显示：如 tvTips.setVisible(已关闭提示)、权限提示.setVisible(已有权限) */
fun View.setVisible(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.goneIf(condition: Boolean) = setVisible(condition)

fun TextView.applyTextStyle() {
    paint.isFakeBoldText = true
}

/** 列表项点击记录（无统计后台时只保留点击） */
fun View.trackView() {}

fun runOnMain(block: () -> Unit) {
    // On the main thread the block runs at once, before this call returns; from any other thread
    // it is queued and runs later.
    if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
}

fun runOnMainThread(block: () -> Unit) = runOnMain(block)

fun runOnUi(block: () -> Unit) = runOnMain(block)

/**
 * Always posts, even from the main thread, so the block runs only after the current message has
 * finished.
 */
fun runLater(block: () -> Unit) {
    mainHandler.post(block)
}

fun runAsync(block: () -> Unit) {
    thread { block() }
}

fun runInBackground(owner: LifecycleOwner, block: () -> Unit) {
    // The coroutine is cancelled when the owner is destroyed, but a block that is already running
    // keeps going, because it never suspends.
    owner.lifecycleScope.launch(Dispatchers.IO) { block() }
}

fun Runnable.runOn(handler: Handler) = handler.post(this)

/** 在给定调度器上执行 */
fun CoroutineDispatcher.runOn(block: () -> Unit) = CoroutineScope(this).launch { block() }

/**
 * Uses the fragment's own lifecycleScope, not the view's, so the work can outlive the view until
 * the fragment itself is destroyed.
 */
fun Fragment.io(block: () -> Unit) {
    lifecycleScope.launch(Dispatchers.IO) { block() }
}

fun Fragment.ui(block: () -> Unit) {
    lifecycleScope.launch(Dispatchers.Main) { block() }
}

/** 在视图存在期间观察名为 key 的页面事件（events.EventChannels）。 */
fun <T> Fragment.observeEvent(key: String, block: (T?) -> Unit) =
    events.EventChannels.get<T>(key).observe(viewLifecycleOwner) { block(it) }
