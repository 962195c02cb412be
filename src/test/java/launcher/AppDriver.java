/*
 * The constructor resets the app's process-wide singletons and points ApiCalls and RsaEncryptor at
 * a new EscortServer. start builds activities with Robolectric and keeps them in stack, bottom
 * first, pausing and stopping the one beneath. settle is the engine behind every action: it runs
 * the main looper in slices, follows intents started inside the package, records the others in
 * started, notes permission requests, and removes finishing activities, giving their result to the
 * one uncovered and restarting it. Lookups such as view, inRow and has search the top window that
 * top picks from the window manager's roots. Actions such as click, type, keypad and back settle
 * afterwards so their effects have run before the next call.
 */
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import api.ApiCalls;
import app.util.CountdownTimer;
import app.util.PrefsStore;
import app.util.RsaEncryptor;
import callback.HttpManager;
import com.draritor.escortservice.module.login.LoginActivity;
import stub.server.EscortServer;

/**
 * Drives the app as Android would under Robolectric: starts activities from intents, follows the
 * ones the app starts and finishes, runs the main looper while background requests complete, and
 * finds views in the top window (activity, dialog or popup). Used by AppSession and the job tests.
 */
public class AppDriver {
    /**
     * This is a new server per driver, started on port 0 so that any free port is taken.
     */
    public final EscortServer server;
    /**
     * Index 0 is the bottom of the stack and the last entry is the top, which activity() returns.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Those under the top one: paused and stopped, as Android does when another activity starts over them. */
    private final java.util.Set<ActivityController<? extends Activity>> stopped = new java.util.HashSet<>();

    public AppDriver() {
        // as in a new process: the app's singletons outlive one Robolectric application
        try {
            java.lang.reflect.Field prefs = PrefsStore.class.getDeclaredField("instance");
            prefs.setAccessible(true);
            // Nulling the static instance comes before init below, so the store is set up against
            // this test's application.
            prefs.set(null, null);
            java.lang.reflect.Field open = app.util.ActivityStack.class.getDeclaredField("activities");
            open.setAccessible(true);
            open.set(null, null);   // the activities the app keeps track of (earlier tests' ones never ended)
            java.lang.reflect.Field chat = com.tencent.qcloud.tuikit.tuichat.TUIChatService.class.getDeclaredField("chatEventListeners");
            chat.setAccessible(true);
            ((List<?>) chat.get(com.tencent.qcloud.tuikit.tuichat.TUIChatService.getInstance())).clear();   // earlier tests' chat listeners
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);   // the event bus, with earlier tests' screens still subscribed
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        PrefsStore.init(RuntimeEnvironment.getApplication());
        // CountdownTimer is a singleton, so a countdown left by an earlier driver is stopped.
        CountdownTimer.getInstance().stop();
        com.tencent.imsdk.v2.V2TIMManager.getInstance().logout(null);   // the stand-in IM SDK's login of this process
        // The addresses below are built from this server's base URL, so they must come after it
        // starts.
        server = EscortServer.start(0);
        String base = server.baseUrl();
        // the app's server addresses are ApiCalls' public, reassignable fields
        ApiCalls.baseUrl = base;
        ApiCalls.downloadUrl = base + "h5/";
        ApiCalls.videoUrl = base + "course/video?";
        ApiCalls.versionUrl = base + "package/version_s.xml";
        RsaEncryptor.publicKey = server.rsaPublicKey();   // the PIN fields are encrypted for the server
        HttpManager.reset();
    }

