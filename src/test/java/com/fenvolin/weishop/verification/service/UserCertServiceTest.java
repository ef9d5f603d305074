/*
 * Checks the UserCertService route. The route fetches the member's verification and opens one web
 * page, then reports a status bundle through the router callback. An unverified member
 * (verifyStatus "0") gets the verify page, and a verified one ("1") gets the cert page, both with
 * status 0. When the request fails because the account is logged out, the route reports status 1
 * and starts no activity.
 */
package com.fenvolin.weishop.verification.service;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.fenvolin.lib.router.KDRouter;
import com.fenvolin.lib.router.RouteIntent;
import com.fenvolin.lib.router.callback.IRouteResultCallback;
import com.fenvolin.weishop.framework.SharedStorage;
import com.fenvolin.weishop.network.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserCertServiceTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SharedStorage.getSharedStorage(SharedStorage.ModuleName.ACCOUNT).edit()
                .putBoolean("sp_key_unit_account_isLogin", true)
                .putString("sp_key_unit_account_userId", "10001").commit();
    }

    @Test
    public void unverifiedMemberGetsTheVerifyPage() {
        // Status 0 means the verification request succeeded and a page was opened.
        assertEquals(0, route().getInt("status"));
        assertEquals("https://shop.example/pay/member/credential-status.html", openedWebUrl());
    }

    @Test
    public void verifiedMemberGetsTheCertPage() {
        Backend.get().state().getJSONObject("account").getJSONObject("verification").put("verifyStatus", "1");
        assertEquals(0, route().getInt("status"));
        assertEquals("https://h5.shop.example/m/credentials-certify/index.html", openedWebUrl());
    }

    @Test
    public void failedRequestGivesStatusOneAndOpensNothing() {
        SharedStorage.getSharedStorage(SharedStorage.ModuleName.ACCOUNT).edit()
                .putBoolean("sp_key_unit_account_isLogin", false).commit();
        // The failed request gives status 1, and no activity is started.
        assertEquals(1, route().getInt("status"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * The one-element array lets the anonymous callback hand its bundle back. Idling runs the
     * asynchronous request, so the result is null only if the callback never ran, while a router
     * exception fails the test.
     */
    private Bundle route() {
        final Bundle[] result = new Bundle[1];
        KDRouter.uri("UserCertService").action(app, new IRouteResultCallback() {
            @Override
            public void onResult(RouteIntent routeIntent, int resultCode, Bundle bundle) {
                result[0] = bundle;
            }

            @Override
            public void onException(RouteIntent routeIntent, Exception exception) {
                throw new AssertionError(exception);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return result[0];
    }

    /**
     * The opened page must be the webView alias, and its url extra tells which page was chosen.
     */
    private String openedWebUrl() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("webView", intent.getAction());
        return intent.getStringExtra("url");
    }
}
