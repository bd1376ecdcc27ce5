/*
 * Holds one tracking event of a shipment: its time, handling organization, operation and location.
 */
package com.selrivel.mineinfo.bean

data class LogisticsListBean(
    val traceNo: String,
    val opTime: String,
    val opOrgProvName:String,
    val opOrgCity:String,
    val opOrgCode:String,
    val opOrgName:String,
    val opCode:String,
    val opName:String,
    val opDesc:String,
    val gis:String
)
