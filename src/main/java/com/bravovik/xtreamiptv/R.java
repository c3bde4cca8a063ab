package com.bravovik.xtreamiptv;

public final class R {

    private R() {
    }

    public static final class anim {

        public static int slide_in_left = 2130772044;
        public static int slide_out_left = 2130772047;

        private anim() {
        }
    }

    public static final class array {

        public static int com_google_android_gms_fonts_certs = 2130903040;
        public static int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static int com_google_android_gms_fonts_certs_prod = 2130903042;
        public static int preloaded_fonts = 2130903045;

        private array() {
        }
    }

    public static final class attr {

        public static int fullscreenBackgroundColor = 2130969135;
        public static int fullscreenTextColor = 2130969136;

        private attr() {
        }
    }

    public static final class color {

        public static int background = 2131099684;
        public static int background_item = 2131099687;
        public static int background_secondary = 2131099690;
        public static int bg_gray_daynight = 2131099691;
        public static int black = 2131099692;
        public static int black_overlay = 2131099693;
        public static int blue = 2131099694;
        public static int blue_800 = 2131099695;
        public static int blue_str = 2131099696;
        public static int bnv_tab_item_foreground = 2131099697;
        public static int bottom_sheet_000000 = 2131099698;
        public static int bottom_sheet_747679 = 2131099699;
        public static int daynight_background = 2131099737;
        public static int daynight_bg = 2131099738;
        public static int daynight_button = 2131099739;
        public static int daynight_item_live = 2131099740;
        public static int daynight_search = 2131099741;
        public static int daynight_text_search = 2131099742;
        public static int gray_10 = 2131099805;
        public static int gray_100 = 2131099806;
        public static int gray_50 = 2131099807;
        public static int gray_e4e4e4 = 2131099808;
        public static int gray_rating = 2131099809;
        public static int green = 2131099810;
        public static int green_1 = 2131099811;
        public static int green_2 = 2131099812;
        public static int ic_launcher_background = 2131099815;
        public static int light_blue_600 = 2131099816;
        public static int light_blue_900 = 2131099817;
        public static int light_blue_A200 = 2131099818;
        public static int light_blue_A400 = 2131099819;
        public static int nightday_background = 2131100444;
        public static int nightday_blue_black_background = 2131100445;
        public static int nightday_blue_white_background = 2131100446;
        public static int nightday_gray_black_background = 2131100447;
        public static int nightday_transparent_white_background = 2131100448;
        public static int nightday_white_blue_background = 2131100449;
        public static int orange = 2131100453;
        public static int purple_700 = 2131100462;
        public static int red = 2131100463;
        public static int teal_200 = 2131100502;
        public static int teal_500 = 2131100503;
        public static int teal_700 = 2131100504;
        public static int teal_848484 = 2131100505;
        public static int teal_d3d3d3 = 2131100506;
        public static int teal_eeeeee = 2131100507;
        public static int teal_f7f7f7 = 2131100508;
        public static int teal_ff442c = 2131100509;
        public static int title_rating = 2131100510;
        public static int transparent = 2131100514;
        public static int transparent_ = 2131100515;
        public static int transparent_100 = 2131100516;
        public static int transparent_200 = 2131100517;
        public static int white = 2131100518;
        public static int yellow = 2131100519;
        public static int yellow_end = 2131100520;
        public static int yellow_middle = 2131100521;
        public static int yellow_rating = 2131100522;

        private color() {
        }
    }

    public static final class dimen {

        public static int activity_horizontal_margin = 2131165265;
        public static int activity_vertical_margin = 2131165267;
        public static int default_corner_radius = 2131165300;
        public static int default_margin = 2131165302;
        public static int fab_margin = 2131165390;
        public static int font_size_tablet_large = 2131165394;
        public static int live_poster_width = 2131165405;
        public static int live_poster_width_large = 2131165406;
        public static int medium_margin = 2131165831;
        public static int movie_poster_width = 2131165832;
        public static int movie_poster_width_large = 2131165833;
        public static int nav_header_height = 2131166031;
        public static int nav_header_vertical_spacing = 2131166032;
        public static int small_margin = 2131166053;
        public static int tiny_margin = 2131166054;
        public static int title_font_size = 2131166055;

