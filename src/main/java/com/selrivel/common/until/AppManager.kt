/*
 * Keeps a stack of open activities that callers register and unregister; on exit it finishes each
 * one, empties the stack, asks the system to kill this package's background processes and ends the
 * process.
 */
package com.selrivel.common.until

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import java.util.Stack
import kotlin.system.exitProcess

class AppManager {

    companion object{
        /**
         * Created once, on first access.
         */
        val  instance by  lazy { AppManager() }
    }

    private val activityStack= Stack<Activity>()

    /**
     * 添加Activity
     */
    fun  addActivity( activity:Activity){
        activityStack.add(activity)
    }

    /**
     * 移除关闭Activity
     */
    fun  removeActivity(activity: Activity){
        activityStack.remove(activity)
    }




    /**
     * 关闭所有Activity
     */
    private  fun  finishAllActivity(){
        activityStack.forEach {
            it.finish()
        }
        // Clearing drops references to the finished activities.
        activityStack.clear()
    }
    /**
     * 退出程序
     */
    fun  exitApp(context: Context){
        finishAllActivity()
        val activityManager= context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.killBackgroundProcesses(context.packageName)
        exitProcess(0)
    }
}
