/*
 * Maps each mipmap image name to the int ID that Android resource calls such as
 * Resources.getDrawable or ImageView.setImageResource accept. All values share the prefix 0x7f10,
 * so they form one resource type, and their low 16 bits rise by one per field with no gaps, from
 * 0x0000 for add_000_64 to 0x0182 for zhongyu_small, following the byte order of the names. The
 * class holds no state and runs no code; callers just read the constants. When one of these IDs is
 * resolved, the platform picks the density-specific copy of that image that best fits the screen.
 */
package cn.garsano.android.weather;

/**
 * Declared final so no subclass can add or shadow IDs; it works only as a namespace for the static
 * constants below.
 */
public final class R$mipmap {
  /**
   * Each ID splits into three parts: the top byte 0x7f marks the application's own package, the
   * next byte 0x10 is the type shared by every field in this class, and the low 16 bits are the
   * entry index, here 0. Because these are static final int fields set from literals, Java copies
   * the value into each class that reads them when that class is compiled, so changing a number
   * here reaches only callers that are rebuilt with it.
   */
  public static final int add_000_64 = 0x7f100000;

  /**
   * Index order is name order: add_city_search_icon lands between add_000_64 and add_fff_64
   * because the byte 'c' falls between '0' and 'f', giving it index 1. Since indexes track the
   * names' order, adding a name that sorts earlier cannot leave every later index unchanged, so
   * these IDs are no stable key to store outside the app, for example in preferences or a
   * database.
   */
  public static final int add_city_search_icon = 0x7f100001;

  public static final int add_fff_64 = 0x7f100002;

  public static final int air_liang_icon = 0x7f100003;

  public static final int air_qingdu_icon = 0x7f100004;

  public static final int air_serious_icon = 0x7f100005;

  public static final int air_yanzhong_icon = 0x7f100006;

  public static final int air_you_icon = 0x7f100007;

  public static final int air_zhongdu_icon = 0x7f100008;

  public static final int alert_news_tab_shadow = 0x7f100009;

  public static final int alert_overdue = 0x7f10000a;

  public static final int arr_right_dbdbdb = 0x7f10000b;

  public static final int back = 0x7f10000c;

  public static final int back_white = 0x7f10000d;

  /**
   * Many images come as _big and _small pairs, and since 'b' sorts before 's' the _big one has the
   * lower ID, here baoxue_big 0x7f10000e and baoxue_small 0x7f10000f. Adding 1 to a _big ID gives
   * its _small partner only while no other name sorts between them; a name such as baoxue_medium
   * would land in between, so each size is best looked up by its own constant.
   */
  public static final int baoxue_big = 0x7f10000e;

  public static final int baoxue_small = 0x7f10000f;

  public static final int baoyu_big = 0x7f100010;

  public static final int baoyu_small = 0x7f100011;

  public static final int bd_news_refresh = 0x7f100012;

  public static final int beizi_ad_close = 0x7f100013;

  public static final int beizi_bg_reward_video_interaction = 0x7f100014;

  public static final int beizi_icon_arrow_fold = 0x7f100015;

  public static final int beizi_icon_arrow_unfold = 0x7f100016;

  public static final int beizi_icon_close = 0x7f100017;

  public static final int beizi_icon_download = 0x7f100018;

  public static final int beizi_icon_reward_bg = 0x7f100019;

  public static final int beizi_icon_reward_gift = 0x7f10001a;

  public static final int beizi_icon_video_replay = 0x7f10001b;

  public static final int beizi_interaction_icon_arrow_down = 0x7f10001c;

  public static final int beizi_interaction_icon_arrow_left = 0x7f10001d;

  public static final int beizi_interaction_icon_arrow_right = 0x7f10001e;

  public static final int beizi_interaction_icon_arrow_up = 0x7f10001f;

  public static final int beizi_interaction_icon_close = 0x7f100020;

  public static final int beizi_interaction_icon_euler_angle = 0x7f100021;

  public static final int beizi_interaction_icon_shake = 0x7f100022;

  /**
   * The five bg_ entries take 0x7f100023 through 0x7f100027; bg_air_quality_select comes ahead of
   * the four bg_home_ names because 'a' precedes 'h'.
   */
  public static final int bg_air_quality_select = 0x7f100023;

