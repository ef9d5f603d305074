/*
 * Base page for picking a credential photo from the camera or from an album picker, showing a
 * sample image and returning the chosen picture to the caller. onCreate wires both buttons, calls
 * the subclass hook init(), then shows the sample from getImgUrl() or, if that is empty, from
 * getImageResource() scaled to the screen. The camera path creates a temp file, asks for the
 * CAMERA permission and gives the camera a URI to that file. onActivityResult then takes the path
 * from that file or from the picker's result, rescales it, and finishes with RESULT_OK.
 */
package com.fenvolin.weishop.verification.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.fenvolin.android.lib.wdutils.WDAppUtils;
import com.fenvolin.android.lib.wdutils.WDDeviceUtils;
import com.fenvolin.android.lib.wdutils.WDSystemUtils;
import com.fenvolin.android.lib.wdutils.WDToastUtils;
import com.fenvolin.lib.wdpermission.WDPermission;
import com.fenvolin.lib.wdpermission.vdcommon.VDCommonPDefaultListener;
import com.fenvolin.weishop.base.model.ImgInfo;
import com.fenvolin.weishop.base.ui.activity.BaseActivity;
import com.fenvolin.weishop.base.util.WDBusinessUtils;
import com.fenvolin.weishop.base.util.WDImageUtils;
import com.fenvolin.weishop.image.api.IImageService;
import com.fenvolin.weishop.verification.R;
import com.qualator.framework.Framework;
import com.qualator.lib.piston.Piston;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Description:增值认证照片选择页基类
 * <p>
 */
public abstract class AbsPicSelectActivity extends BaseActivity {

    private final static int PADDING_DP = 40;
    /**
     * Both request codes are handled together in onActivityResult; only the source of the path
     * differs.
     */
    private static final int REQUEST_CODE_CAMERA = 1;
    private static final int REQUEST_CODE_ADD_IMG = 2;
    /**
     * Target size passed, with quality 100, to WDImageUtils.createFormatBmpWithQuality for every
     * returned picture.
     */
    private static final int WIDTH = 1080;
    private static final int HEIGHT = 810;
    /**
     * Absolute path of the file the camera writes into; it is set in toCameraPermissionSuccess and
     * read back on REQUEST_CODE_CAMERA.
     */
    private String mCameratempImagePath;
    private Uri mCameratempImageUri;
    /**
     * Set by createTempImageFile to a new empty file in the temp picture directory.
     */
    private ImgInfo mTempFile;
    protected TextView mTipsView;
    protected TextView mToAlbum;
    protected ImageView mSampleImageView;
    protected TextView mImageInfoTV;
    private WDPermission mWDPermission;

    @Override
    protected boolean isNeedTitleBar() {
        return true;
    }

    @Override
    protected String getCustomerTitle() {
        return "";
    }

