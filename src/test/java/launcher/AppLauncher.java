/*
 * Runs AppSession through JUnit from a plain main, passing an optional script path as a system
 * property and turning the JUnit result into the exit status.
 */
package launcher;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Plain main(): starts Robolectric and the app by running AppSession through JUnitCore. */
public class AppLauncher {
    public static void main(String[] args) {
        // Only a value not already given with -D is defaulted, so a command-line setting wins.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null)
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        if (args.length > 0) System.setProperty("app.script", args[0]);
        Result r = new JUnitCore().run(AppSession.class);
        for (Failure f : r.getFailures()) { System.err.println(f.getTestHeader()); f.getException().printStackTrace(); }
        System.out.println("[app] done, " + (r.wasSuccessful() ? "ok" : "FAILED"));
        System.exit(r.wasSuccessful() ? 0 : 1);   // Robolectric leaves non-daemon threads behind
    }
}
