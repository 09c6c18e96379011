package my.shenghe.common;

import android.app.Application;

/** The game's own application, created by its name from HTApplication. */
public class BaseApplication extends Application {
}
