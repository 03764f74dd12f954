/*
 * Writes a collection's archived flag through the collection DAO. Any exception is logged and
 * copied into the UI state's error field instead of being rethrown.
 */
package com.telnerix.call.ui.todo

import kotlinx.coroutines.flow.update
import app.limit.ui2.AppLogger

suspend fun ArchiveCollectionLambda(app: TodoViewModel, collectionId: String, isArchived: Boolean) {
    try {
        app.collectionDao.updateCollectionArchiveStatus(collectionId, isArchived)
    } catch (e: Exception) {
        AppLogger.error("归档合集失败: ${e.message}")
        app.mutableUiState.update { it.copy(error = "归档合集失败: ${e.message}") }
    }
}
