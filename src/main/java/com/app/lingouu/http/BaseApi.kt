/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, and a Retrofit instance
 * generates each call from the annotations alone. Every method returns an RxJava Observable, which
 * stays cold: no request is sent until something subscribes, and each new subscription sends the
 * request again. Paths are relative, so they resolve against the base URL of whichever Retrofit
 * instance creates this interface. Most methods take a token header plus either a path value or a
 * request bean, and the configured converter serializes that bean as the body. Several reads and
 * writes are paired on the same resource, such as appSetting by GET and POST, or the reservation
 * and upvote status reads beside the body-driven changes.
 */
package com.app.lingouu.http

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
import com.app.lingouu.data.JpushAvatarBean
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
import com.app.lingouu.function.main.expert.bean.ExpertConsensusAppDetailResponse
import com.app.lingouu.function.main.expert.bean.ExpertConsensusAppPageRequest
import com.app.lingouu.function.main.expert.bean.ExpertConsensusAppPageResponse
import com.app.lingouu.function.main.video_course.bean.CourseCategoryListResponse

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Each member carries exactly one verb annotation, which Retrofit requires; a method with none or
 * with two fails when Retrofit first parses it on its first call. The element types are body beans
 * rather than Response wrappers, so a non-2xx reply reaches subscribers through onError as an
 * HttpException instead of as a value.
 */
interface BaseApi {
    @POST("app/api/auth/category/all")
    fun getCategoryAll(
        @Header("token") token: String
    ): Observable<CateGoryResBean>

    /**
     * Declares no token parameter, so callers need no token value to fetch the data dictionary;
     * the DataDictReqBean is the only input.
     */
    @POST("app/api/app/base/dataDict")
    fun getDataDict(
        @Body requestBean: DataDictReqBean
    ): Observable<DataDictBean>

    /**
     * Takes no arguments at all. This is a bodiless POST to a fixed path, so the result depends
     * only on what the server returns for that path.
     */
    @POST("app/api/app/home/getCullingHome")
    fun getCullingHome(): Observable<RecommendBean>

    /**
     * Returns MyCollectionCourseBean, the same type as getMyReservationCourse and
     * getRecommendList, so callers can parse all three course lists the same way.
     */
    @POST("app/api/app/home/getAllCourse")
    fun getAllCourse(
        @Header("token") token: String,
        @Body requestBean: AllCourseReqBean
    ): Observable<MyCollectionCourseBean>

    /**
     * The category filter travels in the CateGroyReqBean body, not in the URL.
     */
    @POST("app/api/app/home/getClassification")
    fun getClassification(
        @Header("token") token: String,
        @Body requestBean: CateGroyReqBean
    ): Observable<ClassificationBean>

    /**
     * Uses the course/teacher path with a request bean, while getTecher reads one teacher through
     * a path id under the same course/teacher prefix.
     */
    @POST("app/api/app/course/teacher/course")
    fun getBigShotCourse(
        @Header("token") token: String,
        @Body requestBean: BigShotCourseReqBean
    ): Observable<BigShotCourseResBean>

    /**
     * Retrofit URL-encodes the id into {id}, so an id such as "a/b" is sent as one segment "a%2Fb"
     * instead of adding a segment. The response type is shared with getLookSpikeCourseDetailById.
     */
    @POST("app/api/app/course/detail/{id}")
    fun getLookCourseDetailById(
        @Header("token") token: String,
        @Path("id") id: String
    ): Observable<SpikeCourseResBean>

    /**
     * Returns BaseRes3Bean, the same type as checkLiveSource, the two white-list checks,
     * isItFabulous, getUpvoteStatus, checkIsNotRegister and checkSubscribe.
     */
    @POST("app/api/app/course/checkSource/{courseId}")
    fun checkCourseIsBuy(
        @Header("token") token: String,
        @Path("courseId") courseId: String
    ): Observable<BaseRes3Bean>

    /**
     * Same response type as getLookCourseDetailById, but the path segment is the spike course id
     * under spike/detail.
     */
    @POST("app/api/app/spike/detail/{spikeCourseId}")
    fun getLookSpikeCourseDetailById(
        @Header("token") token: String,
        @Path("spikeCourseId") spikeCourseId: String
    ): Observable<SpikeCourseResBean>


    /**
     * Creates a course order from CreateCourseOrderRequest. It returns PayOrderBean, the same type
     * as getSpikePayOrder and createStudyCurrency, while liveCreate returns OrderCreatedResponse.
     */
    @POST("app/api/app/pay/course/create")
    fun getPayOrder(
        @Header("token") token: String,
        @Body requestBean: CreateCourseOrderRequest
    ): Observable<PayOrderBean>

    /**
     * The live counterpart of checkCourseIsBuy. It has the same shape and return type, but it uses
     * the live/checkSource path.
     */
    @POST("app/api/app/live/checkSource/{liveId}")
    fun checkLiveSource(
        @Header("token") token: String,
        @Path("liveId") liveId: String
    ): Observable<BaseRes3Bean>

    /**
     * Unlike getPayOrder, this takes no body. The spike course id in the path is the whole order
     * input.
     */
    @POST("app/api/app/pay/spike/create/{spikeCourseId}")
    fun getSpikePayOrder(
        @Header("token") token: String,
        @Path("spikeCourseId") spikeCourseId: String
    ): Observable<PayOrderBean>

    /**
     * Reads the live detail by path id. getLiveUrlById, on the next path, returns a separate
     * UriBean for the same id.
     */
    @POST("app/api/app/live/detail/{id}")
    fun getLiveDetailById(
        @Header("token") token: String,
        @Path("id") id: String
    ): Observable<BroadCastDetailBean>

    /**
     * Uses the same id as getLiveDetailById, but hits live/source and yields UriBean.
     */
    @POST("app/api/app/live/source/{id}")
    fun getLiveUrlById(
        @Header("token") token: String,
        @Path("id") id: String
    ): Observable<UriBean>

    /**
     * A bodiless POST whose only input is the live id in the path.
     */
    @POST("app/api/app/live/order/{id}")
    fun orderLive(
        @Header("token") token: String,
        @Path("id") id: String
    ): Observable<BaseRes2Bean>

    /**
     * Same shape as orderLive: the id alone selects the live, and the result is BaseRes2Bean.
     */
    @POST("app/api/app/live/endSignUp/{id}")
    fun endSignUp(
        @Header("token") token: String,
        @Path("id") id: String
    ): Observable<BaseRes2Bean>

    /**
     * Unlike orderLive and endSignUp, sign-up carries its data in a SignUpRequest body instead of
     * a path id.
     */
    @POST("app//api/app/live/signUp")
    fun signUp(
        @Header("token") token: String,
        @Body requestBean: SignUpRequest
    ): Observable<BaseRes2Bean>

    /**
     * The password change data travels only in the ModifyPassWordReqBean body.
     */
    @POST("app/api/auth/modifyPassword")
    fun modifyPassword(
        @Header("token") token: String,
        @Body requestBean: ModifyPassWordReqBean
    ): Observable<BaseRes2Bean>

    /**
     * Posts to live/past. It takes the same QueryLiveReqBean and returns the same
     * QueryLiveListResBean as getRecentLiveList, so only the path separates the two lists.
     */
    @POST("app/api/app/live/past")
    fun getFuturesLiveList(
        @Header("token") token: String,
        @Body requestBean: QueryLiveReqBean
    ): Observable<QueryLiveListResBean>

