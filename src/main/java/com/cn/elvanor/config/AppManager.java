/*
 * Lazy singleton around a static stack of activities. addActivity prunes finishing or destroyed
 * entries before it pushes the new one, isRun scans for a live instance of a class, and AppExit
 * finishes every tracked activity and empties the stack. The stack is created on the first add, so
 * the other two methods treat a null stack as empty.
 */
package com.cn.elvanor.config;

import android.app.Activity;
import android.content.Context;

import java.util.Iterator;
import java.util.Stack;

/**
 * Activity 栈管理: every BaseActivity adds itself when created.
 */
public class AppManager {

    /**
     * Holds strong references until an entry is pruned by a later add or cleared by AppExit.
     */
    private static Stack<Activity> activityStack;
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈; finished ones are dropped on the way.
     */
    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        // Iterator.remove is used because removing through the stack inside a for-each loop would
        // throw ConcurrentModificationException.
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity a = it.next();
            if (a.isFinishing() || a.isDestroyed()) {
                it.remove();
            }
        }
        activityStack.add(activity);
    }

    /**
     * True when an instance of the class is alive and not finishing.
     */
    public boolean isRun(Class<?> cls) {
        if (activityStack == null) {
            return false;
        }
        for (Activity activity : activityStack) {
            // Compares the exact class, so an instance of a subclass does not count.
            if (activity.getClass().equals(cls) && !activity.isFinishing() && !activity.isDestroyed()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 退出应用程序: finishes every tracked activity.
     */
    public void AppExit(Context context) {
        if (activityStack == null) {
            return;
        }
        for (Activity activity : activityStack) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared even though finish only requests closing, so the stack no longer tracks these
        // activities.
        activityStack.clear();
    }
}
