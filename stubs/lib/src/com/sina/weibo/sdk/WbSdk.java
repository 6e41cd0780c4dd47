// Stand-in for the Weibo SDK 4.x WbSdk: registering the app is a no-op (no Weibo service here).
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {
    public static void install(Context context, AuthInfo info) {}
}
