/*
 * Shows the category picker inside a full-width Surface with the theme's medium shape and surface
 * color, passing every argument straight through to FocusCategorySelectContent.
 */
package app.focus2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.telnerix.call.data.FocusCategory

@Composable
fun FocusSelectCategoryContent(
        categories: List<FocusCategory>,
        selectedCategory: FocusCategory?,
        onCategorySelected: (FocusCategory) -> Unit,
        onDismiss: () -> Unit,
        navController: NavHostController,
    ){
        Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        color =  MaterialTheme.colorScheme.surface
    ) {
        // The trailing () invokes the value this call returns at once, so its content is emitted
        // inside this Surface.
        FocusCategorySelectContent(
            categories,
            selectedCategory,
            onCategorySelected,
            onDismiss,
            navController
        )()
    }
}
