/*
 * Holds one question's answer state as an Android Parcelable so it can be passed between
 * components: the chosen options, the expected answers, identifiers and a done flag. The Parcel
 * constructor and writeToParcel must handle the same fields in the same order, and the nested
 * CheckboxBean follows that rule for its two strings. A list or string that is null when written
 * comes back as null. An empty list comes back as an empty list.
 */
package com.weldemex.kuozhi.v6.timu.dohomehomework.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AnswerBean implements Parcelable {

    private String answer_id;

    private List<String> question_id;

    /**
     * Each entry pairs an option value with its display text. On reading, the entries are rebuilt
     * as new CheckboxBean objects through CheckboxBean.CREATOR.
     */
    private List<CheckboxBean> your_answer;
    private List<String> true_answer;
    private String id;
    private String type;

    /**
     * False for a bean made with the no-argument constructor. A bean rebuilt from a Parcel takes
     * its value from the stored byte instead.
     */
    private boolean is_do = false;

    public AnswerBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Moving one read shifts every
     * later field: swapping the id and type reads would put each value in the other field with no
     * error.
     */
    protected AnswerBean(Parcel in) {
        answer_id = in.readString();
        question_id = in.createStringArrayList();
        id = in.readString();
        type = in.readString();
        your_answer = in.createTypedArrayList(CheckboxBean.CREATOR);
        true_answer = in.createStringArrayList();
        // The boolean travels as one byte, 1 for true and 0 for false. Any non-zero byte reads
        // back as true.
        is_do = in.readByte() != 0;
    }

    public static final Creator<AnswerBean> CREATOR = new Creator<AnswerBean>() {
        @Override
        public AnswerBean createFromParcel(Parcel in) {
            return new AnswerBean(in);
        }

        @Override
        public AnswerBean[] newArray(int size) {
            return new AnswerBean[size];
        }
    };

    public List<String> getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(List<String> question_id) {
        this.question_id = question_id;
    }

    /**
     * Returns the same static CREATOR instance that the framework uses to rebuild this class.
     */
    public static Parcelable.Creator<AnswerBean> getCREATOR() {
        return CREATOR;
    }

    public List<String> getTrue_answer() {
        return true_answer;
    }

    public void setTrue_answer(List<String> true_answer) {
        this.true_answer = true_answer;
    }

    public List<CheckboxBean> getYour_answer() {
        return your_answer;
    }

    public void setYour_answer(List<CheckboxBean> your_answer) {
        this.your_answer = your_answer;
    }

    public String getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(String answer_id) {
        this.answer_id = answer_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIs_do() {
        return is_do;
    }

    public void setIs_do(boolean is_do) {
        this.is_do = is_do;
    }

    /**
     * Zero means the parcelled data carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor: answer_id, question_id, id, type,
        // your_answer, true_answer, then the is_do byte.
        dest.writeString(answer_id);
        dest.writeStringList(question_id);
        dest.writeString(id);
        dest.writeString(type);
        // Writes a count and then each CheckboxBean through its own writeToParcel. A null list is
        // written as a marker and reads back as null.
        dest.writeTypedList(your_answer);
        dest.writeStringList(true_answer);
        dest.writeByte((byte) (is_do ? 1 : 0));
    }

    public static class CheckboxBean implements Parcelable {

        private String text;

        private String val;

        /**
         * The arguments come as value then text, while the parcel stores text before value.
         * Callers must pass val first, or the label and value end up swapped.
         */
        public CheckboxBean(String val, String text) {
            this.text = text;
            this.val = val;
        }

        /**
         * Reads text then val, mirroring writeToParcel below.
         */
        protected CheckboxBean(Parcel in) {
            text = in.readString();
            val = in.readString();
        }

        public static final Creator<CheckboxBean> CREATOR = new Creator<CheckboxBean>() {
            @Override
            public CheckboxBean createFromParcel(Parcel in) {
                return new CheckboxBean(in);
            }

            @Override
            public CheckboxBean[] newArray(int size) {
                return new CheckboxBean[size];
            }
        };

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(text);
            dest.writeString(val);
        }
    }
}
