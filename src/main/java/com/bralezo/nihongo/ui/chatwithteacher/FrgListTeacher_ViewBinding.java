/*
 * Binds the teacher list fragment's spinner, blank label, search field and list to layout views.
 * It attaches a watcher so that every text change in the search field calls validate. unbind
 * reverses all of it.
 */
package com.bralezo.nihongo.ui.chatwithteacher;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class FrgListTeacher_ViewBinding implements Unbinder {
  private FrgListTeacher target;

  private View edtSearchView;
  private TextWatcher edtSearchTextWatcher;

  public FrgListTeacher_ViewBinding(final FrgListTeacher target, View source) {
    this.target = target;

    View view;
    target.prgLoadingView = Utils.findRequiredViewAsType(source, R.id.prgLoadingView, "field 'prgLoadingView'", ProgressBar.class);
    target.tvBlankData = Utils.findRequiredViewAsType(source, R.id.tvBlankData, "field 'tvBlankData'", TextView.class);
    // The description is reported when the layout lacks this id, since the view is required.
    view = Utils.findRequiredView(source, R.id.edtSearch, "field 'edtSearch' and method 'validate'");
    target.edtSearch = Utils.castView(view, R.id.edtSearch, "field 'edtSearch'", TextView.class);
    edtSearchView = view;
    // Only onTextChanged acts, so validate runs once per edit, including programmatic setText
    // calls, while the other two callbacks do nothing.
    edtSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.validate();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(edtSearchTextWatcher);
    target.rcvListTeacher = Utils.findRequiredViewAsType(source, R.id.rcvListTeacher, "field 'rcvListTeacher'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FrgListTeacher target = this.target;
    // Calling unbind twice throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prgLoadingView = null;
    target.tvBlankData = null;
    target.edtSearch = null;
    target.rcvListTeacher = null;

    ((TextView) edtSearchView).removeTextChangedListener(edtSearchTextWatcher);
    // The watcher is removed before being dropped, so later edits no longer call into the unbound
    // fragment.
    edtSearchTextWatcher = null;
    edtSearchView = null;
  }
}