    @Override
    protected boolean isNeedLoadStatusView() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // This is read before the views are built, so a camera result that arrives after
            // recreation still finds its file.
            mCameratempImagePath = savedInstanceState.getString("camera_temp_image_path");
        }
        setContentView(R.layout.ac_credentinal_select_activity);
        mWDPermission = new WDPermission(this);
        mSampleImageView = (ImageView) findViewById(R.id.sample_img);
        mTipsView = (TextView) findViewById(R.id.image_tip);
        mImageInfoTV = (TextView) findViewById(R.id.image_info);
        // The caption comes from the launching intent's photo_desc extra; a missing extra leaves
        // the view empty.
        mImageInfoTV.setText(getIntent().getStringExtra("photo_desc"));
        findViewById(R.id.to_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons need createTempImageFile to succeed first; a false result, such as
                // an empty root directory, shows the no-sdcard toast instead.
                if (createTempImageFile()) {
                    toCamera();
                } else {
                    WDToastUtils.show(Framework.appContext(), R.string.ac_warn_no_sdcard);
                }
            }
        });
        mToAlbum = (TextView) findViewById(R.id.to_album);
        mToAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (createTempImageFile()) {
                    // The picker returns its paths in onActivityResult under REQUEST_CODE_ADD_IMG.
                    Piston.from(AbsPicSelectActivity.this).choose().avatarMode(true).withCamera(true).forResult(REQUEST_CODE_ADD_IMG);
                } else {
                    WDToastUtils.show(Framework.appContext(), R.string.ac_warn_no_sdcard);
                }
            }
        });
        // Subclass setup runs after the shared views are bound, so init() can use mTipsView,
        // mToAlbum, mSampleImageView and mImageInfoTV.
        init();

        if (!TextUtils.isEmpty(getImgUrl())) {
            IImageService loader = Framework.service("image_service");
            loader.with(this).load(getImgUrl()).into(mSampleImageView);
        } else {
            int screenWidth = WDDeviceUtils.getScreenWidth(this);
            // Without a remote URL, the local sample fills the screen width minus 40dp on each
            // side and keeps its aspect ratio. On a 1080px screen where 40dp is 120px, the width
            // is 840, and a 400x300 drawable gives a height of 840*300/400 = 630.
            int width = screenWidth - WDSystemUtils.dip2px(this, PADDING_DP) * 2;
            Drawable drawable = getResources().getDrawable(getImageResource());
            int imgWidth = drawable.getIntrinsicWidth();
            int imgHeight = drawable.getIntrinsicHeight();
            int height = width * imgHeight / imgWidth;
            mSampleImageView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
            mSampleImageView.setImageDrawable(drawable);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera writes to this path, so it must outlive a page that is recreated meanwhile.
        outState.putString("camera_temp_image_path", mCameratempImagePath);
    }

    private void toCamera() {
        // The camera is opened only from the granted callback.
        mWDPermission.request(new VDCommonPDefaultListener() {
            @Override
            public void onPermissionGranted() {
                toCameraPermissionSuccess();
            }
        }, new String[]{Manifest.permission.CAMERA});
    }

    private void toCameraPermissionSuccess() {
        File tempFile = WDBusinessUtils.createTempFile();
        // If no temp file can be made, the tap does nothing visible.
        if (null != tempFile) {
            mCameratempImagePath = tempFile.getAbsolutePath();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mCameratempImageUri = FileProvider
                        .getUriForFile(this, "com.fenvolin.weishop.verification.fileprovider",
                                tempFile);
            } else {
                mCameratempImageUri = Uri.fromFile(tempFile);
            }
            if (WDAppUtils.canToCamera(Framework.appContext())) {
                try {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameratempImageUri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    this.startActivityForResult(intent, REQUEST_CODE_CAMERA);
                } catch (Exception e) {
                    WDBusinessUtils.dealWithException(e);
                    WDToastUtils.show(Framework.appContext(), R.string.ac_warn_no_camera);
                }
            } else {
                WDToastUtils.show(Framework.appContext(), R.string.ac_warn_no_camera);
            }
        }
    }

    public boolean createTempImageFile() {
        try {
            // Builds root/tempPicDir/kdwd_<index>t.jpg, creates the directory if needed and
            // replaces any existing file with a new empty one. Returns false when the root
            // directory is empty or the file cannot be created.
            String filepath = WDDeviceUtils.getVShopRootDir(Framework.appContext());
            if (!TextUtils.isEmpty(filepath)) {
                String tempDir = WDBusinessUtils.getTempPicDir();
                filepath = filepath + File.separator + tempDir;
                File tempDirFile = new File(filepath);
                if (!tempDirFile.exists()) {
                    tempDirFile.mkdirs();
                }

                mTempFile = new ImgInfo();
                mTempFile.mFile = new File(filepath, "kdwd_" + WDBusinessUtils.getTempFileIndex() + "t.jpg");

                try {
                    if (mTempFile.mFile.exists()) {
                        mTempFile.mFile.delete();
                    }
                    mTempFile.mFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    WDBusinessUtils.dealWithException(e);
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            WDBusinessUtils.dealWithException(e);
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are dropped here and never reach super.onActivityResult.
        if (resultCode != RESULT_OK) {
            return;
        }
        try {
            switch (requestCode) {
                case REQUEST_CODE_CAMERA:
                case REQUEST_CODE_ADD_IMG: {
                    String path = null;
                    if (requestCode == REQUEST_CODE_CAMERA) {
                        // This path is kept in a field and in the saved state, so it outlives
                        // a page that is recreated while the camera is open.
                        path = mCameratempImagePath;
                    } else {
                        ArrayList<String> pathList = Piston.forChoosePath(data);
                        if (pathList != null && !pathList.isEmpty()) {
                            // Only the first chosen path is used.
                            path = pathList.get(0);
                        }
                    }
                    // An empty path, from a missing camera path or an empty picker result, shows
                    // the bad-image toast and keeps the page open.
                    if (TextUtils.isEmpty(path)) {
                        WDToastUtils.show(Framework.appContext(), R.string.ac_warn_image_bad);
                    } else {
                        Intent intent = new Intent();
                        // The caller receives, under the imagePath extra, what
                        // createFormatBmpWithQuality returns for the 1080x810 target, and this
                        // page closes.
                        intent.putExtra("imagePath", WDImageUtils.createFormatBmpWithQuality(path, WIDTH, HEIGHT, 100));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
                }
                default:
                    super.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while handling the result goes to dealWithException, and the page
            // stays open without setting a result.
            WDBusinessUtils.dealWithException(e);
        }
    }

    /**
     * Subclass hooks: init runs at the end of the shared setup in onCreate, and an empty getImgUrl
     * makes the page fall back to getImageResource for the sample.
     */
    protected abstract void init();

    protected abstract String getFrom();

    protected abstract String getImgUrl();

    protected abstract int getImageResource();
}
