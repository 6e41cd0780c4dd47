// Stand-in for JMessage's JMRTCInternalUse: the application context that JPush/JMessage were given at init or setAlias.
package cn.jpush.im.android.api.jmrtc;

import android.content.Context;

public class JMRTCInternalUse {
    private static Context applicationContext;

    /** The context given at init, else the running application's, as the SDK starts itself with the app. */
    public static Context getApplicationContext() {
        if (applicationContext == null) {
            try {
                applicationContext = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException ignored) {
            }
        }
        return applicationContext;
    }

    /** Called by the JPush/JMessage stand-ins with whatever context they get. */
    public static void keep(Context context) {
        if (applicationContext == null) applicationContext = context.getApplicationContext();
    }
}
