package com.app.lingouu.data

class GetPullRequest {
    var videoId: String? = null
}
