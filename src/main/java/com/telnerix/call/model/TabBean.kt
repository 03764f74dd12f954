package com.telnerix.call.model

/**
 * Holds one mutable tab name, which has no default value.
 */
class TabBean(
    var tabName : String
)
