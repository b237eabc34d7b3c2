/*
 * Gives each named layout one fixed public static int identifier, so other code can refer to a
 * layout by a constant name instead of a raw number. The class holds no mutable state and contains
 * no logic.
 */
package app.res;

public final class LayoutIds {
    /**
     * Values are consecutive, each exactly one more than the line above, and all are distinct,
     * from csh_activity_base through csh_template_two_img_two_txt.
     */
    public static final int csh_activity_base = 2131558471;
    public static final int csh_activity_native_media = 2131558472;
    public static final int csh_activity_reward_video = 2131558473;
    public static final int csh_activity_video_player = 2131558474;
    public static final int csh_ad_inside_player_video_view = 2131558475;
    public static final int csh_ad_player_video_view = 2131558476;
    public static final int csh_listitem_ad_group_pic = 2131558477;
    public static final int csh_listitem_ad_large_pic = 2131558478;
    public static final int csh_listitem_ad_small_pic = 2131558479;
    public static final int csh_listitem_normal = 2131558480;
    public static final int csh_notification_download_layout = 2131558481;
    public static final int csh_notification_layout_small = 2131558482;
    public static final int csh_page_adapter_item = 2131558483;
    public static final int csh_reward_video_advanced_view = 2131558484;
    /**
     * From here to the end, every constant shares the csh_template_ prefix and takes the next
     * value in the run, 2131558485 through 2131558498.
     */
    public static final int csh_template_big_img_landscape = 2131558485;
    public static final int csh_template_bottom_txt_xuanfu = 2131558486;
    public static final int csh_template_btm_xuanfu_top_img_btm_txt = 2131558487;
    public static final int csh_template_btm_xuanfu_top_txt_btm_img = 2131558488;
    public static final int csh_template_gdt_paomadeng = 2131558489;
    public static final int csh_template_left_img_right_txt = 2131558490;
    public static final int csh_template_left_txt_right_img = 2131558491;
    public static final int csh_template_lunbo = 2131558492;
    public static final int csh_template_multi_three_img = 2131558493;
    public static final int csh_template_paomadeng = 2131558494;
    public static final int csh_template_top_img_bottom_txt = 2131558495;
    public static final int csh_template_top_txt_bottom_img = 2131558496;
    public static final int csh_template_top_txt_xuanfu = 2131558497;
    /**
     * Last and highest value in the run.
     */
    public static final int csh_template_two_img_two_txt = 2131558498;
}
