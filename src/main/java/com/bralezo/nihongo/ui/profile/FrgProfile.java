/*
 * Shows the user's profile in a form that starts read-only, with methods to switch it to editing,
 * submit the edited values or cancel back to the last loaded profile, and to replace the avatar
 * through an image cropper. A ProfilePresenter, injected through the application's component,
 * loads and saves the data. It calls back through the ProfileView methods to fill the form, toggle
 * the refresh indicator, report success and lock or unlock navigation. The last profile handed
 * back is kept in mObjMyProfile, which cancel, submit and the gender lookup read, so it must be
 * set before those run. Date fields hold d/M/yyyy text and are edited through the nested
 * date-picker dialog.
 */
package com.bralezo.nihongo.ui.profile;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.adapter.HintSpinnerAdapter;
import com.bralezo.nihongo.data.api.model.EnUpdateInfoReq;
import com.bralezo.nihongo.object.ObjMyProfile;
import com.bralezo.nihongo.ui.base.BaseFragmentITM;
import com.bralezo.nihongo.ui.main.AcMain;
import com.bralezo.nihongo.utils.evenbus.MessageEvent;
import com.theartofdev.edmodo.cropper.CropImage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Registers itself as the presenter's view in initView and detaches the presenter in
 * onDestroyView.
 */
public class FrgProfile extends BaseFragmentITM implements ProfilePresenter.ProfileView {
    public static FrgProfile newInstance() {
        return new FrgProfile();
    }
    /**
     * These view references must point at the layout's views before initView runs, since every
     * init step dereferences them.
     */
    Button btSubmitChangeProfile;

    Button btChangeProfile;
    EditText edtFullName;
    TextView tvBirthday;
    AppCompatSpinner spGender;
    EditText edtJapanAddress;
    TextView tvEmailUser;

    AppCompatSpinner spLiteracy;

    AppCompatSpinner spJapaneseDegree;

    EditText edtSpecialized;

    TextView tvDateEntry;

    TextView tvDateReturnHome;

    EditText edtTargetUses;

    EditText tvCompanyName;

    EditText tvUnions;

    LinearLayout linActionChangeProfile;

    CircleImageView imgAvatar;

    SwipeRefreshLayout swipeMyProfile;

    TextView tvNetworkState;

    LinearLayout linNetworkState;

    LinearLayout linOptionUpdateAvarta;

    ImageButton btChangeAvarta;

    @Inject
    ProfilePresenter mPresenter;

    /**
     * Holds the cropped image's URI set in onActivityResult; changeAvatar uploads it and does
     * nothing while it is null.
     */
    private Uri avatarUri;
    /**
     * Display lists for the three spinners, taken from the presenter and replaced with empty lists
     * when it returns null; the adapters wrap these lists and the degree and literacy setters
     * compare indices against their sizes.
     */
    private List<String> listGender;
    private List<String> listJapaneseDegreeSet;
    private List<String> listLiteracy;
    /**
     * Last profile received from the presenter; cancel, submit, avatar cancel and updateProfile's
     * gender lookup dereference it, so they throw NullPointerException if no profile has arrived
     * yet.
     */
    private ObjMyProfile mObjMyProfile;

    public void setObjMyProfile(ObjMyProfile mObjMyProfile) {
        this.mObjMyProfile = mObjMyProfile;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here so mPresenter is set before initView uses it.
        initDagger();
    }

