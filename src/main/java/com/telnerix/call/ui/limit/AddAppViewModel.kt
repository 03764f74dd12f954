/*
 * Lists the installed non-system apps on the IO dispatcher and publishes them as UI state,
 * preselecting those whose package names appear in the caller's list.
 */
package com.telnerix.call.ui.limit

import androidx.lifecycle.ViewModel
import app.ui.compose.AppUsageTask
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.limit.ui.AddAppUiState

@HiltViewModel
class AddAppViewModel @Inject constructor() : ViewModel() {
    val mutableUiState = MutableStateFlow(AddAppUiState(emptyList(), emptyList(), true, ""))
    val uiState = mutableUiState.asStateFlow()

    // 使用外部传入的白名单包名列表
    var allowedPackages: List<String> = emptyList()

    /**
     * isLoading is set on entry and cleared on both success and any exception; on failure the
     * earlier app lists stay as they were.
     */
    suspend fun loadApps(allowedPackages: List<String>) {
        try {
            // Stored before loading, so the filter below and later readers see the same list.
            this@AddAppViewModel.allowedPackages = allowedPackages
            mutableUiState.update { it.copy(isLoading = true) }

            // 获取系统所有第三方应用
            val apps = withContext(Dispatchers.IO) {
                AppUsageTask.getInstalledUserApps(includeSystemApps = false)
            }

            // 如果提供了白名单应用列表，则预选这些应用
            val selectedApps = if (this@AddAppViewModel.allowedPackages.isNotEmpty()) {
                apps.filter { it.packageName in this@AddAppViewModel.allowedPackages }
            } else {
                emptyList()
            }

            // 更新UI状态
            mutableUiState.update {
                it.copy(
                    allApps = apps,
                    selectedApps = selectedApps,
                    isLoading = false
                )
            }
        } catch (e: Exception) {
            mutableUiState.update { it.copy(isLoading = false) }
        }
    }
}
