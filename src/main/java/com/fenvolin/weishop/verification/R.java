package com.fenvolin.weishop.verification;

public final class R {
    public static final class anim {
        public static final int dialog_animation_in = 0x60010000;

        public static final int dialog_animation_out = 0x60010001;

        public static final int fade_in = 0x60010002;

        public static final int fade_out = 0x60010003;

        public static final int in_lefttoright = 0x60010004;

        public static final int menu_animation_in = 0x60010005;

        public static final int menu_animation_out = 0x60010006;

        public static final int out_righttoleft = 0x60010007;

        /**
         * 从底部往上push进入的动画
         */
        public static final int push_bottom_in = 0x60010008;

        /**
         * 从底部往上push出去的动画
         */
        public static final int push_bottom_out = 0x60010009;

        /**
         * 从左边划进的动画,push
         */
        public static final int push_left_in = 0x6001000A;

        /**
         * 从右边划出的动画
         */
        public static final int push_right_out = 0x6001000B;
    }

    public static final class color {
        public static final int add_picture_bg_color = 0x60020000;

        public static final int app_pop_line_color = 0x60020001;

        public static final int black = 0x60020002;

        public static final int contents_text = 0x60020003;

        public static final int dark = 0x60020004;

        public static final int green = 0x60020005;

        public static final int half_transparent_bg = 0x60020006;

        public static final int main_page_mask = 0x60020007;

        public static final int nocolor = 0x60020008;

        public static final int pager_tab_text_color_selector = 0x60020009;
        
        public static final int possible_result_points = 0x6002000A;

        public static final int pressed_overlay = 0x6002000B;

        public static final int red = 0x6002000C;

        public static final int result_points = 0x6002000D;

        public static final int result_view = 0x6002000E;

        public static final int text_accent = 0x6002000F;
        
        public static final int text_accent_pressed_white = 0x60020010;

        public static final int text_black = 0x60020011;

        public static final int text_white = 0x60020012;

        public static final int textview = 0x60020013;

        public static final int transparent = 0x60020014;

        public static final int ui_comp_tv_color = 0x60020015;

        public static final int viewfinder_frame = 0x60020016;

        public static final int viewfinder_laser = 0x60020017;

        public static final int viewfinder_mask = 0x60020018;
        
        public static final int wd_background_color_gray = 0x60020019;
        
        public static final int wd_color_101 = 0x6002001A;

        public static final int wd_color_102 = 0x6002001B;

        public static final int wd_color_103 = 0x6002001C;

        public static final int wd_color_201 = 0x6002001D;

        public static final int wd_color_202 = 0x6002001E;

        public static final int wd_color_203 = 0x6002001F;

        public static final int wd_color_204 = 0x60020020;

        public static final int wd_color_205 = 0x60020021;

        public static final int wd_color_301 = 0x60020022;

        public static final int wd_color_302 = 0x60020023;

        public static final int wd_color_303 = 0x60020024;

        public static final int wd_color_304 = 0x60020025;

        public static final int wd_color_305 = 0x60020026;

        public static final int wd_color_306 = 0x60020027;

        public static final int wd_color_307 = 0x60020028;

        public static final int wd_color_form = 0x60020029;

        public static final int wd_color_tele = 0x6002002A;

        public static final int wd_font_color_black = 0x6002002C;
        public static final int wd_font_color_black90 = 0x60020033;
        public static final int wd_font_color_black87 = 0x60020032;
        public static final int wd_font_color_black80 = 0x60020031;
        public static final int wd_font_color_black54 = 0x6002002F;
        public static final int wd_font_color_gray = 0x60020035;
        public static final int wd_font_color_black30 = 0x6002002E;
        public static final int wd_font_color_white60 = 0x60020037;
        public static final int wd_font_color_disable = 0x60020034;
        public static final int wd_font_btn_color_red = 0x6002002B;
        public static final int wd_font_color_red = 0x60020036;
        public static final int wd_order_red = 0x6002003A;
        public static final int wd_green_color = 0x60020038;
        public static final int wd_font_color_black737373 = 0x60020030;
        public static final int wd_font_color_black222222 = 0x6002002D;
        // 订单详情，topbox中重要内容(标题、数量、金额等)，以及productbox中产品名称、产品参数
        public static final int wd_order_state2_black = 0x6002003B;
        public static final int wd_rim_color_red = 0x6002003E;
        public static final int wd_rim_color_gray = 0x6002003D;
        public static final int wd_main_bg_color = 0x60020039;
        public static final int wd_qualator_notes_color1 = 0x60020044;


