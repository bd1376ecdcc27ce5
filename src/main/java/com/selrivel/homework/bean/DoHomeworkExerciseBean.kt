/*
 * Groups what one homework attempt returns: the assessment, answer scene, answer record, answer
 * report, assessment response and exercise record.
 */
package com.selrivel.homework.bean

data class DoHomeworkExerciseBean(
    val is_continue: Int,
    val answer_record: AnswerRecord,
    val answer_report: AnswerReport,
    val exercise_record: HomeworkExerciseRecord,
    val answer_scene: AnswerScene,
    val assessment: DoHomeworkAssessment,
    val assessment_response: AssessmentResponse
)
// 完成作业的试题列表字段
