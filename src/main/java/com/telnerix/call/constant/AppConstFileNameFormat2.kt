/*
 * Returns a new formatter on each call, with a two-digit year and fields separated by hyphens, for
 * file names.
 */
package com.telnerix.call.constant

import java.text.SimpleDateFormat

internal object  AppConstFileNameFormat2:()-> SimpleDateFormat  {
    override fun invoke(): SimpleDateFormat {
        return  SimpleDateFormat("yy-MM-dd-HH-mm-ss")
    }
}