        // 统计相关颜色
        public static final int wd_stats_line_color1 = 0x60020043;
        public static final int wd_stats_bg_color1 = 0x6002003F;
        public static final int wd_stats_font_color1 = 0x60020040;
        public static final int wd_stats_font_color4 = 0x60020042;
        public static final int wd_stats_font_color3 = 0x60020041;

        public static final int wd_pop_text_color = 0x6002003C;
        public static final int white = 0x60020045;
   }

    public static final class dimen {
        public static final int border_width = 0x60030000;

        public static final int btn_round_corner = 0x60030001;

        public static final int default_status_height = 0x60030002;

        public static final int goods_img_frame_padding_bottom = 0x60030003;

        public static final int goods_img_frame_padding_left = 0x60030004;
        public static final int goods_img_frame_padding_right = 0x60030005;
        public static final int goods_img_frame_padding_top = 0x60030006;

        public static final int pop_item_height = 0x60030007;

        // 服务信息
        public static final int shop_server_item_gap = 0x60030008;
        public static final int shop_server_item_witdth = 0x60030009;
        public static final int shop_server_row_gap = 0x6003000A;

        public static final int title_button_height = 0x6003000B;

        public static final int wd_font_1 = 0x6003000C;

        public static final int wd_font_11 = 0x6003000D;

        public static final int wd_font_12 = 0x6003000E;

        public static final int wd_font_3 = 0x6003000F;

        public static final int wd_font_4 = 0x60030010;

        public static final int wd_font_5 = 0x60030011;

        public static final int wd_font_6 = 0x60030012;

        public static final int wd_font_7 = 0x60030013;

        public static final int wd_font_8 = 0x60030014;

        public static final int wd_font_9 = 0x60030015;

        public static final int wd_font_l = 0x60030016;

        public static final int wd_font_m = 0x60030017;

        public static final int wd_font_s = 0x60030018;

        public static final int wd_font_xl = 0x60030019;

        public static final int wd_font_xl2 = 0x6003001A;

        public static final int wd_font_xxl = 0x6003001B;

        public static final int wd_height_long_button = 0x6003001C;

        public static final int wd_height_nav_bar = 0x6003001D;

        public static final int wd_height_status_bar = 0x6003001E;

        public static final int wd_height_sub_nav_bar = 0x6003001F;

        public static final int wd_height_tab = 0x60030020;

        // 标签栏背景高度
        public static final int wd_height_tab_bar = 0x60030021;

        public static final int wd_padding_around_1 = 0x60030022;

        public static final int wd_padding_around_2 = 0x60030023;

        public static final int wd_padding_around_3 = 0x60030024;

        public static final int wd_padding_around_4 = 0x60030025;

        public static final int wd_padding_edge = 0x60030026;

        public static final int wd_padding_form_top = 0x60030027;

        public static final int wd_padding_horizontal_1 = 0x60030028;

        public static final int wd_padding_horizontal_2 = 0x60030029;

        public static final int wd_padding_horizontal_3 = 0x6003002A;

        public static final int wd_padding_horizontal_4 = 0x6003002B;

        public static final int wd_padding_vertical_1 = 0x6003002C;

        public static final int wd_padding_vertical_2 = 0x6003002D;

        public static final int wd_padding_vertical_3 = 0x6003002E;

        public static final int wd_padding_vertical_4 = 0x6003002F;

        public static final int wd_padding_vertical_5 = 0x60030030;
 
        public static final int wd_stats_font_size2 = 0x60030031;

        public static final int wd_stats_height_tab = 0x60030032;

        // 统计icon大小
        public static final int wd_stats_icon_size3 = 0x60030033;

        // 最细的线
        public static final int wd_thin_line = 0x60030034;
    }

    public static final class drawable {
        public static final int ac_button_6 = 0x60040000;

        /**
         * 重新校验延时发送code的按钮背景
         */
        public static final int ac_check_msgcode_recheck_bg = 0x60040001;

        public static final int ac_ic_credentinal_add = 0x60040002;

        public static final int app_pop_bj1 = 0x60040003;

        public static final int app_pop_bj2 = 0x60040004;

        public static final int bg_text_trans_selector = 0x60040005;

        public static final int bg_title_button_tab_left_shape = 0x60040006;

        public static final int bg_title_button_tab_left_shape_onclick = 0x60040007;

        public static final int bg_title_button_tab_right_shape = 0x60040008;

        public static final int bg_title_button_tab_right_shape_onclick = 0x60040009;

        public static final int bg_topbar_shadow = 0x6004000A;

        public static final int bg_trans_selector = 0x6004000B;

        public static final int bg_white_selector = 0x6004000C;

        // Light red button
        public static final int btn_accent_round_corners = 0x6004000D;

