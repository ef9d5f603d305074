/*
 * Robolectric tests of the talent type selection page. The page shows a pager of type tiles, a
 * submit button that becomes clickable only after a tile is picked, and a dialog for choosing the
 * apply method. Submit first checks whether the account may apply. setUp or the test itself sets
 * the login and verification state behind that check. Each failed check shows a confirm dialog
 * that leads on to a verification, credential or punishment page. pickAndSubmit taps the first
 * tile and submit, then idles so that the check can finish.
 */
package com.fenvolin.weishop.verification.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.fenvolin.weishop.boostbus.api.IBoostbusService;
import com.fenvolin.weishop.network.backend.Backend;
import com.fenvolin.weishop.verification.R;
import com.fenvolin.weishop.verification.api.IVerificationService;
import com.fenvolin.weishop.verification.model.TalentCertInfo;
import com.qualator.framework.Framework;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.fenvolin.weishop.verification.ui.activity.PageTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TalentTypeSelectActivityTest {

    @Before
    public void setUp() {
        login();
        // The two arguments set the verification state that the access check reads; ("1","1")
        // passes, while later tests use ("0","3") and ("1","3") to reach the member and credential
        // failures.
        verification("1", "1");
    }

    private TalentTypeSelectActivity open() throws Exception {
        ((IBoostbusService) Framework.service("boostbus_service")).openPage(Framework.appContext(), "ACTalentTypeSelectPage");
        return start(opened("ACTalentTypeSelectPage"));
    }

    /**
     * Picks the first tile and taps submit.
     */
    private static void pickAndSubmit(Activity page) {
        page.findViewById(R.id.ac_talent_type_item_0).performClick();
        page.findViewById(R.id.ac_talent_auth_go).performClick();
        // idle() lets the background access check finish before the caller looks for its dialog.
        idle();
    }

    @Test
    public void pickedTypeOpensTheApplyPageForTheChosenMethod() throws Exception {
        TalentTypeSelectActivity page = open();
        assertEquals("达人认证", page.getTitle().toString());
        assertEquals(2, ((ViewPager) page.findViewById(R.id.ac_talent_type_pager)).getAdapter().getCount());
        assertEquals("美食达人", ((TextView) page.findViewById(R.id.ac_talent_type_item_0)
                .findViewById(R.id.ac_talent_type_item_title)).getText().toString());
        // Submit is not clickable until a tile is chosen.
        assertFalse(page.findViewById(R.id.ac_talent_auth_go).isClickable());

        pickAndSubmit(page);
        assertTrue(page.findViewById(R.id.ac_talent_auth_go).isClickable());
        // The method dialog appears only after the access check passes.
        Dialog applyType = ShadowDialog.getLatestDialog();
        assertTrue(applyType.isShowing());
        // The profession method gives apply type 1 and opens TalentAuthCommitActivity; the chosen
        // tile's identity type 101 and its title go along in TalentCertInfo.
        applyType.findViewById(R.id.talent_apply_type_prof).performClick();
        Intent apply = opened("ACTalentApplyPage");
        assertEquals(TalentAuthCommitActivity.class.getName(), apply.getComponent().getClassName());
        TalentCertInfo certInfo = (TalentCertInfo) apply.getSerializableExtra("talent_cert_info");
        assertEquals(1, certInfo.getApply_type());
        assertEquals(101, certInfo.getTalent_identity_type());
        assertEquals("美食达人", certInfo.getTalent_identity_title());

        // Submit shows the method dialog held in applyType again; weibo gives apply type 3 and
        // opens the weibo page.
        page.findViewById(R.id.ac_talent_auth_go).performClick();
        applyType.findViewById(R.id.talent_apply_type_weibo).performClick();
        assertEquals(3, ((TalentCertInfo) opened("SMWeiboAuthenPage").getSerializableExtra("talent_cert_info")).getApply_type());

        // An OK result from the apply page closes the selection page as well.
        shadowOf(page).receiveResult(apply, Activity.RESULT_OK, null);
        assertTrue(page.isFinishing());
    }

    @Test
    public void unverifiedMemberIsSentToVerifyThenOtherFailuresToast() throws Exception {
        verification("0", "3");
        TalentTypeSelectActivity page = open();
        pickAndSubmit(page);
        // The banned-auth message, once confirmed, leads to the member credential status web page.
        confirm(page.getString(R.string.talent_access_banned_auth));
        assertEquals("https://shop.example/pay/member/credential-status.html", opened("webView").getStringExtra("url"));

        // The access is checked again on the next submit; a failure without a known code toasts.
        logout();
        page.findViewById(R.id.ac_talent_auth_go).performClick();
        idle();
        assertEquals(page.getString(R.string.ac_error_net_fail), latestToast());
        // That failure is not kept: once it has passed, the next submit checks again.
        login();
        verification("1", "1");
        page.findViewById(R.id.ac_talent_auth_go).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void uncertifiedCredentialOpensTheCredentialUpload() throws Exception {
        verification("1", "3");
        ((IVerificationService) Framework.service("VerificaitonService")).requestVerificationInfo(null);
        TalentTypeSelectActivity page = open();
        pickAndSubmit(page);
        confirm(page.getString(R.string.talent_access_banned_cert));
        assertEquals(UserCredentinalAuthCommitActivity.class.getName(),
                opened("ACUserCredentCommitPage").getComponent().getClassName());
    }

    @Test
    public void bannedShopIsSentToThePunishmentPage() throws Exception {
        // A banned shop fails the access check with the punishment message, which leads to a web
        // page once confirmed.
        Backend.get().state().getJSONObject("shop").put("banned", true);
        TalentTypeSelectActivity page = open();
        pickAndSubmit(page);
        confirm(page.getString(R.string.talent_access_banned_punish));
        assertEquals("https://shop.example/m/advanced-func.html", opened("webView").getStringExtra("url"));
    }
}
