/*
 * Checks the verification plug-in's application entry point as Robolectric creates it from the
 * manifest. The tests cover the service it registers, how push ids, route data and linker codes
 * become jumps, the login and extras conditions, and which page aliases it supports. Each test
 * starts logged in as user 10001.
 */
package com.fenvolin.weishop.verification.application;


import com.fenvolin.lib.router.KDRouter;
import com.fenvolin.weishop.base.jump.JumpInfo;
import com.fenvolin.weishop.framework.SharedStorage;
import com.fenvolin.weishop.verification.impl.VerificationManager;
import com.qualator.framework.Framework;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VerificationAppTest {

    /**
     * The verify page address when no weishop.env property is set.
     */
    private static final String VERIFY_URL = "https://shop.example/pay/member/credential-status.html";

    private VerificationApp app;

    @Before
    public void setUp() {
        app = (VerificationApp) RuntimeEnvironment.getApplication();
        // Every parser returns null while logged out, so each test starts logged in.
        SharedStorage.getSharedStorage(SharedStorage.ModuleName.ACCOUNT).edit()
                .putBoolean("sp_key_unit_account_isLogin", true)
                .putString("sp_key_unit_account_userId", "10001").commit();
    }

    @Test
    public void startRegistersOneVerificationService() {
        // The service name is spelled as it is registered. The framework and the router must hand
        // out the same VerificationManager.
        Object service = Framework.service("VerificaitonService");
        assertTrue(service instanceof VerificationManager);
        assertSame(service, KDRouter.obtainProvider("VerificaitonService"));
    }

    @Test
    public void pushIdsAndRouteDataTurnIntoJumps() throws Exception {
        // Push ids 11 and 19 both lead to the verify web page and 32 leads to the credential info
        // page, while 99 has no jump.
        assertVerifyWebJump(app.parsePushData("11", Collections.<String, String>emptyMap()));
        assertVerifyWebJump(app.parsePushData("19", Collections.<String, String>emptyMap()));
        assertEquals("ACUserCredentInfoPage", app.parsePushData("32", Collections.<String, String>emptyMap()).getAliasName());
        assertNull(app.parsePushData("99", Collections.<String, String>emptyMap()));

        // Route data naming RW_ACUserAuthStatusPage or RW_ACUserInfoPage gives the verify web jump
        // even for push id 99.
        assertVerifyWebJump(app.parsePushData("99", routeData("RW_ACUserAuthStatusPage")));
        assertVerifyWebJump(app.parsePushData("99", routeData("RW_ACUserInfoPage")));
        // A route for another page gives no jump, even for a push id that has one.
        assertNull(app.parsePushData("11", routeData("MIChangeBankCardPage")));
        // Route data that is no route falls back to the push id.
        Map<String, String> badRoute = new HashMap<>();
        badRoute.put("route_data", "not json");
        assertVerifyWebJump(app.parsePushData("11", badRoute));
    }

    @Test
    public void linkerCodesTurnIntoJumps() throws Exception {
        // Linker 332 gives the verify web page and 361 the credential info page. 333 gives
        // nothing, and so does 332 with null extras.
        assertVerifyWebJump(app.parseLinkerData(332, Collections.<String, String>emptyMap()));
        assertEquals("ACUserCredentInfoPage", app.parseLinkerData(361, Collections.<String, String>emptyMap()).getAliasName());
        assertNull(app.parseLinkerData(333, Collections.<String, String>emptyMap()));
        assertNull(app.parseLinkerData(332, null));
    }

    @Test
    public void noJumpWhenLoggedOutOrWithoutExtras() throws Exception {
        // Null extras give no jump even when logged in, and logging out removes the jump for both
        // push and linker input.
        assertNull(app.parsePushData("11", null));
        SharedStorage.getSharedStorage(SharedStorage.ModuleName.ACCOUNT).edit()
                .putBoolean("sp_key_unit_account_isLogin", false).commit();
        assertNull(app.parsePushData("11", Collections.<String, String>emptyMap()));
        assertNull(app.parseLinkerData(332, Collections.<String, String>emptyMap()));
    }

    @Test
    public void supportsItsThreePages() {
        // Supported aliases include RW_ACUserInfoPage and MIChangeBankCardPage, while
        // ACTalentTypeSelectPage is not handled here.
        assertTrue(app.isSupport("RW_ACUserInfoPage"));
        assertTrue(app.isSupport("MIChangeBankCardPage"));
        assertFalse(app.isSupport("ACTalentTypeSelectPage"));
    }

    /**
     * Builds route_data JSON such as {"page":"RW_ACUserInfoPage","params":{"from":"push"}}.
     */
    private static Map<String, String> routeData(String page) {
        Map<String, String> extras = new HashMap<>();
        extras.put("route_data", "{\"page\":\"" + page + "\",\"params\":{\"from\":\"push\"}}");
        return extras;
    }

    /**
     * A verify jump is a webView alias whose params carry the verify URL and an empty title.
     */
    private static void assertVerifyWebJump(JumpInfo jump) {
        assertEquals("webView", jump.getAliasName());
        assertEquals(VERIFY_URL, jump.getParams().getString("url"));
        assertEquals("", jump.getParams().getString("title"));
    }
}
