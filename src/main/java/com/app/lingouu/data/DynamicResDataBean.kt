package com.app.lingouu.data

class DynamicResDataBean {
}
