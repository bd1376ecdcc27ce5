/*
 * Holds a token and a User, which UserContext stores as JSON.
 */
package com.selrivel.common.usermanger.login

data class UserInfoBean(val token: String, val user: User)
