/*
 * Sets up the app's shared services when the process starts, and sets part of them up again on
 * login. onCreate publishes instance, registers for login events, and starts storage, the older
 * screens' app object, chat, the router and crash reporting. The logging, LoadSir and live-class
 * SDKs and the player/download setup run only when the stored is_first value is true. loginSuccess
 * reruns the player/download setup, which rebuilds the global download lists and the download
 * folder for whoever is then signed in.
 */
package com.selrivel.newbankao.app

import com.aliyun.player.IPlayer
import com.aliyun.player.alivcplayerexpand.Global
import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig
import com.aliyun.player.alivcplayerexpand.util.Common
import com.aliyun.player.alivcplayerexpand.util.database.DatabaseManager
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadManager
import com.aliyun.private_service.PrivateService
import com.aliyun.svideo.common.utils.FileUtils
import com.selrivel.common.CommonApplication
import com.selrivel.common.callback.LoadingCallback
import com.selrivel.common.until.Preference
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.common.usermanger.login.state.LoginStateListener
import com.selrivel.common.usermanger.login.state.LoginSucState
import com.selrivel.course.ClassProjectCallback
import com.selrivel.course.ask.CourseProjectCallback
import com.selrivel.homework.callback.HomeworkCallback
import com.selrivel.learn.callback.LearnProjectCallback
import com.selrivel.mineinfo.bean.MineInfoUntil
import com.selrivel.mineinfo.callback.MineAddressCallback
import com.selrivel.mineinfo.callback.MineProjectCallback
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.LogUtils
import com.bokecc.dwlivedemo.DWApplication
import com.kingja.loadsir.core.LoadSir
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import com.weldemex.kuozhi.v3.WeldemexApp
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMOptions
import com.rallaria.router.Router

class SelrivelApplication : CommonApplication(), LoginStateListener {

    /**
     * Keeps the Common object returned by copyAssetsToSD so that copyAssets can attach its file
     * callback.
     */
    private var commenUtils: Common? = null

    companion object {
        const val TAG = "SelrivelApplication"

        /** The running application, set when it is created. */
        lateinit var instance: SelrivelApplication
            private set
    }

    /**
     * Lazy, so one manager is shared by initDownloadInfo, initDataBase and each rerun after login.
     */
    private val mAliyunDownloadManager: AliyunDownloadManager by lazy {
        AliyunDownloadManager.getInstance(this)
    }

    override fun onCreate() {
        // Set before super.onCreate(), so instance can already be read during the superclass's
        // onCreate.
        instance = this
        super.onCreate()
        LoginSucState.addListener(this)
        Preference.setContext(applicationContext)
        initMmkv()
        // The older screens' application object, acting for the user of this app's login.
        WeldemexApp.init(this)
        // The older screens' chat (the SDK stand-in) and their router's table.
        EMClient.getInstance().init(this, EMOptions())
        Router.init()
        initPick()
        initBugly()

        // getData returns an untyped value, which is cast to Boolean. With the default false, a
        // missing entry skips both calls below. A later login still runs initAliPlayerSdk, but not
        // initSdk.
        val isFirst = UserContext.instance.getData("is_first", false)
        if (isFirst as Boolean) {
            initSdk()
            initAliPlayerSdk()
        }
    }

    private fun initAliPlayerSdk() {
        // The order matters. initDownloadInfo swaps in empty global lists before initDataBase adds
        // rows to them, so a rerun after login does not duplicate entries.
        copyAssets()
        initDownloadInfo()
        initCacheDir()
        initDataBase()
        initGlobalConfig()
    }

    private fun initDataBase() {
        // Keep only the downloads that belong to the current user
        mAliyunDownloadManager.findDatasByDb { list ->
            val mediaInfoList = list
            val filteredList = mediaInfoList.filter {
                // If userInfo or user is null, the right side becomes the string "null", so only
                // rows whose userId is literally "null" match. For user id 42, rows stored with
                // "42" match.
                return@filter it.userId == UserContext.instance.userInfo?.user?.id.toString()
            }
            Global.mDownloadMediaLists.addAll(filteredList)
        }

        mAliyunDownloadManager.findDocDatasByDb {
            val docList = it
            val filteredList = docList.filter {
                return@filter it.userId == UserContext.instance.userInfo?.user?.id.toString()
            }
            Global.mDownloadDocLists.addAll(filteredList)
        }
    }

