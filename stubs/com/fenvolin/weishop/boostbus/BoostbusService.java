package com.fenvolin.weishop.boostbus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.fenvolin.weishop.boostbus.api.IBoostbusService;
import com.qualator.boostbus.routecenter.IActivityMsgCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host's page bus. An alias is an intent action that a page of the manifest
 * declares, found through the package manager; a page of the host, which this manifest does not
 * hold, is handed to the host as the intent that names its alias.
 */
public class BoostbusService implements IBoostbusService {

    /**
     * The pages that are alive, kept by BaseActivity.
     */
    public static final List<Activity> LIVE_PAGES = new ArrayList<>();

    @Override
    public void openPage(Context context, String alias) {
        openPage(context, alias, null, 0);
    }

    @Override
    public void openPage(Context context, String alias, Bundle params) {
        openPage(context, alias, params, 0);
    }

    @Override
    public void openPage(Context context, String alias, Bundle params, int flags) {
        context.startActivity(pageIntent(context, alias, params, flags));
    }

    @Override
    public void openPageForResult(Activity activity, String alias, Bundle params, int requestCode) {
        openPageForResult(activity, alias, params, 0, requestCode);
    }

    @Override
    public void openPageForResult(Activity activity, String alias, Bundle params, int flags, int requestCode) {
        activity.startActivityForResult(pageIntent(activity, alias, params, flags), requestCode);
    }

    @Override
    public void sendMessageToPage(String alias, Intent message, IActivityMsgCallback callback) {
        List<Activity> pages = new ArrayList<>();
        for (Activity page : LIVE_PAGES) {
            if (alias.equals(page.getIntent().getAction())) {
                pages.add(page);
            }
        }
        callback.onReceiveMessage(pages, message);
    }

    private static Intent pageIntent(Context context, String alias, Bundle params, int flags) {
        Intent intent = new Intent(alias).addCategory(Intent.CATEGORY_DEFAULT).setPackage(context.getPackageName());
        ResolveInfo page = context.getPackageManager().resolveActivity(intent, 0);
        if (page != null) {
            intent.setClassName(page.activityInfo.packageName, page.activityInfo.name);
        }
        if (params != null) {
            intent.putExtras(params);
        }
        intent.addFlags(flags);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