    /**
     * The companion of the past list above. Any change to QueryLiveReqBean or QueryLiveListResBean
     * affects both methods.
     */
    @POST("app/api/app/live/recent")
    fun getRecentLiveList(
        @Header("token") token: String,
        @Body requestBean: QueryLiveReqBean
    ): Observable<QueryLiveListResBean>

    /**
     * GET on my/appSetting reads settings. The POST on the same path, declared next, writes them,
     * so the verb alone picks read or write.
     */
    @GET("app/api/app/my/appSetting")
    fun getAppSetting(
        @Header("token") token: String
    ): Observable<SettingResBean>

    /**
     * Writes the settings sent in ModifySettingReqBean to the same path the GET above reads.
     */
    @POST("app/api/app/my/appSetting")
    fun updataAppSetting(
        @Header("token") token: String,
        @Body requestBean: ModifySettingReqBean
    ): Observable<BaseRes2Bean>

    /**
     * Returns BaseResBean rather than BaseRes2Bean, so callers must handle this result type
     * separately from most other writes here.
     */
    @POST("app/api/app/my/accountInfo")
    fun updataMyInfo(
        @Header("token") token: String,
        @Body requestBean: UpdataMyInforBean
    ): Observable<BaseResBean>

    /**
     * Paged with BasePageReqBean. The same request bean drives the messages, reservation, learning
     * progress, appoint, my-answer and knowledge capsule lists.
     */
    @POST("app/api/app/my/course")
    fun getMyCouresDynamic(
        @Header("token") token: String,
        @Body requestBean: BasePageReqBean
    ): Observable<MyCourseBeanDynamicBean>

    /**
     * The paged message list. getMessageDetail then reads one entry by its path id.
     */
    @POST("app/api/app/my/myMessages")
    fun getMyMessages(
        @Header("token") token: String,
        @Body requestBean: BasePageReqBean
    ): Observable<MessageListBean>

    /**
     * The message id goes into the path and is URL-encoded by Retrofit.
     */
    @POST("app/api/app/my/myMessage/detail/{id}")
    fun getMessageDetail(
        @Header("token") token: String,
        @Path("id") id: String
    ): Observable<MessageDetailBean>

    /**
     * Takes no id and no body, so the token header is the only thing that scopes which messages
     * are marked read.
     */
    @POST("app/api/app/my/myMessage/readAll")
    fun readAllOk(
        @Header("token") token: String
    ): Observable<BaseRes2Bean>

    /**
     * Like readAllOk, only the token scopes the deletion; nothing in the request names individual
     * messages.
     */
    @POST("app/api/app/my/myMessage/delAll")
    fun delAllOk(
        @Header("token") token: String
    ): Observable<BaseRes2Bean>

    /**
     * The order list takes its own MyOrderReqBean, not the shared page bean.
     */
    @POST("app/api/app/my/order")
    fun getMyOrder(
        @Header("token") token: String,
        @Body requestBean: MyOrderReqBean
    ): Observable<MyOrderListBean>

    /**
     * Cancels one order named only by the path id.
     */
    @POST("app/api/app/my/cancel/order/{id}")
    fun cancelOrderId(
        @Header("token") token: String,
        @Path("id") id: String
    ): Observable<BaseRes2Bean>

    /**
     * The reservation list for courses. It returns the same MyCollectionCourseBean as
     * getAllCourse.
     */
    @POST("app/api/app/study/reservation/course")
    fun getMyReservationCourse(
        @Header("token") token: String,
        @Body requestBean: BasePageReqBean
    ): Observable<MyCollectionCourseBean>

    /**
     * Returns QuestionListResBean, the same type as getQuestionList and getMyAnswer.
     */
    @POST("app/api/app/study/reservation/question")
    fun getMyReservationQuestion(
        @Header("token") token: String,
        @Body requestBean: BasePageReqBean
    ): Observable<QuestionListResBean>

    /**
     * Returns DynamicSearchResultBean, the same type as getDynamic.
     */
    @POST("app/api/app/study/reservation/dynamic")
    fun getMyReservationDynamic(
        @Header("token") token: String,
        @Body requestBean: BasePageReqBean
    ): Observable<DynamicSearchResultBean>

    /**
     * Returns KnowLedgeCapsuleBean, the same type as getKnowledgeCapsule.
     */
    @POST("app/api/app/study/reservation/KnowledgeCapsule")
    fun getMyReservationKnowledgeCapsule(
        @Header("token") token: String,
        @Body requestBean: BasePageReqBean
    ): Observable<KnowLedgeCapsuleBean>

    /**
     * Posts a page bean to study/learningProgress. The organization course progress uses separate
     * paths further down.
     */
    @POST("app/api/app/study/learningProgress")
    fun getLearningProgress(
        @Header("token") token: String,
        @Body requestBean: BasePageReqBean
    ): Observable<LearningProgressBean>

    /**
     * A paged read with BasePageReqBean that yields AppointBean.
     */
    @POST("app/api/app/study/appoint")
    fun getAppoint(
        @Header("token") token: String,
        @Body requestBean: BasePageReqBean
    ): Observable<AppointBean>

    /**
     * The pre-check and the check below use different request beans but return the same
     * BaseRes3Bean.
     */
    @POST("app/api/app/live/preCheckWhiteList")
    fun preCheckWhiteList(
        @Header("token") token: String,
        @Body requestBean: PreCheckWhiteListRequest
    ): Observable<BaseRes3Bean>

    /**
     * Separate from preCheckWhiteList, with its own CheckWhiteListRequest body on the
     * checkWhiteList path.
     */
    @POST("app/api/app/live/checkWhiteList")
    fun checkWhiteList(
        @Header("token") token: String,
        @Body requestBean: CheckWhiteListRequest
    ): Observable<BaseRes3Bean>

    @GET("app/api/app/my/integralRule")
    fun integralRule(
        @Header("token") token: String
    ): Observable<BaseRes2Bean>

    /**
     * Posts BalanceDetailsReqBean, the same bean that getStudyCurrency takes, but returns
     * IntegralDetailsListBean instead of BalanceDetailsListBean.
     */
    @POST("app/api/app/my/myIntegral")
    fun getMyIntegral(
        @Header("token") token: String,
        @Body requestBean: BalanceDetailsReqBean
    ): Observable<IntegralDetailsListBean>

    /**
     * Token-only GET on my/userPay that returns BaseRes2Bean.
     */
    @GET("app/api/app/my/userPay")
    fun balanceRule(
        @Header("token") token: String
    ): Observable<BaseRes2Bean>

    /**
     * Shares its request bean with getMyIntegral, but yields a different response type from the
     * studyCurrency path.
     */
    @POST("app/api/app/my/studyCurrency")
    fun getStudyCurrency(
        @Header("token") token: String,
        @Body requestBean: BalanceDetailsReqBean
    ): Observable<BalanceDetailsListBean>

    /**
     * A bodiless POST to count/myMessages. It returns BaseRes4Bean, as userIntegral does.
     */
    @POST("app/api/app/my/count/myMessages")
    fun hasMessage(
        @Header("token") token: String
    ): Observable<BaseRes4Bean>

    /**
     * Posts to my/questions and returns the same QuestionListResBean as the public question
     * search.
     */
    @POST("app/api/app/my/questions")
    fun getMyAnswer(
        @Header("token") token: String,
        @Body requestBean: BasePageReqBean
    ): Observable<QuestionListResBean>

