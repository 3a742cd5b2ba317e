package com.huawei.ads;

/**
 * R File.
 */
public final class R {
    private R() {
    }

    /**
     * string reference ids.
     */
    public static final class string {
        /**
         * app name.
         */
        public static final int app_name = 2131165339;

        /**
         * fcsdk_common_text_back.
         */
        public static final int fcsdk_common_text_back = 2131165213;

        /**
         * fcsdk_permission_title_default_text.
         */
        public static final int fcsdk_permission_title_default_text = 2131165229;

        /**
         * fcsdk_permission_info_camera.
         */
        public static final int fcsdk_permission_info_camera = 2131165222;

        /**
         * fcsdk_permission_info_post_notifications.
         */
        public static final int fcsdk_permission_info_post_notifications = 2131165223;

        /**
         * fcsdk_permission_info_write_external_storage.
         */
        public static final int fcsdk_permission_info_write_external_storage = 2131165228;

        /**
         * fcsdk_permission_info_read_external_storage.
         */
        public static final int fcsdk_permission_info_read_external_storage = 2131165224;

        /**
         * fcsdk_permission_info_read_media_image.
         */
        public static final int fcsdk_permission_info_read_media_image = 2131165226;

        /**
         * fcsdk_permission_info_read_media_video.
         */
        public static final int fcsdk_permission_info_read_media_video = 2131165227;

        /**
         * fcsdk_permission_info_read_media_audio.
         */
        public static final int fcsdk_permission_info_read_media_audio = 2131165225;

        /**
         * fcsdk_permission_button_default_ok_text.
         */
        public static final int fcsdk_permission_button_default_ok_text = 2131165220;

        /**
         * fcsdk_permission_button_default_cancel_text.
         */
        public static final int fcsdk_permission_button_default_cancel_text = 2131165219;

        /**
         * fcsdk_permission_button_default_setting_text.
         */
        public static final int fcsdk_permission_button_default_setting_text = 2131165221;

        /**
         * identifier_hiad_str_2.
         */
        public static final int identifier_hiad_str_2;

        /**
         * identifier_hiad_str_3.
         */
        public static final int identifier_hiad_str_3;

        /**
         * abc_action_bar_home_description.
         */
        public static final int abc_action_bar_home_description = 2131165184;

        /**
         * abc_action_bar_up_description.
         */
        public static final int abc_action_bar_up_description = 2131165185;

        /**
         * abc_action_menu_overflow_description.
         */
        public static final int abc_action_menu_overflow_description = 2131165186;

        /**
         * abc_action_mode_done.
         */
        public static final int abc_action_mode_done = 2131165187;

        /**
         * abc_activity_chooser_view_see_all.
         */
        public static final int abc_activity_chooser_view_see_all = 2131165188;

        /**
         * abc_activitychooserview_choose_application.
         */
        public static final int abc_activitychooserview_choose_application = 2131165189;

        /**
         * abc_capital_off.
         */
        public static final int abc_capital_off = 2131165190;

        /**
         * abc_capital_on.
         */
        public static final int abc_capital_on = 2131165191;

        /**
         * abc_font_family_body_1_material.
         */
        public static final int abc_font_family_body_1_material = 2131165325;

        /**
         * abc_font_family_body_2_material.
         */
        public static final int abc_font_family_body_2_material = 2131165326;

        /**
         * abc_font_family_button_material.
         */
        public static final int abc_font_family_button_material = 2131165327;

        /**
         * abc_font_family_caption_material.
         */
        public static final int abc_font_family_caption_material = 2131165328;

        /**
         * abc_font_family_display_1_material.
         */
        public static final int abc_font_family_display_1_material = 2131165329;

        /**
         * abc_font_family_display_2_material.
         */
        public static final int abc_font_family_display_2_material = 2131165330;

        /**
         * abc_font_family_display_3_material.
         */
        public static final int abc_font_family_display_3_material = 2131165331;

        /**
         * abc_font_family_display_4_material.
         */
        public static final int abc_font_family_display_4_material = 2131165332;

