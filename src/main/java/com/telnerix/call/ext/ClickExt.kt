package com.telnerix.call.ext

import android.view.View
import com.telnerix.common.ext.view.NoRepeatClickWrapper

fun View.onSingleClick(onClick: (View) -> Unit) = setOnClickListener(NoRepeatClickWrapper(onClick))
