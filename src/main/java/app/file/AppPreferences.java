/*
 * Opens the private Profile and Application preference files once, when the class is first used,
 * through the application context; ThemeManager reads the same Application file.
 */
package app.file;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvovel.dalvovel_suprone_android.SuproneApplication;

public final class AppPreferences {
    public static final AppPreferences INSTANCE = new AppPreferences();
    public static SharedPreferences profilePrefs =
        SuproneApplication.getContext().getSharedPreferences("Profile", Context.MODE_PRIVATE);
    public static SharedPreferences appPrefs =
        SuproneApplication.getContext().getSharedPreferences("Application", Context.MODE_PRIVATE);
}
