/*
 * Lets a user submit a talent certification request of one of two apply types: type 1, with a
 * profession chosen from a list fetched from the server, or an occupation type, with employer and
 * title text. The TalentCertInfo passed in the starting intent sets the labels, the length limits
 * and which fields are required. When its status marks a failed application, it also prefills the
 * form. Choosing the certificate image opens a picker page, whose result is downsampled and kept
 * as pendingImagePath. Submitting uploads a newly chosen image first, counting finished uploads
 * through UploadHandler, and sends all fields in one request only once no image is left without a
 * URL. On success it opens the certificate info page and finishes.
 */
package com.fenvolin.weishop.verification.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvolin.android.lib.wdutils.WDDeviceUtils;
import com.fenvolin.android.lib.wdutils.WDPreferenceUtils;
import com.fenvolin.android.lib.wdutils.WDToastUtils;
import com.fenvolin.lib.design.widget.dialog.TextAlertDialog;
import com.fenvolin.weishop.base.ui.activity.BaseActivity;
import com.fenvolin.weishop.base.util.ImageUploadUtil;
import com.fenvolin.weishop.base.util.SendStatisticsLog;
import com.fenvolin.weishop.base.util.WDBusinessUtils;
import com.fenvolin.weishop.boostbus.api.IBoostbusService;
import com.fenvolin.weishop.network.ApiExecManager;
import com.fenvolin.weishop.network.Callback;
import com.fenvolin.weishop.network.api.IRequestError;
import com.fenvolin.weishop.ui.dialog.LoadingDialog;
import com.fenvolin.weishop.verification.R;
import com.fenvolin.weishop.verification.model.TalentCertInfo;
import com.fenvolin.weishop.verification.model.TalentProfession;
import com.fenvolin.weishop.verification.model.TalentType;
import com.fenvolin.weishop.verification.view.CredentinalAuthCellView;
import com.fenvolin.weishop.verification.view.MoreControlSpinner;
import com.qualator.framework.Framework;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TalentAuthCommitActivity extends BaseActivity {

    /**
     * Set once in onCreate from the "talent_cert_info" extra. Its apply type drives nearly every
     * branch here, and its stored image URLs are sent when no new image was uploaded.
     */
    private TalentCertInfo certInfo = null;

    private CredentinalAuthCellView authCellView = null;
    private LoadingDialog loadingDialog = null;
    private TextView submitButton;
    private MoreControlSpinner professionSpinner;
    private EditText employerInput;
    private EditText certNumberInput;

    /**
     * Null until the user picks a spinner item or fillExistingInfo restores the earlier choice by
     * name. refreshSubmitButton keeps type 1 submission off while it is null.
     */
    private TalentProfession selectedProfession;
    private TextView selectedProfessionTxt;
    /**
     * Local file path of the image last decoded in onActivityResult. When it is empty there is no
     * new image, and the URL stored in certInfo is used instead.
     */
    private String pendingImagePath;
    /**
     * Maps a local path to its uploaded URL, so a path already present is not uploaded again on a
     * later submit. It is a concurrent map because upload callbacks write to it.
     */
    private Map<String, String> uploadedImageUrls = new ConcurrentHashMap<String, String>();
    /**
     * Paths that failed in the current round. It is cleared when each round starts and supplies
     * the count shown in the retry dialog.
     */
    private List<String> failedUploadPaths = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Uploads of the current round not yet reported. It is decremented only in UploadHandler, and
     * reaching 0 triggers either the submit or the retry dialog.
     */
    private int pendingUploadCount = 0;
    /**
     * The what value of success messages. Failure messages keep the default 0, and UploadHandler
     * counts both kinds alike.
     */
    private int uploadDoneWhat = 100;
    /**
     * Created with the field initializers, so it binds to the looper of the thread that constructs
     * the activity, and handleMessage runs on that thread.
     */
    private Handler uploadHandler = new UploadHandler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        certInfo = (TalentCertInfo) getIntent().getSerializableExtra("talent_cert_info");
        if (certInfo == null) {
            //认证信息可能页面不存在，取到的认证信息为空则退出页面
            finish();
        } else {
            setContentView(R.layout.ac_talent_auth_commit_activity);
            // initViews runs before either data path, since both fill views that it looks up.
            this.initViews();
            // 1: 专业资质认证, 2: 职业认证
            if (certInfo.getApply_type() == TalentCertInfo.TALENT_APPLY_TYPE_PROF) {
                // Type 1 needs the profession list before saved data can be restored, so for it
                // fillExistingInfo runs from the list request's success callback instead of here.
                this.loadProfessionList();
            } else {
                this.fillExistingInfo();
            }
            // The LoadingDialog is created last, which is why showLoading and the request
            // callbacks check it for null.
            this.initLoadingDialog();
        }
    }

    @Override
    protected boolean isNeedLoadStatusView() {
        return false;
    }

    @Override
    protected boolean isNeedTitleBar() {
        return true;
    }

    @Override
    protected String getCustomerTitle() {
        // certInfo is null until onCreate reads the extra, and stays null when the extra is
        // missing, so an empty title is returned in that case.
        return certInfo == null ? "" : getString(R.string.ac_talent_apply_commit_title, certInfo.getTalent_identity_title());
    }

    private void initViews(){
        LinearLayout imgContainer = (LinearLayout) findViewById(R.id.talent_auth_img_container_1);
        this.authCellView = new CredentinalAuthCellView(this,-1, -1);
        this.authCellView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                Bundle data = new Bundle();
                data.putString("photo_desc", certInfo.getApply_type() == TalentCertInfo.TALENT_APPLY_TYPE_OCCUPATION ?
                        getString(R.string.talent_pic_select_page_tip_occupation) : getString(R.string.talent_pic_select_page_tip_prof));
                // Before any profession is chosen, the sample image is sent as an empty string.
                data.putString("photo_demo", selectedProfession == null ? "" : selectedProfession.getSample_img());
                data.putInt("talent_apply_type", certInfo.getApply_type());

                IBoostbusService service = Framework.service("boostbus_service");
                service.openPageForResult(TalentAuthCommitActivity.this,"ACTalentPicSelectPage", data, 10000);
            }
        });
        this.authCellView.setTextVisibility(View.GONE);
        imgContainer.addView(this.authCellView);

        //提交按钮
        this.submitButton = (TextView) findViewById(R.id.authentication_btn);
        this.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each apply type logs its own usage event before validation, so the event is
                // recorded even when validation then fails.
                if(certInfo.getApply_type() == TalentCertInfo.TALENT_APPLY_TYPE_PROF){
                    SendStatisticsLog.sendUserLog(R.string.flurry_023255, null, null);
                } else {
                    SendStatisticsLog.sendUserLog(R.string.flurry_023256, null, null);
                }
                // Upload and submit follow only a passing validateInput. uploadPendingImages
                // submits directly when there is nothing to upload.
                if (validateInput()) {
                    uploadPendingImages();
                }
            }
        });

        //设置输入框变化
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both editors share this watcher, so any edit re-evaluates the submit button,
                // including the setText calls in fillExistingInfo.
                refreshSubmitButton();
            }
        };

        this.employerInput = (EditText) findViewById(R.id.talent_auth_content_1_editor);
        this.employerInput.addTextChangedListener(watcher);
        this.certNumberInput = (EditText) findViewById(R.id.talent_auth_content_2_editor);
        this.certNumberInput.addTextChangedListener(watcher);

        //专家资质选择控件
        professionSpinner = (MoreControlSpinner)findViewById(R.id.talent_auth_content_1_spinner);
        professionSpinner.setOnSpinnerItemClickedListener(new MoreControlSpinner.OnSpinnerItemClickedListener() {

            @Override
            public void onSpinnerItemClicked(int position) {
                // The item is a TalentProfession from the ProfessionAdapter set in
                // loadProfessionList, and its cert name is copied into selectedProfessionTxt.
                selectedProfession = (TalentProfession)professionSpinner.getAdapter().getItem(position);
                selectedProfessionTxt.setText(selectedProfession.getCert_name());
                refreshSubmitButton();
            }
        });

        // Employer is capped at 100 characters. The certificate number is capped at 100 for the
        // occupation type and 50 otherwise, the same limits that validateInput checks.
        this.employerInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        if (certInfo.getApply_type() == TalentCertInfo.TALENT_APPLY_TYPE_OCCUPATION) {
            this.certNumberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        } else {
            this.certNumberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        }

        // Looked up after the spinner listener is installed, which works because the listener
        // reads it only when an item is clicked.
        selectedProfessionTxt = (TextView) findViewById(R.id.talent_auth_content_1_spinner_default_item);


        //标签文字随申请类型变化
        if (certInfo.getApply_type() == TalentCertInfo.TALENT_APPLY_TYPE_PROF) {
            ((TextView) findViewById(R.id.talent_auth_content_1_title)).setText(R.string.talent_apply_type_prof_name);
            this.employerInput.setHint(R.string.talent_apply_type_prof_name_hint);
            ((TextView) findViewById(R.id.talent_auth_content_2_title)).setText(R.string.talent_apply_type_prof_sn);
            this.certNumberInput.setHint(R.string.talent_apply_type_prof_sn_hint);
            ((TextView) findViewById(R.id.talent_auth_img_title)).setText(R.string.talent_apply_type_prof_img);

            professionSpinner.setVisibility(View.VISIBLE);
            selectedProfessionTxt.setVisibility(View.VISIBLE);
        } else if (certInfo.getApply_type() == TalentCertInfo.TALENT_APPLY_TYPE_OCCUPATION) {
            ((TextView) findViewById(R.id.talent_auth_content_1_title)).setText(R.string.talent_apply_type_occupation_name);
            this.employerInput.setHint(R.string.talent_apply_type_occupation_name_hint);
            ((TextView) findViewById(R.id.talent_auth_content_2_title)).setText(R.string.talent_apply_type_occupation_title);
            this.certNumberInput.setHint(R.string.talent_apply_type_occupation_title_hint);
            ((TextView) findViewById(R.id.talent_auth_img_title)).setText(R.string.talent_apply_type_occupation_img);
        }

        // Tapping the shown profession name opens the spinner's list through performClick.
        selectedProfessionTxt.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                professionSpinner.performClick();
            }
        });

        // Sets the initial button state before any input. Even with a stored image the button
        // starts off, because the certificate number is still empty.
        this.refreshSubmitButton();
    }

    private void initLoadingDialog(){
        loadingDialog = new LoadingDialog(this);
        // The back key can dismiss the dialog, but touching outside it cannot.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Returns at most one path: the pending image, unless that path is empty or already has a URL
     * in uploadedImageUrls. UploadHandler calls this again after a round to tell success from
     * failure.
     */
    private List<String> getPendingUploadPaths() {
        List<String> paths = new ArrayList<String>();

        if (!TextUtils.isEmpty(this.pendingImagePath) && !this.uploadedImageUrls.containsKey(this.pendingImagePath)) {
            paths.add(this.pendingImagePath);
        }

        return paths;
    }

    private void uploadPendingImages() {
        // Resetting both first makes a retry start a fresh round, in which the failed list holds
        // only this round's paths.
        this.failedUploadPaths.clear();
        this.pendingUploadCount = 0;
        List<String> imgPaths = this.getPendingUploadPaths();
        if (!imgPaths.isEmpty()) {
            this.pendingUploadCount = imgPaths.size();
            // The loading text shows how many uploads remain, for example "1" for the single
            // pending image.
            this.showLoading(getString(R.string.ac_warn_is_uploading_pic, Integer.toString(pendingUploadCount)));
            for (String path : imgPaths) {
                ImageUploadUtil.uploadImage(this, path, new ImageUploadUtil.ImageUploadCallback(){

                    @Override
                    public void onSuccess(String path, String url, String extra) {
                        // Only the first report for a path posts a message, so a repeated callback
                        // cannot decrement pendingUploadCount twice.
                        if(!uploadedImageUrls.containsKey(path)) {
                            uploadedImageUrls.put(path, url);

                            Message msg = new Message();
                            msg.what = uploadDoneWhat;
                            uploadHandler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onFail(String path, Throwable throwable) {
                        // Failures use the same guard. Their message keeps what 0 but still counts
                        // as one finished upload.
                        if(!failedUploadPaths.contains(path)) {
                            failedUploadPaths.add(path);

                            Message msg = new Message();
                            uploadHandler.sendMessage(msg);
                        }
                    }
                });
            }

        } else {
            // With no new image the form is submitted at once, and submitCertInfo falls back to
            // the image URL stored in certInfo.
            this.submitCertInfo();
        }
    }

    /**
     * Returns false and shows a toast when a text exceeds its cap: the employer over 100 for the
     * occupation type, or the certificate number over 100 for the occupation type and over 50
     * otherwise. For example, a 60-character number passes for the occupation type but fails for
     * type 1.
     */
    public boolean validateInput(){
        boolean result = true;
        int maxlen = 0;
        if (this.certInfo.getApply_type() == TalentCertInfo.TALENT_APPLY_TYPE_OCCUPATION) {
            maxlen = 100;
            String s = this.employerInput.getText().toString();
            if (s.length() > maxlen) {
                WDToastUtils.show(this, getString(R.string.talent_exceeds_max, maxlen));
                // Returning at once means at most one toast is shown.
                return false;
            }
        } else {
            maxlen = 50;
        }


        String cert = this.certNumberInput.getText().toString();
        if(cert.length() > maxlen){
            WDToastUtils.show(this, getString(R.string.talent_exceeds_max, maxlen));
            result = false;
        }

        return result;
    }

    /**
     * Sends the form in one request, with the image field taking the uploaded URL of
     * pendingImagePath if there is one, else the URL already in certInfo. Apply types other than
     * the two known ones send only the identity type and the apply type.
     */
    public void submitCertInfo(){

        this.showLoading(getString(R.string.ac_userauthentication_tip));

        String uploadedImgUrl = null;
        if (!TextUtils.isEmpty(this.pendingImagePath)) {
            // Null when the path is empty or has no URL yet. In that case the stored image URL is
            // sent instead.
            uploadedImgUrl = uploadedImageUrls.get(this.pendingImagePath);
        }

        Map<String, String> reqParas = new HashMap<String, String>();
        reqParas.put("talent_identity_type", String.valueOf(this.certInfo.getTalent_identity_type()));
        reqParas.put("apply_type", String.valueOf(this.certInfo.getApply_type()));

        if (certInfo.getApply_type() == TalentCertInfo.TALENT_APPLY_TYPE_OCCUPATION) {
            reqParas.put("occupation_cert_imgs", TextUtils.isEmpty(uploadedImgUrl) ? certInfo.getOccupation_cert_imgs() : uploadedImgUrl);
            reqParas.put("occupation_employer", this.employerInput.getText().toString());
            // For the occupation type, the second editor holds the title and is sent as
            // occupation_title.
            reqParas.put("occupation_title", this.certNumberInput.getText().toString());
        } else if (certInfo.getApply_type() == TalentCertInfo.TALENT_APPLY_TYPE_PROF) {
            // For apply_type 1, selectedProfession has been chosen from the spinner or restored by
            // fillExistingInfo, since refreshSubmitButton keeps the button off until then.
            reqParas.put("prof_cert", this.selectedProfession.getCert_name());
            reqParas.put("prof_cert_sn", this.certNumberInput.getText().toString());
            reqParas.put("prof_cert_imgs", TextUtils.isEmpty(uploadedImgUrl) ? certInfo.getProf_cert_imgs() : uploadedImgUrl);
        }

        ApiExecManager.getInstance().asyncThorRequest("audit",
                "talentIdentity.setTalentIdentityInfo",
                "1.0", reqParas, new Callback.DefaultCommonCallback<String>() {

                    @Override
                    public void onSuccess(String data) {
                        // The dialog is dismissed first. The certificate info page is then opened,
                        // and RESULT_OK is set before this activity finishes.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                        IBoostbusService boostbusService = Framework.service("boostbus_service");
                        boostbusService.openPage(TalentAuthCommitActivity.this, "ACTalentCertInfoPage");
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFail(IRequestError error) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // Falls back to a generic network error text when the server gives no
                        // message. The toast uses the application context.
                        String msg = error.getErrorMsg();

                        if (TextUtils.isEmpty(msg)) {
                            msg = getString(R.string.ac_error_net_fail);
                        }
                        WDToastUtils.show(Framework.appContext(), msg);
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFinished() {

                    }
                });

    }

    /**
     * Shows the dialog only if it is not already showing, then updates its text, so repeated calls
     * during an upload just change the message.
     */
    public void showLoading(String msg){
        if(loadingDialog != null && !loadingDialog.isShowing()){
            loadingDialog.show();
        }

        if (this.loadingDialog != null) {
            this.loadingDialog.setText(msg);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        // Any result other than RESULT_OK is ignored, whatever its request code.
        if (resultCode == RESULT_OK) {
            try {
                Bitmap bitmap = null;
                int finalScale = 0;
                // Two paths may come back. The temporary one is tried first, and the other is
                // tried only if decoding the temporary one gave no bitmap.
                String imgTmpPath = resultData.getStringExtra("imageTempPath");
                String imgPath = resultData.getStringExtra("imagePath");

                // The target box is half the screen width by a quarter of the screen height; a
                // 1080x1920 screen gives 540x480.
                int outWidth = WDDeviceUtils.getScreenWidth(Framework.appContext())/2;
                int outHeight = WDDeviceUtils.getScreenHeight(Framework.appContext())/4;

                if(!TextUtils.isEmpty(imgTmpPath)) {
                    BitmapFactory.Options option = new BitmapFactory.Options();
                    // This first decode reads only the image dimensions into option, not the
                    // pixels.
                    option.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(imgTmpPath, option);
                    // Each ratio is rounded to the nearest integer. A 4000x3000 image against
                    // 540x480 gives ratioW (int)(7.41+0.5)=7 and ratioH (int)(6.25+0.5)=6, so
                    // inSampleSize becomes 7. Scaling applies only when both ratios exceed 1, so a
                    // 4000x400 image gets ratioH 1 and decodes at full size.
                    int ratioW = (int) (option.outWidth / (float)outWidth + 0.5f);
                    int ratioH = (int) (option.outHeight / (float)outHeight + 0.5f);
                    if (ratioW > 1 && ratioH > 1) {
                        if (ratioW > ratioH) {
                            finalScale = ratioW;
                        } else {
                            finalScale = ratioH;
                        }
                        // The larger factor is used so that the image shrinks by the stronger of
                        // the two ratios. The decoder may round it down to a power of two.
                        option.inSampleSize = finalScale;
                    }
                    option.inJustDecodeBounds = false;
                    bitmap = BitmapFactory.decodeFile(imgTmpPath, option);
                } else {
                    imgTmpPath = "";
                }

                // When the temporary file gave a bitmap, imgPath is replaced by imgTmpPath, so
                // pendingImagePath always names the file the bitmap came from.
                if((bitmap == null) && !TextUtils.isEmpty(imgPath)) {
                    BitmapFactory.Options option = new BitmapFactory.Options();
                    option.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(imgPath, option);
                    int ratioW = (int) (option.outWidth / (float)outWidth + 0.5f);
                    int ratioH = (int) (option.outHeight / (float)outHeight + 0.5f);
                    if (ratioW > 1 && ratioH > 1) {
                        if (ratioW > ratioH) {
                            finalScale = ratioW;
                        } else {
                            finalScale = ratioH;
                        }
                        option.inSampleSize = finalScale;
                    }
                    option.inJustDecodeBounds = false;
                    bitmap = BitmapFactory.decodeFile(imgPath, option);
                } else {
                    imgPath = imgTmpPath;
                }

                if(bitmap != null){
                    // Only request 10000, the image picker, sets the image. Any other request code
                    // with a decoded bitmap goes to the superclass.
                    if (requestCode == 10000) {
                        this.authCellView.setCredentinalImg(bitmap);
                        // The new path has no URL yet, so the next submit uploads it. A URL from
                        // an earlier path stays in the map but is no longer read.
                        this.pendingImagePath = imgPath;
                    } else {
                        super.onActivityResult(requestCode, resultCode, resultData);
                    }

                    // A newly decoded image can be what enables the button.
                    this.refreshSubmitButton();
                }
            } catch (Exception e){
                e.printStackTrace();
                WDBusinessUtils.dealWithException(e);
            }

        }
    }

    /**
     * The button is clickable only when the certificate number is filled in. Type 1 also needs a
     * profession, and other types an employer. There must also be an image, either a new one or
     * one already on file in certInfo.
     */
    private void refreshSubmitButton(){
        boolean canSubmit = false;
        if(this.certNumberInput.length() > 0){
            canSubmit = true;
        } else {
            canSubmit = false;
        }

        // Type 1 has no employer requirement here. Its profession comes from the spinner, and
        // submitCertInfo sends it, so it must be chosen first.
        if(TalentCertInfo.TALENT_APPLY_TYPE_PROF != this.certInfo.getApply_type() && this.employerInput.length() <=0){
            canSubmit = false;
        }
        if(TalentCertInfo.TALENT_APPLY_TYPE_PROF == this.certInfo.getApply_type() && this.selectedProfession == null){
            canSubmit = false;
        }

        // Any stored image URL counts, whichever apply type it belongs to, so an occupation image
        // on file also satisfies type 1.
        if (TextUtils.isEmpty(this.pendingImagePath)
                && TextUtils.isEmpty(certInfo.getOccupation_cert_imgs())
                && TextUtils.isEmpty(certInfo.getProf_cert_imgs())) {
            canSubmit = false;
        }

        // The button is turned off by making it unclickable and giving it another background, not
        // through setEnabled.
        if(canSubmit){
            this.submitButton.setBackgroundResource(R.drawable.ac_check_msgcode_recheck_bg);
            this.submitButton.setClickable(true);
        }else{
            this.submitButton.setBackgroundResource(R.drawable.ac_button_6);
            this.submitButton.setClickable(false);
        }
    }

    /**
     * Fetches the profession list for the identity type while the decor view's loading dialog
     * shows. On success it fills the spinner and then restores saved data; on failure it shows the
     * error state.
     */
    private void loadProfessionList(){
        this.getDecorViewDelegate().showLoadingDialog();
        Map<String, String> reqParas = new HashMap<String, String>();
        reqParas.put("res_id", String.valueOf(this.certInfo.getTalent_identity_type()));
        ApiExecManager.getInstance().asyncThorRequest("wdshop",
                "shop.service.getVisualInfoById",
                "1.0", reqParas, new Callback.DefaultTypedCommonCallback<TalentType>(null) {

                    @Override
                    public void onSuccess(TalentType data) {
                        getDecorViewDelegate().dismissLoadingDialog();
                        ProfessionAdapter adapter = new ProfessionAdapter();
                        // setData must run before the spinner shows rows, since getView uses the
                        // inflater it stores.
                        adapter.setData(TalentAuthCommitActivity.this, data.getAudit());
                        professionSpinner.setAdapter(adapter);
                        // Called only here because the type 1 branch of fillExistingInfo looks up
                        // the saved profession in this adapter's list.
                        fillExistingInfo();
                    }

                    @Override
                    public void onFail(IRequestError error) {
                        // On failure no adapter is set and saved data is not restored.
                        getDecorViewDelegate().showError(true, false, error.getErrorMsg());
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * Restores a previously rejected application into the form. For any other status the form
     * stays empty.
     */
    private void fillExistingInfo() {
        // 仅在状态为 3 时回填已提交的信息
        if (certInfo.getStatus() != TalentCertInfo.STATUS_FAILED) {
            return;
        }

        //如果是申请的是职称认证，需要初始化认证名称
        if (certInfo.getApply_type() == TalentCertInfo.TALENT_APPLY_TYPE_OCCUPATION) {
            // These setText calls fire the shared watcher, so the submit button is refreshed
            // without an explicit call.
            this.employerInput.setText(certInfo.getOccupation_employer());
            this.certNumberInput.setText(certInfo.getOccupation_title());
            // The stored image is shown from its URL while pendingImagePath stays empty, so
            // submitting resends the stored URL.
            this.authCellView.loadCredentinalImg(this, certInfo.getOccupation_cert_imgs());
        } else {
            ProfessionAdapter adapter = (ProfessionAdapter)this.professionSpinner.getAdapter();
            List<TalentProfession> profList = adapter.getProfessions();
            if (profList == null || profList.isEmpty()) {
                return;
            }

            String profCert = null;
            for (TalentProfession prof : profList) {
                // Matches by certificate name, and the first matching entry wins. If the saved
                // name is not in the list, nothing is restored, not even the certificate number.
                if (prof.getCert_name().equals(certInfo.getProf_cert())) {
                    profCert = prof.getCert_name();
                    // Set before certNumberInput.setText below, so the refresh fired by the
                    // watcher already sees a profession.
                    this.selectedProfession = prof;
                    break;
                }
            }

            if (!TextUtils.isEmpty(profCert)) {
                this.selectedProfessionTxt.setText(profCert);
                this.certNumberInput.setText(certInfo.getProf_cert_sn());
                this.authCellView.loadCredentinalImg(this, certInfo.getProf_cert_imgs());
            }
        }
    }

    /**
     * Counts finished uploads, success and failure alike. When the count reaches 0 it checks again
     * whether the pending image has a URL: if it does, it submits; otherwise it closes the loading
     * dialog and offers retry or ignore.
     */
    private class UploadHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            try {
                pendingUploadCount --;
                if (pendingUploadCount > 0) {
                    // While uploads remain, the loading text shows the new count. With a single
                    // pending image this branch is not reached, since the count drops from 1 to 0.
                    showLoading(getString(R.string.ac_warn_is_uploading_pic, Integer.toString(pendingUploadCount)));
                }
                if(pendingUploadCount == 0){
                    // The outcome is decided by re-reading the pending paths rather than
                    // failedUploadPaths, so a path counts as done only when its URL is in
                    // uploadedImageUrls.
                    List<String> uploadFailPaths = getPendingUploadPaths();
                    if(uploadFailPaths.isEmpty()){
                        logger.d("all pic upload success");
                        submitCertInfo();
                    }else{
                        logger.d(failedUploadPaths.size() + " pic upload Fail");
                        loadingDialog.dismiss();
                        TextAlertDialog dialog = new TextAlertDialog.Builder(TalentAuthCommitActivity.this)
                                .setMessage(getString(R.string.ac_warn_uploade_pic_part_fail, Integer.toString(failedUploadPaths.size())))
                                .setPositiveButton(getString(R.string.ac_com_retry), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Each Retry press inverts the saved boolean under
                                        // "sp_key_upload_img_part" and then starts a new upload
                                        // round.
                                        boolean uploadImgPart = WDPreferenceUtils.loadBoolean(Framework.appContext(), "sp_key_upload_img_part", false);
                                        WDPreferenceUtils.saveBoolean(Framework.appContext(), "sp_key_upload_img_part", !uploadImgPart);
                                        dialog.cancel();
                                        //重传选图
                                        uploadPendingImages();
                                    }
                                }).setNegativeButton(getString(R.string.ac_com_ignore), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Ignore leaves the form as it is. Pressing submit again
                                        // uploads the still-pending image once more.
                                        dialog.cancel();
                                    }
                                }).create();
                        dialog.show();
                    } // end if else
                }
            } catch (Exception ex){
                ex.printStackTrace();
                WDBusinessUtils.dealWithException(ex);
            } catch (Error er){
                er.printStackTrace();
                WDBusinessUtils.dealWithException(er);
            }
        }
    }

    /**
     * Static, so it holds no reference to the activity. Each row shows one profession's cert name.
     */
    private static class ProfessionAdapter extends BaseAdapter{

        private List<TalentProfession> professions = null;
        private LayoutInflater inflater = null;


        @Override
        public Object getItem(int position) {
            return getProfessionAt(position);
        }

        public void setData(Context context, List<TalentProfession> list){
            this.professions = list;
            this.inflater = LayoutInflater.from(context);
        }

        public List<TalentProfession> getProfessions() {
            return this.professions;
        }

        @Override
        public int getCount() {
            // Returns 0 before setData or with a null list, so an unfilled spinner has no rows.
            return this.professions == null ? 0 : this.professions.size();
        }

        public TalentProfession getProfessionAt(int position){
            return this.professions.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // Reuses the recycled row when one is given; otherwise a new row is inflated without a
            // parent.
            if (view == null) {
                view = inflater.inflate(R.layout.ac_simple_spinner_dropdown_item_layout, null);
            }

            ((TextView) view.findViewById(R.id.spinner_text)).setText(this.professions.get(position).getCert_name());

            return view;
        }
    }
}
