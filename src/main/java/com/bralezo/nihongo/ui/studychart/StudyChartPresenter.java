/*
 * Fetches the study chart from DataManager and routes the outcome to a view that implements
 * updateView. loadData shows a loading indicator, runs the request on the io scheduler, handles
 * the result on the ui scheduler, and adds the subscription to the shared CompositeDisposable.
 * FrgStudyChart calls setView before loadData, because loadData's first step uses getView().
 */
package com.bralezo.nihongo.ui.studychart;

import android.content.Context;

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.di.ApplicationContext;
import com.bralezo.nihongo.object.studychart.ObjStudyChart;
import com.bralezo.nihongo.ui.base.BasePresenterITM;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import timber.log.Timber;

public class StudyChartPresenter extends BasePresenterITM<StudyChartPresenter.updateView> {
    /**
     * Injected after construction and used only to read the default error string.
     */
    @Inject
    @ApplicationContext
    Context appContext;

    @Inject
    StudyChartPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }


    public void loadData() {
        getView().showLoading();
        getCompositeDisposable().add(getDataManager().getStudyChart()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnError(Timber::e)
                .subscribe(response -> {
                    // Drops the result if the view left while the request ran, so the loading
                    // indicator is not hidden then.
                    if (!isViewAttached()) return;
                    getView().hideLoading();
                    if (response != null) {
                        // Status "2" goes to progressSessionExpire, with no alert and no chart.
                        if (response.getStatus().equals("2")) {
                            progressSessionExpire();
                            return;
                        }
                        // A missing data block or achievements list shows the server's message
                        // instead of reaching the fragment's setData.
                        if (response.getData() == null || response.getData().getAchievements() == null) {
                            getView().showAlertError(response.getMessage());
                            return;
                        }
                        getView().updateStudyChart(response);
                    } else {
                        getView().showAlertError(appContext.getString(R.string.default_error));
                    }
                }, e -> {
                    getView().hideLoading();
                    getView().showAlertError(appContext.getString(R.string.default_error));
                }));
    }


    public interface updateView extends BasePresenterITM.View {

        void updateStudyChart(ObjStudyChart objStudyChart);
    }
}
