package com.app.lingouu.data

class BindPhoneReqBean {
    var code: String? = null
    var loginType: String? = null
    var mac: String? = null
    var openid: String? = null
    var phone: String? = null
    var qqInfo: QqInfoBean? = null
    var version: String? = null
    var wechatInfo: WechatInfoBean? = null
    var weiboInfo: WeiboInfoBean? = null

    class QqInfoBean {
    }

    class WechatInfoBean {
    }

    class WeiboInfoBean {
    }
}
