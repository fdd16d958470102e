/*
 * Maps each string resource name to a fixed int ID, which code passes around in place of the text
 * itself. Every value shares the high half 0x7f11 and differs in its low 16 bits, which count up
 * by one per constant from 0x0000 to 0x01bb in the sorted order of the names. There is no state
 * and no required call order: callers read the fields directly. Each field is a compile-time
 * constant, so its number is copied into every class that uses it, and a change here reaches those
 * classes only after they are recompiled.
 */
package com.meldezo.chacha;

/**
 * Holds nothing but static constants, so it is final and cannot be instantiated. Because each
 * field is a constant expression, a use such as a switch case label is legal, and reading a field
 * does no lookup at run time. The value is already fixed in the caller's code.
 */
public final class R$string {
  /**
   * An Android resource ID packs three parts: the top byte is the package (0x7f), the next byte is
   * the resource type (0x11 for every field here), and the low 16 bits are the entry index. This
   * first entry has index 0. In decimal it is 127 × 16777216 + 17 × 65536 = 2130706432 + 1114112 =
   * 2131820544, the form in which a log may print it.
   */
  public static final int abc_action_bar_home_description = 0x7f110000;

  /**
   * Entry indices follow plain character order of the names, not meaning. This one sorts second,
   * at index 1, because "bar_home" comes before "bar_up" ('h' < 'u').
   */
  public static final int abc_action_bar_up_description = 0x7f110001;

  /**
   * "abc_action_menu" follows "abc_action_bar" because 'm' comes after 'b' at the first point
   * where the names differ, so it takes index 2.
   */
  public static final int abc_action_menu_overflow_description = 0x7f110002;

  public static final int abc_action_mode_done = 0x7f110003;

  public static final int abc_activity_chooser_view_see_all = 0x7f110004;

  public static final int abc_activitychooserview_choose_application = 0x7f110005;

  public static final int abc_capital_off = 0x7f110006;

  public static final int abc_capital_on = 0x7f110007;

  public static final int abc_menu_alt_shortcut_label = 0x7f110008;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;

  public static final int abc_menu_delete_shortcut_label = 0x7f11000a;

  public static final int abc_menu_enter_shortcut_label = 0x7f11000b;

  public static final int abc_menu_function_shortcut_label = 0x7f11000c;

  public static final int abc_menu_meta_shortcut_label = 0x7f11000d;

  public static final int abc_menu_shift_shortcut_label = 0x7f11000e;

  public static final int abc_menu_space_shortcut_label = 0x7f11000f;

  public static final int abc_menu_sym_shortcut_label = 0x7f110010;

  public static final int abc_prepend_shortcut_label = 0x7f110011;

  public static final int abc_search_hint = 0x7f110012;

  public static final int abc_searchview_description_clear = 0x7f110013;

  public static final int abc_searchview_description_query = 0x7f110014;

  public static final int abc_searchview_description_search = 0x7f110015;

  public static final int abc_searchview_description_submit = 0x7f110016;

  public static final int abc_searchview_description_voice = 0x7f110017;

  public static final int abc_shareactionprovider_share_with = 0x7f110018;

  public static final int abc_shareactionprovider_share_with_application = 0x7f110019;

  /**
   * Closes the run of 27 abc_-prefixed names, which hold indices 0x00 through 0x1a (0 to 26).
   */
  public static final int abc_toolbar_collapse_description = 0x7f11001a;

  /**
   * Index 0x1b (27). It sorts after the whole abc_ run because at the second character 'c' follows
   * 'b'.
   */
  public static final int action_settings = 0x7f11001b;

  /**
   * Starts a run of 20 agc_-prefixed names at indices 0x1c through 0x2f. Their suffixes sort
   * character by character with digits before uppercase letters. For example, "109B…" precedes
   * "1F79…" because '0' is lower than 'F'. Callers must spell these long names exactly as written,
   * since no shorter alias exists.
   */
  public static final int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 0x7f11001c;

  public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 0x7f11001d;

  public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 0x7f11001e;

  public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f11001f;

  public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f110020;

  public static final int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 0x7f110021;

  public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f110022;

  public static final int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 0x7f110023;

  public static final int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 0x7f110024;

  public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 0x7f110025;

  public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f110026;

  public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f110027;

  public static final int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 0x7f110028;

