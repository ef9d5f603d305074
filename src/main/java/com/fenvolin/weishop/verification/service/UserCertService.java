/*
 * Handles a route request by fetching the user's verification info from a provider and opening one
 * of two pages, then reporting a status to the route caller. The provider is looked up through
 * KDRouter. Its asynchronous callback picks the page URL from verifyStatus. In onSuccess and
 * onFail it answers routeResultCallback with RESULT_OK and a "status" extra, or with onException
 * if building that answer throws.
 */
package com.fenvolin.weishop.verification.service;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.fenvolin.lib.router.KDRouter;
import com.fenvolin.lib.router.RouteIntent;
import com.fenvolin.lib.router.callback.IRouteResultCallback;
import com.fenvolin.lib.router.service.IRouteService;
import com.fenvolin.weishop.network.Callback;
import com.fenvolin.weishop.network.api.IRequestError;
import com.fenvolin.weishop.shop.management.model.Verification;
import com.fenvolin.weishop.verification.api.IVerificationService;

/**
 * Description:实名相关 service 服务
 * <p>
 */
public class UserCertService implements IRouteService {
    @Override
    public void process(final Context context, final RouteIntent routeIntent, final IRouteResultCallback routeResultCallback) {
        // When no provider is found under this name, the method returns early and
        // routeResultCallback receives nothing for this request.
        final IVerificationService service = (IVerificationService) KDRouter.obtainProvider("VerificaitonService");
        if (service == null) {
            // no verification provider registered
            return;
        }
        service.requestVerificationInfo(new Callback.CommonCallback<Verification>() {
            @Override
            public void onSuccess(Verification verification) {
                try {
                    // status starts at 1 and becomes 0 only after a page was opened; a null
                    // verification leaves it at 1, the same value onFail reports.
                    int status = 1;
                    if (verification != null) {
                        String verifyStatus = verification.verifyStatus;
                        // Every non-"1" verifyStatus, including null, goes to the verify page;
                        // only "1" goes to the cert page, so exactly one page opens.
                        if (!"1".equals(verifyStatus)) {
                            KDRouter.uri(service.getVerifyUrl()).action(context);
                        } else if("1".equals(verifyStatus)) {
                            KDRouter.uri(service.getCertUrl()).action(context);
                        }
                        status = 0;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("status", status);
                    routeResultCallback.onResult(routeIntent, Activity.RESULT_OK, bundle);
                } catch (Exception e) {
                    routeResultCallback.onException(routeIntent, new RuntimeException("get user verification failed", e));
                }
            }

            // A cancelled or finished request gives the route callback no answer; only onSuccess
            // and onFail reply to it.
            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(IRequestError error) {
                try {
                    Bundle bundle = new Bundle();
                    // A failed lookup is still reported as RESULT_OK, so callers must read status
                    // 1 to tell it apart from a page having been opened.
                    bundle.putInt("status", 1);
                    routeResultCallback.onResult(routeIntent, Activity.RESULT_OK, bundle);
                } catch (Exception e) {
                    routeResultCallback.onException(routeIntent, new RuntimeException("get user verification failed", e));
                }
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