        private dimen() {
        }
    }

    public static final class drawable {

        public static int bg_bottom_sheet_daynight_rounded = 2131230846;
        public static int bg_bottom_sheet_rounded = 2131230847;
        public static int bg_bottom_sheet_white_rounded = 2131230848;
        public static int bg_button_exit_rounded = 2131230849;
        public static int bg_gray_v1_rounded = 2131230850;
        public static int bg_transperent_rounded = 2131230851;
        public static int bg_white_rounded = 2131230852;
        public static int bg_white_v1_rounded = 2131230853;
        public static int bg_white_v2_rounded = 2131230854;
        public static int brightness = 2131230855;
        public static int check = 2131230864;
        public static int clear = 2131230865;
        public static int close_bold = 2131230866;
        public static int close_cross = 2131230867;
        public static int close_cross_black = 2131230868;
        public static int epg_v2_png = 2131230894;
        public static int fab = 2131230974;
        public static int favorite_off = 2131230975;
        public static int favorite_on = 2131230976;
        public static int filter = 2131230977;
        public static int ic_favorite = 2131231001;
        public static int ic_favorite_null = 2131231002;
        public static int ic_launcher_background = 2131231007;
        public static int ic_launcher_foreground = 2131231008;
        public static int list_data = 2131231030;
        public static int love = 2131231031;
        public static int minus_1324760602329059446 = 2131231054;
        public static int picture_in_picture_enter = 2131231107;
        public static int play = 2131231108;
        public static int play_filled = 2131231109;
        public static int rating_logo_v2 = 2131231110;
        public static int right_icon = 2131231111;
        public static int rotate_1324760618321173143 = 2131231112;
        public static int scale_fill = 2131231114;
        public static int screenshot__eg_find_iptv = 2131231115;
        public static int screenshot_add_result_iptv_searched = 2131231116;
        public static int screenshot_enter_xtream_iptv = 2131231117;
        public static int screenshot_find_xtream_iptv_on_google = 2131231118;
        public static int search_icon = 2131231119;
        public static int shape_rounded_dialog = 2131231120;
        public static int sl_favourite_24dp = 2131231122;
        public static int sl_profile_24dp = 2131231123;
        public static int speaker = 2131231124;
        public static int stream_cast_v2 = 2131231125;
        public static int transperent = 2131231129;

        private drawable() {
        }
    }

    public static final class font {

        public static int advent_pro_light = 2131296256;

        private font() {
        }
    }

    public static final class id {

