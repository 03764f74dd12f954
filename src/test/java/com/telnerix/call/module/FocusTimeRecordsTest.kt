package com.telnerix.call.module

import com.telnerix.call.APP
import com.telnerix.call.db.FocusTimeHelper
import com.telnerix.call.db.appDb
import com.telnerix.call.db.entity.FocusTimeBean
import com.telnerix.call.utils.DateUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Focus records in the old database, the daily exit allowance and the upload marks. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class FocusTimeRecordsTest {

    @Test
    fun recordsCountTowardsExitsAndUploadMarksStick() {
        APP.defaultApp = RuntimeEnvironment.getApplication()
        repeat(3) {
            FocusTimeHelper.insert(FocusTimeBean().apply { date = DateUtils.today(); limitTimeMinute = 25 })
        }
        assertFalse(FocusTimeHelper.isCanUnLockTarget())
        assertEquals(0, FocusTimeHelper.unLockCount())

        val unsent = appDb.focusTimeDao.queryByIsUpload()
        assertEquals(3, unsent.size)
        unsent.first().isUpload = true
        assertEquals(1, appDb.focusTimeDao.updateIsUploadById(unsent.first()))
        assertEquals(2, appDb.focusTimeDao.queryByIsUpload().size)
        assertTrue(appDb.focusTimeDao.getAll().all { it.limitTimeMinute == 25 })
    }
}
