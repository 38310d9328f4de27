package com.example.library_3kwan;

public final class R {

	public static final class anim {

		public static final int kkk_area_slide_in_bottom = 2130968576;

		public static final int kkk_area_slide_out_bottom = 2130968577;

	}


	public static final class color {
		/**
		 * 标题样式的背景颜色
		 */
		public static final int kkk_area_pickerview_bg_topbar = 0x7f060008;

		public static final int kkk_area_pickerview_timebtn_nor = 0x7f060006;

		public static final int kkk_area_pickerview_timebtn_pre = 0x7f060007;

		/**
		 * 标题颜色
		 */
		public static final int kkk_area_pickerview_topbar_title = 0x7f060009;

		/**
		 * 滚轮文字颜色
		 */
		public static final int kkk_area_pickerview_wheelview_textcolor_center = 0x7f06000b;

		public static final int kkk_area_pickerview_wheelview_textcolor_divider = 0x7f06000c;

		public static final int kkk_area_pickerview_wheelview_textcolor_out = 0x7f06000a;

		public static final int kkk_bg_color = 0x7f060000;

		public static final int kkk_gift_state_off = 0x7f060005;

		public static final int kkk_gonelue_nav = 0x7f060003;

		public static final int kkk_gonelue_nav_pressed = 0x7f060004;

		public static final int kkk_line = 0x7f060002;

		public static final int kkk_transparent = 0x7f060001;

		public static final int kkk_white = 0x7f06000d;

	}

	public static final class dimen {

		public static final int kkk_area_pickerview_topbar_btn_textsize = 0x7f070003;

		/**
		 * 标题栏高度
		 */
		public static final int kkk_area_pickerview_topbar_height = 0x7f070000;

		/**
		 * 标题距左边间距
		 */
		public static final int kkk_area_pickerview_topbar_paddingleft = 0x7f070001;

		/**
		 * 标题距右边间距
		 */
		public static final int kkk_area_pickerview_topbar_paddingright = 0x7f070002;

		/**
		 * 标题文字大小
		 */
		public static final int kkk_area_pickerview_topbar_title_textsize = 0x7f070004;

		public static final int kkk_editview_bg_height = 0x7f070005;

		public static final int kkk_gift_button_height = 0x7f070006;

		public static final int kkk_login_register_area_height = 0x7f07000e;

		/**
		 * 登录界面框高
		 */
		public static final int kkk_login_register_frame_height = 0x7f07000d;

		public static final int kkk_login_register_text_btn_size = 0x7f07000c;

		public static final int kkk_login_register_text_fetch_code = 0x7f070007;

		public static final int kkk_login_register_text_header_size = 0x7f070008;

		public static final int kkk_login_register_text_hint_size = 0x7f07000a;

		public static final int kkk_login_register_text_jump_size = 0x7f07000b;

		public static final int kkk_login_register_text_label_size = 0x7f070009;

	}

	public static final class drawable {
		public static final int kkk_accept_checkbox = 0x7f020001;

		public static final int kkk_account_arrows = 0x7f020002;

		public static final int kkk_account_arrows_yellow = 0x7f020003;

		public static final int kkk_account_game = 0x7f020004;

		public static final int kkk_agree_btn = 0x7f020005;

		public static final int kkk_agree_btn_off = 0x7f020006;

		public static final int kkk_agree_btn_on = 0x7f020007;

		public static final int kkk_arrow_down = 0x7f020008;

		public static final int kkk_arrow_up = 0x7f020009;

		public static final int kkk_base_btn_selector = 0x7f02000a;

		public static final int kkk_base_selector = 0x7f02000b;

		public static final int kkk_bg = 0x7f02000c;

		public static final int kkk_border_stroke = 0x7f020017;

		public static final int kkk_bound_phone = 0x7f020018;

		public static final int kkk_bound_phone_stroke = 0x7f020019;

		public static final int kkk_bound_user = 0x7f02001a;

		public static final int kkk_btn_bg = 0x7f02001b;

		public static final int kkk_cat = 0x7f02001c;

		public static final int kkk_dialog_black_transparent_bg = 0x7f020021;

		public static final int kkk_dialog_close = 0x7f020022;

		public static final int kkk_dialog_white_bg = 0x7f020023;

		public static final int kkk_dot_red = 0x7f020024;

		public static final int kkk_dot_red_trans = 0x7f020025;

		public static final int kkk_fast_register_selector = 0x7f020026;

		public static final int kkk_float_full0 = 0x7f020027;

		public static final int kkk_float_full1 = 0x7f020028;

		public static final int kkk_float_full2 = 0x7f020029;

		public static final int kkk_float_full3 = 0x7f02002a;

