package com.bralezo.nihongo.ui.chatwithteacher;

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.ui.base.BaseFragmentITM;

import javax.inject.Inject;

/**
 * Chat screen of the third version: holds its presenter, which FrgChatWithTeacherV3_MembersInjector
 * sets.
 */
public class FrgChatWithTeacherV3 extends BaseFragmentITM implements ChatWithTeacherV3Presenter.ChatView {
    @Inject
    ChatWithTeacherV3Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_chat_with_teacher_v3;
    }
}
