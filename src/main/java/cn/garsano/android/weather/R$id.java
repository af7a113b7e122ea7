package cn.garsano.android.weather;

/**
 * Every constant here is a static final int, so Java copies its value into each class that reads
 * it when that class is compiled. Changing a value here has no effect on classes that were not
 * recompiled against the new value. Being final, these ids can appear as case labels in a switch.
 */
public final class R$id {
    /**
     * Each value packs three fields, 0xPPTTEEEE: package, type and entry. For 0x7f0a0187, the
     * package is 0x7f, the type is 0x0a (the id type shared by every entry in this class) and the
     * entry is 0x0187 = 391. The entries run with no gaps, one per name, in the byte order of the
     * names.
     */
    public static final int beizi_reward_video_quit_dialog_container_rl = 0x7f0a0187;
    public static final int beizi_reward_video_quit_dialog_content_container_ll = 0x7f0a0188;
    public static final int beizi_reward_video_quit_dialog_continue_play_tv = 0x7f0a0189;
    public static final int beizi_reward_video_quit_dialog_get_reward_tv = 0x7f0a018a;
    public static final int beizi_reward_video_quit_dialog_quit_tv = 0x7f0a018b;
    public static final int beizi_right_view = 0x7f0a018c;
    public static final int beizi_root_container = 0x7f0a018d;
    public static final int beizi_twist_describe_text = 0x7f0a018e;
    public static final int beizi_twist_go_imageview = 0x7f0a018f;
    public static final int beizi_twist_right_first_image = 0x7f0a0190;
    public static final int beizi_twist_right_second_image = 0x7f0a0191;
    public static final int beizi_twist_right_third_image = 0x7f0a0192;
    public static final int beizi_twist_right_total_layout = 0x7f0a0193;
    public static final int beizi_twist_shake_total_layout = 0x7f0a0194;
    public static final int beizi_twist_title_text = 0x7f0a0195;
    public static final int beizi_twist_top_view = 0x7f0a0196;
    public static final int beizi_twist_total_layout = 0x7f0a0197;
    public static final int beizi_wechat_design = 0x7f0a0198;
    /**
     * bestChoice follows the beizi names because "bes" sorts after "bei".
     */
    public static final int bestChoice = 0x7f0a0199;
    public static final int bidding_ad = 0x7f0a019a;
    public static final int bigTitle = 0x7f0a019b;
    public static final int blocking = 0x7f0a019c;
    public static final int bold = 0x7f0a019d;
    public static final int both_month_week_view = 0x7f0a019e;
    /**
     * bottom sorts before every longer name that starts with it, such as bottomAdView or
     * bottom_container. A shorter prefix always comes first in this order.
     */
    public static final int bottom = 0x7f0a019f;
    /**
     * bottomAdView sorts before bottom_00first_text because 'A' (0x41) is below '_' (0x5F). The
     * order is plain byte order, not a case-insensitive one.
     */
    public static final int bottomAdView = 0x7f0a01a0;
    public static final int bottomLine = 0x7f0a01a1;
    public static final int bottomView = 0x7f0a01a2;
    /**
     * bottom_00first_text precedes bottom_container and bottom_first_text because '0' (0x30) is
     * below every letter.
     */
    public static final int bottom_00first_text = 0x7f0a01a3;
    public static final int bottom_container = 0x7f0a01a4;
    public static final int bottom_container_PitLocation = 0x7f0a01a5;
    public static final int bottom_container_adlogo = 0x7f0a01a6;
    public static final int bottom_container_mislike = 0x7f0a01a7;
    public static final int bottom_container_mislike2 = 0x7f0a01a8;
    public static final int bottom_first_text = 0x7f0a01a9;
    public static final int bottom_info_container = 0x7f0a01aa;
    public static final int bottom_left = 0x7f0a01ab;
    public static final int bottom_progress = 0x7f0a01ac;
    public static final int bottom_right = 0x7f0a01ad;
    public static final int bottom_second_text = 0x7f0a01ae;
    public static final int bottom_seek_progress = 0x7f0a01af;
    public static final int bounce = 0x7f0a01b0;
    public static final int bounceBoth = 0x7f0a01b1;
    public static final int bounceEnd = 0x7f0a01b2;
    public static final int bounceStart = 0x7f0a01b3;
    public static final int brief = 0x7f0a01b4;
    public static final int brief_title = 0x7f0a01b5;
    public static final int brightness_progressbar = 0x7f0a01b6;
    public static final int bt_feedback = 0x7f0a01b7;
    /**
     * btnBmi through btnWeather sort ahead of btn_0, since every upper-case letter is below '_'.
     * Splitting the btn names into these two runs follows from that order alone.
     */
    public static final int btnBmi = 0x7f0a01b8;
    public static final int btnCalc = 0x7f0a01b9;
    public static final int btnCalendar = 0x7f0a01ba;
    public static final int btnCancel = 0x7f0a01bb;
    public static final int btnCompass = 0x7f0a01bc;
    public static final int btnDecibel = 0x7f0a01bd;
    public static final int btnExchange = 0x7f0a01be;
    public static final int btnLast = 0x7f0a01bf;
    public static final int btnLength = 0x7f0a01c0;
    public static final int btnLoan = 0x7f0a01c1;
    public static final int btnNext = 0x7f0a01c2;
    public static final int btnNote = 0x7f0a01c3;
    public static final int btnPaint = 0x7f0a01c4;
    public static final int btnPiano = 0x7f0a01c5;
    public static final int btnRelation = 0x7f0a01c6;
    public static final int btnRuler = 0x7f0a01c7;
    public static final int btnScreen = 0x7f0a01c8;
    public static final int btnSpirit = 0x7f0a01c9;
    public static final int btnSubmit = 0x7f0a01ca;
    public static final int btnTemperature = 0x7f0a01cb;
    public static final int btnWeather = 0x7f0a01cc;
    /**
     * btn_0 through btn_9 are consecutive (0x01cd to 0x01d6), so btn_0 + n equals btn_n for n from
     * 0 to 9. This holds only while no other name sorts between them. A name such as btn_10 would
     * land between btn_1 and btn_2 and push btn_2 through btn_9 up by one.
     */
    public static final int btn_0 = 0x7f0a01cd;
    public static final int btn_1 = 0x7f0a01ce;
    public static final int btn_2 = 0x7f0a01cf;
    public static final int btn_3 = 0x7f0a01d0;
    public static final int btn_4 = 0x7f0a01d1;
    public static final int btn_5 = 0x7f0a01d2;
    public static final int btn_6 = 0x7f0a01d3;
    public static final int btn_7 = 0x7f0a01d4;
    public static final int btn_8 = 0x7f0a01d5;
    public static final int btn_9 = 0x7f0a01d6;
    /**
     * btn_AC follows btn_9 because 'A' (0x41) sorts after '9' (0x39). Upper-case names therefore
     * do not group with their lower-case spellings.
     */
    public static final int btn_AC = 0x7f0a01d7;
    public static final int btn_action = 0x7f0a01d8;
    public static final int btn_adapter_v_action = 0x7f0a01d9;
    public static final int btn_add = 0x7f0a01da;
    public static final int btn_arb_section = 0x7f0a01db;
    public static final int btn_bro1 = 0x7f0a01dc;
    public static final int btn_bro2 = 0x7f0a01dd;
    public static final int btn_daughter = 0x7f0a01de;
    public static final int btn_del = 0x7f0a01df;
    public static final int btn_divide = 0x7f0a01e0;
    public static final int btn_download = 0x7f0a01e1;
    public static final int btn_each_other = 0x7f0a01e2;
    public static final int btn_empty = 0x7f0a01e3;
    public static final int btn_equal = 0x7f0a01e4;
    public static final int btn_father = 0x7f0a01e5;
    public static final int btn_husband = 0x7f0a01e6;
    public static final int btn_ks_banner_act = 0x7f0a01e7;
    public static final int btn_listitem_creative = 0x7f0a01e8;
    public static final int btn_listitem_remove = 0x7f0a01e9;
    public static final int btn_listitem_stop = 0x7f0a01ea;
    public static final int btn_locate = 0x7f0a01eb;
    public static final int btn_mdp_apply = 0x7f0a01ec;
    public static final int btn_mncl_action = 0x7f0a01ed;
    public static final int btn_mother = 0x7f0a01ee;
    public static final int btn_multiply = 0x7f0a01ef;
    public static final int btn_native_action = 0x7f0a01f0;
    public static final int btn_network_settings = 0x7f0a01f1;
    public static final int btn_percent = 0x7f0a01f2;
    public static final int btn_point = 0x7f0a01f3;
    public static final int btn_retry = 0x7f0a01f4;
    public static final int btn_rev_section = 0x7f0a01f5;
    public static final int btn_sigmob_native_act = 0x7f0a01f6;
    public static final int btn_sister1 = 0x7f0a01f7;
    public static final int btn_sister2 = 0x7f0a01f8;
    public static final int btn_son = 0x7f0a01f9;
    public static final int btn_subtract = 0x7f0a01fa;
    public static final int btn_wife = 0x7f0a01fb;
    /**
     * button, button1 and button2 are separate entries with consecutive values. The digit in the
     * name is not the entry number: button1 is 0x01fd, not button + 1 by any naming rule beyond
     * this ordering.
     */
    public static final int button = 0x7f0a01fc;
    public static final int button1 = 0x7f0a01fd;
    public static final int button2 = 0x7f0a01fe;
    public static final int buttonPanel = 0x7f0a01ff;
    public static final int buyNow = 0x7f0a0200;
    /**
     * The bz_ names follow buyNow because 'z' is above 'u'. They sit apart from the beizi names
     * even though both start with b.
     */
    public static final int bz_eav_container_ll = 0x7f0a0201;
    public static final int bz_eav_img_container_rl = 0x7f0a0202;
    public static final int bz_eav_img_iv = 0x7f0a0203;
    public static final int bz_eav_sav_iv = 0x7f0a0204;
    public static final int bz_eav_subtitle_tv = 0x7f0a0205;
    public static final int bz_eav_title_tv = 0x7f0a0206;
    public static final int cache_measures = 0x7f0a0207;
    public static final int calendarAppView = 0x7f0a0208;
    public static final int calendarView = 0x7f0a0209;
    public static final int calendarView1 = 0x7f0a020a;
    public static final int calendar_to_weather = 0x7f0a020b;
    public static final int callMeasure = 0x7f0a020c;
    public static final int callback_content = 0x7f0a020d;
    public static final int callback_info_layout = 0x7f0a020e;
    public static final int callback_layout = 0x7f0a020f;
    public static final int callback_list = 0x7f0a0210;
    public static final int callback_name = 0x7f0a0211;
    public static final int cancel = 0x7f0a0212;
    public static final int cancel_action = 0x7f0a0213;
    public static final int cancel_btn = 0x7f0a0214;
    /**
     * cancel, cancel_action, cancel_btn and cancel_button are four distinct ids. A lookup with one
     * of them never matches a view declared with another.
     */
    public static final int cancel_button = 0x7f0a0215;
    public static final int carV40 = 0x7f0a0216;
    public static final int carWashingImg = 0x7f0a0217;
    public static final int carWashingText = 0x7f0a0218;
    public static final int card_view = 0x7f0a0219;
    public static final int cardv = 0x7f0a021a;
    public static final int carryVelocity = 0x7f0a021b;
    public static final int cb_nm_stream_audio_switch = 0x7f0a021c;
    public static final int ccc = 0x7f0a021d;
    /**
     * There is one constant per name, whatever the name is used for. center, fitXY, easeIn and
     * names like them share this single id space with view ids. A view declared with the id center
     * resolves to this same value.
     */
    public static final int center = 0x7f0a021e;
    public static final int centerBottom = 0x7f0a021f;
    public static final int centerBottomCrop = 0x7f0a0220;
    public static final int centerCrop = 0x7f0a0221;
    public static final int centerInside = 0x7f0a0222;
    public static final int centerPlayBtn = 0x7f0a0223;
    public static final int centerTop = 0x7f0a0224;
    public static final int centerTopCrop = 0x7f0a0225;
    public static final int center_horizontal = 0x7f0a0226;
    public static final int center_vertical = 0x7f0a0227;
    /**
     * chPoint precedes chain because 'P' (0x50) is below 'a'.
     */
    public static final int chPoint = 0x7f0a0228;
    public static final int chain = 0x7f0a0229;
    public static final int chain2 = 0x7f0a022a;
    public static final int chains = 0x7f0a022b;
    public static final int chartView = 0x7f0a022c;
    public static final int checkbox = 0x7f0a022d;
    public static final int checked = 0x7f0a022e;
    public static final int choosePlaceFragment = 0x7f0a022f;
    public static final int chronometer = 0x7f0a0230;
    public static final int circle_center = 0x7f0a0231;
    public static final int cityDetailFragment = 0x7f0a0232;
    public static final int cityFragPager = 0x7f0a0233;
    public static final int cityName = 0x7f0a0234;
    public static final int clToday = 0x7f0a0235;
    public static final int clTomorrow = 0x7f0a0236;
    public static final int clamp = 0x7f0a0237;
    public static final int clarity = 0x7f0a0238;
    public static final int clear_text = 0x7f0a0239;
    public static final int clickAreaToday = 0x7f0a023a;
    public static final int clickAreaTomorrow = 0x7f0a023b;
    public static final int clip_horizontal = 0x7f0a023c;
    public static final int clip_vertical = 0x7f0a023d;
    public static final int clockwise = 0x7f0a023e;
    public static final int close = 0x7f0a023f;
    public static final int closeAdvertLayout = 0x7f0a0240;
    public static final int closeBtn = 0x7f0a0241;
    public static final int closeCalendarAppView = 0x7f0a0242;
    public static final int close_iv = 0x7f0a0243;
    public static final int closest = 0x7f0a0244;
    public static final int clothV40 = 0x7f0a0245;
    /**
     * This name sorts after clothV40 and before coldRiskImg only by its leading letters, "cn"
     * falling between "cl" and "co". Its position carries no grouping with other names.
     */
    public static final int cn_ltmbzl_ad_sdk_container_data = 0x7f0a0246;
    public static final int coldRiskImg = 0x7f0a0247;
    public static final int coldRiskText = 0x7f0a0248;
    public static final int coldV40 = 0x7f0a0249;
    public static final int collapseActionView = 0x7f0a024a;
    public static final int column_line = 0x7f0a024b;
    public static final int comfortV40 = 0x7f0a024c;
    public static final int comm_calendar_ji = 0x7f0a024d;
    public static final int comm_calendar_yi = 0x7f0a024e;
    public static final int comment_edit_root = 0x7f0a024f;
    public static final int complaint_dialog_close_view = 0x7f0a0250;
    public static final int complaint_input_other_divider = 0x7f0a0251;
    public static final int complaint_input_other_edittext = 0x7f0a0252;
    public static final int complaint_normal_ui = 0x7f0a0253;
    public static final int complaint_other_suggest_layout = 0x7f0a0254;
    public static final int complaint_other_suggest_number_textview = 0x7f0a0255;
    public static final int complaint_other_suggest_submit = 0x7f0a0256;
    public static final int complaint_other_suggest_title = 0x7f0a0257;
    public static final int complaint_other_suggest_view = 0x7f0a0258;
    public static final int complaint_reason_item_divider = 0x7f0a0259;
    public static final int compress = 0x7f0a025a;
    public static final int config_is_load = 0x7f0a025b;
    public static final int confirm_btn = 0x7f0a025c;
    public static final int confirm_button = 0x7f0a025d;
    public static final int constraint = 0x7f0a025e;
    public static final int constraintLayout = 0x7f0a025f;
    public static final int container = 0x7f0a0260;
    public static final int content = 0x7f0a0261;
    public static final int contentLayout = 0x7f0a0262;
    public static final int contentPanel = 0x7f0a0263;
    public static final int content_container = 0x7f0a0264;
    public static final int content_layout = 0x7f0a0265;
    public static final int content_panel = 0x7f0a0266;
    public static final int content_status = 0x7f0a0267;
    public static final int content_text = 0x7f0a0268;
    public static final int contiguous = 0x7f0a0269;
    public static final int continuousVelocity = 0x7f0a026a;
    public static final int coordinator = 0x7f0a026b;
    public static final int cos = 0x7f0a026c;
    public static final int countdownText = 0x7f0a026d;
    public static final int countdown_view = 0x7f0a026e;
    public static final int counterclockwise = 0x7f0a026f;
    /**
     * country_coin1 through country_coin3 precede country_coin_type1 because the digits sort below
     * '_'. The coin, coin_type, money and title groups are each contiguous runs of three.
     */
    public static final int country_coin1 = 0x7f0a0270;
    public static final int country_coin2 = 0x7f0a0271;
    public static final int country_coin3 = 0x7f0a0272;
    public static final int country_coin_type1 = 0x7f0a0273;
    public static final int country_coin_type2 = 0x7f0a0274;
    public static final int country_coin_type3 = 0x7f0a0275;
    public static final int country_money1 = 0x7f0a0276;
    public static final int country_money2 = 0x7f0a0277;
    public static final int country_money3 = 0x7f0a0278;
    public static final int country_title1 = 0x7f0a0279;
    public static final int country_title2 = 0x7f0a027a;
    public static final int country_title3 = 0x7f0a027b;
    public static final int cover = 0x7f0a027c;
    public static final int cover_container = 0x7f0a027d;
    public static final int cpu_video_container = 0x7f0a027e;
    public static final int cpv = 0x7f0a027f;
    public static final int cradle = 0x7f0a0280;
    /**
     * ctName precedes cta because 'N' (0x4E) is below 'a' (0x61). Lower-case letters sort after
     * both '_' and upper case.
     */
    public static final int ctName = 0x7f0a0281;
    public static final int cta = 0x7f0a0282;
    public static final int cta_fl = 0x7f0a0283;
    public static final int cta_nm_ending_landscape = 0x7f0a0284;
    public static final int cta_nm_ending_portrait = 0x7f0a0285;
    public static final int cta_nm_show = 0x7f0a0286;
    public static final int ctp1 = 0x7f0a0287;
    public static final int ctp2 = 0x7f0a0288;
    public static final int cubeLayout = 0x7f0a0289;
    public static final int current = 0x7f0a028a;
    public static final int currentState = 0x7f0a028b;
    public static final int custom = 0x7f0a028c;
    public static final int customPanel = 0x7f0a028d;
    public static final int custom_bar = 0x7f0a028e;
    public static final int cut = 0x7f0a028f;
    public static final int dailyDetailFragment = 0x7f0a0290;
    public static final int dailySignBg = 0x7f0a0291;
    public static final int dairyEditFragment = 0x7f0a0292;
    public static final int dairyPhotoFragment = 0x7f0a0293;
    public static final int dairyTabFragment = 0x7f0a0294;
    public static final int dairy_tab_to_edit = 0x7f0a0295;
    public static final int dataBinding = 0x7f0a0296;
    public static final int date = 0x7f0a0297;
    public static final int date_picker_actions = 0x7f0a0298;
    public static final int day = 0x7f0a0299;
    public static final int days_15_detail_hour24view = 0x7f0a029a;
    public static final int dbView = 0x7f0a029b;
    public static final int decelerate = 0x7f0a029c;
    public static final int decelerateAndComplete = 0x7f0a029d;
    public static final int decor_content_parent = 0x7f0a029e;
    public static final int default_activity_button = 0x7f0a029f;
    public static final int default_mode = 0x7f0a02a0;
    public static final int deltaRelative = 0x7f0a02a1;
    public static final int dependency_ordering = 0x7f0a02a2;
    public static final int desc = 0x7f0a02a3;
    public static final int desc1 = 0x7f0a02a4;
    public static final int desc2 = 0x7f0a02a5;
    public static final int desc_info = 0x7f0a02a6;
    public static final int desc_title = 0x7f0a02a7;
    public static final int description = 0x7f0a02a8;
    public static final int description_text_view = 0x7f0a02a9;
    public static final int design_bottom_sheet = 0x7f0a02aa;
    public static final int design_menu_item_action_area = 0x7f0a02ab;
    public static final int design_menu_item_action_area_stub = 0x7f0a02ac;
    public static final int design_menu_item_text = 0x7f0a02ad;
    public static final int design_navigation_view = 0x7f0a02ae;
    public static final int detail = 0x7f0a02af;
    public static final int detail_end = 0x7f0a02b0;
    public static final int detail_start = 0x7f0a02b1;
    public static final int detail_title = 0x7f0a02b2;
    public static final int details = 0x7f0a02b3;
    public static final int dev_info = 0x7f0a02b4;
    public static final int dev_title = 0x7f0a02b5;
    public static final int developer = 0x7f0a02b6;
    public static final int developername = 0x7f0a02b7;
    public static final int device_id = 0x7f0a02b8;
    public static final int dialogContent = 0x7f0a02b9;
    public static final int dialog_button = 0x7f0a02ba;
    public static final int dialog_continue_btn = 0x7f0a02bb;
    public static final int dialog_description = 0x7f0a02bc;
    public static final int dialog_exit_btn = 0x7f0a02bd;
    public static final int dialog_hint = 0x7f0a02be;
    public static final int dialog_title = 0x7f0a02bf;
    public static final int diary_tab_to_photo = 0x7f0a02c0;
    public static final int dimensions = 0x7f0a02c1;
    public static final int direct = 0x7f0a02c2;
    public static final int disableHome = 0x7f0a02c3;
    public static final int disableIntraAutoTransition = 0x7f0a02c4;
    public static final int disablePostScroll = 0x7f0a02c5;
    public static final int disableScroll = 0x7f0a02c6;
    public static final int disabled = 0x7f0a02c7;
    public static final int disjoint = 0x7f0a02c8;
    public static final int dislike_icon = 0x7f0a02c9;
    public static final int dislike_item_multi_one_title = 0x7f0a02ca;
    public static final int dislike_reasons_list_recycleview = 0x7f0a02cb;
    public static final int divide_vertical1 = 0x7f0a02cc;
    public static final int divider = 0x7f0a02cd;
    public static final int divider_h = 0x7f0a02ce;
    public static final int divider_v = 0x7f0a02cf;
    public static final int down = 0x7f0a02d0;
    public static final int download = 0x7f0a02d1;
    public static final int downloadBtn = 0x7f0a02d2;
    public static final int downloadBtnLayout = 0x7f0a02d3;
    public static final int downloadButton = 0x7f0a02d4;
    public static final int download_confirm_close = 0x7f0a02d5;
    public static final int download_confirm_confirm = 0x7f0a02d6;
    public static final int download_confirm_content = 0x7f0a02d7;
    public static final int download_confirm_holder = 0x7f0a02d8;
    public static final int download_confirm_progress_bar = 0x7f0a02d9;
    public static final int download_confirm_reload_button = 0x7f0a02da;
    public static final int download_confirm_root = 0x7f0a02db;
    public static final int download_container = 0x7f0a02dc;
    public static final int dragAnticlockwise = 0x7f0a02dd;
    public static final int dragClockwise = 0x7f0a02de;
    public static final int dragDown = 0x7f0a02df;
    public static final int dragEnd = 0x7f0a02e0;
    public static final int dragLeft = 0x7f0a02e1;
    public static final int dragRight = 0x7f0a02e2;
    public static final int dragStart = 0x7f0a02e3;
    public static final int dragUp = 0x7f0a02e4;
    public static final int draw_ad_detail_title = 0x7f0a02e5;
    public static final int draw_container = 0x7f0a02e6;
    public static final int dressingImg = 0x7f0a02e7;
    public static final int dressingText = 0x7f0a02e8;
    public static final int dropdown_menu = 0x7f0a02e9;
    public static final int duration = 0x7f0a02ea;
    public static final int duration_image_tip = 0x7f0a02eb;
    public static final int duration_progressbar = 0x7f0a02ec;
    public static final int dv24hItemView = 0x7f0a02ed;
    public static final int easeIn = 0x7f0a02ee;
    public static final int easeInOut = 0x7f0a02ef;
    public static final int easeOut = 0x7f0a02f0;
    public static final int east = 0x7f0a02f1;
    public static final int edit_query = 0x7f0a02f2;
    public static final int edit_text_id = 0x7f0a02f3;
    public static final int elastic = 0x7f0a02f4;
    public static final int embed = 0x7f0a02f5;
    public static final int enable_service_text = 0x7f0a02f6;
    public static final int end = 0x7f0a02f7;
    public static final int endInside = 0x7f0a02f8;
    public static final int endToStart = 0x7f0a02f9;
    public static final int end_logo_layout = 0x7f0a02fa;
    public static final int end_padder = 0x7f0a02fb;
    public static final int enterAlways = 0x7f0a02fc;
    public static final int enterAlwaysCollapsed = 0x7f0a02fd;
    public static final int etDairy = 0x7f0a02fe;
    public static final int etSearchContent = 0x7f0a02ff;
    public static final int et_feed = 0x7f0a0300;
    public static final int exitUntilCollapsed = 0x7f0a0301;
    public static final int expand = 0x7f0a0302;
    public static final int expand_activities_button = 0x7f0a0303;
    public static final int expanded_menu = 0x7f0a0304;
    public static final int expressContainer = 0x7f0a0305;
    public static final int express_show_view = 0x7f0a0306;
    public static final int fade = 0x7f0a0307;
    public static final int fb_header = 0x7f0a0308;
    public static final int fb_rb_click = 0x7f0a0309;
    public static final int fb_rb_close = 0x7f0a030a;
    public static final int fb_rb_copy = 0x7f0a030b;
    public static final int fb_rb_illegal = 0x7f0a030c;
    public static final int fb_rb_jump = 0x7f0a030d;
    public static final int fb_rb_other = 0x7f0a030e;
    public static final int fb_rb_sham = 0x7f0a030f;
    public static final int fb_rb_show_exception = 0x7f0a0310;
    public static final int fb_rb_uninterested = 0x7f0a0311;
    public static final int fb_rb_vulgar = 0x7f0a0312;
    public static final int fb_rg = 0x7f0a0313;
    public static final int feddback_close = 0x7f0a0314;
    public static final int feed_container = 0x7f0a0315;
    public static final int feedback = 0x7f0a0316;
    public static final int feedback_content = 0x7f0a0317;
    public static final int feedback_scroll = 0x7f0a0318;
    public static final int feedback_submit = 0x7f0a0319;
    public static final int fill = 0x7f0a031a;
    public static final int fill_horizontal = 0x7f0a031b;
    public static final int fill_vertical = 0x7f0a031c;
    public static final int filled = 0x7f0a031d;
    /**
     * first_day_of_month is one of several entries whose values differ by one from their
     * neighbours only because of the names around them. No meaning should be read from the
     * distance between any two values.
     */
    public static final int first_day_of_month = 0x7f0a031e;
    public static final int fitCenter = 0x7f0a031f;
    public static final int fitEnd = 0x7f0a0320;
    public static final int fitStart = 0x7f0a0321;
    public static final int fitToContents = 0x7f0a0322;
    public static final int fitXY = 0x7f0a0323;
    public static final int fixed = 0x7f0a0324;
    public static final int flHomeInterstitial = 0x7f0a0325;
    public static final int flWeatherMask = 0x7f0a0326;
    public static final int fl_ad_body = 0x7f0a0327;
    public static final int fl_amw_web_container = 0x7f0a0328;
    public static final int fl_app_info_bar = 0x7f0a0329;
    public static final int fl_container = 0x7f0a032a;
    public static final int fl_container_mask = 0x7f0a032b;
    public static final int fl_dialog_content = 0x7f0a032c;
    public static final int fl_event_container = 0x7f0a032d;
    public static final int fl_img_container = 0x7f0a032e;
    public static final int fl_ks_banner_video = 0x7f0a032f;
    public static final int fl_listitem_video = 0x7f0a0330;
    public static final int fl_madt_web = 0x7f0a0331;
    public static final int fl_material = 0x7f0a0332;
    public static final int fl_media = 0x7f0a0333;
    public static final int fl_native_video = 0x7f0a0334;
    public static final int fl_nm_black_cover = 0x7f0a0335;
    public static final int fl_nm_reward_video_bottom_view = 0x7f0a0336;
    public static final int fl_nm_reward_video_ending = 0x7f0a0337;
    public static final int fl_nm_reward_video_show_container = 0x7f0a0338;
    public static final int fl_nm_reward_video_view = 0x7f0a0339;
    public static final int fl_nm_splash_swipe_container = 0x7f0a033a;
    public static final int fl_nm_splash_video_view = 0x7f0a033b;
    public static final int fl_progressBar = 0x7f0a033c;
    public static final int fl_root = 0x7f0a033d;
    public static final int fl_textline_ad = 0x7f0a033e;
    public static final int flip = 0x7f0a033f;
    public static final int floating = 0x7f0a0340;
    public static final int flyTop = 0x7f0a0341;
    public static final int forever = 0x7f0a0342;
    public static final int fragment = 0x7f0a0343;
    /**
     * Names ending in _tag or _id differ from layout view ids only by name. They sit in the same
     * table and follow the same ordering rule.
     */
    public static final int fragment_container_view_tag = 0x7f0a0344;
    public static final int frameContent = 0x7f0a0345;
    public static final int frame_icon = 0x7f0a0346;
    public static final int frame_layout = 0x7f0a0347;
    public static final int frost = 0x7f0a0348;
    public static final int fullscreen = 0x7f0a0349;
    public static final int fullscreen_container = 0x7f0a034a;
    public static final int fullscreen_header = 0x7f0a034b;
    public static final int function_desc_url = 0x7f0a034c;
    public static final int ghost_vi = 0x7f0a034d;
    public static final int ghost_view = 0x7f0a034e;
    public static final int ghost_view_holder = 0x7f0a034f;
    public static final int gift = 0x7f0a0350;
    public static final int giftTime = 0x7f0a0351;
    public static final int glEmotion = 0x7f0a0352;
    /**
     * glh40 and glv40 are not adjacent: glide_custom_view_target_tag and global_setting sort
     * between them because 'i' and 'o' fall between 'h' and 'v'.
     */
    public static final int glh40 = 0x7f0a0353;
    /**
     * The package byte 0x7f leaves every value here a positive int. A value used as a key for
     * View.setTag(int, Object) passes that method's check that the key's top byte be at least 2.
     */
    public static final int glide_custom_view_target_tag = 0x7f0a0354;
    public static final int global_setting = 0x7f0a0355;
    public static final int global_setting_indication = 0x7f0a0356;
    public static final int global_setting_text = 0x7f0a0357;
    public static final int glv40 = 0x7f0a0358;
    public static final int gone = 0x7f0a0359;
    public static final int gradeRecyclerview = 0x7f0a035a;
    public static final int graph = 0x7f0a035b;
    public static final int graph_wrap = 0x7f0a035c;
    public static final int group_divider = 0x7f0a035d;
    public static final int grouping = 0x7f0a035e;
    public static final int groups = 0x7f0a035f;
    public static final int gs_scrollview = 0x7f0a0360;
    public static final int guideRecyclerview = 0x7f0a0361;
    public static final int guide_layout = 0x7f0a0362;
    public static final int h5_address_clr = 0x7f0a0363;
    public static final int h5_title_action = 0x7f0a0364;
    public static final int hand = 0x7f0a0365;
    public static final int hardware = 0x7f0a0366;
    public static final int header_title = 0x7f0a0367;
    public static final int hide_ime_id = 0x7f0a0368;
    public static final int hideable = 0x7f0a0369;
    public static final int hint = 0x7f0a036a;
    public static final int home = 0x7f0a036b;
    public static final int homeAsUp = 0x7f0a036c;
    public static final int homeCalendarFragment = 0x7f0a036d;
    public static final int homeFragment = 0x7f0a036e;
    public static final int homeTopSmallNativeAd = 0x7f0a036f;
    public static final int home_container = 0x7f0a0370;
    public static final int home_item_2_days_notice = 0x7f0a0371;
    public static final int home_item_barrier1 = 0x7f0a0372;
    /**
     * This is the last entry: 0x0373 = 883. From 391 to 883 there are 883 - 391 + 1 = 493 ids, one
     * per constant. Adding or removing any name shifts the entry of every name sorted after it. No
     * value here should be stored across builds or written as a literal elsewhere.
     */
    public static final int home_item_barrier2 = 0x7f0a0373;
}
