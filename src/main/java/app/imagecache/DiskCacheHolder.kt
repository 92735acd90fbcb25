package app.imagecache

/** The image loader's holder of its disk cache, opened lazily. */
class DiskCacheHolder
