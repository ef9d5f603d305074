/*
 * Shows a list of talent types fetched from a remote service, six to a page in a ViewPager, and
 * lets the user pick one before applying. The data path runs from loadTalentList into the pager
 * adapter and the banner. A tap on an item marks the chosen type inside the adapter's list and
 * passes it back through TypeSelectListener, which sets selectedType and enables the submit
 * button. Submitting relies on accessStatus, which checkCertAccess fills in silently on every
 * resume and on demand after a submit. Allowed users get a bottom dialog of apply methods, and
 * each method opens an apply page for result. When that page returns RESULT_OK under request code
 * 1000, this screen finishes with RESULT_OK too.
 */
package com.fenvolin.weishop.verification.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvolin.lib.appconfig.AppConfigAgent;
import com.fenvolin.lib.design.widget.dialog.TextAlertDialog;
import com.fenvolin.weishop.base.ui.activity.BaseActivity;
import com.fenvolin.weishop.base.util.SendStatisticsLog;
import com.fenvolin.weishop.base.util.WDBusinessUtils;
import com.fenvolin.weishop.base.util.WDWebPageHelper;
import com.fenvolin.weishop.boostbus.api.IBoostbusService;
import com.fenvolin.weishop.image.api.IImageService;
import com.fenvolin.weishop.network.ApiExecManager;
import com.fenvolin.weishop.network.Callback;
import com.fenvolin.weishop.network.api.IRequestError;
import com.fenvolin.weishop.verification.R;
import com.fenvolin.weishop.verification.api.IVerificationService;
import com.fenvolin.weishop.verification.model.AuthCredentinalStatus;
import com.fenvolin.weishop.verification.model.TalentCertInfo;
import com.fenvolin.weishop.verification.model.TalentListWrapper;
import com.fenvolin.weishop.verification.model.TalentType;
import com.qualator.framework.Framework;
import com.qualator.lib.imagehunter.impl.BitmapTarget;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for choosing a talent type. It holds the chosen type and the last access-check result,
 * and both are read when the submit button is tapped.
 */
