// Stands in for the Baidu navigation SDK's BNRoutePlanItem.
package com.baidu.navisdk.adapter.struct;

/** One route tab of a plan. */
public class BNRoutePlanItem {

    private final String label;
    private final double length;
    private final double passTime;
    private final int lights;

    public BNRoutePlanItem(String label, double length, double passTime, int lights) {
        this.label = label;
        this.length = length;
        this.passTime = passTime;
        this.lights = lights;
    }

    /** "推荐", "距离短", "时间少", "大路多" or "方案二". */
    public String getPusLabelName() {
        return label;
    }

    /** Meters. */
    public double getLength() {
        return length;
    }

    /** Seconds. */
    public double getPassTime() {
        return passTime;
    }

    public int getLights() {
        return lights;
    }
}
