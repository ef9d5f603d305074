package com.fenvolin.lib.appconfig;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.fenvolin.weishop.network.backend.Backend;

/**
 * Stand-in for the host's remote config, read from the backend stand-in's "config".
 */
public class AppConfigAgent {

    /**
     * The value under the key path, or the default where the path holds no value.
     */
    public static String getConfigParamsByDefault(Context context, String defaultValue, String... keys) {
        JSONObject node = Backend.get().state().getJSONObject("config");
        for (int i = 0; i < keys.length - 1 && node != null; i++) {
            node = node.getJSONObject(keys[i]);
        }
        String value = node == null ? null : node.getString(keys[keys.length - 1]);
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }
}
