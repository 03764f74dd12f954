package com.telnerix.call.utils.update

/** State of the self-update check, held by MainViewModel; the upgrade dialog that read it is not in the tree. */
class UpdateStatus
