package cn.vellalio.app;

public final class R {

    private R() {}

    public static final class color {

        private color() {}

        public static int colorPrimary = 2131099702;
        public static int colorPrimaryDark = 2131099703;
        public static int iconBackground = 2131099779;
        public static int notification_icon_color = 2131100437;
        public static int splashscreen_background = 2131100453;
    }

    public static final class drawable {

        private drawable() {}

        public static int ic_launcher_background = 2131231030;
        public static int node_modules_reactnavigation_elements_lib_module_assets_backicon = 2131231102;
        public static int node_modules_reactnavigation_elements_lib_module_assets_backiconmask = 2131231103;
        public static int node_modules_reactnavigation_elements_lib_module_assets_clearicon = 2131231104;
        public static int node_modules_reactnavigation_elements_lib_module_assets_closeicon = 2131231105;
        public static int node_modules_reactnavigation_elements_lib_module_assets_searchicon = 2131231106;
        public static int notification_icon = 2131231114;
        public static int rn_edit_text_material = 2131231125;
        public static int splashscreen_logo = 2131231127;
        public static int src_assets_icons_inbox = 2131231128;
        public static int src_assets_icons_inboxx = 2131231129;
        public static int src_assets_icons_my = 2131231130;
        public static int src_assets_icons_myx = 2131231131;
        public static int src_assets_icons_top = 2131231132;
        public static int src_assets_ipavatar = 2131231133;
        public static int src_assets_logo = 2131231134;
        public static int src_assets_logo4 = 2131231135;
        public static int src_assets_lxewm = 2131231136;
        public static int src_assets_media_loginposter = 2131231137;
        public static int src_assets_nosearch = 2131231138;
    }

    public static final class integer {

        private integer() {}

        public static int react_native_dev_server_port = 2131427397;
    }

    public static final class mipmap {

        private mipmap() {}

        public static int ic_launcher = 2131755008;
        public static int ic_launcher_foreground = 2131755009;
        public static int ic_launcher_round = 2131755010;
    }

    public static final class raw {

        private raw() {}

        public static int assets_fonts_notosanssc_400regular = 2131886080;
        public static int assets_fonts_notosanssc_500medium = 2131886081;
        public static int assets_fonts_notosanssc_600semibold = 2131886082;
        public static int assets_fonts_notosanssc_700bold = 2131886083;
        public static int assets_fonts_notosanssc_900black = 2131886084;
        public static int assets_fonts_notoserifsc_400regular = 2131886085;
        public static int assets_fonts_notoserifsc_500medium = 2131886086;
        public static int assets_fonts_notoserifsc_600semibold = 2131886087;
        public static int assets_fonts_notoserifsc_700bold = 2131886088;
        public static int assets_fonts_notoserifsc_900black = 2131886089;
        public static int assets_fonts_opposans_400regular = 2131886090;
        public static int assets_fonts_opposans_500medium = 2131886091;
        public static int assets_fonts_opposans_700bold = 2131886092;
        public static int keep = 2131886094;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_antdesign = 2131886095;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_entypo = 2131886096;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_evilicons = 2131886097;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_feather = 2131886098;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome = 2131886099;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_brands = 2131886100;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_regular = 2131886101;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_solid = 2131886102;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome6_brands = 2131886103;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome6_regular = 2131886104;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome6_solid = 2131886105;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontisto = 2131886106;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_foundation = 2131886107;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_ionicons = 2131886108;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_materialcommunityicons = 2131886109;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_materialicons = 2131886110;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_octicons = 2131886111;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_simplelineicons = 2131886112;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_zocial = 2131886113;
        public static int src_assets_media_login = 2131886114;
        public static int src_styles_global = 2131886115;
    }

    public static final class string {

        private string() {}

        public static int app_name = 2131951645;
        public static int expo_splash_screen_resize_mode = 2131951776;
        public static int expo_splash_screen_status_bar_translucent = 2131951777;
        public static int gcm_defaultSenderId = 2131951792;
        public static int google_api_key = 2131951796;
        public static int google_app_id = 2131951797;
        public static int google_crash_reporting_api_key = 2131951798;
        public static int google_storage_bucket = 2131951799;
        public static int project_id = 2131951925;
    }

    public static final class style {

        private style() {}

        public static int AppTheme = 2132017165;
        public static int Theme_App_SplashScreen = 2132017727;
    }
}
