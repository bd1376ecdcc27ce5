/*
 * Wraps one Boolean status in a data class with value equality.
 */
package com.selrivel.login.bean

data class PutTokenBean(val status:Boolean)
