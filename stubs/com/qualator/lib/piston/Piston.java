package com.qualator.lib.piston;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Stand-in for the host's album picker: opens the picker page for a result and reads the chosen
 * paths back from that result under {@link #EXTRA_PATHS}.
 */
public class Piston {

    public static final String EXTRA_PATHS = "piston_paths";

    private final Activity activity;

    private final Intent intent = new Intent(Intent.ACTION_PICK).setType("image/*");

    private Piston(Activity activity) {
        this.activity = activity;
    }

    public static Piston from(Activity activity) {
        return new Piston(activity);
    }

    public Piston choose() {
        return this;
    }

    public Piston avatarMode(boolean avatarMode) {
        intent.putExtra("avatar_mode", avatarMode);
        return this;
    }

    public Piston withCamera(boolean withCamera) {
        intent.putExtra("with_camera", withCamera);
        return this;
    }

    public void forResult(int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public static ArrayList<String> forChoosePath(Intent data) {
        return data == null ? null : data.getStringArrayListExtra(EXTRA_PATHS);
    }
}
