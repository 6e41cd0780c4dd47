/*
 * WeChat app id and secret kept together as constants for the WeChat integration.
 */
package com.app.lingouu.constant

object WXConstants {
    const val APP_ID = "YOUR_WX_APP_ID"
    const val SECRET = "YOUR_WX_SECRET"
}
