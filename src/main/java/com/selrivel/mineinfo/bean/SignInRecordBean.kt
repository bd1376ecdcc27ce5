/*
 * Holds sign-in records as a list of SignInRecordBeanItem groups.
 */
package com.selrivel.mineinfo.bean

class SignInRecordBean(val data:List<SignInRecordBeanItem>)