  public static final int bg_home_24hour_select = 0x7f100024;

  public static final int bg_home_air_quality = 0x7f100025;

  public static final int bg_home_calendar = 0x7f100026;

  public static final int bg_home_data_divider = 0x7f100027;

  public static final int bingbao_big = 0x7f100028;

  public static final int bingbao_small = 0x7f100029;

  public static final int blueskywithclouds = 0x7f10002a;

  public static final int btn_delete = 0x7f10002b;

  public static final int btn_ok = 0x7f10002c;

  public static final int calendar_down = 0x7f10002d;

  public static final int calendar_solar_terms = 0x7f10002e;

  public static final int cesuan = 0x7f10002f;

  public static final int city_manage = 0x7f100030;

  public static final int city_manage_finish = 0x7f100031;

  public static final int close = 0x7f100032;

  public static final int close_white = 0x7f100033;

  public static final int close_x = 0x7f100034;

  public static final int code_wave_blue = 0x7f100035;

  public static final int code_wave_orange = 0x7f100036;

  public static final int code_wave_red = 0x7f100037;

  public static final int code_wave_yellow = 0x7f100038;

  public static final int dafeng_big = 0x7f100039;

  public static final int dafeng_small = 0x7f10003a;

  /**
   * The dairy_tag_ images have _checked and _normal forms, and since 'c' sorts before 'n' a
   * checked image sits one ID below its normal form, e.g. dairy_tag_book_checked 0x7f10003c and
   * dairy_tag_book_normal 0x7f10003d. That spacing is a side effect of spelling, so code switching
   * a tag between states has to hold both constants rather than compute one from the other.
   */
  public static final int dairy_item_more = 0x7f10003b;

  public static final int dairy_tag_book_checked = 0x7f10003c;

  public static final int dairy_tag_book_normal = 0x7f10003d;

  public static final int dairy_tag_broom_checked = 0x7f10003e;

  public static final int dairy_tag_broom_normal = 0x7f10003f;

  public static final int dairy_tag_family_checked = 0x7f100040;

  public static final int dairy_tag_family_normal = 0x7f100041;

  public static final int dairy_tag_friend_checked = 0x7f100042;

  public static final int dairy_tag_friend_normal = 0x7f100043;

  public static final int dairy_tag_game_checked = 0x7f100044;

  public static final int dairy_tag_game_normal = 0x7f100045;

  public static final int dairy_tag_health_checked = 0x7f100046;

  public static final int dairy_tag_health_normal = 0x7f100047;

  public static final int dairy_tag_like_checked = 0x7f100048;

  public static final int dairy_tag_like_normal = 0x7f100049;

  public static final int dairy_tag_running_checked = 0x7f10004a;

  public static final int dairy_tag_running_normal = 0x7f10004b;

  public static final int dairy_tag_shopping_checked = 0x7f10004c;

  public static final int dairy_tag_shopping_normal = 0x7f10004d;

  public static final int dairy_tag_sleeping_checked = 0x7f10004e;

  public static final int dairy_tag_sleeping_normal = 0x7f10004f;

  public static final int dairy_tag_sopping_normal = 0x7f100050;

  public static final int dairy_tag_training_checked = 0x7f100051;

  public static final int dairy_tag_training_normal = 0x7f100052;

  public static final int dairy_tag_umbrella_checked = 0x7f100053;

  public static final int dairy_tag_umbrella_normal = 0x7f100054;

  public static final int dairy_tag_video_checked = 0x7f100055;

  public static final int dairy_tag_video_normal = 0x7f100056;

  public static final int dairy_tags_bg_normal = 0x7f100057;

  public static final int dairy_tags_bg_pressed = 0x7f100058;

  public static final int dairy_tags_sport = 0x7f100059;

  public static final int daxue_big = 0x7f10005a;

  public static final int daxue_small = 0x7f10005b;

  /**
   * day_sun at 0x7f10005c and night_moon at 0x7f100107 are far apart because only spelling, not
   * any pairing of meaning, sets the index.
   */
  public static final int day_sun = 0x7f10005c;

  public static final int dayu_big = 0x7f10005d;

