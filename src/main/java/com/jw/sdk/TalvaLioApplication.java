package com.jw.sdk;

import android.app.Application;

/** The channel SDK's application, which the shell's application extends. */
public class TalvaLioApplication extends Application {
}
