/*
 * Holds the limit screen's groups, loading flag and optional error; toString prints it under the
 * name LimitUiState.
 */
package app.limit.ui

data class LimitAppState(
    val limitGroups: List<LimitGroupUiModel> = emptyList(),
    val isLoading: Boolean,
    val error: String? = null,){override fun toString(): String = "LimitUiState(limitGroups=$limitGroups, isLoading=$isLoading, error=$error)"}
