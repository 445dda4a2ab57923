/*
 * Maps string names to int ids, one public static field per name, kept in alphabetical order with
 * the ids rising along that order. The class is abstract and declares only static fields, so it is
 * read through the class name and never instantiated. None of the fields is final: any code can
 * reassign one, and every later read sees the new value. Because they are not compile-time
 * constants, these ids cannot serve as case labels in a switch; callers must compare them with if
 * chains or pass them as plain ints.
 */
package app.ui;

public abstract class StringIds {
    /**
     * The about_ entries open the table with consecutive ids. Gaps appear further down, for
     * example between activation_instructions and admob_app_id, so neighbouring ids cannot be
     * assumed to differ by one.
     */
    public static int about_aya_live = 2132017179;
    public static int about_content = 2132017180;
    public static int about_title = 2132017181;
    public static int account = 2132017182;
    public static int account_details = 2132017183;
    public static int action_series = 2132017184;
    public static int activate_device = 2132017185;
    public static int activation_instructions = 2132017186;
    public static int admob_app_id = 2132017188;
    public static int already_have_account = 2132017192;
    /**
     * Entries ending in _label, from android_version_label to version_label, sit wherever
     * alphabetical order places them rather than in one block, so finding every label means
     * searching by suffix.
     */
    public static int android_version_label = 2132017194;
    public static int api_level_label = 2132017198;
    public static int app_icon = 2132017199;
    public static int app_info = 2132017200;
    public static int app_name = 2132017201;
    public static int app_name_label = 2132017202;
    public static int app_settings = 2132017204;
    public static int arabic_series = 2132017208;
    public static int autoplay_next = 2132017209;
    public static int back = 2132017210;
    public static int best_value = 2132017211;
    public static int build_label = 2132017218;
    public static int cancel = 2132017226;
    /**
     * The cat_ group holds eleven names with consecutive ids. The ser_ group further down uses ten
     * of the same suffixes and lacks more, so swapping the prefix maps every cat_ name except
     * cat_more to a ser_ name.
     */
    public static int cat_4k = 2132017272;
    public static int cat_all = 2132017273;
    public static int cat_arabic = 2132017274;
    public static int cat_egypt = 2132017275;
    public static int cat_english = 2132017276;
    public static int cat_france = 2132017277;
    public static int cat_more = 2132017278;
    public static int cat_morocco = 2132017279;
    public static int cat_netflix = 2132017280;
    public static int cat_tunisia = 2132017281;
    public static int cat_turkish = 2132017282;
    public static int category_image_desc = 2132017283;
    public static int check_for_updates = 2132017287;
    public static int choose_plan = 2132017288;
    public static int clear_cache = 2132017289;
    public static int com_google_firebase_crashlytics_mapping_file_id = 2132017291;
    public static int comedy_series = 2132017292;
    public static int continue_watching = 2132017312;
    public static int copyright = 2132017314;
    public static int cpu_arch_label = 2132017315;
    public static int crime_series = 2132017316;
    public static int current_version_label = 2132017317;
    public static int dark_mode = 2132017318;
    public static int data_and_storage = 2132017319;
    public static int default_web_client_id = 2132017322;
    public static int developer = 2132017323;
    public static int device_count = 2132017324;
    public static int device_info = 2132017325;
    public static int device_model_label = 2132017326;
    public static int downloads = 2132017331;
    public static int downloads_and_history = 2132017332;
    public static int drama_series = 2132017333;
    public static int dropdown = 2132017334;
    public static int email_address = 2132017335;
    public static int email_label = 2132017336;
    public static int expiry_date = 2132017392;
    public static int follow_system = 2132017401;
    public static int free_user = 2132017402;
    /**
     * gcm_defaultSenderId keeps a capital letter inside its name, yet it still sorts by plain
     * character order, between free_user and get_premium, with ids one apart on each side.
     */
    public static int gcm_defaultSenderId = 2132017403;
    public static int get_premium = 2132017404;
    public static int google_api_key = 2132017405;
    public static int google_app_id = 2132017406;
    public static int google_crash_reporting_api_key = 2132017407;
    public static int google_storage_bucket = 2132017408;
    public static int guest_user = 2132017409;
    public static int help = 2132017412;
    public static int intent_extra_name = 2132017418;
    public static int intent_extra_url = 2132017419;
    public static int language = 2132017423;
    public static int last_update_label = 2132017424;
    public static int legal = 2132017463;
    public static int light_mode = 2132017464;
    public static int live_categories = 2132017465;
    public static int live_stream = 2132017466;
    /**
     * The four login_ entries are consecutive, from login_create_account to login_sign_in.
     */
    public static int login_create_account = 2132017473;
    public static int login_forgot_password = 2132017474;
    public static int login_new_user = 2132017475;
    public static int login_sign_in = 2132017476;
    public static int manage_profiles = 2132017493;
    public static int manufacturer_label = 2132017494;
    public static int membership = 2132017518;
    /**
     * menu itself comes just before the eleven menu_ entries, whose ids run without gaps from
     * menu_about to menu_subscribe.
     */
    public static int menu = 2132017519;
    public static int menu_about = 2132017520;
    public static int menu_favorites = 2132017521;
    public static int menu_home = 2132017522;
    public static int menu_live = 2132017523;
    public static int menu_logout = 2132017524;
    public static int menu_movies = 2132017525;
    public static int menu_profile = 2132017526;
    public static int menu_series = 2132017527;
    public static int menu_settings = 2132017528;
    public static int menu_share = 2132017529;
    public static int menu_subscribe = 2132017530;
    /**
     * Plan lengths appear twice: once as words (monthly, three_months, six_months, yearly)
     * scattered by alphabetical order, and once as the price_ group below, whose ids are
     * consecutive.
     */
    public static int monthly = 2132017560;
    public static int more = 2132017561;
    public static int more_info = 2132017562;
    /**
     * my_list follows more_info after a gap of 97 ids, the widest in the table, so the id range is
     * far from dense.
     */
    public static int my_list = 2132017659;
    public static int netflix_originals = 2132017663;
    public static int no_channels = 2132017665;
    public static int no_episodes = 2132017666;
    public static int notification_count_placeholder = 2132017669;
    public static int notifications = 2132017672;
    public static int package_name_label = 2132017686;
    public static int password = 2132017687;
    public static int phone_number = 2132017696;
    public static int playback = 2132017697;
    public static int playback_error = 2132017698;
    public static int popular_series = 2132017699;
    public static int premier_iptv = 2132017700;
    public static int premium = 2132017701;
    public static int premium_active = 2132017702;
    public static int premium_benefits = 2132017703;
    public static int premium_message = 2132017704;
    public static int premium_title = 2132017705;
    /**
     * Within price_, digits sort before letters, so price_3months and price_6months precede
     * price_monthly and price_yearly.
     */
    public static int price_3months = 2132017706;
    public static int price_6months = 2132017707;
    public static int price_monthly = 2132017708;
    public static int price_yearly = 2132017709;
    public static int privacy_policy = 2132017710;
    public static int project_id = 2132017711;
    /**
     * register_button, register_subtitle and register_title are consecutive, matching their
     * alphabetical order.
     */
    public static int register_button = 2132017713;
    public static int register_subtitle = 2132017714;
    public static int register_title = 2132017715;
    public static int renew_premium = 2132017716;
    public static int romance_series = 2132017717;
    public static int screen_res_label = 2132017725;
    public static int search = 2132017729;
    public static int select_language = 2132017734;
    public static int select_theme = 2132017735;
    /**
     * The ser_ group runs from ser_4k to ser_turkish with consecutive ids and has no counterpart
     * to cat_more.
     */
    public static int ser_4k = 2132017736;
    public static int ser_all = 2132017737;
    public static int ser_arabic = 2132017738;
    public static int ser_egypt = 2132017739;
    public static int ser_english = 2132017740;
    public static int ser_france = 2132017741;
    public static int ser_morocco = 2132017742;
    public static int ser_netflix = 2132017743;
    public static int ser_tunisia = 2132017744;
    public static int ser_turkish = 2132017745;
    public static int sign_out = 2132017748;
    public static int six_months = 2132017749;
    public static int stream_in_4k = 2132017751;
    public static int subscribe_now = 2132017752;
    public static int terms_conditions = 2132017755;
    public static int three_months = 2132017756;
    public static int thriller_series = 2132017757;
    public static int top_10_today = 2132017758;
    public static int trending_movies = 2132017759;
    public static int trending_series = 2132017760;
    public static int turkish_series = 2132017761;
    public static int updates = 2132017762;
    public static int upgrade = 2132017763;
    public static int upgrade_now = 2132017764;
    public static int user_id = 2132017765;
    public static int username = 2132017767;
    public static int username_label = 2132017768;
    public static int version_label = 2132017769;
    public static int video_quality = 2132017770;
    public static int waiting_activation = 2132017771;
    public static int watch_ad = 2132017772;
    public static int watch_history = 2132017773;
    public static int watch_now = 2132017774;
    public static int website = 2132017776;
    /**
     * yearly ends the table and holds its highest id.
     */
    public static int yearly = 2132017781;
}
