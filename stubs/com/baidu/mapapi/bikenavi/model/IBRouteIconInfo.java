// Stands in for the Baidu ride navigation SDK's IBRouteIconInfo (no turn icons here, never sent).
package com.baidu.mapapi.bikenavi.model;

public class IBRouteIconInfo {
}
