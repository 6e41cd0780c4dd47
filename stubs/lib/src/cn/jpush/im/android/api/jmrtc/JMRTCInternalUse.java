// Stand-in for JMessage's JMRTCInternalUse: the application context that JPush/JMessage were given at init or setAlias.
package cn.jpush.im.android.api.jmrtc;

import android.content.Context;

public class JMRTCInternalUse {
    private static Context applicationContext;

    public static Context getApplicationContext() { return applicationContext; }

    /** Called by the JPush/JMessage stand-ins with whatever context they get. */
    public static void keep(Context context) {
        if (applicationContext == null) applicationContext = context.getApplicationContext();
    }
}
