/*
 * Looks up the settings views in the inflated layout, stores them in FrgSetting's fields and
 * routes clicks on the three check boxes to the fragment's handlers. unbind undoes this once by
 * nulling the fields and listeners, and a second call throws IllegalStateException.
 */
package com.bralezo.nihongo.ui.setting;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class FrgSetting_ViewBinding implements Unbinder {
  private FrgSetting target;

  /**
   * The clickable views are kept here so unbind can still remove their listeners after the
   * fragment's fields are cleared.
   */
  private View cbLangJapanView;
  private View cbViView;
  private View cbDialogView;

  public FrgSetting_ViewBinding(final FrgSetting target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description names the
    // field and method that need it and appears in that error.
    view = Utils.findRequiredView(source, R.id.cb_lang_japan, "field 'cbLangJapan' and method 'doCheckEn'");
    target.cbLangJapan = Utils.castView(view, R.id.cb_lang_japan, "field 'cbLangJapan'", AppCompatCheckBox.class);
    cbLangJapanView = view;
    // The debouncing listener guards against a rapid second tap running doCheckEn twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCheckEn();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_vn, "field 'cbVi' and method 'doCheckVn'");
    target.cbVi = Utils.castView(view, R.id.cb_vn, "field 'cbVi'", AppCompatCheckBox.class);
    cbViView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCheckVn();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_dialog, "field 'cbDialog' and method 'setShowDialog'");
    target.cbDialog = Utils.castView(view, R.id.cb_dialog, "field 'cbDialog'", AppCompatCheckBox.class);
    cbDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setShowDialog();
      }
    });
    // These text views take no listeners, so findRequiredViewAsType does the lookup and the type
    // check in one step.
    target.tv_language = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tv_language'", TextView.class);
    target.tv_english = Utils.findRequiredViewAsType(source, R.id.tv_english, "field 'tv_english'", TextView.class);
    target.tv_vietnam = Utils.findRequiredViewAsType(source, R.id.tv_vietnam, "field 'tv_vietnam'", TextView.class);
    target.tv_help = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tv_help'", TextView.class);
    target.tv_show_dialog = Utils.findRequiredViewAsType(source, R.id.tv_show_dialog, "field 'tv_show_dialog'", TextView.class);
  }

  @Override
  public void unbind() {
    FrgSetting target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbLangJapan = null;
    target.cbVi = null;
    target.cbDialog = null;
    target.tv_language = null;
    target.tv_english = null;
    target.tv_vietnam = null;
    target.tv_help = null;
    target.tv_show_dialog = null;

    // Removing the listeners stops the anonymous classes from keeping the fragment reachable
    // through the views.
    cbLangJapanView.setOnClickListener(null);
    cbLangJapanView = null;
    cbViView.setOnClickListener(null);
    cbViView = null;
    cbDialogView.setOnClickListener(null);
    cbDialogView = null;
  }
}
