/*
 * Maps this app's layout resources to their generated binding classes, and back again.
 * getDataBinder turns an R.layout id into a small private number through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag equals the one string recorded for
 * that layout, and builds the matching *BindingImpl. It throws when the tag is missing or
 * different, and returns a PlainBinding for layouts not in the table. getLayoutId runs the other
 * way, from a tag string to an R.layout id, through InnerLayoutIdLookup, while convertBrIdToString
 * reads names out of InnerBrLookup. All three tables are static and are filled once in static
 * initializers, so the layout table, the case labels and the tag strings must agree with one
 * another.
 */
package com.app.lingouu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.databinding.ActivityAccountLoginBindingImpl;
import com.app.lingouu.databinding.ActivityBigShotBindingImpl;
import com.app.lingouu.databinding.ActivityBindingCodeBindingImpl;
import com.app.lingouu.databinding.ActivityBuyingCoursesBindingImpl;
import com.app.lingouu.databinding.ActivityCacheManagementBindingImpl;
import com.app.lingouu.databinding.ActivityChooseCacheBindingImpl;
import com.app.lingouu.databinding.ActivityCourseManagementBindingImpl;
import com.app.lingouu.databinding.ActivityDetailsOfConsultationShowBindingImpl;
import com.app.lingouu.databinding.ActivityEngDetailBindingImpl;
import com.app.lingouu.databinding.ActivityFindShowBindingImpl;
import com.app.lingouu.databinding.ActivityIndividualCourseShowBindingImpl;
import com.app.lingouu.databinding.ActivityInterconnectBindingImpl;
import com.app.lingouu.databinding.ActivityInviteGoodFriendsBindingImpl;
import com.app.lingouu.databinding.ActivityInviteRecordBindingImpl;
import com.app.lingouu.databinding.ActivityLiveBroadcastRoomBindingImpl;
import com.app.lingouu.databinding.ActivityLogOutSuccessBindingImpl;
import com.app.lingouu.databinding.ActivityLoginBindingImpl;
import com.app.lingouu.databinding.ActivityMessageDetailBindingImpl;
import com.app.lingouu.databinding.ActivityMyEditBindingImpl;
import com.app.lingouu.databinding.ActivityMyHomepageBindingImpl;
import com.app.lingouu.databinding.ActivityMyInterestBindingImpl;
import com.app.lingouu.databinding.ActivityMyStudyMainBindingImpl;
import com.app.lingouu.databinding.ActivityNoteDetailBindingImpl;
import com.app.lingouu.databinding.ActivityPraExamIntroBindingImpl;
import com.app.lingouu.databinding.ActivityPractiseDetailBindingImpl;
import com.app.lingouu.databinding.ActivityPractiseIntroBindingImpl;
import com.app.lingouu.databinding.ActivityPractiseListBindingImpl;
import com.app.lingouu.databinding.ActivityPreCheckBindingImpl;
import com.app.lingouu.databinding.ActivityPreCourseDetailBindingImpl;
import com.app.lingouu.databinding.ActivityPreManagerBindingImpl;
import com.app.lingouu.databinding.ActivityPreMemberChooseBindingImpl;
import com.app.lingouu.databinding.ActivityPreMemberManagerBindingImpl;
import com.app.lingouu.databinding.ActivityPreProfileBindingImpl;
import com.app.lingouu.databinding.ActivityPreRankingBindingImpl;
import com.app.lingouu.databinding.ActivityPreVideoBindingImpl;
import com.app.lingouu.databinding.ActivityPrefectureBindingImpl;
import com.app.lingouu.databinding.ActivityRegisterCodeBindingImpl;
import com.app.lingouu.databinding.ActivityRegisterPhoneBindingImpl;
import com.app.lingouu.databinding.ActivityRegisterPsdBindingImpl;
import com.app.lingouu.databinding.ActivitySettingBindingImpl;
import com.app.lingouu.databinding.ActivityVerifyBindingImpl;
import com.app.lingouu.databinding.ActivityVerifyTypeBindingImpl;
import com.app.lingouu.databinding.BuyBarBindingImpl;
import com.app.lingouu.databinding.CourseInformationBindingImpl;
import com.app.lingouu.databinding.DialogBindingImpl;
import com.app.lingouu.databinding.FooterBindingImpl;
import com.app.lingouu.databinding.FragmentBitShotIntroduceBindingImpl;
import com.app.lingouu.databinding.FragmentCourseManagementEvaluateBindingImpl;
import com.app.lingouu.databinding.FragmentCourseManagementIntroduceBindingImpl;
import com.app.lingouu.databinding.FragmentCoursewareBindingImpl;
import com.app.lingouu.databinding.FragmentMineBindingImpl;
import com.app.lingouu.databinding.FragmentNurseExampleBindingImpl;
import com.app.lingouu.databinding.FragmentPeapleIntroduceBindingImpl;
import com.app.lingouu.databinding.FragmentPreCourseIntroduceBindingImpl;
import com.app.lingouu.databinding.FragmentSelectedRecommendationBindingImpl;
import com.app.lingouu.databinding.ItemAskImageBindingImpl;
import com.app.lingouu.databinding.ItemAskTypeBindingImpl;
import com.app.lingouu.databinding.ItemAssociatedAccountBindingImpl;
import com.app.lingouu.databinding.ItemBalanceDetailsBindingImpl;
import com.app.lingouu.databinding.ItemBigShotBindingImpl;
import com.app.lingouu.databinding.ItemBigShotClassBindingImpl;
import com.app.lingouu.databinding.ItemBroadcastBindingImpl;
import com.app.lingouu.databinding.ItemCacheManagementBindingImpl;
import com.app.lingouu.databinding.ItemCachingInProgressBindingImpl;
import com.app.lingouu.databinding.ItemCatalogBindingImpl;
import com.app.lingouu.databinding.ItemCatalogItemBindingImpl;
import com.app.lingouu.databinding.ItemChooseCacheBindingImpl;
import com.app.lingouu.databinding.ItemClassBindingImpl;
import com.app.lingouu.databinding.ItemConsultationBindingImpl;
import com.app.lingouu.databinding.ItemCourseBusinessBindingImpl;
import com.app.lingouu.databinding.ItemCourseCommentReplyBindingImpl;
import com.app.lingouu.databinding.ItemCourseManagementEvaluateBindingImpl;
import com.app.lingouu.databinding.ItemDynamicCommentBindingImpl;
import com.app.lingouu.databinding.ItemDynamicCommentDetailBindingImpl;
import com.app.lingouu.databinding.ItemDynamicCommentReplyBindingImpl;
import com.app.lingouu.databinding.ItemDynamicDetailBindingImpl;
import com.app.lingouu.databinding.ItemEngLearnBindingImpl;
import com.app.lingouu.databinding.ItemFeedbackImageBindingImpl;
import com.app.lingouu.databinding.ItemFreeCourseBusinessBindingImpl;
import com.app.lingouu.databinding.ItemInterestBindingImpl;
import com.app.lingouu.databinding.ItemInterestingBodyBindingImpl;
import com.app.lingouu.databinding.ItemIntergelDetailsBindingImpl;
import com.app.lingouu.databinding.ItemItemCacheBindingImpl;
import com.app.lingouu.databinding.ItemItemCacheNowBindingImpl;
import com.app.lingouu.databinding.ItemListNewsBindingImpl;
import com.app.lingouu.databinding.ItemListNewsMainBindingImpl;
import com.app.lingouu.databinding.ItemLunboBindingImpl;
import com.app.lingouu.databinding.ItemMainDetailBindingImpl;
import com.app.lingouu.databinding.ItemMainDetail2BindingImpl;
import com.app.lingouu.databinding.ItemMessageBindingImpl;
import com.app.lingouu.databinding.ItemMyAllNote2BindingImpl;
import com.app.lingouu.databinding.ItemMyAllNote3BindingImpl;
import com.app.lingouu.databinding.ItemMyFriendBindingImpl;
import com.app.lingouu.databinding.ItemMyHomePageCourseDynamicsBindingImpl;
import com.app.lingouu.databinding.ItemMyHomePageQAndABindingImpl;
import com.app.lingouu.databinding.ItemNoteListBindingImpl;
import com.app.lingouu.databinding.ItemOrderBindingImpl;
import com.app.lingouu.databinding.ItemPayBindingImpl;
import com.app.lingouu.databinding.ItemPeriodBindingImpl;
import com.app.lingouu.databinding.ItemPictureBindingImpl;
import com.app.lingouu.databinding.ItemPicture2BindingImpl;
import com.app.lingouu.databinding.ItemPopularSearchBindingImpl;
import com.app.lingouu.databinding.ItemPreCourseEvaluateBindingImpl;
import com.app.lingouu.databinding.ItemProblemBindingImpl;
import com.app.lingouu.databinding.ItemQuestionAndAnswerBindingImpl;
import com.app.lingouu.databinding.ItemRechargeBindingImpl;
import com.app.lingouu.databinding.ItemRushToBuyBindingImpl;
import com.app.lingouu.databinding.ItemSearchClassBindingImpl;
import com.app.lingouu.databinding.ItemSearchClassSmallBindingImpl;
import com.app.lingouu.databinding.ItemSearchFindBindingImpl;
import com.app.lingouu.databinding.ItemSearchHistoryBindingImpl;
import com.app.lingouu.databinding.ItemSearchQuestionAndAnswerBindingImpl;
import com.app.lingouu.databinding.ItemSelectorItemBodyBindingImpl;
import com.app.lingouu.databinding.ItemShowAskImageBindingImpl;
import com.app.lingouu.databinding.ItemShowQAndABindingImpl;
import com.app.lingouu.databinding.ItemShowQAndA2BindingImpl;
import com.app.lingouu.databinding.ItemShowQAndADetailBindingImpl;
import com.app.lingouu.databinding.ItemStudySpeedOfProgressBindingImpl;
import com.app.lingouu.databinding.ItemTimeTabBindingImpl;
import com.app.lingouu.databinding.ItemVideoDetailBindingImpl;
import com.app.lingouu.databinding.ItemVideoShowBindingImpl;
import com.app.lingouu.databinding.LayoutMediaControllerBindingImpl;
import com.app.lingouu.databinding.LayoutSelectorBindingImpl;
import com.app.lingouu.databinding.LiveBroadcastBarBindingImpl;
import com.app.lingouu.databinding.LunboBindingImpl;
import com.app.lingouu.databinding.MainDynamicItemBindingImpl;
import com.app.lingouu.databinding.MainDynamicItem2BindingImpl;
import com.app.lingouu.databinding.PictureBindingImpl;
import com.app.lingouu.databinding.PopClaritySelectionBindingImpl;
import com.app.lingouu.databinding.PopMultipleSelectionBindingImpl;
import com.app.lingouu.databinding.PreFragmentCourseEvaluateBindingImpl;
import com.app.lingouu.databinding.PreItemCatalogItemBindingImpl;
import com.app.lingouu.databinding.PupwindowAnswerDetailBindingImpl;
import com.app.lingouu.databinding.PupwindowDynamicReplyBindingImpl;
import com.app.lingouu.databinding.PupwindowReturnBindingImpl;
import com.app.lingouu.databinding.ScreenTypeBindingImpl;
import com.app.lingouu.databinding.ShareBindingImpl;
import com.app.lingouu.databinding.WaterDropBindingImpl;

