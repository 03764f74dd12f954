/*
 * Shows the user's app groups, loaded by AppGroupLoader, in a RecyclerView and saves the whole
 * list as JSON under the "limit_app_list_V2" key in SpHelper after each edit. Groups sent through
 * EventBus reach changeSelect, are merged by modeID in changeLimitInfo, and then the adapter is
 * refreshed. Tapping a row opens SetTimeActivity with that group, the row switch toggles isSelect,
 * and a long press removes the group once the user confirms. EventBus registration is made in
 * viewCreated and dropped in onDestroyView, so events arrive only while the view exists.
 */
package com.telnerix.call.module.app

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.drake.net.Post
import com.drake.net.request.MediaConst
import com.telnerix.call.databinding.FragmentAppBinding
import com.telnerix.call.db.getAppDb
import com.telnerix.call.ext.showConfirmDialog
import com.telnerix.call.ext.showMyDialog
import com.telnerix.call.model.AppGroup
import com.telnerix.call.module.app.adapter.LimitAppAdapter
import com.telnerix.call.module.setting.PermissionActivity
import com.telnerix.call.utils.AppGroupLoader
import com.telnerix.call.utils.OverlayPermissionUtils
import com.telnerix.common.base.fragment.BaseBindingFragment
import com.telnerix.common.ext.setVisible
import com.telnerix.common.utils.SpHelper
import com.zongjie.time.R
import events.EventChannels
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.launchNet
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import shared.startActivity
import shared.uploadPath

class AppFragment : BaseBindingFragment<FragmentAppBinding>() {

    /**
     * The adapter is built over this same list instance, so in-place edits followed by
     * notifyDataSetChanged show on screen; initRV replaces the list and builds a new adapter over
     * it.
     */
    var list: MutableList<AppGroup> = mutableListOf()
    lateinit var adapter: LimitAppAdapter

    /**
     * 更新组信息
     */
    private fun changeLimitInfo(group: AppGroup) {
        // After the loop, tag holds the index of the last element with the same modeID, or -1 if
        // there is none. Example: modeIDs [1, 2, 2] with an incoming modeID of 2 gives tag = 2.
        var tag = -1
        for ((index, item) in list.withIndex()) {
            if (group.modeID == item.modeID) {
                tag = index
            }
        }
        when {
            // An empty list and a missing modeID both append the group marked as selected; a match
            // replaces the old entry whole, keeping the incoming isSelect.
            list.isEmpty() -> {
                group.isSelect = true
                list.add(group)
            }
            tag == -1 -> {
                group.isSelect = true
                list.add(group)
            }
            else -> {
                list[tag] = group
            }
        }
        adapter.notifyDataSetChanged()
    }

