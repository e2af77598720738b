// Stands in for the Baidu navigation SDK's BNaviInfo.
package com.baidu.navisdk.adapter.struct;

/** The current guidance step. */
public class BNaviInfo {

    /** e.g. "左转，继续行驶1.2公里". */
    public final String instruction;
    /** "出发", "直行", "左转", "右转" or "掉头". */
    public final String turn;
    /** Meters of this step. */
    public final int distance;

    public BNaviInfo(String instruction, String turn, int distance) {
        this.instruction = instruction;
        this.turn = turn;
        this.distance = distance;
    }
}
