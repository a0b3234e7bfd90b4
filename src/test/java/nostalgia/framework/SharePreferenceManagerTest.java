/*
 * Uses Robolectric's application context to check that SharePreferenceManager returns a stored
 * list of GameDescription objects in order, and stores booleans and ints, with fallbacks for keys
 * never written.
 */
package nostalgia.framework;

import static org.junit.Assert.*;

import android.content.Context;

import java.util.ArrayList;

import nostalgia.framework.ui.gamegallery.GameDescription;
import nostalgia.framework.ui.preferences.SharePreferenceManager;
import nostalgia.framework.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharePreferenceManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static GameDescription game(String name, String path) {
        GameDescription game = new GameDescription();
        game.setName(name);
        game.setPath(path);
        return game;
    }

    @Test
    public void savedGameListComesBackInOrder() {
        ArrayList<GameDescription> games = new ArrayList<>();
        games.add(game("Alpha", "/sdcard/alpha.nes"));
        games.add(game("Beta", "/sdcard/beta.nes"));
        // The read below must give back both entries with the same names and paths, in the order
        // they were added.
        SharePreferenceManager.setArrayPrefs(Constant.GAME_ARRAY, games, context);

        ArrayList<GameDescription> stored = SharePreferenceManager.getArrayPrefs(Constant.GAME_ARRAY, context);
        assertEquals(2, stored.size());
        assertEquals("Alpha", stored.get(0).getName());
        assertEquals("/sdcard/alpha.nes", stored.get(0).getPath());
        assertEquals("Beta", stored.get(1).getName());
        assertEquals("/sdcard/beta.nes", stored.get(1).getPath());
        // A key that was never written must give an empty list, not null.
        assertTrue(SharePreferenceManager.getArrayPrefs("NEVER_STORED", context).isEmpty());
    }

    @Test
    public void flagsAndNumbersComeBack() {
        // This first assertion expects the flag to be unset when the test begins, so an unset flag
        // reads false.
        assertFalse(SharePreferenceManager.getBoolPrefs(SharePreferenceManager.KEY_FIRST_LOGIN, context));
        SharePreferenceManager.setBoolPrefs(SharePreferenceManager.KEY_FIRST_LOGIN, true, context);
        assertTrue(SharePreferenceManager.getBoolPrefs(SharePreferenceManager.KEY_FIRST_LOGIN, context));
        // The context is null here; the test only needs this call to return without throwing.
        SharePreferenceManager.setBoolPrefs(SharePreferenceManager.KEY_FIRST_LOGIN, false, null);

        // Before REWARD_COUNT is written the supplied default 7 comes back; once 3 is stored, that
        // value wins over the default.
        assertEquals(7, SharePreferenceManager.getIntPref(Constant.REWARD_COUNT, 7, context));
        SharePreferenceManager.setIntPref(Constant.REWARD_COUNT, 3, context);
        assertEquals(3, SharePreferenceManager.getIntPref(Constant.REWARD_COUNT, 7, context));
    }
}
