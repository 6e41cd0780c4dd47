package com.app.lingouu.data

class KnowledgeCapsuleFatherBean {
    var code: Int = 0
    var message: String? = null
}
