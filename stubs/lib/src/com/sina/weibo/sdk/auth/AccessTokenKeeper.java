// Stand-in for the Weibo SDK 4.x AccessTokenKeeper: keeps the token and uid in SharedPreferences.
package com.sina.weibo.sdk.auth;

import android.content.Context;
import android.content.SharedPreferences;

public class AccessTokenKeeper {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_PRIVATE);
    }

    /**
     * Stores only token and uid; the Weibo SDK also keeps the refresh token and expiry.
     */
    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
        prefs(context).edit().putString("access_token", token.getToken()).putString("uid", token.getUid()).apply();
    }

    public static Oauth2AccessToken readAccessToken(Context context) {
        SharedPreferences p = prefs(context);
        return new Oauth2AccessToken(p.getString("access_token", ""), p.getString("uid", ""));
    }
}
