// Stands in for the Baidu walk navigation SDK's WalkNaviDisplayOption.
package com.baidu.mapapi.walknavi.model;

public class WalkNaviDisplayOption {

    /** The stand-in's guidance page has no AR entry, so this only records the wish. */
    public WalkNaviDisplayOption showImageToAr_2(boolean show) {
        // The argument is ignored and nothing is stored, so the SDK's AR entry setting has no
        // effect here.
        return this;
    }
}