  public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 0x7f110029;

  public static final int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 0x7f11002a;

  public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 0x7f11002b;

  public static final int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 0x7f11002c;

  public static final int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 0x7f11002d;

  public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 0x7f11002e;

  /**
   * Last of the agc_ run, at index 0x2f. The next name, app_name, takes 0x30 (48), so no index is
   * left unused between prefix groups.
   */
  public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 0x7f11002f;

  public static final int app_name = 0x7f110030;

  public static final int app_title = 0x7f110031;

  /**
   * Sorts after app_title because '_' (0x5F) is lower than 'b' (0x62). An underscore therefore
   * places a shorter stem such as "app_" ahead of a longer word such as "appbar".
   */
  public static final int appbar_scrolling_view_behavior = 0x7f110032;

  /**
   * Seven bailiang_ entries at 0x33 through 0x39. Their single-digit suffixes happen to rise with
   * the index because one-digit strings sort the same way as numbers.
   */
  public static final int bailiang_1 = 0x7f110033;

  public static final int bailiang_2 = 0x7f110034;

  public static final int bailiang_3 = 0x7f110035;

  public static final int bailiang_4 = 0x7f110036;

  public static final int bailiang_5 = 0x7f110037;

  public static final int bailiang_6 = 0x7f110038;

  public static final int bailiang_7 = 0x7f110039;

  /**
   * Two banner_ entries at 0x3a and 0x3b. They sort after the bailiang_ run because 'n' follows
   * 'i' in the third character.
   */
  public static final int banner_adapter_null_error = 0x7f11003a;

  public static final int banner_adapter_use_error = 0x7f11003b;

  public static final int bottom_sheet_behavior = 0x7f11003c;

  public static final int bottomsheet_action_expand_halfway = 0x7f11003d;

  public static final int character_counter_content_description = 0x7f11003e;

  public static final int character_counter_overflowed_content_description = 0x7f11003f;

  public static final int character_counter_pattern = 0x7f110040;

  /**
   * Eight chat_-prefixed entries at 0x41 through 0x48. Within them, "chat_connecting" comes first
   * and "chat_input_hint" last by the first differing character.
   */
  public static final int chat_connecting_message = 0x7f110041;

  public static final int chat_end_video_btn_follow = 0x7f110042;

  public static final int chat_end_video_btn_quit = 0x7f110043;

  public static final int chat_end_video_end_message = 0x7f110044;

  public static final int chat_end_video_text_fans = 0x7f110045;

  public static final int chat_end_video_text_follow = 0x7f110046;

  public static final int chat_end_video_text_like = 0x7f110047;

  public static final int chat_input_hint = 0x7f110048;

  public static final int chip_text = 0x7f110049;

  public static final int clear_text_end_icon_content_description = 0x7f11004a;

  public static final int click_to_restart = 0x7f11004b;

  public static final int define_emoji = 0x7f11004c;

  public static final int deposit_cardadd_title = 0x7f11004d;

  public static final int deposit_cardlist_title = 0x7f11004e;

  public static final int dialog_faceu_filter = 0x7f11004f;

  public static final int dialog_faceu_skin = 0x7f110050;

  public static final int dialog_from_gallery = 0x7f110051;

  public static final int dialog_item_gift_title = 0x7f110052;

  public static final int dialog_report_fraud = 0x7f110053;

  public static final int dialog_report_other = 0x7f110054;

  public static final int dialog_report_sexy = 0x7f110055;

  public static final int dialog_send = 0x7f110056;

  public static final int dialog_take_photo = 0x7f110057;

  public static final int dialog_text_close = 0x7f110058;

  /**
   * Ten emoji_ entries at 0x59 through 0x62. "backspace" precedes "category_recent", which
   * precedes the "facebook" names, each decided at the first letter after the prefix.
   */
  public static final int emoji_backspace = 0x7f110059;

  public static final int emoji_category_recent = 0x7f11005a;

  public static final int emoji_facebook_category_activities = 0x7f11005b;

  public static final int emoji_facebook_category_animalsandnature = 0x7f11005c;

  public static final int emoji_facebook_category_flags = 0x7f11005d;

  public static final int emoji_facebook_category_foodanddrink = 0x7f11005e;

  public static final int emoji_facebook_category_objects = 0x7f11005f;

