/*
 * Holds integer identifiers for dimension resources as named constants, so other code can pass a
 * name instead of a raw number to the resource lookup. The class is a pure constant table with no
 * methods, no instance state and nothing computed at run time. Each value is a handle that the
 * Android resource system resolves to a size or fraction, not the measurement itself. Callers only
 * read the fields, so no call order or shared mutable state is involved.
 */
package cn.fenmelix.s2.sj0196.Converter;

/**
 * Final with a private constructor, so it can be neither subclassed nor instantiated and serves
 * only as a namespace for its static fields. The dollar sign is a legal Java identifier character,
 * so other code must refer to the class by exactly this name.
 */
public final class R$dimen
{

    /**
     * Private and empty, so nothing outside the class can create an instance. No instance would
     * carry any state anyway, since every member below is static.
     */
    private R$dimen()
    {
    }

    /**
     * Every field here is a public static final int with a literal initializer, which makes it a
     * compile-time constant. Java copies such values into each class that uses them, so changing a
     * number here has no effect on already compiled callers until they are rebuilt. The same
     * property lets these names appear as case labels in a switch. All 325 values share the upper
     * half 0x7f07 and, in the well-known Android resource ID layout, the low 16 bits are the entry
     * index, so 0x7f07000e is entry 0x000e, which is 14.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f07000e;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f07000f;
    public static final int abc_action_bar_default_height_material = 0x7f070010;
    public static final int abc_action_bar_default_padding_end_material = 0x7f070011;
    public static final int abc_action_bar_default_padding_start_material = 0x7f070012;
    public static final int abc_action_bar_elevation_material = 0x7f070013;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070014;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f070015;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f070016;
    /**
     * Values rise strictly in declaration order, so no two constants here share an identifier. A
     * switch over them therefore cannot hit a duplicate label, and a value found at run time maps
     * back to at most one name.
     */
    public static final int abc_action_bar_stacked_max_height = 0x7f070017;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f070018;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f070019;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07001a;
    public static final int abc_action_button_min_height_material = 0x7f07001b;
    public static final int abc_action_button_min_width_material = 0x7f07001c;
    public static final int abc_action_button_min_width_overflow_material = 0x7f07001d;
    public static final int abc_alert_dialog_button_bar_height = 0x7f07001e;
    public static final int abc_alert_dialog_button_dimen = 0x7f07001f;
    public static final int abc_button_inset_horizontal_material = 0x7f070020;
    public static final int abc_button_inset_vertical_material = 0x7f070021;
    public static final int abc_button_padding_horizontal_material = 0x7f070022;
    public static final int abc_button_padding_vertical_material = 0x7f070023;
    /**
     * Neighbouring names are one apart in this stretch, from 0x7f070024 to 0x7f070025 and so on.
     * That spacing is not guaranteed elsewhere, so code must not derive one constant by adding an
     * offset to another.
     */
    public static final int abc_cascading_menus_min_smallest_width = 0x7f070024;
    public static final int abc_config_prefDialogWidth = 0x7f070025;
    public static final int abc_control_corner_material = 0x7f070026;
    public static final int abc_control_inset_material = 0x7f070027;
    public static final int abc_control_padding_material = 0x7f070028;
    public static final int abc_dialog_corner_radius_material = 0x7f070029;
    public static final int abc_dialog_fixed_height_major = 0x7f07002a;
    public static final int abc_dialog_fixed_height_minor = 0x7f07002b;
    public static final int abc_dialog_fixed_width_major = 0x7f07002c;
    public static final int abc_dialog_fixed_width_minor = 0x7f07002d;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f07002e;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f07002f;
    public static final int abc_dialog_min_width_major = 0x7f070030;
    public static final int abc_dialog_min_width_minor = 0x7f070031;
    public static final int abc_dialog_padding_material = 0x7f070032;
    public static final int abc_dialog_padding_top_material = 0x7f070033;
    public static final int abc_dialog_title_divider_material = 0x7f070034;
    /**
     * A name in this table does not guarantee the stored resource is a pixel size. Whatever the
     * name suggests, the value is only an identifier, and the caller's lookup method decides how
     * the resource is read.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f070035;
    public static final int abc_disabled_alpha_material_light = 0x7f070036;
    public static final int abc_dropdownitem_icon_width = 0x7f070037;
    public static final int abc_dropdownitem_text_padding_left = 0x7f070038;
    public static final int abc_dropdownitem_text_padding_right = 0x7f070039;
    public static final int abc_edit_text_inset_bottom_material = 0x7f07003a;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f07003b;
    public static final int abc_edit_text_inset_top_material = 0x7f07003c;
    public static final int abc_floating_window_z = 0x7f07003d;
    public static final int abc_list_item_height_large_material = 0x7f07003e;
    public static final int abc_list_item_height_material = 0x7f07003f;
    public static final int abc_list_item_height_small_material = 0x7f070040;
    public static final int abc_list_item_padding_horizontal_material = 0x7f070041;
    public static final int abc_panel_menu_list_width = 0x7f070042;
    public static final int abc_progress_bar_height_material = 0x7f070043;
    public static final int abc_search_view_preferred_height = 0x7f070044;
    public static final int abc_search_view_preferred_width = 0x7f070045;
    public static final int abc_seekbar_track_background_height_material = 0x7f070046;
    public static final int abc_seekbar_track_progress_height_material = 0x7f070047;
    /**
     * The next constant, abc_switch_padding, is 0x7f07004c, so 0x7f070049 through 0x7f07004b,
     * three entries, have no name in this class. Any code that walks the range numerically would
     * meet identifiers that none of these fields covers.
     */
    public static final int abc_select_dialog_padding_start_material = 0x7f070048;
    public static final int abc_switch_padding = 0x7f07004c;
    public static final int abc_text_size_body_1_material = 0x7f07004d;
    public static final int abc_text_size_body_2_material = 0x7f07004e;
    public static final int abc_text_size_button_material = 0x7f07004f;
    public static final int abc_text_size_caption_material = 0x7f070050;
    public static final int abc_text_size_display_1_material = 0x7f070051;
    public static final int abc_text_size_display_2_material = 0x7f070052;
    public static final int abc_text_size_display_3_material = 0x7f070053;
    public static final int abc_text_size_display_4_material = 0x7f070054;
    public static final int abc_text_size_headline_material = 0x7f070055;
    public static final int abc_text_size_large_material = 0x7f070056;
    public static final int abc_text_size_medium_material = 0x7f070057;
    public static final int abc_text_size_menu_header_material = 0x7f070058;
    public static final int abc_text_size_menu_material = 0x7f070059;
    public static final int abc_text_size_small_material = 0x7f07005a;
    public static final int abc_text_size_subhead_material = 0x7f07005b;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f07005c;
    public static final int abc_text_size_title_material = 0x7f07005d;
    public static final int abc_text_size_title_material_toolbar = 0x7f07005e;
    /**
     * Entry 0x0060 is followed by 0x0063 on the next line, so entries 0x61 and 0x62 have no name
     * here.
     */
    public static final int activity_horizontal_margin = 0x7f07005f;
    public static final int activity_vertical_margin = 0x7f070060;
    public static final int appcompat_dialog_background_inset = 0x7f070063;
    /**
     * These start at 0x7f070069, leaving 0x64 through 0x68, five entries, without a field between
     * this group and the one above.
     */
    public static final int cardview_compat_inset_shadow = 0x7f070069;
    public static final int cardview_default_elevation = 0x7f07006a;
    public static final int cardview_default_radius = 0x7f07006b;
    /**
     * These run from 0x7f07006e to 0x7f070074 with no gaps. The next group starts at 0x77,
     * skipping 0x75 and 0x76.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f07006e;
    public static final int compat_button_inset_vertical_material = 0x7f07006f;
    public static final int compat_button_padding_horizontal_material = 0x7f070070;
    public static final int compat_button_padding_vertical_material = 0x7f070071;
    public static final int compat_control_corner_material = 0x7f070072;
    public static final int compat_notification_large_icon_max_height = 0x7f070073;
    public static final int compat_notification_large_icon_max_width = 0x7f070074;
    /**
     * The design_ prefixed constants span 0x7f070077 to 0x7f0700a8. Inside that span 0x80 and 0x93
     * are skipped, so the count is not simply the difference of the end values plus one.
     */
    public static final int design_appbar_elevation = 0x7f070077;
    public static final int design_bottom_navigation_active_item_max_width = 0x7f070078;
    public static final int design_bottom_navigation_active_item_min_width = 0x7f070079;
    public static final int design_bottom_navigation_active_text_size = 0x7f07007a;
    public static final int design_bottom_navigation_elevation = 0x7f07007b;
    public static final int design_bottom_navigation_height = 0x7f07007c;
    public static final int design_bottom_navigation_icon_size = 0x7f07007d;
    public static final int design_bottom_navigation_item_max_width = 0x7f07007e;
    public static final int design_bottom_navigation_item_min_width = 0x7f07007f;
    /**
     * This is 0x7f070081, while the line above is 0x7f07007f. Entry 0x80 is the skipped one, a
     * single-step gap inside an otherwise contiguous run.
     */
    public static final int design_bottom_navigation_margin = 0x7f070081;
    public static final int design_bottom_navigation_shadow_height = 0x7f070082;
    public static final int design_bottom_navigation_text_size = 0x7f070083;
    public static final int design_bottom_sheet_elevation = 0x7f070084;
    public static final int design_bottom_sheet_modal_elevation = 0x7f070085;
    public static final int design_bottom_sheet_peek_height_min = 0x7f070086;
    public static final int design_fab_border_width = 0x7f070087;
    public static final int design_fab_elevation = 0x7f070088;
    public static final int design_fab_image_size = 0x7f070089;
    public static final int design_fab_size_mini = 0x7f07008a;
    public static final int design_fab_size_normal = 0x7f07008b;
    public static final int design_fab_translation_z_hovered_focused = 0x7f07008c;
    public static final int design_fab_translation_z_pressed = 0x7f07008d;
    public static final int design_navigation_elevation = 0x7f07008e;
    public static final int design_navigation_icon_padding = 0x7f07008f;
    public static final int design_navigation_icon_size = 0x7f070090;
    public static final int design_navigation_item_horizontal_padding = 0x7f070091;
    public static final int design_navigation_item_icon_padding = 0x7f070092;
    /**
     * The previous field is 0x7f070092 and this one is 0x7f070094, so 0x93 has no name in this
     * class.
     */
    public static final int design_navigation_max_width = 0x7f070094;
    public static final int design_navigation_padding_bottom = 0x7f070095;
    public static final int design_navigation_separator_vertical_padding = 0x7f070096;
    public static final int design_snackbar_action_inline_max_width = 0x7f070097;
    public static final int design_snackbar_action_text_color_alpha = 0x7f070098;
    public static final int design_snackbar_background_corner_radius = 0x7f070099;
    public static final int design_snackbar_elevation = 0x7f07009a;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f07009b;
    public static final int design_snackbar_max_width = 0x7f07009c;
    public static final int design_snackbar_min_width = 0x7f07009d;
    public static final int design_snackbar_padding_horizontal = 0x7f07009e;
    public static final int design_snackbar_padding_vertical = 0x7f07009f;
    public static final int design_snackbar_padding_vertical_2lines = 0x7f0700a0;
    public static final int design_snackbar_text_size = 0x7f0700a1;
    public static final int design_tab_max_width = 0x7f0700a2;
    public static final int design_tab_scrollable_min_width = 0x7f0700a3;
    public static final int design_tab_text_size = 0x7f0700a4;
    public static final int design_tab_text_size_2line = 0x7f0700a5;
    public static final int design_textinput_caption_translate_y = 0x7f0700a6;
    /**
     * These two share their suffixes with abc_disabled_alpha_material_dark and
     * abc_disabled_alpha_material_light above but hold different identifiers, 0x7f0700a7 and
     * 0x7f0700a8 against 0x7f070035 and 0x7f070036. A lookup through one name does not resolve the
     * other.
     */
    public static final int disabled_alpha_material_dark = 0x7f0700a7;
    public static final int disabled_alpha_material_light = 0x7f0700a8;
    /**
     * This jumps from 0x7f0700a8 to 0x7f070238. The 399 entries 0xa9 through 0x237 have no field
     * here, the widest gap until the next one below.
     */
    public static final int fastscroll_default_thickness = 0x7f070238;
    public static final int fastscroll_margin = 0x7f070239;
    public static final int fastscroll_minimum_range = 0x7f07023a;
    public static final int highlight_alpha_material_colored = 0x7f07023b;
    public static final int highlight_alpha_material_dark = 0x7f07023c;
    public static final int highlight_alpha_material_light = 0x7f07023d;
    public static final int hint_alpha_material_dark = 0x7f07023e;
    public static final int hint_alpha_material_light = 0x7f07023f;
    public static final int hint_pressed_alpha_material_dark = 0x7f070240;
    public static final int hint_pressed_alpha_material_light = 0x7f070241;
    /**
     * Three consecutive entries, 0x242 to 0x244, close this run. The following line jumps far
     * ahead.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070242;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070243;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f070244;
    /**
     * This moves from 0x7f070244 to 0x7f070470, skipping the 555 entries 0x245 through 0x46f. The
     * next line is 0x7f070472, so entry 0x471 is also unnamed between the two material_emphasis
     * fields.
     */
    public static final int material_emphasis_disabled = 0x7f070470;
    public static final int material_emphasis_high_type = 0x7f070472;
    public static final int material_emphasis_medium = 0x7f070473;
    /**
     * The mtrl_ prefixed constants form the largest group here, from 0x7f070499 up to 0x7f070555.
     * Many small gaps inside that range, noted below, make it non-contiguous.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f070499;
    public static final int mtrl_alert_dialog_background_inset_end = 0x7f07049a;
    public static final int mtrl_alert_dialog_background_inset_start = 0x7f07049b;
    public static final int mtrl_alert_dialog_background_inset_top = 0x7f07049c;
    public static final int mtrl_alert_dialog_picker_background_inset = 0x7f07049d;
    public static final int mtrl_badge_horizontal_edge_offset = 0x7f07049e;
    public static final int mtrl_badge_long_text_horizontal_padding = 0x7f07049f;
    public static final int mtrl_badge_radius = 0x7f0704a0;
    public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f0704a1;
    public static final int mtrl_badge_text_size = 0x7f0704a2;
    /**
     * This line is 0x7f0704a5, while the previous line is 0x7f0704a2, so entries 0x4a3 and 0x4a4
     * have no field.
     */
    public static final int mtrl_badge_with_text_radius = 0x7f0704a5;
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0704a6;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f0704a7;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0704a8;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0704a9;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0704aa;
    public static final int mtrl_bottomappbar_height = 0x7f0704ab;
    public static final int mtrl_btn_corner_radius = 0x7f0704ac;
    public static final int mtrl_btn_dialog_btn_min_width = 0x7f0704ad;
    public static final int mtrl_btn_disabled_elevation = 0x7f0704ae;
    public static final int mtrl_btn_disabled_z = 0x7f0704af;
    public static final int mtrl_btn_elevation = 0x7f0704b0;
    public static final int mtrl_btn_focused_z = 0x7f0704b1;
    public static final int mtrl_btn_hovered_z = 0x7f0704b2;
    public static final int mtrl_btn_icon_btn_padding_left = 0x7f0704b3;
    public static final int mtrl_btn_icon_padding = 0x7f0704b4;
    public static final int mtrl_btn_inset = 0x7f0704b5;
    public static final int mtrl_btn_letter_spacing = 0x7f0704b6;
    /**
     * The prior field ends at 0x4b6 and this starts at 0x4b8, skipping 0x4b7.
     */
    public static final int mtrl_btn_padding_bottom = 0x7f0704b8;
    public static final int mtrl_btn_padding_left = 0x7f0704b9;
    public static final int mtrl_btn_padding_right = 0x7f0704ba;
    public static final int mtrl_btn_padding_top = 0x7f0704bb;
    public static final int mtrl_btn_pressed_z = 0x7f0704bc;
    /**
     * The line above is 0x4bc and this is 0x4be, leaving 0x4bd unnamed.
     */
    public static final int mtrl_btn_stroke_size = 0x7f0704be;
    public static final int mtrl_btn_text_btn_icon_padding = 0x7f0704bf;
    public static final int mtrl_btn_text_btn_padding_left = 0x7f0704c0;
    public static final int mtrl_btn_text_btn_padding_right = 0x7f0704c1;
    public static final int mtrl_btn_text_size = 0x7f0704c2;
    public static final int mtrl_btn_z = 0x7f0704c3;
    /**
     * This is 0x7f0704c5, and the previous constant is 0x7f0704c3, so 0x4c4 is skipped before the
     * calendar run. That run is then contiguous through 0x4ed.
     */
    public static final int mtrl_calendar_action_height = 0x7f0704c5;
    public static final int mtrl_calendar_action_padding = 0x7f0704c6;
    public static final int mtrl_calendar_bottom_padding = 0x7f0704c7;
    public static final int mtrl_calendar_content_padding = 0x7f0704c8;
    public static final int mtrl_calendar_day_corner = 0x7f0704c9;
    public static final int mtrl_calendar_day_height = 0x7f0704ca;
    public static final int mtrl_calendar_day_horizontal_padding = 0x7f0704cb;
    public static final int mtrl_calendar_day_today_stroke = 0x7f0704cc;
    public static final int mtrl_calendar_day_vertical_padding = 0x7f0704cd;
    public static final int mtrl_calendar_day_width = 0x7f0704ce;
    public static final int mtrl_calendar_days_of_week_height = 0x7f0704cf;
    public static final int mtrl_calendar_dialog_background_inset = 0x7f0704d0;
    public static final int mtrl_calendar_header_content_padding = 0x7f0704d1;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f0704d2;
    public static final int mtrl_calendar_header_divider_thickness = 0x7f0704d3;
    public static final int mtrl_calendar_header_height = 0x7f0704d4;
    public static final int mtrl_calendar_header_height_fullscreen = 0x7f0704d5;
    public static final int mtrl_calendar_header_selection_line_height = 0x7f0704d6;
    public static final int mtrl_calendar_header_text_padding = 0x7f0704d7;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f0704d8;
    public static final int mtrl_calendar_header_toggle_margin_top = 0x7f0704d9;
    public static final int mtrl_calendar_landscape_header_width = 0x7f0704da;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f0704db;
    public static final int mtrl_calendar_month_horizontal_padding = 0x7f0704dc;
    public static final int mtrl_calendar_month_vertical_padding = 0x7f0704dd;
    public static final int mtrl_calendar_navigation_bottom_padding = 0x7f0704de;
    public static final int mtrl_calendar_navigation_height = 0x7f0704df;
    public static final int mtrl_calendar_navigation_top_padding = 0x7f0704e0;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f0704e1;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f0704e2;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f0704e3;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f0704e4;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f0704e5;
    public static final int mtrl_calendar_text_input_padding_top = 0x7f0704e6;
    public static final int mtrl_calendar_title_baseline_to_top = 0x7f0704e7;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f0704e8;
    public static final int mtrl_calendar_year_corner = 0x7f0704e9;
    public static final int mtrl_calendar_year_height = 0x7f0704ea;
    public static final int mtrl_calendar_year_horizontal_padding = 0x7f0704eb;
    public static final int mtrl_calendar_year_vertical_padding = 0x7f0704ec;
    public static final int mtrl_calendar_year_width = 0x7f0704ed;
    public static final int mtrl_card_checked_icon_margin = 0x7f0704ee;
    public static final int mtrl_card_checked_icon_size = 0x7f0704ef;
    public static final int mtrl_card_corner_radius = 0x7f0704f0;
    public static final int mtrl_card_dragged_z = 0x7f0704f1;
    public static final int mtrl_card_elevation = 0x7f0704f2;
    public static final int mtrl_card_spacing = 0x7f0704f3;
    /**
     * From 0x4f4 to 0x50c the identifiers are contiguous across the chip, dropdown and both fab
     * groups. Reordering these lines would not change any value, because each is a literal and
     * none depends on position.
     */
    public static final int mtrl_chip_pressed_translation_z = 0x7f0704f4;
    public static final int mtrl_chip_text_size = 0x7f0704f5;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f0704f6;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f0704f7;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f0704f8;
    public static final int mtrl_extended_fab_bottom_padding = 0x7f0704f9;
    public static final int mtrl_extended_fab_disabled_elevation = 0x7f0704fa;
    public static final int mtrl_extended_fab_disabled_translation_z = 0x7f0704fb;
    public static final int mtrl_extended_fab_elevation = 0x7f0704fc;
    public static final int mtrl_extended_fab_end_padding = 0x7f0704fd;
    public static final int mtrl_extended_fab_end_padding_icon = 0x7f0704fe;
    public static final int mtrl_extended_fab_icon_size = 0x7f0704ff;
    public static final int mtrl_extended_fab_icon_text_spacing = 0x7f070500;
    public static final int mtrl_extended_fab_min_height = 0x7f070501;
    public static final int mtrl_extended_fab_min_width = 0x7f070502;
    public static final int mtrl_extended_fab_start_padding = 0x7f070503;
    public static final int mtrl_extended_fab_start_padding_icon = 0x7f070504;
    public static final int mtrl_extended_fab_top_padding = 0x7f070505;
    public static final int mtrl_extended_fab_translation_z_base = 0x7f070506;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f070507;
    public static final int mtrl_extended_fab_translation_z_pressed = 0x7f070508;
    public static final int mtrl_fab_elevation = 0x7f070509;
    public static final int mtrl_fab_min_touch_target = 0x7f07050a;
    public static final int mtrl_fab_translation_z_hovered_focused = 0x7f07050b;
    public static final int mtrl_fab_translation_z_pressed = 0x7f07050c;
    public static final int mtrl_high_ripple_default_alpha = 0x7f07050d;
    public static final int mtrl_high_ripple_focused_alpha = 0x7f07050e;
    public static final int mtrl_high_ripple_hovered_alpha = 0x7f07050f;
    public static final int mtrl_high_ripple_pressed_alpha = 0x7f070510;
    public static final int mtrl_low_ripple_default_alpha = 0x7f070511;
    public static final int mtrl_low_ripple_focused_alpha = 0x7f070512;
    public static final int mtrl_low_ripple_hovered_alpha = 0x7f070513;
    public static final int mtrl_low_ripple_pressed_alpha = 0x7f070514;
    public static final int mtrl_min_touch_target_size = 0x7f070515;
    /**
     * The line above is 0x515 and this is 0x518, so 0x516 and 0x517 have no name here.
     */
    public static final int mtrl_navigation_elevation = 0x7f070518;
    public static final int mtrl_navigation_item_horizontal_padding = 0x7f070519;
    public static final int mtrl_navigation_item_icon_padding = 0x7f07051a;
    public static final int mtrl_navigation_item_icon_size = 0x7f07051b;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f07051c;
    public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f07051d;
    /**
     * This is 0x7f070535 after 0x7f07051d, leaving the 23 entries 0x51e through 0x534 without a
     * field.
     */
    public static final int mtrl_shape_corner_size_large_component = 0x7f070535;
    public static final int mtrl_shape_corner_size_medium_component = 0x7f070536;
    public static final int mtrl_shape_corner_size_small_component = 0x7f070537;
    /**
     * After 0x537 this jumps to 0x541, skipping the nine entries 0x538 through 0x540.
     */
    public static final int mtrl_snackbar_action_text_color_alpha = 0x7f070541;
    public static final int mtrl_snackbar_background_corner_radius = 0x7f070542;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f070543;
    public static final int mtrl_snackbar_margin = 0x7f070544;
    /**
     * This is 0x548 after 0x544, skipping 0x545 through 0x547. The next line is 0x54c, skipping
     * 0x549 through 0x54b.
     */
    public static final int mtrl_switch_thumb_elevation = 0x7f070548;
    public static final int mtrl_textinput_box_corner_radius_medium = 0x7f07054c;
    public static final int mtrl_textinput_box_corner_radius_small = 0x7f07054d;
    public static final int mtrl_textinput_box_label_cutout_padding = 0x7f07054e;
    public static final int mtrl_textinput_box_stroke_width_default = 0x7f07054f;
    public static final int mtrl_textinput_box_stroke_width_focused = 0x7f070550;
    /**
     * The line above is 0x550 and this is 0x552, so 0x551 is unnamed.
     */
    public static final int mtrl_textinput_end_icon_margin_start = 0x7f070552;
    public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f070553;
    public static final int mtrl_textinput_start_icon_margin_end = 0x7f070554;
    public static final int mtrl_toolbar_default_height = 0x7f070555;
    /**
     * The notification constants run contiguously from 0x7f07055c to 0x7f07056a. The previous
     * field is 0x555, so 0x556 through 0x55b, six entries, are skipped before them.
     */
    public static final int notification_action_icon_size = 0x7f07055c;
    public static final int notification_action_text_size = 0x7f07055d;
    public static final int notification_big_circle_margin = 0x7f07055e;
    public static final int notification_content_margin_start = 0x7f07055f;
    public static final int notification_large_icon_height = 0x7f070560;
    public static final int notification_large_icon_width = 0x7f070561;
    public static final int notification_main_column_padding_top = 0x7f070562;
    public static final int notification_media_narrow_margin = 0x7f070563;
    public static final int notification_right_icon_size = 0x7f070564;
    public static final int notification_right_side_padding_top = 0x7f070565;
    public static final int notification_small_icon_background_padding = 0x7f070566;
    public static final int notification_small_icon_size_as_large = 0x7f070567;
    public static final int notification_subtext_size = 0x7f070568;
    public static final int notification_top_pad = 0x7f070569;
    public static final int notification_top_pad_large_text = 0x7f07056a;
    /**
     * This jumps from 0x7f07056a to 0x7f0705a3, leaving the 56 entries 0x56b through 0x5a2
     * unnamed.
     */
    public static final int subtitle_corner_radius = 0x7f0705a3;
    public static final int subtitle_outline_width = 0x7f0705a4;
    public static final int subtitle_shadow_offset = 0x7f0705a5;
    public static final int subtitle_shadow_radius = 0x7f0705a6;
    /**
     * The tooltip constants continue straight on from the subtitle ones, 0x5a7 following 0x5a6
     * with no gap.
     */
    public static final int tooltip_corner_radius = 0x7f0705a7;
    public static final int tooltip_horizontal_padding = 0x7f0705a8;
    public static final int tooltip_margin = 0x7f0705a9;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f0705aa;
    public static final int tooltip_precise_anchor_threshold = 0x7f0705ab;
    public static final int tooltip_vertical_padding = 0x7f0705ac;
    public static final int tooltip_y_offset_non_touch = 0x7f0705ad;
    /**
     * This is the highest identifier in the table, entry 0x5ad plus one, which is 0x5ae. Adding a
     * constant means picking an identifier the resource system actually assigns. A number chosen
     * by hand past this point would name no real resource.
     */
    public static final int tooltip_y_offset_touch = 0x7f0705ae;
}
