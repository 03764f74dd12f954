/*
 * Holds an invite's share text and link strings as mutable, serializable fields, each defaulting
 * to empty.
 */
package com.telnerix.call.model

import kotlinx.serialization.Serializable

@Serializable
class InviteLinkBean {
    var shareText: String = ""
    var deepLink: String = ""
    var universalLink: String = ""
    var downloadLink: String = ""
    var shortLink: String = ""
    var qrCodeData: String = ""
}