    /**
     * The answer to accept is identified inside the AcceptAnswerReqBean body.
     */
    @POST("app/api/app/my/acceptAnswer")
    fun acceptAnswer(
        @Header("token") token: String,
        @Body requestBean: AcceptAnswerReqBean
    ): Observable<BaseResBean>

    /**
     * Token-only GET. This and the next four reads have no request data beyond the header.
     */
    @GET("app/api/app/my/invitationRecord")
    fun invitationRecord(
        @Header("token") token: String
    ): Observable<InviteListBean>

    /**
     * Posts nothing. The GET on my/problem returns CommonBean.
     */
    @GET("app/api/app/my/problem")
    fun common(
        @Header("token") token: String
    ): Observable<CommonBean>

    /**
     * Token-only GET on my/about that returns BaseRes2Bean.
     */
    @GET("app/api/app/my/about")
    fun aboutUs(
        @Header("token") token: String
    ): Observable<BaseRes2Bean>

    /**
     * Token-only GET on my/userAgreement with the same return type as aboutUs.
     */
    @GET("app/api/app/my/userAgreement")
    fun userAgreement(
        @Header("token") token: String
    ): Observable<BaseRes2Bean>

    /**
     * Token-only GET on my/secret with the same return type as aboutUs.
     */
    @GET("app/api/app/my/secret")
    fun secret(
        @Header("token") token: String
    ): Observable<BaseRes2Bean>

    /**
     * Declares no token parameter, so callers need no token value to read the advertising page.
     */
    @GET("app/api/app/base/advertisingPage")
    fun advertisingPage(): Observable<AdvertisingPageBean>

    /**
     * The feedback text goes in the body. Attachments go through uploadFilesMyFeedBack, a separate
     * multipart call.
     */
    @POST("app/api/app/my/feedBack")
    fun addFeedBack(
        @Header("token") token: String,
        @Body requestBean: AddFeekBackBean
    ): Observable<BaseRes2Bean>

    /**
     * Adds a course note and returns BaseResBean. deleteNote removes one note by its path id.
     */
    @POST("app/api/app/course/notes/add")
    fun addNote(
        @Header("token") token: String,
        @Body requestBean: AddNoteReqBean
    ): Observable<BaseResBean>

    /**
     * The note id is the only input and is URL-encoded into the path.
     */
    @POST("app/api/app/course/notes/delete/{noteId}")
    fun deleteNote(
        @Header("token") token: String,
        @Path("noteId") noteId: String
    ): Observable<BaseResBean>

    /**
     * Shares PublicNoteListReqBean and PublicNoteListBean with getPublicNote, so only the path
     * separates my notes from public notes.
     */
    @POST("app/api/app/course/notes/my")
    fun getMyNote(
        @Header("token") token: String,
        @Body requestBean: PublicNoteListReqBean
    ): Observable<PublicNoteListBean>

    /**
     * The public counterpart of getMyNote, with the same request and response types.
     */
    @POST("app/api/app/course/notes/public")
    fun getPublicNote(
        @Header("token") token: String,
        @Body requestBean: PublicNoteListReqBean
    ): Observable<PublicNoteListBean>

    /**
     * Searches questions with BaseSearchReqBean, the same bean that getDynamic uses for dynamics.
     */
    @POST("app/api/app/discover/question/search")
    fun getQuestionList(
        @Header("token") token: String,
        @Body requestBean: BaseSearchReqBean
    ): Observable<QuestionListResBean>

    /**
     * Reads one question by path id. Its answers come separately from getQuestionAnswer.
     */
    @POST("app/api/app/discover/question/detail/{id}")
    fun getQuestionDetail(
        @Header("token") token: String,
        @Path("id") id: String
    ): Observable<QuestionDetailBean>

    /**
     * Answers for a question are requested through GetAnswerReqBean, not through a path id.
     */
    @POST("app/api/app/discover/answer")
    fun getQuestionAnswer(
        @Header("token") token: String,
        @Body requestBean: GetAnswerReqBean
    ): Observable<QuestionAnswerListResBean>

    /**
     * A bodiless POST with only the token, which returns QuestionCategoryBean.
     */
    @POST("app/api/app/discover/question/category")
    fun getQuestionCategory(
        @Header("token") token: String
    ): Observable<QuestionCategoryBean>

    /**
     * Takes BaseCommentHandleBean, as do replyQuestionComment and addDynamicComment. The path, not
     * the bean type, decides where the comment lands.
     */
    @POST("app/api/app/discover/answer/add")
    fun addQuestionComment(
        @Header("token") token: String,
        @Body requestBean: BaseCommentHandleBean
    ): Observable<BaseResBean>

    /**
     * Same body type as addQuestionComment. The answer/comment/add path makes this a reply.
     */
    @POST("app/api/app/discover/answer/comment/add")
    fun replyQuestionComment(
        @Header("token") token: String,
        @Body requestBean: BaseCommentHandleBean
    ): Observable<BaseResBean>

    /**
     * Reads comments under an answer through QuestionCommentReqBean.
     */
    @POST("app/api/app/discover/answer/comment")
    fun getQuestionAnswerComment(
        @Header("token") token: String,
        @Body requestBean: QuestionCommentReqBean
    ): Observable<QuestionAnswerCommentListResBean>

    /**
     * Paged search returning KnowLedgeCapsuleBean. knowledgeCapsules instead steps by an integer
     * index.
     */
    @POST("app/api/app/discover/knowledgeCapsule/search")
    fun getKnowledgeCapsule(
        @Header("token") token: String,
        @Body requestBean: BasePageReqBean
    ): Observable<KnowLedgeCapsuleBean>

    /**
     * Dynamic comments are listed through DynamicCommentReqBean. Replies to them come from
     * getDynamicCommentReply.
     */
    @POST("app/api/app/discover/dynamic/comment")
    fun getDynamicComment(
        @Header("token") token: String,
        @Body requestBean: DynamicCommentReqBean
    ): Observable<DynamicCommentBean>

    /**
     * Uses the same BaseSearchReqBean as getQuestionList, but on the dynamic/search path.
     */
    @POST("app/api/app/discover/dynamic/search")
    fun getDynamic(
        @Header("token") token: String,
        @Body requestBean: BaseSearchReqBean
    ): Observable<DynamicSearchResultBean>

    /**
     * Reads one dynamic by its path id.
     */
    @POST("app/api/app/discover/dynamic/detail/{id}")
    fun getDynamicDetailById(
        @Header("token") token: String,
        @Path("id") id: String
    ): Observable<DynamicDetailBean>

    /**
     * Shares BaseCommentHandleBean with the question comment calls, but posts under
     * dynamic/comment/add.
     */
    @POST("app/api/app/discover/dynamic/comment/add")
    fun addDynamicComment(
        @Header("token") token: String,
        @Body requestBean: BaseCommentHandleBean
    ): Observable<BaseResBean>

    /**
     * Replies use their own AddDynamicCommentReplyReqBean rather than the shared comment bean.
     */
    @POST("app/api/app/discover/dynamic/comment/reply/add")
    fun replyDynamicComment(
        @Header("token") token: String,
        @Body requestBean: AddDynamicCommentReplyReqBean
    ): Observable<BaseResBean>

    /**
     * Lists replies through DynamicCommentReplyReqBean and returns DynamicCommentReplyBean.
     */
    @POST("app/api/app/discover/dynamic/reply")
    fun getDynamicCommentReply(
        @Header("token") token: String,
        @Body requestBean: DynamicCommentReplyReqBean
    ): Observable<DynamicCommentReplyBean>

