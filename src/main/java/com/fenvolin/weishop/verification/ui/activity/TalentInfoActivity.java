/*
 * Shows the seller's talent certification result. onCreate and onNewIntent show a loading dialog
 * and fetch a TalentCertInfo through the verification service. The success callback stores it in
 * certInfo and calls refreshCertView, which switches between the success panel and the status
 * panel and fills the detail rows by apply type. The retry button and the dialog handlers read the
 * shared certInfo, so they depend on a fetch having succeeded. For the weibo apply type, retry
 * shows a bottom dialog built once in onCreate, whose choices record a new apply type, open the
 * matching page and finish the activity.
 */
package com.fenvolin.weishop.verification.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvolin.android.lib.wdutils.WDToastUtils;
import com.fenvolin.weishop.base.ui.activity.BaseActivity;
import com.fenvolin.weishop.base.util.SendStatisticsLog;
import com.fenvolin.weishop.base.util.WDBusinessUtils;
import com.fenvolin.weishop.boostbus.api.IBoostbusService;
import com.fenvolin.weishop.image.api.IImageService;
import com.fenvolin.weishop.network.ApiExecManager;
import com.fenvolin.weishop.network.Callback;
import com.fenvolin.weishop.network.WDHttpUtils;
import com.fenvolin.weishop.network.api.IRequestError;
import com.fenvolin.weishop.shop.management.api.IShopManagerService;
import com.fenvolin.weishop.shop.management.model.ShopInfo;
import com.fenvolin.weishop.verification.R;
import com.fenvolin.weishop.verification.api.IVerificationService;
import com.fenvolin.weishop.verification.model.TalentCertInfo;
import com.qualator.framework.Framework;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 达人信息展示页
 *
 */
@Deprecated
public class TalentInfoActivity extends BaseActivity {

    /**
     * Status panel widgets, shown for any status other than STATUS_DONE; its image, heading and
     * message are set for the failed and ongoing statuses.
     */
    private View statusView;
    private ImageView statusImage;
    private TextView statusText;
    private TextView statusMsg;

    /**
     * Success panel widgets, shown only when the status is STATUS_DONE, holding the shop logo and
     * the identity title.
     */
    private View successView;
    private ImageView successImage;
    private TextView talentTitle;
    private TextView applySuccessTitle;

    /**
     * Detail rows are filled for every status by refreshCertView; what the two label/value rows
     * and the picture mean depends on the apply type.
     */
    private TextView talentType;
    private TextView content1Label;
    private TextView content1Text;
    private TextView content2Label;
    private TextView content2Text;
    private ImageView certPicture;
    private View certPictureWrapper;
    /**
     * Retry button whose text depends on the apply type; it is made visible for the failed status,
     * hidden for the ongoing one, and left as the layout has it when the status is done.
     */
    private TextView retryText;

    /**
     * Link to pick another talent type, made visible for the failed status and hidden for the
     * ongoing one.
     */
    private View chooseOtherView;

    /**
     * Latest fetched certification, null until the first fetch succeeds, replaced on every
     * successful fetch and changed by selectApplyType before it is passed on.
     */
    private TalentCertInfo certInfo;

