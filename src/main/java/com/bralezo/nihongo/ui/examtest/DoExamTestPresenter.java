/*
 * Runs a paged exam screen. It takes a question set handed in through setObjExamTest, or fetches
 * one from getExamInputTest when none was set. It then shows the questions one at a time by a
 * 1-based position and records the chosen answer for each question. Finally it submits the answers
 * with the elapsed time to one of two endpoints, chosen by typeOfTest. Network calls run on the io
 * scheduler, deliver on the ui scheduler, are added to the shared CompositeDisposable and check
 * isViewAttached before touching the view. A successful score goes to navigationManager together
 * with runTestBefore, lessonId and typeOfTest.
 */
package com.bralezo.nihongo.ui.examtest;

import android.content.Context;

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.data.api.model.EnAnswerExamTestLessionReq;
import com.bralezo.nihongo.data.api.model.EnExamTest;
import com.bralezo.nihongo.data.api.model.EnScoreTest;
import com.bralezo.nihongo.data.mapper.EnAnswerQuestionMapper;
import com.bralezo.nihongo.data.mapper.ExamTestMapper;
import com.bralezo.nihongo.di.ApplicationContext;
import com.bralezo.nihongo.object.ObjAnswerQuestion;
import com.bralezo.nihongo.object.ObjExamTest;
import com.bralezo.nihongo.object.ObjQuestionTest;
import com.bralezo.nihongo.ui.base.BasePresenterITM;
import com.bralezo.nihongo.ui.common.NavigationManager;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class DoExamTestPresenter extends BasePresenterITM<DoExamTestPresenter.DoExamView> {
    /**
     * Set by member injection after the constructor returns, so it cannot be used inside the
     * constructor.
     */
    @Inject
    NavigationManager navigationManager;
    /**
     * Question set for the current run; when it is null, start fetches one from the server instead
     * of showing it directly.
     */
    private ObjExamTest objExamTest;
    /**
     * 1-based index of the shown question, -1 until showFirstQuestions runs; position p shows
     * questions.get(p - 1), so with 10 questions it runs from 1 to 10.
     */
    private int positionOfQuestion = -1;
    /**
     * Selects the submit endpoint and the last-question behaviour: 1 and 2 are handled, and any
     * other value shows the default error.
     */
    private int typeOfTest;
    /**
     * Chosen answers, kept by updateAnswerQuestion to one entry per question_id and mapped into
     * the request on submit.
     */
    private List<ObjAnswerQuestion> listAnswerQuestion = new ArrayList<>();
    /**
     * Passed unchanged to the results navigation; it stays "0" unless setLessonId is called.
     */
    private String lessonId = "0";
    /**
     * Forwarded to navigateToExamTestInputResults; nothing in this class changes it.
     */
    public boolean runTestBefore = false;
    /**
     * Duration handed to submitTest, stored because the submit methods read it when building the
     * request.
     */
    private int timeTest = 0;

    /**
     * Application context; in this class it is used to resolve the error strings shown in alerts.
     */
    @Inject
    @ApplicationContext
    Context context;

    @Inject
    public DoExamTestPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    public ObjExamTest getObjExamTest() {
        return objExamTest;
    }

    public void setObjExamTest(ObjExamTest objExamTest) {
        this.objExamTest = objExamTest;
    }

    /**
     * With a preset exam it skips the network and shows the first question, or the bank_data alert
     * for an empty list; otherwise it shows the loading view and fetches one.
     */
    @Override
    public void start() {

        if (objExamTest == null) {
            getView().showLoadingView();

            getCompositeDisposable().add(
                    getDataManager().getExamInputTest()
                            .subscribeOn(getSchedulerProvider().io())
                            .observeOn(getSchedulerProvider().ui())
                            .doOnError(throwable -> Timber.i("Load Exam Test Input Exception: %s", throwable.getMessage()))
                            .subscribe(enExamTestRes -> {
                                // The response may arrive after the view has detached, so it
                                // returns before any getView() call.
                                if (!isViewAttached()) return;
                                if (enExamTestRes != null) {
                                    // Status 1 maps the data and shows the first question, and
                                    // status 2 hands off to progressSessionExpire. Any other
                                    // status, or a null response, hides the question layout and
                                    // shows the server message or the default error.
                                    if (enExamTestRes.getStatus() == 1) {
                                        getView().hideLoadingView();
                                        getListQuestionSuccess(enExamTestRes.getData());
                                    } else if (enExamTestRes.getStatus() == 2) {
                                        progressSessionExpire();
                                    } else {
                                        getView().hideLoadingView();
                                        getView().hideLayoutQuestion();
                                        getView().showAlertError(enExamTestRes.getMessage());
                                    }
                                } else {
                                    getView().hideLoadingView();
                                    getView().hideLayoutQuestion();
                                    getView().showAlertError(context.getString(R.string.default_error));
                                }
                            }, throwable -> {
                                // A thrown error, such as a network failure, hides the question
                                // layout and shows connection_error.
                                if (!isViewAttached()) return;
                                getView().hideLoadingView();
                                getView().hideLayoutQuestion();
                                getView().showAlertError(context.getString(R.string.connection_error));
                            }));
        } else {
            getView().hideLoadingView();
            // A null or empty list has no first question to show, so the bank_data alert is shown
            // instead of the layout.
            if (getObjExamTest().getQuestions() != null && getObjExamTest().getQuestions().size() > 0) {
                getView().showLayoutQuestion();
                showFirstQuestions();
            } else {
                getView().showAlertError(context.getString(R.string.bank_data));
            }
        }
    }

    /**
     * Stores the mapped exam so nextQuestion, previousQuestion and the submit methods read this
     * set, then shows question one or the bank_data alert.
     */
    private void getListQuestionSuccess(EnExamTest enExamTest) {
        ExamTestMapper examTestMapper = new ExamTestMapper();
        setObjExamTest(examTestMapper.mapToEntity(enExamTest));
        getView().hideLoadingView();
        if (getObjExamTest().getQuestions() != null && getObjExamTest().getQuestions().size() > 0) {
            getView().showLayoutQuestion();
            showFirstQuestions();
        } else {
            getView().showAlertError(context.getString(R.string.bank_data));
        }
    }

    /**
     * Resets the position to 1, shows questions.get(0) with the total count and starts the clock
     * from the exam's duration. Callers check that the list is non-empty first, because get(0) on
     * an empty list throws.
     */
    private void showFirstQuestions() {
        positionOfQuestion = 1;
        ObjQuestionTest objQuestionTest = getObjExamTest().getQuestions().get(0);
        getView().disPlayQuestion(objQuestionTest, positionOfQuestion, getObjExamTest().getQuestions().size());
        getView().setClock(getObjExamTest().getDuration());
    }

    /**
     * Records or replaces the answer for question_id; answer_id -1 means no answer and is ignored,
     * which leaves an earlier answer in place. For example, answering question 7 with 3 and then
     * with 5 leaves a single entry (7, 5), moved to the end of the list.
     */
    void updateAnswerQuestion(int question_id, int answer_id) {
        if (listAnswerQuestion == null) listAnswerQuestion = new ArrayList<>();
        if (answer_id != -1) {
            ObjAnswerQuestion objAnswerQuestion = new ObjAnswerQuestion(question_id, answer_id);
            ObjAnswerQuestion temp = null;
            for (ObjAnswerQuestion question : listAnswerQuestion) {
                if (objAnswerQuestion.getQuestion_id() == question.getQuestion_id())
                    temp = question;
            }
            if (temp == null) {
                listAnswerQuestion.add(objAnswerQuestion);
            } else {
                listAnswerQuestion.remove(temp);
                listAnswerQuestion.add(objAnswerQuestion);
            }
        }
    }

    /**
     * At the last position (position equals the list size) it asks the view to confirm submission
     * for types 1 and 2; otherwise it advances by one. With 5 questions, position 4 moves to 5 and
     * shows get(4), and at 5 the confirm dialog appears instead.
     */
    void nextQuestion() {
        if (positionOfQuestion == objExamTest.getQuestions().size()) {
            Timber.d("Last question");
            if (typeOfTest == 1) {
                getView().showConfirmExamTest();
            } else if (typeOfTest == 2) {
                getView().showConfirmExamTest();
                Timber.d("Last question for input test");
            } else {
                getView().showAlertError(context.getString(R.string.default_error));
            }
        } else {
            positionOfQuestion = positionOfQuestion + 1;
            ObjQuestionTest objQuestionTest = getObjExamTest().getQuestions().get(positionOfQuestion - 1);
            getView().disPlayQuestion(objQuestionTest, positionOfQuestion, getObjExamTest().getQuestions().size());
        }

    }

    /**
     * Steps back one question; at position 1, or before showFirstQuestions has run, it does
     * nothing.
     */
    void previousQuestion() {
        if (positionOfQuestion > 1) {
            positionOfQuestion = positionOfQuestion - 1;
            ObjQuestionTest objQuestionTest = getObjExamTest().getQuestions().get(positionOfQuestion - 1);
            getView().disPlayQuestion(objQuestionTest, positionOfQuestion, getObjExamTest().getQuestions().size());
        }
    }

    /**
     * Builds the request from exam_id, the stored timeTest, the app language and the mapped
     * answers, then posts it with submitExamTest; submitTest has already shown the loading
     * indicator.
     */
    private void submitExamTest() {
        EnAnswerExamTestLessionReq enAnswerExamTestLessionReq = new EnAnswerExamTestLessionReq();
        enAnswerExamTestLessionReq.setExam_id(objExamTest.getExam_id());
        enAnswerExamTestLessionReq.setDuration(timeTest);
        enAnswerExamTestLessionReq.setLanguage(getDataManager().getAppLanguage());
        EnAnswerQuestionMapper mapper = new EnAnswerQuestionMapper();
        enAnswerExamTestLessionReq.setAnswer_question(mapper.mapFromEntityList(listAnswerQuestion));
        getCompositeDisposable().add(
                getDataManager().submitExamTest(enAnswerExamTestLessionReq)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .doOnError(throwable -> Timber.i("Get Score Exam Test Exception: %s", throwable.getMessage()))
                        .subscribe(enScoreTestRes -> {
                            if (!isViewAttached()) return;
                            if (enScoreTestRes != null) {
                                // Status 1 navigates to the results, and status 2 hands off to
                                // progressSessionExpire. Other statuses show the server message,
                                // and a null response shows the default error.
                                if (enScoreTestRes.getStatus() == 1) {
                                    getView().hideLoading();
                                    getScoreTestSuccess(enScoreTestRes.getData());
                                } else if (enScoreTestRes.getStatus() == 2) {
                                    progressSessionExpire();
                                } else {
                                    getView().hideLoading();
                                    getView().showAlertError(enScoreTestRes.getMessage());
                                }
                            } else {
                                getView().hideLoading();
                                getView().showAlertError(context.getString(R.string.default_error));
                            }
                        }, throwable -> {
                            if (!isViewAttached()) return;
                            getView().hideLoading();
                            getView().showAlertError(context.getString(R.string.connection_error));
                        }));
    }

    /**
     * Sends the same request and uses the same response handling as submitExamTest, but through
     * getResultOfExamTestInput, and shows the loading indicator itself as well.
     */
    private void submitExamTestInput() {
        getView().showLoading();
        EnAnswerExamTestLessionReq enAnswerExamTestLessionReq = new EnAnswerExamTestLessionReq();
        enAnswerExamTestLessionReq.setExam_id(objExamTest.getExam_id());
        enAnswerExamTestLessionReq.setDuration(timeTest);
        enAnswerExamTestLessionReq.setLanguage(getDataManager().getAppLanguage());
        EnAnswerQuestionMapper mapper = new EnAnswerQuestionMapper();
        enAnswerExamTestLessionReq.setAnswer_question(mapper.mapFromEntityList(listAnswerQuestion));
        getCompositeDisposable().add(
                getDataManager().getResultOfExamTestInput(enAnswerExamTestLessionReq)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .doOnError(throwable -> Timber.i("Get Score Exam Test Input Exception: %s", throwable.getMessage()))
                        .subscribe(enScoreTestRes -> {
                            if (!isViewAttached()) return;
                            if (enScoreTestRes != null) {
                                if (enScoreTestRes.getStatus() == 1) {
                                    getView().hideLoading();
                                    getScoreTestSuccess(enScoreTestRes.getData());
                                } else if (enScoreTestRes.getStatus() == 2) {
                                    progressSessionExpire();
                                } else {
                                    getView().hideLoading();
                                    getView().showAlertError(enScoreTestRes.getMessage());
                                }
                            } else {
                                getView().hideLoading();
                                getView().showAlertError(context.getString(R.string.default_error));
                            }
                        }, throwable -> {
                            if (!isViewAttached()) return;
                            getView().hideLoading();
                            getView().showAlertError(context.getString(R.string.connection_error));
                        }));
    }

    /**
     * Forwards the score with runTestBefore, lessonId and typeOfTest to the results screen.
     */
    private void getScoreTestSuccess(EnScoreTest enScoreTest) {
        navigationManager.navigateToExamTestInputResults(runTestBefore, lessonId, enScoreTest, typeOfTest);
    }

    /**
     * Stores duration in timeTest before dispatching, because both submit methods read it.
     * typeOfTest 1 goes to submitExamTest and 2 to submitExamTestInput; any other value undoes the
     * loading indicator and shows the default error.
     */
    void submitTest(int duration) {
        if (!isViewAttached()) return;
        getView().showLoading();
        timeTest = duration;
        if (typeOfTest == 1) {
            submitExamTest();
        } else if (typeOfTest == 2) {
            submitExamTestInput();
        } else {
            getView().hideLoading();
            getView().showAlertError(context.getString(R.string.default_error));
        }

    }

    /**
     * Returns the saved answer_id, or -1 when question_id is negative, nothing is saved yet or the
     * question has no entry; -1 is the same value updateAnswerQuestion treats as no answer.
     */
    int getIdAnswerOfQuestion(int question_id) {
        int answer_id = -1;
        if (question_id < 0) return answer_id;
        if (listAnswerQuestion == null || listAnswerQuestion.size() == 0) return answer_id;
        for (ObjAnswerQuestion question : listAnswerQuestion) {
            if (question_id == question.getQuestion_id()) {
                answer_id = question.getAnswer_id();
            }
        }
        return answer_id;
    }

    public int getTypeOfTest() {
        return typeOfTest;
    }

    void setTypeOfTest(int typeOfTest) {
        this.typeOfTest = typeOfTest;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    /**
     * showLoadingView and hideLoadingView cover the first question load, while submission uses
     * showLoading and hideLoading from the base view.
     */
    interface DoExamView extends BasePresenterITM.View {

        void showConfirmExamTest();

        void doneExamTestInput();

        void showLayoutQuestion();

        void hideLayoutQuestion();

        /**
         * current is the 1-based position, and total is the size of the question list.
         */
        void disPlayQuestion(ObjQuestionTest objQuestionTest, int current, int total);

        /**
         * Receives the exam's duration from showFirstQuestions when the first question is shown.
         */
        void setClock(int timeOfTest);

        void showLoadingView();

        void hideLoadingView();
    }
}
