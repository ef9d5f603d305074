package com.fenvolin.weishop.verification.impl;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.fenvolin.android.lib.wdutils.WDPreferenceUtils;
import com.fenvolin.weishop.framework.SharedStorage;
import com.fenvolin.weishop.network.Callback;
import com.fenvolin.weishop.network.api.IRequestError;
import com.fenvolin.weishop.network.backend.Backend;
import com.fenvolin.weishop.shop.management.model.Verification;
import com.fenvolin.weishop.verification.api.IVerificationService;
import com.fenvolin.weishop.verification.model.AuthStatus;
import com.qualator.framework.Framework;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VerificationManagerTest {

    private IVerificationService service;

    @Before
    public void setUp() {
        // The cache key carries the user id, so the user is fixed before the service is fetched.
        login("10001");
        service = Framework.service("VerificaitonService");
    }

    @After
    public void tearDown() {
        // System properties are shared by the whole JVM, so the env is cleared so that it does not
        // leak into later tests.
        System.clearProperty("weishop.env");
    }

    @Test
    public void requestCachesTheAnswerPerUserBeforeTheCallback() {
        final List<String> cachedInCallback = new ArrayList<>();
        final List<Verification> answers = new ArrayList<>();
        service.requestVerificationInfo(new Callback.DefaultCommonCallback<Verification>() {
            @Override
            public void onSuccess(Verification result) {
                answers.add(result);
                cachedInCallback.add(WDPreferenceUtils.loadString(Framework.appContext(),
                        "sp_key_new_verification_info_10001", ""));
            }
        });
        // The request answers through the looper, so nothing has arrived before idle().
        assertTrue("answers later, not inside the call", answers.isEmpty());
        idle();
        // The backend's default state is verifyStatus "0" with cert_status "3".
        assertEquals("0", answers.get(0).verifyStatus);
        assertEquals("3", answers.get(0).getVerify_detail().getCert_status());
        assertTrue(cachedInCallback.get(0).contains("\"verifyStatus\":\"0\""));
    }

    @Test
    public void getReturnsTheCachedCopyAndRefreshes() {
        final List<Verification> refreshed = new ArrayList<>();
        Callback.DefaultCommonCallback<Verification> callback = new Callback.DefaultCommonCallback<Verification>() {
            @Override
            public void onSuccess(Verification result) {
                refreshed.add(result);
            }
        };
        // With nothing cached the call returns null but still starts a refresh that reaches the
        // callback.
        assertNull(service.getVerificationInfo(callback));
        idle();
        assertEquals(1, refreshed.size());

        // After the backend moves to "1", the call first returns the cached "0". The refresh then
        // delivers "1" and overwrites the cache, so a later call without a callback returns "1".
        Backend.get().state().getJSONObject("account").getJSONObject("verification").put("verifyStatus", "1");
        assertEquals("0", service.getVerificationInfo(callback).verifyStatus);
        idle();
        assertEquals("1", refreshed.get(1).verifyStatus);
        assertEquals("1", service.getVerificationInfo(null).verifyStatus);

        // The cache is kept per user, so user 10002 has no copy yet.
        login("10002");
        assertNull(service.getVerificationInfo(null));
    }

    @Test
    public void urlsFollowTheBuildEnv() {
        // With "test" the bank URL is on payteam.test and the other two on daily hosts, while
        // "sandbox" uses pre hosts.
        System.setProperty("weishop.env", "test");
        assertEquals("https://payteam.test.shop.example/pay-h5/basis/seller-card.html#/my-card", service.getMyBankUrl());
        assertEquals("https://pay-h5.daily.shop.example/pay/member/credential-status.html", service.getVerifyUrl());
        assertEquals("https://h5.daily.shop.example/m/credentials-certify/index.html", service.getCertUrl());
        System.setProperty("weishop.env", "sandbox");
        assertEquals("https://pay-h5.pre.shop.example/pay-h5/basis/seller-card.html#/my-card", service.getMyBankUrl());
        assertEquals("https://pay-h5.pre.shop.example/pay/member/credential-status.html", service.getVerifyUrl());
        assertEquals("https://h5.pre.shop.example/m/credentials-certify/index.html", service.getCertUrl());
        // Without the property the production hosts are used.
        System.clearProperty("weishop.env");
        assertEquals("https://shop.example/pay-h5/basis/seller-card.html#/my-card", service.getMyBankUrl());
        assertEquals("https://shop.example/pay/member/credential-status.html", service.getVerifyUrl());
        assertEquals("https://h5.shop.example/m/credentials-certify/index.html", service.getCertUrl());
        // "dev" has no built-in URLs, so all three are empty strings.
        System.setProperty("weishop.env", "dev");
        assertEquals("", service.getMyBankUrl());
        assertEquals("", service.getVerifyUrl());
        assertEquals("", service.getCertUrl());
    }

    @Test
    public void remoteConfigReplacesEachUrl() {
        // Values under config.h5.url replace each built-in URL, even in dev, where the built-in
        // value is empty.
        JSONObject urls = Backend.get().state().getJSONObject("config").getJSONObject("h5").getJSONObject("url");
        urls.put("my_bank_url", "https://cfg.example/bank");
        urls.put("member_certify_url", "https://cfg.example/verify");
        urls.put("certify_url", "https://cfg.example/cert");
        System.setProperty("weishop.env", "dev");
        assertEquals("https://cfg.example/bank", service.getMyBankUrl());
        assertEquals("https://cfg.example/verify", service.getVerifyUrl());
        assertEquals("https://cfg.example/cert", service.getCertUrl());
    }

    @Test
    public void checkAuthStatusHandsBackTheParsedStatus() {
        final List<AuthStatus> answers = new ArrayList<>();
        final List<IRequestError> errors = new ArrayList<>();
        Callback.DefaultCommonCallback<AuthStatus> callback = new Callback.DefaultCommonCallback<AuthStatus>() {
            @Override
            public void onSuccess(AuthStatus result) {
                answers.add(result);
            }

            @Override
            public void onFail(IRequestError error) {
                errors.add(error);
            }
        };
        // A logged-in check with empty params parses authCode "0", the button text and a non-null
        // auth page URL.
        service.checkAuthStatus(new HashMap<String, String>(), callback);
        idle();
        assertEquals("0", answers.get(0).getAuthCode());
        assertEquals("去认证", answers.get(0).getButton());
        assertNotNull(answers.get(0).getAuthPageUrl());

        // Logged out, even with null params, the check fails through onFail with API error code
        // 10001.
        SharedStorage.getSharedStorage(SharedStorage.ModuleName.ACCOUNT).edit()
                .putBoolean("sp_key_unit_account_isLogin", false).commit();
        service.checkAuthStatus(null, callback);
        idle();
        assertEquals(10001, errors.get(0).getApiErrorCode());
    }

    /**
     * Package-private so that other tests in this package can switch users.
     */
    static void login(String userId) {
        SharedStorage.getSharedStorage(SharedStorage.ModuleName.ACCOUNT).edit()
                .putBoolean("sp_key_unit_account_isLogin", true)
                .putString("sp_key_unit_account_userId", userId).commit();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
