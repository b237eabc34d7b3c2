/*
 * Pairs each attribute array with index constants giving each attribute's position in it.
 */
package app.res;

public final class StyleableIds {
    public static final int[] CshGifView = {2130969012, 2130969320};
    public static final int CshGifView_gif = 0;
    public static final int CshGifView_paused = 1;
    public static final int[] RoundImageView = {2130969367, 2130969369};
    /**
     * RoundImageView_roundHeight 0 selects RoundImageView[0].
     */
    public static final int RoundImageView_roundHeight = 0;
    public static final int RoundImageView_roundWidth = 1;
}
