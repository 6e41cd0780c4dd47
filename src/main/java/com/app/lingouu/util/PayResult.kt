package com.app.lingouu.util

/**
 * Alipay's pay result map; resultStatus "9000" means paid.
 */
class PayResult(rawResult: Map<String, String>?) {
    val resultStatus: String = rawResult?.get("resultStatus") ?: ""
}
