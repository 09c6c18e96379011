/*
 * Checks the app as built from its manifest under Robolectric. It covers the application and
 * plugin created at start, the agree and refuse paths of the agreement screen, and the main
 * screen's event handling and platform id. It also covers PackageStateManager's file handling and
 * the receiver declared for installed packages.
 */
package com.tencent.tmgp.longchengjue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.jw.sdk.mi.MiPlugin;
import com.talvalio.sdk.ChannelSdk;

import engine.GameEngine;

import java.io.File;
import java.util.AbstractMap;

import my.shenghe.common.update.b_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void appStartsFromManifestWithRealApplicationAndPlugin() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof HTApplication);
        // b_2 created MYApplication by name and attached the first application's base context;
        // getPackageName on a ContextWrapper goes to that base, so without the attach it would
        // throw.
        assertTrue(b_2.b() instanceof MYApplication);
        assertEquals("com.tencent.tmgp.longchengjue", b_2.b().getPackageName());
        assertTrue(ChannelSdk.getInstance().getPlugin() instanceof MiPlugin);
    }

    private FirstActivity answerAgreement(int button) {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // The button click posts its handler to the main looper; idle runs it.
        shadowOf(Looper.getMainLooper()).idle();
        return first;
    }

    @Test
    public void agreeingEntersGameAndLaterStartsEnterAtOnce() {
        // Agreeing starts MainActivity with the channel name as the extra "channel".
        Intent started = shadowOf(answerAgreement(DialogInterface.BUTTON_POSITIVE)).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("yinghe_xiaomi", started.getStringExtra("channel"));

        // Clears the dialog from the first launch, so the check below sees only the second launch.
        ShadowDialog.reset();
        // The stored "agreed" flag makes this launch skip the dialog and enter at once.
        FirstActivity again = Robolectric.buildActivity(FirstActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // Entering the game finishes the first screen.
        assertTrue(again.isFinishing());
    }

    @Test
    public void refusingClosesFirstScreen() {
        FirstActivity first = answerAgreement(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(first.isFinishing());
        // Refusing starts nothing.
        assertNull(shadowOf(first).getNextStartedActivity());
    }

    @Test
    public void mainScreenRegistersListenerAndPassesItsEvents() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Clears earlier callbacks so that index 0 is the one logout sends.
        GameEngine.received.clear();
        main.logoutAccount();
        // Logout sends callback id 2 with null data.
        assertEquals(new AbstractMap.SimpleEntry<>(my.shenghe.common.e.a_2.d, null), GameEngine.received.get(0));

        long now = SystemClock.uptimeMillis();
        // These calls and the lifecycle chain below take the main screen through touch, new
        // intent, focus, configuration, activity start and result events, then its full lifecycle;
        // the test passes when none of them throws and the screen ends destroyed.
        main.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        controller.newIntent(new Intent()).windowFocusChanged(true).configurationChange(new Configuration());
        main.startActivity(new Intent(Intent.ACTION_VIEW), new Bundle());
        main.startActivityForResult(new Intent(Intent.ACTION_VIEW), 1);
        shadowOf(main).receiveResult(new Intent(Intent.ACTION_VIEW), 0, null);
        controller.pause().stop().restart().start().resume().pause().stop().destroy();
        assertTrue(main.isDestroyed());
    }

    @Test
    public void platformIdIs15() {
        assertEquals(15, Robolectric.buildActivity(MainActivity.class).setup().get().getApkPlatformID());
    }

    @Test
    public void fileContentRoundTripsAndReplaces() throws Exception {
        PackageStateManager manager = new PackageStateManager();
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "state.txt");
        manager.writeFileContent("龙城 first line\nsecond", file);
        // A shorter second write must replace the file; if it overwrote in place, bytes of the
        // first text would remain after "短".
        manager.writeFileContent("短", file);
        assertEquals("短", manager.readFileContent(file));
        // The manifest must declare a receiver for PACKAGE_ADDED with a package: data URI.
        assertFalse(RuntimeEnvironment.getApplication().getPackageManager()
                .queryBroadcastReceivers(new Intent(Intent.ACTION_PACKAGE_ADDED, android.net.Uri.parse("package:x")), 0).isEmpty());
    }
}