  public static final int dayu_small = 0x7f10005e;

  public static final int db_dash = 0x7f10005f;

  public static final int db_index = 0x7f100060;

  public static final int delete_photo = 0x7f100061;

  public static final int details_clear_day = 0x7f100062;

  public static final int details_clear_night = 0x7f100063;

  public static final int details_cloudy = 0x7f100064;

  public static final int details_fog = 0x7f100065;

  public static final int details_hail = 0x7f100066;

  public static final int details_heavy_haze = 0x7f100067;

  public static final int details_partly_cloudy_day = 0x7f100068;

  public static final int details_partly_cloudy_night = 0x7f100069;

  public static final int details_rain = 0x7f10006a;

  public static final int details_sleet = 0x7f10006b;

  public static final int details_snow = 0x7f10006c;

  public static final int details_thunder_shower = 0x7f10006d;

  public static final int details_unknown_day = 0x7f10006e;

  public static final int details_wind = 0x7f10006f;

  public static final int dot_full = 0x7f100070;

  /**
   * Many images come in sets of four suffixed _blue, _orange, _red and _yellow, which sort in that
   * alphabetical order, so drought_blue is 0x7f100071 and drought_yellow 0x7f100074. Comparing
   * these IDs therefore ranks the colours only by spelling; any other ordering the app needs has
   * to be written out explicitly.
   */
  public static final int drought_blue = 0x7f100071;

  public static final int drought_orange = 0x7f100072;

  public static final int drought_red = 0x7f100073;

  public static final int drought_yellow = 0x7f100074;

  public static final int duoyun_day_big = 0x7f100075;

  public static final int duoyun_day_small = 0x7f100076;

  public static final int duoyun_night_big = 0x7f100077;

  public static final int duoyun_night_small = 0x7f100078;

  /**
   * The emotion_ images pair _black with _white, black one ID lower, across five name stems. By
   * spelling the stems run bad, good, normal, very_bad, very_good over 0x7f100079 to 0x7f100082,
   * so ID order does not go from one extreme to the other and cannot stand in for a scale.
   */
  public static final int emotion_bad_black = 0x7f100079;

  public static final int emotion_bad_white = 0x7f10007a;

  public static final int emotion_good_black = 0x7f10007b;

  public static final int emotion_good_white = 0x7f10007c;

  public static final int emotion_normal_black = 0x7f10007d;

  public static final int emotion_normal_white = 0x7f10007e;

  public static final int emotion_very_bad_black = 0x7f10007f;

  public static final int emotion_very_bad_white = 0x7f100080;

  public static final int emotion_very_good_black = 0x7f100081;

  public static final int emotion_very_good_white = 0x7f100082;

  /**
   * Worked split for f1 = 0x7f100083: package byte 0x7f, type byte 0x10, entry 0x0083 = 131,
   * making it the 132nd mipmap, directly after emotion_very_good_white at index 130.
   */
  public static final int f1 = 0x7f100083;

  public static final int frost_blue = 0x7f100084;

  public static final int frost_orange = 0x7f100085;

  public static final int frost_red = 0x7f100086;

  public static final int frost_yellow = 0x7f100087;

  public static final int gale_blue = 0x7f100088;

  public static final int gale_orange = 0x7f100089;

  public static final int gale_red = 0x7f10008a;

  public static final int gale_yellow = 0x7f10008b;

  /**
   * go_top, go_top1 and go_top_1 are three separate images at 0x7f10008c, 0x7f10008d and
   * 0x7f10008e. The digit '1' (0x31) sorts before '_' (0x5f), so go_top1 gets the lower ID of the
   * two suffixed names; swapping these near-identical constants still compiles and simply shows a
   * different image.
   */
  public static final int go_top = 0x7f10008c;

  public static final int go_top1 = 0x7f10008d;

  public static final int go_top_1 = 0x7f10008e;

  public static final int gou = 0x7f10008f;

  public static final int hail_blue = 0x7f100090;

  public static final int hail_orange = 0x7f100091;

  public static final int hail_red = 0x7f100092;

  public static final int hail_yellow = 0x7f100093;

  public static final int haze_blue = 0x7f100094;

