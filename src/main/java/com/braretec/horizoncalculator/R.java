package com.braretec.horizoncalculator;

public final class R {
    public static final class attr {
        public static final int adSize = 0x7f010000;
        public static final int adSizes = 0x7f010001;
        public static final int adUnitId = 0x7f010002;
        public static final int circleCrop = 0x7f010005;
        public static final int imageAspectRatio = 0x7f010004;
        public static final int imageAspectRatioAdjust = 0x7f010003;
        public static final int layoutManager = 0x7f010006;
        public static final int reverseLayout = 0x7f010008;
        public static final int spanCount = 0x7f010007;
        public static final int stackFromEnd = 0x7f010009;
    }
    public static final class array {
        public static final int option_array=0x7f080000;
        public static final int units=0x7f080001;
        public static final int unitsValues=0x7f080002;
    }
    public static final class color {
        public static final int boxbackground=0x7f090000;
        public static final int boxborder=0x7f090001;
        public static final int captions=0x7f090002;
        public static final int colorforeground=0x7f090003;
        public static final int dialogbackground=0x7f090004;
        public static final int headerbackground=0x7f090005;
        public static final int lines=0x7f090006;
        public static final int mainbackground=0x7f090007;
        public static final int mainborder=0x7f090008;
        public static final int maintext=0x7f090009;
        public static final int pn_background=0x7f09000a;
        public static final int pn_black=0x7f09000b;
        public static final int pn_btn_green=0x7f09000c;
        public static final int pn_shadow_dark=0x7f09000d;
        public static final int pn_shadow_normal=0x7f09000e;
        public static final int pn_white=0x7f09000f;
        public static final int secondtext=0x7f090010;
        public static final int text=0x7f090011;
        public static final int thirdtext=0x7f090012;
        public static final int titlebackground=0x7f090013;
        public static final int titletext=0x7f090014;
    }
    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f0a0000;
        public static final int pn_game_list_item_icon_radius=0x7f0a0001;
        public static final int pn_game_list_item_icon_size=0x7f0a0002;
    }
    public static final class drawable {
        public static final int aboutlogo=0x7f020000;
        
        public static final int ic_launcher=0x7f020001; // main icon
        public static final int logo_bw=0x7f020002;
        
        public static final int pn_dark_grey_box=0x7f020003;
        public static final int pn_ic_close=0x7f020004;
        public static final int pn_ic_full_screen=0x7f020005;
        public static final int pn_ic_mute=0x7f020006;
        public static final int pn_ic_play=0x7f020007;
        public static final int pn_ic_unmute=0x7f020008;
        public static final int pn_play_store_icon_small=0x7f020009;
        public static final int pubnative_circular_progress=0x7f02000a;
    }
    public static final class id {
        public static final int adjust_height=0x7f0b0001;
        public static final int adjust_width=0x7f0b0002;
        public static final int calc_button=0x7f0b000d;
        public static final int info_text=0x7f0b0004;
        public static final int input_edittext=0x7f0b000c;
        public static final int input_group=0x7f0b000a;
        public static final int input_label_textview=0x7f0b000b;
        public static final int inputbox_label_textview=0x7f0b0009;
        public static final int inputgroup_box=0x7f0b0008;
        public static final int item_touch_helper_previous_elevation=0x7f0b0000;
        public static final int legal_text=0x7f0b0005;
        public static final int mainactivity=0x7f0b0006;
        public static final int menu_about=0x7f0b0023;
        public static final int menu_calldorado=0x7f0b0025;
        public static final int menu_settings=0x7f0b0024;
        public static final int menu_terms=0x7f0b0026;
        public static final int none=0x7f0b0003;
        public static final int option_spinner=0x7f0b0007;
        public static final int output_edittext=0x7f0b0012;
        public static final int output_group=0x7f0b0010;
        public static final int output_label_textview=0x7f0b0011;
        public static final int outputbox_label_textview=0x7f0b000f;
        public static final int outputgroup_box=0x7f0b000e;
        public static final int pn_game_list_company_logo=0x7f0b0014;
        public static final int pn_game_list_container=0x7f0b0013;
        public static final int pn_game_list_items=0x7f0b0015;
        public static final int pn_interstitial_banner=0x7f0b0022;
        public static final int pn_interstitial_company_logo=0x7f0b001b;
        public static final int pn_interstitial_container=0x7f0b001a;
        public static final int pn_interstitial_cta=0x7f0b001c;
        public static final int pn_interstitial_data=0x7f0b001d;
        public static final int pn_interstitial_icon=0x7f0b001e;
        public static final int pn_interstitial_title=0x7f0b001f;
		public static final int pn_game_list_item_icon=0x7f0b0016;
		public static final int pn_game_list_item_title=0x7f0b0017;
		public static final int pn_game_list_item_rating=0x7f0b0018;
		public static final int pn_game_list_item_cta=0x7f0b0019;
		public static final int pn_interstitial_rating=0x7f0b0020;
		public static final int pn_interstitial_description=0x7f0b0021;		
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f0c0000;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int bg_box=0x7f030001;
        public static final int bg_boxheader=0x7f030002;
        public static final int bg_normal=0x7f030003;
        public static final int main_activity_normal_portrait=0x7f030004;
        public static final int pubnative_game_list_item=0x7f030006;
        public static final int pubnative_interstitial=0x7f030007;
        public static final int pubnative_game_list=0x7f030005;
    }
    public static final class menu {
        public static final int main=0x7f0d0000;
    }
    public static final class raw {
        public static final int info=0x7f050000;
        public static final int legal=0x7f050001;
    }
    public static final class string {
        public static final int accept=0x7f060001;
        public static final int app_name=0x7f060002;
        public static final int auth_google_play_services_client_facebook_display_name=0x7f060003;
        public static final int auth_google_play_services_client_google_display_name=0x7f060004;
        public static final int calc_button_label=0x7f060005;
        public static final int common_google_play_services_unknown_issue=0x7f060000;
        public static final int create_calendar_message=0x7f060007;
        public static final int create_calendar_title=0x7f060008;
        public static final int decline=0x7f060009;
        public static final int height_label=0x7f06000a;
        public static final int horizon_label=0x7f06000b;
        public static final int menu_about=0x7f06000c;
        public static final int menu_calldorado=0x7f06000d;
        public static final int menu_settings=0x7f06000e;
        public static final int pref_units=0x7f06000f;
        public static final int pref_units_setting=0x7f060010;
        public static final int pref_units_summary=0x7f060011;
        public static final int store_picture_message=0x7f060012;
        public static final int store_picture_title=0x7f060013;
        public static final int terms=0x7f060014;
        public static final int com_crashlytics_android_build_id=0x7f060006;
    }
	public static final class xml {
        public static final int settings=0x7f040000;
    }	
    public static final class style {
        public static final int AL_DailyInfoBox=0x7f070001;
        public static final int AL_DownloadButtonStyle=0x7f070002;
        public static final int ActionBar=0x7f070003;
        public static final int ActionBar_Text=0x7f070004;
        public static final int AlertDialog=0x7f070005;
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070006;
        
        public static final int BoxLabel=0x7f070007;
        public static final int FullSeparator=0x7f070008;
        public static final int GroupBox=0x7f070009;
        public static final int LeftLabel=0x7f07000a;
        public static final int MainPanel=0x7f07000b;
        public static final int MainPanelActivity=0x7f07000c;
        public static final int NormalInput=0x7f07000d;
        public static final int NormalLabel=0x7f07000e;
        public static final int NormalTable=0x7f07000f;
        public static final int NormalTableRow=0x7f070010;
        public static final int Theme_IAPTheme=0x7f070011;
        public static final int Theme_PubNativeInterstitials=0x7f070012;
        public static final int _AL_DarkShadedTextStyle=0x7f070013;
        public static final int _AL_ShadedTextStyle=0x7f070014;
    }
    public static final class styleable {
        public static final int[] AdsAttrs=new int[]{0x7f010000, 0x7f010001, 0x7f010002};
        public static final int AdsAttrs_adSize=0;
        public static final int AdsAttrs_adSizes=1;
        public static final int AdsAttrs_adUnitId=2;
        public static final int[] LoadingImageView=new int[]{0x7f010003, 0x7f010004, 0x7f010005};
        public static final int LoadingImageView_circleCrop=2;
        public static final int LoadingImageView_imageAspectRatio=1;
        public static final int LoadingImageView_imageAspectRatioAdjust=0;
        public static final int[] RecyclerView={android.R.attr.orientation, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009};
        public static final int RecyclerView_android_orientation=0;
        public static final int RecyclerView_layoutManager=1;
        public static final int RecyclerView_reverseLayout=3;
        public static final int RecyclerView_spanCount=2;
        public static final int RecyclerView_stackFromEnd=4;
    }
}
