package com.app.lingouu.http

import com.app.lingouu.data.Body
import com.app.lingouu.data.SpikeCourseResBean

/**
 * One section chosen for offline caching and its download state; SampleApplication keeps a Gson
 * list of these.
 */
class DownloadInfo {
    var data: SpikeCourseResBean.DataBean.StagesBean.SectionListBean? = null
    var courseId: String? = null
    var stageId: String? = null
    var banner: String? = null
    var type: String? = null
    var sectionName: String? = null
    var definition: MutableList<Body>? = null
    var url: String? = null
    var fileName: String? = null
    // where the finished file was saved
    var savePath: String = ""
    var progress: Int = 0
    var contentLength: Long = 0
    var readLength: Long = 0
    // average speed in bytes per second
    var realTime: Long = 0
}
