package com.telnerix.ads.gromore.reward

import android.content.DialogInterface

/**
 * Dialog button listener: either dispatches to one of [GroMoreRewardAdActivity]'s dialog
 * handlers, selected by [mode], or runs a plain callback.
 */
class DialogClickHandler private constructor(private val mode: Int, private val target: Any) :
    DialogInterface.OnClickListener {

    /**
     * The mode must be DIALOG_MODE_CONFIRM_NEGATIVE or DIALOG_MODE_CONFIRM_POSITIVE, because any
     * other mode casts the activity to a function.
     */
    constructor(activity: GroMoreRewardAdActivity, mode: Int) : this(mode, activity)

    constructor(onClick: () -> Unit) : this(DIALOG_MODE_CALLBACK, onClick)

    @Suppress("UNCHECKED_CAST")
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Only modes 0 and 1 treat target as the activity; every other mode invokes it as a () ->
        // Unit.
        when (mode) {
            DIALOG_MODE_CONFIRM_NEGATIVE ->
                GroMoreRewardAdActivity.onConfirmNegative(target as GroMoreRewardAdActivity, dialog, which)
            DIALOG_MODE_CONFIRM_POSITIVE ->
                GroMoreRewardAdActivity.onConfirmPositive(target as GroMoreRewardAdActivity, dialog, which)
            else -> (target as () -> Unit).invoke()
        }
    }

    private companion object {
        const val DIALOG_MODE_CONFIRM_NEGATIVE = 0
        const val DIALOG_MODE_CONFIRM_POSITIVE = 1

        /** Mode used by the callback constructor. */
        const val DIALOG_MODE_CALLBACK = 2
    }
}
