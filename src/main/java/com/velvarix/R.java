package com.velvarix;

public final class R {
    public static final class style {
        public static final int AppBaseTheme = 2131427332;
        public static final int AppTheme = 2131427462;
    }

    public static final class string {
        public static final int arrive_notification_message = 2131296308;
        public static final int app_name = 2131296305;
        public static final int cancel = 2131296325;
        public static final int click_notification_message = 2131296334;
        public static final int end_time = 2131296370;
        public static final int ok = 2131296524;
        public static final int pause_push = 2131296535;
        public static final int recv_passthrough_message = 2131296728;
        public static final int register_fail = 2131296729;
        public static final int register_success = 2131296730;
        public static final int resume_push = 2131296734;
        public static final int set_accept_time = 2131296758;
        public static final int set_accept_time_fail = 2131296759;
        public static final int set_accept_time_success = 2131296760;
        public static final int set_account = 2131296761;
        public static final int set_account_fail = 2131296762;
        public static final int set_account_success = 2131296763;
        public static final int set_alias = 2131296764;
        public static final int set_alias_fail = 2131296765;
        public static final int set_alias_success = 2131296766;
        public static final int start_time = 2131296784;
        public static final int subscribe_topic = 2131296786;
        public static final int subscribe_topic_fail = 2131296787;
        public static final int subscribe_topic_success = 2131296788;
        public static final int unset_account = 2131296919;
        public static final int unset_account_fail = 2131296920;
        public static final int unset_account_success = 2131296921;
        public static final int unset_alias = 2131296922;
        public static final int unset_alias_fail = 2131296923;
        public static final int unset_alias_success = 2131296924;
        public static final int unsubscribe_topic = 2131296925;
        public static final int unsubscribe_topic_fail = 2131296926;
        public static final int unsubscribe_topic_success = 2131296927;
    }

    public static final class dimen {
        public static final int margin_button = 2131361984;
        public static final int set_padding = 2131362079;
        public static final int text_btn_size = 2131362088;
        public static final int text_size = 2131362089;
    }
}
