/*
 * Maps drawable resource names to fixed int identifiers as public static final constants, so other
 * code can refer to a drawable by a named field instead of a raw number. The class holds no
 * mutable state and no methods, and it has no instances. Callers read a field such as
 * tooltip_frame_light and pass the int wherever a drawable identifier is expected. Each field's
 * doc comment gives the matching reference in @drawable/name form, and the field name equals that
 * name.
 */
package com.yl.lib.privacy_proxy;

/**
 * Every constant here is a primitive int set from a constant expression, so javac inlines the
 * value into each class that reads it; changing a number means recompiling those readers, or they
 * keep the old value. All values share the high half 0x7f08 and rise with the alphabetical order
 * of the names. The low half has gaps, for example 0x7f080061 for
 * abc_spinner_textfield_background_material followed by 0x7f080064 for abc_switch_thumb_material,
 * so the numbers must not be treated as a dense index. Declaring the class final blocks subclasses
 * from adding to this set.
 */
public final class R$drawable {

    /**
     * The private constructor, combined with the class having only static members, means no
     * instance is ever created here and none can be created from outside this class.
     */
    private R$drawable() {
    }

    /**
     * @drawable/abc_ab_share_pack_mtrl_alpha
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080023;

    /**
     * @drawable/abc_action_bar_item_background_material
     */
    public static final int abc_action_bar_item_background_material = 0x7f080024;

    /**
     * @drawable/abc_btn_borderless_material
     */
    public static final int abc_btn_borderless_material = 0x7f080025;

    /**
     * @drawable/abc_btn_check_material
     */
    public static final int abc_btn_check_material = 0x7f080026;

    /**
     * @drawable/abc_btn_check_material_anim
     */
    public static final int abc_btn_check_material_anim = 0x7f080027;

    /**
     * @drawable/abc_btn_check_to_on_mtrl_000
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080028;

    /**
     * @drawable/abc_btn_check_to_on_mtrl_015
     */
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080029;

    /**
     * @drawable/abc_btn_colored_material
     */
    public static final int abc_btn_colored_material = 0x7f08002a;

    /**
     * @drawable/abc_btn_default_mtrl_shape
     */
    public static final int abc_btn_default_mtrl_shape = 0x7f08002b;

    /**
     * @drawable/abc_btn_radio_material
     */
    public static final int abc_btn_radio_material = 0x7f08002c;

    /**
     * @drawable/abc_btn_radio_material_anim
     */
    public static final int abc_btn_radio_material_anim = 0x7f08002d;

    /**
     * @drawable/abc_btn_radio_to_on_mtrl_000
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08002e;

    /**
     * @drawable/abc_btn_radio_to_on_mtrl_015
     */
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08002f;

    /**
     * @drawable/abc_btn_switch_to_on_mtrl_00001
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080030;

    /**
     * @drawable/abc_btn_switch_to_on_mtrl_00012
     */
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080031;

    /**
     * @drawable/abc_cab_background_internal_bg
     */
    public static final int abc_cab_background_internal_bg = 0x7f080032;

    /**
     * @drawable/abc_cab_background_top_material
     */
    public static final int abc_cab_background_top_material = 0x7f080033;

    /**
     * @drawable/abc_cab_background_top_mtrl_alpha
     */
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080034;

    /**
     * @drawable/abc_control_background_material
     */
    public static final int abc_control_background_material = 0x7f080035;

    /**
     * @drawable/abc_dialog_material_background
     */
    public static final int abc_dialog_material_background = 0x7f080036;

    /**
     * @drawable/abc_edit_text_material
     */
    public static final int abc_edit_text_material = 0x7f080037;

    /**
     * @drawable/abc_ic_ab_back_material
     */
    public static final int abc_ic_ab_back_material = 0x7f080038;

    /**
     * @drawable/abc_ic_arrow_drop_right_black_24dp
     */
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080039;

    /**
     * @drawable/abc_ic_clear_material
     */
    public static final int abc_ic_clear_material = 0x7f08003a;

    /**
     * @drawable/abc_ic_commit_search_api_mtrl_alpha
     */
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08003b;

    /**
     * @drawable/abc_ic_go_search_api_material
     */
    public static final int abc_ic_go_search_api_material = 0x7f08003c;

    /**
     * @drawable/abc_ic_menu_copy_mtrl_am_alpha
     */
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08003d;

