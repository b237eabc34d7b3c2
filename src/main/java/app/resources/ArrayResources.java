/*
 * Holds int identifiers for array resources as compile-time constants, so each value is copied
 * into the code that reads it, and a changed value needs that code recompiled. Values rise by one
 * in name order from 2130903040 to 2130903055, except that 2130903051 is followed directly by
 * 2130903053.
 */
package app.resources;

/**
 * 数组资源ID常量
 */
public final class ArrayResources {
    public static final int book_category_indicator_orders = 2130903040;
    public static final int book_category_indicator_titles = 2130903041;
    public static final int book_detail_indicator_titles = 2130903042;
    public static final int book_final_tab_titles = 2130903043;
    public static final int book_store_tab_icon = 2130903044;
    public static final int book_store_tab_icon_colors = 2130903045;
    public static final int book_store_tab_icon_colors_reversal = 2130903046;
    public static final int book_store_tab_icon_reversal = 2130903047;
    public static final int book_store_tab_titles = 2130903048;
    public static final int book_store_tab_titles_reversal = 2130903049;
    public static final int bookstore_recommend_banner_bg_colors_boys = 2130903050;
    public static final int bookstore_recommend_banner_bg_colors_girl = 2130903051;
    public static final int reader_drawer_catelog_indicator_titles = 2130903053;
    public static final int reader_font_span_arr = 2130903054;
    public static final int reader_page_model_arr = 2130903055;
}
