package com.app.lingouu.data

class AudioBean {
}
