/*
 * Declares a request contract as internal abstract methods, each generic in T and returning Unit,
 * so the signatures offer only the HttpListener's success or error for returning a result or
 * failure. Inputs are request beans, ids, a multipart part, a category list or nothing. The
 * nullable listener comes last in every method except nurseExample, which takes it before its
 * text. The class has no fields or bodies, so it fixes only names and parameter types and leaves
 * transport and threading to subclasses. getRecommendList is overloaded: one form takes only a
 * listener, the other also a RecommendCourseReqBean.
 */
package com.app.lingouu.http

import com.app.lingouu.data.AcceptAnswerReqBean
import com.app.lingouu.data.AddCourseCommentBean
import com.app.lingouu.data.AddCourseCommentReplyReqBean
import com.app.lingouu.data.AddDynamicCommentReplyReqBean
import com.app.lingouu.data.AddFeekBackBean
import com.app.lingouu.data.AddNoteReqBean
import com.app.lingouu.data.AllCourseReqBean
import com.app.lingouu.data.BalanceDetailsReqBean
import com.app.lingouu.data.BaseCommentHandleBean
import com.app.lingouu.data.BasePageReqBean
import com.app.lingouu.data.BaseReqBean
import com.app.lingouu.data.BaseSearchReqBean
import com.app.lingouu.data.BigShotCourseReqBean
import com.app.lingouu.data.CateGroyReqBean
import com.app.lingouu.data.ChangeBindingPhoneBean
import com.app.lingouu.data.ChangeBindingQQBean
import com.app.lingouu.data.ChangeBindingWeChatBean
import com.app.lingouu.data.ChangeBindingWeiBoBean
import com.app.lingouu.data.DataDictReqBean
import com.app.lingouu.data.DynamicCommentReplyReqBean
import com.app.lingouu.data.DynamicCommentReqBean
import com.app.lingouu.data.EditCourseCommentBean
import com.app.lingouu.data.ForwordReqBean
import com.app.lingouu.data.GetAnswerReqBean
import com.app.lingouu.data.IsItCollectionReqBean
import com.app.lingouu.data.ModifyPassWordReqBean
import com.app.lingouu.data.ModifySettingReqBean
import com.app.lingouu.data.MyOrderReqBean
import com.app.lingouu.data.MyStudyCourseProgressReqBean
import com.app.lingouu.data.MyStudySectionIdProgressReqBean
import com.app.lingouu.data.PublicNoteListReqBean
import com.app.lingouu.data.PushStudyDurationReqBean
import com.app.lingouu.data.PutQuestionToReqBean
import com.app.lingouu.data.QueryLiveReqBean
import com.app.lingouu.data.QuestionCommentReqBean
import com.app.lingouu.data.RecommendCourseReqBean
import com.app.lingouu.data.SearchReqBean
import com.app.lingouu.data.StudyCurrencyOrderReqBean
import com.app.lingouu.data.UnbindingBean
import com.app.lingouu.data.UpdataMyInforBean
import okhttp3.MultipartBody

/**
 * 接口管理类
 */
abstract class ApiManager{

    /**
     * 上传头像
     */
    internal abstract fun <T> upLoadAvatar(part: MultipartBody.Part, listener: HttpListener<T>?)

    /**
     * 上传文件
     */
    internal abstract fun <T> upLoadFile(part: MultipartBody.Part, listener: HttpListener<T>?)

    /**
     * 上传反馈文件
     */
    internal abstract fun <T> uploadFilesMyFeedBack(part: MultipartBody.Part, listener: HttpListener<in T>?)

    /**
     * 更新我的个人信息
     */
    internal abstract fun <T> updataMyInfo(bean: UpdataMyInforBean, listener: HttpListener<T>?)

    /**
     * 获取用户信息
     */
    internal abstract fun <T> getUserInfor(listener: HttpListener<T>?)

    /**
     * 首页 - 点赞
     */
    internal abstract fun <T> changeUpvote(bean: IsItCollectionReqBean, listener: HttpListener<T>?)

    /**
     * 首页 - 取消点赞
     */
    internal abstract fun <T> cancelFabulous(bean: IsItCollectionReqBean, listener: HttpListener<T>?)

    /**
     * 首页 - 获取直播详细信息
     */
    internal abstract fun <T> getLiveDetailById(id: String, listener: HttpListener<T>?)

    /**
     * 首页 - 获取课程或直播推荐列表
     */
    internal abstract fun <T> getRecommendList(listener: HttpListener<T>?)

