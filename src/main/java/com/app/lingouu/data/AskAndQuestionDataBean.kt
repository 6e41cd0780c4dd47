package com.app.lingouu.data

class AskAndQuestionDataBean {
}
