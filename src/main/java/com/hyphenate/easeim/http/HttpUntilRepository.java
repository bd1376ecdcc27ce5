/*
 * Wraps the Retrofit ServiceApi and local storage, and returns a LiveData for most requests. Most
 * network calls subscribe on the IO scheduler and deliver on the main thread into a new
 * MutableLiveData, which is returned at once. Their errors only show a toast through
 * SubscriberProcessor's string callback. startImChat instead does a database lookup and a blocking
 * fetch on an IO thread, then posts back on the main thread. getSensitiveWords returns nothing: it
 * syncs a version in SharedPreferences, the word table in the database and the static
 * SensitiveWordEngine map.
 */
package com.hyphenate.easeim.http;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hyphenate.easeim.DemoHelper;
import com.hyphenate.easeim.bean.ChooseExercise;
import com.hyphenate.easeim.bean.Code;
import com.hyphenate.easeim.bean.SensitiveWords;
import com.hyphenate.easeim.bean.WorkBean;
import com.hyphenate.easeim.common.db.DemoDbHelper;
import com.hyphenate.easeim.common.db.entity.SensitiveWordsEntity;
import com.hyphenate.easeim.common.repositories.BaseEMRepository;
import com.hyphenate.easeim.exchange.BankUser;
import com.hyphenate.easeim.exchange.GetUserInfoFromSelrivel;
import com.hyphenate.easeim.until.SensitiveWordEngine;
import com.hyphenate.easeim.until.SensitiveWordInit;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HttpUntilRepository extends BaseEMRepository {

    private final ServiceApi serviceApi;

    public HttpUntilRepository() {
        // The service is fetched once per repository instance and shared by all its calls.
        this.serviceApi = RetrofitManager.builder().getService();
    }

    public LiveData<WorkBean> getWorkList(String conversationId, HashMap<String, String> params) {
        // Each call gets its own LiveData; if the request fails it stays without a value, because
        // onError only shows a toast.
        MutableLiveData<WorkBean> liveData = new MutableLiveData<>();
        serviceApi.getWorkList(conversationId, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SubscriberProcessor<WorkBean>() {
            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void onNext(WorkBean workBean) {
                // Calling setValue is allowed here only because observeOn moved delivery to the
                // main thread.
                liveData.setValue(workBean);
            }
        });
        return liveData;
    }

    public LiveData<List<ChooseExercise>> getChooseSend() {
        MutableLiveData<List<ChooseExercise>> liveData = new MutableLiveData<>();
        serviceApi.getChooseSend()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberProcessor<List<ChooseExercise>>() {
                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShort(msg);
                    }
                    @Override
                    public void onNext(List<ChooseExercise> chooseExercise) {
                        liveData.setValue(chooseExercise);
                    }
                });
        return liveData;
    }

    public LiveData<Code> sendMessageToSelrivel(HashMap<String,String> params) {
        MutableLiveData<Code> livedata = new MutableLiveData<>();
        serviceApi.sendMessageToSelrivel(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberProcessor<Code>() {

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onNext(Code code) {
                        livedata.setValue(code);
                    }
                });
        return livedata;
    }

    public LiveData<Integer> startImChat(int teacherId) {
        MutableLiveData<Integer> livedata = new MutableLiveData<>();

        runOnIOThread(new Runnable() {
            @Override
            public void run() {
                // The lookup uses the teacher id as a string key and runs off the main thread
                // inside runOnIOThread.
                EaseUser userInfo = DemoDbHelper.getInstance(getContext()).getUserDao().loadUserInfoById(String.valueOf(teacherId));
                if (userInfo == null) {
                    // On a local miss this fetch runs synchronously on the IO thread, and get(0)
                    // needs at least one result.
                    List<BankUser> bankUsers = GetUserInfoFromSelrivel.getInstance().changeUserInfoSynchronize(String.valueOf(teacherId));
                    EaseUser easeUser = new EaseUser();
                    easeUser.setNickname(bankUsers.get(0).getNickname());
                    easeUser.setUsername(String.valueOf(teacherId));
                    easeUser.setAvatar(bankUsers.get(0).getMediumAvatar());
                    easeUser.setContact(3);
                    // The contact is stored, so a later call for the same id takes the local path
                    // and skips the fetch.
                    DemoHelper.getInstance().getModel().saveContact(easeUser);

                }
                // The id is posted from the main thread, since setValue needs it there. It is
                // emitted whether or not a fetch happened.
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        livedata.setValue(teacherId);
                    }
                });
            }
        });

        return livedata;
    }

    public void getSensitiveWords() {
        // There is no observeOn, so onNext runs on the IO scheduler, where the DAO reads and
        // inserts take place. onError is not overridden, so failures do nothing.
        serviceApi.getSensitiveWords()
                .subscribeOn(Schedulers.io())
                .subscribe(new SubscriberProcessor<SensitiveWords>() {
            @Override
            public void onNext(SensitiveWords sensitiveWords) {
                // Only a response code of 200 is processed; any other code leaves the cache and
                // the map unchanged.
                if (sensitiveWords.getCode() == 200) {
                    // There are three cases. If the stored version matches the server's, for
                    // example both equal "3", the words load from the database; if the table is
                    // empty, the server words are inserted and used instead. If the versions
                    // differ, or none is stored, the new version is saved and the server words are
                    // inserted. Every path rebuilds the map.
                    if (SPStaticUtils.contains("sensitive_word_version")) {
                        String sensitiveWordVersion = SPStaticUtils.getString("sensitive_word_version");
                        if (sensitiveWordVersion.equals(sensitiveWords.getData().getVersion())) {
                            //直接缓存在数据库中取出
                            List<SensitiveWordsEntity> sensitiveWordsEntities = getSensitiveWordDao().loadSensitiveWords();
                            if (!sensitiveWordsEntities.isEmpty()) {
                                SensitiveWordEngine.sensitiveWordMap = new SensitiveWordInit().initKeyWord(sensitiveWordsEntities);
                            } else {
                                getSensitiveWordDao().insert(sensitiveWords.getData().getWord());
                                SensitiveWordEngine.sensitiveWordMap = new SensitiveWordInit().initKeyWord(sensitiveWords.getData().getWord());

                            }

                        } else {
                            SPStaticUtils.put("sensitive_word_version", sensitiveWords.getData().getVersion());
                            //刷新数据库
                            getSensitiveWordDao().insert(sensitiveWords.getData().getWord());
                            SensitiveWordEngine.sensitiveWordMap = new SensitiveWordInit().initKeyWord(sensitiveWords.getData().getWord());
                        }
                    } else {
                        SPStaticUtils.put("sensitive_word_version", sensitiveWords.getData().getVersion());
                        //创建数据库
                        getSensitiveWordDao().insert(sensitiveWords.getData().getWord());
                        SensitiveWordEngine.sensitiveWordMap = new SensitiveWordInit().initKeyWord(sensitiveWords.getData().getWord());
                    }
                }
            }
        });
    }

    public LiveData<Boolean> checkIsJinYan(String conversationId, String currentUser) {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        serviceApi.checkIsJinYan(conversationId,currentUser)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberProcessor<Code>() {
                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onNext(Code code) {
                        // The result is true only when the response code is 200; any other code
                        // emits false.
                        liveData.setValue(code.getCode()==200);
                    }
                });
        return liveData;
    }
}
