/*
 * Describes one credential example page. It has a type and name, a default description, up to
 * three example slots each made of a title, photo and description, and tips. Every field is a
 * nullable string with plain pass-through accessors and no validation.
 */
package com.fenvolin.weishop.verification.model;

import java.io.Serializable;

/**
 * 证件范例
 */
public class CredentialDemo implements Serializable {
    /**
     * The serial version is fixed so serialized instances keep matching while the field list stays
     * the same.
     */
    private static final long serialVersionUID = 1945264160509117993L;

    private String type; // 类型
    private String name; // 标题

    /**
     * This description stands apart from the numbered slots and has no title or photo of its own.
     */
    private String default_desc;
    /**
     * This is the first example slot, and the second and third below repeat the same title, photo
     * and description triple. Nothing ties one slot's fields to another's, so any subset may be
     * set.
     */
    private String first_title;
    private String first_photo;
    private String first_desc;
    private String second_title;
    private String second_photo;
    private String second_desc;
    private String third_title;
    private String third_photo;
    private String third_desc;

    private String tips; // 注意事项

    /**
     * The accessors below are plain field reads and writes, and the setters accept null and
     * overwrite without checks.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDefault_desc() {
        return default_desc;
    }

    public void setDefault_desc(String default_desc) {
        this.default_desc = default_desc;
    }

    public String getFirst_title() {
        return first_title;
    }

    public void setFirst_title(String first_title) {
        this.first_title = first_title;
    }

    public String getFirst_photo() {
        return first_photo;
    }

    public void setFirst_photo(String first_photo) {
        this.first_photo = first_photo;
    }

    public String getFirst_desc() {
        return first_desc;
    }

    public void setFirst_desc(String first_desc) {
        this.first_desc = first_desc;
    }

    public String getSecond_title() {
        return second_title;
    }

    public void setSecond_title(String second_title) {
        this.second_title = second_title;
    }

    public String getSecond_photo() {
        return second_photo;
    }

    public void setSecond_photo(String second_photo) {
        this.second_photo = second_photo;
    }

    public String getSecond_desc() {
        return second_desc;
    }

    public void setSecond_desc(String second_desc) {
        this.second_desc = second_desc;
    }

    public String getThird_title() {
        return third_title;
    }

    public void setThird_title(String third_title) {
        this.third_title = third_title;
    }

    public String getThird_photo() {
        return third_photo;
    }

    public void setThird_photo(String third_photo) {
        this.third_photo = third_photo;
    }

    public String getThird_desc() {
        return third_desc;
    }

    public void setThird_desc(String third_desc) {
        this.third_desc = third_desc;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
