package com.obvovan.detail;

public final class R {
  public static final class anim {
    public static int slide_right_in = 2130772030;

    public static int slide_right_out = 2130772031;

    private anim() {}
  }

  public static final class color {
    public static int pay_bg_btn_one_end_color = 2131100670;

    public static int pay_bg_btn_one_start_color = 2131100671;

    public static int pay_bg_btn_two_end_color = 2131100672;

    public static int pay_bg_btn_two_start_color = 2131100673;

    private color() {}
  }

  public static final class dimen {
    public static int dp_12 = 2131165426;

    public static int dp_16 = 2131165470;

    public static int dp_24 = 2131165559;

    public static int dp_260 = 2131165582;

    public static int dp_32 = 2131165648;

    public static int dp_4 = 2131165699;

    public static int dp_40 = 2131165700;

    public static int dp_44 = 2131165708;

    public static int dp_50 = 2131165716;

    public static int dp_6 = 2131165739;

    public static int dp_8 = 2131165764;

    public static int dp_80 = 2131165765;

    public static int sp_10 = 2131166470;

    private dimen() {}
  }

  public static final class drawable {
    public static int bg_charge_border_radius22 = 2131230970;

    public static int bg_free_tag = 2131230978;

    public static int bg_free_vip_tag = 2131230979;

    public static int bg_layout_full_screen = 2131230987;

    public static int bg_native_video_seek_progress = 2131230997;

    public static int bg_pay_one_background = 2131231002;

    public static int bg_play_edit_bottom = 2131231004;

    public static int bg_play_open_vip_round = 2131231005;

    public static int bg_radius_8_gray_2a2b2c = 2131231006;

    public static int bg_rewardedption = 2131231011;

    public static int bg_subscription = 2131231018;

    public static int bg_toast_background = 2131231023;

    public static int bg_top_radius16_black = 2131231025;

    public static int bg_video_ad = 2131231030;

    public static int bg_video_ad_content = 2131231031;

    public static int bg_video_ad_install_btn = 2131231032;

    public static int bg_video_content_ad = 2131231033;

    public static int bg_video_controller = 2131231034;

    public static int bg_video_paytop_radius16_white = 2131231035;

    public static int bg_video_speed = 2131231036;

    public static int bg_video_speed_dialog_dark = 2131231037;

    public static int bg_video_top_controller = 2131231038;

    public static int border_radius_4_gray = 2131231062;

    public static int border_radius_4_pink = 2131231063;

    public static int btn_pay_round8 = 2131231073;

    public static int btn_pay_vip_round8 = 2131231075;

    public static int check_box_selector = 2131231145;

    public static int ic_check_no = 2131231306;

    public static int ic_check_yes = 2131231307;

    public static int ic_native_video_seek_thumb = 2131231518;

    public static int ic_play_status = 2131231520;

    public static int ic_play_status_pause = 2131231521;

    public static int ic_recommend_graybar = 2131231525;

    public static int ic_rewarded_ad = 2131231526;

    public static int ic_v_arrow_right = 2131231544;

    public static int ic_video_back = 2131231545;

    public static int ic_video_play_step = 2131231547;

    public static int icon_check_no = 2131231572;

    public static int icon_check_yes = 2131231573;

    public static int icon_follow_n = 2131231582;

    public static int icon_follow_y = 2131231585;

    public static int icon_fullscreen = 2131231586;

    public static int icon_lab_number = 2131231593;

    public static int icon_lab_select = 2131231594;

    public static int icon_native_video_seek_thumb = 2131231614;

    public static int icon_pause_status = 2131231618;

    public static int icon_pay_arrow = 2131231619;

    public static int icon_play_status = 2131231621;

    public static int icon_pop_close = 2131231622;

    public static int icon_pop_sort_down = 2131231623;

    public static int icon_pop_sort_up = 2131231624;

    public static int icon_recharge_gold = 2131231629;

    public static int icon_recommend_graybar = 2131231632;

    public static int icon_rewarded_ad = 2131231633;

    public static int icon_touch_arrow = 2131231644;

    public static int icon_video_locked = 2131231649;

    public static int icon_vip_true = 2131231652;

    public static int switch_thumb = 2131232069;

    public static int switch_thumb_blue = 2131232071;

    public static int switch_thumb_gray = 2131232072;

    public static int switch_track = 2131232073;

    public static int switch_track_blue = 2131232075;

    public static int switch_track_gray = 2131232076;

    public static int video_locked = 2131232200;

    public static int video_top_content_background = 2131232213;

    private drawable() {}
  }

  public static final class id {
    public static int appInclude = 2131361909;

    public static int arrow = 2131361932;

    public static int checkBox = 2131362022;

    public static int checkBoxLayout = 2131362023;

    public static int checkBoxText = 2131362024;

    public static int clPlayOpenVip = 2131362035;

    public static int close = 2131362043;

    public static int closeV = 2131362044;

    public static int controller_bottom = 2131362082;

    public static int current = 2131362090;

    public static int follow = 2131362237;

    public static int frameVideo = 2131362240;

    public static int iconFollow = 2131362290;

    public static int imageView3 = 2131362300;

    public static int ivChoose = 2131362343;

    public static int ivCover = 2131362344;

    public static int layout_bottom = 2131362377;

    public static int layout_common = 2131362379;

    public static int layout_top = 2131362381;

    public static int llMSpeed = 2131362399;

    public static int llPrice = 2131362402;

    public static int loading = 2131362411;

    public static int mediaInfoCL = 2131362669;

    public static int mediaTitle = 2131362670;

    public static int myThumb = 2131362788;

    public static int payOne = 2131362846;

    public static int payOneArrow = 2131362847;

    public static int payOneText = 2131362848;

    public static int player_video_forward = 2131362856;

    public static int player_video_recoil = 2131362857;

    public static int price = 2131362863;

    public static int progress = 2131362866;

    public static int recyclerView = 2131362876;

    public static int refreshLayout = 2131362877;

    public static int rewardedption = 2131362886;

    public static int selections = 2131362965;

    public static int sort = 2131362985;

    public static int space = 2131362987;

    public static int start = 2131363010;

    public static int subscription = 2131363027;

    public static int surface_container = 2131363030;

    public static int textView2 = 2131363063;

    public static int title = 2131363082;

    public static int titleArrow = 2131363083;

    public static int total = 2131363094;

    public static int tvFree = 2131363117;

    public static int tvName = 2131363130;

    public static int tvSpeed = 2131363145;

    public static int tv_buy_flag = 2131363158;

    public static int tv_toast_message = 2131363166;

    public static int videoLocked = 2131363177;

    public static int videoPlayContainer = 2131363178;

    public static int videoTitle = 2131363179;

    private id() {}
  }

  public static final class layout {
    public static int activity_video_play = 2131558442;

    public static int fragment_video_play = 2131558511;

    public static int item_video_collection_view = 2131558536;

    public static int item_video_speed_view = 2131558538;

    public static int layout_full_screen_video = 2131558544;

    public static int layout_toast = 2131558547;

    public static int pay_bottom_view = 2131558745;

    public static int video_list_bottom_sheet = 2131558764;

    public static int video_play_control = 2131558765;

    public static int video_play_detail_view = 2131558766;

    public static int video_speed_list_bottom_sheet = 2131558768;

    private layout() {}
  }
}
