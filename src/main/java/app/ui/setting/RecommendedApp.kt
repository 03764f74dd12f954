package app.ui.setting

import com.telnerix.call.R

/**
 * 推荐应用数据类
 * @property name: 应用名称
 * @property description: 应用描述
 * @property features: 应用特点列表
 * @property downloadUrl: 应用下载链接
 * @property iconRes: 应用图标资源ID
 */
data class RecommendedApp(
    val name: String = "老年桌面",
    val description: String = "专为老年人和视弱人群设计的大字桌面应用，简洁易用",
    val features: List<String>,
    val downloadUrl: String = "com.example.launcher",
    val iconRes: Int = R.drawable.wdp_launcher_logo
)
