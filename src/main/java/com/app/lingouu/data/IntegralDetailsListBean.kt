package com.app.lingouu.data

/**
 * Page of points records (BaseApi.getMyIntegral); integralType OUT marks points spent.
 */
class IntegralDetailsListBean {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var content: MutableList<ContentBean> = ArrayList()
        var isLast: Boolean = false

        class ContentBean {
            var integralType: String? = null
            var number: Int = 0
        }
    }
}
