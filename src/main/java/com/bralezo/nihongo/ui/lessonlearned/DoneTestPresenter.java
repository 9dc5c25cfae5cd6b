/*
 * Loads a list of lesson items from DataManager.getAllLessonLearned, filtered by a status code and
 * a type code, and pushes the mapped rows to a DoneTestView. start() queries with the codes
 * currently held in statusLesson and typeLesson. onRefresh() first turns spinner labels into codes
 * through the type_state and type_lesson string arrays, stores them, and then queries. Each
 * request runs on the io scheduler, delivers on the ui scheduler and is registered in the shared
 * CompositeDisposable. Its result either updates the list, calls progressSessionExpire() or shows
 * an error.
 */
package com.bralezo.nihongo.ui.lessonlearned;

import android.content.Context;
import android.text.TextUtils;

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.data.api.model.EnLessonItem;
import com.bralezo.nihongo.data.api.model.EnLessonLearnedRes;
import com.bralezo.nihongo.data.mapper.ItemLessonMapper;
import com.bralezo.nihongo.di.ApplicationContext;
import com.bralezo.nihongo.object.ObjItemLesson;
import com.bralezo.nihongo.ui.base.BasePresenterITM;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Класс для работы со списком пройденных тестов
 */

public class DoneTestPresenter extends BasePresenterITM<DoneTestPresenter.DoneTestView> {

    /**
     * Set by field injection after construction, so it is usable only once the factory or
     * DoneTestPresenter_MembersInjector has assigned it; every label lookup and default error
     * message reads it.
     */
    @ApplicationContext
    @Inject
    Context appContext;

    // Фильтр по статусу тестов.
    private String statusLesson = "";

    // Фильтр по типу тестов.
    private String typeLesson = "";

    /**
     * Callbacks the presenter drives: the swipe indicator is shown before each request and hidden
     * when it ends, and the mapped list is handed over only on a successful response.
     */
    public interface DoneTestView extends BasePresenterITM.View {

        void showSwipeLoading();

        void hideSwipeLoading();

        void updateDataLessonLearned(List<ObjItemLesson> list);
    }

    private List<EnLessonItem> listLessonLearned = new ArrayList<>();

    @Inject
    public DoneTestPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    public String getStatusLesson() {
        return statusLesson;
    }

    /**
     * A filter set here affects only the next start(); onRefresh overwrites both fields from the
     * spinner labels.
     */
    public void setStatusLesson(String statusLesson) {
        this.statusLesson = statusLesson;
    }

    public String getTypeLesson() {
        return typeLesson;
    }

    public void setTypeLesson(String typeLesson) {
        this.typeLesson = typeLesson;
    }

    @Override
    public void start() {
        // The base start() runs first. The query below then uses whatever codes the setters left,
        // which are empty strings by default.
        super.start();
        getView().showSwipeLoading();
        Single<EnLessonLearnedRes> doneTest = getDataManager().getAllLessonLearned(statusLesson, typeLesson);
        // Registering the subscription in the CompositeDisposable lets it be disposed together
        // with the presenter's other requests. The call runs on the io scheduler and the callbacks
        // on the ui scheduler, where views may be touched.
        getCompositeDisposable().add(doneTest
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnError(e -> {
                    // Only logs here; the error still reaches the second subscribe callback, which
                    // updates the view.
                    Timber.e(e, "Load Exam Test Input Exception: %s", e.getMessage());
                })
                .subscribe(res -> {
                    // With no view attached the response is dropped entirely, including the
                    // hideSwipeLoading call.
                    if (!isViewAttached()) {
                        //Контроль того, что View присоединена
                        return;
                    }

                    getView().hideSwipeLoading();

                    // Branches on the numeric status: 1 maps and shows the lesson list, 2 calls
                    // progressSessionExpire(), and any other value shows the server's message. A
                    // null response shows the default error string.
                    if (res != null) {
                        if (res.getStatus() == 1) {
                            // A status-1 response with a null lesson list leaves the current rows
                            // unchanged, because updateListLesson returns early.
                            updateListLesson(res.getData().getLessons());
                        }

                        else if (res.getStatus() == 2) {
                            progressSessionExpire();
                        }

                        else {
                            getView().showAlertError(res.getMessage());
                        }
                    }

                    else {
                        getView().showAlertError(appContext.getString(R.string.default_error));
                    }

                },
                throwable -> {
                    // A failure never reaches updateListLesson, so the list keeps its previous
                    // rows and only an error alert is shown.
                    if (!isViewAttached()) {
                        //Контроль того, что View присоединена
                        return;
                    }

                    getView().hideSwipeLoading();
                    getView().showAlertError(appContext.getString(R.string.default_error));

                }));
    }

    /*
     *  Метод заполняет список пройденых тестов ту даными полученными с сервера
     * */
    private void updateListLesson(List<EnLessonItem> list) {
        // Null means nothing new, so the rows already on screen stay. An empty list still goes
        // through the mapper and on to the view.
        if (list == null) {
            return;
        }

        // A new mapper is made on each call; it turns the network items into the ObjItemLesson
        // rows the adapter displays.
        ItemLessonMapper mapper = new ItemLessonMapper();
        List<ObjItemLesson> listLessonLearnedResult = mapper.mapToEntityList(list);
        getView().updateDataLessonLearned(listLessonLearnedResult);
    }

