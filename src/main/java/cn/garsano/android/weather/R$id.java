/*
 * Maps names to fixed int identifiers laid out in Android's resource-ID form: the top byte 0x7f
 * marks the app package, the next byte 0x0a the id type, and the low 16 bits an entry index. Every
 * field is a compile-time constant, so other code can pass one to calls such as findViewById, key
 * view tags with it, or use it as a switch case label, and the compiler copies the number into
 * those callers. Names sit in ascending character-code order, and within each run the values rise
 * by one per name. The class holds no state and no methods, so no call order applies.
 */
package cn.garsano.android.weather;

/**
 * Final and with no declared constructor, so Java supplies a public no-argument one; an instance
 * would carry nothing, and fields are read statically as R$id.name, since `$` is a legal
 * identifier character. All values in the file are distinct. The four runs cover entries 391–883,
 * 1315–1676, 2078–2406 and 2728–3133, which are ascending and do not overlap. That distinctness is
 * what lets two constants share one switch, because duplicate case labels would not compile.
 */
public final class R$id {
    /**
     * 0x7f0a0187 is 2131362183 in decimal (0x7f0a0000 = 2131361792, plus entry 0x0187 = 391). From
     * here each following line adds one, up to home_item_barrier2 at 0x7f0a0373. Code that needs
     * the numeric value, for example in a log or a stored setting, sees the decimal form.
     */
    public static final int beizi_reward_video_quit_dialog_container_rl = 0x7f0a0187;
    public static final int beizi_reward_video_quit_dialog_content_container_ll = 0x7f0a0188;
    public static final int beizi_reward_video_quit_dialog_continue_play_tv = 0x7f0a0189;
    public static final int beizi_reward_video_quit_dialog_get_reward_tv = 0x7f0a018a;
    public static final int beizi_reward_video_quit_dialog_quit_tv = 0x7f0a018b;
    /**
     * beizi_right_view (0x18c) sorts after beizi_reward_video_quit_dialog_quit_tv (0x18b) because
     * "ri" follows "re" when characters are compared one at a time ('i' > 'e').
     */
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
     * bestChoice follows beizi_wechat_design at 0x199 because "bes" outranks "bei" ('s' 0x73 > 'i'
     * 0x69). Ordering is by character code, not by word meaning.
     */
    public static final int bestChoice = 0x7f0a0199;
    public static final int bidding_ad = 0x7f0a019a;
    public static final int bigTitle = 0x7f0a019b;
    public static final int blocking = 0x7f0a019c;
    public static final int bold = 0x7f0a019d;
    public static final int both_month_week_view = 0x7f0a019e;
    /**
     * A name that is a prefix of another sorts first, so bottom (0x19f) comes just before
     * bottomAdView (0x1a0), and both come before any bottom_ name.
     */
    public static final int bottom = 0x7f0a019f;
    /**
     * Uppercase letters (0x41–0x5a) sort before '_' (0x5f). That puts bottomAdView, bottomLine and
     * bottomView ahead of every bottom_ entry.
     */
    public static final int bottomAdView = 0x7f0a01a0;
    public static final int bottomLine = 0x7f0a01a1;
    public static final int bottomView = 0x7f0a01a2;
    /**
     * Digits sort before letters, so bottom_00first_text takes 0x1a3, ahead of bottom_container at
     * 0x1a4, even though bottom_first_text (0x1a9) reads like a neighbour of it.
     */
    public static final int bottom_00first_text = 0x7f0a01a3;
    public static final int bottom_container = 0x7f0a01a4;
    public static final int bottom_container_PitLocation = 0x7f0a01a5;
    public static final int bottom_container_adlogo = 0x7f0a01a6;
    public static final int bottom_container_mislike = 0x7f0a01a7;
    public static final int bottom_container_mislike2 = 0x7f0a01a8;
    /**
     * bottom_first_text lands after all five bottom_container names (0x1a4–0x1a8) because 'f' >
     * 'c'. The suffixes _PitLocation, _adlogo and _mislike inside that group follow the same rule:
     * 'P' < 'a' < 'm'.
     */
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
    /**
     * bt_feedback (0x1b7) precedes btnBmi (0x1b8) because '_' (0x5f) is lower than 'n' (0x6e). A
     * name with a shorter stem before the underscore can therefore sort before a longer one.
     */
    public static final int bt_feedback = 0x7f0a01b7;
    /**
     * The camel-case btn names from btnBmi to btnWeather (0x1b8–0x1cc) come before every btn_ name
     * because uppercase letters are below '_'. That makes 21 consecutive values.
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
     * btn_0 through btn_9 are ten consecutive values, 0x7f0a01cd to 0x7f0a01d6, so btn_9 − btn_0 =
     * 9. That arithmetic holds only while no other name sorts between them. A name such as btn_00
     * would shift every later digit by one, so index maths on these constants must be rechecked
     * whenever names change.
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
     * btn_AC (0x1d7) follows btn_9 because 'A' (0x41) > '9' (0x39). It precedes btn_action (0x1d8)
     * because 'A' < 'a'.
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
    /**
     * btn_each_other sits between btn_download (0x1e1) and btn_empty (0x1e3) at 0x1e2, since "ea"
     * < "em" after the shared 'e'.
     */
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
     * button (0x1fc) comes after the whole btn_ family because "bu" outranks "bt" ('u' > 't'). The
     * button, button1, button2, buttonPanel run then follows the prefix-first and
     * digit-before-letter rules.
     */
    public static final int button = 0x7f0a01fc;
    public static final int button1 = 0x7f0a01fd;
    public static final int button2 = 0x7f0a01fe;
    public static final int buttonPanel = 0x7f0a01ff;
    public static final int buyNow = 0x7f0a0200;
    public static final int bz_eav_container_ll = 0x7f0a0201;
    public static final int bz_eav_img_container_rl = 0x7f0a0202;
    public static final int bz_eav_img_iv = 0x7f0a0203;
    public static final int bz_eav_sav_iv = 0x7f0a0204;
    public static final int bz_eav_subtitle_tv = 0x7f0a0205;
    public static final int bz_eav_title_tv = 0x7f0a0206;
    /**
     * cache_measures (0x207) opens the c names. Like every field here it is only an int; whatever
     * it identifies is fixed by the resource that declares the name, not by this class.
     */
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
     * center (0x21e) is a prefix of the seven camel-case names after it (centerBottom to
     * centerTopCrop, 0x21f–0x225), so it sorts first.
     */
    public static final int center = 0x7f0a021e;
    public static final int centerBottom = 0x7f0a021f;
    public static final int centerBottomCrop = 0x7f0a0220;
    public static final int centerCrop = 0x7f0a0221;
    public static final int centerInside = 0x7f0a0222;
    public static final int centerPlayBtn = 0x7f0a0223;
    public static final int centerTop = 0x7f0a0224;
    public static final int centerTopCrop = 0x7f0a0225;
    /**
     * center_horizontal (0x226) follows centerTopCrop (0x225) because 'T' (0x54) < '_' (0x5f). The
     * uppercase variants therefore all come before the underscore ones.
     */
    public static final int center_horizontal = 0x7f0a0226;
    public static final int center_vertical = 0x7f0a0227;
    /**
     * chPoint (0x228) follows center_vertical (0x227) because "ch" > "ce". It precedes chain
     * (0x229) because 'P' < 'a'.
     */
    public static final int chPoint = 0x7f0a0228;
    public static final int chain = 0x7f0a0229;
    public static final int chain2 = 0x7f0a022a;
    public static final int chains = 0x7f0a022b;
    public static final int chartView = 0x7f0a022c;
    /**
     * checkbox (0x22d) and checked (0x22e) share "check" and then split on 'b' < 'e'. A new name
     * between them would push checked and every later constant in the run up by one.
     */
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
     * cn_ltmbzl_ad_sdk_container_data takes 0x246 after clothV40 (0x245) because "cn" > "cl".
     * Names in this form are used as they stand.
     */
    public static final int cn_ltmbzl_ad_sdk_container_data = 0x7f0a0246;
    public static final int coldRiskImg = 0x7f0a0247;
    public static final int coldRiskText = 0x7f0a0248;
    public static final int coldV40 = 0x7f0a0249;
    /**
     * collapseActionView (0x24a) is followed by column_line (0x24b), comfortV40 and
     * comm_calendar_ji/yi: "col" < "com", then "comf" < "comm", then "ji" < "yi".
     */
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
    /**
     * confirm_btn (0x25c) precedes confirm_button (0x25d): after "confirm_b" the next characters
     * are 't' against 'u'.
     */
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
     * country_coin1..3 occupy 0x270–0x272 and country_coin_type1..3 occupy 0x273–0x275, because
     * '1' < '_'. The money and title triples follow at 0x276–0x278 and 0x279–0x27b, so the nth
     * item of one group sits at a fixed offset of three from the same item in the next.
     */
    public static final int country_coin1 = 0x7f0a0270;
    public static final int country_coin2 = 0x7f0a0271;
    public static final int country_coin3 = 0x7f0a0272;
    public static final int country_coin_type1 = 0x7f0a0273;
    public static final int country_coin_type2 = 0x7f0a0274;
    public static final int country_coin_type3 = 0x7f0a0275;
    public static final int country_money1 = 0x7f0a0276;
    public static final int country_money2 = 0x7f0a0277;
    /**
     * country_money3 = 0x7f0a0278 = 2131362424, entry 632. Compared with country_coin3 at 0x272
     * the offset is 6, exactly two triples later.
     */
    public static final int country_money3 = 0x7f0a0278;
    public static final int country_title1 = 0x7f0a0279;
    public static final int country_title2 = 0x7f0a027a;
    public static final int country_title3 = 0x7f0a027b;
    public static final int cover = 0x7f0a027c;
    public static final int cover_container = 0x7f0a027d;
    public static final int cpu_video_container = 0x7f0a027e;
    public static final int cpv = 0x7f0a027f;
    public static final int cradle = 0x7f0a0280;
    public static final int ctName = 0x7f0a0281;
    public static final int cta = 0x7f0a0282;
    public static final int cta_fl = 0x7f0a0283;
    public static final int cta_nm_ending_landscape = 0x7f0a0284;
    public static final int cta_nm_ending_portrait = 0x7f0a0285;
    public static final int cta_nm_show = 0x7f0a0286;
    public static final int ctp1 = 0x7f0a0287;
    public static final int ctp2 = 0x7f0a0288;
    public static final int cubeLayout = 0x7f0a0289;
    /**
     * current (0x28a) and currentState (0x28b) show the prefix rule again. Ids with identical text
     * apart from a suffix are still independent numbers with no built-in relation.
     */
    public static final int current = 0x7f0a028a;
    public static final int currentState = 0x7f0a028b;
    public static final int custom = 0x7f0a028c;
    public static final int customPanel = 0x7f0a028d;
    public static final int custom_bar = 0x7f0a028e;
    public static final int cut = 0x7f0a028f;
    /**
     * dailyDetailFragment (0x290) and dailySignBg (0x291) are followed by three dairy names and
     * dairy_tab_to_edit, all before dataBinding (0x296), since "dai" < "dat".
     */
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
    /**
     * The design_ names (0x2aa–0x2ae) are plain ints like the rest. A layout that lacks a view
     * with one of these ids makes findViewById return null, so having the constant here does not
     * guarantee the view exists.
     */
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
    /**
     * dialogContent (0x2b9) precedes dialog_button (0x2ba) because 'C' < '_'. The remaining
     * dialog_ names then run alphabetically to dialog_title (0x2bf).
     */
    public static final int dialogContent = 0x7f0a02b9;
    public static final int dialog_button = 0x7f0a02ba;
    public static final int dialog_continue_btn = 0x7f0a02bb;
    public static final int dialog_description = 0x7f0a02bc;
    public static final int dialog_exit_btn = 0x7f0a02bd;
    public static final int dialog_hint = 0x7f0a02be;
    public static final int dialog_title = 0x7f0a02bf;
    /**
     * diary_tab_to_photo (0x2c0) sorts after dialog_title because "diar" > "dial". It is not next
     * to dairy_tab_to_edit (0x295), which has a different spelling.
     */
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
    /**
     * download (0x2d1) is the prefix of downloadBtn, downloadBtnLayout and downloadButton
     * (0x2d2–0x2d4). The download_ names come after them, from 0x2d5.
     */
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
    /**
     * The eight drag names (0x2dd–0x2e4) sort by their suffix: Anticlockwise, Clockwise, Down,
     * End, Left, Right, Start, Up.
     */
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
    /**
     * dv24hItemView = 0x7f0a02ed = 2131362541, entry 749. The digits inside the name do not change
     * its place; it sorts on "dv" after every "dr" name.
     */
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
    /**
     * fb_header (0x308) comes first, then the ten fb_rb_ names (0x309–0x312), then fb_rg (0x313),
     * because "fb_rb" < "fb_rg" ('b' < 'g').
     */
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
    /**
     * feddback_close is used as spelled. It takes 0x314 before feed_container (0x315) because
     * "fed" < "fee", so it does not sit with the feedback names at 0x316–0x319.
     */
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
    public static final int first_day_of_month = 0x7f0a031e;
    public static final int fitCenter = 0x7f0a031f;
    public static final int fitEnd = 0x7f0a0320;
    public static final int fitStart = 0x7f0a0321;
    public static final int fitToContents = 0x7f0a0322;
    public static final int fitXY = 0x7f0a0323;
    public static final int fixed = 0x7f0a0324;
    /**
     * flHomeInterstitial (0x325) and flWeatherMask (0x326) precede every fl_ name because 'H' and
     * 'W' are below '_'.
     */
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
     * fragment_container_view_tag (0x344) follows fragment (0x343). An id of the app's own
     * package, with top byte 0x7f, meets View.setTag(int, Object)'s rule that the key be an
     * application resource id. A framework or package-less value there throws
     * IllegalArgumentException.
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
    /**
     * ghost_vi (0x34d) is a strict prefix of ghost_view (0x34e) and so sorts before it.
     * ghost_view_holder follows at 0x34f.
     */
    public static final int ghost_vi = 0x7f0a034d;
    public static final int ghost_view = 0x7f0a034e;
    public static final int ghost_view_holder = 0x7f0a034f;
    public static final int gift = 0x7f0a0350;
    public static final int giftTime = 0x7f0a0351;
    public static final int glEmotion = 0x7f0a0352;
    public static final int glh40 = 0x7f0a0353;
    /**
     * glide_custom_view_target_tag = 0x7f0a0354 = 2131362644. Being positive and non-zero, it
     * collides neither with View.NO_ID (−1) nor with an unset int field (0).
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
    /**
     * h5_address_clr (0x363) opens the h names because '5' (0x35) is lower than any letter,
     * putting it before hand (0x365) and hardware.
     */
    public static final int h5_address_clr = 0x7f0a0363;
    public static final int h5_title_action = 0x7f0a0364;
    public static final int hand = 0x7f0a0365;
    public static final int hardware = 0x7f0a0366;
    public static final int header_title = 0x7f0a0367;
    public static final int hide_ime_id = 0x7f0a0368;
    public static final int hideable = 0x7f0a0369;
    public static final int hint = 0x7f0a036a;
    /**
     * home (0x36b) precedes homeAsUp (0x36c) and the three home-camel-case names, and those come
     * before home_container (0x370) because uppercase letters are below '_'.
     */
    public static final int home = 0x7f0a036b;
    public static final int homeAsUp = 0x7f0a036c;
    public static final int homeCalendarFragment = 0x7f0a036d;
    public static final int homeFragment = 0x7f0a036e;
    public static final int homeTopSmallNativeAd = 0x7f0a036f;
    public static final int home_container = 0x7f0a0370;
    public static final int home_item_2_days_notice = 0x7f0a0371;
    public static final int home_item_barrier1 = 0x7f0a0372;
    /**
     * Last of the first hex run: 0x7f0a0373 = 2131362675, entry 883. The run spans 391..883
     * inclusive, 493 names, one per line.
     */
    public static final int home_item_barrier2 = 0x7f0a0373;

