package com.selrivel.common.until

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Each check returns true when the permissions are granted; otherwise it asks for them and
 * returns false, so the caller tries again after the user answers.
 */
object PermisionUtils {
    private const val REQUEST_STORAGE = 1
    private const val REQUEST_CALL = 2

    @JvmStatic
    fun verifyStoragePermissions(activity: Activity): Boolean = verify(
        activity,
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
        REQUEST_STORAGE
    )

    @JvmStatic
    fun verifyCallPermissions(activity: Activity): Boolean =
        verify(activity, arrayOf(Manifest.permission.CALL_PHONE), REQUEST_CALL)

    private fun verify(activity: Activity, permissions: Array<String>, requestCode: Int): Boolean {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) return true
        ActivityCompat.requestPermissions(activity, missing.toTypedArray(), requestCode)
        return false
    }
}
