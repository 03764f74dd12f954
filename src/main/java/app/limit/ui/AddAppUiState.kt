package app.limit.ui

/**
 * UI状态数据类
 */
data class AddAppUiState(
    val allApps: List<AppInfo>,
    val selectedApps: List<AppInfo>,
    val isLoading: Boolean,
    val searchQuery: String
)
