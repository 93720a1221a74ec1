package androidx.core;

public final class R {

    public static final class attr {
        private attr() {
        }

        public static int alpha = 0x7f040036;
        public static int font = 0x7f040262;
        public static int fontProviderAuthority = 0x7f040264;
        public static int fontProviderCerts = 0x7f040265;
        public static int fontProviderFallbackQuery = 0x7f040266;
        public static int fontProviderFetchStrategy = 0x7f040267;
        public static int fontProviderFetchTimeout = 0x7f040268;
        public static int fontProviderPackage = 0x7f040269;
        public static int fontProviderQuery = 0x7f04026a;
        public static int fontProviderSystemFontFamily = 0x7f04026b;
        public static int fontStyle = 0x7f04026c;
        public static int fontVariationSettings = 0x7f04026d;
        public static int fontWeight = 0x7f04026e;
        public static int lStar = 0x7f0402e3;
        public static int nestedScrollViewStyle = 0x7f040457;
        public static int queryPatterns = 0x7f0404b8;
        public static int shortcutMatchRequired = 0x7f040505;
        public static int ttcIndex = 0x7f040655;
    }

    public static final class color {
        public static int androidx_core_ripple_material_light = 0x7f060035;
        public static int androidx_core_secondary_text_default_material_light = 0x7f060036;
        public static int call_notification_answer_color = 0x7f060099;
        public static int call_notification_decline_color = 0x7f06009a;
        public static int notification_action_color_filter = 0x7f0603ed;
        public static int notification_icon_bg_color = 0x7f0603ee;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 0x7f07009a;
        public static int compat_button_inset_vertical_material = 0x7f07009b;
        public static int compat_button_padding_horizontal_material = 0x7f07009c;
        public static int compat_button_padding_vertical_material = 0x7f07009d;
        public static int compat_control_corner_material = 0x7f07009e;
        public static int compat_notification_large_icon_max_height = 0x7f07009f;
        public static int compat_notification_large_icon_max_width = 0x7f0700a0;
        public static int notification_action_icon_size = 0x7f0704f4;
        public static int notification_action_text_size = 0x7f0704f5;
        public static int notification_big_circle_margin = 0x7f0704f6;
        public static int notification_content_margin_start = 0x7f0704f7;
        public static int notification_large_icon_height = 0x7f0704f8;
        public static int notification_large_icon_width = 0x7f0704f9;
        public static int notification_main_column_padding_top = 0x7f0704fa;
        public static int notification_media_narrow_margin = 0x7f0704fb;
        public static int notification_right_icon_size = 0x7f0704fc;
        public static int notification_right_side_padding_top = 0x7f0704fd;
        public static int notification_small_icon_background_padding = 0x7f0704fe;
        public static int notification_small_icon_size_as_large = 0x7f0704ff;
        public static int notification_subtext_size = 0x7f070500;
        public static int notification_top_pad = 0x7f070501;
        public static int notification_top_pad_large_text = 0x7f070502;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ic_call_answer = 0x7f080244;
        public static int ic_call_answer_low = 0x7f080245;
        public static int ic_call_answer_video = 0x7f080246;
        public static int ic_call_answer_video_low = 0x7f080247;
        public static int ic_call_decline = 0x7f080248;
        public static int ic_call_decline_low = 0x7f080249;
        public static int notification_action_background = 0x7f080502;
        public static int notification_bg = 0x7f080503;
        public static int notification_bg_low = 0x7f080504;
        public static int notification_bg_low_normal = 0x7f080505;
        public static int notification_bg_low_pressed = 0x7f080506;
        public static int notification_bg_normal = 0x7f080507;
        public static int notification_bg_normal_pressed = 0x7f080508;
        public static int notification_icon_background = 0x7f080509;
        public static int notification_oversize_large_icon_bg = 0x7f08050a;
        public static int notification_template_icon_bg = 0x7f08050b;
        public static int notification_template_icon_low_bg = 0x7f08050c;
        public static int notification_tile_bg = 0x7f08050d;
        public static int notify_panel_notification_icon_bg = 0x7f08050e;

        private drawable() {
        }
    }

