/*
 * Loads event news pages from DataManager on the io scheduler and hands the results to a
 * ListEventView on the ui scheduler. loadListEvent fetches page 1 to replace the list, and
 * loadMoreEvent fetches the next page to append to it. Both share pageIndex, pageSize and
 * totalPage, which the fragment checks through canLoadMore. A response counts as success only with
 * status 1 and non-null data; status 2 on the first-page load leads to progressSessionExpire. Each
 * subscription is added to the composite disposable, and the load-more one is also kept so that
 * resetPage can cancel it.
 */
package com.bralezo.nihongo.ui.eventnews;

import android.content.Context;

import com.google.gson.Gson;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.data.api.model.EnEventNews;
import com.bralezo.nihongo.data.api.model.EnListEventResponse;
import com.bralezo.nihongo.di.ApplicationContext;
import com.bralezo.nihongo.ui.base.BasePresenterITM;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ListEventPresenter extends BasePresenterITM<ListEventPresenter.ListEventView> {
    @ApplicationContext
    @Inject
    Context appContext;

    private int pageSize = 20;
    /**
     * The page last loaded or being loaded. It starts at 1.
     */
    private int pageIndex = 1;
    /**
     * Taken from the latest successful response and 0 before any, so canLoadMore gives false until
     * page 1 has arrived.
     */
    private int totalPage = 0;
    /**
     * Handle of the latest load-more subscription. resetPage disposes it so that a stale page is
     * not appended to a fresh list.
     */
    private Disposable loadMoreRequest;


    @Inject
    ListEventPresenter(DataManager dataManager,
                       SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    void resetPage() {
        pageIndex = 1;
        // A load-more request still pending belongs to the list that page 1 replaces.
        if (loadMoreRequest != null) loadMoreRequest.dispose();
    }

    void loadListEvent() {
        // Returns without making a request when no view is attached.
        if(!isViewAttached()) {
            return;
        }
        getView().showListEventLoading();
        // Brings pageIndex back to 1 even when the caller has not done so.
        resetPage();

        getDataManager().getListEvents(pageIndex, pageSize)
                .observeOn(getSchedulerProvider().ui())
                .subscribeOn(getSchedulerProvider().io())
                .subscribe(new Observer<EnListEventResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                getCompositeDisposable().add(d);
            }

            @Override
            public void onNext(EnListEventResponse enListEventResponse) {
                // The whole response is serialized with Gson only for this log line.
                Timber.i("Load list events OnNext: %s", new Gson().toJson(enListEventResponse));
                if(!isViewAttached()) {
                    return;
                }
                // Loading ends before the result is checked, so every branch below leaves the
                // refresh spinner off.
                getView().hideListEventLoading();
                if(enListEventResponse != null) {
                    // Status 1 with null data is not a success here. It falls through to the last
                    // branch and shows the server's message.
                    if(enListEventResponse.getStatus() == 1 &&
                            enListEventResponse.getData() != null) {
                        List<EnEventNews> eventsList = enListEventResponse.getData().getPosts();
                        // Example: a page-1 response reporting 4 total pages sets totalPage to 4,
                        // so canLoadMore gives true while pageIndex is below 4.
                        totalPage = enListEventResponse.getData().getTotalPage();
                        displayListEvent(eventsList);
                    } else if (enListEventResponse.getStatus() == 2) {
                        progressSessionExpire();
                    } else {
                        getView().showAlertError(enListEventResponse.getMessage());
                    }
                } else {
                    getView().showAlertError(appContext.getString(R.string.default_error));
                }
            }

            @Override
            public void onError(Throwable e) {
                Timber.e("Load list events exception: %s", e.getMessage());
                if(!isViewAttached()) {
                    return;
                }
                // A failed first-page load keeps the old rows and only shows the default error.
                getView().hideListEventLoading();
                getView().showAlertError(appContext.getString(R.string.default_error));
            }

            @Override
            public void onComplete() {
                Timber.i("Load list events COMPLETED");
            }
        });
    }

    private void displayListEvent(List<EnEventNews> eventsList) {
        getView().displayListEvent(eventsList);
    }

    private void displayMoreEventNew(List<EnEventNews> moreEventList){
        getView().displayMoreListEvent(moreEventList);
    }

    /**
     * Example: with totalPage 3, page 1 gives true. After two more loads pageIndex is 3, and it
     * gives false.
     */
    boolean canLoadMore() {
        return pageIndex < totalPage;
    }

    void loadMoreEvent() {
        if(!isViewAttached()) {
            return;
        }
        // The page index advances before the request and steps back if the request fails or
        // returns a non-success status.
        Timber.i("Load event new for page %s", ++pageIndex);
        // Example: after page 1 this asks for page 2. If that fails, pageIndex goes back to 1, so
        // the next load-more asks for page 2 again.
        getDataManager().getListEvents(pageIndex, pageSize)
                .observeOn(getSchedulerProvider().ui())
                .subscribeOn(getSchedulerProvider().io())
                .subscribe(new Observer<EnListEventResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the handle so that a refresh can cancel this request through
                        // resetPage.
                        getCompositeDisposable().add(loadMoreRequest = d);
                    }

                    @Override
                    public void onNext(EnListEventResponse enListEventResponse) {
                        Timber.i("Load list events OnNext: %s", new Gson().toJson(enListEventResponse));
                        if(enListEventResponse == null || enListEventResponse.getStatus() != 1 ||
                                enListEventResponse.getData() == null) {
                            // The step back happens before the attached check, so the page count
                            // stays right even when the view is gone.
                            pageIndex--;
                        }
                        if(!isViewAttached()) {
                            return;
                        }
                        // The placeholder is removed on every response. A status other than 1
                        // shows no error for load-more.
                        getView().hideLoadMore();
                        if(enListEventResponse != null) {
                            if(enListEventResponse.getStatus() == 1 &&
                                    enListEventResponse.getData() != null) {
                                List<EnEventNews> eventsList = enListEventResponse.getData().getPosts();
                                totalPage = enListEventResponse.getData().getTotalPage();
                                displayMoreEventNew(eventsList);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("Load list events exception: %s", e.getMessage());
                        // Unlike the first-page load, a failed load-more shows no alert; it only
                        // removes the placeholder.
                        pageIndex--;
                        if(!isViewAttached()) {
                            return;
                        }
                        getView().hideLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        Timber.i("Load list events COMPLETED");
                    }
                });
    }

    /**
     * Callbacks the presenter makes on its view. showListEventLoading runs on the caller's thread,
     * and the others run from response handlers on the ui scheduler.
     */
    public interface ListEventView extends BasePresenterITM.View {
        void showListEventLoading();
        void hideListEventLoading();
        void displayListEvent(List<EnEventNews> eventsList);
        void displayMoreListEvent(List<EnEventNews> moreEventList);
        void hideLoadMore();
    }
}
