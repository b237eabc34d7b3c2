// Stand-in for the MagicIndicator tab-indicator library (not served here): CommonNavigator (row of titles plus indicator).
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

/**
 * This stub puts all titles in a plain LinearLayout, with none of the horizontal scrolling that
 * the library's navigator gives titles wider than itself.
 */
public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private IPagerIndicator indicator;
    private LinearLayout titles;
    private int current;

    public CommonNavigator(Context context) { super(context); }

    public void setAdjustMode(boolean adjustMode) { this.adjustMode = adjustMode; }

    public CommonNavigatorAdapter getAdapter() { return adapter; }

    public void setAdapter(CommonNavigatorAdapter adapter) { this.adapter = adapter; if (getParent() != null) notifyDataSetChanged(); }

    private int count() { return adapter == null ? 0 : adapter.getCount(); }

    public void notifyDataSetChanged() {
        removeAllViews();
        indicator = null;
        titles = null;
        if (adapter == null) return;
        Context ctx = getContext();
        IPagerIndicator ind = adapter.getIndicator(ctx);
        if (ind instanceof View) {
            indicator = ind;
            addView((View) ind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        titles = new LinearLayout(ctx);
        titles.setOrientation(LinearLayout.HORIZONTAL);
        addView(titles, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int n = count();
        for (int i = 0; i < n; i++) {
            IPagerTitleView t = adapter.getTitleView(ctx, i);
            if (!(t instanceof View)) continue;
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titles.addView((View) t, lp);
        }
        if (n > 0) onPageSelected(Math.max(0, Math.min(current, n - 1)));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (indicator == null || titles == null) return;
        List<PositionData> list = new ArrayList<>();
        for (int i = 0; i < titles.getChildCount(); i++) {
            View v = titles.getChildAt(i);
            PositionData p = new PositionData();
            p.mLeft = titles.getLeft() + v.getLeft();
            p.mTop = titles.getTop() + v.getTop();
            p.mRight = titles.getLeft() + v.getRight();
            p.mBottom = titles.getTop() + v.getBottom();
            list.add(p);
        }
        indicator.onPositionDataProvide(list);
        indicator.onPageScrolled(current, 0f, 0);
    }

    private IPagerTitleView title(int i) {
        if (titles == null || i < 0 || i >= titles.getChildCount()) return null;
        View v = titles.getChildAt(i);
        return v instanceof IPagerTitleView ? (IPagerTitleView) v : null;
    }

    public void onPageScrolled(int position, float offset, int px) {
        if (indicator != null) indicator.onPageScrolled(position, offset, px);
        int n = count();
        // This stub always passes leftToRight as true, whereas the library works out the scroll
        // direction from the previous position.
        if (offset > 0f && position + 1 < n) {
            IPagerTitleView leave = title(position), enter = title(position + 1);
            if (leave != null) leave.onLeave(position, n, offset, true);
            if (enter != null) enter.onEnter(position + 1, n, offset, true);
        }
    }

    public void onPageSelected(int position) {
        current = position;
        if (indicator != null) indicator.onPageSelected(position);
        int n = count();
        for (int i = 0; i < n; i++) {
            IPagerTitleView t = title(i);
            if (t == null) continue;
            if (i == position) { t.onSelected(i, n); t.onEnter(i, n, 1f, false); }
            else { t.onDeselected(i, n); t.onLeave(i, n, 1f, false); }
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }
}