    /** Starts the app from the manifest's launcher, as a later start does: the screens still open close first. */
    public AppDriver launch() {
        // Everything is finished top first, so no screen of an earlier start stays under the
        // launcher's one.
        closeFrom(0);
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public AppDriver start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // The launch mode is read from the manifest through the package manager.
            int mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
            // Only for singleTask: the first instance of the class from the bottom is reused. For
            // example, with [Main, Order], starting Main finishes Order, gives Main the intent,
            // and restarts and resumes Main if it was stopped.
            for (int i = 0; mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK && i < stack.size(); i++) {
                if (stack.get(i).get().getClass() != cls) continue;
                closeFrom(i + 1);   // the one instance comes forward: those above it finish, it gets the intent
                ActivityController<? extends Activity> it = stack.get(i);
                it.newIntent(intent);
                // remove is false when the instance was already the top, which is still resumed
                // and needs no restart.
                if (stopped.remove(it)) it.restart().resume();
                System.out.println("[app] brought forward " + cls.getSimpleName());
                return settle(300);
            }
            // The order pauses the old top, then creates, starts and resumes the new one, and only
            // then stops the old one, as Android does; stopped.add makes sure it is stopped once.
            ActivityController<? extends Activity> under = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (under != null) under.pause();
            stack.add(Robolectric.buildActivity(cls, intent).setup());
            if (under != null && stopped.add(under)) under.stop();
            System.out.println("[app] started " + cls.getSimpleName());
        } catch (ClassNotFoundException | android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return settle(300);
    }

    /** Logs in as a person does: phone, SMS code through the slider captcha, then log in (J-AUTH-1, J-AUTH-2). */
    public AppDriver login(String phone) {
        start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type("et_phone", phone).click("tv_code").solveCaptcha(0);
        // smsCode is read after solveCaptcha(0) has waited for the captcha to pass; the login then
        // waits until LoginActivity is no longer on top.
        return type("et_code", server.smsCode(phone)).click("tv_login").until(() -> !(activity() instanceof LoginActivity));
    }

    /** Drags the captcha slider to the hole the server drew, off by the given pixels. */
    public AppDriver solveCaptcha(int offBy) {
        android.widget.SeekBar bar = view("sb_captcha");
        TextView state = view("tv_captcha_state");
        until(bar::isEnabled);   // the puzzle has loaded
        // the piece travels across the background less its own width (310 - 47 pixels)
        bar.setProgress((int) Math.round((server.captchaX() + offBy) * bar.getMax() / 263.0));
        // setProgress from code does not end a drag, so the listener's stop callback is called as
        // a finger lift would.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        until(() -> bar.isEnabled() || !bar.isShown());   // answered: a new puzzle is up or the dialog closed
        // a passed puzzle stays up for 1.5 s
        return "验证成功".contentEquals(state.getText()) ? until(() -> !bar.isShown()) : this;
    }

    /** Settles until done holds (at most 40 s: requests may be slow on a busy machine; an SMS code may be asked for once in 30 s). */
    public AppDriver until(java.util.function.BooleanSupplier done) {
        // 800 passes of 50 ms make the 40 s limit. The loop also ends when the stack empties, so
        // done may still be false on return, and callers assert afterwards.
        for (int i = 0; i < 800 && !stack.isEmpty() && !done.getAsBoolean(); i++) settle(50);
        return this;
    }

    /**
     * It throws if every activity has finished; closed() tells that case apart.
     */
    public Activity activity() { return stack.get(stack.size() - 1).get(); }

    /** Pulls the layout up to load more until a pull starts, as one does once the last has ended; false if none does. */
    public boolean loadsMoreAgain(com.scwang.smartrefresh.layout.SmartRefreshLayout layout) {
        boolean[] again = new boolean[1];
        // The assignment inside the lambda keeps the last result; a one-slot array is used because
        // the lambda can only capture an effectively final variable.
        until(() -> again[0] = layout.autoLoadMore());
        return again[0];
    }

    /** Recreates the top activity from its saved state, as Android does on a rotation. */
    public AppDriver recreate() {
        stack.get(stack.size() - 1).recreate();
        return settle(300);
    }

