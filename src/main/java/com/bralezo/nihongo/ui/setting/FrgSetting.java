/*
 * Shows the settings screen with two language check boxes and a toggle for the explanatory dialog,
 * forwarding each click to SettingPresenter and applying the presenter's callbacks to the boxes.
 * initView must run injection and setView before asking the presenter for the stored language and
 * dialog flag, because those calls reach back into this view. Choosing a language restarts AcMain
 * with FLAG_ACTIVITY_CLEAR_TOP so screens are rebuilt under the new locale. The presenter is
 * detached in onDestroy.
 */
package com.bralezo.nihongo.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.ui.base.BaseFragmentITM;
import com.bralezo.nihongo.ui.main.AcMain;

import javax.inject.Inject;

public class FrgSetting extends BaseFragmentITM implements SettingPresenter.SettingView {

    @Inject
    SettingPresenter mPresenter;
    @BindView(R.id.cb_lang_japan)
    AppCompatCheckBox cbLangJapan;
    @BindView(R.id.cb_vn)
    AppCompatCheckBox cbVi;
    @BindView(R.id.cb_dialog)
    AppCompatCheckBox cbDialog;
    @BindView(R.id.tv_language)
    TextView tv_language;
    @BindView(R.id.tv_english)
    TextView tv_english;
    @BindView(R.id.tv_vietnam)
    TextView tv_vietnam;
    @BindView(R.id.tv_help)
    TextView tv_help;
    @BindView(R.id.tv_show_dialog)
    TextView tv_show_dialog;

    public static FrgSetting newInstance() {
        return new FrgSetting();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only an AcMain host gets the title; any other host keeps its toolbar unchanged.
        if (getActivity() instanceof AcMain) {
            ((AcMain) getActivity()).setToolbarTitle(R.string.nav_setting_title);
        }
    }

    /**
     * Fills mPresenter from the application's component; this must come before initPresenter,
     * where mPresenter would otherwise still be null.
     */
    private void initializeDagger() {
        HongoApp hongoApp = (HongoApp) getActivity().getApplication();
        hongoApp.getAppComponent().inject(this);
    }

    private void initPresenter() {
        mPresenter.setView(this);
    }

    /**
     * Passes the box's state after the click, tagged "jp", with the Vietnamese box as the partner
     * the presenter flips.
     */
    @OnClick(R.id.cb_lang_japan)
    public void doCheckEn() {
        mPresenter.saveSetting(cbLangJapan ,cbLangJapan.isChecked(), "jp",cbVi);
    }

    @OnClick(R.id.cb_vn)
    public void doCheckVn() {
        mPresenter.saveSetting(cbVi ,cbVi.isChecked(), "vi",cbLangJapan);
    }

    /**
     * The new checked state becomes the stored guide-dialog preference.
     */
    @OnClick(R.id.cb_dialog)
    public void setShowDialog() {
        mPresenter.setShowDialog(cbDialog.isChecked(),cbDialog);
    }

    /**
     * Order matters: injection, then view attachment, then the reads that call back into this
     * view.
     */
    @Override
    public void initView() {

        initializeDagger();
        initPresenter();

        mPresenter.getLanguage();

        mPresenter.getStatusShowDiaLog(cbDialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_setting;
    }

    public void refeshText() {
        tv_language.setText(getResources().getString(R.string.language));
        tv_english.setText(getResources().getString(R.string.engligh));
        tv_vietnam.setText(getResources().getString(R.string.vietnam));
        tv_help.setText(getResources().getString(R.string.help));
        tv_show_dialog.setText(getResources().getString(R.string.show_explanatory_dialog));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }

    @Override
    public void refreshChangeLang() {
        // CLEAR_TOP finishes any activities above an existing AcMain so they come back with the
        // updated resources.
        Intent intent = new Intent(getContext(), AcMain.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Both boxes are set so exactly one shows as selected.
     */
    @Override
    public void updateSelectedLangJapan() {
        cbLangJapan.setChecked(true);
        cbVi.setChecked(false);
    }

    @Override
    public void updateSelectedLangVietNam() {
        cbLangJapan.setChecked(false);
        cbVi.setChecked(true);
    }

}
