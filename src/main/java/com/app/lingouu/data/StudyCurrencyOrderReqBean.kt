package com.app.lingouu.data

/**
 * Body of BaseApi.createStudyCurrency (recharge order).
 */
class StudyCurrencyOrderReqBean {
    var studyCurrency: Double = 0.0
}
