// Stand-in for the MagicIndicator tab-indicator library (not served here): a title's position.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft, mTop, mRight, mBottom;

    public PositionData() {}
}
