// Stand-in for JMessageClient: no IM service here; init only keeps the app context.
package cn.jpush.im.android.api;

import android.content.Context;

import cn.jpush.im.android.api.jmrtc.JMRTCInternalUse;

public class JMessageClient {
    public static void init(Context context) { JMRTCInternalUse.keep(context); }

    public static void setDebugMode(boolean debug) {}
}
