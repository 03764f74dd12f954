/*
 * Applies the same free allowance of two per day as FocusTimeHelper, counted on the Targets table.
 * Inserts and full reads go straight to targetModelDao.
 */
package com.telnerix.call.db

import com.telnerix.call.db.entity.TargetModel
import com.telnerix.call.utils.DateUtils

object TargetHelper {

    const val freeUnLockCount = 2


    fun insert(t: TargetModel) = appDb.targetModelDao.insert(t)

    fun isCanUnLockTarget(): Boolean {
        return appDb.targetModelDao.query(DateUtils.today()).size <= freeUnLockCount
    }

    fun unLockCount(): Int {
        val currenr = freeUnLockCount - appDb.targetModelDao.query(DateUtils.today()).size
        return if (currenr < 0) 0 else currenr
    }

    fun getCountDownTarget() = appDb.targetModelDao.getAll()
}
