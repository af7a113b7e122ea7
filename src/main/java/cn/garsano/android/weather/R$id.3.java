package cn.garsano.android.weather;

/**
 * Integer handles for view ids, one per name. Calls such as findViewById match them against
 * android:id in layouts. Each value packs three fields. The top byte is the package: 0x7f is what
 * Android gives an app's own resources, and 0x01 is the platform's. The next byte is the resource
 * type, and the low 16 bits are the entry index within that type. For ll_shidu, 0x7f0a081e >>> 24
 * is 0x7f, (0x7f0a081e >> 16) & 0xff is 0x0a, and 0x7f0a081e & 0xffff is 0x081e, entry 2078. Every
 * field here shares the 0x7f0a prefix, so only the low half tells them apart. All values are
 * positive and none is 0 or -1, the values Android uses for "no resource" and View.NO_ID.
 */
public final class R$id {
    /**
     * Every field is a compile-time constant, so Java copies the literal into each class that
     * reads it instead of loading it from here at run time. A class compiled against one value
     * keeps that value even if this file changes. Its id then no longer matches the view it was
     * meant to find, so rebuild all readers together. Because they are constants, they can also
     * serve as case labels in a switch over View.getId().
     */
    public static final int ll_shidu = 0x7f0a081e;
    public static final int ll_solar_term = 0x7f0a081f;
    public static final int ll_sun_rise_set = 0x7f0a0820;
    public static final int ll_title = 0x7f0a0821;
    public static final int ll_top_status = 0x7f0a0822;
    public static final int ll_twenty_four = 0x7f0a0823;
    public static final int ll_txt_root = 0x7f0a0824;
    public static final int ll_week = 0x7f0a0825;
    public static final int ll_wind_level_layout = 0x7f0a0826;
    public static final int ll_yellow_calender = 0x7f0a0827;
    public static final int ll_yellow_jiri_query = 0x7f0a0828;
    /**
     * Entries are ordered by plain character code, not by word. '_' (0x5f) sorts before 'y'
     * (0x79), so ll_yellow_jiri_query comes before llybottom, and each takes the next index,
     * 0x0828 then 0x0829. The indices rise by exactly one in this order, so a field's value
     * follows from its position among the names, not from its own name.
     */
    public static final int llybottom = 0x7f0a0829;
    /**
     * Names sharing a prefix sit in one contiguous block only as a side effect of that sort. lmb_
     * runs from 0x082a through 0x0948, which is 0x0948 − 0x082a + 1 = 287 ids. Nothing in the
     * values themselves marks a prefix.
     */
    public static final int lmb_base_media_ad_close = 0x7f0a082a;
    public static final int lmb_base_media_view_content = 0x7f0a082b;
    public static final int lmb_confirm_dialog_center_line = 0x7f0a082c;
    public static final int lmb_confirm_dialog_center_line2 = 0x7f0a082d;
    public static final int lmb_confirm_dialog_container = 0x7f0a082e;
    public static final int lmb_confirm_dialog_desc = 0x7f0a082f;
    public static final int lmb_confirm_dialog_download_now = 0x7f0a0830;
    public static final int lmb_confirm_dialog_give_up = 0x7f0a0831;
    public static final int lmb_confirm_dialog_icon = 0x7f0a0832;
    public static final int lmb_confirm_dialog_permission_manage = 0x7f0a0833;
    public static final int lmb_confirm_dialog_privacy_agreement = 0x7f0a0834;
    public static final int lmb_confirm_dialog_publisher_name = 0x7f0a0835;
    public static final int lmb_confirm_dialog_title = 0x7f0a0836;
    public static final int lmb_confirm_dialog_version_name = 0x7f0a0837;
    public static final int lmb_iv_left = 0x7f0a0838;
    public static final int lmb_iv_left_01 = 0x7f0a0839;
    public static final int lmb_iv_left_02 = 0x7f0a083a;
    public static final int lmb_iv_left_03 = 0x7f0a083b;
    public static final int lmb_iv_left_04 = 0x7f0a083c;
    public static final int lmb_iv_left_bottom = 0x7f0a083d;
    public static final int lmb_iv_left_top = 0x7f0a083e;
    public static final int lmb_iv_right_01 = 0x7f0a083f;
    public static final int lmb_iv_right_02 = 0x7f0a0840;
    public static final int lmb_iv_right_03 = 0x7f0a0841;
    public static final int lmb_iv_right_bottom = 0x7f0a0842;
    public static final int lmb_iv_right_top = 0x7f0a0843;
    public static final int lmb_ll_title_desc = 0x7f0a0844;
    public static final int lmb_myoffer_ad_lable = 0x7f0a0845;
    public static final int lmb_myoffer_ad_local_logo = 0x7f0a0846;
    public static final int lmb_myoffer_ad_logo = 0x7f0a0847;
    public static final int lmb_myoffer_ad_logo_container = 0x7f0a0848;
    public static final int lmb_myoffer_banner_ad_desc = 0x7f0a0849;
    public static final int lmb_myoffer_banner_ad_from = 0x7f0a084a;
    public static final int lmb_myoffer_banner_ad_install_btn = 0x7f0a084b;
    public static final int lmb_myoffer_banner_ad_install_btn_container = 0x7f0a084c;
    public static final int lmb_myoffer_banner_ad_logo_container = 0x7f0a084d;
    public static final int lmb_myoffer_banner_ad_title = 0x7f0a084e;
    public static final int lmb_myoffer_banner_center_line = 0x7f0a084f;
    public static final int lmb_myoffer_banner_center_line2 = 0x7f0a0850;
    public static final int lmb_myoffer_banner_close = 0x7f0a0851;
    public static final int lmb_myoffer_banner_desc = 0x7f0a0852;
    public static final int lmb_myoffer_banner_icon = 0x7f0a0853;
    public static final int lmb_myoffer_banner_icon_container = 0x7f0a0854;
    public static final int lmb_myoffer_banner_root = 0x7f0a0855;
    public static final int lmb_myoffer_banner_self_ad_logo = 0x7f0a0856;
    public static final int lmb_myoffer_banner_self_ad_logo_label = 0x7f0a0857;
    public static final int lmb_myoffer_banner_template_view = 0x7f0a0858;
    public static final int lmb_myoffer_banner_view_for_anim_player_id = 0x7f0a0859;
    public static final int lmb_myoffer_banner_view_id = 0x7f0a085a;
    public static final int lmb_myoffer_banner_web = 0x7f0a085b;
    public static final int lmb_myoffer_btn_close_ch_id = 0x7f0a085c;
    public static final int lmb_myoffer_btn_close_header_view_id = 0x7f0a085d;
    public static final int lmb_myoffer_btn_close_id = 0x7f0a085e;
    public static final int lmb_myoffer_btn_countdown_close_id = 0x7f0a085f;
    public static final int lmb_myoffer_btn_mute_id = 0x7f0a0860;
    public static final int lmb_myoffer_button_group = 0x7f0a0861;
    public static final int lmb_myoffer_center_line = 0x7f0a0862;
    /**
     * A name that is a prefix of another sorts first, so lmb_myoffer_center_line (0x0862) precedes
     * lmb_myoffer_center_line1 (0x0863), then line2 and line3. Names that differ only in a
     * trailing digit are separate ids. A view found with one is never the view tagged with
     * another.
     */
    public static final int lmb_myoffer_center_line1 = 0x7f0a0863;
    public static final int lmb_myoffer_center_line2 = 0x7f0a0864;
    public static final int lmb_myoffer_center_line3 = 0x7f0a0865;
    public static final int lmb_myoffer_confirm_continue = 0x7f0a0866;
    public static final int lmb_myoffer_confirm_give_up = 0x7f0a0867;
    public static final int lmb_myoffer_confirm_line_1 = 0x7f0a0868;
    public static final int lmb_myoffer_confirm_line_2 = 0x7f0a0869;
    public static final int lmb_myoffer_confirm_msg = 0x7f0a086a;
    public static final int lmb_myoffer_count_down_view_id = 0x7f0a086b;
    public static final int lmb_myoffer_cta_button_major = 0x7f0a086c;
    public static final int lmb_myoffer_cta_button_minor = 0x7f0a086d;
    public static final int lmb_myoffer_disclaimer = 0x7f0a086e;
    public static final int lmb_myoffer_end_card_id = 0x7f0a086f;
    public static final int lmb_myoffer_feedback_container = 0x7f0a0870;
    public static final int lmb_myoffer_feedback_et = 0x7f0a0871;
    public static final int lmb_myoffer_feedback_iv_close = 0x7f0a0872;
    public static final int lmb_myoffer_feedback_ll_abnormal = 0x7f0a0873;
    public static final int lmb_myoffer_feedback_ll_id = 0x7f0a0874;
    public static final int lmb_myoffer_feedback_ll_nobg_id = 0x7f0a0875;
    public static final int lmb_myoffer_feedback_ll_report_ad_1 = 0x7f0a0876;
    public static final int lmb_myoffer_feedback_ll_report_ad_2 = 0x7f0a0877;
    public static final int lmb_myoffer_feedback_privacy_web_container = 0x7f0a0878;
    public static final int lmb_myoffer_feedback_tv_1 = 0x7f0a0879;
    public static final int lmb_myoffer_feedback_tv_2 = 0x7f0a087a;
    public static final int lmb_myoffer_feedback_tv_3 = 0x7f0a087b;
    public static final int lmb_myoffer_feedback_tv_4 = 0x7f0a087c;
    public static final int lmb_myoffer_feedback_tv_5 = 0x7f0a087d;
    public static final int lmb_myoffer_feedback_tv_6 = 0x7f0a087e;
    public static final int lmb_myoffer_feedback_tv_7 = 0x7f0a087f;
    public static final int lmb_myoffer_feedback_tv_8 = 0x7f0a0880;
    public static final int lmb_myoffer_feedback_tv_9 = 0x7f0a0881;
    public static final int lmb_myoffer_feedback_tv_abnormal = 0x7f0a0882;
    public static final int lmb_myoffer_feedback_tv_commit = 0x7f0a0883;
    public static final int lmb_myoffer_feedback_tv_other_suggestion = 0x7f0a0884;
    public static final int lmb_myoffer_feedback_tv_report_ad = 0x7f0a0885;
    public static final int lmb_myoffer_feedback_tv_title = 0x7f0a0886;
    public static final int lmb_myoffer_fl_invalid_btn = 0x7f0a0887;
    public static final int lmb_myoffer_four_element_container = 0x7f0a0888;
    public static final int lmb_myoffer_four_element_container_bg = 0x7f0a0889;
    public static final int lmb_myoffer_four_element_container_subinfo = 0x7f0a088a;
    public static final int lmb_myoffer_full_screen_top_banner_cta = 0x7f0a088b;
    public static final int lmb_myoffer_full_screen_top_banner_desc = 0x7f0a088c;
    public static final int lmb_myoffer_full_screen_top_banner_icon = 0x7f0a088d;
    public static final int lmb_myoffer_full_screen_top_banner_title = 0x7f0a088e;
    public static final int lmb_myoffer_full_screen_view_id = 0x7f0a088f;
    public static final int lmb_myoffer_function_manage = 0x7f0a0890;
    public static final int lmb_myoffer_g2c_click_text = 0x7f0a0891;
    public static final int lmb_myoffer_g2c_ct_cta = 0x7f0a0892;
    public static final int lmb_myoffer_g2c_ct_min = 0x7f0a0893;
    public static final int lmb_myoffer_g2c_ct_sec = 0x7f0a0894;
    public static final int lmb_myoffer_g2c_fullori_bg = 0x7f0a0895;
    public static final int lmb_myoffer_g2c_fullori_container = 0x7f0a0896;
    public static final int lmb_myoffer_g2c_fullori_finger = 0x7f0a0897;
    public static final int lmb_myoffer_g2c_fullori_text = 0x7f0a0898;
    public static final int lmb_myoffer_g2c_gift_chop = 0x7f0a0899;
    public static final int lmb_myoffer_g2c_gift_group = 0x7f0a089a;
    public static final int lmb_myoffer_g2c_hint_text = 0x7f0a089b;
    public static final int lmb_myoffer_g2c_item_close_iv = 0x7f0a089c;
    public static final int lmb_myoffer_g2c_item_container = 0x7f0a089d;
    public static final int lmb_myoffer_g2c_item_finger = 0x7f0a089e;
    public static final int lmb_myoffer_g2c_item_g2c_finger = 0x7f0a089f;
    public static final int lmb_myoffer_g2c_item_g2c_fingerview = 0x7f0a08a0;
    public static final int lmb_myoffer_g2c_item_gift_icon = 0x7f0a08a1;
    public static final int lmb_myoffer_g2c_item_line = 0x7f0a08a2;
    public static final int lmb_myoffer_g2c_item_lucky_bag_icon = 0x7f0a08a3;
    public static final int lmb_myoffer_g2c_item_lucky_bag_iv = 0x7f0a08a4;
    public static final int lmb_myoffer_g2c_item_lucky_bag_mask_iv = 0x7f0a08a5;
    public static final int lmb_myoffer_g2c_item_point = 0x7f0a08a6;
    public static final int lmb_myoffer_g2c_item_ribbon = 0x7f0a08a7;
    public static final int lmb_myoffer_g2c_jump_confirm_ignore = 0x7f0a08a8;
    public static final int lmb_myoffer_g2c_picvertify = 0x7f0a08a9;
    public static final int lmb_myoffer_g2c_picvertify_seekbar = 0x7f0a08aa;
    public static final int lmb_myoffer_g2c_question_answer1 = 0x7f0a08ab;
    public static final int lmb_myoffer_g2c_question_answer2 = 0x7f0a08ac;
    public static final int lmb_myoffer_g2c_question_title = 0x7f0a08ad;
    public static final int lmb_myoffer_g2c_slide_finger = 0x7f0a08ae;
    public static final int lmb_myoffer_g2c_slide_hint = 0x7f0a08af;
    public static final int lmb_myoffer_g2c_white_line = 0x7f0a08b0;
    public static final int lmb_myoffer_guide2click_container = 0x7f0a08b1;
    public static final int lmb_myoffer_guide2click_mask = 0x7f0a08b2;
    public static final int lmb_myoffer_guide_to_click_finger = 0x7f0a08b3;
    public static final int lmb_myoffer_guide_to_click_hint = 0x7f0a08b4;
    public static final int lmb_myoffer_half_screen_view_id = 0x7f0a08b5;
    public static final int lmb_myoffer_header_panel_view_id = 0x7f0a08b6;
    public static final int lmb_myoffer_img_red_packet_header = 0x7f0a08b7;
    public static final int lmb_myoffer_include_4_element = 0x7f0a08b8;
    public static final int lmb_myoffer_include_invalid_button_full_screen = 0x7f0a08b9;
    public static final int lmb_myoffer_inctask_answer_hint = 0x7f0a08ba;
    public static final int lmb_myoffer_inctask_answer_right = 0x7f0a08bb;
    public static final int lmb_myoffer_inctask_answer_wrong = 0x7f0a08bc;
    public static final int lmb_myoffer_inctask_close_view = 0x7f0a08bd;
    public static final int lmb_myoffer_inctask_container = 0x7f0a08be;
    public static final int lmb_myoffer_inctask_cta = 0x7f0a08bf;
    public static final int lmb_myoffer_inctask_desc = 0x7f0a08c0;
    public static final int lmb_myoffer_inctask_icon = 0x7f0a08c1;
    public static final int lmb_myoffer_inctask_right_hint = 0x7f0a08c2;
    public static final int lmb_myoffer_inctask_subtitle = 0x7f0a08c3;
    public static final int lmb_myoffer_inctask_title = 0x7f0a08c4;
    public static final int lmb_myoffer_invalid_btn = 0x7f0a08c5;
    public static final int lmb_myoffer_iv_banner_icon = 0x7f0a08c6;
    public static final int lmb_myoffer_letter_icon = 0x7f0a08c7;
    public static final int lmb_myoffer_letter_top = 0x7f0a08c8;
    public static final int lmb_myoffer_ll_ad_mute = 0x7f0a08c9;
    public static final int lmb_myoffer_ll_jump_confirm_container = 0x7f0a08ca;
    public static final int lmb_myoffer_ll_red_packet_price = 0x7f0a08cb;
    public static final int lmb_myoffer_ll_title_desc_container = 0x7f0a08cc;
    public static final int lmb_myoffer_ll_top_content = 0x7f0a08cd;
    public static final int lmb_myoffer_loading_id = 0x7f0a08ce;
    public static final int lmb_myoffer_main_resouce_container = 0x7f0a08cf;
    public static final int lmb_myoffer_media_ad_bg_blur = 0x7f0a08d0;
    public static final int lmb_myoffer_media_ad_container = 0x7f0a08d1;
    public static final int lmb_myoffer_media_ad_cta = 0x7f0a08d2;
    public static final int lmb_myoffer_media_ad_cta_container = 0x7f0a08d3;
    public static final int lmb_myoffer_media_ad_icon = 0x7f0a08d4;
    public static final int lmb_myoffer_media_ad_main_image = 0x7f0a08d5;
    public static final int lmb_myoffer_media_ad_main_image_container = 0x7f0a08d6;
    public static final int lmb_myoffer_media_ad_simple_player_view_no_g2c = 0x7f0a08d7;
    public static final int lmb_myoffer_media_ad_video_player = 0x7f0a08d8;
    public static final int lmb_myoffer_panel_cta_layout = 0x7f0a08d9;
    public static final int lmb_myoffer_panel_view_blank = 0x7f0a08da;
    public static final int lmb_myoffer_permission_manage = 0x7f0a08db;
    public static final int lmb_myoffer_player_view_container_id = 0x7f0a08dc;
    public static final int lmb_myoffer_player_view_cover_icon_id = 0x7f0a08dd;
    public static final int lmb_myoffer_player_view_cover_img_id = 0x7f0a08de;
    public static final int lmb_myoffer_player_view_fail_id = 0x7f0a08df;
    public static final int lmb_myoffer_player_view_id = 0x7f0a08e0;
    public static final int lmb_myoffer_player_view_progress_bar_id = 0x7f0a08e1;
    public static final int lmb_myoffer_player_view_replay_img_id = 0x7f0a08e2;
    public static final int lmb_myoffer_player_view_resume_img_id = 0x7f0a08e3;
    public static final int lmb_myoffer_privacy_agreement = 0x7f0a08e4;
    public static final int lmb_myoffer_publisher_name = 0x7f0a08e5;
    public static final int lmb_myoffer_red_packet_ad_bless = 0x7f0a08e6;
    public static final int lmb_myoffer_red_packet_ad_bless_2 = 0x7f0a08e7;
    public static final int lmb_myoffer_red_packet_ad_hint_link = 0x7f0a08e8;
    public static final int lmb_myoffer_red_packet_ad_icon = 0x7f0a08e9;
    public static final int lmb_myoffer_red_packet_ad_icon_2 = 0x7f0a08ea;
    public static final int lmb_myoffer_red_packet_ad_title = 0x7f0a08eb;
    public static final int lmb_myoffer_red_packet_ad_title_2 = 0x7f0a08ec;
    public static final int lmb_myoffer_red_packet_anim_open_icon = 0x7f0a08ed;
    public static final int lmb_myoffer_red_packet_cover = 0x7f0a08ee;
    public static final int lmb_myoffer_red_packet_cta = 0x7f0a08ef;
    public static final int lmb_myoffer_red_packet_half_bottombg = 0x7f0a08f0;
    public static final int lmb_myoffer_red_packet_half_topbg = 0x7f0a08f1;
    public static final int lmb_myoffer_red_packet_open_icon = 0x7f0a08f2;
    public static final int lmb_myoffer_red_packet_receive_page = 0x7f0a08f3;
    public static final int lmb_myoffer_rl = 0x7f0a08f4;
    public static final int lmb_myoffer_rl_root = 0x7f0a08f5;
    public static final int lmb_myoffer_rl_title = 0x7f0a08f6;
    public static final int lmb_myoffer_second_ec_ad_desc = 0x7f0a08f7;
    public static final int lmb_myoffer_second_ec_ad_icon = 0x7f0a08f8;
    public static final int lmb_myoffer_second_ec_ad_poster = 0x7f0a08f9;
    public static final int lmb_myoffer_second_ec_ad_title = 0x7f0a08fa;
    public static final int lmb_myoffer_second_ec_container = 0x7f0a08fb;
    public static final int lmb_myoffer_second_ec_cta = 0x7f0a08fc;
    public static final int lmb_myoffer_shake_border_view = 0x7f0a08fd;
    public static final int lmb_myoffer_shake_hint_text = 0x7f0a08fe;
    public static final int lmb_myoffer_shake_text_hint_img = 0x7f0a08ff;
    public static final int lmb_myoffer_shake_text_hint_title = 0x7f0a0900;
    public static final int lmb_myoffer_simple_background = 0x7f0a0901;
    public static final int lmb_myoffer_simple_main_image = 0x7f0a0902;
    public static final int lmb_myoffer_special_cancel_text = 0x7f0a0903;
    public static final int lmb_myoffer_special_countdown_text = 0x7f0a0904;
    public static final int lmb_myoffer_splash_ad_bottom_bg = 0x7f0a0905;
    public static final int lmb_myoffer_splash_ad_bottom_container = 0x7f0a0906;
    public static final int lmb_myoffer_splash_ad_bottom_slide_hint = 0x7f0a0907;
    public static final int lmb_myoffer_splash_ad_bottom_slide_icon = 0x7f0a0908;
    public static final int lmb_myoffer_splash_ad_bottom_slide_title = 0x7f0a0909;
    public static final int lmb_myoffer_splash_ad_content_image_area = 0x7f0a090a;
    public static final int lmb_myoffer_splash_ad_cta_layout = 0x7f0a090b;
    public static final int lmb_myoffer_splash_ad_lable = 0x7f0a090c;
    public static final int lmb_myoffer_splash_ad_lable_area = 0x7f0a090d;
    public static final int lmb_myoffer_splash_ad_title = 0x7f0a090e;
    public static final int lmb_myoffer_splash_ambience_bg = 0x7f0a090f;
    public static final int lmb_myoffer_splash_bg = 0x7f0a0910;
    public static final int lmb_myoffer_splash_cta_shake = 0x7f0a0911;
    public static final int lmb_myoffer_splash_cta_text = 0x7f0a0912;
    public static final int lmb_myoffer_splash_desc = 0x7f0a0913;
    public static final int lmb_myoffer_splash_endcard_count_down_text = 0x7f0a0914;
    public static final int lmb_myoffer_splash_endcard_cta = 0x7f0a0915;
    public static final int lmb_myoffer_splash_endcard_desc = 0x7f0a0916;
    public static final int lmb_myoffer_splash_endcard_header_container = 0x7f0a0917;
    public static final int lmb_myoffer_splash_endcard_icon = 0x7f0a0918;
    public static final int lmb_myoffer_splash_endcard_shake_hint_text = 0x7f0a0919;
    public static final int lmb_myoffer_splash_endcard_title = 0x7f0a091a;
    public static final int lmb_myoffer_splash_endcard_top_bg = 0x7f0a091b;
    public static final int lmb_myoffer_splash_icon = 0x7f0a091c;
    public static final int lmb_myoffer_splash_root = 0x7f0a091d;
    public static final int lmb_myoffer_splash_shake_border_img = 0x7f0a091e;
    public static final int lmb_myoffer_splash_shake_hint_text = 0x7f0a091f;
    public static final int lmb_myoffer_splash_skip = 0x7f0a0920;
    public static final int lmb_myoffer_splash_skip_area = 0x7f0a0921;
    public static final int lmb_myoffer_splash_web = 0x7f0a0922;
    public static final int lmb_myoffer_template_bg_desc = 0x7f0a0923;
    public static final int lmb_myoffer_title_desc = 0x7f0a0924;
    public static final int lmb_myoffer_tv_banner_desc = 0x7f0a0925;
    public static final int lmb_myoffer_tv_banner_desc2 = 0x7f0a0926;
    public static final int lmb_myoffer_tv_banner_title = 0x7f0a0927;
    public static final int lmb_myoffer_tv_countdown_text = 0x7f0a0928;
    public static final int lmb_myoffer_tv_red_packet_number = 0x7f0a0929;
    public static final int lmb_myoffer_tv_reward_tips_icon_id = 0x7f0a092a;
    public static final int lmb_myoffer_tv_reward_tips_id = 0x7f0a092b;
    public static final int lmb_myoffer_tv_reward_tips_ll_id = 0x7f0a092c;
    public static final int lmb_myoffer_version_name = 0x7f0a092d;
    public static final int lmb_myoffer_wave_anim_image = 0x7f0a092e;
    public static final int lmb_myoffer_wave_anim_image2 = 0x7f0a092f;
    public static final int lmb_swipe_arrow_horizontal_full = 0x7f0a0930;
    public static final int lmb_swipe_arrow_vertical_full = 0x7f0a0931;
    public static final int lmb_swipe_cross_horizontal_full = 0x7f0a0932;
    public static final int lmb_swipe_cross_vertical_full = 0x7f0a0933;
    public static final int lmb_swipe_finger_cross = 0x7f0a0934;
    public static final int lmb_swipe_finger_horizontal = 0x7f0a0935;
    public static final int lmb_swipe_finger_vertical = 0x7f0a0936;
    public static final int lmb_swipe_hint_text = 0x7f0a0937;
    public static final int lmb_swipe_interaction_host = 0x7f0a0938;
    public static final int lmb_swipe_stack_cross = 0x7f0a0939;
    public static final int lmb_swipe_stack_horizontal = 0x7f0a093a;
    public static final int lmb_swipe_stack_vertical = 0x7f0a093b;
    public static final int lmb_tv_splash_shake_hint_icon = 0x7f0a093c;
    public static final int lmb_tv_splash_shake_hint_text = 0x7f0a093d;
    public static final int lmb_tv_splash_shake_view_hint_text = 0x7f0a093e;
    public static final int lmb_tv_splash_shake_view_icon = 0x7f0a093f;
    public static final int lmb_twist_arrows_phone_row = 0x7f0a0940;
    public static final int lmb_twist_bottom_guide_container = 0x7f0a0941;
    public static final int lmb_twist_left_arrow = 0x7f0a0942;
    public static final int lmb_twist_main_title = 0x7f0a0943;
    public static final int lmb_twist_phone_icon = 0x7f0a0944;
    public static final int lmb_twist_right_arrow = 0x7f0a0945;
    public static final int lmb_twist_subtitle = 0x7f0a0946;
    public static final int lmb_twist_title_subtitle_column = 0x7f0a0947;
    public static final int lmb_web_load_fail_refresh = 0x7f0a0948;
    public static final int load_more_load_end_view = 0x7f0a0949;
    public static final int load_more_load_fail_view = 0x7f0a094a;
    public static final int load_more_loading_view = 0x7f0a094b;
    public static final int loading = 0x7f0a094c;
    /**
     * Upper-case letters sort below '_' here. 'L' (0x4c), 'P' (0x50) and 'V' (0x56) all come
     * before '_' (0x5f), so loadingLayout, loadingProgress and loadingView precede
     * loading_progress. loadingProgress and loading_progress read alike but are distinct ids
     * (0x094e and 0x0950). Passing one where a layout declares the other makes findViewById return
     * null.
     */
    public static final int loadingLayout = 0x7f0a094d;
    public static final int loadingProgress = 0x7f0a094e;
    public static final int loadingView = 0x7f0a094f;
    public static final int loading_progress = 0x7f0a0950;
    public static final int loading_text = 0x7f0a0951;
    public static final int locale = 0x7f0a0952;
    public static final int location_card = 0x7f0a0953;
    public static final int location_delete = 0x7f0a0954;
    public static final int location_img = 0x7f0a0955;
    public static final int location_name = 0x7f0a0956;
    public static final int location_tag = 0x7f0a0957;
    public static final int location_temperature = 0x7f0a0958;
    public static final int logo = 0x7f0a0959;
    /**
     * logo, logo1 and logo2 are three separate ids (0x0959, 0x095a, 0x095b). The digit is part of
     * the name, not an offset. logo + 1 equals logo1 only because the two names happen to sort
     * next to each other, so do not do arithmetic on ids.
     */
    public static final int logo1 = 0x7f0a095a;
    public static final int logo2 = 0x7f0a095b;
    public static final int lottie = 0x7f0a095c;
    public static final int lottie_group = 0x7f0a095d;
    public static final int lottie_layer_name = 0x7f0a095e;
    public static final int lt_activity_sdk_interstitial_btn = 0x7f0a095f;
    public static final int lt_activity_sdk_interstitial_cacel = 0x7f0a0960;
    public static final int lt_activity_sdk_interstitial_cardview = 0x7f0a0961;
    public static final int lt_activity_sdk_interstitial_containerRL = 0x7f0a0962;
    public static final int lt_activity_sdk_interstitial_desc = 0x7f0a0963;
    public static final int lt_activity_sdk_interstitial_download_info_l = 0x7f0a0964;
    public static final int lt_activity_sdk_interstitial_icon = 0x7f0a0965;
    /**
     * Last entry, index 0x0966 = 2406. From 0x081e (2078) through here there are 2406 − 2078 + 1 =
     * 329 ids, one per field, with no value repeated. Two fields sharing a value would leave a
     * lookup unable to tell their views apart.
     */
    public static final int lt_activity_sdk_interstitial_imageBg = 0x7f0a0966;
}
