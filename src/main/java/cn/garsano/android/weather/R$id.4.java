package cn.garsano.android.weather;

/**
 * Holds the view id constants for the cn.garsano.android.weather package. Each value follows the
 * Android resource id layout 0xPPTTEEEE: package byte, then type byte, then a 16-bit entry index.
 * Every constant here has package byte 0x7f and type byte 0x0a. The build tool assigns these
 * numbers and regenerates them whenever ids are added, removed or renamed. Refer to a view only
 * through its constant; never store or hardcode the number. Inserting one name shifts the entry
 * index of every name that sorts after it.
 */
public final class R$id {
  /**
   * Worked example: 0x7f0a0aa8 splits into package 0x7f, type 0x0a and entry 0x0aa8. That entry is
   * 2728 in decimal (10*256 + 10*16 + 8). Each later line adds exactly one to the entry, with no
   * gaps and no repeats.
   */
  public static final int ltmb_ad_tv_interaction = 0x7f0a0aa8;
  public static final int ltmb_ad_tv_leave = 0x7f0a0aa9;
  public static final int ltmb_ad_tv_more = 0x7f0a0aaa;
  public static final int ltmb_ad_tv_remaining = 0x7f0a0aab;
  public static final int ltmb_ad_tv_reward = 0x7f0a0aac;
  public static final int ltmb_ad_tv_shake = 0x7f0a0aad;
  public static final int ltmb_ad_tv_shake_detail = 0x7f0a0aae;
  public static final int ltmb_ad_tv_skip = 0x7f0a0aaf;
  public static final int ltmb_ad_tv_sub_title = 0x7f0a0ab0;
  public static final int ltmb_ad_tv_title = 0x7f0a0ab1;
  public static final int ltmb_ad_tv_video_more = 0x7f0a0ab2;
  public static final int ltmb_ad_tv_video_progress = 0x7f0a0ab3;
  public static final int ltmb_ad_tv_watch = 0x7f0a0ab4;
  public static final int ltmb_ad_video_progress = 0x7f0a0ab5;
  public static final int ltmb_ad_video_view = 0x7f0a0ab6;
  public static final int ltmb_ad_web_view = 0x7f0a0ab7;
  public static final int ltr = 0x7f0a0ab8;
  public static final int lx_express_layout = 0x7f0a0ab9;
  public static final int ly_ad_source = 0x7f0a0aba;
  /**
   * Names are ordered by character code, not case-insensitively. Upper-case letters sort before
   * lower-case ones, so mRvArticle and mSrlRefresh come before magicIndicator. Keep this in mind
   * when looking for the neighbours of a new id.
   */
  public static final int mRvArticle = 0x7f0a0abb;
  public static final int mSrlRefresh = 0x7f0a0abc;
  public static final int magicIndicator = 0x7f0a0abd;
  public static final int magicIndicatorFL = 0x7f0a0abe;
  public static final int magicIndicatorLL = 0x7f0a0abf;
  public static final int mainLayout = 0x7f0a0ac0;
  public static final int mainRoot = 0x7f0a0ac1;
  public static final int main_radioGroup = 0x7f0a0ac2;
  /**
   * mainRoot and main_root are different, case-sensitive names with distinct values (0x7f0a0ac1
   * and 0x7f0a0ac3). A lookup with one of them will not find a view declared with the other.
   */
  public static final int main_root = 0x7f0a0ac3;
  public static final int main_star = 0x7f0a0ac4;
  public static final int main_weather_bg = 0x7f0a0ac5;
  public static final int main_weather_fore = 0x7f0a0ac6;
  public static final int main_weather_perview = 0x7f0a0ac7;
  public static final int manifest_status = 0x7f0a0ac8;
  public static final int manual = 0x7f0a0ac9;
  public static final int mark = 0x7f0a0aca;
  public static final int marquee = 0x7f0a0acb;
  public static final int mask = 0x7f0a0acc;
  public static final int masked = 0x7f0a0acd;
  public static final int match_constraint = 0x7f0a0ace;
  /**
   * Each of these entries is a plain view id in this table with its own number. Its name matching
   * a layout keyword does not change its value or meaning here.
   */
  public static final int match_parent = 0x7f0a0acf;
  public static final int material_clock_display = 0x7f0a0ad0;
  public static final int material_clock_display_and_toggle = 0x7f0a0ad1;
  public static final int material_clock_face = 0x7f0a0ad2;
  public static final int material_clock_hand = 0x7f0a0ad3;
  public static final int material_clock_level = 0x7f0a0ad4;
  public static final int material_clock_period_am_button = 0x7f0a0ad5;
  public static final int material_clock_period_pm_button = 0x7f0a0ad6;
  public static final int material_clock_period_toggle = 0x7f0a0ad7;
  public static final int material_hour_text_input = 0x7f0a0ad8;
  public static final int material_hour_tv = 0x7f0a0ad9;
  public static final int material_label = 0x7f0a0ada;
  public static final int material_minute_text_input = 0x7f0a0adb;
  public static final int material_minute_tv = 0x7f0a0adc;
  public static final int material_textinput_timepicker = 0x7f0a0add;
  public static final int material_timepicker_cancel_button = 0x7f0a0ade;
  public static final int material_timepicker_container = 0x7f0a0adf;
  public static final int material_timepicker_mode_button = 0x7f0a0ae0;
  public static final int material_timepicker_ok_button = 0x7f0a0ae1;
  public static final int material_timepicker_view = 0x7f0a0ae2;
  public static final int material_value_index = 0x7f0a0ae3;
  public static final int matrix = 0x7f0a0ae4;
  public static final int mcp_arl_time = 0x7f0a0ae5;
  public static final int mcp_arp_time = 0x7f0a0ae6;
  public static final int media_actions = 0x7f0a0ae7;
  public static final int mery_arrow_iv = 0x7f0a0ae8;
  public static final int mery_base_img = 0x7f0a0ae9;
  public static final int mery_point_iv = 0x7f0a0aea;
  public static final int message = 0x7f0a0aeb;
  public static final int messageText = 0x7f0a0aec;
  public static final int middle = 0x7f0a0aed;
  public static final int min = 0x7f0a0aee;
  public static final int minTitle = 0x7f0a0aef;
  public static final int mini = 0x7f0a0af0;
  public static final int mirror = 0x7f0a0af1;
  public static final int mob_adIcon_2x = 0x7f0a0af2;
  public static final int mob_sdk_float_ad_tag = 0x7f0a0af3;
  public static final int mobpush_app_name_tv = 0x7f0a0af4;
  public static final int mobpush_banner = 0x7f0a0af5;
  public static final int mobpush_banner_bg_view = 0x7f0a0af6;
  public static final int mobpush_banner_content = 0x7f0a0af7;
  public static final int mobpush_banner_image_close = 0x7f0a0af8;
  public static final int mobpush_banner_image_only = 0x7f0a0af9;
  public static final int mobpush_banner_image_small = 0x7f0a0afa;
  public static final int mobpush_banner_text_content = 0x7f0a0afb;
  public static final int mobpush_banner_text_title = 0x7f0a0afc;
  public static final int mobpush_content_container = 0x7f0a0afd;
  public static final int mobpush_content_layout = 0x7f0a0afe;
  public static final int mobpush_custom_large_icon = 0x7f0a0aff;
  public static final int mobpush_custom_notification_content_tv = 0x7f0a0b00;
  public static final int mobpush_custom_notification_title_tv = 0x7f0a0b01;
  public static final int mobpush_custome_app_name_tv = 0x7f0a0b02;
  public static final int mobpush_custome_small_icon = 0x7f0a0b03;
  public static final int mobpush_custome_timestamp = 0x7f0a0b04;
  public static final int mobpush_full_countdown = 0x7f0a0b05;
  public static final int mobpush_full_image = 0x7f0a0b06;
  public static final int mobpush_interstitial_bg_view = 0x7f0a0b07;
  public static final int mobpush_interstitial_btn_left = 0x7f0a0b08;
  public static final int mobpush_interstitial_btn_parent_view = 0x7f0a0b09;
  public static final int mobpush_interstitial_btn_right = 0x7f0a0b0a;
  public static final int mobpush_interstitial_content_view = 0x7f0a0b0b;
  public static final int mobpush_interstitial_frame = 0x7f0a0b0c;
  public static final int mobpush_interstitial_image = 0x7f0a0b0d;
  public static final int mobpush_interstitial_image_only = 0x7f0a0b0e;
  public static final int mobpush_interstitial_img_bottom_close = 0x7f0a0b0f;
  public static final int mobpush_interstitial_img_top_close = 0x7f0a0b10;
  public static final int mobpush_interstitial_text_content = 0x7f0a0b11;
  public static final int mobpush_interstitial_text_title = 0x7f0a0b12;
  public static final int mobpush_notification_bg = 0x7f0a0b13;
  public static final int mobpush_notification_button = 0x7f0a0b14;
  public static final int mobpush_notification_close_iv = 0x7f0a0b15;
  public static final int mobpush_notification_custom_three_container = 0x7f0a0b16;
  public static final int mobpush_notification_subtitle_tv = 0x7f0a0b17;
  public static final int mobpush_notification_title_tv = 0x7f0a0b18;
  public static final int mobpush_place_hold = 0x7f0a0b19;
  public static final int mobpush_small_icon = 0x7f0a0b1a;
  public static final int mode_all = 0x7f0a0b1b;
  public static final int mode_fix = 0x7f0a0b1c;
  public static final int mode_only_current = 0x7f0a0b1d;
  public static final int mon = 0x7f0a0b1e;
  public static final int monday = 0x7f0a0b1f;
  public static final int monospace = 0x7f0a0b20;
  public static final int month = 0x7f0a0b21;
  public static final int month_grid = 0x7f0a0b22;
  public static final int month_navigation_bar = 0x7f0a0b23;
  public static final int month_navigation_fragment_toggle = 0x7f0a0b24;
  public static final int month_navigation_next = 0x7f0a0b25;
  public static final int month_navigation_previous = 0x7f0a0b26;
  public static final int month_title = 0x7f0a0b27;
  public static final int motion_base = 0x7f0a0b28;
  public static final int movein = 0x7f0a0b29;
  /**
   * The same character-code ordering applies after a shared prefix. The upper-case S in
   * ms_SwipeViewParent places it before ms_action_shakeImage, and the P in ms_app_Permiss_ll
   * places it before ms_app_feature.
   */
  public static final int ms_SwipeViewParent = 0x7f0a0b2a;
  public static final int ms_action_shakeImage = 0x7f0a0b2b;
  public static final int ms_activity_reward_h5_touch_ad_container = 0x7f0a0b2c;
  public static final int ms_activity_reward_video_touch_ad_container = 0x7f0a0b2d;
  public static final int ms_activity_sdk_interstitial_adLogo = 0x7f0a0b2e;
  public static final int ms_activity_sdk_interstitial_adLogoLL = 0x7f0a0b2f;
  public static final int ms_activity_sdk_interstitial_rootView = 0x7f0a0b30;
  public static final int ms_ad_info_container = 0x7f0a0b31;
  public static final int ms_any_move_iv = 0x7f0a0b32;
  public static final int ms_app_Permiss_ll = 0x7f0a0b33;
  public static final int ms_app_feature = 0x7f0a0b34;
  public static final int ms_app_feature_ll = 0x7f0a0b35;
  public static final int ms_app_intro = 0x7f0a0b36;
  public static final int ms_app_intro_ll = 0x7f0a0b37;
  public static final int ms_app_name = 0x7f0a0b38;
  public static final int ms_app_name_ll = 0x7f0a0b39;
  public static final int ms_app_permiss_tv = 0x7f0a0b3a;
  public static final int ms_app_private_agrement_ll = 0x7f0a0b3b;
  public static final int ms_app_private_agrement_tv = 0x7f0a0b3c;
  public static final int ms_app_size = 0x7f0a0b3d;
  public static final int ms_app_size_ll = 0x7f0a0b3e;
  public static final int ms_app_ver = 0x7f0a0b3f;
  public static final int ms_app_ver_ll = 0x7f0a0b40;
  public static final int ms_banner_close_button = 0x7f0a0b41;
  public static final int ms_banner_image = 0x7f0a0b42;
  public static final int ms_btn_close = 0x7f0a0b43;
  public static final int ms_btn_download = 0x7f0a0b44;
  public static final int ms_button_download = 0x7f0a0b45;
  public static final int ms_center_play_button = 0x7f0a0b46;
  public static final int ms_click_eye_close = 0x7f0a0b47;
  public static final int ms_control = 0x7f0a0b48;
  public static final int ms_controlbar_video_pause_button = 0x7f0a0b49;
  public static final int ms_controlbar_video_play_button = 0x7f0a0b4a;
  public static final int ms_custom_container = 0x7f0a0b4b;
  public static final int ms_detail_title = 0x7f0a0b4c;
  public static final int ms_developer = 0x7f0a0b4d;
  public static final int ms_developer_ll = 0x7f0a0b4e;
  public static final int ms_dialog_close = 0x7f0a0b4f;
  public static final int ms_dialog_icon = 0x7f0a0b50;
  public static final int ms_dialog_negative = 0x7f0a0b51;
  public static final int ms_dialog_positive = 0x7f0a0b52;
  public static final int ms_dialog_root = 0x7f0a0b53;
  public static final int ms_dialog_title = 0x7f0a0b54;
  public static final int ms_download_button = 0x7f0a0b55;
  public static final int ms_download_layer_app_developer = 0x7f0a0b56;
  public static final int ms_download_layer_app_introduce = 0x7f0a0b57;
  public static final int ms_download_layer_app_logo = 0x7f0a0b58;
  public static final int ms_download_layer_app_name = 0x7f0a0b59;
  public static final int ms_download_layer_app_owner = 0x7f0a0b5a;
  public static final int ms_download_layer_app_permission = 0x7f0a0b5b;
  public static final int ms_download_layer_app_privacy = 0x7f0a0b5c;
  public static final int ms_download_layer_app_size = 0x7f0a0b5d;
  public static final int ms_download_layer_app_version = 0x7f0a0b5e;
  public static final int ms_download_layer_layout = 0x7f0a0b5f;
  public static final int ms_download_layer_root_view = 0x7f0a0b60;
  public static final int ms_draw_ad_detail_btn = 0x7f0a0b61;
  public static final int ms_draw_ad_detail_desc = 0x7f0a0b62;
  public static final int ms_draw_ad_detail_logo = 0x7f0a0b63;
  public static final int ms_draw_ad_image = 0x7f0a0b64;
  public static final int ms_draw_ad_video = 0x7f0a0b65;
  public static final int ms_draw_close_button = 0x7f0a0b66;
  public static final int ms_draw_rootView = 0x7f0a0b67;
  public static final int ms_fullscreen_clickable_range = 0x7f0a0b68;
  public static final int ms_gdt_media_view = 0x7f0a0b69;
  public static final int ms_ic_back = 0x7f0a0b6a;
  public static final int ms_img_1 = 0x7f0a0b6b;
  public static final int ms_img_2 = 0x7f0a0b6c;
  public static final int ms_img_3 = 0x7f0a0b6d;
  public static final int ms_img_background = 0x7f0a0b6e;
  public static final int ms_img_close = 0x7f0a0b6f;
  public static final int ms_img_icon = 0x7f0a0b70;
  public static final int ms_img_logo = 0x7f0a0b71;
  public static final int ms_img_poster = 0x7f0a0b72;
  public static final int ms_img_share = 0x7f0a0b73;
  public static final int ms_include_ad_tag = 0x7f0a0b74;
  public static final int ms_include_ad_tag_end = 0x7f0a0b75;
  public static final int ms_instream_ad_container = 0x7f0a0b76;
  public static final int ms_instream_ad_flag = 0x7f0a0b77;
  public static final int ms_instream_call_to_action = 0x7f0a0b78;
  public static final int ms_instream_count_down = 0x7f0a0b79;
  public static final int ms_instream_skip = 0x7f0a0b7a;
  public static final int ms_instream_view = 0x7f0a0b7b;
  public static final int ms_instream_why_this_ad = 0x7f0a0b7c;
  public static final int ms_item_list_desc = 0x7f0a0b7d;
  public static final int ms_item_list_name = 0x7f0a0b7e;
  /**
   * The spelling "iamge" is part of the resource name as stored. Callers and layouts must use the
   * same spelling, or the id will not resolve to this constant.
   */
  public static final int ms_item_pre_render_large_iamge_close = 0x7f0a0b7f;
  public static final int ms_item_pre_render_large_iamge_container = 0x7f0a0b80;
  public static final int ms_item_pre_render_large_iamge_content = 0x7f0a0b81;
  public static final int ms_item_pre_render_large_iamge_fromtext = 0x7f0a0b82;
  public static final int ms_item_pre_render_large_iamge_imagebg = 0x7f0a0b83;
  public static final int ms_item_pre_render_large_iamge_imageview = 0x7f0a0b84;
  public static final int ms_item_pre_render_large_iamge_logo = 0x7f0a0b85;
  public static final int ms_item_pre_render_large_iamge_logo_layout = 0x7f0a0b86;
  public static final int ms_item_pre_render_large_iamge_rootview = 0x7f0a0b87;
  public static final int ms_item_pre_render_large_iamge_shake_text = 0x7f0a0b88;
  public static final int ms_item_pre_render_large_iamge_title = 0x7f0a0b89;
  public static final int ms_item_pre_render_large_iamge_videocontainer = 0x7f0a0b8a;
  public static final int ms_item_pre_render_large_shake_image = 0x7f0a0b8b;
  public static final int ms_item_pre_render_large_shake_layout = 0x7f0a0b8c;
  public static final int ms_item_pre_render_small_iamge_imagebg = 0x7f0a0b8d;
  public static final int ms_item_pre_render_smallimage_app_logo_name = 0x7f0a0b8e;
  public static final int ms_item_pre_render_smallimage_close = 0x7f0a0b8f;
  public static final int ms_item_pre_render_smallimage_content = 0x7f0a0b90;
  public static final int ms_item_pre_render_smallimage_fromtext = 0x7f0a0b91;
  public static final int ms_item_pre_render_smallimage_imageview = 0x7f0a0b92;
  public static final int ms_item_pre_render_smallimage_logo = 0x7f0a0b93;
  public static final int ms_item_pre_render_smallimage_logo_layout = 0x7f0a0b94;
  public static final int ms_item_pre_render_smallimage_rootView = 0x7f0a0b95;
  public static final int ms_item_pre_render_smallimage_shake_image = 0x7f0a0b96;
  public static final int ms_item_pre_render_smallimage_shake_layout = 0x7f0a0b97;
  public static final int ms_item_pre_render_smallimage_shake_text = 0x7f0a0b98;
  public static final int ms_item_pre_render_smallimage_title = 0x7f0a0b99;
  public static final int ms_item_pre_render_smallimage_videoContainer = 0x7f0a0b9a;
  public static final int ms_item_pre_render_three_img_action_layout = 0x7f0a0b9b;
  public static final int ms_item_pre_render_three_img_close = 0x7f0a0b9c;
  public static final int ms_item_pre_render_three_img_container = 0x7f0a0b9d;
  public static final int ms_item_pre_render_three_img_containerll = 0x7f0a0b9e;
  public static final int ms_item_pre_render_three_img_fromtext = 0x7f0a0b9f;
  public static final int ms_item_pre_render_three_img_logo = 0x7f0a0ba0;
  public static final int ms_item_pre_render_three_img_title = 0x7f0a0ba1;
  public static final int ms_item_pre_render_three_img_type = 0x7f0a0ba2;
  public static final int ms_item_pre_render_three_shake_image = 0x7f0a0ba3;
  public static final int ms_layout_app_detail = 0x7f0a0ba4;
  public static final int ms_layout_app_detail_info = 0x7f0a0ba5;
  public static final int ms_layout_desc = 0x7f0a0ba6;
  public static final int ms_layout_native_interstitial_cid = 0x7f0a0ba7;
  public static final int ms_listView = 0x7f0a0ba8;
  public static final int ms_media_video = 0x7f0a0ba9;
  public static final int ms_native_3img = 0x7f0a0baa;
  public static final int ms_native_3img_ad_container = 0x7f0a0bab;
  public static final int ms_native_3img_desc = 0x7f0a0bac;
  public static final int ms_native_3img_title = 0x7f0a0bad;
  public static final int ms_native_ad_container = 0x7f0a0bae;
  public static final int ms_notification_cancel = 0x7f0a0baf;
  public static final int ms_notification_pause = 0x7f0a0bb0;
  /**
   * "pregressBar" is likewise the exact stored name. Correcting it here alone would break every
   * reference that uses the current spelling.
   */
  public static final int ms_notification_pregressBar = 0x7f0a0bb1;
  public static final int ms_notification_progressText = 0x7f0a0bb2;
  public static final int ms_notification_rootView = 0x7f0a0bb3;
  public static final int ms_notification_title = 0x7f0a0bb4;
  public static final int ms_oppo_media_view = 0x7f0a0bb5;
  public static final int ms_payment_types = 0x7f0a0bb6;
  public static final int ms_payment_types_ll = 0x7f0a0bb7;
  public static final int ms_process_bar = 0x7f0a0bb8;
  public static final int ms_progress_loading = 0x7f0a0bb9;
  public static final int ms_reward_ad_content = 0x7f0a0bba;
  public static final int ms_reward_ad_icon = 0x7f0a0bbb;
  public static final int ms_reward_ad_icon_end = 0x7f0a0bbc;
  public static final int ms_reward_ad_image = 0x7f0a0bbd;
  public static final int ms_reward_ad_title = 0x7f0a0bbe;
  public static final int ms_reward_back = 0x7f0a0bbf;
  public static final int ms_reward_back_layout = 0x7f0a0bc0;
  public static final int ms_reward_close_button = 0x7f0a0bc1;
  public static final int ms_reward_close_button_parent = 0x7f0a0bc2;
  public static final int ms_reward_content_txt = 0x7f0a0bc3;
  public static final int ms_reward_control_layout = 0x7f0a0bc4;
  public static final int ms_reward_h5_bg = 0x7f0a0bc5;
  public static final int ms_reward_h5_container = 0x7f0a0bc6;
  public static final int ms_reward_skip_button = 0x7f0a0bc7;
  public static final int ms_reward_voice_button = 0x7f0a0bc8;
  public static final int ms_reward_webview_container = 0x7f0a0bc9;
  public static final int ms_shakeRoot = 0x7f0a0bca;
  public static final int ms_shake_img = 0x7f0a0bcb;
  public static final int ms_shake_img_container = 0x7f0a0bcc;
  public static final int ms_shake_root_view = 0x7f0a0bcd;
  public static final int ms_shake_text = 0x7f0a0bce;
  public static final int ms_shake_text_bottom = 0x7f0a0bcf;
  public static final int ms_splash_click_bg = 0x7f0a0bd0;
  public static final int ms_splash_image = 0x7f0a0bd1;
  public static final int ms_splash_image_bg = 0x7f0a0bd2;
  public static final int ms_splash_video = 0x7f0a0bd3;
  public static final int ms_text_comments = 0x7f0a0bd4;
  public static final int ms_text_content = 0x7f0a0bd5;
  public static final int ms_text_desc = 0x7f0a0bd6;
  public static final int ms_text_download_count = 0x7f0a0bd7;
  public static final int ms_text_rank = 0x7f0a0bd8;
  public static final int ms_text_title = 0x7f0a0bd9;
  public static final int ms_texture_view = 0x7f0a0bda;
  public static final int ms_up_move_container = 0x7f0a0bdb;
  public static final int ms_up_move_iv = 0x7f0a0bdc;
  public static final int ms_video_cover = 0x7f0a0bdd;
  public static final int ms_video_currentTime = 0x7f0a0bde;
  public static final int ms_video_endTime = 0x7f0a0bdf;
  public static final int ms_video_playing_ad_info_container = 0x7f0a0be0;
  public static final int ms_video_playing_download_button = 0x7f0a0be1;
  public static final int ms_video_playing_reward_ad_content = 0x7f0a0be2;
  public static final int ms_video_playing_reward_ad_title = 0x7f0a0be3;
  public static final int ms_video_seekBar = 0x7f0a0be4;
  public static final int ms_video_view = 0x7f0a0be5;
  public static final int ms_video_volume = 0x7f0a0be6;
  public static final int ms_video_volume_mute = 0x7f0a0be7;
  public static final int ms_webView = 0x7f0a0be8;
  public static final int ms_web_view = 0x7f0a0be9;
  public static final int ms_webivew_loading = 0x7f0a0bea;
  public static final int msdk_version = 0x7f0a0beb;
  public static final int mtrl_anchor_parent = 0x7f0a0bec;
  public static final int mtrl_calendar_day_selector_frame = 0x7f0a0bed;
  public static final int mtrl_calendar_days_of_week = 0x7f0a0bee;
  public static final int mtrl_calendar_frame = 0x7f0a0bef;
  public static final int mtrl_calendar_main_pane = 0x7f0a0bf0;
  public static final int mtrl_calendar_months = 0x7f0a0bf1;
  public static final int mtrl_calendar_selection_frame = 0x7f0a0bf2;
  public static final int mtrl_calendar_text_input_frame = 0x7f0a0bf3;
  public static final int mtrl_calendar_year_selector_frame = 0x7f0a0bf4;
  public static final int mtrl_card_checked_layer_id = 0x7f0a0bf5;
  public static final int mtrl_child_content_container = 0x7f0a0bf6;
  public static final int mtrl_internal_children_alpha_tag = 0x7f0a0bf7;
  public static final int mtrl_motion_snapshot_view = 0x7f0a0bf8;
  public static final int mtrl_picker_fullscreen = 0x7f0a0bf9;
  public static final int mtrl_picker_header = 0x7f0a0bfa;
  public static final int mtrl_picker_header_selection_text = 0x7f0a0bfb;
  public static final int mtrl_picker_header_title_and_selection = 0x7f0a0bfc;
  public static final int mtrl_picker_header_toggle = 0x7f0a0bfd;
  public static final int mtrl_picker_text_input_date = 0x7f0a0bfe;
  public static final int mtrl_picker_text_input_range_end = 0x7f0a0bff;
  /**
   * Worked example of the entry index carrying into its high byte: range_end is 0x0bff (3071) and
   * range_start is 0x0c00 (3072). The type byte stays 0x0a, because only the 16-bit entry part
   * grows.
   */
  public static final int mtrl_picker_text_input_range_start = 0x7f0a0c00;
  public static final int mtrl_picker_title_text = 0x7f0a0c01;
  public static final int mtrl_view_tag_bottom_padding = 0x7f0a0c02;
  public static final int multi_mode = 0x7f0a0c03;
  public static final int multi_reward_slide_view = 0x7f0a0c04;
  public static final int multiply = 0x7f0a0c05;
  public static final int muteBtn = 0x7f0a0c06;
  public static final int muteLayout = 0x7f0a0c07;
  public static final int mvp_arl_video = 0x7f0a0c08;
  public static final int mvp_arp_video = 0x7f0a0c09;
  public static final int myvideo = 0x7f0a0c0a;
  public static final int native_ad_ltrg_ad_text_iv = 0x7f0a0c0b;
  public static final int native_ad_ltrg_container_rl = 0x7f0a0c0c;
  public static final int native_ad_ltrg_content_rl = 0x7f0a0c0d;
  public static final int native_ad_ltrg_go_iv = 0x7f0a0c0e;
  public static final int native_ad_ltrg_go_rl = 0x7f0a0c0f;
  public static final int native_ad_ltrg_go_tv = 0x7f0a0c10;
  public static final int native_ad_ltrg_image_iv = 0x7f0a0c11;
  public static final int native_ad_ltrg_image_rl = 0x7f0a0c12;
  public static final int native_ad_ltrg_subtitle_rl = 0x7f0a0c13;
  public static final int native_ad_ltrg_subtitle_tv = 0x7f0a0c14;
  public static final int native_ad_ltrg_title_ll = 0x7f0a0c15;
  public static final int native_ad_ltrg_title_tv = 0x7f0a0c16;
  public static final int native_ad_tpbt_container_ll = 0x7f0a0c17;
  public static final int native_ad_tpbt_content_ll = 0x7f0a0c18;
  public static final int native_ad_tpbt_go_iv = 0x7f0a0c19;
  public static final int native_ad_tpbt_go_rl = 0x7f0a0c1a;
  public static final int native_ad_tpbt_go_tv = 0x7f0a0c1b;
  public static final int native_ad_tpbt_image_iv = 0x7f0a0c1c;
  public static final int native_ad_tpbt_img_container_fl = 0x7f0a0c1d;
  public static final int native_ad_tpbt_subtitle_tv = 0x7f0a0c1e;
  public static final int native_ad_tpbt_title_ll = 0x7f0a0c1f;
  public static final int native_ad_tpbt_title_tv = 0x7f0a0c20;
  public static final int native_adlogo = 0x7f0a0c21;
  public static final int native_baidulogo = 0x7f0a0c22;
  public static final int native_brand_name = 0x7f0a0c23;
  public static final int native_icon_image = 0x7f0a0c24;
  public static final int native_main1 = 0x7f0a0c25;
  public static final int native_main2 = 0x7f0a0c26;
  public static final int native_main3 = 0x7f0a0c27;
  public static final int native_main_image = 0x7f0a0c28;
  public static final int native_marketing_pendant = 0x7f0a0c29;
  public static final int native_outer_view = 0x7f0a0c2a;
  public static final int native_permission = 0x7f0a0c2b;
  public static final int native_privacy = 0x7f0a0c2c;
  public static final int native_publisher = 0x7f0a0c2d;
  public static final int native_selfrender_view = 0x7f0a0c2e;
  public static final int native_text = 0x7f0a0c2f;
  public static final int native_title = 0x7f0a0c30;
  public static final int native_version = 0x7f0a0c31;
  public static final int native_video = 0x7f0a0c32;
  public static final int nav_city = 0x7f0a0c33;
  public static final int nav_controller_view_tag = 0x7f0a0c34;
  public static final int nav_graph = 0x7f0a0c35;
  public static final int nav_host_fragment_container = 0x7f0a0c36;
  public static final int nav_main = 0x7f0a0c37;
  public static final int nav_setting = 0x7f0a0c38;
  public static final int navigation_bar_item_active_indicator_view = 0x7f0a0c39;
  public static final int navigation_bar_item_icon_container = 0x7f0a0c3a;
  public static final int navigation_bar_item_icon_view = 0x7f0a0c3b;
  public static final int navigation_bar_item_labels_group = 0x7f0a0c3c;
  /**
   * Last entry: 0x0c3d is 3133 (12*256 + 3*16 + 13). From 2728 to 3133 inclusive that gives 406
   * consecutive values, one per constant. The 16-bit entry field can index at most 65536 ids of
   * this type.
   */
  public static final int navigation_bar_item_large_label_view = 0x7f0a0c3d;
}
