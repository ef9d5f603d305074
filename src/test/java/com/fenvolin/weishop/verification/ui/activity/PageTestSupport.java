package com.fenvolin.weishop.verification.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvolin.weishop.framework.SharedStorage;
import com.fenvolin.weishop.network.backend.Backend;
import com.qualator.framework.Framework;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the page tests share: the logged-in account, the backend's state, the looper, and the pages
 * that the boostbus stand-in was asked to open.
 */
class PageTestSupport {

    static void login() {
        SharedStorage.getSharedStorage(SharedStorage.ModuleName.ACCOUNT).edit()
                .putBoolean("sp_key_unit_account_isLogin", true)
                .putString("sp_key_unit_account_userId", "10001").commit();
    }

    /**
     * Only the login flag is cleared; the stored user id stays.
     */
    static void logout() {
        SharedStorage.getSharedStorage(SharedStorage.ModuleName.ACCOUNT).edit()
                .putBoolean("sp_key_unit_account_isLogin", false).commit();
    }

    /**
     * Sets the member's verify status and credential status at the backend stand-in.
     */
    static void verification(String verifyStatus, String certStatus) {
        // Writes into the backend's live state, so later requests in the same test see the new
        // statuses.
        Backend.get().state().getJSONObject("account").getJSONObject("verification").put("verifyStatus", verifyStatus);
        Backend.get().state().getJSONObject("account").getJSONObject("verification").getJSONObject("verify_detail")
                .put("cert_status", certStatus);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The next page that was opened, which must carry the alias.
     */
    static Intent opened(String alias) {
        // Each call takes the next started activity off the queue, in order; a page that was never
        // opened fails the test here.
        Intent intent = shadowOf((android.app.Application) Framework.appContext()).getNextStartedActivity();
        assertEquals(alias, intent.getAction());
        return intent;
    }

    /**
     * Starts the plug-in page that the intent names, as the system would.
     */
    static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        // The cast is unchecked, so a class of another Activity type fails only where the result
        // is used.
        @SuppressWarnings("unchecked")
        Class<T> page = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start and resume; the idle that follows runs the work the page
        // posted, such as backend answers.
        T activity = Robolectric.buildActivity(page, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Checks the message of the alert dialog on top and taps its positive button.
     */
    static void confirm(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        // The click is followed by an idle, so work that the button starts, such as a retry, is
        // done before the test goes on.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * The shown view under the root whose text is the given one, or null.
     */
    static View shownText(View root, String text) {
        // A view that is not VISIBLE hides its whole subtree; the first match in depth-first order
        // is returned.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text must equal the given one, not just contain it.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = shownText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static File image(String name) throws IOException {
        File file = new File(Framework.appContext().getCacheDir(), name);
        // The stream is closed before the file is returned, so the PNG is complete on disk.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real, decodable 400x300 image; PNG ignores the quality value of 100.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
