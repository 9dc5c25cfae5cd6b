/*
 * Loads pages of teachers from DataManager and pushes the results to a ListTeacherView. Requests
 * run on the io scheduler and results come back on the ui scheduler, and each result is checked
 * against view attachment before any UI call. getDefaultListTeacher restarts at page 1.
 * loadMoreTeacher moves pageIndex forward first and moves it back on any failure, so a retry asks
 * for the same page. Search text goes through a subject that waits for typing to pause before
 * asking the view to search, and both load paths read the current text from the view.
 */
package com.bralezo.nihongo.ui.chatwithteacher;

import android.content.Context;
import android.text.TextUtils;

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.data.api.model.EnTeacherInfo;
import com.bralezo.nihongo.di.ApplicationContext;
import com.bralezo.nihongo.ui.base.BasePresenterITM;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class ListTeacherPresenter extends BasePresenterITM<ListTeacherPresenter.ListTeacherView> {
    public static final int PAGE_SIZE = 20;
    @ApplicationContext
    @Inject
    Context mContext;
    /**
     * Emits raw search text. Its subscription is created in setView, not at construction.
     */
    private final PublishSubject<String> mValidateCodeSubject = PublishSubject.create();
    /**
     * The 1-based number of the page most recently requested.
     */
    private int pageIndex = 1;

    @Inject
    public ListTeacherPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void setView(ListTeacherView view) {
        super.setView(view);
        // Every setView call adds another subscription to the composite, so searches fire once per
        // call.
        initValidateCodeSubject();
    }

    private void initValidateCodeSubject() {
        try {
            // The search fires only after 1200 ms without new input, and only if the settled text
            // differs from the last settled text. For example, if the last settled text was "ab"
            // and the user types "abc" and deletes back to "ab" within the pause, no new search
            // runs. The emitted text is ignored because the view reads its own field.
            getCompositeDisposable().add(mValidateCodeSubject
                    .debounce(1200, TimeUnit.MILLISECONDS)
                    .distinctUntilChanged()
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(code -> getView().searchData(), Timber::e));
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    void getDefaultListTeacher() {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoadingView();
        pageIndex = 1;

        String contentSearch = buildGetContent();

        // doOnError below only logs. The UI handling of errors happens in the subscribe error
        // callback.
        getCompositeDisposable().add(getDataManager().getChatTeachersList(pageIndex, PAGE_SIZE, contentSearch)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnError(throwable -> {
                    Timber.e("Get list teacher exception: %s", throwable.getMessage());
                })
                .subscribe(res -> {
                    Timber.e("Get list teacher result : SUCCESS");
                    if (! isViewAttached())
                        return;

                    getView().hideLoadingView();
                    if (res != null) {
                        // Status 1 shows the data, status 2 hands off to progressSessionExpire,
                        // and any other status hides the list and shows the server's message.
                        if (res.getStatus() == 1) {
                            getView().showListData();
                            getView().displayDataTeacher(res.getData());
                        } else if (res.getStatus() == 2) {
                            progressSessionExpire();
                        } else {
                            getView().hideListData();
                            getView().showAlertError(res.getMessage());
                        }
                    } else {
                        getView().hideListData();
                        getView().showAlertError(mContext.getString(R.string.default_error));
                    }
                }, throwable -> {
                    Timber.e(throwable, "Get list teacher result exception: %s", throwable.getMessage());
                    if (! isViewAttached())
                        return;

                    getView().hideLoadingView();
                    getView().showAlertError(mContext.getString(R.string.default_error));
                }));
    }

    void loadMoreTeacher() {
        if (!isViewAttached())
            return;

        try {
            // The page is advanced before the request. For example, if a page-2 request fails,
            // pageIndex drops back to 1, and the next loadMoreTeacher asks for page 2 again.
            pageIndex++;

            String contentSearch = buildGetContent();

            getCompositeDisposable().add(getDataManager().getChatTeachersList(pageIndex, PAGE_SIZE, contentSearch)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .doOnSubscribe(disposable -> {
                        if (! isViewAttached())
                            return;
                        getView().hideLoadingView();
                    })
                    .subscribe(res -> {
                        Timber.e("Get list teacher result : SUCCESS");
                        if (! isViewAttached())
                            return;

                        getView().hideLoadingView();
                        if (res != null) {
                            if (res.getStatus() == 1) {
                                getView().addMoreListData(res.getData());

                            } else {
                                // Here any status other than 1, including 2, is treated as a plain
                                // load-more failure.
                                pageIndex--;
                                getView().loadMoreFail();
                            }
                        } else {
                            pageIndex--;
                            getView().loadMoreFail();
                        }
                    }, throwable -> {
                        pageIndex--;
                        Timber.e(throwable, "Get list teacher result exception: %s", throwable.getMessage());
                        if (! isViewAttached())
                            return;
                        getView().hideLoadingView();
                        getView().loadMoreFail();
                    }));
        } catch (Exception e) {
            Timber.e(e);
            getView().loadMoreFail();
        }

    }

    private String buildGetContent() {
        String contentSearch = getView().getContentSearch();
        // Both null and "" become null, so the request carries no search term.
        if (TextUtils.isEmpty(contentSearch)) {
            contentSearch = null;
        }
        return contentSearch;

    }

    void searchTeacher(String content) {
        try {
            // Only feeds the subject. The actual search happens after the debounce, through the
            // view's searchData.
            mValidateCodeSubject.onNext(content);
        } catch (Exception e) {
            Timber.e(e);
            getView().showAlertError(mContext.getString(R.string.default_error));
        }
    }

    public String getAccountType() {
        return getDataManager().getAccountType();
    }

    public interface ListTeacherView extends BasePresenterITM.View {
        void showLoadingView();

        void hideLoadingView();

        void searchData();

        String getContentSearch();

        void showListData();

        void hideListData();

        void displayDataTeacher(EnTeacherInfo.TeacherInfoResponse data);

        void addMoreListData(EnTeacherInfo.TeacherInfoResponse data);

        void loadMoreFail();
    }
}
