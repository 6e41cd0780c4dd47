package com.app.lingouu.data

class AddOrganizationApplicationRequest {
    var hospital: String? = null
    var id: String? = null
    var jobNum: String? = null
    var jobTitle: String? = null
    var packageId: String? = null
    var position: String? = null
    var realName: String? = null
    var sex: String? = null
    var ward: String? = null
}
