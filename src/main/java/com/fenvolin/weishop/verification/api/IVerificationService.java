/*
 * Declares the verification operations that other modules reach through the host service registry.
 * They cover loading the member's identity record, building the bank-card, verify and certificate
 * page URLs, checking auth status and fetching talent certification.
 */
package com.fenvolin.weishop.verification.api;

import com.fenvolin.weishop.network.Callback;
import com.fenvolin.weishop.shop.management.model.Verification;
import com.fenvolin.weishop.verification.model.AuthStatus;
import com.fenvolin.weishop.verification.model.TalentCertInfo;
import com.qualator.framework.service.ILocalService;

import java.util.Map;

public interface IVerificationService extends ILocalService {

    void requestVerificationInfo(Callback.CommonCallback<Verification> callback);

    /**
     * In VerificationManager this returns whatever record is already cached, possibly null, and
     * also starts a fresh request whose result goes to the callback.
     */
    Verification getVerificationInfo(Callback.CommonCallback<Verification> callback);

    String getMyBankUrl();

    String getVerifyUrl();

    String getCertUrl();

    void checkAuthStatus(Map<String,String> params, Callback.CommonCallback<AuthStatus> callback);

    /**
     * Fetches the current user's talent certification record and hands it to the callback.
     */
    void fetchTalentCertInfo(Callback.CommonCallback<TalentCertInfo> callback);
}
