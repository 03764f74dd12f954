/*
 * The cast throws if LazyHolders.lazySecond holds anything but a File.
 */
package app.core2

import java.io.File

/** App folders: the cache folder (external when available, else internal). */
object Paths {
    val cacheDir: File get() = LazyHolders.lazySecond.value as File
}
