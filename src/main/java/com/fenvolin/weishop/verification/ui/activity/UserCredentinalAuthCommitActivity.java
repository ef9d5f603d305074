/*
 * Collects three credential photos (front, back, and one with the holder), uploads them and
 * submits their URLs for audit. On creation it requests demo content for the credential type. That
 * content fills the cell titles and hint, and each cell passes it to the photo-picking page it
 * opens. Picked images return through onActivityResult, which decodes a downsampled preview and
 * records the file path; the commit button becomes clickable once all three paths are set.
 * Committing uploads each image not yet in mUploadSuccessMap, counts completions down in
 * UploadHandler, and then sends the URLs through commitData. On success commitData opens the info
 * page and finishes.
 */
package com.fenvolin.weishop.verification.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvolin.android.lib.wdutils.WDDeviceUtils;
import com.fenvolin.android.lib.wdutils.WDLocalBroadcastUitl;
import com.fenvolin.android.lib.wdutils.WDPreferenceUtils;
import com.fenvolin.android.lib.wdutils.WDSystemUtils;
import com.fenvolin.android.lib.wdutils.WDToastUtils;
import com.fenvolin.lib.design.widget.dialog.TextAlertDialog;
import com.fenvolin.weishop.base.ui.activity.BaseActivity;
import com.fenvolin.weishop.base.util.ImageUploadUtil;
import com.fenvolin.weishop.base.util.SendStatisticsLog;
import com.fenvolin.weishop.base.util.WDBusinessUtils;
import com.fenvolin.weishop.boostbus.api.IBoostbusService;
import com.fenvolin.weishop.network.ApiExecManager;
import com.fenvolin.weishop.network.Callback.DefaultCommonCallback;
import com.fenvolin.weishop.network.api.IRequestError;
import com.fenvolin.weishop.ui.dialog.LoadingDialog;
import com.fenvolin.weishop.verification.R;
import com.fenvolin.weishop.verification.api.IVerificationService;
import com.fenvolin.weishop.verification.model.CredentialDemo;
import com.fenvolin.weishop.verification.view.CredentinalAuthCellView;
import com.qualator.boostbus.routecenter.IActivityMsgCallback;
import com.qualator.framework.Framework;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UserCredentinalAuthCommitActivity extends BaseActivity {
    private TextView mCommitBT;
    private CredentinalAuthCellView mCredentinalFrontView;
    private CredentinalAuthCellView mCredentinalBackView;
    private CredentinalAuthCellView mCredentinalWithPersonView;
    /**
     * Maps a local image path to the URL its upload returned. Entries survive retries, so
     * getUploadImgPath skips images that already succeeded. The upload callbacks write here
     * directly before posting to the handler.
     */
    private Map<String, String> mUploadSuccessMap = new ConcurrentHashMap<String, String>();
    /**
     * Paths whose upload failed in the current round. It is cleared at the start of each
     * uploadImage call, and its size is shown in the retry dialog.
     */
    private List<String> mUploadFailList = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Uploads still outstanding in the current round. It is set in uploadImage and decremented
     * once per handler message.
     */
    private int mRemainCount = 0;
    private LoadingDialog mUploadPicsDialog = null;
    private String mCredentialType;
    /**
     * What code for success messages. handleMessage does not check it, so failure messages (what
     * 0) count down the same way.
     */
    private int mSuccessWhat = 100;
    public static final int REQUEST_CREDENTINAL_FRONT = 10000;
    public static final int REQUEST_CREDENTINAL_BACK = 10001;
    public static final int REQUEST_CREDENTINAL_WITHPERSON = 10002;
    private String mFrontImgPath;
    private String mBackImgPath;
    private String mWithPersonImgPath;
    /**
     * Reference aspect for the cells: each cell's height is its width times 810/1080, a 4:3
     * landscape shape.
     */
    public static final int WIDTH = 1080;
    public static final int HEIGHT = 810;
    public static final int MESSAGE_CREDENTINAL_COMMIT = 0;
    public static final int MESSAGE_CREDENTINAL_DEMO   = 1;
    /**
     * Built by the no-argument constructor while the activity is constructed, so messages run on
     * that thread's looper. All decrements of mRemainCount happen there.
     */
    private Handler mUploadHandler = new UploadHandler();
    private class UploadHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            try {
                // Every message, success or failure, counts as one finished upload.
                mRemainCount--;
                if(mRemainCount > 0) {
                    showOprateInfo(getString(R.string.ac_warn_is_uploading_pic, Integer.toString(mRemainCount)));
                }
                if (mRemainCount == 0) {
                    // The result is recomputed from the success map rather than from counts. An
                    // empty list means all three paths have URLs.
                    List<String> imgPath = getUploadImgPath();
                    if (imgPath.isEmpty()) {
                        logger.d("all pic upload success");
                        credentinalCommit();
                    }else{
                        logger.d(mUploadFailList.size() + " pic upload Fail");
                    // Only the failure branch dismisses the progress dialog here. On success it
                    // stays up with the commit text until commitData's callback closes it.
                    mUploadPicsDialog.dismiss();
                    TextAlertDialog dialog = new TextAlertDialog.Builder(UserCredentinalAuthCommitActivity.this).setMessage(getString(R.string.ac_warn_uploade_pic_part_fail, Integer.toString(mUploadFailList.size())))
                            .setPositiveButton(getString(R.string.ac_com_retry), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Flips the stored boolean under this key on each retry,
                                    // before restarting the upload.
                                    boolean uploadImgPart = WDPreferenceUtils.loadBoolean(Framework.appContext(), "sp_key_upload_img_part", false);
                                    WDPreferenceUtils.saveBoolean(Framework.appContext(), "sp_key_upload_img_part", !uploadImgPart);
                                    dialog.cancel();
                                    // uploadImage clears the failure list and re-uploads only the
                                    // paths missing from the success map.
                                    uploadImage();
                                }
                            }).setNegativeButton(getString(R.string.ac_com_ignore), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            }).create();
                        dialog.show();
                    }
                }
            }catch (Exception e){
                WDBusinessUtils.dealWithException(e);
            }catch (Error error){
                WDBusinessUtils.dealWithException(error);
            }
        }

    }
    private CredentialDemo mDemo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_user_credentinal_commit_activity);
        // A missing or empty cert_type falls back to "IC". That value also decides whether
        // commitData refreshes verification info.
        mCredentialType = getIntent().getStringExtra("cert_type");
        if(TextUtils.isEmpty(mCredentialType)){
            mCredentialType = "IC";
        }
        SendStatisticsLog.sendUserLog(R.string.flurry_023205,null,null);
        createUploadDialog();
        initView();
        // The loading indicator stays until getCredentialDemo's callback dismisses it, on success
        // or failure.
        getDecorViewDelegate().showLoadingDialog(true, true);
        getCredentialDemo(mCredentialType);
    }

    protected String getCustomerTitle(){
        return getString(R.string.ac_credentinal_auth);
    }

    private void initView(){
        int leftalign = WDSystemUtils.dip2px(this, 20);
        int interval  = WDSystemUtils.dip2px(this, 15);
        int width = WDDeviceUtils.getScreenWidth(Framework.appContext());

        // Two cells share the row between the side margins and one gap. Example: a 1080px screen
        // at density 3 gives leftalign 60 and interval 45, so w = (1080-120-45)/2 = 457 and h =
        // 457*810/1080 = 342.
        int w = (width - leftalign * 2 - interval)/2;
        int h = w * HEIGHT / WIDTH;
        LinearLayout.LayoutParams backCellParams = new LinearLayout.LayoutParams(w, LinearLayout.LayoutParams.WRAP_CONTENT);
        // This left margin separates the back cell from the front cell in the same row.
        backCellParams.setMargins(interval, 0, 0 ,0);
        LinearLayout firstRow = (LinearLayout)findViewById(R.id.credentinal_cell_view1);
        mCredentinalFrontView = new CredentinalAuthCellView(this, w, h);
        mCredentinalFrontView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The request code, not this bundle, routes the picked image back to this cell in
                // onActivityResult.
                bundle.putString("fromTypeKey", "1");
                // mDemo is read at click time, so it reflects the demo response stored by
                // getCredentialDemo.
                bundle.putString("photo_desc", mDemo.getFirst_desc());
                bundle.putString("photo_demo", mDemo.getFirst_photo());

                IBoostbusService boostbusService = Framework.service("boostbus_service");
                boostbusService.openPageForResult(UserCredentinalAuthCommitActivity.this, "ACUserCredentSelectPage", bundle, REQUEST_CREDENTINAL_FRONT);
            }
        });
        firstRow.addView(mCredentinalFrontView);
        mCredentinalBackView = new CredentinalAuthCellView(this, w, h);
        mCredentinalBackView.setLayoutParams(backCellParams);
        mCredentinalBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("fromTypeKey", "2");
                bundle.putString("photo_desc", mDemo.getSecond_desc());
                bundle.putString("photo_demo", mDemo.getSecond_photo());

                IBoostbusService boostbusService = Framework.service("boostbus_service");
                boostbusService.openPageForResult(UserCredentinalAuthCommitActivity.this,"ACUserCredentSelectPage",bundle,REQUEST_CREDENTINAL_BACK);
            }
        });
        firstRow.addView(mCredentinalBackView);
        LinearLayout secondRow = (LinearLayout)findViewById(R.id.credentinal_cell_view2);
        mCredentinalWithPersonView = new CredentinalAuthCellView(UserCredentinalAuthCommitActivity.this, w, h);
        mCredentinalWithPersonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("fromTypeKey", "3");
                bundle.putString("photo_desc", mDemo.getThird_desc());
                bundle.putString("photo_demo", mDemo.getThird_photo());
                // Only the with-person cell also passes the demo tips.
                bundle.putString("tips", mDemo.getTips());
                IBoostbusService boostbusService = Framework.service("boostbus_service");
                boostbusService.openPageForResult(UserCredentinalAuthCommitActivity.this,"ACUserCredentSelectPage",bundle,REQUEST_CREDENTINAL_WITHPERSON);
            }
        });
        secondRow.addView(mCredentinalWithPersonView);
        // The second row is sized to one cell's width and shifted down by the same gap used
        // between columns.
        LinearLayout.LayoutParams secondRowParams = new LinearLayout.LayoutParams(w, LinearLayout.LayoutParams.WRAP_CONTENT);
        secondRowParams.setMargins(0, interval, 0 ,0);
        secondRow.setLayoutParams(secondRowParams);

        mCommitBT = (TextView)findViewById(R.id.commit_view);
        mCommitBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendStatisticsLog.sendUserLog(R.string.flurry_023206, null, null);
                uploadImage();
            }
        });
        // The button stays disabled until updateCommitBT sees all three image paths.
        mCommitBT.setClickable(false);
    }

    private void updateView(){

        // Runs only after the demo response arrives, filling each cell's title and the hint text
        // from it.
        mCredentinalFrontView.setPostionText(mDemo.getFirst_title());
        mCredentinalBackView.setPostionText(mDemo.getSecond_title());
        mCredentinalWithPersonView.setPostionText(mDemo.getThird_title());

        TextView tipText = (TextView)findViewById(R.id.credentinal_hint);
        tipText.setText(mDemo.getDefault_desc());
    }

    private void createUploadDialog() {
        mUploadPicsDialog = new LoadingDialog(this);
        // The back key can cancel the dialog, but a touch outside it cannot.
        mUploadPicsDialog.setCancelable(true);
        mUploadPicsDialog.setCanceledOnTouchOutside(false);
    }
    /**
     * Returns the chosen paths that have no uploaded URL yet, in front, back, with-person order.
     * For example, if only the back upload succeeded, the result is [front, withPerson].
     */
    private List<String> getUploadImgPath() {
        List<String> imgList = new ArrayList<String>();
        if (!mUploadSuccessMap.containsKey(mFrontImgPath)) imgList.add(mFrontImgPath);
        if (!mUploadSuccessMap.containsKey(mBackImgPath)) imgList.add(mBackImgPath);
        if (!mUploadSuccessMap.containsKey(mWithPersonImgPath)) imgList.add(mWithPersonImgPath);
        return imgList;
    }

    private void uploadImage(){
        // Resets per round: failures are recounted, and the countdown restarts from the number of
        // missing uploads.
        mUploadFailList.clear();
        mRemainCount = 0;

        final List<String> uploadImg = getUploadImgPath();
        // When every path already has a URL, for example after a round that uploaded everything
        // but whose commit failed, it commits directly without uploading.
        if (uploadImg.isEmpty()) {
            credentinalCommit();
        }else{
            mRemainCount = uploadImg.size();
            showOprateInfo(getString(R.string.ac_warn_is_uploading_pic, Integer.toString(mRemainCount)));
            for(String imgPath : uploadImg){
                ImageUploadUtil.uploadImagePrivately(this, imgPath, null,
                        new ImageUploadUtil.ImageUploadCallback() {

                            public void onSuccess(String imgPath, String imgUrl, String imgThumbUrl) {
                                // A path already recorded sends no message, so a repeated success
                                // callback cannot decrement the count twice.
                                if (!mUploadSuccessMap.containsKey(imgPath)) {
                                    mUploadSuccessMap.put(imgPath, imgUrl);
                                    Message message = new Message();
                                    message.what = mSuccessWhat;
                                    mUploadHandler.sendMessage(message);
                                }
                            }

                            public void onFail(String imgPath, Throwable e) {
                                if (!mUploadFailList.contains(imgPath)) {
                                    mUploadFailList.add(imgPath);
                                    Message message = new Message();
                                    // No what is set, and the handler treats this exactly like a
                                    // completed success for counting.
                                    mUploadHandler.sendMessage(message);
                                }
                            }
                        });
            }
        }
    }
    /**
     * Shows the progress text and sends the commit, for every credential type.
     */
    public void credentinalCommit(){
        // Reuses the upload progress dialog for the submitting text; showOprateInfo shows the
        // dialog if it is hidden.
        showOprateInfo(getString(R.string.ac_userauthentication_tip));
        // URLs come from the success map, looked up by the current local paths.
        commitData("1", mUploadSuccessMap.get(mFrontImgPath), mUploadSuccessMap.get(mBackImgPath),
                   mUploadSuccessMap.get(mWithPersonImgPath));

    }
    public void showOprateInfo(String msg) {
        // Shows the dialog only when it is hidden, then always updates its text. A null dialog is
        // ignored.
        if (mUploadPicsDialog != null && !mUploadPicsDialog.isShowing()) mUploadPicsDialog.show();
        if (mUploadPicsDialog != null) mUploadPicsDialog.setText(msg);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        // A cancelled pick leaves the previous image and path unchanged.
        if (resultCode != RESULT_OK) return;

        Bitmap bm = null;
        try {
            String imagePath = "";
            String imageTempPath = data.getStringExtra("imageTempPath");
            String imagePathCard = data.getStringExtra("imagePath");
            // Previews are bounded by half the screen width and a quarter of the screen height.
            int maxWidth = WDDeviceUtils.getScreenWidth(Framework.appContext()) / 2;
            int maxHeight = WDDeviceUtils.getScreenHeight(Framework.appContext()) / 4;


            // Try the temp image first, then fall back to the image path
            if (!TextUtils.isEmpty(imageTempPath)) {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // This first decode reads only the dimensions into opts and allocates no pixels.
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imageTempPath, opts);
                // Ratios are rounded to the nearest integer. Example: a 4000x3000 image on a
                // 1080x1920 screen has bounds 540x480, so widthScale = (int)(7.41+0.5) = 7 and
                // heightScale = (int)(6.25+0.5) = 6, and the sample size becomes 7.
                int widthScale = (int)(opts.outWidth / (float)maxWidth + 0.5f);
                int heightScale = (int)(opts.outHeight / (float)maxHeight + 0.5f);
                // Downsampling applies only when both axes are at least about 1.5 times their
                // bound. The larger ratio wins, so both sides fit.
                if (widthScale > 1 && heightScale > 1) {
                    if (widthScale > heightScale) {
                        opts.inSampleSize = widthScale;
                    }else{
                        opts.inSampleSize = heightScale;
                    }
                }

                opts.inJustDecodeBounds = false;

                bm = BitmapFactory.decodeFile(imageTempPath, opts);
                // The path recorded is the file actually decoded, and it is the file uploaded
                // later.
                imagePath = imageTempPath;
            }

            // The card path is tried only when the temp path was empty or failed to decode.
            if (bm == null && !TextUtils.isEmpty(imagePathCard)) {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imagePathCard, opts);
                int widthScale = (int)(opts.outWidth / (float)maxWidth + 0.5f);
                int heightScale = (int)(opts.outHeight / (float)maxHeight + 0.5f);
                if (widthScale > 1 && heightScale > 1) {
                    if (widthScale > heightScale) {
                        opts.inSampleSize = widthScale;
                    }else{
                        opts.inSampleSize = heightScale;
                    }
                }

                opts.inJustDecodeBounds = false;

                bm = BitmapFactory.decodeFile(imagePathCard, opts);
                imagePath = imagePathCard;
            }

            // An unreadable image leaves all state untouched and skips the button update.
            if (bm == null) {
                return;
            }

            if (requestCode == REQUEST_CREDENTINAL_FRONT) {
                mCredentinalFrontView.setCredentinalImg(bm);
                mFrontImgPath = imagePath;
            }else if (requestCode == REQUEST_CREDENTINAL_BACK) {
                mCredentinalBackView.setCredentinalImg(bm);
                mBackImgPath = imagePath;
            }else if (requestCode == REQUEST_CREDENTINAL_WITHPERSON){
                mCredentinalWithPersonView.setCredentinalImg(bm);
                mWithPersonImgPath = imagePath;
            }else {
                // Unknown request codes go to the superclass, but updateCommitBT still runs
                // afterwards.
                super.onActivityResult(requestCode, resultCode, data);
            }
            updateCommitBT();
        }catch (Exception e){
            WDBusinessUtils.dealWithException(e);
        }
    }
    private void updateCommitBT(){
        // All three paths must be non-empty. Paths are only ever assigned after a successful
        // decode, so each is either null or a real file path.
        if (TextUtils.isEmpty(mFrontImgPath)
                || TextUtils.isEmpty(mBackImgPath)
                || TextUtils.isEmpty(mWithPersonImgPath)){
            mCommitBT.setBackgroundResource(R.drawable.ac_button_6);
            mCommitBT.setClickable(false);
        }else{
            mCommitBT.setBackgroundResource(R.drawable.ac_check_msgcode_recheck_bg);
            mCommitBT.setClickable(true);
        }
    }
    //上传证件信息接口
    public void commitData(String flag,String img1,String img2, String img3){
        // The front, back and with-person URLs map onto the audit API's image keys.
        Map<String,String> params = new HashMap<String, String>();
        params.put("flag","1");
        params.put("id_card_up_img",img1);
        params.put("id_card_down_img",img2);
        params.put("id_card_img",img3);
        // Calls audit/user.addCertInfo version 1.0 asynchronously. Both callbacks close the page
        // loading indicator and the upload progress dialog.
        ApiExecManager.getInstance().asyncThorRequest("audit", "user.addCertInfo", "1.0", params, new DefaultCommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                getDecorViewDelegate().dismissLoadingDialog();
                if (null != mUploadPicsDialog && mUploadPicsDialog.isShowing())
                    mUploadPicsDialog.dismiss();
                IBoostbusService boostbusService = Framework.service("boostbus_service");
                // Finishes every open instance of the info page before opening a new one with
                // these URLs.
                boostbusService.sendMessageToPage("ACUserCredentInfoPage", null, new IActivityMsgCallback() {
                    public void onReceiveMessage(List<Activity> list, Intent intent) {
                        for (Activity activity : list) {
                            activity.finish();
                        }
                    }
                });
                Bundle bundle = new Bundle();
                bundle.putString("fromTypeKey", "1");
                bundle.putString("idCardUpImg", mUploadSuccessMap.get(mFrontImgPath));
                bundle.putString("idCardDownImg", mUploadSuccessMap.get(mBackImgPath));
                bundle.putString("idCardImg", mUploadSuccessMap.get(mWithPersonImgPath));
                // Passes the demo content along so the info page can show the same titles and
                // samples.
                bundle.putSerializable("demo", mDemo);
                boostbusService.openPage(UserCredentinalAuthCommitActivity.this, "ACUserCredentInfoPage", bundle);
                // Types other than "IC" also refresh the verification info.
                if (!"IC".equals(mCredentialType)) {
                    IVerificationService verificationService = Framework.service("VerificaitonService");
                    verificationService.requestVerificationInfo(null);
                }
                // Notifies local listeners that the shop information has changed after a
                // successful submit.
                Intent it = new Intent("com.fenvolin.weishop.action.shopInfoHasChanged");
                WDLocalBroadcastUitl.sendBroadcast(Framework.appContext(), it);
                // Stores credential state "0" under this key once the submission succeeds.
                WDPreferenceUtils.saveString(Framework.appContext(), "SP_KEY_USER_CREDENTINAL_STATE", "0");
                // RESULT_OK tells the caller the submission went through before this screen
                // closes.
                setResult(RESULT_OK);
                finish();
            }

            public void onFail(IRequestError error) {
                getDecorViewDelegate().dismissLoadingDialog();
                if (null != mUploadPicsDialog && mUploadPicsDialog.isShowing())
                    mUploadPicsDialog.dismiss();
                // API errors show the server's message. Other errors, or an empty message, fall
                // back to the network-failure text.
                String errorMsg = null;
                if (error.isApiError()) {
                    errorMsg = error.getErrorMsg();
                }
                if (TextUtils.isEmpty(errorMsg)) {
                    errorMsg = getString(R.string.ac_error_net_fail);
                }
                if (!TextUtils.isEmpty(errorMsg)) {
                    WDToastUtils.show(Framework.appContext(), errorMsg);
                }
            }
        });
    }

    /**
     * Requests audit/user.getCredentialDemoImgs for the given type. The result drives the titles,
     * the hint and the content sent to the pick page.
     */
    public void getCredentialDemo(String credentialType){
        Map<String, String> params = new HashMap<String,String>();
        params.put("type", credentialType);

        ApiExecManager.getInstance().asyncThorRequest("audit", "user.getCredentialDemoImgs",
                "1.0", params, new DefaultCommonCallback<CredentialDemo>() {
            @Override
            public void onSuccess(CredentialDemo demo) {
                getDecorViewDelegate().dismissLoadingDialog();
                mDemo = demo;
                updateView();
            }

            public void onFail(IRequestError error) {
                getDecorViewDelegate().dismissLoadingDialog();

                // On failure the load-status view shows the server's error text, and mDemo is left
                // unset.
                getDecorViewDelegate().showError(true, false, error.getErrorMsg());
            }
        });
    }

    /**
     * Enables the load-status view that getCredentialDemo uses for its error display.
     */
    protected boolean isNeedLoadStatusView() {
        return true;
    }

    protected boolean isNeedTitleBar() {
        return true;
    }
}
