/*
 * Keeps one LiveData channel per key, created on the first get. Lookup locks the map, and post
 * uses postValue, so any thread may send.
 */
package events

import androidx.lifecycle.MutableLiveData

/** 旧版本页面之间按名字传递的事件：post 发出，observe 接收最新的一个 */
object EventChannels {
    private val channels = HashMap<String, EventChannel<Any?>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String): EventChannel<T> =
        synchronized(channels) { channels.getOrPut(key) { EventChannel() } } as EventChannel<T>
}

class EventChannel<T> : MutableLiveData<T>() {
    fun post(value: T) = postValue(value)
}
