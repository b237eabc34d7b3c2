// Stand-in for the MagicIndicator tab-indicator library (not served here): navigator adapter.
package k.a.a.a.f.c.b;

import android.content.Context;

public abstract class a {
    public abstract int a();

    public abstract d_2 a(Context context, int index);

    public abstract c_2 a(Context context);
}
