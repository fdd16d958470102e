/*
 * Shows the signed-in user's own profile screen. It reads the current user from SessionManager and
 * fills in the header, the counters and the diamond and cash panels, then sizes and shows or hides
 * sections by gender and identity-verification state. On activity creation it binds the cached
 * user and wires the click handlers, which also registers pull-to-refresh. It then starts an
 * automatic refresh that fetches a fresh summary from UserApi, stores it back in SessionManager
 * and binds again. Option rows and tag dialogs report back through their listener interfaces, and
 * follower or fans taps go to a host-supplied ProfileCallback.
 */
package app.dialog

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.api.UserApi
import app.config.GenderIcons
import app.config.SessionManager
import app.config.SettingsOptions
import app.util.DpInsets
import app.util.ViewClickHelper
import app.util.ViewLayoutHelper
import com.bumptech.glide.Glide
import com.meldezo.chacha.R
import com.meldezo.chacha.activity.AVPreviewActivity
import com.meldezo.chacha.activity.HomeActivity
import com.meldezo.chacha.activity.MyAutoHelloActivity
import com.meldezo.chacha.activity.MyCashActivity
import com.meldezo.chacha.activity.MyDiamondActivity
import com.meldezo.chacha.activity.MyGalleryActivity
import com.meldezo.chacha.activity.MyIdVerify
import com.meldezo.chacha.activity.MyPriceActivity
import com.meldezo.chacha.activity.MyProfileEditActivity
import com.meldezo.chacha.activity.MySettingsActivity
import com.meldezo.chacha.activity.MyVideoActivity
import com.meldezo.chacha.activity.PersonalHomeActivity
import com.meldezo.chacha.activity.RechargeActivity
import com.meldezo.chacha.server.entity.user.UserInfo
import com.meldezo.chacha.view.OptionView
import com.meldezo.chacha.view.TagUserGender
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Listens to its own option rows and to the tag pickers it opens, so taps and saved tags both lead
 * back into this fragment.
 */
