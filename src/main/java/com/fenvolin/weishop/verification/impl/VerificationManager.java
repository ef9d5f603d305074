/*
 * Implements the verification service on top of the host's API executor and preferences. The
 * identity record is fetched asynchronously and cached as JSON under a per-user preference key.
 * getVerificationInfo reads that cache synchronously while starting a refresh, so callers get the
 * stored copy at once and the fresh one through the callback. The three URL getters share one
 * pattern: they pick a default by build environment, then let remote app config override it.
 */
package com.fenvolin.weishop.verification.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fenvolin.android.lib.wdutils.WDPreferenceUtils;
import com.fenvolin.lib.appconfig.AppConfigAgent;
import com.fenvolin.weishop.build.WDBuild;
import com.fenvolin.weishop.framework.SharedStorage;
import com.fenvolin.weishop.network.ApiExecManager;
import com.fenvolin.weishop.network.Callback;
import com.fenvolin.weishop.shop.management.model.Verification;
import com.fenvolin.weishop.verification.api.IVerificationService;
import com.fenvolin.weishop.verification.model.AuthStatus;
import com.fenvolin.weishop.verification.model.TalentCertInfo;
import com.qualator.framework.Framework;

import java.util.Map;

public class VerificationManager implements IVerificationService {

    /**
     * 获取当前登录用户的身份信息
     *
     * @param callback 请求回调
     */
    @Override
    public void requestVerificationInfo(final Callback.CommonCallback<Verification> callback) {
        final String method = "zf.queryMemberVerifyInfo";
        // Sends no parameters to itemappser version 2.0, and the wrapping callback intercepts
        // success before the caller sees it.
        ApiExecManager.getInstance().asyncThorRequest("itemappser", method, "2.0",
                null, new Callback.DefaultTypedCommonCallback<Verification>(callback) {

                    @Override
                    public void onSuccess(Verification result) {
                        String json = JSON.toJSONString(result);
                        // Caches the result as JSON under a key suffixed with the logged-in user
                        // id, the same key getVerificationInfo reads.
                        String userId = SharedStorage.getSharedStorage(SharedStorage.ModuleName.ACCOUNT)
                                .getString("sp_key_unit_account_userId","");
                        WDPreferenceUtils.saveString(Framework.appContext(),
                                "sp_key_new_verification_info_" + userId,json);
                        // The result is forwarded only after caching, so a caller that reads the
                        // cache from its callback already sees the new record.
                        super.onSuccess(result);
                    }
                });
    }

    /**
     * 获取当前登录用户的身份信息
     *
     * @param callback 请求回调
     */
    @Override
    public Verification getVerificationInfo(Callback.CommonCallback<Verification> callback) {
        String userId = SharedStorage.getSharedStorage(SharedStorage.ModuleName.ACCOUNT)
                .getString("sp_key_unit_account_userId","");
        String json = WDPreferenceUtils.loadString(Framework.appContext(),
                "sp_key_new_verification_info_" + userId,"");
        // An empty or absent cache yields null rather than a parse attempt.
        Verification verification = TextUtils.isEmpty(json)?null:JSON.parseObject(json,Verification.class);
        // Always refreshes, even on a cache hit, so the callback fires later with server data
        // while this method returns the cached copy now.
        requestVerificationInfo(callback);
        return verification;
    }

    @Override
    public String getMyBankUrl() {
        String env = WDBuild.getEnv();
        String url = "";
        // Test, sandbox and online builds each get their own default; any other environment leaves
        // the default empty.
        if(WDBuild.WD_TEST_ENV.equals(env)) {
            url = "https://payteam.test.shop.example/pay-h5/basis/seller-card.html#/my-card";
        } else if(WDBuild.WD_SANDBOX_ENV.equals(env)) {
            url = "https://pay-h5.pre.shop.example/pay-h5/basis/seller-card.html#/my-card";
        } else if(WDBuild.WD_ONLINE_ENV.equals(env)) {
            url = "https://shop.example/pay-h5/basis/seller-card.html#/my-card";
        }

        // Remote config at h5/url/my_bank_url is consulted last, with the environment URL as the
        // fallback.
        url = AppConfigAgent.getConfigParamsByDefault(Framework.appContext(), url,
                new String[]{"h5","url","my_bank_url"});

        return url;
    }

    @Override
    public String getVerifyUrl() {
        String env = WDBuild.getEnv();
        String url = "";
        if(WDBuild.WD_TEST_ENV.equals(env)) {
            url = "https://pay-h5.daily.shop.example/pay/member/credential-status.html";
        } else if(WDBuild.WD_SANDBOX_ENV.equals(env)) {
            url = "https://pay-h5.pre.shop.example/pay/member/credential-status.html";
        } else if(WDBuild.WD_ONLINE_ENV.equals(env)) {
            url = "https://shop.example/pay/member/credential-status.html";
        }

        // Same override step as getMyBankUrl, but read from h5/url/member_certify_url.
        url = AppConfigAgent.getConfigParamsByDefault(Framework.appContext(), url,
                new String[]{"h5","url","member_certify_url"});

        return url;
    }

    @Override
    public String getCertUrl() {
        String env = WDBuild.getEnv();
        String url = "";
        if(WDBuild.WD_TEST_ENV.equals(env)){
            url = "https://h5.daily.shop.example/m/credentials-certify/index.html";
        }else if(WDBuild.WD_SANDBOX_ENV.equals(env)){
            url = "https://h5.pre.shop.example/m/credentials-certify/index.html";
        }else if(WDBuild.WD_ONLINE_ENV.equals(env)){
            url = "https://h5.shop.example/m/credentials-certify/index.html";
        }

        // The override path here is h5/url/certify_url.
        url = AppConfigAgent.getConfigParamsByDefault(Framework.appContext(),url,
                new String[]{"h5","url","certify_url"});

        return url;
    }

    @Override
    public void checkAuthStatus(Map<String,String> params, Callback.CommonCallback<AuthStatus> callback) {
        final String method = "account.checkauth";
        // Passes the caller's params and callback straight through to wdappser version 1.0, with
        // no caching or wrapping.
        ApiExecManager.getInstance().asyncThorRequest("wdappser", method,
                "1.0", params, callback);
    }

    @Override
    public void fetchTalentCertInfo(Callback.CommonCallback<TalentCertInfo> callback) {
        final String method = "talentIdentity.getTalentIdentityInfo";
        // Sent to the audit service with no parameters, and the result is not cached.
        ApiExecManager.getInstance().asyncThorRequest("audit", method,
                "1.0", null, callback);
    }

}
