/*
 * A serializable bean for one talent type: its name, logo and highlight logo addresses, a
 * selection flag, the professions that a type 1 application may pick, and an in-memory highlight
 * bitmap. All members are plain getters and setters that store and return the fields as they are.
 */
package com.fenvolin.weishop.verification.model;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.List;

/**
 * 达人类型
 */
public class TalentType implements Serializable {

    /**
     * A fixed id keeps already serialized instances readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 3158723412957830121L;

    private int res_id;

    private String name;

    private String logo;

    private String highlight_logo;

    private boolean is_selected;

    /**
     * The fetched highlight logo; it lives in memory only and is never serialized.
     */
    private transient Bitmap high_light;

    /**
     * The professions that a type 1 application may name.
     */
    private List<TalentProfession> audit;

    public int getRes_id() {
        return res_id;
    }

    public void setRes_id(int res_id) {
        this.res_id = res_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getHighlight_logo() {
        return highlight_logo;
    }

    public void setHighlight_logo(String highlight_logo) {
        this.highlight_logo = highlight_logo;
    }

    public boolean is_selected() {
        return is_selected;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }

    /**
     * After the object is deserialized this is null until it is set again, because the field is
     * transient.
     */
    public Bitmap getHigh_light() {
        return high_light;
    }

    public void setHigh_light(Bitmap high_light) {
        this.high_light = high_light;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public List<TalentProfession> getAudit() {
        return audit;
    }

    public void setAudit(List<TalentProfession> audit) {
        this.audit = audit;
    }
}
