package com.xy.sdk;

public final class R {

    private R() {}

    public static final class anim {
        private anim() {}

        public static final int translate_in_back = 0x7f010070;
        public static final int translate_in_go = 0x7f010071;
        public static final int translate_out_back = 0x7f010072;
        public static final int translate_out_go = 0x7f010073;
    }

    public static final class color {
        private color() {}

        public static final int colorAccent = 0x7f060062;
        public static final int colorBlack = 0x7f060063;
        public static final int colorPrimaryDark = 0x7f060068;
    }

    public static final class drawable {
        private drawable() {}

        public static final int ic_back_left = 0x7f0801cf;
        public static final int ic_bg_close = 0x7f0801d0;
        public static final int ic_menu_back = 0x7f0801e7;
        public static final int ic_menu_close = 0x7f0801e9;
        public static final int ic_menu_forward = 0x7f0801ea;
        public static final int ic_menu_refresh = 0x7f0801eb;
        public static final int ic_video_fullscreen = 0x7f0801f3;
        public static final int ic_video_fullscreen_exit = 0x7f0801f4;
        public static final int ic_video_mute = 0x7f0801f5;
        public static final int ic_video_pause = 0x7f0801f6;
        public static final int ic_video_play = 0x7f0801f7;
        public static final int ic_video_play_circle = 0x7f0801f8;
        public static final int ic_video_unmute = 0x7f0801f9;
        public static final int ic_volume_high = 0x7f0801fa;
        public static final int ic_volume_low = 0x7f0801fb;
        public static final int ic_volume_off = 0x7f0801fc;
        public static final int logo = 0x7f0803ae;
        public static final int oct_hand = 0x7f0805ec;
        public static final int oct_scrollbar = 0x7f0805ed;
        public static final int xy_anim_rotate = 0x7f08067f;
        public static final int xy_anim_shake = 0x7f080680;
        public static final int xy_bg_rotate = 0x7f080681;
        public static final int xy_ic_feedback_complaint = 0x7f080682;
        public static final int xy_ic_feedback_low_quality = 0x7f080683;
        public static final int xy_ic_feedback_not_interested = 0x7f080684;
        public static final int xy_ic_feedback_repeated = 0x7f080685;
        public static final int xy_progress = 0x7f080686;
        public static final int xy_rotate_01 = 0x7f080687;
        public static final int xy_rotate_02 = 0x7f080688;
        public static final int xy_rotate_03 = 0x7f080689;
        public static final int xy_rotate_04 = 0x7f08068a;
        public static final int xy_shake_one = 0x7f08068b;
        public static final int xy_shake_two = 0x7f08068c;
    }

    public static final class id {
        private id() {}

        public static final int action_back = 0x7f0a0050;
        public static final int action_close = 0x7f0a0063;
        public static final int action_forward = 0x7f0a0072;
        public static final int action_refresh = 0x7f0a008e;
        public static final int centerPlayBtn = 0x7f0a0223;
        public static final int close_iv = 0x7f0a0243;
        public static final int countdownText = 0x7f0a026d;
        public static final int details = 0x7f0a02b3;
        public static final int hand = 0x7f0a0365;
        public static final int ll_container = 0x7f0a07fc;
        public static final int muteBtn = 0x7f0a0c06;
        public static final int playPauseBtn = 0x7f0a0cb6;
        public static final int progress_bar = 0x7f0a0cd3;
        public static final int rl_title_bar = 0x7f0a0deb;
        public static final int root_layout = 0x7f0a0df2;
        public static final int scroll_container = 0x7f0a0e10;
        public static final int scrollbar = 0x7f0a0e13;
        public static final int scrollbar_container = 0x7f0a0e14;
        public static final int textureView = 0x7f0a0f33;
        public static final int title = 0x7f0a0f44;
        public static final int tv_title = 0x7f0a10fa;
        public static final int video_parent = 0x7f0a1133;
        public static final int web_view = 0x7f0a116d;
    }

    public static final class layout {
        private layout() {}

        public static final int landing_page_layout = 0x7f0d0167;
        public static final int native_video_controller_layout = 0x7f0d0357;
        public static final int oct_layout_scrollview_down = 0x7f0d036a;
        public static final int oct_layout_scrollview_up = 0x7f0d036b;
    }

    public static final class menu {
        private menu() {}

        public static final int menu = 0x7f0f0001;
    }

    public static final class string {
        private string() {}

        public static final int xy_sdk_feedback = 0x7f1402f4;
        public static final int xy_sdk_feedback_cancel = 0x7f1402f5;
        public static final int xy_sdk_feedback_click_inducement = 0x7f1402f6;
        public static final int xy_sdk_feedback_complaint = 0x7f1402f7;
        public static final int xy_sdk_feedback_fraudulent = 0x7f1402f8;
        public static final int xy_sdk_feedback_illegal = 0x7f1402f9;
        public static final int xy_sdk_feedback_low_content_quality = 0x7f1402fa;
        public static final int xy_sdk_feedback_not_interested = 0x7f1402fb;
        public static final int xy_sdk_feedback_plagiarism = 0x7f1402fc;
        public static final int xy_sdk_feedback_repeated_recommendation = 0x7f1402fd;
        public static final int xy_sdk_feedback_success = 0x7f1402fe;
        public static final int xy_sdk_feedback_vulgar = 0x7f1402ff;
        public static final int xy_sdk_landing_page_back = 0x7f140300;
        public static final int xy_sdk_landing_page_close = 0x7f140301;
        public static final int xy_sdk_landing_page_forward = 0x7f140302;
        public static final int xy_sdk_landing_page_refresh = 0x7f140303;
        public static final int xy_sdk_template_close = 0x7f140304;
        public static final int xy_sdk_template_prompt_close_video = 0x7f140305;
        public static final int xy_sdk_template_prompt_rewarded_video = 0x7f140306;
        public static final int xy_sdk_template_prompt_skip = 0x7f140307;
        public static final int xy_sdk_template_prompt_still_video = 0x7f140308;
        public static final int xy_sdk_template_skip = 0x7f140309;
        public static final int xy_sdk_version = 0x7f14030a;
    }

    public static final class style {
        private style() {}

        public static final int Theme_MainActivity = 0x7f15025c;
        public static final int Theme_XySdk_AdActivity = 0x7f1502a6;
        public static final int XySdkFeedbackDialogTheme = 0x7f15047e;
    }

    public static final class xml {
        private xml() {}

        public static final int file_paths = 0x7f170005;
    }
}
