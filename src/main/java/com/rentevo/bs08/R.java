package com.rentevo.bs08;

public final class R {
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int hello=0x7f040000;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class id {
        public static final int viewlet=0x7f050000;
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
        public static final int snd00_ending=0x7f020001;
        public static final int snd01_fail=0x7f020002;
        public static final int snd02_hr=0x7f020003;
        public static final int snd03_menu=0x7f020004;
        public static final int snd04_myleague=0x7f020005;
        public static final int snd05_normal=0x7f020006;
        public static final int snd06_player=0x7f020007;
        public static final int snd07_s_win=0x7f020008;
        public static final int snd08_sbatter=0x7f020009;
        public static final int snd09_score=0x7f02000a;
        public static final int snd10_scoringpos=0x7f02000b;
        public static final int snd11_success=0x7f02000c;
        public static final int snd12_title=0x7f02000d;
        public static final int snd13_teamsel=0x7f02000e;
        public static final int snd14_up=0x7f02000f;
        public static final int snd15_win=0x7f020010;
        public static final int snd16_ball=0x7f020011;
        public static final int snd17_bunt=0x7f020012;
        public static final int snd19_foul=0x7f020013;
        public static final int snd22_hit_normal=0x7f020014;
        public static final int snd23_out=0x7f020015;
        public static final int snd29_strike=0x7f020016;
        public static final int snd32_time=0x7f020017;
        public static final int snd33_uk=0x7f020018;
        public static final int snd34_wah=0x7f020019;
        public static final int snd35_woo=0x7f02001a;
    }
    public static final class attr {
    }
}
