/*
 * Declares a flat table of public static final int constants, with no methods, no instance state
 * and no code that runs when the class loads. The values run from 2131296256 to 2131298259 and
 * rise by one per field in the order the names sort by character code, so a value minus 2131296256
 * gives the field's position: ALT is 0 and zoom is 2003. Each initializer is a constant
 * expression, so other classes copy these numbers in at compile time, can use them as switch case
 * labels, and read them without triggering initialization of this class. Names that differ only in
 * case or separator, such as BOTTOM and bottom, are separate constants with separate values.
 */
package com.meldezo.chacha;

/** @noinspection ALL*/
public final class R$id {
  /**
   * Position 0 of the table. Names that begin with an uppercase letter come first because 'A' to
   * 'Z' have the codes 65 to 90, below lowercase 97 to 122. ALT starts with 'A' (65), so it comes
   * before BLOCK ('B', 66), which takes the next number, 2131296257.
   */
  public static final int ALT = 2131296256;

  /**
   * A class compiled against BLOCK holds the literal 2131296257, not a link to this field. If the
   * number here changes and those classes are not recompiled, they keep comparing against the old
   * value and no longer match.
   */
  public static final int BLOCK = 2131296257;

  /**
   * BOTH comes before BOTTOM because the two names first differ at their fourth character, 'H'
   * (72) against 'T' (84). Comparison goes one character at a time and stops at the first
   * difference; length only matters when one name is a prefix of the other.
   */
  public static final int BOTH = 2131296258;

  /**
   * BOTTOM (2131296259) and bottom (2131296452) are 193 positions apart. Code that should accept
   * either spelling has to test both values, and both can appear as case labels in one switch
   * without a duplicate-label error.
   */
  public static final int BOTTOM = 2131296259;

  /**
   * BOTTOM is a prefix of BOTTOM_END, and the shorter of two such names sorts first. BOTTOM
   * therefore takes 2131296259 and BOTTOM_END the next value, 2131296260.
   */
  public static final int BOTTOM_END = 2131296260;

  /**
   * BOTTOM_END and BOTTOM_START match up to the underscore and then split on 'E' (69) against 'S'
   * (83). This gives 2131296260 and 2131296261 in that order.
   */
  public static final int BOTTOM_START = 2131296261;

  /**
   * The ordering uses raw character codes and ignores alphabetical case. Backward comes after
   * BOTTOM_START because their second characters are 'O' (79) and 'a' (97), even though "back"
   * would come before "bottom" in a dictionary.
   */
  public static final int Backward = 2131296262;

  /**
   * CTRL follows Backward only on the first character, 'C' against 'B'. The rest of each name
   * plays no part in that comparison, so CTRL takes position 7, 2131296263.
   */
  public static final int CTRL = 2131296263;

  /**
   * Only the first character decides whether a name falls in the capitalized block. Emoji_GridView
   * starts with 'E' and sits at 2131296264, while emojiEditText starts with 'e' and sits at
   * 2131296815, 551 positions later.
   */
  public static final int Emoji_GridView = 2131296264;

  /**
   * FUNCTION at 2131296265 is position 9: 2131296265 minus 2131296256 is 9, counting ALT as 0.
   */
  public static final int FUNCTION = 2131296265;

  /**
   * FixedBehind comes after FUNCTION because the second characters are 'U' (85) and 'i' (105), so
   * every all-caps F name here is placed ahead of the mixed-case ones.
   */
  public static final int FixedBehind = 2131296266;

  /**
   * FixedFront shares "Fixed" with FixedBehind, and the next letters 'B' (66) and 'F' (70) set
   * their order: 2131296266, then 2131296267.
   */
  public static final int FixedFront = 2131296267;

  /**
   * Forward comes after FixedFront at the second character, 'i' (105) against 'o' (111). This
   * gives 2131296268.
   */
  public static final int Forward = 2131296268;

  /**
   * LEFT (2131296269) and left (2131297501) are 1232 positions apart and name separate constants.
   */
  public static final int LEFT = 2131296269;

  /**
   * META at 2131296270 comes before MatchLayout because the second characters are 'E' (69) and 'a'
   * (97).
   */
  public static final int META = 2131296270;

  /**
   * MatchLayout is at 2131296271. An uppercase letter in the second position still places a name
   * ahead of a lowercase one, which is why META precedes it.
   */
  public static final int MatchLayout = 2131296271;

  /**
   * NONE (2131296272) and none (2131297625) are 1353 positions apart. A test against one of them
   * does not match the other.
   */
  public static final int NONE = 2131296272;

  /**
   * NORMAL comes after NONE at the third character, 'N' (78) against 'R' (82). Its lowercase
   * partner, normal, is at 2131297626, separate from 2131296273 here.
   */
  public static final int NORMAL = 2131296273;

  /**
   * NO_DEBUG comes after NORMAL even though it is shorter. At the third character '_' (95) is
   * higher than 'R' (82), so the underscore name takes 2131296274.
   */
  public static final int NO_DEBUG = 2131296274;

  /**
   * RIGHT is 2131296275 and right is 2131297816, two distinct values. A lookup by number finds
   * only the constant whose spelling matches exactly.
   */
  public static final int RIGHT = 2131296275;

  /**
   * SELECT at 2131296276 opens the S names in this capitalized block. 'E' (69) is lower than the
   * 'H' (72) of SHIFT and the 'Y' (89) of SYM.
   */
  public static final int SELECT = 2131296276;

  /**
   * SHIFT comes before the SHOW_ names at the third character, 'I' (73) against 'O' (79). This
   * gives 2131296277.
   */
  public static final int SHIFT = 2131296277;

  /**
   * SHOW_ALL is the first of three SHOW_ names. After the shared "SHOW_", 'A' (65) is lower than
   * the 'P' (80) of the other two.
   */
  public static final int SHOW_ALL = 2131296278;

  /**
   * SHOW_PATH and SHOW_PROGRESS share "SHOW_P" and split at 'A' (65) against 'R' (82). This gives
   * 2131296279 and 2131296280.
   */
  public static final int SHOW_PATH = 2131296279;

  public static final int SHOW_PROGRESS = 2131296280;

  /**
   * SYM at 2131296281 is the last all-caps S name. Scale follows because 'Y' (89) is lower than
   * 'c' (99).
   */
  public static final int SYM = 2131296281;

  /**
   * Scale (2131296282) is a different constant from scale (2131297835). They are 1553 positions
   * apart.
   */
  public static final int Scale = 2131296282;

  /**
   * TOP (2131296283) and top (2131298115) are 1832 positions apart. Like the other case pairs
   * here, they are never equal.
   */
  public static final int TOP = 2131296283;

  /**
   * TOP is a prefix of TOP_END, so TOP_END comes right after it at 2131296284.
   */
  public static final int TOP_END = 2131296284;

  /**
   * TOP_START comes after TOP_END because 'S' (83) is higher than 'E' (69) once "TOP_" is matched.
   * This gives 2131296285.
   */
  public static final int TOP_START = 2131296285;

  /**
   * TRIANGLE at 2131296286 comes after the TOP names at the second character, 'R' (82) against 'O'
   * (79). The lowercase triangle is a separate constant at 2131298130.
   */
  public static final int TRIANGLE = 2131296286;

  /**
   * Translate is the last of the 32 names that start with an uppercase letter, at position 31
   * (2131296287). The names from ALT to here fill 2131296256 through 2131296287 with no gap.
   */
  public static final int Translate = 2131296287;

  /**
   * about_area is the first name that starts with a lowercase letter, at position 32 (2131296288).
   * This follows from the 32 capitalized names before it.
   */
  public static final int about_area = 2131296288;

  /**
   * accelerate comes before the accessibility names because the fifth characters are 'l' (108) and
   * 's' (115). This gives 2131296289.
   */
  public static final int accelerate = 2131296289;

  /**
   * After the shared "accessibility_", 'a' (97) is lower than 'c' (99). That places this name at
   * 2131296290, ahead of all 32 custom-action names.
   */
  public static final int accessibility_action_clickable_span = 2131296290;

  /**
   * The custom-action names run from 2131296291 to 2131296322 in text order, not numeric order.
   * The value for suffix N cannot be computed as 2131296291 plus N.
   */
  public static final int accessibility_custom_action_0 = 2131296291;

  /**
   * The _1 name is a prefix of _10 through _19, so it comes before all of them at 2131296292. The
   * ten names that extend it then fill 2131296293 to 2131296302.
   */
  public static final int accessibility_custom_action_1 = 2131296292;

  /**
   * Number suffixes sort as text, which is why _10 directly follows _1. Computing 2131296291 + 10
   * gives 2131296301, but that number belongs to _18, not to this field (2131296293).
   */
  public static final int accessibility_custom_action_10 = 2131296293;

  public static final int accessibility_custom_action_11 = 2131296294;

  public static final int accessibility_custom_action_12 = 2131296295;

  public static final int accessibility_custom_action_13 = 2131296296;

  public static final int accessibility_custom_action_14 = 2131296297;

  public static final int accessibility_custom_action_15 = 2131296298;

  public static final int accessibility_custom_action_16 = 2131296299;

  public static final int accessibility_custom_action_17 = 2131296300;

  /**
   * _18 is at 2131296301, the value a caller would get by wrongly adding 10 to the _0 value. The
   * risk lies there: an arithmetic lookup returns a different, valid constant rather than failing.
   */
  public static final int accessibility_custom_action_18 = 2131296301;

  /**
   * _19 closes the eleven names that begin with _1, which span 2131296292 to 2131296302. The next
   * name starts with 2.
   */
  public static final int accessibility_custom_action_19 = 2131296302;

  /**
   * _2 lands at 2131296303, twelve places after _0, because all eleven names beginning with 1 sort
   * before it.
   */
  public static final int accessibility_custom_action_2 = 2131296303;

  /**
   * _20 follows _2, as _10 follows _1. The names _20 through _29 then fill 2131296304 to
   * 2131296313.
   */
  public static final int accessibility_custom_action_20 = 2131296304;

  public static final int accessibility_custom_action_21 = 2131296305;

  public static final int accessibility_custom_action_22 = 2131296306;

  public static final int accessibility_custom_action_23 = 2131296307;

  public static final int accessibility_custom_action_24 = 2131296308;

  public static final int accessibility_custom_action_25 = 2131296309;

  public static final int accessibility_custom_action_26 = 2131296310;

  public static final int accessibility_custom_action_27 = 2131296311;

  public static final int accessibility_custom_action_28 = 2131296312;

  public static final int accessibility_custom_action_29 = 2131296313;

  /**
   * _3 at 2131296314 comes right after _29, since '3' (51) is higher than '2' (50) and no name
   * from 2 onward sorts between them.
   */
  public static final int accessibility_custom_action_3 = 2131296314;

  /**
   * _30 and _31 are the only names with two digits starting with 3. They take 2131296315 and
   * 2131296316, which pushes _4 to 2131296317.
   */
  public static final int accessibility_custom_action_30 = 2131296315;

  public static final int accessibility_custom_action_31 = 2131296316;

  public static final int accessibility_custom_action_4 = 2131296317;

  public static final int accessibility_custom_action_5 = 2131296318;

  public static final int accessibility_custom_action_6 = 2131296319;

  public static final int accessibility_custom_action_7 = 2131296320;

  public static final int accessibility_custom_action_8 = 2131296321;

  /**
   * _9 is the last of the 32 custom-action names. From 2131296291 to 2131296322 inclusive is
   * exactly 32 values, one per suffix from 0 to 31.
   */
  public static final int accessibility_custom_action_9 = 2131296322;

  /**
   * A bare word comes before every longer name that starts with it. action therefore takes
   * 2131296323, ahead of action0 and action_bar.
   */
  public static final int action = 2131296323;

  /**
   * action0 comes before action_bar because the character after "action" is '0' (48) here and '_'
   * (95) there. Digits sort below the underscore.
   */
  public static final int action0 = 2131296324;

  /**
   * action_bar begins the underscore names that extend "action", which run from 2131296325 to
   * action_text at 2131296342.
   */
  public static final int action_bar = 2131296325;

  public static final int action_bar_activity_content = 2131296326;

  public static final int action_bar_container = 2131296327;

  public static final int action_bar_root = 2131296328;

  public static final int action_bar_spinner = 2131296329;

  public static final int action_bar_subtitle = 2131296330;

  public static final int action_bar_title = 2131296331;

  public static final int action_container = 2131296332;

  public static final int action_context_bar = 2131296333;

  public static final int action_divider = 2131296334;

  public static final int action_image = 2131296335;

  public static final int action_menu_divider = 2131296336;

  public static final int action_menu_presenter = 2131296337;

  public static final int action_mode_bar = 2131296338;

  public static final int action_mode_bar_stub = 2131296339;

  public static final int action_mode_close_button = 2131296340;

  /**
   * action_settings comes after action_mode_close_button at the eighth character, 'm' (109)
   * against 's' (115). This gives 2131296341.
   */
  public static final int action_settings = 2131296341;

  /**
   * action_text is the last name that begins "action_". The next name, actionbarLayoutId, follows
   * because '_' (95) is lower than 'b' (98).
   */
  public static final int action_text = 2131296342;

  /**
   * The underscore (95) sits between the uppercase letters (65 to 90) and the lowercase letters
   * (97 to 122). A lowercase letter after "action" therefore sorts after every underscore variant,
   * which puts this name at 2131296343.
   */
  public static final int actionbarLayoutId = 2131296343;

  /**
   * actions comes after actionbarLayoutId because 's' (115) is higher than 'b' (98). This gives
   * 2131296344.
   */
  public static final int actions = 2131296344;

  /**
   * activity_chooser_view_content comes before activity_play at the tenth character, 'c' (99)
   * against 'p' (112). This gives 2131296345 and 2131296346.
   */
  public static final int activity_chooser_view_content = 2131296345;

  public static final int activity_play = 2131296346;

  /**
   * ad_full_id opens a short run of names beginning "ad_" that ends at ad_time (2131296349). All
   * of them come before add because '_' (95) is lower than 'd' (100).
   */
  public static final int ad_full_id = 2131296347;

  /**
   * ad_small_id comes after ad_full_id because 's' (115) is higher than 'f' (102).
   */
  public static final int ad_small_id = 2131296348;

  public static final int ad_time = 2131296349;

  /**
   * add at 2131296350 comes after ad_time even though "add" looks shorter, because the third
   * characters '_' (95) and 'd' (100) decide first.
   */
  public static final int add = 2131296350;

  public static final int agreementLayout = 2131296351;

  /**
   * alertTitle comes before alert_porn and alert_text because 'T' (84) is lower than '_' (95).
   * This gives 2131296352.
   */
  public static final int alertTitle = 2131296352;

  public static final int alert_porn = 2131296353;

  public static final int alert_text = 2131296354;

  public static final int aligned = 2131296355;

  /**
   * alipayArea at 2131296356 comes before all because 'i' (105) is lower than 'l' (108) at the
   * third character.
   */
  public static final int alipayArea = 2131296356;

  /**
   * all is a prefix of allsize_textview and comes right before it. This gives 2131296357 and
   * 2131296358.
   */
  public static final int all = 2131296357;

  public static final int allsize_textview = 2131296358;

  /**
   * always comes after allsize_textview at the third character, 'w' (119) against 'l' (108), even
   * though "all" is a prefix of the other name. This gives 2131296359.
   */
  public static final int always = 2131296359;

