/*
 * Holds one user's profile and account fields as a data class, so equality, hashing, toString and
 * copy all cover every listed property.
 */
package com.selrivel.common.usermanger.login

/**
 * Only avatar, city, birthday, gender and nickname are var, so reassigning one changes hashCode
 * and can lose the object inside a hash-based set or map key; birthday alone has a default (null),
 * and locale, vip and school accept any type, with only school allowed to be null.
 */
data class User(
        val about: String,
        val approvalTime: String,
        var avatar: Avatar,
        var city: String,
        var birthday:String? = null,
        val company: String,
        val currentIp: String,
        val email: String,
        val faceRegistered: String,
        val follower: Int,
        val following: Int,
        var gender: String,
        val iam: String,
        val id: String,
        val isQQPublic: String,
        val isWeiboPublic: String,
        val isWeixinPublic: String,
        val job: String,
        val lastPasswordFailTime: String,
        val locale: Any,
        val locked: String,
        val loginTime: String,
        var nickname: String,
        val promotedSeq: String,
        val promotedTime: String,
        val qq: String,
        val roles: List<String>,
        val school: Any?,
        val signature: String,
        val tags: String,
        val title: String,
        val type: String,
        val uri: String,
        val uuid: String,
        val verifiedMobile: String,
        val vip: Any,
        val weibo: String,
        val weixin: String
)
