/*
 * Pairs any object with a header flag, letting the library's section adapter tell header rows from
 * item rows.
 */
package com.selrivel.homework.bean

import com.chad.library.adapter.base.entity.JSectionEntity

class MySection : JSectionEntity {

    override val isHeader: Boolean
    val `object`: Any

    constructor(isHeader: Boolean, `object`: Any) : super() {
        this.isHeader = isHeader
        this.`object` = `object`
    }
}
