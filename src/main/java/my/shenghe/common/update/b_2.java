package my.shenghe.common.update;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Method;

/** Creates the game's real application by its class name and gives it the first application's context. */
public class b_2 {
    private static Application first;
    private static Application real;

    public static void a(Application application, String name) {
        first = application;
        try {
            real = (Application) Class.forName(name).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            real = null;
        }
    }

    public static Application b() {
        return real;
    }

    /** Attaches the first application's base context to the real one, so that its onCreate runs on it. */
    public static void a() {
        if (real == null) {
            return;
        }
        try {
            Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attach.setAccessible(true);
            attach.invoke(real, first.getBaseContext());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
