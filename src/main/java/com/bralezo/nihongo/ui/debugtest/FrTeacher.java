/*
 * Fragment for the debug teacher screen that fetches its presenter from the app component when the
 * view is set up, binds itself as the presenter's view, and detaches it when the view goes away.
 */
package com.bralezo.nihongo.ui.debugtest;

import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.ui.base.BaseFragmentITM;

import javax.inject.Inject;

/**
 * Test screen: injects itself and attaches its presenter.
 */
public class FrTeacher extends BaseFragmentITM implements ChatPresenter.ChatView {
    @Inject
    ChatPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_teacher;
    }

    @Override
    public void initView() {
        ((HongoApp) requireActivity().getApplication()).getAppComponent().inject(this);
        // mPresenter is null until the inject call above, so the order of these two lines matters.
        mPresenter.setView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDetach();
    }
}