        /**
         * abc_font_family_headline_material.
         */
        public static final int abc_font_family_headline_material = 2131165333;

        /**
         * abc_font_family_menu_material.
         */
        public static final int abc_font_family_menu_material = 2131165334;

        /**
         * abc_font_family_subhead_material.
         */
        public static final int abc_font_family_subhead_material = 2131165335;

        /**
         * abc_font_family_title_material.
         */
        public static final int abc_font_family_title_material = 2131165336;

        /**
         * abc_menu_alt_shortcut_label.
         */
        public static final int abc_menu_alt_shortcut_label = 2131165192;

        /**
         * abc_menu_ctrl_shortcut_label.
         */
        public static final int abc_menu_ctrl_shortcut_label = 2131165193;

        /**
         * abc_menu_delete_shortcut_label.
         */
        public static final int abc_menu_delete_shortcut_label = 2131165194;

        /**
         * abc_menu_enter_shortcut_label.
         */
        public static final int abc_menu_enter_shortcut_label = 2131165195;

        /**
         * abc_menu_function_shortcut_label.
         */
        public static final int abc_menu_function_shortcut_label = 2131165196;

        /**
         * abc_menu_meta_shortcut_label.
         */
        public static final int abc_menu_meta_shortcut_label = 2131165197;

        /**
         * abc_menu_shift_shortcut_label.
         */
        public static final int abc_menu_shift_shortcut_label = 2131165198;

        /**
         * abc_menu_space_shortcut_label.
         */
        public static final int abc_menu_space_shortcut_label = 2131165199;

        /**
         * abc_menu_sym_shortcut_label.
         */
        public static final int abc_menu_sym_shortcut_label = 2131165200;

        /**
         * abc_prepend_shortcut_label.
         */
        public static final int abc_prepend_shortcut_label = 2131165201;

        /**
         * abc_search_hint.
         */
        public static final int abc_search_hint = 2131165202;

        /**
         * abc_searchview_description_clear.
         */
        public static final int abc_searchview_description_clear = 2131165203;

        /**
         * abc_searchview_description_query.
         */
        public static final int abc_searchview_description_query = 2131165204;

        /**
         * abc_searchview_description_search.
         */
        public static final int abc_searchview_description_search = 2131165205;

        /**
         * abc_searchview_description_submit.
         */
        public static final int abc_searchview_description_submit = 2131165206;

        /**
         * abc_searchview_description_voice.
         */
        public static final int abc_searchview_description_voice = 2131165207;

        /**
         * abc_shareactionprovider_share_with.
         */
        public static final int abc_shareactionprovider_share_with = 2131165208;

        /**
         * abc_shareactionprovider_share_with_application.
         */
        public static final int abc_shareactionprovider_share_with_application = 2131165209;

        /**
         * abc_toolbar_collapse_description.
         */
        public static final int abc_toolbar_collapse_description = 2131165210;

        /**
         * search_menu_title.
         */
        public static final int search_menu_title = 2131165211;

        /**
         * status_bar_notification_info_overflow.
         */
        public static final int status_bar_notification_info_overflow = 2131165212;

        /**
         * lmd_btn_sure.
         */
        public static final int lmd_btn_sure = 2131165342;

        /**
         * lmd_btn_cancel.
         */
        public static final int lmd_btn_cancel = 2131165341;

        /**
         * lmd_check_update_url.
         */
        public static final int lmd_check_update_url = 2131165344;

        /**
         * lmd_check_new_error.
         */
        public static final int lmd_check_new_error = 2131165343;

        /**
         * lmd_download_error.
         */
        public static final int lmd_download_error = 2131165345;

        /**
         * lmd_is_check_new.
         */
        public static final int lmd_is_check_new = 2131165346;

        /**
         * lmd_is_unziping.
         */
        public static final int lmd_is_unziping = 2131165347;

        /**
         * lmd_update_apk_content.
         */
        public static final int lmd_update_apk_content = 2131165348;

        /**
         * lmd_update_apk_title.
         */
        public static final int lmd_update_apk_title = 2131165349;