    /**
     * The activity is already attached once super.onAttach has run, so requireNonNull passes here.
     */
    private void initDagger() {
        ((HongoApp) Objects.requireNonNull(getActivity()).getApplicationContext()).getAppComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only an AcMain host gets the toolbar title; any other host is left alone.
        if (getActivity() instanceof AcMain) {
            ((AcMain) getActivity()).setToolbarTitle(R.string.nav_profile);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_profile;
    }

    @Override
    public void initView() {
        // The view is registered before anything can trigger a callback, the spinner lists are
        // fetched before the adapters that wrap them are built, and the presenter starts last,
        // once the form is in its read-only state.
        initPresenter();
        initDefaultData();
        initDefaultView();
        defaultAction();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with setView in initView.
        mPresenter.onDetach();
    }

    private void initPresenter() {
        mPresenter.setView(this);
    }

    private void initDefaultView() {

        // Each spinner wraps a plain ArrayAdapter in a HintSpinnerAdapter with hint text;
        // selections set later add one to a list index to get the spinner position.
        ArrayAdapter<String> adapterGender = new ArrayAdapter<>(Objects.requireNonNull(getContext()), R.layout.spinner_profile_item, listGender);
        adapterGender.setDropDownViewResource(R.layout.spinner_profile_item_dropdown);
        HintSpinnerAdapter hintSpinnerAdapter = new HintSpinnerAdapter(adapterGender, R.layout.hint_profile_row_item, getContext());
        hintSpinnerAdapter.setHintText(getString(R.string.gender_hint));
        spGender.setAdapter(hintSpinnerAdapter);


        ArrayAdapter<String> adapterJapaneseDegree = new ArrayAdapter<>(Objects.requireNonNull(getContext()), R.layout.spinner_profile_item, listJapaneseDegreeSet);
        adapterJapaneseDegree.setDropDownViewResource(R.layout.spinner_profile_item_dropdown);
        HintSpinnerAdapter hintSpinnerAdapterJapaneseDegree = new HintSpinnerAdapter(adapterJapaneseDegree, R.layout.hint_profile_row_item, getContext());
        hintSpinnerAdapterJapaneseDegree.setHintText(getString(R.string.japanese_degree_hint));
        spJapaneseDegree.setAdapter(hintSpinnerAdapterJapaneseDegree);

        ArrayAdapter<String> adapterLiteracy = new ArrayAdapter<>(Objects.requireNonNull(getContext()), R.layout.spinner_profile_item, listLiteracy);
        adapterLiteracy.setDropDownViewResource(R.layout.spinner_profile_item_dropdown);
        HintSpinnerAdapter hintSpinnerAdapterLiteracy = new HintSpinnerAdapter(adapterLiteracy, R.layout.hint_profile_row_item, getContext());
        hintSpinnerAdapterLiteracy.setHintText(getString(R.string.japanese_degree_hint));
        spLiteracy.setAdapter(hintSpinnerAdapterLiteracy);


        // Pull-to-refresh is disabled and its listener only stops the indicator; the presenter
        // drives the indicator through showSwipeRefresh and hideSwipeRefresh.
        swipeMyProfile.setEnabled(false);
        linNetworkState.setVisibility(View.GONE);
        linOptionUpdateAvarta.setVisibility(View.GONE);
        btChangeAvarta.setVisibility(View.VISIBLE);

        // Fields start empty and disabled; changeProfile never re-enables the email view, so it
        // stays read-only.
        tvEmailUser.setText("");
        tvEmailUser.setEnabled(false);
        tvBirthday.setText("");
        tvBirthday.setEnabled(false);
        edtFullName.setText("");
        edtFullName.setEnabled(false);
        spGender.setEnabled(false);
        spJapaneseDegree.setEnabled(false);

        edtJapanAddress.setEnabled(false);
        spLiteracy.setEnabled(false);

        tvDateEntry.setEnabled(false);
        tvDateReturnHome.setEnabled(false);

        edtSpecialized.setEnabled(false);
        edtTargetUses.setEnabled(false);
        tvCompanyName.setEnabled(false);
        tvUnions.setEnabled(false);
        // The submit/cancel row stays hidden until changeProfile shows it.
        linActionChangeProfile.setVisibility(View.GONE);
        swipeMyProfile.setOnRefreshListener(() -> {
            swipeMyProfile.setRefreshing(false);
        });


    }

    private void initDefaultData() {
        // A null list from the presenter becomes an empty list, so the adapters and index checks
        // get a non-null list.
        listGender = mPresenter.getListGenderName();
        listJapaneseDegreeSet = mPresenter.getListJapaneseDegreeSet();
        listLiteracy = mPresenter.getListLiteracy();
        if (listGender == null) {
            listGender = new ArrayList<>();
        }
        if (listJapaneseDegreeSet == null) {
            listJapaneseDegreeSet = new ArrayList<>();
        }
        if (listLiteracy == null) {
            listLiteracy = new ArrayList<>();
        }
    }

    private void defaultAction() {
        // Navigation to other screens is unlocked or locked by the presenter's completeness check
        // before loading starts; updateProfileSuccess and showGetProfileErrorWithLockState can
        // change it again later.
        boolean isProfileComplete = mPresenter.checkCompletedProfile();
        if (isProfileComplete) {
            unlockAccessOtherItem();

        } else {
            disableOtherNavigator();

        }
        // Started only after the form and lock state are set up, since it may call back into the
        // view.
        mPresenter.start();
    }

    /**
     * Enters edit mode: shows the submit/cancel row, hides the edit button and enables each
     * editable field, leaving the email view disabled.
     */
    void changeProfile() {
        linActionChangeProfile.setVisibility(View.VISIBLE);
        btChangeProfile.setVisibility(View.GONE);
        edtFullName.setEnabled(true);
        tvBirthday.setEnabled(true);
        spGender.setEnabled(true);
        spJapaneseDegree.setEnabled(true);
        edtJapanAddress.setEnabled(true);
        spLiteracy.setEnabled(true);
        edtSpecialized.setEnabled(true);
        tvDateEntry.setEnabled(true);
        tvDateReturnHome.setEnabled(true);

        edtTargetUses.setEnabled(true);
        tvCompanyName.setEnabled(true);
        tvUnions.setEnabled(true);
    }

    void submitChangeProfile() {
        // Builds the request from the current form values and hands it to the presenter; the form
        // stays editable until updateProfileSuccess locks it.
        EnUpdateInfoReq enUpdateInfoReq = getNewProfileRequest();
        mPresenter.updateNewProfile(enUpdateInfoReq);
    }

    /**
     * Leaves edit mode and discards edits by rewriting each field from mObjMyProfile, the last
     * profile the presenter delivered.
     */
    void cancelChangeProfile() {
        linActionChangeProfile.setVisibility(View.GONE);
        btChangeProfile.setVisibility(View.VISIBLE);

        //update lai du lieu avarta cu
        String avartaLink = mObjMyProfile.getAvarta();
        if (!TextUtils.isEmpty(avartaLink)) {
            // Both the memory and disk caches are skipped, so the image is requested from the link
            // again rather than reused; a failed load shows the placeholder drawable.
            Glide.with(this)
                    .load(avartaLink)
                    .apply(new RequestOptions()
                            .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                    .error(Glide.with(requireContext()).load(requireActivity().getResources().getDrawable(R.drawable.img_no_image)))
                    .into(imgAvatar);
        } else {
            imgAvatar.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.img_no_image));
        }
        edtFullName.setText(mObjMyProfile.getFullName() != null ? mObjMyProfile.getFullName() : "");
        edtFullName.setEnabled(false);

        tvBirthday.setText(mObjMyProfile.getBrithDay() != null ? mObjMyProfile.getBrithDay() : "");
        tvBirthday.setEnabled(false);

        String gender = mObjMyProfile.getGender();
        setGenderData(gender);
        spGender.setEnabled(false);
        edtJapanAddress.setText(mObjMyProfile.getAddress() != null ? mObjMyProfile.getAddress() : "");
        edtJapanAddress.setEnabled(false);

        // Null literacy and degree become empty strings, which their setters treat as no match,
        // leaving the spinner selection as it is.
        String literacy = mObjMyProfile.getLiteracy() != null ? mObjMyProfile.getLiteracy() : "";
        setLiteracyData(literacy);
        spLiteracy.setEnabled(false);

        String japaneseDegree = mObjMyProfile.getJapaneseDegree() != null ? mObjMyProfile.getJapaneseDegree() : "";
        setJapaneseDegreeData(japaneseDegree);
        spJapaneseDegree.setEnabled(false);

        edtSpecialized.setText(mObjMyProfile.getSpecialized() != null ? mObjMyProfile.getSpecialized() : "");
        edtSpecialized.setEnabled(false);

        tvDateEntry.setText(mObjMyProfile.getDateEntry() != null ? mObjMyProfile.getDateEntry() : "");
        tvDateEntry.setEnabled(false);

        tvDateReturnHome.setText(mObjMyProfile.getDateReturnHome() != null ? mObjMyProfile.getDateReturnHome() : "");
        tvDateReturnHome.setEnabled(false);

        edtTargetUses.setText(mObjMyProfile.getTargetUses() != null ? mObjMyProfile.getTargetUses() : "");
        edtTargetUses.setEnabled(false);

        tvCompanyName.setText(mObjMyProfile.getCompany_name() != null ? mObjMyProfile.getCompany_name() : "");
        tvCompanyName.setEnabled(false);

        tvUnions.setText(mObjMyProfile.getUnions() != null ? mObjMyProfile.getUnions() : "");
        tvUnions.setEnabled(false);
    }