		public static final int kkk_float_hide_left0 = 0x7f02002b;

		public static final int kkk_float_hide_left1 = 0x7f02002c;

		public static final int kkk_float_hide_left2 = 0x7f02002d;

		public static final int kkk_float_hide_left3 = 0x7f02002e;

		public static final int kkk_float_hide_right0 = 0x7f02002f;

		public static final int kkk_float_hide_right1 = 0x7f020030;

		public static final int kkk_float_hide_right2 = 0x7f020031;

		public static final int kkk_float_hide_right3 = 0x7f020032;

		public static final int kkk_float_view_close = 0x7f020033;

		public static final int kkk_float_view_full = 0x7f020034;

		public static final int kkk_float_view_hide = 0x7f020035;

		public static final int kkk_float_view_hide_left = 0x7f020036;

		public static final int kkk_float_view_hide_right = 0x7f020037;

		public static final int kkk_float_view_icon_default = 0x7f020038;

		public static final int kkk_float_view_icon_default_half = 0x7f020039;

		public static final int kkk_float_view_icon_hide_left = 0x7f02003a;

		public static final int kkk_float_view_icon_hide_right = 0x7f02003b;

		public static final int kkk_float_view_icon_touch = 0x7f02003c;

		public static final int kkk_get_code = 0x7f02003d;

		public static final int kkk_gift_dialog_bg = 0x7f02003e;

		public static final int kkk_gift_game = 0x7f02003f;

		public static final int kkk_gift_game_bottom_stroke = 0x7f020040;

		public static final int kkk_gift_game_detail_button = 0x7f020041;

		public static final int kkk_gift_game_detail_button_off = 0x7f020042;

		public static final int kkk_gift_game_detail_button_pressed = 0x7f020043;

		public static final int kkk_gift_game_detail_state = 0x7f020044;

		public static final int kkk_gift_game_detail_state_off = 0x7f020045;

		public static final int kkk_gift_game_state = 0x7f020046;

		public static final int kkk_gift_game_stroke = 0x7f020047;

		public static final int kkk_gifts = 0x7f020048;

		public static final int kkk_gifts_bg = 0x7f020049;

		public static final int kkk_gifts_draw = 0x7f02004a;

		public static final int kkk_gifts_white = 0x7f02004b;

		public static final int kkk_gonglue_eyes = 0x7f02004c;

		public static final int kkk_gray_btn_selector = 0x7f02004d;

		public static final int kkk_gray_shape = 0x7f02004e;

		public static final int kkk_header_close = 0x7f02004f;

		public static final int kkk_help_selector = 0x7f020050;

		public static final int kkk_home_account_off = 0x7f020051;

		public static final int kkk_home_account_on = 0x7f020052;

		public static final int kkk_home_gifts_off = 0x7f020053;

		public static final int kkk_home_gifts_on = 0x7f020054;

		public static final int kkk_home_gonglue_off = 0x7f020055;

		public static final int kkk_home_gonglue_on = 0x7f020056;

		public static final int kkk_home_hots_off = 0x7f020057;

		public static final int kkk_home_hots_on = 0x7f020058;

		public static final int kkk_hot_time = 0x7f020059;

		public static final int kkk_icon_back = 0x7f02005a;

		public static final int kkk_icon_bind_email = 0x7f02005b;

		public static final int kkk_icon_bind_phone = 0x7f02005c;

		public static final int kkk_icon_message = 0x7f02005d;

		public static final int kkk_icon_myphone = 0x7f02005e;

		public static final int kkk_icon_notice = 0x7f02005f;

		public static final int kkk_icon_quota = 0x7f020060;

		public static final int kkk_icon_real_name = 0x7f020061;

		public static final int kkk_icon_service = 0x7f020062;

		public static final int kkk_icon_setting = 0x7f020063;

		public static final int kkk_icon_switch = 0x7f020064;

		public static final int kkk_icon_updatepwd = 0x7f020065;

		public static final int kkk_icon_user = 0x7f020066;

		public static final int kkk_limit_edit_stroke = 0x7f020067;

		public static final int kkk_loading0 = 0x7f020068;

		public static final int kkk_loading1 = 0x7f020069;

		public static final int kkk_loading2 = 0x7f02006a;

		public static final int kkk_loading3 = 0x7f02006b;

		public static final int kkk_loading4 = 0x7f02006c;

		public static final int kkk_loading5 = 0x7f02006d;

		public static final int kkk_loading6 = 0x7f02006e;

		public static final int kkk_loading7 = 0x7f02006f;

		public static final int kkk_loading_white = 0x7f020070;

		public static final int kkk_login_device = 0x7f020071;

		public static final int kkk_login_device_android = 0x7f020072;

