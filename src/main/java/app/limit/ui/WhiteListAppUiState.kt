/*
 * Snapshot of the whitelist screen: every app, the selected apps, search text and loading flag.
 */
package app.limit.ui

data class WhiteListAppUiState(
    val allApps: List<AppInfo>,
    val selectedApps: List<AppInfo>,
    val searchQuery: String,
    val isLoading: Boolean,)
