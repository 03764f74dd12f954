/*
 * Exposes Build.BRAND, read on every access, for vendor-specific branches.
 */
package com.telnerix.call.utils

import android.os.Build

object BrandHelper {
    // 手机品牌，与各厂商权限页的分支名比较
    val brand: String get() = Build.BRAND
}