    private fun initRV() {
        // This runs again on every onResume, so changes saved elsewhere appear on return; a new
        // adapter is created each time and all listeners are attached again.
        list = AppGroupLoader.loadAll()
        adapter = LimitAppAdapter(list)
        binding?.rv?.layoutManager = LinearLayoutManager(activity)
        binding?.rv?.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            requireActivity().startActivity(SetTimeActivity::class, bundleOf("app" to list[position]))
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.sw -> {
                    list[position].isSelect = !list[position].isSelect
                    // The whole list is saved at once, so the toggle survives the reload in the
                    // next onResume.
                    SpHelper.putString("limit_app_list_V2", GsonUtils.toJson(list))
                }
            }
        }
        adapter.setOnItemLongClickListener { adapter, _, position ->
            requireActivity().showMyDialog("该应用将会从列表中移除", "移除", "移除", {
                updateAllAppInfo(position)
                // This removes the first element equal to the one at position, not necessarily
                // that index.
                list.remove(list[position])
                adapter.notifyDataSetChanged()
                // The list is saved after the removal, so the next load does not bring the group
                // back.
                SpHelper.putString("limit_app_list_V2", GsonUtils.toJson(list))
            }, "取消", {}, false)
            // Returning true consumes the long press.
            true
        }
        val emptyView = layoutInflater.inflate(R.layout.layout_empty, null)
        adapter.setEmptyView(emptyView)

    }

    /**
     * This runs on the main thread because it changes list and redraws the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeSelect(app: AppGroup) {
        app.packageNames.toString()
        GsonUtils.toJson(app)
        // A group with no package names is ignored, so nothing is merged or saved.
        if (app.packageNames.isNotEmpty()) {
            changeLimitInfo(app)
            SpHelper.putString("limit_app_list_V2", GsonUtils.toJson(list))
        }
    }

    private fun test() {
        // The rows are read on the calling thread, and each one is marked uploaded only when the
        // JSON reply has code 200; any other reply leaves them unchanged.
        val focusTimeList = getAppDb().focusTimeDao.getAll()
        if (focusTimeList.isNotEmpty()) {
            launchNet {
                val url = uploadPath// 上传地址
                val result = Post<String>(url) { // 上传json
                    body = GsonUtils.toJson(focusTimeList)?.toRequestBody(MediaConst.JSON)
                }.await()
                val jsonObject = JSONObject(result)
                if (jsonObject.optInt("code") == 200) {
                    withContext(Dispatchers.IO) {
                        for (focusTime in focusTimeList) {
                            focusTime.isUpload = true
                            getAppDb().focusTimeDao.updateIsUploadById(focusTime)
                        }
                    }
                }
            }
        }
    }

    /**
     * 更新所有应该的包信息的是否打开限制
     */
    private fun updateAllAppInfo(position: Int) {
        list[position].isSelect = list[position].isSelect
        SpHelper.putString("limit_app_list_V2", GsonUtils.toJson(list))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Instead of using resultCode, this re-reads the usage-stats app op to learn whether
        // access was granted.
        if (requestCode == 965) {
            val context: Context = requireActivity()
            // usage stats access granted
            var granted = false
            try {
                val packageManager = context.packageManager
                val applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
                val appOpsManager = context.getSystemService("appops") as AppOpsManager
                // Any mode other than MODE_ALLOWED counts as not granted.
                if (appOpsManager.checkOpNoThrow(
                        "android:get_usage_stats",
                        applicationInfo.uid,
                        applicationInfo.packageName
                    ) == AppOpsManager.MODE_ALLOWED
                ) {
                    granted = true
                }
            } catch (e: Exception) {
                // Any failure leaves granted false, so no event is posted.
                e.printStackTrace()
            }
            if (granted) {
                EventChannels.get<Boolean>("ACTION_USAGE_ACCESS_SETTINGS").post(true)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        initRV()
        // The overlay-permission view is shown or hidden again on each resume according to
        // hasOverlayPermission.
        binding?.tvFloatPermission?.setVisible(OverlayPermissionUtils.hasOverlayPermission(activity))
    }

    override fun viewCreated(binding: FragmentAppBinding) {
        EventBus.getDefault().register(this)
        binding.tvFloatPermission.setOnClickListener {
            OverlayPermissionUtils.requestPermissions(requireActivity())
        }
        binding.floating.setClick {
            // Without overlay permission the user is asked to grant it first; otherwise
            // SetTimeActivity opens without the "app" extra that row taps pass.
            if (!OverlayPermissionUtils.hasOverlayPermission(activity)) {
                requireActivity().showConfirmDialog(
                    "防沉迷需要悬浮窗权限-->${getString(com.umeng.umzid.R.string.app_name)}",
                    "悬浮窗授权【必需】",
                    { OverlayPermissionUtils.requestPermissions(requireActivity()) },
                    {})
            } else {
                startActivity(Intent(activity, SetTimeActivity::class.java))
            }
        }
        val toolbar = binding.layout.toolbar
        toolbar.inflateMenu(R.menu.fragment_app_menu)
        toolbar.setOnMenuItemClickListener { menuItem -> // Handle menu item selected
            when (menuItem.itemId) {
                R.id.item_permission -> {
                    requireActivity().startActivity(PermissionActivity::class)
                }
            }
            // Every menu item is reported as handled, including ones not matched above.
            true
        }
        // 初始化提示框
        binding.ivCloseTips.setOnClickListener {
            // The flag is stored before the tips view is updated from SpHelper, so the state is
            // kept across restarts.
            SpHelper.putBoolean("ivCloseTips", true)
            binding.tvTips.setVisible(SpHelper.getBoolean("ivCloseTips"))
        }
        binding.tvTips.setVisible(SpHelper.getBoolean("ivCloseTips"))
        // 初始化列表
        initRV()
    }

}
