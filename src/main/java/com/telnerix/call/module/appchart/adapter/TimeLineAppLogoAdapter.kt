/*
 * Shows the launcher icon for each package name in its list. convert looks up the app through the
 * application context's PackageManager and hands the icon Drawable to Glide.
 */
package com.telnerix.call.module.appchart.adapter

import android.content.pm.PackageManager
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zongjie.time.R
import splitties.init.appCtx

class TimeLineAppLogoAdapter(
    data: ArrayList<String>
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_time_line_app_logo, data) {
    val packageManager: PackageManager = appCtx.packageManager

    override fun convert(helper: BaseViewHolder, item: String) {
        // getApplicationInfo throws NameNotFoundException when no installed package has this name;
        // flags 0 request no extra metadata.
        val applicationInfo = packageManager.getApplicationInfo(item, 0)
        val icon = applicationInfo.loadIcon(packageManager)
        val logoView = helper.getView<ImageView>(R.id.iv_logo)
        // Glide takes the Drawable directly, and DiskCacheStrategy.NONE stores nothing on disk for
        // it.
        Glide.with(context).load(icon)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
            .into(logoView)
    }
}