		public static final int kkk_login_device_iphone = 0x7f020073;

		public static final int kkk_login_device_log = 0x7f020074;

		public static final int kkk_login_register_accept_agreement_false = 0x7f020075;

		public static final int kkk_login_register_accept_agreement_true = 0x7f020076;

		public static final int kkk_login_register_arrow_down = 0x7f020077;

		public static final int kkk_login_register_arrow_up = 0x7f020078;

		public static final int kkk_login_register_bg = 0x7f020079;

		public static final int kkk_login_register_bg_land = 0x7f02007a;

		public static final int kkk_login_register_fast = 0x7f02007b;

		public static final int kkk_login_register_fast_click = 0x7f02007c;

		public static final int kkk_login_register_gray = 0x7f02007d;

		public static final int kkk_login_register_gray_btn = 0x7f02007e;

		public static final int kkk_login_register_gray_btn_click = 0x7f02007f;

		public static final int kkk_login_register_help = 0x7f020080;

		public static final int kkk_login_register_help_click = 0x7f020081;

		public static final int kkk_login_register_loading = 0x7f020082;

		public static final int kkk_login_register_org_btn = 0x7f020083;

		public static final int kkk_login_register_org_btn_click = 0x7f020084;

		public static final int kkk_login_register_org_line = 0x7f020085;

		public static final int kkk_login_register_phone = 0x7f020086;

		public static final int kkk_login_register_phone_click = 0x7f020087;

		public static final int kkk_login_register_username_clear = 0x7f020088;

		public static final int kkk_login_register_white_bg = 0x7f020089;

		public static final int kkk_login_register_white_cat = 0x7f02008a;

		public static final int kkk_login_register_yellow_cat = 0x7f02008b;

		public static final int kkk_login_register_yzm = 0x7f02008c;

		public static final int kkk_login_select_bg = 0x7f02008d;

		public static final int kkk_login_select_clear = 0x7f02008e;

		public static final int kkk_login_select_clear_click = 0x7f02008f;

		public static final int kkk_login_select_item_bg = 0x7f020090;

		public static final int kkk_login_select_item_bg_click = 0x7f020091;

		public static final int kkk_login_select_line = 0x7f020092;

		public static final int kkk_logo = 0x7f020093;

		public static final int kkk_logo_gray = 0x7f020094;

		public static final int kkk_logo_white = 0x7f020095;

		public static final int kkk_mail_off = 0x7f020096;

		public static final int kkk_nodata_cat = 0x7f020097;

		public static final int kkk_org_btn_selector = 0x7f020098;

		public static final int kkk_org_cat = 0x7f020099;

		public static final int kkk_org_gray_shape = 0x7f02009a;

		public static final int kkk_org_white_shape = 0x7f02009b;

		public static final int kkk_password_amend_stroke = 0x7f02009c;

		public static final int kkk_perfect_message = 0x7f02009d;

		public static final int kkk_phone_selector = 0x7f02009e;

		public static final int kkk_real_bg = 0x7f0200a2;

		public static final int kkk_real_name_person = 0x7f0200a3;

		public static final int kkk_real_name_status = 0x7f0200a4;

		public static final int kkk_real_success_bg = 0x7f0200a5;

		public static final int kkk_select_list_item_selector = 0x7f0200a6;

		public static final int kkk_text_color_2_selector = 0x7f0200a7;

		public static final int kkk_text_color_3_selector = 0x7f0200a8;

		public static final int kkk_text_color_4_selector = 0x7f0200a9;

		public static final int kkk_text_color_5_selector = 0x7f0200aa;

		public static final int kkk_text_color_6_selector = 0x7f0200ab;

		public static final int kkk_text_color_selector = 0x7f0200ac;

		public static final int kkk_user = 0x7f0200ad;

		public static final int kkk_user_notice_bg_shape = 0x7f0200ae;

		public static final int kkk_user_password = 0x7f0200af;

		public static final int kkk_userinfo_birthday = 0x7f0200b0;

		public static final int kkk_userinfo_jobs = 0x7f0200b1;

		public static final int kkk_userinfo_place = 0x7f0200b2;

		public static final int kkk_userinfo_sex = 0x7f0200b3;

		public static final int kkk_voice_off = 0x7f0200b4;

		public static final int kkk_voice_on = 0x7f0200b5;
	}

	public static final class id {

		public static final int btnCancel = 0x7f0a0019;

		public static final int btnSubmit = 0x7f0a001b;

		public static final int content = 0x7f0a0047;

		public static final int content_container = 0x7f0a0018;

		public static final int copy_code = 0x7f0a0049;

		public static final int day = 0x7f0a0023;

