/*
 * Holds the int ids that data binding uses for bindable variables and properties, one public
 * constant per name. The ids rise with the names in sorted character order but skip some numbers.
 * Every value is a compile-time constant, so Java copies the number into any code that reads it.
 * Changing a value here therefore only reaches that code once it is recompiled.
 */
package com.app.lingouu;

public class BR {
  /**
   * Id 0, named _all, is the id data binding uses to report that every property of an object
   * changed at once, rather than a single one.
   */
  public static final int _all = 0;

  public static final int action = 1;

  public static final int adapt = 2;

  public static final int answer = 3;

  public static final int answerSize = 4;

  /**
   * Jumps from 4 to 7, so ids 5 and 6 belong to no constant in this class.
   */
  public static final int avatar = 7;

  public static final int bean = 8;

  public static final int bean2 = 9;

  public static final int cache = 10;

  public static final int chat_content = 11;

  public static final int chat_tag_name = 12;

  public static final int classSubsectionNumber = 13;

  public static final int commentNickname = 14;

  /**
   * Skips 15 after commentNickname at 14.
   */
  public static final int commentNum = 16;

  public static final int connectIsOver = 17;

  public static final int content = 18;

  public static final int courseName = 19;

  public static final int courseSectionType = 20;

  public static final int createTime = 21;

  public static final int definition = 22;

  public static final int definitionS = 23;

  public static final int direction = 24;

  public static final int dynamicSize = 25;

  public static final int enterphoneviewmodel = 26;

  public static final int forwardNum = 27;

  public static final int fullScreen = 28;

  public static final int hour = 29;

  public static final int id = 30;

  public static final int imageUrl = 31;

  /**
   * imageUrl (31) and imageurl (32) differ only in letter case, yet they are separate constants
   * with separate ids. Binding code must use the exact spelling.
   */
  public static final int imageurl = 32;

  public static final int intro = 33;

  public static final int large = 34;

  /**
   * Skips 35 and 36 after large at 34.
   */
  public static final int likeNum = 37;

  public static final int live_tag_visible = 38;

  public static final int mcontent = 39;

  public static final int mcontent2 = 40;

  public static final int mcontent_color = 41;

  public static final int minut = 42;

  public static final int name = 43;

  /**
   * Skips 44 after name at 43.
   */
  public static final int nickname = 45;

  public static final int over = 46;

  public static final int people_name = 47;

  public static final int people_type = 48;

  public static final int playTime = 49;

  public static final int replyIntroduce = 50;

  public static final int replyIntroduce2 = 51;

  public static final int replyNum = 52;

  public static final int replyNumber = 53;

  public static final int sec = 54;

  public static final int sendTime = 55;

  public static final int showDel = 56;

  public static final int showDot = 57;

  public static final int showText = 58;

  public static final int speed = 59;

  public static final int spikeBean = 60;

  public static final int spikePrice = 61;

  public static final int time = 62;

  public static final int timeContent = 63;

  public static final int titleHead = 64;

  public static final int type = 65;

  public static final int url = 66;

  public static final int urlbean = 67;

  public static final int videoName = 68;

  public static final int viewCountmodel = 69;

  public static final int viewModel = 70;

  public static final int viewModer = 71;

  /**
   * viewModel (70), viewModer (71) and viewmodel (72) are three distinct ids, ordered by character
   * code because 'M' sorts before 'm'.
   */
  public static final int viewmodel = 72;

  public static final int watchPeaple = 73;

  public static final int watchType = 74;
}