    /**
     * @drawable/abc_ic_menu_cut_mtrl_alpha
     */
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08003e;

    /**
     * @drawable/abc_ic_menu_overflow_material
     */
    public static final int abc_ic_menu_overflow_material = 0x7f08003f;

    /**
     * @drawable/abc_ic_menu_paste_mtrl_am_alpha
     */
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080040;

    /**
     * @drawable/abc_ic_menu_selectall_mtrl_alpha
     */
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080041;

    /**
     * @drawable/abc_ic_menu_share_mtrl_alpha
     */
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080042;

    /**
     * @drawable/abc_ic_search_api_material
     */
    public static final int abc_ic_search_api_material = 0x7f080043;

    /**
     * @drawable/abc_ic_voice_search_api_material
     */
    public static final int abc_ic_voice_search_api_material = 0x7f080044;

    /**
     * @drawable/abc_item_background_holo_dark
     */
    public static final int abc_item_background_holo_dark = 0x7f080045;

    /**
     * @drawable/abc_item_background_holo_light
     */
    public static final int abc_item_background_holo_light = 0x7f080046;

    /**
     * @drawable/abc_list_divider_material
     */
    public static final int abc_list_divider_material = 0x7f080047;

    /**
     * @drawable/abc_list_divider_mtrl_alpha
     */
    public static final int abc_list_divider_mtrl_alpha = 0x7f080048;

    /**
     * @drawable/abc_list_focused_holo
     */
    public static final int abc_list_focused_holo = 0x7f080049;

    /**
     * @drawable/abc_list_longpressed_holo
     */
    public static final int abc_list_longpressed_holo = 0x7f08004a;

    /**
     * @drawable/abc_list_pressed_holo_dark
     */
    public static final int abc_list_pressed_holo_dark = 0x7f08004b;

    /**
     * @drawable/abc_list_pressed_holo_light
     */
    public static final int abc_list_pressed_holo_light = 0x7f08004c;

    /**
     * @drawable/abc_list_selector_background_transition_holo_dark
     */
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f08004d;

    /**
     * @drawable/abc_list_selector_background_transition_holo_light
     */
    public static final int abc_list_selector_background_transition_holo_light = 0x7f08004e;

    /**
     * @drawable/abc_list_selector_disabled_holo_dark
     */
    public static final int abc_list_selector_disabled_holo_dark = 0x7f08004f;

    /**
     * @drawable/abc_list_selector_disabled_holo_light
     */
    public static final int abc_list_selector_disabled_holo_light = 0x7f080050;

    /**
     * @drawable/abc_list_selector_holo_dark
     */
    public static final int abc_list_selector_holo_dark = 0x7f080051;

    /**
     * @drawable/abc_list_selector_holo_light
     */
    public static final int abc_list_selector_holo_light = 0x7f080052;

    /**
     * @drawable/abc_menu_hardkey_panel_mtrl_mult
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080053;

    /**
     * @drawable/abc_popup_background_mtrl_mult
     */
    public static final int abc_popup_background_mtrl_mult = 0x7f080054;

    /**
     * @drawable/abc_ratingbar_indicator_material
     */
    public static final int abc_ratingbar_indicator_material = 0x7f080055;

    /**
     * @drawable/abc_ratingbar_material
     */
    public static final int abc_ratingbar_material = 0x7f080056;

    /**
     * @drawable/abc_ratingbar_small_material
     */
    public static final int abc_ratingbar_small_material = 0x7f080057;

    /**
     * @drawable/abc_scrubber_control_off_mtrl_alpha
     */
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080058;

    /**
     * @drawable/abc_scrubber_control_to_pressed_mtrl_000
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080059;

    /**
     * @drawable/abc_scrubber_control_to_pressed_mtrl_005
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08005a;

    /**
     * @drawable/abc_scrubber_primary_mtrl_alpha
     */
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08005b;

    /**
     * @drawable/abc_scrubber_track_mtrl_alpha
     */
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f08005c;

    /**
     * @drawable/abc_seekbar_thumb_material
     */
    public static final int abc_seekbar_thumb_material = 0x7f08005d;

    /**
     * @drawable/abc_seekbar_tick_mark_material
     */
    public static final int abc_seekbar_tick_mark_material = 0x7f08005e;