		public static final int gift_code = 0x7f0a0048;

		public static final int hour = 0x7f0a0024;

		public static final int ib_notice = 0x7f0a0096;

		public static final int iv_close = 0x7f0a0026;

		public static final int iv_notice_close = 0x7f0a0013;

		public static final int kkk_Image = 0x7f0a0030;

		public static final int kkk_Image1 = 0x7f0a00ed;

		public static final int kkk_Image2 = 0x7f0a0035;

		public static final int kkk_Image3 = 0x7f0a00db;

		public static final int kkk_account = 0x7f0a00d8;

		public static final int kkk_account_bottom = 0x7f0a0004;

		public static final int kkk_area = 0x7f0a011c;

		public static final int kkk_back = 0x7f0a0000;

		public static final int kkk_beleft_time = 0x7f0a0062;

		public static final int kkk_birthday = 0x7f0a011e;

		public static final int kkk_bottom = 0x7f0a008d;

		public static final int kkk_btn = 0x7f0a007b;

		public static final int kkk_btn_account = 0x7f0a000a;

		public static final int kkk_btn_bind = 0x7f0a0038;

		public static final int kkk_btn_bind_email = 0x7f0a0032;

		public static final int kkk_btn_get_gift = 0x7f0a007a;

		public static final int kkk_btn_gonglue = 0x7f0a0009;

		public static final int kkk_btn_hot = 0x7f0a0007;

		public static final int kkk_btn_libao = 0x7f0a0008;

		public static final int kkk_btn_ok = 0x7f0a00f6;

		public static final int kkk_btn_post = 0x7f0a00f4;

		public static final int kkk_btn_send_email = 0x7f0a00d5;

		public static final int kkk_card = 0x7f0a00f0;

		public static final int kkk_cat = 0x7f0a000c;

		public static final int kkk_center_view = 0x7f0a0003;
		
		public static final int kkk_check_email = 0x7f0a00cd;
		
		public static final int kkk_check_phone = 0x7f0a00cb;
		
		public static final int kkk_check_userpwd = 0x7f0a00cc;

		public static final int kkk_close = 0x7f0a0002;

		public static final int kkk_container = 0x7f0a00ca;

		public static final int kkk_content = 0x7f0a0088;

		public static final int kkk_current_device = 0x7f0a00b3;

		public static final int kkk_dialog_action = 0x7f0a0052;

		public static final int kkk_dialog_action_line = 0x7f0a0051;

		public static final int kkk_dialog_cancel = 0x7f0a0050;

		public static final int kkk_dialog_close = 0x7f0a004d;

		public static final int kkk_dialog_content = 0x7f0a004f;

		public static final int kkk_dialog_title = 0x7f0a004e;

		public static final int kkk_drvice_icon = 0x7f0a00b2;

		public static final int kkk_edit_container = 0x7f0a00ec;

		public static final int kkk_et_card = 0x7f0a00f1;

		public static final int kkk_et_code = 0x7f0a0036;

		public static final int kkk_et_email = 0x7f0a0031;

		public static final int kkk_et_newPassword = 0x7f0a00e3;

		public static final int kkk_et_newpwd = 0x7f0a00dd;

		public static final int kkk_et_oldPassword = 0x7f0a00e2;

		public static final int kkk_et_phone = 0x7f0a00f3;

		public static final int kkk_et_real_name = 0x7f0a00ef;

		public static final int kkk_et_username = 0x7f0a00e1;

		public static final int kkk_float_view_ad = 0x7f0a0057;

		public static final int kkk_float_view_close = 0x7f0a0053;

		public static final int kkk_float_view_container = 0x7f0a0055;

		public static final int kkk_float_view_grid_view = 0x7f0a0058;

		public static final int kkk_float_view_hide = 0x7f0a0056;

		public static final int kkk_float_view_item_dot = 0x7f0a005a;

		public static final int kkk_float_view_item_img = 0x7f0a005b;

		public static final int kkk_float_view_item_layout = 0x7f0a0059;

		public static final int kkk_float_view_item_title = 0x7f0a005c;

		public static final int kkk_float_view_layout = 0x7f0a0054;

		public static final int kkk_gender = 0x7f0a0120;

		public static final int kkk_get_code = 0x7f0a0034;

		public static final int kkk_get_code_unbind = 0x7f0a0037;

		public static final int kkk_gift_content_line = 0x7f0a006a;

		public static final int kkk_gift_content_line2 = 0x7f0a006c;

		public static final int kkk_gift_detail = 0x7f0a007e;

		public static final int kkk_gift_duihuan_line = 0x7f0a0074;

		public static final int kkk_gift_duihuan_line2 = 0x7f0a0076;

