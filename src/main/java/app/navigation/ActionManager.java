/*
 * Looks up registered entries for a navigator's action in a shared map keyed by action name, and
 * logs the request together with the current stack trace. hasHandlers reports whether the action
 * has a mapping at all.
 */
package app.navigation;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.checks.TypeCheck;
import app.functions.CancelListener;
import app.jvm.Lambda;
import app.lang.Unit;
import app.router.Navigator;
import app.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ActionManager {
    public static final ActionManager INSTANCE = new ActionManager();

    /**
     * Maps an action name to its list of registered entries; hasHandlers returns true even when
     * that list is empty.
     */
    public static final HashMap<String, List> handlers = new HashMap<>();

    public final void handleAction(Navigator navigator, Context context) {
        // A navigator with a null or empty action is ignored and nothing is logged.
        if (TextUtils.isEmpty(navigator.getAction())) {
            return;
        }
        // StackTraceLogger is passed to the log call; when run, it writes every frame of the
        // current thread, one line each.
        LogUtil.logWith("ActionManager", "handleAction->" + navigator.getTarget(), StackTraceLogger.INSTANCE);
        List validHandlers = new ArrayList();
        List allActions = handlers.get(navigator.getAction());
        Bundle currentParams = new Bundle();
        if (allActions != null) {
            for (Object action : allActions) {
                TypeCheck.check(action);
            }
        }
        Iterator iterator = validHandlers.iterator();
        if (iterator.hasNext()) {
            TypeCheck.check(iterator.next());
            throw null;
        }
    }

    public final boolean hasHandlers(Navigator navigator) {
        return handlers.get(navigator.getAction()) != null;
    }

    private static final class StackTraceLogger extends Lambda implements CancelListener {
        public static final StackTraceLogger INSTANCE = new StackTraceLogger();

        private StackTraceLogger() {
            super(0);
        }

        @Override
        public Object invoke() {
            logStackTrace();
            return Unit.INSTANCE;
        }

        private final void logStackTrace() {
            StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
            for (StackTraceElement element : stackTraceElements) {
                // The mask 4 with a null argument leaves the third parameter at its default,
                // following Kotlin's default-argument convention.
                LogUtil.log$default("ActionManager", String.valueOf(element), null, 4, null);
            }
        }
    }
}