  public static final int anchor_area = 2131296360;

  public static final int animateToEnd = 2131296361;

  public static final int animateToStart = 2131296362;

  public static final int app_bar = 2131296363;

  public static final int app_video_brightness = 2131296364;

  public static final int app_video_brightness_box = 2131296365;

  public static final int app_video_brightness_icon = 2131296366;

  /**
   * appsize_textview comes after the app_video names because 's' (115) is higher than '_' (95).
   * This gives 2131296367.
   */
  public static final int appsize_textview = 2131296367;

  /**
   * area100 is a prefix of area100Btns and area100text, so it comes first at 2131296368.
   */
  public static final int area100 = 2131296368;

  /**
   * area100Btns comes before area100text because 'B' (66) is lower than 't' (116). This gives
   * 2131296369 and 2131296370.
   */
  public static final int area100Btns = 2131296369;

  public static final int area100text = 2131296370;

  /**
   * area500 follows the three area100 names, since '5' (53) is higher than '1' (49). It starts the
   * matching 500 group at 2131296371.
   */
  public static final int area500 = 2131296371;

  public static final int area500Btns = 2131296372;

  public static final int area500text = 2131296373;

  public static final int arrow_diamond_area = 2131296374;

  public static final int arrow_diamond_area1 = 2131296375;

  public static final int arrow_edit_profile = 2131296376;

  public static final int arrow_right = 2131296377;

  public static final int asConfigured = 2131296378;

  /**
   * async comes after asConfigured because at the third character 'C' (67) is lower than 'y'
   * (121). This gives 2131296379.
   */
  public static final int async = 2131296379;

  public static final int attachmentButton = 2131296380;

  public static final int attachmentButtonSpace = 2131296381;

  public static final int audio_diamond = 2131296382;

  public static final int audio_price = 2131296383;

  public static final int audit_msg = 2131296384;

  /**
   * authArea (2131296385) and auth_area (2131296386) are two constants. The capital 'A' (65) is
   * lower than '_' (95), so the camel-case name comes first.
   */
  public static final int authArea = 2131296385;

  /**
   * auth_area differs from authArea by one position only because nothing else sorts between them.
   * Code that wants either one must name it exactly.
   */
  public static final int auth_area = 2131296386;

  public static final int auto = 2131296387;

  public static final int autoComplete = 2131296388;

  public static final int autoCompleteToEnd = 2131296389;

  public static final int autoCompleteToStart = 2131296390;

  /**
   * avatar1 through avatar5 take 2131296391 to 2131296395. With single digits, text order and
   * numeric order agree.
   */
  public static final int avatar1 = 2131296391;

  public static final int avatar2 = 2131296392;

  public static final int avatar3 = 2131296393;

  public static final int avatar4 = 2131296394;

  public static final int avatar5 = 2131296395;

  /**
   * avatar_add_circle comes after avatar5 because '_' (95) is higher than '5' (53). This gives
   * 2131296396.
   */
  public static final int avatar_add_circle = 2131296396;

  public static final int avatar_area = 2131296397;

  public static final int avatar_female_add = 2131296398;

  public static final int avatar_male_add = 2131296399;

  /**
   * avchat_audio_layout comes after every "avatar" name at the third character, 'c' (99) against
   * 'a' (97). This gives 2131296400.
   */
  public static final int avchat_audio_layout = 2131296400;

  public static final int avchat_end = 2131296401;

  public static final int avchat_video_layout = 2131296402;

  /**
   * back at 2131296403 comes before back_tiny because it is a prefix of it.
   */
  public static final int back = 2131296403;

  public static final int back_tiny = 2131296404;

  public static final int balance = 2131296405;

  public static final int balanceArea = 2131296406;

  public static final int bankArea = 2131296407;

  /**
   * bankSelector (2131296408) comes before bank_selector (2131296409) because 'S' (83) is lower
   * than '_' (95). They are two constants.
   */
  public static final int bankSelector = 2131296408;

  public static final int bank_selector = 2131296409;

  /**
   * bankcards comes after bank_selector because '_' (95) is lower than 'c' (99). This gives
   * 2131296410.
   */
  public static final int bankcards = 2131296410;

  /**
   * banner is a prefix of every "banner_" name and comes first at 2131296411. The banner_ names
   * follow from 2131296412 to 2131296420.
   */
  public static final int banner = 2131296411;

  public static final int banner_area = 2131296412;

  public static final int banner_body = 2131296413;

  public static final int banner_content_root = 2131296414;

  public static final int banner_image = 2131296415;

  public static final int banner_image_only = 2131296416;

  public static final int banner_recycle_view = 2131296417;

  public static final int banner_root = 2131296418;

  public static final int banner_text_container = 2131296419;

  public static final int banner_title = 2131296420;

  /**
   * barrier comes after banner_title at the third character, 'r' (114) against 'n' (110). This
   * gives 2131296421.
   */
  public static final int barrier = 2131296421;

  public static final int baseline = 2131296422;

  public static final int battery_level = 2131296423;

  public static final int battery_time_layout = 2131296424;

  /**
   * beauty_all_blur_box is first among the "beauty_" names because 'a' (97) is the lowest letter
   * after the underscore. This gives 2131296425.
   */
  public static final int beauty_all_blur_box = 2131296425;

  public static final int beauty_blur_box = 2131296426;

  public static final int beauty_box_face_shape = 2131296427;

  public static final int beauty_box_img = 2131296428;

  public static final int beauty_box_skin_beauty = 2131296429;

  public static final int beauty_box_text = 2131296430;

  public static final int beauty_bright_eyes_box = 2131296431;

  public static final int beauty_color_box = 2131296432;

  public static final int beauty_mid_layout = 2131296433;

  public static final int beauty_radio_effect = 2131296434;

  public static final int beauty_radio_face_shape = 2131296435;

  public static final int beauty_radio_filter = 2131296436;

  public static final int beauty_radio_group = 2131296437;

  public static final int beauty_radio_skin_beauty = 2131296438;

  public static final int beauty_red_box = 2131296439;

  public static final int beauty_seek_bar = 2131296440;

  public static final int beauty_seek_bar_layout = 2131296441;

  public static final int beauty_teeth_box = 2131296442;

  public static final int beauty_type_box = 2131296443;

  /**
   * beginOnFirstDraw comes before beginning because 'O' (79) is lower than 'n' (110). This gives
   * 2131296444.
   */
  public static final int beginOnFirstDraw = 2131296444;

  public static final int beginning = 2131296445;

  public static final int benefit_area = 2131296446;

  public static final int bidirectional = 2131296447;

  public static final int blankSlot = 2131296448;

  public static final int blocking = 2131296449;

  public static final int body_area = 2131296450;

  public static final int bold = 2131296451;

  /**
   * bottom is at 2131296452, 193 places after BOTTOM (2131296259). Case alone keeps them apart.
   */
  public static final int bottom = 2131296452;

  /**
   * bottomArea (2131296453) comes before bottom_area (2131296454) because 'A' (65) is lower than
   * '_' (95).
   */
  public static final int bottomArea = 2131296453;

  public static final int bottom_area = 2131296454;

  public static final int bottom_desc = 2131296455;

  public static final int bottom_progress = 2131296456;

  public static final int bottom_progressbar = 2131296457;

  public static final int bottom_seek_progress = 2131296458;

  public static final int bottom_sheet = 2131296459;

  public static final int bounce = 2131296460;

  public static final int brightness_progressbar = 2131296461;

  /**
   * btn1 through btn4text fill 2131296462 to 2131296473. Each digit groups its base, dot and text
   * names together, in that order.
   */
  public static final int btn1 = 2131296462;

  public static final int btn1dot = 2131296463;

  public static final int btn1text = 2131296464;

  public static final int btn2 = 2131296465;

  public static final int btn2dot = 2131296466;

  public static final int btn2text = 2131296467;

  public static final int btn3 = 2131296468;

  public static final int btn3dot = 2131296469;

  public static final int btn3text = 2131296470;

  public static final int btn4 = 2131296471;

  public static final int btn4dot = 2131296472;

  public static final int btn4text = 2131296473;

  /**
   * btnAlipay comes after btn4text because '4' (52) is lower than 'A' (65). This starts the
   * camel-case btn names at 2131296474.
   */
  public static final int btnAlipay = 2131296474;

  public static final int btnArea = 2131296475;

  public static final int btnChatAudio = 2131296476;

  public static final int btnChatText = 2131296477;

  public static final int btnChatVideo = 2131296478;

  public static final int btnChatVideoArrow = 2131296479;

  public static final int btnChatVideoIcon = 2131296480;

  public static final int btnFilter = 2131296481;

  public static final int btnProtocol = 2131296482;

  public static final int btnSave = 2131296483;

  public static final int btnSkin = 2131296484;

  /**
   * btnWechat is the last camel-case btn name at 2131296485, because 'W' (87) is the highest
   * capital used after "btn".
   */
  public static final int btnWechat = 2131296485;

  /**
   * btn_1 comes after btnWechat because '_' (95) is higher than 'W' (87). It opens the underscore
   * btn names at 2131296486.
   */
  public static final int btn_1 = 2131296486;

  /**
   * btn_100 comes after btn_1 because btn_1 is a prefix of it, and btn_100_minus and btn_100_plus
   * follow. This gives 2131296487 to 2131296489.
   */
  public static final int btn_100 = 2131296487;

  public static final int btn_100_minus = 2131296488;

  public static final int btn_100_plus = 2131296489;

  /**
   * btn_2 at 2131296490 comes after every name that begins "btn_1", as text order requires.
   */
  public static final int btn_2 = 2131296490;

  public static final int btn_3 = 2131296491;

  public static final int btn_500 = 2131296492;

  public static final int btn_500_minus = 2131296493;

  public static final int btn_500_plus = 2131296494;

  public static final int btn_agree = 2131296495;

  /**
   * btn_alipay (2131296496) and btnAlipay (2131296474) are 22 positions apart. They are distinct
   * constants.
   */
  public static final int btn_alipay = 2131296496;

  public static final int btn_all = 2131296497;

  public static final int btn_answer = 2131296498;

  public static final int btn_audio = 2131296499;

  public static final int btn_audio_chat = 2131296500;

  public static final int btn_audio_gift = 2131296501;

  public static final int btn_audio_message = 2131296502;

  public static final int btn_audio_video = 2131296503;

  public static final int btn_auth_qq = 2131296504;

  public static final int btn_auth_wechat = 2131296505;

  public static final int btn_auth_weibo = 2131296506;

  public static final int btn_auth_wx = 2131296507;

  public static final int btn_back = 2131296508;

  public static final int btn_back_icon = 2131296509;

  public static final int btn_beauty = 2131296510;

  public static final int btn_become_anchor = 2131296511;

  public static final int btn_blank = 2131296512;

  public static final int btn_cancel = 2131296513;

  public static final int btn_card = 2131296514;

  public static final int btn_card_back = 2131296515;

  public static final int btn_card_cover = 2131296516;

  public static final int btn_cash_arrow = 2131296517;

  public static final int btn_cash_exchange = 2131296518;

  public static final int btn_cash_in = 2131296519;

  public static final int btn_cash_withdraw = 2131296520;

  public static final int btn_chat = 2131296521;

  public static final int btn_chat_audio = 2131296522;

  public static final int btn_chat_text = 2131296523;

  public static final int btn_chat_video = 2131296524;

  public static final int btn_clear = 2131296525;

  public static final int btn_close = 2131296526;

  public static final int btn_decline = 2131296527;

  public static final int btn_deposit = 2131296528;

  public static final int btn_diamond_area = 2131296529;

  public static final int btn_diamond_area1 = 2131296530;

  public static final int btn_diamond_exchange = 2131296531;

  public static final int btn_diamond_in = 2131296532;

  public static final int btn_diamond_out = 2131296533;

  public static final int btn_edit = 2131296534;

  public static final int btn_exchange = 2131296535;

  public static final int btn_filter = 2131296536;

  public static final int btn_follow = 2131296537;

  public static final int btn_following = 2131296538;

  public static final int btn_gift = 2131296539;

  public static final int btn_go_back = 2131296540;

  public static final int btn_hangup = 2131296541;

  public static final int btn_help = 2131296542;

  public static final int btn_home = 2131296543;

  public static final int btn_home_area = 2131296544;

  public static final int btn_idcard_back = 2131296545;

  public static final int btn_idcard_cover = 2131296546;

  public static final int btn_idverify = 2131296547;

  public static final int btn_ignore = 2131296548;

  public static final int btn_interactive = 2131296549;

  public static final int btn_like = 2131296550;

  public static final int btn_line = 2131296551;

  public static final int btn_liver_area = 2131296552;

  public static final int btn_liver_recommend = 2131296553;

  public static final int btn_login = 2131296554;

  public static final int btn_logout = 2131296555;

  public static final int btn_logout_s = 2131296556;

  public static final int btn_main = 2131296557;

  public static final int btn_men = 2131296558;

  public static final int btn_menu_gift = 2131296559;

  public static final int btn_menu_profile = 2131296560;

  public static final int btn_message = 2131296561;

  public static final int btn_message_area = 2131296562;

  public static final int btn_nearby = 2131296563;

  public static final int btn_new_msg = 2131296564;

  public static final int btn_new_msg_count = 2131296565;

  public static final int btn_number_selector = 2131296566;

  public static final int btn_ok = 2131296567;

  public static final int btn_pay = 2131296568;

  public static final int btn_play = 2131296569;

  public static final int btn_preview = 2131296570;

  public static final int btn_price_audio = 2131296571;

  public static final int btn_price_text = 2131296572;

  public static final int btn_price_video = 2131296573;

  public static final int btn_privacy = 2131296574;

  public static final int btn_profile = 2131296575;

  public static final int btn_profile_area = 2131296576;

  public static final int btn_protocol = 2131296577;

  public static final int btn_receive = 2131296578;

  public static final int btn_recharge = 2131296579;

  public static final int btn_recharge1 = 2131296580;

  public static final int btn_recommend = 2131296581;

  public static final int btn_record = 2131296582;

  public static final int btn_reject = 2131296583;

  public static final int btn_reload = 2131296584;

  public static final int btn_replace = 2131296585;

  public static final int btn_report = 2131296586;

  public static final int btn_reset = 2131296587;

  public static final int btn_save = 2131296588;

  public static final int btn_search = 2131296589;

  public static final int btn_search_area = 2131296590;

  public static final int btn_send = 2131296591;

  public static final int btn_send_code = 2131296592;

  public static final int btn_send_verify_code = 2131296593;

  public static final int btn_setting_hobby = 2131296594;

  public static final int btn_setting_like = 2131296595;

  public static final int btn_settings = 2131296596;

  public static final int btn_settings_area = 2131296597;

  public static final int btn_share = 2131296598;

  public static final int btn_skin = 2131296599;

  public static final int btn_square = 2131296600;

  public static final int btn_start = 2131296601;

  public static final int btn_submit = 2131296602;

  public static final int btn_switch = 2131296603;

  public static final int btn_switch_text = 2131296604;

  public static final int btn_tease = 2131296605;

  public static final int btn_turntable = 2131296606;

  public static final int btn_video = 2131296607;

  public static final int btn_video_chat = 2131296608;

  public static final int btn_video_gift = 2131296609;

  public static final int btn_video_message = 2131296610;

  public static final int btn_wallet_area = 2131296611;

