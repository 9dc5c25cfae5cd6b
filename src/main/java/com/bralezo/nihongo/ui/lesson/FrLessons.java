/*
 * Shows a list of lessons filtered by a spinner of lesson types, and on a tap opens a lesson's
 * details or fetches its prerequisite exam. initView injects dependencies, attaches the fragment
 * to LessonPresenter, sets up the RecyclerView and spinner, subscribes to the EventBus, and
 * applies the type and menu id from the arguments. Each spinner change asks the presenter to
 * reload. The presenter calls back into displayLessonList, getLessonType and goToExamTest. Spinner
 * positions 0 to 3 map to the presenter's lesson-type constants in both directions.
 */
package com.bralezo.nihongo.ui.lesson;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.api.model.EnExamTest;
import com.bralezo.nihongo.data.api.model.EnLesson;
import com.bralezo.nihongo.data.mapper.ExamTestMapper;
import com.bralezo.nihongo.object.ObjExamTest;
import com.bralezo.nihongo.ui.base.BaseFragmentITM;
import com.bralezo.nihongo.ui.base.BasePresenterITM;
import com.bralezo.nihongo.ui.common.NavigationManager;
import com.bralezo.nihongo.ui.lessondetailsv2.LessonDetailsActivityV2;
import com.bralezo.nihongo.ui.main.AcMain;
import com.bralezo.nihongo.ui.statisticdetail.OnItemTouchListener;
import com.bralezo.nihongo.utils.Logger;
import com.bralezo.nihongo.utils.evenbus.MessageEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class FrLessons extends BaseFragmentITM implements LessonPresenter.LessonView, OnItemTouchListener.OnItemClickListener {

    public static final String ARG_LESSON_TYPE = FrLessons.class.getSimpleName() + "ARG_LESSON_TYPE";
    public static final String ARG_MENU_ID = "ARG_MENU_ID";
    @Inject
    LessonPresenter mPresenter;
    @Inject
    NavigationManager mNavigationManager;

    AppCompatSpinner spLessonType;
    RecyclerView lessonsList;

    /**
     * Lesson type from the arguments, used only to choose the initial spinner position.
     */
    private String lessonType;

    TextView tvNoDataSchedule;

    /**
     * Menu id from the arguments, 0 when absent. It is handed to the presenter, which sends it
     * with every list request.
     */
    private int menuId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(ARG_LESSON_TYPE)) {
                lessonType = bundle.getString(ARG_LESSON_TYPE);
            }
            if (bundle.containsKey(ARG_MENU_ID)) {
                menuId = bundle.getInt(ARG_MENU_ID);
            }
        }
    }

    @Override
    public void initView() {
        // Injection must run first because mPresenter is null until then.
        initializeDagger();
        // The view is attached before any load because loadLessonsList reads the lesson type back
        // from this fragment.
        mPresenter.setView(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        lessonsList.setLayoutManager(linearLayoutManager);
        LessonsAdapter lessonsAdapter = new LessonsAdapter(new ArrayList<EnLesson>());
        lessonsList.setAdapter(lessonsAdapter);
        lessonsList.addOnItemTouchListener(new OnItemTouchListener(getActivity(), this));

        spLessonType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Any selection, including one made by loadDefaultData, triggers a new list
                // request for the selected type.
                postChangedLessonType();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        if (getActivity() instanceof AcMain) {
            ((AcMain) getActivity()).setToolbarTitle(R.string.lesson_appbar_title);
        }

        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);

        // The menu id is set before the default selection so that the reload this selection
        // triggers uses the right menu.
        mPresenter.setMenuId(menuId);
        loadDefaultData();
    }

    /**
     * Maps the argument type to a spinner position, and an empty or missing type leaves the
     * spinner untouched. For example, SPEAK selects position 2, which getLessonType turns back
     * into SPEAK for the request. Any unknown string selects position 0.
     */
    private void loadDefaultData() {
        if (TextUtils.isEmpty(lessonType)) {
            return;
        }
        switch (lessonType) {
            case LessonPresenter.LESSON_TYPE_READING_WRITE:
                spLessonType.setSelection(3, true);
                break;
            case LessonPresenter.LESSON_TYPE_LISTEN:
                spLessonType.setSelection(1, true);
                break;
            case LessonPresenter.LESSON_TYPE_SPEAK:
                spLessonType.setSelection(2, true);
                break;
            default:
                spLessonType.setSelection(0, true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }

    /**
     * Throws NullPointerException if the fragment is not attached to an activity.
     */
    private void initializeDagger() {
        ((HongoApp) Objects.requireNonNull(getActivity()).getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_lesson;
    }

    @Override
    public BasePresenterITM getPresenter() {
        return mPresenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d("onResume Lesson");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event == null) return;
        // Action 4 reloads the list and, when the event bundle carries both a lesson id and a
        // name, opens that lesson's details.
        if (event.getAction() == 4) {
            mPresenter.loadLessonsList();
            String lessonId = "";
            String lessonName = "";
            Bundle bundleData = event.getData();
            if (bundleData != null) {
                if (bundleData.containsKey("KEY_LESSON_ID")) {
                    lessonId = bundleData.getString("KEY_LESSON_ID");
                }
                if (bundleData.containsKey("KEY_LESSON_NAME")) {
                    lessonName = bundleData.getString("KEY_LESSON_NAME");
                }
            }
            // Copied into effectively final locals so the delayed lambda can capture them.
            String lessonIdData = lessonId;
            String lessonNameData = lessonName;

            // Without both values there is nothing to open, so only the reload happens.
            if (TextUtils.isEmpty(lessonIdData) || TextUtils.isEmpty(lessonNameData)) return;

            // Waits 100 ms on a Handler bound to the main thread, where this subscriber runs,
            // before opening the details screen.
            new Handler().postDelayed(() -> {
                Bundle result = new Bundle();
                result.putString("KEY_LESSON_ID", lessonIdData);
                result.putString("KEY_LESSON_NAME", lessonNameData);
                LessonDetailsActivityV2.openActivityWithResults(getActivity(), result);
            }, 100);
        } else if (event.getAction() == 5) {
            event.getData();
        }
    }

    @Override
    public void displayLessonList(List<EnLesson> listLessons) {
        // A null or empty list shows the no-data text and hides the list instead.
        if (listLessons == null || listLessons.size() == 0) {
            tvNoDataSchedule.setVisibility(View.VISIBLE);
            lessonsList.setVisibility(View.GONE);
            return;
        }
        tvNoDataSchedule.setVisibility(View.GONE);
        lessonsList.setVisibility(View.VISIBLE);
        LessonsAdapter lessonsAdapter = (LessonsAdapter) lessonsList.getAdapter();
        // Replaces the existing adapter's contents in place, relying on getData returning the
        // adapter's own mutable list.
        lessonsAdapter.getData().clear();
        lessonsAdapter.getData().addAll(listLessons);
        lessonsAdapter.notifyDataSetChanged();
    }

    @Override
    public String getLessonType() {
        // Inverse of loadDefaultData: positions 0 to 3 give the values of LESSON_TYPE_ALL, LISTEN,
        // SPEAK and READING_WRITE, and any other position gives null.
        int position = spLessonType.getSelectedItemPosition();

        switch (position) {
            case 0:
                return "";
            case 1:
                return "LISTEN";
            case 2:
                return "SPEAK";
            case 3:
                return "READING_WRITE";
            default:
                return null;
        }
    }

    @Override
    public void postChangedLessonType() {
        mPresenter.loadLessonsList();
    }

    @Override
    public void onItemClick(View view, int position) {
        LessonsAdapter lessonsAdapter = (LessonsAdapter) lessonsList.getAdapter();
        // The position indexes the adapter's current list, so it has to come from a list shown by
        // displayLessonList.
        EnLesson enLesson = lessonsAdapter.getData().get(position);
        // Only lessons whose status is PASSED or LEARN can be opened. Other lessons are ignored
        // without any message.
        if (!mPresenter.canOpenDetail(enLesson)) return;
        // Lessons flagged to run an exam first fetch the test instead of opening details, and the
        // result comes back through goToExamTest.
        if (enLesson.isRunExamTestBefore()) {
            mPresenter.loadingTestForLesson(enLesson);
            return;
        }
        // The details screen receives the id, name, title and status, using the same keys the
        // event handler uses for id and name.
        Bundle bundle = new Bundle();
        bundle.putString("KEY_LESSON_ID", enLesson.getLessonId());
        bundle.putString("KEY_LESSON_NAME", enLesson.getName());
        bundle.putString("KEY_LESSON_TITLE", enLesson.getTitle());
        bundle.putString("KEY_LESSON_STATUS", enLesson.getStatus());
        LessonDetailsActivityV2.openActivityWithResults(getActivity(), bundle);
    }

    @Override
    public void goToExamTest(String lessonId, EnExamTest response) {
        // A null mapping result means there is no usable test, so the fragment logs it and skips
        // navigation.
        ObjExamTest objExamTest = new ExamTestMapper().mapToEntity(response);
        if (objExamTest == null) {
            Timber.i("Data test blank");
            return;
        }
        mNavigationManager.startDoExamFrgBeforeLesson(lessonId, objExamTest, 1);
    }
}