        /**
         * lmd_update_is_download.
         */
        public static final int lmd_update_is_download = 2131165350;

        /**
         * permission_base_msg_taiwan.
         */
        public static final int permission_base_msg_taiwan = 2131165354;

        /**
         * permission_EXTERNAL_WRITE_msg.
         */
        public static final int permission_EXTERNAL_WRITE_msg = 2131165352;

        /**
         * permission_EXTERNAL_READ_msg.
         */
        public static final int permission_EXTERNAL_READ_msg = 2131165351;

        /**
         * permission_RECORD_AUDIO_msg.
         */
        public static final int permission_RECORD_AUDIO_msg = 2131165353;

        /**
         * permission_req_title.
         */
        public static final int permission_req_title = 2131165360;

        /**
         * permission_req_msg.
         */
        public static final int permission_req_msg = 2131165359;

        /**
         * permission_negative_btn_txt_taiwan.
         */
        public static final int permission_negative_btn_txt_taiwan = 2131165356;

        /**
         * permission_negative_btn_ok_txt_taiwan.
         */
        public static final int permission_negative_btn_ok_txt_taiwan = 2131165355;

        /**
         * permission_negative_exit_btn_txt_taiwan.
         */
        public static final int permission_negative_exit_btn_txt_taiwan = 2131165357;

        /**
         * permission_positive_btn_txt_taiwan.
         */
        public static final int permission_positive_btn_txt_taiwan = 2131165358;

        /**
         * permission_title_txt_taiwan.
         */
        public static final int permission_title_txt_taiwan = 2131165361;

        /**
         * text_confirm_msg.
         */
        public static final int text_confirm_msg = 2131165363;

        /**
         * text_confirm_tip.
         */
        public static final int text_confirm_tip = 2131165365;

        /**
         * text_confirm_exit_game.
         */
        public static final int text_confirm_exit_game = 2131165362;

        /**
         * text_confirm_start_download.
         */
        public static final int text_confirm_start_download = 2131165364;

        /**
         * game_view_content_description.
         */
        public static final int game_view_content_description = 2131165340;

        /**
         * fcsdk_common_text_exit.
         */
        public static final int fcsdk_common_text_exit = 2131165215;

        /**
         * fcsdk_common_text_ok.
         */
        public static final int fcsdk_common_text_ok = 2131165216;

        /**
         * fcsdk_common_text_cancel.
         */
        public static final int fcsdk_common_text_cancel = 2131165214;

        /**
         * fcsdk_common_text_submit.
         */
        public static final int fcsdk_common_text_submit = 2131165217;

        /**
         * fcsdk_common_text_update.
         */
        public static final int fcsdk_common_text_update = 2131165218;

        /**
         * fcsdk_common_ks.
         */
        public static final int fcsdk_common_ks = 2131165324;

        /**
         * fcsdk_activation_paste.
         */
        public static final int fcsdk_activation_paste = 2131165233;

        /**
         * fcsdk_activation_code_tip.
         */
        public static final int fcsdk_activation_code_tip = 2131165231;

        /**
         * fcsdk_activation_code_hint.
         */
        public static final int fcsdk_activation_code_hint = 2131165230;

        /**
         * fcsdk_activation_error.
         */
        public static final int fcsdk_activation_error = 2131165232;

        /**
         * bellefen_store_common_text_login.
         */
        public static final int bellefen_store_common_text_login = 2131165283;

        /**
         * bellefen_store_common_text_send_code.
         */
        public static final int bellefen_store_common_text_send_code = 2131165285;

        /**
         * bellefen_store_common_text_bind_email.
         */
        public static final int bellefen_store_common_text_bind_email = 2131165280;

        /**
         * bellefen_store_common_text_bind_phone.
         */
        public static final int bellefen_store_common_text_bind_phone = 2131165281;

        /**
         * bellefen_store_common_text_bind_apple.
         */
        public static final int bellefen_store_common_text_bind_apple = 2131165279;

        /**
         * bellefen_store_common_text_enter_code.
         */
        public static final int bellefen_store_common_text_enter_code = 2131165282;

