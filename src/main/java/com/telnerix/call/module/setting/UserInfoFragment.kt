/*
 * Shows the signed-in user's profile: nickname, account, sign-up date, membership status and
 * avatar. viewCreated sets up the toolbar and then calls setUserInfo. setUserInfo reads the user
 * from UserInfo each time it needs a field and writes into the views only while the binding is
 * present.
 */
package com.telnerix.call.module.setting

import android.annotation.SuppressLint

import com.bumptech.glide.Glide
import com.telnerix.call.databinding.FragmentUserInfoBinding
import com.telnerix.call.model.UserInfo
import com.telnerix.common.base.fragment.BaseBindingFragment

import java.text.SimpleDateFormat
import java.util.Date

/**
 * 文件描述:个人信息
 */
class UserInfoFragment : BaseBindingFragment<FragmentUserInfoBinding>() {

    private fun setUserInfo() {
        binding?.run {
            nicknameText.text = "昵称:${UserInfo.getUser()?.nickname}"
            accountText.text = "账号:${UserInfo.getUser()?.account}"
            // createdTime is taken as epoch milliseconds and shown as year-month-day.
            createAtText.text = "注册时间:${
                UserInfo.getUser()?.let {
                    SimpleDateFormat("yyyy-MM-dd").format(Date(it.createdTime))
                }
            }"
            val user = UserInfo.getUser()
            if (user != null) {
                val vipEndTime = user.vipEndTime
                // An end time past the current time plus this fixed offset is shown as a permanent
                // membership; any earlier end time is shown as an expiry date.
                val maxVipEndTime = System.currentTimeMillis() + 615360000000L
                if (vipEndTime > maxVipEndTime) {
                    vipEndTimeText.text = "永久会员"
                } else {
                    vipEndTimeText.text =
                        "会员到期:${SimpleDateFormat("yyyy-MM-dd").format(Date(vipEndTime))}"
                }
            }
            val requireActivity = requireActivity()
            // Glide is bound to the host activity, so the image load follows that activity's
            // lifecycle.
            Glide.with(requireActivity).load(UserInfo.getUser()?.headImgurl)
                .into(avatarImage)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun viewCreated(binding: FragmentUserInfoBinding) {
        val toolbar = binding.layoutTitle.toolbar
        initToolbarNav(toolbar)
        setUserInfo()

    }


}
