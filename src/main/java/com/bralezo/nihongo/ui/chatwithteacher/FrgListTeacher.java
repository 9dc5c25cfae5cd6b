/*
 * Shows a searchable, paged list of teachers and opens a chat screen when one is tapped. initView
 * injects the presenter, builds the adapter and hidden list, reads notification arguments, then
 * requests the first page. The presenter pushes results back through displayDataTeacher and
 * addMoreListData. Each edit of the search field goes to the presenter, and searchData resets the
 * adapter and reloads. A teacher named in a notification is opened automatically once a page
 * containing them is displayed.
 */
package com.bralezo.nihongo.ui.chatwithteacher;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.api.model.EnTeacherInfo;
import com.bralezo.nihongo.object.ObjNotifyData;
import com.bralezo.nihongo.object.ObjNotifyTeacherData;
import com.bralezo.nihongo.ui.base.BaseFragmentITM;
import com.bralezo.nihongo.ui.main.AcMain;
import com.bralezo.nihongo.utils.KeyboardUtils;
import com.bralezo.nihongo.utils.LinearItemDecoration;
import com.bralezo.nihongo.utils.loadmore.OnScrollEndlessRecyclerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class FrgListTeacher extends BaseFragmentITM
    implements ListTeacherPresenter.ListTeacherView {

  ProgressBar prgLoadingView;
  TextView tvBlankData;
  TextView edtSearch;
  RecyclerView rcvListTeacher;

  @Inject
  ListTeacherPresenter mPresenter;

  private OnScrollEndlessRecyclerListener mOnScrollListener;
  ListTeacherAdapter listTeacherAdapter;
  /**
   * Holds a pending notification whose teacher should be opened automatically; it is cleared once
   * that teacher is found.
   */
  ObjNotifyData notifyData;

  public static FrgListTeacher newInstance() {
    return new FrgListTeacher();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.frg_list_teacher;
  }

  @Override
  public void initView() {
    initializeDagger();
    initPresenter();
    initialDefaultViews();
    // Runs before defaultAction so notifyData is already set when displayDataTeacher handles the
    // first page.
    getBundleData();
    defaultAction();
  }

  private void getBundleData() {
    Bundle bundle = getArguments();
    if (bundle != null) {
      if (bundle.containsKey("KEY_FCM_NOTIFICATION_DATA")) {
        notifyData = (ObjNotifyData) bundle.get("KEY_FCM_NOTIFICATION_DATA");
      }
    }
  }

  private void defaultAction() {
    mPresenter.getDefaultListTeacher();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (getActivity() instanceof AcMain) {
      AcMain acMain = (AcMain) getActivity();
      String accountType = mPresenter.getAccountType();
      // The isEmpty check keeps a null account type away from equals. Only "STUDENT" gets
      // nav_chat_title, and null, empty or any other type gets the student-chat title.
      if (!TextUtils.isEmpty(accountType) && accountType.equals("STUDENT")) {
        acMain.setToolbarTitle(R.string.nav_chat_title);
      } else {
        acMain.setToolbarTitle(R.string.nav_chat_with_student_title);
      }
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    mPresenter.onDetach();
  }

  private void initializeDagger() {
    FragmentActivity activity = getActivity();
    Objects.requireNonNull(activity);
    ((HongoApp) activity.getApplication()).getAppComponent().inject(this);
  }

  private void initPresenter() {
    mPresenter.setView(this);
  }

  private void initialDefaultViews() {
    listTeacherAdapter = new ListTeacherAdapter(requireContext(), new ArrayList<>(), ListTeacherPresenter.PAGE_SIZE);
    listTeacherAdapter.setOnItemClick((holder, position, data) -> {
      KeyboardUtils.hideSoftInput(requireActivity());
      Intent intent = new Intent(getActivity(), AcChatWithTeacher.class);
      // Uses the same key string that the chat fragment reads from its arguments in onAttach.
      intent.putExtra("KEY_TEACHER_INFO_DATA", data);
      requireActivity().startActivity(intent);

    });
    listTeacherAdapter.setLoadMoreCallback(() -> mPresenter.loadMoreTeacher());
    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
    rcvListTeacher.setLayoutManager(manager);
    LinearItemDecoration linearItemDecoration = new LinearItemDecoration(getContext(), 0, 48);
    rcvListTeacher.addItemDecoration(linearItemDecoration);
    rcvListTeacher.setAdapter(listTeacherAdapter);
    mOnScrollListener = new OnScrollEndlessRecyclerListener(manager) {
      @Override
      public void onLoadMore() {
        // The scroll listener asks for more only while the adapter reports more data. The
        // adapter's own load-more callback is a second trigger.
        if (listTeacherAdapter.hasMoreData()) {
          mPresenter.loadMoreTeacher();
        }
      }
    };
    tvBlankData.setVisibility(View.GONE);
    rcvListTeacher.setVisibility(View.GONE);
    // Starts with only the spinner showing until the first result arrives.
    prgLoadingView.setVisibility(View.VISIBLE);
  }

  private void setScrollListener() {
    // Removing before adding keeps repeated displayDataTeacher calls from stacking duplicate
    // scroll listeners.
    rcvListTeacher.removeOnScrollListener(mOnScrollListener);
    rcvListTeacher.addOnScrollListener(mOnScrollListener);
  }


  void validate() {
    // Sends the whole current text on every change, not just the edited part.
    mPresenter.searchTeacher(edtSearch.getText().toString());
  }

  @Override
  public void showLoadingView() {
    prgLoadingView.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideLoadingView() {
    prgLoadingView.setVisibility(View.GONE);
  }

  @Override
  public void hideListData() {
    rcvListTeacher.setVisibility(View.GONE);
  }

  @Override
  public void showListData() {
    rcvListTeacher.setVisibility(View.VISIBLE);
  }

  @Override
  public void displayDataTeacher(EnTeacherInfo.TeacherInfoResponse info) {
    // An empty or missing page shows the blank message and returns early. The adapter keeps its
    // old items and no scroll listener is attached.
    if (info == null || info.getTeachers() == null || info.getTeachers().size() == 0) {
      tvBlankData.setVisibility(View.VISIBLE);
      rcvListTeacher.setVisibility(View.GONE);
      return;
    }
    tvBlankData.setVisibility(View.GONE);
    rcvListTeacher.setVisibility(View.VISIBLE);
    List<EnTeacherInfo> listTeacher = info.getTeachers();

    listTeacherAdapter.updateListTeacher(listTeacher);
    // Endless scrolling is attached only after a non-empty page has been shown.
    setScrollListener();
    if (notifyData != null) {
      EnTeacherInfo teacherInfo = findTeacherInList(listTeacher, notifyData.getTeachers().get(0));
      if (teacherInfo != null) {
        // Clearing first makes the notification open its chat at most once. If the teacher is not
        // in this page, notifyData stays set and a later displayDataTeacher call tries again.
        notifyData = null;
        Intent intent = new Intent(getActivity(), AcChatWithTeacher.class);
        intent.putExtra("KEY_TEACHER_INFO_DATA", teacherInfo);
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        activity.startActivity(intent);
      }
    }
  }

  private EnTeacherInfo findTeacherInList(List<EnTeacherInfo> listTeacher,
      ObjNotifyTeacherData objNotifyTeacherData) {
    EnTeacherInfo result = null;
    if (listTeacher != null && objNotifyTeacherData != null) {
      for (EnTeacherInfo info : listTeacher) {
        // Returns the first teacher whose username equals the notification's, or null when either
        // input is null or nothing matches.
        if (info.getUsername().equals(objNotifyTeacherData.getUsername())) {
          result = info;
          break;
        }
      }
    }
    return result;
  }

  @Override
  public String getContentSearch() {
    return edtSearch.getText().toString();
  }

  @Override
  public void loadMoreFail() {
    listTeacherAdapter.onLoadMoreFailed();
  }

  @Override
  public void addMoreListData(EnTeacherInfo.TeacherInfoResponse info) {
    List<EnTeacherInfo> listTeacher = new ArrayList<>();
    if (info.getTeachers() != null) {
      // A page with a null teacher list adds an empty list, so the adapter still gets its addMore
      // call.
      listTeacher.addAll(info.getTeachers());
    }
    listTeacherAdapter.addMore(listTeacher);
  }

  @Override
  public void searchData() {
    // Posting to the main looper runs the reset and reload on the UI thread after current work,
    // even if searchData is called from another thread.
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        listTeacherAdapter.reset();
        mPresenter.getDefaultListTeacher();
      }
    });
  }
}