    /**
     * Reports a forward through the ForwordReqBean body and returns BaseRes2Bean.
     */
    @POST("app/api/app/discover/forward/callback")
    fun callbackForward(
        @Header("token") token: String,
        @Body requestBean: ForwordReqBean
    ): Observable<BaseRes2Bean>

    /**
     * GET on base/reservation/{targetId} reads the status for one target. cancelFabulous posts to
     * base/reservation with a body to change it, so the verb and the path shape separate the read
     * from the write.
     */
    @GET("app/api/app/base/reservation/{targetId}")
    fun isItFabulous(
        @Header("token") token: String,
        @Path("targetId") targetId: String
    ): Observable<BaseRes3Bean>

    /**
     * Reads the upvote status by target id. changeUpvote writes to the same base path with a body.
     */
    @GET("app/api/app/base/upvote/{targetId}")
    fun getUpvoteStatus(
        @Header("token") token: String,
        @Path("targetId") targetId: String
    ): Observable<BaseRes3Bean>

    /**
     * POSTs IsItCollectionReqBean to base/reservation. changeUpvote uses the same bean type for
     * the upvote path.
     */
    @POST("app/api/app/base/reservation")
    fun cancelFabulous(
        @Header("token") token: String,
        @Body requestBean: IsItCollectionReqBean
    ): Observable<BaseResBean>

    /**
     * The write side of getUpvoteStatus, using the same request bean type as cancelFabulous.
     */
    @POST("app/api/app/base/upvote")
    fun changeUpvote(
        @Header("token") token: String,
        @Body requestBean: IsItCollectionReqBean
    ): Observable<BaseResBean>


    /**
     * Submits a new question in PutQuestionToReqBean. Files go through uploadFiles, a separate
     * call.
     */
    @POST("app/api/app/discover/question/add")
    fun putQuestion(
        @Header("token") token: String,
        @Body requestBean: PutQuestionToReqBean
    ): Observable<BaseResBean>


    /**
     * Home search takes SearchReqBean and returns SearchResultBean.
     */
    @POST("app/api/app/home/search")
    fun searchResult(
        @Header("token") token: String,
        @Body requestBean: SearchReqBean
    ): Observable<SearchResultBean>

    @Multipart
    @POST("app/api/app/discover/question/upload")
    fun uploadFiles(
        @Header("token") token: String,
        @Part file: MultipartBody.Part
    ): Observable<BaseRes2Bean>

    /**
     * Same multipart shape as uploadFiles, one unnamed part, but on the avatar path.
     */
    @Multipart
    @POST("app/api/app/my/avatar/upload")
    fun uploadAvatar(
        @Header("token") token: String,
        @Part file: MultipartBody.Part
    ): Observable<BaseRes2Bean>

    /**
     * Same one-part multipart shape, on the feedback upload path.
     */
    @Multipart
    @POST("app/api/app/my/feedback/upload")
    fun uploadFilesMyFeedBack(
        @Header("token") token: String,
        @Part file: MultipartBody.Part
    ): Observable<BaseRes2Bean>


    /**
     * Pays an order named only by its path id and returns BaseRes2Bean.
     */
    @POST("app/api/app/pay/pay/currency/{orderId}")
    fun payCurrencyOrderId(
        @Header("token") token: String,
        @Path("orderId") orderId: String
    ): Observable<BaseRes2Bean>


    /**
     * The Int index is turned into its string form in the path, so an index of 3 requests
     * knowledgeCapsule/next/3.
     */
    @POST("app/api/app/discover/knowledgeCapsule/next/{index}")
    fun knowledgeCapsules(
        @Header("token") token: String,
        @Path("index") index: Int
    ): Observable<KnowledgeCapsuleFatherBean>

    @POST("app/api/app/hjedu/dataPush")
    fun dataPush(
        @Header("token") token: String,
        @Query("courseName") courseName: String
    ): Observable<BaseRes2Bean>

    /**
     * Deletes one answer comment, named by the path id.
     */
    @POST("app/api/app/my/answer/del/{id}")
    fun deleteMyAnswerComment(
        @Header("token") token: String,
        @Path("id") id: String
    ): Observable<BaseResBean>

    /**
     * Posts to the same course/comment/add path as addCourseCommentAdd. The two differ only in
     * body type, so the JSON shape sent depends on which method is called.
     */
    @POST("app/api/app/course/comment/add")
    fun addCourseComment(
        @Header("token") token: String,
        @Body requestBean: AddCourseCommentBean
    ): Observable<BaseResBean>

    /**
     * Same path as addCourseComment, but the body is serialized from AddCourseCommentRequest.
     */
    @POST("app/api/app/course/comment/add")
    fun addCourseCommentAdd(
        @Header("token") token: String,
        @Body requestBean: AddCourseCommentRequest
    ): Observable<BaseResBean>

    /**
     * Replies go to course/comment/reply with their own request bean.
     */
    @POST("app/api/app/course/comment/reply")
    fun addCourseCommentReply(
        @Header("token") token: String,
        @Body requestBean: AddCourseCommentReplyReqBean
    ): Observable<BaseResBean>

    /**
     * Edits a course comment and returns BaseResBean.
     */
    @POST("app/api/app/course/comment/edit")
    fun editCourseComment(
        @Header("token") token: String,
        @Body requestBean: EditCourseCommentBean
    ): Observable<BaseResBean>

    /**
     * Pages the user's answer comments with the shared BasePageReqBean.
     */
    @POST("app/api/app/my/answer")
    fun getMyAnswerComment(
        @Header("token") token: String,
        @Body requestBean: BasePageReqBean
    ): Observable<MyAnswerCommentBean>

    /**
     * Deletes one course comment, named by the path id.
     */
    @POST("app/api/app/my/course/del/{id}")
    fun deleteMyCourseComment(
        @Header("token") token: String,
        @Path("id") id: String
    ): Observable<BaseResBean>

    /**
     * The only method here that takes BaseReqBean; it returns EvaluateListBean.
     */
    @POST("app/api/app/course/comment")
    fun getEvaluateList(
        @Header("token") token: String,
        @Body requestBean: BaseReqBean
    ): Observable<EvaluateListBean>


    // 获取 直播 的 liveUrl 的
    @POST("app/api/app/live/playInfo/{recordUrl}")
    fun getPlayInforByLive(
        @Header("token") token: String,
        @Path("recordUrl") recordUrl: String
    ): Observable<SubClassGetPlayBean>

    // 传入 子课程的id  获取 子课程的 视频 playUrl

    @POST("app/api/app/course/playInfo/{videoId}")
    fun getPlayInforBySubclass(
        @Header("token") token: String,
        @Path("videoId") videoId: String
    ): Observable<SubClassGetPlayBean>


    /**
     * The phone number travels in the URL path, where Retrofit URL-encodes it, not in a body.
     */
    @POST("app/api/auth/check/{phoneNumber}")
    fun checkIsNotRegister(
        @Header("token") token: String,
        @Path("phoneNumber") phoneNumber: String
    ): Observable<BaseRes3Bean>


    /**
     * The only method that returns BaseUserLoginResBean, so its result has a different shape from
     * the other writes.
     */
    @POST("app/api/auth/bindCategory")
    fun bindCateGory(
        @Header("token") token: String,
        @Body requestBean: BindCateGoryReqBean
    ): Observable<BaseUserLoginResBean>


    //保存学习进度
    @POST("app/api/app/course/progress/set")
    fun saveMyStudyProgress(
        @Header("token") token: String,
        @Body requestBean: MyStudyCourseProgressReqBean
    ): Observable<BaseResBean>

