// Stand-in for the JPush SDK, written for this app from its call sites; not the library's code.
package cn.jpush.android.api;

/** The result of a tag, alias or mobile-number request: its sequence and error code (0 = done). */
public class JPushMessage {
    private final int sequence;
    private final int errorCode;
    private String alias;
    private String checkTag;
    private boolean tagCheckStateResult;
    private String mobileNumber;

    public JPushMessage(int sequence, int errorCode) {
        this.sequence = sequence;
        this.errorCode = errorCode;
    }

    public int getSequence() {
        return sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getAlias() {
        return alias;
    }

    public String getCheckTag() {
        return checkTag;
    }

    public boolean getTagCheckStateResult() {
        return tagCheckStateResult;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }
}
