/*
 * Renders a caller-controlled overflow menu for the call-log screen, anchored near the top end of
 * the available width. Visibility comes only from expanded, so the caller must set it back to
 * false inside onDismissRequest. The menu calls onDismissRequest on an outside tap and after every
 * item click. The delete entry appears only when isSmsPage is false and fires
 * onSelectedDeleteClick before closing. The profile, settings, rate and share entries just close
 * the menu.
 */
package com.telnerix.call.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.StarRate
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.telnerix.call.R
import app.core2.LocalNavController

/**
 * isSmsPage defaults to false, so a call-log caller gets the delete entry without passing it,
 * while an SMS screen must pass true to hide it.
 */
@Composable
fun CallLogDropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    isSmsPage:Boolean = false,
    onSelectedDeleteClick:()->Unit
) {
    val navController = LocalNavController.current
    val context = LocalContext.current
    // The full-width box with TopEnd alignment places the menu's anchor at the end edge, so the
    // popup opens from that corner rather than from the start.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopEnd
    ) {
        // The negative offset shifts the popup 40dp toward the start and 40dp up from the anchor.
        // DropdownMenu can still move it to keep it inside the window.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismissRequest,
            offset = DpOffset(x = (-40).dp, y = (-40).dp)

        ) {
            if (!isSmsPage){
                // onSelectedDeleteClick runs before onDismissRequest, so the caller handles the
                // delete request first and the menu then closes in the same click.
                DropdownMenuItem(
                    text = { Text(text = stringResource(id = R.string.delete)) },
                    onClick = {
                              onSelectedDeleteClick()
                              onDismissRequest()

                    },
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Default.Delete,
                        contentDescription = stringResource(id = R.string.delete)
                    )
                })
            }



                // This entry and the ones below take no action of their own; a click only
                // dismisses the menu.
                DropdownMenuItem(
                    text = { Text(text = stringResource(id = R.string.my_profile)) },
                    onClick = {
                        onDismissRequest()
                    },
                    leadingIcon = {
                        Icon(
                            imageVector = Icons.Default.Info,
                            contentDescription = stringResource(id = R.string.more)
                        )
                    }
                )

            DropdownMenuItem(
                text = { Text(text = stringResource(id = R.string.setting)) },
                onClick = {
                    onDismissRequest()
                },
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Default.Settings,
                        contentDescription = stringResource(id = R.string.setting)
                    )
                }
            )

            DropdownMenuItem(
                text = { Text(text = stringResource(id = R.string.rate_application)) },
                onClick = {
                    onDismissRequest()

                },
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Default.StarRate,
                        contentDescription = stringResource(id = R.string.rate_application)
                    )
                }
            )

            DropdownMenuItem(
                text = { Text(text = stringResource(id = R.string.share_application)) },
                onClick = {
                    onDismissRequest()
                },
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Default.Share,
                        contentDescription = stringResource(id = R.string.share_application)
                    )
                }
            )
        }
    }
}