    private fun initCacheDir() {
        val dir = getExternalFilesDir(null)
        // mDir is assigned whenever the directory is available; a missing directory is created
        // first.
        if (dir != null) {
            // If getExternalFilesDir returns null, mDir keeps whatever value it already had.
            if (!dir.exists()) dir.mkdirs()
            GlobalPlayerConfig.PlayCacheConfig.mDir = dir.absolutePath
        }
    }

    private fun initDownloadInfo() {
        Global.mDownloadMediaLists = ArrayList()
        Global.mDownloadDocLists = ArrayList()
        DatabaseManager.getInstance().createDataBase(this)
        val pathDir = mAliyunDownloadManager;
        // The MD5 hex of the user id string is appended to the download base path. Users 42 and 43
        // therefore get separate folders, and a missing user hashes the string "null".
        pathDir.downloadDir = "${FileUtils.getExternalFilesDir(this, GlobalPlayerConfig.DOWNLOAD_DIR_PATH)}${
            EncryptUtils.encryptMD5ToString(
                UserContext.instance.userInfo?.user?.id.toString()
            )
        }"
    }

    private fun copyAssets() {
        val externFilePath = FileUtils.getExternalFilesDir(this, GlobalPlayerConfig.ENCRYPT_DIR_PATH)
        // Copies the encrypt asset folder to external storage. PrivateService is started from the
        // copied encryptedApp.dat only when the copy reports success, and a failure is only
        // logged.
        commenUtils = Common.getInstance(applicationContext).copyAssetsToSD("encrypt", externFilePath)
        commenUtils?.setFileOperateCallback(object : Common.FileOperateCallback {
            override fun onSuccess() {
                PrivateService.initService(applicationContext, externFilePath + "encryptedApp.dat")
            }

            override fun onFailed(error: String) {
                LogUtils.d(TAG, "encrypt copy error : $error")
            }
        })
    }

    private fun initPick() {
        MineInfoUntil.fixPick()
    }

    private fun initBugly() {
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false)
    }

    /**
     * Starts logging, LoadSir and the live-class SDK. onCreate calls it only when is_first is
     * true.
     */
    fun initSdk() {
        initLog()
        iniLoadSir()
        initCc()
    }

    private fun initGlobalConfig() {
        // Writes fixed player defaults, so running it again after login sets the same values.
        GlobalPlayerConfig.mEnableHardDecodeType = true;
        GlobalPlayerConfig.PlayConfig.mAutoSwitchOpen = true;
        GlobalPlayerConfig.PlayConfig.mEnablePlayBackground = false;
        GlobalPlayerConfig.PlayConfig.mEnableAccurateSeekModule = true;
        GlobalPlayerConfig.mRotateMode = IPlayer.RotateMode.ROTATE_0;
        GlobalPlayerConfig.mMirrorMode = IPlayer.MirrorMode.MIRROR_MODE_NONE;
    }

    private fun initCc() {
        DWApplication.getInstance().init(this)
    }

    override fun onTerminate() {
        DWApplication.getInstance().onTerminate();
        super.onTerminate()
    }

    private fun initMmkv() {
        MMKV.initialize(this);
    }

    private fun initLog() {
        val formatStrategy = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(true)
            .methodCount(3)
            .tag("json==")
            .build()
        val logging = object : AndroidLogAdapter(formatStrategy) {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return false
            }
        }
        Logger.addLogAdapter(logging)
    }

    /**
     * 初始化LoadSir
     */
    private fun iniLoadSir() {
        // Registers each callback type that screens can show through LoadSir. commit makes this
        // the default configuration.
        LoadSir.beginBuilder()
            .addCallback(LoadingCallback())
            .addCallback(HomeworkCallback())
            .addCallback(LearnProjectCallback())
            .addCallback(CourseProjectCallback())
            .addCallback(ClassProjectCallback())
            .addCallback(MineProjectCallback())
            .addCallback(MineAddressCallback())
            .commit()
    }

    override fun loginSuccess() {
        // Runs the interface's default handling first, then rebuilds player and download state for
        // the user who just signed in.
        super<LoginStateListener>.loginSuccess()
        initAliPlayerSdk()
    }

    override fun loginOutSuccess() {
        super<LoginStateListener>.loginOutSuccess()
        // After the default handling, passes the sign-out to UserContext with this application as
        // context.
        UserContext.instance.loginOut(this)
    }
}
