/*
 * Channel SDK handler that switches on an anti-addiction kit based on a remote setting. init
 * stores the instance and calls initAntiAddiction. That method requests remote parameters using
 * the pfuGameId value, which getSdkParam reads from the map filled by parserConfigData. When the
 * response carries isOpenAntiAddiction, the static flag is set and initAntiAddictionConfig
 * configures the kit, logs in with a device-derived ID and syncs the user type. Payment only logs
 * and reports success, the lifecycle hooks do nothing, and sdkExit forwards an exit event to
 * Unity.
 */
package baxa.channel.sdk;

import android.os.Build;

import anti.addiction.tool.CommonUtil;
import anti.addiction.tool.IGameParamCallback;

import com.antiaddiction.sdk.AntiAddictionKit;
import com.peldario.sdk.core.sdk.BXSDKConfig;
import com.peldario.sdk.core.sdk.BXSDKUtils;
import com.peldario.sdk.core.sdk.bean.BXChannelSdkParam;
import com.peldario.sdk.core.sdk.bean.BXNotifyDataBean;
import com.peldario.sdk.core.sdk.bean.BXSdkPayData;
import com.peldario.sdk.core.sdk.handler.BXSDKHandler;
import com.peldario.sdk.core.tools.BXLogTools;
import com.peldario.sdk.core.tools.GJsonHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BXChannelSdk extends BXSDKHandler {
    /**
     * Stays null until parserConfigData receives non-empty text, so getSdkParam falls back to ""
     * before then.
     */
    private BXChannelSdkParam sdkParam;
    BXSdkPayData myPayData;
    private static BXChannelSdk Instance;

    /**
     * Static, so the value is shared by every instance and is overwritten by each kit callback
     * carrying code 1010 or 1500.
     */
    private static int mUserType =  0;        // 用户类型
    /**
     * The default of true is never acted on by itself, because initAntiAddictionConfig only runs
     * after the remote response sets this flag.
     */
    private static boolean mIsOpenAntiAddiction = true;    // 是否打开防沉迷
    private static String GET_CUTOUT_SCENE = "4110";

    final String APP_SECRET = "APP_SECRET";
    /**
     * Key name looked up in the config map, not the id value itself.
     */
    final String pfuGameId = "pfuGameId";

    @Override
    protected void init() {


        Instance = this;

        //防沉迷
        initAntiAddiction();
    }

    @Override
    public void parserConfigData(String configData) {
        // Null or empty input is only logged, and any previously parsed sdkParam is kept.
        if (configData != null && !configData.equals("")) {
            BXLogTools.DebugLog("parserConfigData:" + configData);
            sdkParam = GJsonHelper.parserJsonToArrayBean(configData,  BXChannelSdkParam.class);
        } else {
            BXLogTools.DebugLog("this sdk Config Data null");
        }
    }

    @Override
    protected String getSdkParam(String paramKey) {
        // A missing map or missing key returns "" instead of null, so callers such as
        // initAntiAddiction pass on an empty id rather than failing.
        if (sdkParam != null && sdkParam.getDatas() != null && sdkParam.getDatas().containsKey(paramKey)) {
            return sdkParam.getDatas().get(paramKey);
        } else {
            BXLogTools.DebugForceLog("error! getSdkParam null:" + paramKey);
            return "";
        }
    }


    private void initAntiAddiction() {
        // The result arrives through the callback, so anti-addiction setup finishes only after the
        // response is handled, not when init returns.
        CommonUtil.requestHttpToPfu_AllParam(activity, getSdkParam(pfuGameId), "taptap", null, new IGameParamCallback() {
            public void onGameParamResult(String resultInfo) {
                BXLogTools.DebugLog("requestPfuAllParam --- resultInfo = " + resultInfo);
                // Both an empty body and an empty JSON object count as having no content.
                if (!"".equals(resultInfo) && !"{}".equals(resultInfo)) {
                    try {
                        JSONObject contentJsonObject = new JSONObject(resultInfo);
                        BXLogTools.DebugLog("requestPfuAllParam --- contentJsonObject = " + contentJsonObject.toString());
                        if (contentJsonObject.has("isOpenAntiAddiction")) {
                            // The value is read as a string and parsed as an int. For example, "1"
                            // enables the kit, while "0" or "2" sets the flag to false and the
                            // config step below does nothing.
                            int isOpenAntiAddictionInt = Integer.parseInt(contentJsonObject.getString("isOpenAntiAddiction"));
                            BXLogTools.DebugLog("requestPfuAllParam --- isOpenAntiAddictionInt = " + isOpenAntiAddictionInt);
                            BXChannelSdk.mIsOpenAntiAddiction = isOpenAntiAddictionInt == 1;
                            // Reached only when the key is present. A response without it leaves
                            // the kit uninitialised.
                            BXChannelSdk.this.initAntiAddictionConfig();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        BXLogTools.DebugLog("requestPfuAllParam --- e = " + e.getMessage());
                    }
                } else {
                    BXLogTools.DebugLog("requestPfuAllParam content is empty ");
                }

            }
        });
    }

    private void initAntiAddictionConfig() {
        //调用防沉迷初始化
        BXLogTools.DebugLog("initAntiAddictionConfig --- mIsOpenAntiAddiction = " + mIsOpenAntiAddiction);
        if (mIsOpenAntiAddiction) {
            // The feature config is set before AntiAddictionKit.init so that the kit starts with
            // these options.
            AntiAddictionKit.getFunctionConfig().useSdkRealName(true).useSdkPaymentLimit(true).useSdkOnlineTimeLimit(true).showSwitchAccountButton(false);
            AntiAddictionKit.init(activity, new AntiAddictionKit.AntiAddictionCallback() {
                public void onAntiAddictionResult(int code, String msg) {
                    BXLogTools.DebugLog("initAntiAddictionConfig --- onAntiAddictionResult --- resultCode = " + code + " --- msg = " + msg);
                    // Codes 1010 and 1500 refresh mUserType from the kit. The two logged codes
                    // only write messages; other codes are ignored.
                    switch (code) {
                        case 1010:
                            mUserType = AntiAddictionKit.getUserType(BXChannelSdk.getPesudoUniqueID());
                            BXLogTools.DebugLog("initAntiAddictionConfig --- mUserType = " + mUserType);
                            break;
                        case 1015:
                            BXLogTools.DebugLog("实名认证失败");
                            break;
                        case 1025:
                            BXLogTools.DebugLog("付费受限触发,包括游客未实名或付费额达到限制等 --- mUserType = " + mUserType);
                            break;
                        case 1500:
                            mUserType = AntiAddictionKit.getUserType(BXChannelSdk.getPesudoUniqueID());
                            BXLogTools.DebugLog("initAntiAddictionConfig --- mUserType = " + mUserType);
                            break;
                    }
                }
            });

            //调用login接口
            AntiAddictionKit.login(getPesudoUniqueID(), 0);

            //调用getUserType获得用户类型
            mUserType = AntiAddictionKit.getUserType(getPesudoUniqueID());
            BXLogTools.DebugLog("initAntiAddictionConfig --- mUserType = " + mUserType);
            // Pushes the type just read from the kit back into it right after login.
            AntiAddictionKit.updateUserType(mUserType);
            BXLogTools.DebugLog("initAntiAddictionConfig  end");
        }

    }

    //根据手机信息生成用户ID
    public static String getPesudoUniqueID() {
        // String concatenation appends one digit per field instead of summing, giving "35" plus 13
        // digits, 15 characters in all. For example, a BRAND of "google" (length 6) contributes
        // "6". Devices whose field lengths match produce the same ID.
        String m_szDevIDShort = "35" +
                Build.BOARD.length() % 10 +
                Build.BRAND.length() % 10 +
                Build.SUPPORTED_ABIS.length % 10 +
                Build.DEVICE.length() % 10 +
                Build.DISPLAY.length() % 10 +
                Build.HOST.length() % 10 +
                Build.ID.length() % 10 +
                Build.MANUFACTURER.length() % 10 +
                Build.MODEL.length() % 10 +
                Build.PRODUCT.length() % 10 +
                Build.TAGS.length() % 10 +
                Build.TYPE.length() % 10 +
                Build.USER.length() % 10;

        BXLogTools.DebugLog("getPesudoUniqueID--- m_szDevIDShort = " + m_szDevIDShort);

        return m_szDevIDShort;
    }

    @Override
    protected boolean paySdk(BXSdkPayData myPayData) {
        // No payment flow runs. The method only logs the game id and always returns true.
        BXLogTools.DebugForceLog("pay Info pfuGameId " + getSdkParam(pfuGameId));



        return true;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }


    public void sdkExit(String jsonStr) {
        // The jsonStr argument is not read; a fixed exit event and code are sent.
        notifyUnitySdk(BXSDKConfig.NOTIFY_DATA_ID_EXIT, BXSDKConfig.UNIFIED_EXIT);
    }

    /**
     * 支付结果通知
     */
    private void payNotify(int returnCode, String target, String desc) {
        // desc and target are sent under the keys "desc" and "payName".
        Map<String, String> map = new HashMap<>();
        map.put("desc", desc);
        map.put("payName", target);
        BXSDKUtils.payNotify(activity, returnCode, map);
    }

    /**
     * 发送消息回调给Unity
     */
    private void notifyUnitySdk(String eventId, int returnCode) {
        // The event id becomes the bean's id and the return code becomes its type.
        BXNotifyDataBean returnData = new BXNotifyDataBean();
        returnData.setId(eventId);
        returnData.setType(returnCode);
        BXSDKUtils.notifyUnitySdk(activity, returnData);

    }
}
