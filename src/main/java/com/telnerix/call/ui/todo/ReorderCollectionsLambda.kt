package com.telnerix.call.ui.todo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.limit.ui2.AppLogger

class ReorderCollectionsLambda(
    private val viewModel: TodoViewModel,
    private val fromIndex: Int,
    private val toIndex: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // Indices count only non-archived collections; archived ones keep their sortOrder.
            val currentCollections = viewModel._mutableUiState.value.collections
                .filter { !it.isArchived }
                .toMutableList()

            if (fromIndex >= currentCollections.size || toIndex >= currentCollections.size) return
            if (fromIndex == toIndex) return

            val movedItem = currentCollections.removeAt(fromIndex)
            currentCollections.add(toIndex, movedItem)

            // Only changed positions are written. Moving 1 to 2 in [A,B,C] gives [A,C,B], so only
            // C and B are updated.
            currentCollections.forEachIndexed { index, collection ->
                if (collection.sortOrder != index) {
                    viewModel.collectionDao.updateCollectionSortOrder(collection.id, index)
                }
            }
            AppLogger.log("重新排序合集成功: 从 $fromIndex 移动到 $toIndex")
        } catch (e: Exception) {
            AppLogger.log("重新排序合集失败: ${e.message}")
            viewModel._mutableUiState.update { it.copy(error = "重新排序合集失败: ${e.message}") }
        }
    }
}