    /**
     * 首页 - 获取所有课程
     */
    internal abstract fun <T> getAllCourse(bean: AllCourseReqBean, listener: HttpListener<T>?)

    /**
     * 首页 - 获取课程分类以及分类名称
     */
    internal abstract fun <T> getCategoryAll(listener: HttpListener<T>?)

    /**
     * 首页 - 大咖之声
     */
    internal abstract fun <T> getBigShotCourse(bean: BigShotCourseReqBean, listener: HttpListener<T>?)

    /**
     * 首页 - 获取直播点播地址
     */
    internal abstract fun <T> getLiveUrlById(id: String, listener: HttpListener<T>?)


    /**
     * 首页 - 纳学数据字典
     */
    internal abstract fun <T> getDataDict(bean: DataDictReqBean, listener: HttpListener<in T>?)

    /**
     * 首页 - 直播连报预约
     */
    internal abstract fun <T> orderLive(id: String, listener: HttpListener<in T>?)

    // ---------------- 广场 ----------------

    /**
     * 广场 - 添加动态评论
     */
    internal abstract fun <T> addDynamicComment(bean: BaseCommentHandleBean, listener: HttpListener<T>?)

    /**
     * 广场 - 获取动态列表
     */
    internal abstract fun <T> getDynamic(bean: BaseSearchReqBean, listener: HttpListener<T>?)

    /**
     * 广场 - 获取动态详细信息
     */
    internal abstract fun <T> getDynamicDetail(id: String, listener: HttpListener<T>?)

    /**
     * 广场 - 获取动态评论列表
     */
    internal abstract fun <T> getDynamicComment(bean: DynamicCommentReqBean, listener: HttpListener<T>?)

    /**
     * 广场 - 获取动态评论回复
     */
    internal abstract fun <T> getDynamicCommentReply(bean: DynamicCommentReplyReqBean, listener: HttpListener<T>?)

    /**
     * 广场 - 动态评论回复
     */
    internal abstract fun <T> replyDynamicComment(bean: AddDynamicCommentReplyReqBean, listener: HttpListener<T>?)

    /**
     * 广场 - 转发回调
     */
    internal abstract fun <T> callbackForward(bean: ForwordReqBean, listener: HttpListener<T>?)

    /**
     * 广场 - 是否点赞
     */
    internal abstract fun <T> isItFabulous(id: String, listener: HttpListener<T>?)

    /**
     * 广场 - 获取点赞状态
     */
    internal abstract fun <T> getUpvoteStatus(id: String, listener: HttpListener<T>?)

    // ---------------- 发现 ----------------

    /**
     * 搜索 - 科组导航分页
     */
    internal abstract fun <T> navigationPages(listener: HttpListener<in T>?)

    /**
     * 搜索 - 知识胶囊分页
     */
    internal abstract fun <T> knowledgeCapsule(id: Int,listener: HttpListener<in T>?)

    /**
     * 全局 - 搜索
     */
    internal abstract fun <T> search(bean: SearchReqBean?, listener: HttpListener<T>?)

    /**
     * 线上享学 - 提问
     */
    internal abstract fun <T> putQuestion(bean: PutQuestionToReqBean, listener: HttpListener<T>?)

    /**
     * 线上享学 - 问题列表
     */
    internal abstract fun <T> getQuestionList(bean: BaseSearchReqBean, listener: HttpListener<T>?)

    /**
     * 线上享学 - 问题详情
     */
    internal abstract fun <T> getQuestionDetail(id: String, listener: HttpListener<T>?)

    /**
     * 线上享学 - 问题分类
     */
    internal abstract fun <T> getQuestionCategory(listener: HttpListener<T>?)

    /**
     * 线上享学 - 问题分类字节点列表
     */
    internal abstract fun <T> getClassification(bean: CateGroyReqBean, listener: HttpListener<T>?)

    /**
     * 线上享学 - 分类字节点多级联动
     */
    internal abstract fun <T> bindCateGory(categories: MutableList<String>?, listener: HttpListener<T>?)

    /**
     * 线上享学 - 提交解答
     */
    internal abstract fun <T> getQuestionAnswer(bean: GetAnswerReqBean, listener: HttpListener<T>?)

    /**
     * 问题 - 评论回复
     */
    internal abstract fun <T> replyQuestionComment(bean: BaseCommentHandleBean, listener: HttpListener<T>?)