    /**
     * The section-level progress write, with its own MyStudySectionIdProgressReqBean.
     */
    @POST("app/api/app/course/sectionProgress/set")
    fun saveMyStudySectionProgress(
        @Header("token") token: String,
        @Body requestBean: MyStudySectionIdProgressReqBean
    ): Observable<BaseResBean>

    /**
     * Returns VlogAppPageResponse, as userSearch, vlogSubscribeSearch and myVLogReservationSearch
     * also do.
     */
    @POST("app/api/app/vlog/search")
    fun vLogSearch(
        @Header("token") token: String,
        @Body requestBean: QueryVlogAppPageRequest
    ): Observable<VlogAppPageResponse>

    /**
     * Searches vlogs by user with QueryUsersVlogAppPageRequest.
     */
    @POST("app/api/app/vlog/users/search")
    fun userSearch(
        @Header("token") token: String,
        @Body requestBean: QueryUsersVlogAppPageRequest
    ): Observable<VlogAppPageResponse>

    /**
     * Declares no token parameter and sends only the userId path value.
     */
    @POST("app/api/app/vlog/subscribed/info/{userId}")
    fun vlogUserInfo(
        @Path("userId") userId: String
    ): Observable<SubscribedUserInfoResponse>

    /**
     * Subscribe and unsubscribe share a signature and differ only in path. checkSubscribe reads
     * the resulting state.
     */
    @POST("app/api/app/vlog/subscribe/{userId}")
    fun subscribeUser(@Header("token") token: String,@Path("userId") userId: String): Observable<BaseRes2Bean>

    /**
     * The inverse path of subscribeUser, with the same userId path value and result type.
     */
    @POST("app/api/app/vlog/unSubscribe/{userId}")
    fun unSubscribeUser(@Header("token") token: String,@Path("userId") userId: String): Observable<BaseRes2Bean>

    /**
     * Takes the same QueryVlogAppPageRequest as vLogSearch, but on the subscribe/search path.
     */
    @POST("app/api/app/vlog/subscribe/search")
    fun vlogSubscribeSearch(
        @Header("token") token: String,
        @Body requestBean: QueryVlogAppPageRequest
    ): Observable<VlogAppPageResponse>

    /**
     * Reads one vlog by its path id. getVideoPlayInfo fetches its play data separately.
     */
    @POST("app/api/app/vlog/detail/{id}")
    fun videoDetail(
        @Header("token") token: String,
        @Path("id") id: String
    ): Observable<VlogAppDetailResponse>

    /**
     * Returns MyVlogPageResponse, unlike the other vlog searches.
     */
    @POST("app/api/app/my/vlog/search")
    fun myVLogSearch(
        @Header("token") token: String,
        @Body requestBean: QueryMyVlogPageRequest
    ): Observable<MyVlogPageResponse>

    /**
     * Takes the same QueryMyVlogPageRequest as myVLogSearch, but returns VlogAppPageResponse.
     */
    @POST("app/api/app/my/vlog/reservation/search")
    fun myVLogReservationSearch(
        @Header("token") token: String,
        @Body requestBean: QueryMyVlogPageRequest
    ): Observable<VlogAppPageResponse>

    /**
     * Reads subscription state by userId and returns BaseRes3Bean.
     */
    @POST("app/api/app/vlog/checkSubscribe/{userId}")
    fun checkSubscribe(
        @Header("token") token: String,
        @Path("userId") userId: String
    ): Observable<BaseRes3Bean>

    /**
     * The daily English search and detail declare no token parameter.
     */
    @POST("app/api/app/discover/dailyEnglish/search")
    fun dailyEnglishSearch(
        @Body requestBean: QueryDailyEnglishAppListRequest
    ): Observable<DailyEnglishAppListResponse>

    /**
     * Reads one daily English entry by path id, without a token.
     */
    @POST("app/api/app/discover/dailyEnglish/detail/{id}")
    fun dailyEnglishDetail(
        @Path("id") id: String
    ): Observable<DailyEnglishAppDetailResponse>

    /**
     * Takes the expert consensus request and response types from the expert bean package, not from
     * the shared data package.
     */
    @POST("app/api/app/discover/expertConsensus/search")
    fun expertConsensusSearch(
        @Header("token") token: String,
        @Body requestBean: ExpertConsensusAppPageRequest
    ): Observable<ExpertConsensusAppPageResponse>

    /**
     * Reads one expert consensus entry by path id.
     */
    @POST("app/api/app/discover/expertConsensus/detail/{id}")
    fun expertConsensusDetail(
        @Header("token") token: String,
        @Path("id") id: String
    ): Observable<ExpertConsensusAppDetailResponse>

    /**
     * Reports a vlog through ReportVlogRequest.
     */
    @POST("app/api/app/vlog/report")
    fun vlogReport(
        @Header("token") token: String,
        @Body requestBean: ReportVlogRequest
    ): Observable<BaseRes2Bean>

    /**
     * Deletes one of the user's vlogs, named by the path id.
     */
    @POST("app/api/app/my/vlog/delete/{id}")
    fun deleteVideo(
        @Header("token") token: String,
        @Path("id") id: String
    ): Observable<BaseRes2Bean>

    /**
     * Pages vlog comments. commentAdd writes new ones.
     */
    @POST("app/api/app/vlog/comment/search")
    fun commentSearch(
        @Header("token") token: String,
        @Body requestBean: QueryVlogCommentAppPageRequest
    ): Observable<VlogCommentAppPageResponse>

    /**
     * Adds a vlog comment from AddVlogCommentRequest.
     */
    @POST("app/api/app/vlog/comment/add")
    fun commentAdd(
        @Header("token") token: String,
        @Body requestBean: AddVlogCommentRequest
    ): Observable<BaseRes2Bean>

    /**
     * Posts NurseExampleRequestBean and returns BaseRes2Bean.
     */
    @POST("app/api/app/ksbao/login/guid")
    fun nurseExample(
        @Header("token") token: String,
        @Body requestBean: NurseExampleRequestBean
    ): Observable<BaseRes2Bean>

    /**
     * A bodiless POST with only the token, which returns BackgroundImgResponse.
     */
    @POST("app/api/app/my/backgroundImg")
    fun myBackgroundImg(
        @Header("token") token: String
    ): Observable<BackgroundImgResponse>

    /**
     * Returns OrganizationExamQuestionBankListResponse, as practisePractiseBank does, for one
     * organization id.
     */
    @POST("app/api/organization/exam/practise/bank/{organizationId}")
    fun examPractiseBank(
        @Header("token") token: String,
        @Path("organizationId") organizationId: String
    ): Observable<OrganizationExamQuestionBankListResponse>

    /**
     * Same types as examPractiseBank, but under the practise/practise path.
     */
    @POST("app/api/organization/exam/practise/practise/bank/{organizationId}")
    fun practisePractiseBank(
        @Header("token") token: String,
        @Path("organizationId") organizationId: String
    ): Observable<OrganizationExamQuestionBankListResponse>

    /**
     * Lists questions in one bank and returns the same type as wrongQuestionList.
     */
    @POST("app/api/organization/exam/practise/bank/question/{bankId}")
    fun practiseBankQuestion(
        @Header("token") token: String,
        @Path("bankId") bankId: String
    ): Observable<OrganizationExamQuestionListResponse>

    /**
     * The question id in the path is the only input.
     */
    @POST("app/api/organization/exam/practise/practise/question/add/{questionId}")
    fun practiseQuestionAdd(
        @Header("token") token: String,
        @Path("questionId") questionId: String
    ): Observable<BaseRes2Bean>

