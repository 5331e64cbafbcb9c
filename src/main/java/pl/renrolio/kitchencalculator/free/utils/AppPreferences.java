/*
 * Stores app flags and counters in the default SharedPreferences under fixed string keys. Every
 * call resolves the preferences through the application context, so any Context reaches the same
 * store. Every write uses commit, which writes before returning. shouldShowRateDialog and
 * markRateDialogCancelled share the cancel flag, and setUseDefaultUnits and getUseDefaultUnits
 * share the default-units key.
 */
package pl.renrolio.kitchencalculator.free.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPreferences {
    private static String appOpeningsCountKey = "KEY_APP_OPENINGS_COUNT";
    private static String isFirstLaunchedKey = "KEY_IS_FIRST_LAUNCHED";
    private static String isFullKey = "KEY_IS_FULL";
    private static String rateDialogCancelKey = "RATE_DIALOG_CANCEL_KEY";
    private static String rateDialogLaunchCountKey = "RATE_DIALOG_LAUNCH_COUNT_KEY";
    private static String useDefaultUnitsKey = "KEY_USE_DEFAULT_UNITS_FOR_LOCALE";

    public AppPreferences() {
    }

    public static final SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static void markRateDialogCancelled(Context context) {
        getPreferences(context).edit().putBoolean(rateDialogCancelKey, true).commit();
    }

    public static boolean isFirstLaunched(Context context) {
        // Returns true until setFirstLaunched stores false.
        return getPreferences(context).getBoolean(isFirstLaunchedKey, true);
    }

    public static void setFirstLaunched(Context context, boolean firstLaunched) {
        getPreferences(context).edit().putBoolean(isFirstLaunchedKey, firstLaunched).commit();
    }

    public static void setUseDefaultUnits(Context context, boolean useDefaultUnits) {
        getPreferences(context).edit().putBoolean(useDefaultUnitsKey, useDefaultUnits).commit();
    }

    public static boolean getUseDefaultUnits(Context context) {
        // Defaults to true, so on a fresh install PersonalizationFragment hides the units button
        // until false is stored.
        return getPreferences(context).getBoolean(useDefaultUnitsKey, true);
    }

    // Counts launches and asks on every fourth one, unless the dialog was cancelled for good
    public static boolean shouldShowRateDialog(Context context) {
        boolean show = false;
        // Once the dialog is cancelled, the counter is left as it is and the result is always
        // false.
        if (!getPreferences(context).getBoolean(rateDialogCancelKey, false)) {
            // Each call counts, whether the dialog shows or not. Example: a stored 3 becomes 4,
            // and 4 % 4 is 0, so true; a stored 4 becomes 5, so false.
            int launchCount = 1 + getPreferences(context).getInt(rateDialogLaunchCountKey, 0);
            getPreferences(context).edit().putInt(rateDialogLaunchCountKey, launchCount).commit();
            show = launchCount % 4 == 0;
        }
		return show;
    }
}