    /**
     * 问题 - 问题评论
     */
    internal abstract fun <T> addQuestionComment(bean: BaseCommentHandleBean, listener: HttpListener<T>?)

    /**
     * 问题 - 问题评论列表
     */
    internal abstract fun <T> getQuestionComment(bean: QuestionCommentReqBean, listener: HttpListener<T>?)
    /**
     *  - 积分规则
     */
    internal abstract fun <T> integralRule(listener: HttpListener<in T>?)

    /**
     * - 积分兑换商城url接口
     */
    internal abstract fun <T> getIntegralMallUrl(listener: HttpListener<in T>?)

    // ---------------- 课程 ----------------

    /**
     * 课程 - 获取子节内容，无登录
     */
    internal abstract fun <T> getLookCourseDetailById(id: String, listener: HttpListener<T>?)

    /**
     * 课程 - 获取秒杀课程详情
     */
    internal abstract fun <T> getLookSpikeCourseDetailById(id: String, listener: HttpListener<T>?)

    /**
     * 课程 - 获取子节内容
     */
    internal abstract fun <T> getPlayInforBySubclass(id: String, listener: HttpListener<T>?)

    /**
     * 课程 - 获取子节点播地址
     */
    internal abstract fun <T> getPlayInforByLive(id: String, listener: HttpListener<in T>?)

    /**
     * 课程 - 是否购买
     */
    internal abstract fun <T> checkCourseIsBuy(id: String, listener: HttpListener<in T>?)

    /**
     * 课程 - 加入学习
     */
    internal abstract fun <T> addLearning(id: String, listener: HttpListener<in T>?)

    /**
     * 课程 - 获取评价列表
     */
    internal abstract fun <T> getLookEvaluateListById(bean: BaseReqBean, listener: HttpListener<T>?)

    /**
     * 课程 - 上传笔记
     */
    internal abstract fun <T> addNote(bean: AddNoteReqBean, listener: HttpListener<T>?)

    /**
     * 课程 - 删除笔记
     */
    internal abstract fun <T> deleteNote(id: String, listener: HttpListener<in T>?)

    /**
     * 课程 - 获取公开笔记
     */
    internal abstract fun <T> getPublicNotes(bean: PublicNoteListReqBean, listener: HttpListener<T>?)

    /**
     * 课程 - 保存课程进度
     */
    internal abstract fun <T> saveMyStudyProgress(bean: MyStudyCourseProgressReqBean, listener: HttpListener<in T>?)

    /**
     * 课程 - 上传学习时长
     */
    internal abstract fun <T> pushStudyDuration(bean: PushStudyDurationReqBean, listener: HttpListener<in T>?)

    /**
     * 课程 - 首页APP设置
     */
    internal abstract fun <T> getAppSetting(listener: HttpListener<in T>?)

    /**
     * 课程 - 课程学习进度
     */
    internal abstract fun <T> getLearningProgress(bean: BasePageReqBean, listener: HttpListener<in T>?)

    /**
     * 课程 - 保存子节点进度
     */
    internal abstract fun <T> saveMyStudySectionProgress(bean: MyStudySectionIdProgressReqBean, listener: HttpListener<in T>?)

    /**
     * 课程 - 我的直播预约
     */
    internal abstract fun <T> getAppoint(bean: BasePageReqBean, listener: HttpListener<in T>?)

    /**
     * 课程 - 老师详情
     */
    internal abstract fun <T> getTeacherDetail(id: String, listener: HttpListener<T>?)

    // ---------------- 公共 ----------------
    /**
     * 公共 - 余额规则
     */
    internal abstract fun <T> balanceRule(listener: HttpListener<in T>?)

    /**
     * 公共 - 广告页
     */
    internal abstract fun <T> advertisingPage(listener: HttpListener<in T>?)

    /**
     * 公共 - 创建-学币充值订单
     */
    internal abstract fun <T> createStudyCurrency(bean: StudyCurrencyOrderReqBean, listener: HttpListener<T>?)

    /**
     *  公共 - 邀请记录
     */
    internal abstract fun <T> invitationRecord(listener: HttpListener<in T>?)

    /**
     * 公共 - 纳学玩法
     */
    internal abstract fun <T> common(listener: HttpListener<in T>?)

    /**
     * 公共 - 联系我们
     */
    internal abstract fun <T> aboutUs(listener: HttpListener<in T>?)

    /**
     * 公共 - 用户服务协议
     */
    internal abstract fun <T> userAgreement(listener: HttpListener<in T>?)

