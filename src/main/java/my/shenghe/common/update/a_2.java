package my.shenghe.common.update;

import android.app.Activity;
import android.content.Intent;

/** Leaves the first screen for the game's main screen. */
public class a_2 {
    private static final a_2 instance = new a_2();

    public static a_2 a() {
        return instance;
    }

    /** Starts main with the channel as the extra "channel", then closes from. */
    public void a(Activity from, Class<?> main, String channel) {
        from.startActivity(new Intent(from, main).putExtra("channel", channel));
        from.finish();
    }
}
