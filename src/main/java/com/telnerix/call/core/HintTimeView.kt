/*
 * Shows one top-of-screen floating hint with the remaining time for an AppGroup, and sends the
 * user to the home screen when that time runs out. showView builds the window once under the tag
 * "HintTimeView", and its invokeView calls refreshTime when the layout is created. refreshTime
 * finds the same window by tag, so repeated calls update the existing text.
 */
package com.telnerix.call.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.Gravity
import android.widget.TextView
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.interfaces.OnInvokeView
import com.telnerix.call.model.AppGroup
import com.zongjie.time.R
import activitytracker.ActivityTracker
import com.lzf.easyfloat.data.FloatCallbacks
import floatbuilder.FloatBuilder
import floatmanager.FloatWindowManager

object HintTimeView {
    private var hintHtml:String =""
    fun showView(ctx: Context?, appGroup: AppGroup) {
         val float = FloatWindowManager.findHolder("HintTimeView")
                val floatConfig = float?.config
        // Returns early when a window with this tag is already showing, so only one hint exists at
        // a time.
        if(floatConfig != null && floatConfig.isShow ) return
        // Prefers ctx when it is an Activity, then the tracked top activity. When neither is
        // available and ctx is null, ctx!! throws.
        val dto = when (ctx) {
            is Activity -> FloatBuilder(ctx)
            else -> FloatBuilder((ActivityTracker.topActivity?.get() as Activity?) ?: ctx!!)
        }
        dto.config.apply {
            floatTag = "HintTimeView"
            // refreshTime runs when the float's view is created, so the text is filled in right
            // away.
            val onInvokeView = OnInvokeView { refreshTime(appGroup) }
            layoutId = R.layout.layout_app_use_time
            invokeView = onInvokeView
            showPattern = ShowPattern.ALL_TIME
            gravity = Gravity.TOP
            offsetPair = Pair(0,0)
            // 注册空的悬浮窗回调
            val registerCallback: FloatCallbacks.Builder.() -> Unit = {}
            val callbacks = FloatCallbacks()
            callbacks.registerListener(registerCallback)
            floatCallbacks = callbacks
        }.let {
            dto.show()
        }
    }


    fun refreshTime(group: AppGroup?) {
        // residueTime is compared below as an HH:mm:ss string.
        val  str: String? = group?.residueTime()
        val float = FloatWindowManager.findHolder("HintTimeView")
        val config = float?.config
        val view = config?.layoutView
        val  textView: TextView? = view?.findViewById<TextView>(R.id.app_name)
        //拼接HTML文本 剩余时间用完时回到桌面 然后更新当前Ui
        hintHtml =   "<font color=\"#04499E\">【$str】</font>"

        // Either of the last two readings sends the user home. NEW_TASK lets the start work from a
        // non-Activity context, and the text is still updated afterwards.
        if(str == "00:00:00" || str == "00:00:01"){
        if((view!=null)){
            view.context?.let {
                val intent = Intent()
                intent.action = Intent.ACTION_MAIN
                intent.addCategory(Intent.CATEGORY_HOME)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                it.startActivity(intent)
            }
        }


    }
        // Runs on every call, including after the home intent.
        textView?.text = Html.fromHtml(hintHtml)

    }

}
