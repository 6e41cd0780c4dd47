// Stand-in for the Weibo SDK 4.x Oauth2AccessToken: token and uid of an authorization.
package com.sina.weibo.sdk.auth;

import android.text.TextUtils;

public class Oauth2AccessToken {
    private final String token, uid;

    public Oauth2AccessToken(String token, String uid) {
        this.token = token;
        this.uid = uid;
    }

    public boolean isSessionValid() { return !TextUtils.isEmpty(token); }

    public String getToken() { return token; }

    public String getUid() { return uid; }
}
