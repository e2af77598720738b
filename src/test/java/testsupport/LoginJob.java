/*
 * Creates throwaway accounts through HttpManager and logs them in through NetManager. The test
 * thread blocks until the register callback runs, or until the cached credentials show the new
 * user.
 */
package testsupport;

import com.dorrinex.daohang172.net.CacheUtils;
import com.dorrinex.daohang172.net.HttpManager;
import com.dorrinex.daohang172.net.NetManager;

import java.util.concurrent.CompletableFuture;

/** Helpers of the login and VIP purchase tests. */
public final class LoginJob {
    private LoginJob() {
    }

    /** Registers a new user with the password on the stand-in backend; returns its name. */
    public static String register(String password) {
        CompletableFuture<String> name = new CompletableFuture<>();
        // System.nanoTime() gives each call a distinct name, so the duplicate-name check does not
        // get in the way. join() waits for the callback with no timeout.
        HttpManager.register("u" + System.nanoTime(), password, (n, p) -> name.complete(n));
        return name.join();
    }

    /** Registers and logs in a new user, as the login screen does. */
    public static String loggedInUser() {
        String name = register("secret1");
        NetManager.login(name, "secret1");
        StartFlow.waitFor(() -> name.equals(CacheUtils.getUserPassword().getUserName()));
        return name;
    }
}
