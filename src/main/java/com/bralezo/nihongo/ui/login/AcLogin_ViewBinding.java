/*
 * Binds the login layout to AcLogin. It finds each view by id under a root view, stores it in the
 * activity's package-private fields, and attaches click listeners that call the matching action
 * method. The private View fields keep each clickable view so unbind can remove its listener.
 * unbind also nulls the activity's fields, and it may run only once.
 */
package com.bralezo.nihongo.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class AcLogin_ViewBinding implements Unbinder {
  private AcLogin target;

  private View view2131362378;

  private View view2131362414;

  private View view2131361850;

  private View view2131362025;

  private View view2131362026;

  private View view2131361851;

  public AcLogin_ViewBinding(AcLogin target) {
    // Uses the window's decor view as the root, so each id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public AcLogin_ViewBinding(final AcLogin target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout and the fields must stay in step.
    target.linAccount = Utils.findRequiredViewAsType(source, R.id.linAccount, "field 'linAccount'", LinearLayout.class);
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edtAccount, "field 'edtAccount'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvForgotPassword, "field 'tvForgotPassword' and method 'doForgotPassword'");
    target.tvForgotPassword = Utils.castView(view, R.id.tvForgotPassword, "field 'tvForgotPassword'", TextView.class);
    view2131362378 = view;
    // DebouncingOnClickListener ignores repeat clicks on the bound views until a task posted to
    // the main thread re-enables them, which guards against a double tap starting two logins or
    // two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doForgotPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'doRegister'");
    target.tvRegister = Utils.castView(view, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    view2131362414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doRegister();
      }
    });
    target.tvLoginNote = Utils.findRequiredViewAsType(source, R.id.tvLoginNote, "field 'tvLoginNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btLogin, "field 'btLogin' and method 'doLogin'");
    target.btLogin = Utils.castView(view, R.id.btLogin, "field 'btLogin'", Button.class);
    view2131361850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgButtonJapan, "field 'imgButtonJapan' and method 'selectJapanese'");
    target.imgButtonJapan = Utils.castView(view, R.id.imgButtonJapan, "field 'imgButtonJapan'", ImageButton.class);
    view2131362025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectJapanese();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgButtonVietNam, "field 'imgButtonVietNam' and method 'selectVietnamese'");
    target.imgButtonVietNam = Utils.castView(view, R.id.imgButtonVietNam, "field 'imgButtonVietNam'", ImageButton.class);
    view2131362026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectVietnamese();
      }
    });
    // btLoginFb has no field in AcLogin; only its listener is kept, and calling doLoginFb is its
    // sole effect.
    view = Utils.findRequiredView(source, R.id.btLoginFb, "method 'doLoginFb'");
    view2131361851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLoginFb();
      }
    });
  }

  @Override
  public void unbind() {
    AcLogin target = this.target;
    // target doubles as the bound flag, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing the listeners, which capture the activity, drops the links
    // between the views and the activity.
    target.linAccount = null;
    target.edtAccount = null;
    target.edtPassword = null;
    target.tvForgotPassword = null;
    target.tvRegister = null;
    target.tvLoginNote = null;
    target.btLogin = null;
    target.imgButtonJapan = null;
    target.imgButtonVietNam = null;

    view2131362378.setOnClickListener(null);
    view2131362378 = null;
    view2131362414.setOnClickListener(null);
    view2131362414 = null;
    view2131361850.setOnClickListener(null);
    view2131361850 = null;
    view2131362025.setOnClickListener(null);
    view2131362025 = null;
    view2131362026.setOnClickListener(null);
    view2131362026 = null;
    view2131361851.setOnClickListener(null);
    view2131361851 = null;
  }
}
