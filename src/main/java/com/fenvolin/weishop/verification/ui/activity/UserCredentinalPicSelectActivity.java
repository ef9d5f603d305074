package com.fenvolin.weishop.verification.ui.activity;

import com.fenvolin.weishop.verification.R;

/**
 * 证件认证上传照片页
 *
 */
public class UserCredentinalPicSelectActivity extends AbsPicSelectActivity {

    @Override
    protected String getCustomerTitle() {
        return getString(R.string.ac_credentinal_auth);
    }

    @Override
    protected void init() {
        // Only the photo with the person carries tips; the other photos leave the tip empty.
        mTipsView.setText(getIntent().getStringExtra("tips"));
    }

    @Override
    protected String getFrom() {
        // Null when the opener passed no "fromTypeKey" extra.
        return getIntent().getStringExtra("fromTypeKey");
    }

    @Override
    protected String getImgUrl() {
        // The example photo's URL; null when the opener passed no "photo_demo" extra.
        return getIntent().getStringExtra("photo_demo");
    }

    @Override
    protected int getImageResource() {
        return R.drawable.ac_credentinal_sample;
    }
}