        public static int Child_RV = 2131361796;
        public static int Movie_category = 2131361799;
        public static int adView = 2131361866;
        public static int adView1 = 2131361867;
        public static int adView_movie = 2131361868;
        public static int adView_profile = 2131361869;
        public static int adView_series = 2131361870;
        public static int addProfileMenu = 2131361872;
        public static int appBarLayout = 2131361888;
        public static int avi = 2131361898;
        public static int aviGetData = 2131361899;
        public static int bottomFrameLayout = 2131361907;
        public static int bottomLayout = 2131361908;
        public static int bottomNavigationView = 2131361909;
        public static int brightnessSeekBar = 2131361915;
        public static int btnApi = 2131361921;
        public static int btnCancel = 2131361922;
        public static int btnHide = 2131361923;
        public static int btnPlay = 2131361924;
        public static int btnRateApp = 2131361925;
        public static int btnSaveAPI = 2131361926;
        public static int btnTrainer = 2131361927;
        public static int btnXApi = 2131361928;
        public static int btn_category_live = 2131361931;
        public static int btn_clear_data = 2131361932;
        public static int btn_close_activity = 2131361933;
        public static int btn_close_activity_favorite = 2131361934;
        public static int btn_close_rating = 2131361935;
        public static int btn_favorite_live = 2131361936;
        public static int btn_favorite_live2 = 2131361937;
        public static int btn_list_profile = 2131361938;
        public static int castView = 2131361946;
        public static int categorySearchView = 2131361947;
        public static int centerLayout = 2131361951;
        public static int changeRatioBtn = 2131361958;
        public static int chipGroup = 2131361962;
        public static int chipGroupGenre = 2131361963;
        public static int chipGroupRating = 2131361964;
        public static int chipGroupYear = 2131361965;
        public static int content = 2131361978;
        public static int descriptionView = 2131362000;
        public static int directorView = 2131362015;
        public static int dissmissDialog = 2131362021;
        public static int dummy_button = 2131362033;
        public static int durationView = 2131362034;
        public static int epgRecyclerView = 2131362048;
        public static int episode_play = 2131362049;
        public static int exo_favorite_button = 2131362082;
        public static int exo_favorite_icon = 2131362083;
        public static int exo_fullscreen = 2131362086;
        public static int exo_item_title = 2131362088;
        public static int exo_next_10_sec = 2131362093;
        public static int exo_prev_10_sec = 2131362103;
        public static int fab_add_profile = 2131362123;
        public static int favoriteRecycler = 2131362125;
        public static int filter_v2 = 2131362130;
        public static int findIptvOnGoogle = 2131362131;
        public static int findXtreamOnGoogle = 2131362132;
        public static int fullscreen_content = 2131362148;
        public static int fullscreen_content_controls = 2131362149;
        public static int fv_like = 2131362151;
        public static int headerLayout = 2131362161;
        public static int hero_image = 2131362163;
        public static int hero_image_1 = 2131362164;
        public static int imageBrightness = 2131362178;
        public static int imageView = 2131362179;
        public static int imageView2 = 2131362180;
        public static int imageView3 = 2131362181;
        public static int imageView4 = 2131362182;
        public static int imageVolume = 2131362183;
        public static int imgView = 2131362184;
        public static int layoutAddProfile = 2131362208;
        public static int leftVolumnLayout = 2131362211;
        public static int linearLayout = 2131362217;
        public static int linearLayoutPitt = 2131362218;
        public static int listDataBtn = 2131362219;
        public static int liveMenu = 2131362222;
        public static int loadingLayout = 2131362223;
        public static int logoPlay = 2131362224;
        public static int materialDivider0 = 2131362234;
        public static int materialDivider1 = 2131362235;
        public static int materialDivider2 = 2131362236;
        public static int materialDivider3 = 2131362237;
        public static int materialDivider4 = 2131362238;
        public static int materialDivider5 = 2131362239;
        public static int materialDivider6 = 2131362240;
        public static int materialDivider7 = 2131362241;
        public static int mobile_navigation = 2131362268;
        public static int movieMenu = 2131362276;
        public static int movie_detail = 2131362277;
        public static int movie_name = 2131362278;
        public static int name_optional = 2131362314;
        public static int nav_view_live = 2131362316;
        public static int navigation_home = 2131362324;
        public static int nestedScrollViewGenre = 2131362325;
        public static int nestedScrollViewRating = 2131362326;
        public static int nestedScrollViewYear = 2131362327;
        public static int new_url = 2131362331;
        public static int parent_layout = 2131362367;
        public static int password = 2131362369;
        public static int picInPicBtn = 2131362380;
        public static int playerActivity = 2131362383;
        public static int player_view = 2131362384;
        public static int poster_iv = 2131362388;
        public static int profileMenu = 2131362393;
        public static int progressBar = 2131362394;
        public static int progressBarLoadingMoreLive = 2131362395;
        public static int pullToRefresh = 2131362399;
        public static int rate_app = 2131362401;
        public static int ratingNumberView = 2131362402;
        public static int ratingView = 2131362403;
        public static int recyclerParent = 2131362406;
        public static int recyclerSearchCategory = 2131362407;
        public static int recyclerView = 2131362408;
        public static int relativeLayout = 2131362409;
        public static int rightBrightnessLayout = 2131362414;
        public static int root = 2131362418;
        public static int seriesMenu = 2131362447;
        public static int series_main_play = 2131362448;
        public static int showAllCatrgory = 2131362454;
        public static int showCastBtn = 2131362455;
        public static int showEPGBtn = 2131362457;
        public static int standard_bottom_sheet = 2131362482;
        public static int streamError = 2131362491;
        public static int tabEpgLayout = 2131362497;
        public static int tabFilterLayout = 2131362498;
        public static int textView = 2131362520;
        public static int textView0 = 2131362521;
        public static int textView1 = 2131362522;
        public static int textView10 = 2131362523;
        public static int textView11 = 2131362524;
        public static int textView12 = 2131362525;
        public static int textView13 = 2131362526;
        public static int textView14 = 2131362527;
        public static int textView2 = 2131362528;
        public static int textView3 = 2131362529;
        public static int textView4 = 2131362530;
        public static int textView5 = 2131362531;
        public static int textView6 = 2131362532;
        public static int textView7 = 2131362533;
        public static int textView8 = 2131362534;
        public static int textView9 = 2131362535;
        public static int textViewMovieDetail = 2131362536;
        public static int time_line = 2131362548;
        public static int title = 2131362549;
        public static int title_tv = 2131362552;
        public static int toggleButton = 2131362566;
        public static int txtAccountStatus = 2131362591;
        public static int txtActiveConnection = 2131362592;
        public static int txtCountSaveToRealm = 2131362593;
        public static int txtCreatedAt = 2131362594;
        public static int txtExpireDate = 2131362595;
        public static int txtIsTrail = 2131362596;
        public static int txtMainSearch = 2131362597;
        public static int txtMaxConnection = 2131362598;
        public static int txtNameOptional = 2131362599;
        public static int txtPolicy = 2131362600;
        public static int txtUsername = 2131362601;
        public static int username = 2131362607;
        public static int viewPager = 2131362611;
        public static int volumeSeekBar = 2131362620;
        public static int wrap_content = 2131362629;
        public static int yearNumberView = 2131362635;

