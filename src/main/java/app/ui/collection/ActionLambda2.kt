/*
 * The archived flag is fixed at construction, so the label switches between unarchive and archive
 * only when a new instance is built.
 */
package app.ui.collection

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.ui.compose.runComposable

/**
 * Text of the archive entry in the collection menu; kind 1 is the only kind the menu builds.
 */
class ActionLambda2(val archived: Boolean, val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        Text(if (archived) "取消归档" else "归档")
    }
}
