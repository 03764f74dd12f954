/*
 * Resolves a Uri to a file path through UriUtils using the fragment's context, then passes a
 * FileInfo and an open input stream to the success callback.
 */
package com.telnerix.common.ext

import android.net.Uri

import androidx.fragment.app.Fragment

import java.io.File
import java.io.FileInputStream
import java.io.InputStream

import com.telnerix.common.utils.FileInfo
import com.telnerix.common.utils.UriUtils

class ReadUriFromFragment(
    private val fragment: Fragment,
    private val uri: Uri,
    private val success: (FileInfo, InputStream) -> Unit,
) {

    operator fun invoke() {
        // requireContext throws IllegalStateException while the fragment is not attached, so
        // invoke only while it is attached; a null path skips the callback.
        UriUtils.getPath(fragment.requireContext(), uri)?.let {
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
            // use closes the stream once success returns or throws, so reading must finish inside
            // the callback.
            FileInputStream(file).use { inputStream ->
                success(info, inputStream)
            }
        }
    }

}
