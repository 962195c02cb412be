/*
 * Keeps a process-wide stack of live activities so code anywhere can get the top one or finish
 * activities by instance, by class, or all at once. Activities enter only through pushActivity,
 * which also creates the shared stack on first use, and leave through finishActivity or
 * removeActivity; the last element counts as the current activity. finishAllExcept drains the
 * stack and then pushes back at most one MainActivity and one activity of the kept class,
 * MainActivity first so the kept one ends on top.
 */
package app.util;

import android.app.Activity;

import com.draritor.escortservice.module.main.MainActivity;

import java.util.Stack;

public class ActivityStack {

    private static ActivityStack instance;
    /**
     * Static, so every caller shares one stack; it stays null until the first pushActivity call
     * creates it.
     */
    private static Stack<Activity> activities;

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    public Activity getCurrentActivity() {
        if (!activities.empty()) {
            return activities.lastElement();
        } else {
            return null;
        }
    }

    /**
     * 传入当前Activity，销毁当前Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
            activities.remove(activity);
        }
    }

    /**
     * 销毁栈内该类的所有Activity
     */
    public void finishActivity(Class<? extends Activity> cls) {
        // Iterates over an array copy because finishActivity removes from the stack, and removing
        // while iterating the stack itself would make its fail-fast iterator throw.
        for (Activity activity : activities.toArray(new Activity[0])) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 清空栈内Activity
     */
    public void finishAll() {
        // Each pass finishes and removes the top element, so the loop ends once the stack is
        // empty.
        while (!activities.empty()) {
            finishActivity(getCurrentActivity());
        }
    }

    /**
     * 结束除cls和MainActivity外的所有Activity
     *
     * @param cls 要保留的Activity类
     */
    public void finishAllExcept(Class<? extends Activity> cls) {
        Activity keptActivity = null;
        Activity mainActivity = null;
        while (!activities.empty()) {
            Activity activity = getCurrentActivity();
            if (activity.getClass().equals(cls) || activity.getClass().equals(MainActivity.class)) {
                if (activity.getClass().equals(MainActivity.class)) {
                    mainActivity = activity;
                } else {
                    keptActivity = activity;
                }

                // Removed without being finished so the loop can move on; the loop walks from top
                // to bottom, so if several instances of a kept class exist, only the lowest one is
                // pushed back and the others leave the stack unfinished.
                removeActivity(activity);
            } else {
                finishActivity(activity);
            }
        }
        if (mainActivity != null) {
            pushActivity(mainActivity);
        }
        if (keptActivity != null) {
            pushActivity(keptActivity);
        }
    }

    /**
     * 判断栈内是否存在该类的Activity
     */
    public Boolean hasActivity(Class<? extends Activity> cls) {
        for (int i = 0; i < activities.size(); i++) {
            if (activities.get(i).getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    public void removeActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
        }
    }

    //将当前Activity推入栈中
    public void pushActivity(Activity activity) {
        if (activities == null) {
            activities = new Stack<Activity>();
        }
        activities.add(activity);
    }
}
