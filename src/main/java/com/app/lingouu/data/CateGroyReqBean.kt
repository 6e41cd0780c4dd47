package com.app.lingouu.data

/**
 * Body of BaseApi.getClassification; type is a CATEGROYCOURSETYPE name.
 */
class CateGroyReqBean {
    var categoryId: String? = null
    var type: String? = null

    enum class CATEGROYCOURSETYPE { DEFAULT, BEST_SELLER, POP_VALUE, PRAISE }
}
