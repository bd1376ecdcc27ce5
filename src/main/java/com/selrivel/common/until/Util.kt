package com.selrivel.common.until

import java.lang.reflect.ParameterizedType

object Util {
    /**
     * The class of the first type argument that the object's nearest generic superclass is given,
     * e.g. the ViewModel class of a LifecycleActivity<VM, DB> subclass.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> getClass(any: Any): Class<T> {
        var type = any.javaClass.genericSuperclass
        while (type !is ParameterizedType) {
            type = (type as Class<*>).genericSuperclass
        }
        return type.actualTypeArguments[0] as Class<T>
    }
}