        public static final int btn_accent_round_corners_default = 0x6004000E;

        public static final int btn_accent_round_corners_disable = 0x6004000F;

        public static final int btn_accent_round_corners_pressed = 0x60040010;

        // White button
        public static final int btn_white_round_corners = 0x60040011;

        public static final int btn_white_round_corners_accent_border = 0x60040012;

        public static final int btn_white_round_corners_accent_border_default = 0x60040013;

        public static final int btn_white_round_corners_accent_border_disable = 0x60040014;

        public static final int btn_white_round_corners_accent_border_pressed = 0x60040015;

        public static final int btn_white_round_corners_default = 0x60040016;

        public static final int btn_white_round_corners_disable = 0x60040017;

        public static final int btn_white_round_corners_gray_border = 0x60040018;

        public static final int btn_white_round_corners_gray_border_default = 0x60040019;

        public static final int btn_white_round_corners_gray_border_disable = 0x6004001A;

        public static final int btn_white_round_corners_gray_border_pressed = 0x6004001B;

        public static final int btn_white_round_corners_pressed = 0x6004001C;

        public static final int ic_action_close = 0x6004001D;

        public static final int ic_dialog_close = 0x6004001E;

        public static final int ic_kdwd_arrow_right = 0x6004001F;

        public static final int ic_kdwd_bt_gray = 0x60040020;

        public static final int ic_kdwd_checkbox_bg1 = 0x60040021;

        public static final int ic_kdwd_checkbox_ios_bg = 0x60040022;

        public static final int ic_kdwd_ios_switch_off = 0x60040023;

        public static final int ic_kdwd_ios_switch_on = 0x60040024;

        public static final int ic_kdwd_red = 0x60040025;

        public static final int ic_kdwd_small_checkbox_selected = 0x60040026;

        public static final int ic_kdwd_small_checkbox_unselected = 0x60040027;

        // 通用按钮(正常)
        public static final int ic_kdwd_wd_button_1 = 0x60040028;

        // 通用按钮(点击)
        public static final int ic_kdwd_wd_button_2 = 0x60040029;

        // 通用按钮(不可用)
        public static final int ic_kdwd_wd_button_3 = 0x6004002A;

        // 次级按钮(正常)
        public static final int ic_kdwd_wd_button_4 = 0x6004002B;

        // 次级按钮(点击)
        public static final int ic_kdwd_wd_button_5 = 0x6004002C;

        // 次级按钮(不可用)
        public static final int ic_kdwd_wd_button_6 = 0x6004002D;

        public static final int wd_scrollbar_vertical = 0x6004002E;

        public static final int ac_talent_apply_occupation_sample = 0x6004002F;

        public static final int ac_talent_apply_prof_sample = 0x60040030;

        public static final int ac_talent_cert_failed = 0x60040031;

        public static final int ac_talent_cert_processing = 0x60040032;

        public static final int ac_talent_default_cert_pic = 0x60040033;

        public static final int ac_talent_type_default = 0x60040034;

        public static final int ac_talent_type_selected_default = 0x60040035;

        public static final int ac_credentinal_sample = 0x60040036;
    }

    public static final class id {
        public static final int auth_space = 0x60050000;

        public static final int auth_state = 0x60050001;

        public static final int auth_state_img = 0x60050002;

        public static final int auth_state_tip = 0x60050003;

        public static final int back_img = 0x60050004;

        public static final int back_img_file = 0x60050005;

        public static final int back_img_tip = 0x60050006;

        public static final int base_file = 0x60050007;

        public static final int commit_view = 0x60050008;

        public static final int credentinal_cell_view1 = 0x60050009;

        public static final int credentinal_cell_view2 = 0x6005000A;

        public static final int credentinal_file = 0x6005000B;

        public static final int credentinal_hint = 0x6005000C;

        public static final int credentinal_img = 0x6005000D;

        public static final int credentinal_recheck = 0x6005000E;

        public static final int default_file = 0x6005000F;

        public static final int failed_tip = 0x60050010;

        public static final int front_img = 0x60050011;

        public static final int front_img_file = 0x60050012;

        public static final int front_img_tip = 0x60050013;

        public static final int image_info = 0x60050014;

        public static final int image_tip = 0x60050015;

        public static final int image_with_person_tip_padding = 0x60050016;

        public static final int img_select_wrapper = 0x60050017;

        public static final int position_text = 0x60050018;

        public static final int retry_view = 0x60050019;

        public static final int sample_img = 0x6005001A;

        public static final int to_album = 0x6005001B;

        public static final int to_camera = 0x6005001C;

        public static final int with_person_img = 0x6005001D;

        public static final int with_person_img_file = 0x6005001E;

