/*
 * Each holder object builds its composable blocks once, as field values. block produces a
 * (composer, changed) function and scoped produces a (scope, composer, changed) one; both ignore
 * every argument except the composer and run their content through runComposable. TitledText lays
 * out a bold title, an 8 dp gap and body text, and both card texts use it.
 */
package invite

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.compose.runComposable

// The invite screen's fixed composable blocks, held for InviteScreenComposables, InviteComposables
// and InviteCodeComposables: (Composer, changed) blocks, and (scope, Composer, changed) blocks for
// button rows and card columns.

private fun block(content: @Composable () -> Unit) = { composer: Any?, _: Any? ->
    (composer as Composer).runComposable(content)
}

/**
 * The scope argument is dropped, so the content cannot use RowScope or ColumnScope modifiers.
 */
private fun scoped(content: @Composable () -> Unit) = { _: Any?, composer: Any?, _: Any? ->
    (composer as Composer).runComposable(content)
}

/**
 * Emits three siblings with no layout of its own, so the caller's Column stacks them.
 */
@Composable
private fun TitledText(title: String, text: String) {
    Text(text = title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
    Spacer(modifier = Modifier.height(8.dp))
    Text(text = text, style = MaterialTheme.typography.bodyMedium)
}

/** The top bar's back icon. */
object InviteSurfaceHolder {
    /**
     * Each field is built once, when its object first loads, so every use shares one function
     * instance.
     */
    @JvmField val lambda = block { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") }
}

/** The top bar's QR code icon, which opens the invite QR code dialog. */
object InviteScreenHolder {
    @JvmField val lambda = block { Icon(Icons.Filled.QrCode, contentDescription = "邀请二维码") }
}

/** Labels of the invite list and its buttons. */
object InviteSubUserHolder {
    /** The list's title. */
    @JvmField val cardPreview = block { Text("我的邀请", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold) }
    /** The line under the list. */
    @JvmField val emptyPreview = block { Text("点击好友可查看其邀请的用户", style = MaterialTheme.typography.bodySmall) }
    /** The invite code input's submit button. */
    @JvmField val preview = scoped { Text("提交") }
    /** The sub-user dialog's close button. */
    @JvmField val content = scoped { Text("关闭") }
}

/** The invite info card's text (ColumnScope content). */
object InviteCardHolder {
    /**
     * A scoped block: it is called with a ColumnScope first and ignores it.
     */
    @JvmField val lambda = scoped {
        TitledText("邀请说明", "好友通过你的邀请链接、二维码或邀请码注册后成为你的一级好友，一级好友邀请的用户是你的二级好友。")
    }
}

/** The commission intro card's text (ColumnScope content). */
object CommissionMechanismCard : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Written out as its own Function3 rather than through scoped. It ignores p1 and p3 and casts
     * p2 to Composer, which throws for any other value.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        (p2 as Composer).runComposable {
            TitledText("佣金机制", "好友开通会员后，你按好友的等级获得相应比例的佣金。")
        }
        return Unit
    }
}
