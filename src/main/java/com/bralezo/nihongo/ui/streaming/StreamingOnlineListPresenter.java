/*
 * Loads one day's streaming schedule, or one lesson's details, from the data manager and tells the
 * attached view what to show. Each request subscribes on the io scheduler and delivers on the ui
 * scheduler. The shared disposable container is cleared before each new request, so a result from
 * an earlier request is dropped. A response with status 1 is a success, status 2 goes to the base
 * class's session-expiry handling, and any other status shows the server's message. Results that
 * arrive after the view detaches are ignored.
 */
package com.bralezo.nihongo.ui.streaming;

import android.content.Context;
import android.text.TextUtils;

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.data.api.model.EnStreamingDetailRes;
import com.bralezo.nihongo.data.api.model.EnStreamingRes;
import com.bralezo.nihongo.data.mapper.EnStreamingMapper;
import com.bralezo.nihongo.di.ApplicationContext;
import com.bralezo.nihongo.object.ObjStreaming;
import com.bralezo.nihongo.ui.base.BasePresenterITM;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class StreamingOnlineListPresenter extends BasePresenterITM<StreamingOnlineListPresenter.StreamingOnlineListView> {

    /**
     * This field is injected separately from the constructor, so it stays null until member
     * injection has run. It supplies the error strings.
     */
    @ApplicationContext
    @Inject Context mContext;

    @Inject
    public StreamingOnlineListPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    public void loadScheduleByDate(String dateSearch){
        // An empty date only shows a generic error. No request is made and no spinner is started.
        if (TextUtils.isEmpty(dateSearch)){
            getView().showAlertError(mContext.getString(R.string.default_error));
        } else {
            getView().showProcessLoadingView();
            Single<EnStreamingRes> listStreamingScheduleObs = getDataManager().getAllStreamingSchedule(dateSearch);
            // Clearing disposes every request still in the container, whether a schedule or a
            // detail request. This way a slow older response cannot overwrite the result for the
            // newly chosen date.
            getCompositeDisposable().clear();
            getCompositeDisposable().add(listStreamingScheduleObs
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .doOnError(t -> Timber.i("loading statistic detail error: %s", t.getMessage()))
                    .subscribe(res -> {
                        Timber.d("Get List Streaming Schedule Response: %s", res.toString());
                        // Checked first because the response can arrive after the fragment has
                        // gone.
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().hideProcessLoadingView();
                        if (res.getStatus() == 1) {
                            // A null data object, a null list and an empty list all count as no
                            // schedule and show the empty view.
                            if (res.getData() != null && res.getData().getStreaming() != null && res.getData().getStreaming().size() > 0){
                                getView().showViewData();
                                List<ObjStreaming> listScheduled = EnStreamingMapper.newInstance().mapFromEntityList(res.getData().getStreaming());
                                getView().updateDataSchedule(listScheduled);
                            }else {
                                getView().showViewEmptyData();
                            }
                        } else if (res.getStatus() == 2) {
                            // The spinner was already hidden above. What happens after this is
                            // left to the base class.
                            progressSessionExpire();
                        } else {
                            getView().showAlertError(res.getMessage());
                            // After an error status, the alert is shown and the list is replaced
                            // by the empty view.
                            getView().showViewEmptyData();
                        }
                    }, error -> {
                        // A network or parse failure leaves the screen in the same state as an
                        // error status, but with the connection-error text.
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().hideProcessLoadingView();
                        getView().showAlertError(mContext.getString(R.string.connection_error));
                        getView().showViewEmptyData();
                    }));
        }
    }

    /**
     * Returns true when the given "dd/MM/yyyy HH:mm:ss" time is now or already past. It returns
     * false when the time is in the future or cannot be parsed. For example, a time one minute
     * ahead gives false, while the current second or any earlier time gives true.
     */
    public boolean checkTimeStartLesson(String time){
        boolean rs = false;
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US);
        Date dateLesson = null;
        try{
            dateLesson =  format.parse(time);
        }
        catch(Exception e){
            e.printStackTrace();
        }

        if (dateLesson == null)
            return rs;

        Date dateNow = Calendar.getInstance().getTime();
        if (dateNow.before(dateLesson)){
            rs = false;
        }
        else{
            rs = true;
        }
        return rs;
    }

    // Get streaming details
    public void getStreamingDetails(int idStreaming){
        // This request uses the base view's showLoading and hideLoading dialog rather than the
        // swipe spinner.
        getView().showLoading();
        Single<EnStreamingDetailRes> detailStreamingObs = getDataManager().getAllStreamingDetails(idStreaming);
        // Clearing also cancels any schedule load still running. That load's own callback will
        // then never hide its spinner, which the next line does instead.
        getCompositeDisposable().clear();
        getView().hideProcessLoadingView();
        getCompositeDisposable().add(detailStreamingObs
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .doOnError(t -> Timber.i("loading statistic detail error: " + t.getMessage()))
        .subscribe(res -> {
            Timber.d("Get List Streaming Details Response: " + res.toString());
            if (!isViewAttached()) {
                return;
            }
            getView().hideLoading();
            if (res.getStatus() == 1){
                // Only a lesson that the server marks as started opens the player. Any other
                // successful reply shows the not-available alert.
                if (res.getData() != null && res.getData().isIs_start()){
                    ObjStreaming objStreaming = EnStreamingMapper.newInstance().mapFromEntity(res.getData());
                    getView().goToPlayStreamingScreen(objStreaming);
                } else {
                    getView().showAlertError(mContext.getString(R.string.stream_lesson_not_available));
                }
            } else if (res.getStatus() == 2) {
                progressSessionExpire();
            }else{
                getView().showAlertError(res.getMessage());
            }
        }, error ->{
            Timber.d("Get List Streaming Details Exception: ", error);
            if (!isViewAttached()) {
                return;
            }
            // The error path hides the loading dialog before alerting, so the dialog does not stay
            // on screen.
            getView().hideLoading();
            getView().showAlertError(mContext.getString(R.string.connection_error));
        }));
    }

    /**
     * Callbacks the presenter drives. Responses reach them on the ui scheduler, while
     * showProcessLoadingView runs on the caller's thread when a load starts.
     */
    public interface StreamingOnlineListView extends BasePresenterITM.View{
        void showProcessLoadingView();
        void hideProcessLoadingView();

        void showViewEmptyData();
        void showViewData();

        void updateDataSchedule(List<ObjStreaming> listData);

        void goToPlayStreamingScreen(ObjStreaming objStreaming);
    }
}
