package com.dorrinex.daohang172.net;

import android.app.Application;

/**
 * Base application of the network layer; the app's own application extends it.
 */
public class NetApplication extends Application {
}