    public static final class id {
        public static int accessibility_action_clickable_span = 0x7f0a001a;
        public static int accessibility_custom_action_0 = 0x7f0a001b;
        public static int accessibility_custom_action_1 = 0x7f0a001c;
        public static int accessibility_custom_action_10 = 0x7f0a001d;
        public static int accessibility_custom_action_11 = 0x7f0a001e;
        public static int accessibility_custom_action_12 = 0x7f0a001f;
        public static int accessibility_custom_action_13 = 0x7f0a0020;
        public static int accessibility_custom_action_14 = 0x7f0a0021;
        public static int accessibility_custom_action_15 = 0x7f0a0022;
        public static int accessibility_custom_action_16 = 0x7f0a0023;
        public static int accessibility_custom_action_17 = 0x7f0a0024;
        public static int accessibility_custom_action_18 = 0x7f0a0025;
        public static int accessibility_custom_action_19 = 0x7f0a0026;
        public static int accessibility_custom_action_2 = 0x7f0a0027;
        public static int accessibility_custom_action_20 = 0x7f0a0028;
        public static int accessibility_custom_action_21 = 0x7f0a0029;
        public static int accessibility_custom_action_22 = 0x7f0a002a;
        public static int accessibility_custom_action_23 = 0x7f0a002b;
        public static int accessibility_custom_action_24 = 0x7f0a002c;
        public static int accessibility_custom_action_25 = 0x7f0a002d;
        public static int accessibility_custom_action_26 = 0x7f0a002e;
        public static int accessibility_custom_action_27 = 0x7f0a002f;
        public static int accessibility_custom_action_28 = 0x7f0a0030;
        public static int accessibility_custom_action_29 = 0x7f0a0031;
        public static int accessibility_custom_action_3 = 0x7f0a0032;
        public static int accessibility_custom_action_30 = 0x7f0a0033;
        public static int accessibility_custom_action_31 = 0x7f0a0034;
        public static int accessibility_custom_action_4 = 0x7f0a0035;
        public static int accessibility_custom_action_5 = 0x7f0a0036;
        public static int accessibility_custom_action_6 = 0x7f0a0037;
        public static int accessibility_custom_action_7 = 0x7f0a0038;
        public static int accessibility_custom_action_8 = 0x7f0a0039;
        public static int accessibility_custom_action_9 = 0x7f0a003a;
        public static int action_container = 0x7f0a0047;
        public static int action_divider = 0x7f0a0049;
        public static int action_image = 0x7f0a004a;
        public static int action_text = 0x7f0a0051;
        public static int actions = 0x7f0a0052;
        public static int async = 0x7f0a008e;
        public static int blocking = 0x7f0a00aa;
        public static int chronometer = 0x7f0a00eb;
        public static int dialog_button = 0x7f0a0144;
        public static int edit_text_id = 0x7f0a0160;
        public static int forever = 0x7f0a01be;
        public static int hide_ime_id = 0x7f0a01d7;
        public static int icon = 0x7f0a01f1;
        public static int icon_group = 0x7f0a01f3;
        public static int info = 0x7f0a0210;
        public static int italic = 0x7f0a0218;
        public static int line1 = 0x7f0a0253;
        public static int line3 = 0x7f0a0254;
        public static int normal = 0x7f0a03fd;
        public static int notification_background = 0x7f0a03ff;
        public static int notification_main_column = 0x7f0a0400;
        public static int notification_main_column_container = 0x7f0a0401;
        public static int right_icon = 0x7f0a044a;
        public static int right_side = 0x7f0a044b;
        public static int tag_accessibility_actions = 0x7f0a04de;
        public static int tag_accessibility_clickable_spans = 0x7f0a04df;
        public static int tag_accessibility_heading = 0x7f0a04e0;
        public static int tag_accessibility_pane_title = 0x7f0a04e1;
        public static int tag_on_apply_window_listener = 0x7f0a04e2;
        public static int tag_on_receive_content_listener = 0x7f0a04e3;
        public static int tag_on_receive_content_mime_types = 0x7f0a04e4;
        public static int tag_screen_reader_focusable = 0x7f0a04e5;
        public static int tag_state_description = 0x7f0a04e6;
        public static int tag_transition_group = 0x7f0a04e7;
        public static int tag_unhandled_key_event_manager = 0x7f0a04e8;
        public static int tag_unhandled_key_listeners = 0x7f0a04e9;
        public static int tag_window_insets_animation_callback = 0x7f0a04ea;
        public static int text = 0x7f0a04ee;
        public static int text2 = 0x7f0a04ef;
        public static int time = 0x7f0a0509;
        public static int title = 0x7f0a050a;

        private id() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 0x7f0b0051;

        private integer() {
        }
    }

    public static final class layout {
        public static int custom_dialog = 0x7f0d0044;
        public static int ime_base_split_test_activity = 0x7f0d007b;
        public static int ime_secondary_split_test_activity = 0x7f0d007c;
        public static int notification_action = 0x7f0d0146;
        public static int notification_action_tombstone = 0x7f0d0147;
        public static int notification_template_custom_big = 0x7f0d014e;
        public static int notification_template_icon_group = 0x7f0d014f;
        public static int notification_template_part_chronometer = 0x7f0d0153;
        public static int notification_template_part_time = 0x7f0d0154;

        private layout() {
        }
    }

    public static final class string {
        public static int call_notification_answer_action = 0x7f130053;
        public static int call_notification_answer_video_action = 0x7f130054;
        public static int call_notification_decline_action = 0x7f130055;
        public static int call_notification_hang_up_action = 0x7f130056;
        public static int call_notification_incoming_text = 0x7f130057;
        public static int call_notification_ongoing_text = 0x7f130058;
        public static int call_notification_screening_text = 0x7f130059;
        public static int status_bar_notification_info_overflow = 0x7f130284;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 0x7f1401ff;
        public static int TextAppearance_Compat_Notification_Info = 0x7f140200;
        public static int TextAppearance_Compat_Notification_Line2 = 0x7f140202;
        public static int TextAppearance_Compat_Notification_Time = 0x7f140205;
        public static int TextAppearance_Compat_Notification_Title = 0x7f140207;
        public static int Widget_Compat_NotificationActionContainer = 0x7f140384;
        public static int Widget_Compat_NotificationActionText = 0x7f140385;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] Capability = {0x7f0404b8, 0x7f040505};
        public static int Capability_queryPatterns = 0;
        public static int Capability_shortcutMatchRequired = 1;
        public static int[] ColorStateListItem = {0x10101a5, 0x101031f, 0x1010647, 0x7f040036, 0x7f0402e3};
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int[] FontFamily = {0x7f040264, 0x7f040265, 0x7f040266, 0x7f040267, 0x7f040268, 0x7f040269, 0x7f04026a, 0x7f04026b};
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int[] FontFamilyFont = {0x1010532, 0x1010533, 0x101053f, 0x101056f, 0x1010570, 0x7f040262, 0x7f04026c, 0x7f04026d, 0x7f04026e, 0x7f040655};
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int[] GradientColor = {0x101019d, 0x101019e, 0x10101a1, 0x10101a2, 0x10101a3, 0x10101a4, 0x1010201, 0x101020b, 0x1010510, 0x1010511, 0x1010512, 0x1010513};
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
        public static int[] GradientColorItem = {0x10101a5, 0x1010514};
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;

        private styleable() {
        }
    }

}
