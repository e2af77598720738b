// Stands in for the Baidu walk navigation SDK's IWEngineInitListener.
package com.baidu.mapapi.walknavi.adapter;

public interface IWEngineInitListener {

    void engineInitSuccess();

    void engineInitFail();
}
