// Stand-in for the QQ Open SDK's Tencent: no QQ app or service here, so login and share report onError "not available".
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    private final QQToken token;

    private Tencent(String appId) { token = new QQToken(appId); }

    public static Tencent createInstance(String appId, Context context) { return new Tencent(appId); }

    public boolean isSessionValid() { return token.getAccessToken() != null && token.getOpenId() != null; }

    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError(-1, "QQ login not available"));
        return -1;
    }

    public void logout(Context context) {
        token.setAccessToken(null);
        token.setOpenId(null);
    }

    public void setOpenId(String openId) { token.setOpenId(openId); }

    public String getOpenId() { return token.getOpenId(); }

    public void setAccessToken(String accessToken, String expiresIn) { token.setAccessToken(accessToken); }

    public QQToken getQQToken() { return token; }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(-1, "QQ share not available"));
    }

    /** No QQ activity is ever started, so no result belongs to it. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public static void handleResultData(Intent data, IUiListener listener) {}
}