        public static final int with_person_img_tip = 0x6005001F;

        public static final int ac_talent_auth_go = 0x60050020;

        public static final int ac_talent_type_item_0 = 0x60050021;

        public static final int ac_talent_type_item_1 = 0x60050022;

        public static final int ac_talent_type_item_2 = 0x60050023;

        public static final int ac_talent_type_item_3 = 0x60050024;

        public static final int ac_talent_type_item_4 = 0x60050025;

        public static final int ac_talent_type_item_5 = 0x60050026;

        public static final int ac_talent_type_item_img = 0x60050027;

        public static final int ac_talent_type_item_title = 0x60050028;

        public static final int ac_talent_type_pager = 0x60050029;

        public static final int authentication_btn = 0x6005002A;

        public static final int cancel = 0x6005002B;

        public static final int spinner_text = 0x6005002C;

        public static final int talent_apply_success_share = 0x6005002D;

        public static final int talent_apply_success_title = 0x6005002E;

        public static final int talent_apply_type_occupation = 0x6005002F;

        public static final int talent_apply_type_prof = 0x60050030;

        public static final int talent_apply_type_weibo = 0x60050031;

        public static final int talent_auth_content_1_editor = 0x60050032;

        public static final int talent_auth_content_1_spinner = 0x60050033;

        public static final int talent_auth_content_1_spinner_default_item = 0x60050034;

        public static final int talent_auth_content_1_title = 0x60050035;

        public static final int talent_auth_content_2_editor = 0x60050036;

        public static final int talent_auth_content_2_title = 0x60050037;

        public static final int talent_auth_img_container_1 = 0x60050038;

        public static final int talent_auth_img_title = 0x60050039;

        public static final int talent_choose_other = 0x6005003A;

        public static final int talent_content_1 = 0x6005003B;

        public static final int talent_content_1_text = 0x6005003C;

        public static final int talent_content_2 = 0x6005003D;

        public static final int talent_content_2_text = 0x6005003E;

        public static final int talent_info_status = 0x6005003F;

        public static final int talent_info_status_img = 0x60050040;

        public static final int talent_info_status_msg = 0x60050041;

        public static final int talent_info_status_text = 0x60050042;

        public static final int talent_info_success = 0x60050043;

        public static final int talent_info_success_img = 0x60050044;

        public static final int talent_picture = 0x60050045;

        public static final int talent_picture_wrapper = 0x60050046;

        public static final int talent_retry = 0x60050047;

        public static final int talent_title = 0x60050048;

        public static final int talent_type = 0x60050049;

        public static final int talent_type_select_banner = 0x6005004A;

        public static final int talent_type_select_rule = 0x6005004B;
    }

    public static final class layout {
        public static final int ac_credentinal_cell_item = 0x60060000;

        public static final int ac_credentinal_select_activity = 0x60060001;

        public static final int ac_user_credentinal_commit_activity = 0x60060002;

        public static final int ac_user_credentinal_info_activity = 0x60060003;

        public static final int ac_simple_spinner_dropdown_item_layout = 0x60060004;

        public static final int ac_talent_auth_commit_activity = 0x60060005;

        public static final int ac_talent_info_activity = 0x60060006;

        public static final int ac_talent_select_apply_type = 0x60060007;

        public static final int ac_talent_type_select_activity = 0x60060008;

        public static final int ac_talent_type_select_pager = 0x60060009;
    }

    public static final class string {
        public static final int BASE_COPY_DATA_FAIL = 0x60070000;

        public static final int BASE_COPY_LINK_SUCCESS = 0x60070001;

        public static final int WDSTR_COM_CANCEL = 0x60070002;

        public static final int WDSTR_COM_CLOSE = 0x60070003;

        public static final int WDSTR_COM_CONFIRM = 0x60070004;

        public static final int WDSTR_COM_CONFIRM2 = 0x60070005;

        public static final int WDSTR_COM_COPY = 0x60070006;

        public static final int WDSTR_COM_COPY_LINK = 0x60070007;

        public static final int WDSTR_COM_CURRENCY_SYMBOL = 0x60070008;

        public static final int WDSTR_COM_DEL = 0x60070009;

        public static final int WDSTR_COM_DONE = 0x6007000A;

        public static final int WDSTR_COM_IGNORE = 0x6007000B;

        public static final int WDSTR_COM_IM = 0x6007000C;

        public static final int WDSTR_COM_IMAGE = 0x6007000D;

        public static final int WDSTR_COM_IMAGE_SAVE = 0x6007000E;

        public static final int WDSTR_COM_LOADING = 0x6007000F;

        public static final int WDSTR_COM_NEXT = 0x60070010;

