package androidx.viewpager;

public final class R {

	private R() {}

	public static final class attr {
		public static int alpha = 2130903091;
		public static int font = 2130903622;
		public static int fontProviderAuthority = 2130903624;
		public static int fontProviderCerts = 2130903625;
		public static int fontProviderFetchStrategy = 2130903627;
		public static int fontProviderFetchTimeout = 2130903628;
		public static int fontProviderPackage = 2130903629;
		public static int fontProviderQuery = 2130903630;
		public static int fontStyle = 2130903632;
		public static int fontVariationSettings = 2130903633;
		public static int fontWeight = 2130903634;
		public static int ttcIndex = 2130904462;

		private attr() {}
	}

	public static final class color {
		public static int notification_action_color_filter = 2131034938;
		public static int notification_icon_bg_color = 2131034939;
		public static int ripple_material_light = 2131034952;
		public static int secondary_text_default_material_light = 2131034954;

		private color() {}
	}

	public static final class dimen {
		public static int compat_button_inset_horizontal_material = 2131099739;
		public static int compat_button_inset_vertical_material = 2131099740;
		public static int compat_button_padding_horizontal_material = 2131099741;
		public static int compat_button_padding_vertical_material = 2131099742;
		public static int compat_control_corner_material = 2131099743;
		public static int compat_notification_large_icon_max_height = 2131099744;
		public static int compat_notification_large_icon_max_width = 2131099745;
		public static int notification_action_icon_size = 2131100495;
		public static int notification_action_text_size = 2131100496;
		public static int notification_big_circle_margin = 2131100497;
		public static int notification_content_margin_start = 2131100498;
		public static int notification_large_icon_height = 2131100499;
		public static int notification_large_icon_width = 2131100500;
		public static int notification_main_column_padding_top = 2131100501;
		public static int notification_media_narrow_margin = 2131100502;
		public static int notification_right_icon_size = 2131100503;
		public static int notification_right_side_padding_top = 2131100504;
		public static int notification_small_icon_background_padding = 2131100505;
		public static int notification_small_icon_size_as_large = 2131100506;
		public static int notification_subtext_size = 2131100507;
		public static int notification_top_pad = 2131100508;
		public static int notification_top_pad_large_text = 2131100509;

		private dimen() {}
	}

	public static final class drawable {
		public static int notification_action_background = 2131166766;
		public static int notification_bg = 2131166767;
		public static int notification_bg_low = 2131166768;
		public static int notification_bg_low_normal = 2131166769;
		public static int notification_bg_low_pressed = 2131166770;
		public static int notification_bg_normal = 2131166771;
		public static int notification_bg_normal_pressed = 2131166772;
		public static int notification_icon_background = 2131166773;
		public static int notification_template_icon_bg = 2131166775;
		public static int notification_template_icon_low_bg = 2131166776;
		public static int notification_tile_bg = 2131166777;
		public static int notify_panel_notification_icon_bg = 2131166778;

		private drawable() {}
	}

	public static final class id {
		public static int action_container = 2131296315;
		public static int action_divider = 2131296317;
		public static int action_image = 2131296319;
		public static int action_text = 2131296325;
		public static int actions = 2131296326;
		public static int async = 2131296343;
		public static int blocking = 2131296360;
		public static int chronometer = 2131296439;
		public static int forever = 2131296553;
		public static int icon = 2131296579;
		public static int icon_group = 2131296580;
		public static int info = 2131296625;
		public static int italic = 2131296632;
		public static int line1 = 2131296645;
		public static int line3 = 2131296646;
		public static int normal = 2131296796;
		public static int notification_background = 2131296798;
		public static int notification_main_column = 2131296799;
		public static int notification_main_column_container = 2131296800;
		public static int right_icon = 2131296891;
		public static int right_side = 2131296892;
		public static int tag_transition_group = 2131296986;
		public static int tag_unhandled_key_event_manager = 2131296987;
		public static int tag_unhandled_key_listeners = 2131296988;
		public static int text = 2131296990;
		public static int text2 = 2131296992;
		public static int time = 2131297036;
		public static int title = 2131297037;

		private id() {}
	}

	public static final class integer {
		public static int status_bar_notification_info_maxnum = 2131361866;

		private integer() {}
	}

