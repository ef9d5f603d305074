/*
 * Logs an account in, builds one jump from a push id, a linker code or a page alias, opens it
 * through the boostbus service and prints what the opened page shows. The jump comes from the
 * plug-in's own parsers for push and linker input, and from a plain alias otherwise. The started
 * intent is read back from the shadow application. It is either printed as a host page when it
 * names no component, or built as an activity whose visible texts are printed once the main looper
 * is idle.
 */
package com.fenvolin.weishop.verification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvolin.weishop.base.jump.JumpInfo;
import com.fenvolin.weishop.boostbus.api.IBoostbusService;
import com.fenvolin.weishop.framework.SharedStorage;
import com.fenvolin.weishop.verification.application.VerificationApp;
import com.qualator.framework.Framework;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, as an example: logs an account in, hands a push id (-Dpush=11) or a linker code
 * (-Dlinker=361) to the plug-in's jump parser, or takes a page alias (-Dpage=ACTalentTypeSelectPage),
 * opens the page of the jump and prints it. Robolectric creates VerificationApp from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class VerificationHostExample {

    @Test
    public void run() throws Exception {
        // The parsers give no jump for a logged-out account, so the login flag and user id are
        // stored before anything is parsed.
        SharedStorage.getSharedStorage(SharedStorage.ModuleName.ACCOUNT).edit()
                .putBoolean("sp_key_unit_account_isLogin", true)
                .putString("sp_key_unit_account_userId", "10001").commit();
        VerificationApp app = (VerificationApp) RuntimeEnvironment.getApplication();
        JumpInfo jump;
        // Push wins over linker, and either wins over the page alias, which falls back to
        // ACTalentTypeSelectPage with empty params.
        if (System.getProperty("push") != null) {
            jump = app.parsePushData(System.getProperty("push"), new HashMap<String, String>());
        } else if (System.getProperty("linker") != null) {
            jump = app.parseLinkerData(Integer.parseInt(System.getProperty("linker")), new HashMap<String, String>());
        } else {
            jump = new JumpInfo(System.getProperty("page", "ACTalentTypeSelectPage"), new Bundle());
        }
        // Unknown ids or codes, such as push 99, parse to null.
        if (jump == null) {
            System.out.println("jump: none");
            return;
        }
        System.out.println("jump: " + jump.getAliasName() + " " + jump.getParams());

        ((IBoostbusService) Framework.service("boostbus_service")).openPage(app, jump.getAliasName(), jump.getParams());
        Intent intent = shadowOf(app).getNextStartedActivity();
        // An intent without a component, such as a webView jump, is only printed because there is
        // no plug-in class to build.
        if (intent.getComponent() == null) {
            System.out.println("host page: " + intent + " " + intent.getExtras());
            return;
        }
        Activity page = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        // Runs the posted work, such as request callbacks, so the page shows its loaded texts.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("page: " + page.getTitle());
        printTexts(page.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth first. A view that is not VISIBLE hides its whole subtree, and
     * only non-empty TextView texts are printed.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