  public static final int emoji_facebook_category_smileysandpeople = 0x7f110060;

  public static final int emoji_facebook_category_symbols = 0x7f110061;

  public static final int emoji_facebook_category_travelandplaces = 0x7f110062;

  /**
   * Index 0x63. It sorts before the exo_ run because 'r' is lower than 'x' in the second letter.
   */
  public static final int error_icon_content_description = 0x7f110063;

  /**
   * Starts 40 exo_-prefixed entries at 0x64 through 0x8b. The count is 0x8b − 0x64 + 1 = 40.
   */
  public static final int exo_controls_fastforward_description = 0x7f110064;

  public static final int exo_controls_fullscreen_description = 0x7f110065;

  public static final int exo_controls_hide = 0x7f110066;

  public static final int exo_controls_next_description = 0x7f110067;

  public static final int exo_controls_pause_description = 0x7f110068;

  public static final int exo_controls_play_description = 0x7f110069;

  public static final int exo_controls_previous_description = 0x7f11006a;

  public static final int exo_controls_repeat_all_description = 0x7f11006b;

  public static final int exo_controls_repeat_off_description = 0x7f11006c;

  public static final int exo_controls_repeat_one_description = 0x7f11006d;

  public static final int exo_controls_rewind_description = 0x7f11006e;

  public static final int exo_controls_show = 0x7f11006f;

  public static final int exo_controls_shuffle_off_description = 0x7f110070;

  public static final int exo_controls_shuffle_on_description = 0x7f110071;

  public static final int exo_controls_stop_description = 0x7f110072;

  public static final int exo_controls_vr_description = 0x7f110073;

  public static final int exo_download_completed = 0x7f110074;

  public static final int exo_download_description = 0x7f110075;

  public static final int exo_download_downloading = 0x7f110076;

  public static final int exo_download_failed = 0x7f110077;

  public static final int exo_download_notification_channel_name = 0x7f110078;

  public static final int exo_download_removing = 0x7f110079;

  public static final int exo_item_list = 0x7f11007a;

  public static final int exo_track_bitrate = 0x7f11007b;

  public static final int exo_track_mono = 0x7f11007c;

  public static final int exo_track_resolution = 0x7f11007d;

  public static final int exo_track_role_alternate = 0x7f11007e;

  public static final int exo_track_role_closed_captions = 0x7f11007f;

  public static final int exo_track_role_commentary = 0x7f110080;

  public static final int exo_track_role_supplementary = 0x7f110081;

  public static final int exo_track_selection_auto = 0x7f110082;

  public static final int exo_track_selection_none = 0x7f110083;

  public static final int exo_track_selection_title_audio = 0x7f110084;

  public static final int exo_track_selection_title_text = 0x7f110085;

  public static final int exo_track_selection_title_video = 0x7f110086;

  public static final int exo_track_stereo = 0x7f110087;

  public static final int exo_track_surround = 0x7f110088;

  public static final int exo_track_surround_5_point_1 = 0x7f110089;

  public static final int exo_track_surround_7_point_1 = 0x7f11008a;

  /**
   * Last exo_ entry, at 0x8b. exposed_dropdown_menu_content_description follows at 0x8c because
   * "exp" sorts after "exo".
   */
  public static final int exo_track_unknown = 0x7f11008b;

  public static final int exposed_dropdown_menu_content_description = 0x7f11008c;

  public static final int fab_transformation_scrim_behavior = 0x7f11008d;

  public static final int fab_transformation_sheet_behavior = 0x7f11008e;

  /**
   * Seven fennen_ entries at 0x8f through 0x95.
   */
  public static final int fennen_1 = 0x7f11008f;

  public static final int fennen_2 = 0x7f110090;

  public static final int fennen_3 = 0x7f110091;

  public static final int fennen_4 = 0x7f110092;

  public static final int fennen_5 = 0x7f110093;

  public static final int fennen_6 = 0x7f110094;

  public static final int fennen_7 = 0x7f110095;

  public static final int follow_title = 0x7f110096;

  /**
   * The capital F inside the name plays no part in its position. The order was already settled at
   * "font" versus "follow" ('n' > 'l').
   */
  public static final int font_fontFamily_medium = 0x7f110097;

  public static final int gender = 0x7f110098;

