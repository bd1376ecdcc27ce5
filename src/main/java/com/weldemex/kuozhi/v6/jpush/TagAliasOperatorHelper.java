/*
 * Lazily created singleton that receives JPush tag, check-tag, alias and mobile-number operation
 * results. Tag results are routed by error code and sequence number to one registered listener,
 * while the other three kinds are only logged. Those three handlers call init with the context
 * they receive, storing its application context. setOnPushMessageReceiver must be called before
 * any tag result arrives, because onTagOperatorResult calls the listener without a null check.
 */
package com.weldemex.kuozhi.v6.jpush;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

/**
 * 推送映射的封装
 * 处理广播
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "JIGUANG-TagAliasHelper";
    /**
     * Set through setOnPushMessageReceiver; only onTagOperatorResult reads it.
     */
    private OnPushMessageReceiverListener onPushMessageReceiverListener;
    private Context context;
    private static TagAliasOperatorHelper mInstance;
    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops a second instance when two threads both pass the outer check before
     * creation.
     */
    public static TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            synchronized (TagAliasOperatorHelper.class) {
                if (mInstance == null) {
                    mInstance = new TagAliasOperatorHelper();
                }
            }
        }
        return mInstance;
    }

    public void setOnPushMessageReceiver(OnPushMessageReceiverListener listener) {
        onPushMessageReceiverListener = listener;
    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private TagAliasOperatorHelper() {

    }

    /**
     * A null context is ignored and any previously stored context is kept.
     */
    public void init(Context context) {
        if (null != context) {
            // Keeps the application context rather than the one passed in, so an Activity given
            // here is not retained.
            this.context = context.getApplicationContext();
        }
    }

    /**
     * Any nonzero error code goes to onTagOperatorResultERROR whatever the sequence. On success,
     * sequence 0, 1 and 2 select add, get-all and delete; for example, error 0 with sequence 1
     * calls onTagOperatorGetAllTagsResult. A successful result with any other sequence, such as 5,
     * reaches no callback.
     */
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        if (jPushMessage.getErrorCode() == 0) {
            int action = jPushMessage.getSequence();
            if (action == 0) { //增加tag
                onPushMessageReceiverListener.onTagOperatorAddResult(context,jPushMessage);
            } else if (1 == action) { //获取tag
                onPushMessageReceiverListener.onTagOperatorGetAllTagsResult(context,jPushMessage);
            } else if (2 == action) {//删除tag
                onPushMessageReceiverListener.onTagOperatorDeleteResult(context,jPushMessage);
            }
        } else {
            onPushMessageReceiverListener.onTagOperatorResultERROR(context,jPushMessage);
        }
    }

    /**
     * Logs the check-tag result and refreshes the stored context; it does not notify the listener.
     */
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage){
        int action = jPushMessage.getSequence();
        Log.i(TAG, "action - onCheckTagOperatorResult, sequence:" + action + ",checktag:" + jPushMessage.getCheckTag());
        init(context);
        //先判断错误码
        if (jPushMessage.getErrorCode() == 0) {
            Log.i(TAG, "modify tag " + jPushMessage.getCheckTag() + " bind state success,state:" + jPushMessage.getTagCheckStateResult());
        }else {
            Log.e(TAG, "Failed to modify tags, errorCode:" + jPushMessage.getErrorCode());
        }
    }

    /**
     * Logs success or the error code together with the sequence and alias; no listener is called.
     */
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        int action = jPushMessage.getSequence();
        Log.i(TAG, "action - onAliasOperatorResult, sequence:" + action + ",alias:" + jPushMessage.getAlias());
        init(context);
        if (jPushMessage.getErrorCode() == 0) {
            Log.i(TAG, "action - modify alias Success,sequence:" + action);
        }else {
            Log.e(TAG, "Failed to modify alias, errorCode:" + jPushMessage.getErrorCode());
        }
    }

    /**
     * Same pattern as the alias handler, logging the mobile number and the outcome.
     */
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage){
        int action = jPushMessage.getSequence();
        Log.i(TAG, "action - onMobileNumberOperatorResult, sequence:" + action + ",mobileNumber:" + jPushMessage.getMobileNumber());
        init(context);
        if (jPushMessage.getErrorCode() == 0) {
            Log.i(TAG, "action - set mobile number Success,sequence:" + action);
        }else {
            Log.e(TAG, "Failed to set mobile number, errorCode:" + jPushMessage.getErrorCode());
        }

    }
    //----推送回调监听----//
    public interface OnPushMessageReceiverListener{

        /**
         * 设置tag
         * @param context
         * @param jPushMessage
         */
        public void onTagOperatorAddResult(Context context, JPushMessage jPushMessage);

        /**
         * 获取全部tag
         * @param context
         * @param jPushMessage
         */
        public void onTagOperatorGetAllTagsResult(Context context,JPushMessage jPushMessage);

        /**
         * 删除tag
         * @param context
         * @param jPushMessage
         */
        public void onTagOperatorDeleteResult(Context context,JPushMessage jPushMessage);

        /**
         * 错误
         * @param context
         * @param jPushMessage
         */
        public void onTagOperatorResultERROR(Context context, JPushMessage jPushMessage);

        public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage);
    }
}