    /**
     * Bottom sheet for picking an apply method, built once in onCreate and shown by goToApply for
     * the weibo apply type.
     */
    private Dialog applyTypeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_talent_info_activity);
        initViews();

        // The loading dialog is dismissed only by the fetch's success callback; a failure shows
        // the error view instead.
        getDecorViewDelegate().showLoadingDialog(true, true);
        loadTalentCertInfo();

        // Built here and not in onNewIntent, so a reused activity keeps the same dialog instance.
        initApplyTypeDialog();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent rather than the one that
        // first created the activity.
        setIntent(intent);

        getDecorViewDelegate().showLoadingDialog(true, true);
        loadTalentCertInfo();
    }

    /**
     * Fetches the certification asynchronously; on success it stores the result and redraws before
     * dismissing the loading dialog, and on failure it passes the request's message to the error
     * view, while onFinished and onCancel do nothing.
     */
    private void loadTalentCertInfo() {
        ((IVerificationService) Framework.service("VerificaitonService")).fetchTalentCertInfo(new Callback.CommonCallback<TalentCertInfo>() {
            @Override
            public void onSuccess(TalentCertInfo talentCertInfo) {
                certInfo = talentCertInfo;
                refreshCertView();

                getDecorViewDelegate().dismissLoadingDialog();
            }

            public void onFail(IRequestError iRequestError) {
                getDecorViewDelegate().showError(true, false, iRequestError.getErrorMsg());
            }

            public void onFinished() {

            }

            public void onCancel() {

            }
        });
    }

    /**
     * Hooks read by BaseActivity: this page asks for a load status view and a title bar titled
     * with the talent type selection string.
     */
    protected boolean isNeedLoadStatusView() {
        return true;
    }

    protected boolean isNeedTitleBar() {
        return true;
    }

    protected String getCustomerTitle() {
        return getString(R.string.talent_type_select_page_title);
    }

    /**
     * Retries the fetch without showing the loading dialog first, unlike onCreate and onNewIntent.
     */
    public void onReload() {
        loadTalentCertInfo();
    }

    /**
     * Binds the view fields and click handlers; onCreate runs it before loadTalentCertInfo because
     * refreshCertView writes into these fields.
     */
    private void initViews() {
        statusView = findViewById(R.id.talent_info_status);
        statusImage = (ImageView) findViewById(R.id.talent_info_status_img);
        statusText = (TextView) findViewById(R.id.talent_info_status_text);
        statusMsg = (TextView) findViewById(R.id.talent_info_status_msg);

        successView = findViewById(R.id.talent_info_success);
        successImage = (ImageView) findViewById(R.id.talent_info_success_img);
        talentTitle = (TextView) findViewById(R.id.talent_title);
        applySuccessTitle = (TextView) findViewById(R.id.talent_apply_success_title);

        findViewById(R.id.talent_apply_success_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //达人信息页--分享达人店
                SendStatisticsLog.sendUserLog(R.string.flurry_023258, null, null);
                // Sharing uses a QR code URL fetched from the server on each click, not anything
                // from certInfo.
                checkShopQrcode();
            }
        });

        talentType = (TextView) findViewById(R.id.talent_type);
        content1Label = (TextView) findViewById(R.id.talent_content_1_text);
        content1Text = (TextView) findViewById(R.id.talent_content_1);
        content2Label = (TextView) findViewById(R.id.talent_content_2_text);
        content2Text = (TextView) findViewById(R.id.talent_content_2);

        certPicture = (ImageView) findViewById(R.id.talent_picture);
        certPictureWrapper = findViewById(R.id.talent_picture_wrapper);

        retryText = (TextView) findViewById(R.id.talent_retry);
        retryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //达人信息页--修改信息
                SendStatisticsLog.sendUserLog(R.string.flurry_023257, null, null, getString(R.string.talent_info_update));

                // goToApply reads certInfo, so this handler relies on a fetch having succeeded.
                goToApply();
            }
        });

        chooseOtherView = findViewById(R.id.talent_choose_other);
        chooseOtherView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //达人信息页--选择其他达人类型
                SendStatisticsLog.sendUserLog(R.string.flurry_023257, null, null, getString(R.string.talent_info_choose_other));

                ((IBoostbusService) Framework.service("boostbus_service")).openPage(TalentInfoActivity.this, "ACTalentTypeSelectPage");
                // The activity closes after opening the type selection page, so it is not left
                // underneath it.
                finish();
            }
        });
    }

    /**
     * Requests the shop QR code URL and shares it as plain text through the system chooser; each
     * callback path and the offline path dismiss the loading dialog, and an exception while
     * setting up the request goes to dealWithException.
     */
    private void checkShopQrcode() {
        try {
            getDecorViewDelegate().showLoadingDialog();
            // The network is checked before the request is sent. On the offline path the loading
            // dialog shown above is dismissed before the toast.
            if (WDHttpUtils.hasNetWork(this)) {
                ApiExecManager.getInstance().asyncThorRequest("wdshop", "shop.service.getShopQrcode",
                        "1.0", null, new Callback.DefaultCommonCallback<String>() {
                            @Override
                            public void onSuccess(String jsonStr) {
                                try {
                                    getDecorViewDelegate().dismissLoadingDialog();
                                    // Parsing comes before the emptiness checks, so a body that is
                                    // not valid JSON lands in the catch block, which shows the
                                    // same empty-URL toast.
                                    JSONObject jsonObject = new JSONObject(jsonStr);
                                    if (TextUtils.isEmpty(jsonStr)) {
                                        WDToastUtils.show(Framework.appContext(), R.string.ac_QRCode_url_empty);
                                    } else if (TextUtils.isEmpty(jsonObject.optString("shop_qrcode"))) {
                                        WDToastUtils.show(Framework.appContext(), R.string.ac_QRCode_url_empty);
                                    } else {
                                        // The URL itself is the shared text: the shop_qrcode value
                                        // becomes EXTRA_TEXT of an ACTION_SEND intent.
                                        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                                                .putExtra(Intent.EXTRA_TEXT, jsonObject.optString("shop_qrcode"));
                                        startActivity(Intent.createChooser(share, getString(R.string.WDSTR_COM_SHARE)));
                                    }
                                } catch (Exception e) {
                                    WDBusinessUtils.dealWithException(e);
                                    WDToastUtils.show(Framework.appContext(), R.string.ac_QRCode_url_empty);
                                }
                            }

                            public void onFail(IRequestError error) {
                                getDecorViewDelegate().dismissLoadingDialog();
                                // Prefers the server's error message; a null error or blank
                                // message falls back to the generic network failure string.
                                if (error != null && !TextUtils.isEmpty(error.getErrorMsg())) {
                                    WDToastUtils.show(Framework.appContext(), error.getErrorMsg());
                                } else {
                                    WDToastUtils.show(Framework.appContext(), R.string.WDSTR_ERROR_NET_FAIL);
                                }
                            }
                        });
            } else {
                getDecorViewDelegate().dismissLoadingDialog();
                WDToastUtils.show(Framework.appContext(), R.string.WDSTR_ERROR_NET_FAIL);
            }
        } catch (Exception e) {
            WDBusinessUtils.dealWithException(e);
        }
    }

    /**
     * Routes the retry button by the stored apply type: prof and occupation reopen the apply page
     * with certInfo attached and close this activity, weibo keeps the activity open and shows the
     * method dialog, and any other apply type does nothing.
     */
    private void goToApply() {
        switch (certInfo.getApply_type()) {
            case TalentCertInfo.TALENT_APPLY_TYPE_PROF:
            case TalentCertInfo.TALENT_APPLY_TYPE_OCCUPATION:
                Bundle bundle = new Bundle();
                bundle.putSerializable("talent_cert_info", certInfo);
                ((IBoostbusService) Framework.service("boostbus_service")).openPage(this, "ACTalentApplyPage", bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                finish();

                break;
            case TalentCertInfo.TALENT_APPLY_TYPE_WEIBO:
                applyTypeDialog.show();

                break;
        }
    }

    /**
     * Redraws the page from certInfo: the status picks which panel is visible and fills it, then
     * the detail rows are filled by apply type whatever the status.
     */
    private void refreshCertView() {
        int status = certInfo.getStatus();
        if (TalentCertInfo.STATUS_DONE == status) {
            successView.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.GONE);

            talentTitle.setText(certInfo.getTalent_identity_title());
            applySuccessTitle.setText(certInfo.getTalent_identity_title());

            // The success image is the shop's seller logo from the shop manager service, not a
            // certification picture.
            ShopInfo shopInfo = ((IShopManagerService) Framework.service("ShopManagerService")).getShopInfo();
            ((IImageService) Framework.service("image_service")).with(this)
                    .load(shopInfo.getSeller_logo())
                    .into(successImage);
        } else {
            // A status that is neither failed nor ongoing still shows the status panel, keeping
            // whatever text and image it already held.
            successView.setVisibility(View.GONE);
            statusView.setVisibility(View.VISIBLE);

            if (TalentCertInfo.STATUS_FAILED == status) {
                statusText.setText(R.string.talent_apply_failed);
                statusMsg.setText(certInfo.getFail_reason());
                // Failed messages get a fixed color; the ongoing branch copies the heading's
                // colors back onto the message, so a failed-then-ongoing reload does not keep that
                // color.
                statusMsg.setTextColor(getResources().getColor(R.color.wd_color_101));
                statusImage.setImageResource(R.drawable.ac_talent_cert_failed);

                // Apply type 3 relabels the retry button, because goToApply also branches on
                // type 3 and opens the method chooser instead of the apply page.
                if (TalentCertInfo.TALENT_APPLY_TYPE_WEIBO == certInfo.getApply_type()) {
                    retryText.setText(R.string.ac_talent_auth_change_method);
                } else {
                    retryText.setText(R.string.talent_info_update);
                }

                retryText.setVisibility(View.VISIBLE);
                chooseOtherView.setVisibility(View.VISIBLE);
            } else if (TalentCertInfo.STATUS_ONGOING == status) {
                statusText.setText(R.string.talent_apply_auditing);
                statusMsg.setText(R.string.talent_apply_auditing_msg);
                statusImage.setImageResource(R.drawable.ac_talent_cert_processing);
                statusMsg.setTextColor(statusText.getTextColors());
                retryText.setVisibility(View.GONE);
                chooseOtherView.setVisibility(View.GONE);
            }
        }

        // The identity title fills the detail header for every status, in addition to the success
        // panel titles.
        talentType.setText(certInfo.getTalent_identity_title());

        // Apply types 1 and 2 fill both label/value rows and the picture. Type 3 hides the second
        // row and the picture wrapper, so they are shown again first for a reload of another type.
        content2Label.setVisibility(View.VISIBLE);
        content2Text.setVisibility(View.VISIBLE);
        certPictureWrapper.setVisibility(View.VISIBLE);
        if (TalentCertInfo.TALENT_APPLY_TYPE_PROF == certInfo.getApply_type()) {
            content1Label.setText(R.string.talent_apply_type_prof_name);
            content1Text.setText(certInfo.getProf_cert());

            content2Label.setText(R.string.talent_apply_type_prof_sn);
            content2Text.setText(certInfo.getProf_cert_sn());

            ((IImageService) Framework.service("image_service")).with(this)
                    .placeholder(R.drawable.ac_talent_default_cert_pic)
                    .load(certInfo.getProf_cert_imgs())
                    .into(certPicture);

            // The listener reads certInfo when clicked, so after a reload it opens the current
            // certificate image; the image viewer receives it as a one-item urls list.
            certPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> urls = new ArrayList<String>(1);
                    urls.add(certInfo.getProf_cert_imgs());

                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("urls", urls);

                    ((IBoostbusService) Framework.service("boostbus_service")).openPage(TalentInfoActivity.this,
                            "ALScanImagePage", bundle);
                }
            });
        } else if (TalentCertInfo.TALENT_APPLY_TYPE_OCCUPATION == certInfo.getApply_type()) {
            content1Label.setText(R.string.talent_apply_type_occupation_name);
            content1Text.setText(certInfo.getOccupation_employer());

            content2Label.setText(R.string.talent_apply_type_occupation_title);
            content2Text.setText(certInfo.getOccupation_title());

            ((IImageService) Framework.service("image_service")).with(this)
                    .placeholder(R.drawable.ac_talent_default_cert_pic)
                    .load(certInfo.getOccupation_cert_imgs())
                    .into(certPicture);

            certPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> urls = new ArrayList<String>(1);
                    urls.add(certInfo.getOccupation_cert_imgs());

                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("urls", urls);

                    ((IBoostbusService) Framework.service("boostbus_service")).openPage(TalentInfoActivity.this,
                            "ALScanImagePage", bundle);
                }
            });
        } else if(TalentCertInfo.TALENT_APPLY_TYPE_WEIBO == certInfo.getApply_type()) {
            // Weibo results show only the first row; a picture click listener set by an earlier
            // reload stays attached, but its wrapper is hidden.
            content1Label.setText(R.string.talent_info_cert_title_weibo);
            content1Text.setText(certInfo.getWeibo_apply_res());

            content2Label.setVisibility(View.GONE);
            content2Text.setVisibility(View.GONE);
            certPictureWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the method-choice dialog as a full-width bottom sheet with the app's dialog theme and
     * animation; each of the three method buttons calls selectApplyType and then dismisses, while
     * cancel only logs and dismisses.
     */
    private void initApplyTypeDialog() {
        applyTypeDialog = new Dialog(this, com.fenvolin.weishop.R.style.myDialogTheme);
        applyTypeDialog.setContentView(R.layout.ac_talent_select_apply_type);
        applyTypeDialog.getWindow().setWindowAnimations(com.fenvolin.weishop.R.style.menuAnimation);
        applyTypeDialog.getWindow().setGravity(Gravity.BOTTOM);
        applyTypeDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        applyTypeDialog.findViewById(R.id.talent_apply_type_prof).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectApplyType(TalentCertInfo.TALENT_APPLY_TYPE_PROF);
                        applyTypeDialog.dismiss();
                    }
                });

        applyTypeDialog.findViewById(R.id.talent_apply_type_occupation).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectApplyType(TalentCertInfo.TALENT_APPLY_TYPE_OCCUPATION);
                        applyTypeDialog.dismiss();
                    }
                });

        applyTypeDialog.findViewById(R.id.talent_apply_type_weibo).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectApplyType(TalentCertInfo.TALENT_APPLY_TYPE_WEIBO);
                        applyTypeDialog.dismiss();
                    }
                });

        applyTypeDialog.findViewById(R.id.cancel).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //达人信息页--弹框--取消
                        SendStatisticsLog.sendUserLog(R.string.flurry_023253, null, null, getString(R.string.ac_com_cancel));
                        applyTypeDialog.dismiss();
                    }
                });
    }

    /**
     * Overwrites the apply type in the shared certInfo before serializing it, so the next page
     * receives the chosen method, then opens that page for result with request code 1000 and
     * finishes. Prof and occupation open the same page and differ only in the apply type inside
     * the bundle; any other type opens nothing but still finishes.
     */
    private void selectApplyType(int type) {
        certInfo.setApply_type(type);
        Bundle bundle = new Bundle();
        bundle.putSerializable("talent_cert_info", certInfo);

        switch (type) {
            case TalentCertInfo.TALENT_APPLY_TYPE_PROF:
                ((IBoostbusService) Framework.service("boostbus_service")).openPageForResult(this, "ACTalentApplyPage",
                        bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP, 1000);
                break;
            case TalentCertInfo.TALENT_APPLY_TYPE_OCCUPATION:
                ((IBoostbusService) Framework.service("boostbus_service")).openPageForResult(this, "ACTalentApplyPage",
                        bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP, 1000);
                break;
            case TalentCertInfo.TALENT_APPLY_TYPE_WEIBO:
                ((IBoostbusService) Framework.service("boostbus_service")).openPageForResult(this, "SMWeiboAuthenPage",
                        bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP, 1000);
                break;
        }
        finish();
    }
}
