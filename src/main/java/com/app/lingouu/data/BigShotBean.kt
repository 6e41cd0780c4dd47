package com.app.lingouu.data

class BigShotBean {
}