  public static final int haze_orange = 0x7f100095;

  public static final int haze_red = 0x7f100096;

  public static final int haze_yellow = 0x7f100097;

  public static final int heavy_fog_blue = 0x7f100098;

  public static final int heavy_fog_orange = 0x7f100099;

  public static final int heavy_fog_red = 0x7f10009a;

  public static final int heavy_fog_yellow = 0x7f10009b;

  public static final int high_temp_blue = 0x7f10009c;

  public static final int high_temp_orange = 0x7f10009d;

  public static final int high_temp_red = 0x7f10009e;

  public static final int high_temp_yellow = 0x7f10009f;

  public static final int home_item_notice_hand = 0x7f1000a0;

  public static final int home_item_top_scene_voice = 0x7f1000a1;

  public static final int home_item_top_skycon_desc_arr_right = 0x7f1000a2;

  /**
   * The home_tab_ icons pair _normal with _selected, normal one ID lower, e.g. home_tab_15_normal
   * 0x7f1000a3 and home_tab_15_selected 0x7f1000a4. The unpaired home_tab_bg (0x7f1000a7) and
   * home_tab_hb (0x7f1000ac) fall between pairs by spelling, so a tab's two states are adjacent
   * but the pairs are not evenly spaced.
   */
  public static final int home_tab_15_normal = 0x7f1000a3;

  public static final int home_tab_15_selected = 0x7f1000a4;

  public static final int home_tab_air_normal = 0x7f1000a5;

  public static final int home_tab_air_selected = 0x7f1000a6;

  public static final int home_tab_bg = 0x7f1000a7;

  public static final int home_tab_calendar_normal = 0x7f1000a8;

  public static final int home_tab_calendar_selected = 0x7f1000a9;

  public static final int home_tab_daily_normal = 0x7f1000aa;

  public static final int home_tab_daily_selected = 0x7f1000ab;

  public static final int home_tab_hb = 0x7f1000ac;

  public static final int home_tab_news_normal = 0x7f1000ad;

  public static final int home_tab_news_selected = 0x7f1000ae;

  public static final int home_tab_tool_normal = 0x7f1000af;

  public static final int home_tab_tool_selected = 0x7f1000b0;

  public static final int home_tab_weather_normal = 0x7f1000b1;

  public static final int home_tab_weather_selected = 0x7f1000b2;

  public static final int hongbao_bg = 0x7f1000b3;

  public static final int ic_adlogo_fe = 0x7f1000b4;

  public static final int ic_calendar = 0x7f1000b5;

  public static final int ic_calendar_down = 0x7f1000b6;

  public static final int ic_calendar_fortune_back = 0x7f1000b7;

  public static final int ic_calendar_fortune_left = 0x7f1000b8;

  public static final int ic_calendar_fortune_right = 0x7f1000b9;

  public static final int ic_fortune = 0x7f1000ba;

  public static final int ic_fortune_bg = 0x7f1000bb;

  public static final int ic_fortune_left = 0x7f1000bc;

  public static final int ic_fortune_read = 0x7f1000bd;

  public static final int ic_fortune_right = 0x7f1000be;

  /**
   * ic_launcher has entry 0xbf = 191; ic_launcher_foreground (192) and ic_launcher_round (193)
   * follow because a name that extends another name sorts after it.
   */
  public static final int ic_launcher = 0x7f1000bf;

  public static final int ic_launcher_foreground = 0x7f1000c0;

  public static final int ic_launcher_round = 0x7f1000c1;

  public static final int ic_loc_primary = 0x7f1000c2;

  public static final int ic_login_black = 0x7f1000c3;

  public static final int ic_star = 0x7f1000c4;

  public static final int ic_star_down = 0x7f1000c5;

  public static final int ic_weather = 0x7f1000c6;

  public static final int ic_weather_down = 0x7f1000c7;

  public static final int ic_yello = 0x7f1000c8;

  public static final int ic_yello_down = 0x7f1000c9;

  /**
   * ico_typhoon falls between ic_yello_down and icon by byte comparison: after the shared 'ic',
   * '_' (0x5f) is below 'o' (0x6f), and after the shared 'ico', '_' is below 'n' (0x6e), which
   * gives it index 0xca = 202.
   */
  public static final int ico_typhoon = 0x7f1000ca;