		public static final int kkk_gift_name = 0x7f0a0061;

		public static final int kkk_gift_number = 0x7f0a0063;

		public static final int kkk_gift_state = 0x7f0a0064;

		public static final int kkk_gonelue_listview = 0x7f0a0093;

		public static final int kkk_hint = 0x7f0a002f;

		public static final int kkk_hint1 = 0x7f0a0094;

		public static final int kkk_hint2 = 0x7f0a0128;

		public static final int kkk_hint3 = 0x7f0a0129;

		public static final int kkk_hint_device = 0x7f0a00b6;

		public static final int kkk_hint_gift_content = 0x7f0a006b;

		public static final int kkk_hint_gift_content_jiazhi = 0x7f0a006d;

		public static final int kkk_hint_gift_content_money = 0x7f0a006e;

		public static final int kkk_hint_gift_content_title = 0x7f0a0069;

		public static final int kkk_hint_gift_duihuan = 0x7f0a0073;

		public static final int kkk_hint_gift_duihuan_content = 0x7f0a0075;

		public static final int kkk_hint_gift_duihuan_time = 0x7f0a0078;

		public static final int kkk_hint_gift_duihuan_youxiao = 0x7f0a0077;

		public static final int kkk_hint_time = 0x7f0a00b7;

		public static final int kkk_ib_switch = 0x7f0a00f9;

		public static final int kkk_icon = 0x7f0a0014;

		public static final int kkk_icon_game_gift = 0x7f0a0123;

		public static final int kkk_icon_other_gift = 0x7f0a0126;

		public static final int kkk_imageView5 = 0x7f0a0016;

		public static final int kkk_images_1 = 0x7f0a008a;

		public static final int kkk_images_2 = 0x7f0a008b;

		public static final int kkk_images_3 = 0x7f0a008c;

		public static final int kkk_item_layout = 0x7f0a000b;

		public static final int kkk_iv_cover = 0x7f0a009a;

		public static final int kkk_iv_eyes = 0x7f0a0092;

		public static final int kkk_iv_gift_icon = 0x7f0a0060;

		public static final int kkk_iv_next = 0x7f0a0080;

		public static final int kkk_iv_sub_icon = 0x7f0a00a2;

		public static final int kkk_job = 0x7f0a0121;

		public static final int kkk_land_line = 0x7f0a0068;

		public static final int kkk_land_line2 = 0x7f0a0072;

		public static final int kkk_line = 0x7f0a0005;

		public static final int kkk_line1 = 0x7f0a0065;

		public static final int kkk_line2 = 0x7f0a0066;

		public static final int kkk_line4 = 0x7f0a006f;

		public static final int kkk_line5 = 0x7f0a0070;

		public static final int kkk_line6 = 0x7f0a0079;

		public static final int kkk_line_jinghua = 0x7f0a0082;

		public static final int kkk_line_jinjie = 0x7f0a0086;

		public static final int kkk_line_more = 0x7f0a00b5;

		public static final int kkk_line_xinshou = 0x7f0a0084;

		public static final int kkk_list = 0x7f0a0097;

		public static final int kkk_ll_container = 0x7f0a009c;

		public static final int kkk_ll_content = 0x7f0a009d;

		public static final int kkk_ll_email = 0x7f0a002e;

		public static final int kkk_ll_email_nodata = 0x7f0a00d6;

		public static final int kkk_ll_game_gift = 0x7f0a0124;

		public static final int kkk_ll_images = 0x7f0a0089;

		public static final int kkk_ll_more = 0x7f0a00b4;

		public static final int kkk_ll_other_gift = 0x7f0a0125;

		public static final int kkk_ll_other_gift_content = 0x7f0a0127;

		public static final int kkk_ll_phone = 0x7f0a00d7;

		public static final int kkk_ll_phone_nodata = 0x7f0a00df;

		public static final int kkk_ll_post = 0x7f0a00fd;

		public static final int kkk_ll_sub = 0x7f0a00a0;

		public static final int kkk_ll_userpwd = 0x7f0a00e0;

		public static final int kkk_loading_img = 0x7f0a00a3;

		public static final int kkk_loading_message = 0x7f0a00a4;

		public static final int kkk_login_account_fast_register = 0x7f0a00ad;

		public static final int kkk_login_account_forget_password = 0x7f0a00ac;

		public static final int kkk_login_account_help = 0x7f0a00ab;

		public static final int kkk_login_account_login = 0x7f0a00ae;

		public static final int kkk_login_account_name = 0x7f0a00a9;

		public static final int kkk_login_account_password = 0x7f0a00aa;

		public static final int kkk_login_account_phone_login = 0x7f0a00a5;

