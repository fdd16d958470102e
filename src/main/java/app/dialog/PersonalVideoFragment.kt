/*
 * Shows one user's profile tab: a signature line, up to three tags in each of two tag groups, and
 * a list holding at most that user's single video. The user is read from
 * PersonalHomeActivity.currentUser on every resume. The list adapter is built in
 * onActivityCreated, which runs before onResume, so it exists by the time updateHeader fills it.
 * Tapping a video opens VideoPlay with a shared-element transition on the tapped item view.
 */
package app.dialog

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseListAdapter
import app.adapter.ItemClickHolder
import app.config.SessionManager
import app.util.ViewLayoutHelper
import com.bumptech.glide.Glide
import com.meldezo.chacha.R
import com.meldezo.chacha.activity.PersonalHomeActivity
import com.meldezo.chacha.activity.VideoPlay
import com.meldezo.chacha.server.entity.user.UserInfo
import kotlinx.android.synthetic.main.fragment_person_home_video.*

/** *
 * Function: 个人主页视频Tab
 *
 ****************/
class PersonalVideoFragment() : BaseFragment() {


    private fun  updateHeader(){
        // Nothing is updated when no user is set, so the views keep whatever the layout or an
        // earlier resume gave them.
        var user = PersonalHomeActivity.currentUser ?: return

        item_memo.text = "签名：" + user.memo

        if (user.tagsFavor.isNotEmpty()) {
            // Each group has exactly three label views, so the loop stops at index 3; a user with
            // 5 tags shows only tags 0 to 2. Labels past the user's tag count are never hidden
            // here.
            var labels = listOf(tag_favor_1, tag_favor_2, tag_favor_3)
            for ((i, tagfavor) in user.tagsFavor.withIndex()) {
                // 最多显示三个标签
                if (i == 3) break
                labels[i].text = tagfavor.tagName
                labels[i].visibility = View.VISIBLE
            }
        }
        if (user.tagsHobby.isNotEmpty()) {
            var labels = listOf(tag_like_1, tag_like_2, tag_like_3)
            for ((i, taghobby) in user.tagsHobby.withIndex()) {
                if (i == 3) break
                labels[i].text = taghobby.tagName
                labels[i].visibility = View.VISIBLE
            }
        }

        // The video is added only when it exists and has a non-empty address. Otherwise the
        // adapter is not touched, so items from an earlier resume stay in the list.
        val userList=ArrayList<UserInfo.VideoInfo>()
        if(user.video!=null && user.video!!.address.isNotEmpty()){
            userList.add(user.video!!)
            videoShowAdapter.replaceItems(userList)
        }
    }

    // Set by setupVideoList; updateHeader and the click listener would throw if they ran before
    // it.
    lateinit var videoShowAdapter: BaseListAdapter<UserInfo.VideoInfo>

    //配置视频列表
    private fun setupVideoList() {
        videoShowAdapter = object : BaseListAdapter<UserInfo.VideoInfo>(R.layout.include_person_home_video_item) {
            override fun bindItem(holder: ItemClickHolder?, model: UserInfo.VideoInfo, position: Int) {
                if(holder?.itemView!=null){
                    val item=holder.itemView
                    var rl=item.layoutParams
                    // Scales the row to 200 by 150 on the 375 by 667 reference sizes.
                    ViewLayoutHelper.applySizeAndMargins(rl,SessionManager.scaleWidth375Exact( 200),SessionManager.scaleHeight667Exact( 150
                    ))
                    // The play icon uses the width scale for both sides, so it stays square at 40
                    // by 40 on any screen.
                    rl=item.findViewById<ImageView>(R.id.video_play).layoutParams
                    ViewLayoutHelper.applySizeAndMargins(rl,SessionManager.scaleWidth375Exact( 40),SessionManager.scaleWidth375Exact( 40
                    ))
                    val imageView = item.findViewById<ImageView>(R.id.video_cover)
                    Glide.with(this@PersonalVideoFragment.context!!).load(model.cover).centerCrop().into(imageView)
                }
            }
        }
        video_show_recycler_view.layoutManager = LinearLayoutManager(context)
        video_show_recycler_view.itemAnimator = DefaultItemAnimator()
        // 添加自定义分割线
        video_show_recycler_view.addItemDecoration(VideoSpacingDecoration())
        video_show_recycler_view.adapter = videoShowAdapter

        //item的点击事件
        videoShowAdapter.withItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                var model = videoShowAdapter.getItem(position)
                // The tapped item view is paired with VideoPlay.imgTransitionKey, so that view
                // animates into the player.
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity!!, Pair(view, VideoPlay.imgTransitionKey))
                var intent = Intent(context!!, VideoPlay::class.java)
                // The player gets the video address under "source" plus a flag telling it a
                // transition is running.
                intent.putExtra("source", model.address)
                intent.putExtra(VideoPlay.transitionKey, true)
                startActivity(intent,options.toBundle())
            }
        })
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupVideoList()
    }
    //在onCreateView中创建布局
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_person_home_video, container, false)
    }
    override fun onResume() {
        super.onResume()
        updateHeader()
    }
    override fun onDestroyView() {
        super.onDestroyView()

    }

    class VideoSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            // Overwrites any offset set by super: only a scaled 15 px gap below each item, and
            // none on the other sides.
            outRect.set(0, 0, 0, SessionManager.scaleHeight667Exact(15))
        }
    }
}
