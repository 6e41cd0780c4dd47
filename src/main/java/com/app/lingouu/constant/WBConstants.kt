/*
 * Weibo authorization settings: app key, OAuth redirect address and requested scope.
 */
package com.app.lingouu.constant

object WBConstants {
    const val APP_KEY = "YOUR_WB_APP_KEY"
    const val REDIRECT_URL = "https://api.weibo.com/oauth2/default.html"
    const val SCOPE = "all"
}
