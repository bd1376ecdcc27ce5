package com.selrivel.learn.bean

/**
 * 课时
 */
data class Lesson (
        val chapterId:String,
        val content:Any,
        val copyId:String,
        val courseId:String,
        val createdTime:String,//创建时间
        val endTime:String,
        val exerciseId:String,
        val free:String,
        val giveCredit:String,
        val homeworkId:String,
        val id:String,//课时id
        val learnedNum:String,
        val length:String,
        val liveProvider:String,
        val materialNum:String,
        val maxOnlineNum:String,
        val mediaId:String,
        val mediaName:String,
        val mediaSource:String,
        val mediaUri:String,
        val memberNum:String,
        val number:String,
        val progressStatus:String,
        val quizNum:String,
        val replayStatus:String,
        val requireCredit:String,
        val seq:String,
        val startTime:String,
        val status:String,
        val summary:Any,
        val tags:Any,
        val testMode:String,
        val testStartTime:String,
        val title:String,
        val type:String,
        val updatedTime:String,
        val userId:String,
        val viewedNum:String,
        val weight:String,
        val cc:Cc

)
