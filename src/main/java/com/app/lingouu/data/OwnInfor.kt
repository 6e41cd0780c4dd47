/*
 * Wraps the account in the code/message envelope; data holds profile texts, money and points, a
 * category list and one optional binding per third-party platform, all three sharing
 * ThirdUserBean.
 */
package com.app.lingouu.data

/**
 * The signed-in user's account (UserApi.getInfor), cached by SampleApplication.saveUserInfor.
 */
class OwnInfor {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var id: String? = null
        var nickname: String? = null
        var avatar: String? = null
        var phone: String? = null
        var sex: String? = null
        var hospital: String? = null
        var department: String? = null
        var location: String? = null
        var realm: String? = null
        var remark: String? = null
        var accountType: String? = null
        // Money as a Double, while points are a whole number.
        var balance: Double = 0.0
        var integral: Int = 0
        var categories: MutableList<CategoryChildrenBean> = ArrayList()
        // null while the account is not bound to that platform
        var qqUser: ThirdUserBean? = null
        var wechatUser: ThirdUserBean? = null
        var weiboUser: ThirdUserBean? = null
    }

    /**
     * One shape serves the QQ, WeChat and Weibo bindings, holding only the openid and nickname.
     */
    class ThirdUserBean {
        var openid: String? = null
        var nickname: String? = null
    }
}
