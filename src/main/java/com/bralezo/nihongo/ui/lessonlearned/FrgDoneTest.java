/*
 * Shows a list of lesson results with two filter spinners and opens the lesson score screen
 * through NavigationManager when a row is tapped. onAttach injects dependencies and reads an
 * optional result test id. initView then binds the presenter, fills the spinners from its label
 * lists, sets up the RecyclerView and starts the first load. Pull-to-refresh and the filter button
 * both send the current spinner labels to onRefresh, and each successful load replaces the shown
 * rows. When an id was passed in, the first load containing a row with that result_test_id
 * navigates straight to that row's score screen.
 */
package com.bralezo.nihongo.ui.lessonlearned;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.adapter.LessonLearnedAdapter;
import com.bralezo.nihongo.object.ObjItemLesson;
import com.bralezo.nihongo.ui.base.BaseFragmentITM;
import com.bralezo.nihongo.ui.common.NavigationManager;
import com.bralezo.nihongo.ui.main.AcMain;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class FrgDoneTest extends BaseFragmentITM implements DoneTestPresenter.DoneTestView {

    @Inject
    NavigationManager navigationManager;

    @BindView(R.id.swipeDoneTest)
    SwipeRefreshLayout swipeDoneTest;

    @BindView(R.id.layoutNetworkSate)
    LinearLayout layoutNetworkSate;

    @BindView(R.id.spFilterTypeTest)
    AppCompatSpinner spFilterTypeTest;

    @BindView(R.id.spFilterTypeResult)
    AppCompatSpinner spFilterTypeResult;

    @BindView(R.id.rcvListLessonLearned)
    RecyclerView rcvListLessonLearned;

    @BindView(R.id.btFilterLesson)
    Button btFilterLesson;

    @Inject
    DoneTestPresenter mPresenter;

    /**
     * Bundle key for the optional id. It is written only for non-negative ids, so a missing key
     * means no automatic navigation.
     */
    private static final String ARG_RESULT_TEST_ID = "ARG_RESULT_TEST_ID";

    private LessonLearnedAdapter lessonLearnedAdapter;
    private List<ObjItemLesson> listLessonLearned;

    // ID пройденного теста. Используется для перехода на страничку с результатами теста
    private int resultTestId = -1;

    /**
     * Negative ids are not stored, so newInstance(-1) behaves like a fragment with no target row.
     */
    public static FrgDoneTest newInstance(int resultTestId) {
        FrgDoneTest mFrgDoneTest = new FrgDoneTest();

        Bundle args = new Bundle();
        if (resultTestId >= 0) {
            args.putInt(ARG_RESULT_TEST_ID, resultTestId);
        }

        mFrgDoneTest.setArguments(args);
        return mFrgDoneTest;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_done_test;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Relies on getActivity() being non-null, which holds once super.onAttach has run;
        // otherwise requireNonNull throws.
        initDagger();
        getBundleArguments();

        // The toolbar title is set only when the host is AcMain.
        if (context instanceof AcMain) {
            ((AcMain) context).setToolbarTitle(R.string.title_done_test);
        }
    }

    /**
     * Получение аргументов фрагмента
     */
    private void getBundleArguments() {
        // Leaves resultTestId at -1 when there are no arguments or no key.
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(ARG_RESULT_TEST_ID)) {
                resultTestId = args.getInt(ARG_RESULT_TEST_ID);
            }
        }
    }

    private void initDagger() {
        ((HongoApp) Objects.requireNonNull(getActivity()).getApplicationContext())
                .getAppComponent()
                .inject(this);
    }

    @Override
    public void initView() {
        // Order matters: the view must be set before start(), because start() calls
        // getView().showSwipeLoading() at once, and the adapter must exist before a result reaches
        // updateDataLessonLearned.
        initPresenter();
        initDefaultViews();
        doDefault();
    }

    /**
     * Инициализация всех View
     */
    private void initDefaultViews() {
        // Spinner items are the presenter's display labels. The selected label is converted back
        // to a code by text later, so these strings must reach the adapter unchanged.
        final List<String> listFilterTypeTest = mPresenter.getListTypeLessonTest();
        ArrayAdapter<String> dataTest = new ArrayAdapter<>(Objects.requireNonNull(getContext()), R.layout.spinner_item, listFilterTypeTest);
        dataTest.setDropDownViewResource(R.layout.spinner_item);
        spFilterTypeTest.setAdapter(dataTest);

        final List<String> listFilterResultTest = mPresenter.getListTypeResultTest();
        ArrayAdapter<String> dataResult = new ArrayAdapter<>(Objects.requireNonNull(getContext()), R.layout.spinner_item, listFilterResultTest);
        dataResult.setDropDownViewResource(R.layout.spinner_item);
        spFilterTypeResult.setAdapter(dataResult);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcvListLessonLearned.setLayoutManager(mLinearLayoutManager);
        rcvListLessonLearned.setItemAnimator(new DefaultItemAnimator());

        listLessonLearned = new ArrayList<>();
        lessonLearnedAdapter = new LessonLearnedAdapter(getContext(), listLessonLearned);
        // A tap passes the row at that adapter position under the KEY_OBJECT_ITEM_LESSON key, the
        // same key used for automatic navigation.
        lessonLearnedAdapter.setOnItemClick((view, position) -> {
            ObjItemLesson mObjItemLesson = lessonLearnedAdapter.getItem(position);
            Bundle arguments = new Bundle();
            arguments.putSerializable("KEY_OBJECT_ITEM_LESSON", mObjItemLesson);
            navigationManager.navigateToLessonScore(arguments);
        });

        rcvListLessonLearned.setAdapter(lessonLearnedAdapter);

        swipeDoneTest.setOnRefreshListener(() -> {

            // getSelectedItem returns null when nothing is selected, which becomes an empty label
            // and so no filter.
            String doneTestType = spFilterTypeTest.getSelectedItem() == null ? "" : spFilterTypeTest.getSelectedItem().toString();

            String doneTestResult = spFilterTypeResult.getSelectedItem() == null ? "" : spFilterTypeResult.getSelectedItem().toString();

            mPresenter.onRefresh(doneTestType, doneTestResult);

        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching pairs with setView in initView; the presenter's callbacks check isViewAttached
        // before touching the view.
        mPresenter.onDetach();
    }

    private void initPresenter() {
        mPresenter.setView(this);
    }

    private void doDefault() {
        mPresenter.start();
    }

    @OnClick(R.id.btFilterLesson)
    void filterLesson() {

        // Reads the labels the same way as the refresh listener, so the button and a swipe send
        // identical filters.
        String doneTestType = spFilterTypeTest.getSelectedItem() == null ? "" : spFilterTypeTest.getSelectedItem().toString();

        String doneTestResult = spFilterTypeResult.getSelectedItem() == null ? "" : spFilterTypeResult.getSelectedItem().toString();

        mPresenter.onRefresh(doneTestType, doneTestResult);
    }

    @Override
    public void showSwipeLoading() {
        swipeDoneTest.setRefreshing(true);
    }

    @Override
    public void hideSwipeLoading() {
        swipeDoneTest.setRefreshing(false);
    }

    @Override
    public void updateDataLessonLearned(List<ObjItemLesson> list) {
        // A null list leaves the current rows in place; an empty list clears them.
        if (list == null) {
            return;
        }

        if (listLessonLearned == null) {
            listLessonLearned = new ArrayList<>();
        }

        // The list is refilled in place, and notifyDataSetChanged redraws every row because no
        // finer change is reported.
        listLessonLearned.clear();
        listLessonLearned.addAll(list);
        lessonLearnedAdapter.notifyDataSetChanged();

        // The score page opens once: resultTestId is reset after it opens.
        if (resultTestId >= 0) {
            // Переход на страничку результатов теста
            ObjItemLesson objItemLesson = getLessonById(list, resultTestId);
            // If this load lacks the id, for example because a filter hides it, the id is kept,
            // and a later load that includes it will navigate.
            if (objItemLesson != null) {
                resultTestId = -1;
                // Removing the key also stops getBundleArguments from restoring the id on a later
                // attach.
                if (getArguments() != null) getArguments().remove(ARG_RESULT_TEST_ID);
                Bundle arguments = new Bundle();
                arguments.putSerializable("KEY_OBJECT_ITEM_LESSON", objItemLesson);
                navigationManager.navigateToLessonScore(arguments);
            }
        }
    }

    /**
     * Linear search that returns the first row whose result_test_id equals the id, or null for a
     * null list or no match.
     */
    private ObjItemLesson getLessonById(List<ObjItemLesson> list, int resultTestId) {
        if (list == null) {
            return null;
        }

        for (ObjItemLesson itemLesson : list) {
            int currentResultTestId = itemLesson.getResult_test_id();
            if (resultTestId == currentResultTestId) {
                return itemLesson;
            }
        }

        return null;
    }
}
