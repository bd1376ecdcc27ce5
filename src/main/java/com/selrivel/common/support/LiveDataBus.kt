/*
 * A process-wide singleton map from key to an Event live data, created on first request. Event
 * counts its setValue calls and wraps each observer so it fires only once the count has passed its
 * value at registration. Wrappers of forever observers are remembered so removeObserver can find
 * them.
 */
package com.selrivel.common.support

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * In-process events by key: one MutableLiveData per key, shared by everyone who asks for it. An
 * observer hears the events posted after it registers, not one posted before.
 */
class LiveDataBus private constructor() {

    /**
     * Guarded by the synchronized with, so two first lookups of the same key share one instance.
     */
    private val bus = HashMap<String, MutableLiveData<Any>>()

    companion object {
        private val instance = LiveDataBus()

        @JvmStatic
        fun get() = instance
    }

    private class Event<T> : MutableLiveData<T>() {
        private var version = 0

        override fun setValue(value: T) {
            // postValue also ends here on the main thread, so posted events are counted too.
            version++
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            // For example, at version 3 the value already held is skipped, and the next set,
            // version 4, is delivered.
            val since = version
            super.observe(owner) { if (version > since) observer.onChanged(it) }
        }

        private val wrappers = HashMap<Observer<in T>, Observer<in T>>()

        override fun observeForever(observer: Observer<in T>) {
            // Registering the same observer again is ignored.
            if (observer in wrappers) return
            val since = version
            val wrapper = Observer<T> { if (version > since) observer.onChanged(it) }
            wrappers[observer] = wrapper
            super.observeForever(wrapper)
        }

        override fun removeObserver(observer: Observer<in T>) {
            // A forever observer is removed by way of its wrapper.
            val wrapper: Observer<in T> = wrappers.remove(observer) ?: observer
            super.removeObserver(wrapper)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> =
        bus.getOrPut(key) { Event() } as MutableLiveData<T>

    fun with(key: String): MutableLiveData<Any> = with(key, Any::class.java)
}