    /**
     * Posts to the latest path for one bank and returns BaseRes2Bean.
     */
    @POST("app/api/organization/exam/practise/practise/question/latest/{bankId}")
    fun practiseQuestionLast(
        @Header("token") token: String,
        @Path("bankId") bankId: String
    ): Observable<BaseRes2Bean>

    /**
     * Reports a practice question through ReportQuestionRequest.
     */
    @POST("app/api/organization/exam/practise/practise/question/report")
    fun practiseQuestionReport(
        @Header("token") token: String,
        @Body requestBean: ReportQuestionRequest
    ): Observable<BaseRes2Bean>


    /**
     * A bodiless POST with only the token, which lists the user's organizations.
     */
    @POST("app/api/my/organization/list")
    fun myOrganizationList(
        @Header("token") token: String
    ): Observable<MyOrganizationAppListResponse>

    /**
     * Reads the user's member info inside one organization by path id.
     */
    @POST("app/api/my/organization/info/{organizationId}")
    fun myOrganizationInfo(
        @Header("token") token: String,
        @Path("organizationId") organizationId: String
    ): Observable<MemberInfoResponse>


    /**
     * The member id in the path is the only input.
     */
    @POST("app/api/organization/member/admin/set/{memberId}")
    fun memberSet(
        @Header("token") token: String,
        @Path("memberId") memberId: String
    ): Observable<BaseRes2Bean>


    /**
     * Disables one member, named by the memberId path value.
     */
    @POST("app/api/organization/member/disable/{memberId}")
    fun memberDisable(
        @Header("token") token: String,
        @Path("memberId") memberId: String
    ): Observable<BaseRes2Bean>

    /**
     * Exits the organization given by the path id.
     */
    @POST("app/api/my/organization/exit/{organizationId}")
    fun organizationQuite(
        @Header("token") token: String,
        @Path("organizationId") organizationId: String
    ): Observable<BaseRes2Bean>

    /**
     * Member info for an organization is sent in SetOrganizationMemberInfoRequest.
     */
    @POST("app/api/my/organization/set/info")
    fun organizationSetInfo(
        @Header("token") token: String,
        @Body requestBean: SetOrganizationMemberInfoRequest
    ): Observable<BaseRes2Bean>

    /**
     * The only method that returns BaseRes5Bean.
     */
    @POST("app/api/my/organization/avatar/{organizationId}")
    fun myOrganizationAvatar(
        @Header("token") token: String,
        @Path("organizationId") organizationId: String
    ): Observable<BaseRes5Bean>

    /**
     * Pages organization courses being learned with QueryLearningCoursePageRequest.
     */
    @POST("app/api/organization/course/study/learning")
    fun organizationStudyLearn(
        @Header("token") token: String,
        @Body requestBean: QueryLearningCoursePageRequest
    ): Observable<LearningCoursePageResponse>

    /**
     * The body is a raw okhttp RequestBody that Retrofit sends unchanged, bypassing the converter,
     * so the caller sets its content type and bytes.
     */
    @POST("app/api/organization/examination/sheet/commit/{answerSheetId}")
    fun examinationSheetCommit(
        @Header("token") token: String,
        @Path("answerSheetId") answerSheetId: String,
        @Body body: RequestBody
    ): Observable<BaseRes2Bean>

    /**
     * Reads an answer sheet's detail by its path id.
     */
    @POST("app/api/organization/examination/sheet/detail/{answerSheetId}")
    fun examinationSheetDetail(
        @Header("token") token: String,
        @Path("answerSheetId") answerSheetId: String
    ): Observable<AnswerSheetDetailResponse>

    /**
     * The path placeholder is {id}, bound to the parameter named answerSheetId. Retrofit matches
     * the annotation value, not the Kotlin name.
     */
    @POST("app/api/organization/examination/sheet/report/{id}")
    fun examinationSheetReport(
        @Header("token") token: String,
        @Path("id") answerSheetId: String
    ): Observable<BaseRes2Bean>

    /**
     * Searches answer sheets with QueryAnswerSheetListRequest.
     */
    @POST("app/api/organization/examination/sheet/search")
    fun examinationSheetSearch(
        @Header("token") token: String,
        @Body requestBean: QueryAnswerSheetListRequest
    ): Observable<AnswerSheetListResponse>

    /**
     * Starts an answer sheet named by the path id, with no body.
     */
    @POST("app/api/organization/examination/sheet/start/{answerSheetId}")
    fun examinationSheetStart(
        @Header("token") token: String,
        @Path("answerSheetId") answerSheetId: String
    ): Observable<BaseRes2Bean>

    /**
     * Searches member entry records with QueryOrganizationEnterAppListRequest.
     */
    @POST("app/api/organization/member/enter/search")
    fun searchMemberEnter(
        @Header("token") token: String,
        @Body requestBean: QueryOrganizationEnterAppListRequest
    ): Observable<OrganizationEnterAppListResponse>

    /**
     * Reads the score rank detail for one organization.
     */
    @POST("app/api/organization/member/score/rank/detail/{organizationId}")
    fun rankDetail(
        @Header("token") token: String,
        @Path("organizationId") organizationId: String
    ): Observable<MemberScoreDetailResponse>

    /**
     * The today and total rank reads share MemberScoreRankResponse and differ only in path.
     */
    @POST("app/api/organization/member/score/rank/today/{organizationId}")
    fun memberRankToday(
        @Header("token") token: String,
        @Path("organizationId") organizationId: String
    ): Observable<MemberScoreRankResponse>

    /**
     * Same as memberRankToday, but on the total path.
     */
    @POST("app/api/organization/member/score/rank/total/{organizationId}")
    fun memberRankTotal(
        @Header("token") token: String,
        @Path("organizationId") organizationId: String
    ): Observable<MemberScoreRankResponse>

    /**
     * Searches organization members.
     */
    @POST("app/api/organization/member/search")
    fun searchMember(
        @Header("token") token: String,
        @Body requestBean: QueryOrganizationMemberAppListRequest
    ): Observable<OrganizationMemberAppListResponse>

    /**
     * The verify decision is carried in VerifyOrganizationMemberEnterRequest.
     */
    @POST("app/api/organization/member/verify")
    fun memberVerify(
        @Header("token") token: String,
        @Body requestBean: VerifyOrganizationMemberEnterRequest
    ): Observable<BaseRes2Bean>

    /**
     * Submits a new organization application.
     */
    @POST("app/api/organization/application/add")
    fun addOrganization(
        @Header("token") token: String,
        @Body requestBean: AddOrganizationApplicationRequest
    ): Observable<BaseRes2Bean>

    /**
     * Reads one application by path id.
     */
    @POST("app/api/organization/application/detail/{id}")
    fun organizationDetail(
        @Header("token") token: String,
        @Path("id") id: String
    ): Observable<OrganizationApplicationInfoAppResponse>

    /**
     * Lists applications with QueryOrganizationApplicationInfoListRequest.
     */
    @POST("app/api/organization/application/list")
    fun organizationList(
        @Header("token") token: String,
        @Body requestBean: QueryOrganizationApplicationInfoListRequest
    ): Observable<OrganizationApplicationInfoListAppResponse>

    /**
     * Updates an application from SetOrganizationApplicationRequest.
     */
    @POST("app/api/organization/application/set")
    fun setOrganization(
        @Header("token") token: String,
        @Body requestBean: SetOrganizationApplicationRequest
    ): Observable<BaseRes2Bean>

