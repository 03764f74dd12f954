/*
 * Defines the intent extra key that tells the notification's activity which screen to open.
 */
package com.telnerix.call.service

const val OPEN_SCREEN = "openScreen"
