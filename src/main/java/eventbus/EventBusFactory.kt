/*
 * Exposes EventBus.getDefault(), the process-wide default bus, so every caller shares one
 * instance.
 */
package eventbus

import org.greenrobot.eventbus.EventBus

/** 旧版本页面之间传消息用的 EventBus */
object EventBusFactory {
    val eventBus: EventBus get() = EventBus.getDefault()
}
