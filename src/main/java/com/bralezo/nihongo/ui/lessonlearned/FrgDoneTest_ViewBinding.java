/*
 * Connects FrgDoneTest's view fields to the widgets in the inflated layout and routes clicks on
 * the filter button to filterLesson. The constructor looks up each id in the given view and throws
 * if one is missing or has the wrong type. unbind reverses this by clearing every field and the
 * click listener. The button view is kept in its own field so its listener can still be removed
 * after the fragment's field is cleared.
 */
package com.bralezo.nihongo.ui.lessonlearned;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class FrgDoneTest_ViewBinding implements Unbinder {
  private FrgDoneTest target;

  private View btFilterLessonView;

  @UiThread
  public FrgDoneTest_ViewBinding(final FrgDoneTest target, View source) {
    this.target = target;

    target.swipeDoneTest = Utils.findRequiredViewAsType(source, R.id.swipeDoneTest, "field 'swipeDoneTest'", SwipeRefreshLayout.class);
    target.layoutNetworkSate = Utils.findRequiredViewAsType(source, R.id.layoutNetworkSate, "field 'layoutNetworkSate'", LinearLayout.class);
    target.spFilterTypeTest = Utils.findRequiredViewAsType(source, R.id.spFilterTypeTest, "field 'spFilterTypeTest'", AppCompatSpinner.class);
    target.spFilterTypeResult = Utils.findRequiredViewAsType(source, R.id.spFilterTypeResult, "field 'spFilterTypeResult'", AppCompatSpinner.class);
    target.rcvListLessonLearned = Utils.findRequiredViewAsType(source, R.id.rcvListLessonLearned, "field 'rcvListLessonLearned'", RecyclerView.class);
    View view;
    // Found once and used both for the field and for the listener, so the error text names both.
    view = Utils.findRequiredView(source, R.id.btFilterLesson, "field 'btFilterLesson' and method 'filterLesson'");
    target.btFilterLesson = Utils.castView(view, R.id.btFilterLesson, "field 'btFilterLesson'", Button.class);
    btFilterLessonView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // triggers one refresh rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.filterLesson();
      }
    });
  }

  @Override
  public void unbind() {
    FrgDoneTest target = this.target;
    // unbind may be called only once; a second call throws because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeDoneTest = null;
    target.layoutNetworkSate = null;
    target.spFilterTypeTest = null;
    target.spFilterTypeResult = null;
    target.rcvListLessonLearned = null;
    target.btFilterLesson = null;

    btFilterLessonView.setOnClickListener(null);
    btFilterLessonView = null;
  }
}