        private id() {
        }
    }

    public static final class layout {

        public static int activity_main = 2131558443;
        public static int bottom_sheet_epg = 2131558451;
        public static int bottom_sheet_filter = 2131558452;
        public static int bottom_sheet_rating = 2131558453;
        public static int bottom_sheet_search_iptv = 2131558454;
        public static int bottom_sheet_search_xtream_iptv = 2131558455;
        public static int common_footer = 2131558460;
        public static int common_items_parent = 2131558461;
        public static int epg_item = 2131558482;
        public static int favorite_activity = 2131558494;
        public static int favorite_item = 2131558495;
        public static int fragment_live_v2 = 2131558496;
        public static int live_by_category_activity = 2131558503;
        public static int live_item = 2131558504;
        public static int live_item_by_category = 2131558505;
        public static int lives_fragment = 2131558506;
        public static int movie_fragment = 2131558529;
        public static int movie_item = 2131558530;
        public static int player_activity = 2131558578;
        public static int player_custom_exo_view = 2131558579;
        public static int profile_activity = 2131558580;
        public static int profile_fragment = 2131558581;
        public static int profile_item = 2131558582;
        public static int series_detail = 2131558588;
        public static int series_fragment = 2131558589;
        public static int series_items_child = 2131558590;
        public static int series_items_parent = 2131558591;

        private layout() {
        }
    }

    public static final class menu {

        public static int menu_bottom_bar = 2131689473;

        private menu() {
        }
    }

    public static final class mipmap {

