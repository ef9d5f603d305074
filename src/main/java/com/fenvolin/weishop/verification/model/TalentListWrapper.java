/*
 * Holds the header data for the talent certification page: a list of TalentType entries plus a
 * rule text and a title, with plain accessors.
 */
package com.fenvolin.weishop.verification.model;

import java.io.Serializable;
import java.util.List;

/**
 * <p>达人认证头部数据</p>
 */

public class TalentListWrapper implements Serializable {
    private static final long serialVersionUID = 8952608595196262555L;

    /**
     * The getter hands back the stored list itself, so callers can change it in place; it is null
     * until set.
     */
    private List<TalentType> talent_list;

    private String talent_rule;

    private String talent_title;

    public List<TalentType> getTalent_list() {
        return talent_list;
    }

    public void setTalent_list(List<TalentType> talent_list) {
        this.talent_list = talent_list;
    }

    public String getTalent_rule() {
        return talent_rule;
    }

    public void setTalent_rule(String talent_rule) {
        this.talent_rule = talent_rule;
    }

    public String getTalent_title() {
        return talent_title;
    }

    public void setTalent_title(String talent_title) {
        this.talent_title = talent_title;
    }
}
