package androidx.core.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Stand-in for androidx's FileProvider (androidx is not served here): the content URI that names a
 * file under the provider's authority.
 */
public class FileProvider {

    public static Uri getUriForFile(Context context, String authority, File file) {
        // Unlike androidx, this reads no configured paths, so a file outside them never throws.
        return new Uri.Builder().scheme("content").authority(authority).path("root" + file.getAbsolutePath()).build();
    }
}
