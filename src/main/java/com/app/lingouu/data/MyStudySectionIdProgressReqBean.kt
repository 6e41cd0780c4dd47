package com.app.lingouu.data

/**
 * Body of BaseApi.saveMyStudySectionProgress: progress of one section.
 */
class MyStudySectionIdProgressReqBean {
    var sectionId: String? = null
    var progress: Double = 0.0
}
