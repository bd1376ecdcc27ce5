/*
 * Shows one classroom's course directory as a two-level list, with a title node per course and a
 * content node per task, and sends each tap to video playback, a lesson page, a live or replay
 * room, or a caching dialog. initView builds the adapter and the download manager, setOnClickEvent
 * attaches the download listeners to that manager, and initData asks the view model for the
 * directory, whose LiveData results are handled in dataObserver. Caching runs from a title's
 * download tap, through the dialog and downloadChoose, to the view model, then into the doc or
 * video observers, and for videos on to MyDownloadInfoListener.onPrepared and onDownloadPrepared.
 * Doc and video queues are kept in the shared Global lists, which other screens can also change.
 */
package com.selrivel.course

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.downloader.DownloaderConfig
import com.aliyun.player.alivcplayerexpand.DocDownloadBean
import com.aliyun.player.alivcplayerexpand.Global
import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadInfoListener
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadManager
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo
import com.aliyun.player.bean.ErrorCode
import com.aliyun.player.source.VidAuth
import com.selrivel.common.baseview.LifecycleFragment
import com.selrivel.common.dialog.DialogCallPhone
import com.selrivel.common.ext.loadImage
import com.selrivel.common.filedownload.FileDownloadHelper
import com.selrivel.common.filedownload.OnDownloadListener
import com.selrivel.common.support.LiveDataBus
import com.selrivel.common.until.BitmapUtil
import com.selrivel.common.until.PermisionUtils
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.course.ask.LearnAnswerActivity
import com.selrivel.course.bean.CourseDirectoryBean
import com.selrivel.course.bean.Task
import com.selrivel.course.databinding.CourseDirectoryFragmentBinding
import com.selrivel.course.node.VideoContentNode
import com.selrivel.course.node.VideoContentProvider
import com.selrivel.course.node.VideoTitleNode
import com.selrivel.course.node.VideoTitleProvider
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.bokecc.dwlivedemo.activity.LivePlayActivity
import com.bokecc.dwlivedemo.activity.ReplayPlayActivity
import com.bokecc.sdk.mobile.live.DWLive
import com.bokecc.sdk.mobile.live.DWLiveLoginListener
import com.bokecc.sdk.mobile.live.Exception.DWLiveException
import com.bokecc.sdk.mobile.live.pojo.LoginInfo
import com.bokecc.sdk.mobile.live.pojo.Marquee
import com.bokecc.sdk.mobile.live.pojo.PublishInfo
import com.bokecc.sdk.mobile.live.pojo.RoomInfo
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo
import com.bokecc.sdk.mobile.live.pojo.Viewer
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.liulishuo.filedownloader.BaseDownloadTask
import java.io.File
import java.lang.ref.WeakReference
import java.text.ParseException
import java.util.Collections
import java.util.Comparator

/**
 * One object receives the node providers' clicks, the cache dialog's choice and the file
 * downloader's progress callbacks, so all of them share this fragment's view model and download
 * manager.
 */
