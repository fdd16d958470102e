/*
 * Holds the integer ids that the Android resource system gives to the app's mipmap images, so code
 * can name an image by a constant instead of by a path. Each id packs three fields into one int:
 * the top byte 0x7f marks the app's own package, the next byte 0x0e marks the mipmap type, and the
 * low 16 bits are the entry index. The 256 constants run from index 0x0000 to 0x00ff with no gaps,
 * in name order, and none is computed at run time.
 */
package com.meldezo.chacha;

/**
 * Every field is a static final int with a constant initializer, so javac copies each value into
 * any class that reads it. Changing a value here has no effect on those classes until they are
 * recompiled too.
 */
public final class R$mipmap {

    /**
     * Private, so no instance can be made; members are read only as static fields, such as
     * R$mipmap.logo.
     */
    private R$mipmap() {
    }

    /**
     * Index 0 is the first name in sort order; 0x7f0e0000 >>> 24 gives package 0x7f, (id >> 16) &
     * 0xff gives type 0x0e, and id & 0xffff gives entry 0. An id that matches no entry in the
     * compiled resource table makes Resources lookups throw Resources.NotFoundException.
     */
    public static final int arrow_left_white = 0x7f0e0000;
    public static final int arrow_right_gray = 0x7f0e0001;
    public static final int arrow_right_purple = 0x7f0e0002;
    public static final int arrow_right_white = 0x7f0e0003;
    /**
     * The four arrow_ names fill indices 0 to 3, so the three auth_ names follow at 4, 5 and 6.
     */
    public static final int auth_qq = 0x7f0e0004;
    public static final int auth_wechat = 0x7f0e0005;
    public static final int auth_weibo = 0x7f0e0006;
    /**
     * Both avchat_ names sort between auth_ and btn_, which places them at indices 7 and 8.
     */
    public static final int avchat_icon_blur = 0x7f0e0007;
    public static final int avchat_icon_display = 0x7f0e0008;
    /**
     * The ten btn_ names take indices 9 to 18, where the hex digits carry: btn_bg_regist is 0x000a
     * = 10, btn_followed is 0x000f = 15 and btn_minus is 0x0010 = 16.
     */
    public static final int btn_add_follow = 0x7f0e0009;
    public static final int btn_bg_regist = 0x7f0e000a;
    public static final int btn_close = 0x7f0e000b;
    public static final int btn_default = 0x7f0e000c;
    public static final int btn_exit = 0x7f0e000d;
    public static final int btn_follow = 0x7f0e000e;
    public static final int btn_followed = 0x7f0e000f;
    public static final int btn_minus = 0x7f0e0010;
    public static final int btn_plus = 0x7f0e0011;
    public static final int btn_red = 0x7f0e0012;
    /**
     * camera_grey (0x13 = 19) and profile_camera_grey (0x69 = 105) are separate ids, so swapping
     * one constant for the other loads a different image even though the names end alike.
     */
    public static final int camera_grey = 0x7f0e0013;
    public static final int chat_avatar_bg = 0x7f0e0014;
    public static final int chat_btn_close = 0x7f0e0015;
    /**
     * The chat_icon_ names fill 0x16 to 0x1f, 22 to 31, in name order, so chat_icon_gift (0x1a)
     * comes before chat_icon_gift_white (0x1b) because the shorter name sorts first.
     */
    public static final int chat_icon_accept = 0x7f0e0016;
    public static final int chat_icon_add_follow = 0x7f0e0017;
    public static final int chat_icon_audio = 0x7f0e0018;
    public static final int chat_icon_diamond = 0x7f0e0019;
    public static final int chat_icon_gift = 0x7f0e001a;
    public static final int chat_icon_gift_white = 0x7f0e001b;
    public static final int chat_icon_hangup = 0x7f0e001c;
    public static final int chat_icon_message = 0x7f0e001d;
    public static final int chat_icon_share = 0x7f0e001e;
    public static final int chat_icon_video = 0x7f0e001f;
    /**
     * Each cs_icon_ base name and its _pressed form sit on consecutive indices, 0x20/0x21 through
     * 0x2a/0x2b, only because their names sort next to each other. The ids carry no other link, so
     * each form must be referenced by its own constant, never as id + 1.
     */
    public static final int cs_icon_chat = 0x7f0e0020;
    public static final int cs_icon_chat_pressed = 0x7f0e0021;
    public static final int cs_icon_following = 0x7f0e0022;
    public static final int cs_icon_following_pressed = 0x7f0e0023;
    public static final int cs_icon_home = 0x7f0e0024;
    public static final int cs_icon_home_pressed = 0x7f0e0025;
    public static final int cs_icon_menu = 0x7f0e0026;
    public static final int cs_icon_menu_pressed = 0x7f0e0027;
    public static final int cs_icon_profile = 0x7f0e0028;
    public static final int cs_icon_profile_pressed = 0x7f0e0029;
    public static final int cs_icon_setting = 0x7f0e002a;
    public static final int cs_icon_setting_pressed = 0x7f0e002b;
    /**
     * "cs_t" sorts after every "cs_i", so cs_tab_bar takes 0x2c = 44, right after the last
     * _pressed entry at 0x2b.
     */
    public static final int cs_tab_bar = 0x7f0e002c;
    public static final int default_avatar = 0x7f0e002d;
    public static final int default_btn_bg = 0x7f0e002e;
    public static final int default_lever = 0x7f0e002f;
    public static final int default_women_image = 0x7f0e0030;
    public static final int help_icon = 0x7f0e0031;
    /**
     * "ic_" sorts before "icon", so ic_launcher and ic_launcher_round take 0x32 = 50 and 0x33 =
     * 51, ahead of all icon_ names.
     */
    public static final int ic_launcher = 0x7f0e0032;
    public static final int ic_launcher_round = 0x7f0e0033;
    /**
     * The double underscore sorts before icon_add because '_' (0x5f) is below 'a' (0x61), which is
     * why this entry takes 0x34 and icon_add takes 0x35.
     */
    public static final int icon__living_hot = 0x7f0e0034;
    public static final int icon_add = 0x7f0e0035;
    public static final int icon_alipay = 0x7f0e0036;
    public static final int icon_audio_p_t = 0x7f0e0037;
    public static final int icon_call_accept = 0x7f0e0038;
    public static final int icon_camera_p_t = 0x7f0e0039;
    public static final int icon_camera_white = 0x7f0e003a;
    public static final int icon_chat_audio = 0x7f0e003b;
    public static final int icon_chat_audio_wg = 0x7f0e003c;
    public static final int icon_chat_p_t = 0x7f0e003d;
    public static final int icon_chat_text = 0x7f0e003e;
    public static final int icon_chat_text_wg = 0x7f0e003f;
    public static final int icon_chat_video = 0x7f0e0040;
    public static final int icon_chat_video_wt = 0x7f0e0041;
    public static final int icon_chat_white = 0x7f0e0042;
    public static final int icon_crown_white = 0x7f0e0043;
    public static final int icon_diamond = 0x7f0e0044;
    public static final int icon_distance = 0x7f0e0045;
    public static final int icon_distance_white = 0x7f0e0046;
    public static final int icon_facefilter = 0x7f0e0047;
    public static final int icon_fail = 0x7f0e0048;
    public static final int icon_female = 0x7f0e0049;
    public static final int icon_gift_p_t = 0x7f0e004a;
    public static final int icon_hot_red = 0x7f0e004b;
    public static final int icon_logo = 0x7f0e004c;
    public static final int icon_logo_oppo = 0x7f0e004d;
    public static final int icon_logout = 0x7f0e004e;
    public static final int icon_male = 0x7f0e004f;
    public static final int icon_mic_white = 0x7f0e0050;
    public static final int icon_mute = 0x7f0e0051;
    /**
     * The digits in icon_num1 and icon_num2 are part of the names; their ids are 0x52 = 82 and
     * 0x53 = 83, not 1 and 2.
     */
    public static final int icon_num1 = 0x7f0e0052;
    public static final int icon_num2 = 0x7f0e0053;
    public static final int icon_place = 0x7f0e0054;
    public static final int icon_place_white = 0x7f0e0055;
    public static final int icon_recored = 0x7f0e0056;
    public static final int icon_search = 0x7f0e0057;
    public static final int icon_speak_disable = 0x7f0e0058;
    public static final int icon_speak_enable = 0x7f0e0059;
    public static final int icon_unmute = 0x7f0e005a;
    public static final int icon_wechat = 0x7f0e005b;
    public static final int item_default = 0x7f0e005c;
    /**
     * "level" sorts before "lever" because 'l' is below 'r', so level_1 takes 0x5d = 93 and the
     * four lever_ names follow at 0x5e to 0x61.
     */
    public static final int level_1 = 0x7f0e005d;
    public static final int lever_blue = 0x7f0e005e;
    public static final int lever_green = 0x7f0e005f;
    public static final int lever_orange = 0x7f0e0060;
    public static final int lever_purple = 0x7f0e0061;
    public static final int line = 0x7f0e0062;
    public static final int living = 0x7f0e0063;
    public static final int login_p3_card = 0x7f0e0064;
    public static final int login_p3_men = 0x7f0e0065;
    public static final int login_p3_tab = 0x7f0e0066;
    public static final int login_p3_women = 0x7f0e0067;
    public static final int logo = 0x7f0e0068;
    public static final int profile_camera_grey = 0x7f0e0069;
    public static final int profile_camera_icon_s = 0x7f0e006a;
    public static final int profile_edit_icon_s = 0x7f0e006b;
    public static final int profile_icon = 0x7f0e006c;
    public static final int profile_icon_favorite_s = 0x7f0e006d;
    public static final int profile_icon_hobby_s = 0x7f0e006e;
    public static final int profile_place_icon_s = 0x7f0e006f;
    public static final int profile_play_icon = 0x7f0e0070;
    public static final int profile_record_btn = 0x7f0e0071;
    public static final int profile_record_icon_s = 0x7f0e0072;
    public static final int profile_user_edit = 0x7f0e0073;
    public static final int profile_video_play = 0x7f0e0074;
    public static final int profile_wallet_icon = 0x7f0e0075;
    public static final int profile_wave = 0x7f0e0076;
    /**
     * radio_checked and radio_normal are two separate ids, 0x77 = 119 and 0x78 = 120, with no flag
     * bit telling them apart.
     */
    public static final int radio_checked = 0x7f0e0077;
    public static final int radio_normal = 0x7f0e0078;
    public static final int settings_icon = 0x7f0e0079;
    /**
     * Seventeen tab_ names fill 0x7a to 0x8a, 122 to 138. They mix _0/_1 and _normal/_selected
     * suffixes, so the code that picks a tab image must name both constants and cannot derive one
     * from the other.
     */
    public static final int tab_chat_0 = 0x7f0e007a;
    public static final int tab_contact_normal = 0x7f0e007b;
    public static final int tab_contact_selected = 0x7f0e007c;
    public static final int tab_following_0 = 0x7f0e007d;
    public static final int tab_following_1 = 0x7f0e007e;
    public static final int tab_home_0 = 0x7f0e007f;
    public static final int tab_home_1 = 0x7f0e0080;
    public static final int tab_invite_normal = 0x7f0e0081;
    public static final int tab_invite_selected = 0x7f0e0082;
    public static final int tab_manage_normal = 0x7f0e0083;
    public static final int tab_manage_selected = 0x7f0e0084;
    public static final int tab_my_normal = 0x7f0e0085;
    public static final int tab_my_selected = 0x7f0e0086;
    public static final int tab_news_normal = 0x7f0e0087;
    public static final int tab_news_selected = 0x7f0e0088;
    public static final int tab_profile_0 = 0x7f0e0089;
    public static final int tab_profile_1 = 0x7f0e008a;
    /**
     * tabbar_bg comes after every tab_ name because '_' (0x5f) is below 'b' (0x62), so it takes
     * 0x8b = 139.
     */
    public static final int tabbar_bg = 0x7f0e008b;
    /**
     * The v2_ names start here at 0x8c = 140 and run to the end at 0xff, 255 - 140 + 1 = 116
     * entries.
     */
    public static final int v2_app_title = 0x7f0e008c;
    public static final int v2_arrow_left = 0x7f0e008d;
    public static final int v2_arrow_left_white = 0x7f0e008e;
    public static final int v2_arrow_small = 0x7f0e008f;
    public static final int v2_arrow_top = 0x7f0e0090;
    public static final int v2_audit_done = 0x7f0e0091;
    public static final int v2_audit_pending = 0x7f0e0092;
    /**
     * v2_auto_hello_bg1 and v2_auto_hello_bg2 are 0x93 and 0x94; the trailing digit is only part
     * of the name, not an offset from a base id.
     */
    public static final int v2_auto_hello_bg1 = 0x7f0e0093;
    public static final int v2_auto_hello_bg2 = 0x7f0e0094;
    public static final int v2_avchat_icon_hide_video = 0x7f0e0095;
    public static final int v2_avchat_message_bg1 = 0x7f0e0096;
    public static final int v2_avchat_monitor_eye = 0x7f0e0097;
    public static final int v2_avchat_request_gift_icon = 0x7f0e0098;
    public static final int v2_avchat_request_perform_icon = 0x7f0e0099;
    public static final int v2_btn_avchat_accept = 0x7f0e009a;
    public static final int v2_btn_avchat_close = 0x7f0e009b;
    public static final int v2_btn_avchat_reject = 0x7f0e009c;
    public static final int v2_btn_close = 0x7f0e009d;
    public static final int v2_btn_yellow = 0x7f0e009e;
    public static final int v2_chat_grey_icon_audio = 0x7f0e009f;
    public static final int v2_chat_grey_icon_diamond = 0x7f0e00a0;
    public static final int v2_chat_grey_icon_exchange = 0x7f0e00a1;
    public static final int v2_chat_grey_icon_text = 0x7f0e00a2;
    public static final int v2_chat_grey_icon_video = 0x7f0e00a3;
    public static final int v2_chat_grey_icon_withdraw = 0x7f0e00a4;
    public static final int v2_chat_icon_audio = 0x7f0e00a5;
    public static final int v2_chat_icon_gift = 0x7f0e00a6;
    public static final int v2_chat_icon_missing_audio = 0x7f0e00a7;
    public static final int v2_chat_icon_missing_video = 0x7f0e00a8;
    public static final int v2_chat_icon_video = 0x7f0e00a9;
    public static final int v2_chat_video = 0x7f0e00aa;
    public static final int v2_checkbox_agree = 0x7f0e00ab;
    public static final int v2_checkbox_unselected = 0x7f0e00ac;
    public static final int v2_dialog_award_bg = 0x7f0e00ad;
    public static final int v2_dialog_turntable_arrow = 0x7f0e00ae;
    public static final int v2_dialog_turntable_items = 0x7f0e00af;
    public static final int v2_dialog_turntable_title = 0x7f0e00b0;
    /**
     * v2_diamond, v2_diamond_bg, v2_diamond_bg1 and v2_dimond are four separate ids, 0xb1 to 0xb4,
     * in sort order. Each refers to its own image, so one constant cannot replace another.
     */
    public static final int v2_diamond = 0x7f0e00b1;
    public static final int v2_diamond_bg = 0x7f0e00b2;
    public static final int v2_diamond_bg1 = 0x7f0e00b3;
    public static final int v2_dimond = 0x7f0e00b4;
    public static final int v2_home_dot_line = 0x7f0e00b5;
    public static final int v2_home_hot_line_white = 0x7f0e00b6;
    public static final int v2_home_icon_search = 0x7f0e00b7;
    public static final int v2_home_new_user_gift_bg = 0x7f0e00b8;
    /**
     * Every v2_home_tab_icon_ name comes in a plain and an _unselected form except mine, which has
     * only v2_home_tab_icon_mine_unselected at 0xbd. Code cannot assume that both forms exist for
     * every tab.
     */
    public static final int v2_home_tab_icon_chat = 0x7f0e00b9;
    public static final int v2_home_tab_icon_chat_unselected = 0x7f0e00ba;
    public static final int v2_home_tab_icon_message = 0x7f0e00bb;
    public static final int v2_home_tab_icon_message_unselected = 0x7f0e00bc;
    public static final int v2_home_tab_icon_mine_unselected = 0x7f0e00bd;
    public static final int v2_home_tab_icon_profile = 0x7f0e00be;
    public static final int v2_home_tab_icon_profile_unselected = 0x7f0e00bf;
    public static final int v2_home_top_bg = 0x7f0e00c0;
    public static final int v2_icon_audio_btn_purple = 0x7f0e00c1;
    public static final int v2_icon_auto_reply = 0x7f0e00c2;
    public static final int v2_icon_back_white = 0x7f0e00c3;
    public static final int v2_icon_beauty = 0x7f0e00c4;
    public static final int v2_icon_camera_btn = 0x7f0e00c5;
    public static final int v2_icon_camera_white = 0x7f0e00c6;
    public static final int v2_icon_chat = 0x7f0e00c7;
    public static final int v2_icon_close_grey = 0x7f0e00c8;
    public static final int v2_icon_delete_purple = 0x7f0e00c9;
    public static final int v2_icon_female = 0x7f0e00ca;
    public static final int v2_icon_gallery = 0x7f0e00cb;
    public static final int v2_icon_male = 0x7f0e00cc;
    public static final int v2_icon_message_btn_purple = 0x7f0e00cd;
    public static final int v2_icon_money = 0x7f0e00ce;
    public static final int v2_icon_my_like = 0x7f0e00cf;
    public static final int v2_icon_play = 0x7f0e00d0;
    public static final int v2_icon_plus = 0x7f0e00d1;
    public static final int v2_icon_report = 0x7f0e00d2;
    public static final int v2_icon_video = 0x7f0e00d3;
    public static final int v2_item_icon_audio = 0x7f0e00d4;
    public static final int v2_item_icon_message = 0x7f0e00d5;
    public static final int v2_item_icon_video = 0x7f0e00d6;
    public static final int v2_item_sale = 0x7f0e00d7;
    /**
     * The v2_login_ names take 0xd8 to 0xdf. Those with step1 and step2 (0xdc, 0xdd) are separate
     * constants, so any step order must be coded as a list of constants.
     */
    public static final int v2_login_become_anchor_video = 0x7f0e00d8;
    public static final int v2_login_female = 0x7f0e00d9;
    public static final int v2_login_gender_become_anchor_audio = 0x7f0e00da;
    public static final int v2_login_gender_become_anchor_gift = 0x7f0e00db;
    public static final int v2_login_gender_become_anchor_step1 = 0x7f0e00dc;
    public static final int v2_login_gender_become_anchor_step2 = 0x7f0e00dd;
    public static final int v2_login_gender_become_anchor_text = 0x7f0e00de;
    public static final int v2_login_male = 0x7f0e00df;
    public static final int v2_login_upgrade_anchor_title = 0x7f0e00e0;
    public static final int v2_logo = 0x7f0e00e1;
    public static final int v2_my_profile_remind_kf = 0x7f0e00e2;
    public static final int v2_price_text = 0x7f0e00e3;
    public static final int v2_price_video = 0x7f0e00e4;
    public static final int v2_price_voice = 0x7f0e00e5;
    public static final int v2_profile_become_anchor_bg = 0x7f0e00e6;
    public static final int v2_profile_become_anchor_text = 0x7f0e00e7;
    public static final int v2_profile_blank_bg = 0x7f0e00e8;
    public static final int v2_profile_diamond_bg = 0x7f0e00e9;
    public static final int v2_profile_icon_audio = 0x7f0e00ea;
    public static final int v2_profile_icon_favor = 0x7f0e00eb;
    public static final int v2_profile_icon_hobby = 0x7f0e00ec;
    public static final int v2_profile_icon_like = 0x7f0e00ed;
    public static final int v2_profile_icon_setting = 0x7f0e00ee;
    public static final int v2_profile_icon_video = 0x7f0e00ef;
    public static final int v2_profile_icon_video_show = 0x7f0e00f0;
    public static final int v2_profile_image_mask = 0x7f0e00f1;
    public static final int v2_qq_icon = 0x7f0e00f2;
    public static final int v2_seekbar_tag = 0x7f0e00f3;
    public static final int v2_seekbar_thumb = 0x7f0e00f4;
    /**
     * v2_splash is 0x7f0e00f5 = entry 245; like every id here it must keep the 0x7f0e prefix, or
     * Resources resolves it against a different type or package.
     */
    public static final int v2_splash = 0x7f0e00f5;
    public static final int v2_tag_blue = 0x7f0e00f6;
    public static final int v2_tag_purple = 0x7f0e00f7;
    public static final int v2_turntable = 0x7f0e00f8;
    public static final int v2_verify_id_pending = 0x7f0e00f9;
    public static final int v2_verify_success = 0x7f0e00fa;
    public static final int v2_verify_success_bg = 0x7f0e00fb;
    public static final int v2_video_demo = 0x7f0e00fc;
    /**
     * v2_welcome_banner0 and v2_welcome_banner1 are 0xfd = 253 and 0xfe = 254, so code that walks
     * banners by number must map each number to its constant.
     */
    public static final int v2_welcome_banner0 = 0x7f0e00fd;
    public static final int v2_welcome_banner1 = 0x7f0e00fe;
    /**
     * Entry 0xff = 255 is the last of the 256 mipmap ids. The low 16 bits allow up to 0xffff
     * entries, so further entries stay within the 0x0e type byte.
     */
    public static final int v2_wx_icon = 0x7f0e00ff;
}
