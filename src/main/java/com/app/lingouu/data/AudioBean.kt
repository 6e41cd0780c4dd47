package com.app.lingouu.data

/**
 * Upload record of an audio lesson, parsed from the lesson's filePath; response.data is the audio URL.
 */
class AudioBean {
    var response: ResponseBean? = null

    class ResponseBean {
        var data: String? = null
    }
}
