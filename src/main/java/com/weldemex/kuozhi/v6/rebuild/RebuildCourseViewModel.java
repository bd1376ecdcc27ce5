/*
 * Holds one SingleSourceLiveData per rebuild-course request and routes each request through a
 * RebuildCourseRepository created with the ViewModel. Each Observe method asks the repository for
 * a new request LiveData, sets it as the holder's source and returns the holder. The same holder
 * object comes back on every call, while each call fires a new request.
 */
package com.weldemex.kuozhi.v6.rebuild;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.hyphenate.easeim.common.livedatas.SingleSourceLiveData;

import java.util.List;

public class RebuildCourseViewModel extends AndroidViewModel {

    private RebuildCourseRepository rebuildCourseRepository;
    private SingleSourceLiveData<Resource<List<ProvinceBean>>> provinceListLiveData;
    private SingleSourceLiveData<Resource> commitYourGradesLiveData;
    private SingleSourceLiveData<Resource<ProjectCourseBean>> projectGradesLiveData;
    private SingleSourceLiveData<Resource<CheckReviewSituationBean>> checkReviewSituationLiveData;

    public RebuildCourseViewModel(Application application) {
        super(application);
        // The repository and the four holders live as long as the ViewModel, so they outlive
        // configuration changes of the observing screen.
        rebuildCourseRepository = new RebuildCourseRepository();
        provinceListLiveData = new SingleSourceLiveData<>();
        commitYourGradesLiveData = new SingleSourceLiveData<>();
        projectGradesLiveData = new SingleSourceLiveData<>();
        checkReviewSituationLiveData = new SingleSourceLiveData<>();
    }

    public SingleSourceLiveData<Resource<List<ProvinceBean>>> getProvinceListObserve() {
        provinceListLiveData.setSource(rebuildCourseRepository.getProvinceList());
        return provinceListLiveData;
    }


    public SingleSourceLiveData<Resource> commitYourGradesObserve(String chooseCity, String imgPath, String projectCourseJson,String categoryId) {
        commitYourGradesLiveData.setSource(rebuildCourseRepository.commitYourGrades(chooseCity, imgPath, projectCourseJson,categoryId));
        return commitYourGradesLiveData;
    }

    public SingleSourceLiveData<Resource<ProjectCourseBean>> getProjectGradesListObserve(String categoryId) {
        projectGradesLiveData.setSource(rebuildCourseRepository.getProjectGradesList(categoryId));
        return projectGradesLiveData;
    }

    /**
     * Returns the same kind of holder as the other methods but typed only as LiveData.
     * ReviewSituationActivity observes it with the categoryId it resolved, which can be null.
     */
    public LiveData<Resource<CheckReviewSituationBean>> checkReviewSituationObserve(String categoryId) {
        checkReviewSituationLiveData.setSource(rebuildCourseRepository.checkReviewSituationObserve(categoryId));
        return checkReviewSituationLiveData;
    }
}
