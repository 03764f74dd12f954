/*
 * Sends the focus-time records returned by queryByIsUpload to the server as one JSON POST, then
 * marks each one uploaded in the local database. The list is read on the IO dispatcher and the
 * worker waits for the server's reply. A thrown error or a reply code other than 200 leaves the
 * records unchanged and makes the worker report failure.
 */
package com.telnerix.call.workmanager

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import api.Api
import com.blankj.utilcode.util.GsonUtils
import com.drake.net.Post
import com.drake.net.request.MediaConst
import com.drake.net.utils.scopeNet
import com.telnerix.call.db.appDb
import com.telnerix.call.model.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class UploadWorker(appContext: Context, workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {
    val tag: String = "UploadWorker"

    override suspend fun doWork(): Result {
        // With no signed-in user, the worker reports success, so WorkManager does not retry it.
        if (UserInfo.getUser()==null){
            return Result.success()
        }
        val focusTimeList = withContext(Dispatchers.IO) {
            appDb.focusTimeDao.queryByIsUpload()
        }
        Log.i(tag, "doWork: focusTimeList.size:${focusTimeList.size}")
        if (focusTimeList.isNotEmpty()) {
            Log.i(tag, "doWork: focusTimeList.size:${focusTimeList.size}")
            // Upload runs in its own scope; records are marked as uploaded once the server answers code 200
            val uploaded = runCatching { coroutineScope {
                // The request runs inside this scope, so doWork waits for the server's answer
                // before reporting a result.
                val response = Post<String>(Api.UPLOAD_FOCUS_TIME) {
                    val timeString = GsonUtils.toJson(focusTimeList)
                    val requestBody = timeString?.toRequestBody(MediaConst.JSON)
                    body = requestBody
                }.await()
                // A reply that is not JSON makes this throw, and runCatching turns that into
                // false; optInt gives 0 when "code" is absent, so that also counts as a rejected
                // upload.
                val responseObject = JSONObject(response)
                if (responseObject.optInt("code") == 200) {
                    withContext(Dispatchers.IO) {
                        focusTimeList.forEach {
                            // The flag is set on the in-memory record first, so the update writes
                            // the record with isUpload true.
                            it.isUpload = true
                            appDb.focusTimeDao.updateIsUploadById(it)
                        }
                    }
                    true
                } else {
                    false
                }
            } }.getOrDefault(false)
            if (!uploaded) {
                // Failure rather than retry means WorkManager will not rerun this request, and the
                // records stay unflagged until the work is enqueued again.
                return Result.failure()
            }
        }
        return Result.success()
    }
}
