/*
 * Loads a lesson's flash card details and sends the remembered status of card items, reporting
 * results to an attached updateView. Both requests go through DataManager, run on the io
 * scheduler, deliver on the ui scheduler and are held in the shared CompositeDisposable.
 * appContext is set by field injection after construction and supplies the default error text.
 */
package com.bralezo.nihongo.ui.flashcard;

import android.content.Context;

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.di.ApplicationContext;
import com.bralezo.nihongo.object.flsahcard.detail.ObjFlashCardDetailRoot;
import com.bralezo.nihongo.object.flsahcard.detail.ObjRemember;
import com.bralezo.nihongo.ui.base.BasePresenterITM;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class DetailFlashCardPresenter extends BasePresenterITM<DetailFlashCardPresenter.updateView> {
    @Inject
    @ApplicationContext
    Context appContext;

    @Inject
    public DetailFlashCardPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    public void loadDataDetail(String lessonId) {
        // The loading indicator goes up before the request; both the success consumer and the
        // error consumer take it down.
        getView().showLoading();
        getCompositeDisposable().add(getDataManager().getDetailFlashCard(lessonId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                })
                .subscribe(new Consumer<ObjFlashCardDetailRoot>() {
                    @Override
                    public void accept(ObjFlashCardDetailRoot objHomeRoot) throws Exception {
                        // A result that arrives after the view has detached is dropped.
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().hideLoading();
                        if (objHomeRoot != null) {
                            // A reply with no data or no card items shows the server's own
                            // message. A null reply shows the default error, and otherwise the
                            // whole root goes to the view.
                            if (objHomeRoot.getData() == null ||
                                    objHomeRoot.getData().getCard_items() == null) {
                                getView().showAlertError(objHomeRoot.getMessage());
                            } else {
                                getView().updateDetailFlashCard(objHomeRoot);
                            }
                        } else {
                            getView().showAlertError(appContext.getString(R.string.default_error));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error from the request hides the loading indicator and shows the
                        // default error text.
                        getView().hideLoading();
                        getView().showAlertError(appContext.getString(R.string.default_error));
                    }
                }));
    }

    /**
     * Sends a card item's remembered status. A successful reply changes nothing on screen;
     * only a null reply or a failure shows the default error.
     */
    public void rememberPlashCard(String cardId, String cardDetailId, String remember) {
        getCompositeDisposable().add(getDataManager().rememberPlashCard(cardId, cardDetailId, remember)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                })
                .subscribe(new Consumer<ObjRemember>() {
                    @Override
                    public void accept(ObjRemember objRemember) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().hideLoading();
                        if (objRemember == null) {
                            getView().showAlertError(appContext.getString(R.string.default_error));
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
     * View contract: the loading and alert methods of BasePresenterITM.View, plus a callback that
     * receives the detail root once its card items are present.
     */
    public interface updateView extends BasePresenterITM.View {
        void updateDetailFlashCard(ObjFlashCardDetailRoot objHomeRoot);
    }
}
