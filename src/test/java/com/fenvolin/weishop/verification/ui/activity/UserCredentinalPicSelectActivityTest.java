/*
 * Robolectric test of the credential photo page, opened through the bus with fromTypeKey "3", a
 * description and a tip. It checks that the description and the tip both show. With no sample URL
 * given, the bundled sample must keep an 86:54 ratio. An album pick must come back as RESULT_OK
 * with a written image file.
 */
package com.fenvolin.weishop.verification.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvolin.weishop.boostbus.api.IBoostbusService;
import com.fenvolin.weishop.verification.R;
import com.qualator.framework.Framework;
import com.qualator.lib.piston.Piston;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import static com.fenvolin.weishop.verification.ui.activity.PageTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserCredentinalPicSelectActivityTest {

    @Test
    public void showsTheTipsAndReturnsThePickedPhoto() throws Exception {
        Bundle params = new Bundle();
        params.putString("fromTypeKey", "3");
        params.putString("photo_desc", "本人手持身份证正面拍摄");
        params.putString("tips", "五官清晰可见");
        ((IBoostbusService) Framework.service("boostbus_service")).openPage(Framework.appContext(), "ACUserCredentSelectPage", params);
        Intent intent = opened("ACUserCredentSelectPage");
        UserCredentinalPicSelectActivity page = start(intent);
        assertEquals("本人手持身份证正面拍摄", ((TextView) page.findViewById(R.id.image_info)).getText().toString());
        assertEquals("五官清晰可见", ((TextView) page.findViewById(R.id.image_tip)).getText().toString());
        // Without a sample URL the bundled sample shows, in its own ratio.
        ViewGroup.LayoutParams sample = page.findViewById(R.id.sample_img).getLayoutParams();
        // Integer math on the width; a width of 860, for example, requires 860 * 54 / 86 = 540.
        assertEquals(sample.width * 54 / 86, sample.height);

        page.findViewById(R.id.to_album).performClick();
        String original = image("with_person.png").getPath();
        // The album result carries the picked path as a one-element string list.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Piston.EXTRA_PATHS, new ArrayList<>(Collections.singletonList(original))));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // A non-empty file at imagePath shows the page wrote the picked photo before finishing.
        assertTrue(new File(shadowOf(page).getResultIntent().getStringExtra("imagePath")).length() > 0);
    }
}
