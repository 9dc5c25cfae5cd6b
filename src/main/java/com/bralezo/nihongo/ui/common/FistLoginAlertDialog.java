/*
 * Shows a dialog with HTML text supplied at creation and one button that closes it. newInstance
 * stores the text in the arguments bundle, and onCreate reads it back into menuData. onCreateView
 * inflates the layout, lets ButterKnife fill webGuideMenu, wires the button and renders the text.
 * onViewCreated then makes the window background transparent. The text passes only through the
 * arguments, which the framework keeps across fragment recreation.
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

public class FistLoginAlertDialog extends DialogFragment {
    private static final String ARG_HELP_MENU_DATA = "ARG_HELP_MENU_DATA";
    TextView webGuideMenu;
    private String menuData;

    /**
     * A null data sets no arguments, so onCreate leaves menuData null and the dialog shows empty
     * text.
     */
    public static FistLoginAlertDialog newInstance(String data) {
        FistLoginAlertDialog mGuideMenuDialog = new FistLoginAlertDialog();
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
            // Without the key, menuData keeps its field default of null.
            if (bundle.containsKey(ARG_HELP_MENU_DATA))
                menuData = getArguments().getString(ARG_HELP_MENU_DATA);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.first_login_dialog, container);
        // Binding must come before webGuideMenu is used below; until then the field is null and
        // setText would throw.
        ButterKnife.bind(this, view);
        Button buttonOkay = view.findViewById(R.id.btOkGuideDialog);
        buttonOkay.setOnClickListener(v -> dismiss());

        // Null and empty both become "", so fromHtml always receives a real string.
        if (TextUtils.isEmpty(menuData)) {
            menuData = "";
        }
        // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24 (N); older
        // devices use the one-argument form.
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
        // requireNonNull fails at once with a NullPointerException if the dialog has no window,
        // rather than later. The transparent drawable drops the default window background so only
        // the inflated layout is drawn.
        Objects.requireNonNull(getDialog().getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
