package com.fenvolin.weishop.hybrid.util;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvolin.weishop.base.jump.JumpInfo;

/**
 * Stand-in for the host's bridge utilities: reads route data, a JSON object such as
 * {"page":"RW_ACUserInfoPage","params":{"k":"v"}}, into a jump.
 */
public class WDBridgeUtil {

    /**
     * Returns null for empty data, data that is no JSON object, or a route without a page.
     */
    public static JumpInfo parseToJumpInfo(String routeData) {
        if (TextUtils.isEmpty(routeData)) {
            return null;
        }
        try {
            JSONObject route = JSON.parseObject(routeData);
            if (route == null || TextUtils.isEmpty(route.getString("page"))) {
                return null;
            }
            Bundle params = new Bundle();
            JSONObject values = route.getJSONObject("params");
            if (values != null) {
                for (String key : values.keySet()) {
                    params.putString(key, values.getString(key));
                }
            }
            return new JumpInfo(route.getString("page"), params);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
