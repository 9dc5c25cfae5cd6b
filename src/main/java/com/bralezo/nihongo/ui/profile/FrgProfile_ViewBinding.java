/*
 * Connects a FrgProfile's view fields and click handlers to the views inside a given root view,
 * and undoes both in unbind. The constructor looks up each view by id, fails on any that is
 * absent, and stores the typed view in the target's field. For nine clickable views it also
 * attaches a debouncing listener that calls a target method. Those nine views are kept in this
 * object's own fields, because unbind needs them to detach the listeners after it has cleared the
 * target's fields. The constructor runs once before unbind, and unbind may run only once.
 */
package com.bralezo.nihongo.ui.profile;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatSpinner;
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

import de.hdodenhof.circleimageview.CircleImageView;

public class FrgProfile_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It becomes null after unbind, which is how a second unbind is detected.
   */
  private FrgProfile target;

  /**
   * Each view field below holds one clickable view from the constructor and is kept only so unbind
   * can remove its listener. Three of them, the cancel-profile, submit-avatar and cancel-avatar
   * buttons, have no matching field on the target.
   */
  private View view2131361845;

  private View view2131362358;

  private View view2131362366;

  private View view2131362368;

  private View view2131361846;

  private View view2131361867;

  private View view2131361844;

  private View view2131361866;

  private View view2131361843;

  /**
   * source must contain every id looked up here. Utils.findRequiredView throws
   * IllegalStateException naming the field or method from the description string when an id is
   * missing, and the cast helpers throw when a view is not of the expected class. target is final
   * because the anonymous listeners capture it.
   */
  public FrgProfile_ViewBinding(final FrgProfile target, View source) {
    this.target = target;

    View view;
    // Plain fields come from findRequiredViewAsType, which finds and casts in one step. Views that
    // also get a listener are found with findRequiredView first, so the same View can be stored,
    // cast and listened on.
    target.linNetworkState = Utils.findRequiredViewAsType(source, R.id.linNetworkState, "field 'linNetworkState'", LinearLayout.class);
    target.tvNetworkState = Utils.findRequiredViewAsType(source, R.id.tvNetworkState, "field 'tvNetworkState'", TextView.class);
    target.swipeMyProfile = Utils.findRequiredViewAsType(source, R.id.swipeMyProfile, "field 'swipeMyProfile'", SwipeRefreshLayout.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", CircleImageView.class);
    target.linOptionUpdateAvarta = Utils.findRequiredViewAsType(source, R.id.linOptionUpdateAvarta, "field 'linOptionUpdateAvarta'", LinearLayout.class);
    // The shared local view carries each clickable view through lookup, cast, field store and
    // listener setup before it is reused for the next one.
    view = Utils.findRequiredView(source, R.id.btChangeAvarta, "field 'btChangeAvarta' and method 'pickImage'");
    target.btChangeAvarta = Utils.castView(view, R.id.btChangeAvarta, "field 'btChangeAvarta'", ImageButton.class);
    view2131361845 = view;
    // DebouncingOnClickListener collapses rapid repeat clicks, across all such listeners, into one
    // call, so a double tap calls pickImage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickImage();
      }
    });
    target.tvEmailUser = Utils.findRequiredViewAsType(source, R.id.tvEmailUser, "field 'tvEmailUser'", TextView.class);
    target.edtFullName = Utils.findRequiredViewAsType(source, R.id.edtFullName, "field 'edtFullName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvBirthday, "field 'tvBirthday' and method 'changeDateOfBirth'");
    target.tvBirthday = Utils.castView(view, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    view2131362358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeDateOfBirth();
      }
    });
    target.spGender = Utils.findRequiredViewAsType(source, R.id.spGender, "field 'spGender'", AppCompatSpinner.class);
    target.edtJapanAddress = Utils.findRequiredViewAsType(source, R.id.edtJapanAddress, "field 'edtJapanAddress'", EditText.class);
    target.spLiteracy = Utils.findRequiredViewAsType(source, R.id.spLiteracy, "field 'spLiteracy'", AppCompatSpinner.class);
    target.spJapaneseDegree = Utils.findRequiredViewAsType(source, R.id.spJapaneseDegree, "field 'spJapaneseDegree'", AppCompatSpinner.class);
    target.edtSpecialized = Utils.findRequiredViewAsType(source, R.id.edtSpecialized, "field 'edtSpecialized'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvDateEntry, "field 'tvDateEntry' and method 'changeDateEntry'");
    target.tvDateEntry = Utils.castView(view, R.id.tvDateEntry, "field 'tvDateEntry'", TextView.class);
    view2131362366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeDateEntry();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDateReturnHome, "field 'tvDateReturnHome' and method 'changeDateReturnHome'");
    target.tvDateReturnHome = Utils.castView(view, R.id.tvDateReturnHome, "field 'tvDateReturnHome'", TextView.class);
    view2131362368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeDateReturnHome();
      }
    });
    target.edtTargetUses = Utils.findRequiredViewAsType(source, R.id.edtTargetUses, "field 'edtTargetUses'", EditText.class);
    // tvCompanyName and tvUnions are looked up as EditText, so the layout must declare those ids
    // as EditText or a subclass despite the tv prefix.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", EditText.class);
    target.tvUnions = Utils.findRequiredViewAsType(source, R.id.tvUnions, "field 'tvUnions'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btChangeProfile, "field 'btChangeProfile' and method 'changeProfile'");
    target.btChangeProfile = Utils.castView(view, R.id.btChangeProfile, "field 'btChangeProfile'", Button.class);
    view2131361846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.btSubmitChangeProfile, "field 'btSubmitChangeProfile' and method 'submitChangeProfile'");
    target.btSubmitChangeProfile = Utils.castView(view, R.id.btSubmitChangeProfile, "field 'btSubmitChangeProfile'", Button.class);
    view2131361867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitChangeProfile();
      }
    });
    target.linActionChangeProfile = Utils.findRequiredViewAsType(source, R.id.linActionChangeProfile, "field 'linActionChangeProfile'", LinearLayout.class);
    // The target has no field for this button. Only its click is bound, so the description names
    // just the method.
    view = Utils.findRequiredView(source, R.id.btCancelChangeProfile, "method 'cancelChangeProfile'");
    view2131361844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelChangeProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.btSubmitChangeAvarta, "method 'changeAvatar'");
    view2131361866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.btCancelChangeAvarta, "method 'cancelChangeAvarta'");
    view2131361843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelChangeAvarta();
      }
    });
  }

  /**
   * Clears every target field bound above, then removes each stored listener and drops the view
   * reference. The first line copies target locally so that this.target can be nulled before the
   * clearing starts.
   */
  @Override
  public void unbind() {
    FrgProfile target = this.target;
    // This check makes a second unbind fail with a clear message instead of a NullPointerException
    // on the view fields below, which are already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linNetworkState = null;
    target.tvNetworkState = null;
    target.swipeMyProfile = null;
    target.imgAvatar = null;
    target.linOptionUpdateAvarta = null;
    target.btChangeAvarta = null;
    target.tvEmailUser = null;
    target.edtFullName = null;
    target.tvBirthday = null;
    target.spGender = null;
    target.edtJapanAddress = null;
    target.spLiteracy = null;
    target.spJapaneseDegree = null;
    target.edtSpecialized = null;
    target.tvDateEntry = null;
    target.tvDateReturnHome = null;
    target.edtTargetUses = null;
    target.tvCompanyName = null;
    target.tvUnions = null;
    target.btChangeProfile = null;
    target.btSubmitChangeProfile = null;
    target.linActionChangeProfile = null;

    // Listeners are set to null so these views stop holding the anonymous listeners, which capture
    // the fragment.
    view2131361845.setOnClickListener(null);
    view2131361845 = null;
    view2131362358.setOnClickListener(null);
    view2131362358 = null;
    view2131362366.setOnClickListener(null);
    view2131362366 = null;
    view2131362368.setOnClickListener(null);
    view2131362368 = null;
    view2131361846.setOnClickListener(null);
    view2131361846 = null;
    view2131361867.setOnClickListener(null);
    view2131361867 = null;
    view2131361844.setOnClickListener(null);
    view2131361844 = null;
    view2131361866.setOnClickListener(null);
    view2131361866 = null;
    view2131361843.setOnClickListener(null);
    view2131361843 = null;
  }
}
