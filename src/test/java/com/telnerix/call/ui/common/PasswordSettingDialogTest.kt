package com.telnerix.call.ui.common

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** G2: the privacy password is refused when wrong and accepted when right. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PasswordSettingDialogTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun wrongPasswordRefusedRightOneAccepted() {
        var unlocked = 0
        rule.setContent { VerifyPasswordDialog("2580", onSuccess = { unlocked++ }, onCancel = {}) }

        rule.onNode(hasSetTextAction()).performTextInput("1234")
        rule.onNodeWithText("确定").performClick()
        rule.onNodeWithText("密码错误").assertExists()
        assertEquals(0, unlocked)

        rule.onNode(hasSetTextAction()).performTextReplacement("2580")
        rule.onNodeWithText("确定").performClick()
        assertEquals(1, unlocked)
    }
}