        public static final int WDSTR_COM_NOTIP = 0x60070011;

        public static final int WDSTR_COM_NOTIP_NEXT = 0x60070012;

        public static final int WDSTR_COM_OK = 0x60070013;

        public static final int WDSTR_COM_OTHER = 0x60070014;

        public static final int WDSTR_COM_PLEASE_WAITING = 0x60070015;

        public static final int WDSTR_COM_PREVIEW = 0x60070016;

        public static final int WDSTR_COM_QQ_FRIEND = 0x60070017;

        public static final int WDSTR_COM_QUIT = 0x60070018;

        public static final int WDSTR_COM_QZONE = 0x60070019;

        public static final int WDSTR_COM_RELOGIN = 0x6007001A;

        public static final int WDSTR_COM_REMEMBER = 0x6007001B;

        public static final int WDSTR_COM_RETRY = 0x6007001C;

        public static final int WDSTR_COM_SEND = 0x6007001D;

        public static final int WDSTR_COM_SHARE = 0x6007001E;

        public static final int WDSTR_COM_SHARE_TIP = 0x6007001F;

        public static final int WDSTR_COM_SHARE_TITLE = 0x60070020;

        public static final int WDSTR_COM_SHEAR_CONTENT_ALL_ILLEAGLE = 0x60070021;

        public static final int WDSTR_COM_SMS = 0x60070022;

        public static final int WDSTR_COM_SMS_SHARE = 0x60070023;

        public static final int WDSTR_COM_TEMPNO = 0x60070024;

        public static final int WDSTR_COM_TO_WE_CHAT = 0x60070025;

        public static final int WDSTR_COM_UPDATE = 0x60070026;

        public static final int WDSTR_COM_UPLOADING_IMG = 0x60070027;

        public static final int WDSTR_COM_WEIBO = 0x60070028;

        public static final int WDSTR_COM_QUALATOR = 0x60070029;

        public static final int WDSTR_COM_WEIXIN = 0x6007002A;

        public static final int WDSTR_COM_WEIXIN_L = 0x6007002B;

        public static final int WDSTR_COM_WEIXIN_P = 0x6007002C;

        public static final int WDSTR_COM_WEIXIN_P_L = 0x6007002D;

        /** 用户名称为空提醒加标签 */
        public static final int WDSTR_CUSTOMER_ADD_TAG_TIP = 0x6007002E;

        /** 选为联系人 */
        public static final int WDSTR_CUSTOMER_ADD_TAG_TIP1 = 0x6007002F;

        /** 为用户添加标签 */
        public static final int WDSTR_CUSTOMER_ADD_TAG_TITLE = 0x60070030;

        /** 为用户添加标签 */
        public static final int WDSTR_CUSTOMER_EDIT_TAG_TITLE = 0x60070031;

        public static final int WDSTR_CUSTOMER_MY_TAG = 0x60070032;

        /** 添加标签 */
        public static final int WDSTR_CUSTOMER_OPRATE_ADD_TAG = 0x60070033;

        public static final int WDSTR_CUSTOMER_SYSTEM_TAG = 0x60070034;

        public static final int WDSTR_CUSTOMER_TAG_TOO_LONG = 0x60070035;

        public static final int WDSTR_CUSTOMER_TAG_TOO_MUCH = 0x60070036;

        public static final int WDSTR_DISTRIBUTOR_TITLE = 0x60070037;

        public static final int WDSTR_DOWNLOAD_PIC_FAIL = 0x60070038;

        public static final int WDSTR_ERROR_BAD_URL_DESCRIPTION = 0x60070039;

        public static final int WDSTR_ERROR_BAD_URL_TITLE = 0x6007003A;

        public static final int WDSTR_ERROR_LOAD_IMAGE_FAIL = 0x6007003B;

        public static final int WDSTR_ERROR_NET_FAIL = 0x6007003C;

        public static final int WDSTR_ERROR_NET_FAIL_DESCRIPTION = 0x6007003D;

        public static final int WDSTR_ERROR_NET_FAIL_TITLE = 0x6007003E;

        public static final int WDSTR_ERROR_RETRY_LOAD = 0x6007003F;

        public static final int WDSTR_ERROR_SHARE_PARAM_ERROR = 0x60070040;

        public static final int WDSTR_MYSHOP_ALL_PICTURE_TEXT = 0x60070041;

        public static final int WDSTR_MYSHOP_BROWSE_IMAGE_TITLE = 0x60070042;

        public static final int WDSTR_MYSHOP_DELETE_TAG_DESC = 0x60070043;

        public static final int WDSTR_MYSHOP_DELETE_TAG_TITLE = 0x60070044;