	public static final class layout {
		public static int notification_action = 2131493173;
		public static int notification_action_tombstone = 2131493174;
		public static int notification_template_custom_big = 2131493181;
		public static int notification_template_icon_group = 2131493182;
		public static int notification_template_part_chronometer = 2131493186;
		public static int notification_template_part_time = 2131493187;

		private layout() {}
	}

	public static final class string {
		public static int status_bar_notification_info_overflow = 2131886311;

		private string() {}
	}

	public static final class style {
		public static int TextAppearance_Compat_Notification = 2131952079;
		public static int TextAppearance_Compat_Notification_Info = 2131952080;
		public static int TextAppearance_Compat_Notification_Line2 = 2131952082;
		public static int TextAppearance_Compat_Notification_Time = 2131952085;
		public static int TextAppearance_Compat_Notification_Title = 2131952087;
		public static int Widget_Compat_NotificationActionContainer = 2131952464;
		public static int Widget_Compat_NotificationActionText = 2131952465;

		private style() {}
	}

	public static final class styleable {
		public static int ColorStateListItem_alpha = 0x00000003;
		public static int ColorStateListItem_android_alpha = 0x00000001;
		public static int ColorStateListItem_android_color = 0x00000000;
		public static int ColorStateListItem_android_lStar = 0x00000002;
		public static int ColorStateListItem_lStar = 0x00000004;
		public static int FontFamilyFont_android_font = 0x00000000;
		public static int FontFamilyFont_android_fontStyle = 0x00000002;
		public static int FontFamilyFont_android_fontVariationSettings = 0x00000004;
		public static int FontFamilyFont_android_fontWeight = 0x00000001;
		public static int FontFamilyFont_android_ttcIndex = 0x00000003;
		public static int FontFamilyFont_font = 0x00000005;
		public static int FontFamilyFont_fontStyle = 0x00000006;
		public static int FontFamilyFont_fontVariationSettings = 0x00000007;
		public static int FontFamilyFont_fontWeight = 0x00000008;
		public static int FontFamilyFont_ttcIndex = 0x00000009;
		public static int FontFamily_fontProviderAuthority = 0x00000000;
		public static int FontFamily_fontProviderCerts = 0x00000001;
		public static int FontFamily_fontProviderFallbackQuery = 0x00000002;
		public static int FontFamily_fontProviderFetchStrategy = 0x00000003;
		public static int FontFamily_fontProviderFetchTimeout = 0x00000004;
		public static int FontFamily_fontProviderPackage = 0x00000005;
		public static int FontFamily_fontProviderQuery = 0x00000006;
		public static int FontFamily_fontProviderSystemFontFamily = 0x00000007;
		public static int GradientColorItem_android_color = 0x00000000;
		public static int GradientColorItem_android_offset = 0x00000001;
		public static int GradientColor_android_centerColor = 0x00000007;
		public static int GradientColor_android_centerX = 0x00000003;
		public static int GradientColor_android_centerY = 0x00000004;
		public static int GradientColor_android_endColor = 0x00000001;
		public static int GradientColor_android_endX = 0x0000000a;
		public static int GradientColor_android_endY = 0x0000000b;
		public static int GradientColor_android_gradientRadius = 0x00000005;
		public static int GradientColor_android_startColor = 0x00000000;
		public static int GradientColor_android_startX = 0x00000008;
		public static int GradientColor_android_startY = 0x00000009;
		public static int GradientColor_android_tileMode = 0x00000006;
		public static int GradientColor_android_type = 0x00000002;
		public static int[] ColorStateListItem = {
			16843173, 16843551, 16844359, 2130903091, 2130903779
		};
		public static int[] FontFamily = {
			2130903624, 2130903625, 2130903626, 2130903627,
			2130903628, 2130903629, 2130903630, 2130903631
		};
		public static int[] FontFamilyFont = {
			16844082, 16844083, 16844095, 16844143,
			16844144, 2130903622, 2130903632, 2130903633,
			2130903634, 2130904462
		};
		public static int[] GradientColor = {
			16843165, 16843166, 16843169, 16843170, 16843171,
			16843172, 16843265, 16843275, 16844048, 16844049,
			16844050, 16844051
		};
		public static int[] GradientColorItem = {
			16843173, 16844052
		};

		private styleable() {}
	}
}
