/*
 * Plugs the verification module into the host, acting as a jump parser that turns push and linker
 * messages into JumpInfo targets. Both parsers return null unless account storage says the user is
 * logged in. Their verify-page targets come from createVerifyWebViewJump, which looks the manager
 * up in the host registry, so onCreate must have run first.
 */
package com.fenvolin.weishop.verification.application;

import android.os.Bundle;

import com.fenvolin.lib.router.KDRouter;
import com.fenvolin.weishop.base.application.PluginApplication;
import com.fenvolin.weishop.base.jump.IJumpParser;
import com.fenvolin.weishop.base.jump.JumpInfo;
import com.fenvolin.weishop.base.jump.JumpParamsException;
import com.fenvolin.weishop.framework.SharedStorage;
import com.fenvolin.weishop.hybrid.util.WDBridgeUtil;
import com.fenvolin.weishop.verification.api.IVerificationService;
import com.fenvolin.weishop.verification.impl.VerificationManager;
import com.fenvolin.weishop.verification.service.UserCertService;
import com.qualator.framework.Framework;

import java.util.HashSet;
import java.util.Map;

public class VerificationApp extends PluginApplication implements IJumpParser {

    /**
     * These are the aliases isSupport accepts; the set is static, shared by every instance and
     * filled once in the static block below.
     */
    private static HashSet<String> SUPPORT_PAGES = new HashSet<>();
    static {
        SUPPORT_PAGES.add("MIChangeBankCardPage");
        SUPPORT_PAGES.add("RW_ACUserInfoPage");
        SUPPORT_PAGES.add("RW_ACUserAuthStatusPage");
    }

    /**
     * Registers the verification service with the host under "VerificaitonService", spelt as
     * every caller spells it, and the user-cert route service with the router.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Framework.registerService("VerificaitonService", new VerificationManager());
        KDRouter.registerService("UserCertService", new UserCertService());
    }

    @Override
    public boolean isSupport(String aliasName) {
        return SUPPORT_PAGES.contains(aliasName);
    }

    @Override
    public JumpInfo parsePushData(String push_id, Map<String, String> extras) throws JumpParamsException {
        // Logged-out users get no jump at all, and a missing login flag counts as logged out.
        if(!SharedStorage.getSharedStorage(SharedStorage.ModuleName.ACCOUNT).getBoolean(
                "sp_key_unit_account_isLogin",false)){
            return null;
        }

        if (extras == null){
            return null;
        }
        // When route_data parses to a jump, that alone decides the result and push_id is never
        // checked. The two user-info aliases open the verify web page, and any other alias yields
        // null, even for push id 11.
        JumpInfo jumpInfo = WDBridgeUtil.parseToJumpInfo(extras.get("route_data"));
        if (jumpInfo != null){
            if (!"RW_ACUserInfoPage".equals(jumpInfo.getAliasName()) && !"RW_ACUserAuthStatusPage".equals(jumpInfo.getAliasName())){
                return null;
            }
            return createVerifyWebViewJump();
        }
        // push types that open the verification web page
        if("11".equals(push_id)){
            return createVerifyWebViewJump();
        }
        if ("19".equals(push_id)){
            return createVerifyWebViewJump();

        }
        // Push id 32 opens the credential info page with an empty bundle; any other id falls
        // through to null.
        if("32".equals(push_id)) {
            return new JumpInfo("ACUserCredentInfoPage", new Bundle());
        }
        return null;
    }

    @Override
    public JumpInfo parseLinkerData(int linker_type, Map<String, String> extras) throws JumpParamsException {
        if(!SharedStorage.getSharedStorage(SharedStorage.ModuleName.ACCOUNT).getBoolean(
                "sp_key_unit_account_isLogin",false)){
            return null;
        }
        JumpInfo jumpInfo = null;
        if (extras == null){
            return jumpInfo;
        }
        // Null extras return null before the type is checked, even for 332, which uses no extras.
        // Type 332 opens the verify web page, 361 opens the credential info page with an empty
        // bundle, and anything else yields null.
        if(linker_type == 332){
            return createVerifyWebViewJump();
        } else if(linker_type == 361) {
            Bundle bundle = new Bundle();
            jumpInfo = new JumpInfo("ACUserCredentInfoPage", bundle);
        }
        return jumpInfo;
    }

    private JumpInfo createVerifyWebViewJump() {
        IVerificationService verificationService = Framework.service("VerificaitonService");
        Bundle bundle = new Bundle();
        // The page gets an empty title and the manager's verify URL, which is resolved at jump
        // time rather than cached.
        bundle.putString("title", "");
        bundle.putString("url", verificationService.getVerifyUrl());
        return new JumpInfo("webView", bundle);
    }
}
