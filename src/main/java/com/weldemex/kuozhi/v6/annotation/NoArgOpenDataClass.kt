/*
 * Declares a parameterless marker annotation, retained at runtime so reflection can detect it.
 */
package com.weldemex.kuozhi.v6.annotation

@Retention(AnnotationRetention.RUNTIME)
annotation class NoArgOpenDataClass