public class TalentTypeSelectActivity extends BaseActivity {
    private ViewPager viewPager;
    private TalentTypePagerAdapter pagerAdapter;
    /**
     * Null until the user taps a type. openApplyPage reads it without a check, so it depends on
     * the submit button staying unclickable while this is null.
     */
    private TalentType selectedType;
    private View submitButton;
    /**
     * -1 means unknown or needs a recheck, and 0 means the last access check succeeded. Any other
     * value is the API error code from the last failed check, which showCertAccessDialog turns
     * into a message.
     */
    private int accessStatus = -1;
    private ImageView bannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_talent_type_select_activity);
        viewPager = (ViewPager) findViewById(R.id.ac_talent_type_pager);
        pagerAdapter = new TalentTypePagerAdapter(this);
        // Runs after the adapter has already updated the is_selected flags and refreshed its
        // pages. This side only stores the type and updates the button state.
        pagerAdapter.setTypeSelectListener(new TalentTypePagerAdapter.TypeSelectListener() {
            @Override
            public void onTypeSelected(TalentType type) {
                selectedType = type;
                updateSubmitButton();
            }
        });
        viewPager.setAdapter(pagerAdapter);

        submitButton = findViewById(R.id.ac_talent_auth_go);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendStatisticsLog.sendUserLog(R.string.flurry_023248, null, null);
                // With an unknown status, the check runs with userAware true, so its callback
                // shows either the apply dialog or the error dialog once the answer arrives. A
                // known status is acted on at once without a new request.
                if (accessStatus == -1) {
                    checkCertAccess(true);
                } else if (accessStatus == 0) {
                    applyTypeDialog.show();
                } else {
                    showCertAccessDialog();
                }
            }
        });
        // Must come after setOnClickListener, because setting a click listener makes the view
        // clickable. This call turns clicking back off until a type is selected.
        updateSubmitButton();

        bannerView = (ImageView) findViewById(R.id.talent_type_select_banner);
        loadTalentList();
        // Builds the dialog that the submit path and the access-check callback show. It runs
        // inside onCreate, so it is ready before any user tap can reach those paths.
        setupApplyTypeDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecks quietly each time the screen comes to the front, for example after returning
        // from a verification or punishment page. This way accessStatus reflects the latest state
        // without showing any UI.
        checkCertAccess(false);
    }

    @Override
    protected boolean isNeedLoadStatusView() {
        return true;
    }

    @Override
    protected boolean isNeedTitleBar() {
        return true;
    }

    @Override
    protected String getCustomerTitle() {
        return getString(R.string.talent_type_select_page_title);
    }



    @Override
    public void onReload() {
        // Called from the load status view's retry after onFail has shown the error state.
        loadTalentList();
    }

    private void loadTalentList() {
        // The loading dialog stays up until onSuccess, onFinished or onCancel dismisses it.
        getDecorViewDelegate().showLoadingDialog(true, true);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("type", "talent_list");
        // Requests the talent list along with the banner image URL and the rule page URL, all in
        // one TalentListWrapper.
        ApiExecManager.getInstance().asyncThorRequest("wdshop", "shop.service.getVisualList",
                "1.0", params,  new Callback.DefaultTypedCommonCallback<TalentListWrapper>(null) {

            @Override
            public void onSuccess(final TalentListWrapper wrapper) {
                TalentTypeSelectActivity.this.getDecorViewDelegate().dismissLoadingDialog();
                // setTypes refreshes the pages at once using the plain logos. The highlight
                // bitmaps below load asynchronously and are stored on each TalentType without a
                // refresh. A selected item shows the default selected drawable until a later
                // rebuild finds its bitmap.
                pagerAdapter.setTypes(wrapper.getTalent_list());
                ((IImageService) Framework.service("image_service"))
                        .with(TalentTypeSelectActivity.this)
                        .load(wrapper.getTalent_title())
                        .into(bannerView);
                for (final TalentType talentType : wrapper.getTalent_list()) {
                    ((IImageService) Framework.service("image_service")).with(TalentTypeSelectActivity.this).load(talentType.getHighlight_logo()).into(new BitmapTarget() {
                        @Override
                        public void onLoadCompleted(Object holder, Bitmap memResource) {
                            talentType.setHigh_light(memResource);
                        }
                    });
                }
                // Attached only after a successful load, so the rule link does nothing until the
                // list has arrived, and its URL comes from that response.
                findViewById(R.id.talent_type_select_rule).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SendStatisticsLog.sendUserLog(R.string.flurry_023249, null, null);
                        Bundle bundle = new Bundle();
                        bundle.putString("title", getString(R.string.talent_apply_rule));
                        bundle.putString("url", wrapper.getTalent_rule());
                        WDWebPageHelper.openWebPage(getApplicationContext(), bundle);
                    }
                });
            }

            @Override
            public void onFail(IRequestError error) {
                // Shows the error state with the server message. onReload retries from there.
                TalentTypeSelectActivity.this.getDecorViewDelegate().showError(true, false, error.getErrorMsg());
            }

            @Override
            public void onFinished() {
                // The dialog is dismissed here as well as in onSuccess, so the finished path
                // clears it whichever result came first.
                TalentTypeSelectActivity.this.getDecorViewDelegate().dismissLoadingDialog();
            }

            @Override
            public void onCancel() {
                TalentTypeSelectActivity.this.getDecorViewDelegate().dismissLoadingDialog();
            }
        });
    }

    /**
     * With userAware false, only accessStatus is updated. With true, a loading dialog is shown and
     * the outcome is followed by the matching dialog. The response body is ignored, because a
     * successful call by itself means access is granted.
     */
    private void checkCertAccess(final boolean userAware) {
        if (userAware) {
            getDecorViewDelegate().showLoadingDialog();
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("type", "talent");
        ApiExecManager.getInstance().asyncThorRequest("wdshop", "shop.service.getCertAccessCond",
                "1.0", params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // Marks access as granted so that later submits open the apply dialog without a
                // new request.
                accessStatus = 0;
                if (userAware) {
                    getDecorViewDelegate().dismissLoadingDialog();
                    applyTypeDialog.show();
                }
            }

            @Override
            public void onFail(IRequestError error) {
                // Any failure is stored as its API error code. Codes other than 40001, 40002 and
                // 40003 make showCertAccessDialog show a network error toast and check again on the
                // next submit.
                accessStatus = error.getApiErrorCode();
                if (userAware) {
                    getDecorViewDelegate().dismissLoadingDialog();
                    showCertAccessDialog();
                }
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Maps accessStatus to a message, a positive button text and listeners. For example, 40003
     * shows the punishment message with its own action text and opens an app-configured web page.
     * 40002 and 40001 keep the default go text.
     */
    private void showCertAccessDialog() {
        int message = 0;
        int btnTextRes = R.string.talent_type_select_page_go;
        DialogInterface.OnClickListener clickListener = null;
        DialogInterface.OnClickListener cancelListener = null;
        switch (accessStatus) {
            case 40003:
                message = R.string.talent_access_banned_punish;
                btnTextRes = R.string.talent_access_banned_punish_action;
                clickListener = new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SendStatisticsLog.sendUserLog(R.string.flurry_023252, null, null, getString(R.string.talent_access_banned_punish_action));
                        // The page URL is read from app config, so this code does not hold it.
                        String url = AppConfigAgent.getConfigParamsByDefault(Framework.appContext(),  "", "h5", "url","advanced_func_url");
                        Bundle params = new Bundle();
                        params.putString("url", url);
                        params.putString("title", "");
                        WDWebPageHelper.openWebPage(TalentTypeSelectActivity.this, params);
                        // Resets the status so the next submit asks the server again, since the
                        // user may have cleared the restriction on the opened page.
                        accessStatus = -1;
                    }
                };
                cancelListener = new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SendStatisticsLog.sendUserLog(R.string.flurry_023252, null, null, getString(R.string.ac_com_cancel));
                    }
                };
                break;
            case 40002:
                message = R.string.talent_access_banned_cert;
                clickListener = new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SendStatisticsLog.sendUserLog(R.string.flurry_023251, null, null, getString(R.string.talent_type_select_page_go));
                        try {
                            IVerificationService service = Framework.service("VerificaitonService");
                            // The cert status is turned into a string so it can be compared with
                            // the AuthCredentinalStatus constants. STATUS_NO opens the upload
                            // page, and doing, success or fail open the info page. Any other value
                            // opens nothing.
                            String status = String.valueOf(service.getVerificationInfo(null).getVerify_detail().getCert_status());

                            if (AuthCredentinalStatus.STATUS_NO.equals(status)) {
                                //资料上传页面
                                ((IBoostbusService) Framework.service("boostbus_service")).openPage(getApplicationContext(), "ACUserCredentCommitPage");
                            } else if (AuthCredentinalStatus.STATUS_DOING.equals(status) || AuthCredentinalStatus.STATUS_SUCCESS.equals(status)
                                    || AuthCredentinalStatus.STATUS_FAIL.equals(status)) {
                                ((IBoostbusService) Framework.service("boostbus_service")).openPage(TalentTypeSelectActivity.this, "ACUserCredentInfoPage");
                            }
                        } catch (Exception e) {
                            // Any exception, such as missing verification info, is handed to the
                            // shared handler. accessStatus is still reset below.
                            WDBusinessUtils.dealWithException(e);
                        }
                        accessStatus = -1;
                    }
                };
                cancelListener = new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SendStatisticsLog.sendUserLog(R.string.flurry_023251, null, null, getString(R.string.ac_com_cancel));
                    }
                };
                break;
            case 40001:
                message = R.string.talent_access_banned_auth;
                clickListener = new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SendStatisticsLog.sendUserLog(R.string.flurry_023250, null, null, getString(R.string.talent_type_select_page_go));
                        IVerificationService verificationService = Framework.service("VerificaitonService");
                        Bundle params = new Bundle();
                        params.putString("title", "");
                        // The verification page URL comes from the verification service, not from
                        // app config.
                        params.putString("url", verificationService.getVerifyUrl());
                        WDWebPageHelper.openWebPage(TalentTypeSelectActivity.this, params);
                        accessStatus = -1;
                    }
                };
                cancelListener = new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SendStatisticsLog.sendUserLog(R.string.flurry_023250, null, null, getString(R.string.ac_com_cancel));
                    }
                };

                break;
        }
        // clickListener is set only for the three known codes, so any other status falls through
        // to the toast. Such a failure may pass, so it is not kept for the next submit.
        if (clickListener != null) {
            new TextAlertDialog.Builder(this)
                    .setMessage(message)
                    .setPositiveButton(btnTextRes, clickListener)
                    .setNegativeButton(R.string.ac_com_cancel, cancelListener)
                    .show();
        } else {
            getDecorViewDelegate().showErrorByToast(getString(R.string.ac_error_net_fail));
            accessStatus = -1;
        }
    }

    /**
     * Created once in onCreate and reused for every submit. Each button dismisses it after
     * handling the tap.
     */
    private Dialog applyTypeDialog;
    private void setupApplyTypeDialog() {
        applyTypeDialog = new Dialog(this, com.fenvolin.weishop.R.style.myDialogTheme);
        applyTypeDialog.setContentView(R.layout.ac_talent_select_apply_type);
        // Bottom-anchored and full width, with a menu-style animation, so it appears as a sheet
        // rising from the bottom of the screen.
        applyTypeDialog.getWindow().setWindowAnimations(com.fenvolin.weishop.R.style.menuAnimation);
        applyTypeDialog.getWindow().setGravity(Gravity.BOTTOM);
        applyTypeDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        applyTypeDialog.findViewById(R.id.talent_apply_type_prof).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The apply page is launched before the dismiss, while the activity still owns the
                // dialog.
                openApplyPage(TalentCertInfo.TALENT_APPLY_TYPE_PROF);
                applyTypeDialog.dismiss();
            }
        });
        applyTypeDialog.findViewById(R.id.talent_apply_type_occupation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openApplyPage(TalentCertInfo.TALENT_APPLY_TYPE_OCCUPATION);
                applyTypeDialog.dismiss();
            }
        });
        applyTypeDialog.findViewById(R.id.talent_apply_type_weibo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openApplyPage(TalentCertInfo.TALENT_APPLY_TYPE_WEIBO);
                applyTypeDialog.dismiss();
            }
        });
        applyTypeDialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the cancel under the same event as the three apply choices, with the cancel
                // label as its value.
                SendStatisticsLog.sendUserLog(R.string.flurry_023253, null, null, getString(R.string.ac_com_cancel));
                applyTypeDialog.dismiss();
            }
        });
    }

    /**
     * Builds a new TalentCertInfo from the chosen type, with status set to not yet applied, and
     * sends it as a serializable extra. selectedType must be non-null here.
     */
    private void openApplyPage(int applyType) {
        TalentCertInfo certInfo = new TalentCertInfo();
        certInfo.setApply_type(applyType);
        certInfo.setTalent_identity_type(selectedType.getRes_id());
        certInfo.setTalent_identity_title(selectedType.getName());
        certInfo.setStatus(TalentCertInfo.STATUS_NO);
        Bundle params = new Bundle();
        params.putSerializable("talent_cert_info", certInfo);
        // PROF and OCCUPATION both open ACTalentApplyPage, and WEIBO opens the Weibo
        // authentication page. Each uses request code 1000, which onActivityResult checks. Any
        // other applyType logs nothing and opens nothing.
        switch (applyType) {
            case TalentCertInfo.TALENT_APPLY_TYPE_PROF:
                SendStatisticsLog.sendUserLog(R.string.flurry_023253, null, null, getString(R.string.ac_talent_user_log_prof));
                ((IBoostbusService) Framework.service("boostbus_service")).openPageForResult(this, "ACTalentApplyPage", params, Intent.FLAG_ACTIVITY_CLEAR_TOP, 1000);
                break;
            case TalentCertInfo.TALENT_APPLY_TYPE_OCCUPATION:
                SendStatisticsLog.sendUserLog(R.string.flurry_023253, null, null, getString(R.string.ac_talent_user_log_occupation));
                ((IBoostbusService) Framework.service("boostbus_service")).openPageForResult(this, "ACTalentApplyPage", params, Intent.FLAG_ACTIVITY_CLEAR_TOP, 1000);
                break;
            case TalentCertInfo.TALENT_APPLY_TYPE_WEIBO:
                SendStatisticsLog.sendUserLog(R.string.flurry_023253, null, null, getString(R.string.ac_talent_user_log_weibo));
                ((IBoostbusService) Framework.service("boostbus_service")).openPageForResult(this, "SMWeiboAuthenPage", params, Intent.FLAG_ACTIVITY_CLEAR_TOP, 1000);
                break;
        }
    }

    /**
     * Switches both the background and clickability together, so the look matches whether a tap
     * will be handled.
     */
    private void updateSubmitButton() {
        if (selectedType != null) {
            submitButton.setBackgroundResource(R.drawable.ac_check_msgcode_recheck_bg);
            submitButton.setClickable(true);
        } else {
            submitButton.setBackgroundResource(R.drawable.ac_button_6);
            submitButton.setClickable(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result from the apply pages closes this screen and passes RESULT_OK
        // upward. Other results leave the user here to choose again.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Static, so it holds no reference to the activity beyond the context passed in. Selection
     * state lives in the TalentType objects themselves, not in the adapter.
     */
    private static class TalentTypePagerAdapter extends PagerAdapter {

        /**
         * One slot view per entry in the page layout. Its length sets how many types fit on one
         * page, which is six here.
         */
        private int[] itemIds = new int[] {R.id.ac_talent_type_item_0, R.id.ac_talent_type_item_1, R.id.ac_talent_type_item_2,
                R.id.ac_talent_type_item_3, R.id.ac_talent_type_item_4, R.id.ac_talent_type_item_5};
        private List<TalentType> types;
        private Context context;
        private LayoutInflater inflater;
        private TypeSelectListener listener;

        public TalentTypePagerAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            int count = 0;
            if (types != null) {
                int size = types.size();
                // Ceiling division of size by page size. For 13 types, (13 - 1) / 6 + 1 = 3 pages.
                // For 12 types it gives 2, and an empty list gives 0.
                count = size != 0 ? (size - 1) / itemIds.length + 1 : 0;
            }
            return count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        public void setTypeSelectListener(TypeSelectListener listener) {
            this.listener = listener;
        }

        public void setTypes(List<TalentType> types) {
            // The list is kept by reference. The click handler changes its is_selected flags in
            // place.
            this.types = types;
            notifyDataSetChanged();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View pageView = inflater.inflate(R.layout.ac_talent_type_select_pager, container, false);
            for (int i = 0; i < itemIds.length; i++) {
                // Maps a page and slot to a list index. For example, page 2 slot 3 gives 2 * 6 + 3
                // = 15.
                int pos = position * itemIds.length + i;
                View item = pageView.findViewById(itemIds[i]);
                // types is non-null here, because getCount returns 0 while it is null, so no page
                // is built. Slots past the end are made INVISIBLE, not GONE, so a partly filled
                // page keeps the same grid spacing.
                if (pos >= types.size()) {
                    item.setVisibility(View.INVISIBLE);
                } else {
                    TalentType talentType = types.get(pos);
                    TextView title = (TextView) item.findViewById(R.id.ac_talent_type_item_title);
                    title.setText(talentType.getName());
                    ImageView logoImg = (ImageView) item.findViewById(R.id.ac_talent_type_item_img);
                    // A selected item shows its highlight bitmap if it has loaded, or a default
                    // selected drawable if not. Unselected items load the logo from the network
                    // over a placeholder.
                    if (talentType.is_selected()) {
                        Bitmap selectedImg = talentType.getHigh_light();
                        if (selectedImg != null) {
                            logoImg.setImageBitmap(selectedImg);
                        } else {
                            logoImg.setImageResource(R.drawable.ac_talent_type_selected_default);
                        }
                    } else {
                        ((IImageService) Framework.service("image_service")).with(context)
                                .placeholder(R.drawable.ac_talent_type_default)
                                .load(talentType.getLogo())
                                .into(logoImg);
                    }
                    // The handler reads the tag set further down, at the end of this branch. The
                    // tag is in place before any tap can occur.
                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TalentType clickType = (TalentType) v.getTag();
                            // Selection is matched by res_id, so every type sharing the tapped id
                            // becomes selected and all others are cleared. This gives single
                            // selection across all pages.
                            for (TalentType talentType : types) {
                                if (talentType.getRes_id() == clickType.getRes_id()) {
                                    talentType.setIs_selected(true);
                                } else {
                                    talentType.setIs_selected(false);
                                }
                            }
                            // Because getItemPosition returns POSITION_NONE, this rebuilds every
                            // live page. The new selection icons then appear on them all.
                            notifyDataSetChanged();
                            if (listener != null) {
                                listener.onTypeSelected(clickType);
                            }
                        }
                    });
                    item.setVisibility(View.VISIBLE);
                    item.setTag(talentType);
                }
            }
            container.addView(pageView);
            return pageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Each page view is added in instantiateItem and returned as its key object, so it can
            // be removed directly here.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reports every page as changed, which makes notifyDataSetChanged rebuild pages
            // instead of keeping stale views.
            return POSITION_NONE;
        }

        public interface TypeSelectListener {
            void onTypeSelected(TalentType type);
        }
    }
}