class MyProfileFragment : BaseFragment(), OptionView.OnOptionItemClickListener,
    TagPickerDialog.TagSaveCallback {

    /**
     * Receives follower and fans list requests from this screen; while it is null those taps do
     * nothing. The setter is internal, so other modules set it through setButtonClickedListener.
     */
    var callback: ProfileCallback? = null
        internal set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Not attached to the container here (false); the fragment manager adds the returned view
        // itself.
        return inflater.inflate(2131493207, container, false)
    }

    /**
     * Called at the end of setupClickListeners, so the listener exists before onActivityCreated
     * calls autoRefresh; the refresh handle is passed into the completion so the spinner stops on
     * both success and error.
     */
    fun setupRefresh() {
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        // Pull to refresh reloads the user info and finishes the refresh when done
        refreshLayout.setOnRefreshListener { refresh -> fetchUserInfo { refresh.finishRefresh() } }
    }

    /**
     * Reads SessionManager's current user on each call rather than keeping a copy, so a rebind
     * after fetchUserInfo shows the new data. It ends with layoutViews because panel visibility
     * depends on this same user's gender and idVerify.
     */
    private fun bindUserInfo() {
        val user = SessionManager.getCurrentUser()

        requireView().findViewById<TagUserGender>(R.id.user_gender_info).setInfo(user.gender, user.age)
        Glide.with(requireContext()).load(user.avatar).centerCrop().placeholder(2131623981)
            .into(requireView().findViewById<CircleImageView>(R.id.user_avatar))
        requireView().findViewById<TextView>(R.id.user_name).text = user.name
        requireView().findViewById<TextView>(R.id.user_memo).text = "签名：${user.memo}"
        requireView().findViewById<TextView>(R.id.user_follower).text = user.cntFollower.toString()
        requireView().findViewById<TextView>(R.id.user_fans).text = user.cntFans.toString()
        requireView().findViewById<TextView>(R.id.user_belike).text = user.cntBeliked.toString()
        // The diamond count goes into both panels because layoutViews decides later which panel is
        // visible.
        requireView().findViewById<TextView>(R.id.diamond_area1_user_diamond).text =
            user.diamond.toString()
        requireView().findViewById<TextView>(R.id.diamond_area_user_diamond).text =
            user.diamond.toString()

        layoutViews()
    }

    /**
     * Both diamond buttons open the same screen, and so do both recharge buttons; they sit in
     * different panels and only one panel is normally shown. Called once from onActivityCreated.
     */
    fun setupClickListeners() {
        ViewClickHelper(requireView().findViewById(R.id.btn_settings)).subscribeClicks {
            startActivity(Intent(requireActivity(), MySettingsActivity::class.java))
        }

        ViewClickHelper(requireView().findViewById(R.id.user_avatar)).subscribeClicks {
            // The avatar opens the personal home screen for the current user's own id, passed
            // under the "user" extra.
            startActivity(Intent(requireActivity(), PersonalHomeActivity::class.java).putExtra("user", SessionManager.getCurrentUser().id))
        }

        ViewClickHelper(requireView().findViewById(R.id.btn_diamond_area1)).subscribeClicks {
            startActivity(Intent(requireActivity(), MyDiamondActivity::class.java))
        }

        ViewClickHelper(requireView().findViewById(R.id.btn_diamond_area)).subscribeClicks {
            startActivity(Intent(requireActivity(), MyDiamondActivity::class.java))
        }

        ViewClickHelper(requireView().findViewById(R.id.benefit_area)).subscribeClicks {
            startActivity(Intent(requireActivity(), MyCashActivity::class.java))
        }

        ViewClickHelper(requireView().findViewById(R.id.btn_edit)).subscribeClicks {
            startActivity(Intent(requireActivity(), MyProfileEditActivity::class.java))
        }

        ViewClickHelper(requireView().findViewById(R.id.btn_recharge1)).subscribeClicks {
            startActivity(Intent(requireActivity(), RechargeActivity::class.java))
        }

        ViewClickHelper(requireView().findViewById(R.id.btn_recharge)).subscribeClicks {
            startActivity(Intent(requireActivity(), RechargeActivity::class.java))
        }

        ViewClickHelper(requireView().findViewById(R.id.user_follower_area)).subscribeClicks {
            // Follower and fans areas open nothing themselves; they ask the host to show a user
            // list, starting on the REQUEST_PRIMARY or REQUEST_SECONDARY tab.
            callback?.onUserListRequested(HomeActivity.REQUEST_PRIMARY)
        }

        ViewClickHelper(requireView().findViewById(R.id.user_fans_area)).subscribeClicks {
            callback?.onUserListRequested(HomeActivity.REQUEST_SECONDARY)
        }

        setupRefresh()
    }

    /**
     * Applies fixed dp sizes and insets through ViewLayoutHelper and sets section visibility. It
     * runs on every bindUserInfo, so each refresh reapplies the sizes and re-evaluates visibility
     * from the latest user.
     */
    fun layoutViews() {
        ViewLayoutHelper.applySizeDp(requireView().findViewById(R.id.btn_settings), 20.5f, 18f, DpInsets(top = 33f, right = 20f))
        ViewLayoutHelper.applySameSizeDp(requireView().findViewById(R.id.avatar_area), insets = DpInsets(top = 13f))
        ViewLayoutHelper.applySameSizeDp(requireView().findViewById(R.id.user_avatar), width = 77f, insets = DpInsets(left = 20f))
        ViewLayoutHelper.applySizeDp(requireView().findViewById(R.id.btn_preview), 52f, 16f)
        ViewLayoutHelper.applySizeDp(requireView().findViewById(R.id.verify_id), 52.5f, 19f, DpInsets(left = 10f))
        ViewLayoutHelper.applySameSizeDp(requireView().findViewById(R.id.btn_edit), insets = DpInsets(right = 20f))
        ViewLayoutHelper.applySizeDp(requireView().findViewById(R.id.arrow_edit_profile), 4.55f, 8.05f, DpInsets(left = 4f))
        ViewLayoutHelper.applySameSizeDp(requireView().findViewById(R.id.user_relation_area), insets = DpInsets(top = 25.5f, bottom = 25f))
        ViewLayoutHelper.applySameSizeDp(requireView().findViewById(R.id.user_follower), insets = DpInsets(right = 4.5f))
        ViewLayoutHelper.applySameSizeDp(requireView().findViewById(R.id.user_fans), insets = DpInsets(right = 4.5f))
        ViewLayoutHelper.applySameSizeDp(requireView().findViewById(R.id.user_belike), insets = DpInsets(right = 4.5f))

        // Male users get the single wide diamond panel (diamond_area1), and the verify badge,
        // verify text and auto-reply row are hidden. Everyone else gets the second row with the
        // diamond, become-anchor and benefit tiles.
        if (SessionManager.getCurrentUser().gender == GenderIcons.maleValue) {
            ViewLayoutHelper.applySizeDp(requireView().findViewById(R.id.diamond_area1), 335f, 96f)
            ViewLayoutHelper.applySameSizeDp(requireView().findViewById(R.id.text_diamond_area1), insets = DpInsets(top = 20f, bottom = 12.5f))
            ViewLayoutHelper.applySameSizeDp(requireView().findViewById(R.id.btn_diamond_area1), insets = DpInsets(left = 21f))
            ViewLayoutHelper.applySameSizeDp(requireView().findViewById(R.id.diamond_area1_user_diamond), insets = DpInsets(right = 5f))
            ViewLayoutHelper.applySizeDp(requireView().findViewById(R.id.arrow_diamond_area1), 4.55f, 8.05f, DpInsets(left = 5f))
            ViewLayoutHelper.applySizeDp(requireView().findViewById(R.id.btn_recharge1), 40f, 20f, DpInsets(top = 11f, right = 19.5f))

            requireView().findViewById<android.widget.LinearLayout>(R.id.diamond_area2).visibility = View.GONE
            requireView().findViewById<View>(R.id.verify_id).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.user_verify_text).visibility = View.GONE
            requireView().findViewById<OptionView>(R.id.my_auto_reply_area).visibility = View.GONE
        } else {
            // Hidden here for every non-male user; only the verified case below shows it again.
            requireView().findViewById<OptionView>(R.id.my_auto_reply_area).visibility = View.GONE
            requireView().findViewById<View>(R.id.diamond_area1).visibility = View.GONE
            // Set explicitly because views keep the visibility from an earlier bind.
            requireView().findViewById<android.widget.LinearLayout>(R.id.diamond_area2).visibility = View.VISIBLE

            ViewLayoutHelper.applySizeDp(requireView().findViewById(R.id.diamond_area2), 335f, 96f)
            ViewLayoutHelper.applySizeDp(requireView().findViewById(R.id.diamond_area), 160f, 96f)
            ViewLayoutHelper.applySameSizeDp(requireView().findViewById(R.id.text_diamond_area), insets = DpInsets(top = 20f))
            ViewLayoutHelper.applySameSizeDp(requireView().findViewById(R.id.btn_diamond_area), insets = DpInsets(left = 20.5f))
            ViewLayoutHelper.applySameSizeDp(requireView().findViewById(R.id.diamond_area_user_diamond), insets = DpInsets(right = 5f))
            ViewLayoutHelper.applySizeDp(requireView().findViewById(R.id.arrow_diamond_area), 4.55f, 8.05f, DpInsets(left = 5f))
            ViewLayoutHelper.applySizeDp(requireView().findViewById(R.id.btn_recharge), 40f, 20f, DpInsets(top = 11f, right = 19.5f))

            ViewLayoutHelper.applySizeDp(requireView().findViewById(R.id.btn_become_anchor), 160f, 96f, DpInsets(left = 15f))
            ViewLayoutHelper.applySizeDp(requireView().findViewById(R.id.icon_become_anchor), 103f, 43.5f, DpInsets(top = 16.5f))
            ViewLayoutHelper.applySizeDp(requireView().findViewById(R.id.benefit_area), 160f, 96f, DpInsets(left = 15f))
            ViewLayoutHelper.applySameSizeDp(requireView().findViewById(R.id.text_benefit_area), insets = DpInsets(top = 20f))
            ViewLayoutHelper.applySameSizeDp(requireView().findViewById(R.id.cash_area), insets = DpInsets(left = 21f))
            ViewLayoutHelper.applySameSizeDp(requireView().findViewById(R.id.user_cash), insets = DpInsets(right = 5f))
            ViewLayoutHelper.applySizeDp(requireView().findViewById(R.id.btn_cash_arrow), 4.55f, 20f, DpInsets(top = 11f, right = 19.5f))
            ViewLayoutHelper.applySizeDp(requireView().findViewById(R.id.cash_arrow), 4.55f, 8.05f)

            Log.e("xxx", "xxx idVerify:" + SessionManager.getCurrentUser().idVerify + ",INFO" + SessionManager.getCurrentUser())

            val benefitArea = requireView().findViewById<ConstraintLayout>(R.id.benefit_area)
            val btnBecomeAnchor = requireView().findViewById<ConstraintLayout>(R.id.btn_become_anchor)
            val iconBecomeAnchor = requireView().findViewById<ImageView>(R.id.icon_become_anchor)
            val myAutoReplyArea = requireView().findViewById<OptionView>(R.id.my_auto_reply_area)
            val verifyText = requireView().findViewById<TextView>(R.id.user_verify_text)

            // 1: identity verified, 3: verification in progress, otherwise not verified yet
            when (SessionManager.getCurrentUser().idVerify) {
                // Verified: the benefit tile replaces the become-anchor tile, and the auto-reply
                // row is shown, given a top inset and filled with the profile options.
                1 -> {
                    myAutoReplyArea.visibility = View.VISIBLE
                    btnBecomeAnchor.visibility = View.GONE
                    benefitArea.visibility = View.VISIBLE
                    verifyText.text = "已实名"
                    verifyText.setTextColor(SessionManager.getColorCompat(requireContext(), 2131099828))

                    ViewLayoutHelper.applySameSizeDp(myAutoReplyArea, insets = DpInsets(top = 10f))
                    myAutoReplyArea.setOnOptionItemClickListener(this)
                    myAutoReplyArea.setItems(SettingsOptions.profileOptions, SessionManager.scaleWidth375(335f))

                    // Cash is divided by 100 and printed as a Float. For example, a stored 12345
                    // shows as "123.45" and 500 shows as "5.0".
                    requireView().findViewById<TextView>(R.id.user_cash).text =
                        (SessionManager.getCurrentUser().cash / 100f).toString()

                    // Unless show_wallet is exactly the string "1", a verified user falls back to
                    // the single diamond panel: the second row, with its benefit tile, is hidden
                    // and diamond_area1 is shown.
                    if (SessionManager.getCurrentUser().show_wallet != "1") {
                        requireView().findViewById<LinearLayout>(R.id.diamond_area2).visibility = View.GONE
                        requireView().findViewById<ConstraintLayout>(R.id.diamond_area1).visibility =
                            View.VISIBLE
                    }
                }

                // Verification in progress: the become-anchor tile stays with a different
                // background and no icon. The benefit tile is INVISIBLE rather than GONE, so it
                // keeps its space in the row.
                3 -> {
                    btnBecomeAnchor.visibility = View.VISIBLE
                    benefitArea.visibility = View.INVISIBLE
                    btnBecomeAnchor.setBackgroundResource(2131624162)
                    iconBecomeAnchor.visibility = View.INVISIBLE
                    verifyText.text = "认证中"
                    verifyText.setTextColor(SessionManager.getColorCompat(requireContext(), 2131099817))

                    // A tap shows the loading dialog and opens a chat with the bootstrap system
                    // user. The dialog is dismissed in onPause once the chat screen covers this
                    // one.
                    ViewClickHelper(btnBecomeAnchor).subscribeClicks {
                        showLoadingDialog()
                        SessionManager.startChat(
                            requireActivity(),
                            UserInfo(SessionManager.bootstrap.system_user)
                        )
                    }
                }

                else -> {
                    // Not verified: the benefit tile is removed and the become-anchor tile keeps
                    // its icon and default background.
                    benefitArea.visibility = View.GONE
                    btnBecomeAnchor.visibility = View.VISIBLE
                    btnBecomeAnchor.setBackgroundResource(R.mipmap.v2_profile_become_anchor_bg)
                    iconBecomeAnchor.visibility = View.VISIBLE
                    verifyText.text = "待实名"
                    verifyText.setTextColor(SessionManager.getColorCompat(requireContext(), 2131099817))

                    ViewClickHelper(btnBecomeAnchor).subscribeClicks {
                        // Opens the verify screen for a result. onActivityResult then refetches
                        // the user, so the badge and tiles change without a manual refresh.
                        startActivityForResult(Intent(requireActivity(), MyIdVerify::class.java), verifyRequestCode)
                    }
                }
            }
        }

        // The media and tag rows are set up for every user, whatever the gender or verification
        // state.
        requireView().findViewById<OptionView>(R.id.my_media_area).apply {
            setOnOptionItemClickListener(this@MyProfileFragment)
            setItems(SettingsOptions.albumOptions, SessionManager.scaleWidth375(335f))
        }

        ViewLayoutHelper.applySameSizeDp(requireView().findViewById(R.id.my_tag_area), insets = DpInsets(top = 10f))
        requireView().findViewById<OptionView>(R.id.my_tag_area).apply {
            setOnOptionItemClickListener(this@MyProfileFragment)
            setItems(SettingsOptions.favoriteOptions, SessionManager.scaleWidth375(335f))
        }

        ViewLayoutHelper.applySizeDp(requireView().findViewById(R.id.user_gender_info), 45f, 19f)
    }

    /**
     * Shows the loading dialog, then registers the request through addDisposable. On success the
     * fetched user replaces the session user, is saved to cache and is bound again. On error the
     * message is shown as a long toast and the old data stays. Both paths call onComplete and then
     * dismiss the dialog, so a pull-to-refresh spinner always stops.
     */
    private fun fetchUserInfo(onComplete: () -> Unit) {
        showLoadingDialog()
        addDisposable(UserApi(activity).getUserSummary(
            SessionManager.getCurrentUser().id,
            onSuccess = { userInfo ->
                SessionManager.setCurrentUser(userInfo)
                SessionManager.getCurrentUser().save2Cache()
                bindUserInfo()
                onComplete()
                dismissLoadingDialog()
            },
            onError = { error ->
                Toast.makeText(context, error.message, Toast.LENGTH_LONG).show()
                onComplete()
                dismissLoadingDialog()
            }
        ))
    }

    /**
     * Binds again from the session user without a network fetch.
     */
    override fun onTagsSaved() {
        bindUserInfo()
    }

    /**
     * Dispatches on item.title against SettingsOptions constants, so a title that matches none of
     * them does nothing. The two tag entries open the same dialog under the "tag" fragment tag and
     * differ only in the "type" argument: callModeVideo for hobbies and callModeAudio for
     * favorites.
     */
    override fun onOptionItemClick(item: OptionView.OptionItem) {
        when (item.title) {
            SettingsOptions.autoGreetingSetting -> {
                startActivity(Intent(requireActivity(), MyAutoHelloActivity::class.java))
            }

            SettingsOptions.beautyPreview -> {
                startActivity(Intent(requireActivity(), AVPreviewActivity::class.java))
            }

            SettingsOptions.myAlbum -> {
                startActivity(Intent(requireActivity(), MyGalleryActivity::class.java))
            }

            SettingsOptions.myVideoShow -> {
                startActivity(Intent(requireActivity(), MyVideoActivity::class.java))
            }

            SettingsOptions.chatRating -> {
                startActivity(Intent(requireActivity(), MyPriceActivity::class.java))
            }

            SettingsOptions.myHobbies -> {
                val dialog = TagPickerDialog()
                dialog.setArguments(Bundle().apply {
                    putInt("type", SessionManager.callModeVideo)
                })
                // Registers this fragment so that saving tags triggers onTagsSaved and a rebind.
                dialog.setOnTagSaveClickedListener(this)
                dialog.show(requireActivity().supportFragmentManager, "tag")
            }

            SettingsOptions.myFavorites -> {
                val dialog = TagPickerDialog()
                dialog.setArguments(Bundle().apply {
                    putInt("type", SessionManager.callModeAudio)
                })
                dialog.setOnTagSaveClickedListener(this)
                dialog.show(requireActivity().supportFragmentManager, "tag")
            }
        }
    }

    /**
     * The order matters. Cached data is bound first so the screen is filled at once. Click
     * handlers, including the refresh listener, are wired before autoRefresh(500). That call fires
     * the listener and so runs fetchUserInfo, using the 500 passed to autoRefresh.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setForeground(true)
        bindUserInfo()
        setupClickListeners()
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh(500)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The verify screen reports its result with this code; reload the user info then
        if (resultCode == verifyRequestCode) {
            // Empty completion, because no refresh spinner is running on this path.
            fetchUserInfo() {}
        }
    }

    override fun onPause() {
        super.onPause()
        // Keeps the loading dialog from staying up while another screen, such as the chat opened
        // from the become-anchor tile, is in front.
        dismissLoadingDialog()
    }

    /**
     * Implemented by the host. initialTab receives HomeActivity.REQUEST_PRIMARY for followers or
     * REQUEST_SECONDARY for fans.
     */
    interface ProfileCallback {
        fun onUserListRequested(initialTab: Int)
    }

    /**
     * Replaces any earlier callback; only the latest one receives list requests.
     */
    fun setButtonClickedListener(callback: ProfileCallback) {
        this.callback = callback
    }

    companion object {
        /**
         * Passed as the request code when MyIdVerify is started, and compared against resultCode
         * in onActivityResult.
         */
        val verifyRequestCode = 1
    }
}
