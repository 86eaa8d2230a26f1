/*
 * Gathers dialog helpers; the one builder here fills empty button labels with the app's ok and
 * cancel strings before AlertDialog.Builder sets them.
 */
package com.elridor.shoppingguide.ui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.dataoke.shoppingguide.app1227569.R;

/**
 * The app's dialogs.
 */
public class CommonDialog {

    /**
     * An alert whose buttons show a default word when given none.
     */
    public static class AlertDialogBuilder extends AlertDialog.Builder {

        public AlertDialogBuilder(Context context) {
            super(context);
        }

        @Override
        public AlertDialog.Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            // TextUtils.isEmpty holds for both null and empty text, so either gets the default
            // word; the listener is passed on unchanged.
            return super.setPositiveButton(TextUtils.isEmpty(text) ? getContext().getString(R.string.dialog_ok) : text, listener);
        }

        @Override
        public AlertDialog.Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            return super.setNegativeButton(TextUtils.isEmpty(text) ? getContext().getString(R.string.dialog_cancel) : text, listener);
        }
    }
}
