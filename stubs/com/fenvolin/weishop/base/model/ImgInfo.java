package com.fenvolin.weishop.base.model;

import java.io.File;

/**
 * Stand-in for the host's picked image record.
 */
public class ImgInfo {
    public File mFile;
}
