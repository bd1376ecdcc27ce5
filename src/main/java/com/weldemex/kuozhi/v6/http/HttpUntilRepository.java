/*
 * Wraps the server calls the app's screens need, each in a LiveData that the caller observes. Most
 * methods build a fresh MutableLiveData and start the request through the shared HttpUtils client,
 * usually with the current WeldemexApp token header. The request runs on the io scheduler,
 * callbacks are delivered on the main thread, and the LiveData is returned at once, before any
 * result arrives. Image upload goes through OssServiceSingleton instead, and pushChooseTag returns
 * nothing. Most results arrive as Resource success or error, but the two group methods set the raw
 * bean and only toast on error. Nothing is cached, so each call issues a new request and returns a
 * new LiveData.
 */
package com.weldemex.kuozhi.v6.http;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.clean.api.AppApi;
import com.weldemex.kuozhi.clean.api.V6Api;
import com.weldemex.kuozhi.clean.bean.AppChannel;
import com.weldemex.kuozhi.clean.http.HttpUtils;
import com.weldemex.kuozhi.clean.http.SubscriberProcessor;
import com.weldemex.kuozhi.v3.WeldemexApp;
import com.weldemex.kuozhi.v4.examclass.ProjectGroupedItem;
import com.weldemex.kuozhi.v6.my.errorExercise.ErrorExerciseBean;
import com.weldemex.kuozhi.v6.my.serviceComplaint.OnPushImageListener;
import com.weldemex.kuozhi.v6.my.serviceComplaint.ServiceComplaintBean;
import com.weldemex.kuozhi.v6.my.serviceComplaint.ServiceComplaintContentItem;
import com.weldemex.kuozhi.v6.oss.OssServiceSingleton;
import com.weldemex.kuozhi.v6.rebuild.Resource;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.easeim.bean.GroupExerciseBean;
import com.hyphenate.easeim.bean.GroupNotificationBean;
import com.hyphenate.easeim.common.repositories.BaseEMRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HttpUntilRepository extends BaseEMRepository {

    /**
     * Sets the response bean as it is; on failure only a toast is shown and the LiveData never
     * gets a value, so an observer hears nothing at all when the request fails.
     */
    public LiveData<GroupExerciseBean> getGroupExerciseInfoAll(HashMap<String, String> params) {
        MutableLiveData<GroupExerciseBean> liveData = new MutableLiveData<>();
        HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token)
                .createApi(ServiceApi.class).getGroupExerciseInfoAll(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberProcessor<GroupExerciseBean>() {
                    @Override
                    public void onError(String error) {
                        ToastUtils.showShort(error);
                    }

                    @Override
                    public void onNext(GroupExerciseBean code) {
                        liveData.setValue(code);
                    }
                });
        return liveData;
    }

    /**
     * Same pattern as getGroupExerciseInfoAll: id becomes the path segment of the notice request
     * and params go as query parameters; failures toast without setting a value.
     */
    public LiveData<GroupNotificationBean> getGroupNotificationInfo(String id, HashMap<String, String> params) {
        MutableLiveData<GroupNotificationBean> liveData = new MutableLiveData<>();
        HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token)
                .createApi(ServiceApi.class).getGroupNotificationInfo(id, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberProcessor<GroupNotificationBean>() {
                    @Override
                    public void onError(String error) {
                        ToastUtils.showShort(error);
                    }

                    @Override
                    public void onNext(GroupNotificationBean code) {
                        liveData.setValue(code);
                    }
                });
        return liveData;
    }

    /**
     * Fetches the server's tag list and returns the names that are not in mUnChosedTagName,
     * keeping server order and duplicates. For example, names [A, B, C] with the set {B} give [A,
     * C], and an empty set returns every name.
     */
    public LiveData<Resource<List<String>>> pushTuiSongId(HashMap<String, String> params, Set<String> mUnChosedTagName) {
        MutableLiveData<Resource<List<String>>> liveData = new MutableLiveData<>();
        HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token)
                .createApi(ServiceApi.class)
                .pushTuiSongId(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberProcessor<Resource<JsonArray>>() {
                    @Override
                    public void onError(String error) {
                        // Failure becomes a Resource error carrying the message and no data,
                        // unlike the group methods above, which only toast.
                        liveData.setValue(Resource.error(1000, error, null));
                    }

                    @Override
                    public void onNext(Resource<JsonArray> jsonArrayResource) {
                        List<String> allTag = new ArrayList<>();
                        for (JsonElement jsonElement : jsonArrayResource.data) {
                            // Each element is re-parsed with fastjson into an ordered map just to
                            // read its name key; an element without that key adds null to the
                            // list.
                            LinkedHashMap<String, String> stringStringLinkedHashMap = JSON.parseObject(jsonElement.toString(), LinkedHashMap.class, Feature.OrderedField);
                            String name = stringStringLinkedHashMap.get("name");
                            allTag.add(name);
                        }
                        List<String> UnChosedTag = new ArrayList<>();
                        for (String unchoseName : allTag) {
                            if (!mUnChosedTagName.contains(unchoseName)) {
                                UnChosedTag.add(unchoseName);
                            }
                        }
                        // Reported as success even when the filtered list is empty.
                        liveData.setValue(Resource.success(UnChosedTag));
                    }
                });
        return liveData;
    }

    /**
     * addTokenHeader is not called here, and the server's list is wrapped in Resource.success
     * unchanged.
     */
    public LiveData<Resource<List<ProjectGroupedItem>>> getProjectCategory() {
        MutableLiveData<Resource<List<ProjectGroupedItem>>> liveData = new MutableLiveData<>();
        HttpUtils.getInstance().createApi(V6Api.class)
                .getProjectCategory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberProcessor<List<ProjectGroupedItem>>() {
                    @Override
                    public void onError(String error) {
                        liveData.setValue(Resource.error(1000, error, null));
                    }

                    @Override
                    public void onNext(List<ProjectGroupedItem> projectGroupedItems) {
                        liveData.setValue(Resource.success(projectGroupedItems));
                    }
                });
        return liveData;
    }

    /**
     * Calls getLearnDay and wraps the raw JSON object it returns in Resource.success.
     */
    public LiveData<Resource<JsonObject>> getUserInfo() {
        MutableLiveData<Resource<JsonObject>> liveData = new MutableLiveData<>();
        HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getLearnDay()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberProcessor<JsonObject>() {

                    @Override
                    public void onNext(JsonObject info) {
                        // postValue queues the value for a later main-loop pass rather than
                        // setting it at once as the error path's setValue does.
                        liveData.postValue(Resource.success(info));
                    }

                    @Override
                    public void onError(String error) {
                        liveData.setValue(Resource.error(1000, error, null));
                    }
                });
        return liveData;
    }

    /**
     * The server already returns a Resource, so onNext forwards it untouched; only failures
     * reported through onError are wrapped into Resource.error here.
     */
    public LiveData<Resource<ServiceComplaintBean>> getServiceComplaintListMenu() {
        MutableLiveData<Resource<ServiceComplaintBean>> liveData = new MutableLiveData<>();
        HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class).getServiceComplaintListMenu()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberProcessor<Resource<ServiceComplaintBean>>() {

                    @Override
                    public void onNext(Resource<ServiceComplaintBean> info) {
                        liveData.setValue(info);
                    }

                    @Override
                    public void onError(String error) {
                        liveData.setValue(Resource.error(1000, error, null));
                    }
                });
        return liveData;
    }

    /**
     * Upload callbacks may fire on any thread, so each result is handed to the main thread in turn:
     * each uploaded image gives loading carrying its URL, the end success(null), and each failed
     * image an error. (postValue would keep only the latest of values posted close together, and
     * the last image's URL, posted just before the end, would be lost.)
     */
    public LiveData<Resource<String>> pushServiceComplaintImages(ArrayList<String> photoList) {
        MutableLiveData<Resource<String>> liveData = new MutableLiveData<>();
        // The handler is bound to the main looper because setValue may only be called on the main
        // thread, and its runnables run in the order they were posted.
        Handler main = new Handler(Looper.getMainLooper());
        OssServiceSingleton.getInstance().pushServiceComplaintImages(photoList, new OnPushImageListener() {
            @Override
            public void onPushOneImageFailed(String error) {
                // Errors from single images can be interleaved with loading values from others, so
                // an observer should not treat the first error as the end of the batch.
                main.post(() -> liveData.setValue(Resource.error(1000, error, null)));
            }

            @Override
            public void onCallBackImageUrl(String imageBaseUrl) {
                main.post(() -> liveData.setValue(Resource.loading(imageBaseUrl)));
            }

            @Override
            public void onPushAllImageSuccess() {
                // success(null) carries no URL, so observers must collect the URLs from the
                // loading values that came before it.
                main.post(() -> liveData.setValue(Resource.success(null)));
            }
        });
        return liveData;
    }


    /**
     * Forwards the server's Resource list as it is; like getUserInfo it uses postValue for success
     * but setValue for errors.
     */
    public LiveData<Resource<List<ServiceComplaintContentItem>>> getServiceComplaintList() {
        MutableLiveData<Resource<List<ServiceComplaintContentItem>>> liveData = new MutableLiveData<>();
        HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getServiceComplaintList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberProcessor<Resource<List<ServiceComplaintContentItem>>>() {
                    @Override
                    public void onNext(Resource<List<ServiceComplaintContentItem>> listResource) {
                        liveData.postValue(listResource);
                    }

                    @Override
                    public void onError(String error) {
                        liveData.setValue(Resource.error(1000, error, null));
                    }
                });
        return liveData;
    }

    /**
     * Submits the complaint form and passes the server's Resource through; the error path uses the
     * two-argument Resource.error with no data argument.
     */
    public LiveData<Resource<String>> pushServiceComplaint(HashMap<String, String> params) {
        MutableLiveData<Resource<String>> liveData = new MutableLiveData<>();
        HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .pushServiceComplaint(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberProcessor<Resource<String>>() {
                    @Override
                    public void onNext(Resource<String> listResource) {
                        liveData.setValue(listResource);
                    }

                    @Override
                    public void onError(String error) {
                        liveData.setValue(Resource.error(1000, error));
                    }
                });
        return liveData;
    }

    /**
     * Same flow as pushServiceComplaint, with id added to the request alongside the form params.
     */
    public LiveData<Resource<String>> pushYourEvaluation(String id, HashMap<String, String> params) {
        MutableLiveData<Resource<String>> liveData = new MutableLiveData<>();
        HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .pushYourEvaluation(id, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberProcessor<Resource<String>>() {
                    @Override
                    public void onNext(Resource<String> listResource) {
                        liveData.setValue(listResource);
                    }

                    @Override
                    public void onError(String error) {
                        liveData.setValue(Resource.error(1000, error));
                    }
                });
        return liveData;
    }


    /**
     * Loads one evaluation by contentId; the server's Resource is forwarded unchanged and only
     * onError failures are wrapped.
     */
    public LiveData<Resource<ServiceComplaintContentItem>> getOneEvaluationDetail(String contentId) {
        MutableLiveData<Resource<ServiceComplaintContentItem>> liveData = new MutableLiveData<>();
        HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getOneEvaluationDetail(contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberProcessor<Resource<ServiceComplaintContentItem>>() {
                    @Override
                    public void onNext(Resource<ServiceComplaintContentItem> resource) {
                        liveData.setValue(resource);
                    }

                    @Override
                    public void onError(String error) {
                        liveData.setValue(Resource.error(1000, error, null));
                    }
                });
        return liveData;
    }

    /**
     * Forwards the server's Resource list untouched; an empty list still arrives as whatever
     * status the server set.
     */
    public LiveData<Resource<List<ErrorExerciseBean>>> getErrorExercise() {
        MutableLiveData<Resource<List<ErrorExerciseBean>>> liveData = new MutableLiveData<>();
        HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token).createApi(V6Api.class)
                .getErrorExercise().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberProcessor<Resource<List<ErrorExerciseBean>>>() {
                    @Override
                    public void onNext(Resource<List<ErrorExerciseBean>> resource) {
                        liveData.setValue(resource);
                    }

                    @Override
                    public void onError(String error) {
                        liveData.setValue(Resource.error(1000, error, null));
                    }
                });
        return liveData;
    }

    /**
     * The detail comes back as a raw JsonObject inside the server's Resource, so callers must read
     * its fields themselves.
     */
    public LiveData<Resource<JsonObject>> getErrorExerciseDetail(int exerciseId) {
        MutableLiveData<Resource<JsonObject>> liveData = new MutableLiveData<>();
        HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token).createApi(V6Api.class)
                .getErrorExerciseDetail(exerciseId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberProcessor<Resource<JsonObject>>() {
                    @Override
                    public void onNext(Resource<JsonObject> resource) {
                        liveData.setValue(resource);
                    }

                    @Override
                    public void onError(String error) {
                        liveData.setValue(Resource.error(1000, error, null));
                    }
                });
        return liveData;
    }

    /**
     * No token header is added. Observers first see start, then either success with the channel
     * list or an error.
     */
    public LiveData<Resource<List<AppChannel>>> getDiscoveryData(String school) {
        MutableLiveData<Resource<List<AppChannel>>> liveData = new MutableLiveData<>();
        HttpUtils.getInstance().createApi(AppApi.class)
                .getAppChannels(school).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberProcessor<List<AppChannel>>() {
                    @Override
                    public void onStart() {
                        // onStart runs on the thread that calls getDiscoveryData, before the
                        // request begins, so this setValue requires that caller to be on the main
                        // thread.
                        liveData.setValue(Resource.<List<AppChannel>>start(""));
                    }

                    @Override
                    public void onError(String error) {
                        liveData.setValue(Resource.error(1000, error, null));
                    }

                    @Override
                    public void onNext(List<AppChannel> appChannels) {
                        liveData.setValue(Resource.success(appChannels));
                    }
                });
        return liveData;
    }

    /**
     * Fire-and-forget: the request runs on the io scheduler, both the response and any error are
     * ignored, and the caller gets no result or Subscription to cancel it.
     */
    public void pushChooseTag(HashMap<String, String> params){
        HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token).createApi(AppApi.class)
                .pushChooseTag(params).subscribeOn(Schedulers.io()).subscribe(response -> { }, throwable -> { });
    }
}
