package com.selrivel.common.support

import androidx.lifecycle.MutableLiveData

/**
 * In-process events by key: one MutableLiveData per key, shared by everyone who asks for it.
 */
class LiveDataBus private constructor() {

    private val bus = HashMap<String, MutableLiveData<Any>>()

    companion object {
        private val instance = LiveDataBus()

        @JvmStatic
        fun get() = instance
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> =
        bus.getOrPut(key) { MutableLiveData() } as MutableLiveData<T>

    fun with(key: String): MutableLiveData<Any> = with(key, Any::class.java)
}
