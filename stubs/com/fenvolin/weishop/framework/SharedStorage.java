package com.fenvolin.weishop.framework;

import android.content.Context;
import android.content.SharedPreferences;

import com.qualator.framework.Framework;

import java.util.Locale;

/**
 * Stand-in for the host's per-module storage, kept in the module's own preferences.
 */
public class SharedStorage {

    public enum ModuleName {
        ACCOUNT
    }

    public static SharedPreferences getSharedStorage(ModuleName module) {
        return Framework.appContext().getSharedPreferences(
                "shared_storage_" + module.name().toLowerCase(Locale.ROOT), Context.MODE_PRIVATE);
    }
}
