/*
 * Maps a thrown error to a toast text and posts it. Each branch of the when picks a string
 * resource through AppContextHolder's context. For example, an UnknownHostException gives
 * error_network, a NetConnectException gives error_connect, and a NullPointerException gives
 * error_null_pointer. A socket timeout fills the exception message into error_timeout, and a
 * ResponseException uses its own message with no resource. Any other Throwable falls to
 * error_unknown. The error is logged before the toast is handed to ToastHelper.
 */
package app.usage.ui

// showNetError of CommonUtils.kt, kept apart so it builds while the rest of CommonUtils.kt (its
// modifier and selector helpers) stays out.

import android.widget.Toast

import com.drake.net.exception.ConvertException
import com.drake.net.exception.DownloadFileException
import com.drake.net.exception.HttpFailureException
import com.drake.net.exception.NetConnectException
import com.drake.net.exception.NetException
import com.drake.net.exception.NetSocketTimeoutException
import com.drake.net.exception.NoCacheException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import com.drake.net.exception.URLParseException
import com.telnerix.call.R

import net.braretro.AppContextHolder

import logging.ErrorLogger

import toast.ToastHelper

import java.net.UnknownHostException

/**
 * Logs [e] and shows a readable message describing it.
 */
fun showNetError(e: Throwable) {
	// First matching branch wins, so the broader NetException and else cases must stay after the
	// specific types.
	val msg = when (e) {
		is UnknownHostException -> AppContextHolder.appContext().getString(R.string.error_network)
		is URLParseException -> AppContextHolder.appContext().getString(R.string.error_request_param)
		is NetConnectException -> AppContextHolder.appContext().getString(R.string.error_connect)
		is NetSocketTimeoutException -> AppContextHolder.appContext().getString(R.string.error_timeout, e.message)
		is DownloadFileException -> AppContextHolder.appContext().getString(R.string.error_download)
		is ConvertException -> AppContextHolder.appContext().getString(R.string.error_convert)
		is RequestParamsException -> AppContextHolder.appContext().getString(R.string.error_request)
		is ServerResponseException -> AppContextHolder.appContext().getString(R.string.error_response)
		is NullPointerException -> AppContextHolder.appContext().getString(R.string.error_null_pointer)
		is NoCacheException -> AppContextHolder.appContext().getString(R.string.error_no_cache)
		is ResponseException -> e.message
		is HttpFailureException -> AppContextHolder.appContext().getString(R.string.error_http_failure)
		is NetException -> AppContextHolder.appContext().getString(R.string.error_net)
		else -> AppContextHolder.appContext().getString(R.string.error_unknown)
	}
	// Logged in every case, even when no toast follows.
	ErrorLogger.log(e)
	// A ResponseException with a null message is only logged.
	if (msg != null) {
		// Only the block goes to ToastHelper: makeText and show run when it invokes the block,
		// using msg as computed above.
		ToastHelper.post { Toast.makeText(AppContextHolder.appContext(), msg, Toast.LENGTH_SHORT).show() }
	}
}
