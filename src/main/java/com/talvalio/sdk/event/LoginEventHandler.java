/*
 * Sends a login report for each reportActive call, if Configurationer reports reporting as
 * enabled. Each call stores the uid in a static field and drops the previous handler. It then
 * builds a new singleton whose constructor snapshots device, game, account and time parameters.
 * report signs that snapshot and sends a GET to UrlHome.LOGIN_REPORT. Success releases the
 * singleton, and a first failure schedules one retry through the Handler after 5 seconds.
 */
package com.talvalio.sdk.event;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.talvalio.sdk.ChannelSdk;
import com.talvalio.sdk.config.Configurationer;
import com.talvalio.sdk.constant.UrlHome;
import com.talvalio.sdk.net.BaseRequestListener;
import com.talvalio.sdk.net.HttpClient;
import com.talvalio.sdk.net.RequestBase;
import com.talvalio.sdk.net.RequestManager;
import com.talvalio.sdk.net.Response;
import com.talvalio.sdk.net.Utils;
import com.talvalio.sdk.net.module.ClientInfoWrapper;
import com.talvalio.sdk.utils.CharUtils;
import com.talvalio.sdk.utils.DeviceInfo;
import com.shjuhe.sdk.mdidbridge.MdidHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录上报事件
 */
public class LoginEventHandler {
    //上报处理
    protected static final int ACTION_REPORT = 0;
    //上报重试
    protected static final int ACTION_RETRY = 1;
    //上报处理单例
    protected static LoginEventHandler activeEventHandler;
    //游戏APPID
    private String gameAppid = null;
    //渠道SDK版本号
    private String sdkVersion = null;
    //渠道ID
    private String channelId = null;
    //渠道SDK标识
    private String sdkChannel = null;
    //包ID
    private String packageId = null;
    //上下文
    private Context context;
    //异步处理Handler
    private Handler handler = new Handler() {
        // The no-argument Handler binds to the Looper of the thread that constructs this object,
        // so reportActive must run on a thread with a Looper, and the retry runs on that thread.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ACTION_RETRY://上报重试
                    report(ACTION_RETRY);
                    break;
            }
        }
    };

    //上报参数
    private Map<String, Object> param;
    //登录的用户id
    private static String userId;

    /**
     * 获取请求监听
     *
     * @param action
     * @return
     */
    private BaseRequestListener getListener(final int action) {
        // Only the ACTION_REPORT listener retries; the ACTION_RETRY listener's retry is empty.
        // Trace: the first report fails, a retry fires 5000 ms later, and if that also fails
        // nothing more is sent.
        switch (action) {
            case ACTION_REPORT:
                return new activeResponse() {
                    void retry() {
                        handler.sendEmptyMessageDelayed(ACTION_RETRY, 5000);
                    }
                };
        }
        return new activeResponse() {
            void retry() {
            }
        };
    }

    /**
     * 构造函数
     *
     * @param context
     */
    public LoginEventHandler(Context context) {
        this.context = context;
        initParam();
    }

    /**
     * 初始化必要数据
     */
    private void initParam() {
        // Params are built once per instance; its retry reuses this account and time.
        param = new HashMap<String, Object>();
        gameAppid = Configurationer.getInstance().getGame_appid();
        sdkVersion = ChannelSdk.getInstance().getSdkVersion();
        channelId = Configurationer.getInstance().getChannel_id();
        sdkChannel = Configurationer.getInstance().getSdkchannel();
        packageId = Configurationer.getInstance().getPackage_id();
        DeviceInfo deviceInfo = DeviceInfo.instance(context);
        param.put("meid", deviceInfo.getMeid());
        param.put("device", "Android");
        param.put("game_appid", gameAppid);
        param.put("sdk_channel", sdkChannel);
        // userId is static and must be set before construction; reportActive assigns it just
        // before newInstance, so each new instance carries the latest uid.
        param.put("account", userId);
        param.put("oaid",MdidHandler.getOaid());
        param.put("time", "" + System.currentTimeMillis());
        param.put("APIVersion", "0.6.0");//接口版本号

        /**
         *  添加归因渠道“ad_id”参数
         */
        String ad_id = Configurationer.getChannelConf().getAd_id();
        // ad_id is added only when the channel config gives a non-empty value; otherwise the key
        // is absent from the request.
        if (!CharUtils.isEmpty(ad_id)) {
            param.put("ad_id", ad_id);
        }
    }

    /**
     * 获取激活处理器实例
     *
     * @param context 应用上下文环境
     * @return 激活处理器实例
     */
    protected static LoginEventHandler newInstance(Context context) {
        // Creates the singleton lazily; reportActive releases the previous one first, so on that
        // path a fresh instance with fresh parameters is built every time.
        if (activeEventHandler == null) {
            activeEventHandler = new LoginEventHandler(context);
        }
        return activeEventHandler;
    }

    /**
     * 登录上报接口
     *
     * @param context 应用上下文
     */
    public static synchronized void reportActive(Context context, String uid) {
        // When reporting is disabled this returns before assigning userId, so the stored uid keeps
        // whatever an earlier call set.
        if (!Configurationer.getInstance().isReport()) {
            return;
        }
        userId = uid;
        ClientInfoWrapper.init(context);
        if (activeEventHandler != null) {
            // Clearing the static singleton forces newInstance to build a new object instead of
            // reusing parameters that hold an older uid and timestamp.
            activeEventHandler.release();
        }
        newInstance(context).report(ACTION_REPORT);
    }

    /**
     * 获取激活参数
     *
     * @return 参数结合
     */
    public Map<String, Object> getParam() {
        return this.param;
    }

    /**
     * 获取激活上报地址
     *
     * @return 上报地址
     */
    protected String getUrl() {
        return UrlHome.LOGIN_REPORT;
    }

    /**
     * 释放资源，清空缓存。
     */
    public void release() {
        if (context != null) {
            context = null;
        }
        if (activeEventHandler != null) {
            activeEventHandler = null;
        }
    }

    /**
     * 上报行为
     *
     * @param action 上报类型
     */
    protected void report(int action) {
        RequestBase<String> requestBase = new RequestBase<String>();
        // Encodes the map built once in initParam; config changes made after construction are not
        // picked up until a new instance is created.
        requestBase.setParams(Utils.sign(CharUtils.getSortString(getParam())));
        requestBase.setMethod("GET");
        requestBase.setDataType("application/x-www-form-urlencoded;charset=UTF-8");
        requestBase.setUrlString(getUrl());
        requestBase.setTimeOut(10000);
        requestBase.setReportFailed(false);
        RequestManager.getInstance().excute(new HttpClient(), requestBase, getListener(action));
    }

    /**
     * 激活服务器相应事件处理抽象类
     */
    abstract class activeResponse extends Response {
        /**
         * onFailure delegates to retry, which getListener defines per action; onSuccess ignores
         * the response body and only releases the singleton.
         */
        public void onFailure(int statusCode, String message) {
            retry();
        }

        public void onSuccess(int statusCode, String timestamp, String content) {
            // Active should only success once
            release();
        }

        abstract void retry();
    }
}
