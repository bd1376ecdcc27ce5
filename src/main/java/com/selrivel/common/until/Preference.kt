/*
 * Every read and write opens the shared file through the application context stored in the
 * companion. The runtime type of the default chooses the getter, and the type of the written value
 * chooses the putter. Writes are committed with apply, which writes to disk asynchronously.
 */
package com.selrivel.common.until

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import kotlin.reflect.KProperty

/**
 * A property delegate over the app's SharedPreferences: `var x by Preference(key, default)`. The
 * type of the default picks how the value is stored. setContext must run before the first read.
 */
class Preference<T>(private val name: String, private val default: T) {

    companion object {
        private const val FILE_NAME = "selrivel_preference"

        /**
         * Only the application context is kept, and it lives as long as the process.
         */
        @SuppressLint("StaticFieldLeak")
        private lateinit var context: Context

        /**
         * Looked up on each access; the framework caches one instance per file name.
         */
        private val prefs: SharedPreferences
            get() = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

        fun setContext(context: Context) {
            this.context = context.applicationContext
        }

        fun clear() {
            // Removes every key in the file, including the cookies that RetrofitFactory stores by
            // host.
            prefs.edit().clear().apply()
        }
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = find()

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = put(value)

    @Suppress("UNCHECKED_CAST")
    private fun find(): T = with(prefs) {
        // A null default or an unsupported type such as Double throws; a value of another type
        // stored under the same key makes the getter throw ClassCastException.
        when (default) {
            is Long -> getLong(name, default)
            is String -> getString(name, default)
            is Int -> getInt(name, default)
            is Boolean -> getBoolean(name, default)
            is Float -> getFloat(name, default)
            else -> throw IllegalArgumentException("Preference cannot read this type")
        } as T
    }

    private fun put(value: T) = with(prefs.edit()) {
        // The check runs before apply, so an unsupported value throws and the edit is never
        // committed.
        when (value) {
            is Long -> putLong(name, value)
            is String -> putString(name, value)
            is Int -> putInt(name, value)
            is Boolean -> putBoolean(name, value)
            is Float -> putFloat(name, value)
            else -> throw IllegalArgumentException("Preference cannot save this type")
        }.apply()
    }
}
