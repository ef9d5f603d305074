package com.fenvolin.weishop.shop.management.model;

import com.fenvolin.weishop.verification.model.AuthCredentinalStatus;

import java.io.Serializable;

/**
 * Stand-in for the host's verification info of the logged-in member.
 */
public class Verification implements Serializable {

    public String verifyStatus;

    private AuthCredentinalStatus verify_detail;

    public AuthCredentinalStatus getVerify_detail() {
        return verify_detail;
    }

    public void setVerify_detail(AuthCredentinalStatus verify_detail) {
        this.verify_detail = verify_detail;
    }
}