    /**
     * @drawable/abc_seekbar_track_material
     */
    public static final int abc_seekbar_track_material = 0x7f08005f;

    /**
     * @drawable/abc_spinner_mtrl_am_alpha
     */
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080060;

    /**
     * @drawable/abc_spinner_textfield_background_material
     */
    public static final int abc_spinner_textfield_background_material = 0x7f080061;

    /**
     * @drawable/abc_switch_thumb_material
     */
    public static final int abc_switch_thumb_material = 0x7f080064;

    /**
     * @drawable/abc_switch_track_mtrl_alpha
     */
    public static final int abc_switch_track_mtrl_alpha = 0x7f080065;

    /**
     * @drawable/abc_tab_indicator_material
     */
    public static final int abc_tab_indicator_material = 0x7f080066;

    /**
     * @drawable/abc_tab_indicator_mtrl_alpha
     */
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080067;

    /**
     * @drawable/abc_text_cursor_material
     */
    public static final int abc_text_cursor_material = 0x7f080068;

    /**
     * @drawable/abc_textfield_activated_mtrl_alpha
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f08006c;

    /**
     * @drawable/abc_textfield_default_mtrl_alpha
     */
    public static final int abc_textfield_default_mtrl_alpha = 0x7f08006d;

    /**
     * @drawable/abc_textfield_search_activated_mtrl_alpha
     */
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08006e;

    /**
     * @drawable/abc_textfield_search_default_mtrl_alpha
     */
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08006f;

    /**
     * @drawable/abc_textfield_search_material
     */
    public static final int abc_textfield_search_material = 0x7f080070;

    /**
     * @drawable/abc_vector_test
     */
    public static final int abc_vector_test = 0x7f080071;

    /**
     * @drawable/avd_hide_password
     */
    public static final int avd_hide_password = 0x7f080082;

    /**
     * @drawable/avd_show_password
     */
    public static final int avd_show_password = 0x7f080083;

    /**
     * @drawable/btn_checkbox_checked_mtrl
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f08015d;

    /**
     * @drawable/btn_checkbox_checked_to_unchecked_mtrl_animation
     */
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08015e;

    /**
     * @drawable/btn_checkbox_unchecked_mtrl
     */
    public static final int btn_checkbox_unchecked_mtrl = 0x7f08015f;

    /**
     * @drawable/btn_checkbox_unchecked_to_checked_mtrl_animation
     */
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080160;

    /**
     * @drawable/btn_radio_off_mtrl
     */
    public static final int btn_radio_off_mtrl = 0x7f080164;

    /**
     * @drawable/btn_radio_off_to_on_mtrl_animation
     */
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080165;

    /**
     * @drawable/btn_radio_on_mtrl
     */
    public static final int btn_radio_on_mtrl = 0x7f080166;

    /**
     * @drawable/btn_radio_on_to_off_mtrl_animation
     */
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080167;

    /**
     * @drawable/design_fab_background
     */
    public static final int design_fab_background = 0x7f080198;

    /**
     * @drawable/design_ic_visibility
     */
    public static final int design_ic_visibility = 0x7f080199;

    /**
     * @drawable/design_ic_visibility_off
     */
    public static final int design_ic_visibility_off = 0x7f08019a;

    /**
     * @drawable/design_password_eye
     */
    public static final int design_password_eye = 0x7f08019b;

    /**
     * @drawable/design_snackbar_background
     */
    public static final int design_snackbar_background = 0x7f08019c;

    /**
     * @drawable/ic_clock_black_24dp
     */
    public static final int ic_clock_black_24dp = 0x7f0801da;

    /**
     * @drawable/ic_keyboard_black_24dp
     */
    public static final int ic_keyboard_black_24dp = 0x7f0801df;

    /**
     * @drawable/ic_mtrl_checked_circle
     */
    public static final int ic_mtrl_checked_circle = 0x7f0801ed;

    /**
     * @drawable/ic_mtrl_chip_checked_black
     */
    public static final int ic_mtrl_chip_checked_black = 0x7f0801ee;

    /**
     * @drawable/ic_mtrl_chip_checked_circle
     */
    public static final int ic_mtrl_chip_checked_circle = 0x7f0801ef;

    /**
     * @drawable/ic_mtrl_chip_close_circle
     */
    public static final int ic_mtrl_chip_close_circle = 0x7f0801f0;

