package com.app.lingouu.data

/**
 * Body of BaseApi.getDataDict; name is the dictionary asked for.
 */
class DataDictReqBean {
    var name: String? = null
}
