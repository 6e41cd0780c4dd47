package com.app.lingouu.data

class GetAnswerReqBean {
}
