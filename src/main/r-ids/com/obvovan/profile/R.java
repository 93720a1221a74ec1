package com.obvovan.profile;

public final class R {
  public static final class color {
    private color() {}

    public static int vip_btn_buy_bg_color = 2131100788;

    public static int vip_btn_buy_txt_color = 2131100789;

    public static int vip_subscribe_main_color = 2131100790;

    public static int vip_subscribe_rule_color = 2131100791;
  }

  public static final class dimen {
    private dimen() {}

    public static int dp_18 = 2131165492;
  }

  public static final class drawable {
    private drawable() {}

    public static int bg_follow_title_selector = 2131230977;

    public static int bg_goldcoin = 2131230981;

    public static int bg_item_gold2vip = 2131230984;

    public static int bg_nv_menu = 2131231001;

    public static int bg_recharge_choose = 2131231007;

    public static int bg_recharge_false = 2131231008;

    public static int bg_recharge_hot_round22 = 2131231009;

    public static int bg_recharge_ture = 2131231010;

    public static int bg_user_sign = 2131231028;

    public static int bg_user_vip_round = 2131231029;

    public static int bg_vip = 2131231039;

    public static int bg_vip_choose = 2131231040;

    public static int bg_vip_content_round = 2131231041;

    public static int bg_vip_false = 2131231042;

    public static int bg_vip_hot_round22 = 2131231043;

    public static int bg_vip_tag_round = 2131231044;

    public static int bg_vipopen_ture = 2131231045;

    public static int bg_white_half_round12 = 2131231057;

    public static int btn_g2v_round = 2131231069;

    public static int btn_g2v_sure_cancel_round = 2131231070;

    public static int btn_g2v_sure_sure_round = 2131231071;

    public static int btn_pay_round22 = 2131231072;

    public static int btn_pay_vip_round22 = 2131231074;

    public static int def_avatar = 2131231195;

    public static int ic_about_logo = 2131231292;

    public static int ic_belowmenu_settings = 2131231299;

    public static int ic_empty_history = 2131231317;

    public static int ic_empty_sf_history = 2131231318;

    public static int ic_feedback_arrow = 2131231319;

    public static int ic_feedback_email = 2131231320;

    public static int ic_file_undelete = 2131231321;

    public static int ic_gold_info = 2131231323;

    public static int ic_google_pay = 2131231324;

    public static int ic_history_delete = 2131231358;

    public static int ic_is_vip = 2131231359;

    public static int ic_menu_arrow = 2131231376;

    public static int ic_menu_gold_2_vip = 2131231378;

    public static int ic_menu_history = 2131231379;

    public static int ic_popups_more = 2131231522;

    public static int ic_popups_more_true = 2131231523;

    public static int ic_recharge_gold = 2131231524;

    public static int ic_switch_thumb_unchecked = 2131231535;

    public static int ic_switch_track_checked = 2131231536;

    public static int ic_switch_track_unchecked = 2131231537;

    public static int ic_telegram = 2131231540;

    public static int ic_title_follow_back = 2131231541;

    public static int ic_title_w_back = 2131231542;

    public static int ic_vip_w_detail = 2131231549;

    public static int icon_about_logo = 2131231568;

    public static int icon_belowmenu_settings = 2131231571;

    public static int icon_empty_history = 2131231576;

    public static int icon_empty_sf_history = 2131231577;

    public static int icon_feedback_arrow = 2131231578;

    public static int icon_feedback_email = 2131231579;

    public static int icon_file_undelete = 2131231580;

    public static int icon_follow_close = 2131231581;

    public static int icon_follow_selected = 2131231583;

    public static int icon_follow_unselect = 2131231584;

    public static int icon_gold = 2131231588;

    public static int icon_google_pay = 2131231589;

    public static int icon_history_delete = 2131231590;

    public static int icon_menu_about = 2131231595;

    public static int icon_menu_auto_buy_next = 2131231596;

    public static int icon_menu_clean_cache = 2131231597;

