// Stands in for the Baidu navigation SDK's BNRoadCondition (no traffic data here, never sent).
package com.baidu.navisdk.adapter.struct;

public class BNRoadCondition {
}
