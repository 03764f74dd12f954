/*
 * Lists launchable apps for the user to pick, either to add to the white list or to report the
 * chosen packages to other screens. initIntent reads the mode and builds the list. A background
 * task scans launcher activities and builds one APPBean per app, with a pinyin index letter and a
 * cached icon file. It then filters and sorts the beans, marks those already limited or
 * white-listed, and refreshes the adapter on the UI thread. The side bar scrolls to a letter, the
 * switches toggle selection, and confirm acts on every selected item and then closes the screen.
 */
package com.telnerix.call.module.app

import android.content.Intent
import android.content.pm.PackageItemInfo
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.AppUtils
import com.telnerix.call.adapter.AllAppAdapter
import com.telnerix.call.databinding.ActivityAppListBinding
import com.telnerix.call.db.WhiteListHelper
import com.telnerix.call.model.APPBean
import com.telnerix.call.model.AppGroup
import com.telnerix.call.model.PackagesNameEvent
import com.telnerix.call.utils.AppBeanComparator
import com.telnerix.call.utils.AppIconSaver
import com.telnerix.call.utils.ToPinYin
import com.telnerix.common.base.activity.BaseActivity
import com.telnerix.common.ext.runInBackground
import com.telnerix.common.utils.SpHelper
import com.zongjie.time.R
import eventbus.EventBusFactory
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination
import java.io.File
import java.util.Locale

class AppListActivity : BaseActivity<ActivityAppListBinding>() {
    /**
     * The adapter and the background loader share this one list instance, so items appear by being
     * appended here and then notifying the adapter.
     */
    lateinit var list: MutableList<APPBean>
    lateinit var adapter: AllAppAdapter

    /**
     * Comes from the "isAddWhiteList" extra: true makes confirm write the selected apps to
     * WhiteListHelper, false makes it post a PackagesNameEvent for each one.
     */
    private var isAddWhiteList:Boolean = false

