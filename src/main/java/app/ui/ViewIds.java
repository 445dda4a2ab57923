/*
 * Holds view ids as public static int fields on an abstract class, read statically by callers.
 * Because the fields are not final, they are not constant expressions: they can be compared in
 * if/else chains but not used as switch case labels, and any code can reassign them. Names are in
 * character-code order and values rise with them, with occasional gaps, so no id can be derived
 * from another by arithmetic.
 */
package app.ui;

// View id constants.
public abstract class ViewIds {
    /**
     * action_filter is 2131427397, but action_more jumps ten values to 2131427407; the last three
     * action_ entries are consecutive.
     */
    public static int action_filter = 2131427397;
    public static int action_more = 2131427407;
    public static int action_profile = 2131427408;
    public static int action_search = 2131427409;
    /**
     * Another gap follows adContainer at 2131427414: badgeHeaderTrial starts at 2131427456.
     */
    public static int adContainer = 2131427414;
    public static int badgeHeaderTrial = 2131427456;
    public static int badgeTrial = 2131427457;
    public static int bannerAdContainer = 2131427458;
    public static int bottomNavigation = 2131427475;
    /**
     * The btn entries form an unbroken run of 35 values, 2131427496 through 2131427530.
     */
    public static int btnAbout = 2131427496;
    public static int btnAccountDetails = 2131427497;
    public static int btnBack = 2131427498;
    public static int btnClearAll = 2131427499;
    public static int btnClearCache = 2131427500;
    public static int btnContactUs = 2131427501;
    public static int btnDelete = 2131427502;
    public static int btnDownload = 2131427503;
    public static int btnFavorite = 2131427504;
    public static int btnHamburger = 2131427505;
    public static int btnLater = 2131427506;
    public static int btnLogin = 2131427507;
    public static int btnMore = 2131427508;
    public static int btnMoreInfo = 2131427509;
    public static int btnPlay = 2131427510;
    public static int btnPrivacyPolicy = 2131427511;
    public static int btnRegister = 2131427512;
    public static int btnRestore = 2131427513;
    public static int btnSearch = 2131427514;
    public static int btnSeeAllLive = 2131427515;
    public static int btnSeeAllMovies = 2131427516;
    public static int btnSeeAllSeries = 2131427517;
    public static int btnSendReset = 2131427518;
    public static int btnSkip = 2131427519;
    /**
     * Digits sort before capital letters, so btnSubscribe3Months (2131427520) and
     * btnSubscribe6Months (2131427521) come before btnSubscribeMonthly (2131427522).
     */
    public static int btnSubscribe3Months = 2131427520;
    public static int btnSubscribe6Months = 2131427521;
    public static int btnSubscribeMonthly = 2131427522;
    public static int btnSubscribeYearly = 2131427523;
    public static int btnSubscription = 2131427524;
    public static int btnTerms = 2131427525;
    public static int btnUpdate = 2131427526;
    public static int btnUpgrade = 2131427527;
    public static int btnUpgradeNow = 2131427528;
    public static int btnVideoQuality = 2131427529;
    public static int btnWatchNow = 2131427530;
    /**
     * The card entries are 25 consecutive values from 2131427544 to 2131427568; they are sorted by
     * character, not by number, so card180d comes before card30d.
     */
    public static int card180d = 2131427544;
    public static int card30d = 2131427545;
    public static int card365d = 2131427546;
    public static int card3Months = 2131427547;
    public static int card6Months = 2131427548;
    public static int card90d = 2131427549;
    public static int cardAppInfo = 2131427550;
    public static int cardCategory = 2131427551;
    public static int cardContact = 2131427552;
    public static int cardContainer = 2131427553;
    public static int cardDeveloper = 2131427554;
    public static int cardDeviceInfo = 2131427555;
    public static int cardEpBadge = 2131427556;
    public static int cardEpisode = 2131427557;
    public static int cardHero = 2131427558;
    public static int cardMonthly = 2131427559;
    public static int cardNotification = 2131427560;
    public static int cardPremium = 2131427561;
    public static int cardPremiumStatus = 2131427562;
    public static int cardPrivacy = 2131427563;
    public static int cardSeason = 2131427564;
    public static int cardSeriesHero = 2131427565;
    public static int cardTerms = 2131427566;
    public static int cardUpdateCenter = 2131427567;
    public static int cardYearly = 2131427568;
    /**
     * From categoryTitle to contentLayout the values are sparse: 2131427584, 2131427593,
     * 2131427594, 2131427597, 2131427616.
     */
    public static int categoryTitle = 2131427584;
    public static int channelLogo = 2131427593;
    public static int channelName = 2131427594;
    public static int chipGroupTrending = 2131427597;
    public static int contentLayout = 2131427616;
    public static int drawerLayout = 2131427702;
    public static int emptyView = 2131427714;
    /**
     * The four et entries are consecutive, 2131427724 to 2131427727.
     */
    public static int etEmail = 2131427724;
    public static int etPassword = 2131427725;
    public static int etPhone = 2131427726;
    public static int etUsername = 2131427727;
    public static int flAvatarContainer = 2131427802;
    public static int fragmentContainer = 2131427807;
    public static int glowView = 2131427814;
    public static int headerContainer = 2131427847;
    public static int heroImage = 2131427849;
    public static int heroSubtitle = 2131427850;
    public static int heroTitle = 2131427851;
    public static int historySection = 2131427854;
    public static int imageCategory = 2131427872;
    public static int includeToolbar = 2131427875;
    /**
     * The iv entries are 23 consecutive values, 2131427932 through 2131427954.
     */
    public static int ivActionIcon = 2131427932;
    public static int ivAppLogo = 2131427933;
    public static int ivArrow = 2131427934;
    public static int ivAvatar = 2131427935;
    public static int ivBackdrop = 2131427936;
    public static int ivCategory = 2131427937;
    public static int ivChannelLogo = 2131427938;
    public static int ivCrown = 2131427939;
    public static int ivCrownShield = 2131427940;
    public static int ivDot = 2131427941;
    public static int ivEpisodeThumb = 2131427942;
    public static int ivForgotIcon = 2131427943;
    public static int ivHeaderAvatar = 2131427944;
    public static int ivIcon = 2131427945;
    public static int ivIconTop = 2131427946;
    public static int ivNotification = 2131427947;
    public static int ivPlaySmall = 2131427948;
    public static int ivPoster = 2131427949;
    public static int ivPosterLarge = 2131427950;
    public static int ivPremium = 2131427951;
    public static int ivPremiumBadge = 2131427952;
    public static int ivPremiumLarge = 2131427953;
    public static int ivQrPlaceholder = 2131427954;
    /**
     * layoutCopyright at 2131427960 is followed by llEmpty at 2131428007; the values keep rising
     * across the gap.
     */
    public static int layoutCopyright = 2131427960;
    public static int llEmpty = 2131428007;
    public static int llInfo = 2131428008;
    public static int llManageProfiles = 2131428009;
    public static int llSelectSeason = 2131428010;
    /**
     * A capital letter sorts before a lowercase one, so loadMoreProgress (2131428011) precedes
     * loadingProgress (2131428013), and 2131428012 is skipped between them.
     */
    public static int loadMoreProgress = 2131428011;
    public static int loadingProgress = 2131428013;
    public static int lockOverlay = 2131428016;
    public static int lockOverlayLarge = 2131428017;
    public static int mainContainer = 2131428021;
    public static int mainContent = 2131428022;
    /**
     * The twelve menu_ entries run consecutively from 2131428065 to 2131428076.
     */
    public static int menu_continue_watching = 2131428065;
    public static int menu_dark_mode = 2131428066;
    public static int menu_favorites = 2131428067;
    public static int menu_language = 2131428068;
    public static int menu_live_categories = 2131428069;
    public static int menu_logout = 2131428070;
    public static int menu_movie_categories = 2131428071;
    public static int menu_profile = 2131428072;
    public static int menu_rate = 2131428073;
    public static int menu_series_categories = 2131428074;
    public static int menu_share = 2131428075;
    public static int menu_support = 2131428076;
    /**
     * Underscore sorts before lowercase letters, so the thirteen nav_ entries (2131428174 to
     * 2131428186) come before navigationView at 2131428187.
     */
    public static int nativeAdContainer = 2131428173;
    public static int nav_contact = 2131428174;
    public static int nav_downloads = 2131428175;
    public static int nav_favorites = 2131428176;
    public static int nav_history = 2131428177;
    public static int nav_home = 2131428178;
    public static int nav_live = 2131428179;
    public static int nav_logout = 2131428180;
    public static int nav_movies = 2131428181;
    public static int nav_premium_drawer = 2131428182;
    public static int nav_profile_drawer = 2131428183;
    public static int nav_series = 2131428184;
    public static int nav_settings = 2131428185;
    public static int nav_subscribe = 2131428186;
    public static int navigationView = 2131428187;
    public static int nestedScrollView = 2131428197;
    public static int notificationBadge = 2131428207;
    public static int notificationBell = 2131428208;
    public static int notificationIconContainer = 2131428209;
    public static int pbMovie = 2131428256;
    public static int pbWatching = 2131428257;
    public static int playerView = 2131428266;
    public static int progressBar = 2131428273;
    public static int recyclerSeasons = 2131428283;
    public static int recyclerView = 2131428284;
    public static int resultsSection = 2131428288;
    public static int rightIconsContainer = 2131428293;
    /**
     * The row entries are 21 consecutive values, 2131428301 through 2131428321.
     */
    public static int rowAndroidVersion = 2131428301;
    public static int rowApiLevel = 2131428302;
    public static int rowAppName = 2131428303;
    public static int rowBuild = 2131428304;
    public static int rowCheckUpdates = 2131428305;
    public static int rowCpu = 2131428306;
    public static int rowCurrentBuild = 2131428307;
    public static int rowCurrentVersion = 2131428308;
    public static int rowDevName = 2131428309;
    public static int rowEmail = 2131428310;
    public static int rowLastChecked = 2131428311;
    public static int rowLatestVersion = 2131428312;
    public static int rowManufacturer = 2131428313;
    public static int rowModel = 2131428314;
    public static int rowPackage = 2131428315;
    public static int rowReleaseNotes = 2131428316;
    public static int rowResolution = 2131428317;
    public static int rowUpdateDate = 2131428318;
    public static int rowUpdateStatus = 2131428319;
    public static int rowVersion = 2131428320;
    public static int rowWebsite = 2131428321;
    /**
     * The rv entries are 19 consecutive values, 2131428326 through 2131428344.
     */
    public static int rvBottomCategories = 2131428326;
    public static int rvCategoriesDialog = 2131428327;
    public static int rvChannels = 2131428328;
    public static int rvContinueWatching = 2131428329;
    public static int rvEpisodes = 2131428330;
    public static int rvHistory = 2131428331;
    public static int rvItems = 2131428332;
    public static int rvLiveCategories = 2131428333;
    public static int rvMovieCategories = 2131428334;
    public static int rvMovies = 2131428335;
    public static int rvNotifications = 2131428336;
    public static int rvPopularSeries = 2131428337;
    public static int rvRecommended = 2131428338;
    public static int rvSearchResults = 2131428339;
    public static int rvSeasons = 2131428340;
    public static int rvSeries = 2131428341;
    public static int rvSeriesCategories = 2131428342;
    public static int rvTopCategories = 2131428343;
    public static int rvTrendingMovies = 2131428344;
    public static int searchHeader = 2131428356;
    public static int searchView = 2131428357;
    public static int sectionsContainer = 2131428370;
    public static int seriesContentLayout = 2131428378;
    public static int seriesLoadMoreProgress = 2131428379;
    public static int seriesNestedScroll = 2131428380;
    public static int seriesShimmer = 2131428381;
    public static int seriesSliderIndicator = 2131428382;
    /**
     * A capital letter sorts before underscore, so shimmerView (2131428385) precedes
     * shimmer_view_container (2131428386).
     */
    public static int shimmerView = 2131428385;
    public static int shimmer_view_container = 2131428386;
    public static int sliderIndicator = 2131428395;
    public static int swipeRefresh = 2131428435;
    public static int switchAutoplay = 2131428436;
    /**
     * The four til entries are consecutive, 2131428474 to 2131428477.
     */
    public static int tilEmail = 2131428474;
    public static int tilPassword = 2131428475;
    public static int tilPhone = 2131428476;
    public static int tilUsername = 2131428477;
    public static int toolbar = 2131428489;
    public static int toolbarLogoContainer = 2131428490;
    public static int toolbarTitle = 2131428491;
    public static int trendingSection = 2131428516;
    /**
     * From tvActivationCode to txtCategoryName, 66 consecutive values run from 2131428518 to
     * 2131428583; tvVipBadge (2131428581) comes before tv_main_fragment (2131428582) because
     * capitals sort before underscore.
     */
    public static int tvActivationCode = 2131428518;
    public static int tvBackToLogin = 2131428519;
    public static int tvBenefits = 2131428520;
    public static int tvCacheSize = 2131428521;
    public static int tvCategoryName = 2131428522;
    public static int tvCategoryTitle = 2131428523;
    public static int tvChannelName = 2131428524;
    public static int tvContinueWatchingTitle = 2131428525;
    public static int tvCreateAccount = 2131428526;
    public static int tvCurrentQuality = 2131428527;
    public static int tvDescription = 2131428528;
    public static int tvDevices = 2131428529;
    public static int tvDuration = 2131428530;
    public static int tvEmail = 2131428531;
    public static int tvEmpty = 2131428532;
    public static int tvEmptyState = 2131428533;
    public static int tvEpBadge = 2131428534;
    public static int tvEpisodeCount = 2131428535;
    public static int tvEpisodeTitle = 2131428536;
    public static int tvExpiry = 2131428537;
    public static int tvExpiryDate = 2131428538;
    public static int tvFooterAndroidVersion = 2131428539;
    public static int tvFooterDeviceModel = 2131428540;
    public static int tvFooterLastUpdate = 2131428541;
    public static int tvFooterPackageName = 2131428542;
    public static int tvFooterVersionCode = 2131428543;
    public static int tvFooterVersionName = 2131428544;
    public static int tvForgotPassword = 2131428545;
    public static int tvHeaderTitle = 2131428546;
    public static int tvHeaderTrialText = 2131428547;
    public static int tvHeaderUsername = 2131428548;
    public static int tvHeaderVersion = 2131428549;
    public static int tvLabel = 2131428550;
    public static int tvLiveBadge = 2131428551;
    public static int tvLoginTitle = 2131428552;
    public static int tvMessage = 2131428553;
    public static int tvMetadata = 2131428554;
    public static int tvNoResults = 2131428555;
    public static int tvPairingCode = 2131428556;
    public static int tvPremiumStatus = 2131428557;
    public static int tvQuality = 2131428558;
    public static int tvQuery = 2131428559;
    public static int tvRating = 2131428560;
    public static int tvRatingLarge = 2131428561;
    public static int tvRecommendedTitle = 2131428562;
    public static int tvResultsTitle = 2131428563;
    public static int tvSeasonName = 2131428564;
    public static int tvSignOut = 2131428565;
    public static int tvStats = 2131428566;
    public static int tvStatus = 2131428567;
    public static int tvStatusTitle = 2131428568;
    public static int tvSubscribeTitle = 2131428569;
    public static int tvSubtitle = 2131428570;
    public static int tvTime = 2131428571;
    public static int tvTitle = 2131428572;
    public static int tvTitleLarge = 2131428573;
    public static int tvToolbarTitle = 2131428574;
    public static int tvTrialText = 2131428575;
    public static int tvUpdateMessage = 2131428576;
    public static int tvUpdateTitle = 2131428577;
    public static int tvUsername = 2131428578;
    public static int tvValue = 2131428579;
    public static int tvVersion = 2131428580;
    public static int tvVipBadge = 2131428581;
    public static int tv_main_fragment = 2131428582;
    public static int txtCategoryName = 2131428583;
    /**
     * vpHeroSlider and vpSeriesHero are 2131428610 and 2131428611, and webView at 2131428613 skips
     * one value.
     */
    public static int vpHeroSlider = 2131428610;
    public static int vpSeriesHero = 2131428611;
    public static int webView = 2131428613;
}
