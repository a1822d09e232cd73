package com.ralrenix.lollipop;

public final class R {
    public static final class xml {
        public static final int myglwallpaper=0x7f040000;
    }
    public static final class string {
        public static final int about=0x7f060000;
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060002;
        public static final int button_close=0x7f060003;
        public static final int description=0x7f060004;
        public static final int headline_about=0x7f060005;
        public static final int headline_more=0x7f060006;
        public static final int headline_select_text=0x7f060007;
        public static final int settings_detail_about=0x7f060008;
        public static final int settings_detail_moreapps=0x7f060009;
        public static final int settings_detail_rate=0x7f06000a;
        public static final int settings_detail_share=0x7f06000b;
        public static final int settings_headline_info=0x7f06000c;
        public static final int settings_headline_moreapps=0x7f06000d;
        public static final int settings_headline_rate=0x7f06000e;
        public static final int settings_headline_share=0x7f06000f;
        public static final int share_body=0x7f060010;
        public static final int share_subject=0x7f060011;
        public static final int share_via=0x7f060012;
        public static final int title_activity_about=0x7f060013;
        public static final int title_activity_pref=0x7f060014;
    }
    public static final class menu {
        public static final int about=0x7f080000;
        public static final int pref=0x7f080001;
        public static final int preview=0x7f080002;
    }
    public static final class layout {
        public static final int activity_about=0x7f030000;
        public static final int activity_pref=0x7f030001;
        public static final int activity_preview=0x7f030002;
    }
    public static final class id {
        public static final int action_settings=0x7f090022;
        public static final int buttonClose=0x7f090002;
        public static final int imageView=0x7f090000;
        public static final int imageViewLogo=0x7f090003;
        public static final int imageViewPreviewBlack=0x7f090010;
        public static final int imageViewPreviewBlue=0x7f09000b;
        public static final int imageViewPreviewRed=0x7f090009;
        public static final int imageViewPreviewWhite=0x7f09000e;
        public static final int imageView_PWCIcon=0x7f090017;
        public static final int imageView_RateIcon=0x7f090013;
        public static final int imageView_info_icon=0x7f09001f;
        public static final int imageView_share_icon=0x7f09001b;
        public static final int layoutPreviewBlack=0x7f09000f;
        public static final int layoutPreviewBlue=0x7f09000a;
        public static final int layoutPreviewRed=0x7f090008;
        public static final int layoutPreviewWhite=0x7f09000d;
        public static final int layoutRow1=0x7f090006;
        public static final int layoutRow2=0x7f09000c;
        public static final int layout_rate=0x7f090012;
        public static final int relativeLayout_GetMore=0x7f090016;
        public static final int relativeLayout_info=0x7f09001e;
        public static final int relativeLayout_share=0x7f09001a;
        public static final int scrollView=0x7f090005;
        public static final int textView2=0x7f090001;
        public static final int textViewAbout=0x7f090004;
        public static final int textViewSelectColor=0x7f090007;
        public static final int textView_More=0x7f090011;
        public static final int textView_PWC=0x7f090018;
        public static final int textView_Title_Rate=0x7f090014;
        public static final int textView_detail_share=0x7f09001d;
        public static final int textView_details_PWC=0x7f090019;
        public static final int textView_details_info=0x7f090021;
        public static final int textView_details_rate=0x7f090015;
        public static final int textView_info=0x7f090020;
        public static final int textView_share=0x7f09001c;
    }
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int app_icon=0x7f020001;
        public static final int background_transparency=0x7f020002;
        public static final int ic_info=0x7f020003;
        public static final int ic_launcher=0x7f020004;
        public static final int ic_pwc=0x7f020005;
        public static final int ic_rate=0x7f020006;
        public static final int ic_share=0x7f020007;
        public static final int lightmap=0x7f020008;
        public static final int logo=0x7f020009;
        public static final int preview_black=0x7f02000a;
        public static final int preview_blue=0x7f02000b;
        public static final int preview_red=0x7f02000c;
        public static final int preview_shadow=0x7f02000d;
        public static final int preview_white=0x7f02000e;
        public static final int shadow_small=0x7f02000f;
        public static final int shadow_small2=0x7f020010;
        public static final int shadow_small3=0x7f020011;
        public static final int texture_lol1=0x7f020012;
        public static final int texture_lol10=0x7f020013;
        public static final int texture_lol10_blue=0x7f020014;
        public static final int texture_lol10_grey=0x7f020015;
        public static final int texture_lol11=0x7f020016;
        public static final int texture_lol11_blue=0x7f020017;
        public static final int texture_lol11_grey=0x7f020018;
        public static final int texture_lol12=0x7f020019;
        public static final int texture_lol12_blue=0x7f02001a;
        public static final int texture_lol12_grey=0x7f02001b;
        public static final int texture_lol13=0x7f02001c;
        public static final int texture_lol13_blue=0x7f02001d;
        public static final int texture_lol13_grey=0x7f02001e;
        public static final int texture_lol14=0x7f02001f;
        public static final int texture_lol14_blue=0x7f020020;
        public static final int texture_lol14_grey=0x7f020021;
        public static final int texture_lol15=0x7f020022;
        public static final int texture_lol15_blue=0x7f020023;
        public static final int texture_lol15_grey=0x7f020024;
        public static final int texture_lol16=0x7f020025;
        public static final int texture_lol16_blue=0x7f020026;
        public static final int texture_lol16_grey=0x7f020027;
        public static final int texture_lol17=0x7f020028;
        public static final int texture_lol17_blue=0x7f020029;
        public static final int texture_lol17_grey=0x7f02002a;
        public static final int texture_lol18=0x7f02002b;
        public static final int texture_lol18_blue=0x7f02002c;
        public static final int texture_lol18_grey=0x7f02002d;
        public static final int texture_lol19=0x7f02002e;
        public static final int texture_lol19_blue=0x7f02002f;
        public static final int texture_lol19_grey=0x7f020030;
        public static final int texture_lol1_blue=0x7f020031;
        public static final int texture_lol1_grey=0x7f020032;
        public static final int texture_lol2=0x7f020033;
        public static final int texture_lol20=0x7f020034;
        public static final int texture_lol20_blue=0x7f020035;
        public static final int texture_lol20_grey=0x7f020036;
        public static final int texture_lol21=0x7f020037;
        public static final int texture_lol21_blue=0x7f020038;
        public static final int texture_lol21_grey=0x7f020039;
        public static final int texture_lol22=0x7f02003a;
        public static final int texture_lol22_blue=0x7f02003b;
        public static final int texture_lol22_grey=0x7f02003c;
        public static final int texture_lol23=0x7f02003d;
        public static final int texture_lol23_blue=0x7f02003e;
        public static final int texture_lol23_grey=0x7f02003f;
        public static final int texture_lol25=0x7f020040;
        public static final int texture_lol25_blue=0x7f020041;
        public static final int texture_lol25_grey=0x7f020042;
        public static final int texture_lol2_blue=0x7f020043;
        public static final int texture_lol2_grey=0x7f020044;
        public static final int texture_lol3=0x7f020045;
        public static final int texture_lol3_blue=0x7f020046;
        public static final int texture_lol3_grey=0x7f020047;
        public static final int texture_lol4=0x7f020048;
        public static final int texture_lol4_blue=0x7f020049;
        public static final int texture_lol4_grey=0x7f02004a;
        public static final int texture_lol5=0x7f02004b;
        public static final int texture_lol5_blue=0x7f02004c;
        public static final int texture_lol5_grey=0x7f02004d;
        public static final int texture_lol6=0x7f02004e;
        public static final int texture_lol6_blue=0x7f02004f;
        public static final int texture_lol6_grey=0x7f020050;
        public static final int texture_lol7=0x7f020051;
        public static final int texture_lol7_blue=0x7f020052;
        public static final int texture_lol7_grey=0x7f020053;
        public static final int texture_lol8=0x7f020054;
        public static final int texture_lol8_blue=0x7f020055;
        public static final int texture_lol8_grey=0x7f020056;
        public static final int texture_lol9=0x7f020057;
        public static final int texture_lol9_blue=0x7f020058;
        public static final int texture_lol9_grey=0x7f020059;
    }
    public static final class dimen {
        public static final int activity_default_margin=0x7f050000;
        public static final int activity_horizontal_margin=0x7f050001;
        public static final int activity_vertical_margin=0x7f050002;
    }
    public static final class attr {
    }
    public static final class style {
        public static final int AppTheme=0x7f070000;
        public static final int generalnotitle=0x7f070001;
        public static final int text_black_caption=0x7f070002;
        public static final int text_black_display1=0x7f070003;
        public static final int text_black_headline=0x7f070004;
        public static final int text_black_subhead=0x7f070005;
        public static final int text_black_title=0x7f070006;
        public static final int text_black_twoLineListPrimary=0x7f070007;
        public static final int text_black_twoLineListSecondary=0x7f070008;
        public static final int text_settings_subhead=0x7f070009;
        public static final int textview_numeric_slidervalue=0x7f07000a;
    }
}
