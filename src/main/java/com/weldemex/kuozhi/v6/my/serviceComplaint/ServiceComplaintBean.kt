/*
 * Holds campus and complaint-type option lists as plain strings.
 */
package com.weldemex.kuozhi.v6.my.serviceComplaint

data class ServiceComplaintBean(
    val campus: List<String>,
    val type_list: List<String>
)
