package com.fenvolin.lib.design.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the host's text alert dialog.
 */
public class TextAlertDialog extends AlertDialog {

    protected TextAlertDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private final TextAlertDialog dialog;

        public Builder(Context context) {
            dialog = new TextAlertDialog(context);
        }

        public Builder setMessage(int message) {
            return setMessage(dialog.getContext().getString(message));
        }

        public Builder setMessage(String message) {
            dialog.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            return setPositiveButton(dialog.getContext().getString(text), listener);
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            return setNegativeButton(dialog.getContext().getString(text), listener);
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, text, listener);
            return this;
        }

        public TextAlertDialog create() {
            return dialog;
        }

        public TextAlertDialog show() {
            dialog.show();
            return dialog;
        }
    }
}