    /**
     * Returns the index of the first display entry equal to the name, ignoring case, or -1 for an
     * empty name, an empty list or no match; e.g. entries [A, B] with name "b" give 1.
     */
    private int getSelectedJapaneseDegreePosition(String JapaneseDegree){
        if(TextUtils.isEmpty(JapaneseDegree)){
            return -1;
        }
        if(listJapaneseDegreeSet == null || listJapaneseDegreeSet.size() == 0){
            return -1;
        }
        for(int i=0;i<listJapaneseDegreeSet.size();i++){
            String degree = listJapaneseDegreeSet.get(i);
            if(JapaneseDegree.equalsIgnoreCase(degree)){
                return i;
            }
        }
        return -1;
    }

    /**
     * Raw literacy entries are "code;name" strings; this matches the stored code against the part
     * before the first ';', ignoring case, and returns the raw index. The caller uses that index
     * on the display spinner, so the raw and display lists must be in the same order. E.g. raw
     * ["a;X", "b;Y"] with code "B" gives 1, and setLiteracyData then selects position 2.
     */
    private int getSelectedLiteracyPosition(String literacy){
        if(TextUtils.isEmpty(literacy)){
            return -1;
        }
        List<String> listRaw = mPresenter.getListLiteracyRaw();
        if(listRaw == null){
            return -1;
        }
        for(int i=0;i < listRaw.size();i++){
            String itemLiteracy = listRaw.get(i);
            String[] codeAndName = itemLiteracy.split(";");
            if(literacy.equalsIgnoreCase(codeAndName[0])){
                return i;
            }
        }
        return -1;
    }

