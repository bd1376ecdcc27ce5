/*
 * Sets up the picker dialog style and requests runtime permissions before the photo picker is
 * preloaded. Every helper is a stateless companion function. Each permission helper asks for its
 * permissions through PermissionUtils. On grant it preloads EasyPhotos for the given activity, and
 * on denial it shows a short toast. fixPick changes the global DialogConfig settings, so it
 * affects dialogs shown after it runs.
 */
package com.selrivel.mineinfo.bean

import android.app.Activity
import android.graphics.Color
import android.widget.Toast

import com.blankj.utilcode.util.PermissionUtils
import com.github.gzuliyujiang.dialog.DialogColor
import com.github.gzuliyujiang.dialog.DialogConfig
import com.huantansheng.easyphotos.EasyPhotos

class MineInfoUntil {
    companion object{
        /**
         * Sets style 0 and gives the cancel and OK text the same blue in the shared dialog
         * configuration.
         */
        fun fixPick() {
            DialogConfig.setDialogStyle(0)
            DialogConfig.setDialogColor(DialogColor().cancelTextColor(Color.parseColor("#408FFC")).okTextColor(Color.parseColor("#408FFC")))
        }
        fun fixPhoto(activity: Activity) {
            // Requests storage read, storage write and camera together in a single request.
            PermissionUtils.permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
                    .callback(object : PermissionUtils.FullCallback {
                        override fun onGranted(granted: List<String?>) {
                            EasyPhotos.preLoad(activity)
                        }

                        // Ignores both the permanently and the temporarily denied lists and only
                        // shows the toast.
                        override fun onDenied(deniedForever: List<String?>, denied: List<String?>) {
                            Toast.makeText(activity, "请打开读写权限，否则部分功能不能使用！", Toast.LENGTH_SHORT).show()
                        }
                    }).request()
        }
        /**
         * Follows the same flow as fixPhoto, but requests only the camera permission.
         */
        fun getCameraPermission(activity: Activity) {
            PermissionUtils.permission("android.permission.CAMERA")
                    .callback(object : PermissionUtils.FullCallback {
                        override fun onGranted(granted: List<String?>) {
                            EasyPhotos.preLoad(activity)
                        }

                        override fun onDenied(deniedForever: List<String?>, denied: List<String?>) {
                            Toast.makeText(activity, "请打开读写权限，否则部分功能不能使用！", Toast.LENGTH_SHORT).show()
                        }
                    })
                    .request()
        }
        /**
         * Follows the same flow, requesting only the two storage permissions.
         */
        fun getStoragePermission(activity: Activity) {
            PermissionUtils.permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                    .callback(object : PermissionUtils.FullCallback {
                        override fun onGranted(granted: List<String?>) {
                            EasyPhotos.preLoad(activity)
                        }

                        override fun onDenied(deniedForever: List<String?>, denied: List<String?>) {
                            Toast.makeText(activity, "请打开读写权限，否则部分功能不能使用！", Toast.LENGTH_SHORT).show()
                        }
                    })
                    .request()
        }
    }
}
