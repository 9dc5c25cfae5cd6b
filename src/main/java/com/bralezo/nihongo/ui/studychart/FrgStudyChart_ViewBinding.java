/*
 * Binds a FrgStudyChart's chart and lnview fields to views found by id under a root view, and
 * nulls them again on unbind.
 */
package com.bralezo.nihongo.ui.studychart;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.bralezo.nihongo.R;

public class FrgStudyChart_ViewBinding implements Unbinder {
  private FrgStudyChart target;

  public FrgStudyChart_ViewBinding(FrgStudyChart target, View source) {
    this.target = target;

    // Fails when this id is missing or has another view type, and names the field in the message.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.lnview = Utils.findRequiredViewAsType(source, R.id.lnview, "field 'lnview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FrgStudyChart target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.chart = null;
    target.lnview = null;
  }
}
