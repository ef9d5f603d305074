/*
 * Robolectric tests of the talent photo page, which takes a photo from the album or the camera and
 * returns it to its caller as a new file. request() opens the page through the bus with an apply
 * type, an optional sample URL and a description. The tests then answer whatever activities the
 * page starts by calling receiveResult. assertReturnsReformatted is the shared check: the page
 * finished with RESULT_OK and an imagePath that differs from the source and names a non-empty
 * file. The camera tests first register an app for the capture action, then write the photo into
 * the file named by the page's output URI, as a camera app would.
 */
package com.fenvolin.weishop.verification.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.TextView;

import com.fenvolin.weishop.boostbus.api.IBoostbusService;
import com.fenvolin.weishop.verification.R;
import com.qualator.framework.Framework;
import com.qualator.lib.piston.Piston;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import static com.fenvolin.weishop.verification.ui.activity.PageTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TalentPicSelectActivityTest {

    private static TalentPicSelectActivity open(int applyType, String photoDemo) throws Exception {
        return start(request(applyType, photoDemo));
    }

    /**
     * Asks the page bus to open the photo page; returns the intent that it starts.
     */
    private static Intent request(int applyType, String photoDemo) {
        // photo_demo may be null; the page then shows its bundled sample, which the first test
        // checks through its 4:3 layout ratio.
        Bundle params = new Bundle();
        params.putInt("talent_apply_type", applyType);
        params.putString("photo_demo", photoDemo);
        params.putString("photo_desc", "请上传资质证书");
        ((IBoostbusService) Framework.service("boostbus_service")).openPage(Framework.appContext(), "ACTalentPicSelectPage", params);
        // The bus starts the intent instead of returning it, so opened() fetches it by page name
        // for start() or buildActivity.
        return opened("ACTalentPicSelectPage");
    }

    /**
     * A path different from the source shows the page wrote its own file instead of passing the
     * pick through; a length above zero shows that file exists and holds data.
     */
    private static void assertReturnsReformatted(Activity page, String original) {
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        String imagePath = shadowOf(page).getResultIntent().getStringExtra("imagePath");
        assertNotEquals(original, imagePath);
        assertTrue(new File(imagePath).length() > 0);
    }

    @Test
    public void albumPickReturnsTheReformattedImage() throws Exception {
        // Apply type 1 with no sample URL; the title, description and album button text come from
        // the page.
        TalentPicSelectActivity page = open(1, null);
        assertEquals("上传证明照片", page.getTitle().toString());
        assertEquals("请上传资质证书", ((TextView) page.findViewById(R.id.image_info)).getText().toString());
        assertEquals(page.getString(R.string.ac_talent_select_from_album),
                ((TextView) page.findViewById(R.id.to_album)).getText().toString());
        // The bundled sample keeps its 4:3 ratio.
        assertEquals(page.findViewById(R.id.sample_img).getLayoutParams().width * 3 / 4,
                page.findViewById(R.id.sample_img).getLayoutParams().height);

        page.findViewById(R.id.to_album).performClick();
        Intent pick = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        String original = image("album.png").getPath();
        // The picker answers with a string list of paths under its library's extra key; one path
        // is enough.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Piston.EXTRA_PATHS, new ArrayList<>(Collections.singletonList(original))));
        assertReturnsReformatted(page, original);
    }

    @Test
    public void pickWithoutPathToastsAndCancelChangesNothing() throws Exception {
        TalentPicSelectActivity page = open(2, "https://img.shop.example/talent/101/sample_1.png");
        page.findViewById(R.id.to_album).performClick();
        Intent pick = shadowOf(page).getNextStartedActivity();
        // RESULT_OK without any paths counts as a bad image and only shows a toast.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent());
        assertEquals(page.getString(R.string.ac_warn_image_bad), latestToast());

        // A cancel that follows shows no second toast, so the count stays at one and the page
        // stays open.
        shadowOf(page).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(page.isFinishing());
    }

    /**
     * Installs an app that answers the capture action; returns that action.
     */
    private static Intent cameraApp() {
        // The package manager shadow resolves the action only to a ResolveInfo whose activityInfo
        // carries a package and a class name.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "CameraActivity";
        Intent captureAction = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With this entry the page finds an app for the capture action; the first camera test
        // removes it later to reach the no-camera toast.
        shadowOf(Framework.appContext().getPackageManager()).addResolveInfoForIntent(captureAction, camera);
        return captureAction;
    }

    /**
     * Writes a photo into the file that the capture's URI names, as the camera app does.
     */
    private static File takePhoto(Intent capture) throws Exception {
        // The page must put its output URI in EXTRA_OUTPUT, issued under the verification module's
        // file provider authority.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.fenvolin.weishop.verification.fileprovider", output.getAuthority());
        // The URI path minus its leading "/root" is taken as the file path; for example,
        // /root/tmp/a.jpg gives /tmp/a.jpg.
        File photo = new File(output.getPath().substring("/root".length()));
        // REPLACE_EXISTING lets the copy succeed even if the target file already exists.
        Files.copy(image("camera.png").toPath(), photo.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        return photo;
    }

    @Test
    public void cameraOpensAfterTheFirstGrantAndNeedsAnAppThatCaptures() throws Exception {
        Application app = (Application) Framework.appContext();
        Intent captureAction = cameraApp();
        // Without a prior grant, the first camera tap only asks for the CAMERA permission.
        TalentPicSelectActivity page = open(1, null);
        page.findViewById(R.id.to_camera).performClick();
        assertEquals(Manifest.permission.CAMERA, shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
        // What starts is the system's request, not yet the camera.
        assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(page).getNextStartedActivity().getAction());

        // The user grants it in the system's dialog, which answers and resumes the page.
        Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        // Pause, grant, result, then resume follows how the system answers a permission dialog;
        // the capture intent is read only after the page resumes.
        instrumentation.callActivityOnPause(page);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        page.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        instrumentation.callActivityOnResume(page);
        Intent capture = shadowOf(page).getNextStartedActivity();
        File photo = takePhoto(capture);
        // The camera result carries no data, so the page can find the photo only through the
        // output URI it chose itself.
        shadowOf(page).receiveResult(capture, Activity.RESULT_OK, null);
        assertReturnsReformatted(page, photo.getPath());

        // With no app left for the capture action, a new page's camera tap only shows the
        // no-camera toast.
        shadowOf(app.getPackageManager()).removeResolveInfosForIntent(captureAction, "com.example.camera");
        page = open(1, null);
        page.findViewById(R.id.to_camera).performClick();
        assertEquals(page.getString(R.string.ac_warn_no_camera), latestToast());
    }

    @Test
    public void capturedPhotoOutlivesThePageRecreatedMeanwhile() throws Exception {
        cameraApp();
        // Granting up front lets the first tap start the camera directly, with no permission
        // request.
        shadowOf((Application) Framework.appContext()).grantPermissions(Manifest.permission.CAMERA);
        // buildActivity with the bus's intent gives a controller that can recreate the page.
        ActivityController<TalentPicSelectActivity> controller =
                Robolectric.buildActivity(TalentPicSelectActivity.class, request(1, null)).setup();
        controller.get().findViewById(R.id.to_camera).performClick();
        Intent capture = shadowOf(controller.get()).getNextStartedActivity();
        File photo = takePhoto(capture);
        // The system recreates the page while the camera app is in front.
        controller.recreate();
        // The result reaches the new instance, so the page must carry its output location across
        // recreation to find the photo.
        shadowOf(controller.get()).receiveResult(capture, Activity.RESULT_OK, null);
        assertReturnsReformatted(controller.get(), photo.getPath());
    }
}
