// Stand-in for B4A's core library class BA: B4A, the host program that loads this library, can't be had here.
package anywheresoftware.b4a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.Locale;

public class BA {
    public @interface Author {
        String value();
    }

    public @interface ShortName {
        String value();
    }

    public @interface Version {
        float value();
    }

    public static final Locale cul = Locale.US;

    public Activity activity;
    private final Object module;

    /** The module is the object whose public methods are the subs that handle the events. */
    public BA(Activity activity, Object module) {
        this.activity = activity;
        this.module = module;
    }

    public boolean subExists(String sub) {
        return findSub(sub) != null;
    }

    private Method findSub(String sub) {
        for (Method method : module.getClass().getMethods()) {
            if (method.getName().toLowerCase(cul).equals(sub)) {
                return method;
            }
        }
        return null;
    }

    /** Calls the sub on the main thread, whichever thread raises the event. */
    public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event,
            boolean throwErrorIfMissingSub, Object[] params) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Method sub = findSub(event);
            if (sub == null) {
                return;
            }
            try {
                sub.invoke(module, params == null ? new Object[0] : params);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
    }
}
