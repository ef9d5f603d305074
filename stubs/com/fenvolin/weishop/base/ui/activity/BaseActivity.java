package com.fenvolin.weishop.base.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvolin.android.lib.wdutils.WDToastUtils;
import com.fenvolin.weishop.boostbus.BoostbusService;
import com.fenvolin.weishop.ui.dialog.LoadingDialog;

/**
 * Stand-in for the host's base page: a title bar from getCustomerTitle() when isNeedTitleBar(),
 * and, when isNeedLoadStatusView(), an error view over the content whose tap calls onReload().
 */
public class BaseActivity extends FragmentActivity {

    protected final Logger logger = new Logger(getClass().getSimpleName());

    private final DecorViewDelegate decorViewDelegate = new DecorViewDelegate();

    private TextView errorView;

    protected boolean isNeedTitleBar() {
        return false;
    }

    protected String getCustomerTitle() {
        return "";
    }

    protected boolean isNeedLoadStatusView() {
        return false;
    }

    public void onReload() {
    }

    public DecorViewDelegate getDecorViewDelegate() {
        return decorViewDelegate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BoostbusService.LIVE_PAGES.add(this);
    }

    @Override
    protected void onDestroy() {
        BoostbusService.LIVE_PAGES.remove(this);
        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (isNeedTitleBar()) {
            setTitle(getCustomerTitle());
            TextView titleBar = new TextView(this);
            titleBar.setText(getTitle());
            root.addView(titleBar);
        }
        FrameLayout body = new FrameLayout(this);
        getLayoutInflater().inflate(layoutResID, body);
        if (isNeedLoadStatusView()) {
            errorView = new TextView(this);
            errorView.setBackgroundColor(Color.WHITE);
            errorView.setVisibility(View.GONE);
            errorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    errorView.setVisibility(View.GONE);
                    onReload();
                }
            });
            body.addView(errorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
    }

    /**
     * The page's loading dialog and error display.
     */
    public class DecorViewDelegate {

        private LoadingDialog loadingDialog;

        public void showLoadingDialog() {
            showLoadingDialog(false, false);
        }

        public void showLoadingDialog(boolean cancelable, boolean canceledOnTouchOutside) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(BaseActivity.this);
            }
            loadingDialog.setCancelable(cancelable);
            loadingDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            loadingDialog.show();
        }

        public void dismissLoadingDialog() {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        /**
         * Shows the message in the error view, or as a toast on a page without a status view.
         */
        public void showError(boolean clickToReload, boolean fullScreen, String message) {
            dismissLoadingDialog();
            if (errorView == null) {
                showErrorByToast(message);
            } else {
                errorView.setText(message);
                errorView.setVisibility(View.VISIBLE);
            }
        }

        public void showErrorByToast(String message) {
            WDToastUtils.show(BaseActivity.this, message);
        }
    }

    public static class Logger {

        private final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void d(String message) {
            Log.d(tag, message);
        }
    }
}
