package com.solmero.utils.ui;

public final class R {

    private R() {}

    public static final class animator {
        public static final int raise_elevation_on_touch = 0x7f020021;

        private animator() {}
    }
    public static final class attr {
        public static final int pillSelected = 0x7f04034b;

        private attr() {}
    }
    public static final class color {
        public static final int black = 0x7f06002e;
        public static final int calendar_popup_menu_text_color = 0x7f060045;
        public static final int colorPrimary = 0x7f060053;
        public static final int colorPrimaryDark = 0x7f060054;
        public static final int icon_background = 0x7f0600d1;
        public static final int icons_gray_color = 0x7f0600d5;
        public static final int icons_gray_color_disabled = 0x7f0600d6;
        public static final int inbox_bg = 0x7f0600da;
        public static final int links_color = 0x7f0600ed;
        public static final int new_title_gray = 0x7f060159;
        public static final int patient_network_primary = 0x7f06016a;
        public static final int patient_network_primary_dark = 0x7f06016b;
        public static final int roles_tab_unselected_text_color =
                0x7f0601a8;
        public static final int switch_selected_color = 0x7f0601cf;
        public static final int tab_color = 0x7f0601d6;
        public static final int tag_apply_button = 0x7f0601d7;
        public static final int transparent = 0x7f0601e9;
        public static final int tt_blood = 0x7f0601ea;
        public static final int tt_dark_blue = 0x7f0601ef;
        public static final int tt_dark_grey = 0x7f0601f0;
        public static final int tt_grey = 0x7f0601f2;
        public static final int tt_grey2 = 0x7f0601f3;
        public static final int tt_grey3 = 0x7f0601f4;
        public static final int tt_grey4 = 0x7f0601f5;
        public static final int tt_red = 0x7f0601f7;
        public static final int tt_rich_blue = 0x7f0601fb;
        public static final int tt_white = 0x7f0601ff;
        public static final int update_button = 0x7f060201;
        public static final int white = 0x7f060214;

        private color() {}
    }
    public static final class dimen {
        public static final int bottom_sheet_select_icon_left_margin = 0x7f07008c;
        public static final int bottom_sheet_select_item_height = 0x7f07008d;
        public static final int bottom_sheet_select_label_left_margin = 0x7f07008e;
        public static final int bottom_sheet_select_label_text_size = 0x7f07008f;
        public static final int elevation_bottom_app_bar = 0x7f070185;
        public static final int elevation_card = 0x7f070186;
        public static final int elevation_chip = 0x7f070187;
        public static final int elevation_fab = 0x7f070188;
        public static final int elevation_raise_on_touch = 0x7f070189;
        public static final int elevation_top_app_bar = 0x7f07018a;
        public static final int filter_pill_drawable_padding = 0x7f0701cb;
        public static final int hide_keyboard_scroll_offset = 0x7f0701fc;
        public static final int material_design_default_elevation = 0x7f07026e;
        public static final int material_icon_click_padding = 0x7f07027b;
        public static final int material_icon_click_size = 0x7f07027c;
        public static final int material_icon_size = 0x7f07027d;
        public static final int pill_badge_right_padding = 0x7f070397;
        public static final int pill_badge_text_margin_right = 0x7f070398;
        public static final int pill_maximum_radius = 0x7f07039d;
        public static final int pill_padding_vertical = 0x7f07039e;
        public static final int pill_side_margin = 0x7f07039f;
        public static final int pill_side_padding = 0x7f0703a0;
        public static final int pill_text_size = 0x7f0703a2;
        public static final int radius_bottom_sheet = 0x7f0703f5;
        public static final int radius_card = 0x7f0703f6;
        public static final int unread_badge_auto_text_size_min = 0x7f070559;
        public static final int unread_badge_small_padding_left_right = 0x7f07055a;
        public static final int unread_badge_small_padding_top_bottom = 0x7f07055b;
        public static final int unread_badge_small_size = 0x7f07055c;
        public static final int unread_badge_toolbar_padding_left_right = 0x7f07055d;
        public static final int unread_badge_toolbar_padding_top_bottom = 0x7f07055e;
        public static final int unread_badge_toolbar_size = 0x7f07055f;

        private dimen() {}
    }
    public static final class drawable {
        public static final int pill_background = 0x7f0802a5;
        public static final int pill_background_clickable = 0x7f0802a6;

        private drawable() {}
    }
    public static final class font {
        public static final int roboto = 0x7f090000;
        public static final int roboto_bold = 0x7f090001;
        public static final int roboto_medium = 0x7f090002;

