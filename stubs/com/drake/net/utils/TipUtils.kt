// Stand-in for the drake Net tip helper TipUtils (com.drake.net.utils): shows a short toast on the main thread.
package com.drake.net.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import net.braretro.NetConfig

object TipUtils {
    fun toast(message: CharSequence?) {
        Handler(Looper.getMainLooper()).post { Toast.makeText(NetConfig.app, message, Toast.LENGTH_SHORT).show() }
    }
}
