package com.bratetec.module_welfare;

public final class R {
  public static final class anim {
    private anim() {}

    public static int scale_anim = 0x7f010039;

    public static int scale_down = 0x7f01003a;

    public static int scale_up = 0x7f01003b;
  }

  public static final class attr {
    private attr() {}

    public static int colors = 0x7f040172;

    public static int deses = 0x7f0401cd;

    public static int goImg = 0x7f04027b;

    public static int huanImg = 0x7f040295;

    public static int icons = 0x7f04029f;

    public static int itemIcon = 0x7f0402c0;

    public static int itemName = 0x7f0402c8;

    public static int mainImg = 0x7f04035e;

    public static int minTimes = 0x7f0403e6;

    public static int textColor = 0x7f0405ef;

    public static int textSize = 0x7f040601;

    public static int type = 0x7f040656;

    public static int typenum = 0x7f040657;

    public static int vartime = 0x7f04066c;
  }

  public static final class color {
    private color() {}

    public static int color_0DFF0000 = 0x7f0600bc;

    public static int color_4DFF6600 = 0x7f0600c3;

    public static int color_B0B0B0 = 0x7f0600ce;

    public static int color_D9D9D9 = 0x7f0600d0;

    public static int color_E2EEF5 = 0x7f0600d2;

    public static int color_F0D0ED = 0x7f0600d4;

    public static int color_F8E857 = 0x7f0600d5;

    public static int color_FB5D3E = 0x7f0600d7;

    public static int color_FEEFF7 = 0x7f0600d8;

    public static int color_FF6600 = 0x7f0600dc;

    public static int color_FF950F = 0x7f0600dd;

    public static int color_FFF2DF = 0x7f0600e0;

    public static int color_FFF4DC = 0x7f0600e1;

    public static int color_FFF7E20 = 0x7f0600e2;

    public static int color_sign_main = 0x7f0600e5;
  }

  public static final class drawable {
    private drawable() {}

    public static int bg_circle_sign = 0x7f0800fb;

    public static int bg_circle_unsign = 0x7f0800fc;

    public static int bg_item_progress = 0x7f080109;

    public static int bg_little_blue_round12 = 0x7f08010c;

    public static int bg_lotterdraw = 0x7f08010d;

    public static int bg_lottery_bottom = 0x7f08010f;

    public static int bg_lottery_des = 0x7f080110;

    public static int bg_lottery_item_round = 0x7f080111;

    public static int bg_lottery_shadow = 0x7f080112;

    public static int bg_lotterydraw1 = 0x7f080113;

    public static int bg_sign_item_bottom = 0x7f080125;

    public static int bg_sign_line = 0x7f080126;

    public static int bg_sign_oval = 0x7f080127;

    public static int bg_sign_round = 0x7f080128;

    public static int bg_sign_round10 = 0x7f080129;

    public static int bg_watch_ad_sign = 0x7f080146;

    public static int bg_watch_video_doing = 0x7f080147;

    public static int bg_watch_video_doned = 0x7f080148;

    public static int bg_watch_video_round = 0x7f080149;

    public static int bg_welfare_sign = 0x7f08014c;

    public static int bg_welfare_sign_item = 0x7f08014d;

    public static int bg_welfare_sign_item_tv = 0x7f08014e;

    public static int bg_welfare_top = 0x7f08014f;

    public static int btn_play_game = 0x7f080164;

    public static int btn_sign = 0x7f080169;

    public static int btn_sign_do_round16 = 0x7f08016a;

    public static int btn_sign_doned_round16 = 0x7f08016b;

    public static int btn_sign_get_round16 = 0x7f08016c;

    public static int btn_sign_geted_round16 = 0x7f08016d;

    public static int ic_little_gold = 0x7f080282;

    public static int ic_lottery_vip = 0x7f080283;

    public static int ic_mast_gold = 0x7f080288;

    public static int ic_more_gold = 0x7f080296;

    public static int ic_sign_sevent = 0x7f08032c;

    public static int ic_video_gold_done = 0x7f08033a;

    public static int ic_watch_ad = 0x7f080346;

    public static int ic_watch_ad_doned = 0x7f080347;

    public static int ic_watch_video_doing = 0x7f080348;

    public static int ic_watch_video_doned = 0x7f080349;

    public static int ic_welfare_type1 = 0x7f08034b;

    public static int ic_welfare_type2 = 0x7f08034c;

    public static int ic_welfare_type4 = 0x7f08034d;

    public static int ic_welfare_type5 = 0x7f08034e;

    public static int ic_welfare_video = 0x7f08034f;

    public static int icon_welfare_gold = 0x7f0803a5;

    public static int node = 0x7f080501;

    public static int yuanhuan = 0x7f0805d9;
  }

  public static final class id {
    private id() {}

    public static int btnPlayGame = 0x7f0a00bb;

    public static int btnSign = 0x7f0a00bc;

    public static int cardView2 = 0x7f0a00cc;