    /**
     * Takes no arguments and no token, and returns the package list.
     */
    @POST("app/api/organization/application/package/list")
    fun organizationPackageList(): Observable<OrganizationPackageAppListResponse>

    /**
     * Has the same path, request and response as searchEnterOrganization, so the two calls send
     * identical requests.
     */
    @POST("app/api/organization/enter/org/search")
    fun searchOrganization(
        @Header("token") token: String,
        @Body requestBean: QueryOrganizationAppRequest
    ): Observable<OrganizationAppPageResponse>

    /**
     * Joins an organization through EnterOrganizationRequest.
     */
    @POST("app/api/organization/enter/enter")
    fun enterOrganization(
        @Header("token") token: String,
        @Body requestBean: EnterOrganizationRequest
    ): Observable<BaseRes2Bean>

    /**
     * Reads one organization's entry info by path id.
     */
    @POST("app/api/organization/enter/info/{organizationId}")
    fun organizationInfo(
        @Header("token") token: String,
        @Path("organizationId") organizationId: String
    ): Observable<OrganizationEnterAppResponse>

    /**
     * Identical to searchOrganization in path and types.
     */
    @POST("app/api/organization/enter/org/search")
    fun searchEnterOrganization(
        @Header("token") token: String,
        @Body requestBean: QueryOrganizationAppRequest
    ): Observable<OrganizationAppPageResponse>

    /**
     * Mixes a path value with one unnamed multipart part. The order of the POST and Multipart
     * annotations has no effect.
     */
    @POST("app/api/organization/notice/banner/upload/{organizationId}")
    @Multipart
    fun noticeUpload(
        @Header("token") token: String,
        @Path("organizationId") organizationId: String,
        @Part file: MultipartBody.Part
    ): Observable<BaseRes2Bean>

    /**
     * Creates a notice from AddOrganizationNoticeRequest. The banner image goes through
     * noticeUpload, a separate call.
     */
    @POST("app/api/organization/notice/add")
    fun addNotice(
        @Header("token") token: String,
        @Body requestBean: AddOrganizationNoticeRequest
    ): Observable<BaseRes2Bean>

    /**
     * Disables one notice by path id.
     */
    @POST("app/api/organization/notice/disable/{id}")
    fun disableNotice(
        @Header("token") token: String,
        @Path("id") id: String
    ): Observable<BaseRes2Bean>

    /**
     * Lists the user's notices and returns the same type as noticeSearch.
     */
    @POST("app/api/organization/notice/my")
    fun noticeMy(
        @Header("token") token: String,
        @Body requestBean: QueryMyOrganizationNoticeAppListRequest
    ): Observable<OrganizationNoticeAppListResponse>

    /**
     * Marks one receipt as read, using receiptId as the path value.
     */
    @POST("app/api/organization/notice/read/{receiptId}")
    fun noticeRead(
        @Header("token") token: String,
        @Path("receiptId") receiptId: String
    ): Observable<BaseRes2Bean>

    /**
     * Lists receipts for a notice query.
     */
    @POST("app/api/organization/notice/receipt")
    fun noticeReceipt(
        @Header("token") token: String,
        @Body requestBean: QueryOrganizationNoticeReceiptRequest
    ): Observable<OrganizationNoticeReceiptAppListResponse>

    /**
     * Same response type as noticeMy, but taking QueryOrganizationNoticeAppListRequest.
     */
    @POST("app/api/organization/notice/search")
    fun noticeSearch(
        @Header("token") token: String,
        @Body requestBean: QueryOrganizationNoticeAppListRequest
    ): Observable<OrganizationNoticeAppListResponse>

    /**
     * Updates a notice from SetOrganizationNoticeRequest.
     */
    @POST("app/api/organization/notice/set")
    fun setNotice(
        @Header("token") token: String,
        @Body requestBean: SetOrganizationNoticeRequest
    ): Observable<BaseRes2Bean>

    /**
     * Kotlin overloads this name with the note search further down. The argument type picks the
     * method, and Retrofit parses each overload separately.
     */
    @POST("app/api/organization/course/study/search")
    fun organizationStudySearch(
        @Header("token") token: String,
        @Body requestBean: QueryWapCoursePageRequest
    ): Observable<CourseWapPageResponse>

    /**
     * Creates a live order and returns OrderCreatedResponse, unlike the course and spike orders.
     */
    @POST("app/api/app/pay/live/create")
    fun liveCreate(
        @Header("token") token: String,
        @Body requestBean: CreateLiveOrderRequest
    ): Observable<OrderCreatedResponse>

    /**
     * Reads one organization course by path id.
     */
    @POST("app/api/organization/course/study/detail/{id}")
    fun organizationStudyDetail(
        @Header("token") token: String,
        @Path("id") id: String
    ): Observable<CourseDetailWapResponse>

    /**
     * Lists chapters for one course id.
     */
    @POST("app/api/organization/course/study/chapter/{courseId}")
    fun organizationChapter(
        @Header("token") token: String,
        @Path("courseId") courseId: String
    ): Observable<ChapterListResponse>

    /**
     * Returns GetPlayInfoResponse, the same type as getVideoPlayInfo.
     */
    @POST("app/api/organization/course/study/pullLiveUrl")
    fun organizationStudyPullLiveUrl(
        @Header("token") token: String,
        @Body requestBean: GetPullRequest
    ): Observable<GetPlayInfoResponse>

    /**
     * Course-level progress for organization courses, separate from the lesson-level write below.
     */
    @POST("app/api/organization/course/study/courseProgress")
    fun organizationCourseProgress(
        @Header("token") token: String,
        @Body requestBean: SetOrganizationCourseLearningProgressRequest
    ): Observable<BaseResBean>

    /**
     * Lesson-level progress, sent in SetLearningProgressRequest.
     */
    @POST("app/api/organization/course/study/lessonProgress")
    fun organizationLessonProgress(
        @Header("token") token: String,
        @Body requestBean: SetLearningProgressRequest
    ): Observable<BaseResBean>

    /**
     * Adds an organization course note from AddNoteRequest, not the AddNoteReqBean that addNote
     * uses.
     */
    @POST("app/api/organization/course/study/note/add")
    fun organizationAddNote(
        @Header("token") token: String,
        @Body requestBean: AddNoteRequest
    ): Observable<BaseResBean>

    /**
     * Searches the user's own organization course notes.
     */
    @POST("app/api/organization/course/study/note/search/my")
    fun organizationNoteSearchMy(
        @Header("token") token: String,
        @Body requestBean: QueryCourseNoteWapPageRequest
    ): Observable<CourseNoteWapPageResponse>

    /**
     * The overload of organizationStudySearch that takes PublicNoteListReqBean and returns
     * CourseNoteWapPageResponse.
     */
    @POST("app/api/organization/course/study/note/search")
    fun organizationStudySearch(
        @Header("token") token: String,
        @Body requestBean: PublicNoteListReqBean
    ): Observable<CourseNoteWapPageResponse>

    /**
     * Adds an organization course comment from AddCommentRequest.
     */
    @POST("app/api/organization/course/study/comment/add")
    fun organizationCourseCommentAdd(
        @Header("token") token: String,
        @Body requestBean: AddCommentRequest
    ): Observable<BaseResBean>

    /**
     * Pages organization course comments.
     */
    @POST("app/api/organization/course/study/comment/search")
    fun organizationCourseCommentSearch(
        @Header("token") token: String,
        @Body requestBean: QueryCourseCommentWapPageRequest
    ): Observable<CourseCommentWapPageResponse>