    /** Runs the main looper for ms (background requests finish on their own threads), following activities. */
    public AppDriver settle(long ms) {
        // The body runs at least once, so settle(0) still makes one pass.
        long end = System.currentTimeMillis() + ms;
        do {
            // Each slice runs the tasks due within the looper's next 30 ms.
            ShadowLooper.idleMainLooper(30, java.util.concurrent.TimeUnit.MILLISECONDS);   // the app's clock keeps pace
            // An intent for this package is started at once and the loop goes round again without
            // sleeping; start settles on its own, so this nests.
            Intent next = nextStarted();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                start(next);
                continue;
            }
            // Intents without a component or for another package are recorded in started, except
            // the system permission prompt.
            if (next != null && !PERMISSION_DIALOG.equals(next.getAction())) { System.out.println("[app] intent " + next); started.add(next); }
            for (ActivityController<? extends Activity> c : stack) {
                org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(c.get()).getLastRequestedPermission();
                // The set is by identity, so a request that is still reported as the last one is
                // announced only once.
                if (asked != null && permissionsAsked.add(asked)) {
                    System.out.println("[app] asks for permission " + String.join(", ", asked.requestedPermissions) + " (grant / deny)");
                    asking = c.get();
                    focus(asking, false);   // the system's prompt is over it
                }
            }
            // The loop goes top-down, so indices below i stay valid after a removal.
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    Activity done = end(stack.remove(i));
                    // i equal to the new size means the removed activity was the top. For example,
                    // when [A, B] and B finishes, A gets B's result and is restarted if it was
                    // stopped. A finishing activity in the middle hands on no result.
                    if (i == stack.size() && !stack.isEmpty()) {
                        deliverResult(done, stack.get(i - 1).get());
                        if (stopped.remove(stack.get(i - 1))) stack.get(i - 1).restart().resume();
                    }
                }
            }
            // An empty stack means the app closed, so there is nothing left to run or follow.
            if (stack.isEmpty()) return this;
            // The real sleep gives background request threads time, which idling the looper alone
            // does not.
            try { Thread.sleep(30); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        } while (System.currentTimeMillis() < end);
        return this;
    }

    /** Finishes and ends the activities from this place in the stack up, the top one first. */
    private void closeFrom(int index) {
        while (stack.size() > index) {
            ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
            // finish comes before end, so the activity sees itself finishing while it is torn
            // down.
            c.get().finish();
            end(c);
        }
    }

    /** Ends an activity: paused and stopped unless it is already, then destroyed. */
    private Activity end(ActivityController<? extends Activity> c) {
        // Taking it out of stopped here also keeps the set free of destroyed controllers.
        if (!stopped.remove(c)) c.pause().stop();
        return c.destroy().get();
    }

    /**
     * This action's intent is the permission prompt; it is neither started nor recorded in
     * started.
     */
    private static final String PERMISSION_DIALOG = "android.content.pm.action.REQUEST_PERMISSIONS";   // the system's, answered by answerPermission
    /**
     * Requests are compared by identity, so a new request for the same permissions still counts as
     * new.
     */
    private final java.util.Set<org.robolectric.shadows.ShadowActivity.PermissionsRequest> permissionsAsked =
            java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
    /**
     * This is the activity whose request is waiting for an answer; settle sets it and
     * answerPermission clears it.
     */
    private Activity asking;

    /** Answers the app's last permission request as the system dialog would (the app's callback runs). */
    public AppDriver answerPermission(boolean grant) {
        if (asking == null) throw new IllegalStateException("no permission asked");
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(asking).getLastRequestedPermission();
        int[] results = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(results, grant ? android.content.pm.PackageManager.PERMISSION_GRANTED : android.content.pm.PackageManager.PERMISSION_DENIED);
        // Granting at application level before the callback lets a permission check inside the
        // callback see the grant.
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        asking.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        // Focus goes back to the activity, which had lost it to the system prompt.
        focus(asking, true);
        asking = null;
        return settle(500);
    }

    private static void focus(Activity activity, boolean has) {
        // The decor view must already be attached, since its ViewRootImpl shadow is what delivers
        // the focus change.
        org.robolectric.shadows.ShadowViewRootImpl root = org.robolectric.shadow.api.Shadow.extract(activity.getWindow().getDecorView().getViewRootImpl());
        root.callWindowFocusChanged(has);
    }

    /**
     * Holds the intents collected but not yet handed out. Each settle pass takes one, so several
     * starts made together are followed over successive passes.
     */
    private final java.util.ArrayDeque<Intent> pendingStarts = new java.util.ArrayDeque<>();

    /** The earliest start not yet followed (Robolectric hands out the latest first; one activity may start several). */
    private Intent nextStarted() {
        List<Intent> latestFirst = new ArrayList<>();
        // The application's starts come first, then each activity's from the top down. For
        // example, if an activity started X then Y, the calls give Y then X, and the reversal
        // queues X before Y.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) latestFirst.add(i);
        for (int s = stack.size() - 1; s >= 0; s--)
            for (Intent i; (i = shadowOf(stack.get(s).get()).getNextStartedActivity()) != null; ) latestFirst.add(i);
        for (int i = latestFirst.size() - 1; i >= 0; i--) pendingStarts.addLast(latestFirst.get(i));
        return pendingStarts.poll();
    }

    /** A result set by a finished activity goes back to the one under it (startActivityForResult). */
    private static void deliverResult(Activity done, Activity caller) {
        // An activity that set neither a result intent nor a result code other than canceled has
        // nothing to deliver.
        if (shadowOf(done).getResultIntent() == null && shadowOf(done).getResultCode() == Activity.RESULT_CANCELED) return;
        try {
            shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        } catch (NullPointerException notStartedByIt) {
            // started by another activity or the application: no one waits for the result
        }
    }

    /** Puts new photos (PNG files by these names) in the device's media store, where the image picker lists them. */
    public AppDriver gallery(String... names) {
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        for (String name : names) {
            android.content.ContentValues values = new android.content.ContentValues();
            values.put(android.provider.MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/png");
            // The media store gives each image a uri, and its DATA column gives the file path.
            android.net.Uri uri = resolver.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (android.database.Cursor c = resolver.query(uri, new String[]{android.provider.MediaStore.Images.Media.DATA}, null, null, null)) {
                c.moveToFirst();
                java.io.File file = new java.io.File(c.getString(0));   // where the store keeps it
                file.getParentFile().mkdirs();
                // The file is a blank 64×48 PNG written with the desktop ImageIO that the JVM
                // under Robolectric provides.
                javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", file);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return this;
    }

    /** On the image picker: taps the first n images of the gallery, then "完成" (a single-image picker returns on the tap). */
    public AppDriver pickPhotos(int n) {
        android.widget.GridView grid = null;
        // The last GridView found in the traversal is the one used.
        for (View v : all(top(), new ArrayList<>())) if (v instanceof android.widget.GridView) grid = (android.widget.GridView) v;
        // The position doubles as the item id, and the view comes fresh from the adapter.
        for (int i = 0; i < n; i++) grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
        if (!com.lzy.imagepicker.ImagePicker.getInstance().isMultiMode()) return settle(500);
        // The done button's label holds the count and the limit; for example, two picks with a
        // limit of 9 give "完成(2/9)".
        return click("\"完成(" + n + "/" + com.lzy.imagepicker.ImagePicker.getInstance().getSelectLimit() + ")\"");
    }

    /** The view (id name or "text"; null: the row itself) in the list row that shows rowText, scrolling the top window's lists to it (waits for it to load). */
    @SuppressWarnings("unchecked")
    public <V extends View> V inRow(String rowText, String key) {
        View[] found = new View[1];
        // The array slot carries the match out of the lambda; until gives up after 40 s.
        until(() -> (found[0] = findInRow(rowText, key)) != null);
        if (found[0] == null) throw new IllegalArgumentException("no row showing " + rowText + " with " + key + " in " + activity().getClass().getSimpleName());
        return (V) found[0];
    }

    private View findInRow(String rowText, String key) {
        for (View list : all(top(), new ArrayList<>())) {
            // Only lists that are shown are searched, so those on hidden pages or screens under
            // the top are skipped.
            if (!(list instanceof androidx.recyclerview.widget.RecyclerView) || !list.isShown()) continue;
            androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) list;
            for (int p = 0; rv.getAdapter() != null && p < rv.getAdapter().getItemCount(); p++) {
                // Scrolling to each position makes rows that were off screen get bound; idling the
                // looper lets the layout happen before the children are read.
                rv.scrollToPosition(p);
                ShadowLooper.idleMainLooper();
                for (int c = 0; c < rv.getChildCount(); c++) {
                    View row = rv.getChildAt(c);
                    // A row matches when any of its shown TextViews contains rowText as a
                    // substring, unlike view's exact text match.
                    if (!all(row, new ArrayList<>()).stream().anyMatch(t -> t instanceof TextView && t.isShown()
                            && ((TextView) t).getText().toString().contains(rowText))) continue;
                    // If the key view is missing in a matching row, the search goes on to later
                    // rows.
                    View v = key == null ? row : key.startsWith("\"") ? byText(row, key.substring(1, key.length() - 1)) : byId(row, key);
                    if (v != null) return v;
                }
            }
        }
        return null;
    }

    /** Whether the top window has this view (id name or "text"). */
    public boolean has(String key) {
        try {
            // view throws when nothing matches, and a view it finds that is hidden gives false.
            return view(key).isShown();
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** Logs in and closes the notice the home screen pops up on its first showing. */
    public AppDriver loginHome(String phone) {
        // The notice's close button can take until's full wait to show up.
        return login(phone).until(() -> has("\"关闭\"")).click("\"关闭\"");
    }

    public AppDriver clickInRow(String rowText, String key) {
        tap(inRow(rowText, key));
        return settle(500);
    }

    /** The top screen's WebView (for an X5 WebView, the system one it runs on here). */
    public android.webkit.WebView webView() {
        // The search covers only the top activity's decor view, not dialogs over it.
        for (View v : all(activity().getWindow().getDecorView(), new ArrayList<>()))
            if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        throw new IllegalArgumentException("no WebView in " + activity().getClass().getSimpleName());
    }

    /** What the top screen's WebView was told to load, fetched as it would: the page's text, or "HTTP <status>". */
    public String webPage() {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                    android.net.Uri.encode(shadowOf(webView()).getLastLoadedUrl(), ":/?&=%#")).openConnection();
            if (c.getResponseCode() != 200) return "HTTP " + c.getResponseCode();
            try (java.io.InputStream in = c.getInputStream()) { return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8); }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * This is a depth-first walk in parent-before-children order, with the root included.
     */
    private static List<View> all(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** Intents the app sent outside itself (dialer, installer, browser...). */
    public final List<Intent> started = new ArrayList<>();

    public boolean closed() { return stack.isEmpty(); }

    /** The top window (activity, dialog or popup). */
    public View top() {
        try {
            // WindowManagerGlobal's mViews lists the root view of every added window; it is copied
            // before it is filtered.
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field f = global.getClass().getDeclaredField("mViews");
            f.setAccessible(true);
            @SuppressWarnings("unchecked") List<View> views = new ArrayList<>((List<View>) f.get(global));
            // Because of >=, the later of two windows of equal type wins. A popup's panel type
            // (1000) beats a dialog's application type (2), which beats an activity's base type
            // (1).
            View best = null;   // the highest window type (activity < dialog < panel), the latest of those
            for (View v : views)
                if (v.isShown() && ofTop(v) && (best == null || type(v) >= type(best))) best = v;
            if (best != null) return best;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // When no window is shown and on top, the top activity's decor view is used.
        return activity().getWindow().getDecorView();
    }

    /** Whether a window belongs to the top activity (a dialog or popup of one under it doesn't show over it). */
    private boolean ofTop(View window) {
        for (ActivityController<? extends Activity> c : stack)
            if (window == c.get().getWindow().getDecorView()) return c == stack.get(stack.size() - 1);
        for (android.content.Context c = window.getContext(); c instanceof android.content.ContextWrapper; c = ((android.content.ContextWrapper) c).getBaseContext())
            if (c instanceof Activity) return c == activity();
        return true;
    }

    private static int type(View v) {
        // Views whose layout params are not window params get type 0, below every window type.
        return v.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                ? ((android.view.WindowManager.LayoutParams) v.getLayoutParams()).type : 0;
    }

    /** A view of the top window by id name, or by its visible text in quotes. */
    @SuppressWarnings("unchecked")
    public <V extends View> V view(String key) {
        View root = top();
        View v = key.startsWith("\"") ? byText(root, key.substring(1, key.length() - 1)) : byId(root, key);
        // This exception is what has() catches to return false.
        if (v == null) throw new IllegalArgumentException("no view " + key + " in " + activity().getClass().getSimpleName());
        return (V) v;
    }

    public AppDriver click(String key) {
        View v = view(key);
        // byId can return a hidden view when no shown one has the id, so click refuses it here.
        if (!v.isShown()) throw new IllegalArgumentException(key + " is not shown");
        tap(v);
        return settle(500);
    }

    /** Where a finger's tap goes: the view if it takes clicks, else its nearest parent that does; an item of a list gets its item click. */
    private static void tap(View v) {
        // The walk stops at the root, whose parent is not a View; if nothing on the way takes
        // clicks, the original view's performClick runs.
        for (View c = v; c.getParent() instanceof View; c = (View) c.getParent()) {
            if (c.isClickable()) { c.performClick(); return; }
            // A row of an AdapterView gets the list's item click at its position instead of a
            // plain click.
            if (c.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) c.getParent();
                int p = list.getPositionForView(c);
                list.performItemClick(c, p, list.getItemIdAtPosition(p));
                return;
            }
        }
        v.performClick();
    }

    /** Taps the keys of the on-screen PIN keypad (numbers_gridView) of the top window, by the labels they show ("C" clear, "#" delete). */
    public AppDriver keypad(String keys) {
        android.widget.GridView grid = view("numbers_gridView");
        for (char k : keys.toCharArray())
            for (int i = 0; i < grid.getCount(); i++)
                if (String.valueOf(k).equals(grid.getAdapter().getItem(i))) grid.performItemClick(grid.getChildAt(i), i, grid.getItemIdAtPosition(i));
        return settle(100);
    }

    public AppDriver type(String key, String text) {
        ((TextView) view(key)).setText(text);
        return settle(100);
    }

    /** Pages a ViewPager on, as a swipe to the left does. */
    public AppDriver swipe(String key) {
        androidx.viewpager.widget.ViewPager pager = view(key);
        // One page on, as a left swipe would move; nothing clamps it at the last page.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        return settle(300);
    }

    public String text(String key) { return ((TextView) view(key)).getText().toString(); }

    /** Back goes to the top window: a dialog or popup over the screen closes as it would, else the screen goes back. */
    public AppDriver back() {
        View window = top();
        // A DecorView's window callback says whose window it is, and dialogs have their Dialog as
        // callback.
        Object callback = window.getClass().getSimpleName().equals("DecorView")
                ? ((android.view.Window) org.robolectric.util.ReflectionHelpers.getField(window, "mWindow")).getCallback() : null;
        // The screen gets onBackPressed, a dialog its own onBackPressed, and any other window,
        // such as a popup, a back key down and up.
        if (window == activity().getWindow().getDecorView()) activity().onBackPressed();
        else if (callback instanceof android.app.Dialog) ((android.app.Dialog) callback).onBackPressed();
        else for (int action : new int[]{android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP})
            window.dispatchKeyEvent(new android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK));
        return settle(300);
    }

    private View byId(View root, String name) {
        // An all-digit name is used as a raw id; otherwise it is looked up in this package's id
        // resources.
        int id = name.matches("\\d+") ? Integer.parseInt(name)
                : root.getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
        // An unknown name resolves to 0, so no view is returned.
        if (id == 0) return null;
        View hidden = null;   // a shown view with the id first (rows and pages repeat ids)
        for (View v : all(root, new ArrayList<>()))
            if (v.getId() == id) { if (v.isShown()) return v; if (hidden == null) hidden = v; }
        return hidden;
    }

    private View byText(View v, String text) {
        // The text must match exactly and the view must be shown; the first match in depth-first
        // order is returned.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = byText(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        return null;
    }

    public void tree(View v, String indent) {
        // GONE views and their children are left out; INVISIBLE ones are printed with a mark.
        if (v.getVisibility() == View.GONE) return;
        String name = "";
        // Ids without a resource entry name throw, and those views are printed without a name.
        try { if (v.getId() > 0) name = " #" + v.getResources().getResourceEntryName(v.getId()); } catch (Exception ignored) { }
        System.out.println(indent + v.getClass().getSimpleName() + name
                + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "")
                + (v.getVisibility() == View.VISIBLE ? "" : " (invisible)"));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) tree(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
}
