/*
 * Turns each server endpoint into one call that reports back through an HttpListener. A request
 * method gets a service interface from RetrofitFactory.getService and passes it the login token,
 * read from SampleApplication at the moment of the call; a few endpoints take no token. The
 * resulting observable goes through RetrofitFactory.apply and is subscribed with an inline
 * Observer. That Observer sends a body with code 401 to handle401, which clears the login once per
 * raised is401 flag and broadcasts MainActivity.ACTION_UPDATEUI. Any other body goes to
 * listener.success through an unchecked cast; in two methods only its data field is passed.
 * Transport or parse failures go first to errorHandle, which shows one fixed toast, and then to
 * listener.error; on a 401 the listener hears nothing at all.
 */
package com.app.lingouu.http

import android.content.Intent
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.data.AcceptAnswerReqBean
import com.app.lingouu.data.AddCommentRequest
import com.app.lingouu.data.AddCourseCommentBean
import com.app.lingouu.data.AddCourseCommentReplyReqBean
import com.app.lingouu.data.AddCourseCommentRequest
import com.app.lingouu.data.AddDynamicCommentReplyReqBean
import com.app.lingouu.data.AddFeekBackBean
import com.app.lingouu.data.AddNoteReqBean
import com.app.lingouu.data.AddNoteRequest
import com.app.lingouu.data.AddOrganizationApplicationRequest
import com.app.lingouu.data.AddOrganizationNoticeRequest
import com.app.lingouu.data.AddVlogCommentRequest
import com.app.lingouu.data.AddWrongListRequest
import com.app.lingouu.data.AdvertisingPageBean
import com.app.lingouu.data.AllCourseReqBean
import com.app.lingouu.data.AnswerSheetDetailResponse
import com.app.lingouu.data.AnswerSheetListResponse
import com.app.lingouu.data.AppointBean
import com.app.lingouu.data.BackgroundImgResponse
import com.app.lingouu.data.BalanceDetailsListBean
import com.app.lingouu.data.BalanceDetailsReqBean
import com.app.lingouu.data.BaseCommentHandleBean
import com.app.lingouu.data.BasePageReqBean
import com.app.lingouu.data.BaseReqBean
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.BaseRes3Bean
import com.app.lingouu.data.BaseRes4Bean
import com.app.lingouu.data.BaseRes5Bean
import com.app.lingouu.data.BaseResBean
import com.app.lingouu.data.BaseSearchReqBean
import com.app.lingouu.data.BaseUserLoginResBean
import com.app.lingouu.data.BigShotCourseReqBean
import com.app.lingouu.data.BigShotCourseResBean
import com.app.lingouu.data.BindCateGoryReqBean
import com.app.lingouu.data.BroadCastDetailBean
import com.app.lingouu.data.CateGoryResBean
import com.app.lingouu.data.CateGroyReqBean
import com.app.lingouu.data.ChangeBindingPhoneBean
import com.app.lingouu.data.ChangeBindingQQBean
import com.app.lingouu.data.ChangeBindingWeChatBean
import com.app.lingouu.data.ChangeBindingWeiBoBean
import com.app.lingouu.data.ChapterListResponse
import com.app.lingouu.data.CheckWhiteListRequest
import com.app.lingouu.data.ClassificationBean
import com.app.lingouu.data.CommonBean
import com.app.lingouu.data.CourseCommentWapPageResponse
import com.app.lingouu.data.CourseDetailWapResponse
import com.app.lingouu.data.CourseNoteWapPageResponse
import com.app.lingouu.data.CourseWapPageResponse
import com.app.lingouu.data.CreateCourseOrderRequest
import com.app.lingouu.data.CreateLiveOrderRequest
import com.app.lingouu.data.DailyEnglishAppDetailResponse
import com.app.lingouu.data.DailyEnglishAppListResponse
import com.app.lingouu.data.DataDictBean
import com.app.lingouu.data.DataDictReqBean
import com.app.lingouu.data.DynamicCommentBean
import com.app.lingouu.data.DynamicCommentReplyBean
import com.app.lingouu.data.DynamicCommentReplyReqBean
import com.app.lingouu.data.DynamicCommentReqBean
import com.app.lingouu.data.DynamicDetailBean
import com.app.lingouu.data.DynamicSearchResultBean
import com.app.lingouu.data.EditCourseCommentBean
import com.app.lingouu.data.EnterOrganizationRequest
import com.app.lingouu.data.EvaluateListBean
import com.app.lingouu.data.ForwordReqBean
import com.app.lingouu.data.GetAnswerReqBean
import com.app.lingouu.data.GetPlayInfoResponse
import com.app.lingouu.data.GetPullRequest
import com.app.lingouu.data.HospitalBean
import com.app.lingouu.data.IntegralDetailsListBean
import com.app.lingouu.data.InviteListBean
import com.app.lingouu.data.IsItCollectionReqBean
import com.app.lingouu.data.KnowLedgeCapsuleBean
import com.app.lingouu.data.KnowledgeCapsuleFatherBean
import com.app.lingouu.data.LearningCoursePageResponse
import com.app.lingouu.data.LearningProgressBean
import com.app.lingouu.data.MemberInfoResponse
import com.app.lingouu.data.MemberScoreDetailResponse
import com.app.lingouu.data.MemberScoreRankResponse
import com.app.lingouu.data.MessageDetailBean
import com.app.lingouu.data.MessageListBean
import com.app.lingouu.data.ModifyPassWordReqBean
import com.app.lingouu.data.ModifySettingReqBean
import com.app.lingouu.data.MyAnswerCommentBean
import com.app.lingouu.data.MyCollectionCourseBean
import com.app.lingouu.data.MyCourseBeanDynamicBean
import com.app.lingouu.data.MyOrderListBean
import com.app.lingouu.data.MyOrderReqBean
import com.app.lingouu.data.MyOrganizationAppListResponse
import com.app.lingouu.data.MyStudyCourseProgressReqBean
import com.app.lingouu.data.MyStudySectionIdProgressReqBean
import com.app.lingouu.data.MyVlogPageResponse
import com.app.lingouu.data.NavigationPagesBean
import com.app.lingouu.data.NurseExampleRequestBean
import com.app.lingouu.data.OrderCreatedResponse
import com.app.lingouu.data.OrganizationAppPageResponse
import com.app.lingouu.data.OrganizationApplicationInfoAppResponse
import com.app.lingouu.data.OrganizationApplicationInfoListAppResponse
import com.app.lingouu.data.OrganizationEnterAppListResponse
import com.app.lingouu.data.OrganizationEnterAppResponse
import com.app.lingouu.data.OrganizationExamQuestionBankListResponse
import com.app.lingouu.data.OrganizationExamQuestionListResponse
import com.app.lingouu.data.OrganizationMemberAppListResponse
import com.app.lingouu.data.OrganizationNoticeAppListResponse
import com.app.lingouu.data.OrganizationNoticeReceiptAppListResponse
import com.app.lingouu.data.OrganizationPackageAppListResponse
import com.app.lingouu.data.OwnInfor
import com.app.lingouu.data.PayOrderBean
import com.app.lingouu.data.PreCheckWhiteListRequest
import com.app.lingouu.data.PublicNoteListBean
import com.app.lingouu.data.PublicNoteListReqBean
import com.app.lingouu.data.PushStudyDurationReqBean
import com.app.lingouu.data.PutQuestionToReqBean
import com.app.lingouu.data.QueryAnswerSheetListRequest
import com.app.lingouu.data.QueryCourseCommentWapPageRequest
import com.app.lingouu.data.QueryCourseNoteWapPageRequest
import com.app.lingouu.data.QueryDailyEnglishAppListRequest
import com.app.lingouu.data.QueryHospitalInfoRequest
import com.app.lingouu.data.QueryLearningCoursePageRequest
import com.app.lingouu.data.QueryLiveListResBean
import com.app.lingouu.data.QueryLiveReqBean
import com.app.lingouu.data.QueryMyOrganizationNoticeAppListRequest
import com.app.lingouu.data.QueryMyVlogPageRequest
import com.app.lingouu.data.QueryOrganizationAppRequest
import com.app.lingouu.data.QueryOrganizationApplicationInfoListRequest
import com.app.lingouu.data.QueryOrganizationEnterAppListRequest
import com.app.lingouu.data.QueryOrganizationExamQuestionWrongListRequest
import com.app.lingouu.data.QueryOrganizationMemberAppListRequest
import com.app.lingouu.data.QueryOrganizationNoticeAppListRequest
import com.app.lingouu.data.QueryOrganizationNoticeReceiptRequest
import com.app.lingouu.data.QueryUsersVlogAppPageRequest
import com.app.lingouu.data.QueryVlogAppPageRequest
import com.app.lingouu.data.QueryVlogCommentAppPageRequest
import com.app.lingouu.data.QueryWapCoursePageRequest
import com.app.lingouu.data.QuestionAnswerCommentListResBean
import com.app.lingouu.data.QuestionAnswerListResBean
import com.app.lingouu.data.QuestionCategoryBean
import com.app.lingouu.data.QuestionCommentReqBean
import com.app.lingouu.data.QuestionDetailBean
import com.app.lingouu.data.QuestionListResBean
import com.app.lingouu.data.RecommendBean
import com.app.lingouu.data.RecommendCourseReqBean
import com.app.lingouu.data.RemoveWrongListRequest
import com.app.lingouu.data.ReportQuestionRequest
import com.app.lingouu.data.ReportVlogRequest
import com.app.lingouu.data.SearchReqBean
import com.app.lingouu.data.SearchResultBean
import com.app.lingouu.data.SendSmsCodeRequest
import com.app.lingouu.data.SetLearningProgressRequest
import com.app.lingouu.data.SetOrganizationApplicationRequest
import com.app.lingouu.data.SetOrganizationCourseLearningProgressRequest
import com.app.lingouu.data.SetOrganizationMemberInfoRequest
import com.app.lingouu.data.SetOrganizationNoticeRequest
import com.app.lingouu.data.SetUserVerifyInfoRequest
import com.app.lingouu.data.SettingResBean
import com.app.lingouu.data.SignUpRequest
import com.app.lingouu.data.SpikeCourseResBean
import com.app.lingouu.data.StudyCurrencyOrderReqBean
import com.app.lingouu.data.StudyDurationBean
import com.app.lingouu.data.SubClassGetPlayBean
import com.app.lingouu.data.SubscribedUserInfoResponse
import com.app.lingouu.data.SuggestBean
import com.app.lingouu.data.TeacherShotBean
import com.app.lingouu.data.UnbindingBean
import com.app.lingouu.data.UpdataMyInforBean
import com.app.lingouu.data.UriBean
import com.app.lingouu.data.UserVerifyInfoAppResponse
import com.app.lingouu.data.VerifyOrganizationMemberEnterRequest
import com.app.lingouu.data.VersionResponse
import com.app.lingouu.data.VlogAppDetailResponse
import com.app.lingouu.data.VlogAppPageResponse
import com.app.lingouu.data.VlogCommentAppPageResponse
import com.app.lingouu.data.WeChatOrderbean
import com.app.lingouu.function.main.expert.bean.ExpertConsensusAppDetailResponse
import com.app.lingouu.function.main.expert.bean.ExpertConsensusAppPageRequest
import com.app.lingouu.function.main.expert.bean.ExpertConsensusAppPageResponse
import com.app.lingouu.function.main.main.MainActivity
import com.app.lingouu.function.main.video_course.bean.CourseCategoryListResponse
import com.app.lingouu.http.RetrofitFactory.apply
import com.app.lingouu.util.MToast
import com.google.gson.Gson
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import okhttp3.MultipartBody
import okhttp3.RequestBody

// Wraps the remote API calls and hands each response or error to a listener,
// with a shared 401 and error path.
class ApiManagerHelper private constructor() : ApiManager() {

    /**
     * Holder is a Kotlin object, so its initializer runs once, under the JVM's
     * class-initialization lock, when the companion first reads retrofitManager. Because the
     * constructor is private, that is the only ApiManagerHelper built here.
     */
    private object Holder {
        internal var retrofitManager = ApiManagerHelper()
    }

    /**
     * Holds the process-wide state: the singleton reference and the two plain fields is401 and
     * size. Callers read and write these only through the accessors below, and there is no locking
     * around them.
     */
    companion object {
        /**
         * Every caller should go through instance or getInstance(). The constructor is private,
         * so there is one helper for the process.
         */
        @JvmField
        val instance: ApiManagerHelper = Holder.retrofitManager

        fun getInstance(): ApiManagerHelper {
            return instance
        }

        /**
         * Like the 401 flag, this count lives in the companion and is shared; nothing in this
         * class reads or changes it except getSize and setSize.
         */
        private var size = 0

        //判断是否登录过期
        //http 401 未授权
        /**
         * Shared by every request. See handle401. One flag for the whole process, false until
         * handle401 or set401 changes it.
         */
        private var is401 = false

        /**
         * While this returns true, handle401 swallows further 401 replies without clearing the
         * login again or sending another broadcast.
         */
        fun is401(): Boolean {
            return is401
        }

        /**
         * Of the code shown, this is the only way to lower the flag again. Example: the flag is
         * true, a caller sets it to false after a fresh login, and the next 401 reply takes
         * handle401's full path once more.
         */
        fun set401(is401: Boolean) {
            Companion.is401 = is401
        }

        /**
         * Plain read of the shared count. No request method in this class reads or changes it.
         */
        fun getSize(): Int {
            return size
        }

        /**
         * Stores the given value as is, with no range check, so zero or negative counts are kept
         * as given.
         */
        fun setSize(size: Int) {
            Companion.size = size
        }
    }

