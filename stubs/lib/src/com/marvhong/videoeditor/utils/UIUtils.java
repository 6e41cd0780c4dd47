// Stand-in for the video-editor module's UIUtils: strings, resources and dp sizes from the app context it was given.
package com.marvhong.videoeditor.utils;

import android.content.Context;
import android.content.res.Resources;

public class UIUtils {
    private static Context context;

    /**
     * Keeps the application context; VideoCameraActivity calls it, and a host may too. Until then
     * resources come from Resources.getSystem(): right for sizes and density, but it has no app strings.
     */
    public static void init(Context c) {
        if (context == null) context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }

    public static Resources getResources() {
        return context != null ? context.getResources() : Resources.getSystem();
    }

    public static String getString(int id) { return getResources().getString(id); }

    public static int dp2Px(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