        /**
         * bellefen_store_common_text_please_enter_code.
         */
        public static final int bellefen_store_common_text_please_enter_code = 2131165284;

        /**
         * bellefen_store_common_unknown_error.
         */
        public static final int bellefen_store_common_unknown_error = 2131165286;

        /**
         * bellefen_store_common_net_error.
         */
        public static final int bellefen_store_common_net_error = 2131165276;

        /**
         * bellefen_store_common_app_params_error.
         */
        public static final int bellefen_store_common_app_params_error = 2131165275;

        /**
         * bellefen_store_common_server_error.
         */
        public static final int bellefen_store_common_server_error = 2131165278;

        /**
         * bellefen_store_common_network_error.
         */
        public static final int bellefen_store_common_network_error = 2131165277;

        /**
         * settings_store_auth_login_success.
         */
        public static final int settings_store_auth_login_success = 2131165288;

        /**
         * settings_store_auth_login_error.
         */
        public static final int settings_store_auth_login_error = 2131165287;

        /**
         * fcsdk_payment_risk_alert_text.
         */
        public static final int fcsdk_payment_risk_alert_text = 2131165289;

        /**
         * fcsdk_payment_risk_alert_title.
         */
        public static final int fcsdk_payment_risk_alert_title = 2131165290;

        /**
         * fcsdk_debug_tool_enable_log_text.
         */
        public static final int fcsdk_debug_tool_enable_log_text = 2131165293;

        /**
         * fcsdk_debug_tool_view_ad_log_text.
         */
        public static final int fcsdk_debug_tool_view_ad_log_text = 2131165303;

        /**
         * fcsdk_debug_tool_upload_log_text.
         */
        public static final int fcsdk_debug_tool_upload_log_text = 2131165302;

        /**
         * fcsdk_debug_tool_log_setting_text.
         */
        public static final int fcsdk_debug_tool_log_setting_text = 2131165299;

        /**
         * fcsdk_debug_tool_view_base_log_text.
         */
        public static final int fcsdk_debug_tool_view_base_log_text = 2131165304;

        /**
         * fcsdk_debug_tool_opt_text.
         */
        public static final int fcsdk_debug_tool_opt_text = 2131165300;

        /**
         * fcsdk_debug_tool_env_text.
         */
        public static final int fcsdk_debug_tool_env_text = 2131165297;

        /**
         * fcsdk_debug_tool_env_setting_text.
         */
        public static final int fcsdk_debug_tool_env_setting_text = 2131165296;

        /**
         * fcsdk_debug_tool_invisible_text.
         */
        public static final int fcsdk_debug_tool_invisible_text = 2131165298;

        /**
         * fcsdk_debug_tool_title_text.
         */
        public static final int fcsdk_debug_tool_title_text = 2131165301;

        /**
         * fcsdk_debug_tool_env_fcstore_text.
         */
        public static final int fcsdk_debug_tool_env_fcstore_text = 2131165295;

        /**
         * fcsdk_debug_tool_env_changed_alert.
         */
        public static final int fcsdk_debug_tool_env_changed_alert = 2131165294;

        /**
         * fcsdk_debug_tool_base_log_text.
         */
        public static final int fcsdk_debug_tool_base_log_text = 2131165292;

        /**
         * fcsdk_debug_tool_ad_log_text.
         */
        public static final int fcsdk_debug_tool_ad_log_text = 2131165291;

        /**
         * fcsdk_check_underage_disagree_text.
         */
        public static final int fcsdk_check_underage_disagree_text = 2131165248;

        /**
         * fcsdk_check_underage_agree_text.
         */
        public static final int fcsdk_check_underage_agree_text = 2131165247;

        /**
         * fcsdk_check_underage_message.
         */
        public static final int fcsdk_check_underage_message = 2131165249;

        /**
         * fcsdk_data_collecting_confirm_disagree_text.
         */
        public static final int fcsdk_data_collecting_confirm_disagree_text = 2131165251;

        /**
         * fcsdk_data_collecting_confirm_agree_text.
         */
        public static final int fcsdk_data_collecting_confirm_agree_text = 2131165250;