  public static final int btn_wave = 2131296612;

  public static final int btn_wechat = 2131296613;

  public static final int btn_withdraw = 2131296614;

  /**
   * btn_women is the last of the 130 underscore btn names, which run from btn_1 at 2131296486 to
   * here at 2131296615.
   */
  public static final int btn_women = 2131296615;

  /**
   * bubble comes after btn_women at the second character, 'u' (117) against 't' (116). This gives
   * 2131296616.
   */
  public static final int bubble = 2131296616;

  /**
   * buttonPanel comes after bubble at the third character, 't' (116) against 'b' (98). This gives
   * 2131296617.
   */
  public static final int buttonPanel = 2131296617;

  public static final int button_area = 2131296618;

  public static final int cache_measures = 2131296619;

  /**
   * camera0 through camera5 take 2131296620 to 2131296625. Single digits keep numeric and text
   * order the same.
   */
  public static final int camera0 = 2131296620;

  public static final int camera1 = 2131296621;

  public static final int camera2 = 2131296622;

  public static final int camera3 = 2131296623;

  public static final int camera4 = 2131296624;

  public static final int camera5 = 2131296625;

  /**
   * camera_view follows camera5 because '_' (95) is higher than '5' (53). This gives 2131296626.
   */
  public static final int camera_view = 2131296626;

  public static final int cancel_action = 2131296627;

  public static final int cancel_bg = 2131296628;

  public static final int cancel_btn = 2131296629;

  public static final int cancel_button = 2131296630;

  public static final int cancel_imageview = 2131296631;

  /**
   * cardBackText comes after cancel_imageview because at the third character 'r' (114) is higher
   * than 'n' (110). This gives 2131296632.
   */
  public static final int cardBackText = 2131296632;

  public static final int cardBackUpload = 2131296633;

  public static final int cardCoverText = 2131296634;

  public static final int cardCoverUpload = 2131296635;

  public static final int cardList = 2131296636;

  public static final int cardNumber = 2131296637;

  public static final int cardNumberConfirm = 2131296638;

  /**
   * card_content comes after cardNumberConfirm because 'N' (78) is lower than '_' (95). This gives
   * 2131296639.
   */
  public static final int card_content = 2131296639;

  public static final int card_detail = 2131296640;

  public static final int card_info = 2131296641;

  public static final int cashSelectArea = 2131296642;

  public static final int cash_area = 2131296643;

  public static final int cash_arrow = 2131296644;

  /**
   * center is a prefix of centerCrop, centerInside and center_horizontal, so it comes first at
   * 2131296645.
   */
  public static final int center = 2131296645;

  /**
   * centerCrop comes before centerInside because 'C' (67) is lower than 'I' (73). This gives
   * 2131296646 and 2131296647.
   */
  public static final int centerCrop = 2131296646;

  public static final int centerInside = 2131296647;

  /**
   * center_horizontal comes after the camel-case center names because '_' (95) is higher than
   * every capital letter. This gives 2131296648.
   */
  public static final int center_horizontal = 2131296648;

  public static final int center_vertical = 2131296649;

  public static final int chain = 2131296650;

  public static final int chains = 2131296651;

  /**
   * chatMessageListView (2131296652) comes before chat_area (2131296653) because 'M' (77) is lower
   * than '_' (95).
   */
  public static final int chatMessageListView = 2131296652;

  public static final int chat_area = 2131296653;

  public static final int chat_container = 2131296654;

  public static final int chat_item_avatar = 2131296655;

  public static final int chat_item_content_image = 2131296656;

  public static final int chat_item_content_text = 2131296657;

  public static final int chat_item_date = 2131296658;

  public static final int chat_item_fail = 2131296659;

  public static final int chat_item_layout_content = 2131296660;

  public static final int chat_item_progress = 2131296661;

  public static final int chat_menu_images = 2131296662;

  public static final int chat_menu_photo = 2131296663;

  public static final int chat_msg_input_box = 2131296664;

  public static final int chat_option_area = 2131296665;

  public static final int check_view = 2131296666;

  public static final int checkbox = 2131296667;

  public static final int checkbox_alipay = 2131296668;

  public static final int checkbox_privacy = 2131296669;

  public static final int checkbox_wechat = 2131296670;

  public static final int checked = 2131296671;

  /**
   * cheek_thin_level_box comes right after checked because "chec" and "chee" differ at 'c' (99)
   * against 'e' (101). This gives 2131296672.
   */
  public static final int cheek_thin_level_box = 2131296672;

  public static final int chevron = 2131296673;

  public static final int chin_level_box = 2131296674;

  /**
   * chip is a prefix of chip1, chip2, chip3 and chip_group. It takes 2131296675 and the others
   * follow in that order.
   */
  public static final int chip = 2131296675;

  public static final int chip1 = 2131296676;

  public static final int chip2 = 2131296677;

  public static final int chip3 = 2131296678;

  public static final int chip_group = 2131296679;

  public static final int chronometer = 2131296680;

  /**
   * circleImageView comes before circle_center because 'I' (73) is lower than '_' (95). This gives
   * 2131296681.
   */
  public static final int circleImageView = 2131296681;

  public static final int circle_center = 2131296682;

  public static final int circular = 2131296683;

  /**
   * cl_footer_container comes before clarity because '_' (95) is lower than 'a' (97) at the third
   * character. This gives 2131296684.
   */
  public static final int cl_footer_container = 2131296684;

  public static final int cl_header_container = 2131296685;

  public static final int clarity = 2131296686;

  public static final int clear_text = 2131296687;

  public static final int clip_horizontal = 2131296688;

  public static final int clip_vertical = 2131296689;

  public static final int codeArea = 2131296690;

  public static final int collapse = 2131296691;

  public static final int collapseActionView = 2131296692;

  public static final int collapsing_tool_bar = 2131296693;

  public static final int column = 2131296694;

  public static final int column_reverse = 2131296695;

  public static final int confirm_button = 2131296696;

  public static final int container = 2131296697;

  /**
   * content heads four names: content (2131296698), contentArea (2131296699), contentPanel
   * (2131296700) and content_area (2131296701).
   */
  public static final int content = 2131296698;

  public static final int contentArea = 2131296699;

  public static final int contentPanel = 2131296700;

  /**
   * content_area is one value above contentPanel and three above contentArea. The separator alone
   * makes them distinct constants.
   */
  public static final int content_area = 2131296701;

  public static final int content_bg = 2131296702;

  public static final int content_edit = 2131296703;

  public static final int content_gift = 2131296704;

  public static final int content_layout = 2131296705;

  public static final int content_profile = 2131296706;

  public static final int content_textview = 2131296707;

  public static final int control_recycler_img = 2131296708;

  public static final int control_recycler_text = 2131296709;

  public static final int controls_shadow = 2131296710;

  public static final int controls_wrapper = 2131296711;

  public static final int coordinator = 2131296712;

  public static final int cos = 2131296713;

  public static final int count_area = 2131296714;

  public static final int coverImageText = 2131296715;

  public static final int ctl_nav_main = 2131296716;

  public static final int current = 2131296717;

  public static final int currentMoney = 2131296718;

  public static final int current_diamond = 2131296719;

  public static final int current_video = 2131296720;

  public static final int current_video_bg = 2131296721;

  public static final int current_video_desc = 2131296722;

  public static final int current_video_play = 2131296723;

  public static final int custom = 2131296724;

  public static final int customPanel = 2131296725;

  public static final int cut = 2131296726;

  /**
   * dataBinding at 2131296727 comes after cut at the first character, 'd' (100) against 'c' (99).
   */
  public static final int dataBinding = 2131296727;

  public static final int date_area = 2131296728;

  public static final int date_picker_actions = 2131296729;

  public static final int decelerate = 2131296730;

  public static final int decelerateAndComplete = 2131296731;

  public static final int decor_content_parent = 2131296732;

  public static final int default_activity_button = 2131296733;

  public static final int delete_btn = 2131296734;

  public static final int deltaRelative = 2131296735;

  public static final int dependency_ordering = 2131296736;

  public static final int depositOption1 = 2131296737;

  public static final int depositOption2 = 2131296738;

  public static final int desc_area = 2131296739;

  public static final int design_bottom_sheet = 2131296740;

  public static final int design_menu_item_action_area = 2131296741;

  public static final int design_menu_item_action_area_stub = 2131296742;

  public static final int design_menu_item_text = 2131296743;

  public static final int design_navigation_view = 2131296744;

  /**
   * dialogAvatar opens the camel-case dialog names at 2131296745. They run to dialogWaveArea at
   * 2131296762 before dialog_button.
   */
  public static final int dialogAvatar = 2131296745;

  public static final int dialogBtnArea = 2131296746;

  public static final int dialogClose = 2131296747;

  public static final int dialogContainer = 2131296748;

  public static final int dialogDate = 2131296749;

  public static final int dialogDivider = 2131296750;

  public static final int dialogDividerContainer = 2131296751;

  public static final int dialogLastMessage = 2131296752;

  public static final int dialogLastMessageUserAvatar = 2131296753;

  public static final int dialogLayer = 2131296754;

  public static final int dialogName = 2131296755;

  public static final int dialogRecord = 2131296756;

  public static final int dialogRootLayout = 2131296757;

  public static final int dialogSave = 2131296758;

  public static final int dialogTimeCount = 2131296759;

  public static final int dialogUnreadBubble = 2131296760;

  public static final int dialogWave = 2131296761;

  public static final int dialogWaveArea = 2131296762;

  /**
   * dialog_button comes after dialogWaveArea because '_' (95) is higher than 'W' (87). This gives
   * 2131296763.
   */
  public static final int dialog_button = 2131296763;

  public static final int diamond_area = 2131296764;

  public static final int diamond_area1 = 2131296765;

  public static final int diamond_area1_user_diamond = 2131296766;

  public static final int diamond_area2 = 2131296767;

  public static final int diamond_area_user_diamond = 2131296768;

  /**
   * dimensions comes after diamond_area_user_diamond at the third character, 'm' (109) against 'a'
   * (97). This gives 2131296769.
   */
  public static final int dimensions = 2131296769;

  public static final int direct = 2131296770;

  public static final int disableHome = 2131296771;

  public static final int disablePostScroll = 2131296772;

  public static final int disableScroll = 2131296773;

  public static final int disposable = 2131296774;

  public static final int divider = 2131296775;

  /**
   * dot1 through dot10 do not run in numeric order. dot1 is 2131296776, dot10 is 2131296777, and
   * dot2 only comes at 2131296778.
   */
  public static final int dot1 = 2131296776;

  /**
   * dot10 sits between dot1 and dot2 because dot1 is its prefix. The value for dotN cannot be
   * computed as 2131296775 plus N; for N = 10 that would give 2131296785, which is dot9.
   */
  public static final int dot10 = 2131296777;

  /**
   * dot2 is one place later than numeric order would put it, because dot10 takes the slot right
   * after dot1.
   */
  public static final int dot2 = 2131296778;

  public static final int dot3 = 2131296779;

  public static final int dot4 = 2131296780;

  public static final int dot5 = 2131296781;

  public static final int dot6 = 2131296782;

  public static final int dot7 = 2131296783;

  public static final int dot8 = 2131296784;

  /**
   * dot9 at 2131296785 is the last single-digit dot name. It ends the ten dot names, which span
   * 2131296776 to 2131296785.
   */
  public static final int dot9 = 2131296785;

  /**
   * dot_btn_cash_exchange comes after dot9 because '_' (95) is higher than '9' (57). This gives
   * 2131296786.
   */
  public static final int dot_btn_cash_exchange = 2131296786;

  public static final int dot_btn_cash_withdraw = 2131296787;

  public static final int dot_btn_diamond_exchange = 2131296788;

  public static final int dot_btn_diamond_in = 2131296789;

  public static final int dot_btn_diamond_out = 2131296790;

  public static final int dot_menu_gift = 2131296791;

  public static final int dot_menu_profile = 2131296792;

  public static final int download_info_progress = 2131296793;

  public static final int dragDown = 2131296794;

  public static final int dragEnd = 2131296795;

  public static final int dragLeft = 2131296796;

  public static final int dragRight = 2131296797;

  public static final int dragStart = 2131296798;

  public static final int dragUp = 2131296799;

  public static final int dropdown_menu = 2131296800;

  public static final int duration = 2131296801;

  public static final int duration_image_tip = 2131296802;

  public static final int duration_progressbar = 2131296803;

  public static final int easeIn = 2131296804;

  public static final int easeInOut = 2131296805;

  public static final int easeOut = 2131296806;

  public static final int edit_group = 2131296807;

  public static final int edit_id = 2131296808;

  public static final int edit_invite = 2131296809;

  public static final int edit_name = 2131296810;

  public static final int edit_query = 2131296811;

  public static final int effect_recycle_view = 2131296812;

  public static final int effect_recycler_img = 2131296813;

  public static final int email = 2131296814;

  /**
   * emojiEditText opens the camel-case emoji names at 2131296815. emojicon_icon and the "emojis_"
   * names come after them.
   */
  public static final int emojiEditText = 2131296815;

  public static final int emojiPopupWindowSkinPopupContainer = 2131296816;

  public static final int emojiViewDivider = 2131296817;

  public static final int emojiViewPager = 2131296818;

  public static final int emojiViewTab = 2131296819;

  /**
   * emojicon_icon comes after emojiViewTab because 'V' (86) is lower than 'c' (99). This gives
   * 2131296820.
   */
  public static final int emojicon_icon = 2131296820;

  /**
   * emojis_backspace comes after emojicon_icon at the sixth character, 's' (115) against 'c' (99).
   * This gives 2131296821.
   */
  public static final int emojis_backspace = 2131296821;

  public static final int emojis_pager = 2131296822;

  public static final int emojis_tab = 2131296823;

  /**
   * The six emojis_tab names start with the digits 0 to 5, so text and numeric order agree and the
   * digit gives the offset from 2131296824. For example, 2131296824 + 3 = 2131296827, the _3 name.
   */
  public static final int emojis_tab_0_recents = 2131296824;

  public static final int emojis_tab_1_people = 2131296825;

  public static final int emojis_tab_2_nature = 2131296826;

  public static final int emojis_tab_3_objects = 2131296827;

  public static final int emojis_tab_4_cars = 2131296828;

  /**
   * emojis_tab_5_punctuation is the last of the six tab names at 2131296829. This matches
   * 2131296824 + 5.
   */
  public static final int emojis_tab_5_punctuation = 2131296829;

  public static final int empty_view_button = 2131296830;

  public static final int empty_view_detail = 2131296831;

  public static final int empty_view_loading = 2131296832;

  public static final int empty_view_title = 2131296833;

  public static final int enable_service_text = 2131296834;

  /**
   * end is a prefix of every "end_" name and comes first at 2131296835.
   */
  public static final int end = 2131296835;

  public static final int end_area = 2131296836;

  public static final int end_btn_close = 2131296837;

  public static final int end_btn_follow = 2131296838;

  public static final int end_btns_area = 2131296839;

  public static final int end_diamond = 2131296840;

  public static final int end_follow_desc = 2131296841;

  public static final int end_padder = 2131296842;

  public static final int end_price_area = 2131296843;

  public static final int end_price_desc = 2131296844;

  public static final int end_target_avatar = 2131296845;

  public static final int end_target_name = 2131296846;

  public static final int end_time_desc = 2131296847;

