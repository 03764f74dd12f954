/*
 * Hashes the decimal timestamp text with MD5; each digest byte becomes two hex digits, giving 32
 * characters.
 */
package com.telnerix.call.utils

import java.security.MessageDigest

object SignatureUtils {
    /** MD5 of the timestamp text, as lowercase hex; sent beside it as the "sign" header. */
    fun generateTimestampSignature(timestamp: Long): String =
        MessageDigest.getInstance("MD5").digest(timestamp.toString().toByteArray())
            .joinToString("") { "%02x".format(it) }
}
