/*
 * Configures the shared photo-picking screen for talent certification: title and album button text
 * are fixed strings, while source, demo URL and apply type come from the launching intent.
 */
package com.fenvolin.weishop.verification.ui.activity;

import com.fenvolin.weishop.verification.R;

/**
 * 达人认证上传照片页
 *
 */
public class TalentPicSelectActivity extends AbsPicSelectActivity {

    private int applyType;

    @Override
    protected String getCustomerTitle() {
        return getString(R.string.talent_pic_select_page_title);
    }

    @Override
    protected void init() {
        // A missing extra yields 0, which makes getImageResource return 0.
        applyType = getIntent().getIntExtra("talent_apply_type", 0);
        mToAlbum.setText(R.string.ac_talent_select_from_album);
    }

    @Override
    protected String getFrom() {
        return getIntent().getStringExtra("fromTypeKey");
    }

    @Override
    protected String getImgUrl() {
        return getIntent().getStringExtra("photo_demo");
    }

    @Override
    protected int getImageResource() {
        // Apply type 1 maps to the prof sample drawable and 2 to the occupation sample; any other
        // value returns 0.
        if (applyType == 1) {
            return R.drawable.ac_talent_apply_prof_sample;
        } else if (applyType == 2) {
            return R.drawable.ac_talent_apply_occupation_sample;
        } else {
            return 0;
        }
    }
}
