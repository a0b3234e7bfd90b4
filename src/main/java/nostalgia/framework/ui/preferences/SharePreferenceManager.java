/*
 * Reads and writes booleans, ints and lists of GameDescription in one private SharedPreferences
 * file named by SP_NAME. Each write goes through an editor that is committed with apply(), which
 * saves in the background. Lists are stored as the string ObjectSerializer produces and are turned
 * back into a list on read.
 */
package nostalgia.framework.ui.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.ArrayList;

import nostalgia.framework.ui.gamegallery.GameDescription;
import nostalgia.framework.utils.ObjectSerializer;

public class SharePreferenceManager {
    public static String SP_NAME = "NES_COLLECTION";
    public static String KEY_FIRST_LOGIN = "KEY_FIRST_LOGIN";

    public static void setBoolPrefs(String key, boolean value, Context context) {
        // With a null context nothing is written.
        if (context != null) {
            SharedPreferences.Editor prefsPrivateEditor = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();

            prefsPrivateEditor.putBoolean(key, value);
            prefsPrivateEditor.apply();
        }
    }

    public static boolean getBoolPrefs(String key, Context context) {
        // A key that was never set reads as false.
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static void setArrayPrefs(String key, ArrayList<GameDescription> list, Context context) {
        SharedPreferences.Editor prefsPrivateEditor = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        try {
            // If serializing throws, the key is left as it was, but apply() still runs on an empty
            // edit.
            prefsPrivateEditor.putString(key, ObjectSerializer.serialize(list));
        } catch (IOException e) {
            e.printStackTrace();
        }
        prefsPrivateEditor.apply();
    }

    public static ArrayList<GameDescription> getArrayPrefs(String key, Context context) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            try {
                // A missing key falls back to a serialized empty list, so an unset key yields an
                // empty list rather than null.
                return (ArrayList<GameDescription>) ObjectSerializer.deserialize(prefs.getString(key, ObjectSerializer.serialize(new ArrayList<GameDescription>())));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Null is returned for a null context or when the try block throws IOException.
        return null;
    }

    public static void setIntPref(String key, int value, Context context) {
        SharedPreferences.Editor prefsPrivateEditor = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        prefsPrivateEditor.putInt(key, value);
        prefsPrivateEditor.apply();
    }

    public static int getIntPref(String key, int defValue, Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return prefs.getInt(key, defValue);
    }

}
