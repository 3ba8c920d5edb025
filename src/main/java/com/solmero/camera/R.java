package com.solmero.camera;

public final class R {
    private R() {
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int mcam_action_icon_size = 2131165831;
        public static final int mcam_action_icon_size_smaller = 2131165832;
        public static final int mcam_action_icon_size_tiny = 2131165833;
        public static final int mcam_content_inset_less = 2131165834;
        public static final int mcam_content_inset_rotate_vertical = 2131165835;
        public static final int mcam_regular_content_fontsize = 2131165836;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int mcam_action_capture = 2131231350;
        public static final int mcam_action_flash = 2131231351;
        public static final int mcam_action_flash_auto = 2131231352;
        public static final int mcam_action_flash_off = 2131231353;
        public static final int mcam_circle_selected = 2131231354;
        public static final int mcam_circle_selector = 2131231355;
        public static final int red_square_rounded_corners = 2131231414;
        public static final int ic_rotate = 2131231285;
        public static final int ic_take_picture = 2131231309;
    }

    public static final class id {
        private id() {
        }

        public static final int camera_switch_button = 2131362062;
        public static final int camera_torch_button = 2131362063;
        public static final int camera_ui_container = 2131362064;
        public static final int fragment_container = 2131362490;
        public static final int image_capture_button = 2131362583;
        public static final int record_duration = 2131363051;
        public static final int video_capture_button = 2131363546;
        public static final int view_finder = 2131363550;
        public static final int camera_container = 2131362060;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_camera_x = 2131558430;
        public static final int fragment_camera_x = 2131558524;
    }

    public static final class string {
        private string() {
        }

        public static final int mcam_defaultDuration = 2131952981;
    }
}
