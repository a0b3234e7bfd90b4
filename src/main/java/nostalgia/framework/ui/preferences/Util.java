/*
 * Copies the bundled "games" assets to external storage and keeps an app-open counter through
 * SharePreferenceManager. It also decides from two counts whether an ad request goes ahead, and
 * opens an e-mail composer for feedback. copyAssets hands each asset and file stream pair to
 * copyAssetFiles, whose result decides whether the partial file is deleted.
 */
package nostalgia.framework.ui.preferences;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Environment;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import nostalgia.framework.utils.Constant;

public class Util {
    private static final int BUFFER_SIZE = 1024;

    public static void copyAssets(Context ctx) {
        try {
            AssetManager mgr = ctx.getAssets();
            String[] list = mgr.list("games");
            if (list != null) {
                for (String file : list) {
                    // Each file is written straight into the external storage root under its asset
                    // name, and FileOutputStream overwrites any file with that name.
                    File dest = new File(Environment.getExternalStorageDirectory(), file);
                    // An exception for any one file leaves the loop through the outer catch, so
                    // the files after it are not copied.
                    try (InputStream in = mgr.open("games/" + file);
                         OutputStream out = new FileOutputStream(dest)) {
                        if (!copyAssetFiles(in, out)) {
                            // Drop the truncated copy rather than leave a broken game behind.
                            dest.delete();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies in 1024-byte chunks until read() returns -1, then closes both streams, also when the
     * copy fails. Returns false when it fails.
     */
    public static boolean copyAssetFiles(InputStream is, OutputStream os) {
        try {
            byte buf[] = new byte[BUFFER_SIZE];
            int len;
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
            is.close();
            os.flush();
            os.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(is);
            closeQuietly(os);
        }
        // Reached only after an exception was caught, and the finally block has already closed
        // both streams.
        return false;
    }

    /**
     * Called from finally, so it logs an IOException instead of throwing it; a null stream is
     * skipped.
     */
    private static void closeQuietly(Closeable c) {
        try {
            if (c != null) {
                c.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void increaseAppOpenCount(int upCount, Context context) {
        // Adds upCount to the stored count, starting from 0 when the key is unset; for example, a
        // stored 4 with upCount 1 saves 5.
        int count = SharePreferenceManager.getIntPref(Constant.OPEN_APP_COUNT, 0, context);
        SharePreferenceManager.setIntPref(Constant.OPEN_APP_COUNT, upCount + count, context);
    }

    public static int getAppOpenCount(Context context) {
        return SharePreferenceManager.getIntPref(Constant.OPEN_APP_COUNT, 0, context);
    }

    /**
     * A count of 1 never passes. A count of 2 passes only when limitCount is a multiple of 3 (6
     * passes, 4 does not), and a count of 3 only when limitCount is even. Any count above 3
     * passes, and zero or negative counts return false.
     */
    public static boolean requestAdCondition(int count, int limitCount) {
        if (count == 1) {
            return false;
        }
        if (count == 2 && limitCount % 3 == 0) {
            return true;
        }
        if (count == 3 && limitCount % 2 == 0) {
            return true;
        }
        if (count > 3) {
            return true;
        }
        return false;
    }

    public static void sendFeedback(Context context) {
        // The mailto URI sets the recipient, a cc to the same address and an encoded subject; the
        // body is empty.
        String uriText =
                "mailto:" + "feedback@mail.example" +
                        "?cc=" + "feedback@mail.example" +
                        "&subject=" + Uri.encode("Feedback for NES Collection Emulator") +
                        "&body=" + Uri.encode("");
        Uri uri = Uri.parse(uriText);

        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        sendIntent.setData(uri);
        try {
            context.startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            // No e-mail app available; ignore
        }
    }

}
