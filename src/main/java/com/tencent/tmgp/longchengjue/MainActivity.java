/*
 * Game activity that turns game-side calls into SdkFunction calls and keeps ChannelSdkContext
 * informed of its lifecycle. Each overridden lifecycle, result and activity-start method other
 * than onCreate calls super first and then the matching ChannelSdkContext method. Touch events
 * reach the SDK before super. onCreate registers the listener that turns SDK statuses into game
 * callbacks, then hands the activity to ChannelSdk.
 */
package com.tencent.tmgp.longchengjue;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.talvalio.sdk.ChannelSdk;
import com.talvalio.sdk.ChannelSdkContext;
import com.talvalio.sdk.SdkFunction;
import com.talvalio.sdk.callback.ExitListener;

import java.util.HashMap;
import java.util.Map;

import my.shenghe.common.MainActivityBase;
import my.shenghe.common.a.c;
import my.shenghe.common.a.d;

import org.json.JSONObject;

public class MainActivity extends MainActivityBase {

    public void changeAccount(){
       SdkFunction.logout();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
         ChannelSdkContext.dispatchTouchEvent(this,ev);
        return super.dispatchTouchEvent(ev);
    }

    public int getApkPlatformID(){
        // Returns a_2.a, which HTApplication.attachBaseContext sets to 15.
        return my.shenghe.common.b.a_2.a;
    }

    public void initOnCreate() {
        new WebView(this);
    }

    public void login(String params) {
    }


    public void login() {
        SdkFunction.login(this);
    }
    
    /**
     * When isChannelExit is true, SdkFunction.exit decides: confirm ends the process with
     * System.exit(0) and cancel leaves the game running. Otherwise MainActivityBase's
     * sendOpenQuitWndCallback handles it.
     */
    public void logout() {
        if (SdkFunction.isChannelExit()) {
           SdkFunction.exit(new ExitListener() {
               @Override
               public void onConfirm() {
                   System.exit(0);
               }

               @Override
               public void onCancel() {

               }
           });
        }else{
            sendOpenQuitWndCallback();
        }
    }

    public void logoutAccount() {
        SdkFunction.logout();
    }

    public void pay(String payParams) {

        // The keys order, amount, product_id and ext are those MiPlugin.pay reads; org.json's put
        // drops any key whose value is null. Any exception, from parsing or from SdkFunction.pay,
        // is printed and swallowed, so the game gets no failure signal from here.
        d payBean = d.a(payParams);
        JSONObject data=new JSONObject();
        try{
            data.put("role_id", payBean.c);
            data.put("server_id",payBean.l); //服务器Id
            data.put("order",payBean.j); // CP订单号

            data.put("amount", payBean.f); // 价格
            data.put("product_id",payBean.k); // 商品ID
              data.put("role_name",payBean.d); //角色昵称

            data.put("server_name",payBean.m); //服务器名称
            data.put("product_name",payBean.n); // 商品名称
            data.put("ext", payBean.g); //额外信息


            data.put("notify_url", payBean.e); // 回调地址！
            SdkFunction.pay(data);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void submitExtendData(String submitDataParams) {

        c submitData = c.a(submitDataParams);
        Map param  = new HashMap<>();
//        组件参数
        param.put("server_id", submitData.g);
        param.put("server_name",submitData.h);
        param.put("role_id", submitData.d);
        param.put("role_name", submitData.e);
        param.put("level", submitData.f);
        // balanceid, balancename, balancenum and turn_level are constant "0" strings, not values
        // taken from the parsed submit data.
        param.put("balanceid", "0"); // 公司ID
        param.put("balancename", "0"); //   公司名称
        param.put("balancenum", "0"); //    元宝数量
        param.put("vip", submitData.k); //  vip等级
        param.put("power", submitData.v); // 角色当前拥有的战斗力
        param.put("gender", submitData.A); // 游戏性别
        param.put("professionid", submitData.w); // 职业id
        param.put("profession", submitData.x); // 职业名称
        param.put("turn_level", "0"); // 转数等级
        param.put("type", submitData.a); // 上报类型

//        帮派参数
        param.put("partyid", submitData.q); // 帮派ID
        param.put("partyname", submitData.r); // 帮派名称

 SdkFunction.uploadRole(param);

    }

    @Override
    protected void onPause() {
        super.onPause();
        ChannelSdkContext.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ChannelSdkContext.onResume(this);
    }

    @Override
    public void startActivity(Intent intent) {
        // Both startActivity and startActivityForResult overloads launch through super first, then
        // pass the same intent, request code and options to ChannelSdkContext.
        super.startActivity(intent);
     ChannelSdkContext.startActivity(this,intent);
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
		ChannelSdkContext.startActivity(this,intent,options);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        ChannelSdkContext.startActivityForResult(this,intent,requestCode);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
		ChannelSdkContext.startActivityForResult(this,intent,requestCode,options);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ChannelSdkContext.onActivityResult(this,requestCode,resultCode,data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChannelSdkContext.init(this, (status, msg, data) -> {
                // Status 0 reads "content" from getLoginData and renames uid to userid and session
                // to token, e.g. {"uid":"42","session":"s1"} becomes {"userid":"42","token":"s1"}.
                // A missing uid or session makes getString throw inside the try, which is
                // swallowed, so no callback is sent. Status 7 sends its callback with null, and
                // other statuses are ignored.
                switch (status){
                    case 0:
                        JSONObject loginParam = (JSONObject)SdkFunction.getLoginData().get("content");
                        JSONObject loginData = new JSONObject();
                        try {
                            loginData.put("userid",loginParam.getString("uid"));
                            loginData.put("token",loginParam.getString("session"));
                            sendCallback(my.shenghe.common.e.a_2.c_2,loginData.toString());
                        }catch (Exception e){

                        }
                        break;
                    case 7:
                        sendCallback(my.shenghe.common.e.a_2.d,null);
                        break;
                }
        });
        // Runs after ChannelSdkContext.init, so the status listener is already registered when the
        // activity is handed to ChannelSdk.
        ChannelSdk.getInstance().initMainActivity(this);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        ChannelSdkContext.onRestart(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ChannelSdkContext.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ChannelSdkContext.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ChannelSdkContext.onDestroy(this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ChannelSdkContext.onNewIntent(this,intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ChannelSdkContext.onWindowFocusChanged(this,hasFocus);
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ChannelSdkContext.onConfigurationChanged(this,newConfig);
    }
}