    /**
     * The decimal literals are the same encoding written in base 10: 2131363107 − 2131361792 =
     * 1315 = 0x523, so this is 0x7f0a0523. Java treats hex and decimal int literals alike, and
     * writing the modifiers as "final static" instead of "static final" changes nothing.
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
    /**
     * ksad_center = 2131363117 = 0x7f0a052d, ten past ksad_card_app_name. It sorts after the
     * ksad_card_ names because "ce" > "ca".
     */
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
    /**
     * ksad_common_app_card_land_stub (2131363127) precedes ksad_common_app_card_root because "l" <
     * "r". The _stub names do not cluster, since their position depends on the text before
     * "_stub".
     */
    public final static int ksad_common_app_card_land_stub = 2131363127;
    public final static int ksad_common_app_card_root = 2131363128;
    public final static int ksad_common_app_card_stub = 2131363129;
    public final static int ksad_common_app_desc = 2131363130;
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
    /**
     * ksad_demo_webview = 2131363154 = 0x7f0a0552. Its entry index is 1362, 47 after 1315.
     */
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
    /**
     * ksad_draw_origin_live_base1 (2131363186) precedes _relative and _root: after "live_" the
     * comparison is 'b' < 'r', and "relative" < "root" on 'e' < 'o'.
     */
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
    /**
     * ksad_inside_circle (2131363228) and ksad_outside_circle (2131363358) are 130 apart. Names
     * that read as a pair are not adjacent unless their text sorts adjacently.
     */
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
    /**
     * Each _landscape name directly follows its base name because it extends that name.
     * ksad_live_end_bottom_action_btn is 2131363289 and its _landscape form is 2131363290, so
     * portrait and landscape ids differ by exactly one throughout this group.
     */
    public final static int ksad_live_end_bottom_action_btn = 2131363289;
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
    /**
     * ksad_live_end_page_close_btn (2131363309) has no _landscape partner, so the pairing by +1
     * breaks here. The two layout_root names then resume it at 2131363310 and 2131363311.
     */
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
    /**
     * ksad_playabale_ names (2131363366–2131363376) come before ksad_playabel_
     * (2131363377–2131363378), which come before ksad_playable_ (from 2131363379). After "playab"
     * the order is 'a' < 'e' < 'l'. Each spelling is used as it stands.
     */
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
    /**
     * ksad_push_ad_contaiber = 2131363399 = 0x7f0a0647, used exactly as spelled. Any reference
     * must match this spelling, or it will not compile.
     */
    public final static int ksad_push_ad_contaiber = 2131363399;
    public final static int ksad_recycler_container = 2131363400;
    public final static int ksad_recycler_view = 2131363401;
    public final static int ksad_reward_apk_info_card_h5 = 2131363402;
    public final static int ksad_reward_apk_info_card_native_container = 2131363403;
    public final static int ksad_reward_apk_info_card_root = 2131363404;
    public final static int ksad_reward_apk_info_desc = 2131363405;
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
    /**
     * The ksad_reward_close_extend_dialog_ names (2131363417–2131363420) sort by their last
     * segment: btn_continue, btn_deny, gift, play_time_tips.
     */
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
     * follower_icon1..3 are 2131363465, 2131363466 and 2131363467, consecutive because only the
     * final digit differs. As with btn_0..btn_9, arithmetic across them relies on no new name
     * sorting in between.
     */
    public final static int ksad_reward_live_subscribe_follower_icon1 = 2131363465;
    public final static int ksad_reward_live_subscribe_follower_icon2 = 2131363466;
    public final static int ksad_reward_live_subscribe_follower_icon3 = 2131363467;
    /**
     * Last of the decimal run: 2131363468 − 2131361792 = 1676 = 0x68c, so 0x7f0a068c. Entries
     * 1315..1676 give 362 names on 362 lines.
     */
    public final static int ksad_reward_live_subscribe_icon = 2131363468;