  public static final int end_time_price_area = 2131296848;

  public static final int end_title = 2131296849;

  public static final int enlarge_eye_level_box = 2131296850;

  public static final int enterAlways = 2131296851;

  public static final int enterAlwaysCollapsed = 2131296852;

  public static final int exitUntilCollapsed = 2131296853;

  /**
   * exo_ad_overlay opens a run of 24 names beginning "exo_", from 2131296854 to exo_vr at
   * 2131296877.
   */
  public static final int exo_ad_overlay = 2131296854;

  public static final int exo_artwork = 2131296855;

  public static final int exo_buffering = 2131296856;

  public static final int exo_content_frame = 2131296857;

  public static final int exo_controller = 2131296858;

  public static final int exo_controller_placeholder = 2131296859;

  public static final int exo_duration = 2131296860;

  public static final int exo_error_message = 2131296861;

  public static final int exo_ffwd = 2131296862;

  public static final int exo_next = 2131296863;

  public static final int exo_overlay = 2131296864;

  public static final int exo_pause = 2131296865;

  public static final int exo_play = 2131296866;

  public static final int exo_position = 2131296867;

  public static final int exo_prev = 2131296868;

  public static final int exo_progress = 2131296869;

  public static final int exo_progress_placeholder = 2131296870;

  public static final int exo_repeat_toggle = 2131296871;

  public static final int exo_rew = 2131296872;

  public static final int exo_shuffle = 2131296873;

  public static final int exo_shutter = 2131296874;

  public static final int exo_subtitles = 2131296875;

  public static final int exo_track_selection_view = 2131296876;

  /**
   * exo_vr ends the "exo_" run at 2131296877. That is 23 places after exo_ad_overlay, so the run
   * holds 24 names.
   */
  public static final int exo_vr = 2131296877;

  /**
   * expand_activities_button comes after exo_vr at the third character, 'p' (112) against 'o'
   * (111). This gives 2131296878.
   */
  public static final int expand_activities_button = 2131296878;

  public static final int expanded_menu = 2131296879;

  /**
   * face_shape_0_nvshen through face_shape_4 take 2131296880 to 2131296884. The single digit after
   * "face_shape_" sets their order.
   */
  public static final int face_shape_0_nvshen = 2131296880;

  public static final int face_shape_1_wanghong = 2131296881;

  public static final int face_shape_2_ziran = 2131296882;

  public static final int face_shape_3_default = 2131296883;

  public static final int face_shape_4 = 2131296884;

  /**
   * face_shape_box comes after face_shape_4 because '4' (52) is lower than 'b' (98). This gives
   * 2131296885.
   */
  public static final int face_shape_box = 2131296885;

  public static final int face_shape_radio_group = 2131296886;

  public static final int face_shape_select_block = 2131296887;

  public static final int fade = 2131296888;

  public static final int favor_area = 2131296889;

  public static final int favor_icon = 2131296890;

  public static final int favor_tag_area = 2131296891;

  public static final int femaleAvatarCamera = 2131296892;

  public static final int femaleAvatarUpload = 2131296893;

  public static final int fill = 2131296894;

  public static final int fill_horizontal = 2131296895;

  public static final int fill_vertical = 2131296896;

  public static final int filled = 2131296897;

  public static final int filter_recycle_view = 2131296898;

  public static final int fit = 2131296899;

  public static final int fitBottomStart = 2131296900;

  public static final int fitCenter = 2131296901;

  public static final int fitEnd = 2131296902;

  public static final int fitStart = 2131296903;

  public static final int fitToContents = 2131296904;

  public static final int fitXY = 2131296905;

  public static final int fixed = 2131296906;

  public static final int fixed_height = 2131296907;

  public static final int fixed_width = 2131296908;

  public static final int flex_end = 2131296909;

  public static final int flex_start = 2131296910;

  public static final int flip = 2131296911;

  public static final int floating = 2131296912;

  public static final int focusCrop = 2131296913;

  public static final int followerArea = 2131296914;

  public static final int footer = 2131296915;

  public static final int forehead_level_box = 2131296916;

  public static final int forever = 2131296917;

  public static final int frag_pager_face = 2131296918;

  public static final int frag_point = 2131296919;

  public static final int fragment_container_view_tag = 2131296920;

  public static final int freshman_gift = 2131296921;

  public static final int frg_container = 2131296922;

  public static final int fullWebView = 2131296923;

  public static final int full_id = 2131296924;

  public static final int fullscreen = 2131296925;

  /**
   * g_1st_card_bottom opens the names that begin "g_" at 2131296926. Digits sort before letters,
   * so it leads that run.
   */
  public static final int g_1st_card_bottom = 2131296926;

  public static final int g_1st_card_top = 2131296927;

  public static final int g_2nd_card_top = 2131296928;

  /**
   * g_arraow_bottom and g_arrow_bottom are different names with consecutive values, 2131296929 and
   * 2131296930. They split at the fifth character, 'a' (97) against 'o' (111).
   */
  public static final int g_arraow_bottom = 2131296929;

  /**
   * g_arrow_bottom is at 2131296930, one above the similarly spelled g_arraow_bottom. A lookup by
   * name must use the exact spelling to get this value.
   */
  public static final int g_arrow_bottom = 2131296930;

  public static final int g_arrow_left = 2131296931;

  public static final int g_arrow_right = 2131296932;

  public static final int g_arrow_top = 2131296933;

  public static final int g_audio_left = 2131296934;

  public static final int g_av_buttom_btns = 2131296935;

  public static final int g_av_camera_left = 2131296936;

  public static final int g_av_chat_left = 2131296937;

  public static final int g_av_gift_left = 2131296938;

  public static final int g_av_share_left = 2131296939;

  public static final int g_avatar_area_bottom = 2131296940;

  public static final int g_avatar_area_left = 2131296941;

  public static final int g_avatar_area_right = 2131296942;

  public static final int g_avatar_area_top = 2131296943;

  public static final int g_avatar_bg_bottom = 2131296944;

  public static final int g_avatar_bg_left = 2131296945;

  public static final int g_avatar_bg_right = 2131296946;

  public static final int g_avatar_bottom = 2131296947;

  public static final int g_avatar_c1_right = 2131296948;

  public static final int g_avatar_c2_left = 2131296949;

  public static final int g_avatar_c2_right = 2131296950;

  public static final int g_avatar_c3_left = 2131296951;

  public static final int g_avatar_left = 2131296952;

  public static final int g_avatar_r1_bottom = 2131296953;

  public static final int g_avatar_r1_top = 2131296954;

  public static final int g_avatar_r2_bottom = 2131296955;

  public static final int g_avatar_r2_top = 2131296956;

  public static final int g_avatar_r3_bottom = 2131296957;

  public static final int g_avatar_r3_top = 2131296958;

  public static final int g_avatar_right = 2131296959;

  public static final int g_avatar_top = 2131296960;

  public static final int g_back_bottom = 2131296961;

  public static final int g_back_left = 2131296962;

  public static final int g_back_right = 2131296963;

  public static final int g_balance_desc_top = 2131296964;

  public static final int g_balance_left = 2131296965;

  public static final int g_balance_top = 2131296966;

  public static final int g_banner_top = 2131296967;

  public static final int g_bottom = 2131296968;

  public static final int g_bottom_avatar = 2131296969;

  public static final int g_btn_bottom = 2131296970;

  public static final int g_btn_cancel_left = 2131296971;

  public static final int g_btn_close_right = 2131296972;

  public static final int g_btn_left = 2131296973;

  public static final int g_btn_pay_bottom = 2131296974;

  public static final int g_btn_pay_left = 2131296975;

  public static final int g_btn_pay_right = 2131296976;

  public static final int g_btn_pay_top = 2131296977;

  public static final int g_btn_right = 2131296978;

  public static final int g_btn_top = 2131296979;

  public static final int g_btns_1st_right = 2131296980;

  public static final int g_btns_2nd_left = 2131296981;

  public static final int g_btns_2nd_right = 2131296982;

  public static final int g_btns_3rd_left = 2131296983;

  public static final int g_btns_3rd_right = 2131296984;

  public static final int g_btns_left = 2131296985;

  public static final int g_btns_right = 2131296986;

  public static final int g_btns_top = 2131296987;

  public static final int g_c_text_top = 2131296988;

  public static final int g_card_bottom = 2131296989;

  public static final int g_card_left = 2131296990;

  public static final int g_card_right = 2131296991;

  public static final int g_card_top = 2131296992;

  public static final int g_chat_left = 2131296993;

  public static final int g_chat_left2 = 2131296994;

  public static final int g_chat_right = 2131296995;

  public static final int g_circle_bottom = 2131296996;

  public static final int g_close_left = 2131296997;

  public static final int g_current_video_play_bottom = 2131296998;

  public static final int g_current_video_play_left = 2131296999;

  public static final int g_current_video_play_right = 2131297000;

  public static final int g_current_video_play_top = 2131297001;

  public static final int g_date_top = 2131297002;

  public static final int g_date_top2 = 2131297003;

  public static final int g_desc_bottom = 2131297004;

  public static final int g_desc_top = 2131297005;

  public static final int g_diamond_bottom = 2131297006;

  public static final int g_diamond_left = 2131297007;

  public static final int g_diamond_right = 2131297008;

  public static final int g_diamond_top = 2131297009;

  public static final int g_dob_top = 2131297010;

  public static final int g_end_follow_desc_bottom = 2131297011;

  public static final int g_end_msg_bottom = 2131297012;

  public static final int g_end_msg_desc_bottom = 2131297013;

  public static final int g_fan_num_right = 2131297014;

  public static final int g_fan_text_left = 2131297015;

  public static final int g_follow_bottom = 2131297016;

  public static final int g_follow_left = 2131297017;

  public static final int g_follow_left_expend = 2131297018;

  public static final int g_follow_num_right = 2131297019;

  public static final int g_follow_right = 2131297020;

  public static final int g_follow_text_left = 2131297021;

  public static final int g_follow_top = 2131297022;

  public static final int g_fund_bottom = 2131297023;

  public static final int g_fund_left = 2131297024;

  public static final int g_fund_right = 2131297025;

  public static final int g_fund_top = 2131297026;

  public static final int g_gender_bottom = 2131297027;

  public static final int g_gender_left = 2131297028;

  public static final int g_gender_top = 2131297029;

  public static final int g_gift_left = 2131297030;

  public static final int g_girl_left = 2131297031;

  public static final int g_girl_right = 2131297032;

  public static final int g_hot_icon_bottom = 2131297033;

  public static final int g_hot_right = 2131297034;

  public static final int g_hot_top = 2131297035;

  public static final int g_icon_alipay = 2131297036;

  public static final int g_icon_bottom = 2131297037;

  public static final int g_icon_left = 2131297038;

  public static final int g_icon_right = 2131297039;

  public static final int g_icon_top = 2131297040;

  public static final int g_icon_wechat = 2131297041;

  public static final int g_icons_bottom = 2131297042;

  public static final int g_icons_top = 2131297043;

  public static final int g_id_top = 2131297044;

  public static final int g_image_bottom = 2131297045;

  public static final int g_image_left = 2131297046;

  public static final int g_image_right = 2131297047;

  public static final int g_image_top = 2131297048;

  public static final int g_input_left = 2131297049;

  public static final int g_jf_left = 2131297050;

  public static final int g_jf_right = 2131297051;

  public static final int g_left = 2131297052;

  public static final int g_level_bg_bottom = 2131297053;

  public static final int g_level_bg_left = 2131297054;

  public static final int g_level_bg_left2 = 2131297055;

  public static final int g_level_bg_left3 = 2131297056;

  public static final int g_level_bg_left4 = 2131297057;

  public static final int g_level_bg_right = 2131297058;

  public static final int g_level_bg_right2 = 2131297059;

  public static final int g_level_bg_top = 2131297060;

  public static final int g_level_left = 2131297061;

  public static final int g_level_right = 2131297062;

  public static final int g_level_text_left = 2131297063;

  public static final int g_level_text_right = 2131297064;

  public static final int g_level_top = 2131297065;

  public static final int g_like_num_right = 2131297066;

  public static final int g_like_text_left = 2131297067;

  public static final int g_location_left = 2131297068;

  public static final int g_location_right = 2131297069;

  public static final int g_m_top = 2131297070;

  public static final int g_memo_top = 2131297071;

  public static final int g_men_left = 2131297072;

  public static final int g_men_right = 2131297073;

  public static final int g_money_top = 2131297074;

  public static final int g_name_bottom = 2131297075;

  public static final int g_name_left = 2131297076;

  public static final int g_name_left2 = 2131297077;

  public static final int g_name_left3 = 2131297078;

  public static final int g_name_right = 2131297079;

  public static final int g_name_top = 2131297080;

  public static final int g_nav_bottom = 2131297081;

  public static final int g_nav_left = 2131297082;

  public static final int g_nav_top = 2131297083;

  public static final int g_p_s_left = 2131297084;

  public static final int g_p_s_top = 2131297085;

  public static final int g_p_s_top2 = 2131297086;

  public static final int g_pay_method_bottom = 2131297087;

  public static final int g_pay_method_bottom2 = 2131297088;

  public static final int g_pay_method_checkbox_left = 2131297089;

  public static final int g_pay_method_end = 2131297090;

  public static final int g_pay_method_icon_left = 2131297091;

  public static final int g_pay_method_icon_right = 2131297092;

  public static final int g_pay_method_start = 2131297093;

  public static final int g_pay_method_top = 2131297094;

  public static final int g_pay_method_top2 = 2131297095;

  public static final int g_privacy_bottom = 2131297096;

  public static final int g_privacy_top = 2131297097;

  public static final int g_record_bottom = 2131297098;

  public static final int g_record_left = 2131297099;

  public static final int g_record_right = 2131297100;

  public static final int g_record_top = 2131297101;

  public static final int g_recycle_bottom = 2131297102;

  public static final int g_recycle_left = 2131297103;

  public static final int g_recycle_right = 2131297104;

  public static final int g_recycle_top = 2131297105;

  public static final int g_save_bottom = 2131297106;

  public static final int g_save_top = 2131297107;

  public static final int g_seekbar_top = 2131297108;

  public static final int g_small_icon_left = 2131297109;

  public static final int g_subtitle_top = 2131297110;

  public static final int g_text_bottom = 2131297111;

  public static final int g_text_left = 2131297112;

  public static final int g_text_left2 = 2131297113;

  public static final int g_text_right = 2131297114;

  public static final int g_text_top = 2131297115;

  public static final int g_title_bottom = 2131297116;

  public static final int g_title_left = 2131297117;

  public static final int g_title_top = 2131297118;

  public static final int g_top = 2131297119;

  public static final int g_top_bottom = 2131297120;

  public static final int g_top_relation = 2131297121;

  public static final int g_upload_camera_bottom = 2131297122;

  public static final int g_upload_camera_left = 2131297123;

  public static final int g_upload_camera_right = 2131297124;

  public static final int g_upload_camera_top = 2131297125;

  public static final int g_upload_circle_bottom = 2131297126;

  public static final int g_upload_circle_left = 2131297127;

  public static final int g_upload_circle_right = 2131297128;

  public static final int g_upload_circle_top = 2131297129;

  public static final int g_video_bottom = 2131297130;

  public static final int g_video_left = 2131297131;

  public static final int g_video_top = 2131297132;

  public static final int g_wave_bottom = 2131297133;