import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static, so all instances, including the one the androidx
 * MergedDataBinderMapper subclass registers through addMapper, read the same data.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder reads 0 as "no binding class for this layout". Any new id must stay above 0 and
   * be distinct from all the others.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTLOGIN = 1;

  /**
   * Each value only has to be unique and positive. The switch in getDataBinder matches on these
   * names, not on their order, so the numbering carries no meaning beyond identity.
   */
  private static final int LAYOUT_ACTIVITYBIGSHOT = 2;

  private static final int LAYOUT_ACTIVITYBINDINGCODE = 3;

  private static final int LAYOUT_ACTIVITYBUYINGCOURSES = 4;

  private static final int LAYOUT_ACTIVITYCACHEMANAGEMENT = 5;

  private static final int LAYOUT_ACTIVITYCHOOSECACHE = 6;

  private static final int LAYOUT_ACTIVITYCOURSEMANAGEMENT = 7;

  private static final int LAYOUT_ACTIVITYDETAILSOFCONSULTATIONSHOW = 8;

  private static final int LAYOUT_ACTIVITYENGDETAIL = 9;

  private static final int LAYOUT_ACTIVITYFINDSHOW = 10;

  private static final int LAYOUT_ACTIVITYINDIVIDUALCOURSESHOW = 11;

  private static final int LAYOUT_ACTIVITYINTERCONNECT = 12;

  private static final int LAYOUT_ACTIVITYINVITEGOODFRIENDS = 13;

  private static final int LAYOUT_ACTIVITYINVITERECORD = 14;

  private static final int LAYOUT_ACTIVITYLIVEBROADCASTROOM = 15;

  private static final int LAYOUT_ACTIVITYLOGOUTSUCCESS = 16;

  /**
   * Comes after LAYOUT_ACTIVITYLOGOUTSUCCESS (16) because the ids follow the layout file names in
   * sorted character order, and activity_log_out_success sorts before activity_login ('_' comes
   * before 'i'). Lookups do not depend on that order.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 17;

  private static final int LAYOUT_ACTIVITYMESSAGEDETAIL = 18;

  private static final int LAYOUT_ACTIVITYMYEDIT = 19;

  private static final int LAYOUT_ACTIVITYMYHOMEPAGE = 20;

  private static final int LAYOUT_ACTIVITYMYINTEREST = 21;

  private static final int LAYOUT_ACTIVITYMYSTUDYMAIN = 22;

  private static final int LAYOUT_ACTIVITYNOTEDETAIL = 23;

  private static final int LAYOUT_ACTIVITYPRAEXAMINTRO = 24;

  private static final int LAYOUT_ACTIVITYPRACTISEDETAIL = 25;

  private static final int LAYOUT_ACTIVITYPRACTISEINTRO = 26;

  private static final int LAYOUT_ACTIVITYPRACTISELIST = 27;

  private static final int LAYOUT_ACTIVITYPRECHECK = 28;

  private static final int LAYOUT_ACTIVITYPRECOURSEDETAIL = 29;

  private static final int LAYOUT_ACTIVITYPREMANAGER = 30;

  private static final int LAYOUT_ACTIVITYPREMEMBERCHOOSE = 31;

  private static final int LAYOUT_ACTIVITYPREMEMBERMANAGER = 32;

  private static final int LAYOUT_ACTIVITYPREPROFILE = 33;

  private static final int LAYOUT_ACTIVITYPRERANKING = 34;

  private static final int LAYOUT_ACTIVITYPREVIDEO = 35;

  /**
   * activity_pre_video takes 35 and activity_prefecture 36, again because '_' sorts before 'f'.
   */
  private static final int LAYOUT_ACTIVITYPREFECTURE = 36;

  private static final int LAYOUT_ACTIVITYREGISTERCODE = 37;

  private static final int LAYOUT_ACTIVITYREGISTERPHONE = 38;

  private static final int LAYOUT_ACTIVITYREGISTERPSD = 39;

  private static final int LAYOUT_ACTIVITYSETTING = 40;

  private static final int LAYOUT_ACTIVITYVERIFY = 41;

  private static final int LAYOUT_ACTIVITYVERIFYTYPE = 42;

  /**
   * Ids 1 to 42 are the activity_ layouts. From here on come the remaining layouts, still in name
   * order: fragment_ layouts at 47 to 55 and item_ layouts at 56 to 121.
   */
  private static final int LAYOUT_BUYBAR = 43;

  private static final int LAYOUT_COURSEINFORMATION = 44;

  /**
   * The constant name drops the trailing underscore of the layout dialog_. The constant is only a
   * label; the lookup entry and the tag string are what tie this id to R.layout.dialog_.
   */
  private static final int LAYOUT_DIALOG = 45;

  private static final int LAYOUT_FOOTER = 46;

  private static final int LAYOUT_FRAGMENTBITSHOTINTRODUCE = 47;

  private static final int LAYOUT_FRAGMENTCOURSEMANAGEMENTEVALUATE = 48;

  private static final int LAYOUT_FRAGMENTCOURSEMANAGEMENTINTRODUCE = 49;

  private static final int LAYOUT_FRAGMENTCOURSEWARE = 50;

  private static final int LAYOUT_FRAGMENTMINE = 51;

  private static final int LAYOUT_FRAGMENTNURSEEXAMPLE = 52;

  private static final int LAYOUT_FRAGMENTPEAPLEINTRODUCE = 53;

  private static final int LAYOUT_FRAGMENTPRECOURSEINTRODUCE = 54;

  private static final int LAYOUT_FRAGMENTSELECTEDRECOMMENDATION = 55;

  private static final int LAYOUT_ITEMASKIMAGE = 56;

  private static final int LAYOUT_ITEMASKTYPE = 57;

  private static final int LAYOUT_ITEMASSOCIATEDACCOUNT = 58;

  private static final int LAYOUT_ITEMBALANCEDETAILS = 59;

  private static final int LAYOUT_ITEMBIGSHOT = 60;

  private static final int LAYOUT_ITEMBIGSHOTCLASS = 61;

  private static final int LAYOUT_ITEMBROADCAST = 62;

  private static final int LAYOUT_ITEMCACHEMANAGEMENT = 63;

  private static final int LAYOUT_ITEMCACHINGINPROGRESS = 64;

  private static final int LAYOUT_ITEMCATALOG = 65;

  private static final int LAYOUT_ITEMCATALOGITEM = 66;

  private static final int LAYOUT_ITEMCHOOSECACHE = 67;

  private static final int LAYOUT_ITEMCLASS = 68;

  private static final int LAYOUT_ITEMCONSULTATION = 69;

  private static final int LAYOUT_ITEMCOURSEBUSINESS = 70;

  private static final int LAYOUT_ITEMCOURSECOMMENTREPLY = 71;

  private static final int LAYOUT_ITEMCOURSEMANAGEMENTEVALUATE = 72;

  private static final int LAYOUT_ITEMDYNAMICCOMMENT = 73;

  private static final int LAYOUT_ITEMDYNAMICCOMMENTDETAIL = 74;

  private static final int LAYOUT_ITEMDYNAMICCOMMENTREPLY = 75;

  private static final int LAYOUT_ITEMDYNAMICDETAIL = 76;

  private static final int LAYOUT_ITEMENGLEARN = 77;

  private static final int LAYOUT_ITEMFEEDBACKIMAGE = 78;

  private static final int LAYOUT_ITEMFREECOURSEBUSINESS = 79;

  private static final int LAYOUT_ITEMINTEREST = 80;

  private static final int LAYOUT_ITEMINTERESTINGBODY = 81;

  private static final int LAYOUT_ITEMINTERGELDETAILS = 82;

  /**
   * As with LAYOUT_DIALOG, the name drops the trailing underscore of the layout item_item_cache_,
   * which is id 83, while item_item_cache_now is 84.
   */
  private static final int LAYOUT_ITEMITEMCACHE = 83;

  private static final int LAYOUT_ITEMITEMCACHENOW = 84;

  private static final int LAYOUT_ITEMLISTNEWS = 85;

  private static final int LAYOUT_ITEMLISTNEWSMAIN = 86;

  private static final int LAYOUT_ITEMLUNBO = 87;

  private static final int LAYOUT_ITEMMAINDETAIL = 88;

  private static final int LAYOUT_ITEMMAINDETAIL2 = 89;

  private static final int LAYOUT_ITEMMESSAGE = 90;

  private static final int LAYOUT_ITEMMYALLNOTE2 = 91;

  private static final int LAYOUT_ITEMMYALLNOTE3 = 92;

  private static final int LAYOUT_ITEMMYFRIEND = 93;

  private static final int LAYOUT_ITEMMYHOMEPAGECOURSEDYNAMICS = 94;

  private static final int LAYOUT_ITEMMYHOMEPAGEQANDA = 95;

  private static final int LAYOUT_ITEMNOTELIST = 96;

  private static final int LAYOUT_ITEMORDER = 97;

  private static final int LAYOUT_ITEMPAY = 98;

  private static final int LAYOUT_ITEMPERIOD = 99;

  private static final int LAYOUT_ITEMPICTURE = 100;

  private static final int LAYOUT_ITEMPICTURE2 = 101;

  private static final int LAYOUT_ITEMPOPULARSEARCH = 102;

  private static final int LAYOUT_ITEMPRECOURSEEVALUATE = 103;

  private static final int LAYOUT_ITEMPROBLEM = 104;

  private static final int LAYOUT_ITEMQUESTIONANDANSWER = 105;

  private static final int LAYOUT_ITEMRECHARGE = 106;

  private static final int LAYOUT_ITEMRUSHTOBUY = 107;

  private static final int LAYOUT_ITEMSEARCHCLASS = 108;

  private static final int LAYOUT_ITEMSEARCHCLASSSMALL = 109;

  private static final int LAYOUT_ITEMSEARCHFIND = 110;

  private static final int LAYOUT_ITEMSEARCHHISTORY = 111;

  private static final int LAYOUT_ITEMSEARCHQUESTIONANDANSWER = 112;

  private static final int LAYOUT_ITEMSELECTORITEMBODY = 113;

  private static final int LAYOUT_ITEMSHOWASKIMAGE = 114;

  private static final int LAYOUT_ITEMSHOWQANDA = 115;

  /**
   * Sits between 115 and 117 because item_show_q_and_a2 sorts before item_show_q_and_a_detail ('2'
   * comes before '_').
   */
  private static final int LAYOUT_ITEMSHOWQANDA2 = 116;

  private static final int LAYOUT_ITEMSHOWQANDADETAIL = 117;

  private static final int LAYOUT_ITEMSTUDYSPEEDOFPROGRESS = 118;

  private static final int LAYOUT_ITEMTIMETAB = 119;

  private static final int LAYOUT_ITEMVIDEODETAIL = 120;

  private static final int LAYOUT_ITEMVIDEOSHOW = 121;

  private static final int LAYOUT_LAYOUTMEDIACONTROLLER = 122;

  private static final int LAYOUT_LAYOUTSELECTOR = 123;

  private static final int LAYOUT_LIVEBROADCASTBAR = 124;

  private static final int LAYOUT_LUNBO = 125;

  private static final int LAYOUT_MAINDYNAMICITEM = 126;

  private static final int LAYOUT_MAINDYNAMICITEM2 = 127;

  private static final int LAYOUT_PICTURE = 128;

  private static final int LAYOUT_POPCLARITYSELECTION = 129;

  private static final int LAYOUT_POPMULTIPLESELECTION = 130;

  private static final int LAYOUT_PREFRAGMENTCOURSEEVALUATE = 131;

  /**
   * pre_item_catalog_item (132) is a separate layout from item_catalog_item (66), with its own id,
   * case and tag.
   */
  private static final int LAYOUT_PREITEMCATALOGITEM = 132;

  private static final int LAYOUT_PUPWINDOWANSWERDETAIL = 133;

  private static final int LAYOUT_PUPWINDOWDYNAMICREPLY = 134;

  private static final int LAYOUT_PUPWINDOWRETURN = 135;

  private static final int LAYOUT_SCREENTYPE = 136;

  private static final int LAYOUT_SHARE = 137;

  /**
   * 138 is both the highest id and the number of layouts handled. The lookup below is sized to it,
   * and getDataBinder has exactly one case for each value from 1 to 138.
   */
  private static final int LAYOUT_WATERDROP = 138;

  /**
   * Keys are generated R.layout resource ids; values are the internal ids above. The initial size
   * of 138 matches the number of puts in the static block. A key that was never put reads back as
   * 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(138);

  static {
    // Runs once, when the class is initialised, so the table is complete before getDataBinder can
    // read it. Each put pairs one R.layout id with one internal id. Putting the same R.layout id
    // twice would keep only the later value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.activity_account_login, LAYOUT_ACTIVITYACCOUNTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.activity_big_shot, LAYOUT_ACTIVITYBIGSHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.activity_binding_code, LAYOUT_ACTIVITYBINDINGCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.activity_buying_courses, LAYOUT_ACTIVITYBUYINGCOURSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.activity_cache_management, LAYOUT_ACTIVITYCACHEMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.activity_choose_cache, LAYOUT_ACTIVITYCHOOSECACHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.activity_course_management, LAYOUT_ACTIVITYCOURSEMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.activity_details_of_consultation_show, LAYOUT_ACTIVITYDETAILSOFCONSULTATIONSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.activity_eng_detail, LAYOUT_ACTIVITYENGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.activity_find_show, LAYOUT_ACTIVITYFINDSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.activity_individual_course_show, LAYOUT_ACTIVITYINDIVIDUALCOURSESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.activity_interconnect, LAYOUT_ACTIVITYINTERCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.activity_invite_good_friends, LAYOUT_ACTIVITYINVITEGOODFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.activity_invite_record, LAYOUT_ACTIVITYINVITERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.activity_live_broadcast_room, LAYOUT_ACTIVITYLIVEBROADCASTROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.activity_log_out_success, LAYOUT_ACTIVITYLOGOUTSUCCESS);
    // Example: R.layout.activity_login maps to 17, and the case for 17 builds
    // ActivityLoginBindingImpl once the tag layout/activity_login_0 matches.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.activity_message_detail, LAYOUT_ACTIVITYMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.activity_my_edit, LAYOUT_ACTIVITYMYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.activity_my_homepage, LAYOUT_ACTIVITYMYHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.activity_my_interest, LAYOUT_ACTIVITYMYINTEREST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.activity_my_study_main, LAYOUT_ACTIVITYMYSTUDYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.activity_note_detail, LAYOUT_ACTIVITYNOTEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.activity_pra_exam_intro, LAYOUT_ACTIVITYPRAEXAMINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.activity_practise_detail, LAYOUT_ACTIVITYPRACTISEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.activity_practise_intro, LAYOUT_ACTIVITYPRACTISEINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.activity_practise_list, LAYOUT_ACTIVITYPRACTISELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.activity_pre_check, LAYOUT_ACTIVITYPRECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.activity_pre_course_detail, LAYOUT_ACTIVITYPRECOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.activity_pre_manager, LAYOUT_ACTIVITYPREMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.activity_pre_member_choose, LAYOUT_ACTIVITYPREMEMBERCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.activity_pre_member_manager, LAYOUT_ACTIVITYPREMEMBERMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.activity_pre_profile, LAYOUT_ACTIVITYPREPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.activity_pre_ranking, LAYOUT_ACTIVITYPRERANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.activity_pre_video, LAYOUT_ACTIVITYPREVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.activity_prefecture, LAYOUT_ACTIVITYPREFECTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.activity_register_code, LAYOUT_ACTIVITYREGISTERCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.activity_register_phone, LAYOUT_ACTIVITYREGISTERPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.activity_register_psd, LAYOUT_ACTIVITYREGISTERPSD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.activity_verify, LAYOUT_ACTIVITYVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.activity_verify_type, LAYOUT_ACTIVITYVERIFYTYPE);
    // Adding a layout here is not enough to give it a binding class. Without a matching case in
    // getDataBinder, the new id passes the tag-null check and then drops out of the switch to a
    // PlainBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.buy_bar, LAYOUT_BUYBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.course_information, LAYOUT_COURSEINFORMATION);
    // The layout is named dialog_, with a trailing underscore. That is why its tag in
    // getDataBinder and in InnerLayoutIdLookup reads layout/dialog__0, with two underscores.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.dialog_, LAYOUT_DIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.footer, LAYOUT_FOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.fragment_bit_shot_introduce, LAYOUT_FRAGMENTBITSHOTINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.fragment_course_management_evaluate, LAYOUT_FRAGMENTCOURSEMANAGEMENTEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.fragment_course_management_introduce, LAYOUT_FRAGMENTCOURSEMANAGEMENTINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.fragment_courseware, LAYOUT_FRAGMENTCOURSEWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.fragment_nurse_example, LAYOUT_FRAGMENTNURSEEXAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.fragment_peaple_introduce, LAYOUT_FRAGMENTPEAPLEINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.fragment_pre_course_introduce, LAYOUT_FRAGMENTPRECOURSEINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.fragment_selected_recommendation, LAYOUT_FRAGMENTSELECTEDRECOMMENDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_ask_image, LAYOUT_ITEMASKIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_ask_type, LAYOUT_ITEMASKTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_associated_account, LAYOUT_ITEMASSOCIATEDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_balance_details, LAYOUT_ITEMBALANCEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_big_shot, LAYOUT_ITEMBIGSHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_big_shot_class, LAYOUT_ITEMBIGSHOTCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_broadcast, LAYOUT_ITEMBROADCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_cache_management, LAYOUT_ITEMCACHEMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_caching_in_progress, LAYOUT_ITEMCACHINGINPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_catalog, LAYOUT_ITEMCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_catalog_item, LAYOUT_ITEMCATALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_choose_cache, LAYOUT_ITEMCHOOSECACHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_class, LAYOUT_ITEMCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_consultation, LAYOUT_ITEMCONSULTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_course_business, LAYOUT_ITEMCOURSEBUSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_course_comment_reply, LAYOUT_ITEMCOURSECOMMENTREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_course_management_evaluate, LAYOUT_ITEMCOURSEMANAGEMENTEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_dynamic_comment, LAYOUT_ITEMDYNAMICCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_dynamic_comment_detail, LAYOUT_ITEMDYNAMICCOMMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_dynamic_comment_reply, LAYOUT_ITEMDYNAMICCOMMENTREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_dynamic_detail, LAYOUT_ITEMDYNAMICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_eng_learn, LAYOUT_ITEMENGLEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_feedback_image, LAYOUT_ITEMFEEDBACKIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_free_course_business, LAYOUT_ITEMFREECOURSEBUSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_interest, LAYOUT_ITEMINTEREST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_interesting_body, LAYOUT_ITEMINTERESTINGBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_intergel_details, LAYOUT_ITEMINTERGELDETAILS);
    // The layout name item_item_cache_ ends in an underscore, so its tag is
    // layout/item_item_cache__0. It sits beside item_item_cache_now, which has a different id and
    // tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_item_cache_, LAYOUT_ITEMITEMCACHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_item_cache_now, LAYOUT_ITEMITEMCACHENOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_list_news, LAYOUT_ITEMLISTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_list_news_main, LAYOUT_ITEMLISTNEWSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_lunbo, LAYOUT_ITEMLUNBO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_main_detail, LAYOUT_ITEMMAINDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_main_detail2, LAYOUT_ITEMMAINDETAIL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_my_all_note2, LAYOUT_ITEMMYALLNOTE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_my_all_note3, LAYOUT_ITEMMYALLNOTE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_my_friend, LAYOUT_ITEMMYFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_my_home_page_course_dynamics, LAYOUT_ITEMMYHOMEPAGECOURSEDYNAMICS);
    // R.layout.item_my_home_page_q_and_a maps to 95. The similarly named item_show_q_and_a layouts
    // map to 115 to 117 and are separate entries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_my_home_page_q_and_a, LAYOUT_ITEMMYHOMEPAGEQANDA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_note_list, LAYOUT_ITEMNOTELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_pay, LAYOUT_ITEMPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_period, LAYOUT_ITEMPERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_picture, LAYOUT_ITEMPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_picture2, LAYOUT_ITEMPICTURE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_popular_search, LAYOUT_ITEMPOPULARSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_pre_course_evaluate, LAYOUT_ITEMPRECOURSEEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_problem, LAYOUT_ITEMPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_question_and_answer, LAYOUT_ITEMQUESTIONANDANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_recharge, LAYOUT_ITEMRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_rush_to_buy, LAYOUT_ITEMRUSHTOBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_search_class, LAYOUT_ITEMSEARCHCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_search_class_small, LAYOUT_ITEMSEARCHCLASSSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_search_find, LAYOUT_ITEMSEARCHFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_search_history, LAYOUT_ITEMSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_search_question_and_answer, LAYOUT_ITEMSEARCHQUESTIONANDANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_selector_item_body, LAYOUT_ITEMSELECTORITEMBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_show_ask_image, LAYOUT_ITEMSHOWASKIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_show_q_and_a, LAYOUT_ITEMSHOWQANDA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_show_q_and_a2, LAYOUT_ITEMSHOWQANDA2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_show_q_and_a_detail, LAYOUT_ITEMSHOWQANDADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_study_speed_of_progress, LAYOUT_ITEMSTUDYSPEEDOFPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_time_tab, LAYOUT_ITEMTIMETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_video_detail, LAYOUT_ITEMVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.item_video_show, LAYOUT_ITEMVIDEOSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.layout_media_controller, LAYOUT_LAYOUTMEDIACONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.layout_selector, LAYOUT_LAYOUTSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.live_broadcast_bar, LAYOUT_LIVEBROADCASTBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.lunbo, LAYOUT_LUNBO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.main_dynamic_item, LAYOUT_MAINDYNAMICITEM);
    // main_dynamic_item2 is its own resource with its own id, 127. It does not share the binding
    // class of main_dynamic_item at 126.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.main_dynamic_item2, LAYOUT_MAINDYNAMICITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.picture, LAYOUT_PICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.pop_clarity_selection, LAYOUT_POPCLARITYSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.pop_multiple_selection, LAYOUT_POPMULTIPLESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.pre_fragment_course_evaluate, LAYOUT_PREFRAGMENTCOURSEEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.pre_item_catalog_item, LAYOUT_PREITEMCATALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.pupwindow_answer_detail, LAYOUT_PUPWINDOWANSWERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.pupwindow_dynamic_reply, LAYOUT_PUPWINDOWDYNAMICREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.pupwindow_return, LAYOUT_PUPWINDOWRETURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.screen_type, LAYOUT_SCREENTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.share, LAYOUT_SHARE);
    // Last entry. A layout left out of this block is never tag-checked by getDataBinder and gets a
    // PlainBinding instead of its generated class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.lingouu.R.layout.water_drop, LAYOUT_WATERDROP);
  }

  /**
   * Builds the binding for a layout whose root is the single view given. The R.layout id is first
   * mapped to an internal id. For a known layout, the view's tag must be exactly the string
   * recorded for that layout, or an exception is thrown. For an unknown layout, the result is a
   * PlainBinding. Trace: R.layout.share gives 137, the tag layout/share_0 passes, and a new
   * ShareBindingImpl comes back.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from outside this table, for example a layout from another module, becomes 0 here
    // because SparseIntArray.get returns 0 for missing keys.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids from the table go through the tag check and the switch. Every other id skips
    // straight to the PlainBinding at the end, without its tag being read.
    if(localizedLayoutId > 0) {
      // Reads the view's plain tag, the one set with setTag(Object), not a keyed tag.
      final Object tag = view.getTag();
      // A known layout inflated without its tag cannot be matched to a binding class, so the call
      // stops here rather than building a binding on an unverified view.
      if(tag == null) {
        // This is a RuntimeException rather than the IllegalArgumentException used for mismatches
        // below, and its message does not name the layout.
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 138 cases either returns a new binding or throws. So for any id in the table,
      // control never reaches the PlainBinding after the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNTLOGIN: {
          // equals is called on the string literal, so a tag that is not a String, such as an
          // Integer, just compares unequal and ends in the IllegalArgumentException below instead
          // of a ClassCastException.
          if ("layout/activity_account_login_0".equals(tag)) {
            // A new binding object is built on every call. Nothing is cached, so two calls for the
            // same view give two bindings.
            return new ActivityAccountLoginBindingImpl(component, view);
          }
          // String concatenation puts the tag's toString into the message. A view from some other
          // layout therefore shows its own tag here, for example layout/buy_bar_0.
          throw new IllegalArgumentException("The tag for activity_account_login is invalid. Received: " + tag);
        }
        // Id 2. Any tag other than layout/activity_big_shot_0, including one belonging to another
        // known layout, ends in the exception two lines down.
        case  LAYOUT_ACTIVITYBIGSHOT: {
          if ("layout/activity_big_shot_0".equals(tag)) {
            return new ActivityBigShotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_big_shot is invalid. Received: " + tag);
        }
        // Case labels are the private constants, so renumbering a constant moves its case with it.
        // Only the INTERNAL_LAYOUT_ID_LOOKUP entry for that layout must use the same constant.
        case  LAYOUT_ACTIVITYBINDINGCODE: {
          if ("layout/activity_binding_code_0".equals(tag)) {
            return new ActivityBindingCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_binding_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYINGCOURSES: {
          // The comparison is exact and case-sensitive. layout/activity_buying_courses_1, or the
          // same text in upper case, does not match and throws.
          if ("layout/activity_buying_courses_0".equals(tag)) {
            return new ActivityBuyingCoursesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buying_courses is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCACHEMANAGEMENT: {
          if ("layout/activity_cache_management_0".equals(tag)) {
            return new ActivityCacheManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cache_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSECACHE: {
          if ("layout/activity_choose_cache_0".equals(tag)) {
            return new ActivityChooseCacheBindingImpl(component, view);
          }
          // Throwing here, instead of falling back, means a known layout whose tag does not match
          // never quietly gets a PlainBinding with no data bound.
          throw new IllegalArgumentException("The tag for activity_choose_cache is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEMANAGEMENT: {
          if ("layout/activity_course_management_0".equals(tag)) {
            return new ActivityCourseManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILSOFCONSULTATIONSHOW: {
          if ("layout/activity_details_of_consultation_show_0".equals(tag)) {
            return new ActivityDetailsOfConsultationShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_details_of_consultation_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENGDETAIL: {
          if ("layout/activity_eng_detail_0".equals(tag)) {
            return new ActivityEngDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_eng_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDSHOW: {
          if ("layout/activity_find_show_0".equals(tag)) {
            // The argument order (component, view) is the same in every case, and the component is
            // handed on unchanged.
            return new ActivityFindShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINDIVIDUALCOURSESHOW: {
          if ("layout/activity_individual_course_show_0".equals(tag)) {
            return new ActivityIndividualCourseShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_individual_course_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTERCONNECT: {
          if ("layout/activity_interconnect_0".equals(tag)) {
            return new ActivityInterconnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_interconnect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEGOODFRIENDS: {
          if ("layout/activity_invite_good_friends_0".equals(tag)) {
            return new ActivityInviteGoodFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_good_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITERECORD: {
          if ("layout/activity_invite_record_0".equals(tag)) {
            return new ActivityInviteRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEBROADCASTROOM: {
          if ("layout/activity_live_broadcast_room_0".equals(tag)) {
            // Trace: R.layout.activity_live_broadcast_room gives 15. The tag
            // layout/activity_live_broadcast_room_0 passes, and an
            // ActivityLiveBroadcastRoomBindingImpl built on this root is returned.
            return new ActivityLiveBroadcastRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_broadcast_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGOUTSUCCESS: {
          if ("layout/activity_log_out_success_0".equals(tag)) {
            return new ActivityLogOutSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_log_out_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          // Id 17. Only layout/activity_login_0 leads to ActivityLoginBindingImpl. The tag of
          // activity_account_login, layout/activity_account_login_0, is a different string and
          // would be refused here.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGEDETAIL: {
          if ("layout/activity_message_detail_0".equals(tag)) {
            return new ActivityMessageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYEDIT: {
          if ("layout/activity_my_edit_0".equals(tag)) {
            return new ActivityMyEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYHOMEPAGE: {
          if ("layout/activity_my_homepage_0".equals(tag)) {
            return new ActivityMyHomepageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_homepage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYINTEREST: {
          if ("layout/activity_my_interest_0".equals(tag)) {
            return new ActivityMyInterestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_interest is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYSTUDYMAIN: {
          if ("layout/activity_my_study_main_0".equals(tag)) {
            return new ActivityMyStudyMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_study_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTEDETAIL: {
          if ("layout/activity_note_detail_0".equals(tag)) {
            return new ActivityNoteDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_note_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRAEXAMINTRO: {
          // activity_pra_exam_intro (24) and activity_practise_intro (26) have separate cases and
          // tags, so a view of one can never be bound with the other's class.
          if ("layout/activity_pra_exam_intro_0".equals(tag)) {
            return new ActivityPraExamIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pra_exam_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRACTISEDETAIL: {
          if ("layout/activity_practise_detail_0".equals(tag)) {
            return new ActivityPractiseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_practise_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRACTISEINTRO: {
          if ("layout/activity_practise_intro_0".equals(tag)) {
            return new ActivityPractiseIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_practise_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRACTISELIST: {
          if ("layout/activity_practise_list_0".equals(tag)) {
            return new ActivityPractiseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_practise_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRECHECK: {
          if ("layout/activity_pre_check_0".equals(tag)) {
            return new ActivityPreCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pre_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRECOURSEDETAIL: {
          if ("layout/activity_pre_course_detail_0".equals(tag)) {
            return new ActivityPreCourseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pre_course_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREMANAGER: {
          if ("layout/activity_pre_manager_0".equals(tag)) {
            return new ActivityPreManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pre_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREMEMBERCHOOSE: {
          if ("layout/activity_pre_member_choose_0".equals(tag)) {
            return new ActivityPreMemberChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pre_member_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREMEMBERMANAGER: {
          if ("layout/activity_pre_member_manager_0".equals(tag)) {
            return new ActivityPreMemberManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pre_member_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREPROFILE: {
          if ("layout/activity_pre_profile_0".equals(tag)) {
            return new ActivityPreProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pre_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRERANKING: {
          if ("layout/activity_pre_ranking_0".equals(tag)) {
            return new ActivityPreRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pre_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIDEO: {
          if ("layout/activity_pre_video_0".equals(tag)) {
            return new ActivityPreVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pre_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREFECTURE: {
          // Both activity_pre_video and activity_prefecture tags are compared in full, so their
          // shared start layout/activity_pre has no effect on which case accepts them.
          if ("layout/activity_prefecture_0".equals(tag)) {
            return new ActivityPrefectureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prefecture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERCODE: {
          if ("layout/activity_register_code_0".equals(tag)) {
            return new ActivityRegisterCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERPHONE: {
          if ("layout/activity_register_phone_0".equals(tag)) {
            return new ActivityRegisterPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERPSD: {
          if ("layout/activity_register_psd_0".equals(tag)) {
            return new ActivityRegisterPsdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_psd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFY: {
          if ("layout/activity_verify_0".equals(tag)) {
            return new ActivityVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYTYPE: {
          // Separate from activity_verify at id 41. The tag layout/activity_verify_0 is refused
          // here even though the text is a prefix of this layout's tag.
          if ("layout/activity_verify_type_0".equals(tag)) {
            return new ActivityVerifyTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_type is invalid. Received: " + tag);
        }
        case  LAYOUT_BUYBAR: {
          // First layout without the activity_ prefix. The tag check works the same way for every
          // layout in the table, whatever its name.
          if ("layout/buy_bar_0".equals(tag)) {
            return new BuyBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for buy_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEINFORMATION: {
          // Trace of a failure: a view with tag layout/buy_bar_0 passed with
          // R.layout.course_information still gets internal id 44. This case then throws "The tag
          // for course_information is invalid. Received: layout/buy_bar_0".
          if ("layout/course_information_0".equals(tag)) {
            return new CourseInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_information is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG: {
          // Two underscores: the layout is named dialog_, and the usual _0 is added after that
          // name.
          if ("layout/dialog__0".equals(tag)) {
            return new DialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ is invalid. Received: " + tag);
        }
        case  LAYOUT_FOOTER: {
          // R.layout.footer gives 46. Its tag layout/footer_0 is the same string that
          // InnerLayoutIdLookup maps back to R.layout.footer.
          if ("layout/footer_0".equals(tag)) {
            return new FooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for footer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBITSHOTINTRODUCE: {
          // The layout name is spelled identically in the lookup entry, this tag, the message
          // below and InnerLayoutIdLookup. Renaming the layout means changing all four together.
          if ("layout/fragment_bit_shot_introduce_0".equals(tag)) {
            return new FragmentBitShotIntroduceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bit_shot_introduce is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSEMANAGEMENTEVALUATE: {
          if ("layout/fragment_course_management_evaluate_0".equals(tag)) {
            return new FragmentCourseManagementEvaluateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_management_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSEMANAGEMENTINTRODUCE: {
          if ("layout/fragment_course_management_introduce_0".equals(tag)) {
            return new FragmentCourseManagementIntroduceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_management_introduce is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSEWARE: {
          if ("layout/fragment_courseware_0".equals(tag)) {
            return new FragmentCoursewareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_courseware is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNURSEEXAMPLE: {
          if ("layout/fragment_nurse_example_0".equals(tag)) {
            return new FragmentNurseExampleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nurse_example is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPEAPLEINTRODUCE: {
          if ("layout/fragment_peaple_introduce_0".equals(tag)) {
            return new FragmentPeapleIntroduceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_peaple_introduce is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRECOURSEINTRODUCE: {
          if ("layout/fragment_pre_course_introduce_0".equals(tag)) {
            return new FragmentPreCourseIntroduceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pre_course_introduce is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTEDRECOMMENDATION: {
          if ("layout/fragment_selected_recommendation_0".equals(tag)) {
            return new FragmentSelectedRecommendationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selected_recommendation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASKIMAGE: {
          // First of the item_ layouts, ids 56 to 121. As everywhere, each call builds a fresh
          // binding, so each inflated view of this layout gets its own object.
          if ("layout/item_ask_image_0".equals(tag)) {
            return new ItemAskImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ask_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASKTYPE: {
          if ("layout/item_ask_type_0".equals(tag)) {
            return new ItemAskTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ask_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSOCIATEDACCOUNT: {
          if ("layout/item_associated_account_0".equals(tag)) {
            return new ItemAssociatedAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_associated_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBALANCEDETAILS: {
          if ("layout/item_balance_details_0".equals(tag)) {
            return new ItemBalanceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_balance_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBIGSHOT: {
          if ("layout/item_big_shot_0".equals(tag)) {
            return new ItemBigShotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_big_shot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBIGSHOTCLASS: {
          if ("layout/item_big_shot_class_0".equals(tag)) {
            return new ItemBigShotClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_big_shot_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBROADCAST: {
          if ("layout/item_broadcast_0".equals(tag)) {
            return new ItemBroadcastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_broadcast is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCACHEMANAGEMENT: {
          if ("layout/item_cache_management_0".equals(tag)) {
            return new ItemCacheManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cache_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCACHINGINPROGRESS: {
          if ("layout/item_caching_in_progress_0".equals(tag)) {
            return new ItemCachingInProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_caching_in_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATALOG: {
          if ("layout/item_catalog_0".equals(tag)) {
            return new ItemCatalogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_catalog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATALOGITEM: {
          // item_catalog_item (66) and item_catalog (65) have separate cases. Here the tag
          // layout/item_catalog_0 is refused and throws.
          if ("layout/item_catalog_item_0".equals(tag)) {
            return new ItemCatalogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_catalog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSECACHE: {
          if ("layout/item_choose_cache_0".equals(tag)) {
            return new ItemChooseCacheBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_cache is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASS: {
          if ("layout/item_class_0".equals(tag)) {
            return new ItemClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONSULTATION: {
          if ("layout/item_consultation_0".equals(tag)) {
            return new ItemConsultationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_consultation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSEBUSINESS: {
          if ("layout/item_course_business_0".equals(tag)) {
            return new ItemCourseBusinessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_business is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSECOMMENTREPLY: {
          if ("layout/item_course_comment_reply_0".equals(tag)) {
            return new ItemCourseCommentReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_comment_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSEMANAGEMENTEVALUATE: {
          if ("layout/item_course_management_evaluate_0".equals(tag)) {
            return new ItemCourseManagementEvaluateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_management_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDYNAMICCOMMENT: {
          if ("layout/item_dynamic_comment_0".equals(tag)) {
            return new ItemDynamicCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dynamic_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDYNAMICCOMMENTDETAIL: {
          if ("layout/item_dynamic_comment_detail_0".equals(tag)) {
            return new ItemDynamicCommentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dynamic_comment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDYNAMICCOMMENTREPLY: {
          if ("layout/item_dynamic_comment_reply_0".equals(tag)) {
            return new ItemDynamicCommentReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dynamic_comment_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDYNAMICDETAIL: {
          if ("layout/item_dynamic_detail_0".equals(tag)) {
            return new ItemDynamicDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dynamic_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMENGLEARN: {
          if ("layout/item_eng_learn_0".equals(tag)) {
            return new ItemEngLearnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_eng_learn is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACKIMAGE: {
          if ("layout/item_feedback_image_0".equals(tag)) {
            return new ItemFeedbackImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFREECOURSEBUSINESS: {
          if ("layout/item_free_course_business_0".equals(tag)) {
            return new ItemFreeCourseBusinessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_free_course_business is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTEREST: {
          if ("layout/item_interest_0".equals(tag)) {
            return new ItemInterestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_interest is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTERESTINGBODY: {
          if ("layout/item_interesting_body_0".equals(tag)) {
            return new ItemInterestingBodyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_interesting_body is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTERGELDETAILS: {
          if ("layout/item_intergel_details_0".equals(tag)) {
            return new ItemIntergelDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_intergel_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMITEMCACHE: {
          // Two underscores before the 0, because the layout itself is named item_item_cache_ with
          // a trailing underscore.
          if ("layout/item_item_cache__0".equals(tag)) {
            return new ItemItemCacheBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_item_cache_ is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMITEMCACHENOW: {
          // Its tag layout/item_item_cache_now_0 and layout/item_item_cache__0 of id 83 start
          // alike. Exact equality keeps the two cases apart.
          if ("layout/item_item_cache_now_0".equals(tag)) {
            return new ItemItemCacheNowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_item_cache_now is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTNEWS: {
          if ("layout/item_list_news_0".equals(tag)) {
            return new ItemListNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTNEWSMAIN: {
          if ("layout/item_list_news_main_0".equals(tag)) {
            return new ItemListNewsMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_news_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLUNBO: {
          if ("layout/item_lunbo_0".equals(tag)) {
            return new ItemLunboBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lunbo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINDETAIL: {
          // item_main_detail (88) accepts only layout/item_main_detail_0. A view tagged
          // layout/item_main_detail2_0 belongs to the next case.
          if ("layout/item_main_detail_0".equals(tag)) {
            return new ItemMainDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINDETAIL2: {
          // Id 89, the counterpart of item_main_detail. The two layouts produce different binding
          // classes, ItemMainDetailBindingImpl and ItemMainDetail2BindingImpl.
          if ("layout/item_main_detail2_0".equals(tag)) {
            return new ItemMainDetail2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_detail2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGE: {
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYALLNOTE2: {
          if ("layout/item_my_all_note2_0".equals(tag)) {
            return new ItemMyAllNote2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_all_note2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYALLNOTE3: {
          if ("layout/item_my_all_note3_0".equals(tag)) {
            return new ItemMyAllNote3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_all_note3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYFRIEND: {
          if ("layout/item_my_friend_0".equals(tag)) {
            return new ItemMyFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYHOMEPAGECOURSEDYNAMICS: {
          if ("layout/item_my_home_page_course_dynamics_0".equals(tag)) {
            return new ItemMyHomePageCourseDynamicsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_home_page_course_dynamics is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYHOMEPAGEQANDA: {
          if ("layout/item_my_home_page_q_and_a_0".equals(tag)) {
            return new ItemMyHomePageQAndABindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_home_page_q_and_a is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTELIST: {
          if ("layout/item_note_list_0".equals(tag)) {
            return new ItemNoteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_note_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDER: {
          if ("layout/item_order_0".equals(tag)) {
            return new ItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAY: {
          if ("layout/item_pay_0".equals(tag)) {
            return new ItemPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERIOD: {
          if ("layout/item_period_0".equals(tag)) {
            return new ItemPeriodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_period is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPICTURE: {
          // item_picture (100) and item_picture2 (101) are separate, and so is the plain picture
          // layout at 128. Each has its own tag and binding class.
          if ("layout/item_picture_0".equals(tag)) {
            return new ItemPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPICTURE2: {
          if ("layout/item_picture2_0".equals(tag)) {
            return new ItemPicture2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_picture2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPULARSEARCH: {
          if ("layout/item_popular_search_0".equals(tag)) {
            return new ItemPopularSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_popular_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRECOURSEEVALUATE: {
          if ("layout/item_pre_course_evaluate_0".equals(tag)) {
            return new ItemPreCourseEvaluateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pre_course_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROBLEM: {
          if ("layout/item_problem_0".equals(tag)) {
            return new ItemProblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONANDANSWER: {
          if ("layout/item_question_and_answer_0".equals(tag)) {
            return new ItemQuestionAndAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_and_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECHARGE: {
          if ("layout/item_recharge_0".equals(tag)) {
            return new ItemRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRUSHTOBUY: {
          if ("layout/item_rush_to_buy_0".equals(tag)) {
            return new ItemRushToBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rush_to_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHCLASS: {
          if ("layout/item_search_class_0".equals(tag)) {
            return new ItemSearchClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHCLASSSMALL: {
          // item_search_class_small (109) is not matched by layout/item_search_class_0, which
          // belongs to id 108.
          if ("layout/item_search_class_small_0".equals(tag)) {
            return new ItemSearchClassSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_class_small is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHFIND: {
          if ("layout/item_search_find_0".equals(tag)) {
            return new ItemSearchFindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_find is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHISTORY: {
          if ("layout/item_search_history_0".equals(tag)) {
            return new ItemSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHQUESTIONANDANSWER: {
          if ("layout/item_search_question_and_answer_0".equals(tag)) {
            return new ItemSearchQuestionAndAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_question_and_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTORITEMBODY: {
          if ("layout/item_selector_item_body_0".equals(tag)) {
            return new ItemSelectorItemBodyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selector_item_body is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOWASKIMAGE: {
          if ("layout/item_show_ask_image_0".equals(tag)) {
            return new ItemShowAskImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_show_ask_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOWQANDA: {
          // Three related layouts, item_show_q_and_a, item_show_q_and_a2 and
          // item_show_q_and_a_detail (115 to 117), each accept only their own tag.
          if ("layout/item_show_q_and_a_0".equals(tag)) {
            return new ItemShowQAndABindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_show_q_and_a is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOWQANDA2: {
          // Id 116. Accepts only layout/item_show_q_and_a2_0, not the tags of 115 or 117.
          if ("layout/item_show_q_and_a2_0".equals(tag)) {
            return new ItemShowQAndA2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_show_q_and_a2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOWQANDADETAIL: {
          // Id 117. The tag layout/item_show_q_and_a_0 of id 115 is refused here even though it is
          // a prefix of this one.
          if ("layout/item_show_q_and_a_detail_0".equals(tag)) {
            return new ItemShowQAndADetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_show_q_and_a_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDYSPEEDOFPROGRESS: {
          if ("layout/item_study_speed_of_progress_0".equals(tag)) {
            return new ItemStudySpeedOfProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_study_speed_of_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMETAB: {
          if ("layout/item_time_tab_0".equals(tag)) {
            return new ItemTimeTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_time_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEODETAIL: {
          if ("layout/item_video_detail_0".equals(tag)) {
            return new ItemVideoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOSHOW: {
          if ("layout/item_video_show_0".equals(tag)) {
            return new ItemVideoShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_show is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEDIACONTROLLER: {
          if ("layout/layout_media_controller_0".equals(tag)) {
            return new LayoutMediaControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_media_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSELECTOR: {
          if ("layout/layout_selector_0".equals(tag)) {
            return new LayoutSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEBROADCASTBAR: {
          if ("layout/live_broadcast_bar_0".equals(tag)) {
            return new LiveBroadcastBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_broadcast_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LUNBO: {
          // lunbo (125) and item_lunbo (87) are different layouts with different tags.
          // layout/item_lunbo_0 does not pass this check.
          if ("layout/lunbo_0".equals(tag)) {
            return new LunboBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lunbo is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINDYNAMICITEM: {
          if ("layout/main_dynamic_item_0".equals(tag)) {
            return new MainDynamicItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_dynamic_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINDYNAMICITEM2: {
          // Id 127 builds MainDynamicItem2BindingImpl. The tag of main_dynamic_item (126) is
          // refused here.
          if ("layout/main_dynamic_item2_0".equals(tag)) {
            return new MainDynamicItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_dynamic_item2 is invalid. Received: " + tag);
        }
        case  LAYOUT_PICTURE: {
          // Id 128. The plain picture layout uses tag layout/picture_0, distinct from the
          // item_picture tags at 100 and 101.
          if ("layout/picture_0".equals(tag)) {
            return new PictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picture is invalid. Received: " + tag);
        }
        case  LAYOUT_POPCLARITYSELECTION: {
          if ("layout/pop_clarity_selection_0".equals(tag)) {
            return new PopClaritySelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_clarity_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_POPMULTIPLESELECTION: {
          if ("layout/pop_multiple_selection_0".equals(tag)) {
            return new PopMultipleSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_multiple_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_PREFRAGMENTCOURSEEVALUATE: {
          if ("layout/pre_fragment_course_evaluate_0".equals(tag)) {
            return new PreFragmentCourseEvaluateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pre_fragment_course_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_PREITEMCATALOGITEM: {
          // pre_item_catalog_item (132) has its own binding class, PreItemCatalogItemBindingImpl,
          // separate from ItemCatalogItemBindingImpl at 66.
          if ("layout/pre_item_catalog_item_0".equals(tag)) {
            return new PreItemCatalogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pre_item_catalog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PUPWINDOWANSWERDETAIL: {
          if ("layout/pupwindow_answer_detail_0".equals(tag)) {
            return new PupwindowAnswerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pupwindow_answer_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_PUPWINDOWDYNAMICREPLY: {
          if ("layout/pupwindow_dynamic_reply_0".equals(tag)) {
            return new PupwindowDynamicReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pupwindow_dynamic_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_PUPWINDOWRETURN: {
          if ("layout/pupwindow_return_0".equals(tag)) {
            return new PupwindowReturnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pupwindow_return is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENTYPE: {
          if ("layout/screen_type_0".equals(tag)) {
            return new ScreenTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_type is invalid. Received: " + tag);
        }
        case  LAYOUT_SHARE: {
          if ("layout/share_0".equals(tag)) {
            return new ShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share is invalid. Received: " + tag);
        }
        case  LAYOUT_WATERDROP: {
          // Last case, id 138. Every value from 1 to 138 now has a case, which is why known ids
          // never fall out of the switch.
          if ("layout/water_drop_0".equals(tag)) {
            return new WaterDropBindingImpl(component, view);
          }
          // Like every other mismatch, the message carries the layout name and the received tag.
          throw new IllegalArgumentException("The tag for water_drop is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0. No tag is checked for such a layout, so even an
    // untagged view gets a PlainBinding, which holds the root and binds no data.
    return new PlainBinding(component, view);
  }

  /**
   * Overload for layouts whose root is several views. It returns null for a null or empty array
   * and for layouts outside the table. Because its switch has no cases, it also returns null for
   * layouts in the table once their first view passes the tag check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read. Without it, an empty array would throw
    // ArrayIndexOutOfBoundsException below.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same mapping and the same 0 test as in the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not consulted.
      final Object tag = views[0].getTag();
      // A known layout with an untagged first view throws here, even though a tagged one would
      // only lead to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, every internal id falls through to the null below.
      switch(localizedLayoutId) {
      }
    }
    // Unlike the single-view overload, unknown layouts get null here, not a PlainBinding.
    return null;
  }

  /**
   * Maps a tag string back to its R.layout id through InnerLayoutIdLookup, the reverse of the tag
   * checks in getDataBinder. For example, "layout/share_0" yields R.layout.share, while
   * "layout/share_1" or any unknown string yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without touching the lookup class.
    if (tag == null) {
      return 0;
    }
    // This is the first access to InnerLayoutIdLookup, so its table is built during the first
    // non-null call.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A null Integer means no entry. It is turned into 0 here, because unboxing null would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for an id in InnerBrLookup, or null when that id has no entry. Ids 6,
   * 7, 58 to 61, and anything above 74 are absent, so convertBrIdToString(6) returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key. The value is returned as is and never
    // replaced by a default.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers this one depends on: a single mapper from the library's baseAdapters
   * package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper instance is created on every call; nothing here keeps or reuses it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding of an app layout that has no binding class of its own: every screen, row and fragment
   * layout is bound (BaseActivity, BaseAdapter and BaseFragment rely on a non-null binding), and
   * one that declares no variables holds only its root.
   */
  private static class PlainBinding extends ViewDataBinding {
    /**
     * Used for every layout id that INTERNAL_LAYOUT_ID_LOOKUP does not hold.
     */
    PlainBinding(DataBindingComponent component, View root) {
      // The 0 tells ViewDataBinding there are no local observable fields to track. That matches
      // onFieldChange below, which never reports a change.
      super(component, root, 0);
      // Attaches this binding to the root view so it can be found again from that view.
      setRootTag(root);
    }

    /**
     * Nothing is bound, so there is nothing to invalidate.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
      // Always false: with no binding expressions there is never a pending rebind.
      return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
      // Returns false for every id, telling the caller that this layout has no variable with that
      // id. The value passed in is dropped.
      return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No fields are observed, so every change report is answered with false.
      return false;
    }

    /**
     * Empty, because the layout has no binding expressions to evaluate.
     */
    @Override
    protected void executeBindings() {
    }
  }

  /**
   * A holder class whose static block runs on the first access to sKeys. The table is therefore
   * built only when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * 69 entries are put below, matching this initial capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(69);

    static {
      // Keys 0 to 5 come first, then 8 to 57, then 62 to 74. Any id in the gaps, or above 74,
      // reads back as null.
      sKeys.put(0, "_all");
      sKeys.put(1, "action");
      sKeys.put(2, "adapt");
      sKeys.put(3, "answer");
      sKeys.put(4, "answerSize");
      sKeys.put(5, "avatar");
      // Key 8 follows 5; there are no entries for 6 and 7.
      sKeys.put(8, "bean");
      sKeys.put(9, "bean2");
      sKeys.put(10, "cache");
      sKeys.put(11, "chat_content");
      sKeys.put(12, "chat_tag_name");
      sKeys.put(13, "classSubsectionNumber");
      sKeys.put(14, "commentNickname");
      sKeys.put(15, "commentNum");
      sKeys.put(16, "connectIsOver");
      sKeys.put(17, "content");
      sKeys.put(18, "courseName");
      sKeys.put(19, "courseSectionType");
      sKeys.put(20, "createTime");
      sKeys.put(21, "definition");
      sKeys.put(22, "definitionS");
      sKeys.put(23, "direction");
      sKeys.put(24, "dynamicSize");
      sKeys.put(25, "enterphoneviewmodel");
      sKeys.put(26, "forwardNum");
      sKeys.put(27, "fullScreen");
      sKeys.put(28, "hour");
      sKeys.put(29, "id");
      sKeys.put(30, "imageUrl");
      sKeys.put(31, "imageurl");
      sKeys.put(32, "intro");
      sKeys.put(33, "large");
      sKeys.put(34, "likeNum");
      sKeys.put(35, "live_tag_visible");
      sKeys.put(36, "mcontent");
      sKeys.put(37, "mcontent2");
      sKeys.put(38, "mcontent_color");
      sKeys.put(39, "minut");
      sKeys.put(40, "name");
      sKeys.put(41, "nickname");
      sKeys.put(42, "over");
      sKeys.put(43, "people_name");
      sKeys.put(44, "people_type");
      sKeys.put(45, "playTime");
      sKeys.put(46, "replyIntroduce");
      sKeys.put(47, "replyIntroduce2");
      sKeys.put(48, "replyNum");
      sKeys.put(49, "replyNumber");
      sKeys.put(50, "sec");
      sKeys.put(51, "sendTime");
      sKeys.put(52, "showDel");
      sKeys.put(53, "showDot");
      sKeys.put(54, "showText");
      sKeys.put(55, "speed");
      sKeys.put(56, "spikeBean");
      sKeys.put(57, "spikePrice");
      // Key 62 follows 57; there are no entries for 58 to 61.
      sKeys.put(62, "time");
      sKeys.put(63, "timeContent");
      sKeys.put(64, "titleHead");
      sKeys.put(65, "type");
      sKeys.put(66, "url");
      sKeys.put(67, "urlbean");
      sKeys.put(68, "videoName");
      sKeys.put(69, "viewCountmodel");
      sKeys.put(70, "viewModel");
      sKeys.put(71, "viewModer");
      sKeys.put(72, "viewmodel");
      sKeys.put(73, "watchPeaple");
      // 74 is the highest key, so convertBrIdToString(75) or any larger id returns null.
      sKeys.put(74, "watchType");
    }
  }

  /**
   * Reverse table for getLayoutId, also built on first use. Its keys must be the exact strings the
   * getDataBinder cases compare against, and its values the R.layout ids in
   * INTERNAL_LAYOUT_ID_LOOKUP. A layout present in one table and not the other can be bound but
   * not found by its tag, or found but bound only as a PlainBinding.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 138 puts follow, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(138);

    static {
      // Every key is "layout/" plus the layout name plus "_0". For example, activity_account_login
      // gives layout/activity_account_login_0.
      sKeys.put("layout/activity_account_login_0", com.app.lingouu.R.layout.activity_account_login);
      sKeys.put("layout/activity_big_shot_0", com.app.lingouu.R.layout.activity_big_shot);
      sKeys.put("layout/activity_binding_code_0", com.app.lingouu.R.layout.activity_binding_code);
      sKeys.put("layout/activity_buying_courses_0", com.app.lingouu.R.layout.activity_buying_courses);
      sKeys.put("layout/activity_cache_management_0", com.app.lingouu.R.layout.activity_cache_management);
      sKeys.put("layout/activity_choose_cache_0", com.app.lingouu.R.layout.activity_choose_cache);
      sKeys.put("layout/activity_course_management_0", com.app.lingouu.R.layout.activity_course_management);
      sKeys.put("layout/activity_details_of_consultation_show_0", com.app.lingouu.R.layout.activity_details_of_consultation_show);
      sKeys.put("layout/activity_eng_detail_0", com.app.lingouu.R.layout.activity_eng_detail);
      sKeys.put("layout/activity_find_show_0", com.app.lingouu.R.layout.activity_find_show);
      sKeys.put("layout/activity_individual_course_show_0", com.app.lingouu.R.layout.activity_individual_course_show);
      sKeys.put("layout/activity_interconnect_0", com.app.lingouu.R.layout.activity_interconnect);
      sKeys.put("layout/activity_invite_good_friends_0", com.app.lingouu.R.layout.activity_invite_good_friends);
      sKeys.put("layout/activity_invite_record_0", com.app.lingouu.R.layout.activity_invite_record);
      sKeys.put("layout/activity_live_broadcast_room_0", com.app.lingouu.R.layout.activity_live_broadcast_room);
      sKeys.put("layout/activity_log_out_success_0", com.app.lingouu.R.layout.activity_log_out_success);
      sKeys.put("layout/activity_login_0", com.app.lingouu.R.layout.activity_login);
      sKeys.put("layout/activity_message_detail_0", com.app.lingouu.R.layout.activity_message_detail);
      sKeys.put("layout/activity_my_edit_0", com.app.lingouu.R.layout.activity_my_edit);
      sKeys.put("layout/activity_my_homepage_0", com.app.lingouu.R.layout.activity_my_homepage);
      sKeys.put("layout/activity_my_interest_0", com.app.lingouu.R.layout.activity_my_interest);
      sKeys.put("layout/activity_my_study_main_0", com.app.lingouu.R.layout.activity_my_study_main);
      sKeys.put("layout/activity_note_detail_0", com.app.lingouu.R.layout.activity_note_detail);
      sKeys.put("layout/activity_pra_exam_intro_0", com.app.lingouu.R.layout.activity_pra_exam_intro);
      sKeys.put("layout/activity_practise_detail_0", com.app.lingouu.R.layout.activity_practise_detail);
      sKeys.put("layout/activity_practise_intro_0", com.app.lingouu.R.layout.activity_practise_intro);
      sKeys.put("layout/activity_practise_list_0", com.app.lingouu.R.layout.activity_practise_list);
      sKeys.put("layout/activity_pre_check_0", com.app.lingouu.R.layout.activity_pre_check);
      sKeys.put("layout/activity_pre_course_detail_0", com.app.lingouu.R.layout.activity_pre_course_detail);
      sKeys.put("layout/activity_pre_manager_0", com.app.lingouu.R.layout.activity_pre_manager);
      sKeys.put("layout/activity_pre_member_choose_0", com.app.lingouu.R.layout.activity_pre_member_choose);
      sKeys.put("layout/activity_pre_member_manager_0", com.app.lingouu.R.layout.activity_pre_member_manager);
      sKeys.put("layout/activity_pre_profile_0", com.app.lingouu.R.layout.activity_pre_profile);
      sKeys.put("layout/activity_pre_ranking_0", com.app.lingouu.R.layout.activity_pre_ranking);
      sKeys.put("layout/activity_pre_video_0", com.app.lingouu.R.layout.activity_pre_video);
      sKeys.put("layout/activity_prefecture_0", com.app.lingouu.R.layout.activity_prefecture);
      sKeys.put("layout/activity_register_code_0", com.app.lingouu.R.layout.activity_register_code);
      sKeys.put("layout/activity_register_phone_0", com.app.lingouu.R.layout.activity_register_phone);
      sKeys.put("layout/activity_register_psd_0", com.app.lingouu.R.layout.activity_register_psd);
      sKeys.put("layout/activity_setting_0", com.app.lingouu.R.layout.activity_setting);
      sKeys.put("layout/activity_verify_0", com.app.lingouu.R.layout.activity_verify);
      sKeys.put("layout/activity_verify_type_0", com.app.lingouu.R.layout.activity_verify_type);
      sKeys.put("layout/buy_bar_0", com.app.lingouu.R.layout.buy_bar);
      sKeys.put("layout/course_information_0", com.app.lingouu.R.layout.course_information);
      // Two underscores, because the layout name dialog_ already ends in one. It is the same
      // string the LAYOUT_DIALOG case compares.
      sKeys.put("layout/dialog__0", com.app.lingouu.R.layout.dialog_);
      sKeys.put("layout/footer_0", com.app.lingouu.R.layout.footer);
      sKeys.put("layout/fragment_bit_shot_introduce_0", com.app.lingouu.R.layout.fragment_bit_shot_introduce);
      sKeys.put("layout/fragment_course_management_evaluate_0", com.app.lingouu.R.layout.fragment_course_management_evaluate);
      sKeys.put("layout/fragment_course_management_introduce_0", com.app.lingouu.R.layout.fragment_course_management_introduce);
      sKeys.put("layout/fragment_courseware_0", com.app.lingouu.R.layout.fragment_courseware);
      sKeys.put("layout/fragment_mine_0", com.app.lingouu.R.layout.fragment_mine);
      sKeys.put("layout/fragment_nurse_example_0", com.app.lingouu.R.layout.fragment_nurse_example);
      sKeys.put("layout/fragment_peaple_introduce_0", com.app.lingouu.R.layout.fragment_peaple_introduce);
      sKeys.put("layout/fragment_pre_course_introduce_0", com.app.lingouu.R.layout.fragment_pre_course_introduce);
      sKeys.put("layout/fragment_selected_recommendation_0", com.app.lingouu.R.layout.fragment_selected_recommendation);
      sKeys.put("layout/item_ask_image_0", com.app.lingouu.R.layout.item_ask_image);
      sKeys.put("layout/item_ask_type_0", com.app.lingouu.R.layout.item_ask_type);
      sKeys.put("layout/item_associated_account_0", com.app.lingouu.R.layout.item_associated_account);
      sKeys.put("layout/item_balance_details_0", com.app.lingouu.R.layout.item_balance_details);
      sKeys.put("layout/item_big_shot_0", com.app.lingouu.R.layout.item_big_shot);
      sKeys.put("layout/item_big_shot_class_0", com.app.lingouu.R.layout.item_big_shot_class);
      sKeys.put("layout/item_broadcast_0", com.app.lingouu.R.layout.item_broadcast);
      sKeys.put("layout/item_cache_management_0", com.app.lingouu.R.layout.item_cache_management);
      sKeys.put("layout/item_caching_in_progress_0", com.app.lingouu.R.layout.item_caching_in_progress);
      sKeys.put("layout/item_catalog_0", com.app.lingouu.R.layout.item_catalog);
      sKeys.put("layout/item_catalog_item_0", com.app.lingouu.R.layout.item_catalog_item);
      sKeys.put("layout/item_choose_cache_0", com.app.lingouu.R.layout.item_choose_cache);
      sKeys.put("layout/item_class_0", com.app.lingouu.R.layout.item_class);
      sKeys.put("layout/item_consultation_0", com.app.lingouu.R.layout.item_consultation);
      sKeys.put("layout/item_course_business_0", com.app.lingouu.R.layout.item_course_business);
      sKeys.put("layout/item_course_comment_reply_0", com.app.lingouu.R.layout.item_course_comment_reply);
      sKeys.put("layout/item_course_management_evaluate_0", com.app.lingouu.R.layout.item_course_management_evaluate);
      sKeys.put("layout/item_dynamic_comment_0", com.app.lingouu.R.layout.item_dynamic_comment);
      sKeys.put("layout/item_dynamic_comment_detail_0", com.app.lingouu.R.layout.item_dynamic_comment_detail);
      sKeys.put("layout/item_dynamic_comment_reply_0", com.app.lingouu.R.layout.item_dynamic_comment_reply);
      sKeys.put("layout/item_dynamic_detail_0", com.app.lingouu.R.layout.item_dynamic_detail);
      sKeys.put("layout/item_eng_learn_0", com.app.lingouu.R.layout.item_eng_learn);
      sKeys.put("layout/item_feedback_image_0", com.app.lingouu.R.layout.item_feedback_image);
      sKeys.put("layout/item_free_course_business_0", com.app.lingouu.R.layout.item_free_course_business);
      sKeys.put("layout/item_interest_0", com.app.lingouu.R.layout.item_interest);
      sKeys.put("layout/item_interesting_body_0", com.app.lingouu.R.layout.item_interesting_body);
      sKeys.put("layout/item_intergel_details_0", com.app.lingouu.R.layout.item_intergel_details);
      // Like dialog_, the name item_item_cache_ ends in an underscore, giving
      // layout/item_item_cache__0.
      sKeys.put("layout/item_item_cache__0", com.app.lingouu.R.layout.item_item_cache_);
      sKeys.put("layout/item_item_cache_now_0", com.app.lingouu.R.layout.item_item_cache_now);
      sKeys.put("layout/item_list_news_0", com.app.lingouu.R.layout.item_list_news);
      sKeys.put("layout/item_list_news_main_0", com.app.lingouu.R.layout.item_list_news_main);
      sKeys.put("layout/item_lunbo_0", com.app.lingouu.R.layout.item_lunbo);
      sKeys.put("layout/item_main_detail_0", com.app.lingouu.R.layout.item_main_detail);
      sKeys.put("layout/item_main_detail2_0", com.app.lingouu.R.layout.item_main_detail2);
      sKeys.put("layout/item_message_0", com.app.lingouu.R.layout.item_message);
      sKeys.put("layout/item_my_all_note2_0", com.app.lingouu.R.layout.item_my_all_note2);
      sKeys.put("layout/item_my_all_note3_0", com.app.lingouu.R.layout.item_my_all_note3);
      sKeys.put("layout/item_my_friend_0", com.app.lingouu.R.layout.item_my_friend);
      sKeys.put("layout/item_my_home_page_course_dynamics_0", com.app.lingouu.R.layout.item_my_home_page_course_dynamics);
      sKeys.put("layout/item_my_home_page_q_and_a_0", com.app.lingouu.R.layout.item_my_home_page_q_and_a);
      sKeys.put("layout/item_note_list_0", com.app.lingouu.R.layout.item_note_list);
      sKeys.put("layout/item_order_0", com.app.lingouu.R.layout.item_order);
      sKeys.put("layout/item_pay_0", com.app.lingouu.R.layout.item_pay);
      sKeys.put("layout/item_period_0", com.app.lingouu.R.layout.item_period);
      sKeys.put("layout/item_picture_0", com.app.lingouu.R.layout.item_picture);
      sKeys.put("layout/item_picture2_0", com.app.lingouu.R.layout.item_picture2);
      sKeys.put("layout/item_popular_search_0", com.app.lingouu.R.layout.item_popular_search);
      sKeys.put("layout/item_pre_course_evaluate_0", com.app.lingouu.R.layout.item_pre_course_evaluate);
      sKeys.put("layout/item_problem_0", com.app.lingouu.R.layout.item_problem);
      sKeys.put("layout/item_question_and_answer_0", com.app.lingouu.R.layout.item_question_and_answer);
      sKeys.put("layout/item_recharge_0", com.app.lingouu.R.layout.item_recharge);
      sKeys.put("layout/item_rush_to_buy_0", com.app.lingouu.R.layout.item_rush_to_buy);
      sKeys.put("layout/item_search_class_0", com.app.lingouu.R.layout.item_search_class);
      sKeys.put("layout/item_search_class_small_0", com.app.lingouu.R.layout.item_search_class_small);
      sKeys.put("layout/item_search_find_0", com.app.lingouu.R.layout.item_search_find);
      sKeys.put("layout/item_search_history_0", com.app.lingouu.R.layout.item_search_history);
      sKeys.put("layout/item_search_question_and_answer_0", com.app.lingouu.R.layout.item_search_question_and_answer);
      sKeys.put("layout/item_selector_item_body_0", com.app.lingouu.R.layout.item_selector_item_body);
      sKeys.put("layout/item_show_ask_image_0", com.app.lingouu.R.layout.item_show_ask_image);
      // Three neighbouring keys for the item_show_q_and_a layouts. Each maps to its own R.layout
      // id, so getLayoutId("layout/item_show_q_and_a2_0") returns R.layout.item_show_q_and_a2.
      sKeys.put("layout/item_show_q_and_a_0", com.app.lingouu.R.layout.item_show_q_and_a);
      sKeys.put("layout/item_show_q_and_a2_0", com.app.lingouu.R.layout.item_show_q_and_a2);
      sKeys.put("layout/item_show_q_and_a_detail_0", com.app.lingouu.R.layout.item_show_q_and_a_detail);
      sKeys.put("layout/item_study_speed_of_progress_0", com.app.lingouu.R.layout.item_study_speed_of_progress);
      sKeys.put("layout/item_time_tab_0", com.app.lingouu.R.layout.item_time_tab);
      sKeys.put("layout/item_video_detail_0", com.app.lingouu.R.layout.item_video_detail);
      sKeys.put("layout/item_video_show_0", com.app.lingouu.R.layout.item_video_show);
      sKeys.put("layout/layout_media_controller_0", com.app.lingouu.R.layout.layout_media_controller);
      sKeys.put("layout/layout_selector_0", com.app.lingouu.R.layout.layout_selector);
      sKeys.put("layout/live_broadcast_bar_0", com.app.lingouu.R.layout.live_broadcast_bar);
      sKeys.put("layout/lunbo_0", com.app.lingouu.R.layout.lunbo);
      sKeys.put("layout/main_dynamic_item_0", com.app.lingouu.R.layout.main_dynamic_item);
      sKeys.put("layout/main_dynamic_item2_0", com.app.lingouu.R.layout.main_dynamic_item2);
      sKeys.put("layout/picture_0", com.app.lingouu.R.layout.picture);
      sKeys.put("layout/pop_clarity_selection_0", com.app.lingouu.R.layout.pop_clarity_selection);
      sKeys.put("layout/pop_multiple_selection_0", com.app.lingouu.R.layout.pop_multiple_selection);
      sKeys.put("layout/pre_fragment_course_evaluate_0", com.app.lingouu.R.layout.pre_fragment_course_evaluate);
      sKeys.put("layout/pre_item_catalog_item_0", com.app.lingouu.R.layout.pre_item_catalog_item);
      sKeys.put("layout/pupwindow_answer_detail_0", com.app.lingouu.R.layout.pupwindow_answer_detail);
      sKeys.put("layout/pupwindow_dynamic_reply_0", com.app.lingouu.R.layout.pupwindow_dynamic_reply);
      sKeys.put("layout/pupwindow_return_0", com.app.lingouu.R.layout.pupwindow_return);
      sKeys.put("layout/screen_type_0", com.app.lingouu.R.layout.screen_type);
      sKeys.put("layout/share_0", com.app.lingouu.R.layout.share);
      // Last key. A tag missing from this block makes getLayoutId return 0 for it, even if
      // getDataBinder accepts that tag.
      sKeys.put("layout/water_drop_0", com.app.lingouu.R.layout.water_drop);
    }
  }
}
