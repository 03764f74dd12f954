/*
 * Keeps at most one limit overlay recorded as showing and spaces successful shows at least two
 * seconds apart. tryShowOverlay runs the caller's show function under one mutex and records its
 * type only if it returns normally. The same type must later be passed to removeOverlay to free
 * the slot, while reset clears both the type and the cooldown.
 */
package com.telnerix.call.service.limit

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.limit.ui2.AppLogger

/**
 * 全局悬浮窗管理器 - 确保同一时间只有一个悬浮窗显示
 */
object OverlayManager {
    
    private val TAG = "OverlayManager"
    
    // 悬浮窗类型
    enum class OverlayType {
        DAILY_LIMIT,
        CONTINUOUS_LIMIT
    }
    
    // 当前显示的悬浮窗类型
    var currentOverlayType: OverlayType? = null
        /**
         * Only this object can change it, so the slot is freed only through removeOverlay or
         * reset.
         */
        private set
    
    // 悬浮窗互斥锁
    private val overlayMutex = Mutex()
    
    // 上次显示时间
    private var lastShowTime = 0L

    // 防止频繁显示的冷却时间
    private const val COOLDOWN_DURATION = 2000L
    
    /**
     * 检查是否有悬浮窗正在显示
     */
     val isOverlayShowing: Boolean
        get() = currentOverlayType != null
    
    
    /**
     * 移除悬浮窗
     */
     suspend fun removeOverlay(overlayType: OverlayType) {
        overlayMutex.withLock {
            val current = currentOverlayType
            // A mismatched type leaves the slot untouched, so one overlay kind cannot clear the
            // other's record.
            if (current == overlayType) {
                AppLogger.t("移除悬浮窗: ${overlayType.name}",TAG)
                currentOverlayType = null
            } else {
                AppLogger.t("尝试移除的悬浮窗类型不匹配: 当前=${current?.name}, 请求=${overlayType.name}",TAG)
            }
        }
    }
    
    /**
     * 强制重置状态
     */
     suspend fun reset() {
        overlayMutex.withLock {
            AppLogger.t("强制重置悬浮窗管理器状态",TAG)
            currentOverlayType = null
            // Zeroing lastShowTime lets the next tryShowOverlay pass the cooldown check at once.
            lastShowTime = 0L
        }
    }
    
    /**
     * 尝试显示悬浮窗
     * @param overlayType 悬浮窗类型
     * @param showFunction 显示悬浮窗的函数
     * @return 是否成功显示
     */
     suspend fun tryShowOverlay(overlayType: OverlayType, showFunction: suspend () -> Unit): Boolean {
        return overlayMutex.withLock {
            val currentTime = System.currentTimeMillis()
            
            AppLogger.t("尝试显示悬浮窗: ${overlayType.name}, 当前时间: $currentTime, 上次显示时间: $lastShowTime, 当前类型: ${currentOverlayType?.name}",TAG)
            
            // 检查冷却时间
            if (currentTime - lastShowTime < COOLDOWN_DURATION) {
                AppLogger.t("悬浮窗冷却中，剩余${COOLDOWN_DURATION - (currentTime - lastShowTime)}ms，跳过显示 ${overlayType.name}",TAG)
                return@withLock false
            }
            
            // 检查是否已有悬浮窗在显示
            if (currentOverlayType != null) {
                AppLogger.t("已有悬浮窗在显示 (${currentOverlayType?.name})，跳过显示 ${overlayType.name}",TAG)
                return@withLock false
            }
            
            // 显示并更新状态
            try {
                AppLogger.t("开始显示悬浮窗: ${overlayType.name}",TAG)
                // This runs while the mutex is held, so removeOverlay, reset and other shows wait
                // until it finishes.
                showFunction()

                // State changes only after showFunction returns; if it throws, the catch returns
                // false and leaves both the cooldown and the type unchanged.
                lastShowTime = currentTime
                currentOverlayType = overlayType

                AppLogger.t("成功显示悬浮窗: ${overlayType.name}",TAG)
                true
            } catch (e: Exception) {
                AppLogger.t("显示悬浮窗失败: ${overlayType.name}, 错误: ${e.message}",TAG)
                e.printStackTrace()
                false
            }
        }
    }
}
