package com.app.lingouu.data

/**
 * Body of BaseApi.organizationStudyPullLiveUrl.
 */
class GetPullRequest {
    var videoId: String? = null
}
