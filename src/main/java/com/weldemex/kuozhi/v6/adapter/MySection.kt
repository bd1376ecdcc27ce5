/*
 * Holds one list row: a header flag, the object it displays and its answer.
 */
package com.weldemex.kuozhi.v6.adapter

import com.chad.library.adapter.base.entity.JSectionEntity

class MySection (override val isHeader: Boolean, val `object`: Any, val answer:Any) : JSectionEntity()
