// Stands in for the Baidu ride navigation SDK's IBEngineInitListener.
package com.baidu.mapapi.bikenavi.adapter;

public interface IBEngineInitListener {

    void engineInitSuccess();

    void engineInitFail();
}
