// Stand-in for the MagicIndicator tab-indicator library (not served here): PositionData (left, top, right, bottom).
package k.a.a.a.f.c.d;

public class a {
    public int a, b, c, d;

    public a() {}
}