    /**
     * Arguments arrive as visible spinner labels, type first and status second, which is the
     * reverse of the getAllLessonLearned parameter order. Both are converted to codes and stored,
     * so a later start() repeats this same filter.
     */
    public void onRefresh(final String typeLessonRefresh, final String statusLessonRefresh) {

        Timber.i("Refresh list done test: content - " + typeLessonRefresh + " * result - " + statusLessonRefresh);

        // Example: if type_state holds "X;Passed" and the spinner shows "passed", the
        // case-insensitive match sets statusLesson to "X". A label with no match becomes "".
        statusLesson = getStatusResultCode(statusLessonRefresh);
        typeLesson = getLessonTypeCode(typeLessonRefresh);

        Timber.i("Refresh list done test CODE: content - " + typeLesson + " * result - " + statusLesson);

        getView().showSwipeLoading();

        Single<EnLessonLearnedRes> doneTest = getDataManager().getAllLessonLearned(statusLesson, typeLesson);
        getCompositeDisposable().add(doneTest
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Logs at info level without the throwable, unlike start(); the error
                        // callback below still runs.
                        Timber.i("Load Exam Test Input Exception: " + e.getMessage());
                    }
                })
                .subscribe(new Consumer<EnLessonLearnedRes>() {
                               @Override
                               public void accept(EnLessonLearnedRes res) throws Exception {
                                   // Same handling as in start(): a detached view drops the
                                   // result, and the status branches below mirror start() exactly,
                                   // so a change to one belongs in both.
                                   if (!isViewAttached()) {
                                       //Контроль того, что View присоединена
                                       return;
                                   }

                                   getView().hideSwipeLoading();

                                   if (res != null) {
                                       if (res.getStatus() == 1) {
                                           updateListLesson(res.getData().getLessons());
                                       }
                                       else if (res.getStatus() == 2) {
                                           progressSessionExpire();
                                       }
                                       else {
                                           getView().showAlertError(res.getMessage());
                                       }
                                   }

                                   else {
                                       getView().showAlertError(appContext.getString(R.string.default_error));
                                   }

                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                if (!isViewAttached()) {
                                    //Контроль того, что View присоединена
                                    return;
                                }

                                getView().hideSwipeLoading();
                                getView().showAlertError(appContext.getString(R.string.default_error));
                            }
                        }));
    }

    /*
     * Метод возвращает код статуса, соответствующий значению из спинера,
     * который используется в фильтрах запроса
     * */
    private String getStatusResultCode(String statusState) {
        // An empty or null label yields an empty code without reading resources.
        if (TextUtils.isEmpty(statusState))
            return "";

        String code = "";

        // Each entry is read as "code;label". Entries without a ';' are skipped, fields past the
        // second are ignored, and the first case-insensitive label match wins. Example: "3;Failed"
        // splits into code "3" and label "Failed". With no match the result stays empty.
        List<String> listMapStatusState = Arrays.asList(appContext.getResources().getStringArray(R.array.type_state));
        if (listMapStatusState.size() > 0) {
            for (String state : listMapStatusState) {
                String[] mapState = state.split(";");
                if (mapState.length >= 2) {
                    if (statusState.equalsIgnoreCase(mapState[1])) {
                        code = mapState[0];
                        break;
                    }
                }
            }
        }

        return code;
    }

    /*
     * Метод возвращает код типа теста, соответствующий значению из спинера,
     * который используется в фильтрах запроса
     * */
    private String getLessonTypeCode(String lessonType) {
        // Same lookup as getStatusResultCode, but against the type_lesson array.
        if (TextUtils.isEmpty(lessonType))
            return "";

        String code = "";

        List<String> typeMappings = Arrays.asList(appContext.getResources().getStringArray(R.array.type_lesson));
        if (typeMappings.size() > 0) {
            for (String entry : typeMappings) {
                String[] mapState = entry.split(";");
                if (mapState.length >= 2) {
                    if (lessonType.equalsIgnoreCase(mapState[1])) {
                        code = mapState[0];
                        break;
                    }
                }
            }
        }

        return code;
    }

    /**
     * Gives the type spinner its labels in array order, taking the text after the first ';' of
     * each entry. A label's position is never used to find its code; getLessonTypeCode looks the
     * code up again by text.
     */
    public List<String> getListTypeLessonTest() {
        List<String> typeMappings = Arrays.asList(appContext.getResources().getStringArray(R.array.type_lesson));
        List<String> listKeyStatus = new ArrayList<>();

        if (typeMappings.size() > 0) {
            for (String entry : typeMappings) {
                String[] mapState = entry.split(";");
                if (mapState.length >= 2) {
                    listKeyStatus.add(mapState[1]);
                }
            }
        }

        return listKeyStatus;
    }

    /**
     * Result spinner labels from type_state in the same format. If two entries share a label, the
     * lookup always returns the first entry's code.
     */
    public List<String> getListTypeResultTest() {
        List<String> listMapStatusState = Arrays.asList(appContext.getResources().getStringArray(R.array.type_state));
        List<String> listKeyStatus = new ArrayList<>();

        if (listMapStatusState.size() > 0) {
            for (String state : listMapStatusState) {
                String[] mapState = state.split(";");
                if (mapState.length >= 2) {
                    listKeyStatus.add(mapState[1]);
                }
            }
        }

        return listKeyStatus;
    }
}
