package com.telnerix.call.utils.update

/** State of the self-update check, held by MainViewModel; the upgrade dialog that read it is not in the tree. */
class UpdateStatus

/** The tree names no release source for the self-update check, so nothing is fetched and [status] stays as it is. */
suspend fun checkUpdate(status: UpdateStatus) {}

/** Marks the update notes read; with no release source there are none to mark. */
suspend fun updateReadStatus() {}