        private font() {}
    }
    public static final class id {
        public static final int bottomSheetSelectItemIcon = 0x7f0a00df;
        public static final int bottomSheetSelectItemLabel = 0x7f0a00e0;
        public static final int unread_pill_badge = 0x7f0a06bf;
        public static final int unread_pill_text = 0x7f0a06c0;

        private id() {}
    }
    public static final class layout {
        public static final int bottom_sheet_select_list_item = 0x7f0d0045;
        public static final int view_unread_badge_pill = 0x7f0d01a7;

        private layout() {}
    }
    public static final class plurals {
        public static final int num_days = 0x7f110022;
        public static final int num_hours = 0x7f110023;
        public static final int num_minutes = 0x7f110024;

        private plurals() {}
    }
    public static final class string {
        public static final int concat_and = 0x7f1300ea;
        public static final int error_generic = 0x7f130450;
        public static final int error_no_internet = 0x7f130452;
        public static final int good_afternoon = 0x7f1304ba;
        public static final int good_evening = 0x7f1304bb;
        public static final int good_morning = 0x7f1304bc;
        public static final int good_night = 0x7f1304bd;
        public static final int hours = 0x7f1304dd;
        public static final int join_fraction = 0x7f13050a;
        public static final int join_string_colon_string = 0x7f13050b;
        public static final int join_string_comma_string = 0x7f13050c;
        public static final int join_string_dash_string = 0x7f13050d;
        public static final int join_string_parenthesis_string = 0x7f13050e;
        public static final int join_string_space_string = 0x7f13050f;
        public static final int less_than_one_minute = 0x7f13051e;
        public static final int minutes = 0x7f13056d;
        public static final int seconds = 0x7f13070f;
        public static final int string_left = 0x7f1307b2;
        public static final int today = 0x7f1307fa;

        private string() {}
    }
    public static final class style {
        public static final int AppTheme = 0x7f140008;
        public static final int AppTheme_Base = 0x7f140009;
        public static final int AppTheme_Base_Onboarding = 0x7f14000a;
        public static final int AppTheme_Base_Translucent = 0x7f14000b;
        public static final int AppTheme_CardBg = 0x7f14000c;
        public static final int AppTheme_GreenCheckBox = 0x7f14000d;
        public static final int AppTheme_GreenSwitch = 0x7f14000e;
        public static final int App_EditTextStyle = 0x7f14000f;
        public static final int PatientTheme = 0x7f140109;
        public static final int PatientTheme_CardBg = 0x7f14010a;
        public static final int ShapeAppearance_TC_LargeComponent = 0x7f140132;
        public static final int ShapeAppearance_TC_MediumComponent = 0x7f140133;
        public static final int TextAppearance_TC_Button = 0x7f1401a8;
        public static final int TextAppearance_TC_MenuText = 0x7f1401a9;
        public static final int TextAppearance_TC_Subtitle2 = 0x7f1401aa;
        public static final int Theme_TC_Dark = 0x7f1401fd;
        public static final int ThemeOverlay_TC_BottomSheetDialog = 0x7f14022e;
        public static final int ThemeOverlay_TC_Button_TagApply = 0x7f14022f;
        public static final int ThemeOverlay_TC_Dialog = 0x7f140230;
        public static final int ThemeOverlay_TC_Dialog_Alert = 0x7f140231;
        public static final int ThemeOverlay_TC_Dialog_Alert_Patient = 0x7f140232;
        public static final int ThemeOverlay_TC_Dialog_Alert_Success = 0x7f140233;
        public static final int ThemeOverlay_TC_Dialog_Patient = 0x7f140234;
        public static final int ThemeOverlay_TC_PrimaryToSecondary = 0x7f14023e;
        public static final int ThemeOverlay_TC_SecondaryGreen = 0x7f14023f;
        public static final int ThemeOverlay_TC_SecondaryToPrimary = 0x7f140240;
        public static final int UnreadBadgePill = 0x7f140242;
        public static final int unread_badge = 0x7f140330;
        public static final int unread_badge_small = 0x7f140331;
        public static final int unread_badge_toolbar = 0x7f140332;

        private style() {}
    }
    public static final class styleable {
        public static final int[] UnreadBadgePill = { 0x0101014f, 0x7f04034b };
        public static final int UnreadBadgePill_android_text = 0;
        public static final int UnreadBadgePill_pillSelected = 1;

        private styleable() {}
    }

}