  public static final int g_wave_left = 2131297134;

  public static final int g_wave_right = 2131297135;

  public static final int g_wave_top = 2131297136;

  public static final int g_ww_left = 2131297137;

  public static final int g_ww_right = 2131297138;

  public static final int g_z_left = 2131297139;

  /**
   * g_z_top is the last of the 215 "g_" names, which run from 2131296926 to 2131297140.
   */
  public static final int g_z_top = 2131297140;

  /**
   * gender comes after every "g_" name because its second character 'e' (101) is higher than '_'
   * (95). This gives 2131297141.
   */
  public static final int gender = 2131297141;

  public static final int ghost_view = 2131297142;

  public static final int ghost_view_holder = 2131297143;

  public static final int giftImageView = 2131297144;

  public static final int gift_image_view = 2131297145;

  public static final int gift_recycler_view = 2131297146;

  /**
   * gl_bottom comes after gift_recycler_view at the second character, 'l' (108) against 'i' (105).
   * This gives 2131297147.
   */
  public static final int gl_bottom = 2131297147;

  public static final int gl_end = 2131297148;

  public static final int gl_nav_bottom = 2131297149;

  public static final int gl_nav_top = 2131297150;

  public static final int gl_start = 2131297151;

  public static final int glide_custom_view_target_tag = 2131297152;

  public static final int gone = 2131297153;

  public static final int graph = 2131297154;

  public static final int graph_wrap = 2131297155;

  public static final int group_divider = 2131297156;

  public static final int group_list_item_accessoryView = 2131297157;

  public static final int group_list_item_detailTextView = 2131297158;

  public static final int group_list_item_holder_after_title = 2131297159;

  public static final int group_list_item_holder_before_accessory = 2131297160;

  public static final int group_list_item_imageView = 2131297161;

  public static final int group_list_item_textView = 2131297162;

  public static final int group_list_item_tips_dot = 2131297163;

  public static final int group_list_item_tips_new = 2131297164;

  public static final int group_list_section_header_textView = 2131297165;

  public static final int grouping = 2131297166;

  public static final int groups = 2131297167;

  public static final int guidelin_banner_bottom = 2131297168;

  public static final int guidelin_btn_fund_bottom = 2131297169;

  public static final int guidelin_btn_group_bottom = 2131297170;

  public static final int guidelin_btn_group_top = 2131297171;

  /**
   * guideline is a prefix of every numbered guideline name and comes first at 2131297172.
   */
  public static final int guideline = 2131297172;

  /**
   * guideline10 at 2131297173 comes before guideline2 at 2131297182. A name that starts with '1'
   * sorts ahead of one that starts with '2', whatever digits follow.
   */
  public static final int guideline10 = 2131297173;

  public static final int guideline11 = 2131297174;

  public static final int guideline12 = 2131297175;

  public static final int guideline13 = 2131297176;

  public static final int guideline14 = 2131297177;

  public static final int guideline15 = 2131297178;

  public static final int guideline16 = 2131297179;

  public static final int guideline17 = 2131297180;

  public static final int guideline18 = 2131297181;

  /**
   * guideline2 comes after guideline18 (2131297181) and before guideline25 (2131297183). It is a
   * prefix of the second and sorts above the first.
   */
  public static final int guideline2 = 2131297182;

  /**
   * guideline25 follows guideline2 because guideline2 is its prefix. This gives 2131297183.
   */
  public static final int guideline25 = 2131297183;

  public static final int guideline26 = 2131297184;

  public static final int guideline27 = 2131297185;

  public static final int guideline28 = 2131297186;

  public static final int guideline29 = 2131297187;

  public static final int guideline3 = 2131297188;

  public static final int guideline30 = 2131297189;

  public static final int guideline32 = 2131297190;

  public static final int guideline33 = 2131297191;

  public static final int guideline36 = 2131297192;

  public static final int guideline37 = 2131297193;

  public static final int guideline38 = 2131297194;

  public static final int guideline39 = 2131297195;

  public static final int guideline4 = 2131297196;

  public static final int guideline40 = 2131297197;

  public static final int guideline41 = 2131297198;

  public static final int guideline42 = 2131297199;

  public static final int guideline43 = 2131297200;

  public static final int guideline44 = 2131297201;

  public static final int guideline45 = 2131297202;

  public static final int guideline46 = 2131297203;

  public static final int guideline47 = 2131297204;

  public static final int guideline48 = 2131297205;

  public static final int guideline49 = 2131297206;

  public static final int guideline5 = 2131297207;

  public static final int guideline50 = 2131297208;

  public static final int guideline51 = 2131297209;

  public static final int guideline52 = 2131297210;

  public static final int guideline53 = 2131297211;

  public static final int guideline54 = 2131297212;

  public static final int guideline55 = 2131297213;

  public static final int guideline56 = 2131297214;

  public static final int guideline57 = 2131297215;

  public static final int guideline58 = 2131297216;

  public static final int guideline59 = 2131297217;

  public static final int guideline6 = 2131297218;

  public static final int guideline60 = 2131297219;

  public static final int guideline61 = 2131297220;

  public static final int guideline62 = 2131297221;

  public static final int guideline63 = 2131297222;

  public static final int guideline7 = 2131297223;

  /**
   * guideline9 at 2131297224 is the last numbered guideline. Every name starting with '9' comes
   * after those starting with '1' to '8'.
   */
  public static final int guideline9 = 2131297224;

  /**
   * guideline_avatar_bottom comes after guideline9 because '_' (95) is higher than '9' (57). This
   * gives 2131297225.
   */
  public static final int guideline_avatar_bottom = 2131297225;

  public static final int guideline_avatar_left = 2131297226;

  public static final int guideline_avatar_right = 2131297227;

  public static final int guideline_avatar_top = 2131297228;

  public static final int guideline_banner_bottom = 2131297229;

  public static final int guideline_banner_top = 2131297230;

  public static final int guideline_cover_bottom = 2131297231;

  public static final int guideline_diamond_right = 2131297232;

  public static final int guideline_fund_left = 2131297233;

  public static final int guideline_fund_right = 2131297234;

  public static final int guideline_gender_top = 2131297235;

  public static final int guideline_icon_left = 2131297236;

  public static final int guideline_icon_right = 2131297237;

  public static final int guideline_jf_left = 2131297238;

  public static final int guideline_jf_right = 2131297239;

  public static final int guideline_left_max = 2131297240;

  public static final int guideline_live_bottom = 2131297241;

  public static final int guideline_live_left = 2131297242;

  public static final int guideline_live_right = 2131297243;

  public static final int guideline_live_top = 2131297244;

  public static final int guideline_menu_bottom = 2131297245;

  public static final int guideline_menu_top = 2131297246;

  public static final int guideline_money = 2131297247;

  public static final int guideline_money_bottom = 2131297248;

  public static final int guideline_money_num_top = 2131297249;

  public static final int guideline_name_left = 2131297250;

  public static final int guideline_name_top = 2131297251;

  public static final int guideline_number_left = 2131297252;

  public static final int guideline_relation_left = 2131297253;

  public static final int guideline_relation_right = 2131297254;

  public static final int guideline_relation_top = 2131297255;

  public static final int guideline_relation_top_2 = 2131297256;

  public static final int guideline_right_max = 2131297257;

  public static final int guideline_subtitle_top = 2131297258;

  public static final int guideline_title_top = 2131297259;

  /**
   * guildline_auth_login comes after every "guideline" name because "guide" and "guild" split at
   * 'e' (101) against 'l' (108). This gives 2131297260.
   */
  public static final int guildline_auth_login = 2131297260;

  public static final int header = 2131297261;

  public static final int headerArea = 2131297262;

  public static final int header_area = 2131297263;

  public static final int header_bg = 2131297264;

  public static final int header_title = 2131297265;

  public static final int helpList = 2131297266;

  public static final int help_area = 2131297267;

  public static final int hideable = 2131297268;

  public static final int hms_message_text = 2131297269;

  public static final int hms_progress_bar = 2131297270;

  public static final int hms_progress_text = 2131297271;

  /**
   * home is a prefix of homeAsUp and takes 2131297272. homeAsUp follows at 2131297273.
   */
  public static final int home = 2131297272;

  public static final int homeAsUp = 2131297273;

  public static final int honorRequest = 2131297274;

  public static final int horizontal = 2131297275;

  /**
   * i_alipay_text opens the names that begin with "i" and a second character. It comes before
   * ib_delete because '_' (95) is lower than 'b' (98). This gives 2131297276.
   */
  public static final int i_alipay_text = 2131297276;

  public static final int i_balance = 2131297277;

  public static final int i_wechat_text = 2131297278;

  public static final int ib_delete = 2131297279;

  public static final int ib_more = 2131297280;

  public static final int ib_video_cover = 2131297281;

  public static final int ib_video_player = 2131297282;

  /**
   * icon is a prefix of iconArrow, iconChatType and every "icon_" name, so it comes first at
   * 2131297283.
   */
  public static final int icon = 2131297283;

  public static final int iconArrow = 2131297284;

  public static final int iconChatType = 2131297285;

  public static final int icon_agree = 2131297286;

  public static final int icon_alipay = 2131297287;

  public static final int icon_arrow = 2131297288;

  public static final int icon_audio = 2131297289;

  public static final int icon_back = 2131297290;

  public static final int icon_become_anchor = 2131297291;

  public static final int icon_clear = 2131297292;

  public static final int icon_crown = 2131297293;

  public static final int icon_demo = 2131297294;

  public static final int icon_diamond = 2131297295;

  public static final int icon_distance = 2131297296;

  public static final int icon_dot = 2131297297;

  public static final int icon_group = 2131297298;

  public static final int icon_hangup = 2131297299;

  public static final int icon_logo = 2131297300;

  public static final int icon_logout = 2131297301;

  public static final int icon_main = 2131297302;

  public static final int icon_message = 2131297303;

  public static final int icon_more = 2131297304;

  public static final int icon_place = 2131297305;

  public static final int icon_play = 2131297306;

  public static final int icon_privacy = 2131297307;

  public static final int icon_profile = 2131297308;

  public static final int icon_qq = 2131297309;

  public static final int icon_receive = 2131297310;

  public static final int icon_recharge = 2131297311;

  public static final int icon_report = 2131297312;

  public static final int icon_search = 2131297313;

  public static final int icon_square = 2131297314;

  public static final int icon_talking_hangup = 2131297315;

  public static final int icon_text = 2131297316;

  public static final int icon_verify_pending = 2131297317;

  public static final int icon_video = 2131297318;

  public static final int icon_wechat = 2131297319;

  /**
   * id_parent comes after icon_wechat at the second character, 'd' (100) against 'c' (99). This
   * gives 2131297320.
   */
  public static final int id_parent = 2131297320;

  /**
   * idcardBackText comes after id_parent because '_' (95) is lower than 'c' (99). This gives
   * 2131297321.
   */
  public static final int idcardBackText = 2131297321;

  public static final int idcardBackUpload = 2131297322;

  public static final int idcardCoverText = 2131297323;

  public static final int idcardCoverUpload = 2131297324;

  public static final int ifRoom = 2131297325;

  /**
   * ignore comes first at 2131297326, then ignoreRequest at 2131297327, then the "ignore_" names
   * from 2131297328, because 'R' (82) is lower than '_' (95).
   */
  public static final int ignore = 2131297326;

  public static final int ignoreRequest = 2131297327;

  public static final int ignore_1st_card = 2131297328;

  public static final int ignore_1st_line = 2131297329;

  /**
   * ignore_2nd_line and ignore_2st_line are separate constants, 2131297330 and 2131297331. They
   * split at 'n' (110) against 's' (115).
   */
  public static final int ignore_2nd_line = 2131297330;

  public static final int ignore_2st_line = 2131297331;

  public static final int ignore_6_line = 2131297332;

  public static final int ignore_avatar_area = 2131297333;

  public static final int ignore_back = 2131297334;

  public static final int ignore_bank_name = 2131297335;

  public static final int ignore_birth = 2131297336;

  public static final int ignore_card_number = 2131297337;

  public static final int ignore_desc = 2131297338;

  public static final int ignore_diamond_detail = 2131297339;

  public static final int ignore_diamond_icon = 2131297340;

  public static final int ignore_memo = 2131297341;

  public static final int ignore_name = 2131297342;

  public static final int ignore_nickname = 2131297343;

  public static final int ignore_score = 2131297344;

  public static final int ignore_text1 = 2131297345;

  public static final int ignore_wallet_detail = 2131297346;

  public static final int ignore_wallet_icon = 2131297347;

  public static final int ignore_wallet_text = 2131297348;

  /**
   * image is a prefix of imageOverlay, imageView10 and every "image_" name. It takes 2131297349.
   */
  public static final int image = 2131297349;

  public static final int imageOverlay = 2131297350;

  /**
   * imageView10 at 2131297351 comes before imageView5 at 2131297354. '1' (49) is lower than '5'
   * (53), whatever digits come next.
   */
  public static final int imageView10 = 2131297351;

  public static final int imageView11 = 2131297352;

  public static final int imageView12 = 2131297353;

  /**
   * imageView5 comes after imageView12 (2131297353) even though 5 is smaller than 12, because only
   * the first digit is compared.
   */
  public static final int imageView5 = 2131297354;

  public static final int imageView7 = 2131297355;

  public static final int imageView8 = 2131297356;

  public static final int imageView9 = 2131297357;

  /**
   * image_audio comes after imageView9 because '_' (95) is higher than 'V' (86). This gives
   * 2131297358.
   */
  public static final int image_audio = 2131297358;

  public static final int image_female = 2131297359;

  public static final int image_gift = 2131297360;

  public static final int image_male = 2131297361;

  public static final int image_text = 2131297362;

  public static final int image_video = 2131297363;

  public static final int image_view = 2131297364;

  public static final int image_view_crop = 2131297365;

  public static final int image_view_logo = 2131297366;

  public static final int image_view_state_aspect_ratio = 2131297367;

  public static final int image_view_state_rotate = 2131297368;

  public static final int image_view_state_scale = 2131297369;

  public static final int imgRichpushBtnBack = 2131297370;

  public static final int imgView = 2131297371;

  public static final int income_area = 2131297372;

  public static final int income_cash = 2131297373;

  public static final int incoming = 2131297374;

  public static final int incompressible = 2131297375;

  public static final int info = 2131297376;

  public static final int inputArea = 2131297377;

  public static final int input_area = 2131297378;

  public static final int input_card = 2131297379;

  public static final int input_cash = 2131297380;

  public static final int input_cash_desc = 2131297381;

  public static final int input_content = 2131297382;

  public static final int input_name = 2131297383;

  public static final int input_phone = 2131297384;

  public static final int input_text = 2131297385;

  public static final int input_verify_code = 2131297386;

  public static final int inputs_area = 2131297387;

  public static final int invisible = 2131297388;

  public static final int italic = 2131297389;

  public static final int itemArea = 2131297390;

  public static final int itemEmoji = 2131297391;

  public static final int itemIcon = 2131297392;

  public static final int itemImage = 2131297393;

  public static final int itemList = 2131297394;

  public static final int itemName = 2131297395;

  /**
   * item_1st_line opens the "item_" names at 2131297396. The run ends at item_user_name
   * (2131297472), which makes 77 names.
   */
  public static final int item_1st_line = 2131297396;

  public static final int item_age = 2131297397;

