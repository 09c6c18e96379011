/*
 * Drives the app's start on Robolectric from the manifest's launch screen through to a finished
 * login, with a local ReportServer receiving the login report. It opens the launch activity,
 * agrees in its dialog, follows the started intent to MainActivity, sets an account on the Mi
 * platform and logs in. It then waits for the server's report and prints what the game engine and
 * the server received. The server is built from settings the application loaded before the test
 * body runs.
 */
package com.tencent.tmgp.longchengjue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.talvalio.sdk.config.Configurationer;
import com.talvalio.sdk.constant.UrlHome;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import engine.GameEngine;
import reportserver.ReportServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The program's start under Robolectric, the device; this class does the hosts' part (see README). */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        // UrlHome.LOGIN_REPORT and game_appkey are filled by Configurationer.load, which has
        // already run during application start.
        ReportServer server = new ReportServer(UrlHome.LOGIN_REPORT, Configurationer.getInstance().getGame_appkey());
        try {
            Context app = RuntimeEnvironment.getApplication();
            System.out.println("application: " + app.getClass().getName());
            // Resolves the launcher activity the manifest declares, so the run starts where a
            // device would.
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity first = open(intent);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The button click posts its handler to the main looper; idle runs it so the agreement
            // handler has executed before the started intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            // Robolectric records started activities instead of launching them, so the next screen
            // is opened by hand.
            intent = shadowOf(first).getNextStartedActivity();
            System.out.println("entered " + intent.getComponent().getClassName() + ", channel " + intent.getStringExtra("channel"));
            MainActivity main = (MainActivity) open(intent);

            MiCommplatform.getInstance().setAccount("10086", "session-10086");
            main.login();
            // The report is sent on RequestManager's background thread, so this waits up to 100 ×
            // 50 ms = 5 s of real time for it.
            for (int i = 0; i < 100 && server.reports.isEmpty(); i++) {
                Thread.sleep(50);
            }
            System.out.println("game engine received: " + GameEngine.received);
            System.out.println("report server received: " + server.reports);
        } finally {
            // Stops the server even when a step above throws.
            server.stop();
        }
    }

    /**
     * Class.forName with asSubclass throws if the intent names a missing class or one that is not
     * an Activity; setup() takes the activity through create, start and resume.
     */
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
