package com.fenvolin.weishop.network;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.fenvolin.weishop.framework.SharedStorage;
import com.fenvolin.weishop.network.backend.Backend;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the host's API client. A request goes to the backend stand-in with the logged-in
 * account's user id, and its answer comes later on the main looper, parsed into the type that the
 * callback declares (String gets the raw JSON).
 */
public class ApiExecManager {

    private static final ApiExecManager INSTANCE = new ApiExecManager();

    public static ApiExecManager getInstance() {
        return INSTANCE;
    }

    public <T> void asyncThorRequest(String scope, final String method, String version,
                                     Map<String, ?> params, final Callback.CommonCallback<T> callback) {
        final Map<String, Object> request = new HashMap<>();
        if (params != null) {
            request.putAll(params);
        }
        SharedPreferences account = SharedStorage.getSharedStorage(SharedStorage.ModuleName.ACCOUNT);
        if (account.getBoolean("sp_key_unit_account_isLogin", false)) {
            request.put("uid", account.getString("sp_key_unit_account_userId", ""));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                T result;
                try {
                    String json = JSON.toJSONString(Backend.get().call(method, request));
                    Type type = resultType(callback);
                    result = type == String.class ? (T) json : JSON.<T>parseObject(json, type);
                } catch (Backend.ApiError error) {
                    callback.onFail(error);
                    callback.onFinished();
                    return;
                }
                callback.onSuccess(result);
                callback.onFinished();
            }
        });
    }

    /**
     * The type argument that the callback's class gives to a callback type it extends.
     */
    private static Type resultType(Object callback) {
        for (Class<?> type = callback.getClass(); type != null; type = type.getSuperclass()) {
            List<Type> supers = new ArrayList<>(Arrays.asList(type.getGenericInterfaces()));
            supers.add(type.getGenericSuperclass());
            for (Type superType : supers) {
                if (superType instanceof ParameterizedType
                        && Callback.CommonCallback.class.isAssignableFrom((Class<?>) ((ParameterizedType) superType).getRawType())) {
                    Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
                    if (argument instanceof Class || argument instanceof ParameterizedType) {
                        return argument;
                    }
                }
            }
        }
        return String.class;
    }
}
