/*
 * Holds one pushed message: its id, title, content, extras, data string and rom type.
 */
package com.weldemex.kuozhi.v6.jpush

data class PushBean(
    val _j_data_: String,
    val msg_id: Long,
    val n_content: String,
    val n_extras: NExtras,
    val n_title: String,
    val rom_type: Int
)