  public static final int item_area = 2131297398;

  public static final int item_arrow = 2131297399;

  public static final int item_arrow_desc = 2131297400;

  public static final int item_audit = 2131297401;

  public static final int item_avatar = 2131297402;

  public static final int item_bag = 2131297403;

  public static final int item_blank = 2131297404;

  public static final int item_btn_follow = 2131297405;

  public static final int item_card = 2131297406;

  public static final int item_content = 2131297407;

  public static final int item_count = 2131297408;

  public static final int item_date = 2131297409;

  public static final int item_desc = 2131297410;

  public static final int item_diamond = 2131297411;

  public static final int item_diamond_icon = 2131297412;

  public static final int item_distance = 2131297413;

  public static final int item_distance_icon = 2131297414;

  public static final int item_dot = 2131297415;

  public static final int item_fans_count = 2131297416;

  public static final int item_fans_text = 2131297417;

  public static final int item_follow = 2131297418;

  public static final int item_follow_button = 2131297419;

  public static final int item_follow_count = 2131297420;

  public static final int item_follow_text = 2131297421;

  public static final int item_fund_price = 2131297422;

  public static final int item_fund_title = 2131297423;

  public static final int item_gender = 2131297424;

  public static final int item_gender_icon = 2131297425;

  public static final int item_gift = 2131297426;

  public static final int item_gift_text = 2131297427;

  public static final int item_hot = 2131297428;

  public static final int item_hot_bg = 2131297429;

  public static final int item_hot_image = 2131297430;

  public static final int item_icon = 2131297431;

  public static final int item_icon_check = 2131297432;

  public static final int item_icon_hot = 2131297433;

  public static final int item_icon_ppl = 2131297434;

  public static final int item_image = 2131297435;

  public static final int item_interactive_text = 2131297436;

  public static final int item_items = 2131297437;

  public static final int item_level_bg = 2131297438;

  public static final int item_level_btn = 2131297439;

  public static final int item_like_count = 2131297440;

  public static final int item_like_text = 2131297441;

  public static final int item_live_status = 2131297442;

  public static final int item_memo = 2131297443;

  public static final int item_memo_area = 2131297444;

  public static final int item_message = 2131297445;

  public static final int item_message_text = 2131297446;

  public static final int item_name = 2131297447;

  public static final int item_num = 2131297448;

  public static final int item_number = 2131297449;

  public static final int item_online = 2131297450;

  public static final int item_place = 2131297451;

  public static final int item_place_icon = 2131297452;

  public static final int item_placename = 2131297453;

  public static final int item_play = 2131297454;

  public static final int item_price = 2131297455;

  public static final int item_price_desc = 2131297456;

  public static final int item_price_icon = 2131297457;

  public static final int item_right_arrow = 2131297458;

  public static final int item_sale = 2131297459;

  public static final int item_search_input = 2131297460;

  public static final int item_seekbar = 2131297461;

  public static final int item_selected = 2131297462;

  public static final int item_switch = 2131297463;

  public static final int item_tag_bg = 2131297464;

  public static final int item_tag_text = 2131297465;

  public static final int item_text = 2131297466;

  public static final int item_title = 2131297467;

  public static final int item_title_desc = 2131297468;

  /**
   * item_touch_helper_previous_elevation comes after item_title_desc at the seventh character, 'o'
   * (111) against 'i' (105). This gives 2131297469.
   */
  public static final int item_touch_helper_previous_elevation = 2131297469;

  public static final int item_user_gender = 2131297470;

  public static final int item_user_level = 2131297471;

  public static final int item_user_name = 2131297472;

  /**
   * iv_gift_anim_container comes after every "item" name at the second character, 'v' (118)
   * against 't' (116). This gives 2131297473.
   */
  public static final int iv_gift_anim_container = 2131297473;

  public static final int iv_image_column = 2131297474;

  public static final int iv_tab_icon = 2131297475;

  public static final int jumpToEnd = 2131297476;

  public static final int jumpToStart = 2131297477;

  public static final int jump_ad = 2131297478;

  public static final int kfDesc = 2131297479;

  public static final int labelGroup = 2131297480;

  public static final int labeled = 2131297481;

  public static final int largeLabel = 2131297482;

  public static final int large_size_image = 2131297483;

  public static final int large_size_preview = 2131297484;

  public static final int layout = 2131297485;

  public static final int layout_aspect_ratio = 2131297486;

  public static final int layout_bottom = 2131297487;

  public static final int layout_rotate_wheel = 2131297488;

  public static final int layout_scale_wheel = 2131297489;

  public static final int layout_section_1 = 2131297490;

  public static final int layout_section_1h = 2131297491;

  public static final int layout_section_1h1 = 2131297492;

  public static final int layout_section_1h2 = 2131297493;

  public static final int layout_section_3 = 2131297494;

  public static final int layout_section_4 = 2131297495;

  public static final int layout_section_5 = 2131297496;

  public static final int layout_section_6 = 2131297497;

  public static final int layout_section_7 = 2131297498;

  public static final int layout_top = 2131297499;

  public static final int layout_version_1 = 2131297500;

  /**
   * left is at 2131297501 and LEFT at 2131296269, 1232 positions apart.
   */
  public static final int left = 2131297501;

  public static final int left_center = 2131297502;

  public static final int left_length = 2131297503;

  public static final int like_area = 2131297504;

  public static final int like_icon = 2131297505;

  public static final int like_tag_area = 2131297506;

  public static final int like_view = 2131297507;

  public static final int line = 2131297508;

  /**
   * line1 is a prefix of line1_left, line1_right, line1_text and line1st. It comes first at
   * 2131297509.
   */
  public static final int line1 = 2131297509;

  public static final int line1_left = 2131297510;

  public static final int line1_right = 2131297511;

  public static final int line1_text = 2131297512;

  /**
   * line1st comes after line1_text because '_' (95) is lower than 's' (115). This gives
   * 2131297513.
   */
  public static final int line1st = 2131297513;

  public static final int line2 = 2131297514;

  public static final int line2nd = 2131297515;

  public static final int line3 = 2131297516;

  public static final int line4 = 2131297517;

  public static final int line5 = 2131297518;

  /**
   * lineHead comes after line5 because '5' (53) is lower than 'H' (72). This gives 2131297519.
   */
  public static final int lineHead = 2131297519;

  /**
   * linear comes after lineHead because 'H' (72) is lower than 'a' (97). This gives 2131297520.
   */
  public static final int linear = 2131297520;

  public static final int listMode = 2131297521;

  public static final int list_item = 2131297522;

  public static final int list_view = 2131297523;

  public static final int ll_tap = 2131297524;

  public static final int loading = 2131297525;

  public static final int loadingText = 2131297526;

  public static final int loading_text = 2131297527;

  public static final int lock_screen = 2131297528;

  public static final int login_sms_view = 2131297529;

  public static final int logo = 2131297530;

  public static final int main = 2131297531;

  public static final int main2ndArea = 2131297532;

  public static final int mainContent = 2131297533;

  public static final int mainFragment = 2131297534;

  public static final int mainLayout = 2131297535;

  public static final int main_area = 2131297536;

  public static final int main_content = 2131297537;

  public static final int map = 2131297538;

  public static final int mask = 2131297539;

  public static final int mask_area = 2131297540;

  public static final int masked = 2131297541;

  /**
   * material_clock_display opens the "material_" names at 2131297542. They run to
   * material_value_index at 2131297560.
   */
  public static final int material_clock_display = 2131297542;

  public static final int material_clock_face = 2131297543;

  public static final int material_clock_hand = 2131297544;

  public static final int material_clock_period_am_button = 2131297545;

  public static final int material_clock_period_pm_button = 2131297546;

  public static final int material_clock_period_toggle = 2131297547;

  public static final int material_hour_text_input = 2131297548;

  public static final int material_hour_tv = 2131297549;

  public static final int material_label = 2131297550;

  public static final int material_minute_text_input = 2131297551;

  public static final int material_minute_tv = 2131297552;

  public static final int material_textinput_timepicker = 2131297553;

  public static final int material_timepicker_cancel_button = 2131297554;

  public static final int material_timepicker_container = 2131297555;

  public static final int material_timepicker_edit_text = 2131297556;

  public static final int material_timepicker_mode_button = 2131297557;

  public static final int material_timepicker_ok_button = 2131297558;

  public static final int material_timepicker_view = 2131297559;

  public static final int material_value_index = 2131297560;

  public static final int media_actions = 2131297561;

  public static final int menu_area = 2131297562;

  public static final int menu_crop = 2131297563;

  public static final int menu_loader = 2131297564;

  public static final int message = 2131297565;

  public static final int messageInput = 2131297566;

  public static final int messageSendButton = 2131297567;

  public static final int messageText = 2131297568;

  public static final int messageTextA = 2131297569;

  public static final int messageTime = 2131297570;

  public static final int messageTimeA = 2131297571;

  public static final int messageToolBox = 2131297572;

  public static final int messageUserAvatar = 2131297573;

  public static final int message_area = 2131297574;

  public static final int message_gift = 2131297575;

  public static final int message_interactive = 2131297576;

  public static final int message_text = 2131297577;

  /**
   * messagesList (2131297578) comes before messages_list (2131297579) because 'L' (76) is lower
   * than '_' (95).
   */
  public static final int messagesList = 2131297578;

  public static final int messages_list = 2131297579;

  public static final int middle = 2131297580;

  public static final int mini = 2131297581;

  public static final int mini_content_protection = 2131297582;

  public static final int month_grid = 2131297583;

  public static final int month_navigation_bar = 2131297584;

  public static final int month_navigation_fragment_toggle = 2131297585;

  public static final int month_navigation_next = 2131297586;

  public static final int month_navigation_previous = 2131297587;

  public static final int month_title = 2131297588;

  public static final int motion_base = 2131297589;

  public static final int mouth_shape_box = 2131297590;

  /**
   * mtrl_calendar_day_selector_frame opens the "mtrl_" names at 2131297591. They run to
   * mtrl_view_tag_bottom_padding at 2131297612, which makes 22 names.
   */
  public static final int mtrl_calendar_day_selector_frame = 2131297591;

  public static final int mtrl_calendar_days_of_week = 2131297592;

  public static final int mtrl_calendar_frame = 2131297593;

  public static final int mtrl_calendar_main_pane = 2131297594;

  public static final int mtrl_calendar_months = 2131297595;

  public static final int mtrl_calendar_selection_frame = 2131297596;

  public static final int mtrl_calendar_text_input_frame = 2131297597;

  public static final int mtrl_calendar_year_selector_frame = 2131297598;

  public static final int mtrl_card_checked_layer_id = 2131297599;

  public static final int mtrl_child_content_container = 2131297600;

  public static final int mtrl_internal_children_alpha_tag = 2131297601;

  public static final int mtrl_motion_snapshot_view = 2131297602;

  public static final int mtrl_picker_fullscreen = 2131297603;

  public static final int mtrl_picker_header = 2131297604;

  public static final int mtrl_picker_header_selection_text = 2131297605;

  public static final int mtrl_picker_header_title_and_selection = 2131297606;

  public static final int mtrl_picker_header_toggle = 2131297607;

  public static final int mtrl_picker_text_input_date = 2131297608;

  public static final int mtrl_picker_text_input_range_end = 2131297609;

  public static final int mtrl_picker_text_input_range_start = 2131297610;

  public static final int mtrl_picker_title_text = 2131297611;

  public static final int mtrl_view_tag_bottom_padding = 2131297612;

  /**
   * multiply comes after every "mtrl_" name at the second character, 'u' (117) against 't' (116).
   * This gives 2131297613.
   */
  public static final int multiply = 2131297613;

  public static final int my_auto_reply_area = 2131297614;

  public static final int my_media_area = 2131297615;

  public static final int my_tag_area = 2131297616;

  public static final int name = 2131297617;

  public static final int name_layout = 2131297618;

  public static final int name_textview = 2131297619;

  public static final int navigation_header_container = 2131297620;

  public static final int never = 2131297621;

  public static final int new_msg_bottom = 2131297622;

  public static final int new_msg_top = 2131297623;

  public static final int noScroll = 2131297624;

  /**
   * none is at 2131297625. It is a different constant from NONE at 2131296272.
   */
  public static final int none = 2131297625;

  /**
   * normal at 2131297626 comes right after none because 'n' (110) is lower than 'r' (114) at the
   * third character.
   */
  public static final int normal = 2131297626;

  public static final int notification_area = 2131297627;

  public static final int notification_background = 2131297628;

  public static final int notification_main_column = 2131297629;

  public static final int notification_main_column_container = 2131297630;

  public static final int nowrap = 2131297631;

  public static final int numArea = 2131297632;

  public static final int num_1 = 2131297633;

  public static final int num_2 = 2131297634;

  public static final int num_3 = 2131297635;

  public static final int num_4 = 2131297636;

  public static final int num_count = 2131297637;

  /**
   * off at 2131297638 comes before on because 'f' (102) is lower than 'n' (110).
   */
  public static final int off = 2131297638;

  /**
   * on is a prefix of onAttachStateChangeListener, onDateChanged and one, so it comes first at
   * 2131297639.
   */
  public static final int on = 2131297639;

  public static final int onAttachStateChangeListener = 2131297640;

  public static final int onDateChanged = 2131297641;

  /**
   * one comes after onDateChanged because 'D' (68) is lower than 'e' (101). This gives 2131297642.
   */
  public static final int one = 2131297642;

  public static final int op_icon = 2131297643;

  public static final int op_title = 2131297644;

  public static final int options_area = 2131297645;

  public static final int outgoing = 2131297646;

  public static final int outline = 2131297647;

  /**
   * p_edit_birth opens six "p_edit_" names, 2131297648 to 2131297653. All of them come before
   * packed because '_' (95) is lower than 'a' (97).
   */
  public static final int p_edit_birth = 2131297648;

  public static final int p_edit_gender = 2131297649;

  public static final int p_edit_guild = 2131297650;

  public static final int p_edit_idcard = 2131297651;

  public static final int p_edit_memo = 2131297652;

  public static final int p_edit_name = 2131297653;

  public static final int packed = 2131297654;

  public static final int page_title = 2131297655;

  public static final int page_title_desc = 2131297656;

  public static final int parallax = 2131297657;

  public static final int parent = 2131297658;

  public static final int parentPanel = 2131297659;

  public static final int parentRelative = 2131297660;

  public static final int parent_matrix = 2131297661;

  public static final int password_toggle = 2131297662;

  public static final int path = 2131297663;

  public static final int pathRelative = 2131297664;

  public static final int peekHeight = 2131297665;

  public static final int percent = 2131297666;

  public static final int phone = 2131297667;

  public static final int pin = 2131297668;

  public static final int placeArea = 2131297669;

  public static final int player = 2131297670;

  public static final int popLayoutId = 2131297671;

  public static final int position = 2131297672;

  public static final int postLayout = 2131297673;

  public static final int poster = 2131297674;

  public static final int preview_layout = 2131297675;

  public static final int priceArea = 2131297676;

  public static final int priceIcon = 2131297677;

  public static final int priceText = 2131297678;

  public static final int price_anchor_text = 2131297679;

  public static final int price_area = 2131297680;

  public static final int price_area_anchor = 2131297681;

  public static final int price_area_audio = 2131297682;

  public static final int price_area_gift = 2131297683;

  public static final int price_area_text = 2131297684;