    public static int icon_menu_feedback = 2131231598;

    public static int icon_menu_follow = 2131231599;

    public static int icon_menu_gold = 2131231600;

    public static int icon_menu_history = 2131231601;

    public static int icon_menu_history_empty = 2131231602;

    public static int icon_menu_share = 2131231606;

    public static int icon_menu_tapjoy = 2131231607;

    public static int icon_menu_track = 2131231608;

    public static int icon_menu_vip = 2131231609;

    public static int icon_menu_watch_history = 2131231610;

    public static int icon_my_menu_history = 2131231613;

    public static int icon_popups_more = 2131231625;

    public static int icon_popups_more_true = 2131231626;

    public static int icon_popups_vip_more_true = 2131231627;

    public static int icon_rechard_gold = 2131231628;

    public static int icon_recharge_gold = 2131231629;

    public static int icon_recharge_selected = 2131231630;

    public static int icon_recharge_un_select = 2131231631;

    public static int icon_switch_thumb_unchecked = 2131231640;

    public static int icon_switch_track_checked = 2131231641;

    public static int icon_switch_track_unchecked = 2131231642;

    public static int icon_title_follow_back = 2131231643;

    public static int icon_user_heard = 2131231645;

    public static int icon_vip_bg = 2131231650;

    public static int icon_vip_selected = 2131231651;

    public static int selector_recharge = 2131232065;

    public static int selector_vip = 2131232068;

    public static int switch_thumb_bg = 2131232070;

    public static int switch_track_bg = 2131232074;
  }

  public static final class id {
    private id() {}

    public static int arrow = 2131361932;

    public static int avatar = 2131361941;

    public static int clDelete = 2131362031;

    public static int clHead = 2131362032;

    public static int clHeadAnim = 2131362033;

    public static int clParent = 2131362034;

    public static int clVipTitle = 2131362036;

    public static int commten = 2131362067;

    public static int content = 2131362076;

    public static int des = 2131362108;

    public static int empty_iv = 2131362148;

    public static int empty_tv = 2131362149;

    public static int empty_view = 2131362150;

    public static int error = 2131362158;

    public static int firstDriver = 2131362218;

    public static int goldCoinView = 2131362249;

    public static int history_container = 2131362265;

    public static int history_item_image = 2131362266;

    public static int history_item_text = 2131362267;

    public static int history_label_update = 2131362268;

    public static int history_label_watched = 2131362269;

    public static int history_list = 2131362270;

    public static int icFeedback = 2131362286;

    public static int icShare = 2131362287;

    public static int icVip = 2131362288;

    public static int icon = 2131362289;

    public static int imageView = 2131362298;

    public static int imageView2 = 2131362299;

    public static int imageView3 = 2131362300;

    public static int imageView5 = 2131362302;

    public static int include = 2131362311;

    public static int include2 = 2131362312;

    public static int include3 = 2131362313;

    public static int include4 = 2131362314;

    public static int includeTitle = 2131362315;

    public static int include_container = 2131362316;

    public static int include_net_error = 2131362317;

    public static int itemActionContainer = 2131362330;

    public static int ivAllChoose = 2131362340;

    public static int ivBack = 2131362342;

    public static int ivChoose = 2131362343;

    public static int ivDelete = 2131362346;

    public static int ivDetail = 2131362347;

    public static int ivFlag1 = 2131362349;

    public static int ivG2VType = 2131362350;

    public static int ivPayIcon = 2131362355;

    public static int ivRight = 2131362356;

    public static int ivTop = 2131362360;

    public static int layoutEmpty = 2131362375;

    public static int leftTx = 2131362384;

    public static int llEdit = 2131362397;

    public static int llParentView = 2131362401;

    public static int llTitle = 2131362405;

    public static int logo = 2131362416;

    public static int lyPrice = 2131362419;

    public static int name = 2131362790;

    public static int nestedScrollView = 2131362805;

    public static int recyclerListView = 2131362875;

    public static int relativeLayout = 2131362878;