    /**
     * Sends number to the checkIsNotRegister endpoint along with the token and hands the
     * BaseRes3Bean to listener.success unchanged. Because the cast to T is unchecked, the
     * listener's T should be BaseRes3Bean or a supertype; HttpListener<in T> lets a listener of a
     * wider type be passed.
     */
    override fun <T> checkIsRegister(number: String, listener: HttpListener<in T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .checkIsNotRegister(SampleApplication.app.token, number)
        ).subscribe(object : Observer<BaseRes3Bean> {

            // The Disposable is dropped, so a request started here cannot be cancelled through
            // this class; the listener is called whenever the reply arrives.
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: BaseRes3Bean) {
                // A body whose code is 401 counts as an expired login. handle401 runs and the
                // listener gets neither success nor error, so a caller waiting on a callback, for
                // example to hide a spinner, gets none in this case.
                if (t.code == 401) {
                    handle401()
                    // The return only leaves onNext early. The else already keeps success from
                    // running, so methods written with or without the return behave the same.
                    return
                } else {
                    // Every code other than 401, server-side error codes included, arrives as
                    // success. Reading t.code is left to the listener.
                    listener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                // errorHandle runs before the listener, so its fixed toast appears even if the
                // listener then shows a message of its own.
                errorHandle(e)
                listener?.error(e)
            }

            // Nothing is left to do on completion, because the single reply has already been
            // handled in onNext or onError.
            override fun onComplete() {

            }
        })
    }

    /**
     * Fetches play data for the live item id. The listener receives a SubClassGetPlayBean, the
     * same type getPlayInforBySubclass reports from a different endpoint.
     */
    override fun <T> getPlayInforByLive(id: String, listener: HttpListener<in T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .getPlayInforByLive(SampleApplication.app.token, id)
        ).subscribe(object : Observer<SubClassGetPlayBean> {

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: SubClassGetPlayBean) {
                if (t.code == 401) {
                    handle401()
                    return
                } else {
                    listener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * Sends only the token and reports a BaseRes2Bean. T must match that type, because a wrong T
     * only fails where the caller reads the value.
     */
    override fun <T> getIntegralMallUrl(listener: HttpListener<in T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .getIntegralMallUrl(SampleApplication.app.token)
        ).subscribe(object : Observer<BaseRes2Bean> {

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: BaseRes2Bean) {
                if (t.code == 401) {
                    handle401()
                    return
                } else {
                    listener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * Asks the hasMessage endpoint with the token. The reply is a BaseRes4Bean, the same response
     * shape userIntegral uses further down.
     */
    override fun <T> hasMessage(listener: HttpListener<in T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .hasMessage(SampleApplication.app.token)
        ).subscribe(object : Observer<BaseRes4Bean> {

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: BaseRes4Bean) {
                if (t.code == 401) {
                    handle401()
                    return
                } else {
                    listener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * Unlike the methods around it, this one is not an override. It reports the caller's
     * organizations as a MyOrganizationAppListResponse, passed whole.
     */
    fun <T> myOrganizationList(listener: HttpListener<in T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .myOrganizationList(SampleApplication.app.token)
        ).subscribe(object : Observer<MyOrganizationAppListResponse> {

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: MyOrganizationAppListResponse) {
                if (t.code == 401) {
                    handle401()
                    return
                } else {
                    listener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * Deletes the note with noteId and reports a BaseResBean. If the reply is 401, no callback
     * fires, so the caller does not learn whether the delete happened.
     */
    override fun <T> deleteNote(noteId: String, listener: HttpListener<in T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .deleteNote(SampleApplication.app.token, noteId)
        ).subscribe(object : Observer<BaseResBean> {

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: BaseResBean) {
                if (t.code == 401) {
                    handle401()
                    return
                } else {
                    listener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * Reads the settings as a SettingResBean. updataAppSetting below writes them with a
     * ModifySettingReqBean.
     */
    override fun <T> getAppSetting(listener: HttpListener<in T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .getAppSetting(SampleApplication.app.token)
        ).subscribe(object : Observer<SettingResBean> {

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: SettingResBean) {
                if (t.code == 401) {
                    handle401()
                    return
                } else {
                    listener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * Sends bean unchanged. The reply is a BaseRes2Bean, not a refreshed SettingResBean, so fresh
     * values come only from calling getAppSetting again.
     */
    override fun <T> updataAppSetting(
        bean: ModifySettingReqBean,
        listener: HttpListener<in T>?
    ) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .updataAppSetting(SampleApplication.app.token, bean)
        ).subscribe(object : Observer<BaseRes2Bean> {

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: BaseRes2Bean) {
                if (t.code == 401) {
                    handle401()
                    return
                } else {
                    listener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * Passes id to cancelOrderId with the token, without checking it first; the result is a
     * BaseRes2Bean.
     */
    override fun <T> cancelOrderId(id: String, listener: HttpListener<in T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .cancelOrderId(SampleApplication.app.token, id)
        ).subscribe(object : Observer<BaseRes2Bean> {

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: BaseRes2Bean) {
                if (t.code == 401) {
                    handle401()
                    return
                } else {
                    listener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * Fetches the balance rule as a BaseRes2Bean. integralRule and aboutUs further down use the
     * same reply type for their own endpoints.
     */
    override fun <T> balanceRule(listener: HttpListener<in T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .balanceRule(SampleApplication.app.token)
        ).subscribe(object : Observer<BaseRes2Bean> {

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: BaseRes2Bean) {
                if (t.code == 401) {
                    handle401()
                    return
                } else {
                    listener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * Sends no token: only bean reaches getDataDict. If the server still answers 401, handle401
     * runs as it does for token-bearing calls.
     */
    override fun <T> getDataDict(bean: DataDictReqBean, listener: HttpListener<in T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .getDataDict(bean)
        ).subscribe(object : Observer<DataDictBean> {

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: DataDictBean) {
                if (t.code == 401) {
                    handle401()
                    return
                } else {
                    listener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * Tokenless and without arguments; the listener receives an AdvertisingPageBean.
     */
    override fun <T> advertisingPage(listener: HttpListener<in T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .advertisingPage()
        ).subscribe(object : Observer<AdvertisingPageBean> {

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: AdvertisingPageBean) {
                if (t.code == 401) {
                    handle401()
                    return
                } else {
                    listener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * Tokenless and without arguments; the listener receives a NavigationPagesBean.
     */
    override fun <T> navigationPages(listener: HttpListener<in T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .navigationPages()
        ).subscribe(object : Observer<NavigationPagesBean> {

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: NavigationPagesBean) {
                if (t.code == 401) {
                    handle401()
                    return
                } else {
                    listener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * The listener is HttpListener<T> with no in-projection, so its type argument must be T
     * exactly; the reply passed on is a BaseResBean.
     */
    override fun <T> editCourseComment(
        beanAdd: EditCourseCommentBean,
        listener: HttpListener<T>?
    ) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .editCourseComment(SampleApplication.app.token, beanAdd)
        ).subscribe(object : Observer<BaseResBean> {

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: BaseResBean) {
                if (t.code == 401) {
                    handle401()
                    return
                } else {
                    listener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * Lists invitation records for the token's user and passes the InviteListBean whole.
     */
    override fun <T> invitationRecord(listener: HttpListener<in T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .invitationRecord(SampleApplication.app.token)
        ).subscribe(object : Observer<InviteListBean> {

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: InviteListBean) {
                if (t.code == 401) {
                    handle401()
                    return
                } else {
                    listener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * Posts the study time carried in bean. studyDuration below reads a total back as a
     * StudyDurationBean.
     */
    override fun <T> pushStudyDuration(
        bean: PushStudyDurationReqBean,
        listener: HttpListener<in T>?
    ) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .pushStudyDuration(SampleApplication.app.token, bean)
        ).subscribe(object : Observer<BaseRes2Bean> {

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: BaseRes2Bean) {
                if (t.code == 401) {
                    handle401()
                    return
                } else {
                    listener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * The fully qualified io.reactivex.Observer and Disposable are the same types as the imported
     * names. The password bean goes out with the current token, and a BaseRes2Bean comes back.
     */
    internal override fun <T> modifyPassword(bean: ModifyPassWordReqBean, listener: HttpListener<in T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).modifyPassword(SampleApplication.app.token, bean))
            .subscribe(object : io.reactivex.Observer<BaseRes2Bean> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {

                }
                override fun onNext(t: BaseRes2Bean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {

                }

            })
    }


    /**
     * Sends only the token; the listener receives a StudyDurationBean.
     */
    internal override fun <T> studyDuration(listener: HttpListener<in T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).studyDuration(SampleApplication.app.token))
            .subscribe(object : io.reactivex.Observer<StudyDurationBean> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {

                }
                override fun onNext(t: StudyDurationBean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * This is one of two getRecommendList overloads. It takes a RecommendCourseReqBean, sends the
     * token and reports a MyCollectionCourseBean. The listener-only overload near the end calls a
     * different, tokenless endpoint and reports a RecommendBean.
     */
    internal override fun <T> getRecommendList(bean: RecommendCourseReqBean, listener: HttpListener<in T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getRecommendList(SampleApplication.app.token, bean))
            .subscribe(object : io.reactivex.Observer<MyCollectionCourseBean> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {

                }
                override fun onNext(t: MyCollectionCourseBean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Paged by a BasePageReqBean and answered with a KnowLedgeCapsuleBean.
     * getMyReservationKnowledgeCapsule returns that same type, while knowledgeCapsule(page)
     * returns a KnowledgeCapsuleFatherBean.
     */
    internal override fun <T> getKnowledgeCapsule(bean: BasePageReqBean, listener: HttpListener<in T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getKnowledgeCapsule(SampleApplication.app.token, bean))
            .subscribe(object : io.reactivex.Observer<KnowLedgeCapsuleBean> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {

                }
                override fun onNext(t: KnowLedgeCapsuleBean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Sends the live id to orderLive and reports a BaseRes2Bean; endSignUp and signUp below follow
     * the same pattern.
     */
    internal override fun <T> orderLive(id: String, listener: HttpListener<in T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).orderLive(SampleApplication.app.token, id))
            .subscribe(object : io.reactivex.Observer<BaseRes2Bean> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {

                }
                override fun onNext(t: BaseRes2Bean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Sends id to endSignUp with the token; the result type is BaseRes2Bean.
     */
    fun <T> endSignUp(id: String, listener: HttpListener<in T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).endSignUp(SampleApplication.app.token, id))
            .subscribe(object : io.reactivex.Observer<BaseRes2Bean> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {

                }
                override fun onNext(t: BaseRes2Bean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Sends a SignUpRequest whole and reports a BaseRes2Bean.
     */
    fun <T> signUp(bean: SignUpRequest, listener: HttpListener<in T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).signUp(SampleApplication.app.token, bean))
            .subscribe(object : io.reactivex.Observer<BaseRes2Bean> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {

                }
                override fun onNext(t: BaseRes2Bean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Despite its name, phone is a SendSmsCodeRequest, and it is sent as a whole object rather
     * than as a bare number.
     */
    fun <T> sendSmsCode(phone: SendSmsCodeRequest, listener: HttpListener<in T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).sendSmsCode(SampleApplication.app.token, phone))
            .subscribe(object : io.reactivex.Observer<BaseRes2Bean> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {

                }
                override fun onNext(t: BaseRes2Bean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Sends a CheckWhiteListRequest and reports a BaseRes3Bean.
     */
    fun <T> checkWhiteList(
        bean: CheckWhiteListRequest,
        listener: HttpListener<in T>?
    ) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).checkWhiteList(SampleApplication.app.token, bean))
            .subscribe(object : io.reactivex.Observer<BaseRes3Bean> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {

                }

                override fun onNext(t: BaseRes3Bean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Gives the same reply type as checkWhiteList, but through a separate endpoint that takes a
     * PreCheckWhiteListRequest.
     */
    fun <T> preCheckWhiteList(
        bean: PreCheckWhiteListRequest,
        listener: HttpListener<in T>?
    ) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).preCheckWhiteList(SampleApplication.app.token, bean))
            .subscribe(object : io.reactivex.Observer<BaseRes3Bean> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {

                }

                override fun onNext(t: BaseRes3Bean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Pages the user's answer comments with a BasePageReqBean; the listener receives a
     * MyAnswerCommentBean.
     */
    internal override fun <T> getMyAnswerComment(bean: BasePageReqBean, listener: HttpListener<T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getMyAnswerComment(SampleApplication.app.token, bean))
            .subscribe(object : io.reactivex.Observer<MyAnswerCommentBean> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {

                }

                override fun onNext(t: MyAnswerCommentBean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Checks liveId against checkLiveSource and reports a BaseRes3Bean. Its onSubscribe uses the
     * imported Disposable, the same type as the qualified name used elsewhere.
     */
    fun <T> checkLiveSource(liveId: String, listener: HttpListener<T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .checkLiveSource(SampleApplication.app.token, liveId))
            .subscribe(object : io.reactivex.Observer<BaseRes3Bean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseRes3Bean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Takes a BalanceDetailsReqBean, the same request type getStudyCurrency uses, but calls
     * getMyIntegral and returns an IntegralDetailsListBean instead.
     */
    internal override fun <T> getMyIntegral(bean: BalanceDetailsReqBean, listener: HttpListener<T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getMyIntegral(SampleApplication.app.token, bean))
            .subscribe(object : io.reactivex.Observer<IntegralDetailsListBean> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {

                }

                override fun onNext(t: IntegralDetailsListBean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Fetches one vlog by id and passes the VlogAppDetailResponse whole.
     */
    fun <T> videoDetail(id: String, listener: HttpListener<T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).videoDetail(SampleApplication.app.token, id))
            .subscribe(object : io.reactivex.Observer<VlogAppDetailResponse> {
                override fun onSubscribe(d: Disposable) {

                }
                override fun onNext(t: VlogAppDetailResponse) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Sends only the token; the rule text comes back in a BaseRes2Bean.
     */
    internal override fun <T> integralRule(listener: HttpListener<in T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).integralRule(SampleApplication.app.token))
            .subscribe(object : io.reactivex.Observer<BaseRes2Bean> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {

                }

                override fun onNext(t: BaseRes2Bean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Sends only the token; the reply is a BaseRes2Bean.
     */
    internal override fun <T> aboutUs(listener: HttpListener<in T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).aboutUs(SampleApplication.app.token))
            .subscribe(object : io.reactivex.Observer<BaseRes2Bean> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {

                }

                override fun onNext(t: BaseRes2Bean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * 提交 userAgent 与客户端类型
     */
    override fun <T> nurseExample(listener: HttpListener<in T>?, userAgent: String) {
        // Builds the request inline. userAgent comes from the caller, and clientType is fixed to
        // "Android"; appVersion sends "ANDROID", in upper case, to its own endpoint.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).nurseExample(SampleApplication.app.token, NurseExampleRequestBean().apply {
                // The this. prefix is required, because inside the apply block the bare name
                // resolves to the function parameter, not to the bean's property.
                this.userAgent = userAgent
                clientType = "Android"
            }))
            .subscribe(object : Observer<BaseRes2Bean> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseRes2Bean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }
            })
    }




    /**
     * 查询专家共识详情
     */
    fun <T> expertConsensusDetail(listener: HttpListener<in T>?, id: String) {
        // The arguments come in the order listener first, then id, which is the reverse of most
        // methods here.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).expertConsensusDetail(SampleApplication.app.token, id))
                .subscribe(object : Observer<ExpertConsensusAppDetailResponse> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: ExpertConsensusAppDetailResponse) {
                        if (t.code == 401) {
                            handle401()
                        } else {
                            // Success receives t.data rather than the whole response, so T must be
                            // the type of data, not ExpertConsensusAppDetailResponse. Codes other
                            // than 401 are not looked at, so a failed reply still hands over
                            // whatever data holds.
                            listener?.success(t.data as T)
                        }
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }
                })
    }


    /**
     * 查询视频课程列表
     */
    fun <T> courseList(listener: HttpListener<in T>?) {
        // Sends only the token and passes the CourseCategoryListResponse whole, unlike the
        // expert-consensus calls around it.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).courseList(SampleApplication.app.token))
                .subscribe(object : Observer<CourseCategoryListResponse> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: CourseCategoryListResponse) {
                        if (t.code == 401) {
                            handle401()
                        } else {
                            listener?.success(t as T)
                        }
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }
                })
    }

    /**
     * 查询每日口语列表
     */
    fun <T> dailyEnglishSearch(request: QueryDailyEnglishAppListRequest, listener: HttpListener<in T>?) {
        // Tokenless: only request is sent. The listener receives a DailyEnglishAppListResponse.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).dailyEnglishSearch(request))
                .subscribe(object : Observer<DailyEnglishAppListResponse> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: DailyEnglishAppListResponse) {
                        if (t.code == 401) {
                            handle401()
                        } else {
                            listener?.success(t as T)
                        }
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }
                })
    }

    /**
     * 查询每日口语详情
     */
    fun <T> dailyEnglishDetail(id: String, listener: HttpListener<in T>?) {
        // Tokenless: only id is sent. The listener receives a DailyEnglishAppDetailResponse.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).dailyEnglishDetail(id))
                .subscribe(object : Observer<DailyEnglishAppDetailResponse> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: DailyEnglishAppDetailResponse) {
                        if (t.code == 401) {
                            handle401()
                        } else {
                            listener?.success(t as T)
                        }
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }
                })
    }

    /**
     * 查询专家共识列表
     */
    fun <T> expertConsensusSearch(listener: HttpListener<in T>?, pageNum : Int , pageSize : Int , search:String) {
        // Copies the three arguments into a new ExpertConsensusAppPageRequest. Example: pageNum 2,
        // pageSize 10 and search "cardio" become a request with pageNum 2, pageSize 10 and title
        // "cardio".
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).expertConsensusSearch(SampleApplication.app.token,ExpertConsensusAppPageRequest().apply {
                    this.pageNum = pageNum
                    this.pageSize = pageSize
                    // The search text goes into the title field. The this. prefixes are needed
                    // because the parameters shadow the bean's properties.
                    this.title = search
                }))
                .subscribe(object : Observer<ExpertConsensusAppPageResponse> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: ExpertConsensusAppPageResponse) {
                        if (t.code == 401) {
                            handle401()
                        } else {
                            // As in expertConsensusDetail, only t.data is delivered, so T must be
                            // the type of data and not the page response.
                            listener?.success(t.data as T)
                        }
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }
                })
    }

    /**
     * Sends only the token and reports a CommonBean.
     */
    override fun <T> common(listener: HttpListener<in T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).common(SampleApplication.app.token))
                .subscribe(object : Observer<CommonBean> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: CommonBean) {
                        if (t.code == 401) {
                            handle401()
                        } else {
                            listener?.success(t as T)
                        }
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }
                })
    }

    /**
     * Sends only the token and reports a BaseRes2Bean.
     */
    override fun <T> secret(listener: HttpListener<in T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).secret(SampleApplication.app.token))
            .subscribe(object : Observer<BaseRes2Bean> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseRes2Bean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }
            })
    }

    /**
     * Sends only the token and reports a BaseRes2Bean.
     */
    override fun <T> userAgreement(listener: HttpListener<in T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).userAgreement(SampleApplication.app.token))
            .subscribe(object : Observer<BaseRes2Bean> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseRes2Bean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }
            })
    }

    /**
     * Part is a multipart piece the caller has already built; it is sent to uploadAvatar
     * unchanged. The reply is a BaseRes2Bean.
     */
    override fun <T> upLoadAvatar(Part: MultipartBody.Part, listener: HttpListener<T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).uploadAvatar(SampleApplication.app.token,Part))
            .subscribe(object : Observer<BaseRes2Bean> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseRes2Bean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }
            })
    }

    /**
     * Saves progress at section level from a MyStudySectionIdProgressReqBean. saveMyStudyProgress
     * does the same at course level; both reply with a BaseResBean.
     */
    override fun <T> saveMyStudySectionProgress(bean: MyStudySectionIdProgressReqBean, listener: HttpListener<in T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).saveMyStudySectionProgress(SampleApplication.app.token,bean))
            .subscribe(object : Observer<BaseResBean> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseResBean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }
            })
    }

    /**
     * Pays the order orderId with study currency and reports a BaseRes2Bean.
     */
    override fun <T> payCurrencyOrderId(orderId: String, listener: HttpListener<in T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).payCurrencyOrderId(SampleApplication.app.token,orderId))
            .subscribe(object : Observer<BaseRes2Bean> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseRes2Bean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }
            })
    }

    /**
     * 我的笔记
     */
    override fun <T> getMyNotes(
        bean: PublicNoteListReqBean,
        listener: HttpListener<T>?
    ) {
        // Calls the getMyNote endpoint with the same PublicNoteListReqBean type getPublicNotes
        // uses. Both report a PublicNoteListBean, so one listener type fits either.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getMyNote(SampleApplication.app.token,bean))
            .subscribe(object : Observer<PublicNoteListBean> {
                override fun onComplete() {
                }
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: PublicNoteListBean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }
            })
    }

    /**
     * Organization-side note search; it reports a CourseNoteWapPageResponse, the same type the
     * PublicNoteListReqBean overload of organizationStudySearch returns.
     */
    fun <T> organizationNoteSearchMy(bean: QueryCourseNoteWapPageRequest, listener: HttpListener<T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).organizationNoteSearchMy(SampleApplication.app.token,bean))
            .subscribe(object : Observer<CourseNoteWapPageResponse> {
                override fun onComplete() {
                }
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: CourseNoteWapPageResponse) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }
            })
    }

    /**
     * Course-level counterpart of saveMyStudySectionProgress; it reports a BaseResBean.
     */
    override fun <T> saveMyStudyProgress(beanCourse: MyStudyCourseProgressReqBean, listener: HttpListener<in T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).saveMyStudyProgress(SampleApplication.app.token,beanCourse))
            .subscribe(object : Observer<BaseResBean> {
                override fun onComplete() {
                }
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseResBean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }
            })
    }

    /**
     * Here, inside with(RetrofitFactory), the observable is written first and apply is called on
     * it; the result is the same RetrofitFactory step the other methods call with an argument.
     */
    override fun <T> addLearning(id: String, listener: HttpListener<in T>?) {
        with(RetrofitFactory) {
            // This no-argument .apply() is RetrofitFactory's, reached through
            // with(RetrofitFactory), and not Kotlin's scope function, which needs a lambda.
            getService(BaseApi::class.java).addLearning(SampleApplication.app.token, id).apply()
                .subscribe(object : Observer<BaseResBean> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: BaseResBean) {
                        if (t.code == 401) {
                            handle401()
                            return
                        }
                        listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }
                })
        }
    }

    /**
     * Calls the changePhone endpoint with a ChangeBindingPhoneBean and reports a BaseRes2Bean.
     */
    override fun <T> changeBindPhone(bean: ChangeBindingPhoneBean, listener: HttpListener<in T>?) {
        with(RetrofitFactory) {
            getService(BaseApi::class.java)
                .changePhone(SampleApplication.app.token, bean)
                .apply().subscribe(object : Observer<BaseRes2Bean> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: BaseRes2Bean) {
                        if (t.code == 401) {
                            handle401()
                            return
                        }
                        listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }
                })
        }
    }

    /**
     * Binds a WeChat account from a ChangeBindingWeChatBean and reports a BaseRes2Bean.
     */
    override fun <T> bindWeChat(bean: ChangeBindingWeChatBean, listener: HttpListener<in T>?) {
        with(RetrofitFactory) {
            getService(BaseApi::class.java)
                .bindWeChat(SampleApplication.app.token, bean)
                .apply().subscribe(object : Observer<BaseRes2Bean> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: BaseRes2Bean) {
                        if (t.code == 401) {
                            handle401()
                            return
                        }
                        listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }
                })
        }
    }

    /**
     * Binds a QQ account from a ChangeBindingQQBean and reports a BaseRes2Bean.
     */
    override fun <T> bindQQ(bean: ChangeBindingQQBean, listener: HttpListener<in T>?) {
        with(RetrofitFactory) {
            getService(BaseApi::class.java).bindQQ(SampleApplication.app.token, bean)
                .apply().subscribe(object : Observer<BaseRes2Bean> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: BaseRes2Bean) {
                        if (t.code == 401) {
                            handle401()
                            return
                        }
                        listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }
                })
        }
    }

    /**
     * Searches vlogs with a QueryVlogAppPageRequest and reports a VlogAppPageResponse.
     * vlogSubscribeSearch takes the same request type for a different endpoint.
     */
    fun <T> vLogSearch(bean : QueryVlogAppPageRequest, listener: HttpListener<in T>?){
        with(RetrofitFactory) {
            getService(BaseApi::class.java).vLogSearch(SampleApplication.app.token, bean)
                .apply().subscribe(object : Observer<VlogAppPageResponse> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: VlogAppPageResponse) {
                        if (t.code == 401) {
                            handle401()
                            return
                        }
                        listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                })
        }
    }

    /**
     * Sends lesson progress as a SetLearningProgressRequest and reports a BaseResBean.
     */
    fun <T> organizationLessonProgress(bean : SetLearningProgressRequest, listener: HttpListener<in T>?){
        with(RetrofitFactory) {
            getService(BaseApi::class.java).organizationLessonProgress(SampleApplication.app.token, bean)
                .apply().subscribe(object : Observer<BaseResBean> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: BaseResBean) {
                        if (t.code == 401) {
                            handle401()
                            return
                        }
                        listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                })
        }
    }

    /**
     * Sends course-level progress as a SetOrganizationCourseLearningProgressRequest; the reply is
     * a BaseResBean.
     */
    fun <T> organizationCourseProgress(request : SetOrganizationCourseLearningProgressRequest, listener: HttpListener<in T>?){
        with(RetrofitFactory) {
            getService(BaseApi::class.java).organizationCourseProgress(SampleApplication.app.token, request)
                .apply().subscribe(object : Observer<BaseResBean> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: BaseResBean) {
                        if (t.code == 401) {
                            handle401()
                            return
                        }
                        listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                })
        }
    }

    /**
     * Takes a QueryMyVlogPageRequest, the same type myVLogSearch takes, but reports a
     * VlogAppPageResponse rather than a MyVlogPageResponse.
     */
    fun <T> myVLogReservationSearch(bean : QueryMyVlogPageRequest, listener: HttpListener<in T>?){
        with(RetrofitFactory) {
            getService(BaseApi::class.java).myVLogReservationSearch(SampleApplication.app.token, bean)
                .apply().subscribe(object : Observer<VlogAppPageResponse> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: VlogAppPageResponse) {
                        if (t.code == 401) {
                            handle401()
                            return
                        }
                        listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }
                })
        }
    }

    /**
     * Searches a user's vlogs with a QueryUsersVlogAppPageRequest and reports a
     * VlogAppPageResponse.
     */
    fun <T> userSearch(bean : QueryUsersVlogAppPageRequest, listener: HttpListener<in T>?){
        with(RetrofitFactory) {
            getService(BaseApi::class.java).userSearch(SampleApplication.app.token, bean)
                .apply().subscribe(object : Observer<VlogAppPageResponse> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: VlogAppPageResponse) {
                        if (t.code == 401) {
                            handle401()
                            return
                        }
                        listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }
                })
        }
    }

    /**
     * Same request and reply types as vLogSearch, sent to the vlogSubscribeSearch endpoint.
     */
    fun <T> vlogSubscribeSearch(bean : QueryVlogAppPageRequest, listener: HttpListener<in T>?){
        with(RetrofitFactory) {
            getService(BaseApi::class.java).vlogSubscribeSearch(SampleApplication.app.token, bean)
                .apply().subscribe(object : Observer<VlogAppPageResponse> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: VlogAppPageResponse) {
                        if (t.code == 401) {
                            handle401()
                            return
                        }
                        listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }
                })
        }
    }

    /**
     * Tokenless: only userId is sent. The listener receives a SubscribedUserInfoResponse.
     */
    fun <T> vlogUserInfo(userId : String, listener: HttpListener<in T>?){
        with(RetrofitFactory) {
            getService(BaseApi::class.java).vlogUserInfo(userId)
                .apply().subscribe(object : Observer<SubscribedUserInfoResponse> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: SubscribedUserInfoResponse) {
                        if (t.code == 401) {
                            handle401()
                            return
                        }
                        listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }
                })
        }
    }

    /**
     * Subscribes to userId. unSubscribeUser below undoes it, and checkSubscribe reads the state;
     * both writes reply with a BaseRes2Bean.
     */
    fun <T> subscribeUser(userId : String, listener: HttpListener<in T>?){
        with(RetrofitFactory) {
            getService(BaseApi::class.java).subscribeUser(SampleApplication.app.token, userId)
                .apply().subscribe(object : Observer<BaseRes2Bean> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: BaseRes2Bean) {
                        if (t.code == 401) {
                            handle401()
                            return
                        }
                        listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }
                })
        }
    }

    /**
     * Reverse of subscribeUser for the same userId; it reports a BaseRes2Bean.
     */
    fun <T> unSubscribeUser(userId : String, listener: HttpListener<in T>?){
        with(RetrofitFactory) {
            getService(BaseApi::class.java).unSubscribeUser(SampleApplication.app.token, userId)
                .apply().subscribe(object : Observer<BaseRes2Bean> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: BaseRes2Bean) {
                        if (t.code == 401) {
                            handle401()
                            return
                        }
                        listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }
                })
        }
    }

    /**
     * Reports a MyVlogPageResponse, a different type from the VlogAppPageResponse that
     * myVLogReservationSearch returns for the same request type.
     */
    fun <T> myVLogSearch(bean : QueryMyVlogPageRequest, listener: HttpListener<in T>?){
        with(RetrofitFactory) {
            getService(BaseApi::class.java).myVLogSearch(SampleApplication.app.token, bean)
                .apply().subscribe(object : Observer<MyVlogPageResponse> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: MyVlogPageResponse) {
                        if (t.code == 401) {
                            handle401()
                            return
                        }
                        listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }
                })
        }
    }

    /**
     * Deletes the video id and reports a BaseRes2Bean.
     */
    fun <T> deleteVideo(id : String, listener: HttpListener<in T>?){
        with(RetrofitFactory) {
            getService(BaseApi::class.java).deleteVideo(SampleApplication.app.token, id)
                .apply().subscribe(object : Observer<BaseRes2Bean> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: BaseRes2Bean) {
                        if (t.code == 401) {
                            handle401()
                            return
                        }
                        listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }
                })
        }
    }

    /**
     * Pages vlog comments with a QueryVlogCommentAppPageRequest and reports a
     * VlogCommentAppPageResponse.
     */
    fun <T> commentSearch(bean : QueryVlogCommentAppPageRequest, listener: HttpListener<in T>?){
        with(RetrofitFactory) {
            getService(BaseApi::class.java).commentSearch(SampleApplication.app.token, bean)
                .apply().subscribe(object : Observer<VlogCommentAppPageResponse> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: VlogCommentAppPageResponse) {
                        if (t.code == 401) {
                            handle401()
                            return
                        }
                        listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }
                })
        }
    }

    /**
     * 发送评论
     */
    fun <T> commentAdd(bean: AddVlogCommentRequest, listener: HttpListener<in T>?) {
        // Posts a vlog comment and reports a BaseRes2Bean. commentSearch reads comments back.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).commentAdd(SampleApplication.app.token, bean))
                .subscribe(object : Observer<BaseRes2Bean> {
                    // The else has no braces, so only the single success call belongs to it; a
                    // line added under it would run on 401 too.
                    override fun onNext(t: BaseRes2Bean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {

                    }
                })
    }

    /**
     * Binds a Weibo account from a ChangeBindingWeiBoBean and reports a BaseRes2Bean.
     */
    override fun <T> bindWeiBo(bean: ChangeBindingWeiBoBean, listener: HttpListener<in T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).bindWeiBo(SampleApplication.app.token,bean))
                .subscribe(object : Observer<BaseRes2Bean> {
                    override fun onNext(t: BaseRes2Bean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {

                    }
                })
    }

    /**
     * Calls the unbind endpoint with an UnbindingBean; the reply is a BaseRes2Bean.
     */
    override fun <T> unBind(bean: UnbindingBean, listener: HttpListener<in T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).unbind(SampleApplication.app.token,bean))
                .subscribe(object : Observer<BaseRes2Bean> {
                    override fun onNext(t: BaseRes2Bean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {

                    }
                })
    }

    /**
     * Uploads a feedback attachment as a prebuilt multipart Part and reports a BaseRes2Bean.
     */
    override fun <T> uploadFilesMyFeedBack(Part: MultipartBody.Part, listener: HttpListener<in T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).uploadFilesMyFeedBack(SampleApplication.app.token,Part))
                .subscribe(object : Observer<BaseRes2Bean> {
                    override fun onNext(t: BaseRes2Bean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {

                    }
                })
    }

    /***获取我的知识胶囊*/
    override fun <T> knowledgeCapsule(page: Int, listener: HttpListener<in T>?) {
        // The page number goes to knowledgeCapsules as a bare Int, not inside a BasePageReqBean as
        // getKnowledgeCapsule sends it. The reply is a KnowledgeCapsuleFatherBean.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).knowledgeCapsules(SampleApplication.app.token,page))
                .subscribe(object : Observer<KnowledgeCapsuleFatherBean> {
                    override fun onNext(t: KnowledgeCapsuleFatherBean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {

                    }
                })
    }

    /**接受答复*/
    override fun <T> acceptAnswer(bean: AcceptAnswerReqBean, listener: HttpListener<in T>?) {
        // Sends an AcceptAnswerReqBean and reports a BaseResBean.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).acceptAnswer(SampleApplication.app.token,bean))
                .subscribe(object : Observer<BaseResBean> {
                    override fun onNext(t: BaseResBean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {

                    }
                })
    }

    /**我的预约--一对一辅导*/
    override fun <T> getAppoint(bean: BasePageReqBean, listener: HttpListener<in T>?) {
        // Paged by a BasePageReqBean and answered with an AppointBean. The getMyReservation
        // methods below take the same request type, each with its own reply type.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getAppoint(SampleApplication.app.token,bean))
                .subscribe(object : Observer<AppointBean> {
                    override fun onNext(t: AppointBean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {

                    }
                })
    }

    /**我的预约--学习进度*/
    override fun <T> getLearningProgress(bean: BasePageReqBean, listener: HttpListener<in T>?) {
        // Pages learning progress and reports a LearningProgressBean.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getLearningProgress(SampleApplication.app.token, bean))
                .subscribe(object : Observer<LearningProgressBean> {
                    override fun onNext(t: LearningProgressBean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {

                    }
                })
    }

    /**我的预约--我的课程*/
    override fun <T> getMyReservationCourse(bean: BasePageReqBean, listener: HttpListener<in T>?){
        // Reports a MyCollectionCourseBean, the same type getRecommendList(bean) and getAllCourse
        // deliver.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getMyReservationCourse(SampleApplication.app.token, bean))
                .subscribe(object : Observer<MyCollectionCourseBean> {
                    override fun onNext(t: MyCollectionCourseBean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {

                    }
                })
    }

    /**我的预约--我的动态*/
    override fun <T> getMyReservationDynamic(bean: BasePageReqBean, listener: HttpListener<in T>?) {
        // Reports a DynamicSearchResultBean, the same type getDynamic returns for a
        // BaseSearchReqBean.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getMyReservationDynamic(SampleApplication.app.token, bean))
                .subscribe(object : Observer<DynamicSearchResultBean> {
                    override fun onNext(t: DynamicSearchResultBean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {

                    }
                })

    }


    /**我的预约--我的问答*/
    override fun <T> getMyReservationQuestion(bean: BasePageReqBean, listener: HttpListener<in T>?) {
        // Reports a QuestionListResBean, the same type getQuestionList and getMyAandQ deliver.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getMyReservationQuestion(SampleApplication.app.token, bean))
                .subscribe(object : Observer<QuestionListResBean> {
                    override fun onNext(t: QuestionListResBean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {

                    }
                })
    }

    /**我的预约--我的知识胶囊*/
    override fun <T> getMyReservationKnowledgeCapsule(bean: BasePageReqBean, listener: HttpListener<in T>?) {
        // Reports a KnowLedgeCapsuleBean for the paged request.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getMyReservationKnowledgeCapsule(SampleApplication.app.token, bean))
                .subscribe(object : Observer<KnowLedgeCapsuleBean> {
                    override fun onNext(t: KnowLedgeCapsuleBean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {

                    }
                })
    }


    /**基础动作--上传*/
    override fun <T> upLoadFile(Part: MultipartBody.Part, listener: HttpListener<T>?) {
        // Generic file upload of a prebuilt Part to uploadFiles; the reply is a BaseRes2Bean.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).uploadFiles(SampleApplication.app.token, Part))
                .subscribe(object : Observer<BaseRes2Bean> {
                    override fun onNext(t: BaseRes2Bean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {

                    }
                })
    }


    /**
     *基础动作--上传并发起验证调用
     */
    fun <T> verifyUpload(Part: MultipartBody.Part, listener: HttpListener<T>?) {
        // Sends the Part to verifyUpload rather than uploadFiles; the reply type is the same
        // BaseRes2Bean as upLoadFile's.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).verifyUpload(SampleApplication.app.token, Part))
                .subscribe(object : Observer<BaseRes2Bean> {
                    override fun onNext(t: BaseRes2Bean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {

                    }
                })
    }

    /**
     * Both the organizationId and the Part go to noticeUpload, so the upload is tied to that
     * organization; the reply is a BaseRes2Bean.
     */
    fun <T> noticeUpload(organizationId: String, Part: MultipartBody.Part, listener: HttpListener<T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .noticeUpload(SampleApplication.app.token, organizationId, Part))
            .subscribe(object : Observer<BaseRes2Bean> {
                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                // In these notice methods, onNext's parameter is named bean, but it holds the
                // server reply, not a request.
                override fun onNext(bean: BaseRes2Bean) {
                    if (bean.code == 401) {
                        handle401()
                    } else {
                        listener?.success(bean as T)
                    }
                }

            })
    }

    /**
     * Creates a notice from an AddOrganizationNoticeRequest; setNotice below changes one with a
     * SetOrganizationNoticeRequest.
     */
    fun <T> addNotice(request: AddOrganizationNoticeRequest, listener: HttpListener<T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).addNotice(SampleApplication.app.token, request))
            .subscribe(object : Observer<BaseRes2Bean> {
                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(bean: BaseRes2Bean) {
                    if (bean.code == 401) {
                        handle401()
                    } else {
                        listener?.success(bean as T)
                    }
                }

            })
    }

    /**
     * Sends a VerifyOrganizationMemberEnterRequest and reports a BaseRes2Bean.
     */
    fun <T> memberVerify(request: VerifyOrganizationMemberEnterRequest, listener: HttpListener<T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).memberVerify(SampleApplication.app.token, request))
            .subscribe(object : Observer<BaseRes2Bean> {
                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(bean: BaseRes2Bean) {
                    if (bean.code == 401) {
                        handle401()
                    } else {
                        listener?.success(bean as T)
                    }
                }

            })
    }

    /**
     * Updates a notice and reports a BaseRes2Bean.
     */
    fun <T> setNotice(request: SetOrganizationNoticeRequest, listener: HttpListener<T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).setNotice(SampleApplication.app.token, request))
            .subscribe(object : Observer<BaseRes2Bean> {
                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(bean: BaseRes2Bean) {
                    if (bean.code == 401) {
                        handle401()
                    } else {
                        listener?.success(bean as T)
                    }
                }

            })
    }

    /**
     * Marks the receipt receiptId as read and reports a BaseRes2Bean.
     */
    fun <T> noticeRead(receiptId: String, listener: HttpListener<T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).noticeRead(SampleApplication.app.token, receiptId))
            .subscribe(object : Observer<BaseRes2Bean> {
                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(bean: BaseRes2Bean) {
                    if (bean.code == 401) {
                        handle401()
                    } else {
                        listener?.success(bean as T)
                    }
                }

            })
    }

    /**
     * Pages replies to a dynamic comment and reports a DynamicCommentReplyBean.
     */
    override fun <T> getDynamicCommentReply(bean: DynamicCommentReplyReqBean, listener: HttpListener<T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getDynamicCommentReply(SampleApplication.app.token, bean))
            .subscribe(object : Observer<DynamicCommentReplyBean> {
                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }
                override fun onSubscribe(d: Disposable) {
                }
                override fun onNext(bean: DynamicCommentReplyBean) {
                    if (bean.code == 401) {
                        handle401()
                    } else {
                        listener?.success(bean as T)
                    }
                }

            })
    }

    /**
     * Asks whether course id is bought and reports a BaseRes3Bean, which the listener has to read.
     */
    override fun <T> checkCourseIsBuy(id: String, listener: HttpListener<in T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).checkCourseIsBuy(SampleApplication.app.token, id))
            .subscribe(object : Observer<BaseRes3Bean> {
                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }
                override fun onSubscribe(d: Disposable) {
                }
                override fun onNext(bean: BaseRes3Bean) {
                    if (bean.code == 401) {
                        handle401()
                    } else {
                        listener?.success(bean as T)
                    }
                }

            })
    }

    /**
     * Posts a reply from an AddCourseCommentReplyReqBean and reports a BaseResBean.
     */
    override fun <T> addCourseCommentReply(beanAdd: AddCourseCommentReplyReqBean, listener: HttpListener<T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).addCourseCommentReply(SampleApplication.app.token, beanAdd))
            .subscribe(object : Observer<BaseResBean> {
                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }
                override fun onSubscribe(d: Disposable) {
                }
                override fun onNext(bean: BaseResBean) {
                    if (bean.code == 401) {
                        handle401()
                    } else {
                        listener?.success(bean as T)
                    }
                }

            })
    }

    /**
     * Not an override. It takes an AddCourseCommentRequest, where addCourseComment further down
     * takes an AddCourseCommentBean; both reply with a BaseResBean.
     */
    fun <T> addCourseCommentAdd(beanAdd: AddCourseCommentRequest, listener: HttpListener<T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).addCourseCommentAdd(SampleApplication.app.token, beanAdd))
            .subscribe(object : Observer<BaseResBean> {
                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }
                override fun onSubscribe(d: Disposable) {
                }
                override fun onNext(bean: BaseResBean) {
                    if (bean.code == 401) {
                        handle401()
                    } else {
                        listener?.success(bean as T)
                    }
                }

            })
    }

    /**
     * Adds an organization course comment from an AddCommentRequest and reports a BaseResBean.
     */
    fun <T> organizationCourseCommentAdd(
        request: AddCommentRequest,
        listener: HttpListener<T>?
    ) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .organizationCourseCommentAdd(SampleApplication.app.token, request))
            .subscribe(object : Observer<BaseResBean> {
                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(bean: BaseResBean) {
                    if (bean.code == 401) {
                        handle401()
                    } else {
                        listener?.success(bean as T)
                    }
                }

            })
    }

    /**
     * Pages organization course comments and reports a CourseCommentWapPageResponse.
     */
    fun <T> organizationCourseCommentSearch(
        request: QueryCourseCommentWapPageRequest,
        listener: HttpListener<T>?
    ) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .organizationCourseCommentSearch(SampleApplication.app.token, request))
            .subscribe(object : Observer<CourseCommentWapPageResponse> {
                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(bean: CourseCommentWapPageResponse) {
                    if (bean.code == 401) {
                        handle401()
                    } else {
                        listener?.success(bean as T)
                    }
                }

            })
    }

    /**
     * Fetches play data for video id as a GetPlayInfoResponse. organizationStudyPullLiveUrl
     * reports the same type from another endpoint.
     */
    fun <T> getVideoPlayInfo(
        id: String,
        listener: HttpListener<T>?
    ) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .getVideoPlayInfo(SampleApplication.app.token, id))
            .subscribe(object : Observer<GetPlayInfoResponse> {
                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(bean: GetPlayInfoResponse) {
                    if (bean.code == 401) {
                        handle401()
                    } else {
                        listener?.success(bean as T)
                    }
                }

            })
    }


    /**
     * Reads whether the current user follows userId and reports a BaseRes3Bean.
     */
    fun <T> checkSubscribe(
        userId: String, listener: HttpListener<T>?
    ) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .checkSubscribe(SampleApplication.app.token, userId))
            .subscribe(object : Observer<BaseRes3Bean> {
                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(bean: BaseRes3Bean) {
                    if (bean.code == 401) {
                        handle401()
                    } else {
                        listener?.success(bean as T)
                    }
                }

            })
    }

    /**
     * Reports a vlog with a ReportVlogRequest; the reply is a BaseRes2Bean.
     */
    fun <T> vlogReport(bean: ReportVlogRequest, listener: HttpListener<T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).vlogReport(SampleApplication.app.token, bean))
            .subscribe(object : Observer<BaseRes2Bean> {
                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }
                override fun onSubscribe(d: Disposable) {
                }
                override fun onNext(bean: BaseRes2Bean) {
                    if (bean.code == 401) {
                        handle401()
                    } else {
                        listener?.success(bean as T)
                    }
                }

            })
    }

    /*
     * Single shared helper: the constructor is private, so callers reach it only through
     * getInstance(). Each request method below reports to its listener, and T must match that method's
     * response type, because the `t as T` cast is unchecked under erasure and a wrong T only fails
     * where the caller uses the value.
     */
    //版本信息
    fun <T> appVersion(httpListener: HttpListener<T>?) {
        // Prints a fixed text line to standard output on each call; the token itself is not part
        // of the string.
        println("alex token = ***")
        // The Observer is built before the request and subscribed last. Nothing happens until
        // subscribe, so this order behaves like the inline form used elsewhere.
        val customerObserver: Observer<VersionResponse> = object : Observer<VersionResponse> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: VersionResponse) {
                if (t.code == 401) {
                    // The label names the outer helper explicitly. Observer has no handle401 of
                    // its own, so the plain call would reach the same private method.
                    this@ApiManagerHelper.handle401()
                } else {
                    // Same unchecked cast as elsewhere: T must be VersionResponse or a supertype.
                    httpListener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                httpListener?.error(e)
            }

            override fun onComplete() {}
        }
        // The token here comes through SampleApplication.getApp(), and the platform is sent as the
        // fixed string "ANDROID".
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .appVersion(SampleApplication.getApp().token, "ANDROID")
        ).subscribe(customerObserver)
    }
    //设置用户认证信息
    fun <T> setVerify(  request: SetUserVerifyInfoRequest,httpListener: HttpListener<T>?) {
        // Sends a SetUserVerifyInfoRequest and reports a BaseRes2Bean; verifyInfo reads the stored
        // result back as a UserVerifyInfoAppResponse.
        println("alex token = ***")
        val customerObserver: Observer<BaseRes2Bean> = object : Observer<BaseRes2Bean> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: BaseRes2Bean) {
                if (t.code == 401) {
                    this@ApiManagerHelper.handle401()
                } else {
                    httpListener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                httpListener?.error(e)
            }

            override fun onComplete() {}
        }
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .setVerify(SampleApplication.getApp().token, request)
        ).subscribe(customerObserver)
    }
    //添加机构申请
    fun <T> addOrganization(
       request: AddOrganizationApplicationRequest, httpListener: HttpListener<T>?
    ) {
        // Submits an AddOrganizationApplicationRequest and reports a BaseRes2Bean.
        println("alex token = ***")
        val customerObserver: Observer<BaseRes2Bean> = object : Observer<BaseRes2Bean> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: BaseRes2Bean) {
                if (t.code == 401) {
                    this@ApiManagerHelper.handle401()
                } else {
                    httpListener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                httpListener?.error(e)
            }

            override fun onComplete() {}
        }
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .addOrganization(SampleApplication.getApp().token, request)
        ).subscribe(customerObserver)
    }
    //查看机构详情
    fun <T> organizationDetail(id:String,httpListener: HttpListener<T>?) {
        // Fetches one application by id as an OrganizationApplicationInfoAppResponse.
        println("alex token = ***")
        val customerObserver: Observer<OrganizationApplicationInfoAppResponse> = object : Observer<OrganizationApplicationInfoAppResponse> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: OrganizationApplicationInfoAppResponse) {
                if (t.code == 401) {
                    this@ApiManagerHelper.handle401()
                } else {
                    httpListener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                httpListener?.error(e)
            }

            override fun onComplete() {}
        }
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .organizationDetail(SampleApplication.getApp().token,id)
        ).subscribe(customerObserver)
    }
    //查看机构
    fun <T> organizationList(request:QueryOrganizationApplicationInfoListRequest,httpListener: HttpListener<T>?) {
        // Lists applications for a QueryOrganizationApplicationInfoListRequest and reports an
        // OrganizationApplicationInfoListAppResponse.
        println("alex token = ***")
        val customerObserver: Observer<OrganizationApplicationInfoListAppResponse> = object : Observer<OrganizationApplicationInfoListAppResponse> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: OrganizationApplicationInfoListAppResponse) {
                if (t.code == 401) {
                    this@ApiManagerHelper.handle401()
                } else {
                    httpListener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                httpListener?.error(e)
            }

            override fun onComplete() {}
        }
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .organizationList(SampleApplication.getApp().token,request)
        ).subscribe(customerObserver)
    }
    //企业套餐列表
    fun <T> organizationPackageList(httpListener: HttpListener<T>?) {
        // Sends no token and no arguments; the package list comes back as an
        // OrganizationPackageAppListResponse.
        println("alex token = ***")
        val customerObserver: Observer<OrganizationPackageAppListResponse> = object : Observer<OrganizationPackageAppListResponse> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: OrganizationPackageAppListResponse) {
                if (t.code == 401) {
                    this@ApiManagerHelper.handle401()
                } else {
                    httpListener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                httpListener?.error(e)
            }

            override fun onComplete() {}
        }
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .organizationPackageList()
        ).subscribe(customerObserver)
    }
    //机构申请审核受理
    fun <T> setOrganization(request:SetOrganizationApplicationRequest,httpListener: HttpListener<T>?) {
        // Sends a SetOrganizationApplicationRequest and reports a BaseRes2Bean.
        println("alex token = ***")
        val customerObserver: Observer<BaseRes2Bean> = object : Observer<BaseRes2Bean> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: BaseRes2Bean) {
                if (t.code == 401) {
                    this@ApiManagerHelper.handle401()
                } else {
                    httpListener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                httpListener?.error(e)
            }

            override fun onComplete() {}
        }
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .setOrganization(SampleApplication.getApp().token,request)
        ).subscribe(customerObserver)
    }
    //查询机构(已加入)
    fun <T> searchEnterOrganization(request:QueryOrganizationAppRequest,httpListener: HttpListener<T>?) {
        // Queries with a QueryOrganizationAppRequest and reports an OrganizationAppPageResponse.
        println("alex token = ***")
        val customerObserver: Observer<OrganizationAppPageResponse> = object : Observer<OrganizationAppPageResponse> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: OrganizationAppPageResponse) {
                if (t.code == 401) {
                    this@ApiManagerHelper.handle401()
                } else {
                    httpListener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                httpListener?.error(e)
            }

            override fun onComplete() {}
        }
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .searchEnterOrganization(SampleApplication.getApp().token,request)
        ).subscribe(customerObserver)
    }
    //查询机构公告
    fun <T> noticeSearch(request: QueryOrganizationNoticeAppListRequest,httpListener: HttpListener<T>?) {
        // Queries notices with a QueryOrganizationNoticeAppListRequest and reports an
        // OrganizationNoticeAppListResponse.
        println("alex token = ***")
        val customerObserver: Observer<OrganizationNoticeAppListResponse> = object : Observer<OrganizationNoticeAppListResponse> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: OrganizationNoticeAppListResponse) {
                if (t.code == 401) {
                    this@ApiManagerHelper.handle401()
                } else {
                    httpListener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                httpListener?.error(e)
            }

            override fun onComplete() {}
        }
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .noticeSearch(SampleApplication.getApp().token,request)
        ).subscribe(customerObserver)
    }
    //查询我的机构公告列表
    fun <T> noticeMy(request: QueryMyOrganizationNoticeAppListRequest,httpListener: HttpListener<T>?) {
        // Same reply type as noticeSearch, but it takes a QueryMyOrganizationNoticeAppListRequest
        // and calls noticeMy.
        println("alex token = ***")
        val customerObserver: Observer<OrganizationNoticeAppListResponse> = object : Observer<OrganizationNoticeAppListResponse> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: OrganizationNoticeAppListResponse) {
                if (t.code == 401) {
                    this@ApiManagerHelper.handle401()
                } else {
                    httpListener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                httpListener?.error(e)
            }

            override fun onComplete() {}
        }
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .noticeMy(SampleApplication.getApp().token,request)
        ).subscribe(customerObserver)
    }
    //查询机构公告回执
    fun <T> noticeReceipt(request: QueryOrganizationNoticeReceiptRequest,httpListener: HttpListener<T>?) {
        // Lists receipts for a QueryOrganizationNoticeReceiptRequest; noticeRead marks one of them
        // read.
        println("alex token = ***")
        val customerObserver: Observer<OrganizationNoticeReceiptAppListResponse> = object : Observer<OrganizationNoticeReceiptAppListResponse> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: OrganizationNoticeReceiptAppListResponse) {
                if (t.code == 401) {
                    this@ApiManagerHelper.handle401()
                } else {
                    httpListener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                httpListener?.error(e)
            }

            override fun onComplete() {}
        }
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .noticeReceipt(SampleApplication.getApp().token,request)
        ).subscribe(customerObserver)
    }
    //查询机构成员
    fun <T> searchMember(request:QueryOrganizationMemberAppListRequest,httpListener: HttpListener<T>?) {
        // Lists members for a QueryOrganizationMemberAppListRequest and reports an
        // OrganizationMemberAppListResponse.
        println("alex token = ***")
        val customerObserver: Observer<OrganizationMemberAppListResponse> = object : Observer<OrganizationMemberAppListResponse> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: OrganizationMemberAppListResponse) {
                if (t.code == 401) {
                    this@ApiManagerHelper.handle401()
                } else {
                    httpListener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                httpListener?.error(e)
            }

            override fun onComplete() {}
        }
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .searchMember(SampleApplication.getApp().token,request)
        ).subscribe(customerObserver)
    }
    //查询机构成员加入记录
    fun <T> searchMemberEnter(request: QueryOrganizationEnterAppListRequest,httpListener: HttpListener<T>?) {
        // Lists join records for a QueryOrganizationEnterAppListRequest and reports an
        // OrganizationEnterAppListResponse.
        println("alex token = ***")
        val customerObserver: Observer<OrganizationEnterAppListResponse> = object : Observer<OrganizationEnterAppListResponse> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: OrganizationEnterAppListResponse) {
                if (t.code == 401) {
                    this@ApiManagerHelper.handle401()
                } else {
                    httpListener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                httpListener?.error(e)
            }

            override fun onComplete() {}
        }
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .searchMemberEnter(SampleApplication.getApp().token,request)
        ).subscribe(customerObserver)
    }
    //查看机构内的成员排行榜
    fun <T> memberRankTotal(organizationId:String,httpListener: HttpListener<T>?) {
        // Sends organizationId and reports a MemberScoreRankResponse, the same type
        // memberRankToday uses.
        println("alex token = ***")
        val customerObserver: Observer<MemberScoreRankResponse> = object : Observer<MemberScoreRankResponse> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: MemberScoreRankResponse) {
                if (t.code == 401) {
                    this@ApiManagerHelper.handle401()
                } else {
                    httpListener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                httpListener?.error(e)
            }

            override fun onComplete() {}
        }
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .memberRankTotal(SampleApplication.getApp().token,organizationId)
        ).subscribe(customerObserver)
    }

    /**
     * 排行榜数据
     */
    fun <T> memberRankToday(organizationId: String,
                            listener: HttpListener<T>?) {
        // From here on the token is read through app.getToken() rather than the app.token
        // property.
        println("alex token = ***")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .memberRankToday(SampleApplication.app.getToken(), organizationId))
            .subscribe(object : Observer<MemberScoreRankResponse> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: MemberScoreRankResponse) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        // The explicit null test behaves like listener?. elsewhere: a null
                        // listener means the reply is dropped after the 401 check.
                        if (listener != null) listener.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    if (listener != null) listener.error(e)
                }

                override fun onComplete() {}
            })
    }

    /**
     * Sends organizationId to examPractiseBank and reports an
     * OrganizationExamQuestionBankListResponse.
     */
    fun <T> examPractiseBank(organizationId: String,
                             listener: HttpListener<T>?) {
        println("alex token = ***")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .examPractiseBank(SampleApplication.app.getToken(), organizationId))
            .subscribe(object : Observer<OrganizationExamQuestionBankListResponse> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: OrganizationExamQuestionBankListResponse) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        if (listener != null) listener.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    if (listener != null) listener.error(e)
                }

                override fun onComplete() {}
            })
    }

    /**
     * Same reply type as examPractiseBank, but it calls the practisePractiseBank endpoint.
     */
    fun <T> practisePractiseBank(organizationId: String,
                                 listener: HttpListener<T>?) {
        println("alex token = ***")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .practisePractiseBank(SampleApplication.app.getToken(), organizationId))
            .subscribe(object : Observer<OrganizationExamQuestionBankListResponse> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: OrganizationExamQuestionBankListResponse) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        if (listener != null) listener.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    if (listener != null) listener.error(e)
                }

                override fun onComplete() {}
            })
    }

    /**
     * Lists answer sheets for a QueryAnswerSheetListRequest and reports an
     * AnswerSheetListResponse.
     */
    fun <T> examinationSheetSearch(request: QueryAnswerSheetListRequest,
                                   listener: HttpListener<T>?) {
        println("alex token = ***")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .examinationSheetSearch(SampleApplication.app.getToken(), request))
            .subscribe(object : Observer<AnswerSheetListResponse> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: AnswerSheetListResponse) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        if (listener != null) listener.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    if (listener != null) listener.error(e)
                }

                override fun onComplete() {}
            })
    }

    /**
     * Pages learning courses for a QueryLearningCoursePageRequest; the reply is a
     * LearningCoursePageResponse.
     */
    fun <T> organizationStudyLearn(request: QueryLearningCoursePageRequest,
                                   listener: HttpListener<T>?) {
        println("alex token = ***")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .organizationStudyLearn(SampleApplication.app.getToken(), request))
            .subscribe(object : Observer<LearningCoursePageResponse> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: LearningCoursePageResponse) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        if (listener != null) listener.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    if (listener != null) listener.error(e)
                }

                override fun onComplete() {}
            })
    }


    /**
     * Fetches the member's info in organizationId as a MemberInfoResponse.
     */
    fun <T> myOrganizationInfo(organizationId: String,
                               listener: HttpListener<T>?) {
        println("alex token = ***")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .myOrganizationInfo(SampleApplication.app.getToken(), organizationId))
            .subscribe(object : Observer<MemberInfoResponse> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: MemberInfoResponse) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        if (listener != null) listener.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    if (listener != null) listener.error(e)
                }

                override fun onComplete() {}
            })
    }

    /**
     * Writes member info from a SetOrganizationMemberInfoRequest and reports a BaseRes2Bean.
     */
    fun <T> organizationSetInfo(request: SetOrganizationMemberInfoRequest,
                                listener: HttpListener<T>?) {
        println("alex token = ***")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .organizationSetInfo(SampleApplication.app.getToken(), request))
            .subscribe(object : Observer<BaseRes2Bean> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: BaseRes2Bean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        if (listener != null) listener.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    if (listener != null) listener.error(e)
                }

                override fun onComplete() {}
            })
    }

    /**
     * 我的机构头像
     */
    fun <T> myOrganizationAvatar(organizationId: String,
                                 listener: HttpListener<T>?) {
        // Reports a BaseRes5Bean, the only use of that type in this class.
        println("alex token = ***")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .myOrganizationAvatar(SampleApplication.app.getToken(), organizationId))
            .subscribe(object : Observer<BaseRes5Bean> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: BaseRes5Bean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        if (listener != null) listener.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    if (listener != null) listener.error(e)
                }

                override fun onComplete() {}
            })
    }

    /**
     * 课程检索
     */
    fun <T> organizationStudySearch(request: QueryWapCoursePageRequest,
                                    listener: HttpListener<T>?) {
        // This overload is chosen when the first argument is a QueryWapCoursePageRequest; it
        // reports a CourseWapPageResponse. The PublicNoteListReqBean overload reports a
        // CourseNoteWapPageResponse instead.
        println("alex token = ***")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .organizationStudySearch(SampleApplication.app.getToken(), request))
            .subscribe(object : Observer<CourseWapPageResponse> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: CourseWapPageResponse) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        if (listener != null) listener.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    if (listener != null) listener.error(e)
                }

                override fun onComplete() {}
            })
    }

    /**
     * 我的机构-退去当前机构
     */
    fun <T> organizationQuite(organizationId: String,
                              listener: HttpListener<T>?) {
        // Sends organizationId to organizationQuite and reports a BaseRes2Bean.
        println("alex token = ***")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .organizationQuite(SampleApplication.app.getToken(), organizationId))
            .subscribe(object : Observer<BaseRes2Bean> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: BaseRes2Bean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        if (listener != null) listener.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    if (listener != null) listener.error(e)
                }

                override fun onComplete() {}
            })
    }

    /**
     * 排行详情
     */
    fun <T> rankDetail(organizationId: String,
                       listener: HttpListener<T>?) {
        // Fetches score detail for organizationId as a MemberScoreDetailResponse.
        println("alex token = ***")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .rankDetail(SampleApplication.app.getToken(), organizationId))
            .subscribe(object : Observer<MemberScoreDetailResponse> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: MemberScoreDetailResponse) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        if (listener != null) listener.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    if (listener != null) listener.error(e)
                }

                override fun onComplete() {}
            })
    }

    /**
     * 提交答案
     */
    fun <T> examinationSheetCommit(answerSheetId: String,
                                   request: RequestBody,
                                   listener: HttpListener<T>?) {
        // The answers are sent as a raw RequestBody the caller has already encoded, together with
        // answerSheetId in the call.
        println("alex token = ***")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .examinationSheetCommit(SampleApplication.app.getToken(), answerSheetId, request))
            .subscribe(object : Observer<BaseRes2Bean> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: BaseRes2Bean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        if (listener != null) listener.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    if (listener != null) listener.error(e)
                }

                override fun onComplete() {}
            })
    }

    /**
     * 答卷详情
     */
    fun <T> examinationSheetDetail(answerSheetId: String,
                                   listener: HttpListener<T>?) {
        // Fetches the answer sheet answerSheetId as an AnswerSheetDetailResponse.
        println("alex token = ***")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .examinationSheetDetail(SampleApplication.app.getToken(), answerSheetId))
            .subscribe(object : Observer<AnswerSheetDetailResponse> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: AnswerSheetDetailResponse) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        if (listener != null) listener.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    if (listener != null) listener.error(e)
                }

                override fun onComplete() {}
            })
    }

    /**
     * 报告
     */
    fun <T> examinationSheetReport(id: String,
                                   listener: HttpListener<T>?) {
        // Sends id to examinationSheetReport; the reply is a BaseRes2Bean.
        println("alex token = ***")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .examinationSheetReport(SampleApplication.app.getToken(), id))
            .subscribe(object : Observer<BaseRes2Bean> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: BaseRes2Bean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        if (listener != null) listener.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    if (listener != null) listener.error(e)
                }

                override fun onComplete() {}
            })
    }

    fun <T> practiseBankQuestion(
        bankId: String,
        listener: HttpListener<T>?
    ) {
        // Prints a fixed text line to standard output; it contains no token value.
        println("jdoe token = ***")
        // Lists the questions of bank bankId as an OrganizationExamQuestionListResponse, the same
        // type wrongQuestionList returns.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).practiseBankQuestion(SampleApplication.app.token, bankId))
            .subscribe(object : Observer<OrganizationExamQuestionListResponse> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: OrganizationExamQuestionListResponse) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }
            })
    }
    fun <T> wrongQuestionList(
        request: QueryOrganizationExamQuestionWrongListRequest,
        listener: HttpListener<T>?
    ) {
        println("jdoe token = ***")
        // Lists wrong questions for a QueryOrganizationExamQuestionWrongListRequest.
        // wrongQuestionAdd and wrongQuestionRemove change that list.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).wrongQuestionList(SampleApplication.app.token, request))
            .subscribe(object : Observer<OrganizationExamQuestionListResponse> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: OrganizationExamQuestionListResponse) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }
            })
    }
    fun <T> practiseQuestionAdd(
        questionId: String,
        listener: HttpListener<T>?
    ) {
        println("jdoe token = ***")
        // Sends a single questionId to practiseQuestionAdd and reports a BaseRes2Bean.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).practiseQuestionAdd(SampleApplication.app.token, questionId))
            .subscribe(object : Observer<BaseRes2Bean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseRes2Bean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }
            })
    }
    fun <T> wrongQuestionAdd(
        request: AddWrongListRequest,
        listener: HttpListener<T>?
    ) {
        println("jdoe token = ***")
        // Adds to the wrong-question list from an AddWrongListRequest; the reply is a
        // BaseRes2Bean.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).wrongQuestionAdd(SampleApplication.app.token, request))
            .subscribe(object : Observer<BaseRes2Bean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseRes2Bean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }
            })
    }
    fun <T> wrongQuestionRemove(
        request: RemoveWrongListRequest,
        listener: HttpListener<T>?
    ) {
        println("jdoe token = ***")
        // Removes entries described by a RemoveWrongListRequest; the reply is a BaseRes2Bean.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).wrongQuestionRemove(SampleApplication.app.token, request))
            .subscribe(object : Observer<BaseRes2Bean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseRes2Bean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }
            })
    }
    fun <T> examinationSheetStart(
        answerSheetId: String,
        listener: HttpListener<T>?
    ) {
        println("jdoe token = ***")
        // Starts answer sheet answerSheetId; examinationSheetCommit and examinationSheetDetail
        // take the same id.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).examinationSheetStart(SampleApplication.app.token, answerSheetId))
            .subscribe(object : Observer<BaseRes2Bean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseRes2Bean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }
            })
    }
    fun <T> practiseQuestionReport(
        request: ReportQuestionRequest,
        listener: HttpListener<T>?
    ) {
        println("jdoe token = ***")
        // Sends a ReportQuestionRequest and reports a BaseRes2Bean.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).practiseQuestionReport(SampleApplication.app.token, request))
            .subscribe(object : Observer<BaseRes2Bean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseRes2Bean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }
            })
    }
    fun <T> practiseQuestionLast(
        bankId: String,
        listener: HttpListener<T>?
    ) {
        println("jdoe token = ***")
        // Sends bankId to practiseQuestionLast and reports a BaseRes2Bean.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).practiseQuestionLast(SampleApplication.app.token, bankId))
            .subscribe(object : Observer<BaseRes2Bean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseRes2Bean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }
            })
    }
    fun <T> disableNotice(
        id: String,
        listener: HttpListener<T>?
    ) {
        println("jdoe token = ***")
        // Disables notice id and reports a BaseRes2Bean.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).disableNotice(SampleApplication.app.token, id))
            .subscribe(object : Observer<BaseRes2Bean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseRes2Bean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }
            })
    }
    fun <T> verifyHospital(
        request: QueryHospitalInfoRequest,
        listener: HttpListener<T>?
    ) {
        println("jdoe token = ***")
        // Sends only request, with no token. The listener receives a HospitalBean.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).verifyHospital(request))
            .subscribe(object : Observer<HospitalBean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: HospitalBean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }
            })
    }
    fun <T> enterOrganization(
        request: EnterOrganizationRequest,
        listener: HttpListener<T>?
    ) {
        println("jdoe token = ***")
        // Sends an EnterOrganizationRequest and reports a BaseRes2Bean.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).enterOrganization(SampleApplication.app.token, request))
            .subscribe(object : Observer<BaseRes2Bean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseRes2Bean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }
            })
    }
    fun <T> organizationInfo(
        id: String,
        listener: HttpListener<T>?
    ) {
        println("jdoe token = ***")
        // Fetches organization id as an OrganizationEnterAppResponse, a different type from
        // organizationDetail's reply.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).organizationInfo(SampleApplication.app.token, id))
            .subscribe(object : Observer<OrganizationEnterAppResponse> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: OrganizationEnterAppResponse) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }
            })
    }
    fun <T> verifyInfo(
        listener: HttpListener<T>?
    ) {
        println("jdoe token = ***")
        // Sends only the token and reports a UserVerifyInfoAppResponse.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).verifyInfo(SampleApplication.app.token))
            .subscribe(object : Observer<UserVerifyInfoAppResponse> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: UserVerifyInfoAppResponse) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }
            })
    }
    fun <T> dataPush(
            courseName: String,
        listener: HttpListener<T>?
    ) {
        println("jdoe token = ***")
        // Sends courseName as a bare string and reports a BaseRes2Bean.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).dataPush(SampleApplication.app.token, courseName))
            .subscribe(object : Observer<BaseRes2Bean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseRes2Bean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }
            })
    }
    fun <T> reservationTarget(
        targetId: String,
        listener: HttpListener<T>?
    ) {
        println("jdoe token = ***")
        // Calls the isItFabulous endpoint with targetId, the same call isItFabulous below makes,
        // and reports its BaseRes3Bean.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).isItFabulous(SampleApplication.app.token, targetId))
            .subscribe(object : Observer<BaseRes3Bean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseRes3Bean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Posts an AddCourseCommentBean and reports a BaseResBean; editCourseComment changes such a
     * comment later.
     */
    internal override fun <T> addCourseComment(beanAdd: AddCourseCommentBean, listener: HttpListener<T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java).addCourseComment(SampleApplication.app.token, beanAdd)
        ).subscribe(object :
            Observer<BaseResBean> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: BaseResBean) {
                if (t.code == 401) {
                    handle401()
                } else {
                    listener?.success(t as T)
                }
            }
            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }
            override fun onComplete() {}
        })
    }

    /**
     * Reads the upvote state of id as a BaseRes3Bean; changeUpvote switches it.
     */
    internal override fun <T> getUpvoteStatus(id: String, listener: HttpListener<T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java).getUpvoteStatus(SampleApplication.app.token, id)
        ).subscribe(object : Observer<BaseRes3Bean> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: BaseRes3Bean) {
                if (t.code == 401) {
                    handle401()
                } else {
                    listener?.success(t as T)
                }
            }
            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }
            override fun onComplete() {}
        })
    }

    /**
     * Sends an IsItCollectionReqBean, the same type cancelFabulous takes, and reports a
     * BaseResBean.
     */
    internal override fun <T> changeUpvote(bean: IsItCollectionReqBean, listener: HttpListener<T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java).changeUpvote(SampleApplication.app.token, bean)
        ).subscribe(object : Observer<BaseResBean> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: BaseResBean) {
                if (t.code == 401) {
                    handle401()
                } else {
                    listener?.success(t as T)
                }
            }
            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }
            override fun onComplete() {}
        })
    }


    /**
     * Posts an AddFeekBackBean; an attachment goes separately through uploadFilesMyFeedBack.
     */
    internal override fun <T> addFeedBack(bean: AddFeekBackBean, listener: HttpListener<T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java).addFeedBack(SampleApplication.app.token, bean)
        ).subscribe(object : Observer<BaseRes2Bean> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: BaseRes2Bean) {
                if (t.code == 401) {
                    handle401()
                } else {
                    listener?.success(t as T)
                }
            }
            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }
            override fun onComplete() {}
        })
    }

    /**
     * Reads state for id as a BaseRes3Bean; reservationTarget calls this same endpoint.
     */
    internal override fun <T> isItFabulous(id: String, listener: HttpListener<T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java).isItFabulous(SampleApplication.app.token, id)
        ).subscribe(object : Observer<BaseRes3Bean> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: BaseRes3Bean) {
                if (t.code == 401) {
                    handle401()
                } else {
                    listener?.success(t as T)
                }
            }
            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }
            override fun onComplete() {}
        })
    }

    /**
     * Sends the same request type as changeUpvote, but to cancelFabulous.
     */
    internal override fun <T> cancelFabulous(bean: IsItCollectionReqBean, listener: HttpListener<T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java).cancelFabulous(SampleApplication.app.token, bean)
        ).subscribe(object : Observer<BaseResBean> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: BaseResBean) {
                if (t.code == 401) {
                    handle401()
                } else {
                    listener?.success(t as T)
                }
            }
            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }
            override fun onComplete() {}
        })
    }

    /**
     * Sends a ForwordReqBean to callbackForward and reports a BaseRes2Bean.
     */
    internal override fun <T> callbackForward(bean: ForwordReqBean, listener: HttpListener<T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java).callbackForward(SampleApplication.app.token, bean)
        ).subscribe(object : Observer<BaseRes2Bean> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: BaseRes2Bean) {
                if (t.code == 401) {
                    handle401()
                } else {
                    listener?.success(t as T)
                }
            }
            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }
            override fun onComplete() {}
        })
    }

    /**
     * Sends a BigShotCourseReqBean and reports a BigShotCourseResBean.
     */
    internal override fun <T> getBigShotCourse(bean: BigShotCourseReqBean, listener: HttpListener<T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java).getBigShotCourse(SampleApplication.app.token, bean)
        ).subscribe(object : Observer<BigShotCourseResBean> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: BigShotCourseResBean) {
                if (t.code == 401) {
                    handle401()
                } else {
                    listener?.success(t as T)
                }
            }
            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }
            override fun onComplete() {}
        })
    }

    /**
     * Sends id to getPlayInforBySubclass; the reply type is the same as getPlayInforByLive's.
     */
    internal override fun <T> getPlayInforBySubclass(id: String, listener: HttpListener<T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java).getPlayInforBySubclass(SampleApplication.app.token, id)
        ).subscribe(object : Observer<SubClassGetPlayBean> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: SubClassGetPlayBean) {
                if (t.code == 401) {
                    handle401()
                } else {
                    listener?.success(t as T)
                }
            }
            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }
            override fun onComplete() {}
        })
    }

    /**
     * T is bounded by Any, so the listener's type argument cannot be nullable; the reply is a
     * BaseRes2Bean.
     */
    fun <T : Any> memberSet(memberId: String, listener: HttpListener<T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java).memberSet(SampleApplication.app.token, memberId)
        ).subscribe(object : Observer<BaseRes2Bean> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: BaseRes2Bean) {
                if (t.code == 401) {
                    handle401()
                } else {
                    listener?.success(t as T)
                }
            }
            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }
            override fun onComplete() {}
        })
    }

    /**
     * Wraps videoId in a new GetPullRequest. The this. prefix keeps the property from being
     * shadowed by the parameter of the same name.
     */
    fun <T : Any> organizationStudyPullLiveUrl(videoId: String, listener: HttpListener<T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java).organizationStudyPullLiveUrl(SampleApplication.app.token,GetPullRequest().apply {
                this.videoId = videoId
            })
        ).subscribe(object : Observer<GetPlayInfoResponse> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: GetPlayInfoResponse) {
                if (t.code == 401) {
                    handle401()
                } else {
                    listener?.success(t as T)
                }
            }
            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }
            override fun onComplete() {}
        })
    }

    /**
     * Same shape as memberSet, with a non-null T, sent to memberDisable.
     */
    fun <T : Any> memberDisable(memberId: String, listener: HttpListener<T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java).memberDisable(SampleApplication.app.token, memberId)
        ).subscribe(object : Observer<BaseRes2Bean> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: BaseRes2Bean) {
                if (t.code == 401) {
                    handle401()
                } else {
                    listener?.success(t as T)
                }
            }
            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }
            override fun onComplete() {}
        })
    }


    /**
     * Sends only the token and reports a BaseRes2Bean; readAllOk below has the same shape.
     */
    internal override fun <T> delAllOk(listener: HttpListener<T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java).delAllOk(SampleApplication.app.token)
        ).subscribe(object : Observer<BaseRes2Bean> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: BaseRes2Bean) {
                if (t.code == 401) {
                    handle401()
                } else {
                    listener?.success(t as T)
                }
            }
            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }
            override fun onComplete() {}
        })
    }

    /**
     * Sends only the token to readAllOk and reports a BaseRes2Bean.
     */
    internal override fun <T> readAllOk(listener: HttpListener<T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java).readAllOk(SampleApplication.app.token)
        ).subscribe(object : Observer<BaseRes2Bean> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: BaseRes2Bean) {
                if (t.code == 401) {
                    handle401()
                } else {
                    listener?.success(t as T)
                }
            }
            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }
            override fun onComplete() {}
        })
    }

    internal override fun <T> getMessageDetail(id:String,listener: HttpListener<T>?) {
        // Writes a fixed placeholder line to standard output; no token value is printed.
        System.out.println("alex token = <hidden>")
        // Fetches message id as a MessageDetailBean; the token is read through getToken().
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getMessageDetail(SampleApplication.app.getToken(),id)).subscribe(object : Observer<MessageDetailBean> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: MessageDetailBean) {
                if (t.code == 401) {
                    handle401()
                } else {

                    if (listener != null) {
                        listener.success(t as T)
                    }
                }

            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }

        })
    }

    /**
     * Calls the getMyMessages endpoint with a BasePageReqBean and reports a MessageListBean.
     */
    internal override fun <T> getMessages(bean: BasePageReqBean, listener: HttpListener<T>?) {
        System.out.println("alex token = <hidden>")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getMyMessages(SampleApplication.app.getToken(),bean)).subscribe(object : Observer<MessageListBean> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: MessageListBean) {
                if (t.code == 401) {
                    handle401()
                } else {

                    if (listener != null) {
                        listener.success(t as T)
                    }
                }

            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }

        })
    }

    internal override fun <T> getMyWechatOrder(id:String,listener: HttpListener<T>?) {
        System.out.println("alex token = <hidden>")
        // Goes through the WXApi service interface, not BaseApi, and reports a WeChatOrderbean for
        // order id.
        RetrofitFactory.apply(RetrofitFactory.getService(WXApi::class.java).getMyWechatOrder(SampleApplication.app.getToken(),id)).subscribe(object : Observer<WeChatOrderbean> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: WeChatOrderbean) {
                if (t.code == 401) {
                    handle401()
                } else {

                    if (listener != null) {
                        listener.success(t as T)
                    }
                }

            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }

        })
    }

    internal override fun <T> getMyAliOrder(id:String,listener: HttpListener<T>?) {
        System.out.println("alex token = <hidden>")
        // Goes through AliApi; the Alipay order data arrives in a BaseRes2Bean.
        RetrofitFactory.apply(RetrofitFactory.getService(AliApi::class.java).getMyAliOrder(SampleApplication.app.getToken(),id)).subscribe(object : Observer<BaseRes2Bean> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: BaseRes2Bean) {
                if (t.code == 401) {
                    handle401()
                } else {

                    if (listener != null) {
                        listener.success(t as T)
                    }
                }

            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }

        })
    }

    internal override fun <T> createStudyCurrency(bean:StudyCurrencyOrderReqBean,listener: HttpListener<T>?) {
        System.out.println("alex token = <hidden>")
        // Creates a study-currency order from a StudyCurrencyOrderReqBean and reports a
        // PayOrderBean, the same type getSpikePayOrder and getPayOrder return.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).createStudyCurrency(SampleApplication.app.getToken(),bean)).subscribe(object : Observer<PayOrderBean> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: PayOrderBean) {
                if (t.code == 401) {
                    handle401()
                } else {

                    if (listener != null) {
                        listener.success(t as T)
                    }
                }

            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }

        })
    }

    internal override fun <T> getAliOrder(id:String,listener: HttpListener<T>?) {
        System.out.println("alex token = <hidden>")
        // Goes through AliApi's getAliOrder and reports a BaseRes2Bean, the same reply type as
        // getMyAliOrder.
        RetrofitFactory.apply(RetrofitFactory.getService(AliApi::class.java).getAliOrder(SampleApplication.app.getToken(),id)).subscribe(object : Observer<BaseRes2Bean> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: BaseRes2Bean) {
                if (t.code == 401) {
                    handle401()
                } else {

                    if (listener != null) {
                        listener.success(t as T)
                    }
                }

            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }

        })
    }

    internal override fun <T> getWechatOrder(id:String,listener: HttpListener<T>?) {
        System.out.println("alex token = <hidden>")
        // Goes through WXApi's getWechatOrder and reports a WeChatOrderbean, the same reply type
        // as getMyWechatOrder.
        RetrofitFactory.apply(RetrofitFactory.getService(WXApi::class.java).getWechatOrder(SampleApplication.app.getToken(),id)).subscribe(object : Observer<WeChatOrderbean> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: WeChatOrderbean) {
                if (t.code == 401) {
                    handle401()
                } else {

                    if (listener != null) {
                        listener.success(t as T)
                    }
                }

            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }

        })
    }

    internal override fun <T> getStudyCurrency(bean:BalanceDetailsReqBean,listener: HttpListener<T>?) {
        System.out.println("alex token = <hidden>")
        // Takes the same BalanceDetailsReqBean as getMyIntegral, but reports a
        // BalanceDetailsListBean.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getStudyCurrency(SampleApplication.app.getToken(),bean)).subscribe(object : Observer<BalanceDetailsListBean> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: BalanceDetailsListBean) {
                if (t.code == 401) {
                    handle401()
                } else {

                    if (listener != null) {
                        listener.success(t as T)
                    }
                }

            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }

        })
    }

    internal override fun <T> getMyOrder(bean:MyOrderReqBean,listener: HttpListener<T>?) {
        System.out.println("alex token = <hidden>")
        // Pages orders with a MyOrderReqBean and reports a MyOrderListBean.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getMyOrder(SampleApplication.app.getToken(),bean)).subscribe(object : Observer<MyOrderListBean> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: MyOrderListBean) {
                if (t.code == 401) {
                    handle401()
                } else {

                    if (listener != null) {
                        listener.success(t as T)
                    }
                }

            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }

        })
    }

    internal override fun <T> deleteMyAnswerComment(id:String,listener: HttpListener<T>?) {
        System.out.println("alex token = <hidden>")
        // Deletes answer comment id and reports a BaseResBean.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).deleteMyAnswerComment(SampleApplication.app.getToken(),id)).subscribe(object : Observer<BaseResBean> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: BaseResBean) {
                if (t.code == 401) {
                    handle401()
                } else {

                    if (listener != null) {
                        listener.success(t as T)
                    }
                }

            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }

        })
    }

    internal override fun <T> deleteMyCourseComment(id:String,listener: HttpListener<T>?) {
        System.out.println("alex token = <hidden>")
        // Deletes course comment id and reports a BaseResBean.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).deleteMyCourseComment(SampleApplication.app.getToken(),id)).subscribe(object : Observer<BaseResBean> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: BaseResBean) {
                if (t.code == 401) {
                    handle401()
                } else {

                    if (listener != null) {
                        listener.success(t as T)
                    }
                }

            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }

        })
    }

    internal override fun <T> getMyCouresDynamic(bean:BasePageReqBean,listener: HttpListener<T>?) {
        System.out.println("alex token = <hidden>")
        // Pages the user's course dynamics and reports a MyCourseBeanDynamicBean.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getMyCouresDynamic(SampleApplication.app.getToken(),bean)).subscribe(object : Observer<MyCourseBeanDynamicBean> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: MyCourseBeanDynamicBean) {
                if (t.code == 401) {
                    handle401()
                } else {

                    if (listener != null) {
                        listener.success(t as T)
                    }
                }

            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }

        })
    }

    internal override fun <T> updataMyInfo(bean:UpdataMyInforBean,listener: HttpListener<T>?) {
        System.out.println("alex token = <hidden>")
        // Sends an UpdataMyInforBean and reports a BaseResBean; getUserInfor reads the profile
        // back through UserApi.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).updataMyInfo(SampleApplication.app.getToken(),bean)).subscribe(object : Observer<BaseResBean> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: BaseResBean) {
                if (t.code == 401) {
                    handle401()
                } else {

                    if (listener != null) {
                        listener.success(t as T)
                    }
                }

            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }

        })
    }

    internal override fun <T> getMyAandQ(bean:BasePageReqBean,listener: HttpListener<T>?) {
        System.out.println("alex token = <hidden>")
        // Calls the getMyAnswer endpoint and reports a QuestionListResBean.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getMyAnswer(SampleApplication.app.getToken(),bean)).subscribe(object : Observer<QuestionListResBean> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: QuestionListResBean) {
                if (t.code == 401) {
                    handle401()
                } else {

                    if (listener != null) {
                        listener.success(t as T)
                    }
                }

            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }

        })
    }

    internal override fun <T> addNote(bean: AddNoteReqBean, listener: HttpListener<T>?) {
        // Prints a fixed text line to standard output; no token value is in it.
        println("devuser token = ***")
        // Here .apply() is called without with(RetrofitFactory); the import of
        // RetrofitFactory.apply is what makes the no-argument form resolve.
        RetrofitFactory.getService(BaseApi::class.java)
                .addNote(SampleApplication.app.token, bean)
                .apply()
                .subscribe(object :
                        Observer<BaseResBean> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: BaseResBean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {
                    }

                })
    }

    fun <T> organizationAddNote(bean: AddNoteRequest, listener: HttpListener<T>?) {
        println("devuser token = ***")
        // Sends an AddNoteRequest, where addNote sends an AddNoteReqBean, to the
        // organizationAddNote endpoint; both reply with a BaseResBean.
        RetrofitFactory.getService(BaseApi::class.java)
            .organizationAddNote(SampleApplication.app.token, bean)
            .apply()
            .subscribe(object :
                Observer<BaseResBean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseResBean) {
                    if (t.code == 401) {
                        handle401()
                    } else
                        listener?.success(t as T)
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }

            })
    }


    internal override fun <T> getPublicNotes(bean: PublicNoteListReqBean, listener: HttpListener<T>?) {
        println("devuser token = ***")
        // Calls getPublicNote with the same request type getMyNotes sends to getMyNote; the reply
        // is a PublicNoteListBean.
        RetrofitFactory.getService(BaseApi::class.java)
                .getPublicNote(SampleApplication.app.token, bean)
                .apply()
                .subscribe(object :
                   Observer<PublicNoteListBean> {
                    override fun onSubscribe(d: Disposable) {
                    }


                    override fun onNext(t: PublicNoteListBean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                      errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {
                    }

                })
    }

    fun <T> organizationStudySearch(bean: PublicNoteListReqBean, listener: HttpListener<T>?) {
        println("devuser token = ***")
        // This overload of organizationStudySearch takes a PublicNoteListReqBean and reports a
        // CourseNoteWapPageResponse; Kotlin picks it by the first argument's type.
        RetrofitFactory.getService(BaseApi::class.java)
            .organizationStudySearch(SampleApplication.app.token, bean)
            .apply()
            .subscribe(object :
                Observer<CourseNoteWapPageResponse> {
                override fun onSubscribe(d: Disposable) {
                }


                override fun onNext(t: CourseNoteWapPageResponse) {
                    if (t.code == 401) {
                        handle401()
                    } else
                        listener?.success(t as T)
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }

            })
    }

    internal override fun <T> getSuggests(listener: HttpListener<T>?) {
        println("devuser token = ***")
        // Sends only the token and reports a SuggestBean.
        RetrofitFactory.getService(BaseApi::class.java)
                .getSuggests(SampleApplication.app.token)
                .apply()
                .subscribe(object :
                    Observer<SuggestBean> {
                    override fun onSubscribe(d: Disposable) {
                    }


                    override fun onNext(t: SuggestBean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {
                    }

                })
    }

    internal override fun <T> getDynamicComment(bean: DynamicCommentReqBean, listener: HttpListener<T>?) {
        println("devuser token = ***")
        // Pages dynamic comments from a DynamicCommentReqBean; replies to one come through
        // getDynamicCommentReply.
        RetrofitFactory.getService(BaseApi::class.java)
                .getDynamicComment(SampleApplication.app.token, bean)
                .apply()
                .subscribe(object :
                    Observer<DynamicCommentBean> {
                    override fun onSubscribe(d: Disposable) {
                    }


                    override fun onNext(t: DynamicCommentBean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {
                    }

                })
    }

    internal override fun <T> getQuestionList(bean: BaseSearchReqBean, listener: HttpListener<T>?) {
        println("devuser token = ***")
        // Searches questions with a BaseSearchReqBean, the same type getDynamic takes, and reports
        // a QuestionListResBean.
        RetrofitFactory.getService(BaseApi::class.java)
                .getQuestionList(SampleApplication.app.token, bean)
                .apply()
                .subscribe(object :
                    Observer<QuestionListResBean> {
                    override fun onSubscribe(d: Disposable) {
                    }


                    override fun onNext(t: QuestionListResBean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {
                    }

                })
    }

    internal override fun <T> getQuestionDetail(id: String, listener: HttpListener<T>?) {
        println("devuser token = ***")
        // Fetches question id as a QuestionDetailBean.
        RetrofitFactory.getService(BaseApi::class.java)
                .getQuestionDetail(SampleApplication.app.token, id)
                .apply()
                .subscribe(object :
                    Observer<QuestionDetailBean> {
                    override fun onSubscribe(d: Disposable) {
                    }


                    override fun onNext(t: QuestionDetailBean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {
                    }

                })
    }

    internal override fun <T> getQuestionCategory(listener: HttpListener<T>?) {
        println("devuser token = ***")
        // Sends only the token and reports a QuestionCategoryBean.
        RetrofitFactory.getService(BaseApi::class.java)
                .getQuestionCategory(SampleApplication.app.token)
                .apply()
                .subscribe(object :
                    Observer<QuestionCategoryBean> {
                    override fun onSubscribe(d: Disposable) {
                    }


                    override fun onNext(t: QuestionCategoryBean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {
                    }

                })
    }

    internal override fun <T> putQuestion(bean: PutQuestionToReqBean, listener: HttpListener<T>?) {
        println("devuser token = ***")
        // Posts a PutQuestionToReqBean and reports a BaseResBean.
        RetrofitFactory.getService(BaseApi::class.java)
                .putQuestion(SampleApplication.app.token, bean)
                .apply()
                .subscribe(object :
                    Observer<BaseResBean> {
                    override fun onSubscribe(d: Disposable) {
                    }


                    override fun onNext(t: BaseResBean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {
                    }

                })
    }

    internal override fun <T> replyDynamicComment(bean: AddDynamicCommentReplyReqBean, listener: HttpListener<T>?) {
        println("devuser token = ***")
        // Sends an AddDynamicCommentReplyReqBean and reports a BaseResBean.
        RetrofitFactory.getService(BaseApi::class.java)
                .replyDynamicComment(SampleApplication.app.token,  bean)
                .apply()
                .subscribe(object :
                    Observer<BaseResBean> {
                    override fun onSubscribe(d: Disposable) {
                    }


                    override fun onNext(t: BaseResBean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {
                    }

                })
    }

    internal override fun <T> addDynamicComment(bean: BaseCommentHandleBean, listener: HttpListener<T>?) {
        println("devuser token = ***")
        // Takes a BaseCommentHandleBean, the same type replyQuestionComment and addQuestionComment
        // take, each sent to its own endpoint.
        RetrofitFactory.getService(BaseApi::class.java)
                .addDynamicComment(SampleApplication.app.token, bean)
                .apply()
                .subscribe(object :
                    Observer<BaseResBean> {
                    override fun onSubscribe(d: Disposable) {
                    }


                    override fun onNext(t: BaseResBean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {
                    }

                })
    }

    internal override fun <T> replyQuestionComment(bean: BaseCommentHandleBean, listener: HttpListener<T>?) {
        println("devuser token = ***")
        // Sends a BaseCommentHandleBean to replyQuestionComment and reports a BaseResBean.
        RetrofitFactory.getService(BaseApi::class.java)
                .replyQuestionComment(SampleApplication.app.token, bean)
                .apply()
                .subscribe(object :
                    Observer<BaseResBean> {
                    override fun onSubscribe(d: Disposable) {
                    }


                    override fun onNext(t: BaseResBean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {
                    }

                })
    }

    internal override fun <T> getQuestionComment(bean: QuestionCommentReqBean, listener: HttpListener<T>?) {
        println("devuser token = ***")
        // Calls getQuestionAnswerComment with a QuestionCommentReqBean and reports a
        // QuestionAnswerCommentListResBean.
        RetrofitFactory.getService(BaseApi::class.java)
                .getQuestionAnswerComment(SampleApplication.app.token, bean)
                .apply()
                .subscribe(object :
                    Observer<QuestionAnswerCommentListResBean> {
                    override fun onSubscribe(d: Disposable) {
                    }


                    override fun onNext(t: QuestionAnswerCommentListResBean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {
                    }

                })
    }

    override fun <T> addQuestionComment(
        bean: BaseCommentHandleBean,
        listener: HttpListener<T>?
    ) {
        // Sends a BaseCommentHandleBean to addQuestionComment and reports a BaseResBean.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).addQuestionComment(SampleApplication.app.token, bean))
            .subscribe(object : Observer<BaseResBean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

                override fun onNext(t: BaseResBean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)

                }
            })
    }

    /**
     * 获取问题回复列表
     */
    override fun <T> getQuestionAnswer(
        bean: GetAnswerReqBean,
        listener: HttpListener<T>?
    ) {
        // Sends a GetAnswerReqBean and reports a QuestionAnswerListResBean.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getQuestionAnswer(SampleApplication.app.token, bean))
            .subscribe(object : Observer<QuestionAnswerListResBean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

                override fun onNext(t: QuestionAnswerListResBean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)

                }
            })
    }

    /**
     * 获取动态
     */
    override fun <T> getDynamic(
        bean: BaseSearchReqBean,
        listener: HttpListener<T>?
    ) {
        // Searches dynamics with a BaseSearchReqBean and reports a DynamicSearchResultBean.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getDynamic(SampleApplication.app.token, bean))
            .subscribe(object : Observer<DynamicSearchResultBean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

                override fun onNext(t: DynamicSearchResultBean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)

                }
            })
    }

    /**
     * 获取动态详情
     */
    override fun <T> getDynamicDetail(
        id: String,
        listener: HttpListener<T>?
    ) {
        // Calls getDynamicDetailById with id and reports a DynamicDetailBean.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getDynamicDetailById(SampleApplication.app.token, id))
            .subscribe(object : Observer<DynamicDetailBean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

                override fun onNext(t: DynamicDetailBean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                    // Runs after the branch, so the whole reply is serialized to JSON and printed
                    // even on 401; a new Gson is created on each call.
                    println("kestrel " + Gson().toJson(t))
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)

                }
            })
    }

    /**
     * 获取秒杀课程支付订单
     */
    override fun <T> getSpikePayOrder(
        id: String,
        listener: HttpListener<T>?
    ) {
        // Fetches the pay order for spike course id as a PayOrderBean.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getSpikePayOrder(SampleApplication.app.token, id))
            .subscribe(object : Observer<PayOrderBean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

                override fun onNext(t: PayOrderBean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    // The failure message is printed before errorHandle shows the toast; e.message
                    // can be null, and then the text null is printed.
                    println("kestrel " + e.message)
                    errorHandle(e)
                    listener?.error(e)

                }
            })
    }

    /**
     * 获取课程支付订单
     */
    fun <T> getPayOrder(
        request: CreateCourseOrderRequest,
        listener: HttpListener<T>?
    ) {
        // Not an override. It sends a CreateCourseOrderRequest and reports the same PayOrderBean
        // type as getSpikePayOrder.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getPayOrder(SampleApplication.app.token, request))
            .subscribe(object : Observer<PayOrderBean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

                override fun onNext(t: PayOrderBean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)

                }
            })
    }

    /**
     * 获取最新直播列表
     */
    override fun <T> getRecentLiveList(
        bean: QueryLiveReqBean,
        listener: HttpListener<T>?
    ) {
        // Sends a QueryLiveReqBean and reports a QueryLiveListResBean, the same types
        // getFuturesLiveList uses.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getRecentLiveList(SampleApplication.app.token, bean))
            .subscribe(object : Observer<QueryLiveListResBean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

                override fun onNext(t: QueryLiveListResBean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                    // Printed after the 401 branch, so every reply, expired logins included, is
                    // dumped as JSON to standard output.
                    println("kestrel " + Gson().toJson(t))
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)

                }
            })
    }

    /**
     * 获取预告直播列表
     */
    override fun <T> getFuturesLiveList(
        bean: QueryLiveReqBean,
        listener: HttpListener<T>?
    ) {
        // Same request and reply types as getRecentLiveList, sent to getFuturesLiveList, and
        // without the JSON print.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getFuturesLiveList(SampleApplication.app.token, bean))
            .subscribe(object : Observer<QueryLiveListResBean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

                override fun onNext(t: QueryLiveListResBean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)

                }
            })
    }

    /**
     * 获取直播地址
     */
    override fun <T> getLiveUrlById(
        id: String,
        listener: HttpListener<T>?
    ) {
        // Fetches the stream address for live id as a UriBean.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getLiveUrlById(SampleApplication.app.token, id))
            .subscribe(object : Observer<UriBean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

                override fun onNext(t: UriBean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                    // Prints the UriBean as JSON after the branch, whatever its code.
                    println("kestrel " + Gson().toJson(t))
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)

                }
            })
    }

    /**
     *
     *  我的背景图
     * */
    fun <T> myBackgroundImg(
        listener: HttpListener<T>?
    ) {
        // Sends only the token and reports a BackgroundImgResponse.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).myBackgroundImg(SampleApplication.app.token))
            .subscribe(object : Observer<BackgroundImgResponse> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: BackgroundImgResponse) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                    // Prints the BackgroundImgResponse as JSON whether or not the code was 401.
                    println("kestrel " + Gson().toJson(t))
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }

            })
    }

    /**
     * 获取直播详情
     */
    override fun <T> getLiveDetailById(
        id: String,
        listener: HttpListener<T>?
    ) {
        // Fetches live detail for id as a BroadCastDetailBean.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getLiveDetailById(SampleApplication.app.token, id))
            .subscribe(object : Observer<BroadCastDetailBean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

                override fun onNext(t: BroadCastDetailBean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)

                }
            })
    }

    override fun <T> getTeacherDetail(
        id: String,
        listener: HttpListener<T>?
    ) {
        // Calls the getTecher endpoint with id and reports a TeacherShotBean.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getTecher(SampleApplication.app.token, id))
            .subscribe(object : Observer<TeacherShotBean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

                override fun onNext(t: TeacherShotBean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                    // Prints the TeacherShotBean as JSON after the branch, on 401 as well.
                    println("kestrel " + Gson().toJson(t))
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)

                }
            })
    }

    /**
     * 获取评价列表
     */
    override fun <T> getLookEvaluateListById(
        bean: BaseReqBean,
        listener: HttpListener<T>?
    ) {
        // Calls getEvaluateList with a BaseReqBean and reports an EvaluateListBean.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getEvaluateList(SampleApplication.app.token, bean))
            .subscribe(object : Observer<EvaluateListBean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

                override fun onNext(t: EvaluateListBean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)

                }
            })
    }

    /**
     * 获取秒杀课程详情
     */
    override fun <T> getLookSpikeCourseDetailById(
        id: String,
        listener: HttpListener<T>?
    ) {
        // Fetches spike course id as a SpikeCourseResBean; getLookCourseDetailById reports the
        // same type from another endpoint.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getLookSpikeCourseDetailById(SampleApplication.app.token, id))
            .subscribe(object : Observer<SpikeCourseResBean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

                override fun onNext(t: SpikeCourseResBean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                    // Prints the SpikeCourseResBean as JSON after the branch, whatever its code.
                    println("kestrel " + Gson().toJson(t))
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)

                }
            })
    }

    // Sends API requests with the current login token and handles an expired login (401).
    override fun <T> bindCateGory(list: MutableList<String>?, httpListener: HttpListener<T>?) {
        // list must not be null: the !! throws NullPointerException in the caller's thread before
        // any request exists, so neither listener callback runs. The list is wrapped in a
        // BindCateGoryReqBean.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .bindCateGory(SampleApplication.app.token, BindCateGoryReqBean(list!!)))
            .subscribe(object : Observer<BaseUserLoginResBean> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: BaseUserLoginResBean) {
                    // The 401 test is written with equals here, and it is checked before anything
                    // else, so an expired login never reaches the listener.
                    if (t.code.equals(401)) {
                        handle401()
                    } else {
                        if (httpListener != null) {
                            httpListener.success(t as T);
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e);
                    if (httpListener != null) {
                        httpListener.error(e);
                    }

                }
            });
    }

    fun <T> organizationStudyDetail(
        id: String,
        httpListener: HttpListener<T>?
    ) {
        // id is already a String, so toString() passes it on unchanged.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
                .organizationStudyDetail(SampleApplication.app.token, id.toString()))
            .subscribe(object : Observer<CourseDetailWapResponse> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: CourseDetailWapResponse) {
                    if (t.code.equals(401)) {
                        handle401()
                    } else {
                        // A 500 reply shows t.message as a toast and still goes to success
                        // afterwards, so the listener gets that body too and must check code
                        // itself.
                        if (t.code == 500) {
                            MToast.show(SampleApplication.app, t.message);
                        }
                        if (httpListener != null) {
                            httpListener.success(t as T);
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e);
                    if (httpListener != null) {
                        httpListener.error(e);
                    }

                }
            });
    }
    fun <T> organizationChapter(
        courseId: String,
        httpListener: HttpListener<T>?
    ) {
        // Same shape as organizationStudyDetail: courseId goes to organizationChapter, and a 500
        // both shows a toast and reaches success as a ChapterListResponse.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
                .organizationChapter(SampleApplication.app.token, courseId.toString()))
            .subscribe(object : Observer<ChapterListResponse> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: ChapterListResponse) {
                    if (t.code.equals(401)) {
                        handle401()
                    } else {
                        if (t.code == 500) {
                            MToast.show(SampleApplication.app, t.message);
                        }
                        if (httpListener != null) {
                            httpListener.success(t as T);
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e);
                    if (httpListener != null) {
                        httpListener.error(e);
                    }

                }
            });
    }

    /**
     * Like organizationStudyDetail, a 500 reply shows t.message and still reaches success; the
     * body is a SpikeCourseResBean.
     */
    override fun <T> getLookCourseDetailById(id: String, httpListener: HttpListener<T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .getLookCourseDetailById(SampleApplication.app.token, id.toString()))
            .subscribe(object : Observer<SpikeCourseResBean> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: SpikeCourseResBean) {
                    if (t.code.equals(401)) {
                        handle401()
                    } else {
                        if (t.code == 500) {
                            MToast.show(SampleApplication.app, t.message);
                        }
                        if (httpListener != null) {
                            httpListener.success(t as T);
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e);
                    if (httpListener != null) {
                        httpListener.error(e);
                    }

                }
            });
    }

    /**
     * Sends an AllCourseReqBean and reports a MyCollectionCourseBean, with no special case for
     * 500.
     */
    override fun <T> getAllCourse(bean: AllCourseReqBean, httpListener: HttpListener<T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getAllCourse(
            SampleApplication.app.token, bean
        ))
            .subscribe(object : Observer<MyCollectionCourseBean> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: MyCollectionCourseBean) {
                    if (t.code.equals(401)) {
                        handle401()
                    } else {
                        if (httpListener != null) {
                            httpListener.success(t as T);
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e);
                    if (httpListener != null) {
                        httpListener.error(e);
                    }

                }
            });
    }

    /**
     * Sends only the token and reports a CateGoryResBean.
     */
    override fun <T> getCategoryAll(httpListener: HttpListener<T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getCategoryAll(
            SampleApplication.app.token
        ))
            .subscribe(object : Observer<CateGoryResBean> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: CateGoryResBean) {
                    if (t.code.equals(401)) {
                        handle401()
                    } else {
                        if (httpListener != null) {
                            httpListener.success(t as T);
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e);
                    if (httpListener != null) {
                        httpListener.error(e);
                    }

                }
            });
    }

    override fun <T> getUserInfor(httpListener: HttpListener<T>?) {
        // Goes through the UserApi service interface rather than BaseApi; its getInfor endpoint
        // returns an OwnInfor.
        RetrofitFactory.apply(RetrofitFactory.getService(UserApi::class.java).getInfor(
            SampleApplication.app.token
        )).subscribe(object : Observer<OwnInfor> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: OwnInfor) {
                if (t.code.equals(401)) {
                    handle401()
                } else {
                    if (httpListener != null) {
                        httpListener.success(t as T);
                    }
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e);
                if (httpListener != null) {
                    httpListener.error(e);
                }

            }
        });

    }

    /**
     * Reports a BaseRes4Bean. A 500 reply shows t.message as a toast and is still passed to
     * success.
     */
    fun <T> userIntegral(httpListener: HttpListener<T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).userIntegral(
                SampleApplication.app.token
        )).subscribe(object : Observer<BaseRes4Bean> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: BaseRes4Bean) {
                if (t.code.equals(401)) {
                    handle401()
                } else {
                    if (t.code == 500) {
                        MToast.show(SampleApplication.app, t.message)
                    }
                    if (httpListener != null) {
                        httpListener.success(t as T);
                    }
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e);
                if (httpListener != null) {
                    httpListener.error(e);
                }

            }
        });

    }

    override fun <T> getClassification(
        bean: CateGroyReqBean,
        httpListener: HttpListener<T>?
    ) {
        // Sends a CateGroyReqBean and reports a ClassificationBean.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getClassification(
            SampleApplication.app.token, bean
        )).subscribe(object : Observer<ClassificationBean> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: ClassificationBean) {

                if (t.code.equals(401)) {
                    handle401()
                } else {
                    if (httpListener != null) {
                        httpListener.success(t as T);
                    }
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e);
                if (httpListener != null) {
                    httpListener.error(e);
                }

            }
        });

    }

    override fun <T> getRecommendList(httpListener: HttpListener<T>?) {
        // This overload sends no token and no arguments to getCullingHome; the reply is a
        // RecommendBean, not the MyCollectionCourseBean of the other overload.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getCullingHome(
        ))
            .subscribe(object : Observer<RecommendBean> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: RecommendBean) {
                    if (t.code.equals(401)) {
                        handle401()
                    } else {
                        if (httpListener != null) {
                            httpListener.success(t as T);
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e);
                    if (httpListener != null) {
                        httpListener.error(e);
                    }

                }
            });
    }

    /**
     * bean must not be null: the !! throws in the caller before any request or callback. The
     * request is sent to the searchResult endpoint, and a SearchResultBean comes back.
     */
    override fun <T> search(bean: SearchReqBean?, httpListener: HttpListener<T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).searchResult(
            SampleApplication.app.token,
            bean!!
        ))
            .subscribe(object : Observer<SearchResultBean> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: SearchResultBean) {
                    if (t.code.equals(401)) {
                        handle401()
                    } else {
                        if (httpListener != null) {
                            httpListener.success(t as T);
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e);
                    if (httpListener != null) {
                        httpListener.error(e);
                    }

                }
            });
    }

    fun <T> liveCreate(
        request: CreateLiveOrderRequest,
        httpListener: HttpListener<T>?
    ) {
        // Creates a live order from a CreateLiveOrderRequest. A 500 reply shows t.message and
        // still goes to success as an OrderCreatedResponse.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
                .liveCreate(SampleApplication.app.token, request))
            .subscribe(object : Observer<OrderCreatedResponse> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: OrderCreatedResponse) {
                    if (t.code.equals(401)) {
                        handle401()
                    } else {
                        if (t.code == 500) {
                            MToast.show(SampleApplication.app, t.message);
                        }
                        if (httpListener != null) {
                            httpListener.success(t as T);
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e);
                    if (httpListener != null) {
                        httpListener.error(e);
                    }

                }
            });
    }

    /**
     * The throwable is not read, so a timeout, a lost connection and a JSON parse failure all show
     * the same toast. The listener gets e afterwards and can tell the causes apart.
     */
    private fun errorHandle(e: Throwable) {
        // Uses the application context, so the toast can be shown after the calling screen is
        // gone.
        MToast.show(SampleApplication.app.applicationContext, R.string.drop_line)
    }

    /**
     * The shared response to an expired login. Example: three replies in a row return 401 while
     * is401 is false. The first sets the flag, clears the stored login and broadcasts; the second
     * and third do nothing. None of the three listeners is called.
     */
    private fun handle401() {
        // Checking and setting the flag together keeps the logout and the broadcast to one per
        // period in which the flag is raised; only set401(false) lowers it again.
        if(!is401) {
            is401=true
            // The stored login is cleared before the broadcast, so a receiver reacting to
            // ACTION_UPDATEUI already finds the user logged out.
            SampleApplication.app.removeLoginInfor()
            val intent = Intent()
            // The intent carries only the action and no extras; receivers learn nothing beyond the
            // fact that a 401 happened.
            intent.action = MainActivity.ACTION_UPDATEUI

            // Sent through the application object, so it is an app-wide broadcast rather than a
            // call into any one screen.
            SampleApplication.app.sendBroadcast(intent)
        }
    }
}