  /**
   * Eight gexing_ entries at 0x99 through 0xa0. The step from gexing_7 (0x9f) to gexing_8 (0xa0)
   * is ordinary hex counting in the index, not a new group.
   */
  public static final int gexing_1 = 0x7f110099;

  public static final int gexing_2 = 0x7f11009a;

  public static final int gexing_3 = 0x7f11009b;

  public static final int gexing_4 = 0x7f11009c;

  public static final int gexing_5 = 0x7f11009d;

  public static final int gexing_6 = 0x7f11009e;

  public static final int gexing_7 = 0x7f11009f;

  public static final int gexing_8 = 0x7f1100a0;

  /**
   * Four heibai_ entries at 0xa1 through 0xa4. hello_world, help_title and
   * hide_bottom_view_on_scroll_behavior follow because "hei" < "hel" < "hid".
   */
  public static final int heibai_1 = 0x7f1100a1;

  public static final int heibai_2 = 0x7f1100a2;

  public static final int heibai_3 = 0x7f1100a3;

  public static final int heibai_4 = 0x7f1100a4;

  public static final int hello_world = 0x7f1100a5;

  public static final int help_title = 0x7f1100a6;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1100a7;

  /**
   * Thirty hms_-prefixed entries at 0xa8 through 0xc5 (0xc5 − 0xa8 + 1 = 30).
   */
  public static final int hms_abort = 0x7f1100a8;

  public static final int hms_abort_message = 0x7f1100a9;

  public static final int hms_base_google = 0x7f1100aa;

  public static final int hms_base_vmall = 0x7f1100ab;

  public static final int hms_bindfaildlg_message = 0x7f1100ac;

  public static final int hms_bindfaildlg_title = 0x7f1100ad;

  public static final int hms_cancel = 0x7f1100ae;

  public static final int hms_check_failure = 0x7f1100af;

  public static final int hms_check_no_update = 0x7f1100b0;

  public static final int hms_checking = 0x7f1100b1;

  public static final int hms_confirm = 0x7f1100b2;

  public static final int hms_download_failure = 0x7f1100b3;

  public static final int hms_download_no_space = 0x7f1100b4;

  public static final int hms_download_retry = 0x7f1100b5;

  public static final int hms_downloading = 0x7f1100b6;

  public static final int hms_downloading_loading = 0x7f1100b7;

  public static final int hms_downloading_new = 0x7f1100b8;

  public static final int hms_gamebox_name = 0x7f1100b9;

  public static final int hms_install = 0x7f1100ba;

  public static final int hms_install_message = 0x7f1100bb;

  public static final int hms_push_channel = 0x7f1100bc;

  public static final int hms_push_google = 0x7f1100bd;

  public static final int hms_push_vmall = 0x7f1100be;

  public static final int hms_retry = 0x7f1100bf;

  public static final int hms_update = 0x7f1100c0;

  public static final int hms_update_continue = 0x7f1100c1;

  public static final int hms_update_message = 0x7f1100c2;

  public static final int hms_update_message_new = 0x7f1100c3;

  public static final int hms_update_nettype = 0x7f1100c4;

  public static final int hms_update_title = 0x7f1100c5;

  /**
   * Four home_tab_ entries at 0xc6 through 0xc9. They sort after the hms_ run because 'o' follows
   * 'm'.
   */
  public static final int home_tab_all = 0x7f1100c6;

  public static final int home_tab_follow = 0x7f1100c7;

  public static final int home_tab_nearby = 0x7f1100c8;

  public static final int home_tab_recommend = 0x7f1100c9;

  public static final int icon_content_description = 0x7f1100ca;

  public static final int ijkplayer_dummy = 0x7f1100cb;

  public static final int image_desc = 0x7f1100cc;

  public static final int indicator_color_error = 0x7f1100cd;

  public static final int indicator_null_error = 0x7f1100ce;

  public static final int item_view_role_description = 0x7f1100cf;

  /**
   * Four jg_channel_name_p_ entries at 0xd0 through 0xd3, ordered default, high, low, min by their
   * first differing letter.
   */
  public static final int jg_channel_name_p_default = 0x7f1100d0;

  public static final int jg_channel_name_p_high = 0x7f1100d1;

  public static final int jg_channel_name_p_low = 0x7f1100d2;

  public static final int jg_channel_name_p_min = 0x7f1100d3;

