/*
 * Returns a new hour:minute formatter each time it is invoked.
 */
package com.telnerix.call.constant

import java.text.SimpleDateFormat

internal object  AppConstTimeFormat2:()-> SimpleDateFormat  {
    override fun invoke(): SimpleDateFormat {
        return  SimpleDateFormat("HH:mm")
    }
}