    /**
     * 公共 - 隐私
     */
    internal abstract fun <T> secret(listener: HttpListener<in T>?)

    /**
     * 公共 - 学习时长
     */
    internal abstract fun <T> studyDuration(listener: HttpListener<in T>?)

    /**
     * 公共 - 创建秒杀订单
     */
    internal abstract fun <T> getSpikePayOrder(id: String, listener: HttpListener<T>?)

    /**
     * 公共 - 创建学币订单（支付）
     */
    internal abstract fun <T> payCurrencyOrderId(orderId: String, listener: HttpListener<in T>?)

    /**
     * 公共 - 取消订单
     */
    internal abstract fun <T> cancelOrderId(orderId: String, listener: HttpListener<in T>?)

    /**
     * 公共 - 获取问题回复评论
     */
    internal abstract fun <T> getMyAnswerComment(bean: BasePageReqBean, listener: HttpListener<T>?)

    /**
     * 公共 - 问题删除
     */
    internal abstract fun <T> deleteMyAnswerComment(id: String, listener: HttpListener<T>?)

    /**
     * Listener-only, like getCategoryAll or hasMessage, so no bean or id is sent. T appears in no
     * argument but the listener, so a call either states T or lets Kotlin infer it from the
     * listener's type argument; for example, passing an HttpListener<String> fixes T as String.
     * Passing null leaves nothing to infer from, so it compiles only with T stated, as in
     * getSuggests<Any>(null).
     */
    internal abstract fun <T> getSuggests(listener: HttpListener<T>?)

    /**
     * 公共 - 我的提问/解答
     */
    internal abstract fun <T> getMyAandQ(bean: BasePageReqBean, listener: HttpListener<T>?)

    /**
     * 搜索 - 意见与反馈
     */
    internal abstract fun <T> addFeedBack(bean: AddFeekBackBean, listener: HttpListener<T>?)

    /**
     * 搜索 - 采纳答案
     */
    internal abstract fun <T> acceptAnswer(bean: AcceptAnswerReqBean, listener: HttpListener<in T>?)

    /**
     * 公共 - 课程笔记
     */
    internal abstract fun <T> getMyNotes(bean: PublicNoteListReqBean, listener: HttpListener<T>?)

    /**
     * 搜索 - 全部删除
     */
    internal abstract fun <T> delAllOk(listener: HttpListener<T>?)

    /**
     * 搜索 - 全部已读
     */
    internal abstract fun <T> readAllOk(listener: HttpListener<T>?)

    /**
     * 搜索 - 获取消息
     */
    internal abstract fun <T> getMessages(bean: BasePageReqBean, listener: HttpListener<T>?)

    /**
     * 搜索 - 获取消息明细
     */
    internal abstract fun <T> getMessageDetail(id: String, listener: HttpListener<T>?)

    /**
     * 搜索 - 获取相关推荐
     */
    internal abstract fun <T> getRecommendList(bean: RecommendCourseReqBean, listener: HttpListener<in T>?)


    /**
     * 检查是否有新消息
     */
    internal abstract fun <T> hasMessage(listener: HttpListener<in T>?)

    /**
     * 获取随机纳小侍
     */
    internal abstract fun <T> nurseExample(listener: HttpListener<in T>?, text: String)

    /***********个人中心*************/

    /**
     * 个人中心 - 获取我的课程动态
     */
    internal abstract fun <T> getMyCouresDynamic(bean: BasePageReqBean, listener: HttpListener<T>?)

    /**
     * 个人中心 - 检查是否已注册
     */
    internal abstract fun <T> checkIsRegister(id: String, listener: HttpListener<in T>?)

    /**
     * 获取我的知识胶囊预约
     */
    internal abstract fun <T> getMyReservationKnowledgeCapsule(base: BasePageReqBean, listener: HttpListener<in T>?)

    /**
     * 获取我的问题预约
     */
    internal abstract fun <T> getMyReservationQuestion(base: BasePageReqBean, listener: HttpListener<in T>?)

    /**
     * 获取我的课程预约
     */
    internal abstract fun <T> getMyReservationCourse(base: BasePageReqBean, listener: HttpListener<in T>?)

    /**
     * 获取我的动态预约
     */
    internal abstract fun <T> getMyReservationDynamic(base: BasePageReqBean, listener: HttpListener<in T>?)

    /**
     * 获取学币明细
     */
    internal abstract fun <T> getStudyCurrency(base: BalanceDetailsReqBean, listener: HttpListener<T>?)

