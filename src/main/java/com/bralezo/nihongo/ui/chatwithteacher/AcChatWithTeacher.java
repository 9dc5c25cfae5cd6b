/*
 * Injection and presenter wiring happen in initView, which BaseActivityITM calls after binding the
 * toolbar and reading extras. onDestroy detaches the presenter after the base teardown.
 */
package com.bralezo.nihongo.ui.chatwithteacher;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.api.model.EnTeacherInfo;
import com.bralezo.nihongo.ui.base.BaseActivityITM;

import javax.inject.Inject;

import butterknife.BindView;

/**
 * Hosts the chat with one teacher: the KEY_TEACHER_INFO_DATA extra goes on to FrgChatWithTeacherV2
 * in fragment_container, and the teacher's name is the title.
 */
public class AcChatWithTeacher extends BaseActivityITM implements AcChatWithTeacherPresenter.AcChatView {
    @Inject
    AcChatWithTeacherPresenter mPresenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_chat_with_teacher;
    }

    @Override
    public void initView() {
        super.initView();
        ((HongoApp) getApplication()).getAppComponent().inject(this);
        mPresenter.setView(this);
        setSupportActionBar(toolbar);
        // Used only for the title; a missing or null extra keeps the default title.
        EnTeacherInfo teacherInfo = (EnTeacherInfo) getIntent().getSerializableExtra("KEY_TEACHER_INFO_DATA");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            if (teacherInfo != null) getSupportActionBar().setTitle(teacherInfo.getFullname());
        }
        // Passes every extra to the fragment, not just the teacher info. Because replace is used,
        // a recreated activity swaps in a fresh fragment instead of stacking a second one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, FrgChatWithTeacherV2.newInstance(getIntent().getExtras()))
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow behaves like Back, returning to the previous screen.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy has dismissed the loading dialog; it cancels the presenter's
        // running requests and drops this view.
        mPresenter.onDetach();
    }
}
