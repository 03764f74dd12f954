/*
 * Posts the chosen AllowTimePeriod on the shared default EventBus; getInstance returns the object
 * itself.
 */
package repository

import com.telnerix.call.model.AllowTimePeriod
import eventbus.EventBusFactory

/** 选好的时段交给打开选择页的页面（SetTimeActivity.changePeriod 接收） */
object AppRepository {
    fun getInstance() = this

    fun saveAllowTimePeriods(allowTimePeriods: AllowTimePeriod) = EventBusFactory.eventBus.post(allowTimePeriods)
}