  public static final int jump_ad = 0x7f1100d4;

  /**
   * Suffix numbers here are text, not counters. lengsediao_11 sits at 0xd6, between _1 (0xd5) and
   * _2 (0xd7), because a string that extends "lengsediao_1" sorts right after it. The missing
   * suffixes 5, 6, 9 and 10 leave no gap, and the seven names hold consecutive indices 0xd5
   * through 0xdb.
   */
  public static final int lengsediao_1 = 0x7f1100d5;

  public static final int lengsediao_11 = 0x7f1100d6;

  public static final int lengsediao_2 = 0x7f1100d7;

  public static final int lengsediao_3 = 0x7f1100d8;

  public static final int lengsediao_4 = 0x7f1100d9;

  public static final int lengsediao_7 = 0x7f1100da;

  public static final int lengsediao_8 = 0x7f1100db;

  /**
   * Ten library_emoji_ entries at 0xdc through 0xe5. They follow the lengsediao_ run because 'i'
   * comes after 'e'.
   */
  public static final int library_emoji_author = 0x7f1100dc;

  public static final int library_emoji_isOpenSource = 0x7f1100dd;

  public static final int library_emoji_libraryDescription = 0x7f1100de;

  public static final int library_emoji_libraryName = 0x7f1100df;

  public static final int library_emoji_libraryVersion = 0x7f1100e0;

  public static final int library_emoji_libraryWebsite = 0x7f1100e1;

  public static final int library_emoji_licenseId = 0x7f1100e2;

  public static final int library_emoji_owner = 0x7f1100e3;

  public static final int library_emoji_repositoryLink = 0x7f1100e4;

  public static final int library_emoji_year = 0x7f1100e5;

  public static final int liver_recommend_desc = 0x7f1100e6;

  /**
   * Twenty-one login_-prefixed entries at 0xe7 through 0xfb. login_gender_* comes before
   * login_get_sms_code because "gen" sorts below "get" ('n' < 't').
   */
  public static final int login_gender_p_btn_save = 0x7f1100e7;

  public static final int login_gender_p_subtitle = 0x7f1100e8;

  public static final int login_gender_p_title = 0x7f1100e9;

  public static final int login_gender_u_btn_cancel = 0x7f1100ea;

  public static final int login_gender_u_btn_save = 0x7f1100eb;

  public static final int login_gender_u_desc = 0x7f1100ec;

  public static final int login_gender_u_step1 = 0x7f1100ed;

  public static final int login_gender_u_step2 = 0x7f1100ee;

  public static final int login_gender_u_title = 0x7f1100ef;

  public static final int login_get_sms_code = 0x7f1100f0;

  public static final int login_login_btn_login = 0x7f1100f1;

  public static final int login_login_input_hide_phone = 0x7f1100f2;

  public static final int login_login_input_hide_pwd = 0x7f1100f3;

  public static final int login_login_input_hide_pwdconfirm = 0x7f1100f4;

  public static final int login_phone_sms_code = 0x7f1100f5;

  public static final int login_tag_p_btn_save = 0x7f1100f6;

  public static final int login_tag_p_subtitle = 0x7f1100f7;

  public static final int login_tag_p_title = 0x7f1100f8;

  public static final int login_welcome_btn_login = 0x7f1100f9;

  public static final int login_welcome_btn_register = 0x7f1100fa;

  public static final int login_welcome_txt_auth = 0x7f1100fb;

  /**
   * Fifteen material_ entries at 0xfc through 0x10a.
   */
  public static final int material_clock_display_divider = 0x7f1100fc;

  public static final int material_clock_toggle_content_description = 0x7f1100fd;

  public static final int material_hour_selection = 0x7f1100fe;

  public static final int material_hour_suffix = 0x7f1100ff;

  /**
   * The first index above 0xff (0x100 = 256). The carry stays inside the 16-bit entry field, so
   * the type byte 0x11 is unchanged. That field has room up to 0xffff.
   */
  public static final int material_minute_selection = 0x7f110100;

  public static final int material_minute_suffix = 0x7f110101;

  public static final int material_slider_range_end = 0x7f110102;

  public static final int material_slider_range_start = 0x7f110103;

  public static final int material_timepicker_am = 0x7f110104;

  public static final int material_timepicker_clock_mode_description = 0x7f110105;