    /**
     * Reverse lookup for submission: matches the displayed name against the part after ';' and
     * returns its code, e.g. "Y" gives "b" for raw ["a;X", "b;Y"]. It returns "" for a null or
     * empty name, a null raw list or no match; each raw entry must contain a ';', or reading index
     * 1 throws.
     */
    private String getSelectedLiteracy(String literacy){
        if(TextUtils.isEmpty(literacy)){
            return "";
        }
        List<String> listRaw = mPresenter.getListLiteracyRaw();
        if(listRaw == null){
            return "";
        }
        for(int i=0;i < listRaw.size();i++){
            String itemLiteracy = listRaw.get(i);
            String[] codeAndName = itemLiteracy.split(";");
            if(literacy.equalsIgnoreCase(codeAndName[1])){
                return codeAndName[0];
            }
        }
        return "";
    }

    private void setGenderData(String gender) {
        // The presenter maps the stored gender to a list index; a negative result leaves the
        // current selection, and any other result is shifted by one to get the spinner position.
        int position = mPresenter.getGenderSelection(gender);
        if (position >= 0) spGender.setSelection(position + 1);
    }

    private void setJapaneseDegreeData(String JapaneseDegree){
        int position = getSelectedJapaneseDegreePosition(JapaneseDegree);
        if(position >= 0){
            // A found index is below the list size, so it is shifted by one; e.g. index 0 selects
            // spinner position 1.
            if(position  < listJapaneseDegreeSet.size()){
                position=position+1;
            }
            spJapaneseDegree.setSelection(position);
        }
    }

    private void setLiteracyData(String literacy){
        int position = getSelectedLiteracyPosition(literacy);
        if(position >= 0){
            // The index comes from the raw list but is checked against the display list; an index
            // beyond the display list is passed on unshifted.
            if(position  < listLiteracy.size()){
                position=position+1;
            }
            spLiteracy.setSelection(position);
        }
    }

    void changeDateOfBirth(){
        // The view id tells the picker callback which field to write.
        int datePart=R.id.tvBirthday;
        showDialogPicketDate(datePart, tvBirthday.getText().toString());
    }

    void changeDateEntry(){
        int datePart=R.id.tvDateEntry;
        showDialogPicketDate(datePart, tvDateEntry.getText().toString());
    }

    void changeDateReturnHome(){
        int datePart=R.id.tvDateReturnHome;
        showDialogPicketDate(datePart, tvDateReturnHome.getText().toString());
    }

    void pickImage() {
        // Starts the cropper with this fragment as the result target, so the crop result arrives
        // in this fragment's onActivityResult.
        CropImage.activity()
                .start(Objects.requireNonNull(getContext()), this);
    }

