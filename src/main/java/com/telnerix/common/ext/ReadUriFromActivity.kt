/*
 * Resolves a Uri to a file path through UriUtils, describes that file in a FileInfo and passes it
 * with an open input stream to the success callback. Each invoke reads the file afresh.
 */
package com.telnerix.common.ext

import android.net.Uri

import androidx.appcompat.app.AppCompatActivity

import java.io.File
import java.io.FileInputStream
import java.io.InputStream

import com.telnerix.common.utils.FileInfo
import com.telnerix.common.utils.UriUtils

class ReadUriFromActivity(
    private val activity: AppCompatActivity,
    private val uri: Uri,
    private val success: (FileInfo, InputStream) -> Unit,
) {

    operator fun invoke() {
        // When getPath returns null nothing else runs, so success is never called and no error is
        // raised.
        UriUtils.getPath(activity, uri)?.let {
            val file = File(it)
            // The uri stored here is built from the file path, so it is a file Uri, not the Uri
            // passed in.
            val info = FileInfo(
                name = file.name,
                isDir = file.isDirectory,
                length = file.length(),
                lastModified = file.lastModified(),
                uri = Uri.fromFile(file)
            )
            // use closes the stream once success returns or throws, so the callback must finish
            // reading before it returns.
            FileInputStream(file).use { inputStream ->
                success(info, inputStream)
            }
        }
    }

}
