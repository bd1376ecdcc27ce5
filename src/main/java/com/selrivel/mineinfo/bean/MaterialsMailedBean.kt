/*
 * Wraps a list of mailed-item records, each with waybill number, provider, status and content.
 */
package com.selrivel.mineinfo.bean

data class MaterialsMailedBean(
    val data: List<Data>
) {
    data class Data(
        val waybill_no: String,
        val provider: Int,
        val created_at: String,
        val p_status: String,
        val content: String,
        val provider_name: String
    )
}
