/*
 * Binds an AdapterListGames.ViewHolder to its item view. The constructor looks up the two required
 * text views and sends debounced clicks on the layoutItemGame view to clickItem. It keeps that
 * view in view2131362072 so unbind can later remove the listener and clear every reference.
 */
package com.bralezo.nihongo.ui.listgame;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class AdapterListGames$ViewHolder_ViewBinding implements Unbinder {
  private AdapterListGames.ViewHolder target;

  private View view2131362072;

  @UiThread
  public AdapterListGames$ViewHolder_ViewBinding(final AdapterListGames.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    // Like the text view lookups, this throws if source has no view with this id.
    view = Utils.findRequiredView(source, R.id.layoutItemGame, "method 'clickItem'");
    view2131362072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItem();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterListGames.ViewHolder target = this.target;
    // A second unbind throws here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDescription = null;

    // The anonymous listener captures target, so it is removed before the view reference is
    // dropped.
    view2131362072.setOnClickListener(null);
    view2131362072 = null;
  }
}
