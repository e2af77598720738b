/*
 * Runs tasks on one shared cached pool. Idle threads are reused and new ones are created on
 * demand. All are daemon threads named network-io, so pending work never keeps the process alive.
 */
package com.dorrinex.daohang172.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background threads for network work.
 */
public final class AppExecutors {
    private static final ExecutorService NETWORK_IO = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "network-io");
        thread.setDaemon(true);
        return thread;
    });

    private AppExecutors() {
    }

    public static void runNetworkIO(Runnable runnable) {
        NETWORK_IO.execute(runnable);
    }
}
