/*
 * Robolectric tests that drive MainActivity's sign-in, sign-out, exit, billing, role-report and
 * plugin calls against the stubbed store SDK, then check what reached the store singleton and the
 * list of callbacks the game engine stub recorded. Both of those are static and live across tests,
 * so the @Before method resets them before each test.
 */
package com.tencent.tmgp.longchengjue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talvalio.sdk.ChannelSdk;
import com.talvalio.sdk.config.Configurationer;
import com.talvalio.sdk.plugin.PluginProtocol;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import engine.GameEngine;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Map;

import my.shenghe.common.a.c;
import my.shenghe.common.e.a_2;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelSdkTest {
    /**
     * getInstance returns one shared object, so the activity talks to this same store, and any
     * field left set by one test stays set for the next.
     */
    private final MiCommplatform store = MiCommplatform.getInstance();
    private MainActivity main;

    @Before
    public void openMainScreen() {
        // These four values match the stub's field defaults, which puts the store back to its
        // start state before each test.
        store.loginCode = MiCommplatform.LOGIN_FAILED;
        store.exitCode = MiCommplatform.EXIT_CANCEL;
        store.lastBuyInfo = null;
        store.lastReportOrder = null;
        // The list is cleared only after the activity is built, so anything recorded while it
        // starts up is not counted.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GameEngine.received.clear();
    }

    @Test
    public void loginSuccessGivesGameUseridAndToken() throws Exception {
        // setAccount also sets loginCode to 0, which makes the stub's miLogin pass this account to
        // the listener instead of null.
        store.setAccount("u1", "s1");
        main.login();
        // The stub's onUserAgreed keeps the activity it was given, so this checks that the
        // activity passed itself in.
        assertEquals(main, store.agreed);
        Map.Entry<Integer, String> callback = GameEngine.received.get(0);
        assertEquals(a_2.c_2, (int) callback.getKey());
        JSONObject data = new JSONObject(callback.getValue());
        assertEquals("u1", data.getString("userid"));
        assertEquals("s1", data.getString("token"));
    }

    @Test
    public void loginCancelFailureAndSilentCodeGiveNoLoginCallback() {
        // -102 equals the stub's LOGIN_FAILED. With a nonzero code, miLogin hands the listener a
        // null account, and the test expects no callback for any of the three codes.
        for (int code : new int[] {-12, -102, -18006}) {
            store.loginCode = code;
            main.login();
        }
        assertTrue(GameEngine.received.isEmpty());
    }

    @Test
    public void logoutAndSwitchAccountGiveLogoutCallback() {
        main.logoutAccount();
        main.changeAccount();
        // SimpleEntry equality compares both key and value, so the null data must match too. The
        // list must hold exactly these two entries, in this order.
        AbstractMap.SimpleEntry<Integer, String> logout = new AbstractMap.SimpleEntry<>(a_2.d, null);
        assertEquals(Arrays.asList(logout, logout), GameEngine.received);
    }

    @Test
    public void exitCancelKeepsGameAndWithoutChannelDialogGameOpensQuitWindow() throws Exception {
        // exitCode is still EXIT_CANCEL from setup, and miAppExit passes it straight to the
        // listener.
        main.logout();
        assertTrue(GameEngine.received.isEmpty());
        assertFalse(main.isFinishing());

        Configurationer.getChannelConf().put("channel_exit", false);
        main.logout();
        assertEquals(new AbstractMap.SimpleEntry<>(a_2.e, null), GameEngine.received.get(0));
    }

    @Test
    public void unpaidAmountPayBuysAmountAndReportsNothing() {
        // The amount arrives as the string "6", while the test expects the int 6 and no product
        // code.
        main.pay("{\"order\":\"o1\",\"amount\":\"6\",\"product_id\":\"p6\",\"ext\":\"x1\"}");
        assertEquals("o1", store.lastBuyInfo.cpOrderId);
        assertEquals(6, store.lastBuyInfo.amount);
        assertNull(store.lastBuyInfo.productCode);
        assertEquals("x1", store.lastBuyInfo.cpUserInfo);
        // Only a pay answered with code 0 is expected to be reported. paidNext defaults to
        // PAY_FAILED, so nothing is reported here.
        assertNull(store.lastReportOrder);
    }

    @Test
    public void paidPointPayBuysProductAndReportsOrderDelivered() throws Exception {
        Configurationer.getChannelConf().put("is_point", "true");
        // The stub answers only this one pay with 0 and then sets paidNext back to PAY_FAILED, so
        // later pays are unpaid even though @Before does not reset the field.
        store.paidNext = 0;
        main.pay("{\"order\":\"o2\",\"amount\":\"30\",\"product_id\":\"p30\"}");
        assertEquals("p30", store.lastBuyInfo.productCode);
        assertEquals(1, store.lastBuyInfo.count);
        assertEquals("o2", store.lastReportOrder.cpOrderId);
        assertTrue(store.lastReportOrder.delivery);
    }

    @Test
    public void badAmountOrBadJsonSendsNothing() {
        main.pay("{\"order\":\"o3\",\"amount\":\"6.0\"}");
        main.pay("not json");
        // miUniPay stores its info on every call, so a null here shows that neither input reached
        // the store.
        assertNull(store.lastBuyInfo);
    }

    @Test
    public void roleReportParsesGameJson() {
        // The level is sent as the JSON number 12, while the assertion expects the string "12".
        String json = "{\"type\":\"levelUp\",\"role_id\":\"r1\",\"level\":12,\"gender\":\"f\"}";
        main.submitExtendData(json);
        c role = c.a(json);
        assertEquals("levelUp", role.a);
        assertEquals("r1", role.d);
        assertEquals("12", role.f);
        assertEquals("f", role.A);
        assertNull(role.r);
        assertNull(c.a("not json").d);
    }

    @Test
    public void pluginDataAfterLogin() throws Exception {
        // The plugin is fetched before login, and the test expects this same object to show the
        // login's data afterwards.
        PluginProtocol plugin = ChannelSdk.getInstance().getPlugin();
        store.setAccount("u2", "s2");
        main.login();
        assertEquals("s2", plugin.getLoginData().getString("session"));
        assertEquals("u2", plugin.getPayData().getString("uid"));
        assertEquals("3.5.1", plugin.getLoginExt().get("channel_sdk_version"));
        assertEquals("3.5.1", plugin.getPayExt().get("channel_sdk_version"));
        plugin.ownLogined(new JSONObject("{\"params\":{\"errcode\":200,\"adult\":1}}"));
        // The test only requires that neither call throws, including the one with an empty object.
        plugin.ownLogined(new JSONObject());

        // After the key is removed, the ext is expected to be empty, so it must be read from the
        // channel config on each call.
        Configurationer.getChannelConf().remove("channel_sdk_version");
        assertTrue(plugin.getLoginExt().isEmpty());
    }
}
