package com.pelronix.qiqijww;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
	public static final class anim {
		public static final int fade_in=0x7f040000;
		public static final int fade_out=0x7f040001;
	}
	public static final class attr {
	}
	public static final class array {
		public static final int permissionNames=0x7f080000;
	}

	public static final class color {
		public static final int blue=0x7f090003;
		public static final int green=0x7f090000;
		public static final int greenlight=0x7f090002;
		public static final int white=0x7f090001;
	}
	public static final class drawable {
		public static final int app_load=0x7f020000;
		public static final int app_loading=0x7f020001;
		public static final int back=0x7f020002;
		public static final int ic_launcher=0x7f020003;
		public static final int icon=0x7f020004;
		public static final int logo=0x7f020005;
	}
	public static final class id {
		public static final int btn_back=0x7f0a0002;
		public static final int btn_login=0x7f0a0000;
		public static final int icon_logo=0x7f0a0005;
		public static final int progressTips=0x7f0a0003;
		public static final int tv=0x7f0a0004;
		public static final int video_view=0x7f0a0001;
	}
	public static final class layout {
		public static final int activity_demo=0x7f030000;
		public static final int activity_player=0x7f030001;
		public static final int app_load=0x7f030002;
		public static final int layout_game=0x7f030003;
		public static final int layout_lunching=0x7f030004;
	}
	public static final class raw {
		public static final int title=0x7f050000;
	}
	public static final class string {
		public static final int app_name=0x7f070000;
		public static final int permission_btn_next=0x7f07000d;
		public static final int permission_camera=0x7f070004;
		public static final int permission_cancel=0x7f07000b;
		public static final int permission_denied=0x7f070009;
		public static final int permission_denied_with_naac=0x7f07000a;
		public static final int permission_dialog_msg=0x7f070007;
		public static final int permission_dialog_title=0x7f070006;
		public static final int permission_ensure=0x7f07000c;
		public static final int permission_go_to_setting=0x7f07000e;
		public static final int permission_location=0x7f070002;
		public static final int permission_phone_state=0x7f070003;
		public static final int permission_record_audio=0x7f070005;
		public static final int permission_storage=0x7f070001;
		public static final int permission_title=0x7f070008;
	}
	public static final class style {
		public static final int AppBaseTheme=0x7f060000;
		public static final int AppTheme=0x7f060001;
		public static final int LunchTheme=0x7f060003;
		public static final int Spinner=0x7f060002;
	}
}
