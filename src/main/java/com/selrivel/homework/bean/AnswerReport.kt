/*
 * Holds an answer report's scores as Strings, plus a list of per-section reports.
 */
package com.selrivel.homework.bean

data class AnswerReport(
    val total_score: String,
    val score: String,
    val objective_score: String,
    val section_reports: List<SectionReport>
)