        public static int back_ten = 2131755008;
        public static int ic_launcher = 2131755009;
        public static int ic_launcher_foreground = 2131755010;
        public static int ic_launcher_round = 2131755011;
        public static int live_menu = 2131755012;
        public static int menu = 2131755013;
        public static int movie_menu = 2131755014;
        public static int multi_profile = 2131755015;
        public static int next_ten = 2131755016;
        public static int profile_menu = 2131755017;
        public static int serrie_menu = 2131755018;
        public static int un_favorite = 2131755019;

        private mipmap() {
        }
    }

    public static final class navigation {

        public static int mobile_navigation = 2131820544;

        private navigation() {
        }
    }

    public static final class string {

        public static int _question_rating = 2132017152;
        public static int _question_year = 2132017153;
        public static int ads_banner_id = 2132017231;
        public static int app_name = 2132017234;
        public static int app_name_short = 2132017235;
        public static int by_continuning_you_agree_to_our = 2132017244;
        public static int cast_to_tv = 2132017247;
        public static int channel_description = 2132017248;
        public static int channel_name = 2132017249;
        public static int channel_not_available_or_offline = 2132017250;
        public static int close = 2132017255;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2132017256;
        public static int dummy_button = 2132017281;
        public static int dummy_content = 2132017282;
        public static int epg_title = 2132017284;
        public static int find_m3u_on_google = 2132017346;
        public static int find_stream_on_google = 2132017347;
        public static int gcm_defaultSenderId = 2132017348;
        public static int google_api_key = 2132017349;
        public static int google_app_id = 2132017350;
        public static int google_crash_reporting_api_key = 2132017351;
        public static int google_storage_bucket = 2132017352;
        public static int hide_img = 2132017354;
        public static int liveMenu = 2132017363;
        public static int movieMenu = 2132017403;
        public static int movie_series = 2132017404;
        public static int name_optional = 2132017467;
        public static int new_url = 2132017473;
        public static int next = 2132017474;
        public static int no = 2132017475;
        public static int open_playlists = 2132017488;
        public static int password = 2132017489;
        public static int pause = 2132017495;
        public static int play = 2132017497;
        public static int previous = 2132017498;
        public static int profileMenu = 2132017500;
        public static int project_id = 2132017501;
        public static int rating_content = 2132017502;
        public static int ratio_display = 2132017503;
        public static int returned_from_app_settings_to_activity = 2132017506;
        public static int search = 2132017515;
        public static int seriesMenu = 2132017520;
        public static int terms_of_use_privacy = 2132017524;
        public static int todo = 2132017530;
        public static int type_something_for_search = 2132017531;
        public static int username = 2132017532;
        public static int volume = 2132017534;
        public static int yes = 2132017536;

        private string() {
        }
    }

    public static final class style {

        public static int AppBottomSheetDialogTheme = 2132082702;
        public static int Back10Sec = 2132082704;
        public static int CustomBottomSheetStyle = 2132082984;
        public static int MediumComponent = 2132083048;
        public static int Next10Sec = 2132083049;
        public static int TextAppearanceTitle = 2132083276;
        public static int ThemeOverlay_BravovikPlayerXTREAMIPTV_FullscreenContainer = 2132083496;
        public static int Theme_IPTVPlayer = 2132083306;
        public static int Widget_Theme_IPTVPlayer_ButtonBar_Fullscreen = 2132083877;

        private style() {
        }
    }

    public static final class styleable {

        public static int FullscreenAttrs_fullscreenBackgroundColor = 0;
        public static int FullscreenAttrs_fullscreenTextColor = 1;
        public static int[] FullscreenAttrs = new int[]{
            R.attr.fullscreenBackgroundColor,
            R.attr.fullscreenTextColor
        };

        private styleable() {
        }
    }

    public static final class xml {

        public static int remote_config_defaults = 2132213762;

        private xml() {
        }
    }
}
