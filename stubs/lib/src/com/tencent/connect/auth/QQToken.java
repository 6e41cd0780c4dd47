// Stand-in for the QQ Open SDK's QQToken: open id and access token of a session.
package com.tencent.connect.auth;

public class QQToken {
    private String openId, accessToken;

    public QQToken(String appId) {}

    public String getOpenId() { return openId; }

    public void setOpenId(String openId) { this.openId = openId; }

    public String getAccessToken() { return accessToken; }

    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }
}
