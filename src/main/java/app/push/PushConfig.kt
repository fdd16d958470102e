/*
 * Chooses a phone-vendor push channel from the device brand, and falls back to JPush when no
 * vendor channel is chosen. initPush runs the Honor/Huawei, Xiaomi, vivo and OPPO setups in that
 * order. Each setup that matches the brand sets its channel flag and isPushInitialized, and JPush
 * is started only if all of them left that flag false. After login, bindCurrentUserAccount binds
 * the Xiaomi account and retries the OPPO registration. The OPPO token arrives through the shared
 * callback object and is kept in pushToken and PrefsStore.
 */
package app.push

import android.content.Context
import android.os.Build
import android.util.Log
import app.config.SessionManager
import app.util.PrefsStore
import cn.jpush.android.api.JPushInterface
import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.callback.ICallBackResultService
import com.vivo.push.IPushActionListener
import com.vivo.push.PushClient
import com.xiaomi.mipush.sdk.MiPushClient

/**
 * 推送配置类
 */
object PushConfig {


    //小米的手机厂商，小米手机的厂商id就是这个
    private val xiaomiBrands: List<String> = listOf("xiaomi")
    private val honorHuaweiBrands: List<String> = listOf("honor", "huawei")
    private val vivoBrands: List<String> = listOf("vivo")
    private val oppoBrands: List<String> = listOf("oppo")
    /**
     * This value is read once when the object is first used and is lowercased, so 'Xiaomi' becomes
     * 'xiaomi' and matches the lowercase brand lists above.
     */
    private val currentBrand: String = Build.BRAND.lowercase()

    var xiaomiAccountSet: Boolean = false
    var heytapRegistered: Boolean = false
    var pushToken: String = ""

    /**
     * Only the init methods below set the channel flags, and the private setters limit outside
     * code to reading them.
     */
    var miPush: Boolean = false
        private set

    var vivoPush: Boolean = false
        private set

    var oppoPush: Boolean = false
        private set

    var honorPush: Boolean = false
        private set

    // 回调接口
    private val iCallBackResultService = object : ICallBackResultService {
        // A response code of 0 counts as success. The register id then becomes pushToken, the
        // registration is marked done so refreshHeytapRegister stops asking, and the id is saved
        // through PrefsStore under the OPPO token key.
        override fun onRegister(responseCode: Int, registerId: String?) {
            if (responseCode == 0) {
                pushToken = registerId!!
                heytapRegistered = true
                PrefsStore.instance.putSecureString(PrefsStore.instance.getOppoTokenKey(), pushToken)
            }
        }

        override fun onUnRegister(responseCode: Int) {}
        override fun onSetPushTime(responseCode: Int, pushTime: String?) {}
        override fun onGetPushStatus(responseCode: Int, status: Int) {}
        override fun onGetNotificationStatus(responseCode: Int, status: Int) {
            if (responseCode == 0 && status == 0) {
                Log.e("PushConfig", "VIVO onGetNotificationStatus OK")

            } else {
                Log.e("PushConfig", "VIVO onGetNotificationStatus 通知状态错误code=${responseCode}status=$status")
            }
        }
    }
    var isPushInitialized: Boolean = false
        private set

    fun initPush(context: Context) {
        initHonor(context)
        initXiaomi(context)
        initVivo(context)
        initOppo(context)

        // On a device whose brand is 'samsung', no branch above matches, so the flag stays false
        // and JPush is started instead.
        if (!isPushInitialized) {
            JPushInterface.setDebugMode(true)
            JPushInterface.init(context)
        }

    }

    fun initHonor(context: Context) {
        //判断是否为荣耀或华为 初始化荣耀推送
        if (honorHuaweiBrands.contains(currentBrand)) {
            honorPush = true
            isPushInitialized = true
        }
    }

    fun initOppo(context: Context) {
        if (oppoBrands.contains(currentBrand)) {
            try {
                //oppo
                HeytapPushManager.init(context, true)
                // When the SDK reports no push support, oppoPush and isPushInitialized stay false,
                // so initPush falls back to JPush.
                if (HeytapPushManager.isSupportPush()) {
                    oppoPush = true
                    HeytapPushManager.register(
                        context,
                        "YOUR_OPPO_APP_KEY",
                        "YOUR_OPPO_APP_SECRET",
                        iCallBackResultService
                    )
                    //支持存在push/
                    isPushInitialized = true
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

        }
    }

    fun initVivo(context: Context) {
        if (vivoBrands.contains(currentBrand)) {
            vivoPush = true
            isPushInitialized = true

            PushClient.getInstance(context).turnOnPush(VivoPushStateListener)
        }
    }

    fun initXiaomi(context: Context) {
        if (xiaomiBrands.contains(currentBrand)) {
            isPushInitialized = true
            miPush = true
            // 初始化小米推送服务
            MiPushClient.registerPush(
                context,
                "YOUR_XIAOMI_APP_ID",
                "YOUR_XIAOMI_APP_KEY"
            )

        }
    }

    fun bindXiaomiAccount(context: Context, account: String) {
        // This binding runs at most once per process, because xiaomiAccountSet stays true
        // afterwards. An account of "0" is skipped and leaves the flag false, so a later call can
        // still bind.
        if (!xiaomiAccountSet && account != "0") {
            if (xiaomiBrands.contains(currentBrand)) {
                MiPushClient.setUserAccount(context, account, null)
                xiaomiAccountSet = true
            }
        }
    }

    fun refreshHeytapRegister() {
        // The SDK is asked again only when OPPO push was enabled and no successful onRegister has
        // been seen yet.
        if (!heytapRegistered && oppoPush) {
            HeytapPushManager.getRegister()
        }
    }

    fun bindCurrentUserAccount(context: Context) {
        bindXiaomiAccount(context, SessionManager.instance.getCurrentUser().id.toString())
        refreshHeytapRegister()
    }


    private object VivoPushStateListener : IPushActionListener {
        override fun onStateChanged(state: Int) {
        }
    }
}
