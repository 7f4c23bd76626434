// Stand-in for Baidu map's ReverseGeoCodeResult: the address of a location, or an error. The
// stand-in GeoCoder does no reverse geocoding, so none is ever made.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Empty in this stub; Baidu's class has getters such as getAddress.
 */
public class ReverseGeoCodeResult extends SearchResult {
}
