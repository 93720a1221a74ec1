package com.obvovan.home;

public final class R {
    public static final class drawable {
        public static int animation_menu_welfare = 2131230917;
        public static int bg_home_top = 2131230982;
        public static int bg_toast_background = 2131231023;
        public static int drawable_divider = 2131231201;
        public static int home_icon_comp_update = 2131231291;
        public static int icon_banner_cover_loading = 2131231570;
        public static int icon_home_update = 2131231591;
        public static int icon_menu_history = 2131231601;
        public static int icon_menu_look = 2131231603;
        public static int icon_menu_love = 2131231604;
        public static int icon_menu_search = 2131231605;
        public static int icon_menu_welfare_1 = 2131231611;
        public static int icon_menu_welfare_2 = 2131231612;
        public static int icon_search_bar_edit_hint = 2131231634;
        public static int icon_search_bar_edit_hint1 = 2131231635;
        public static int search_bar_edit_bg = 2131232060;
        public static int search_bar_edit_trans_bg = 2131232061;
        public static int search_bar_edit_trans_dark_bg = 2131232062;
        
        private drawable() {}
    }
    
    public static final class id {
        public static int banner = 2131361947;
        public static int bannerContainer = 2131361948;
        public static int close = 2131362043;
        public static int des = 2131362108;
        public static int dialog = 2131362115;
        public static int flNativeAdContainer = 2131362232;
        public static int home_cmp_btn_update = 2131362275;
        public static int home_cmp_ly_update = 2131362276;
        public static int home_comp = 2131362277;
        public static int home_comp_list = 2131362278;
        public static int home_comp_title = 2131362279;
        public static int home_error_container = 2131362280;
        public static int img = 2131362304;
        public static int include = 2131362311;
        public static int ivUpdate = 2131362361;
        public static int ivVip = 2131362362;
        public static int ivWelfare = 2131362363;
        public static int label_update = 2131362369;
        public static int llItemAd = 2131362398;
        public static int ly_include = 2131362420;
        public static int materialHeader = 2131362428;
        public static int nscHome = 2131362819;
        public static int refreshLayout = 2131362877;
        public static int rlHomeTop = 2131362893;
        public static int rvHomeFeed = 2131362905;
        public static int search_bar_main = 2131362929;
        public static int search_griditem_container = 2131362936;
        public static int search_item_image = 2131362937;
        public static int search_item_text = 2131362938;
        public static int template_view = 2131363051;
        public static int tvCategory = 2131363106;
        public static int tvDes = 2131363112;
        public static int tvFeedTitle = 2131363116;
        
        private id() {}
    }
    
    public static final class layout {
        public static int fragment_home = 2131558504;
        public static int home_add_component = 2131558515;
        public static int home_list_horizontal1 = 2131558516;
        public static int home_list_horizontal2 = 2131558517;
        public static int home_list_horizontal3 = 2131558518;
        public static int home_view_bar = 2131558519;
        public static int home_view_productlist_horizontal = 2131558520;
        public static int item_native_ad = 2131558528;
        public static int poster_dialog = 2131558746;
        
        private layout() {}
    }
    
    public static final class string {
        public static int large_text = 2131951976;
        
        private string() {}
    }
    
    public static final class style {
        public static int TransparentDialog = 2132017974;
        
        private style() {}
    }
}