  public static final int material_timepicker_hour = 0x7f110106;

  public static final int material_timepicker_minute = 0x7f110107;

  public static final int material_timepicker_pm = 0x7f110108;

  public static final int material_timepicker_select_time = 0x7f110109;

  public static final int material_timepicker_text_input_mode_description = 0x7f11010a;

  public static final int message_title = 0x7f11010b;

  /**
   * Eight mitao_ entries at 0x10c through 0x113.
   */
  public static final int mitao_1 = 0x7f11010c;

  public static final int mitao_2 = 0x7f11010d;

  public static final int mitao_3 = 0x7f11010e;

  public static final int mitao_4 = 0x7f11010f;

  public static final int mitao_5 = 0x7f110110;

  public static final int mitao_6 = 0x7f110111;

  public static final int mitao_7 = 0x7f110112;

  public static final int mitao_8 = 0x7f110113;

  /**
   * Thirty-five mtrl_ entries at 0x114 through 0x136. They sort after the mitao_ run because 't'
   * follows 'i' in the second letter.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f110114;

  public static final int mtrl_chip_close_icon_content_description = 0x7f110115;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f110116;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110117;

  public static final int mtrl_picker_a11y_next_month = 0x7f110118;

  public static final int mtrl_picker_a11y_prev_month = 0x7f110119;

  public static final int mtrl_picker_announce_current_selection = 0x7f11011a;

  public static final int mtrl_picker_cancel = 0x7f11011b;

  public static final int mtrl_picker_confirm = 0x7f11011c;

  public static final int mtrl_picker_date_header_selected = 0x7f11011d;

  public static final int mtrl_picker_date_header_title = 0x7f11011e;

  public static final int mtrl_picker_date_header_unselected = 0x7f11011f;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f110120;

  public static final int mtrl_picker_invalid_format = 0x7f110121;

  public static final int mtrl_picker_invalid_format_example = 0x7f110122;

  public static final int mtrl_picker_invalid_format_use = 0x7f110123;

  public static final int mtrl_picker_invalid_range = 0x7f110124;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f110125;

  public static final int mtrl_picker_out_of_range = 0x7f110126;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f110127;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f110128;

  public static final int mtrl_picker_range_header_selected = 0x7f110129;

  public static final int mtrl_picker_range_header_title = 0x7f11012a;

  public static final int mtrl_picker_range_header_unselected = 0x7f11012b;

  public static final int mtrl_picker_save = 0x7f11012c;

  public static final int mtrl_picker_text_input_date_hint = 0x7f11012d;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f11012e;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f11012f;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f110130;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f110131;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f110132;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110133;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f110134;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f110135;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f110136;

  /**
   * no_net and no_url take 0x137 and 0x138. nuansediao_1 and _2 follow at 0x139 and 0x13a because
   * "no_" sorts below "nu" ('o' < 'u').
   */
  public static final int no_net = 0x7f110137;

  public static final int no_url = 0x7f110138;

  public static final int nuansediao_1 = 0x7f110139;

  public static final int nuansediao_2 = 0x7f11013a;

  public static final int password_toggle_content_description = 0x7f11013b;

  public static final int path_password_eye = 0x7f11013c;

  public static final int path_password_eye_mask_strike_through = 0x7f11013d;

  public static final int path_password_eye_mask_visible = 0x7f11013e;

  public static final int path_password_strike_through = 0x7f11013f;

  /**
   * Twenty-four profile_ entries at 0x140 through 0x157. Within them the btn, diamond, edit, fund,
   * verify and wallet subgroups follow the same character order.
   */
  public static final int profile_btn_fund = 0x7f110140;

  public static final int profile_diamond_title = 0x7f110141;

  public static final int profile_edit_birth = 0x7f110142;

  public static final int profile_edit_btn_save = 0x7f110143;

  public static final int profile_edit_gender = 0x7f110144;

  public static final int profile_edit_name = 0x7f110145;

  public static final int profile_edit_text_memo_default = 0x7f110146;

  public static final int profile_edit_text_memo_title = 0x7f110147;

  public static final int profile_edit_title = 0x7f110148;

  public static final int profile_fund_btn_title = 0x7f110149;

  public static final int profile_fund_method_alipay = 0x7f11014a;

  public static final int profile_fund_method_alipay_desc = 0x7f11014b;

