// Stand-in for the MagicIndicator tab-indicator library (not served here): simple text title view.
package k.a.a.a.f.c.e;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import k.a.a.a.f.c.b.d_2;

public class a extends TextView implements d_2 {
    private int normalColor, selectedColor;

    public a(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f);
        setPadding(pad, 0, pad, 0);
    }

    public void setNormalColor(int color) { normalColor = color; setTextColor(color); }

    public void setSelectedColor(int color) { selectedColor = color; }

    @Override public void a(int index, int totalCount) { setTextColor(selectedColor); }

    @Override public void b(int index, int totalCount) { setTextColor(normalColor); }

    @Override public void a(int index, int totalCount, float enterPercent, boolean leftToRight) {}

    @Override public void b(int index, int totalCount, float leavePercent, boolean leftToRight) {}
}
