/*
 * Holds the state of the credential input page: a status code plus image and description strings.
 * The possible codes are kept as strings in the STATUS_ constants, and the class has plain getters
 * and setters.
 */
package com.fenvolin.weishop.verification.model;

import java.io.Serializable;

/**
 * 输入证件相关信息页面状态
 */
public class AuthCredentinalStatus implements Serializable {

    private static final long serialVersionUID = 2041554206261293671L;

    /**
     * These constants are public and not final, so any code can reassign them; their values come
     * only from the static block.
     */
    public static String STATUS_NO;

    public static String STATUS_SUCCESS;

    public static String STATUS_DOING;

    public static String STATUS_FAIL;

    static {
        // By constant name, 3 is no record, 1 is success, 0 is in progress and 2 is failed.
        STATUS_NO = "3";

        STATUS_SUCCESS = "1";

        STATUS_DOING = "0";

        STATUS_FAIL = "2";
    }

    private String cert_status;

    private String id_card_up_img;

    private String id_card_down_img;

    private String id_card_img;

    private String description;

    public String getCert_status() {
        return cert_status;
    }

    public void setCert_status(String cert_status) {
        this.cert_status = cert_status;
    }

    public String getId_card_up_img() {
        return id_card_up_img;
    }

    public void setId_card_up_img(String id_card_up_img) {
        this.id_card_up_img = id_card_up_img;
    }

    public String getId_card_down_img() {
        return id_card_down_img;
    }

    public void setId_card_down_img(String id_card_down_img) {
        this.id_card_down_img = id_card_down_img;
    }

    public String getId_card_img() {
        return id_card_img;
    }

    public void setId_card_img(String id_card_img) {
        this.id_card_img = id_card_img;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
