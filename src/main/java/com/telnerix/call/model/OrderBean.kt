/*
 * A serializable payment order whose string fields are each returned unchanged by a matching
 * PayOrderInfo accessor, so code that takes a PayOrderInfo can read this order through the
 * interface.
 */
package com.telnerix.call.model

import payment.PayOrderInfo
import kotlinx.serialization.Serializable

@Serializable
data class OrderBean(val appid: String,
                     val noncestr: String,
                     val `package`: String,
                     val partnerid: String,
                     val prepayid: String,
                     val sign: String,
                     val timestamp: String) : PayOrderInfo {
    override fun onAppId(): String = appid
    override fun onNonceStr(): String = noncestr
    /**
     * Because package is a Kotlin keyword, the backticks let the property keep that exact
     * serialized name.
     */
    override fun onPackageValue(): String = `package`
    override fun onPartnerId(): String = partnerid
    override fun onPrepayId(): String = prepayid
    override fun onSign(): String = sign
    override fun onTimeStamp(): String = timestamp
}
