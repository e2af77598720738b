package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorrinex.daohang172.net.CacheUtils;
import com.dorrinex.daohang172.net.HttpManager;
import com.dorrinex.daohang172.net.NetManager;

import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;

/** Helpers of the login and VIP purchase tests (issue 12). */
public final class LoginJob {
    private LoginJob() {
    }

    /** Runs the main looper until the condition holds (answers come from network threads); fails after ~15 s. */
    public static void until(BooleanSupplier condition) {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not met");
    }

    /** Registers a new user with the password on the stand-in backend; returns its name. */
    public static String register(String password) {
        CompletableFuture<String> name = new CompletableFuture<>();
        HttpManager.regis("u" + System.nanoTime(), password, (n, p) -> name.complete(n));
        return name.join();
    }

    /** Registers and logs in a new user, as the login screen does. */
    public static String loggedInUser() {
        String name = register("secret1");
        NetManager.logNet(name, "secret1");
        until(() -> name.equals(CacheUtils.getUserPassword().getUserName()));
        return name;
    }
}
