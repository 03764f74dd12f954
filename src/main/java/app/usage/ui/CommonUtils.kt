/*
 * Gathers small standalone helpers that share no state and never call one another: an order check,
 * URL splitting, a marker stack frame, Compose defaults, and reading one manifest meta-data value.
 */
package app.usage.ui

import app.gesture.DragGestureDetector
import app.gesture.EmptyLambda
import app.gesture.ModifierFactory
import app.gesture.ScrollDefaults
import app.gesture.ThunkLambda

import android.content.Context
import android.content.pm.PackageManager

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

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

import url.UrlParts

import datetime.SelectorStyle

import net.braretro.AppContextHolder

import logging.ErrorLogger

import okhttp3.HttpUrl

import toast.ToastHelper

import java.net.UnknownHostException

const val DEFAULT_MODE = 0
const val DEFAULT_FLAGS = 0

fun requireOrdered(start: Comparable<Any>, end: Comparable<Any>) {
	// Equal values pass, while start 5 with end 3 throws IllegalStateException naming both values.
	check(end >= start) { "start: $start is greater than end: $end" }
}

/**
 * When encoded is true the percent-encoded path and query are used, otherwise the decoded ones.
 * Segments a and b become /a/b. A root URL, whose only segment is empty, gives an empty path. A
 * missing query gives an empty string.
 */
fun HttpUrl.toUrlParts(encoded: Boolean) = if (encoded) UrlParts(
	port,
	scheme,
	host,
	encodedPathSegments.joinToString("/").run { if (isNotBlank()) "/$this" else "" },
	encodedQuery ?: "",
) else UrlParts(
	port,
	scheme,
	host,
	pathSegments.asSequence().joinToString("/").run { if (isNotBlank()) "/$this" else "" },
	query ?: "",
)


fun coroutineStackFrame(s: String, e: Exception): StackTraceElement {
	// File name and line come from the first frame of e, so an exception with an empty stack trace
	// throws here. An s of X gives class _COROUTINE.X and method _.
	return e.stackTrace[0].run {
		StackTraceElement("_COROUTINE.$s", "_", fileName, lineNumber)
	}
}

// showNetError is in ShowNetError.kt, which builds while this file stays out.

fun defaultModifier(
	fontConfig: ModifierFactory,
	modifierx: Modifier.Companion,
): Modifier = modifierx
	.let {
		// The Companion is the base modifier, and the other arguments are null or fixed defaults.
		fontConfig.modify(
			it,
			null,
			ScrollDefaults.DEFAULT,
			EmptyLambda.UNIT_LAMBDA,
			DragGestureDetector.plain,
		)
	}


// Bit 0 of flags enables the selector.
@Composable
fun selectorStyleTemplate(flags: Int) = SelectorStyle(
	enabled = (flags and 1) != 0,
	itemShape = RoundedCornerShape(16.dp),
	selectedContainerColor = MaterialTheme.colorScheme.primary.copy(0.2f),
	selectedBorder = BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
)

fun readWechatAppId(context: Context): String? {
	try {
		// Without GET_META_DATA, metaData stays null, and a null package manager also yields null.
		val appInfo = context.packageManager?.getApplicationInfo(
			context.packageName,
			PackageManager.GET_META_DATA,
		)
		// Using get with toString also returns a value that the manifest stored as a number.
		return appInfo?.metaData?.get("wechat_app_id")?.toString()
	} catch (e: PackageManager.NameNotFoundException) {
		// Only a missing package is caught; it is printed and the method falls through to null.
		e.printStackTrace()
	}
	return null
}
