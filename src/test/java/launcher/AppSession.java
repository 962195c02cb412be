package launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test (surefire's default includes skip the name): starts the app under Robolectric from the
 * manifest's launcher against the server stand-in, then reads commands (file in -Dapp.script, or
 * stdin), one a line, and prints what the screen shows:
 *   tree | click ID | click "text" | click ID in "row text" | type ID text | swipe ID (a ViewPager) | back | wait MS
 *   | shot FILE.png | quit | captcha (drag the slider puzzle's piece to its hole) | launch (start again from the
 *   launcher: a later start) | keypad DIGITS | gallery NAME... | pick N | grant | deny | pull ID | more ID | page
 *   | release N (the server publishes version N)
 * After each command it prints the toasts shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppSession {
    @Test
    public void run() throws Exception {
        AppDriver app = new AppDriver();
        System.out.println("[app] server stand-in at " + app.server.baseUrl());
        app.launch();
        // The count returned here is the starting point for the next call, so toasts shown while
        // launching are printed once and not again.
        int toasts = printToasts(0);
        String script = System.getProperty("app.script");
        // An empty app.script is treated like a missing one, and stdin is read.
        BufferedReader in = new BufferedReader(script != null && !script.isEmpty()
                ? new FileReader(script) : new InputStreamReader(System.in));
        // Once app.closed() is true the loop ends, leaving any remaining lines unread.
        for (String line; (line = in.readLine()) != null && !app.closed(); ) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped with no echo, settle or toast
            // output.
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            // At most three pieces, so the last keeps its spaces: type name hello world gives w[2]
            // = hello world.
            String[] w = line.split("\\s+", 3);
            try {
                switch (w[0]) {
                    case "tree": app.tree(app.top(), ""); break;
                    case "click":
                        // The row form is tried first against the whole line: click save in "Row
                        // 2" gives group 1 save and group 2 Row 2; otherwise all text after the
                        // five letters of click, quotes included, goes to click.
                        java.util.regex.Matcher row = java.util.regex.Pattern.compile("click (.+) in \"(.*)\"").matcher(line);
                        if (row.matches()) app.clickInRow(row.group(2), row.group(1));
                        else app.click(line.substring(5).trim());
                        break;
                    case "keypad": app.keypad(w[1]); break;
                    case "gallery": app.gallery(line.substring(7).trim().split("\\s+")); break;
                    case "pick": app.pickPhotos(Integer.parseInt(w[1])); break;
                    case "grant": case "deny": app.answerPermission(w[0].equals("grant")); break;
                    case "pull": app.<com.scwang.smartrefresh.layout.SmartRefreshLayout>view(w[1]).autoRefresh(); break;
                    case "more": app.<com.scwang.smartrefresh.layout.SmartRefreshLayout>view(w[1]).autoLoadMore(); break;
                    case "page": System.out.println("[app] page " + shadowOf(app.webView()).getLastLoadedUrl()); break;
                    case "release": app.server.release(Integer.parseInt(w[1])); break;
                    case "type": app.type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "swipe": app.swipe(w[1]); break;
                    case "captcha": app.solveCaptcha(0); break;
                    case "launch": app.launch(); break;
                    case "back": app.back(); break;
                    case "wait": app.settle(Long.parseLong(w[1])); break;
                    case "shot": shot(app.top(), w[1]); break;
                    // quit returns at once, skipping the settle and toast output that other
                    // commands get.
                    case "quit": app.server.stop(); return;
                    default: System.out.println("? " + w[0]);
                }
            } catch (RuntimeException e) {
                // A missing argument (ArrayIndexOutOfBoundsException) or a bad number
                // (NumberFormatException) is printed and the loop goes on; checked exceptions,
                // such as an I/O failure in shot, leave run.
                System.out.println("! " + e);
            }
            // Runs after failed commands too, so any toasts they caused are still printed.
            app.settle(500);
            toasts = printToasts(toasts);
            System.out.println(app.closed() ? "[app] closed" : "[app] on " + app.activity().getClass().getSimpleName());
        }
        app.server.stop();
    }

    /** Prints the toasts shown since the first `from`; returns how many have been shown. */
    private static int printToasts(int from) {
        // getShownToasts holds every toast since start; with from 2 and three shown, only the
        // third prints and 3 is returned.
        java.util.List<android.widget.Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (android.widget.Toast t : shown.subList(from, shown.size()))   // the text it was made with, or last given
            System.out.println("[app] toast " + org.robolectric.util.ReflectionHelpers.getField(org.robolectric.shadow.api.Shadow.extract(t), "text"));
        return shown.size();
    }

    private static void shot(View root, String file) throws Exception {
        // The bitmap matches the root's laid-out size; Android's createBitmap throws on a zero
        // width or height, so a root not yet laid out fails here.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File f = new File(file);
        if (f.getParentFile() != null) f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, o); }
        System.out.println("[app] wrote " + f.getAbsolutePath());
    }
}
