package cn.garsano.android.weather;

/**
 * Each field is static final with a constant int initializer, so javac copies the literal into
 * every class that reads it. Changing a number here has no effect on callers compiled earlier
 * until they are rebuilt too. In Android builds this class comes from the resource tooling, so
 * hand edits are replaced on the next build.
 */
public final class R$id {
    /**
     * The values go up by exactly one per field, in the same order as the names, with no gaps or
     * repeats. As a worked example, 2131363107 is 0x7F0A0523 in hex, and the next field,
     * 2131363108, is 0x7F0A0524. Only the low bits change from one entry to the next. Every value
     * must stay unique, because a lookup by id returns whichever view carries that number, and two
     * names sharing a value could not be told apart at runtime.
     */
    public final static int ksad_card_app_name = 2131363107;
    public final static int ksad_card_app_score = 2131363108;
    public final static int ksad_card_app_score_container = 2131363109;
    public final static int ksad_card_close = 2131363110;
    public final static int ksad_card_h5_container = 2131363111;
    public final static int ksad_card_h5_open_btn = 2131363112;
    public final static int ksad_card_logo = 2131363113;
    public final static int ksad_card_tips_root = 2131363114;
    public final static int ksad_card_tips_title = 2131363115;
    public final static int ksad_card_tips_view = 2131363116;
    public final static int ksad_center = 2131363117;
    public final static int ksad_click_mask = 2131363118;
    public final static int ksad_close_btn = 2131363119;
    public final static int ksad_comment_edit = 2131363120;
    public final static int ksad_comment_edit_bg = 2131363121;
    public final static int ksad_comment_edit_count = 2131363122;
    public final static int ksad_comment_edit_layout = 2131363123;
    public final static int ksad_comment_send = 2131363124;
    public final static int ksad_comment_send_tv = 2131363125;
    public final static int ksad_common_app_action = 2131363126;
    public final static int ksad_common_app_card_land_stub = 2131363127;
    public final static int ksad_common_app_card_root = 2131363128;
    public final static int ksad_common_app_card_stub = 2131363129;
    public final static int ksad_common_app_desc = 2131363130;
    /**
     * The suffixed name gets its own value, one above the unsuffixed one. Both ids can be looked
     * up separately in the same layout without clashing.
     */
    public final static int ksad_common_app_desc2 = 2131363131;
    public final static int ksad_common_app_icon = 2131363132;
    public final static int ksad_common_app_install_container = 2131363133;
    public final static int ksad_common_app_logo = 2131363134;
    public final static int ksad_common_app_name = 2131363135;
    public final static int ksad_common_app_tags = 2131363136;
    public final static int ksad_compliance_left_view = 2131363137;
    public final static int ksad_compliance_right_view = 2131363138;
    public final static int ksad_compliance_splash_endcard = 2131363139;
    public final static int ksad_compliance_view = 2131363140;
    public final static int ksad_container = 2131363141;
    public final static int ksad_container_coordinator_layout = 2131363142;
    public final static int ksad_content = 2131363143;
    public final static int ksad_continue_btn = 2131363144;
    public final static int ksad_coupon_dialog_bg = 2131363145;
    public final static int ksad_coupon_dialog_btn_action = 2131363146;
    public final static int ksad_coupon_dialog_card = 2131363147;
    public final static int ksad_coupon_dialog_content = 2131363148;
    public final static int ksad_coupon_dialog_desc = 2131363149;
    public final static int ksad_coupon_dialog_title = 2131363150;
    public final static int ksad_data_flow_container = 2131363151;
    public final static int ksad_data_flow_play_btn = 2131363152;
    public final static int ksad_data_flow_play_tip = 2131363153;
    public final static int ksad_demo_webview = 2131363154;
    public final static int ksad_detail_call_btn = 2131363155;
    public final static int ksad_detail_close_btn = 2131363156;
    public final static int ksad_detail_reward_deep_task_view = 2131363157;
    public final static int ksad_detail_reward_deep_task_view_playend = 2131363158;
    public final static int ksad_detail_reward_icon = 2131363159;
    public final static int ksad_download_bar = 2131363160;
    public final static int ksad_download_bar_cover = 2131363161;
    public final static int ksad_download_container = 2131363162;
    public final static int ksad_download_control_bg_image = 2131363163;
    public final static int ksad_download_control_btn = 2131363164;
    public final static int ksad_download_control_view = 2131363165;
    public final static int ksad_download_icon = 2131363166;
    public final static int ksad_download_install = 2131363167;
    public final static int ksad_download_name = 2131363168;
    public final static int ksad_download_percent_num = 2131363169;
    public final static int ksad_download_progress = 2131363170;
    public final static int ksad_download_progress_cover = 2131363171;
    public final static int ksad_download_size = 2131363172;
    public final static int ksad_download_status = 2131363173;
    public final static int ksad_download_tips_web_card_webView = 2131363174;
    public final static int ksad_download_title_view = 2131363175;
    public final static int ksad_draw_author_icon = 2131363176;
    public final static int ksad_draw_h5_logo = 2131363177;
    public final static int ksad_draw_live_base_stub = 2131363178;
    public final static int ksad_draw_live_card_bg = 2131363179;
    public final static int ksad_draw_live_end = 2131363180;
    public final static int ksad_draw_live_end_app_name = 2131363181;
    public final static int ksad_draw_live_end_text = 2131363182;
    public final static int ksad_draw_live_frame_bg = 2131363183;
    public final static int ksad_draw_live_kwai_logo = 2131363184;
    public final static int ksad_draw_live_shop_stub = 2131363185;
    public final static int ksad_draw_origin_live_base1 = 2131363186;
    public final static int ksad_draw_origin_live_relative = 2131363187;
    public final static int ksad_draw_origin_live_root = 2131363188;
    public final static int ksad_draw_tailframe_logo = 2131363189;
    public final static int ksad_draw_tk_container = 2131363190;
    public final static int ksad_draw_video_container = 2131363191;
    public final static int ksad_end_close_btn = 2131363192;
    public final static int ksad_end_left_call_btn = 2131363193;
    public final static int ksad_end_reward_icon = 2131363194;
    public final static int ksad_end_reward_icon_layout = 2131363195;
    public final static int ksad_end_right_call_btn = 2131363196;
    public final static int ksad_exit_intercept_content = 2131363197;
    public final static int ksad_exit_intercept_content_layout = 2131363198;
    public final static int ksad_exit_intercept_dialog_layout = 2131363199;
    public final static int ksad_fans_count = 2131363200;
    public final static int ksad_fans_hot_icon = 2131363201;
    public final static int ksad_feed_ad_label = 2131363202;
    public final static int ksad_feed_ad_video_container = 2131363203;
    public final static int ksad_feed_biserial_image = 2131363204;
    public final static int ksad_feed_biserial_video = 2131363205;
    public final static int ksad_feed_bottombar_container = 2131363206;
    public final static int ksad_feed_logo = 2131363207;
    public final static int ksad_feed_novel_image = 2131363208;
    public final static int ksad_feed_novel_video = 2131363209;
    public final static int ksad_feed_shake_bg = 2131363210;
    public final static int ksad_feed_shake_icon = 2131363211;
    public final static int ksad_feed_video_container = 2131363212;
    public final static int ksad_foreground_cover = 2131363213;
    public final static int ksad_fragment_container = 2131363214;
    public final static int ksad_h5_ad_desc = 2131363215;
    public final static int ksad_h5_container = 2131363216;
    public final static int ksad_h5_desc = 2131363217;
    public final static int ksad_h5_open = 2131363218;
    public final static int ksad_h5_open_btn = 2131363219;
    public final static int ksad_h5_open_cover = 2131363220;
    public final static int ksad_half_bottom_container = 2131363221;
    public final static int ksad_half_container_content_fragment = 2131363222;
    public final static int ksad_hand = 2131363223;
    public final static int ksad_hand_slide_hand = 2131363224;
    public final static int ksad_hand_slide_tail = 2131363225;
    public final static int ksad_image_container = 2131363226;
    public final static int ksad_info_container = 2131363227;
    public final static int ksad_inside_circle = 2131363228;
    public final static int ksad_install_cancel = 2131363229;
    public final static int ksad_install_tips_close = 2131363230;
    public final static int ksad_install_tips_content = 2131363231;
    public final static int ksad_install_tips_icon = 2131363232;
    public final static int ksad_install_tips_install = 2131363233;
    public final static int ksad_install_tv = 2131363234;
    public final static int ksad_interstitial_aggregate_convert = 2131363235;
    public final static int ksad_interstitial_aggregate_cut = 2131363236;
    public final static int ksad_interstitial_aggregate_refresh = 2131363237;
    public final static int ksad_interstitial_auto_close = 2131363238;
    public final static int ksad_interstitial_close_outer = 2131363239;
    public final static int ksad_interstitial_count_down = 2131363240;
    public final static int ksad_interstitial_desc = 2131363241;
    public final static int ksad_interstitial_download_btn = 2131363242;
    public final static int ksad_interstitial_full_bg = 2131363243;
    public final static int ksad_interstitial_intercept_app_icon = 2131363244;
    public final static int ksad_interstitial_intercept_app_title = 2131363245;
    public final static int ksad_interstitial_intercept_dialog_btn_continue = 2131363246;
    public final static int ksad_interstitial_intercept_dialog_btn_deny = 2131363247;
    public final static int ksad_interstitial_intercept_dialog_desc = 2131363248;
    public final static int ksad_interstitial_intercept_dialog_detail = 2131363249;
    public final static int ksad_interstitial_logo = 2131363250;
    public final static int ksad_interstitial_mute = 2131363251;
    public final static int ksad_interstitial_name = 2131363252;
    public final static int ksad_interstitial_native = 2131363253;
    public final static int ksad_interstitial_native_container = 2131363254;
    public final static int ksad_interstitial_native_video_container = 2131363255;
    public final static int ksad_interstitial_play_end = 2131363256;
    public final static int ksad_interstitial_playable_timer = 2131363257;
    public final static int ksad_interstitial_playing = 2131363258;
    public final static int ksad_interstitial_tail_frame = 2131363259;
    public final static int ksad_interstitial_toast_container = 2131363260;
    public final static int ksad_interstitial_video_blur = 2131363261;
    public final static int ksad_js_container = 2131363262;
    public final static int ksad_js_full_card = 2131363263;
    public final static int ksad_js_interact = 2131363264;
    public final static int ksad_js_live_card = 2131363265;
    public final static int ksad_js_reward_card = 2131363266;
    public final static int ksad_js_reward_image_card = 2131363267;
    public final static int ksad_js_task = 2131363268;
    public final static int ksad_js_tk_back_dialog = 2131363269;
    public final static int ksad_js_topfloor = 2131363270;
    public final static int ksad_kwad_titlebar = 2131363271;
    public final static int ksad_kwad_titlebar_title = 2131363272;
    public final static int ksad_kwad_web_navi_back = 2131363273;
    public final static int ksad_kwad_web_navi_close = 2131363274;
    public final static int ksad_kwad_web_title_bar = 2131363275;
    public final static int ksad_land_page_logo = 2131363276;
    public final static int ksad_land_page_root = 2131363277;
    public final static int ksad_landing_page_container = 2131363278;
    public final static int ksad_landing_page_root = 2131363279;
    public final static int ksad_landing_page_webview = 2131363280;
    public final static int ksad_live_actionbar_btn = 2131363281;
    public final static int ksad_live_ad_container = 2131363282;
    public final static int ksad_live_author_icon = 2131363283;
    public final static int ksad_live_bg_img = 2131363284;
    public final static int ksad_live_comments_container = 2131363285;
    public final static int ksad_live_comments_recyclerview = 2131363286;
    public final static int ksad_live_container = 2131363287;
    public final static int ksad_live_end_bg_mantle = 2131363288;
    public final static int ksad_live_end_bottom_action_btn = 2131363289;
    /**
     * Each _landscape name sits one above its portrait partner, for example 2131363289 and
     * 2131363290. The two are distinct numbers, so neither name can stand in for the other in a
     * lookup. Code has to use the name of the variant that was actually inflated.
     */
    public final static int ksad_live_end_bottom_action_btn_landscape = 2131363290;
    public final static int ksad_live_end_bottom_des_btn = 2131363291;
    public final static int ksad_live_end_bottom_des_btn_landscape = 2131363292;
    public final static int ksad_live_end_bottom_divider = 2131363293;
    public final static int ksad_live_end_bottom_divider_landscape = 2131363294;
    public final static int ksad_live_end_bottom_title = 2131363295;
    public final static int ksad_live_end_bottom_title_landscape = 2131363296;
    public final static int ksad_live_end_detail_layout = 2131363297;
    public final static int ksad_live_end_detail_layout_landscape = 2131363298;
    public final static int ksad_live_end_detail_like_person_count = 2131363299;
    public final static int ksad_live_end_detail_like_person_count_landscape = 2131363300;
    public final static int ksad_live_end_detail_watch_person_count = 2131363301;
    public final static int ksad_live_end_detail_watch_person_count_landscape = 2131363302;
    public final static int ksad_live_end_detail_watch_time = 2131363303;
    public final static int ksad_live_end_detail_watch_time_landscape = 2131363304;
    public final static int ksad_live_end_page_author_icon = 2131363305;
    public final static int ksad_live_end_page_author_icon_landscape = 2131363306;
    public final static int ksad_live_end_page_bg = 2131363307;
    public final static int ksad_live_end_page_bg_landscape = 2131363308;
    public final static int ksad_live_end_page_close_btn = 2131363309;
    public final static int ksad_live_end_page_layout_root = 2131363310;
    public final static int ksad_live_end_page_layout_root_landscape = 2131363311;
    public final static int ksad_live_end_text = 2131363312;
    public final static int ksad_live_end_top_divider = 2131363313;
    public final static int ksad_live_end_top_divider_landscape = 2131363314;
    public final static int ksad_live_end_txt = 2131363315;
    public final static int ksad_live_end_txt_landscape = 2131363316;
    public final static int ksad_live_frag_root = 2131363317;
    public final static int ksad_live_history_comment_tip_background_view = 2131363318;
    public final static int ksad_live_history_comment_tip_container_view = 2131363319;
    public final static int ksad_live_history_comment_tip_text_view = 2131363320;
    public final static int ksad_live_horizontal_swipe_layout = 2131363321;
    public final static int ksad_live_subscribe_dialog_btn_close = 2131363322;
    public final static int ksad_live_subscribe_dialog_btn_continue = 2131363323;
    public final static int ksad_live_subscribe_dialog_btn_deny = 2131363324;
    public final static int ksad_live_subscribe_dialog_content = 2131363325;
    public final static int ksad_live_subscribe_dialog_content_txt = 2131363326;
    public final static int ksad_live_subscribe_dialog_icon = 2131363327;
    public final static int ksad_live_subscribe_dialog_title = 2131363328;
    public final static int ksad_live_subscribe_dialog_vide_detail = 2131363329;
    public final static int ksad_live_subscribe_end_btn_close = 2131363330;
    public final static int ksad_live_subscribe_end_btn_subscribe = 2131363331;
    public final static int ksad_live_subscribe_end_icon = 2131363332;
    public final static int ksad_live_subscribe_end_root = 2131363333;
    public final static int ksad_live_subscribe_end_start_time = 2131363334;
    public final static int ksad_live_subscribe_end_subscribe_count = 2131363335;
    public final static int ksad_live_subscribe_end_title = 2131363336;
    public final static int ksad_live_video_container = 2131363337;
    public final static int ksad_logo_container = 2131363338;
    public final static int ksad_logo_icon = 2131363339;
    public final static int ksad_logo_text = 2131363340;
    public final static int ksad_manual_tips_view = 2131363341;
    public final static int ksad_merchant_web_container = 2131363342;
    public final static int ksad_message_toast_txt = 2131363343;
    public final static int ksad_middle_end_card = 2131363344;
    public final static int ksad_middle_end_card_webview_container = 2131363345;
    public final static int ksad_multi_ad_container = 2131363346;
    public final static int ksad_multi_ad_indicator = 2131363347;
    public final static int ksad_native_container_stub = 2131363348;
    public final static int ksad_native_tk_container = 2131363349;
    public final static int ksad_no_title_common_content_layout = 2131363350;
    public final static int ksad_no_title_common_content_text = 2131363351;
    public final static int ksad_no_title_common_dialog_layout = 2131363352;
    public final static int ksad_no_title_common_negative_btn = 2131363353;
    public final static int ksad_no_title_common_positive_btn = 2131363354;
    public final static int ksad_normal_text = 2131363355;
    public final static int ksad_origin_live_bottom_layout = 2131363356;
    public final static int ksad_origin_live_bottom_text = 2131363357;
    public final static int ksad_outside_circle = 2131363358;
    public final static int ksad_play_detail_top_toolbar = 2131363359;
    public final static int ksad_play_end_top_toolbar = 2131363360;
    public final static int ksad_play_end_web_card_container = 2131363361;
    public final static int ksad_play_right_area = 2131363362;
    public final static int ksad_play_right_area_bg_img = 2131363363;
    public final static int ksad_play_right_area_container = 2131363364;
    public final static int ksad_play_web_card_webView = 2131363365;
    public final static int ksad_playabale_end_blur_img = 2131363366;
    public final static int ksad_playabale_end_btn_action = 2131363367;
    public final static int ksad_playabale_end_btn_container = 2131363368;
    public final static int ksad_playabale_end_card = 2131363369;
    public final static int ksad_playabale_end_content = 2131363370;
    public final static int ksad_playabale_end_desc = 2131363371;
    public final static int ksad_playabale_end_icon = 2131363372;
    public final static int ksad_playabale_end_title = 2131363373;
    public final static int ksad_playabale_logo = 2131363374;
    public final static int ksad_playabale_middle_divider = 2131363375;
    public final static int ksad_playabale_try = 2131363376;
    public final static int ksad_playabel_pre_tips_icon = 2131363377;
    public final static int ksad_playabel_pre_tips_text = 2131363378;
    public final static int ksad_playable_activity_root = 2131363379;
    public final static int ksad_playable_end_stub = 2131363380;
    public final static int ksad_playable_end_tags = 2131363381;
    public final static int ksad_playable_pre_tips_root = 2131363382;
    public final static int ksad_playable_pre_tips_stub = 2131363383;
    public final static int ksad_playable_webview = 2131363384;
    public final static int ksad_playend_native_container = 2131363385;
    public final static int ksad_playend_native_jinniu = 2131363386;
    public final static int ksad_pre_form_card = 2131363387;
    public final static int ksad_preload_left_container = 2131363388;
    public final static int ksad_preload_right_container = 2131363389;
    public final static int ksad_preview_topbar_close = 2131363390;
    public final static int ksad_preview_topbar_progress = 2131363391;
    public final static int ksad_preview_topbar_reward_count = 2131363392;
    public final static int ksad_preview_topbar_reward_gift_icon = 2131363393;
    public final static int ksad_preview_topbar_reward_tips = 2131363394;
    public final static int ksad_preview_webview_container = 2131363395;
    public final static int ksad_product_price = 2131363396;
    public final static int ksad_progress_bar = 2131363397;
    public final static int ksad_progress_bg = 2131363398;
    public final static int ksad_push_ad_contaiber = 2131363399;
    public final static int ksad_recycler_container = 2131363400;
    public final static int ksad_recycler_view = 2131363401;
    public final static int ksad_reward_apk_info_card_h5 = 2131363402;
    public final static int ksad_reward_apk_info_card_native_container = 2131363403;
    public final static int ksad_reward_apk_info_card_root = 2131363404;
    public final static int ksad_reward_apk_info_desc = 2131363405;
    /**
     * The "_2" and "2" suffixes are separate names with separate values. Code must use exactly the
     * spelling declared here, because a near match is a different field or a compile error.
     */
    public final static int ksad_reward_apk_info_desc_2 = 2131363406;
    public final static int ksad_reward_apk_info_icon = 2131363407;
    public final static int ksad_reward_apk_info_install_action = 2131363408;
    public final static int ksad_reward_apk_info_install_container = 2131363409;
    public final static int ksad_reward_apk_info_install_start = 2131363410;
    public final static int ksad_reward_apk_info_name = 2131363411;
    public final static int ksad_reward_apk_info_score = 2131363412;
    public final static int ksad_reward_apk_info_stub = 2131363413;
    public final static int ksad_reward_apk_info_tags = 2131363414;
    public final static int ksad_reward_app_download_btn = 2131363415;
    public final static int ksad_reward_btn_for_live_cover = 2131363416;
    public final static int ksad_reward_close_extend_dialog_btn_continue = 2131363417;
    public final static int ksad_reward_close_extend_dialog_btn_deny = 2131363418;
    public final static int ksad_reward_close_extend_dialog_gift = 2131363419;
    public final static int ksad_reward_close_extend_dialog_play_time_tips = 2131363420;
    public final static int ksad_reward_deep_task_count_down = 2131363421;
    public final static int ksad_reward_deep_task_count_down_playend = 2131363422;
    public final static int ksad_reward_deep_task_sound_switch = 2131363423;
    public final static int ksad_reward_jinniu_btn_buy = 2131363424;
    public final static int ksad_reward_jinniu_card = 2131363425;
    public final static int ksad_reward_jinniu_coupon = 2131363426;
    public final static int ksad_reward_jinniu_coupon_layout = 2131363427;
    public final static int ksad_reward_jinniu_coupon_prefix = 2131363428;
    public final static int ksad_reward_jinniu_desc = 2131363429;
    public final static int ksad_reward_jinniu_dialog_btn_close = 2131363430;
    public final static int ksad_reward_jinniu_dialog_btn_continue = 2131363431;
    public final static int ksad_reward_jinniu_dialog_btn_deny = 2131363432;
    public final static int ksad_reward_jinniu_dialog_desc = 2131363433;
    public final static int ksad_reward_jinniu_dialog_detail = 2131363434;
    public final static int ksad_reward_jinniu_dialog_icon = 2131363435;
    public final static int ksad_reward_jinniu_dialog_play_time_tips = 2131363436;
    public final static int ksad_reward_jinniu_dialog_title = 2131363437;
    public final static int ksad_reward_jinniu_end_btn_buy = 2131363438;
    public final static int ksad_reward_jinniu_end_btn_vide_detail = 2131363439;
    public final static int ksad_reward_jinniu_end_card = 2131363440;
    public final static int ksad_reward_jinniu_end_card_root = 2131363441;
    public final static int ksad_reward_jinniu_end_desc = 2131363442;
    public final static int ksad_reward_jinniu_end_icon = 2131363443;
    public final static int ksad_reward_jinniu_end_price = 2131363444;
    public final static int ksad_reward_jinniu_end_title = 2131363445;
    public final static int ksad_reward_jinniu_icon = 2131363446;
    public final static int ksad_reward_jinniu_light_sweep = 2131363447;
    public final static int ksad_reward_jinniu_price = 2131363448;
    public final static int ksad_reward_jinniu_price_layout = 2131363449;
    public final static int ksad_reward_jinniu_right_label = 2131363450;
    public final static int ksad_reward_jinniu_root = 2131363451;
    public final static int ksad_reward_jinniu_text_area = 2131363452;
    public final static int ksad_reward_jinniu_title = 2131363453;
    public final static int ksad_reward_land_page_open_colon = 2131363454;
    public final static int ksad_reward_land_page_open_desc = 2131363455;
    public final static int ksad_reward_land_page_open_minute = 2131363456;
    public final static int ksad_reward_land_page_open_second = 2131363457;
    public final static int ksad_reward_land_page_open_tip = 2131363458;
    public final static int ksad_reward_live_kwai_logo = 2131363459;
    public final static int ksad_reward_live_subscribe_badge = 2131363460;
    public final static int ksad_reward_live_subscribe_btn_follow = 2131363461;
    public final static int ksad_reward_live_subscribe_count = 2131363462;
    public final static int ksad_reward_live_subscribe_desc = 2131363463;
    public final static int ksad_reward_live_subscribe_follower_area = 2131363464;
    /**
     * These three ids happen to be consecutive, 2131363465 to 2131363467, but that adjacency only
     * follows from the name order. A new name sorted between them would shift the numbers, so
     * refer to each one by name rather than as an offset from icon1.
     */
    public final static int ksad_reward_live_subscribe_follower_icon1 = 2131363465;
    public final static int ksad_reward_live_subscribe_follower_icon2 = 2131363466;
    public final static int ksad_reward_live_subscribe_follower_icon3 = 2131363467;
    /**
     * The last value, 2131363468, equals 2131363107 + 361, so the 362 fields here fill a
     * contiguous block of 362 values. Adding or removing a name changes the value of every name
     * sorted after it once the class is produced again. That is one more reason callers must be
     * recompiled alongside it instead of keeping copied literals.
     */
    public final static int ksad_reward_live_subscribe_icon = 2131363468;
}
