// Stands in for the Baidu map SDK class com.baidu.mapapi.search.core.CityInfo.
package com.baidu.mapapi.search.core;

/**
 * A suggested city; the stand-in's city search never suggests cities, it falls back to other
 * cities' places instead.
 */
public class CityInfo {
}
