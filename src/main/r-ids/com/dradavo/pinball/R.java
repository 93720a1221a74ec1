package com.dradavo.pinball;

public final class R {
    public static final class string {
        private string() {
        }

        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951763;

        public static int default_web_client_id = 2131951831;

        public static int facebook_app_id = 2131951927;

        public static int facebook_client_token = 2131951928;

        public static int fb_login_protocol_scheme = 2131951935;

        public static int gcm_defaultSenderId = 2131951938;

        public static int google_api_key = 2131951956;

        public static int google_app_id = 2131951957;

        public static int google_crash_reporting_api_key = 2131951958;

        public static int google_storage_bucket = 2131951960;

        public static int project_id = 2131952222;
    }

    public static final class style {
        private style() {
        }

        public static int Theme_MyApplication = 2132017857;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131755019;

        public static int ic_launcher_background = 2131755020;

        public static int ic_launcher_foreground = 2131755021;

        public static int ic_launcher_round = 2131755022;
    }

    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 2132148226;

        public static int data_extraction_rules = 2132148228;
    }

    public static final class color {
        private color() {
        }

        public static int black = 2131099742;

        public static int purple_200 = 2131100684;

        public static int purple_500 = 2131100685;

        public static int purple_700 = 2131100686;

        public static int teal_200 = 2131100747;

        public static int teal_700 = 2131100748;

        public static int white = 2131100807;
    }
}