        /**
         * fcsdk_data_collecting_confirm_message.
         */
        public static final int fcsdk_data_collecting_confirm_message = 2131165252;

        /**
         * fcsdk_jp_minority_input_hint_month.
         */
        public static final int fcsdk_jp_minority_input_hint_month = 2131165256;

        /**
         * fcsdk_jp_minority_confirm_btn_left.
         */
        public static final int fcsdk_jp_minority_confirm_btn_left = 2131165253;

        /**
         * fcsdk_jp_minority_input_hint_text.
         */
        public static final int fcsdk_jp_minority_input_hint_text = 2131165257;

        /**
         * fcsdk_jp_minority_confirm_btn_right.
         */
        public static final int fcsdk_jp_minority_confirm_btn_right = 2131165254;

        /**
         * fcsdk_jp_minority_input_error_text.
         */
        public static final int fcsdk_jp_minority_input_error_text = 2131165255;

        /**
         * fcsdk_jp_minority_input_hint_year.
         */
        public static final int fcsdk_jp_minority_input_hint_year = 2131165258;

        /**
         * fcsdk_quit_game_text_content.
         */
        public static final int fcsdk_quit_game_text_content = 2131165260;

        /**
         * fcsdk_quit_game_btn_exit.
         */
        public static final int fcsdk_quit_game_btn_exit = 2131165259;

        /**
         * fcsdk_real_name_reminder_learn_more.
         */
        public static final int fcsdk_real_name_reminder_learn_more = 2131165266;

        /**
         * fcsdk_real_name_default_error.
         */
        public static final int fcsdk_real_name_default_error = 2131165261;

        /**
         * fcsdk_real_name_id_hint.
         */
        public static final int fcsdk_real_name_id_hint = 2131165264;

        /**
         * fcsdk_real_name_error_id_no_required.
         */
        public static final int fcsdk_real_name_error_id_no_required = 2131165262;

        /**
         * fcsdk_real_name_error_name_required.
         */
        public static final int fcsdk_real_name_error_name_required = 2131165263;

        /**
         * fcsdk_real_name_name_hint.
         */
        public static final int fcsdk_real_name_name_hint = 2131165265;

        /**
         * fcsdk_debug_tool_mock_text.
         */
        public static final int fcsdk_debug_tool_mock_text = 2131165313;

        /**
         * fcsdk_real_name_submit_btn_pressed.
         */
        public static final int fcsdk_real_name_submit_btn_pressed = 2131165268;

        /**
         * fcsdk_real_name_id_format_error.
         */
        public static final int fcsdk_real_name_id_format_error = 2131165314;

        /**
         * fcsdk_real_name_submit_btn_normal.
         */
        public static final int fcsdk_real_name_submit_btn_normal = 2131165267;

        /**
         * fcsdk_real_name_id_length_error.
         */
        public static final int fcsdk_real_name_id_length_error = 2131165315;

        /**
         * fcsdk_request_queue_message.
         */
        public static final int fcsdk_request_queue_message = 2131165269;

        /**
         * fcsdk_request_queue_title.
         */
        public static final int fcsdk_request_queue_title = 2131165270;

        /**
         * fcsdk_update_install_error_file_check_failed.
         */
        public static final int fcsdk_update_install_error_file_check_failed = 2131165273;

        /**
         * fcsdk_update_download_warning_using_metered_network.
         */
        public static final int fcsdk_update_download_warning_using_metered_network = 2131165271;

        /**
         * fcsdk_update_install_button.
         */
        public static final int fcsdk_update_install_button = 2131165272;

        /**
         * fcsdk_update_notification_title.
         */
        public static final int fcsdk_update_notification_title = 2131165274;

        /**
         * fcsdk_log_cn_prod_key_id.
         */
        public static final int fcsdk_log_cn_prod_key_id = 2131165322;

        /**
         * fcsdk_log_ap_common_key_id.
         */
        public static final int fcsdk_log_ap_common_key_id = 2131165316;

