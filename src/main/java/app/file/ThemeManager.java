/*
 * Reads the stored theme name from the Application preferences and turns it into an activity theme
 * or a color resource id, falling back to the day values for any name other than DAY or NIGHT.
 */
package app.file;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.SuproneApplication;

public final class ThemeManager {
    public static final ThemeManager INSTANCE = null;
    public static SharedPreferences appPrefs =
        SuproneApplication.getContext().getSharedPreferences("Application", Context.MODE_PRIVATE);

    public enum ThemeMode {
        DAY, NIGHT
    }

    /**
     * Call this before the activity inflates its views, since setTheme does not restyle views that
     * already exist.
     */
    public static final void applyTheme(FragmentActivity activity) {
        String themeName = getThemeName();
        if (ThemeMode.DAY.name().equals(themeName)) {
            activity.setTheme(R.style.DayTheme);
        } else if (ThemeMode.NIGHT.name().equals(themeName)) {
            activity.setTheme(R.style.NightTheme);
        } else {
            activity.setTheme(R.style.DayTheme);
        }
    }

    public static final int getThemeColor() {
        String themeName = getThemeName();
        if (ThemeMode.DAY.name().equals(themeName)) {
            return R.color.color_E6560A98;
        } else if (ThemeMode.NIGHT.name().equals(themeName)) {
            return R.color.color_8E13DE;
        } else {
            return R.color.color_E6560A98;
        }
    }

    public static final String getThemeName() {
        SharedPreferences prefs = appPrefs;
        // A missing ThemeMode entry reads as DAY; the result is null only when appPrefs is null,
        // and both callers then take the day branch.
        return prefs != null ? prefs.getString("ThemeMode", ThemeMode.DAY.name()) : null;
    }
}
