/*
 * Holds the QQ app id string for the app's QQ integration.
 */
package com.app.lingouu.constant

object QQConstants {
    const val APP_ID = "YOUR_QQ_APP_ID"
}