        public static final int WDSTR_MYSHOP_GOODS_PIC = 0x60070045;

        public static final int WDSTR_MYSHOP_SELECTED_NUMS = 0x60070046;

        public static final int WDSTR_MYSHOP_SELECT_NE_PICTURE = 0x60070047;

        public static final int WDSTR_NOFOUND_WECHAT = 0x60070048;

        public static final int WDSTR_SETTING_TAOBAO_MOVING = 0x60070049;

        public static final int WDSTR_WARN_ARRANGE_MEMORY = 0x6007004A;

        public static final int WDSTR_WARN_BARCODE_GOODS_REPLACE = 0x6007004B;

        public static final int WDSTR_WARN_BAR_CODE_NUM = 0x6007004C;

        public static final int WDSTR_WARN_CAMERA_EXCEPTION = 0x6007004D;

        public static final int WDSTR_WARN_CLIPBOARD_FAIL = 0x6007004E;

        public static final int WDSTR_WARN_CLIPBOARD_SUCCESS = 0x6007004F;

        /** 警告：有图片正在下载 */
        public static final int WDSTR_WARN_DOWNING = 0x60070050;

        public static final int WDSTR_WARN_EQUIPMENT_CANNOT_EMAIL = 0x60070051;

        public static final int WDSTR_WARN_EQUIPMENT_CANNOT_SMS = 0x60070052;

        public static final int WDSTR_WARN_EQUIPMENT_CANNOT_TEL = 0x60070053;

        public static final int WDSTR_WARN_GPS_LICENSE = 0x60070054;

        /** 警告：有选中的图片下载失败，是否继续分享？ */
        public static final int WDSTR_WARN_HAVE_ERROR_PIC = 0x60070055;

        public static final int WDSTR_WARN_IMAGE_SAVE_FAILED = 0x60070056;

        public static final int WDSTR_WARN_IM_BE_KICK = 0x60070057;

        public static final int WDSTR_WARN_LOGOUT = 0x60070058;

        public static final int WDSTR_WARN_NO_CAMERA = 0x60070059;

        /** 警告：没有找到符合条件的商品 */
        public static final int WDSTR_WARN_NO_FIND_GOODS = 0x6007005A;

        public static final int WDSTR_WARN_NO_SDCARD = 0x6007005B;

        /** 警告：最多可以选择 %1$s 张图片 */
        public static final int WDSTR_WARN_SELECT_PHOTO_NUM = 0x6007005C;

        public static final int WDSTR_WARN_SELECT_PIC_FAIL = 0x6007005D;

        public static final int WDSTR_WARN_SHARE_FAIL = 0x6007005E;

        public static final int WDSTR_WARN_SHARE_FAILED = 0x6007005F;

        /** 分享时加载商品封面失败 */
        public static final int WDSTR_WARN_SHARE_LOAD_IMAGE_FAIL = 0x60070060;

        /** 分享时发生内存溢出错误 */
        public static final int WDSTR_WARN_SHARE_OUT_MEMORY = 0x60070061;

        public static final int WDSTR_WARN_SHARE_SUCCESS = 0x60070062;

        public static final int WDSTR_WARN_TAKE_CARE = 0x60070063;

        public static final int WDSTR_WARN_UPDATE_FAIL = 0x60070064;

        public static final int WDSTR_WARN_UPDATE_MSG = 0x60070065;

        public static final int WDSTR_WARN_UPDATE_TITLE = 0x60070066;

        public static final int WDSTR_WARN_UPDATING = 0x60070067;

        public static final int WDSTR_WARN_WEIBO_NO_INSTALLED = 0x60070068;

        public static final int WDSTR_WARN_WEIXIN_SHARE_FAIL = 0x60070069;

        public static final int WDSTR_WARN_WEIXIN_VERSION_TOO_LOW = 0x6007006A;

        public static final int ac_camera = 0x6007006B;

        public static final int ac_com_ignore = 0x6007006C;

        public static final int ac_com_retry = 0x6007006D;

        public static final int ac_commit = 0x6007006E;

        public static final int ac_credentinal_auth = 0x6007006F;

        public static final int ac_credentinal_back = 0x60070070;

        public static final int ac_credentinal_front = 0x60070071;

        public static final int ac_credentinal_with_person = 0x60070072;

        public static final int ac_error_net_fail = 0x60070073;

        public static final int ac_myshop_credentinal_hint = 0x60070074;

        public static final int ac_reauth = 0x60070075;

        public static final int ac_replace = 0x60070076;

        public static final int ac_select_from_album = 0x60070077;

        public static final int ac_to_userauthentication_select_front = 0x60070078;

