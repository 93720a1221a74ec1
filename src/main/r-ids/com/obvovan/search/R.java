package com.obvovan.search;

public final class R {
  public static final class color {
    public static int gray_494c4f = 2131099983;

    private color() {
    }
  }

  public static final class dimen {
    public static int search_home_margin = 2131166468;

    private dimen() {
    }
  }

  public static final class drawable {
    public static int bg_search_hot_top = 2131231012;

    public static int icon_search_bar_edit_hint = 2131231634;

    public static int icon_search_clearall = 2131231636;

    public static int icon_search_delete = 2131231638;

    public static int icon_search_scroll_top = 2131231639;

    public static int search_bar_edit_bg = 2131232060;

    public static int search_cursor = 2131232063;

    private drawable() {
    }
  }

  public static final class id {
    public static int appBarLayout = 2131361908;

    public static int categoryRecyclerView = 2131362012;

    public static int categoryTitleView = 2131362013;

    public static int collapseToolbar = 2131362047;

    public static int container = 2131362073;

    public static int home_error_container = 2131362280;

    public static int ivBack = 2131362342;

    public static int label_update = 2131362369;

    public static int layout_category = 2131362378;

    public static int ly_include = 2131362420;

    public static int ly_top = 2131362421;

    public static int mostTagView = 2131362688;

    public static int search = 2131362924;

    public static int searchBar = 2131362925;

    public static int searchCatePinBar = 2131362926;

    public static int search_badge = 2131362927;

    public static int search_bar = 2131362928;

    public static int search_bar_main = 2131362929;

    public static int search_button = 2131362931;

    public static int search_cancel = 2131362932;

    public static int search_close_btn = 2131362933;

    public static int search_edit_frame = 2131362934;

    public static int search_go_btn = 2131362935;

    public static int search_griditem_container = 2131362936;

    public static int search_item_image = 2131362937;

    public static int search_item_text = 2131362938;

    public static int search_list = 2131362939;

    public static int search_mag_icon = 2131362940;

    public static int search_not_result = 2131362941;

    public static int search_plate = 2131362942;

    public static int search_src_text = 2131362943;

    public static int search_voice_btn = 2131362957;

    public static int submit_area = 2131363026;

    public static int tvSearchHistory = 2131363143;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_search = 2131558439;

    public static int fragment_search_input = 2131558507;

    public static int fragment_search_tab = 2131558508;

    public static int item_search_event_one = 2131558533;

    public static int item_searchhistory = 2131558534;

    public static int layout_search_error_result = 2131558546;

    public static int list_search_item = 2131558551;

    public static int search_view_bar = 2131558749;

    public static int search_view_bar_input = 2131558750;

    public static int search_view_bar_input_custom = 2131558751;

    public static int view_search_category_item = 2131558771;

    public static int view_search_not_result = 2131558772;

    public static int view_search_productlist_grid = 2131558773;

    public static int view_search_productlist_list = 2131558774;

    private layout() {
    }
  }

  public static final class style {
    public static int AutoCompleteTextView = 2132017164;

    public static int SearchTheme = 2132017552;

    public static int SearchViewStyle = 2132017553;

    private style() {
    }
  }
}
