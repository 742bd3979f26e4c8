/*
 * Keyboard helpers: hiding and showing the soft keyboard, limiting the digits typed into amount
 * fields, and a reflection-based cleanup of the view InputMethodManager keeps as served.
 * fixInputMethodLeak looks up the private members, registers activity callbacks once, and gives
 * each newly created activity an InputMethodLeakFixer on its view tree. The fixer follows focus to
 * the focused view and waits for that view to leave its window. At the next idle moment it either
 * moves focus inside a still visible activity window or finishes the input connection.
 */
package com.valdedor.yunzhu.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.Editable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.valdedor.yunzhu.ProjectApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 软键盘工具类
 */

public class SoftInputHelper {

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    //显示软键盘
    public static void showSoftInput(final EditText editText, final Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // showSoftInput returns false when the request is not accepted, for instance for a view
        // that input is not being served to; toggling is the fallback.
        if (!imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED)) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * 焦点变化时监听焦点视图，视图从窗口移除后在空闲时清理InputMethodManager缓存的视图，修复输入法内存泄漏
     */
    static class InputMethodLeakFixer implements MessageQueue.IdleHandler, View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalFocusChangeListener {
        private final InputMethodManager inputMethodManager;
        /**
         * Private members resolved by fixInputMethodLeak and shared by every fixer it creates.
         */
        private final Field lockField;
        private final Field servedViewField;
        private final Method finishInputMethod;

        InputMethodLeakFixer(InputMethodManager imm, Field lockField, Field servedViewField, Method finishInputMethod) {
            inputMethodManager = imm;
            this.lockField = lockField;
            this.servedViewField = servedViewField;
            this.finishInputMethod = finishInputMethod;
        }

        @Override
        public void onGlobalFocusChanged(View oldFocus, View newFocus) {
            // A null new focus leaves the current watch in place.
            if (newFocus == null) return;

            if (oldFocus != null) {
                oldFocus.removeOnAttachStateChangeListener(this);
            }
            // Any idle cleanup still pending from an earlier detach is cancelled, since focus has
            // moved to a view that is attached.
            Looper.myQueue().removeIdleHandler(this);
            newFocus.addOnAttachStateChangeListener(this);
        }

        @Override
        public void onViewAttachedToWindow(View v) {

        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // Removing before adding keeps at most one pending idle handler per fixer; the
            // listener on v is dropped because v has left its window.
            v.removeOnAttachStateChangeListener(this);
            Looper.myQueue().removeIdleHandler(this);
            Looper.myQueue().addIdleHandler(this);
        }

        @Override
        public boolean queueIdle() {
            fixServedView();
            // Returning false unregisters the handler, so the cleanup runs once per detach.
            return false;
        }

