package com.app.lingouu.data

/**
 * Request for the user's organization applications; a null status asks for all.
 */
class QueryOrganizationApplicationInfoListRequest {
    var status: String? = null
}
