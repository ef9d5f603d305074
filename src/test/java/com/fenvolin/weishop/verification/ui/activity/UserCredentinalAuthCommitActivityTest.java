/*
 * Robolectric tests of the credential commit page. Three photos are picked through the photo page
 * (front, back and one held by the person), uploaded to private storage and committed as the
 * account's credential. cells() finds the three tap targets across two rows, and pickAll() taps
 * each one and answers the photo page with an image file. certDetail() reads the committed
 * verify_detail back from the backend's state. On success the page passes the uploaded URLs to the
 * credential info page, broadcasts a shop change, stores the state and finishes.
 */
package com.fenvolin.weishop.verification.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenvolin.android.lib.wdutils.WDPreferenceUtils;
import com.fenvolin.weishop.boostbus.api.IBoostbusService;
import com.fenvolin.weishop.network.backend.Backend;
import com.fenvolin.weishop.verification.R;
import com.fenvolin.weishop.verification.model.CredentialDemo;
import com.qualator.framework.Framework;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static com.fenvolin.weishop.verification.ui.activity.PageTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserCredentinalAuthCommitActivityTest {

    @Before
    public void setUp() {
        login();
    }

    private static UserCredentinalAuthCommitActivity open(Bundle params) throws Exception {
        ((IBoostbusService) Framework.service("boostbus_service")).openPage(Framework.appContext(), "ACUserCredentCommitPage", params);
        return start(opened("ACUserCredentCommitPage"));
    }

    /**
     * The front, back and with-person cells.
     */
    private static List<View> cells(Activity page) {
        // The first row holds the front and back cells and the second row holds only the
        // with-person cell; indexes 0, 1, 2 set the order in which pickAll() taps them.
        List<View> cells = new ArrayList<>();
        ViewGroup row = (ViewGroup) page.findViewById(R.id.credentinal_cell_view1);
        cells.add(row.getChildAt(0));
        cells.add(row.getChildAt(1));
        cells.add(((ViewGroup) page.findViewById(R.id.credentinal_cell_view2)).getChildAt(0));
        return cells;
    }

    /**
     * Picks a photo for each cell through the photo page; returns the photo files.
     */
    private static List<File> pickAll(Activity page) throws Exception {
        List<File> photos = new ArrayList<>();
        for (View cell : cells(page)) {
            cell.performClick();
            Intent select = opened("ACUserCredentSelectPage");
            // size() is read before the add, so the files are credential0.png, credential1.png and
            // credential2.png in cell order.
            photos.add(image("credential" + photos.size() + ".png"));
            // Each result arrives before the next cell is tapped, so only one photo request is
            // open at a time.
            shadowOf(page).receiveResult(select, Activity.RESULT_OK,
                    new Intent().putExtra("imagePath", photos.get(photos.size() - 1).getPath()));
        }
        return photos;
    }

    private static JSONObject certDetail() {
        return Backend.get().state().getJSONObject("account").getJSONObject("verification").getJSONObject("verify_detail");
    }

    @Test
    public void threePhotosAreUploadedPrivatelyAndCommitted() throws Exception {
        final List<Intent> broadcasts = new ArrayList<>();
        // Counts the shop change broadcasts; the commit must send exactly one.
        LocalBroadcastManager.getInstance(Framework.appContext()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter("com.fenvolin.weishop.action.shopInfoHasChanged"));
        UserCredentinalAuthCommitActivity page = open(null);
        assertEquals("证件认证", page.getTitle().toString());
        assertEquals("请上传本人身份证的正面、反面和手持身份证照片，照片须清晰完整",
                ((TextView) page.findViewById(R.id.credentinal_hint)).getText().toString());
        assertEquals("手持身份证", ((TextView) cells(page).get(2).findViewById(R.id.position_text)).getText().toString());
        // Commit stays unclickable until all three cells have photos.
        assertFalse(page.findViewById(R.id.commit_view).isClickable());

        // The back cell passes its own description, its demo URL and fromTypeKey "2" to the photo
        // page.
        cells(page).get(1).performClick();
        Intent back = opened("ACUserCredentSelectPage");
        assertEquals("拍摄身份证有国徽的一面", back.getStringExtra("photo_desc"));
        assertEquals("https://img.shop.example/demo/ic_back.png", back.getStringExtra("photo_demo"));
        assertEquals("2", back.getStringExtra("fromTypeKey"));
        pickAll(page);
        assertTrue(page.findViewById(R.id.commit_view).isClickable());
        page.findViewById(R.id.commit_view).performClick();
        idle();

        // A cert_status of "0" and private image URLs show that the commit reached the backend
        // with privately uploaded photos.
        assertEquals("0", certDetail().getString("cert_status"));
        assertTrue(certDetail().getString("id_card_img").startsWith("https://private.img.shop.example/"));
        Intent info = opened("ACUserCredentInfoPage");
        assertEquals(certDetail().getString("id_card_up_img"), info.getStringExtra("idCardUpImg"));
        assertEquals(certDetail().getString("id_card_down_img"), info.getStringExtra("idCardDownImg"));
        assertEquals(certDetail().getString("id_card_img"), info.getStringExtra("idCardImg"));
        assertEquals("IC", ((CredentialDemo) info.getSerializableExtra("demo")).getType());
        assertEquals(1, broadcasts.size());
        assertEquals("0", WDPreferenceUtils.loadString(page, "SP_KEY_USER_CREDENTINAL_STATE", ""));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }

    @Test
    public void retryUploadsOnlyTheMissingPhoto() throws Exception {
        UserCredentinalAuthCommitActivity page = open(null);
        List<File> photos = pickAll(page);
        // Deleting the back photo makes its upload fail, while the other two succeed.
        assertTrue(photos.get(1).delete());
        page.findViewById(R.id.commit_view).performClick();
        idle();
        // The deleted file is requested again through image() before the retry is confirmed.
        image(photos.get(1).getName());
        // The dialog reports one failed photo; confirming it retries only that one.
        confirm(page.getString(R.string.ac_warn_uploade_pic_part_fail, "1"));

        // The upload numbers show the order: the front and with-person photos got 1 and 2 on the
        // first pass, and the retried back photo got 3.
        assertEquals("https://private.img.shop.example/upload/1.jpg", certDetail().getString("id_card_up_img"));
        assertEquals("https://private.img.shop.example/upload/3.jpg", certDetail().getString("id_card_down_img"));
        assertEquals("https://private.img.shop.example/upload/2.jpg", certDetail().getString("id_card_img"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void refusedCommitToastsTheServersMessage() throws Exception {
        // A cert_status already at "0" makes the backend refuse the commit; its message is toasted
        // and the page stays open.
        certDetail().put("cert_status", "0");
        UserCredentinalAuthCommitActivity page = open(null);
        pickAll(page);
        page.findViewById(R.id.commit_view).performClick();
        idle();
        assertEquals("证件已提交，请勿重复提交", latestToast());
        assertFalse(page.isFinishing());
    }

    @Test
    public void otherCredentialTypeIsCommittedToo() throws Exception {
        JSONObject demos = Backend.get().state().getJSONObject("credential_demos");
        // The HK demo is copied from the IC one so that the HK type can load its demo.
        demos.put("HK", demos.get("IC"));
        Bundle params = new Bundle();
        params.putString("cert_type", "HK");
        UserCredentinalAuthCommitActivity page = open(params);
        pickAll(page);
        page.findViewById(R.id.commit_view).performClick();
        idle();
        assertEquals("0", certDetail().getString("cert_status"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void failedDemoLoadShowsTheError() throws Exception {
        Bundle params = new Bundle();
        // A type with no demo makes the demo load fail, and the page shows the error text.
        params.putString("cert_type", "PASSPORT");
        UserCredentinalAuthCommitActivity page = open(params);
        assertNotNull(shownText(page.getWindow().getDecorView(), "不支持的证件类型"));
    }
}