  public static final int price_area_video = 2131297685;

  public static final int price_audio = 2131297686;

  public static final int price_desc = 2131297687;

  public static final int price_desc_audio = 2131297688;

  public static final int price_desc_gift = 2131297689;

  public static final int price_desc_text = 2131297690;

  public static final int price_desc_video = 2131297691;

  public static final int price_gift = 2131297692;

  public static final int price_text = 2131297693;

  public static final int price_video = 2131297694;

  public static final int privacy = 2131297695;

  public static final int privacyArea = 2131297696;

  public static final int privacy_text = 2131297697;

  public static final int profile_1st_card = 2131297698;

  public static final int profile_2nd_card = 2131297699;

  public static final int profile_2nd_cardArea = 2131297700;

  public static final int profile_avatar = 2131297701;

  public static final int profile_beliked_cnt = 2131297702;

  public static final int profile_beliked_text = 2131297703;

  public static final int profile_btn_diamond = 2131297704;

  public static final int profile_btn_wallet = 2131297705;

  public static final int profile_cash = 2131297706;

  public static final int profile_diamond = 2131297707;

  public static final int profile_edit = 2131297708;

  public static final int profile_fans_cnt = 2131297709;

  public static final int profile_follow_cnt = 2131297710;

  public static final int profile_idverify = 2131297711;

  public static final int profile_like_cnt = 2131297712;

  public static final int profile_memo = 2131297713;

  public static final int profile_my_favor = 2131297714;

  public static final int profile_name = 2131297715;

  public static final int profile_place = 2131297716;

  public static final int profile_point = 2131297717;

  public static final int profile_text_hobby = 2131297718;

  public static final int profile_text_info = 2131297719;

  public static final int profile_text_like = 2131297720;

  public static final int profile_video_audit = 2131297721;

  public static final int progress = 2131297722;

  public static final int progress_circular = 2131297723;

  public static final int progress_horizontal = 2131297724;

  public static final int protocoArea = 2131297725;

  public static final int protocol_area = 2131297726;

  public static final int protocol_text = 2131297727;

  public static final int pushPrograssBar = 2131297728;

  /**
   * push_notification_banner_img opens the "push_notification_" names at 2131297729. They run to
   * push_notification_title at 2131297754.
   */
  public static final int push_notification_banner_img = 2131297729;

  public static final int push_notification_banner_layout = 2131297730;

  public static final int push_notification_big_icon = 2131297731;

  public static final int push_notification_content = 2131297732;

  public static final int push_notification_content_one_line = 2131297733;

  public static final int push_notification_date = 2131297734;

  public static final int push_notification_dot = 2131297735;

  public static final int push_notification_fb_content = 2131297736;

  public static final int push_notification_fb_content_no_like1 = 2131297737;

  public static final int push_notification_fb_content_no_like2 = 2131297738;

  public static final int push_notification_fb_content_no_like3 = 2131297739;

  public static final int push_notification_fb_content_no_like4 = 2131297740;

  public static final int push_notification_header_expand = 2131297741;

  public static final int push_notification_header_neg_fb = 2131297742;

  public static final int push_notification_layout_lefttop = 2131297743;

  public static final int push_notification_layout_time = 2131297744;

  public static final int push_notification_null = 2131297745;

  public static final int push_notification_small_icon = 2131297746;

  public static final int push_notification_style_1 = 2131297747;

  public static final int push_notification_style_1_big_icon = 2131297748;

  public static final int push_notification_style_1_content = 2131297749;

  public static final int push_notification_style_1_date = 2131297750;

  public static final int push_notification_style_1_title = 2131297751;

  public static final int push_notification_style_default = 2131297752;

  public static final int push_notification_sub_title = 2131297753;

  public static final int push_notification_title = 2131297754;

  /**
   * push_root_view comes after the notification names because 'r' (114) is higher than 'n' (110).
   * This gives 2131297755.
   */
  public static final int push_root_view = 2131297755;

  /**
   * pwd comes after every "push" name at the second character, 'w' (119) against 'u' (117). This
   * gives 2131297756.
   */
  public static final int pwd = 2131297756;

  public static final int pwd_confirm = 2131297757;

  /**
   * qmui_activity_fragment_container_id opens the "qmui_" names at 2131297758. They run to
   * 2131297784, which makes 27 names.
   */
  public static final int qmui_activity_fragment_container_id = 2131297758;

  public static final int qmui_arch_reused_layout = 2131297759;

  public static final int qmui_arch_swipe_layout_in_back = 2131297760;

  public static final int qmui_arch_swipe_offset_helper = 2131297761;

  public static final int qmui_bottom_sheet_cancel = 2131297762;

  public static final int qmui_bottom_sheet_title = 2131297763;

  public static final int qmui_click_debounce_action = 2131297764;

  public static final int qmui_click_timestamp = 2131297765;

  public static final int qmui_dialog_content_id = 2131297766;

  public static final int qmui_dialog_edit_input = 2131297767;

  public static final int qmui_dialog_edit_right_icon = 2131297768;

  public static final int qmui_dialog_operator_layout_id = 2131297769;

  public static final int qmui_dialog_title_id = 2131297770;

  public static final int qmui_do_not_intercept_keyboard_inset = 2131297771;

  public static final int qmui_nav_fragment_container_id = 2131297772;

  public static final int qmui_popup_close_btn_id = 2131297773;

  public static final int qmui_skin_adapter = 2131297774;

  public static final int qmui_skin_apply_listener = 2131297775;

  public static final int qmui_skin_current = 2131297776;

  public static final int qmui_skin_default_attr_provider = 2131297777;

  public static final int qmui_skin_skip_for_maker = 2131297778;

  public static final int qmui_skin_value = 2131297779;

  public static final int qmui_tab_segment_item_id = 2131297780;

  public static final int qmui_topbar_item_left_back = 2131297781;

  public static final int qmui_view_can_not_cache_tag = 2131297782;

  public static final int qmui_view_offset_helper = 2131297783;

  public static final int qmui_window_inset_keyboard_area_consumer = 2131297784;

  /**
   * radio at 2131297785 directly follows the last "qmui_" name, since no name starting with 'q'
   * sorts after it.
   */
  public static final int radio = 2131297785;

  public static final int radio_alipay = 2131297786;

  public static final int radio_female = 2131297787;

  public static final int radio_male = 2131297788;

  public static final int radio_wechat = 2131297789;

  public static final int ratio = 2131297790;

  public static final int rbtn_follow = 2131297791;

  public static final int receive_area = 2131297792;

  public static final int receive_area_btns = 2131297793;

  public static final int recharge_area = 2131297794;

  public static final int recharge_diamond = 2131297795;

  public static final int record_time = 2131297796;

  public static final int rectangles = 2131297797;

  /**
   * recyclerView (2131297798) and recycler_view (2131297805) are seven positions apart. The
   * camel-case variants recyclerViewArea to recyclerViewUserListArea lie between them.
   */
  public static final int recyclerView = 2131297798;

  public static final int recyclerViewArea = 2131297799;

  public static final int recyclerViewContainer = 2131297800;

  public static final int recyclerViewFavorite = 2131297801;

  public static final int recyclerViewHobby = 2131297802;

  public static final int recyclerViewUserList = 2131297803;

  public static final int recyclerViewUserListArea = 2131297804;

  public static final int recycler_view = 2131297805;

  public static final int recycler_view_area = 2131297806;

  public static final int refreshHeader = 2131297807;

  public static final int refreshLayout = 2131297808;

  public static final int refresh_layout = 2131297809;

  public static final int regist_sms_view = 2131297810;

  public static final int replay_text = 2131297811;

  public static final int reportArea = 2131297812;

  public static final int retry_btn = 2131297813;

  public static final int retry_layout = 2131297814;

  public static final int reverseSawtooth = 2131297815;

  /**
   * right is at 2131297816 and RIGHT at 2131296275. Each constant has one spelling only.
   */
  public static final int right = 2131297816;

  public static final int right_icon = 2131297817;

  public static final int right_side = 2131297818;

  public static final int riv_avatar = 2131297819;

  public static final int rl = 2131297820;

  public static final int rlRichpushTitleBar = 2131297821;

  public static final int robot_monitor = 2131297822;

  public static final int root_container = 2131297823;

  public static final int rotate_scroll_wheel = 2131297824;

  public static final int rounded = 2131297825;

  public static final int row = 2131297826;

  public static final int row_index_key = 2131297827;

  public static final int row_reverse = 2131297828;

  public static final int rtv_msg_tip = 2131297829;

  public static final int rv_container = 2131297830;

  public static final int rv_list_container = 2131297831;

  public static final int save_non_transition_alpha = 2131297832;

  public static final int save_overlay_view = 2131297833;

  public static final int sawtooth = 2131297834;

  /**
   * scale at 2131297835 is distinct from Scale at 2131296282.
   */
  public static final int scale = 2131297835;

  public static final int scale_scroll_wheel = 2131297836;

  public static final int screen = 2131297837;

  public static final int scroll = 2131297838;

  public static final int scrollIndicatorDown = 2131297839;

  public static final int scrollIndicatorUp = 2131297840;

  public static final int scrollView = 2131297841;

  public static final int scroll_layout = 2131297842;

  public static final int scrollable = 2131297843;

  public static final int search_badge = 2131297844;

  public static final int search_bar = 2131297845;

  public static final int search_button = 2131297846;

  public static final int search_close_btn = 2131297847;

  public static final int search_edit_frame = 2131297848;

  public static final int search_go_btn = 2131297849;

  public static final int search_input_area = 2131297850;

  public static final int search_mag_icon = 2131297851;

  public static final int search_plate = 2131297852;

  public static final int search_src_text = 2131297853;

  public static final int search_voice_btn = 2131297854;

  /**
   * section1 through section8 take 2131297855 to 2131297862. With single digits, 2131297854 plus
   * the digit gives the value.
   */
  public static final int section1 = 2131297855;

  public static final int section2 = 2131297856;

  public static final int section3 = 2131297857;

  public static final int section4 = 2131297858;

  public static final int section5 = 2131297859;

  public static final int section6 = 2131297860;

  public static final int section7 = 2131297861;

  public static final int section8 = 2131297862;

  public static final int security_area = 2131297863;

  public static final int seekbar = 2131297864;

  public static final int seekbar_tag = 2131297865;

  public static final int select_dialog_listview = 2131297866;

  public static final int select_group = 2131297867;

  public static final int selected = 2131297868;

  public static final int selection_type = 2131297869;

  public static final int sendButtonSpace = 2131297870;

  public static final int shaderArea = 2131297871;

  public static final int shaderText = 2131297872;

  public static final int share_btn = 2131297873;

  public static final int shortcut = 2131297874;

  public static final int showCustom = 2131297875;

  public static final int showHome = 2131297876;

  public static final int showTitle = 2131297877;

  public static final int sin = 2131297878;

  public static final int size_layout = 2131297879;

  public static final int skin_beauty_select_block = 2131297880;

  public static final int skipCollapsed = 2131297881;

  public static final int slide = 2131297882;

  public static final int smallLabel = 2131297883;

  public static final int smallSizePreviewCoverImg = 2131297884;

  public static final int small_close = 2131297885;

  public static final int small_id = 2131297886;

  public static final int small_size_preview = 2131297887;

  public static final int small_size_preview_layout = 2131297888;

  public static final int snackbar_action = 2131297889;

  public static final int snackbar_text = 2131297890;

  public static final int snap = 2131297891;

  public static final int snapMargins = 2131297892;

  public static final int space_around = 2131297893;

  public static final int space_between = 2131297894;

  public static final int space_evenly = 2131297895;

  public static final int spacer = 2131297896;

  public static final int special_effects_controller_view_tag = 2131297897;

  public static final int spherical_gl_surface_view = 2131297898;

  public static final int spline = 2131297899;

  public static final int split_action_bar = 2131297900;

  public static final int spread = 2131297901;

  public static final int spread_inside = 2131297902;

  public static final int square = 2131297903;

  public static final int src_atop = 2131297904;

  public static final int src_in = 2131297905;

  public static final int src_over = 2131297906;

  public static final int srl_classics_arrow = 2131297907;

  public static final int srl_classics_center = 2131297908;

  public static final int srl_classics_progress = 2131297909;

  public static final int srl_classics_title = 2131297910;

  public static final int srl_classics_update = 2131297911;

  public static final int srl_container = 2131297912;

  public static final int standard = 2131297913;

  public static final int start = 2131297914;

  public static final int startHorizontal = 2131297915;

  public static final int startVertical = 2131297916;

  public static final int start_layout = 2131297917;

  public static final int state_aspect_ratio = 2131297918;

  public static final int state_rotate = 2131297919;

  public static final int state_scale = 2131297920;

  public static final int staticLayout = 2131297921;

  public static final int staticPostLayout = 2131297922;

  public static final int statusHeight = 2131297923;

  public static final int status_bar_latest_event_content = 2131297924;

  public static final int step1_image = 2131297925;

  public static final int step1_text = 2131297926;

  public static final int step2_image = 2131297927;

  public static final int step2_text = 2131297928;

  public static final int steps_area = 2131297929;

  public static final int stl_square_host = 2131297930;

  public static final int stop = 2131297931;

  public static final int stretch = 2131297932;

  public static final int submenuarrow = 2131297933;

  public static final int submit_area = 2131297934;

  public static final int surface_container = 2131297935;

  public static final int surface_view = 2131297936;

  public static final int sv_wave = 2131297937;

  public static final int svgaImageView = 2131297938;

  public static final int svga_gift_anim_container = 2131297939;

  public static final int svga_image_view = 2131297940;

  public static final int switch_bg_large = 2131297941;

  public static final int switch_bg_small = 2131297942;

  public static final int switch_off = 2131297943;

  public static final int switch_on = 2131297944;

  public static final int switcher = 2131297945;

  public static final int tabMode = 2131297946;

  public static final int tab_bar = 2131297947;

  public static final int tab_layout = 2131297948;

  public static final int tabbar_bg = 2131297949;

  public static final int tabs = 2131297950;

  public static final int tagList = 2131297951;

  /**
   * tag_accessibility_actions opens the "tag_" names at 2131297952.
   */
  public static final int tag_accessibility_actions = 2131297952;

  public static final int tag_accessibility_clickable_spans = 2131297953;

  public static final int tag_accessibility_heading = 2131297954;

  public static final int tag_accessibility_pane_title = 2131297955;

  public static final int tag_audio = 2131297956;

  public static final int tag_favor_1 = 2131297957;

  public static final int tag_favor_2 = 2131297958;

  public static final int tag_favor_3 = 2131297959;

  public static final int tag_like_1 = 2131297960;

  public static final int tag_like_2 = 2131297961;

  public static final int tag_like_3 = 2131297962;

  public static final int tag_screen_reader_focusable = 2131297963;

  public static final int tag_text = 2131297964;

  public static final int tag_transition_group = 2131297965;

  public static final int tag_unhandled_key_event_manager = 2131297966;

  public static final int tag_unhandled_key_listeners = 2131297967;

  public static final int tag_video = 2131297968;

  public static final int targetInfoArea = 2131297969;

  public static final int target_avatar = 2131297970;

  public static final int target_fans_count = 2131297971;

  public static final int target_follow_count = 2131297972;

  public static final int target_like_count = 2131297973;

  public static final int target_name = 2131297974;

  public static final int target_name_area = 2131297975;

