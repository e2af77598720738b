// Stands in for the Baidu navigation SDK's BNHighwayInfo (no highway data here, never sent).
package com.baidu.navisdk.adapter.struct;

public class BNHighwayInfo {
}
