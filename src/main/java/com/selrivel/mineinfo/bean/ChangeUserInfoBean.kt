/*
 * Holds a user's profile record: ids, nickname, contact details, roles, and login and lock state.
 * Most fields are strings, but locale and school are typed Any, so callers must cast them.
 */
package com.selrivel.mineinfo.bean

data class ChangeUserInfoBean(
    val approvalTime: String,
    val avatar: Avatar,
    val email: String,
    val faceRegistered: String,
    val id: String,
    val lastPasswordFailTime: String,
    val locale: Any,
    val locked: String,
    val loginTime: String,
    val nickname: String,
    val promotedSeq: String,
    val promotedTime: String,
    val roles: List<String>,
    val school: Any,
    val tags: String,
    val title: String,
    val type: String,
    val uri: String,
    val uuid: String,
    val verifiedMobile: String
)
