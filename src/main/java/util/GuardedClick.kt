/*
 * Each returned function keeps its own last time, starting at 0, so its first click always runs.
 */
package util

/**
 * 防重复点击：距上次生效的点击不足 intervalMillis 的点击被忽略
 */
fun guardedClick(intervalMillis: Long = 500L, onClick: () -> Unit): () -> Unit {
    var last = 0L
    return {
        val now = System.currentTimeMillis()
        if (now - last >= intervalMillis) {
            last = now
            onClick()
        }
    }
}
