/*
 * Single feature value for now; UserFeatureVO.grants compares against it by identity.
 */
package com.dorrinex.daohang172.net.constants;

/**
 * Features a user can hold after buying a product. BEIDOU unlocks the VIP tools (compass,
 * satellite info, measuring, navigation without limits, deep zoom).
 */
public enum FeatureEnum {
    BEIDOU
}
