package com.app.lingouu.data

/**
 * Body of BaseApi.setNotice: edits a published notice.
 */
class SetOrganizationNoticeRequest {
    var id: String? = null
    var title: String? = null
    var content: String? = null
    var fileList: MutableList<String>? = null
}