    void changeAvatar() {
        // Nothing is uploaded until a crop has succeeded and set avatarUri.
        if(avatarUri == null){
            return;
        }
        mPresenter.uploadAvarta(avatarUri);
    }

    /**
     * Drops the cropped preview by reloading the stored avatar, and restores the change button in
     * place of the confirm/cancel row.
     */
    void cancelChangeAvarta(){
        linOptionUpdateAvarta.setVisibility(View.GONE);
        btChangeAvarta.setVisibility(View.VISIBLE);
        //load lai avarta cu
        String avartaLink = mObjMyProfile.getAvarta();
        if (!TextUtils.isEmpty(avartaLink)) {
            Glide.with(this)
                    .load(avartaLink)
                    .apply(new RequestOptions()
                            .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                    .error(Glide.with(requireContext()).load(requireActivity().getResources().getDrawable(R.drawable.img_no_image)))
                    .into(imgAvatar);
        } else {
            imgAvatar.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getContext()),R.drawable.img_no_image));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the cropper's request code is handled. On success the cropped file is previewed and
        // the confirm/cancel row replaces the change button; on the cropper's error code the
        // exception is logged and the form is left as it is; any other result code is ignored.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                avatarUri = result.getUri();
                Timber.e("FrgProfile -Image uri:%s", avatarUri);
                imgAvatar.setImageURI(avatarUri);
                linOptionUpdateAvarta.setVisibility(View.VISIBLE);
                btChangeAvarta.setVisibility(View.GONE);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                Timber.e(error);
            }
        }
    }

    /**
     * Seeds the picker with today's date, or with the field's current text parsed as
     * day/month/year. A non-empty text must hold three '/'-separated integers, or parsing throws.
     * The month stays 1-based until DatePickerFragment converts it.
     */
    private void showDialogPicketDate(final int datePart,String dateValue) {
        final Calendar c = Calendar.getInstance();
        int dayOfMonthI =  c.get(Calendar.DAY_OF_MONTH);
        // months are kept 1-based here, like the d/M/yyyy text of the fields
        int monthOfYearI =  c.get(Calendar.MONTH) + 1;
        int yearI =  c.get(Calendar.YEAR);
        if(!TextUtils.isEmpty(dateValue)){
            String[] arrDatePart = dateValue.split("/");
            dayOfMonthI = Integer.parseInt(arrDatePart[0]);
            monthOfYearI = Integer.parseInt(arrDatePart[1]);
            yearI = Integer.parseInt(arrDatePart[2]);
        }
        // E.g. field text "5/3/1990" opens the dialog on 5 March 1990, passed to the dialog as
        // month 2. Picking 10 April 2000 reports month 3, the fragment adds one, and the field
        // becomes "10/4/2000".
        FrgProfile.DatePickerFragment pickerFragment = new FrgProfile.DatePickerFragment(dayOfMonthI, monthOfYearI, yearI, (year, month, day) -> {
            switch (datePart) {
                case R.id.tvBirthday:
                    tvBirthday.setText(day + "/" + month + "/" + year);
                    break;
                case R.id.tvDateEntry:
                    tvDateEntry.setText(day + "/" + month + "/" + year);
                    break;
                case R.id.tvDateReturnHome:
                    tvDateReturnHome.setText(day + "/" + month + "/" + year);
                    break;
            }

        });
        // Shown through the child fragment manager, so the dialog belongs to this fragment.
        pickerFragment.show(this.getChildFragmentManager(), "datePicker");
    }

    /**
     * Takes a 1-based month, opens a DatePickerDialog on that date and reports the user's choice
     * back with a 1-based month through DateSelectListener.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        DateSelectListener callback;
        int day, month, year;

        public DatePickerFragment(int day, int month, int year, FrgProfile.DatePickerFragment.DateSelectListener callback) {

            this.callback = callback;
            this.day = day;
            this.month = month;
            this.year = year;
        }

        /**
         * Leaves the date fields at zero and the callback null, so a picker built this way reports
         * nothing from onDateSet.
         */
        public DatePickerFragment() {

        }


        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // DatePickerDialog expects a zero-based month
            month--;
            return new DatePickerDialog(Objects.requireNonNull(getActivity()), this, year, month, day);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // report the month 1-based
            if (callback != null) {
                callback.onDateSelected(year, month + 1, day);

            }
        }

        /**
         * Receives the picked date with a 1-based month.
         */
        interface DateSelectListener {
            void onDateSelected(int year, int month, int day);
        }
    }

    private EnUpdateInfoReq getNewProfileRequest() {
        EnUpdateInfoReq enUpdateInfoReq = new EnUpdateInfoReq();
        // Email comes from the stored profile rather than the form, because the email view is
        // never made editable; this needs mObjMyProfile to be set.
        enUpdateInfoReq.setEmail(mObjMyProfile.getEmail());
        enUpdateInfoReq.setFullName(edtFullName.getText().toString());
        enUpdateInfoReq.setBrithDay(tvBirthday.getText().toString());

        // A null spinner selection becomes an empty name before the presenter maps the name to a
        // gender code.
        String gender = spGender.getSelectedItem() == null ? "" : (String) spGender.getSelectedItem();
        enUpdateInfoReq.setGender(getGenderCodeByName(gender));

        enUpdateInfoReq.setAddress(edtJapanAddress.getText().toString());
        // Literacy is sent as its code, looked up from the displayed name; a null selection yields
        // "" through getSelectedLiteracy's empty check.
        String literacy = (String) spLiteracy.getSelectedItem();
        enUpdateInfoReq.setLiteracy(getSelectedLiteracy(literacy));

        // Unlike literacy, the Japanese degree is sent as the displayed text itself, or "" when
        // nothing is selected.
        String japaneseDegree = spJapaneseDegree.getSelectedItem() != null ? (String) spJapaneseDegree.getSelectedItem() : "";
        enUpdateInfoReq.setJapaneseDegree(japaneseDegree);



        enUpdateInfoReq.setSpecialized(edtSpecialized.getText().toString());

        // Dates are sent as the fields' d/M/yyyy text.
        enUpdateInfoReq.setDateEntry(tvDateEntry.getText().toString());
        enUpdateInfoReq.setDateReturnHome(tvDateReturnHome.getText().toString());

        enUpdateInfoReq.setTargetUses(edtTargetUses.getText().toString());
        enUpdateInfoReq.setCompany_name(tvCompanyName.getText().toString());
        enUpdateInfoReq.setUnions(tvUnions.getText().toString());
        return enUpdateInfoReq;
    }
    private String getGenderCodeByName(String genderName) {
        return mPresenter.getGenderCodeByName(genderName);
    }
    /*
     * -------------------------------------------------------------------------------
     * *************************General View for ProfileView (interface)**************
     * Location: com.bralezo.nihongo.ui.profile.ProfilePresenter.ProfileView
     * -------------------------------------------------------------------------------
     */

    @Override
    public void showSwipeRefresh() {
        swipeMyProfile.setRefreshing(true);
    }

    @Override
    public void hideSwipeRefresh() {
        swipeMyProfile.setRefreshing(false);
    }

    @Override
    public void showNetworkStateView() {
        linNetworkState.setVisibility(View.VISIBLE);
        tvNetworkState.setText(getString(R.string.no_network));
    }

    @Override
    public void updateCacheProfileView(ObjMyProfile objMyProfile) {
        // Cached and freshly fetched profiles are handled the same way. The profile is stored
        // before rendering because updateProfile reads gender from the stored field.
        setObjMyProfile(objMyProfile);
        updateProfile(objMyProfile);
    }

    @Override
    public void updateDataProfile(ObjMyProfile objMyProfile) {
        setObjMyProfile(objMyProfile);
        updateProfile(objMyProfile);
    }

    @Override
    public void updateProfileSuccess() {
        // Leaves edit mode after a successful save, locks the fields again and unlocks the other
        // navigation items; the fields keep the submitted values.
        linActionChangeProfile.setVisibility(View.GONE);
        btChangeProfile.setVisibility(View.VISIBLE);

        edtFullName.setEnabled(false);
        tvBirthday.setEnabled(false);
        spGender.setEnabled(false);
        edtJapanAddress.setEnabled(false);
        spLiteracy.setEnabled(false);
        spJapaneseDegree.setEnabled(false);
        edtSpecialized.setEnabled(false);
        tvDateEntry.setEnabled(false);
        tvDateReturnHome.setEnabled(false);
        edtTargetUses.setEnabled(false);
        tvCompanyName.setEnabled(false);
        tvUnions.setEnabled(false);
        unlockAccessOtherItem();
    }

    private void unlockAccessOtherItem() {
        // Only an AcMain host has navigation to unlock; other hosts are left alone.
        if (getActivity() instanceof AcMain) {
            ((AcMain) getActivity()).enableAllOtherViewByProfile();
        }
    }

    @Override
    public void updateAvartaSuccess(String localFile) {
        // Hides the confirm/cancel row and reports success through the base class's alert; the
        // image view already shows the cropped preview.
        linOptionUpdateAvarta.setVisibility(View.GONE);
        btChangeAvarta.setVisibility(View.VISIBLE);
        showAlertError(getString(R.string.update_data_success));
    }

    /**
     * Khi thay doi thong tin ca nhan, thong bao su kien
     */
    @Override
    public void notifyMyProfileChange() {
        // Posts on the default EventBus with action 2; subscribers match on the action value.
        MessageEvent event = new MessageEvent();
        event.setAction(2);
        EventBus.getDefault().post(event);
    }

    @Override
    public void disableOtherNavigator() {
        if (getActivity() instanceof AcMain) {
            ((AcMain) getActivity()).disableAllOtherViewByProfile();
        }
    }

    /**
     * Khi khong lay duoc thong tin profile de khoa cac tien ich khong cho su dung
     */
    @Override
    public void showGetProfileErrorWithLockState(String error) {
        // The only effect is locking the other navigation items; the error text is not displayed
        // here.
        disableOtherNavigator();
    }

    /*
     * -------------------------------------------------------------------------------
     * End General View for ProfileView (interface)
     * -------------------------------------------------------------------------------
     */

    /*
     * -------------------------------------------------------------------------------
     * *************************LOAD PROFILE**************
     * -------------------------------------------------------------------------------
     */
    private void updateProfile(ObjMyProfile objMyProfile) {
        // A null profile leaves the form untouched. Fields are filled whatever the edit mode and
        // their enabled states are not changed, so a callback during editing overwrites unsaved
        // input.
        if (objMyProfile == null) {
            return;
        }

        String avartaLink = objMyProfile.getAvarta();
        if (!TextUtils.isEmpty(avartaLink)) {
            Glide.with(this)
                    .load(avartaLink)
                    .apply(new RequestOptions()
                            .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                    .error(Glide.with(requireContext()).load(requireActivity().getResources().getDrawable(R.drawable.img_no_image)))
                    .into(imgAvatar);
        } else {
            imgAvatar.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.img_no_image));
        }

        // Reads gender from mObjMyProfile, which both callers set to this same object just before.
        String gender = mObjMyProfile.getGender();
        setGenderData(gender);
        tvEmailUser.setText(objMyProfile.getEmail() != null ? objMyProfile.getEmail() : "");
        edtFullName.setText(objMyProfile.getFullName() != null ? objMyProfile.getFullName() : "");
        tvBirthday.setText(objMyProfile.getBrithDay() != null ? objMyProfile.getBrithDay() : "");
        edtJapanAddress.setText(objMyProfile.getAddress() != null ? objMyProfile.getAddress() : "");

        String literacy = objMyProfile.getLiteracy() != null ? objMyProfile.getLiteracy() : "";
        setLiteracyData(literacy);

        String japaneseDegree = objMyProfile.getJapaneseDegree() != null ? objMyProfile.getJapaneseDegree() : "";
        setJapaneseDegreeData(japaneseDegree);

        edtSpecialized.setText(objMyProfile.getSpecialized() != null ? objMyProfile.getSpecialized() : "");
        tvDateEntry.setText(objMyProfile.getDateEntry() != null ? objMyProfile.getDateEntry() : "");
        tvDateReturnHome.setText(objMyProfile.getDateReturnHome() != null ? objMyProfile.getDateReturnHome() : "");
        edtTargetUses.setText(objMyProfile.getTargetUses() != null ? objMyProfile.getTargetUses() : "");
        tvCompanyName.setText(objMyProfile.getCompany_name() != null ? objMyProfile.getCompany_name() : "");
        tvUnions.setText(objMyProfile.getUnions() != null ? objMyProfile.getUnions() : "");

    }

    /*
     * -------------------------------------------------------------------------------
     * End LoadProfile
     * -------------------------------------------------------------------------------
     */
}