    /**
     * Hex literals resume with ll_shidu = 0x7f0a081e = 2131363870, entry 2078. Values still rise
     * by one per line to 0x7f0a0966.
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
     * llybottom (0x829) follows every ll_ name because '_' (0x5f) is lower than 'y' (0x79).
     */
    public static final int llybottom = 0x7f0a0829;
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
    /**
     * lmb_iv_left (0x838) is a prefix of lmb_iv_left_01..04 (0x839–0x83c), and those digit
     * suffixes precede _bottom and _top. The right side has no bare lmb_iv_right, so
     * lmb_iv_right_01 immediately follows lmb_iv_left_top.
     */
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
    /**
     * lmb_myoffer_ad_lable is used as spelled. The lmb_myoffer_ names run from 0x845 to 0x92f, 235
     * consecutive entries.
     */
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
    /**
     * lmb_myoffer_feedback_tv_1..9 are 0x879–0x881, and tv_abnormal follows at 0x882 because
     * letters sort after digits. A tv_10 would land between tv_1 and tv_2 under this character
     * ordering.
     */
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
    /**
     * The lmb_myoffer_g2c_ group (0x891–0x8b0) orders its tokens character by character, so
     * ct_cta, ct_min and ct_sec sit at 0x892–0x894 in that order.
     */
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
    /**
     * lmb_myoffer_include_4_element (0x8b8) precedes include_invalid_button_full_screen (0x8b9)
     * because '4' < 'i'.
     */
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
    /**
     * The twelve lmb_swipe_ names (0x930–0x93b) order arrow < cross < finger < hint < interaction
     * < stack, then horizontal < vertical within each.
     */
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
    /**
     * lmb_web_load_fail_refresh (0x948) ends the lmb_ names. load_more_load_end_view follows at
     * 0x949 because "lo" > "lm".
     */
    public static final int lmb_web_load_fail_refresh = 0x7f0a0948;
    public static final int load_more_load_end_view = 0x7f0a0949;
    public static final int load_more_load_fail_view = 0x7f0a094a;
    public static final int load_more_loading_view = 0x7f0a094b;
    public static final int loading = 0x7f0a094c;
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
    public static final int logo1 = 0x7f0a095a;
    public static final int logo2 = 0x7f0a095b;
    public static final int lottie = 0x7f0a095c;
    public static final int lottie_group = 0x7f0a095d;
    public static final int lottie_layer_name = 0x7f0a095e;
    /**
     * The lt_activity_sdk_interstitial_ names order btn, cacel, cardview, containerRL, desc,
     * download_info_l, icon, imageBg. cacel is used as spelled.
     */
    public static final int lt_activity_sdk_interstitial_btn = 0x7f0a095f;
    public static final int lt_activity_sdk_interstitial_cacel = 0x7f0a0960;
    public static final int lt_activity_sdk_interstitial_cardview = 0x7f0a0961;
    public static final int lt_activity_sdk_interstitial_containerRL = 0x7f0a0962;
    public static final int lt_activity_sdk_interstitial_desc = 0x7f0a0963;
    public static final int lt_activity_sdk_interstitial_download_info_l = 0x7f0a0964;
    public static final int lt_activity_sdk_interstitial_icon = 0x7f0a0965;
    /**
     * Last of this hex run: 0x7f0a0966 = 2131364198, entry 2406. The run spans 2078..2406, 329
     * names.
     */
    public static final int lt_activity_sdk_interstitial_imageBg = 0x7f0a0966;

