/*
 * Gathers shared constants in one place: string keys for category, type, grade, bank and project
 * choices, two web page addresses, integer codes for tag operations and practice modes, three font
 * sizes, and keys for review data.
 */
package com.weldemex.kuozhi.v6;

public class Constant {
    /**
     * Several of these key strings are spelled Categroy, so lookups must go through the constant
     * rather than retyping the text.
     */
    public static final String CATEGORY_ID = "category_Id";

    public static final String CHOOSE_QUESTION_CATEGORY = "chooseQuestionCategroy";

    public static final String CHOOSE_COURSE_CATEGROY = "chooseCourseCategroy";

    public static final String NEWS_CATEGORY = "newsCategroy";

    public static final String CHOOSE_TYPE_ID = "chooseTypeId";

    public static final String CHOOSE_TYPE_NAME = "chooseTypeName";

    public static final String GRADES_TYPE = "grades_type";

    public static final String ADD_GRADES = "add_grades";

    public static final String REMAINING_MONEY = "remaining_money";        //备考余额

    public static final String CHANGE_GRADES = "change_grades";

    public static final String BANK_CATEGORY = "bankCategory";

    public static final String CHOOSE_PROJECT = "choose_project";

    public static final String CHOOSE_PROJECT_NEW = "choose_project_new";

    public static final String PRIVACY_POLICY_H5 = "http://www.vendor.example/app/agreement/"; //隐私政策

    public static final String USER_AGREEMENT_H5 = "http://www.vendor.example/app/userAgreement/"; //使用协议

    /**
     * The tag operation codes are the distinct values 0, 1 and 2, so one int selects add, fetch
     * all or delete.
     */
    public static final int ADD_TAG = 0;
    public static final int GET_ALL_TAG = 1;
    public static final int DELETE_TAG = 2;

    // 课程练习或查询参数
    public static final int ZHEN_TI_MO_NI = 0;              // 真题模拟
    /**
     * The practice and query modes run from 0 to 5 with no gaps, so a valid mode satisfies 0 <=
     * mode <= 5.
     */
    public static final int MO_NI_KAO_SHI = 1;              // 模拟考试
    public static final int ZHANG_JIE_LIAN_XI = 2;          // 章节练习
    public static final int CUO_TI_JI = 3;                  // 错题集
    public static final int ZUO_TI_JI_LU = 4;               // 做题记录
    public static final int SHI_TI_SHOU_CANG = 5;           // 试题收藏

    /**
     * The sizes rise in steps of 2, from 14 to 18; the unit is whatever the caller applies.
     */
    public static final int FONT_SIZE_SMALL = 14;           // 字体大小
    public static final int FONT_SIZE_MIDDLE = 16;
    public static final int FONT_SIZE_BIG = 18;

    public static final String PUSH_PROJECT_TAG = "PUSH_PROJECT_TAG";       // 推送项目标签

    public static final String REVIEW_SITUATION_BODY = "REVIEW_SITUATION_BODY";
    public static final String REVIEW_SITUATION_LEARN_ID = "REVIEW_SITUATION_LEARN_ID";
    public static final String REVIEW_SITUATION_BODY_CLASSROOM = "REVIEW_SITUATION_BODY";
}
