/*
 * Shows a dialog with HTML guide text from the guid_home_dialog layout and one button that
 * dismisses it. newInstance puts the text in the arguments bundle, and onCreate copies it into
 * menuData. onCreateView inflates the layout, binds webGuideMenu through ButterKnife, wires the
 * button and renders the text. onViewCreated clears the window background. Arguments are the only
 * carrier of the text, so it survives recreation of the fragment.
 */
package com.bralezo.nihongo.ui.common;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bralezo.nihongo.R;

import java.util.Objects;

public class GuideMenuDialog extends DialogFragment {
    private static final String ARG_HELP_MENU_DATA = "ARG_HELP_MENU_DATA";
    TextView webGuideMenu;
    private String menuData;

    /**
     * When data is null no arguments are set, so menuData stays null and the dialog shows empty
     * text.
     */
    public static GuideMenuDialog newInstance(String data) {
        GuideMenuDialog mGuideMenuDialog = new GuideMenuDialog();
        if (data != null) {
            Bundle bundle = new Bundle();
            bundle.putString(ARG_HELP_MENU_DATA, data);
            mGuideMenuDialog.setArguments(bundle);
        }

        return mGuideMenuDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A bundle without the key leaves menuData null.
            if (bundle.containsKey(ARG_HELP_MENU_DATA))
                menuData = getArguments().getString(ARG_HELP_MENU_DATA);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.guid_home_dialog, container);
        // This must run before the setText calls, since it is what assigns webGuideMenu.
        ButterKnife.bind(this, view);
        Button buttonOkay = view.findViewById(R.id.btOkGuideDialog);
        buttonOkay.setOnClickListener(v -> dismiss());

        // TextUtils.isEmpty treats null as empty, so fromHtml never receives null.
        if (TextUtils.isEmpty(menuData)) {
            menuData = "";
        }
        // Html.FROM_HTML_MODE_LEGACY and the two-argument fromHtml exist only on API 24 (N) and
        // later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            webGuideMenu.setText(Html.fromHtml(menuData, Html.FROM_HTML_MODE_LEGACY));
        } else {
            webGuideMenu.setText(Html.fromHtml(menuData));
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Throws a NullPointerException straight away if the dialog has no window. The transparent
        // background leaves only the layout's own drawing visible.
        Objects.requireNonNull(getDialog().getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