        /**
         * fcsdk_log_ap_common_key_secret.
         */
        public static final int fcsdk_log_ap_common_key_secret = 2131165317;

        /**
         * fcsdk_log_cn_common_key_id.
         */
        public static final int fcsdk_log_cn_common_key_id = 2131165320;

        /**
         * fcsdk_log_ap_prod_key_secret.
         */
        public static final int fcsdk_log_ap_prod_key_secret = 2131165319;

        /**
         * fcsdk_log_cn_common_key_secret.
         */
        public static final int fcsdk_log_cn_common_key_secret = 2131165321;

        /**
         * fcsdk_log_ap_prod_key_id.
         */
        public static final int fcsdk_log_ap_prod_key_id = 2131165318;

        /**
         * fcsdk_log_cn_prod_key_secret.
         */
        public static final int fcsdk_log_cn_prod_key_secret = 2131165323;

        /**
         * fcsdk_anti_addiction_btn_text_log_out.
         */
        public static final int fcsdk_anti_addiction_btn_text_log_out = 2131165246;

        /**
         * fcsdk_agreement_text_all_agree_message.
         */
        public static final int fcsdk_agreement_text_all_agree_message = 2131165241;

        /**
         * fcsdk_agreement_message_text.
         */
        public static final int fcsdk_agreement_message_text = 2131165235;

        /**
         * fcsdk_agreement_text_agree.
         */
        public static final int fcsdk_agreement_text_agree = 2131165239;

        /**
         * fcsdk_agreement_text_btn_agree.
         */
        public static final int fcsdk_agreement_text_btn_agree = 2131165242;

        /**
         * fcsdk_agreement_text_btn_disagree.
         */
        public static final int fcsdk_agreement_text_btn_disagree = 2131165243;

        /**
         * fcsdk_agreement_text_check.
         */
        public static final int fcsdk_agreement_text_check = 2131165244;

        /**
         * fcsdk_agreement_text_all_agree.
         */
        public static final int fcsdk_agreement_text_all_agree = 2131165240;

        /**
         * fcsdk_agreement_message_button.
         */
        public static final int fcsdk_agreement_message_button = 2131165234;

        /**
         * fcsdk_anti_addiction_btn_text_has_known.
         */
        public static final int fcsdk_anti_addiction_btn_text_has_known = 2131165245;

        /**
         * fcsdk_agreement_reminder_content.
         */
        public static final int fcsdk_agreement_reminder_content = 2131165236;

        /**
         * fcsdk_account_cancellation_reminder_btn_login.
         */
        public static final int fcsdk_account_cancellation_reminder_btn_login = 2131165310;

        /**
         * fcsdk_agreement_reminder_tips.
         */
        public static final int fcsdk_agreement_reminder_tips = 2131165238;

        /**
         * fcsdk_account_cancellation_reminder_title.
         */
        public static final int fcsdk_account_cancellation_reminder_title = 2131165312;

        /**
         * fcsdk_agreement_reminder_reject_btn.
         */
        public static final int fcsdk_agreement_reminder_reject_btn = 2131165237;

        /**
         * fcsdk_account_cancellation_reminder_content.
         */
        public static final int fcsdk_account_cancellation_reminder_content = 2131165311;

        /**
         * FreeformWindowSize_phone.
         */
        public static final int FreeformWindowSize_phone = 2131165308;

        /**
         * FreeformWindowSize_maximize.
         */
        public static final int FreeformWindowSize_maximize = 2131165307;

        /**
         * FreeformWindowSize_tablet.
         */
        public static final int FreeformWindowSize_tablet = 2131165309;

        /**
         * FreeformWindowOrientation_portrait.
         */
        public static final int FreeformWindowOrientation_portrait = 2131165306;

        /**
         * FreeformWindowOrientation_landscape.
         */
        public static final int FreeformWindowOrientation_landscape = 2131165305;

        // Assigned at class init so these ids are not compile-time constants.
        static {
            identifier_hiad_str_2 = 2131165337;
            identifier_hiad_str_3 = 2131165338;
        }

        /**
         * Ctor, do nothing.
         */
        private string() {
        }
    }
}
