/*
 * Models the answers submitted for one assessment as a Parcelable tree. The root holds the
 * assessment and answer-record ids, the time used and a list of sections. Each section holds
 * items, each item holds questions, and each question holds its response strings and attachment
 * strings. Every level writes its own fields and then passes its child list to writeTypedList, and
 * reads that list back through the child's CREATOR, so the tree is parcelled depth first in a
 * single pass. Each level's Parcel constructor must read in the same order its writeToParcel
 * writes.
 */
package com.weldemex.kuozhi.v6.timu.dohomehomework.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Question_responses implements Parcelable{

    /**
     * A string here, unlike the int assessment_id field in ExerciseNeedBean.
     */
    private String assessment_id;
    private String answer_record_id;
    private int used_time;
    private List<SectionResponsesBean> section_responses;

    /**
     * Reads in writeToParcel order: both ids, the used time, then the sections, each rebuilt
     * through SectionResponsesBean.CREATOR. A section list written as null reads back as null.
     */
    public Question_responses(Parcel in){
        assessment_id = in.readString();
        answer_record_id = in.readString();
        used_time = in.readInt();
        section_responses = in.createTypedArrayList(SectionResponsesBean.CREATOR);
    }

    /**
     * Leaves every reference null and used_time at 0, for code that fills the bean through its
     * setters.
     */
    public Question_responses(){}

    public static final Parcelable.Creator<Question_responses> CREATOR = new Parcelable.Creator<Question_responses>(){
        @Override
        public Question_responses createFromParcel(Parcel in){
            return new Question_responses(in);
        }

        @Override
        public Question_responses[] newArray(int size){
            return new Question_responses[size];
        }
    };

    public String getAssessment_id() {
        return assessment_id;
    }

    public void setAssessment_id(String assessment_id) {
        this.assessment_id = assessment_id;
    }

    public String getAnswer_record_id() {
        return answer_record_id;
    }

    public void setAnswer_record_id(String answer_record_id) {
        this.answer_record_id = answer_record_id;
    }

    public int getUsed_time() {
        return used_time;
    }

    public void setUsed_time(int used_time) {
        this.used_time = used_time;
    }

    public List<SectionResponsesBean> getSection_responses() {
        return section_responses;
    }

    public void setSection_responses(List<SectionResponsesBean> section_responses) {
        this.section_responses = section_responses;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(assessment_id);
        dest.writeString(answer_record_id);
        dest.writeInt(used_time);
        // Writes a count and then each section's fields in turn, which in turn writes its items
        // and questions. The read side depends on this exact nested layout.
        dest.writeTypedList(section_responses);
    }

    /**
     * One section of the submission, made of its numeric id and the items answered in it.
     */
    public static class SectionResponsesBean implements Parcelable {

        private int section_id;
        private List<ItemResponsesBean> item_responses;

        /**
         * Reads section_id and then the item list, matching writeToParcel. An item list written as
         * null comes back as null.
         */
        public SectionResponsesBean(Parcel in){
            section_id = in.readInt();
            item_responses = in.createTypedArrayList(ItemResponsesBean.CREATOR);
        }
        public SectionResponsesBean(){}

        public static final Parcelable.Creator<SectionResponsesBean> CREATOR = new Parcelable.Creator<SectionResponsesBean>(){
            @Override
            public SectionResponsesBean createFromParcel(Parcel in){
                return new SectionResponsesBean(in);
            }

            @Override
            public SectionResponsesBean[] newArray(int size){
                return new SectionResponsesBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(section_id);
            // Each item is written through ItemResponsesBean.writeToParcel, so this call also
            // writes that item's question list.
            dest.writeTypedList(item_responses);
        }

        public int getSection_id() {
            return section_id;
        }

        public void setSection_id(int section_id) {
            this.section_id = section_id;
        }

        public List<ItemResponsesBean> getItem_responses() {
            return item_responses;
        }

        public void setItem_responses(List<ItemResponsesBean> item_responses) {
            this.item_responses = item_responses;
        }

        /**
         * One item within a section, with its id and the question responses under it.
         */
        public static class ItemResponsesBean implements Parcelable {

            private int item_id;
            private List<QuestionResponsesBean> question_responses;

            /**
             * Reads item_id and then the questions through QuestionResponsesBean.CREATOR, in the
             * same order writeToParcel uses.
             */
            public ItemResponsesBean(Parcel in){
                item_id = in.readInt();
                question_responses = in.createTypedArrayList(QuestionResponsesBean.CREATOR);
            }
            public ItemResponsesBean(){}

            public static final Parcelable.Creator<ItemResponsesBean> CREATOR = new Parcelable.Creator<ItemResponsesBean>(){
                @Override
                public ItemResponsesBean createFromParcel(Parcel in){
                    return new ItemResponsesBean(in);
                }

                @Override
                public ItemResponsesBean[] newArray(int size){
                    return new ItemResponsesBean[size];
                }
            };

            public int getItem_id() {
                return item_id;
            }

            public void setItem_id(int item_id) {
                this.item_id = item_id;
            }

            public List<QuestionResponsesBean> getQuestion_responses() {
                return question_responses;
            }

            public void setQuestion_responses(List<QuestionResponsesBean> question_responses) {
                this.question_responses = question_responses;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(item_id);
                dest.writeTypedList(question_responses);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The leaf of the tree: a question id with its response strings and attachment
             * strings. Both are plain string lists, not nested Parcelables.
             */
            public static class QuestionResponsesBean implements Parcelable {

                private int question_id;
                private List<String> response;
                private List<String> attachments;

                /**
                 * Reads question_id, then response, then attachments. Swapping the two list reads
                 * would silently exchange responses and attachments, because both are string lists
                 * with the same format.
                 */
                public QuestionResponsesBean(Parcel in){
                    question_id = in.readInt();
                    response = in.createStringArrayList();
                    attachments = in.createStringArrayList();
                }
                public QuestionResponsesBean() {
                }

                public int getQuestion_id() {
                    return question_id;
                }

                public void setQuestion_id(int question_id) {
                    this.question_id = question_id;
                }

                public List<String> getResponse() {
                    return response;
                }

                public void setResponse(List<String> response) {
                    this.response = response;
                }

                public List<String> getAttachments() {
                    return attachments;
                }

                public void setAttachments(List<String> attachments) {
                    this.attachments = attachments;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Must keep this order of id, responses, attachments, because the Parcel
                    // constructor reads them back in that order.
                    dest.writeInt(question_id);
                    dest.writeStringList(response);
                    dest.writeStringList(attachments);
                }

                /**
                 * Declared after the methods, which does not matter. The parent's
                 * createTypedArrayList only needs this public static field to rebuild each
                 * question.
                 */
                public static final Parcelable.Creator<QuestionResponsesBean> CREATOR = new Parcelable.Creator<QuestionResponsesBean>(){

                    @Override
                    public QuestionResponsesBean createFromParcel(Parcel in){
                        return new QuestionResponsesBean(in);
                    }

                    @Override
                    public QuestionResponsesBean[] newArray(int size){
                        return new QuestionResponsesBean[size];
                    }
                };
            }
        }
    }
}
