/*
 * Checks the login report sent to a local ReportServer: its fields, a retry five seconds after a
 * failed send, and that a later login reports the new account. The last test checks how
 * CharUtils.getSortString orders keys, encodes values and handles nulls.
 */
package com.talvalio.sdk.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.talvalio.sdk.config.Configurationer;
import com.talvalio.sdk.constant.UrlHome;
import com.talvalio.sdk.utils.CharUtils;
import com.tencent.tmgp.longchengjue.MainActivity;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import reportserver.ReportServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginReportTest {
    private ReportServer server;
    private MainActivity main;

    @Before
    public void openMainScreen() {
        // Static state can outlive one test, so it is cleared before each one.
        LoginEventHandler.activeEventHandler = null;
        // setup() runs the main screen through create and resume, as a launch would.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MiCommplatform.getInstance().setAccount("report-user", "s");
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Built after the application loaded the settings, so UrlHome.LOGIN_REPORT is set; tests that
     * need the server down call this later.
     */
    private void startServer() throws Exception {
        server = new ReportServer(UrlHome.LOGIN_REPORT, Configurationer.getInstance().getGame_appkey());
    }

    private Map<String, String> awaitReport() throws InterruptedException {
        // Waits up to 200 × 25 ms = 5 s of real time for the background send.
        for (int i = 0; i < 200 && server.reports.isEmpty(); i++) {
            Thread.sleep(25);
        }
        return server.reports.get(0);
    }

    private void loginWhileServerDown() throws InterruptedException {
        main.login();
        // The paused looper's clock does not advance by itself, so a retry posted with a 5000 ms
        // delay is due exactly at retryAt; the loop waits until the failed send has posted it.
        long retryAt = SystemClock.uptimeMillis() + 5000;
        for (int i = 0; i < 200 && shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() < retryAt; i++) {
            Thread.sleep(25);
        }
    }

    @Test
    public void loginSendsSignedReport() throws Exception {
        startServer();
        main.login();
        Map<String, String> report = awaitReport();
        assertEquals("report-user", report.get("account"));
        assertEquals("1001", report.get("game_appid"));
        assertEquals("Android", report.get("device"));
    }

    @Test
    public void failedFirstReportIsRetriedAfterFiveSeconds() throws Exception {
        loginWhileServerDown();
        startServer();
        // Advances the looper clock 4999 ms, one short of the retry delay; the sleep gives a send
        // time to arrive if one had started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        Thread.sleep(300);
        assertTrue(server.reports.isEmpty());
        // The last millisecond makes the retry due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("report-user", awaitReport().get("account"));
    }

    @Test
    public void loginAfterFailedReportSendsTheNewAccount() throws Exception {
        loginWhileServerDown();
        // The account changes before the second login, so the report must carry next-user and not
        // the account of the failed attempt.
        MiCommplatform.getInstance().setAccount("next-user", "s");
        startServer();
        main.login();
        assertEquals("next-user", awaitReport().get("account"));
    }

    @Test
    public void sortStringOrdersKeysEncodesValuesAndSkipsNulls() {
        Map<String, Object> params = new HashMap<>();
        params.put("b", "x y&z");
        params.put("a", 1);
        params.put("c", null);
        // Keys come sorted as a then b, c is skipped for its null value, the space is encoded as
        // "+" and "&" as "%26".
        assertEquals("a=1&b=x+y%26z", CharUtils.getSortString(params));
    }
}
