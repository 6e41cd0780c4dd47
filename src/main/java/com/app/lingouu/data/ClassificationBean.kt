/*
 * Response model for one home category: data groups three lists, courses, live broadcasts and
 * teachers, each with its own slim card type. Unlike most models here, all three lists are
 * nullable and start null, so callers must null-check before iterating, and an absent list differs
 * from an empty one.
 */
package com.app.lingouu.data

/**
 * Courses, lives and teachers of one home category (BaseApi.getClassification).
 */
class ClassificationBean {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var courseList: MutableList<CourseListBean>? = null
        var liveBroadcastList: MutableList<LiveBroadcastListBean>? = null
        var teacherList: MutableList<TeacherListBean>? = null

        // CourseListBean is a smaller card than CourseDataBean, without selling type, points
        // deduction or tag fields.
        class CourseListBean {
            var id: String = ""
            var courseName: String? = null
            var courseType: String? = null
            var bannerImgUrl: String? = null
            var primaryPrice: Double = 0.0
            var discountPrice: Double = 0.0
            var teacherName: String? = null
            var teacherHospital: String? = null
            var viewsNumber: Int = 0
            var learningNum: Int = 0
        }

        class LiveBroadcastListBean {
            var id: String = ""
            var title: String? = null
            var banner: String? = null
            var lecturer: String? = null
            var liveStartTime: String? = null
            var live: String? = null
            var isRecord: Boolean = false
            var appointNum: Int = 0
        }

        class TeacherListBean {
            var id: String = ""
            var teacherId: String? = null
            var realName: String? = null
            var hospital: String? = null
            var avatar: String? = null
            var recommend: String? = null
        }
    }
}
