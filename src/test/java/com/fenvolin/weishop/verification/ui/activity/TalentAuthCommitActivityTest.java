package com.fenvolin.weishop.verification.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenvolin.weishop.boostbus.api.IBoostbusService;
import com.fenvolin.weishop.network.backend.Backend;
import com.fenvolin.weishop.verification.R;
import com.fenvolin.weishop.verification.model.TalentCertInfo;
import com.fenvolin.weishop.verification.view.MoreControlSpinner;
import com.qualator.framework.Framework;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static com.fenvolin.weishop.verification.ui.activity.PageTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TalentAuthCommitActivityTest {

    @Before
    public void setUp() {
        login();
    }

    /**
     * The cert info travels as a Serializable under talent_cert_info. opened() checks the
     * ACTalentApplyPage action before start() builds the page.
     */
    private static TalentAuthCommitActivity open(TalentCertInfo certInfo) throws Exception {
        Bundle params = new Bundle();
        params.putSerializable("talent_cert_info", certInfo);
        ((IBoostbusService) Framework.service("boostbus_service")).openPage(Framework.appContext(), "ACTalentApplyPage", params);
        return start(opened("ACTalentApplyPage"));
    }

    /**
     * Identity 101 with this title gives the page title 美食达人认证 and the profession list from the
     * backend.
     */
    private static TalentCertInfo certInfo(int applyType, int status) {
        TalentCertInfo certInfo = new TalentCertInfo();
        certInfo.setApply_type(applyType);
        certInfo.setStatus(status);
        certInfo.setTalent_identity_type(101);
        certInfo.setTalent_identity_title("美食达人");
        return certInfo;
    }

    /**
     * Taps the image cell and answers the photo page that it opens with the image.
     */
    private static Intent pickImage(Activity page, File image) {
        ((ViewGroup) page.findViewById(R.id.talent_auth_img_container_1)).getChildAt(0).performClick();
        // Tapping the first image cell must open the photo select page, and the page gets that
        // page's result with imagePath.
        Intent select = opened("ACTalentPicSelectPage");
        shadowOf(page).receiveResult(select, Activity.RESULT_OK, new Intent().putExtra("imagePath", image.getPath()));
        return select;
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * A sent application opens ACTalentCertInfoPage, which resolves to TalentInfoActivity, and
     * closes with RESULT_OK.
     */
    private static void assertSent(Activity page) {
        assertEquals(TalentInfoActivity.class.getName(), opened("ACTalentCertInfoPage").getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }

    @Test
    public void professionApplicationIsUploadedAndSent() throws Exception {
        TalentAuthCommitActivity page = open(certInfo(1, 0));
        assertEquals("美食达人认证", page.getTitle().toString());
        assertEquals("资质名称", text(page, R.id.talent_auth_content_1_title));
        MoreControlSpinner spinner = (MoreControlSpinner) page.findViewById(R.id.talent_auth_content_1_spinner);
        // The backend offers two professions for identity 101, and picking index 1 shows 西式面点师 in
        // the spinner's default item.
        assertEquals(2, spinner.getAdapter().getCount());
        spinner.setSelection(1);
        assertEquals("西式面点师", text(page, R.id.talent_auth_content_1_spinner_default_item));
        ((EditText) page.findViewById(R.id.talent_auth_content_2_editor)).setText("A-2024-001");

        Intent select = pickImage(page, image("prof.png"));
        // The photo page gets the sample picture for identity 101 and the apply type.
        assertEquals("https://img.shop.example/talent/101/sample_2.png", select.getStringExtra("photo_demo"));
        assertEquals(1, select.getIntExtra("talent_apply_type", 0));
        // With a profession, a number and an image, submitting is allowed.
        assertTrue(page.findViewById(R.id.authentication_btn).isClickable());
        page.findViewById(R.id.authentication_btn).performClick();
        idle();

        // The image is uploaded first and its upload URL is stored with the other fields, and the
        // record's status becomes 1.
        JSONObject record = Backend.get().state().getJSONObject("talent_record");
        assertEquals("西式面点师", record.getString("prof_cert"));
        assertEquals("A-2024-001", record.getString("prof_cert_sn"));
        assertTrue(record.getString("prof_cert_imgs").startsWith("https://img.shop.example/upload/"));
        assertEquals(1, record.getIntValue("status"));
        assertSent(page);
    }

    @Test
    public void occupationApplicationRetriesAFailedUpload() throws Exception {
        TalentAuthCommitActivity page = open(certInfo(2, 0));
        assertEquals("任职单位", text(page, R.id.talent_auth_content_1_title));
        ((EditText) page.findViewById(R.id.talent_auth_content_1_editor)).setText("示例餐饮有限公司");
        ((EditText) page.findViewById(R.id.talent_auth_content_2_editor)).setText("主厨");
        File image = image("work.png");
        pickImage(page, image);
        // Deleting the picked file makes its upload fail, so nothing is sent.
        assertTrue(image.delete());

        page.findViewById(R.id.authentication_btn).performClick();
        idle();
        assertNull(Backend.get().state().getJSONObject("talent_record"));
        // The file is written again before the dialog, which reports one failed picture, is
        // confirmed, so the retried upload succeeds and the application is sent.
        image("work.png");
        confirm(page.getString(R.string.ac_warn_uploade_pic_part_fail, "1"));

        JSONObject record = Backend.get().state().getJSONObject("talent_record");
        assertEquals("示例餐饮有限公司", record.getString("occupation_employer"));
        assertEquals("主厨", record.getString("occupation_title"));
        assertTrue(record.getString("occupation_cert_imgs").startsWith("https://img.shop.example/upload/"));
        assertSent(page);
    }

    @Test
    public void submitNeedsAProfessionAndANumberInTheLimit() throws Exception {
        TalentAuthCommitActivity page = open(certInfo(1, 0));
        EditText number = (EditText) page.findViewById(R.id.talent_auth_content_2_editor);
        number.setText("A-1");
        pickImage(page, image("prof.png"));
        // A number and an image alone are not enough, and picking any profession, index 0 here,
        // enables the button.
        assertFalse(page.findViewById(R.id.authentication_btn).isClickable());
        ((MoreControlSpinner) page.findViewById(R.id.talent_auth_content_1_spinner)).setSelection(0);
        assertTrue(page.findViewById(R.id.authentication_btn).isClickable());

        // Removing the editor's filters lets 51 characters in. Submitting then shows the
        // limit-of-50 toast and stores no record.
        number.setFilters(new InputFilter[0]);
        number.setText("123456789012345678901234567890123456789012345678901");
        page.findViewById(R.id.authentication_btn).performClick();
        idle();
        assertEquals(page.getString(R.string.talent_exceeds_max, 50), latestToast());
        assertNull(Backend.get().state().getJSONObject("talent_record"));
    }

    @Test
    public void failedApplicationIsRefilled() throws Exception {
        // Status 3 refills the earlier values and image URL, so the button is clickable without
        // picking a new picture.
        TalentCertInfo prof = certInfo(1, 3);
        prof.setProf_cert("西式面点师");
        prof.setProf_cert_sn("A-1");
        prof.setProf_cert_imgs("https://img.shop.example/upload/9.jpg");
        TalentAuthCommitActivity page = open(prof);
        assertEquals("西式面点师", text(page, R.id.talent_auth_content_1_spinner_default_item));
        assertEquals("A-1", text(page, R.id.talent_auth_content_2_editor));
        assertTrue(page.findViewById(R.id.authentication_btn).isClickable());

        TalentCertInfo occupation = certInfo(2, 3);
        occupation.setOccupation_employer("示例餐饮有限公司");
        occupation.setOccupation_title("主厨");
        occupation.setOccupation_cert_imgs("https://img.shop.example/upload/9.jpg");
        // A second page is opened in the same test for the occupation fields.
        page = open(occupation);
        assertEquals("示例餐饮有限公司", text(page, R.id.talent_auth_content_1_editor));
        assertEquals("主厨", text(page, R.id.talent_auth_content_2_editor));
        assertTrue(page.findViewById(R.id.authentication_btn).isClickable());
    }
}
