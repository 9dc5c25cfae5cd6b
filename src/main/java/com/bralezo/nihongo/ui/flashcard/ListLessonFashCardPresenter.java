/*
 * Loads the lesson list of one menu for the list fragment. loadData shows the loading state,
 * fetches on the io scheduler and handles the answer on the ui scheduler. Status "2" leads to
 * session expiry. A missing data object or lesson list shows the server's message. Anything else
 * goes to updateListFlashCard. A null response or a failed stream shows the default error text.
 * Each subscription is added to the base presenter's CompositeDisposable.
 */
package com.bralezo.nihongo.ui.flashcard;

import android.content.Context;

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.di.ApplicationContext;
import com.bralezo.nihongo.object.flsahcard.list.ObjListLessonFlashCardRoot;
import com.bralezo.nihongo.ui.base.BasePresenterITM;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class ListLessonFashCardPresenter extends BasePresenterITM<ListLessonFashCardPresenter.updateView> {
    /**
     * This is the application context, used here only to read the default error string.
     */
    @ApplicationContext
    @Inject
    Context appContext;

    @Inject
    public ListLessonFashCardPresenter(DataManager mDataManager,
                                       SchedulerProvider mSchedulerProvider,
                                       CompositeDisposable compositeDisposable) {
        super(mDataManager, mSchedulerProvider, compositeDisposable);
    }

    public void loadData(Integer menuId){
        // getView is called before any attachment check, so setView must already have been called.
        getView().showLoading();
        this.getCompositeDisposable().add(this.getDataManager().getListLessonFlashCard(menuId)
                .subscribeOn(this.getSchedulerProvider().io())
                .observeOn(this.getSchedulerProvider().ui())
                .doOnError(throwable -> {})
                .subscribe(objListLessonFlashCardRoot -> {
                    // Results that arrive after the view detaches are dropped, including the call
                    // that hides the loading indicator.
                    if (isViewAttached()) {
                        getView().hideLoading();
                        if(objListLessonFlashCardRoot != null){
                            // Status "2" returns right after progressSessionExpire: loading is
                            // already hidden and no alert is shown.
                            if (objListLessonFlashCardRoot.getStatus().equals("2")) {
                                progressSessionExpire();
                                return;
                            }
                            // A missing data object or a missing flash_card list shows the
                            // server's message instead of updating the list.
                            if(objListLessonFlashCardRoot.getData() == null || objListLessonFlashCardRoot.getData().getFlash_card() == null){
                                getView().showAlertError(objListLessonFlashCardRoot.getMessage());
                            } else {
                                getView().updateListFlashCard(objListLessonFlashCardRoot);
                            }
                        } else {
                            getView().showAlertError(this.appContext.getString(R.string.default_error));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().hideLoading();
                        getView().showAlertError(appContext.getString(R.string.default_error));
                    }
                }));
    }


    /**
     * This is the contract the fragment implements. It adds list delivery to the base view's
     * loading and alert methods.
     */
    public interface updateView extends BasePresenterITM.View{
        void updateListFlashCard(ObjListLessonFlashCardRoot objListLessonFlashCardRoot);
    }
}
