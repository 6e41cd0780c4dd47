// Stand-in for ijkplayer's DebugLog: logcat helpers.
package tv.danmaku.ijk.media.player.pragma;

import android.util.Log;

/**
 * Logs always; ijkplayer's checks ENABLE flags.
 */
public class DebugLog {
    public static void d(String tag, String msg) { Log.d(tag, msg); }

    public static void dfmt(String tag, String fmt, Object... args) { Log.d(tag, String.format(fmt, args)); }

    public static void e(String tag, String msg, Throwable tr) { Log.e(tag, msg, tr); }
}