    private fun initRv() {
        initToolbar(binding.layoutTitle.toolbar,"选择应用")
        list = mutableListOf()
        adapter = AllAppAdapter(list)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.sw) {
                list[position].isSelect = !list[position].isSelect
                adapter.notifyItemChanged(position)
            }
        }
        //实现 ViewBinding 侧边快速查询栏滑动住 RecyclerView 快速定位到指定位置
        binding.sideBar.setOnSelectIndexItemListener {
            // Scans linearly for the first item whose index equals the tapped letter and puts it
            // at the top with offset 0. If no item has that letter, the scroll position is left
            // unchanged.
            for( i in 0 until list.size){
                if (list[i].index == it){
                    (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(i,0)
                    break
                }
            }
        }
        runInBackground(this){
            val activity = this@AppListActivity
            val applicationContext = activity.applicationContext

            val newlist = mutableListOf<APPBean>()

            val imgPath = applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            try {
                val packageManager = applicationContext.packageManager

                val intent = Intent(Intent.ACTION_MAIN, null)
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                // The loop runs over launcher activities rather than packages, so an app with
                // several launcher entries yields one bean per entry.
                val mApps = packageManager.queryIntentActivities(intent, 0)
                for (ri in mApps) {
                    val i = packageManager.getPackageInfo(ri.activityInfo.packageName, 0)
                    val tem = AppUtils.getAppName(i.packageName)
                    // An app whose name comes back empty is skipped entirely.
                    if (tem.isNotEmpty()) {
                        val appName = AppUtils.getAppName(i.packageName)
                        val item = APPBean().apply {
                            packageName = i.packageName

                            this.appName = appName
                            isSelect = false
                            // Selection is pre-filled from AppGroup.map only when the map has
                            // entries; packages missing from it stay unselected.
                            if (!AppGroup.map.isEmpty()) {
                                isSelect = AppGroup.map[i.packageName]?.isSelect == true
                            }
                            //首字母
                            val pinYin = StringBuffer()
                            // Runs the name's first character through ToPinYin, keeps the first
                            // letter of the lowercased result and uppercases it below; for
                            // example, a result of "wei" gives index "W". If the conversion
                            // throws, index becomes the empty string.
                            try {
                                pinYin.append(
                                    ToPinYin.toPinYin(
                                        ToPinYin.firstChar(appName.toCharArray()[0].toString())
                                    ).lowercase(Locale.getDefault())[0]
                                )
                            } catch (badHanyuPinyinOutputFormatCombination: BadHanyuPinyinOutputFormatCombination) {
                                badHanyuPinyinOutputFormatCombination.printStackTrace()
                            }
                            index = pinYin.toString().uppercase(Locale.getDefault())
                            //保存app图标
                            val packageItemInfo: PackageItemInfo = i.applicationInfo!!
                            // Each icon is cached as appName.png in the external pictures
                            // directory and written only when that file is missing, so later loads
                            // reuse it.
                            icon = "${imgPath}/$appName.png"
                            val file = File(icon)
                            if (!file.exists()) {
                                AppIconSaver.save(
                                    packageItemInfo.loadIcon(packageManager),
                                    imgPath.toString(),
                                    filename = appName
                                )
                            }



                        }
                        //按包名过滤部分应用
                        if (AppUtils.isAppSystem(i.packageName) && i.packageName.contains("launch")) continue
                        // Besides system launcher packages, system packages containing
                        // "com.android" are dropped, and one fixed package name is never listed.
                        // These checks run after the bean and its icon already exist.
                        if (AppUtils.isAppSystem(i.packageName) && i.packageName.contains("com.android")) continue
                         if (i.packageName != "com.example.time")
                             newlist.add(item)
                    }
                }
                // Sorting is skipped for zero or one item, since the order cannot change.
                if (newlist.size > 1) {
                    newlist.sortWith(AppBeanComparator())
                }

            } catch (t: Throwable) {
                // Any failure ends the scan, but the apps gathered before it are still shown,
                // possibly unsorted.
                t.printStackTrace()
            }

            //已在限制列表或白名单中的应用标记状态为 1
            for (item in newlist) {
                // The stored limit string and the white list's text form are both re-read for
                // every item and matched by substring. Any hit marks the item with states 1.
                val limitList = SpHelper.getString("limit_app_list_V2")
                if (!limitList.contains(item.packageName) &&
                    !WhiteListHelper.loadAll().toString().contains(item.packageName)
                ) {
                    activity.list.add(item)
                    continue
                }
                item.states = 1
                activity.list.add(item)
            }

            // Items were appended off the UI thread, so the adapter is refreshed once here, on the
            // UI thread.
            runOnUiThread {
                adapter.notifyDataSetChanged()
            }
        }

        // The loading layout serves as the empty view until items arrive.
        val emptyView = layoutInflater.inflate(R.layout.empty_loading, null)
        adapter.setEmptyView(emptyView)
    }

    private fun onConfirmClick(it: View) {
        if (isAddWhiteList){ //如果是白名单添加列表
            // In both modes every item's selection flag is cleared on the way out, not only those
            // of the selected items.
            list.forEach {
                if (it.isSelect){ //如果该App被选中
                    //便写进数据库
                    WhiteListHelper.insert(it)
                }
                it.isSelect = false //清空App的选中标记
            }
        }else{
            list.forEach {
                if (it.isSelect) { //对于每一个被选中的App
                    EventBusFactory.eventBus.post(PackagesNameEvent(it.packageName))
                }
                it.isSelect = false
            }
        }

        finish()
    }

    override fun initIntent(intent: Intent) {
        isAddWhiteList = intent.getBooleanExtra("isAddWhiteList",false)
        // initRv runs only after the mode is read, and it creates the list and adapter that
        // confirm and onDestroy later use.
        initRv()
    }

    override fun initUi() {
        binding.okButton.setOnClickListener { onConfirmClick(it) }
    }
    override fun uiInteraction() {}


    override fun observerOnUi() {}

    override fun onDestroy() {
        super.onDestroy()
        list.clear()
    }
   }