  public static final int profile_fund_method_wechat = 0x7f11014c;

  public static final int profile_fund_protocol1 = 0x7f11014d;

  public static final int profile_fund_protocol2 = 0x7f11014e;

  public static final int profile_fund_title = 0x7f11014f;

  public static final int profile_fund_title_desc = 0x7f110150;

  public static final int profile_verify_guild = 0x7f110151;

  public static final int profile_verify_idcard = 0x7f110152;

  public static final int profile_verify_name = 0x7f110153;

  public static final int profile_verify_title = 0x7f110154;

  public static final int profile_wallet_exchange = 0x7f110155;

  public static final int profile_wallet_refund = 0x7f110156;

  public static final int profile_wallet_title = 0x7f110157;

  public static final int push_cat_body = 0x7f110158;

  public static final int push_cat_head = 0x7f110159;

  /**
   * Two qmui_ entries at 0x15a and 0x15b.
   */
  public static final int qmui_cancel = 0x7f11015a;

  public static final int qmui_tool_fixellipsize = 0x7f11015b;

  /**
   * Six refund_ entries at 0x15c through 0x161.
   */
  public static final int refund_balance_desc = 0x7f11015c;

  public static final int refund_pay_btn_text = 0x7f11015d;

  public static final int refund_pay_method_alipay = 0x7f11015e;

  public static final int refund_pay_method_alipay_desc = 0x7f11015f;

  public static final int refund_pay_method_wechat = 0x7f110160;

  public static final int refund_privacy_text = 0x7f110161;

  public static final int replay = 0x7f110162;

  public static final int search_menu_title = 0x7f110163;

  /**
   * Eleven settings_ entries at 0x164 through 0x16e.
   */
  public static final int settings_contact_us = 0x7f110164;

  public static final int settings_copyright = 0x7f110165;

  public static final int settings_copyright_company = 0x7f110166;

  public static final int settings_feedback_desc_hint = 0x7f110167;

  public static final int settings_feedback_submit = 0x7f110168;

  public static final int settings_feedback_title = 0x7f110169;

  public static final int settings_logout = 0x7f11016a;

  public static final int settings_privacy = 0x7f11016b;

  public static final int settings_protocol = 0x7f11016c;

  public static final int settings_reset_password = 0x7f11016d;

  public static final int settings_title = 0x7f11016e;

  /**
   * Seventeen srl_ entries at 0x16f through 0x17f. All footer names come before all header names
   * because 'f' is lower than 'h'.
   */
  public static final int srl_component_falsify = 0x7f11016f;

  public static final int srl_content_empty = 0x7f110170;

  public static final int srl_footer_failed = 0x7f110171;

  public static final int srl_footer_finish = 0x7f110172;

  public static final int srl_footer_loading = 0x7f110173;

  public static final int srl_footer_nothing = 0x7f110174;

  public static final int srl_footer_pulling = 0x7f110175;

  public static final int srl_footer_refreshing = 0x7f110176;

  public static final int srl_footer_release = 0x7f110177;

  public static final int srl_header_failed = 0x7f110178;

  public static final int srl_header_finish = 0x7f110179;

  public static final int srl_header_loading = 0x7f11017a;

  public static final int srl_header_pulling = 0x7f11017b;

  public static final int srl_header_refreshing = 0x7f11017c;

  public static final int srl_header_release = 0x7f11017d;

  public static final int srl_header_secondary = 0x7f11017e;

  public static final int srl_header_update = 0x7f11017f;

  public static final int status_bar_notification_info_overflow = 0x7f110180;

  public static final int system_default_channel = 0x7f110181;

  /**
   * Three tips_not_wifi entries at 0x182 through 0x184. The bare name sorts first because it is a
   * prefix of the other two.
   */
  public static final int tips_not_wifi = 0x7f110182;

  public static final int tips_not_wifi_cancel = 0x7f110183;

  public static final int tips_not_wifi_confirm = 0x7f110184;

  /**
   * Eight ucrop_ entries at 0x185 through 0x18c.
   */
  public static final int ucrop_crop = 0x7f110185;

  public static final int ucrop_error_input_data_is_absent = 0x7f110186;

  public static final int ucrop_label_edit_photo = 0x7f110187;

  public static final int ucrop_label_original = 0x7f110188;