    public static int rightTx = 2131362889;

    public static int rlEmail = 2131362892;

    public static int rlTapjoy = 2131362894;

    public static int rvGold2Vip = 2131362904;

    public static int rvMoneyDetail = 2131362906;

    public static int rvPayType = 2131362907;

    public static int rvRecharge = 2131362908;

    public static int statusBarScrim = 2131363018;

    public static int switchBtn = 2131363032;

    public static int textView = 2131363062;

    public static int textView2 = 2131363063;

    public static int textView3 = 2131363064;

    public static int tvAgreement = 2131363104;

    public static int tvCancel = 2131363105;

    public static int tvClearAll = 2131363107;

    public static int tvDate = 2131363109;

    public static int tvDes = 2131363112;

    public static int tvEdit = 2131363113;

    public static int tvEmail = 2131363114;

    public static int tvG2V = 2131363119;

    public static int tvG2VDes = 2131363120;

    public static int tvHappyGet = 2131363122;

    public static int tvHot = 2131363123;

    public static int tvMoney = 2131363128;

    public static int tvMyGold = 2131363129;

    public static int tvOriPrice = 2131363136;

    public static int tvPay = 2131363138;

    public static int tvPayType = 2131363139;

    public static int tvPrice = 2131363140;

    public static int tvPrivacy = 2131363141;

    public static int tvSure = 2131363147;

    public static int tvTapjoyLook = 2131363148;

    public static int tvTitle = 2131363149;

    public static int tvVersionName = 2131363151;

    public static int tvVideoRemove = 2131363152;

    public static int tvVipTitle = 2131363153;

    public static int tv_Vip = 2131363156;

    public static int tv_assists1 = 2131363157;

    public static int userName = 2131363173;

    public static int view = 2131363181;

    public static int vipView = 2131363189;

    public static int webView = 2131363194;
  }

  public static final class layout {
    private layout() {}

    public static int activity_about = 2131558428;

    public static int activity_commenth5 = 2131558430;

    public static int activity_feedback = 2131558432;

    public static int activity_gold2vip = 2131558433;

    public static int activity_moneydetail = 2131558436;

    public static int activity_play_follow = 2131558437;

    public static int activity_recharge = 2131558438;

    public static int activity_show_history = 2131558440;

    public static int activity_vipopen = 2131558443;

    public static int dialog_g2v_fail = 2131558487;

    public static int dialog_g2v_suc = 2131558488;

    public static int dialog_g2v_sure = 2131558489;

    public static int empty_view = 2131558491;

    public static int fragment_profile = 2131558506;

    public static int fragment_showfollow = 2131558509;

    public static int fragment_storyhistory = 2131558510;

    public static int item_gold_2_vip = 2131558525;

    public static int item_moneydetail = 2131558527;

    public static int item_paytype = 2131558529;

    public static int item_prile_action_view = 2131558530;

    public static int item_profile_key_view = 2131558531;

    public static int item_recharge = 2131558532;

    public static int item_vip = 2131558539;

    public static int list_history_item = 2131558549;

    public static int old_item_recharge = 2131558742;

    public static int old_item_vip = 2131558743;

    public static int view_history_list_item = 2131558770;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int bg_gold2vip = 2131755008;

    public static int bg_user_gold = 2131755009;

    public static int bg_user_top = 2131755010;

    public static int bg_user_vip = 2131755011;

    public static int ic_day_g2v = 2131755014;

    public static int ic_g2v_fail_result = 2131755015;

    public static int ic_g2v_suc_result = 2131755016;

    public static int ic_gold_g2v = 2131755017;

    public static int ic_meanu_welfare = 2131755023;

    public static int ic_month_g2v = 2131755024;

    public static int ic_user_heard = 2131755027;

    public static int ic_user_top_sign = 2131755028;

    public static int ic_vip_top = 2131755030;

    public static int ic_week_g2v = 2131755031;

    public static int icon_user_profile_bg = 2131755042;
  }
}
