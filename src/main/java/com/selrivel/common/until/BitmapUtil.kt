package com.selrivel.common.until

object BitmapUtil {
    /**
     * The app's file folder below the given root, ending with a separator.
     */
    @JvmStatic
    fun getFileStoragePath(root: String?): String = (root ?: "") + Constants.SD_ROOT_DIR
}
