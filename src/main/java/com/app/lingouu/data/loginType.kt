/*
 * Names the four ways of logging in: by password, or by QQ, WeChat or Weibo OAuth.
 */
package com.app.lingouu.data

enum class loginType { PASSWORD, OAUTH_QQ, OAUTH_WEIXIN, OAUTH_WEIBO }
