/*
 * Pairs a certificate name with a sample image string for one talent profession, exposed through
 * plain getters and setters; both fields start null.
 */
package com.fenvolin.weishop.verification.model;

import java.io.Serializable;

public class TalentProfession implements Serializable{
    private static final long serialVersionUID = 7335699845602226963L;

    private String cert_name;

    private String sample_img;

    public String getCert_name() {
        return cert_name;
    }

    public void setCert_name(String cert_name) {
        this.cert_name = cert_name;
    }

    public String getSample_img() {
        return sample_img;
    }

    public void setSample_img(String sample_img) {
        this.sample_img = sample_img;
    }
}
