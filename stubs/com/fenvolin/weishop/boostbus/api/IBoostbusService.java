package com.fenvolin.weishop.boostbus.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qualator.boostbus.routecenter.IActivityMsgCallback;
import com.qualator.framework.service.ILocalService;

/**
 * Stand-in for the host's page bus: opens pages by alias and reaches the live pages of an alias.
 */
public interface IBoostbusService extends ILocalService {

    void openPage(Context context, String alias);

    void openPage(Context context, String alias, Bundle params);

    void openPage(Context context, String alias, Bundle params, int flags);

    void openPageForResult(Activity activity, String alias, Bundle params, int requestCode);

    void openPageForResult(Activity activity, String alias, Bundle params, int flags, int requestCode);

    void sendMessageToPage(String alias, Intent message, IActivityMsgCallback callback);
}
