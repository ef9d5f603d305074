package com.fenvolin.weishop.base.jump;

import android.os.Bundle;

/**
 * Stand-in for the host's jump: the alias of the page to open and its parameters.
 */
public class JumpInfo {

    private final String aliasName;

    private final Bundle params;

    public JumpInfo(String aliasName, Bundle params) {
        this.aliasName = aliasName;
        this.params = params;
    }

    public String getAliasName() {
        return aliasName;
    }

    public Bundle getParams() {
        return params;
    }
}