        private void fixServedView() {
            try {
                // Holds the lock on the object stored in the mH field while the served-view field
                // is read and the finish method is invoked.
                synchronized (lockField.get(inputMethodManager)) {
                    //取得 InputMethodManager当前已缓存的view
                    View servedView = (View) servedViewField.get(inputMethodManager);
                    if (servedView != null) {
                        // A served view whose window is not GONE is still on screen, so it is
                        // watched again and cleanup waits for its next detach.
                        if (servedView.getWindowVisibility() != View.GONE) {
                            // 等待servedView下一次从窗口移除时再进行处理
                            servedView.removeOnAttachStateChangeListener(this);
                            servedView.addOnAttachStateChangeListener(this);
                        } else {
                            Activity foundActivityCtx = findActivity(servedView.getContext());
                            if (foundActivityCtx != null && foundActivityCtx.getWindow() != null) {
                                View decorView = foundActivityCtx.getWindow().peekDecorView();
                                // If the activity window is still visible, asking its decor view
                                // for focus moves input to a live view; otherwise
                                // finishInputLocked is invoked on the manager.
                                boolean preventWindowLeaked = decorView.getWindowVisibility() != View.GONE;
                                if (preventWindowLeaked) {
                                    decorView.requestFocusFromTouch();
                                }else {
                                    finishInputMethod.invoke(inputMethodManager);
                                }
                            } else {
                                // With no Activity behind the view's context, finishInputLocked is
                                // invoked directly.
                                finishInputMethod.invoke(inputMethodManager);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Unwraps ContextWrapper layers until an Activity appears; an Application, a non-wrapper,
         * or a wrapper whose base is itself ends the search with null.
         */
        private Activity findActivity(Context ctx) {
            for (; ; ) {
                if (ctx instanceof Application) return null;
                if (ctx instanceof Activity) return (Activity) ctx;
                if (!(ctx instanceof ContextWrapper)) return null;
                ContextWrapper ctxWrapper = (ContextWrapper) ctx;
                Context newBase = ctxWrapper.getBaseContext();
                if (newBase == ctx) return null;
                ctx = newBase;
            }
        }
    }

    /**
     * Set only after every reflection lookup succeeds, so a failed lookup leaves it false and a
     * later call tries again; once it is true, further calls return without registering again.
     */
    private static boolean registered;
    private static Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    //修复输入法内存泄漏
    public static void fixInputMethodLeak() {
        // Runs only on API levels 15 through 23; on other levels it does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) return;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) return;

        final Application application = ProjectApplication.getInstance();
        final InputMethodManager inputMethodManager = (InputMethodManager)
                application.getSystemService(Context.INPUT_METHOD_SERVICE);

        Field servedViewField;
        Field lockField;
        Method finishInputMethod;
        try {
            servedViewField = InputMethodManager.class.getDeclaredField("mServedView");
            servedViewField.setAccessible(true);
            lockField = InputMethodManager.class.getDeclaredField("mH");
            lockField.setAccessible(true);
            finishInputMethod = InputMethodManager.class.getDeclaredMethod("finishInputLocked");
            finishInputMethod.setAccessible(true);
            // focusIn is looked up only to confirm it exists; if any member is missing, the method
            // returns before registering.
            Method focusInMethod = InputMethodManager.class.getDeclaredMethod("focusIn", View.class);
            focusInMethod.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        if (registered) {
            return;
        }
        registered = true;

        lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Only activities created after registration get a fixer; each one gets its own,
                // listening to focus changes in its root view tree.
                InputMethodLeakFixer imFixer = new InputMethodLeakFixer(inputMethodManager, lockField,
                        servedViewField, finishInputMethod);
                activity.getWindow().getDecorView().getRootView().getViewTreeObserver().addOnGlobalFocusChangeListener(imFixer);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }
        };

        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);

    }

    //过滤金额输入
    public static void filterDecimalInput(Editable editable, int interger, int decimal) {
        // Works on the trimmed text, makes at most one edit per call and then returns; interger
        // and decimal cap the digits before and after the point, and -1 means no cap.
        String des = editable.toString().trim();

        int dot = des.indexOf(".");
        // A leading point gets a zero in front: ".5" becomes "0.5".
        if (dot == 0) {
            editable.insert(0, "0");
            return;
        }
        // "00" loses its second zero, leaving "0".
        if (des.equals("00")) {
            editable.delete(1, 2);
            return;
        }

        // Drops one leading zero per call unless it sits right before the point: "0023" becomes
        // "023", while "0.5" stays.
        if (des.startsWith("0") && des.length() > 1 && (dot == -1 || dot > 1)) {//去掉开头多余的0, 如0023

            editable.delete(0, 1);
            return;
        }
        if (dot < 0 && interger == -1) {
            return;
        }
        // Without a point, the character at index interger is removed when the text is longer than
        // the cap: with interger 6, "1234567" becomes "123456".
        if (dot < 0 && interger != -1) {
            if (des.length() > interger) {
                editable.delete(interger, interger+1);
                return;
            }
            return;
        }

        // des.length() - dot - 1 counts the digits after the point: with decimal 2, "12.345" has
        // dot 2 and 3 decimals, so index 5 is removed, giving "12.34"; once a point is present,
        // the integer cap is not applied.
        if (des.length() - dot - 1 > decimal && decimal != -1) {
            editable.delete(dot + decimal + 1, dot + decimal + 2);
            return;
        }
    }
}
