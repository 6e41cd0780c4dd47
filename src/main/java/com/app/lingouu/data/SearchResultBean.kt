/*
 * Models the search response as three independent pages: courses, lives, and a discovery pair of
 * dynamics and questions, each a content list with an isLast flag. Every page and list defaults to
 * an empty instance, so a page left unfilled keeps an empty list with isLast false.
 */
package com.app.lingouu.data

/**
 * Home search result (BaseApi.searchResult): a page of courses, of lives, and of discover items
 * (dynamics and questions), filled according to the request's searchType.
 */
class SearchResultBean {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    /**
     * These page types share names with RecommendBean's nested CourseListBean and LiveListBean but
     * are distinct classes, so items cannot be passed from one to the other without copying.
     */
    class DataBean {
        var courseList: CourseListBean = CourseListBean()
        var liveList: LiveListBean = LiveListBean()
        var discoveryResponse: DiscoveryResponseBean = DiscoveryResponseBean()

        class CourseListBean {
            var content: MutableList<ContentBean> = ArrayList()
            // Java callers see each page's flag as isLast() and setLast(), following Kotlin's
            // naming for is-prefixed properties.
            var isLast: Boolean = false

            class ContentBean {
                var id: String = ""
                var courseName: String? = null
                var courseType: String? = null
                var bannerImgUrl: String? = null
                var sellingType: String? = null
                var primaryPrice: Double = 0.0
                var discountPrice: Double = 0.0
                var integralDeduction: Int = 0
                var teacherName: String? = null
                var teacherHospital: String? = null
                var viewsNumber: Int = 0
                var learningNum: Int = 0
                var basePurchasesNumber: Int = 0
                /**
                 * startTime is the only field this course item adds over RecommendBean's course
                 * item, and it is nullable; here every field is also public rather than behind
                 * getters.
                 */
                var startTime: String? = null
            }
        }

        class LiveListBean {
            var content: MutableList<ContentBean> = ArrayList()
            var isLast: Boolean = false

            class ContentBean {
                var id: String = ""
                var title: String? = null
                var banner: String? = null
                var lecturer: String? = null
                var organization: String? = null
                var liveStartTime: String? = null
                var appointNum: Int = 0
                /**
                 * As in RecommendBean's live item, live is kept as a raw nullable string with no
                 * enum check, and isRecord is a separate flag.
                 */
                var live: String? = null
                var isRecord: Boolean = false
            }
        }

        class DiscoveryResponseBean {
            var dynamicList: DynamicListBean = DynamicListBean()
            /**
             * Inside this class the name QuestionListBean means this nested page type and shadows
             * the package's exam QuestionListBean, so code here that needs the exam bean must
             * qualify it.
             */
            var questionList: QuestionListBean = QuestionListBean()

            class DynamicListBean {
                var content: MutableList<ContentBeanX> = ArrayList()
                var isLast: Boolean = false

                class ContentBeanX {
                    var id: String = ""
                    var title: String? = null
                    var imgUrl: String? = null
                    var createTime: String? = null
                    var readNum: Int = 0
                    var markNum: Int = 0
                    var replyNum: Int = 0
                    var likeNumber: Int = 0
                }
            }

            class QuestionListBean {
                var content: MutableList<ContentBeanXX> = ArrayList()
                var isLast: Boolean = false

                class ContentBeanXX {
                    var id: String = ""
                    var title: String? = null
                    var content: String? = null
                    var avatar: String? = null
                    var nickname: String? = null
                    var createTime: String? = null
                    var isAnonymous: Boolean = false
                    var isClosed: Boolean = false
                    var isPop: Boolean = false
                    var rewardIntegral: Int = 0
                    /**
                     * likeNumber and answerNumber differ in name from QuestionListResBean's
                     * likeNum and answerNum, so the two question item types are not
                     * interchangeable.
                     */
                    var likeNumber: Int = 0
                    var answerNumber: Int = 0
                }
            }
        }
    }
}
