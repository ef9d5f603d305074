/*
 * Holds a user's talent certification record as returned by fetchTalentCertInfo. It has an int
 * status and apply type, a title, a failure reason, and one group of evidence fields per apply
 * type. The public int constants give the values those two ints are meant to take.
 */
package com.fenvolin.weishop.verification.model;

import java.io.Serializable;

public class TalentCertInfo implements Serializable {

    private static final long serialVersionUID = -8199022959528678693L;

    /**
     * Apply-type values run from 1 to 3, and the prof_, occupation_ and weibo_ field groups below
     * match these names. A freshly built object has apply_type 0, which matches none of them.
     */
    public static final int TALENT_APPLY_TYPE_PROF = 1;

    public static final int TALENT_APPLY_TYPE_OCCUPATION = 2;

    public static final int TALENT_APPLY_TYPE_WEIBO = 3;

    /**
     * Status values run from 0 to 3 for the status field. Because an unset int defaults to 0, an
     * object whose status was never filled reads as STATUS_NO.
     */
    public static final int STATUS_NO = 0;

    public static final int STATUS_ONGOING = 1;

    public static final int STATUS_DONE = 2;

    public static final int STATUS_FAILED = 3;

    private int status;

    /**
     * This field has no matching constants here, unlike status and apply_type.
     */
    private int talent_identity_type;

    private String talent_identity_title;

    private int apply_type;

    /**
     * This is free text with no link enforced to status, and setting status does not clear it.
     */
    private String fail_reason;

    /**
     * Evidence for the professional apply type: the certificate name, serial and images, each held
     * as a single string.
     */
    private String prof_cert;

    private String prof_cert_sn;

    private String prof_cert_imgs;

    /**
     * Evidence for the occupation apply type: employer, title and images.
     */
    private String occupation_employer;

    private String occupation_title;

    private String occupation_cert_imgs;

    /**
     * This is the only field for the weibo apply type.
     */
    private String weibo_apply_res;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTalent_identity_type() {
        return talent_identity_type;
    }

    public void setTalent_identity_type(int talent_identity_type) {
        this.talent_identity_type = talent_identity_type;
    }

    public int getApply_type() {
        return apply_type;
    }

    public void setApply_type(int apply_type) {
        this.apply_type = apply_type;
    }

    public String getFail_reason() {
        return fail_reason;
    }

    public void setFail_reason(String fail_reason) {
        this.fail_reason = fail_reason;
    }

    public String getProf_cert() {
        return prof_cert;
    }

    public void setProf_cert(String prof_cert) {
        this.prof_cert = prof_cert;
    }

    public String getProf_cert_sn() {
        return prof_cert_sn;
    }

    public void setProf_cert_sn(String prof_cert_sn) {
        this.prof_cert_sn = prof_cert_sn;
    }

    public String getProf_cert_imgs() {
        return prof_cert_imgs;
    }

    public void setProf_cert_imgs(String prof_cert_imgs) {
        this.prof_cert_imgs = prof_cert_imgs;
    }

    public String getOccupation_employer() {
        return occupation_employer;
    }

    public void setOccupation_employer(String occupation_employer) {
        this.occupation_employer = occupation_employer;
    }

    public String getOccupation_title() {
        return occupation_title;
    }

    public void setOccupation_title(String occupation_title) {
        this.occupation_title = occupation_title;
    }

    public String getOccupation_cert_imgs() {
        return occupation_cert_imgs;
    }

    public void setOccupation_cert_imgs(String occupation_cert_imgs) {
        this.occupation_cert_imgs = occupation_cert_imgs;
    }

    public String getWeibo_apply_res() {
        return weibo_apply_res;
    }

    public void setWeibo_apply_res(String weibo_apply_res) {
        this.weibo_apply_res = weibo_apply_res;
    }

    public String getTalent_identity_title() {
        return talent_identity_title;
    }

    public void setTalent_identity_title(String talent_identity_title) {
        this.talent_identity_title = talent_identity_title;
    }
}