  public static final int icon = 0x7f1000cb;

  public static final int icon_fj = 0x7f1000cc;

  public static final int icon_launch_permission_location = 0x7f1000cd;

  public static final int icon_launch_permission_status = 0x7f1000ce;

  public static final int icon_launch_permission_storage = 0x7f1000cf;

  public static final int icon_notification_dialog = 0x7f1000d0;

  public static final int jk_icon_tab_bottom_default = 0x7f1000d1;

  public static final int jk_recommend_hot_city_icon = 0x7f1000d2;

  public static final int jk_recommend_hot_scene_icon = 0x7f1000d3;

  public static final int kb = 0x7f1000d4;

  public static final int leizhenyu_big = 0x7f1000d5;

  public static final int leizhenyu_small = 0x7f1000d6;

  public static final int level = 0x7f1000d7;

  /**
   * Each of the six life_index_ stems, car, cold, comfort, dressing, sport and uv, has a _w
   * variant one ID above it, e.g. life_index_car 0x7f1000d8 and life_index_car_w 0x7f1000d9,
   * twelve entries in all ending at 0x7f1000e3.
   */
  public static final int life_index_car = 0x7f1000d8;

  public static final int life_index_car_w = 0x7f1000d9;

  public static final int life_index_cold = 0x7f1000da;

  public static final int life_index_cold_w = 0x7f1000db;

  public static final int life_index_comfort = 0x7f1000dc;

  public static final int life_index_comfort_w = 0x7f1000dd;

  public static final int life_index_dressing = 0x7f1000de;

  public static final int life_index_dressing_w = 0x7f1000df;

  public static final int life_index_sport = 0x7f1000e0;

  public static final int life_index_sport_w = 0x7f1000e1;

  public static final int life_index_uv = 0x7f1000e2;

  public static final int life_index_uv_w = 0x7f1000e3;

  public static final int lignting_blue = 0x7f1000e4;

  public static final int lignting_orange = 0x7f1000e5;

  public static final int lignting_red = 0x7f1000e6;

  public static final int lignting_yellow = 0x7f1000e7;

  public static final int live_loading = 0x7f1000e8;

  public static final int live_loading_cancel = 0x7f1000e9;

  public static final int ljsq = 0x7f1000ea;

  public static final int locate_white = 0x7f1000eb;

  public static final int lt_ic_launcher = 0x7f1000ec;

  public static final int ltad_icon_ad = 0x7f1000ed;

  public static final int ltad_icon_back_arrow = 0x7f1000ee;

  public static final int ltad_icon_close = 0x7f1000ef;

  public static final int ltad_icon_rotate_phone = 0x7f1000f0;

  public static final int ltad_icon_shake_bottom = 0x7f1000f1;

  public static final int ltad_icon_shake_gesture = 0x7f1000f2;

  public static final int ltad_icon_side_bg = 0x7f1000f3;

  public static final int ltad_icon_slide_hand = 0x7f1000f4;

  public static final int ltad_icon_wipe_action = 0x7f1000f5;

  public static final int ltad_icon_wipe_circle = 0x7f1000f6;

  public static final int ltmb_ad_by_download = 0x7f1000f7;

  public static final int ltmb_ad_draw_close_btn_image = 0x7f1000f8;

  public static final int ltmb_ad_return_black_btn = 0x7f1000f9;

  public static final int ltmb_ad_reward_video_close_btn = 0x7f1000fa;

  public static final int ltmb_ad_reward_video_gift = 0x7f1000fb;

  public static final int ltmb_ad_reward_video_mark = 0x7f1000fc;

  public static final int ltmb_ad_reward_video_star = 0x7f1000fd;

  public static final int ltmb_draw_mark_image = 0x7f1000fe;

  public static final int ltmb_not_text_mark = 0x7f1000ff;

  public static final int ltmb_reward_video_mute_off = 0x7f100100;

  public static final int ltmb_reward_video_mute_on = 0x7f100101;

  public static final int ltmb_video_mute_off = 0x7f100102;

  public static final int ltmb_video_mute_on = 0x7f100103;

