/*
 * Holds one answer record as nine plain string fields; counts and the right rate stay text, not
 * numbers.
 */
package com.selrivel.homework.bean

data class LatestAnswerRecord(val answerRecordId: String, val doneQuestionNum: String,
                              val exerciseId: String,val id:String,val itemCategoryId:String,
                              val moduleId:String,val questionNum:String,val rightRate:String,
                              val status:String)
