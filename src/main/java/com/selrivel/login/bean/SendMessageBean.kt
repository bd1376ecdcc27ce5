/*
 * Carries one smsToken string; as a plain class, it compares by reference.
 */
package com.selrivel.login.bean

class SendMessageBean(val smsToken:String)