		public static final int kkk_login_account_select = 0x7f0a00a8;

		public static final int kkk_login_account_username = 0x7f0a00a7;

		public static final int kkk_login_account_username_layout = 0x7f0a00a6;

		public static final int kkk_login_auto_change_account = 0x7f0a00b0;
		
		public static final int kkk_login_auto_username = 0x7f0a00af;
		
		public static final int kkk_login_phone_account_login = 0x7f0a00be;
		
		public static final int kkk_login_phone_code = 0x7f0a00bb;

		public static final int kkk_login_phone_game_login = 0x7f0a00bd;

		public static final int kkk_login_phone_get_code = 0x7f0a00ba;

		public static final int kkk_login_phone_help = 0x7f0a00bc;

		public static final int kkk_login_phone_number = 0x7f0a00b9;

		public static final int kkk_login_phone_phone_register = 0x7f0a00b8;

		public static final int kkk_login_select_account_clear = 0x7f0a00c1;

		public static final int kkk_login_select_account_username = 0x7f0a00c0;

		public static final int kkk_login_select_list_view = 0x7f0a00bf;

		public static final int kkk_name = 0x7f0a00ee;

		public static final int kkk_newPassword = 0x7f0a00dc;

		public static final int kkk_notice_action_content = 0x7f0a00c5;

		public static final int kkk_notice_action_ok = 0x7f0a00c6;

		public static final int kkk_notice_action_ok_ll = 0x7f0a00c4;

		public static final int kkk_notice_action_progress = 0x7f0a00c7;

		public static final int kkk_notice_action_title = 0x7f0a00c3;

		public static final int kkk_notice_ad_close = 0x7f0a00c8;

		public static final int kkk_notice_ad_img = 0x7f0a00c9;

		public static final int kkk_ok_container = 0x7f0a00f5;

		public static final int kkk_oldPassword = 0x7f0a00da;

		public static final int kkk_parent = 0x7f0a00b1;

		public static final int kkk_parent_1 = 0x7f0a00c2;

		public static final int kkk_phone = 0x7f0a00f2;

		public static final int kkk_phone_number = 0x7f0a0033;

		public static final int kkk_phone_update_pwd = 0x7f0a00de;

		public static final int kkk_reader = 0x7f0a0091;

		public static final int kkk_real_name_add_commit = 0x7f0a00eb;

		public static final int kkk_real_name_add_id_number = 0x7f0a00ea;

		public static final int kkk_real_name_add_name = 0x7f0a00e9;

		public static final int kkk_register_acceptAgreement = 0x7f0a0103;

		public static final int kkk_register_account_agreement = 0x7f0a0104;

		public static final int kkk_register_account_clear = 0x7f0a0100;

		public static final int kkk_register_account_help = 0x7f0a0102;

		public static final int kkk_register_account_login = 0x7f0a0106;

		public static final int kkk_register_account_password = 0x7f0a0101;

		public static final int kkk_register_account_phone_register = 0x7f0a00fe;

		public static final int kkk_register_account_register = 0x7f0a0105;

		public static final int kkk_register_account_username = 0x7f0a00ff;

		public static final int kkk_register_phone_agreement = 0x7f0a010c;

		public static final int kkk_register_phone_code = 0x7f0a010a;

		public static final int kkk_register_phone_get_code = 0x7f0a0109;

		public static final int kkk_register_phone_help = 0x7f0a010b;

		public static final int kkk_register_phone_login = 0x7f0a0107;

		public static final int kkk_register_phone_number = 0x7f0a0108;
		
		public static final int kkk_register_phone_register = 0x7f0a010d;

		public static final int kkk_register_real_account_name_username = 0x7f0a010f;

		public static final int kkk_register_real_name = 0x7f0a0111;

		public static final int kkk_register_real_name_account_login = 0x7f0a0116;

		public static final int kkk_register_real_name_account_password = 0x7f0a0110;
		
		public static final int kkk_register_real_name_account_phone_register = 0x7f0a010e;

		public static final int kkk_register_real_name_account_register = 0x7f0a0115;

		public static final int kkk_register_real_name_agreement = 0x7f0a0114;

		public static final int kkk_register_real_name_help = 0x7f0a0113;

		public static final int kkk_register_real_name_id_number = 0x7f0a0112;
		
		public static final int kkk_register_real_name_phone_code = 0x7f0a011a;

		public static final int kkk_register_real_name_phone_get_code = 0x7f0a0119;

		public static final int kkk_register_real_name_phone_login = 0x7f0a0117;

		public static final int kkk_register_real_name_phone_number = 0x7f0a0118;

		public static final int kkk_register_real_name_phone_register = 0x7f0a011b;

