// Stand-in for the MagicIndicator tab-indicator library (not served here): CommonNavigator (row of titles plus indicator).
package k.a.a.a.f.c;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;
import k.a.a.a.f.c.b.c_2;
import k.a.a.a.f.c.b.d_2;

public class a extends FrameLayout {
    private k.a.a.a.f.c.b.a adapter;
    private boolean adjustMode;
    private c_2 indicator;
    private LinearLayout titles;
    private int current;

    public a(Context context) { super(context); }

    public void setAdjustMode(boolean adjustMode) { this.adjustMode = adjustMode; }

    public k.a.a.a.f.c.b.a getAdapter() { return adapter; }

    public void setAdapter(k.a.a.a.f.c.b.a adapter) { this.adapter = adapter; if (getParent() != null) a(); }

    private int count() { return adapter == null ? 0 : adapter.a(); }

    public void a() {
        removeAllViews();
        indicator = null;
        titles = null;
        if (adapter == null) return;
        Context ctx = getContext();
        c_2 ind = adapter.a(ctx);
        if (ind instanceof View) {
            indicator = ind;
            addView((View) ind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        titles = new LinearLayout(ctx);
        titles.setOrientation(LinearLayout.HORIZONTAL);
        addView(titles, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int n = count();
        for (int i = 0; i < n; i++) {
            d_2 t = adapter.a(ctx, i);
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
        List<k.a.a.a.f.c.d.a> list = new ArrayList<>();
        for (int i = 0; i < titles.getChildCount(); i++) {
            View v = titles.getChildAt(i);
            k.a.a.a.f.c.d.a p = new k.a.a.a.f.c.d.a();
            p.a = titles.getLeft() + v.getLeft();
            p.b = titles.getTop() + v.getTop();
            p.c = titles.getLeft() + v.getRight();
            p.d = titles.getTop() + v.getBottom();
            list.add(p);
        }
        indicator.a(list);
        indicator.onPageScrolled(current, 0f, 0);
    }

    private d_2 title(int i) {
        if (titles == null || i < 0 || i >= titles.getChildCount()) return null;
        View v = titles.getChildAt(i);
        return v instanceof d_2 ? (d_2) v : null;
    }

    public void onPageScrolled(int position, float offset, int px) {
        if (indicator != null) indicator.onPageScrolled(position, offset, px);
        int n = count();
        if (offset > 0f && position + 1 < n) {
            d_2 leave = title(position), enter = title(position + 1);
            if (leave != null) leave.b(position, n, offset, true);
            if (enter != null) enter.a(position + 1, n, offset, true);
        }
    }

    public void onPageSelected(int position) {
        current = position;
        if (indicator != null) indicator.onPageSelected(position);
        int n = count();
        for (int i = 0; i < n; i++) {
            d_2 t = title(i);
            if (t == null) continue;
            if (i == position) { t.a(i, n); t.a(i, n, 1f, false); }
            else { t.b(i, n); t.b(i, n, 1f, false); }
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }
}
