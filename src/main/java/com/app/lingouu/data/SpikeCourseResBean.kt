/*
 * Models a course-detail response as a tree: DataBean holds prices and counters, a TeacherBean,
 * stages that each list their SectionListBean lessons, and a CommentBean of per-star counts with
 * the user's MyCommentBean. Each nested object defaults to a fresh instance and each list to an
 * empty ArrayList.
 */
package com.app.lingouu.data

/**
 * Course detail, also for spike (flash-sale) courses: prices, teacher, stages with their sections,
 * and the rating summary with the user's own comment.
 */
class SpikeCourseResBean {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var id: String = ""
        var courseName: String = ""
        var courseIntro: String = ""
        var courseDesc: String? = null
        var categoryName: String? = null
        var bannerImgUrl: String? = null
        var courseType: String? = null
        var sellingType: String? = null
        var primaryPrice: Double = 0.0
        var discountPrice: Double = 0.0
        // spikePrice sits beside primaryPrice and discountPrice as a separate Double, and nothing
        // here picks which one applies.
        var spikePrice: Double = 0.0
        var integralDeduction: Int = 0
        var learningNum: Int = 0
        var viewsNumber: Int = 0
        var basePurchasesNumber: Int = 0
        var downloadUrl: String? = null
        var isLearning: Boolean = false
        var teacher: TeacherBean = TeacherBean()
        var stages: MutableList<StagesBean> = ArrayList()
        var comment: CommentBean = CommentBean()

        class TeacherBean {
            var realName: String? = null
            var hospital: String? = null
        }

        class StagesBean {
            var id: String = ""
            var title: String = ""
            /**
             * Stages and sections each carry their own progress Double, and nothing here derives
             * one from the other.
             */
            var progress: Double = 0.0
            var sectionList: MutableList<SectionListBean> = ArrayList()

            class SectionListBean {
                var id: String = ""
                var videoId: String = ""
                var filePath: String = ""
                var courseSectionName: String = ""
                // The @JvmName avoids a clash with the getter Kotlin generates for the public
                // courseSectionName; Java sees both getCourseSectionName() and
                // courseSectionName().
                @JvmName("courseSectionName") fun getCourseSectionName() = courseSectionName
                var courseSectionType: String = ""
                var courseSectionHours: Int = 0
                var isFree: Boolean = false
                var progress: Double = 0.0
                // play addresses per definition, filled on the client once fetched
                var definition: MutableList<Body> = ArrayList()
            }
        }

        class CommentBean {
            /**
             * The per-star counts are separate fields, so the number of ratings is their sum, for
             * example 3+1+0+0+0 = 4.
             */
            var fiveStarNum: Int = 0
            var fourStarNum: Int = 0
            var threeStarNum: Int = 0
            var twoStarNum: Int = 0
            var oneStarNum: Int = 0
            var myComment: MyCommentBean = MyCommentBean()

            class MyCommentBean {
                var comment: String? = null
                // Unlike the other numbers here, score is nullable and defaults to null.
                var score: Double? = null
            }
        }
    }
}
