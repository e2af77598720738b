/*
 * Names the two line kinds, busway and subway; no other value exists.
 */
package com.dorrinex.daohang172.entity;

public enum BusType {
    busway, subway
}