  public static final int ltmb_video_play_start_img = 0x7f100104;

  public static final int main_weather_mask_bg = 0x7f100105;

  public static final int news_ad_close = 0x7f100106;

  public static final int night_moon = 0x7f100107;

  public static final int od_mute = 0x7f100108;

  public static final int od_voiced = 0x7f100109;

  public static final int oset_ks_test_app_default_icon = 0x7f10010a;

  public static final int oset_od_close = 0x7f10010b;

  public static final int oset_od_information_close = 0x7f10010c;

  public static final int oset_od_mute = 0x7f10010d;

  public static final int oset_od_replay = 0x7f10010e;

  public static final int oset_od_voiced = 0x7f10010f;

  public static final int oset_splash_shake_phone = 0x7f100110;

  public static final int oset_timeover_img = 0x7f100111;

  public static final int oset_voiced = 0x7f100112;

  /**
   * The qingtian_ images form a block of four, day before night by spelling and big before small
   * within each, so qingtian_day_big is 0x7f100113 and qingtian_night_small 0x7f100116; duoyun_ at
   * 0x7f100075 to 0x7f100078 has the same layout.
   */
  public static final int qingtian_day_big = 0x7f100113;

  public static final int qingtian_day_small = 0x7f100114;

  public static final int qingtian_night_big = 0x7f100115;

  public static final int qingtian_night_small = 0x7f100116;

  public static final int quick_camera = 0x7f100117;

  public static final int quick_note = 0x7f100118;

  public static final int qxjqwfb = 0x7f100119;

  public static final int rain_storm_blue = 0x7f10011a;

  public static final int rain_storm_orange = 0x7f10011b;

  public static final int rain_storm_red = 0x7f10011c;

  public static final int rain_storm_yellow = 0x7f10011d;

  public static final int red_pack_goal = 0x7f10011e;

  public static final int redpacket = 0x7f10011f;

  public static final int road_icing_blue = 0x7f100120;

  public static final int road_icing_orange = 0x7f100121;

  public static final int road_icing_red = 0x7f100122;

  public static final int road_icing_yellow = 0x7f100123;

  public static final int sand_storm_blue = 0x7f100124;

  public static final int sand_storm_orange = 0x7f100125;

  public static final int sand_storm_red = 0x7f100126;

  public static final int sand_storm_yellow = 0x7f100127;

  public static final int search_close = 0x7f100128;

  public static final int select_province = 0x7f100129;

  public static final int shachen_big = 0x7f10012a;

  public static final int shachen_small = 0x7f10012b;

  public static final int slpash_shake_img = 0x7f10012c;

  public static final int snow_storm_blue = 0x7f10012d;

  public static final int snow_storm_orange = 0x7f10012e;

  public static final int snow_storm_red = 0x7f10012f;

  public static final int snow_storm_yellow = 0x7f100130;

  public static final int spirit_point = 0x7f100131;

  public static final int splash_bottom = 0x7f100132;

  public static final int splash_logo_img = 0x7f100133;

  public static final int splash_n = 0x7f100134;

  public static final int sunrise_24h = 0x7f100135;

  public static final int sunset_24h = 0x7f100136;

  public static final int taifeng_alert_bg = 0x7f100137;

  public static final int thunder_gust_blue = 0x7f100138;

  public static final int thunder_gust_orange = 0x7f100139;

  public static final int thunder_gust_red = 0x7f10013a;

  public static final int thunder_gust_yellow = 0x7f10013b;

  public static final int tool_bmi = 0x7f10013c;

  public static final int tool_calc = 0x7f10013d;

  public static final int tool_calendar = 0x7f10013e;

  public static final int tool_compass = 0x7f10013f;

  public static final int tool_decibel = 0x7f100140;

  public static final int tool_exchange = 0x7f100141;

  public static final int tool_length = 0x7f100142;

  public static final int tool_loan = 0x7f100143;

  public static final int tool_note = 0x7f100144;

  public static final int tool_paint = 0x7f100145;

  public static final int tool_piano = 0x7f100146;

  public static final int tool_relation_calc = 0x7f100147;

  public static final int tool_ruler = 0x7f100148;

  public static final int tool_screen = 0x7f100149;

