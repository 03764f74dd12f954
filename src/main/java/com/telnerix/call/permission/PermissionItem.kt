package com.telnerix.call.permission

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** 一项权限：标题、说明和授权按钮；hasGuide 时标题旁带说明图标（点击按钮会先弹出说明）。 */
@Composable
fun PermissionItem(
    title: String,
    description: String,
    isGranted: Boolean = false,
    hasGuide: Boolean = false,
    onRequest: () -> Unit,
) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = title, style = MaterialTheme.typography.titleSmall)
                if (hasGuide) Icon(Icons.Outlined.Info, contentDescription = null, modifier = Modifier.padding(start = 4.dp))
            }
            Text(text = description, style = MaterialTheme.typography.bodySmall)
            Button(onClick = onRequest, enabled = !isGranted, modifier = Modifier.align(Alignment.End)) {
                Text(if (isGranted) "已授权" else "去授权")
            }
        }
    }
}
