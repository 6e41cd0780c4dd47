// Stand-in for JPushInterface: no push service here; init, channel and alias only keep the app context.
package cn.jpush.android.api;

import android.content.Context;

import cn.jpush.im.android.api.jmrtc.JMRTCInternalUse;

public class JPushInterface {
    public static void init(Context context) { JMRTCInternalUse.keep(context); }

    public static void setChannel(Context context, String channel) { JMRTCInternalUse.keep(context); }

    public static void setAlias(Context context, int sequence, String alias) { JMRTCInternalUse.keep(context); }
}