  public static final int tool_spirit = 0x7f10014a;

  public static final int tool_temp = 0x7f10014b;

  public static final int tool_tiji = 0x7f10014c;

  public static final int tool_time = 0x7f10014d;

  public static final int tool_weather = 0x7f10014e;

  public static final int ttt_alert_error = 0x7f10014f;

  public static final int ttt_alert_success = 0x7f100150;

  public static final int ttt_alert_warning = 0x7f100151;

  public static final int ttt_arrow_down = 0x7f100152;

  public static final int ttt_arrow_right = 0x7f100153;

  public static final int ttt_back_icon = 0x7f100154;

  public static final int ttt_icon_admob = 0x7f100155;

  public static final int ttt_icon_baidu = 0x7f100156;

  public static final int ttt_icon_custom = 0x7f100157;

  public static final int ttt_icon_gdt = 0x7f100158;

  public static final int ttt_icon_ks = 0x7f100159;

  public static final int ttt_icon_pangle = 0x7f10015a;

  public static final int ttt_icon_sigmob = 0x7f10015b;

  public static final int typhon_blue = 0x7f10015c;

  public static final int typhon_orange = 0x7f10015d;

  public static final int typhon_red = 0x7f10015e;

  public static final int typhon_yellow = 0x7f10015f;

  /**
   * unknow_alarm (0x7f100160) and warning_unknow (0x7f100168) are separate images eight IDs apart,
   * so code picking a fallback image has to name the one it means.
   */
  public static final int unknow_alarm = 0x7f100160;

  public static final int uo = 0x7f100161;

  public static final int update_dialog_downloading = 0x7f100162;

  public static final int voice_pause = 0x7f100163;

  public static final int voice_play = 0x7f100164;

  /**
   * The warning_ colour icons run blue, orange, red at 0x7f100165 to 0x7f100167, then
   * warning_unknow takes 0x7f100168 because 'u' sorts between 'r' and 'w', pushing
   * warning_white_icon and warning_yellow_icon to 0x7f100169 and 0x7f10016a. A colour's ID
   * therefore can't be found by a fixed offset from warning_blue_icon.
   */
  public static final int warning_blue_icon = 0x7f100165;

  public static final int warning_orange_icon = 0x7f100166;

  public static final int warning_red_icon = 0x7f100167;

  public static final int warning_unknow = 0x7f100168;

  public static final int warning_white_icon = 0x7f100169;

  public static final int warning_yellow_icon = 0x7f10016a;

  public static final int weizhitianqi_big = 0x7f10016b;

  public static final int weizhitianqi_small = 0x7f10016c;

  public static final int wild_fire_blue = 0x7f10016d;

  public static final int wild_fire_orange = 0x7f10016e;

  public static final int wild_fire_red = 0x7f10016f;

  public static final int wild_fire_yellow = 0x7f100170;

  public static final int wu_big = 0x7f100171;

  public static final int wu_small = 0x7f100172;

  public static final int wumai_big = 0x7f100173;

  public static final int wumai_small = 0x7f100174;

  public static final int xiaoxue_big = 0x7f100175;

  public static final int xiaoxue_small = 0x7f100176;

  public static final int xiaoyu_big = 0x7f100177;

  public static final int xiaoyu_small = 0x7f100178;

  public static final int yin_big = 0x7f100179;

  public static final int yin_small = 0x7f10017a;

  public static final int yujiaxue_big = 0x7f10017b;

  public static final int yujiaxue_small = 0x7f10017c;

  public static final int zhongduwumai_big = 0x7f10017d;

  public static final int zhongduwumai_small = 0x7f10017e;

  public static final int zhongxue_big = 0x7f10017f;

  public static final int zhongxue_small = 0x7f100180;

  public static final int zhongyu_big = 0x7f100181;

  /**
   * zhongyu_small is the last entry, index 0x182 = 386, so counting add_000_64 at index 0 the
   * class holds 387 IDs and the next free index in this type is 0x183.
   */
  public static final int zhongyu_small = 0x7f100182;

  /**
   * Java would otherwise add a public no-argument constructor, so this private one is what stops
   * code outside the class from creating instances.
   */
  private R$mipmap() {}
}