  public static final int tb_container = 2131297976;

  public static final int test_checkbox_android_button_tint = 2131297977;

  public static final int test_checkbox_app_button_tint = 2131297978;

  public static final int test_radiobutton_android_button_tint = 2131297979;

  public static final int test_radiobutton_app_button_tint = 2131297980;

  /**
   * text is a prefix of text2, textBirth and every longer "text" name. It comes first at
   * 2131297981.
   */
  public static final int text = 2131297981;

  /**
   * text2 comes before textBirth because '2' (50) is lower than 'B' (66). This gives 2131297982
   * and 2131297983.
   */
  public static final int text2 = 2131297982;

  public static final int textBirth = 2131297983;

  public static final int textBottom = 2131297984;

  public static final int textChat = 2131297985;

  public static final int textChatPrice = 2131297986;

  public static final int textChatType = 2131297987;

  public static final int textDepositArea = 2131297988;

  public static final int textDepositCash = 2131297989;

  public static final int textEnd = 2131297990;

  public static final int textFemale = 2131297991;

  public static final int textFollower = 2131297992;

  public static final int textGender = 2131297993;

  public static final int textGuild = 2131297994;

  public static final int textMale = 2131297995;

  public static final int textMemo = 2131297996;

  public static final int textMoneyDesc = 2131297997;

  public static final int textName = 2131297998;

  public static final int textProfile = 2131297999;

  public static final int textSettings = 2131298000;

  public static final int textSpacerNoButtons = 2131298001;

  public static final int textSpacerNoTitle = 2131298002;

  public static final int textStart = 2131298003;

  public static final int textTop = 2131298004;

  /**
   * textView at 2131298005 opens the numbered textView names. Like guideline, their suffixes sort
   * as text: textView10 comes right after it.
   */
  public static final int textView = 2131298005;

  public static final int textView10 = 2131298006;

  public static final int textView12 = 2131298007;

  public static final int textView15 = 2131298008;

  public static final int textView16 = 2131298009;

  public static final int textView17 = 2131298010;

  /**
   * textView2 (2131298011) comes after textView17 and before textView21, because textView2 is a
   * prefix of the 2x names.
   */
  public static final int textView2 = 2131298011;

  public static final int textView21 = 2131298012;

  public static final int textView22 = 2131298013;

  public static final int textView23 = 2131298014;

  public static final int textView3 = 2131298015;

  public static final int textView33 = 2131298016;

  public static final int textView4 = 2131298017;

  public static final int textView5 = 2131298018;

  /**
   * textView8 is the last numbered textView at 2131298019, and textWatcher follows because 'V'
   * (86) is lower than 'W' (87).
   */
  public static final int textView8 = 2131298019;

  public static final int textWatcher = 2131298020;

  /**
   * text_1 comes after the camel-case text names because '_' (95) is higher than every capital
   * letter. This gives 2131298021.
   */
  public static final int text_1 = 2131298021;

  public static final int text_100_number = 2131298022;

  public static final int text_2 = 2131298023;

  public static final int text_3 = 2131298024;

  public static final int text_4 = 2131298025;

  public static final int text_500_number = 2131298026;

  public static final int text_about = 2131298027;

  public static final int text_all = 2131298028;

  public static final int text_area = 2131298029;

  public static final int text_audio = 2131298030;

  public static final int text_auth_title = 2131298031;

  public static final int text_benefit_area = 2131298032;

  public static final int text_btn_cash_exchange = 2131298033;

  public static final int text_btn_cash_withdraw = 2131298034;

  public static final int text_btn_diamond_exchange = 2131298035;

  public static final int text_btn_diamond_in = 2131298036;

  public static final int text_btn_diamond_out = 2131298037;

  public static final int text_cash_desc = 2131298038;

  public static final int text_cash_symbol = 2131298039;

  public static final int text_desc = 2131298040;

  public static final int text_diamond_area = 2131298041;

  public static final int text_diamond_area1 = 2131298042;

  public static final int text_female = 2131298043;

  public static final int text_follow = 2131298044;

  public static final int text_gift = 2131298045;

  public static final int text_help = 2131298046;

  public static final int text_hot_search = 2131298047;

  public static final int text_id = 2131298048;

  public static final int text_input_end_icon = 2131298049;

  public static final int text_input_error_icon = 2131298050;

  public static final int text_input_start_icon = 2131298051;

  public static final int text_invite = 2131298052;

  public static final int text_main = 2131298053;

  public static final int text_male = 2131298054;

  public static final int text_memu_gift = 2131298055;

  public static final int text_menu = 2131298056;

  public static final int text_menu_profile = 2131298057;

  public static final int text_message = 2131298058;

  public static final int text_name = 2131298059;

  public static final int text_nearby = 2131298060;

  public static final int text_policy = 2131298061;

  public static final int text_policy_link = 2131298062;

  public static final int text_profile = 2131298063;

  public static final int text_recommend = 2131298064;

  public static final int text_square = 2131298065;

  public static final int text_text = 2131298066;

  public static final int text_title = 2131298067;

  public static final int text_video = 2131298068;

  public static final int text_video_desc = 2131298069;

  public static final int text_video_price = 2131298070;

  public static final int text_view_crop = 2131298071;

  public static final int text_view_rotate = 2131298072;

  public static final int text_view_scale = 2131298073;

  public static final int textinput_counter = 2131298074;

  public static final int textinput_error = 2131298075;

  public static final int textinput_helper_text = 2131298076;

  public static final int textinput_placeholder = 2131298077;

  public static final int textinput_prefix_text = 2131298078;

  public static final int textinput_suffix_text = 2131298079;

  public static final int texture_view = 2131298080;

  /**
   * textview22 (2131298081) and textView22 (2131298013) are 68 positions apart. The case of one
   * letter keeps them separate, and texture_view comes just before because 'u' (117) is lower than
   * 'v' (118).
   */
  public static final int textview22 = 2131298081;

  public static final int thin_nose_level_box = 2131298082;

  public static final int third_app_dl_progress_text = 2131298083;

  public static final int third_app_dl_progressbar = 2131298084;

  public static final int third_app_warn_text = 2131298085;

  public static final int thumb = 2131298086;

  public static final int thumb_user_info = 2131298087;

  public static final int time = 2131298088;

  public static final int timeArea = 2131298089;

  public static final int timeDuration = 2131298090;

  /**
   * title is a prefix of title1 to title8 and titleArea, so it comes first at 2131298091.
   */
  public static final int title = 2131298091;

  public static final int title1 = 2131298092;

  public static final int title2 = 2131298093;

  public static final int title3 = 2131298094;

  public static final int title4 = 2131298095;

  public static final int title5 = 2131298096;

  public static final int title6 = 2131298097;

  public static final int title7 = 2131298098;

  public static final int title8 = 2131298099;

  /**
   * titleArea comes after title8 because '8' (56) is lower than 'A' (65). This gives 2131298100.
   */
  public static final int titleArea = 2131298100;

  public static final int titleDividerNoCustom = 2131298101;

  public static final int title_diamond = 2131298102;

  public static final int title_image = 2131298103;

  public static final int title_template = 2131298104;

  public static final int toggle = 2131298105;

  public static final int toolbar = 2131298106;

  public static final int toolbar_title = 2131298107;

  public static final int toolbox_btn_face = 2131298108;

  public static final int toolbox_btn_send = 2131298109;

  public static final int toolbox_et_message = 2131298110;

  public static final int toolbox_fragment = 2131298111;

  public static final int toolbox_layout_face = 2131298112;

  public static final int toolbox_pagers_face = 2131298113;

  public static final int toolbox_tabs = 2131298114;

  /**
   * top at 2131298115 is separate from TOP at 2131296283.
   */
  public static final int top = 2131298115;

  public static final int topArea = 2131298116;

  public static final int topPanel = 2131298117;

  public static final int topSlot = 2131298118;

  public static final int top_card = 2131298119;

  public static final int top_menu = 2131298120;

  public static final int total = 2131298121;

  public static final int touch_outside = 2131298122;

  public static final int transitionToEnd = 2131298123;

  public static final int transitionToStart = 2131298124;

  public static final int transition_current_scene = 2131298125;

  public static final int transition_layout_save = 2131298126;

  public static final int transition_position = 2131298127;

  public static final int transition_scene_layoutid_cache = 2131298128;

  public static final int transition_transform = 2131298129;

  public static final int triangle = 2131298130;

  public static final int tug_age_tag = 2131298131;

  /**
   * tvRichpushTitle comes after tug_age_tag at the second character, 'v' (118) against 'u' (117),
   * and before tv_album because 'R' (82) is lower than '_' (95). This gives 2131298132.
   */
  public static final int tvRichpushTitle = 2131298132;

  public static final int tv_album = 2131298133;

  public static final int tv_brightness = 2131298134;

  public static final int tv_content = 2131298135;

  public static final int tv_current = 2131298136;

  public static final int tv_duration = 2131298137;

  public static final int tv_expend_content = 2131298138;

  public static final int tv_expend_thumb = 2131298139;

  public static final int tv_item = 2131298140;

  public static final int tv_nick_name = 2131298141;

  public static final int tv_pack_up_content = 2131298142;

  public static final int tv_photo = 2131298143;

  public static final int tv_photo_cancel = 2131298144;

  public static final int tv_tab_title = 2131298145;

  public static final int tv_timestamp = 2131298146;

  public static final int tv_title = 2131298147;

  public static final int tv_title_pic = 2131298148;

  public static final int tv_title_video = 2131298149;

  public static final int tv_volume = 2131298150;

  public static final int type_circle = 2131298151;

  public static final int type_rect = 2131298152;

  /**
   * ucrop at 2131298153 is the first name starting with 'u'. It is a prefix of ucrop_frame and
   * ucrop_photobox, which follow it.
   */
  public static final int ucrop = 2131298153;

  public static final int ucrop_frame = 2131298154;

  public static final int ucrop_photobox = 2131298155;

  public static final int unchange = 2131298156;

  public static final int unchecked = 2131298157;

  public static final int uniform = 2131298158;

  public static final int unlabeled = 2131298159;

  public static final int up = 2131298160;

  public static final int upload_bg = 2131298161;

  public static final int upload_camera = 2131298162;

  public static final int upload_circle = 2131298163;

  public static final int upload_video = 2131298164;

  public static final int useLogo = 2131298165;

  public static final int userArea = 2131298166;

  public static final int userInfoArea = 2131298167;

  public static final int user_age = 2131298168;

  public static final int user_avatar = 2131298169;

  public static final int user_belike = 2131298170;

  public static final int user_belike_area = 2131298171;

  public static final int user_birth = 2131298172;

  public static final int user_cash = 2131298173;

  public static final int user_current_avatar = 2131298174;

  public static final int user_diamond = 2131298175;

  public static final int user_fans = 2131298176;

  public static final int user_fans_area = 2131298177;

  public static final int user_follower = 2131298178;

  public static final int user_follower_area = 2131298179;

  public static final int user_gender = 2131298180;

  public static final int user_gender_info = 2131298181;

  public static final int user_id_card = 2131298182;

  public static final int user_level_bg = 2131298183;

  public static final int user_level_text = 2131298184;

  public static final int user_memo = 2131298185;

  public static final int user_name = 2131298186;

  public static final int user_relation_area = 2131298187;

  public static final int user_verify_text = 2131298188;

  /**
   * v21 comes before vertical because '2' (50) is lower than 'e' (101). This gives 2131298189.
   */
  public static final int v21 = 2131298189;

  public static final int verify_code = 2131298190;

  public static final int verify_desc = 2131298191;

  public static final int verify_edit_area = 2131298192;

  public static final int verify_id = 2131298193;

  public static final int verify_pending_area = 2131298194;

  public static final int verify_pending_desc = 2131298195;

  public static final int verify_pending_title = 2131298196;

  public static final int verify_result = 2131298197;

  public static final int verify_success = 2131298198;

  public static final int version_layout = 2131298199;

  public static final int version_textview = 2131298200;

  public static final int vertical = 2131298201;

  public static final int video_check_view = 2131298202;

  public static final int video_cover = 2131298203;

  public static final int video_current_time = 2131298204;

  public static final int video_decoder_gl_surface_view = 2131298205;

  public static final int video_diamond = 2131298206;

  public static final int video_group = 2131298207;

  public static final int video_image_view = 2131298208;

  public static final int video_item = 2131298209;

  public static final int video_list_area = 2131298210;

  public static final int video_mask = 2131298211;

  public static final int video_play = 2131298212;

  public static final int video_player = 2131298213;

  public static final int video_price = 2131298214;

  public static final int video_quality_wrapper_area = 2131298215;

  public static final int video_show_recycler_view = 2131298216;

  public static final int video_time = 2131298217;

  public static final int videos_area = 2131298218;

  public static final int videos_icon = 2131298219;

  public static final int view2 = 2131298220;

  public static final int viewPageArea = 2131298221;

  public static final int viewPager = 2131298222;

  public static final int view_nav_bg = 2131298223;

  public static final int view_nav_bg_split = 2131298224;

  public static final int view_offset_helper = 2131298225;

  public static final int view_overlay = 2131298226;

  public static final int view_pager = 2131298227;

  public static final int view_top = 2131298228;

  public static final int view_tree_lifecycle_owner = 2131298229;

  public static final int view_tree_saved_state_registry_owner = 2131298230;

  public static final int view_tree_view_model_store_owner = 2131298231;

  public static final int visible = 2131298232;

  public static final int visible_removing_fragment_view_tag = 2131298233;

  public static final int volume_image_tip = 2131298234;

  public static final int volume_progressbar = 2131298235;

  /**
   * vp_container at 2131298236 comes after volume_progressbar at the second character, 'p' (112)
   * against 'o' (111).
   */
  public static final int vp_container = 2131298236;

  public static final int waiting_msg = 2131298237;

  public static final int wallet_date = 2131298238;

  public static final int wallet_line = 2131298239;

  public static final int wallet_money = 2131298240;

  public static final int wallet_msg = 2131298241;

  public static final int web = 2131298242;

  public static final int webView = 2131298243;

  public static final int webp_turntable = 2131298244;

  public static final int wechatArea = 2131298245;

  public static final int when_playing = 2131298246;

  public static final int widget_container = 2131298247;

  public static final int withText = 2131298248;

  public static final int withinBounds = 2131298249;

  public static final int wrap = 2131298250;

  public static final int wrap_content = 2131298251;

  public static final int wrap_reverse = 2131298252;

  public static final int wrapper_controls = 2131298253;

  public static final int wrapper_reset_rotate = 2131298254;

  public static final int wrapper_rotate_by_angle = 2131298255;

  public static final int wrapper_states = 2131298256;

  public static final int wvPopwin = 2131298257;

  /**
   * zero_corner_chip at 2131298258 comes before zoom because 'e' (101) is lower than 'o' (111).
   */
  public static final int zero_corner_chip = 2131298258;

  /**
   * zoom holds the largest value, 2131298259, at position 2003, so the table has 2004 fields. The
   * value stays 16185388 below Integer.MAX_VALUE (2147483647), so int arithmetic on these numbers
   * such as value minus 2131296256 cannot overflow.
   */
  public static final int zoom = 2131298259;

  /**
   * The class never calls this private constructor, and the class is final. Ordinary code can
   * therefore create no instance or subclass, and every use goes through the static fields.
   */
  private R$id() {}
}
