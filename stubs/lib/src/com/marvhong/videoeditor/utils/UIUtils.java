// Stand-in for the video-editor module's UIUtils: strings, resources and dp sizes from the app context it was given.
package com.marvhong.videoeditor.utils;

import android.content.Context;
import android.content.res.Resources;

public class UIUtils {
    private static Context context;

    /** The application context, which the module takes from the running process on first use. */
    public static Resources getResources() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                return Resources.getSystem();
            }
        }
        return context.getResources();
    }

    public static String getString(int id) { return getResources().getString(id); }

    public static int dp2Px(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
