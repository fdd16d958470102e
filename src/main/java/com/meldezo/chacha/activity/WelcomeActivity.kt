/*
 * Runs the phone-and-SMS-code login screen: onCreate builds the scaled layout, wires the input and
 * button handlers, and starts an auto-scrolling banner driven by a Handler message that
 * reschedules itself. Sending a code asks for SMS permission, and once it is granted a content
 * observer is registered whose onCodeReceived fills the code field and calls login directly. login
 * checks the agreement state kept in the icon's tag, then the field lengths, and only then calls
 * UserApi.register and hands the user to ApiRequester. onDestroy undoes the observer registration
 * and the pending banner messages that were set up earlier in the page's life.
 */
package com.meldezo.chacha.activity

import android.content.Intent
import android.database.ContentObserver
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

import com.meldezo.chacha.R
import com.meldezo.chacha.base.BaseAuthActivity
import com.meldezo.chacha.server.entity.ApiError
import com.meldezo.chacha.server.entity.user.UserInfo

import app.adapter.BaseListAdapter
import app.adapter.ItemClickHolder
import app.api.UserApi
import app.config.AppConfig
import app.config.SessionManager
import app.sms.SmsCodeObserver
import app.util.DpInsets
import app.util.PermissionHelper
import app.util.TimerHelper
import app.util.ViewClickHelper
import app.util.ViewLayoutHelper
import app.client.core.request.ApiRequester

/**
 * 包含短信验证码的登录页
 */
class WelcomeActivity : BaseAuthActivity(), SmsCodeObserver.SmsCodeListener {
    /**
     * Created in initBanner; its item count of two is what the banner's position modulo divides
     * by.
     */
    var adapter: BaseListAdapter<String>? = null

    /**
     * Position the banner last scrolled to; it grows by one per tick and is never reset, so after
     * three ticks it is 3.
     */
    var bannerIndex:Int =0
    /**
     * Guards registerSmsObserver so that the send button and the permission callback together
     * register at most one observer.
     */
    var smsObserverRegistered  = false

    var smsObserver:ContentObserver?=null

    /**
     * Set in initHandler before onCreate sends the first message, which is why the non-null
     * assertions on it hold.
     */
    var handler:Handler?=null

