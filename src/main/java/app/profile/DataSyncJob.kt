package app.profile

import app.db.DatabaseHolder

import com.telnerix.call.data.SyncStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import com.drake.net.request.BodyRequest

object DataSyncJob {
    /**
     * Delegates to refreshUser, so a failure in the profile request is rethrown to the caller.
     */
    suspend fun run(scope: CoroutineScope){
        refreshUser(scope)
    }

    // Uploads the NEW or UPDATED rows in one batch per table, then marks them SYNCED (update: the
    // record and task insertAll ignore rows that exist)
    suspend fun upload(scope: CoroutineScope){
        val db = DatabaseHolder.getDatabase()
        // Rows with any other status, such as SYNCED, are left out of every batch below.
        val pending = listOf(SyncStatus.NEW, SyncStatus.UPDATED)
        val records = db.focusRecordDao().getSyncStatusFocusRecord(pending).first()
        // The isNotEmpty check comes first, so an empty table sends no request. When the post
        // returns false, the rows keep NEW or UPDATED and the next upload picks them up again.
        if(records.isNotEmpty() && scope.UrlPostRequest("https://api.service.example/apiv2/app/timetodo/focus/records/batch", SyncUploader(records, 0) as BodyRequest.() -> Unit)){
            records.forEach { db.focusRecordDao().update(it.copy(syncStatus = SyncStatus.SYNCED)) }
        }
        val categories = db.focusCategoryDao().getSyncStatusCategories(pending).first()
        if(categories.isNotEmpty() && scope.FocusCategoriesBatchPost(SyncUploader(categories, 1) as BodyRequest.() -> Unit)){
            db.focusCategoryDao().insertAll(categories.map { it.copy(syncStatus = SyncStatus.SYNCED) })
        }
        // Collections and tasks are filtered in memory after loading, while the record and
        // category queries take the status list themselves. Only tasks returned by
        // getAllActiveTasks are considered.
        val collections = db.todoCollectionDao().getAllCollections().first().filter { it.syncStatus in pending }
        if(collections.isNotEmpty() && scope.UrlPostRequest("https://api.service.example/apiv2/app/timetodo/todo/collections/batch", SyncUploader(collections, 2) as BodyRequest.() -> Unit)){
            db.todoCollectionDao().insertAll(collections.map { it.copy(syncStatus = SyncStatus.SYNCED) })
        }
        val tasks = db.todoTaskDao().getAllActiveTasks().first().filter { it.syncStatus in pending }
        if(tasks.isNotEmpty() && scope.UrlPostRequest("https://api.service.example/apiv2/app/timetodo/todo/tasks/batch", SyncUploader(tasks, 3) as BodyRequest.() -> Unit)){
            tasks.forEach { db.todoTaskDao().updateTask(it.copy(syncStatus = SyncStatus.SYNCED)) }
        }
    }

    // Downloads the remote data and stores it locally marked as synced
    suspend fun sync(scope: CoroutineScope){
        // The fresh SupervisorJob becomes the parent of this async, so it is not a child of
        // scope's job. Because each fetch is awaited at once, the four fetches run one after
        // another, not concurrently.
        val d1=scope.async(Dispatchers.IO+ SupervisorJob()){
            val EndpointsUrlUrls=FetchFocusRecords(this)
            EndpointsUrlUrls.run()
        }
        var focusRecords= d1.await()
        // An empty result writes nothing, so sync only adds or changes local rows and never
        // removes them.
        if(focusRecords.isNotEmpty()){
            focusRecords=focusRecords.map{
                it.copy(syncStatus= SyncStatus.SYNCED)
            }
            DatabaseHolder.getDatabase().focusRecordDao().insertAll(focusRecords)
            // update follows insertAll so that rows insertAll leaves in place, as noted above
            // upload, still get the downloaded fields. Tasks do the same, while categories and
            // collections rely on insertAll alone.
            focusRecords.forEach { DatabaseHolder.getDatabase().focusRecordDao().update(it) }
        }

        val d2=scope.async(Dispatchers.IO+ SupervisorJob()){
            val endpoints=FetchFocusCategories()
            endpoints.fetch(this)
        }
        var focusCategory= d2.await()
        if(focusCategory.isNotEmpty()){
            focusCategory=focusCategory.map{
                it.copy(
                    syncStatus= SyncStatus.SYNCED
                )
            }
            DatabaseHolder.getDatabase().focusCategoryDao().insertAll(focusCategory)
        }

        val d3=scope.async(Dispatchers.IO+ SupervisorJob()){
            val todoTasksUrl=FetchTodoTasks("https://api.service.example/apiv2/app/timetodo/todo/tasks")
            todoTasksUrl.fetch(this)
        }
        var todoTasks= d3.await()
        if(todoTasks.isNotEmpty()){
            todoTasks=todoTasks.map{
                it.copy(
                    syncStatus= SyncStatus.SYNCED
                )
            }
            DatabaseHolder.getDatabase().todoTaskDao().insertAll(todoTasks)
            todoTasks.forEach { DatabaseHolder.getDatabase().todoTaskDao().updateTask(it) }
        }

        val d4=scope.async(Dispatchers.IO+ SupervisorJob()){
            TodoCollectionsFetch()
        }
        var todoCollections= d4.await()
        if(todoCollections.isNotEmpty()){
            todoCollections=todoCollections.map {
                it.copy(syncStatus=SyncStatus.SYNCED)
            }
            DatabaseHolder.getDatabase().todoCollectionDao().insertAll(todoCollections)
        }
    }
}
