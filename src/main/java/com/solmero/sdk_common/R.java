package com.solmero.sdk_common;

public final class R {

    private R() {
    }

    public static final class color {

        private color() {
        }

        public static final int escalation_background = 0x7f0600b6;
        public static final int escalation_main = 0x7f0600b8;
        public static final int escalation_status_cancelled_background = 0x7f0600b9;
        public static final int escalation_status_cancelled_text = 0x7f0600ba;
        public static final int escalation_status_in_progress_background = 0x7f0600bb;
        public static final int escalation_status_in_progress_text = 0x7f0600bc;
        public static final int escalation_status_no_response_background = 0x7f0600bd;
        public static final int escalation_status_no_response_text = 0x7f0600be;
    }

    public static final class drawable {

        private drawable() {

        }

        public static final int ic_avatar_broadcast = 0x7f0801ae;
        public static final int ic_avatar_care_team = 0x7f0801af;
        public static final int ic_avatar_patient_broadcast = 0x7f0801b0;
        public static final int ic_avatar_vwr = 0x7f0801b1;
        public static final int ic_empty_avatar = 0x7f0801d7;
        public static final int ic_forum = 0x7f0801e2;
        public static final int ic_groups = 0x7f0801e7;
        public static final int ic_indicator_active = 0x7f0801f8;
        public static final int ic_indicator_auto_forward = 0x7f0801f9;
        public static final int ic_indicator_dnd = 0x7f0801fa;
        public static final int ic_indicator_inactive = 0x7f0801fb;
        public static final int ic_patient = 0x7f08021a;
        public static final int ic_patient_group = 0x7f08021d;
        public static final int ic_patient_group_opt_out_avatar = 0x7f08021e;
        public static final int ic_patient_opt_out_avatar = 0x7f08021f;
        public static final int ic_pbx_calling_grey = 0x7f080224;

    }

    public static final class string {

        private string() {
        }

        public static final int a_by_b = 0x7f130009;
        public static final int acknowledged = 0x7f13002c;
        public static final int cancelled = 0x7f1300c0;
        public static final int escalated = 0x7f13045b;
        public static final int escalation_group_name_created = 0x7f13045f;
        public static final int escalation_status_action_time_destruct_time = 0x7f130466;
        public static final int in_progress = 0x7f1304e2;
        public static final int name_requires_your_attention = 0x7f1305a5;
        public static final int no_response = 0x7f1305c2;
        public static final int patient = 0x7f130608;

        public static final int patient_group_members = 0x7f13060d;
        public static final int patient_info_mrn_dob = 0x7f13060e;
        public static final int patient_info_mrn_dob_gender = 0x7f13060f;
    }
}
