/*
 * Request body for binding a phone to a third-party login: flat fields describe the phone and
 * device, and three nested beans each carry the profile shape of QQ, WeChat or Weibo. The nested
 * beans keep most fields private behind setters, so callers write them but cannot read them back.
 */
package com.app.lingouu.data

/**
 * Body of UserApi.bindPhone: binds a phone to a third-party login; one of the info beans matches loginType.
 */
class BindPhoneReqBean {
    var code: String? = null
    var loginType: String? = null
    var mac: String? = null
    var openid: String? = null
    var phone: String? = null
    var version: String? = null
    /**
     * All three info beans start null; any that is not set stays null in the request object.
     */
    var qqInfo: QqInfoBean? = null
    var wechatInfo: WechatInfoBean? = null
    var weiboInfo: WeiboInfoBean? = null

    class QqInfoBean {
        private var gender: String? = null
        private var nickname: String? = null
        private var openid: String? = null

        fun setGender(gender: String?) { this.gender = gender }
        fun setNickname(nickname: String?) { this.nickname = nickname }
        fun setOpenid(openid: String?) { this.openid = openid }
    }

    /**
     * The WeChat profile carries location, avatar and unionid as well as openid; all eight fields
     * are write-only.
     */
    class WechatInfoBean {
        private var city: String? = null
        private var country: String? = null
        private var headImgUrl: String? = null
        private var nickname: String? = null
        private var openid: String? = null
        private var province: String? = null
        private var sex: String? = null
        private var unionid: String? = null

        fun setCity(city: String?) { this.city = city }
        fun setCountry(country: String?) { this.country = country }
        fun setHeadImgUrl(headImgUrl: String?) { this.headImgUrl = headImgUrl }
        fun setNickname(nickname: String?) { this.nickname = nickname }
        fun setOpenid(openid: String?) { this.openid = openid }
        fun setProvince(province: String?) { this.province = province }
        fun setSex(sex: String?) { this.sex = sex }
        fun setUnionid(unionid: String?) { this.unionid = unionid }
    }

    /**
     * Unlike the other two info beans, this one has profileImageUrl and location as readable
     * public properties.
     */
    class WeiboInfoBean {
        var profileImageUrl: String? = null
        var location: String? = null
        private var gender: String? = null
        private var nickname: String? = null
        private var openid: String? = null

        fun setGender(gender: String?) { this.gender = gender }
        fun setNickname(nickname: String?) { this.nickname = nickname }
        fun setOpenid(openid: String?) { this.openid = openid }
    }
}