    /**
     * The what-code that both the sender and the Handler callback match on.
     */
    val bannerMessage=1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullScreen(this)
        setContentView(R.layout.activity_welcome)
        disposeOnStop = false
        // Third-party SDKs are initialised only when the flag is exactly 1.
        if(SessionManager.instance.bootstrap.third_login==1) {
            initSdks()
        }
        initLayout()
        initInputs()
        initBanner()
        initHandler()
        // The first tick is sent without delay, so the banner moves to position 1 at once and then
        // every 3000 ms.
        handler!!.sendEmptyMessage(bannerMessage)
    }

    override fun onDestroy() {
        // Non-null only if registerSmsObserver has run during this page's life.
        if(smsObserver!=null){
            contentResolver.unregisterContentObserver(smsObserver!!)
        }
        // The banner loop reschedules itself, so it is stopped with the page.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Ignores the model string and picks the image and height by position parity; position 5 gives
     * 5 % 2 = 1, so the second banner at a scaled height of 130.
     */
    class BannerAdapter2(layoutRes:Int): BaseListAdapter<String>(layoutRes) {
        override fun bindItem(holder: ItemClickHolder?, model: String, position: Int) {
            val itemView=holder!!.itemView
            val imageView=itemView.findViewById(R.id.image) as ImageView
            val newPosition=position%2
            if(newPosition==0){
                imageView.layoutParams.height=SessionManager.instance.scaleHeight667(160f)
                imageView.setImageResource(R.mipmap.welcome_banner_1)
            }else{
                imageView.layoutParams.height=SessionManager.instance.scaleHeight667(130f)
                imageView.setImageResource(R.mipmap.welcome_banner_2)
            }
        }

        override fun getItemCount(): Int {
            // Makes the list effectively endless, so the auto-scroll never reaches an end;
            // onBindViewHolder wraps each position back into the two-item list.
            return Integer.MAX_VALUE
        }

        // Every position binds (the base binds only positions inside the model list) and shares
        // one view type, so the endless list recycles its views.
        override fun onBindViewHolder(holder: ItemClickHolder, position: Int) = bindItem(holder, items[position % items.size], position)

        override fun getItemViewType(position: Int): Int = 0
    }

    class BannerItemDecoration:RecyclerView.ItemDecoration(){
    }

    // 拦截触摸事件，禁止手动滑动banner
    class BannerTouchInterceptor: RecyclerView.SimpleOnItemTouchListener() {
        /**
         * Returning true routes the rest of each gesture to this listener's onTouchEvent, which
         * does nothing, so neither drags nor taps reach the list or its items.
         */
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            return true
        }
    }
    /**
     * Snaps by moving the target view's decorated top edge to the list's top edge.
     */
    class BannerSnapHelper: LinearSnapHelper() {
        var helper: OrientationHelper?=null
        fun distanceToTarget(targetView: View,helper: OrientationHelper):Int{
            var distance=helper.getDecoratedStart(targetView)
            return distance
        }
        /**
         * On the vertical banner only the y slot is non-zero; a target whose decorated top is at
         * 120 px yields [0, 120], a scroll of 120 px that brings it to the top.
         */
        override fun calculateDistanceToFinalSnap(
            layoutManager: RecyclerView.LayoutManager,
            targetView: View
        ): IntArray {
            var array=IntArray(2)
            if(layoutManager.canScrollHorizontally()){
                array[0]=distanceToTarget(targetView,getVerticalHelper(layoutManager))
            }else{
                array[0]=0
            }
            if(layoutManager.canScrollVertically()){
                array[1]=distanceToTarget(targetView,getVerticalHelper(layoutManager))
            }else{
                array[1]=0
            }
            return array
        }


        /**
         * Built once from the first layout manager passed in and reused on every later snap.
         */
        fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager):OrientationHelper{
            if(helper==null){
                helper= OrientationHelper.createVerticalHelper(layoutManager)
            }
            return helper!!
        }
    }

    fun initBanner(){
        adapter= BannerAdapter2(R.layout.list_item_banner)

        val listView=findViewById<RecyclerView>(R.id.banner_recycle_view)
        // LinearLayoutManager is vertical by default, so the banner scrolls vertically and only
        // the y distance of the snap applies.
        listView.layoutManager=LinearLayoutManager(this)
        listView.itemAnimator= DefaultItemAnimator()
        listView.addItemDecoration(BannerItemDecoration())
        listView.adapter=adapter
        listView.addOnItemTouchListener(BannerTouchInterceptor())
        var helper=BannerSnapHelper()
        // Once each programmatic smooth scroll settles, the snap helper aligns the nearest item,
        // so the banner rests on a whole image.
        helper.attachToRecyclerView(listView)

        // The entries only set the item count to two; bindItem never reads their values.
        adapter?.replaceItems(listOf("111","1111"))
    }

    fun initInputs(){
        // 输入框发生变化的处理
        ViewClickHelper(findViewById<EditText>(R.id.input_phone)).subscribeTextChanges(200) {
            // Changes only the styling; the send button stays clickable whatever the length.
            if(it.length==11){
                findViewById<Button>(R.id.btn_send_code).setBackgroundResource(R.drawable.blue_button_blue_round_bg)
                findViewById<Button>(R.id.btn_send_code).setTextColor(SessionManager.instance.getColorCompat(this,R.color.white))
            }else{
                findViewById<Button>(R.id.btn_send_code).setBackgroundResource(R.drawable.login_button_grey_round_bg)
                findViewById<Button>(R.id.btn_send_code).setTextColor(SessionManager.instance.getColorCompat(this,R.color.colorC))
            }
        }
        ViewClickHelper(findViewById<EditText>(R.id.input_verify_code)).subscribeTextChanges(200) {
            // Re-evaluated only when the code field changes, reading the phone field at that
            // moment; both an 11-character phone and a 4-character code are needed for the active
            // style.
            if(findViewById<EditText>(R.id.input_phone).text.toString().length==11 && it.length==4){
                findViewById<Button>(R.id.btn_login).setBackgroundResource(R.drawable.blue_button_blue_round_bg)
                findViewById<Button>(R.id.btn_login).setTextColor(SessionManager.instance.getColorCompat(this,R.color.white))
            }else{
                findViewById<Button>(R.id.btn_login).setBackgroundResource(R.drawable.login_button_grey_round_bg)
                findViewById<Button>(R.id.btn_login).setTextColor(SessionManager.instance.getColorCompat(this,R.color.colorC))
            }
        }

        // QQ/微信授权
        addDisposable(ViewClickHelper(findViewById<LinearLayout>(R.id.btn_auth_qq)).subscribeClickSimple({
            loginQQ()
        }, this))
        addDisposable(ViewClickHelper(findViewById<LinearLayout>(R.id.btn_auth_wx)).subscribeClickSimple({
            loginWechat()
        }, this))

        //协议同意按钮
        ViewClickHelper(findViewById<ImageView>(R.id.icon_agree)).subscribeClicks {
            // The tag is the agreement state that login reads: "checked" means agreed, and an
            // empty string means not agreed.
            if(findViewById<ImageView>(R.id.icon_agree).tag=="checked"){
                findViewById<ImageView>(R.id.icon_agree).tag=""
                findViewById<ImageView>(R.id.icon_agree).setImageResource(R.mipmap.agree_unchecked)
            }else{
                findViewById<ImageView>(R.id.icon_agree).tag="checked"
                findViewById<ImageView>(R.id.icon_agree).setImageResource(R.mipmap.agree_checked)
            }
        }

        //注册协议点击
        ViewClickHelper(findViewById<TextView>(R.id.text_policy_link)).subscribeClicks {
            this.let {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra(WebViewActivity.nameKey, "用户协议")
                // The page title and URL are passed as extras under WebViewActivity's own keys,
                // with the URL taken from the bootstrap's "protocol" entry.
                intent.putExtra(WebViewActivity.urlKey, SessionManager.instance.bootstrap.getH5Url("protocol"))
                this.startActivity(intent)
            }
        }


        // 登录按钮点击事件
        ViewClickHelper(findViewById<Button>(R.id.btn_login)).subscribeClicks {
            this.login()
        }

        //发送手机验证码按钮点击事件
        ViewClickHelper(findViewById<Button>(R.id.btn_send_code)).subscribeClicks {
            // True means the permissions are already held; otherwise registration waits for
            // onPermissionsGranted.
            if (PermissionHelper.requestSmsPermissions(this)) {
                registerSmsObserver()
            }
            // The request is sent whether or not SMS permission was granted and without checking
            // the phone length; the countdown starts only on success.
            UserApi(this).sendVerifyCode(findViewById<EditText>(R.id.input_phone).text.toString(), AppConfig.instance.primaryState, success = {
                this.startCountdown(findViewById<Button>(R.id.btn_send_code))
                Toast.makeText(this, "验证码发送成功", Toast.LENGTH_LONG).show()
            })
        }
    }

    /**
     * Disables the button, shows each remaining value followed by "s" at 0.3 alpha, then restores
     * the label, the enabled state and full opacity; the disposable is kept with the page's
     * others.
     */
    fun startCountdown(button:Button){
        val timer=TimerHelper()
        this.addDisposable(timer.countdownRemaining(60,{
            button.isEnabled=false
        },{
            button.text="${it}s"
            button.alpha=0.3f
        }, {
            button.text="获取验证码"
            button.isEnabled=true
            button.alpha=1f
        }))
    }

    /**
     * 登录流程
     */
    fun login(){
        val check=findViewById<ImageView>(R.id.icon_agree).tag
        // Checked before the loading dialog appears, so this early return has no dialog to
        // dismiss.
        if(check!="checked"){
            Toast.makeText(this, "需要先同意注册协议", Toast.LENGTH_LONG).show()
            return
        }

        showLoadingDialog(this)
        val account=findViewById<EditText>(R.id.input_phone).text.toString()
        val verifyCode=findViewById<EditText>(R.id.input_verify_code).text.toString()
        // A 10-digit entry fails this check, shows the toast and closes the dialog opened above;
        // each early return must dismiss it.
        if(account.length!=11){
            Toast.makeText(this, "请填写手机号码", Toast.LENGTH_LONG).show()
            dismissLoadingDialog()
            return
        }
        if(verifyCode.length!=4){
            Toast.makeText(this, "请填写手机验证码", Toast.LENGTH_LONG).show()
            dismissLoadingDialog()
            return
        }

        // The second argument is an empty string; on success the dialog is dismissed, the user
        // goes to ApiRequester, and its callback dismisses again.
        UserApi(this).register(account, "", verifyCode, { user: UserInfo ->
            dismissLoadingDialog()
            ApiRequester.instance.request(this, user, {
                dismissLoadingDialog()
            })
        }, { error: ApiError ->
            dismissLoadingDialog()
            // Failures surface only as a short toast of the server's message.
            Toast.makeText(this, error.message, Toast.LENGTH_SHORT).show()
        })
    }

    /**
     * 布局初始化
     */
    fun initLayout(){
        // Pixel sizes from SessionManager's scaling helpers, reused by several views below.
        var width=SessionManager.instance.scaleWidth375Exact(285)
        var inputHeight = SessionManager.instance.scaleHeight667Exact(45)
        var btnHeight=SessionManager.instance.scaleHeight667Exact(46)
        var height=SessionManager.instance.scaleHeight667Exact(40)
        var thirdBtnWidth=SessionManager.instance.scaleWidth375Exact(135)
        var thirdIconWidth=SessionManager.instance.scaleWidth375Exact(24)
        var thirdIconHeight=SessionManager.instance.scaleHeight667Exact(20)
        val verifyBtnHeight=SessionManager.instance.scaleHeight667Exact(30)
        val verifyBtnWidth=SessionManager.instance.scaleWidth375Exact(80)
        val agreeSize=SessionManager.instance.scaleWidth375Exact(12)

        findViewById<View>(R.id.banner_area).layoutParams.height=SessionManager.instance.scaleHeight667(291.5f)
        //input区域互相紧贴
        ViewLayoutHelper.applyMargins(findViewById<LinearLayout>(R.id.inputs_area).layoutParams,Rect(0,-inputHeight,0,0))
        // Padding equal to the negative top margin above keeps the children where they would
        // otherwise sit, while the area itself starts inputHeight higher.
        findViewById<LinearLayout>(R.id.inputs_area).setPadding(0,inputHeight,0,0)


        ViewLayoutHelper.applySizeAndMargins(findViewById<LinearLayout>(R.id.btn_auth_wx).layoutParams, thirdBtnWidth, btnHeight)
        ViewLayoutHelper.applySizeAndMargins(findViewById<ImageView>(R.id.icon_wechat).layoutParams, thirdIconWidth, thirdIconHeight,Rect(0,0,SessionManager.instance.scaleWidth375(10.5f),0))
        ViewLayoutHelper.applySizeAndMargins(findViewById<LinearLayout>(R.id.btn_auth_qq).layoutParams, thirdBtnWidth, btnHeight)
        ViewLayoutHelper.applySizeAndMargins(findViewById<ImageView>(R.id.icon_qq).layoutParams, thirdIconWidth, thirdIconHeight)
        ViewLayoutHelper.applySizeAndMargins(findViewById<EditText>(R.id.input_phone).layoutParams, width, btnHeight,Rect(0,height,0,0))
        ViewLayoutHelper.applySizeAndMargins(findViewById<EditText>(R.id.input_verify_code).layoutParams, width, btnHeight,Rect(0,SessionManager.instance.scaleHeight667Exact(25),0,0))
        ViewLayoutHelper.applySizeAndMargins(findViewById<Button>(R.id.btn_send_code).layoutParams, verifyBtnWidth, verifyBtnHeight, Rect(0,SessionManager.instance.scaleHeight667Exact(8),SessionManager.instance.scaleWidth375Exact(10),0))
        ViewLayoutHelper.applySizeAndMargins(findViewById<Button>(R.id.btn_login).layoutParams, width, btnHeight, Rect(0,SessionManager.instance.scaleHeight667Exact(35),0, SessionManager.instance.scaleHeight667(60.5f)))
        ViewLayoutHelper.applySizeAndMargins(findViewById<ImageView>(R.id.icon_agree).layoutParams, agreeSize, agreeSize)

        // The logo is an 85 dp square with an 85 dp top inset.
        ViewLayoutHelper.applySameSizeDp(findViewById<ImageView>(R.id.icon_logo), 85f, insets = DpInsets(top = 85f))

        // The third-party login area is hidden only when the flag is exactly 0.
        if(SessionManager.instance.bootstrap.third_login==0){
            findViewById<LinearLayout>(R.id.auth_area).visibility=View.GONE
        }

        // Sets the initial agreement state, using the same tag convention that the toggle and
        // login rely on.
        if(SessionManager.instance.bootstrap.registCheckBox==1){
            findViewById<ImageView>(R.id.icon_agree).tag="checked"
            findViewById<ImageView>(R.id.icon_agree).setImageResource(R.mipmap.agree_checked)
        }else{
            findViewById<ImageView>(R.id.icon_agree).tag=""
            findViewById<ImageView>(R.id.icon_agree).setImageResource(R.mipmap.agree_unchecked)
        }
    }

    fun registerSmsObserver() {
        if (!this.smsObserverRegistered) {
            this.smsObserverRegistered = true
            // Handler() binds to the calling thread's looper; both callers run on the main thread.
            this.smsObserver = SmsCodeObserver(Handler(), this, this)
            // notifyForDescendants is true, so changes under any child of the SMS URI notify the
            // observer.
            contentResolver.registerContentObserver(
                Uri.parse("content://sms/"),
                true,
                this.smsObserver!!
            )
        }
    }

    override fun onCodeReceived(code: String) {
        // Empty codes are ignored; login still enforces agreement and both lengths, so a code not
        // 4 characters long only shows a toast. setText also fires the code-field watcher, which
        // restyles the login button.
        if (code.length > 0) {
            findViewById<EditText>(R.id.input_verify_code).setText(code)
            this.login()
        }
    }

    override fun onPermissionsGranted(requestCode: Int) {
        when (requestCode) {
            // Only a grant for this request code registers the observer; any other code does
            // nothing here.
            SessionManager.instance.staffRole -> this.registerSmsObserver()
        }
    }

    fun initHandler(){
        // Each tick advances the index, smooth-scrolls to it and queues the next tick in 3000 ms;
        // the loop stops only when onDestroy removes the messages.
        handler= Handler(Handler.Callback { msg->
            if(msg.what==bannerMessage){
                bannerIndex++
                findViewById<RecyclerView>(R.id.banner_recycle_view).smoothScrollToPosition(bannerIndex)
                handler!!.sendEmptyMessageDelayed(bannerMessage,3000)
            }
            // Returning false lets Handler.handleMessage run as well, and the base version of that
            // does nothing.
            return@Callback false
        })
    }

    /**
     * 覆写返回键
     */
    override fun onBackPressed() {
    }
}
