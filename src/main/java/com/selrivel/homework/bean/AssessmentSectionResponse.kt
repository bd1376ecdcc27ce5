/*
 * Groups the item responses that belong to one numbered section.
 */
package com.selrivel.homework.bean

data class AssessmentSectionResponse(
    val item_responses: List<AssessmentItemResponse>,
    val section_id: Int
)
