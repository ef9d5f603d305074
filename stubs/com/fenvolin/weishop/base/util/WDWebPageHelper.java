package com.fenvolin.weishop.base.util;

import android.content.Context;
import android.os.Bundle;

import com.fenvolin.weishop.boostbus.api.IBoostbusService;
import com.qualator.framework.Framework;

/**
 * Stand-in for the host's web page helper: opens the host's "webView" page with the bundle's url
 * and title.
 */
public class WDWebPageHelper {

    public static void openWebPage(Context context, Bundle params) {
        ((IBoostbusService) Framework.service("boostbus_service")).openPage(context, "webView", params);
    }
}
