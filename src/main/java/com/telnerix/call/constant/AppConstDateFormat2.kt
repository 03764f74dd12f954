/*
 * Returns a new year/month/day hour:minute formatter on each call, so no instance is shared.
 */
package com.telnerix.call.constant

import java.text.SimpleDateFormat

internal object  AppConstDateFormat2:()-> SimpleDateFormat  {
    override fun invoke(): SimpleDateFormat {
        return  SimpleDateFormat("yyyy/MM/dd HH:mm")
    }
}