		public static final int kkk_rg = 0x7f0a0006;

		public static final int kkk_rl_cover = 0x7f0a0099;

		public static final int kkk_rl_current_gift = 0x7f0a007c;

		public static final int kkk_rl_gift_content = 0x7f0a0067;

		public static final int kkk_rl_gift_duihuan = 0x7f0a0071;

		public static final int kkk_rl_gift_name = 0x7f0a005f;

		public static final int kkk_rl_money = 0x7f0a00fa;

		public static final int kkk_rl_switch = 0x7f0a00f7;

		public static final int kkk_sp_money = 0x7f0a00fc;

		public static final int kkk_temp = 0x7f0a007d;

		public static final int kkk_textView = 0x7f0a00f8;
		
		public static final int kkk_textView2 = 0x7f0a00fb;
		
		public static final int kkk_time = 0x7f0a0090;

		public static final int kkk_title = 0x7f0a0001;

		public static final int kkk_tv_3k_account = 0x7f0a000d;

		public static final int kkk_tv_3k_id = 0x7f0a000e;

		public static final int kkk_tv_bind = 0x7f0a00d3;

		public static final int kkk_tv_bind_email = 0x7f0a00d4;

		public static final int kkk_tv_birthday = 0x7f0a011f;

		public static final int kkk_tv_content = 0x7f0a009f;

		public static final int kkk_tv_date = 0x7f0a0098;

		public static final int kkk_tv_item_name = 0x7f0a0015;

		public static final int kkk_tv_jinghua = 0x7f0a0081;

		public static final int kkk_tv_jinjie = 0x7f0a0085;

		public static final int kkk_tv_mobile = 0x7f0a00d9;

		public static final int kkk_tv_next = 0x7f0a007f;

		public static final int kkk_tv_sub_title = 0x7f0a00a1;

		public static final int kkk_tv_title = 0x7f0a009b;

		public static final int kkk_tv_tweetDate = 0x7f0a009e;

		public static final int kkk_tv_xinshou = 0x7f0a0083;

		public static final int kkk_tv_zone = 0x7f0a011d;

		public static final int kkk_update = 0x7f0a0122;

		public static final int kkk_user_avart = 0x7f0a008e;

		public static final int kkk_user_info_update = 0x7f0a000f;

		public static final int kkk_user_name = 0x7f0a008f;

		public static final int kkk_user_update_pwd = 0x7f0a00e4;

		public static final int kkk_viewpager = 0x7f0a0087;

		public static final int kkk_webview_back = 0x7f0a0039;

		public static final int kkk_webview_container = 0x7f0a012a;

		public static final int kkk_webview_title = 0x7f0a003a;

		public static final int line = 0x7f0a0029;

		public static final int listview = 0x7f0a004a;

		public static final int ll_action = 0x7f0a002b;

		public static final int ll_notice = 0x7f0a0010;

		public static final int min = 0x7f0a0025;

		public static final int month = 0x7f0a0022;

		public static final int options1 = 0x7f0a001d;

		public static final int options2 = 0x7f0a001e;

		public static final int options3 = 0x7f0a001f;

		public static final int optionspicker = 0x7f0a001c;

		public static final int outmost_container = 0x7f0a0017;

		public static final int rb = 0x7f0a004c;

		public static final int rl_notice = 0x7f0a0011;

		public static final int textView = 0x7f0a0095;

		public static final int textview = 0x7f0a004b;

		public static final int timepicker = 0x7f0a0020;

		public static final int title = 0x7f0a0046;

		public static final int tvTitle = 0x7f0a001a;

		public static final int tv_action = 0x7f0a002a;

		public static final int tv_content = 0x7f0a0028;

		public static final int tv_left = 0x7f0a002c;

		public static final int tv_notice = 0x7f0a0012;

		public static final int tv_right = 0x7f0a002d;

		public static final int tv_title = 0x7f0a0027;

		public static final int viewstub_data = 0x7f0a005d;

		public static final int viewstub_email_data = 0x7f0a00d0;

		public static final int viewstub_email_nodata = 0x7f0a00d2;

		public static final int viewstub_no_data = 0x7f0a005e;

		public static final int viewstub_phone_data = 0x7f0a00ce;

		public static final int viewstub_phone_nodata = 0x7f0a00d1;

		public static final int viewstub_pwd_data = 0x7f0a00cf;

		public static final int viewstub_real_name_edit = 0x7f0a00e7;

		public static final int viewstub_real_name_success = 0x7f0a00e8;

		public static final int year = 0x7f0a0021;

	}

	public static final class layout {
		
		public static final int kkk_account = 0x7f030000;


		public static final int kkk_account_page = 0x7f030001;