    /**
     * 删除我的课程对应评论
     */
    internal abstract fun <T> deleteMyCourseComment(id: String, listener: HttpListener<T>?)


    /**
     * Takes a QueryLiveReqBean, the same request type getRecentLiveList uses, so one bean class
     * serves both live-list calls. The invariant HttpListener<T> needs a listener whose type
     * argument is exactly T. Passing an HttpListener<Any> value just makes T Any, so the
     * difference from the in-projected methods shows only when T is stated:
     * getFuturesLiveList<String>(bean, anyListener) is rejected here but would be accepted by an
     * in T method.
     */
    internal abstract fun <T> getFuturesLiveList(base: QueryLiveReqBean, listener: HttpListener<T>?)

    /**
     * Mirrors getFuturesLiveList in parameters and listener variance. Each call takes its own
     * QueryLiveReqBean, so nothing in the signatures ties one call's bean to the other's, and each
     * reports only through its own listener.
     */
    internal abstract fun <T> getRecentLiveList(base: QueryLiveReqBean,listener: HttpListener<T>?)

    /**
     * 解除绑定
     */
    internal abstract fun <T> unBind(bean: UnbindingBean, listener: HttpListener<in T>?)

    /**
     * 绑定qq
     */
    internal abstract fun <T> bindQQ(bean: ChangeBindingQQBean, listener: HttpListener<in T>?)

    /**
     * 绑定微信
     */
    internal abstract fun <T> bindWeChat(bean: ChangeBindingWeChatBean, listener: HttpListener<in T>?)

    /**
     * 绑定新浪
     */
    internal abstract fun <T> bindWeiBo(bean: ChangeBindingWeiBoBean, listener: HttpListener<in T>?)

    /**
     * 更换绑定手机号
     */
    internal abstract fun <T> changeBindPhone(bean: ChangeBindingPhoneBean, listener: HttpListener<in T>?)

    /**
     * 获取微信预支付信息
     */
    internal abstract fun <T> getWechatOrder(orderId: String, listener: HttpListener<T>?)

    /**
     * 获取阿里支付码
     */
    internal abstract fun <T> getAliOrder(orderId: String, listener: HttpListener<T>?)


    /**
     * 获取微信预支付信息
     */
    internal abstract fun <T> getMyWechatOrder(orderId: String, listener: HttpListener<T>?)


    /**
     * 获取阿里支付码
     */
    internal abstract fun <T> getMyAliOrder(orderId: String, listener: HttpListener<T>?)

    /**
     * 获取我的课程订单列表
     */
    internal abstract fun <T> getMyOrder(baseBean: MyOrderReqBean, listener: HttpListener<T>?)

    /**
     * 获取我的积分订单列表
     */
    internal abstract fun <T> getMyIntegral(bean: BalanceDetailsReqBean, listener: HttpListener<T>?)

    /**
     * 个人中心 - 课程评价
     */
    internal abstract fun <T> addCourseComment(bean: AddCourseCommentBean, listener: HttpListener<T>?)


    /**
     * 个人中心 - 编辑课程评价
     */
    internal abstract fun <T> editCourseComment(bean: EditCourseCommentBean, listener: HttpListener<T>?)

    /**
     * 个人中心 - 评价回复
     */
    internal abstract fun <T> addCourseCommentReply(bean: AddCourseCommentReplyReqBean, listener: HttpListener<T>?)


    /**
     * 获取知识胶囊
     */
    internal abstract fun <T> getKnowledgeCapsule(base: BasePageReqBean, listener: HttpListener<in T>?)

    /**
     * Takes a ModifyPassWordReqBean, a different type from the RegisterReqBean that
     * UserApi.modifyPassword posts, so the two are not interchangeable at call sites. The listener
     * is in-projected: any HttpListener whose type argument is T or a supertype of T fits, so an
     * HttpListener<Any> works whatever T is inferred or stated.
     */
    internal abstract fun <T> modifyPassword(bean: ModifyPassWordReqBean, listener: HttpListener<in T>?)

    /**
     * Takes a ModifySettingReqBean and is, by name, the write counterpart to getAppSetting, which
     * sends only a listener. Since the return type is Unit, a caller that needs the saved settings
     * must take them from the listener's success or fetch them again with getAppSetting.
     */
    internal abstract fun <T> updataAppSetting(bean: ModifySettingReqBean, listener: HttpListener<in T>?)

}
