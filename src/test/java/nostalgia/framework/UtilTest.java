/*
 * Checks the Util helpers under Robolectric: the stored app-open counter, the ad-request rule on
 * fixed inputs, the feedback mail intent, copying of bundled game assets, and how a failed stream
 * copy is reported.
 */
package nostalgia.framework;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import nostalgia.framework.ui.preferences.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void appOpenCountAddsUp() {
        // The counter starts at 0 and each call adds its argument: 0 + 1 + 3 = 4.
        assertEquals(0, Util.getAppOpenCount(app));
        Util.increaseAppOpenCount(1, app);
        Util.increaseAppOpenCount(3, app);
        assertEquals(4, Util.getAppOpenCount(app));
    }

    @Test
    public void adRequestRule() {
        // These six pairs fix the rule's expected results; the answer depends on both arguments,
        // as 2 gives true with 6 but false with 4.
        assertFalse(Util.requestAdCondition(1, 6));
        assertTrue(Util.requestAdCondition(2, 6));
        assertFalse(Util.requestAdCondition(2, 4));
        assertTrue(Util.requestAdCondition(3, 4));
        assertFalse(Util.requestAdCondition(3, 9));
        assertTrue(Util.requestAdCondition(4, 7));
    }

    @Test
    public void feedbackOpensMailTo() {
        // Robolectric records the started activity instead of launching it, so the intent can be
        // read back.
        Util.sendFeedback(app);
        Intent sent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        // The URI must match exactly, with spaces in the subject encoded as %20 and an empty body.
        assertEquals("mailto:feedback@mail.example?cc=feedback@mail.example"
                + "&subject=Feedback%20for%20NES%20Collection%20Emulator&body=", sent.getDataString());
    }

    @Test
    public void bundledGamesAreCopied() throws Exception {
        // Every file under the games asset folder must land in the external storage root with
        // identical bytes; exactly two bundled files are expected.
        Util.copyAssets(app);
        String[] games = app.getAssets().list("games");
        assertEquals(2, games.length);
        for (String game : games) {
            try (InputStream in = app.getAssets().open("games/" + game)) {
                File copy = new File(Environment.getExternalStorageDirectory(), game);
                assertArrayEquals(in.readAllBytes(), Files.readAllBytes(copy.toPath()));
            }
        }
    }

    @Test
    public void failedCopyClosesBothStreamsAndSaysSo() {
        boolean[] closed = new boolean[2];
        // 4096 zero bytes give the copy something to write; close only records that it was called.
        InputStream in = new ByteArrayInputStream(new byte[4096]) {
            @Override
            public void close() {
                closed[0] = true;
            }
        };
        // Every write fails, as on a full disk, so the copy fails on its first write.
        OutputStream full = new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("No space left on device");
            }

            @Override
            public void close() {
                closed[1] = true;
            }
        };
        // The failure must come back as false rather than an exception, with both streams closed
        // anyway.
        assertFalse(Util.copyAssetFiles(in, full));
        assertTrue(closed[0]);
        assertTrue(closed[1]);
    }
}
