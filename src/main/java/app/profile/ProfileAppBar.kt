/*
 * Supplies the profile screen's top bar and its parts as Compose function objects. The bar takes
 * its title and back-arrow content from ScreenLambdas, and a back press pops the controller's back
 * stack. The two objects below draw the title text and the arrow icon.
 */
package app.profile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import app.ui.compose.runComposable

/**
 * Top app bar content for the profile screen. Compose invokes it with the Composer and a
 * changed-flags int.
 */
class ProfileAppBar(val navController: NavController) : Function2<Composer?, Int, Unit> {
    /**
     * p1 must be non-null, because the !! throws NullPointerException otherwise; p2 is never read.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(p1: Composer?, p2: Int) = p1!!.runComposable {
        // Only the container colour is given; the other colours fall back to their defaults.
        TopAppBar(
            title = ScreenLambdas.contentLambda as @Composable () -> Unit,
            // The navigation icon of NavBackButtonLambda case 3: back leaves the screen.
            navigationIcon = {
                IconButton(onClick = { navController.popBackStack() }, content = ScreenLambdas.sheetLambda as @Composable () -> Unit)
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
        )
    }
}

/** The title of the profile screen's top bar. */
object ProfileTitleLambda : Function2<Composer?, Int, Unit> {
    /**
     * Same contract as the bar: a null composer throws, and the flags are ignored.
     */
    override fun invoke(p1: Composer?, p2: Int) = p1!!.runComposable { Text("个人信息") }
}

/** The back arrow of the profile screen's top bar. */
object ProfileSheetLambda : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) = p1!!.runComposable {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
    }
}
