// Stand-in for the MagicIndicator tab-indicator library (not served here): simple text title view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class SimplePagerTitleView extends TextView implements IPagerTitleView {
    private int normalColor, selectedColor;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // This stub sets no end ellipsis, unlike the library's view, which truncates an overlong
        // title at the end.
        setSingleLine();
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f);
        setPadding(pad, 0, pad, 0);
    }

    public void setNormalColor(int color) { normalColor = color; setTextColor(color); }

    public void setSelectedColor(int color) { selectedColor = color; }

    @Override public void onSelected(int index, int totalCount) { setTextColor(selectedColor); }

    @Override public void onDeselected(int index, int totalCount) { setTextColor(normalColor); }

    @Override public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {}

    @Override public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {}
}
