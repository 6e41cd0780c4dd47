package com.app.lingouu.data

class JpushAvatarBean {
}
