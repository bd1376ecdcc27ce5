/*
 * Wraps four backend calls for the rebuild-course feature, and each call returns a new LiveData
 * that the caller observes for its result. Three of them build a V6Api client with the token
 * header through HttpUtils, run the request on the io scheduler and switch to the main thread.
 * They then store either the server's Resource or an error Resource built from the failure
 * message. The grade submission goes through OssServiceSingleton instead, whose callback reports
 * start, progress, failure and success, each mapped to a Resource with its own code. Nothing is
 * cached, so every call starts a new request.
 */
package com.weldemex.kuozhi.v6.rebuild;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.weldemex.kuozhi.clean.api.V6Api;
import com.weldemex.kuozhi.clean.http.HttpUtils;
import com.weldemex.kuozhi.clean.http.SubscriberProcessor;
import com.weldemex.kuozhi.v3.WeldemexApp;
import com.selrivel.common.baserepository.BaseRepository;
import com.weldemex.kuozhi.v6.oss.OssCallBack;
import com.weldemex.kuozhi.v6.oss.OssServiceSingleton;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RebuildCourseRepository extends BaseRepository {

    public LiveData<Resource<List<ProvinceBean>>> getProvinceList() {

        final MutableLiveData<Resource<List<ProvinceBean>>> liveData = new MutableLiveData<>();

        // The token is read from WeldemexApp.app.token at the moment of the call. The
        // observeOn(mainThread) step is what lets onNext and onError use setValue, which must run
        // on the main thread.
        HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getProvinceList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberProcessor<Resource<List<ProvinceBean>>>() {
                    @Override
                    public void onNext(Resource<List<ProvinceBean>> listResource) {
                        liveData.setValue(listResource);
                    }

                    @Override
                    public void onError(String msg) {
                        // A failure becomes an ERROR Resource with null data. An empty message
                        // leaves msg null, because error() then uses the two-field constructor.
                        liveData.setValue(Resource.error(ResourceError.ERROR, msg, null));
                    }
                });

        return liveData;
    }

    public LiveData<Resource> commitYourGrades(String chooseCity, String imgPath, String projectCourseJson,String categoryId) {

        final MutableLiveData<Resource> liveData = new MutableLiveData<>();


        // The thread of the OSS callback is not fixed here, so every branch uses postValue, which
        // may be called from any thread. When several posts arrive before the main thread runs,
        // only the last value is delivered, so some progress steps can be skipped.
        OssServiceSingleton.getInstance().commitYourGrades(chooseCity, imgPath, projectCourseJson,categoryId, new OssCallBack() {
            @Override
            public void onFailed(String msg) {
                // This is the two-argument error overload, so the failure text is stored in data
                // while msg stays null, unlike the HTTP methods above.
                liveData.postValue(Resource.error(ResourceError.ERROR, msg));
            }

            @Override
            public void onStart() {
                liveData.postValue(Resource.start("开始上传！"));
            }

            @Override
            public void onProgress(int progress) {
                // The progress percentage travels as an Integer in data under the LOADING code.
                liveData.postValue(Resource.loading(progress));
            }

            @Override
            public void onSuccess(String objectKey) {
                // The returned object key is dropped, so success carries no data.
                liveData.postValue(Resource.success(null));
            }
        });

        return liveData;
    }

    public LiveData<Resource<ProjectCourseBean>> getProjectGradesList(String categoryId) {

        final MutableLiveData<Resource<ProjectCourseBean>> liveData = new MutableLiveData<>();

        HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getProjectGradesList(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberProcessor<Resource<ProjectCourseBean>>() {
                    @Override
                    public void onNext(Resource<ProjectCourseBean> resource) {
                        liveData.setValue(resource);
                    }

                    @Override
                    public void onError(String msg) {
                        liveData.setValue(Resource.error(ResourceError.ERROR, msg, null));
                    }
                });

        return liveData;

    }
    public LiveData<Resource<CheckReviewSituationBean>> checkReviewSituationObserve(String categoryId) {

        final MutableLiveData<Resource<CheckReviewSituationBean>> liveData = new MutableLiveData<>();

        HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .checkReviewSituationObserve(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberProcessor<Resource<CheckReviewSituationBean>>() {
                    @Override
                    public void onNext(Resource<CheckReviewSituationBean> resource) {
                        liveData.setValue(resource);
                    }

                    @Override
                    public void onError(String msg) {
                        liveData.setValue(Resource.error(ResourceError.ERROR, msg, null));
                    }
                });

        return liveData;
    }
}
