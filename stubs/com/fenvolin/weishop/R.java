package com.fenvolin.weishop;

/**
 * Stand-in for the host's R: the host styles that the plug-in's dialogs use, linked into the
 * plug-in's resources from stubs/res.
 */
public final class R {
    public static final class style {
        public static final int myDialogTheme = 0x60080004;

        public static final int menuAnimation = 0x60080005;
    }
}
