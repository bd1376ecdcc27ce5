/*
 * Names the kinds of course lesson; value parses text case-insensitively and returns DEFAULT for
 * any unknown name.
 */
package com.selrivel.course.bean

import java.util.Locale

enum class CourseLessonType {

    DOC,//文档

    VIDEO,//视频

    TEXT,//文本

    TESTPAPER,

    AUDIO,//音频

    PPT,

    EMPTY,

    CHAPTER,//章节

    UNIT,

    LIVE,//直播

    DEFAULT,

    FLASH;

    /**
     * Builds a StringBuilder by lowercasing the name, then capitalizing its first letter, so
     * TESTPAPER gives Testpaper.
     */
    fun getType() = StringBuilder(this.toString().lowercase(Locale.getDefault())).also {
        it.setCharAt(0, it[0].uppercaseChar())
    }

    companion object {

        fun value(typeName: String) = try {
            valueOf(typeName.uppercase(Locale.ROOT))
        } catch (e: Exception) {
            DEFAULT
        }

    }
}
