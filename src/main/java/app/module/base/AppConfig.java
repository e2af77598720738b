package app.module.base;

/**
 * App-wide flags read at start-up.
 */
public class AppConfig {
    /** Whether the user already gave the app a good rating (stored under "ISGiveHaoping"). */
    public static boolean isGiveHaoping;
}