        public static final int ac_to_userauthentication_select_withperson_tip = 0x60070079;

        public static final int ac_userauthentication_auth_failed = 0x6007007A;

        public static final int ac_userauthentication_auth_ing = 0x6007007B;

        public static final int ac_userauthentication_auth_ing_tip = 0x6007007C;

        public static final int ac_userauthentication_auth_success = 0x6007007D;

        public static final int ac_userauthentication_failed_tip = 0x6007007E;

        public static final int ac_userauthentication_tip = 0x6007007F;

        public static final int ac_warn_image_bad = 0x60070080;

        public static final int ac_warn_is_uploading_pic = 0x60070081;

        public static final int ac_warn_no_camera = 0x60070082;

        public static final int ac_warn_no_sdcard = 0x60070083;

        public static final int ac_warn_uploade_pic_part_fail = 0x60070084;

        public static final int app_com_continue = 0x60070085;

        /** 解除封禁 */
        public static final int app_com_continue_visit = 0x60070086;

        public static final int app_com_cover_setting = 0x60070087;

        public static final int app_com_load_card_failed = 0x60070088;

        public static final int app_com_refresh = 0x60070089;

        public static final int app_com_save_image_failed = 0x6007008A;

        public static final int app_com_save_image_succeed = 0x6007008B;

        public static final int app_name = 0x6007008C;

        public static final int app_warn_extern_url_visit = 0x6007008D;

        public static final int base_sort_dialog_letter = 0x6007008E;

        public static final int base_webview_reprint = 0x6007008F;

        public static final int base_webview_share = 0x60070090;

        /** 客户不存在或已经删除 */
        public static final int crm_im_anonymous_hint = 0x60070091;

        /** 客户系列通用 */
        public static final int crm_im_faild_hint = 0x60070092;

        public static final int flurry_020329 = 0x60070093;

        public static final int flurry_020330 = 0x60070094;

        public static final int flurry_020838 = 0x60070095;

        public static final int flurry_020839 = 0x60070096;

        public static final int flurry_020845 = 0x60070097;

        public static final int flurry_023205 = 0x60070098;

        public static final int flurry_023206 = 0x60070099;

        public static final int flurry_023213 = 0x6007009A;

        public static final int flurry_023214 = 0x6007009B;

        public static final int flurry_023215 = 0x6007009C;

        public static final int flurry_050509 = 0x6007009D;

        public static final int flurry_050510 = 0x6007009E;

        public static final int flurry_050510_MY_TAG = 0x6007009F;

        public static final int flurry_050510_NEW_ADD = 0x600700A0;

        /** Kv key of the label page module */
        public static final int flurry_050510_SYS_TAG = 0x600700A1;

        public static final int flurry_050511 = 0x600700A2;

        public static final int flurry_090700 = 0x600700A3;

        public static final int flurry_090800 = 0x600700A4;

        public static final int flurry_090801 = 0x600700A5;

        public static final int flurry_090802 = 0x600700A6;

        public static final int flurry_130400 = 0x600700A7;

        public static final int flurry_170000 = 0x600700A8;

        public static final int flurry_190001 = 0x600700A9;

        public static final int flurry_201000 = 0x600700AA;

        public static final int flurry_201001 = 0x600700AB;

        public static final int flurry_201002 = 0x600700AC;

        public static final int flurry_201003 = 0x600700AD;

        public static final int flurry_300006 = 0x600700AE;

        public static final int flurry_300007 = 0x600700AF;

        public static final int flurry_300008 = 0x600700B0;

        public static final int flurry_400205 = 0x600700B1;

        public static final int flurry_900005 = 0x600700B2;

        public static final int icf_add01 = 0x600700B3;

        public static final int icf_back01 = 0x600700B4;

        public static final int icf_bianji_fenlei01 = 0x600700B5;

        public static final int icf_biji01 = 0x600700B6;

        public static final int icf_delete01 = 0x600700B7;

        public static final int icf_failed01 = 0x600700B8;

        public static final int icf_go01 = 0x600700B9;

        public static final int icf_huodong01 = 0x600700BA;

        public static final int icf_jiandiao01 = 0x600700BB;

        public static final int icf_link01 = 0x600700BC;

        public static final int icf_load01 = 0x600700BD;

        public static final int icf_move01 = 0x600700BE;

        public static final int icf_notice01 = 0x600700BF;

        public static final int icf_piliang01 = 0x600700C0;

        public static final int icf_qr01 = 0x600700C1;

        public static final int icf_search01 = 0x600700C2;

        public static final int icf_shangjia01 = 0x600700C3;

        public static final int icf_share01 = 0x600700C4;

        public static final int icf_share_android = 0x600700C5;

