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
    public final EscortServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    public AppDriver() {
        // as in a new process: the app's singletons outlive one Robolectric application
        try {
            java.lang.reflect.Field prefs = PrefsStore.class.getDeclaredField("instance");
            prefs.setAccessible(true);
            prefs.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        PrefsStore.init(RuntimeEnvironment.getApplication());
        CountdownTimer.getInstance().stop();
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

    /** Starts the app from the manifest's launcher. */
    public AppDriver launch() {
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public AppDriver start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.add(Robolectric.buildActivity(cls, intent).setup());
            System.out.println("[app] started " + cls.getSimpleName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return settle(300);
    }

    /** Logs in as a person does: phone, SMS code through the slider captcha, then log in (J-AUTH-1, J-AUTH-2). */
    public AppDriver login(String phone) {
        start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type("et_phone", phone).click("tv_code").solveCaptcha(0);
        return type("et_code", server.smsCode(phone)).click("tv_login").settle(1000);
    }

    /** Drags the captcha slider to the hole the server drew, off by the given pixels. */
    public AppDriver solveCaptcha(int offBy) {
        android.widget.SeekBar bar = view("sb_captcha");
        // the piece travels across the background less its own width (310 - 47 pixels)
        bar.setProgress((int) Math.round((server.captchaX() + offBy) * bar.getMax() / 263.0));
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        return settle(2000);   // a passed puzzle stays up for 1.5 s
    }

    public Activity activity() { return stack.get(stack.size() - 1).get(); }

    /** Runs the main looper for ms (background requests finish on their own threads), following activities. */
    public AppDriver settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            ShadowLooper.idleMainLooper(30, java.util.concurrent.TimeUnit.MILLISECONDS);   // the app's clock keeps pace
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            for (int i = stack.size() - 1; next == null && i >= 0; i--)
                next = shadowOf(stack.get(i).get()).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                start(next);
                continue;
            }
            if (next != null) { System.out.println("[app] intent " + next); started.add(next); }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    stack.remove(i).pause().stop().destroy();
                    if (i == stack.size() && !stack.isEmpty()) stack.get(i - 1).restart().resume();
                }
            }
            if (stack.isEmpty()) return this;
            try { Thread.sleep(30); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        } while (System.currentTimeMillis() < end);
        return this;
    }

    /** Intents the app sent outside itself (dialer, installer, browser...). */
    public final List<Intent> started = new ArrayList<>();

    public boolean closed() { return stack.isEmpty(); }

    /** The top window (activity, dialog or popup). */
    public View top() {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field f = global.getClass().getDeclaredField("mViews");
            f.setAccessible(true);
            @SuppressWarnings("unchecked") List<View> views = new ArrayList<>((List<View>) f.get(global));
            View best = null;   // the highest window type (activity < dialog < panel), the latest of those
            for (View v : views)
                if (v.isShown() && (best == null || type(v) >= type(best))) best = v;
            if (best != null) return best;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return activity().getWindow().getDecorView();
    }

    private static int type(View v) {
        return v.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                ? ((android.view.WindowManager.LayoutParams) v.getLayoutParams()).type : 0;
    }

    /** A view of the top window by id name, or by its visible text in quotes. */
    @SuppressWarnings("unchecked")
    public <V extends View> V view(String key) {
        View root = top();
        View v = key.startsWith("\"") ? byText(root, key.substring(1, key.length() - 1)) : byId(root, key);
        if (v == null) throw new IllegalArgumentException("no view " + key + " in " + activity().getClass().getSimpleName());
        return (V) v;
    }

    public AppDriver click(String key) {
        view(key).performClick();
        return settle(500);
    }

    public AppDriver type(String key, String text) {
        ((TextView) view(key)).setText(text);
        return settle(100);
    }

    /** Pages a ViewPager on, as a swipe to the left does. */
    public AppDriver swipe(String key) {
        androidx.viewpager.widget.ViewPager pager = view(key);
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        return settle(300);
    }

    public String text(String key) { return ((TextView) view(key)).getText().toString(); }

    public AppDriver back() {
        activity().onBackPressed();
        return settle(300);
    }

    private View byId(View root, String name) {
        int id = name.matches("\\d+") ? Integer.parseInt(name)
                : root.getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }

    private View byText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = byText(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        return null;
    }

    public void tree(View v, String indent) {
        if (v.getVisibility() == View.GONE) return;
        String name = "";
        try { if (v.getId() > 0) name = " #" + v.getResources().getResourceEntryName(v.getId()); } catch (Exception ignored) { }
        System.out.println(indent + v.getClass().getSimpleName() + name
                + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "")
                + (v.getVisibility() == View.VISIBLE ? "" : " (invisible)"));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) tree(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
}
