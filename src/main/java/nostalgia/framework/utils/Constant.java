/*
 * Shared constants: preference keys and other string keys, asset page locations, outbound links
 * and two integer codes. The fields are static but not final, so any code can reassign them.
 */
package nostalgia.framework.utils;

public class Constant {
    public static String FB_GROUP = "fb://group/000000000000000/";
    public static String FB_GROUP_RL = "https://www.facebook.com/groups/000000000000000/";
    public static String STORE_LINK = "http://market.android.com/details?id=com.example.nescollection";
    public static String IN_APP_ID = "nes_in_app";
    public static String GAME_NAME_INTENT = "GAME_NAME_INTENT";
    public static String DISABLE_DIALOG_TIP = "DISABLE_DIALOG_TIP";
    public static String DISABLE_DIALOG_TIP_CONTROLLER = "DISABLE_DIALOG_TIP_CONTROLLER";
    public static String GAME_NAME = "GAME_NAME";
    public static String RATE_APP = "RATE_APP";
    public static String SHOW_ADS_COUNT = "SHOW_ADS_COUNT";
    /**
     * Util stores and reads the app-open counter under this key.
     */
    public static String OPEN_APP_COUNT = "OPEN_APP_COUNT";
    public static String REWARD_COUNT = "REWARD_COUNT";
    public static String POLICY_TYPE = "POLICY_TYPE";
    /**
     * This path and the next point into the app's bundled assets folder through the android_asset
     * file scheme.
     */
    public static String POLICY_TYPE_FAQ = "file:///android_asset/faq.html";
    public static String POLICY_TYPE_ABOUT = "file:///android_asset/about.html";
    public static String IS_PURCHASED = "IS_PURCHASED";
    public static int REQUEST_CODE_OPEN_GAME = 112;
    public static int OPEN_GAME_RESULT = 111;
    public static String GAME_ARRAY = "GAME_ARRAY";
    public static String BUTTON_NEVER_VISIBLE = "BUTTON_NEVER_VISIBLE";
}