    /**
     * @drawable/material_cursor_drawable
     */
    public static final int material_cursor_drawable = 0x7f080557;

    /**
     * @drawable/material_ic_calendar_black_24dp
     */
    public static final int material_ic_calendar_black_24dp = 0x7f080558;

    /**
     * @drawable/material_ic_clear_black_24dp
     */
    public static final int material_ic_clear_black_24dp = 0x7f080559;

    /**
     * @drawable/material_ic_edit_black_24dp
     */
    public static final int material_ic_edit_black_24dp = 0x7f08055a;

    /**
     * @drawable/material_ic_keyboard_arrow_left_black_24dp
     */
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08055b;

    /**
     * @drawable/material_ic_keyboard_arrow_next_black_24dp
     */
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08055c;

    /**
     * @drawable/material_ic_keyboard_arrow_previous_black_24dp
     */
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08055d;

    /**
     * @drawable/material_ic_keyboard_arrow_right_black_24dp
     */
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08055e;

    /**
     * @drawable/material_ic_menu_arrow_down_black_24dp
     */
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08055f;

    /**
     * @drawable/material_ic_menu_arrow_up_black_24dp
     */
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080560;

    /**
     * @drawable/mtrl_dialog_background
     */
    public static final int mtrl_dialog_background = 0x7f08057e;

    /**
     * @drawable/mtrl_dropdown_arrow
     */
    public static final int mtrl_dropdown_arrow = 0x7f08057f;

    /**
     * @drawable/mtrl_ic_arrow_drop_down
     */
    public static final int mtrl_ic_arrow_drop_down = 0x7f080580;

    /**
     * @drawable/mtrl_ic_arrow_drop_up
     */
    public static final int mtrl_ic_arrow_drop_up = 0x7f080581;

    /**
     * @drawable/mtrl_ic_cancel
     */
    public static final int mtrl_ic_cancel = 0x7f080582;

    /**
     * @drawable/mtrl_ic_error
     */
    public static final int mtrl_ic_error = 0x7f080586;

    /**
     * @drawable/mtrl_navigation_bar_item_background
     */
    public static final int mtrl_navigation_bar_item_background = 0x7f080588;

    /**
     * @drawable/mtrl_popupmenu_background
     */
    public static final int mtrl_popupmenu_background = 0x7f080589;

    /**
     * @drawable/mtrl_tabs_default_indicator
     */
    public static final int mtrl_tabs_default_indicator = 0x7f080597;

    /**
     * @drawable/navigation_empty_icon
     */
    public static final int navigation_empty_icon = 0x7f08059f;

    /**
     * @drawable/notification_action_background
     */
    public static final int notification_action_background = 0x7f0805df;

    /**
     * @drawable/notification_bg
     */
    public static final int notification_bg = 0x7f0805e0;

    /**
     * @drawable/notification_bg_low
     */
    public static final int notification_bg_low = 0x7f0805e1;

    /**
     * @drawable/notification_bg_low_normal
     */
    public static final int notification_bg_low_normal = 0x7f0805e2;

    /**
     * @drawable/notification_bg_low_pressed
     */
    public static final int notification_bg_low_pressed = 0x7f0805e3;

    /**
     * @drawable/notification_bg_normal
     */
    public static final int notification_bg_normal = 0x7f0805e4;

    /**
     * @drawable/notification_bg_normal_pressed
     */
    public static final int notification_bg_normal_pressed = 0x7f0805e5;

    /**
     * @drawable/notification_icon_background
     */
    public static final int notification_icon_background = 0x7f0805e6;

    /**
     * @drawable/notification_template_icon_bg
     */
    public static final int notification_template_icon_bg = 0x7f0805e8;

    /**
     * @drawable/notification_template_icon_low_bg
     */
    public static final int notification_template_icon_low_bg = 0x7f0805e9;

    /**
     * @drawable/notification_tile_bg
     */
    public static final int notification_tile_bg = 0x7f0805ea;

    /**
     * @drawable/notify_panel_notification_icon_bg
     */
    public static final int notify_panel_notification_icon_bg = 0x7f0805eb;

    /**
     * @drawable/tooltip_frame_dark
     */
    public static final int tooltip_frame_dark = 0x7f080640;

    /**
     * @drawable/tooltip_frame_light
     */
    public static final int tooltip_frame_light = 0x7f080641;
}
