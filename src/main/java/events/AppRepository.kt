/*
 * Hands out the shared default EventBus, and names its Subscribe annotation EventSubscriber so
 * receiving methods can be annotated with it.
 */
package events

import eventbus.EventBusFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/** 旧版本页面之间传对象：getInstance() 就是 EventBusFactory 的 EventBus（register/post/unregister） */
object AppRepository {
    fun getInstance(): EventBus = EventBusFactory.eventBus
}

/** EventBus 的接收方法注解 */
typealias EventSubscriber = Subscribe
