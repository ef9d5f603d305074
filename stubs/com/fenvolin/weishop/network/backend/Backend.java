package com.fenvolin.weishop.network.backend;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenvolin.weishop.network.api.IRequestError;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the shop's backend, a server that can't be had here: in-memory state seeded from
 * backend.json that answers every API method the plug-in sends from that state and the request,
 * and keeps the images uploaded to it. Tests change the state through {@link #state()}.
 */
public class Backend {

    private static final String[] PROF_FIELDS = {"prof_cert", "prof_cert_sn", "prof_cert_imgs"};

    private static final String[] OCCUPATION_FIELDS = {"occupation_employer", "occupation_title", "occupation_cert_imgs"};

    private static final String[] CERT_IMAGE_FIELDS = {"id_card_up_img", "id_card_down_img", "id_card_img"};

    private static Backend sInstance;

    private final JSONObject state;

    private final Map<String, byte[]> images = new HashMap<>();

    private Backend() {
        try (InputStream in = Backend.class.getResourceAsStream("/backend.json")) {
            state = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void reset() {
        sInstance = new Backend();
    }

    public static Backend get() {
        if (sInstance == null) {
            reset();
        }
        return sInstance;
    }

    public JSONObject state() {
        return state;
    }

    /**
     * Answers a request of the account whose user id the request carries as "uid".
     */
    public Object call(String method, Map<String, Object> params) {
        JSONObject account = state.getJSONObject("account");
        if (!account.getString("user_id").equals(params.get("uid"))) {
            throw new ApiError(10001, "请先登录");
        }
        JSONObject verification = account.getJSONObject("verification");
        JSONObject result = new JSONObject();
        switch (method) {
            case "zf.queryMemberVerifyInfo":
                return verification;
            case "account.checkauth":
                boolean verified = "1".equals(verification.getString("verifyStatus"));
                result.put("authCode", verification.getString("verifyStatus"));
                result.put("authDescription", verified ? "已完成实名认证" : "未完成实名认证");
                result.put("button", verified ? "查看" : "去认证");
                result.put("authPageUrl", account.getString("auth_page_url"));
                return result;
            case "shop.service.getVisualList":
                if (!"talent_list".equals(params.get("type"))) {
                    throw new ApiError(400, "不支持的列表类型");
                }
                return state.getJSONObject("talent");
            case "shop.service.getVisualInfoById":
                return talentType(params.get("res_id"));
            case "shop.service.getCertAccessCond":
                if (!"1".equals(verification.getString("verifyStatus"))) {
                    throw new ApiError(40001, "请先完成实名认证");
                }
                if (!"1".equals(verification.getJSONObject("verify_detail").getString("cert_status"))) {
                    throw new ApiError(40002, "请先完成证件认证");
                }
                if (state.getJSONObject("shop").getBooleanValue("banned")) {
                    throw new ApiError(40003, "店铺处罚中");
                }
                return result;
            case "talentIdentity.setTalentIdentityInfo":
                state.put("talent_record", talentRecord(params));
                return result;
            case "talentIdentity.getTalentIdentityInfo":
                if (state.getJSONObject("talent_record") == null) {
                    throw new ApiError(404, "暂无达人认证信息");
                }
                return state.getJSONObject("talent_record");
            case "user.getCredentialDemoImgs":
                JSONObject demo = state.getJSONObject("credential_demos").getJSONObject(String.valueOf(params.get("type")));
                if (demo == null) {
                    throw new ApiError(400, "不支持的证件类型");
                }
                return demo;
            case "user.addCertInfo":
                addCertInfo(verification, params);
                return result;
            case "shop.service.getShopQrcode":
                result.put("shop_qrcode", state.getJSONObject("shop").getString("shop_qrcode"));
                return result;
            default:
                throw new ApiError(404, "未知接口 " + method);
        }
    }

    private JSONObject talentType(Object resId) {
        JSONArray types = state.getJSONObject("talent").getJSONArray("talent_list");
        for (int i = 0; i < types.size(); i++) {
            JSONObject type = types.getJSONObject(i);
            if (type.getString("res_id").equals(String.valueOf(resId))) {
                return type;
            }
        }
        throw new ApiError(400, "达人类型不存在");
    }

    /**
     * A new talent record, under audit, with the fields that its apply type needs.
     */
    private JSONObject talentRecord(Map<String, Object> params) {
        JSONObject type = talentType(params.get("talent_identity_type"));
        Object applyType = params.get("apply_type");
        String[] fields = "1".equals(applyType) ? PROF_FIELDS : "2".equals(applyType) ? OCCUPATION_FIELDS : null;
        if (fields == null) {
            throw new ApiError(400, "不支持的认证方式");
        }
        JSONObject record = new JSONObject();
        for (String field : fields) {
            if (TextUtils.isEmpty((String) params.get(field))) {
                throw new ApiError(400, "缺少 " + field);
            }
            record.put(field, params.get(field));
        }
        record.put("status", 1);
        record.put("apply_type", Integer.valueOf((String) applyType));
        record.put("talent_identity_type", type.getIntValue("res_id"));
        record.put("talent_identity_title", type.getString("name"));
        return record;
    }

    private void addCertInfo(JSONObject verification, Map<String, Object> params) {
        JSONObject detail = verification.getJSONObject("verify_detail");
        if ("0".equals(detail.getString("cert_status")) || "1".equals(detail.getString("cert_status"))) {
            throw new ApiError(400, "证件已提交，请勿重复提交");
        }
        for (String field : CERT_IMAGE_FIELDS) {
            if (!images.containsKey(params.get(field))) {
                throw new ApiError(400, "证件照片未上传");
            }
            detail.put(field, params.get(field));
        }
        detail.put("cert_status", "0");
    }

    /**
     * Keeps an uploaded image and returns its URL.
     */
    public String upload(byte[] data, boolean privately) {
        String url = (privately ? "https://private.img.shop.example/upload/" : "https://img.shop.example/upload/")
                + (images.size() + 1) + ".jpg";
        images.put(url, data);
        return url;
    }

    public byte[] image(String url) {
        return images.get(url);
    }

    public static class ApiError extends RuntimeException implements IRequestError {

        private final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }

        @Override
        public String getErrorMsg() {
            return getMessage();
        }

        @Override
        public int getApiErrorCode() {
            return code;
        }

        @Override
        public boolean isApiError() {
            return true;
        }
    }
}
