package app.gesture

/**
 * The state of a drag-to-reorder list: the Reorderable library's (sh.calvin.reorderable). The tree's
 * DragScrollController.java is a renamed copy of it and stays out of the build.
 */
typealias DragScrollController = sh.calvin.reorderable.ReorderableLazyListState

/** The scope of a ReorderableItem's content: its draggableHandle / longPressDraggableHandle modifiers. */
typealias ModifierFactory = sh.calvin.reorderable.ReorderableCollectionItemScope
