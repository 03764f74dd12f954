/*
 * Manages the whitelist of apps that stay usable during focus, stored through appDb.whiteListDao.
 * Each entry's icon is a PNG path under the app's external Pictures folder, built from the app
 * name. Inserts are refused with a toast once the table is over WhiteListActivity.count rows.
 */
package com.telnerix.call.db

import android.os.Environment
import com.blankj.utilcode.util.ToastUtils
import com.telnerix.call.APP
import com.telnerix.call.db.entity.WhiteList
import com.telnerix.call.model.APPBean
import com.telnerix.call.module.focus.WhiteListActivity
import java.io.File

object WhiteListHelper {

    private var whiteListDao = ""

    var addString = "添加"

    private var externalStorageDirectory: File?

    init {
        // Resolved once, when the object is first touched; every later icon path reuses it.
        externalStorageDirectory =
            APP.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    }

    private fun addDefaultIcon() {
        val whiteList = WhiteList().apply {
            packageName = "add"
            // A placeholder row whose icon field holds a resource name as text, not a file path.
            appName = addString
            icon = "R.drawable.ic_plus_vector"
        }
        appDb.whiteListDao.insert(whiteList)
    }

    var whiteAppPackName = StringBuffer()

    fun insert(app: APPBean) {
        // Only builds the path; no file is written here.
        val icon = getIcon(app.appName)
        val whiteList = WhiteList().apply {
            appName = app.appName
            packageName = app.packageName
            this.icon = icon
        }
        val size = loadAll().size
        // With count = N, an insert goes through at N rows, making N + 1, and is refused at N + 1.
        // This matches the toast's maximum of N + 1.
        if (size > (WhiteListActivity.count)) {
            ToastUtils.showShort("最多添加${WhiteListActivity.count + 1}个白名单应用")
            return
        }
        appDb.whiteListDao.insert(whiteList)
    }

    fun getIcon(appName: String) = "$externalStorageDirectory/${appName}.png"


    fun loadByPackName(packName: String): WhiteList? = appDb.whiteListDao.queryByPackageName(packName)

    fun isWhiteApp(packName: String) = loadByPackName(packName) != null

    fun loadAll() = appDb.whiteListDao.getAll()

    fun delete(whiteList: WhiteList) = appDb.whiteListDao.delete(whiteList)

    /**
     * Calling this only forces the object to initialize, which runs the init block above.
     */
    fun init() {
    }

}
