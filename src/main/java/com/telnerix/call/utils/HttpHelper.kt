/*
 * Declares an empty singleton object that has no members.
 */
package com.telnerix.call.utils

object HttpHelper
