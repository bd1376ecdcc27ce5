/*
 * Holds one district record as four non-null strings, with no Parcel support.
 */
package com.weldemex.kuozhi.v6.rebuild

data class ProvinceBean(
    val district: String,
    val id: String,
    val level: String,
    val pid : String
)
