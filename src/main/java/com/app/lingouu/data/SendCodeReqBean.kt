package com.app.lingouu.data

/**
 * Body of UserApi.sendCode.
 */
class SendCodeReqBean(var phone: String?)