        public static final int icf_success01 = 0x600700C6;

        public static final int icf_transport01 = 0x600700C7;

        public static final int icf_tuiguang01 = 0x600700C8;

        public static final int icf_tuiguang_01 = 0x600700C9;

        public static final int icf_view01 = 0x600700CA;

        public static final int icf_wechat01 = 0x600700CB;

        public static final int icf_write01 = 0x600700CC;

        public static final int icf_xiaochengxu = 0x600700CD;

        public static final int icf_zhuangxiu01 = 0x600700CE;

        public static final int list_footer_more_text = 0x600700CF;

        /** TIP：编辑地址只有在橱窗的模板中会刷新。如果使用的是专门模板，需要在生活频道的自定义页面中进行设置。 */
        public static final int sm_myshop_edit_address_tip = 0x600700D0;

        /** 商品原图预览 */
        public static final int sm_myshop_goods_preview = 0x600700D1;

        public static final int sm_warn_no_found_weixin = 0x600700D2;

        public static final int warn_cancel_edit = 0x600700D3;

        public static final int warn_pay_status_unknown = 0x600700D4;

        public static final int ac_QRCode_url_empty = 0x600700D5;

        public static final int ac_com_cancel = 0x600700D6;

        public static final int ac_talent_apply_commit_title = 0x600700D7;

        public static final int ac_talent_auth_change_method = 0x600700D8;

        public static final int ac_talent_select_from_album = 0x600700D9;

        public static final int ac_talent_user_log_occupation = 0x600700DA;

        public static final int ac_talent_user_log_prof = 0x600700DB;

        public static final int ac_talent_user_log_weibo = 0x600700DC;

        public static final int flurry_023248 = 0x600700DD;

        public static final int flurry_023249 = 0x600700DE;

        public static final int flurry_023250 = 0x600700DF;

        public static final int flurry_023251 = 0x600700E0;

        public static final int flurry_023252 = 0x600700E1;

        public static final int flurry_023253 = 0x600700E2;

        public static final int flurry_023255 = 0x600700E3;

        public static final int flurry_023256 = 0x600700E4;

        public static final int flurry_023257 = 0x600700E5;

        public static final int flurry_023258 = 0x600700E6;

        public static final int talent_access_banned_auth = 0x600700E7;

        public static final int talent_access_banned_cert = 0x600700E8;

        public static final int talent_access_banned_punish = 0x600700E9;

        public static final int talent_access_banned_punish_action = 0x600700EA;

        public static final int talent_apply_auditing = 0x600700EB;

        public static final int talent_apply_auditing_msg = 0x600700EC;

        public static final int talent_apply_failed = 0x600700ED;

        public static final int talent_apply_rule = 0x600700EE;

        public static final int talent_apply_type_occupation_img = 0x600700EF;

        public static final int talent_apply_type_occupation_name = 0x600700F0;

        public static final int talent_apply_type_occupation_name_hint = 0x600700F1;

        public static final int talent_apply_type_occupation_title = 0x600700F2;

        public static final int talent_apply_type_occupation_title_hint = 0x600700F3;

        public static final int talent_apply_type_prof_img = 0x600700F4;

        public static final int talent_apply_type_prof_name = 0x600700F5;

        public static final int talent_apply_type_prof_name_hint = 0x600700F6;

        public static final int talent_apply_type_prof_sn = 0x600700F7;

        public static final int talent_apply_type_prof_sn_hint = 0x600700F8;

        public static final int talent_exceeds_max = 0x600700F9;

        public static final int talent_info_cert_title_weibo = 0x600700FA;

        public static final int talent_info_choose_other = 0x600700FB;

        public static final int talent_info_update = 0x600700FC;

        public static final int talent_pic_select_page_tip_occupation = 0x600700FD;

        public static final int talent_pic_select_page_tip_prof = 0x600700FE;

        public static final int talent_pic_select_page_title = 0x600700FF;

        public static final int talent_type_select_page_go = 0x60070100;

        public static final int talent_type_select_page_title = 0x60070101;
    }

    public static final class style {
        /**强调色大按钮,填充*/
        public static final int WDTheme_Widget_Button_Accent = 0x60080000;
        /**白色大按钮,填充*/
        public static final int WDTheme_Widget_Button_White = 0x60080001;
        /**白色大按钮,强调描边*/
        public static final int WDTheme_Widget_Button_White_Border_Accent = 0x60080002;
        /**白色大按钮,灰色描边*/
        public static final int WDTheme_Widget_Button_White_Border_Gray = 0x60080003;
    }

    public static final class xml {
        public static final int verification_file_provider = 0x60090000;
    }
}