    public static int container = 0x7f0a0119;

    public static int error = 0x7f0a016e;

    public static int imageView = 0x7f0a01fa;

    public static int imageView2 = 0x7f0a01fb;

    public static int imageView3 = 0x7f0a01fc;

    public static int imageView4 = 0x7f0a01fd;

    public static int imageView5 = 0x7f0a01fe;

    public static int itemSign1 = 0x7f0a021b;

    public static int itemSign2 = 0x7f0a021c;

    public static int itemSign3 = 0x7f0a021d;

    public static int itemSign4 = 0x7f0a021e;

    public static int itemSign5 = 0x7f0a021f;

    public static int itemSign6 = 0x7f0a0220;

    public static int itemSign7 = 0x7f0a0221;

    public static int ivAdPlay = 0x7f0a0223;

    public static int ivArrow = 0x7f0a0225;

    public static int ivBack = 0x7f0a0226;

    public static int ivFlag = 0x7f0a022c;

    public static int ivItem = 0x7f0a022f;

    public static int ivLine = 0x7f0a0230;

    public static int ivOval = 0x7f0a0232;

    public static int ivStatus = 0x7f0a0236;

    public static int iv_lottery = 0x7f0a023d;

    public static int layoutAdd = 0x7f0a0246;

    public static int layoutLottery = 0x7f0a0248;

    public static int linearLayout2 = 0x7f0a0256;

    public static int llStatus = 0x7f0a0264;

    public static int llTitle = 0x7f0a0265;

    public static int llTop = 0x7f0a0266;

    public static int lvGame = 0x7f0a0272;

    public static int nsvWelfareInfo = 0x7f0a0404;

    public static int pgNode = 0x7f0a0424;

    public static int rlTapjoy = 0x7f0a044e;

    public static int rvDayWelfare = 0x7f0a0457;

    public static int rvVideoGold = 0x7f0a045d;

    public static int textView2 = 0x7f0a04f7;

    public static int textView4 = 0x7f0a04f9;

    public static int tvDay = 0x7f0a0526;

    public static int tvDaySign = 0x7f0a0527;

    public static int tvDes = 0x7f0a0528;

    public static int tvGold = 0x7f0a0531;

    public static int tvLotteryDes = 0x7f0a0534;

    public static int tvLotteryDesFlag = 0x7f0a0535;

    public static int tvLotteryDrawNum = 0x7f0a0536;

    public static int tvLotteryRules = 0x7f0a0537;

    public static int tvNodeGold = 0x7f0a053c;

    public static int tvOtherDes = 0x7f0a0541;

    public static int tvSingTitle = 0x7f0a0548;

    public static int tvStatus = 0x7f0a054a;

    public static int tvTapjoyLook = 0x7f0a054c;

    public static int tvTitle = 0x7f0a054d;

    public static int tvTitleDes = 0x7f0a054e;

    public static int tvWatch = 0x7f0a0552;

    public static int tvWelfare = 0x7f0a0553;

    public static int tv_lottery_name = 0x7f0a055d;

    public static int videoGoldView = 0x7f0a0568;

    public static int view_shadow = 0x7f0a056f;
  }

  public static final class layout {
    private layout() {}

    public static int activity_lotterydraw = 0x7f0d0022;

    public static int activity_welfareinfo = 0x7f0d002c;

    public static int fragment_welfare = 0x7f0d0070;

    public static int item_signday = 0x7f0d0087;

    public static int item_video_gold = 0x7f0d0089;

    public static int item_welfare_node = 0x7f0d008c;

    public static int item_welfare_nomal = 0x7f0d008d;

    public static int item_welfare_progress = 0x7f0d008e;

    public static int item_welfare_sign = 0x7f0d008f;

    public static int list_item_lucky_draw = 0x7f0d0096;

    public static int view_video_gold = 0x7f0d0177;
  }

  public static final class raw {
    private raw() {}

    public static int music_get_gold1 = 0x7f120005;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] VideoGoldView = { 2130969280, 2130969288 };

    public static int VideoGoldView_itemIcon = 0;

    public static int VideoGoldView_itemName = 1;

    public static int[] wheelSurfView = { 2130968946, 2130969037, 2130969211, 2130969237, 2130969247, 2130969438,
            2130969574, 2130970095, 2130970113, 2130970198, 2130970199, 2130970220 };

    public static int wheelSurfView_colors = 0;

    public static int wheelSurfView_deses = 1;

    public static int wheelSurfView_goImg = 2;

    public static int wheelSurfView_huanImg = 3;

    public static int wheelSurfView_icons = 4;

    public static int wheelSurfView_mainImg = 5;

    public static int wheelSurfView_minTimes = 6;

    public static int wheelSurfView_textColor = 7;

    public static int wheelSurfView_textSize = 8;

    public static int wheelSurfView_type = 9;

    public static int wheelSurfView_typenum = 10;

    public static int wheelSurfView_vartime = 11;
  }
}
