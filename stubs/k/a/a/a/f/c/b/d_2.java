// Stand-in for the MagicIndicator tab-indicator library (not served here): title view contract.
package k.a.a.a.f.c.b;

public interface d_2 {
    void a(int index, int totalCount, float enterPercent, boolean leftToRight);

    void b(int index, int totalCount, float leavePercent, boolean leftToRight);

    void a(int index, int totalCount);

    void b(int index, int totalCount);
}
