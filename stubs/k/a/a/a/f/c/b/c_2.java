// Stand-in for the MagicIndicator tab-indicator library (not served here): indicator contract.
package k.a.a.a.f.c.b;

import java.util.List;

public interface c_2 {
    void a(List<k.a.a.a.f.c.d.a> dataList);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
