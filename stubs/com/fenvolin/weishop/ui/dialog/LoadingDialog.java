package com.fenvolin.weishop.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for the host's loading dialog: a spinner with a text.
 */
public class LoadingDialog extends Dialog {

    private final TextView textView;

    public LoadingDialog(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.addView(new ProgressBar(context));
        textView = new TextView(context);
        content.addView(textView);
        setContentView(content);
    }

    public void setText(String text) {
        textView.setText(text);
    }
}
