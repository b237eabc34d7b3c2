/*
 * Gives each named drawable a fixed int, 74 constants in all, which other code uses in place of
 * the name; the class has no methods or state, and every field is a compile-time constant that
 * javac copies into the classes that read it, so a changed value reaches them only when they are
 * recompiled.
 */
package app.res.ids;

public final class DrawableIds { 

    /**
     * Values rise with the names in character order, where an underscore sorts before any
     * lowercase letter: bg_ names take 2131623936 to 2131623940, and ic_backpress_default_arrow
     * follows at 2131623941.
     */
    public static final int bg_index_bookshelf_empty                        = 2131623936;

    public static final int bg_popularize_top                               = 2131623937;

    public static final int bg_read_first_cover_frame                       = 2131623938;

    public static final int bg_read_first_cover_frame_hor                  = 2131623939;

    public static final int bg_reading_preferences_gender                   = 2131623940;

    public static final int ic_backpress_default_arrow                      = 2131623941;

    public static final int ic_backpress_night_arrow                        = 2131623942;

    public static final int ic_book_comment_write                           = 2131623943;

    public static final int ic_book_detail_menu_share                       = 2131623944;

    /**
     * The values jump here from 2131623944 to 2131623947, so 2131623945 and 2131623946 belong to
     * no field in this class, and a neighbour's id plus one is not always another field's id.
     */
    public static final int ic_book_store_filter                            = 2131623947;

    /**
     * ic_book_store_filter comes before this block because the underscore after ic_book sorts
     * before the s of ic_bookshelf.
     */
    public static final int ic_bookshelf_menu_bookshelf_mod_grid            = 2131623948;

    public static final int ic_bookshelf_menu_bookshelf_mod_list            = 2131623949;

    public static final int ic_bookshelf_menu_download                      = 2131623950;

    public static final int ic_bookshelf_menu_his                           = 2131623951;

    public static final int ic_bookshelf_menu_manage                        = 2131623952;

    public static final int ic_et_clear                                     = 2131623953;

    /**
     * Following the ordering rule, ic_gender_famale at 2131623954 sits before ic_gender_male at
     * 2131623955 since f sorts before m.
     */
    public static final int ic_gender_famale                                = 2131623954;

    public static final int ic_gender_male                                  = 2131623955;

    /**
     * The ic_index_ run spans 2131623956 to 2131623970, and ic_index_search at 2131623971 falls
     * after ic_index_multi_menu because s follows m.
     */
    public static final int ic_index_bookshelf_list_chapter                 = 2131623956;

    public static final int ic_index_bookstore_more                         = 2131623957;

    public static final int ic_index_bookstore_recomment_star               = 2131623958;

    public static final int ic_index_bookstore_search                       = 2131623959;

    public static final int ic_index_list_adv_close                         = 2131623960;

    public static final int ic_index_me_download                            = 2131623961;

    public static final int ic_index_me_feedback_findbbook                  = 2131623962;

    public static final int ic_index_me_help_feedback                       = 2131623963;

    public static final int ic_index_me_intro_friend                        = 2131623964;

    public static final int ic_index_me_my_setting                          = 2131623965;

    public static final int ic_index_me_night_mod                           = 2131623966;

    public static final int ic_index_me_notify_msg                          = 2131623967;

    public static final int ic_index_me_read_gender                         = 2131623968;

    public static final int ic_index_me_read_his                            = 2131623969;

    public static final int ic_index_multi_menu                             = 2131623970;

    public static final int ic_index_search                                 = 2131623971;

    public static final int ic_launcher                                     = 2131623972;

    public static final int ic_loadend_line                                 = 2131623973;

    public static final int ic_more_down                                    = 2131623974;

    public static final int ic_popularize_left                              = 2131623975;

    public static final int ic_read_bgcolor_checked                         = 2131623976;

    public static final int ic_read_bookmark_trash                          = 2131623977;

    /**
     * Of the four bottom-menu names, the shorter ic_read_bottom_menu_brightness at 2131623980
     * comes after both auto_ forms and before the _light form, since a name that is a prefix of
     * another sorts first.
     */
    public static final int ic_read_bottom_menu_auto_brightness_selected    = 2131623978;

    public static final int ic_read_bottom_menu_auto_brightness_unselected  = 2131623979;

    public static final int ic_read_bottom_menu_brightness                  = 2131623980;

    public static final int ic_read_bottom_menu_brightness_light            = 2131623981;

    public static final int ic_read_chapter_unlock_img                      = 2131623982;

    public static final int ic_read_top_menu_listener                       = 2131623983;

    public static final int ic_read_top_menu_refresh                        = 2131623984;

    public static final int ic_read_top_multi_menu                          = 2131623985;

    /**
     * ic_read_ names end at 2131623985 and ic_reader_ begins at 2131623986, because the underscore
     * after read sorts ahead of er.
     */
    public static final int ic_reader_catelog_chapter_selected              = 2131623986;

    public static final int ic_reader_listen_close                          = 2131623987;

    public static final int ic_reader_making_money_gray                     = 2131623988;

    public static final int ic_reader_making_money_hy                       = 2131623989;

    public static final int ic_reader_making_money_night                    = 2131623990;

    /**
     * Suffixed variants such as night2, pink_new and yello2 each take the value just after their
     * base name, for example 2131623990 then 2131623991.
     */
    public static final int ic_reader_making_money_night2                   = 2131623991;

    public static final int ic_reader_making_money_pink                     = 2131623992;

    public static final int ic_reader_making_money_pink_new                 = 2131623993;

    public static final int ic_reader_making_money_yello                    = 2131623994;

    public static final int ic_reader_making_money_yello2                   = 2131623995;

    public static final int ic_reader_popup_menu_detail                    = 2131623996;

    public static final int ic_reader_popup_menu_listen                    = 2131623997;

    public static final int ic_reader_popup_menu_share                     = 2131623998;

    public static final int ic_reading_preferer_checked                     = 2131623999;

    /**
     * The _boys form at 2131624000 splits checked at 2131623999 from unchecked at 2131624001,
     * because checked_boys sorts after checked but before unchecked.
     */
    public static final int ic_reading_preferer_checked_boys                = 2131624000;

    public static final int ic_reading_preferer_unchecked                   = 2131624001;

    public static final int ic_right_arrow_gray                             = 2131624002;

    public static final int ic_signin_cup                                   = 2131624003;

    public static final int ic_signin_give                                  = 2131624004;

    public static final int ic_signin_gold                                  = 2131624005;

    public static final int ic_star_background                              = 2131624006;

    public static final int ic_star_foreground                              = 2131624007;

    public static final int ic_toast_succ                                   = 2131624008;

    public static final int ic_user_login_phone                             = 2131624009;

    public static final int ic_user_login_pwd                               = 2131624010;

    /**
     * This last field holds the highest value, 2131624011, so the class spans 76 values, of which
     * 74 are used.
     */
    public static final int ic_welfare_task_reward_gold                     = 2131624011;

}
