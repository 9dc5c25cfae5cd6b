/*
 * Runs the chat screen for one teacher, whose details are read from the fragment arguments in
 * onAttach. initView injects the presenter, registers this fragment as its view, then asks it to
 * load defaults, store the teacher and start Firebase sign-in. The presenter answers through view
 * methods such as setupFirebaseRecyclerAdapter, setMaxLengthMessage and showFailSignInFirebase.
 * Once the adapter exists, it listens only between onResume and onPause, while the presenter's
 * topic is updated on resume and cleared on pause.
 */
package com.bralezo.nihongo.ui.chatwithteacher;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.widget.ImageButton;
import android.widget.Toast;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.api.model.EnTeacherInfo;
import com.bralezo.nihongo.ui.base.BaseFragmentITM;
import com.bralezo.nihongo.utils.LinearItemDecoration;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

public class FrgChatWithTeacherV2 extends BaseFragmentITM implements
        ChatWithTeacherV2Presenter.ChatWithTeacherView {

    ImageButton btPostMessage;
    AppCompatEditText edtInputMessage;
    RecyclerView messageRecyclerView;

    private ChatAdapter mFirebaseAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    @Inject
    ChatWithTeacherV2Presenter mPresenter;

    private EnTeacherInfo enTeacherInfo;
    /**
     * A null bundle leaves the arguments unset, so onAttach finds no teacher and enTeacherInfo
     * stays null.
     */
    public static Fragment newInstance(Bundle bundle) {
        Fragment fragment = new FrgChatWithTeacherV2();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("KEY_TEACHER_INFO_DATA")) {
                // Bundle.get returns Object, so any other type stored under this key fails here
                // with ClassCastException.
                enTeacherInfo = (EnTeacherInfo) bundle.get("KEY_TEACHER_INFO_DATA");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_chat_with_teacher_v2;
    }

    @Override
    public void initView() {
        // Injection has to come first because every later step calls mPresenter, which is null
        // until inject runs.
        initializeDagger();
        initPresenter();
        initialDefaultViews();
        defaultAction();
    }

    @Override
    public void onPause() {
        if (mFirebaseAdapter != null) {
            mFirebaseAdapter.stopListening();
            edtInputMessage.setEnabled(false);
        }
        mPresenter.clearCurrentTopic();
        super.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }

    private void defaultAction() {
        mPresenter.loadDefaultData();
        // enTeacherInfo is passed on as is, including null when the arguments held no teacher.
        mPresenter.setTeacherChatInfo(enTeacherInfo);
        mPresenter.initFirebaseAuthen();
    }

    private void initPresenter() {
        mPresenter.setView(this);
    }

    private void initializeDagger() {
        FragmentActivity activity = getActivity();
        // Fails fast with NullPointerException when there is no activity, before the cast and
        // inject below.
        Objects.requireNonNull(activity);
        ((HongoApp) activity.getApplication()).getAppComponent().inject(this);
    }

    private void initialDefaultViews() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before setup the adapter is null, so the inputs keep their current state, for example
        // disabled after a failed sign-in.
        if (mFirebaseAdapter != null) {
            mFirebaseAdapter.startListening();
            edtInputMessage.setEnabled(true);
            btPostMessage.setEnabled(true);
        }
        mPresenter.updateCurrentTopic();
    }

    @Override
    public void onDestroyView() {
        mPresenter.signOut();
        super.onDestroyView();
    }

    public void onClickSendMessage() {
        try {
            // If either call throws IllegalArgumentException, the remaining calls are skipped and
            // the field is not cleared, so the typed text survives next to the toast.
            mPresenter.sendMessage(edtInputMessage.getText().toString());
            mPresenter.pushNotifyToTopic(edtInputMessage.getText().toString());
            edtInputMessage.setText("");
        } catch (IllegalArgumentException e) {
            Timber.e(e);
            Toast.makeText(getContext(), "Cannot send message", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public Activity getActivityFromView() {
        return getActivity();
    }

    @Override
    public void showFailSignInFirebase() {
        btPostMessage.setEnabled(false);
        edtInputMessage.setEnabled(false);
        showAlertError(getString(R.string.chat_teacher_firebase_sigin_fail_msg));
    }

    @Override
    public void setMaxLengthMessage(long length) {
        // Replaces any existing filters. The long is narrowed to int, so 500 stays 500 but values
        // above Integer.MAX_VALUE wrap around.
        edtInputMessage.setFilters(new InputFilter[] {new InputFilter.LengthFilter((int) length)});
    }

    @Override
    public void setupFirebaseRecyclerAdapter(FirebaseRecyclerOptions<Message> parser, Participant mSelf, List<Participant> participants) {
        mFirebaseAdapter = new ChatAdapter(requireContext(),
                parser, mSelf);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setStackFromEnd(true);

        messageRecyclerView.setLayoutManager(mLinearLayoutManager);
        messageRecyclerView.setAdapter(mFirebaseAdapter);

        LinearItemDecoration linearItemDecoration = new LinearItemDecoration(getContext(), 0, 12);
        messageRecyclerView.addItemDecoration(linearItemDecoration);

        mFirebaseAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                int friendlyMessageCount = mFirebaseAdapter.getItemCount();
                int lastVisiblePosition = mLinearLayoutManager.findLastCompletelyVisibleItemPosition();
                // Follow new messages only when nothing is visible yet or the list was already at the bottom
                if (lastVisiblePosition == RecyclerView.NO_POSITION ||
                        (positionStart >= (friendlyMessageCount - 1) && lastVisiblePosition == (positionStart - 1))) {
                    // Traced example: there are five messages and item 4 is fully visible. One
                    // message arrives at position 5, so the count is 6, 5 >= 5 and 4 == 4, and the
                    // list scrolls to 5. If item 2 were the last one visible, nothing would move.
                    // A batch of two inserted at 5 (count 7) scrolls only when nothing is visible.
                    messageRecyclerView.scrollToPosition(positionStart);
                }
            }
        });
        // onResume starts listening only when the adapter already exists, so a setup that happens
        // after resume must start it here.
        mFirebaseAdapter.startListening();
        messageRecyclerView.setEnabled(true);
    }
}
