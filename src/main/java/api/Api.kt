package api

/** 旧版本的服务器接口地址 */
object Api {
    /** 上传未上传的专注记录（focus_time 表），回包 code == 200 时标记已上传 */
    const val UPLOAD_FOCUS_TIME = "https://api.service.example/apiv2/app/focus_time/upload"
}