    /**
     * Adds to the wrong-question list. wrongQuestionList reads it and wrongQuestionRemove deletes
     * from it.
     */
    @POST("app/api/organization/exam/practise/wrong/question/add")
    fun wrongQuestionAdd(
        @Header("token") token: String,
        @Body requestBean: AddWrongListRequest
    ): Observable<BaseRes2Bean>

    /**
     * Returns the same question list type as practiseBankQuestion.
     */
    @POST("app/api/organization/exam/practise/wrong/question/list")
    fun wrongQuestionList(
        @Header("token") token: String,
        @Body requestBean: QueryOrganizationExamQuestionWrongListRequest
    ): Observable<OrganizationExamQuestionListResponse>

    /**
     * Removes entries named in RemoveWrongListRequest.
     */
    @POST("app/api/organization/exam/practise/wrong/question/remove")
    fun wrongQuestionRemove(
        @Header("token") token: String,
        @Body requestBean: RemoveWrongListRequest
    ): Observable<BaseRes2Bean>

    /**
     * A bodiless POST that returns BaseRes4Bean, as hasMessage does.
     */
    @POST("app/api/app/pay/user/integral")
    fun userIntegral(
        @Header("token") token: String
    ): Observable<BaseRes4Bean>

    /**
     * Sends one unnamed multipart part, like the other uploads.
     */
    @POST("app//api/app/verify/upload")
    @Multipart
    fun verifyUpload(
        @Header("token") token: String,
        @Part file: MultipartBody.Part
    ): Observable<BaseRes2Bean>

    /**
     * A bodiless POST that reads the verify info.
     */
    @POST("app/api/app/verify/info")
    fun verifyInfo(
        @Header("token") token: String
    ): Observable<UserVerifyInfoAppResponse>

    /**
     * Writes the verify info from SetUserVerifyInfoRequest.
     */
    @POST("app/api/app/verify/set")
    fun setVerify(
        @Header("token") token: String,
        @Body requestBean: SetUserVerifyInfoRequest
    ): Observable<BaseRes2Bean>

    /**
     * Declares no token parameter; the QueryHospitalInfoRequest body is the only input.
     */
    @POST("app/api/app/verify/hospital")
    fun verifyHospital(
        @Body requestBean: QueryHospitalInfoRequest
    ): Observable<HospitalBean>

    /**
     * Returns MyCollectionCourseBean, like getAllCourse.
     */
    @POST("app/api/app/home/recommend/detail")
    fun getRecommendList(
        @Header("token") token: String,
        @Body requestBean: RecommendCourseReqBean
    ): Observable<MyCollectionCourseBean>

    /**
     * Reads vlog play info by path id.
     */
    @POST("app/api/app/vlog/playInfo/{id}")
    fun getVideoPlayInfo(
        @Header("token") token: String,
        @Path("id") id: String
    ): Observable<GetPlayInfoResponse>

    /**
     * A token-only POST that returns BaseRes2Bean.
     */
    @POST("app/api/app/duiba/autoLoginUrl")
    fun getIntegralMallUrl(
        @Header("token") token: String
    ): Observable<BaseRes2Bean>

    /**
     * The point string fills {point} and is URL-encoded there.
     */
    @POST("app/api/app/home/version/{point}")
    fun appVersion(
        @Header("token") token: String,
        @Path("point") point: String
    ): Observable<VersionResponse>

    /**
     * Creates a recharge order and returns PayOrderBean, like the course orders.
     */
    @POST("app/api/app/my/recharge/create")
    fun createStudyCurrency(
        @Header("token") token: String,
        @Body requestBean: StudyCurrencyOrderReqBean
    ): Observable<PayOrderBean>

    /**
     * Reads one teacher by the teacherId path value.
     */
    @POST("app/api/app/course/teacher/{teacherId}")
    fun getTecher(
        @Header("token") token: String,
        @Path("teacherId") teacherId: String
    ): Observable<TeacherShotBean>

    /**
     * GET with no token.
     */
    @GET("app/api/app/base/navigationPages")
    fun navigationPages(): Observable<NavigationPagesBean>

    /**
     * A token-only POST that returns SuggestBean.
     */
    @POST("app/api/app/home/suggest")
    fun getSuggests(
        @Header("token") token: String
    ): Observable<SuggestBean>

    /**
     * Sends an Authorization header instead of token, plus mediaId as a query parameter. The
     * v1/resource path still resolves against the base URL of the Retrofit instance that created
     * this interface.
     */
    @GET("v1/resource")
    fun getAvatarUrl(
        @Header("Authorization") autohor: String,
        @Query("mediaId") mediaId: String
    ): Observable<JpushAvatarBean>


    /**
     * Unbinding data travels in UnbindingBean.
     */
    @POST("app/api/app/my/unbind")
    fun unbind(
        @Header("token") token: String,
        @Body requestBean: UnbindingBean
    ): Observable<BaseRes2Bean>

    /**
     * The phone and the three account bindings below each take their own bean and return
     * BaseRes2Bean.
     */
    @POST("app/api/app/my/changePhone")
    fun changePhone(
        @Header("token") token: String,
        @Body requestBean: ChangeBindingPhoneBean
    ): Observable<BaseRes2Bean>

    /**
     * Posts to changeQQ with ChangeBindingQQBean.
     */
    @POST("app/api/app/my/changeQQ")
    fun bindQQ(
        @Header("token") token: String,
        @Body requestBean: ChangeBindingQQBean
    ): Observable<BaseRes2Bean>

    /**
     * Posts to changeWechat with ChangeBindingWeChatBean.
     */
    @POST("app/api/app/my/changeWechat")
    fun bindWeChat(
        @Header("token") token: String,
        @Body requestBean: ChangeBindingWeChatBean
    ): Observable<BaseRes2Bean>

    /**
     * Posts to changeWeibo with ChangeBindingWeiBoBean.
     */
    @POST("app/api/app/my/changeWeibo")
    fun bindWeiBo(
        @Header("token") token: String,
        @Body requestBean: ChangeBindingWeiBoBean
    ): Observable<BaseRes2Bean>

    /**
     * Requests an SMS code through SendSmsCodeRequest.
     */
    @POST("app/api/auth/sendSmsCode")
    fun sendSmsCode(
        @Header("token") token: String,
        @Body requestBean: SendSmsCodeRequest
    ): Observable<BaseRes2Bean>


    /**
     * A token-only POST that returns CourseCategoryListResponse.
     */
    @POST("app//api/app/course/category/list")
    fun courseList(
        @Header("token") token: String
    ): Observable<CourseCategoryListResponse>


    /**
     * POST and GET on study/studyDuration: the POST writes a duration, and the GET below reads
     * StudyDurationBean.
     */
    @POST("app/api/app/study/studyDuration")
    fun pushStudyDuration(
        @Header("token") token: String,
        @Body requestBean: PushStudyDurationReqBean
    ): Observable<BaseRes2Bean>

    /**
     * The read side of the studyDuration path, with only the token.
     */
    @GET("app/api/app/study/studyDuration")
    fun studyDuration(
        @Header("token") token: String,
    ): Observable<StudyDurationBean>


    /**
     * The course id in the path is the only input.
     */
    @POST("app/api/app/course/addLearning/{courseId}")
    fun addLearning(
        @Header("token") token: String,
        @Path("courseId") courseId: String
    ): Observable<BaseResBean>
}
