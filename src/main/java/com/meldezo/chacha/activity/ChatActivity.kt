/*
 * Runs a one-to-one chat screen: it reads the chat partner from the launching intent, fills a
 * profile header, pages message history from the dialog API, and sends text, gifts, follow changes
 * and reports. History paging is cursor-based: loadDialogDetails sends dialogCursor and stores the
 * cursor each reply returns, and onLoadMore asks for another page only while that cursor is above
 * zero. Incoming IM broadcasts, sent texts and bought gifts are all prepended to the one shared
 * adapter. Gifts are shown either as a one-shot SVGA animation or as an icon that fades in, holds
 * two seconds, then fades out. The partner's profile sits in a companion field shared by all
 * instances, so onCreate must run initIntentData before the adapter and listeners that read the
 * chat users and dialog id.
 */
package com.meldezo.chacha.activity

import android.content.BroadcastReceiver
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.adapter.ChatMessagesAdapter
import app.avchat.CallManager
import app.config.AppConfig
import app.config.GiftLookup
import app.config.SessionManager
import app.dialog.ChatFuncFragment
import app.dialog.GiftPickerDialog
import app.dialog.NoticeDialog
import app.dialog.RechargeDialog
import app.api.ChatApi
import app.api.DialogApi
import app.api.DialogApi2 as MessageApi
import app.api.UserApi
import app.util.GiftCacheManager
import app.util.ViewClickHelper
import app.util.ViewLayoutHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.meldezo.chacha.R
import com.meldezo.chacha.base.BaseActivity
import com.meldezo.chacha.oberver.AppOberver
import com.meldezo.chacha.server.entity.ChatMessage
import com.meldezo.chacha.server.entity.ChatUser
import com.meldezo.chacha.server.entity.dialog.DialogDetailList
import com.meldezo.chacha.server.entity.im.IMText
import com.meldezo.chacha.server.entity.system.GiftItem
import com.meldezo.chacha.server.entity.user.UserInfo
import com.meldezo.chacha.view.TagUserGender
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.stfalcon.chatkit.messages.MessagesList
import com.stfalcon.chatkit.messages.MessagesListAdapter
import de.hdodenhof.circleimageview.CircleImageView
import java.net.URL
import org.kymjs.chat.widget.KJChatKeyboard

/**
 * Implements the load-more, gift-picker, recharge and notice-dialog callbacks, so the message list
 * and the child dialogs report straight back to this activity.
 */
class ChatActivity : BaseActivity(), MessagesListAdapter.OnLoadMoreListener, GiftPickerDialog.GiftSelectedCallback, RechargeDialog.RechargeCallback, NoticeDialog.OnDialogNoticeListener {
    /**
     * Keeps the partner profile static, so other code can read it without a reference to the
     * activity; it outlives any one instance until setUserInfo, initIntentData or clearUserInfo
     * replaces it.
     */
    companion object {
        private var currentUserInfo = UserInfo()
        /**
         * The JvmName keeps this property's getter from taking the JVM signature getUserInfo(),
         * which the explicit function below already uses.
         */
        val userInfo: UserInfo @JvmName("userInfo") get() = currentUserInfo
        fun getUserInfo() : UserInfo {
            return currentUserInfo
        }

        fun setUserInfo(info : UserInfo) {
            currentUserInfo = info
        }
    }

    /**
     * Set in onCreate; onDestroy unregisters it only when it is non-null.
     */
    private var noticeReceiver: BroadcastReceiver? = null
    /**
     * The signed-in user as a message author, built from SessionManager's current user in both
     * initIntentData and bindUserInfo; reading it before initIntentData throws.
     */
    lateinit var currChatUser: ChatUser
    private lateinit var targetChatUser: ChatUser
    private var targetName: String = ""
    private var targetAvatar: String = ""
    private var targetUserIdText: String = ""
    private var targetUserId: Int = 0
    /**
     * Read once when the activity is constructed, so the adapter's idea of which messages are
     * "own" stays fixed for this instance.
     */
    private val myUserId = SessionManager.getCurrentUser().id.toString()
    /**
     * May start empty; the first successful send adopts the dialog id from the server reply, and
     * onStop skips fetchDialogName while it is still empty.
     */
    private var dialogId: String = ""
    /**
     * Zero for the first page, then replaced by each reply's ncur; once a reply returns zero or
     * less, onLoadMore stops fetching.
     */
    private var dialogCursor = 0L
    private var pageSize = 40

