/*
 * Models the home-page response as nested beans: DataBean holds three lists, and each
 * RecommendListBean carries one module's layout type plus the course, live, mogul and spike lists
 * and child modules that layout draws on. Most module fields are private behind hand-written
 * getters, so Kotlin code reads them through the same getX() calls as Java and cannot assign them.
 * MainStyleId lists the layout names that recommendLayoutType values are matched against.
 */
package com.app.lingouu.data

/**
 * The home page (BaseApi.getCullingHome): banners, dynamics and the recommended modules, each laid
 * out by its recommendLayoutType (a MainStyleId name). The home screen reads most module fields
 * through Java-style getters.
 */
class RecommendBean {
    var code: Int = 0
    var message: String? = null
    /**
     * data defaults to a fresh DataBean, whose three lists start empty rather than null.
     */
    var data: DataBean = DataBean()

    class DataBean {
        var courseBannerList: MutableList<MainWheelPlantingBean> = ArrayList()
        var dynamicList: MutableList<DynamicResDataBean> = ArrayList()
        var recommendList: MutableList<RecommendListBean> = ArrayList()

        // Because children holds modules of this same type, code that walks recommendList must
        // also recurse into children to reach every nested course, live or spike list.
        class RecommendListBean {
            // These fields are private, so Kotlin generates no accessors for them and the explicit
            // getX functions below cause no JVM signature clash; nothing in this class writes them
            // after their defaults.
            private var id: String = ""
            private var name: String = ""
            var recommendLayoutType: String = ""
            private var isPrimary: Boolean = false
            private var isTagAvailable: Boolean = false
            private var tagImgUrl: String? = null
            private var tagName: String? = null
            private var courseList: MutableList<CourseListBean> = ArrayList()
            private var liveList: MutableList<LiveListBean> = ArrayList()
            private var mogulList: MutableList<MogulListBean> = ArrayList()
            private var spikeList: MutableList<SpikeListBean> = ArrayList()
            // sub-modules of a nested group
            var children: MutableList<RecommendListBean> = ArrayList()

            fun getId() = id
            fun getName() = name
            // recommendLayoutType is public, so Kotlin already generates getRecommendLayoutType();
            // the @JvmName renames this duplicate to recommendLayoutType() on the JVM to avoid the
            // clash.
            @JvmName("recommendLayoutType") fun getRecommendLayoutType() = recommendLayoutType
            // isPrimary() and isTagAvailable() return the private Boolean fields of the same name;
            // a Kotlin property and a function may share a name.
            fun isPrimary() = isPrimary
            fun isTagAvailable() = isTagAvailable
            // tagImgUrl and tagName are nullable, so these two getters may return null.
            fun getTagImgUrl() = tagImgUrl
            fun getTagName() = tagName
            fun getCourseList() = courseList
            fun getLiveList() = liveList
            fun getMogulList() = mogulList
            fun getSpikeList() = spikeList

            // Course card of a module: every field is private behind a getter, with prices as
            // Double and counts as Int, all defaulting to zero.
            class CourseListBean {
                private var id: String = ""
                private var courseName: String? = null
                private var courseType: String? = null
                private var bannerImgUrl: String? = null
                private var sellingType: String? = null
                private var primaryPrice: Double = 0.0
                private var discountPrice: Double = 0.0
                private var integralDeduction: Int = 0
                private var teacherName: String? = null
                private var teacherHospital: String? = null
                private var viewsNumber: Int = 0
                private var learningNum: Int = 0
                private var basePurchasesNumber: Int = 0

                fun getId() = id
                fun getCourseName() = courseName
                fun getCourseType() = courseType
                fun getBannerImgUrl() = bannerImgUrl
                fun getSellingType() = sellingType
                fun getPrimaryPrice() = primaryPrice
                fun getDiscountPrice() = discountPrice
                fun getIntegralDeduction() = integralDeduction
                fun getTeacherName() = teacherName
                fun getTeacherHospital() = teacherHospital
                fun getViewsNumber() = viewsNumber
                fun getLearningNum() = learningNum
                fun getBasePurchasesNumber() = basePurchasesNumber
            }

            class LiveListBean {
                private var id: String = ""
                private var title: String? = null
                private var banner: String? = null
                private var lecturer: String? = null
                private var organization: String? = null
                private var liveStartTime: String? = null
                private var appointNum: Int = 0
                private var recordVideoId: String? = null
                // a LiveBroadBodyBean.LiveStatus name
                var live: String? = null
                var isRecord: Boolean = false

                fun getId() = id
                fun getTitle() = title
                fun getBanner() = banner
                fun getLecturer() = lecturer
                fun getOrganization() = organization
                fun getLiveStartTime() = liveStartTime
                fun getAppointNum() = appointNum
                fun getRecordVideoId() = recordVideoId
            }

            class MogulListBean {
                private var id: String = ""
                /**
                 * teacherId is kept apart from id: id is non-null and defaults to empty, while
                 * teacherId is nullable.
                 */
                private var teacherId: String? = null
                private var realName: String? = null
                private var hospital: String? = null
                private var avatar: String? = null
                private var banner: String? = null
                private var recommend: String? = null

                fun getId() = id
                fun getTeacherId() = teacherId
                fun getRealName() = realName
                fun getHospital() = hospital
                fun getAvatar() = avatar
                fun getBanner() = banner
                fun getRecommend() = recommend
            }

            // One time slot of a spike module: startTime and endTime are kept as the strings
            // received, with no parsing or ordering check here, and its courses come through
            // getSpikeDetailList().
            class SpikeListBean {
                var startTime: String = ""
                var endTime: String = ""
                private var spikeDetailList: MutableList<SpikeDetailListBean> = ArrayList()

                fun getSpikeDetailList() = spikeDetailList

                class SpikeDetailListBean {
                    var id: String = ""
                    var courseId: String = ""
                    var courseName: String? = null
                    var bannerImgUrl: String? = null
                    var spikePrice: Double = 0.0
                    /**
                     * total and stock are independent Int counts; nothing here keeps stock within
                     * total, so total 100 and stock 30 are stored exactly as given.
                     */
                    var total: Int = 0
                    var stock: Int = 0
                }
            }
        }
    }

    /**
     * valueOf on a name not listed here throws IllegalArgumentException, while comparing against
     * each constant's name simply matches nothing.
     */
    enum class MainStyleId { NEWEST_LIVE, SPIKE, MOGUL, HOT, THE_NEWEST, FREE }
}