class ClassroomDirectoryFragment : LifecycleFragment<ClassProjectViewModel, CourseDirectoryFragmentBinding>(),
    VideoContentProvider.OnClickListener, VideoTitleProvider.VideoTitleDownloadListener,
    ClassroomCacheDownloadDialog.OnBottomDownloadDialogListener,
    OnDownloadListener {

    private val videoContentProvider: VideoContentProvider by lazy {
        VideoContentProvider()
    }

    private val videoTitleProvider: VideoTitleProvider by lazy {
        VideoTitleProvider()
    }
    /**
     * Null only when the fragment has no arguments, and -1 when the key is absent; initData skips
     * loading on null, but the refresh observer dereferences it with !!.
     */
    private val classroomId: Int? by lazy {
        arguments?.getInt("classroomId", -1)
    }

    /**
     * Read once and handed both to the content provider and to every title node built in
     * getEntity.
     */
    private val isBug: Boolean by lazy {
        arguments?.getBoolean("isBug", false)!!
    }

    /**
     * Kept so the video-info observer can dismiss the dialog once the chosen videos are queued.
     */
    private var classroomCacheDownloadDialog: ClassroomCacheDownloadDialog? = null

    private var mAliyunDownloadManager: AliyunDownloadManager? = null


    override fun getReloadView(): View = mBinding.root

    /**
     * Latest directory from the view model; onVideoTitleDownloadListener declares a local with the
     * same name that hides this field.
     */
    private var courseDirectoryList: List<CourseDirectoryBean>? = null

    /**
     * Id of the task to show as playing on the first build; getEntity clears it after a match, so
     * a later rebuild never marks it again.
     */
    private lateinit var mCurrentTaskId: String

    /**
     * Item types are 1 for a course title and 2 for a task; the providers registered in initView
     * are matched to these numbers, and any other node gets -1.
     */
    private val videoAdapter: BaseNodeAdapter =
        object : BaseNodeAdapter() {
            override fun getItemType(data: List<BaseNode>, position: Int): Int {
                val item = data[position]
                return when (item) {
                    is VideoTitleNode -> 1
                    is VideoContentNode -> 2
                    else -> -1
                }
            }
        }

    override fun getLayoutId(): Int = R.layout.course_directory_fragment

    @Throws(ParseException::class)
    override fun initView() {
        super.initView()

        // If no id was passed, toString on the null result gives the text "null", which matches no
        // real task id.
        mCurrentTaskId = arguments?.getString("mCurrentTaskId").toString()
        videoAdapter.addNodeProvider(videoTitleProvider)
        videoAdapter.addNodeProvider(videoContentProvider)
        // The content provider receives the isBug flag, which it also uses when it renders tasks.
        videoContentProvider.setClassroomAble(isBug)
        videoContentProvider.setOnClickListener(this)
        // The title provider sends its download and ask taps to onVideoTitleDownloadListener and
        // onVideoTitleAskListener.
        videoTitleProvider.setOnClickListener(this)

        mBinding.courseDirectoryRv.apply {
            layoutManager =
                LinearLayoutManager(requireContext()).apply {
                    orientation = RecyclerView.VERTICAL
                }
            adapter = videoAdapter
        }
        // The manager must exist before setOnClickEvent runs, because that method dereferences it
        // with !!.
        initDownloadManager()
    }

    private fun initDownloadManager() {
        //获取单例
        val applicationContext = requireContext().applicationContext
        // Built from the application context, so the shared manager holds no reference to this
        // fragment's activity.
        mAliyunDownloadManager = AliyunDownloadManager.getInstance(applicationContext)

        val downloaderConfig = DownloaderConfig()
        // 配置相关配置参数
        val connectionTimeout = 3//连接超时时间
        // Connection timeout is in seconds, here 3.
        downloaderConfig.mConnectTimeoutS = connectionTimeout
        val cacheTimeout = 5 * 1000L//网络超时时间
        // Network timeout is in milliseconds, so 5 * 1000 gives 5000 ms.
        downloaderConfig.mNetworkTimeoutMs = cacheTimeout

        mAliyunDownloadManager?.setDownloaderConfig(downloaderConfig)
    }


    override fun setOnClickEvent() {
        // Doc downloads started by FileDownloadHelper report progress to this fragment's
        // onProgress, onPending and related callbacks.
        FileDownloadHelper.setDownLoadProgress(this)
        // The listener holds the fragment only weakly; onDestroy unregisters it and clears this
        // field.
        myDownloadInfoListener = MyDownloadInfoListener(this)
        mAliyunDownloadManager?.addDownloadInfoListener(myDownloadInfoListener)
        mAliyunDownloadManager!!.setDownloadInfoListener(myDownloadInfoListener)
    }


    override fun initData() {
        // The first load passes true, while the bus-triggered refresh in dataObserver passes
        // false.
        classroomId?.let {
            //课程内容开始刷新
            mViewModel.getCourseDirectoryList(it, true)
        }

    }

    /**
     * Turns each course into a title node whose children are its tasks; sections with 3 and 0
     * tasks give two title nodes with 3 and 0 children, and a null task list also gives an empty
     * one. As a side effect it sets playing on the task matching mCurrentTaskId and then clears
     * that id.
     */
    private fun getEntity(courseDirectoryList: List<CourseDirectoryBean>): MutableList<BaseNode> {
        val list: MutableList<BaseNode> = arrayListOf()
        for (courseDirectoryBean in courseDirectoryList) {
            val childNode = arrayListOf<BaseNode>()
            courseDirectoryBean.tasks?.map {
                if (it.id == mCurrentTaskId) {
                    it.playing = true
                    mCurrentTaskId = ""
                }
                // Task nodes get an empty child list, so they are leaves of the tree.
                VideoContentNode(arrayListOf(), it)
            }?.let {
                childNode.addAll(it)
            }
            list.add(
                VideoTitleNode(
                    childNode,
                    courseDirectoryBean.courseSetTitle,
                    courseDirectoryBean.id,
                    isBug
                )
            )
        }
        return list
    }

    override fun dataObserver() {

        // Any value posted on this channel reloads the directory; the posted Boolean itself is
        // ignored.
        LiveDataBus.get().with("REFRESH_CLASSROOM", Boolean::class.java)
            .observe(this) {
                //课程内容开始刷新
                mViewModel.getCourseDirectoryList(classroomId!!, false)
            }

        mViewModel.courseDirectoryListData.observe(this) {
            courseDirectoryList = it
            // setList replaces the whole tree, so expanded state and playing flags come only from
            // the rebuilt nodes.
            videoAdapter.setList(getEntity(it))
        }

        mViewModel.lessonContentData.observe(this) {
            // Video content goes to the channel that matches the hosting activity; "download" and
            // every other type are ignored.
            when (it.type) {
                "video" -> {
                    if (activity is AliyunPlayerSkinActivity) {
                        LiveDataBus.get().with("PLAY_VIDEO_INFO_AliyunPlayer").postValue(it)
                    } else {
                        LiveDataBus.get().with("PLAY_VIDEO_INFO").postValue(it)
                    }
                }
                "download" -> {
                }

            }
        }

        mViewModel.ccLiveInfoData.observe(this) {

            // The task is reported as finished before the live login starts, whether or not that
            // login succeeds.
            mViewModel.putLessonProgress(
                courseId = it.courseId,
                taskId = it.taskId,
                status = "finish"
            )

            val loginInfo = LoginInfo()
            loginInfo.roomId = it.cc.roomId
            loginInfo.userId = it.cc.userId
            loginInfo.viewerName = it.cc.viewerName
            loginInfo.viewerToken = it.cc.viewerToken
            // On a successful login the live screen opens with the viewer's marquee, if a viewer
            // was returned.
            DWLive.getInstance().startLogin(loginInfo,
                object : DWLiveLoginListener {
                    override fun onLogin(
                        templateInfo: TemplateInfo?,
                        viewer: Viewer?,
                        roomInfo: RoomInfo?,
                        publishInfo: PublishInfo?
                    ) {
                        val bundle = Bundle()
                        viewer?.let { bundle.putSerializable("marquee", it.marquee) }
                        go(LivePlayActivity::class.java, bundle)
                    }

                    override fun onException(e: DWLiveException?) {
                        // With a null exception the toast shows the text "null".
                        toast(e?.message.toString())
                    }

                })
        }

        mViewModel.replayCcLiveInfoData.observe(this) {
            val loginInfo = ReplayLoginInfo()
            loginInfo.userId = it.cc.userId
            loginInfo.roomId = it.cc.roomId
            loginInfo.liveId = it.cc.liveId
            loginInfo.recordId = it.cc.recordId
            loginInfo.viewerName = it.cc.viewerName
            loginInfo.viewerToken = it.cc.viewerToken
            // On success the replay screen receives the marquee, recording id, course id, task id
            // and the user's token.
            DWLiveReplay.getInstance().startLogin(loginInfo,
                object : DWLiveReplayLoginListener() {
                    override fun onLogin(templateInfo: TemplateInfo?, marquee: Marquee?) {
                        val bundle = Bundle()
                        bundle.putSerializable("marquee", marquee)
                        bundle.putString("recordId", it.cc.recordId)
                        bundle.putString("courseId", it.courseId)
                        bundle.putString("taskId", it.taskId)
                        bundle.putString(
                            "token",
                            UserContext.instance.userInfo?.token
                        )
                        go(ReplayPlayActivity::class.java, bundle)
                    }

                    override fun onException(e: DWLiveException?) {
                        toast(e?.message.toString())
                    }
                })
        }

        mViewModel.docDownLoadInfoList.observe(this) {
            // Each doc goes into a per-user folder under the storage path; from Android N onward
            // that path is based on the app's data directory.
            it.forEach { bean ->
                val mDownloadDocFolder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    BitmapUtil.getFileStoragePath(context?.dataDir?.absolutePath) + UserContext.instance.userInfo?.user?.id + "/"
                } else {
                    BitmapUtil.getFileStoragePath("") + UserContext.instance.userInfo?.user?.id + "/"
                }
                val mDownloadDocPath = mDownloadDocFolder + bean.name
                // A name such as "../a.pdf" resolves above the user folder, so that bean is
                // skipped and nothing is recorded or downloaded for it.
                if (!isInsideFolder(mDownloadDocFolder, mDownloadDocPath)) {
                    return@forEach
                }
                val userId = UserContext.instance.userInfo?.user?.id
                val docDownloadBean = DocDownloadBean()
                docDownloadBean.apply {
                    this.classroomId = bean.classroom.id
                    this.courseId = bean.course.id
                    this.classroomTitle = bean.classroom.title
                    this.courseTitle = bean.course.courseSetTitle
                    this.userId = userId
                    this.taskId = bean.id
                    setmProgress(0)
                    setmTitle(bean.name)
                    setmSavePath(mDownloadDocPath)
                }
                // The database insert runs on its own thread and is not awaited, so the download
                // below can start before the row exists.
                Thread {
                    mAliyunDownloadManager?.dbManger?.insertDoc(docDownloadBean)
                }.start()
                // FileDownloadHelper saves bean.url to the checked path, reporting through the
                // callbacks registered in setOnClickEvent.
                FileDownloadHelper.startDownloadList(mDownloadDocPath, bean.url, false)
                // Duplicates are judged by DocDownloadBean equality; new entries go to index 0, so
                // the newest one is listed first.
                if (!Global.mDownloadDocLists.contains(docDownloadBean)) {
                    Global.mDownloadDocLists.add(0, docDownloadBean)
                }
            }
        }

        // Only videos whose ids are not yet in the global media list are prepared; with requested
        // A, B, C and B already queued, A and C are prepared and the toast reports 2.
        mViewModel.aliPlayerInfoList.observe(this) {
            val mediaList = arrayListOf<String>()
            Global.mDownloadMediaLists.forEach { mediaList.add(it.taskId) }
            val downloadList = it.filter { aliPlayInfoAuthBean -> !mediaList.contains(aliPlayInfoAuthBean.id) }
            downloadList.forEach { aliPlayInfoAuthBean ->
                val prepareDownload: VidAuth = getVidAuth(
                    aliPlayInfoAuthBean.VideoMeta.VideoId,
                    aliPlayInfoAuthBean.PlayAuth
                )
                // Prepare is asynchronous; its result comes back through
                // MyDownloadInfoListener.onPrepared, which then starts the download.
                mAliyunDownloadManager?.prepareDownload(
                    prepareDownload,
                    aliPlayInfoAuthBean.classroom.id,
                    aliPlayInfoAuthBean.classroom.title,
                    aliPlayInfoAuthBean.course.id,
                    aliPlayInfoAuthBean.course.courseSetTitle,
                    aliPlayInfoAuthBean.id
                )
            }

            Toast.makeText(requireContext(), "您选择了下载${downloadList.size}个任务！！", Toast.LENGTH_SHORT)
                .show()
            classroomCacheDownloadDialog?.dismiss()
        }
    }


    /**
     * The bundle is dereferenced with !!, so callers must always pass one.
     */
    fun go(clazz: Class<*>, bundle: Bundle?) {
        val intent = Intent(activity, clazz)
        intent.putExtras(bundle!!)
        startActivity(intent)
    }

    /**
     * Replaces the content with the empty-state layout, sets its image and text, and makes a
     * debounced tap on it call reLoad.
     */
    override fun showEmpty() {
        loadService.showCallback(ClassProjectCallback::class.java)
        loadImage(
            loadService.loadLayout.findViewById<ImageView>(R.id.callback_iv),
            requireContext(),
            R.drawable.error_list_empty
        )
        loadService.loadLayout.findViewById<TextView>(R.id.callback_text).text = "暂无课时"

        loadService.setCallBack(ClassProjectCallback::class.java) { _, view ->
            ClickUtils.applySingleDebouncing(view) {
                reLoad()
            }
        }
    }

    /**
     * Only inside AliyunPlayerSkinActivity are the playing flags reset on every task and set on
     * this one; every child is cast to VideoContentNode. The content request's answer arrives
     * through lessonContentData.
     */
    override fun onClickVideoListener(task: Task, position: Int) {
        if (activity is AliyunPlayerSkinActivity) {
            videoAdapter.data.map {
                it.childNode?.map { baseNode -> (baseNode as VideoContentNode).task.playing = false }
            }
            task.playing = true
            videoAdapter.notifyDataSetChanged()
        }

        mViewModel.getLessonContent(
            taskId = task.id,
            isShowDialog = false
        )

    }

    override fun onClickDocListener(task: Task) {
        LessonActivity.newInstance(task)
    }

    /**
     * Records the task as finished, then opens the same lesson page as a doc tap.
     */
    override fun onClickDownListener(task: Task) {
        mViewModel.putLessonProgress(
            courseId = task.courseId,
            taskId = task.id,
            status = "finish"
        )
        LessonActivity.newInstance(task)
    }

    /**
     * Shows a contact dialog for a task that cannot be opened; the call button opens the dialer
     * with callPhone only when the call permission check passes.
     */
    override fun disableClickListener(task: Task) {
        val callPhone = "400-555-0100"
        val content = "如有课程需要,请联系\n" + callPhone
        object : DialogCallPhone(
            requireActivity(),
            content,
            false
        ) {
            override fun btnCallPhone(phone: String) {
                if (PermisionUtils.verifyCallPermissions(requireActivity())) {
                    val intent = Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:" + callPhone)
                    )
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                } else {
                    toast("请打开电话权限！")
                }
            }

            override fun btnCancel() {}
        }.show()
    }

    //直播
    override fun onClickLiveListener(task: Task) {
        // "willing" and "living" both request the room with NO_LIVING; "end" and "finish" request
        // a replay only when the replay is generated, and show a toast when it is not; any other
        // status does nothing.
        when (task.liveStatus) {
            NO_LIVING -> {
                mViewModel.getCcLiveCourseInfo(
                    courseId = task.courseId,
                    taskId = task.id,
                    status = NO_LIVING
                )
            }
            LIVING -> {
                mViewModel.getCcLiveCourseInfo(
                    courseId = task.courseId,
                    taskId = task.id,
                    status = NO_LIVING
                )
            }
            LIVE_END -> {
                if (task.replayStatus == GENERATED) {
                    mViewModel.getCcLiveCourseInfo(
                        courseId = task.courseId,
                        taskId = task.id,
                        status = REPLAY_LIVING
                    )
                } else if (task.replayStatus == UNGENERATED) {
                    toast("直播结束")
                }
            }
            REPLAY_LIVING -> {
                if (task.replayStatus == GENERATED) {
                    mViewModel.getCcLiveCourseInfo(
                        courseId = task.courseId,
                        taskId = task.id,
                        status = REPLAY_LIVING
                    )
                } else if (task.replayStatus == UNGENERATED) {
                    toast("直播结束")
                }
            }
        }
    }

    /**
     * Splits the course's tasks into video and doc lists for the cache dialog; tasks of other
     * types are left out of both.
     */
    override fun onVideoTitleDownloadListener(childNode: VideoTitleNode) {
        val courseDirectoryList = mutableListOf<Task>()
        val downloadList = mutableListOf<Task>()
        childNode.childNode.forEach {
            val videoContentNode = it as VideoContentNode
            if (videoContentNode.task.type == "video") {
                courseDirectoryList.add(videoContentNode.task)
            } else if (videoContentNode.task.type == "download") {
                downloadList.add(videoContentNode.task)
            }
        }
        // The dialog reports the user's pick back through downloadChoose.
        classroomCacheDownloadDialog =
            ClassroomCacheDownloadDialog.newInstance(
                childFragmentManager,
                childNode.title,
                courseDirectoryList,
                downloadList
            ).setOnBottomDownloadDialogListener(this)
    }

    override fun onVideoTitleAskListener(childNode: VideoTitleNode) {
        LearnAnswerActivity.newInstance(childNode.id)
    }

    /**
     * The dialog's type label chooses between doc info and video play info; both paths send only
     * the task ids.
     */
    override fun downloadChoose(type: String, taskList: List<Task>) {


        if (type == "缓存讲义") {
            val idList = mutableListOf<String>()
            taskList.forEach {
                idList.add(it.id)
            }
            mViewModel.getDocDownLoadInfoList(idList)
        } else if (type == "缓存视频") {
            val idList = mutableListOf<String>()
            taskList.forEach {
                idList.add(it.id)
            }
            mViewModel.getAliPlayerInfoList(idList)
        }

    }

    /**
     * Choosing all items has no effect here.
     */
    override fun downloadAllChoose(type: String) {
    }

    //正在下载
    override fun onProgress(baseDownloadTask: BaseDownloadTask?, speed: Int, soFarBytes: Int, totalBytes: Int) {
        // Only the speed is logged; the byte counts are not used.
        LogUtils.d("onProgress", speed)
    }

    //排队中
    override fun onPending(baseDownloadTask: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
    }

    //完成
    override fun onComplete(baseDownloadTask: BaseDownloadTask?) {
    }

    override fun paused(baseDownloadTask: BaseDownloadTask?, speed: Int, soFarBytes: Int, totalBytes: Int) {
    }

    override fun onError(e: Throwable?) {
    }

    //阿里云下载
    fun onDownloadPrepared(infos: List<AliyunDownloadMediaInfo>) {
        if (Global.mDownloadMediaLists.contains(infos[0])) {
            val info = Global.mDownloadMediaLists[Global.mDownloadMediaLists.indexOf(infos[0])]
            var savePathStr = info.savePath
            // A null or empty save path becomes an empty string, so the File constructor below
            // always gets a non-null path.
            if (TextUtils.isEmpty(savePathStr)) {
                savePathStr = ""
            }
            val file = File(savePathStr)
            if (file.exists()) {
                Toast.makeText(
                    activity,
                    getString(R.string.alivc_player_download_repeat_add),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                mAliyunDownloadManager!!.startDownload(infos[0])
            }
        } else {
            // 开始下载
            mAliyunDownloadManager!!.startDownload(infos[0])
            // add to the download list
            if (!Global.mDownloadMediaLists.contains(infos[0])) {
                Global.mDownloadMediaLists.add(0, infos[0])
            }
        }
    }

    /**
     * Canonical paths resolve ".." parts and links before the check; the added separator keeps
     * folder /d/7 from matching /d/70/x. canonicalFile can throw IOException.
     */
    private fun isInsideFolder(folder: String, path: String): Boolean {
        val base = File(folder).canonicalFile
        val target = File(path).canonicalFile
        return target.path.startsWith(base.path + File.separator)
    }

    /**
     * The region comes from the global player config, not from the server's auth data.
     */
    private fun getVidAuth(vid: String, playAuth: String): VidAuth {
        val vidAuth = VidAuth()
        vidAuth.vid = vid
        vidAuth.region = GlobalPlayerConfig.mRegion
        vidAuth.playAuth = playAuth
        return vidAuth
    }

    private var myDownloadInfoListener: MyDownloadInfoListener? = null

    /**
     * The manager is a shared instance, so the listener is removed here to stop later callbacks
     * reaching this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mAliyunDownloadManager != null) {
            mAliyunDownloadManager!!.removeDownloadInfoListener(myDownloadInfoListener)
            myDownloadInfoListener = null
        }
    }

    /**
     * Forwards download events to the fragment through a weak reference, so the shared manager
     * never keeps it alive; events after the fragment is collected are dropped.
     */
    class MyDownloadInfoListener(classroomDirectoryFragment: ClassroomDirectoryFragment) :
        AliyunDownloadInfoListener {
        private val weakReference: WeakReference<ClassroomDirectoryFragment> =
            WeakReference(classroomDirectoryFragment)

        override fun onPrepared(infos: MutableList<AliyunDownloadMediaInfo>) {
            // Sorts ascending by size; null elements would fail at the !! dereference.
            Collections.sort(infos, object : Comparator<AliyunDownloadMediaInfo?> {
                override fun compare(o1: AliyunDownloadMediaInfo?, o2: AliyunDownloadMediaInfo?): Int {
                    return if (o1!!.size > o2!!.size) {
                        1
                    } else if (o1.size < o2.size) {
                        -1
                    } else {
                        o1.size.compareTo(o2.size)
                    }
                }
            })
            val fragment = weakReference.get()
            fragment?.onDownloadPrepared(infos)
        }

        override fun onError(info: AliyunDownloadMediaInfo, errorCode: ErrorCode, msg: String, requestId: String?) {
            val fragment = weakReference.get()
            if (fragment != null) {
                // Errors for the two expired-token codes are silent; every other error shows its
                // code and message.
                if (errorCode.value != ErrorCode.ERROR_SERVER_POP_TOKEN_EXPIRED.value
                    && errorCode.value != ErrorCode.ERROR_SERVER_VOD_INVALIDAUTHINFO_EXPIRETIME.value
                ) {
                    Toast.makeText(
                        fragment.activity,
                        errorCode.value.toString() + " --- " + msg,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        override fun onStart(info: AliyunDownloadMediaInfo) {
        }

        override fun onProgress(info: AliyunDownloadMediaInfo, percent: Int) {}
        override fun onStop(info: AliyunDownloadMediaInfo) {}
        override fun onCompletion(info: AliyunDownloadMediaInfo) {}

        override fun onFileProgress(info: AliyunDownloadMediaInfo) {}

        override fun onWait(info: AliyunDownloadMediaInfo) {

        }

        /**
         * Deletes made in the manager are mirrored in the shared media list.
         */
        override fun onDelete(info: AliyunDownloadMediaInfo) {
            if (Global.mDownloadMediaLists.size > 0) {
                Global.mDownloadMediaLists.remove(info)
            }
        }

        override fun onDeleteAll() {
            if (Global.mDownloadMediaLists.size > 0) {
                Global.mDownloadMediaLists.clear()
            }
        }

        override fun onAdd(info: AliyunDownloadMediaInfo) {

        }
    }


    /**
     * The status strings are compared with a task's liveStatus and replayStatus from the server.
     */
    companion object {

        //直播状态
        const val NO_LIVING = "willing"//未开播
        const val LIVE_END = "end"//直播结束
        const val LIVING = "living"//直播中
        const val REPLAY_LIVING = "finish"


        const val GENERATED = "generated"//视频已生成
        const val UNGENERATED = "ungenerated"//视频未生成

        /**
         * Packs the classroom id, flag and task id into arguments; the lazy fields and initView
         * read them back later.
         */
        fun newInstance(classroomId: Int, isBug: Boolean, mCurrentTaskId: String = ""): ClassroomDirectoryFragment {
            val args = Bundle()
            args.putInt("classroomId", classroomId)
            args.putBoolean("isBug", isBug)
            args.putString("mCurrentTaskId", mCurrentTaskId)
            val fragment = ClassroomDirectoryFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