    private lateinit var fadeInAnimation: Animation
    private lateinit var fadeOutAnimation: Animation

    private var messagesAdapter: MessagesListAdapter<ChatMessage>? = null


    /**
     * One instance reused for every balance prompt; showChargeDialog overwrites its title on each
     * show.
     */
    private val rechargeDialog = RechargeDialog().apply {
        this.title = "您的钻石余额已不足"
    }
    private val giftDialog = GiftPickerDialog()

    private val reportDialog = NoticeDialog().apply {
        this.setupDefaults()
    }

    /**
     * The only place the two lateinit animations are assigned, and showGiftItem's icon path starts
     * fadeInAnimation. The listeners chain them: fade-in end schedules fade-out, fade-out end
     * hides the view.
     */
    private fun initAnimations() {
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out)

        fadeInAnimation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // Holds the icon fully visible for 2000 ms before the fade-out starts.
                findViewById<ImageView>(R.id.gift_image_view).postDelayed(
                    {
                        findViewById<ImageView>(R.id.gift_image_view).startAnimation(fadeOutAnimation)
                    }, 2000)
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })

        fadeOutAnimation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                val giftImageView = findViewById<ImageView>(R.id.gift_image_view)
                // Hides the view once faded, so the next showGiftItem starts from a hidden icon.
                giftImageView.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
    }

    /**
     * Marks the shared profile loaded and asks SessionManager to place the call. An error whose
     * code is callRequestCode opens the recharge prompt with the default title, any other error is
     * dropped, and a null error finishes this activity.
     */
    private fun startAudioCall() {
        currentUserInfo.loaded = true
        SessionManager.startAudioCall(this, currentUserInfo) { e ->
            if (e != null) {
                if (e.code == AppConfig.callRequestCode) {
                    showChargeDialog("")
                }
            } else {
                finish()
            }
        }
    }

    /**
     * Same flow as startAudioCall, but for a video call.
     */
    private fun startVideoCall() {
        currentUserInfo.loaded = true
        SessionManager.startVideoCall(this, currentUserInfo) { e ->
            if (e != null) {
                if (e.code == AppConfig.callRequestCode) {
                    showChargeDialog("")
                }
            } else {
                finish()
            }
        }
    }

    /**
     * The "targetInfo" extra is cast straight to UserInfo, so a missing or differently typed extra
     * throws here.
     */
    private fun initIntentData() {
        val u = intent.getSerializableExtra("targetInfo")
        currentUserInfo = u as UserInfo
        targetUserId = currentUserInfo.id
        targetUserIdText = targetUserId.toString()
        targetChatUser = ChatUser(targetUserIdText, currentUserInfo.name, currentUserInfo.avatar)
        currChatUser = ChatUser(
            SessionManager.getCurrentUser().id.toString(),
            SessionManager.getCurrentUser().name,
            SessionManager.getCurrentUser().avatar
        )

        // An empty name sends the profile through checkUserLoaded, and the header is bound only in
        // its callback after setUserInfo stores the result; a named profile binds at once.
        if (currentUserInfo.name.isEmpty()) {
            SessionManager.checkUserLoaded(this, currentUserInfo) {
                setUserInfo(it)
                bindUserInfo()
            }
        } else {
            bindUserInfo()
        }

        // 充值
        rechargeDialog.setOnRechargeSuccessListener(this)

                // A target id of 0 shows a toast and leaves through onBackPressed, returning
                // before the dialog extra is read.
                if (currentUserInfo.id == 0) {
                    Toast.makeText(this, "用户没找到", Toast.LENGTH_LONG).show()
                    onBackPressed()
                    return
                }

        // The !! throws when the intent has no "dialog" extra; an empty string passes and is
        // filled later by the first send.
        dialogId = intent.getStringExtra("dialog")!!
    }

    /**
     * Copies name and avatar from the shared profile, points CallManager at the target id, fills
     * the header views and starts gift preloading tied to the activity's disposables.
     */
    private fun bindUserInfo() {
        targetName = currentUserInfo.name
        targetAvatar = currentUserInfo.avatar
        CallManager.userId = targetUserId
        findViewById<TextView>(R.id.user_name).text = targetName
        findViewById<TextView>(R.id.user_memo).text = currentUserInfo.memo
        findViewById<TextView>(R.id.current_diamond).text = SessionManager.getCurrentUser().diamond.toString()

        // Rebuilt because initIntentData may have built targetChatUser before an async profile
        // fetch finished with an empty name; messages created earlier keep the old object.
        targetChatUser = ChatUser(targetUserIdText, targetName, targetAvatar)
        currChatUser = ChatUser(
            SessionManager.getCurrentUser().id.toString(),
            SessionManager.getCurrentUser().name,
            SessionManager.getCurrentUser().avatar
        )

        Glide.with(this).load(targetAvatar).centerCrop().placeholder(2131623981).into(findViewById<CircleImageView>(R.id.user_avatar))

        // 设置性别、年龄标签
        findViewById<TagUserGender>(R.id.user_gender).setAge(currentUserInfo.age)
        findViewById<TagUserGender>(R.id.user_gender).applyGenderStyle(currentUserInfo.gender, 2131232979)

        GiftCacheManager.preloadAllGifts(disposables)
    }

    /**
     * Resets CallManager and empties the shared profile; only btn_back calls it, and the
     * overridden onBackPressed does not.
     */
    private fun clearUserInfo() {
        CallManager.reset()
        currentUserInfo = UserInfo()
    }

    private fun applyImmersiveMode() {
        ViewLayoutHelper.scaleViewTree(window.decorView.rootView)
    }

    /**
     * Requests one page of pageSize items starting at dialogCursor. On success it hands the list
     * to the callback and then stores the reply's ncur. On failure it shows the error in a toast
     * and passes an empty DialogDetailList, so the callback still runs.
     */
    private fun loadDialogDetails(callback: (DialogDetailList)->Unit) {
        DialogApi(this).loadDialogDetail(SessionManager.getCurrentUser().id,
            targetUserId,
            dialogId,
            dialogCursor,
            pageSize,
            {
                callback(it)

                setDialogCursor(it.ncur)
            },
            {
                 Toast.makeText(this, "${it.message}", Toast.LENGTH_LONG).show()
                callback(DialogDetailList())
        })
    }

    /**
     * Picks each entry's author by comparing entry.user with the signed-in id: with signed-in id
     * 7, an entry with user 7 goes under currChatUser and any other id under targetChatUser.
     * addToEnd places the batch after what is loaded, the side for older history, while new
     * messages go in with addToStart.
     */
    private fun loadMoreMessages() {
        loadDialogDetails {
            var list = mutableListOf<ChatMessage>()
            it.list.forEach {
                if (it.user != SessionManager.getCurrentUser().id) {
                    list.add(ChatMessage(getTargetChatUser(), it))
                }
                else {
                    list.add(ChatMessage(getCurrentChatUser(), it))
                }
            }

            getMessagesAdapter()!!.addToEnd(list, false)

            setDialogCursor(it.ncur)
        }
    }

    fun setDialogId(k : String) {
        dialogId = k
    }

    fun getDialogId() = dialogId

    fun setDialogCursor(m : Long) {
        dialogCursor = m
    }

    fun getTargetChatUser() = targetChatUser

    fun getCurrentChatUser() = currChatUser

    fun getTargetUserId() = targetUserId

    /**
     * An empty title falls back to the balance-shortage title, so error paths pass "" and the
     * recharge button passes its own title.
     */
    private fun showChargeDialog(title: String) {
        val dialog = this.rechargeDialog
        dialog.title = if(title.isNotEmpty()) title else "您的钻石余额已不足"
        dialog.show(supportFragmentManager, "charge")
    }

    /**
     * Hides the SVGA view while the new file decodes, so a previous animation is not left on
     * screen, and sets one loop so the effect plays once. Decoding runs through the shared parser;
     * onError shows a toast, and onComplete shows the view, wraps the entity in an SVGADrawable
     * and starts it.
     */
    private fun playSvgaAnimation(svgaUrl: String) {
        findViewById<SVGAImageView>(R.id.svga_image_view).visibility = View.GONE
        findViewById<SVGAImageView>(R.id.svga_image_view).loops = 1

        SVGAParser.shareParser().decodeFromURL(URL(svgaUrl), object : SVGAParser.ParseCompletion {
            override fun onError() {
                Toast.makeText(this@ChatActivity, "加载动画特效失败", Toast.LENGTH_LONG).show()
            }

            override fun onComplete(videoItem: SVGAVideoEntity) {
                findViewById<SVGAImageView>(R.id.svga_image_view).visibility = View.VISIBLE

                val drawable = SVGADrawable(videoItem)
                findViewById<SVGAImageView>(R.id.svga_image_view).setImageDrawable(drawable)
                findViewById<SVGAImageView>(R.id.svga_image_view).startAnimation()
            }

        })
    }

    /**
     * Chooses the display by hasSvga: SVGA items hide the icon view and play the animation, and
     * all others load iconUrl into the icon view with Glide.
     */
    private fun showGiftItem(item: GiftItem) {
        if (item.hasSvga()) {
            findViewById<ImageView>(R.id.gift_image_view).visibility = View.GONE
            playSvgaAnimation(item.svgaUrl)
        }
        else {
            val giftAnimationImageView = findViewById<ImageView>(R.id.gift_image_view)
            giftAnimationImageView.visibility = View.VISIBLE

            // onResourceReady sets the drawable and starts the fade-in itself; returning false
            // still lets Glide deliver the resource to the target. A failed load also returns
            // false, so Glide's default failure handling runs and no fade starts.
            Glide.with(this).load(item.iconUrl).listener(object: RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Do nothing
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {

                    val giftImageView = findViewById<ImageView>(R.id.gift_image_view)
                    giftImageView.setImageDrawable(resource)
                    giftImageView.startAnimation(fadeInAnimation)

                    return false
                }

            }).into(giftAnimationImageView)
        }
    }

    fun getGiftDialog() = giftDialog

    fun getReportDialog() = reportDialog

    /**
     * Hooks the selection callback on every attached GiftPickerDialog, including instances the
     * fragment manager restores that are not the giftDialog field.
     */
    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is GiftPickerDialog) {
            fragment.setOnGiftButtonClickedListener(this)
        }
        super.onAttachFragment(fragment)
    }

    /**
     * Order matters: initIntentData fills the chat users and dialog id that the adapter, listeners
     * and first history load read afterwards.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131493162)
        setFullScreen(this)
        applyImmersiveMode()

        initIntentData()

        // The adapter receives myUserId so it can tell the signed-in user's messages from the
        // partner's.
        messagesAdapter = ChatMessagesAdapter.createAdapter(myUserId, this)

        messagesAdapter?.setOnMessageClickListener(object : MessagesListAdapter.OnMessageClickListener<ChatMessage> {

            // A gift message from the partner replays its effect, and the user's own gifts do
            // nothing. A missed video or audio call message starts that kind of call back.
            override fun onMessageClick(message: ChatMessage) {
                if (message.isGiftMessage) {
                    if (message.user?.id != getCurrentChatUser().id) {
                        showGiftItem(GiftLookup.findGiftItem(message.giftId))
                    }
                    return
                }
                else if (message.isMissedVideo){
                    startVideoCall()
                }

                if (message.isMissedAudio){
                    startAudioCall()
                }
            }
        })

        ViewClickHelper(findViewById<ImageView>(R.id.btn_gift)).onClick{ giftDialog.show(supportFragmentManager, "items") }
        ViewClickHelper(findViewById<LinearLayout>(R.id.btn_recharge)).onClick{ showChargeDialog("充值") }
        ViewClickHelper(findViewById<LinearLayout>(R.id.btn_back)).onClick{
            clearUserInfo()
            onBackPressed()
        }
        // Sends only non-empty text, as message type 0 with the current dialog id attached. On
        // success the message is prepended under the server's msgid and the input is cleared. An
        // error with callRequestCode opens the recharge prompt; any other error shows in a toast.
        ViewClickHelper(findViewById<TextView>(R.id.btn_send)).onClick {
            val txt = findViewById<EditText>(R.id.input_text)
            val str = txt.text.toString()

            findViewById<EditText>(R.id.input_text).clearFocus()

            if (str.isNotEmpty()) {
                MessageApi(this).sendMessage(SessionManager.getCurrentUser().id,
                    targetUserId,
                    0,
                    IMText().apply {
                        this.msg = str
                        this.d = getDialogId()
                    },
                    {
                        getMessagesAdapter()!!.addToStart(ChatMessage(it.msgid, getCurrentChatUser(), str), true)

                        // Adopts the conversation the server created, so later sends, paging and
                        // onStop use it.
                        if (getDialogId() == "") {
                            setDialogId(it.dialog)
                        }

                        findViewById<EditText>(R.id.input_text).setText("")
                    },
                    {
                        if (it.code == AppConfig.callRequestCode) {
                            showChargeDialog("")
                        }
                        else {
                            Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                        }
                    })
            }
        }

        ViewClickHelper(findViewById<LinearLayout>(R.id.btn_report)).onClick{
            // The confirm listener is attached each time before showing, so onConfirm receives the
            // chosen option.
            reportDialog.apply { setOnDialogNoticeListener(this@ChatActivity) }.show(supportFragmentManager, "report")
        }

        ViewClickHelper(findViewById<LinearLayout>(R.id.btn_chat_audio)).onClick{
            startAudioCall()
        }

        ViewClickHelper(findViewById<LinearLayout>(R.id.btn_chat_video)).onClick{
            startVideoCall()
        }

        // Opens the partner's profile page, passing their id and a flag that it was opened from
        // chat.
        ViewClickHelper(findViewById<CircleImageView>(R.id.user_avatar)).onClick {
            val intent = Intent(this, PersonalHomeActivity::class.java)
            intent.putExtra("user", getUserInfo().id)
            intent.putExtra("chatPage", true)
            this.startActivity(intent)
        }

        ViewClickHelper(findViewById<Button>(R.id.btn_follow)).onClick{
            // isFollowed holds "0" or "1"; any value other than "0" counts as followed, so the tap
            // unfollows. The button changes only in the success callback: alpha 0.3 and the
            // followed label after following, full alpha and the follow label after unfollowing.
            if (getUserInfo().isFollowed == "0") {
                // 关注用户
                UserApi(this).getFocus(SessionManager.getCurrentUser().id, getTargetUserId(), {
                    Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()

                    getUserInfo().isFollowed = "1"

                    findViewById<Button>(R.id.btn_follow).alpha = 0.3f
                    findViewById<Button>(R.id.btn_follow).text = "已关注"
                })
            } else {
                // 取消关注
                UserApi(this).getCancelFocus(SessionManager.getCurrentUser().id, getTargetUserId(), {
                    Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()

                    getUserInfo().isFollowed = "0"

                    findViewById<Button>(R.id.btn_follow).alpha = 1.0f
                    findViewById<Button>(R.id.btn_follow).text = "关注"
                })
            }
        }

        // Handles only broadcasts whose sender is the current partner. Type "20" is a gift: g is
        // parsed with toInt, which throws on non-numeric text, and the id is looked up in the
        // bootstrap gift list. An unknown id adds nothing, and every other type is prepended as
        // text under its uuid.
        noticeReceiver = AppOberver.registerIMReceiver(this) {
            if (it.fromUser == getUserInfo().id) {
                when (it.extra.t) {
                    "20" -> {
                        val gid = it.extra.g.toInt()
                        val size = it.extra.size
                        val item = SessionManager.getBootstrap().giftItems.firstOrNull { it -> it.id == gid }

                        if (item != null) {
                            showGiftItem(item)

                            getMessagesAdapter()!!.addToStart(ChatMessage(getTargetChatUser(), item.id, size), true)
                        }
                    }

                    else -> {
                        getMessagesAdapter()!!.addToStart(ChatMessage(it.uuid, getTargetChatUser(), it.msg), true)
                    }
                }
            }
        }

        // The adapter is attached to the list before the first load, so addToEnd has a list to
        // fill; with the cursor at 0 the first page is fetched.
        messagesAdapter!!.setLoadMoreListener(this)
        findViewById<MessagesList>(R.id.messages_list).setAdapter(messagesAdapter)

        loadMoreMessages()

        initAnimations()

        // The keyboard is bound with empty emoji and face lists.
        findViewById<KJChatKeyboard>(R.id.chat_msg_input_box).bindHost(this, emptyList())
        findViewById<KJChatKeyboard>(R.id.chat_msg_input_box).setFaceData(emptyList());
        findViewById<KJChatKeyboard>(R.id.chat_msg_input_box).setFuncFragment(ChatFuncFragment().apply {
            this.setOnOperationListener(object: org.kymjs.chat.OnOperationListener {
                override fun selectedBackSpace(key: org.kymjs.chat.bean.Emojicon?) {
                    TODO("Not yet implemented")
                }

                override fun selectedEmoji(key: org.kymjs.chat.bean.Emojicon?) {
                    TODO("Not yet implemented")
                }

                override fun send(msg: String?) {
                    TODO("Not yet implemented")
                }

                override fun selectedFace(b: org.kymjs.chat.bean.Faceicon?) {
                    TODO("Not yet implemented")
                }

                // Maps function slots to actions: 1 audio call, 2 video call, 3 gift picker; any
                // other index does nothing.
                override fun selectedFunction(i: Int) {
                    when (i) {
                        1 -> {
                            startAudioCall()
                        }
                        2 -> {
                            startVideoCall()
                        }
                        3 -> {
                            giftDialog.show(supportFragmentManager, "items")
                        }
                    }
                }
            })
        })

        // The keyboard's own listener: backspace and emoji edit its editTextBox, and a function
        // index only shows a toast.
        findViewById<KJChatKeyboard>(R.id.chat_msg_input_box).setOnOperationListener(object :
            org.kymjs.chat.OnOperationListener {
            override fun selectedFunction(i: Int) {
                Toast.makeText(this@ChatActivity, "index:$i", Toast.LENGTH_LONG).show()
            }

            override fun selectedBackSpace(key: org.kymjs.chat.bean.Emojicon?) {
                org.kymjs.chat.emoji.DisplayRules.backspace(findViewById<KJChatKeyboard>(R.id.chat_msg_input_box).editTextBox)
            }

            override fun selectedEmoji(key: org.kymjs.chat.bean.Emojicon?) {
                if (key != null) {
                    findViewById<KJChatKeyboard>(R.id.chat_msg_input_box).editTextBox.append(key.value)
                }
            }

            override fun selectedFace(b: org.kymjs.chat.bean.Faceicon?) {
            }

            // Same send flow as the send button, but with the text from the keyboard's send event;
            // a null or empty message sends nothing.
            override fun send(msg: String?) {
                findViewById<EditText>(R.id.input_text).clearFocus()

                if (msg != null && msg.isNotEmpty()) {
                    MessageApi(this@ChatActivity).sendMessage(SessionManager.getCurrentUser().id,
                        targetUserId,
                        0,
                        IMText().apply {
                            this.msg = msg
                            this.d = getDialogId()
                        },
                        {
                            getMessagesAdapter()!!.addToStart(ChatMessage(it.msgid, getCurrentChatUser(), msg), true)

                            if (getDialogId() == "") {
                                setDialogId(it.dialog)
                            }

                            findViewById<EditText>(R.id.input_text).setText("")
                        },
                        {
                            if (it.code == AppConfig.callRequestCode) {
                                showChargeDialog("")
                            }
                            else {
                                Toast.makeText(this@ChatActivity, it.message, Toast.LENGTH_LONG).show()
                            }
                        })
                }
            }
        })
    }

    override fun initData() {
        // Nothing to do.
    }


    /**
     * Replaced with finishToHome, which both the id-0 exit and btn_back reach through this
     * override.
     */
    override fun onBackPressed() {
        finishToHome()
    }


    fun getMessagesAdapter() = messagesAdapter

    override fun onRechargeSuccess() {
        this.rechargeDialog.dismiss()
    }

    /**
     * A null option does nothing. Otherwise the user sees a thanks toast, the dialog closes, and a
     * type-99 message goes to the bootstrap system_user with the option title as text and the
     * partner's id in msgid, so the report names the reported user.
     */
    override fun onConfirm(option: NoticeDialog.Option?) {
        if (option != null) {
            Toast.makeText(this, "感谢您的配合，客服会尽快处理您的意见反馈", Toast.LENGTH_LONG).show()

            this.reportDialog.dismiss()

            MessageApi().sendMessage(SessionManager.getCurrentUser().id,
                SessionManager.getBootstrap().system_user,
                99,
                IMText().apply {
                    this.msg = option.title
                    this.msgid = targetUserIdText
                },
                { })
        }
    }

    override fun onCancel() {
    }

    /**
     * Ignores the page and count from the list and relies only on the cursor, so the last page
     * stops further requests.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int) {
        if (dialogCursor > 0L) {
            loadMoreMessages()
        }
    }

    /**
     * A granted payId equal to vipRole starts an audio call, memberRole starts a video call, and
     * any other id does nothing.
     */
    override fun onPermissionsGranted(payId: Int) {
        val s = SessionManager
        if (payId == s.vipRole) {
            startAudioCall()
        }
        else if (payId == s.memberRole) {
            startVideoCall()
        }
    }

    /**
     * Closes the picker, then asks the chat session API to send giftNum of the gift in the current
     * dialog.
     */
    override fun onGiftSelected(giftItem: GiftItem, giftNum: Int) {
        giftDialog.dismiss()

        ChatApi(this).loadAvChatSession(SessionManager.getCurrentUser().id,
            targetUserId,
            SessionManager.imReceivedCode,
            giftItem.id,
            giftNum,
            dialogId,
            {
                // Stores the returned vmoney as the cached diamond balance. Any exception here is
                // swallowed, so the effect and message below still appear.
                try {
                    SessionManager.getCurrentUser().diamond = it.vmoney
                    SessionManager.getCurrentUser().save2Cache()
                }
                catch (e: Exception) {
                    // Ignore
                }


                showGiftItem(giftItem)

                // Prepends the user's own gift message with its count, e.g. 3 roses shows one
                // message carrying a size of 3.
                getMessagesAdapter()!!.addToStart(ChatMessage(getCurrentChatUser(), giftItem.id, giftNum), true)
                        },
            {
                // Either tokenErrorCode or callRequestCode opens the recharge prompt; every other
                // error code shows its message in a toast.
                if (arrayOf(AppConfig.tokenErrorCode, AppConfig.callRequestCode).contains(it.code)) {
                    showChargeDialog("")
                }
                else {
                    Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                }
            })
    }

    /**
     * Unregisters the IM receiver before super.onDestroy, so no broadcast reaches a destroyed
     * activity.
     */
    override fun onDestroy() {
        val receiver = noticeReceiver
        if (receiver != null) {
            AppOberver.unregisterIMReceiver(this, receiver)
        }

        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()

        // Runs fetchDialogName for a known dialog each time the screen stops, ignoring the result.
        if (dialogId.isNotEmpty()) {
            MessageApi().fetchDialogName(SessionManager.getCurrentUser().id, dialogId, { })
        }
    }
}
