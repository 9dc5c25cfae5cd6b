package com.bralezo.nihongo.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Dialogs shown by the screens. They can be closed only through their buttons.
 */
public class CommonDialog {

    public static ProgressDialog showProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public static void showAlertDialog(Context context, String title, String message,
                                       String textPositiveButton, DialogInterface.OnClickListener listener) {
        showAlertDialog(context, title, message, textPositiveButton, listener, null, null);
    }

    /**
     * A button is shown only when its text is given; a null listener just closes the dialog.
     */
    public static void showAlertDialog(Context context, String title, String message,
                                       String textPositiveButton, DialogInterface.OnClickListener listener,
                                       String textNegativeButton, DialogInterface.OnClickListener listener1) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false);
        if (textPositiveButton != null) builder.setPositiveButton(textPositiveButton, listener);
        if (textNegativeButton != null) builder.setNegativeButton(textNegativeButton, listener1);
        builder.show();
    }
}
