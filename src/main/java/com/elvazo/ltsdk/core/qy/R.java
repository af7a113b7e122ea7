package com.elvazo.ltsdk.core.qy;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int ltmb_ad_qy_as_dlg_in = 2130772049;
        public static final int ltmb_ad_qy_as_dlg_out = 2130772050;
        public static final int slide_right_in = 2130772078;
        public static final int slide_up = 2130772079;

        private anim() {
        }
    }

    public static final class color {
        public static final int ltmb_ad_qy_common_black_4 = 2131099988;
        public static final int ltmb_ad_qy_common_black_5 = 2131099989;
        public static final int ltmb_ad_qy_common_black_6 = 2131099990;
        public static final int ltmb_ad_qy_common_black_65 = 2131099991;
        public static final int ltmb_ad_qy_common_black_7 = 2131099992;
        public static final int ltmb_ad_qy_common_black_8 = 2131099993;
        public static final int ltmb_ad_qy_common_color01 = 2131099994;
        public static final int ltmb_ad_qy_common_color02 = 2131099995;
        public static final int ltmb_ad_qy_common_color03 = 2131099996;
        public static final int ltmb_ad_qy_common_color04 = 2131099997;
        public static final int ltmb_ad_qy_common_color05 = 2131099998;
        public static final int ltmb_ad_qy_common_text_color01 = 2131099999;
        public static final int ltmb_ad_qy_common_text_color02 = 2131100000;

        private color() {
        }
    }

    public static final class dimen {
        public static final int ltmb_ad_qy_common_max_text_size = 2131166084;
        public static final int ltmb_ad_qy_common_middle_text_size = 2131166085;
        public static final int ltmb_ad_qy_common_mini_text_size = 2131166086;
        public static final int ltmb_ad_qy_common_plus_text_size = 2131166087;
        public static final int ltmb_ad_qy_common_pro_max_text_size = 2131166088;
        public static final int ltmb_ad_qy_common_small_text_size = 2131166089;
        public static final int ltmb_ad_qy_common_text_size = 2131166090;
        public static final int ltmb_ad_qy_common_web_btn_height = 2131166091;
        public static final int ltmb_ad_qy_common_web_btn_width = 2131166092;
        public static final int ltmb_ad_qy_dl_app_name_text_size = 2131166093;
        public static final int ltmb_ad_qy_splash_ad_btn_height = 2131166094;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int gdt_ic_express_pause = 2131231157;
        public static final int gdt_ic_express_play = 2131231158;
        public static final int ltmb_ad_d = 2131231911;
        public static final int ltmb_ad_qy_ad_tag = 2131231991;
        public static final int ltmb_ad_qy_comm_btn_blue = 2131231992;
        public static final int ltmb_ad_qy_feed_icon_close = 2131231993;
        public static final int ltmb_ad_qy_green_clear_key_normal2 = 2131231994;
        public static final int ltmb_ad_qy_ic_ia_c = 2131231995;
        public static final int ltmb_ad_qy_loading_anim = 2131231996;
        public static final int ltmb_ad_qy_m_b_dl_bg = 2131231997;
        public static final int ltmb_ad_qy_m_b_dl_btn = 2131231998;
        public static final int ltmb_ad_qy_m_b_dl_e_bg = 2131231999;
        public static final int ltmb_ad_qy_m_b_dl_s_bg = 2131232000;
        public static final int ltmb_ad_qy_m_b_pot_bg = 2131232001;
        public static final int ltmb_ad_qy_m_b_rd_bg = 2131232002;
        public static final int ltmb_ad_qy_m_b_rd_btn = 2131232003;
        public static final int ltmb_ad_qy_m_b_rd_c_btn = 2131232004;
        public static final int ltmb_ad_qy_m_bd_manager_splash_btn = 2131232005;
        public static final int ltmb_ad_qy_m_bd_webview_progressbar = 2131232006;
        public static final int ltmb_ad_qy_media_play = 2131232007;
        public static final int ltmb_ad_qy_mute_img_selector = 2131232008;
        public static final int ltmb_ad_qy_r_back = 2131232009;
        public static final int ltmb_ad_qy_r_t_bg = 2131232010;
        public static final int ltmb_ad_qy_reward_bg = 2131232011;
        public static final int ltmb_ad_qy_seek_progress = 2131232012;
        public static final int ltmb_ad_qy_sound_off_l = 2131232013;
        public static final int ltmb_ad_qy_sound_on_l = 2131232014;
        public static final int ltmb_ad_qy_splash_area_bg = 2131232015;
        public static final int ltmb_ad_qy_splash_shake_bg = 2131232016;
        public static final int ltmb_ad_qy_top_bg = 2131232017;
        public static final int ltmb_ad_qy_video_load = 2131232018;
        public static final int ltmb_ad_qy_web_back = 2131232019;

        private drawable() {
        }
    }

    public static final class id {
        public static final int app_auth = 2131362005;
        public static final int app_authority = 2131362006;
        public static final int appname = 2131362020;
        public static final int appname_info = 2131362021;
        public static final int appname_title = 2131362022;
        public static final int auth = 2131362031;
        public static final int auth_container = 2131362032;
        public static final int auth_text = 2131362033;
        public static final int authority = 2131362035;
        public static final int back = 2131362042;
        public static final int brief = 2131362228;
        public static final int brief_title = 2131362229;
        public static final int close = 2131362367;
        public static final int content = 2131362401;
        public static final int cover = 2131362428;
        public static final int cover_container = 2131362429;
        public static final int desc = 2131362467;
        public static final int desc_info = 2131362470;
        public static final int desc_title = 2131362471;
        public static final int description = 2131362472;
        public static final int dev_info = 2131362484;
        public static final int dev_title = 2131362485;
        public static final int developer = 2131362486;
        public static final int download = 2131362513;
        public static final int duration = 2131362538;
        public static final int fullscreen_container = 2131362634;
        public static final int h5_address_clr = 2131362659;
        public static final int h5_title_action = 2131362660;
        public static final int hot_area = 2131362716;
        public static final int icon = 2131362728;
        public static final int icon_info = 2131362734;
        public static final int icon_source_layout = 2131362737;
        public static final int img_banner_poster = 2131362758;
        public static final int inter_container = 2131362772;
        public static final int iv_image = 2131362915;
        public static final int iv_listitem_dislike = 2131362922;
        public static final int ltmb_ad_qy_feed_close = 2131364447;
        public static final int ltmb_ad_qy_feed_desc = 2131364448;
        public static final int ltmb_ad_qy_feed_img = 2131364449;
        public static final int ltmb_ad_qy_feed_logo = 2131364450;
        public static final int ltmb_ad_qy_feed_source_logo = 2131364451;
        public static final int ltmb_ad_qy_feed_title = 2131364452;
        public static final int ltmb_ad_qy_feed_video = 2131364453;
        public static final int lx_express_layout = 2131364537;
        public static final int mainLayout = 2131364544;
        public static final int no_web_container = 2131364952;
        public static final int o_h_a = 2131364963;
        public static final int o_h_c_area = 2131364964;
        public static final int o_h_s_area = 2131364965;
        public static final int pagetitle = 2131365007;
        public static final int position = 2131365049;
        public static final int poster = 2131365054;
        public static final int pot_b_btn_close = 2131365055;
        public static final int pot_b_ic = 2131365056;
        public static final int pot_b_tv_btn = 2131365057;
        public static final int pot_b_tv_desc = 2131365058;
        public static final int pot_b_tv_ll = 2131365059;
        public static final int pot_b_tv_title = 2131365060;
        public static final int privatey = 2131365070;
        public static final int progress = 2131365071;
        public static final int progress_bar = 2131365075;
        public static final int qc_e_cont = 2131365173;
        public static final int qy_b_icon = 2131365174;
        public static final int qy_b_mark = 2131365175;
        public static final int qy_b_rl = 2131365176;
        public static final int qy_b_tv_btn = 2131365177;
        public static final int qy_b_tv_desc = 2131365178;
        public static final int qy_b_tv_ll = 2131365179;
        public static final int qy_b_tv_title = 2131365180;
        public static final int qy_bottom = 2131365181;
        public static final int qy_center_start = 2131365182;
        public static final int qy_count_down_time = 2131365183;
        public static final int qy_cover_img = 2131365184;
        public static final int qy_e_p = 2131365185;
        public static final int qy_e_vd_c = 2131365186;
        public static final int qy_i_bottom = 2131365187;
        public static final int qy_i_closed = 2131365188;
        public static final int qy_i_container = 2131365189;
        public static final int qy_i_icon = 2131365190;
        public static final int qy_i_mark = 2131365191;
        public static final int qy_i_mute_btn = 2131365192;
        public static final int qy_i_top = 2131365193;
        public static final int qy_i_tv_btn = 2131365194;
        public static final int qy_i_tv_desc = 2131365195;
        public static final int qy_i_tv_ll = 2131365196;
        public static final int qy_i_tv_title = 2131365197;
        public static final int qy_i_vd = 2131365198;
        public static final int qy_ll_loading = 2131365199;
        public static final int qy_load_text = 2131365200;
        public static final int qy_mute_btn = 2131365201;
        public static final int qy_rd_c = 2131365202;
        public static final int qy_rd_c_btn = 2131365203;
        public static final int qy_rd_c_c = 2131365204;
        public static final int qy_rd_c_d = 2131365205;
        public static final int qy_rd_c_ic = 2131365206;
        public static final int qy_rd_c_ll = 2131365207;
        public static final int qy_rd_c_n = 2131365208;
        public static final int qy_rd_c_rat = 2131365209;
        public static final int qy_rd_closed = 2131365210;
        public static final int qy_rd_v = 2131365211;
        public static final int qy_right_ll = 2131365212;
        public static final int qy_seek = 2131365213;
        public static final int qy_top = 2131365214;
        public static final int qy_top_r = 2131365215;
        public static final int seprate = 2131365420;
        public static final int size = 2131365438;
        public static final int size_info = 2131365439;
        public static final int skip = 2131365440;
        public static final int skip_text = 2131365445;
        public static final int title = 2131365700;
        public static final int titlebar = 2131365713;
        public static final int tv_source = 2131366133;
        public static final int tv_time = 2131366137;
        public static final int tv_title = 2131366138;
        public static final int txt_banner_poster = 2131366154;
        public static final int txt_banner_title = 2131366155;
        public static final int update = 2131366169;
        public static final int update_info = 2131366173;
        public static final int version = 2131366181;
        public static final int version_info = 2131366182;
        public static final int view_progress_button_pb = 2131366209;
        public static final int view_progress_button_tv = 2131366210;
        public static final int web = 2131366243;
        public static final int web_back = 2131366247;
        public static final int web_back_container = 2131366248;
        public static final int web_container = 2131366250;
        public static final int web_inputer = 2131366251;
        public static final int web_title_favicon = 2131366252;

        private id() {
        }
    }

    public static final class integer {
        public static final int min_screen_width_bucket = 2131427388;

        private integer() {
        }
    }

    public static final class layout {
        public static final int ltmb_ad_qy_app_auth_dialog = 2131559151;
        public static final int ltmb_ad_qy_bp_ins_lau = 2131559152;
        public static final int ltmb_ad_qy_cyan_splash = 2131559153;
        public static final int ltmb_ad_qy_download_dialog = 2131559154;
        public static final int ltmb_ad_qy_download_layout = 2131559155;
        public static final int ltmb_ad_qy_download_pro = 2131559156;
        public static final int ltmb_ad_qy_feed_text_above_image = 2131559157;
        public static final int ltmb_ad_qy_feed_text_below_image = 2131559158;
        public static final int ltmb_ad_qy_hot_area = 2131559159;
        public static final int ltmb_ad_qy_i = 2131559160;
        public static final int ltmb_ad_qy_i_c = 2131559161;
        public static final int ltmb_ad_qy_im_ad = 2131559162;
        public static final int ltmb_ad_qy_n_c = 2131559163;
        public static final int ltmb_ad_qy_nav_container_p = 2131559164;
        public static final int ltmb_ad_qy_reward = 2131559165;
        public static final int ltmb_ad_qy_reward_c_p = 2131559166;
        public static final int ltmb_ad_qy_vd_p_ctr = 2131559167;
        public static final int ltmb_ad_qy_web_normal = 2131559168;
        public static final int ltmb_ad_qy_web_title = 2131559169;
        public static final int ltmb_ad_qy_yy = 2131559170;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2132017200;
        public static final int ltmb_ad_qy_check_btn_text = 2132017623;
        public static final int ltmb_ad_qy_dl_finish = 2132017624;
        public static final int ltmb_ad_qy_dl_finish_click_install = 2132017625;

        private string() {
        }
    }

    public static final class style {
        public static final int ActionSheetDialogAnimation = 2132082688;
        public static final int DialogAnimationRight = 2132082978;
        public static final int DialogAnimationUp = 2132082979;
        public static final int DialogFullScreen = 2132082980;
        public static final int LTMBQYDownloadDialogStyle = 2132082992;
        public static final int ltmb_ad_qy_btn_blue_style = 2132083950;
        public static final int ltmb_ad_qy_feed_icon_style = 2132083951;
        public static final int ltmb_ad_qy_feed_parent_style = 2132083952;
        public static final int ltmb_ad_qy_feed_source_logo_style = 2132083953;
        public static final int ltmb_ad_qy_feed_text_title_style = 2132083954;
        public static final int ltmb_ad_qy_feed_tip_tv = 2132083955;

        private style() {
        }
    }

    public static final class xml {
        public static final int gdt_file_path = 2132213766;
        public static final int ltmb_ad_qy_paths = 2132213776;

        private xml() {
        }
    }
}
