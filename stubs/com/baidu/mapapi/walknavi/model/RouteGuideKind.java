// Stands in for the Baidu walk/ride navigation SDK's RouteGuideKind.
package com.baidu.mapapi.walknavi.model;

/** The manoeuvre of the current step (first five in the order of the stand-in's turn codes). */
public enum RouteGuideKind {
    NE_Maneuver_Kind_Start,
    NE_Maneuver_Kind_Front,
    NE_Maneuver_Kind_Left,
    NE_Maneuver_Kind_Right,
    NE_Maneuver_Kind_Back,
    NE_Maneuver_Kind_Dest
}