  /**
   * The run resumes at 0x7f0a0aa8 = 2131364520, entry 2728. The narrower indentation from here on
   * has no effect on the fields.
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
  /**
   * ltr (0xab8) follows ltmb_ad_web_view (0xab7) because 'm' < 'r' after "lt".
   */
  public static final int ltr = 0x7f0a0ab8;
  public static final int lx_express_layout = 0x7f0a0ab9;
  public static final int ly_ad_source = 0x7f0a0aba;
  /**
   * mRvArticle (0xabb) and mSrlRefresh (0xabc) precede magicIndicator (0xabd): the second
   * characters 'R' and 'S' are uppercase and below 'a'.
   */
  public static final int mRvArticle = 0x7f0a0abb;
  public static final int mSrlRefresh = 0x7f0a0abc;
  public static final int magicIndicator = 0x7f0a0abd;
  public static final int magicIndicatorFL = 0x7f0a0abe;
  public static final int magicIndicatorLL = 0x7f0a0abf;
  /**
   * mainLayout (0xac0) and mainRoot (0xac1) precede main_radioGroup (0xac2) and main_root (0xac3),
   * again because uppercase sorts below '_'. The similar names mainRoot and main_root are
   * different ints.
   */
  public static final int mainLayout = 0x7f0a0ac0;
  public static final int mainRoot = 0x7f0a0ac1;
  public static final int main_radioGroup = 0x7f0a0ac2;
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
  public static final int match_parent = 0x7f0a0acf;
  /**
   * The material_clock_, material_timepicker_ and other material_ names (0xad0–0xae3) are ordinary
   * ints. This class gives no sign of which layouts contain them.
   */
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
  /**
   * mob_adIcon_2x (0xaf2) and mob_sdk_float_ad_tag (0xaf3) precede every mobpush_ name because
   * "mob_" < "mobp".
   */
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
  /**
   * mobpush_custome_app_name_tv (0xb02) follows mobpush_custom_notification_title_tv (0xb01):
   * after "custom" the characters are 'e' against '_', and '_' (0x5f) < 'e' (0x65).
   */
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
  /**
   * mode_all, mode_fix and mode_only_current (0xb1b–0xb1d) sit together only because their shared
   * prefix keeps them adjacent. The numbers themselves encode no relation between them.
   */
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
   * ms_SwipeViewParent = 0x7f0a0b2a = 2131364650. It heads the ms_ names because 'S' is below
   * every lowercase letter.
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
  /**
   * ms_app_Permiss_ll (0xb33) sits between ms_any_move_iv (0xb32) and ms_app_feature (0xb34):
   * "app" > "any", and then 'P' < 'f'. The lowercase ms_app_permiss_tv lands much later, at 0xb3a.
   */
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
  /**
   * ms_img_1..3 (0xb6b–0xb6d) come before ms_img_background (0xb6e), digits before letters, so the
   * three numbered ids are consecutive.
   */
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
   * The ms_item_pre_render_large_iamge_ names are used as spelled. large_iamge_ (0xb7f–0xb8a)
   * precedes large_shake_ (0xb8b–0xb8c) because 'i' < 's'.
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
   * ms_notification_pregressBar (0xbb1) is used as spelled. It sorts before
   * ms_notification_progressText (0xbb2) because "pre" < "pro".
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
  /**
   * ms_webView (0xbe8) precedes ms_web_view (0xbe9) because 'V' < '_'. ms_webivew_loading follows
   * at 0xbea because '_' < 'i'. These are three distinct ids despite the similar names.
   */
  public static final int ms_webView = 0x7f0a0be8;
  public static final int ms_web_view = 0x7f0a0be9;
  public static final int ms_webivew_loading = 0x7f0a0bea;
  /**
   * msdk_version (0xbeb) follows every ms_ name because '_' (0x5f) < 'd' (0x64).
   */
  public static final int msdk_version = 0x7f0a0beb;
  /**
   * The mtrl_ names (0xbec–0xc02) are ints like the rest. mtrl_internal_children_alpha_tag and
   * mtrl_view_tag_bottom_padding meet setTag(int, Object)'s application-id rule because of their
   * 0x7f top byte.
   */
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
  public static final int mtrl_picker_text_input_range_start = 0x7f0a0c00;
  public static final int mtrl_picker_title_text = 0x7f0a0c01;
  public static final int mtrl_view_tag_bottom_padding = 0x7f0a0c02;
  /**
   * multi_mode (0xc03) and multi_reward_slide_view (0xc04) precede multiply (0xc05), since '_' <
   * 'p'.
   */
  public static final int multi_mode = 0x7f0a0c03;
  public static final int multi_reward_slide_view = 0x7f0a0c04;
  public static final int multiply = 0x7f0a0c05;
  public static final int muteBtn = 0x7f0a0c06;
  public static final int muteLayout = 0x7f0a0c07;
  public static final int mvp_arl_video = 0x7f0a0c08;
  public static final int mvp_arp_video = 0x7f0a0c09;
  public static final int myvideo = 0x7f0a0c0a;
  /**
   * The twelve native_ad_ltrg_ names (0xc0b–0xc16) precede the ten native_ad_tpbt_ names
   * (0xc17–0xc20) because 'l' < 't'.
   */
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
  /**
   * nav_controller_view_tag = 0x7f0a0c34 = 2131364916. As an application-package id it satisfies
   * setTag(int, Object)'s key requirement.
   */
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
   * Last constant: 0x7f0a0c3d = 2131364925, entry 3133. This run covers 2728..3133, 406 names. All
   * values stay below Integer.MAX_VALUE (0x7fffffff), so every id here is positive.
   */
  public static final int navigation_bar_item_large_label_view = 0x7f0a0c3d;
}
