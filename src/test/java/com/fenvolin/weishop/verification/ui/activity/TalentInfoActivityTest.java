/*
 * Robolectric tests of the talent certificate info page. Each test logs in, writes one talent
 * record into the backend's shared state, opens the page through the page bus, then starts the
 * activity from the intent the bus produced. The record's apply type and status decide what the
 * page shows. The tests read this back through view ids and string resources. After each tap they
 * check which named page opened next or which toast appeared. The record is written before the
 * page opens so that the page's fetch finds it; only the reload test writes it after a failed
 * first fetch.
 */
package com.fenvolin.weishop.verification.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenvolin.weishop.boostbus.api.IBoostbusService;
import com.fenvolin.weishop.network.backend.Backend;
import com.fenvolin.weishop.verification.R;
import com.fenvolin.weishop.verification.model.TalentCertInfo;
import com.qualator.framework.Framework;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.util.Collections;

import static com.fenvolin.weishop.verification.ui.activity.PageTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TalentInfoActivityTest {

    @Before
    public void setUp() {
        // Runs before each test so the fetch and the share act as a signed-in user; the share test
        // calls logout() midway to reach the signed-out branch.
        login();
    }

    /**
     * Stores a talent record at the backend stand-in, with the fields of every apply type.
     */
    private static void record(int applyType, int status) {
        // One record holds the profession fields, the occupation fields and the weibo result
        // together, so the page itself must pick the fields that match apply_type.
        JSONObject record = new JSONObject();
        record.put("status", status);
        record.put("apply_type", applyType);
        record.put("talent_identity_type", 101);
        record.put("talent_identity_title", "美食达人");
        record.put("fail_reason", "证书照片不清晰");
        record.put("prof_cert", "西式面点师");
        record.put("prof_cert_sn", "A-1");
        record.put("prof_cert_imgs", "https://img.shop.example/upload/1.jpg");
        record.put("occupation_employer", "示例餐饮有限公司");
        record.put("occupation_title", "主厨");
        record.put("occupation_cert_imgs", "https://img.shop.example/upload/2.jpg");
        record.put("weibo_apply_res", "微博认证美食博主");
        // The record is stored under one key, so each call replaces the last; a second open() in
        // the same test shows the same record again.
        Backend.get().state().put("talent_record", record);
    }

    /**
     * The page is opened by its bus name rather than by class, so the route from name to activity
     * is exercised too; opened() takes the started intent and start() launches it.
     */
    private static TalentInfoActivity open() throws Exception {
        ((IBoostbusService) Framework.service("boostbus_service")).openPage(Framework.appContext(), "ACTalentCertInfoPage");
        return start(opened("ACTalentCertInfoPage"));
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void auditingProfessionRecordShowsItsDetails() throws Exception {
        // Apply type 1 with status 1 is a profession record under review: no retry button, and the
        // certificate name and number fill the two content rows.
        record(1, 1);
        TalentInfoActivity page = open();
        assertEquals(page.getString(R.string.talent_apply_auditing), text(page, R.id.talent_info_status_text));
        assertEquals(View.GONE, page.findViewById(R.id.talent_retry).getVisibility());
        assertEquals("美食达人", text(page, R.id.talent_type));
        assertEquals("资质名称", text(page, R.id.talent_content_1_text));
        assertEquals("西式面点师", text(page, R.id.talent_content_1));
        assertEquals("A-1", text(page, R.id.talent_content_2));

        // The picture opens the image viewer with the prof_cert_imgs string as its only URL.
        page.findViewById(R.id.talent_picture).performClick();
        assertEquals(Collections.singletonList("https://img.shop.example/upload/1.jpg"),
                opened("ALScanImagePage").getStringArrayListExtra("urls"));
    }

    @Test
    public void failedOccupationRecordRetriesOrChoosesAnother() throws Exception {
        // Apply type 2 with status 3 is a failed occupation record: the fail reason shows, and the
        // rows carry the employer label and the title.
        record(2, 3);
        TalentInfoActivity page = open();
        assertEquals(page.getString(R.string.talent_apply_failed), text(page, R.id.talent_info_status_text));
        assertEquals("证书照片不清晰", text(page, R.id.talent_info_status_msg));
        assertEquals("任职单位", text(page, R.id.talent_content_1_text));
        assertEquals("主厨", text(page, R.id.talent_content_2));
        // Retry hands the whole record, status 3 included, to the apply page as a serialized
        // TalentCertInfo and closes this page.
        page.findViewById(R.id.talent_retry).performClick();
        TalentCertInfo certInfo = (TalentCertInfo) opened("ACTalentApplyPage").getSerializableExtra("talent_cert_info");
        assertEquals("示例餐饮有限公司", certInfo.getOccupation_employer());
        assertEquals(3, certInfo.getStatus());
        assertTrue(page.isFinishing());

        // The record is still in state, so a fresh page shows the same failure, and its other
        // button leads to type selection.
        page = open();
        page.findViewById(R.id.talent_choose_other).performClick();
        opened("ACTalentTypeSelectPage");
        assertTrue(page.isFinishing());
    }

    @Test
    public void failedWeiboRecordAsksForAnotherMethod() throws Exception {
        // Apply type 3 with status 3 is a failed weibo record: retry becomes a change-method
        // button, and the second row and the picture are hidden.
        record(3, 3);
        TalentInfoActivity page = open();
        assertEquals(page.getString(R.string.ac_talent_auth_change_method), text(page, R.id.talent_retry));
        assertEquals("微博认证美食博主", text(page, R.id.talent_content_1));
        assertEquals(View.GONE, page.findViewById(R.id.talent_content_2).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.talent_picture_wrapper).getVisibility());

        page.findViewById(R.id.talent_retry).performClick();
        // For weibo, retry shows a method dialog instead of opening a page; picking the profession
        // method sends apply type 1 to the apply page.
        Dialog methods = ShadowDialog.getLatestDialog();
        methods.findViewById(R.id.talent_apply_type_prof).performClick();
        assertEquals(1, ((TalentCertInfo) opened("ACTalentApplyPage").getSerializableExtra("talent_cert_info")).getApply_type());
        assertTrue(page.isFinishing());

        page = open();
        page.findViewById(R.id.talent_retry).performClick();
        // Picking weibo in the same dialog opens the weibo page instead of the apply page.
        ShadowDialog.getLatestDialog().findViewById(R.id.talent_apply_type_weibo).performClick();
        opened("SMWeiboAuthenPage");
    }

    @Test
    public void certifiedTalentShowsTheShopAndSharesItsQrcode() throws Exception {
        // The logo is uploaded and its URL stored on the shop before the page opens, so the
        // success image can draw it; the width check expects a 400-pixel bitmap.
        Backend.get().state().getJSONObject("shop").put("seller_logo",
                Backend.get().upload(Files.readAllBytes(image("logo.png").toPath()), false));
        // Status 2 is the certified case, which swaps the status block for the success block.
        record(1, 2);
        TalentInfoActivity page = open();
        assertEquals(View.VISIBLE, page.findViewById(R.id.talent_info_success).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.talent_info_status).getVisibility());
        assertEquals("美食达人", text(page, R.id.talent_title));
        assertEquals(400, ((BitmapDrawable) ((ImageView) page.findViewById(R.id.talent_info_success_img)).getDrawable())
                .getBitmap().getWidth());

        // The share finishes only after idle(); the chooser wraps a send intent whose text is the
        // shop's QR code URL.
        page.findViewById(R.id.talent_apply_success_share).performClick();
        idle();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("https://img.shop.example/shop/10001/qrcode.png",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // An empty shop_qrcode stops the share with a toast and no chooser.
        Backend.get().state().getJSONObject("shop").put("shop_qrcode", "");
        page.findViewById(R.id.talent_apply_success_share).performClick();
        idle();
        assertEquals(page.getString(R.string.ac_QRCode_url_empty), latestToast());

        // Once signed out, the share ends in a toast asking the user to log in.
        logout();
        page.findViewById(R.id.talent_apply_success_share).performClick();
        idle();
        assertEquals("请先登录", latestToast());

        // With no active network the toast comes at once, with no idle(), and the latest dialog is
        // no longer showing.
        shadowOf((ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        page.findViewById(R.id.talent_apply_success_share).performClick();
        assertEquals(page.getString(R.string.WDSTR_ERROR_NET_FAIL), latestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedFetchShowsTheErrorAndReloadFetchesAgain() throws Exception {
        // No record exists yet, so the first fetch fails and the page shows an error view with
        // that text.
        TalentInfoActivity page = open();
        View error = shownText(page.getWindow().getDecorView(), "暂无达人认证信息");
        record(1, 1);
        // Tapping the error view fetches again; after idle() the error is hidden and the record
        // written in between shows as under review.
        error.performClick();
        idle();
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(page.getString(R.string.talent_apply_auditing), text(page, R.id.talent_info_status_text));
    }
}
