/*
 * Butter Knife binding for RegisterActivity. The constructor looks up each view in the given root,
 * stores it in the matching activity field, and wires the three click handlers, and unbind
 * reverses all of that. Each lookup throws with the field name when its id is absent or has the
 * wrong type, so the layout must contain every id. The three View fields keep the clickable views
 * so that unbind can detach their listeners after it clears the activity's fields.
 */
package com.bralezo.nihongo.ui.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralezo.nihongo.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Held only so that unbind can remove the listener set on this view.
   */
  private View view7f0a00e9;

  private View view7f0a00ea;

  private View view7f0a0042;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edtAccount, "field 'edtAccount'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    target.edtRepeatPassword = Utils.findRequiredViewAsType(source, R.id.edtRepeatPassword, "field 'edtRepeatPassword'", EditText.class);
    target.cbTermAndCondition = Utils.findRequiredViewAsType(source, R.id.cbTermAndCondition, "field 'cbTermAndCondition'", CheckBox.class);
    // Uses findRequiredView plus castView instead of the typed lookup, because the same view is
    // kept both as a field and as a listener holder.
    view = Utils.findRequiredView(source, R.id.imgButtonJapan, "field 'imgButtonJapan' and method 'selectJapanese'");
    target.imgButtonJapan = Utils.castView(view, R.id.imgButtonJapan, "field 'imgButtonJapan'", ImageButton.class);
    view7f0a00e9 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has processed
    // the previous one, so a fast double tap calls selectJapanese once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectJapanese();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgButtonVietNam, "field 'imgButtonVietNam' and method 'selectVietnamese'");
    target.imgButtonVietNam = Utils.castView(view, R.id.imgButtonVietNam, "field 'imgButtonVietNam'", ImageButton.class);
    view7f0a00ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectVietnamese();
      }
    });
    target.tvLoginNote = Utils.findRequiredViewAsType(source, R.id.tvLoginNote, "field 'tvLoginNote'", TextView.class);
    target.tvTermAndCondition = Utils.findRequiredViewAsType(source, R.id.tvTermAndCondition, "field 'tvTermAndCondition'", TextView.class);
    target.tvTermAndConditionMessage = Utils.findRequiredViewAsType(source, R.id.tvTermAndConditionMessage, "field 'tvTermAndConditionMessage'", TextView.class);
    // Debounced the same way, so a double tap within one frame starts only one registration.
    view = Utils.findRequiredView(source, R.id.btRegister, "field 'btRegister' and method 'clickRegisterAccount'");
    target.btRegister = Utils.castView(view, R.id.btRegister, "field 'btRegister'", Button.class);
    view7f0a0042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRegisterAccount();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.edtAccount = null;
    target.edtPassword = null;
    target.edtRepeatPassword = null;
    target.cbTermAndCondition = null;
    target.imgButtonJapan = null;
    target.imgButtonVietNam = null;
    target.tvLoginNote = null;
    target.tvTermAndCondition = null;
    target.tvTermAndConditionMessage = null;
    target.btRegister = null;

    // Removing the listeners stops the views from holding references back into the activity.
    view7f0a00e9.setOnClickListener(null);
    view7f0a00e9 = null;
    view7f0a00ea.setOnClickListener(null);
    view7f0a00ea = null;
    view7f0a0042.setOnClickListener(null);
    view7f0a0042 = null;
  }
}
