package com.privilio.android.flydogefly;

public final class R {
    public static final class array {
        public static final int Tips=0x7f050000;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
        public static final int launch=0x7f020001;
    }
    public static final class id {
        public static final int ScrollView01=0x7f060000;
        public static final int button1=0x7f060002;
        public static final int button2=0x7f060008;
        public static final int button3=0x7f060009;
        public static final int button4=0x7f06000a;
        public static final int cancel=0x7f06000d;
        public static final int checkBox1=0x7f060004;
        public static final int checkBox2=0x7f060005;
        public static final int checkBox3=0x7f060007;
        public static final int checkBox4=0x7f060006;
        public static final int imageView1=0x7f06000c;
        public static final int main_rendersurfaceview=0x7f060003;
        public static final int ok=0x7f06000e;
        public static final int textView1=0x7f060001;
        public static final int textView2=0x7f06000b;
    }
    public static final class layout {
        public static final int credits=0x7f030000;
        public static final int inter_ad=0x7f030001;
        public static final int main=0x7f030002;
        public static final int options=0x7f030003;
        public static final int raterlayout=0x7f030004;
        public static final int support=0x7f030005;
        public static final int tutorials=0x7f030006;
        public static final int ufoinvasion=0x7f030007;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int gameTutfour=0x7f040015;
        public static final int gameTutfourtitle=0x7f040019;
        public static final int gameTutone=0x7f040012;
        public static final int gameTutonetitle=0x7f040016;
        public static final int gameTutthree=0x7f040014;
        public static final int gameTutthreetitle=0x7f040018;
        public static final int gameTuttwo=0x7f040013;
        public static final int gameTuttwotitle=0x7f040017;
        public static final int hello=0x7f040000;
        public static final int tuteight=0x7f040009;
        public static final int tuteighttitle=0x7f040011;
        public static final int tutfive=0x7f040006;
        public static final int tutfivetitle=0x7f04000e;
        public static final int tutfour=0x7f040005;
        public static final int tutfourtitle=0x7f04000d;
        public static final int tutone=0x7f040002;
        public static final int tutonetitle=0x7f04000a;
        public static final int tutseven=0x7f040008;
        public static final int tutseventitle=0x7f040010;
        public static final int tutsix=0x7f040007;
        public static final int tutsixtitle=0x7f04000f;
        public static final int tutthree=0x7f040004;
        public static final int tutthreetitle=0x7f04000c;
        public static final int tuttwo=0x7f040003;
        public static final int tuttwotitle=0x7f04000b;
    }
}
