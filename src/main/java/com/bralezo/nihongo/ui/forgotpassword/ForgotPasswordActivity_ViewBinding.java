/*
 * Connects ForgotPasswordActivity's annotated fields and click methods to views found by id under
 * a root view, and undoes the connection in unbind. The toolbar, account field, note text and both
 * flag buttons are stored on the activity. The flags and the submit button also get listeners that
 * call selectJapanese, selectVietnamese and forgotPassword.
 */
package com.bralezo.nihongo.ui.forgotpassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  private View imgButtonJapanView;

  private View imgButtonVietNamView;

  /**
   * The submit button has no field on the activity, so this reference is the only handle unbind
   * has for removing its listener.
   */
  private View btForgotPasswordView;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edtAccount, "field 'edtAccount'", EditText.class);
    // A missing id or a view of the wrong type throws at bind time, and the quoted text names the
    // field or method that needed the view.
    view = Utils.findRequiredView(source, R.id.imgButtonJapan, "field 'imgButtonJapan' and method 'selectJapanese'");
    target.imgButtonJapan = Utils.castView(view, R.id.imgButtonJapan, "field 'imgButtonJapan'", ImageButton.class);
    imgButtonJapanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectJapanese();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgButtonVietNam, "field 'imgButtonVietNam' and method 'selectVietnamese'");
    target.imgButtonVietNam = Utils.castView(view, R.id.imgButtonVietNam, "field 'imgButtonVietNam'", ImageButton.class);
    imgButtonVietNamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectVietnamese();
      }
    });
    target.tvLoginNote = Utils.findRequiredViewAsType(source, R.id.tvLoginNote, "field 'tvLoginNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btForgotPassword, "method 'forgotPassword'");
    btForgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.edtAccount = null;
    target.imgButtonJapan = null;
    target.imgButtonVietNam = null;
    target.tvLoginNote = null;

    // Listeners are removed as well as fields nulled, so the views no longer call into the
    // activity after unbinding.
    imgButtonJapanView.setOnClickListener(null);
    imgButtonJapanView = null;
    imgButtonVietNamView.setOnClickListener(null);
    imgButtonVietNamView = null;
    btForgotPasswordView.setOnClickListener(null);
    btForgotPasswordView = null;
  }
}
