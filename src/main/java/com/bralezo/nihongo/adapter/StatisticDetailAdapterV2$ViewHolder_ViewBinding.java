/*
 * Connects a StatisticDetailAdapterV2.ViewHolder to the card, the two text views and the status
 * image of one statistics row. Each view is looked up by id and stored in the holder. No click
 * listener is attached, so unbind only clears the fields and throws if it is called twice.
 */
package com.bralezo.nihongo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class StatisticDetailAdapterV2$ViewHolder_ViewBinding implements Unbinder {
  private StatisticDetailAdapterV2.ViewHolder target;

  @UiThread
  public StatisticDetailAdapterV2$ViewHolder_ViewBinding(StatisticDetailAdapterV2.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws, naming the field, if the row layout lacks this id, so the holder's fields
    // are never null after construction.
    target.cardItem = Utils.findRequiredViewAsType(source, R.id.cardItem, "field 'cardItem'", CardView.class);
    target.tvItemLessonName = Utils.findRequiredViewAsType(source, R.id.tvItemLessonName, "field 'tvItemLessonName'", TextView.class);
    target.tvItemLessonTime = Utils.findRequiredViewAsType(source, R.id.tvItemLessonTime, "field 'tvItemLessonTime'", TextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.imgStatus, "field 'imgStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticDetailAdapterV2.ViewHolder target = this.target;
    // Nulling target first is what makes a repeated unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardItem = null;
    target.tvItemLessonName = null;
    target.tvItemLessonTime = null;
    target.imgStatus = null;
  }
}
