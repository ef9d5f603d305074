/*
 * Holds the result of the account.checkauth call made by VerificationManager.checkAuthStatus. It
 * carries a status code, a description, button text and a target page URL, all as strings with
 * plain getters and setters.
 */
package com.fenvolin.weishop.verification.model;

import java.io.Serializable;

/**
 * 身份认证状态
 */
public class AuthStatus implements Serializable{

    private static final long serialVersionUID = -4363627889694313412L;

    // 跳转到认证页面的url
    private String authPageUrl;
    // 认证描述
    private String authDescription;
    // 认证状态码
    private String authCode;

    //按钮文案
    private String button;

    public String getAuthPageUrl() {
        return authPageUrl;
    }

    public void setAuthPageUrl(String authPageUrl) {
        this.authPageUrl = authPageUrl;
    }

    public String getAuthDescription() {
        return authDescription;
    }

    public void setAuthDescription(String authDescription) {
        this.authDescription = authDescription;
    }

    /**
     * The code is kept as a string, so callers compare it as text, not as a number.
     */
    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }
}
