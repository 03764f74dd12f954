package events

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CopyOnWriteArrayList

/** 旧版本页面间的事件：按名字取通道，post 的值在主线程交给正在观察的页面。 */
object EventChannels {
    private val channels = HashMap<String, EventChannel>()

    fun get(key: String): EventChannel = synchronized(channels) { channels.getOrPut(key) { EventChannel() } }
}

class EventChannel {
    private val observers = CopyOnWriteArrayList<(Any?) -> Unit>()

    fun post(value: Any?) {
        Handler(Looper.getMainLooper()).post { observers.forEach { it(value) } }
    }

    /** 观察到 owner 销毁为止。 */
    fun observe(owner: LifecycleOwner, observer: (Any?) -> Unit) {
        observers.add(observer)
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                observers.remove(observer)
            }
        })
    }
}
