/*
 * Adapts the MiCommplatform game SDK to PluginProtocol. Login and payment go to MiCommplatform,
 * and its numeric result codes become ChannelSdkManager statuses. Exit goes to MiCommplatform and
 * its result reaches an ExitListener. initActivity must run first, because the stored activity is
 * what login(Context), pay and onExit hand to the SDK. A successful login stores uid and session,
 * which getLoginData and getPayData return afterwards. Many other protocol methods are empty or
 * return fixed values.
 */
package com.jw.sdk.mi;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.talvalio.sdk.callback.ExitListener;
import com.talvalio.sdk.callback.RealNameCallBack;
import com.talvalio.sdk.config.Configurationer;
import com.talvalio.sdk.manager.ChannelSdkManager;
import com.talvalio.sdk.plugin.PluginProtocol;
import com.talvalio.sdk.wrapper.ChannelListenerContainer;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.sdk.entry.MiReportOrder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MiPlugin implements PluginProtocol {

    private Activity activity;
    /**
     * uid and token start null and are written only in the login success branch; getLoginData
     * returns both, getPayData only uid.
     */
    private String uid;
    private String token;
    private String balance = "0";
    private String vip = "0";
    private String role_name = "无";
    private String role_level = "0";
    private String party_name = "无";

    private String safelyGet(Map param, String key, String defaultString) {
        try {
            String tmp = String.valueOf(param.get(key));
            return tmp.equals("") ? defaultString : tmp;
        } catch (Exception e) {
            return defaultString;
        }
    }


    @Override
    public void splashAction(Context context) {

    }

    @Override
    public void login(Context context) {
        // Records user agreement through the stored activity before opening login; the
        // two-argument login never reads its status argument, so the 0 has no effect.
        MiCommplatform.getInstance().onUserAgreed(activity);
        this.login(context, 0);
    }
    @Override
    public void login(Context context, int status) {
        // Unlike the one-argument form, this casts the given context instead of using the stored
        // activity, so a caller passing a non-Activity context gets a ClassCastException.
        MiCommplatform.getInstance().miLogin((Activity)context, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                Log.e("sdkiiii","login:"+code);
                // Code 0 reports status 1, -12 reports 3, -18006 reports nothing, and any other
                // code reports 2 with the code in the message, e.g. -102 gives "login fail:-102".
                switch (code){
                    case -18006:
                        // 此状态不回调
                        break;
                    case 0:
                        // uid and session are stored before onChannelLogined, so anything reading
                        // getLoginData during that notification already sees them.
                        uid = accountInfo.getUid();     //获取用户的登陆后的 UID（即用户唯一标识）
                        token = accountInfo.getSessionId();    //获取用户的登陆的 Session
                        ChannelSdkManager.getInstance().onChannelLogined(1, "login success", null);
                        Log.e("sdkiiii","login success:"+code);
                        break;
                    case -12:
                        ChannelSdkManager.getInstance().onChannelLogined(3, "login canel", null);
                        break;
                    default:
                        ChannelSdkManager.getInstance().onChannelLogined(2, "login fail:" + code, null);
                        break;
                }
            }
        });
    }



    @Override
    public void accountSwitch(Context context) {
    }

    @Override
    public void logout() {
        // Makes no MiCommplatform call; it only emits status 7, the value MainActivity's init
        // listener matches in its second case.
        ChannelListenerContainer.getInstance().onResult(7, null, null);
    }

    @Override
    public void initActivity(Context context) {
        activity = (Activity) context;
    }

    @Override
    public void initApplication(Context context) {

    }

    @Override
    public void onDestory(Context context) {
    }


    @Override
    public void uploadRole(Map param) {

    }

    @Override
    public void passPayInfo(Map param) {

    }

    @Override
    public void pay(JSONObject res)  throws JSONException{
        // "true" selects a product code with count 1, and any other value selects a plain amount;
        // the comparison is case-sensitive, so "TRUE" takes the amount branch.
        final  String isPoint= Configurationer.getChannelConf().getValue("is_point").toString();

        MiBuyInfo miBuyInfo = new MiBuyInfo();
        // optString gives "" when order is missing; this same value is reused for the delivery
        // report after a successful payment.
        final  String order=res.optString("order");
        miBuyInfo.setCpOrderId(order);
        if(isPoint.equals("true")){

            miBuyInfo.setProductCode(res.getString("product_id"));
            miBuyInfo.setCount(1);
        }
        else{
            // parseInt needs a whole-number string: "600" becomes 600, while "6.00" or a missing
            // amount ("" from optString) throws NumberFormatException, which is unchecked and not
            // covered by the declared JSONException.
            miBuyInfo.setAmount(Integer.parseInt(res.optString("amount")));
        }
        miBuyInfo.setCpUserInfo(res.optString("ext"));

            MiCommplatform.getInstance().miUniPay(activity, miBuyInfo, new OnPayProcessListener() {
                @Override
                public void finishPayProcess(int code) {

                    switch (code){
                        case -18006:
                            // 此状态不回调
                            break;
                        case -18004:
                            ChannelSdkManager.getInstance().onChannelPay(3, "pay cancel", null);
                            break;
                        case 0:
                            ChannelSdkManager.getInstance().onChannelPay(1, "pay success", null);
                            // Success first notifies ChannelSdkManager, then reports the captured
                            // order id to MiCommplatform as delivered; cancel (-18004) and
                            // failures send no report.
                            MiReportOrder miReportOrder = new MiReportOrder();
                            miReportOrder.setCpOrderId(order);
                            miReportOrder.setDelivery(true);
                            miReportOrder.setErrMsg("发货成功");
                            MiCommplatform.getInstance().miReportOrder(miReportOrder);
                            break;
                        default:
                            ChannelSdkManager.getInstance().onChannelPay(2, "pay fail:" + code, null);
                            break;

                    }

                }

            });
        }



    @Override
    public JSONObject getLoginData() {
        // org.json's put with a null value stores nothing, so before a successful login this
        // object is empty rather than holding null fields.
        JSONObject data = new JSONObject();
        try {
            data.put("uid",uid);
            data.put("session",token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public HashMap<String, Object> getLoginResult() {
        return null;
    }

    @Override
    public JSONObject getPayData() {
        JSONObject data = new JSONObject();
        try {
            data.put("uid",uid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public HashMap<String, Object> geyPayResult() {
        return null;
    }

    @Override
    public HashMap<String, Object> getLoginExt() {
        HashMap<String, Object> map = new HashMap<>();
        try {
            // If the config lookup throws JSONException the map comes back empty; getPayExt builds
            // the identical map.
            map.put("channel_sdk_version", Configurationer.getChannelConf().getValue("channel_sdk_version").toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }



    @Override
    public HashMap<String, Object> getPayExt() {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("channel_sdk_version", Configurationer.getChannelConf().getValue("channel_sdk_version").toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return map;
    }


    @Override
    public void loginDataCallback(JSONObject res) {

    }

    @Override
    public boolean isLogined() {
        return false;
    }

    /**
     * @param res 渠道另一些响应的回调
     */
    @Override
    public void ownLogined(JSONObject res) {

        try {
            JSONObject content = res.getJSONObject("params");
            int code = content.optInt("errcode");
            if (code == 200) {
                int adult = content.optInt("adult");

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void verifyRealName(RealNameCallBack callBack) {

    }

    @Override
    public void startCustomService() {

    }

    @Override
    public void onExit(final ExitListener exitListener){
        MiCommplatform.getInstance().miAppExit(activity, new OnExitListner() {
            @Override
            public void onExit(int code) {
                // Only code 10001 counts as confirmation; every other code goes to onCancel.
                if(code== 10001){
                    exitListener.onConfirm();
                }else{
                    exitListener.onCancel();
                }
            }
        });
    }
}