		public static final int kkk_account_page_item = 0x7f030002;

		public static final int kkk_area_basepickerview = 0x7f030003;

		public static final int kkk_area_include_pickerview_topbar = 0x7f030004;

		public static final int kkk_area_pickerview_options = 0x7f030005;

		public static final int kkk_area_pickerview_time = 0x7f030006;

		public static final int kkk_base_dialog = 0x7f030007;

		public static final int kkk_bound_mail = 0x7f030008;

		public static final int kkk_bound_phone = 0x7f030009;

		public static final int kkk_dialog_gift = 0x7f03000e;

		public static final int kkk_dialog_list = 0x7f03000f;

		public static final int kkk_dialog_list_item = 0x7f030010;

		public static final int kkk_dialog_tips = 0x7f030011;

		public static final int kkk_float_view = 0x7f030012;
		/**
		 * 浮球内容
		 */
		public static final int kkk_float_view_content = 0x7f030013;
		
		
		public static final int kkk_float_view_item = 0x7f030014;
		/** 性别显示 */
		public static final int kkk_gender_item = 0x7f030015;

		public static final int kkk_gifts = 0x7f030016;

		public static final int kkk_gifts_detail = 0x7f030017;

		public static final int kkk_gifts_draw_in = 0x7f030018;

		public static final int kkk_gifts_game_item = 0x7f030019;

		public static final int kkk_gonglue = 0x7f03001a;

		public static final int kkk_gonglue_item = 0x7f03001b;

		public static final int kkk_gonglue_page = 0x7f03001c;

		public static final int kkk_hint_notify = 0x7f03001d;

		public static final int kkk_hotspot = 0x7f03001e;

		public static final int kkk_hotspot_item = 0x7f03001f;

		public static final int kkk_hotspot_item_new = 0x7f030020;

		public static final int kkk_hotspot_item_subitem = 0x7f030021;

		public static final int kkk_loading = 0x7f030022;

		public static final int kkk_login_account = 0x7f030023;
		/**
		 * 自动登录
		 */
		public static final int kkk_login_auto = 0x7f030024;
		/**
		 * 登录 已登录设备列表显示
		 */
		public static final int kkk_login_device = 0x7f030025;
		/**
		 * 登录 已登录设备子item
		 */
		public static final int kkk_login_device_item = 0x7f030026;
		/**
		 * 登录页面电话登录
		 */
		public static final int kkk_login_phone = 0x7f030027;

		public static final int kkk_login_select = 0x7f030028;

		public static final int kkk_login_select_item = 0x7f030029;

		public static final int kkk_notice_action = 0x7f03002a;

		public static final int kkk_notice_ad = 0x7f03002b;

		public static final int kkk_password_amend = 0x7f03002c;

		public static final int kkk_password_email = 0x7f03002d;

		public static final int kkk_password_email_nodata = 0x7f03002e;

		public static final int kkk_password_phone = 0x7f03002f;

		public static final int kkk_password_phone_nodata = 0x7f030030;

		public static final int kkk_password_userpwd = 0x7f030031;

		public static final int kkk_real_name = 0x7f030033;

		public static final int kkk_real_name_add = 0x7f030034;
		/**
		 * 实名认证编辑信息
		 */
		public static final int kkk_real_name_edit = 0x7f030035;

		public static final int kkk_real_name_success = 0x7f030036;

		public static final int kkk_recharge_limit = 0x7f030037;

		public static final int kkk_register_account = 0x7f030038;
		/**
		 * 手机快速注册界面
		 */
		public static final int kkk_register_phone = 0x7f030039;

		public static final int kkk_register_real_name_account = 0x7f03003a;

		public static final int kkk_register_real_name_phone = 0x7f03003b;

		public static final int kkk_set_limit_dialog = 0x7f03003c;

		public static final int kkk_spinner_dropdown_item = 0x7f03003d;

		public static final int kkk_userinfo_update = 0x7f03003e;

		public static final int kkk_viewstub_gift = 0x7f03003f;

		public static final int kkk_viewstub_gift_nodata = 0x7f030040;

		public static final int kkk_webview_page = 0x7f030041;

	}

	public static final class raw {
		public static final int sound = 0x7f050000;
	}

	public static final class string {

		public static final int kkk_app_name = 0x7f080000;

		public static final int kkk_hello_world = 0x7f080001;

		/** 初始化提示 */
		public static final int kkk_init_waiting = 0x7f080002;

		public static final int kkk_forget_password = 0x7f080003;
	}

	public static final class style {
        public static final int kkk_gift_dialog = 0x7f090000;

        public static final int radiostyle = 0x7f090001;

        public static final int KKKDialog = 0x7f090002;

	}

}
