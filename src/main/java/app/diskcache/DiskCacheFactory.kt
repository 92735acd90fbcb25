package app.diskcache

import java.io.File
import java.io.IOException

/** A cache of files kept in [directory]. */
class DiskCache(val directory: File)

object DiskCacheFactory {
    /** Opens the cache in [directory], made when absent; a directory that can't be had throws. */
    fun open(directory: File): DiskCache {
        if (!directory.isDirectory && !directory.mkdirs()) {
            throw IOException("Unable to create cache directory $directory")
        }
        return DiskCache(directory)
    }
}
