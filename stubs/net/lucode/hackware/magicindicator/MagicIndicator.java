// Stand-in for the MagicIndicator tab-indicator library (not served here): container that hosts one navigator.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MagicIndicator extends FrameLayout {
    private k.a.a.a.f.c.a navigator;

    public MagicIndicator(Context context) { super(context); }

    public MagicIndicator(Context context, AttributeSet attrs) { super(context, attrs); }

    public k.a.a.a.f.c.a getNavigator() { return navigator; }

    public void setNavigator(k.a.a.a.f.c.a navigator) {
        if (this.navigator == navigator) return;
        this.navigator = navigator;
        removeAllViews();
        if (navigator != null) {
            addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            navigator.a();
        }
    }

    public void a(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    public void b(int position) { if (navigator != null) navigator.onPageSelected(position); }

    public void a(int state) { if (navigator != null) navigator.onPageScrollStateChanged(state); }
}