  public static final int ucrop_menu_crop = 0x7f110189;

  public static final int ucrop_mutate_exception_hint = 0x7f11018a;

  public static final int ucrop_rotate = 0x7f11018b;

  public static final int ucrop_scale = 0x7f11018c;

  public static final int upgrade_agree = 0x7f11018d;

  public static final int upgrade_ignore = 0x7f11018e;

  /**
   * Twenty-four upsdk_ entries at 0x18f through 0x1a6 (0x1a6 − 0x18f + 1 = 24). They follow
   * upgrade_ignore because "ups" sorts after "upg".
   */
  public static final int upsdk_app_dl_installing = 0x7f11018f;

  public static final int upsdk_app_download_info_new = 0x7f110190;

  public static final int upsdk_app_size = 0x7f110191;

  public static final int upsdk_app_version = 0x7f110192;

  public static final int upsdk_cancel = 0x7f110193;

  public static final int upsdk_checking_update_prompt = 0x7f110194;

  public static final int upsdk_choice_update = 0x7f110195;

  public static final int upsdk_connect_server_fail_prompt_toast = 0x7f110196;

  public static final int upsdk_detail = 0x7f110197;

  public static final int upsdk_getting_message_fail_prompt_toast = 0x7f110198;

  public static final int upsdk_install = 0x7f110199;

  public static final int upsdk_no_available_network_prompt_toast = 0x7f11019a;

  public static final int upsdk_ota_app_name = 0x7f11019b;

  public static final int upsdk_ota_cancel = 0x7f11019c;

  public static final int upsdk_ota_force_cancel_new = 0x7f11019d;

  public static final int upsdk_ota_notify_updatebtn = 0x7f11019e;

  public static final int upsdk_ota_title = 0x7f11019f;

  public static final int upsdk_storage_utils = 0x7f1101a0;

  public static final int upsdk_store_url = 0x7f1101a1;

  public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 0x7f1101a2;

  public static final int upsdk_third_app_dl_install_failed = 0x7f1101a3;

  public static final int upsdk_third_app_dl_sure_cancel_download = 0x7f1101a4;

  public static final int upsdk_update_check_no_new_version = 0x7f1101a5;

  public static final int upsdk_updating = 0x7f1101a6;

  public static final int video_loading_failed = 0x7f1101a7;

  /**
   * Four xiaoqingxin_ entries with suffixes 1, 3, 4 and 6 on the consecutive indices 0x1a8 through
   * 0x1ab. As with lengsediao_, the suffix digits do not determine the value.
   */
  public static final int xiaoqingxin_1 = 0x7f1101a8;

  public static final int xiaoqingxin_3 = 0x7f1101a9;

  public static final int xiaoqingxin_4 = 0x7f1101aa;

  public static final int xiaoqingxin_6 = 0x7f1101ab;

  /**
   * Eight zhiganhui_ entries at 0x1ac through 0x1b3.
   */
  public static final int zhiganhui_1 = 0x7f1101ac;

  public static final int zhiganhui_2 = 0x7f1101ad;

  public static final int zhiganhui_3 = 0x7f1101ae;

  public static final int zhiganhui_4 = 0x7f1101af;

  public static final int zhiganhui_5 = 0x7f1101b0;

  public static final int zhiganhui_6 = 0x7f1101b1;

  public static final int zhiganhui_7 = 0x7f1101b2;

  public static final int zhiganhui_8 = 0x7f1101b3;

  /**
   * Eight ziran_ entries at 0x1b4 through 0x1bb. They come last because "zi" sorts after "zh".
   */
  public static final int ziran_1 = 0x7f1101b4;

  public static final int ziran_2 = 0x7f1101b5;

  public static final int ziran_3 = 0x7f1101b6;

  public static final int ziran_4 = 0x7f1101b7;

  public static final int ziran_5 = 0x7f1101b8;

  public static final int ziran_6 = 0x7f1101b9;

  public static final int ziran_7 = 0x7f1101ba;

  /**
   * Highest index, 0x1bb (443), so the class holds 444 constants with no value repeated. In
   * decimal the ID is 2131820544 + 443 = 2131820987.
   */
  public static final int ziran_8 = 0x7f1101bb;

  /**
   * The private constructor blocks creation with new from any other class. Nothing inside the
   * class calls it.
   */
  private R$string() {}
}
