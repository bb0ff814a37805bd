package com.brirolin.core.trouble.shooting;

public final class R {
    public static final class color {
        private color() {
        }

        public static int assistant_basic_checked_button_adaptive = 2131034148;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int assistant_background_core_qrcode_agree = 2131165298;
        public static int assistant_background_core_qrcode_reject = 2131165299;
        public static int assistant_baseline_adb_24 = 2131165300;
        public static int assistant_baseline_adb_24_actived = 2131165301;
        public static int assistant_baseline_add_circle_24 = 2131165302;
        public static int assistant_baseline_close_24 = 2131165303;
        public static int assistant_baseline_remove_circle_24 = 2131165304;
        public static int assistant_baseline_search_24 = 2131165305;
        public static int assistant_basic_checked_button_style_switch = 2131165306;
        public static int assistant_basic_checked_button_style_switch_off = 2131165307;
        public static int assistant_basic_checked_button_style_switch_on = 2131165308;
        public static int assistant_core_baseline_qr_code_24 = 2131165309;
        public static int assistant_http_search_background = 2131165310;
        public static int assistent_scroll_to_end_activated = 2131165311;
        public static int assistent_scroll_to_end_disabled = 2131165312;
        public static int background_core_assistant_buffering_threshold = 2131165315;
        public static int background_core_assistant_card = 2131165316;
        public static int background_core_assistant_http_detail = 2131165317;
        public static int background_core_assistant_http_entry = 2131165318;
        public static int background_core_assistant_item = 2131165319;
        public static int background_core_assistant_qrcode_permission = 2131165320;
        public static int background_core_assistant_stop_capture = 2131165321;
        public static int background_core_assistant_stop_capture_bg = 2131165322;
        public static int background_core_search_btn_item = 2131165323;
        public static int baseline_event_note_24 = 2131165325;
        public static int baseline_event_note_24_activated = 2131165326;
        public static int baseline_splitscreen_24 = 2131165333;
    }

    public static final class id {
        private id() {
        }

        public static int agree = 2131296341;
        public static int audio_noise_reduction_check_box = 2131296359;
        public static int buffering_threshold_view = 2131296521;
        public static int close = 2131296556;
        public static int console_close = 2131296564;
        public static int console_close_view = 2131296565;
        public static int console_debug_mode = 2131296566;
        public static int console_event = 2131296567;
        public static int console_list_view = 2131296568;
        public static int console_scroll_to_end = 2131296569;
        public static int console_scroll_to_end_view = 2131296570;
        public static int console_view = 2131296571;
        public static int container = 2131296573;
        public static int curl = 2131296581;
        public static int curl_layout = 2131296582;
        public static int debugging_qrcode = 2131296589;
        public static int decrease_buffering_threshold = 2131296593;
        public static int fixed_threshold_adjust_view = 2131296703;
        public static int force_aec_check_box = 2131296709;
        public static int force_software_decoding_check_box = 2131296710;
        public static int http_logging = 2131296744;
        public static int increase_buffering_threshold = 2131297245;
        public static int logging_upload = 2131297954;
        public static int media_capture = 2131297979;
        public static int qr_code = 2131298092;
        public static int qr_code_iv = 2131298093;
        public static int qrcode_layout = 2131298095;
        public static int reject = 2131298265;
        public static int search = 2131298301;
        public static int search_edit = 2131298306;
        public static int search_layout = 2131298309;
        public static int stop_capture_media = 2131298388;
        public static int stop_capture_media_bg = 2131298389;
        public static int stop_capture_media_tips = 2131298390;
        public static int text_view = 2131298472;
        public static int text_view_item = 2131298473;
        public static int tips1 = 2131298485;
        public static int title = 2131298486;
        public static int title_text_view = 2131298492;
        public static int video_buffering_adaptive_check_box = 2131299265;
        public static int video_buffering_check_box = 2131299266;
        public static int video_buffering_threshold = 2131299267;
        public static int webview = 2131299321;
        public static int window_position = 2131299355;
        public static int window_position_view = 2131299356;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_debugging_http_detail = 2131493038;
        public static int activity_debugging_http_list = 2131493039;
        public static int activity_debugging_qr_code_permission = 2131493040;
        public static int activity_debugging_qr_code_show = 2131493041;
        public static int view_assistant_console_item = 2131493823;
        public static int view_assistant_http_entry_item = 2131493824;
        public static int view_debugging_assistant = 2131493829;
    }

    public static final class string {
        private string() {
        }

        public static int permission_qr_code_agree = 2131756653;
        public static int permission_qr_code_refuse = 2131756654;
        public static int permission_qr_code_title = 2131756655;
    }
}
