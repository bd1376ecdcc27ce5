/*
 * Holds the app's shared constants in one companion object: screen and drawable-position codes,
 * response codes, the base URL, string signal names, storage keys, policy labels with their URLs,
 * report page types, cookie header names and request path keys. Being const val, each value is
 * inlined where it is used.
 */
package com.selrivel.common.until

class Constants {
    companion object {
        /**
         * These are 0 to 2, and CLASS to MINE_PROJECT below reuse 0 to 3, so an Int alone does not
         * tell which group it belongs to.
         */
        const val HOMEWORK = 0//作业
        const val EXERCISE = 1//练习
        const val MINE = 2//个人中心
        /**
         * Positions start at 1, so 0 matches none of them.
         */
        const val DRAWABLE_TOP = 1
        const val DRAWABLE_BOTTOM = 2
        const val DRAWABLE_LEFT = 3
        const val DRAWABLE_RIGHT = 4
        /**
         * 401 is the HTTP code for unauthorized, while success is 0.
         */
        const val RESPONSE_NOT_LOGIN = 401// 未登录
        const val RESPONSE_SUCCESS = 0
        const val APP_ID = "YOUR_WECHAT_APP_ID"//微信的AppID
        const val BASE_URL = "https://learning.example/"//接口地址

        /**
         * This value is mixed case, unlike most keys here, and string matching is case-sensitive.
         */
        const val LOGIN_SUCCESS = "Login_Success"//刷新登录状态
        const val REFRESH_USER_DATA = "REFRESH_USER_DATA"//刷新个人信息
        const val REFRESH_CLASSROOM = "REFRESH_CLASSROOM"//刷新学生端我的课程列表
        const val REFRESH_CLASS_DOWN = "REFRESH_CLASS_DOWN"//刷新班级作业中视频的下载状态

        const val WX_SHARE_SUCCESS = "WX_SHARE_SUCCESS"//微信分享成功
        const val BUG_COURSE = "BUG_COURSE"//购买信息页面调整
        /**
         * The string omits the BUG_ prefix that the name carries.
         */
        const val BUG_REFRESH_ORDER_LIST = "REFRESH_ORDER_LIST"//刷新学生端订单列表
        const val BUG_REFRESH_CLASS_DETAIL = "REFRESH_CLASS_DETAIL"//刷新学生端已经报名的班级详情
        const val BUG_SUCCESS = "BUG_SUCCESS"//支付成功
        const val REFRESH_EXERCISE_LIST = "REFRESH_EXERCISE_LIST"//刷新练习列表
        const val PLAY_VIDEO_INFO = "PLAY_VIDEO_INFO"//播放的视频信息
        const val PLAY_VIDEO_INFO_EXPERIENCE = "PLAY_VIDEO_INFO_EXPERIENCE"//试听播放的视频信息
        const val PLAY_VIDEO_INFO_AliyunPlayer = "PLAY_VIDEO_INFO_AliyunPlayer"//播放的本地视频信息
        const val REMOVE_VIDEO = "REMOVE_VIDEO"//移除视频播放
        const val REMOVE_THIS_EXERCISE = "REMOVE_THIS_EXERCISE"//移除练习

        const val CHANGE_FRONT_SIZE = "CHANGE_FRONT_SIZE"//修改字体大小
        const val CHANGE_EXERCISE_ERROR = "CHANGE_EXERCISE_ERROR"//修改练习错误的答案
        const val CHANGE_CLASS = "CHANGE_CLASS"//切换作业项目
        const val CHANGE_MINE_INFO = "CHANGE_MINE_INFO"//个人中心信息修改
        /**
         * The lower-case value differs from CHANGE_ADDRESS_INFO below.
         */
        const val CHANGE_ADDRESS = "change_address"//地址信息
        const val CHOOSE_ADDRESS_INFO = "CHOOSE_ADDRESS_INFO"//选中的地址信息
        const val COMMIT_COMMENT = "COMMIT_COMMENT"//评价提交完成
        const val CHANGE_MINE_PASSWORD = "CHANGE_MINE_PASSWORD"//修改密码
        const val CHANGE_ADDRESS_INFO = "CHANGE_ADDRESS_INFO"//修改地址信息

        const val USER_LOG_OUT = "USER_LOG_OUT"//用户退出登录
        const val NEXT_EXERCISE = "NEXT_EXERCISE"//下一题
        const val NEXT_EXERCISE_BEAN = "NEXT_EXERCISE_BEAN"//下一题内容
        const val DOWNING_COUNT = "DOWNING_COUNT"//修改下载中的数量
        const val STOP_DOWNING = "STOP_DOWNING"//暂停所有下载
        const val CHOOSE_SELECTED = "CHOOSE_SELECTED"//刷新选中信息

        /**
         * Ends with a slash, so a file name can be appended directly.
         */
        const val SD_ROOT_DIR = "/zpf/file/"
        const val LU_BAN_CACHE = "Luban/image/"
        const val USER_INFO = "user_info"//用户基本信息
        const val USER_TOKEN = "user_token"//用户token数据

        //启动activity类型
        const val CLASS = 0
        const val CLASS_PROJECT = 1
        const val LEARNING_PROJECT = 2
        const val MINE_PROJECT = 3

        /**
         * Each label pairs with the constant of the same name ending in _URL.
         */
        const val PRIVACY_POLICY = "<隐私政策>"
        const val USER_REGISTRATION_AGREEMENT = "<用户协议>"
        const val USER_COLLECT_THE_CHECKLIST = "<已收集个人信息清单>"
        const val PRIVACY_POLICY_URL = "https://learning.example/policy?type=bkPolicy"
        const val USER_REGISTRATION_AGREEMENT_URL = "https://learning.example/policy?type=bkUserPolicy";
        const val USER_COLLECT_THE_CHECKLIST_URL = "https://learning.example/policy?type=privacy";

        const val REPORT_ERROR_ANALYZE = 9 //错题解析页
        const val REPORT_ALL_ANALYZE = 10 //试卷解析页
        const val REPORT_ALL_DO_AGAIN = 11 //试卷解析页---再做一次

        /**
         * Header names are case-insensitive, so this names the same header as Set-Cookie.
         */
        const val SET_COOKIE_KEY = "set-cookie"//存储cookie
        const val COOKIE_NAME = "Cookie"//每次请求加载cookie

        const val IS_FIRST = "is_first"//是否第一次进入
        const val ADDRESS_ID = "address_data"//选中的地址信息
        const val ADDRESS_TYPE = "address_type"//地址信息管理类型
        const val ADD_ADDRESS = "add_address"//地址信息管理，添加地址
        const val IS_SHOW_PROTOCOL = "is_show_protocol"// 用户是否同意隐私协议

        /**
         * No leading slash, while BASE_URL ends with one.
         */
        const val LOGIN_KEY = "user/login"//登录key值
        const val REGISTER_KEY = "user/register"//注册key值
    }
}
