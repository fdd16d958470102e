/*
 * Shows the user's video show and lets them replace it. The video shown is chosen in a fixed
 * order: the pending video, then the approved one, then the bootstrap default. Its cover and
 * address are stored in two fields that the play button reads. A new video takes this path:
 * storage permission, the system chooser, resolving a file path, checking it is no longer than 15
 * seconds, uploading it, then registering its vid with the user API. The result is stored as the
 * pending video and the screen is bound again. onCreate binds the state before wiring clicks,
 * because the play button's cover is loaded from coverUrl during setup.
 */
package com.meldezo.chacha.activity

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair

import com.meldezo.chacha.R
import com.meldezo.chacha.base.BaseActivity
import com.meldezo.chacha.server.entity.user.UserInfo

import app.api.UploadApi
import app.api.UserApi
import app.config.SessionManager
import app.util.PermissionHelper
import app.util.UriRouter
import app.util.ViewClickHelper
import app.util.ViewLayoutHelper

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import kotlinx.android.synthetic.main.activity_my_video.*

import java.io.File

/*
我的视频
 */
class MyVideoActivity : BaseActivity()
{
	/**
	 * Set only by bindVideoState; the play click reads videoAddress at click time, so it picks up
	 * a newly bound address.
	 */
	private var coverUrl = ""
	private var videoAddress = ""
	/**
	 * A video with an empty address counts as absent, so the next source in the order is tried.
	 */
	private fun bindVideoState() {
		val pendingVideo = SessionManager.currentUser.videoPending
		
		if (pendingVideo != null && pendingVideo.address != "") {
			coverUrl = pendingVideo.cover
			videoAddress = pendingVideo.address
			
			btn_submit.apply {
				text = "重新上传"
				setBackgroundResource(R.drawable.btn_orange_r3)
				setTextColor(SessionManager.getColorCompat(this@MyVideoActivity, R.color.orange_FEED60))
			}
			icon_demo.visibility = View.GONE
			audit_msg.apply {
				setBackgroundResource(R.drawable.video_msg_orange)
				text = "审核中"
				visibility = View.VISIBLE
			}
			return
		}
		
		val currentVideo = SessionManager.currentUser.video
		
		if (currentVideo != null && currentVideo.address != "") {
			coverUrl = currentVideo.cover
			videoAddress = currentVideo.address
			
			btn_submit.apply {
				text = "重新上传"
				setBackgroundResource(R.drawable.btn_green_r3)
				setTextColor(SessionManager.getColorCompat(this@MyVideoActivity, R.color.green_44D5B3))
			}
			icon_demo.visibility = View.GONE
			audit_msg.apply {
				setBackgroundResource(R.drawable.video_msg_green)
				text = "审核通过"
				visibility = View.VISIBLE
			}
			return
		}
		
		// 使用默认视频
		coverUrl = SessionManager.bootstrap.defaultVideo.cover
		videoAddress = SessionManager.bootstrap.defaultVideo.address
		
		icon_demo.visibility = View.VISIBLE
		
		btn_submit.apply {
			text = "上传我的视频秀"
			setBackgroundResource(R.drawable.btn_green_r3)
			setTextColor(SessionManager.getColorCompat(this@MyVideoActivity, R.color.green_44D5B3))
		}
		audit_msg.visibility = View.GONE
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_my_video)
		setFullScreen(this, true)
		ViewLayoutHelper.scaleChildViews(this, window.decorView.rootView)
		
		bindVideoState()
		setupClickListeners()
	}
	
	private fun setupClickListeners() {
		ViewClickHelper(btn_back).subscribeClicks { finish() }
		
		// The cover is loaded only here; after an upload the button shows the frame taken from the
		// chosen file instead.
		Glide.with(this).load(coverUrl).transform(CenterCrop(), RoundedCorners(SessionManager.dpToPx(10)))
			.into(btn_play)
		
		ViewClickHelper(btn_play).subscribeClicks {
			val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
				Pair(btn_play, VideoPlay.imgTransitionKey)
			)
			
			val intent = Intent(this, VideoPlay::class.java)
			intent.putExtra("source", videoAddress)
			intent.putExtra(VideoPlay.transitionKey, true)
			startActivity(intent, options.toBundle())
		}
		
		ViewClickHelper(btn_submit).subscribeClicks {
			// When this returns true the chooser opens at once; otherwise onPermissionsGranted
			// opens it later.
			if (PermissionHelper.requestStoragePermissions(this)) openVideoChooser()
		}
	}
	
	override fun onPermissionsGranted(requestCode: Int) {
		openVideoChooser()
	}
	
	private fun openVideoChooser() {
		Intent(Intent.ACTION_GET_CONTENT)
			.setType("video/*")
			.addCategory(Intent.CATEGORY_OPENABLE).also {
				// The request code reused here is the value onActivityResult compares against.
				startActivityForResult(Intent.createChooser(it, "从相册"), SessionManager.adminRole)
			}
	}
	
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == SessionManager.adminRole && data != null) {
				// data.data!! throws if the result carries no Uri.
				val path = UriRouter.getFilePathFromUri(this, data.data!!)
				
				if (path == null || path.isEmpty()) {
					Toast.makeText(this, "文件没有权限读取", Toast.LENGTH_LONG).show()
					return
				}
				
				if (!File(path).exists()) {
					Toast.makeText(this, "文件没找到:$path", Toast.LENGTH_LONG).show()
					return
				}
				
				// Metadata is read from the content Uri, not the file path. The retriever is kept
				// until the upload returns so frameAtTime can supply the new cover.
				val retriever = MediaMetadataRetriever().also {
					it.setDataSource(this, data.data!!)
				}
				
				// 视频时长
				val duration =
					retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
						?.toInt() ?: 0
				
				if (duration > 15000) {
					retriever.release()
					Toast.makeText(this, "视频文件超过15秒，请重新选择", Toast.LENGTH_LONG).show()
					return
				}
				
				// Every outcome of the two calls below dismisses this dialog.
				showLoadingDialog(this)
				
				// The retriever is released on both upload success and upload failure; on success
				// this happens only after its frame has been read.
				UploadApi(this).uploadVideo(SessionManager.currentUser.id, path, { ret ->
					Glide.with(this).load(retriever.frameAtTime).transform(CenterCrop(), RoundedCorners(SessionManager.dpToPx(10)))
						.into(btn_play)
					retriever.release()
					
					UserApi(this).getUpdateVid(SessionManager.currentUser.id, ret.vid, {
						Toast.makeText(this, "视频上传成功", Toast.LENGTH_LONG).show()
						// The returned source becomes the pending address; rebinding then shows
						// the review state and points playback at the new file.
						SessionManager.currentUser.videoPending =
							ret.let { UserInfo.VideoInfo(it.cover, it.source, it.vid.toInt()) }
						SessionManager.currentUser.save2Cache()
						bindVideoState()
						
						dismissLoadingDialog()
					}, { err ->
						Toast.makeText(this, err.message, Toast.LENGTH_LONG).show()
						dismissLoadingDialog()
					})
				}, { err ->
					retriever.release()
					Toast.makeText(this, err.message, Toast.LENGTH_LONG).show()
					dismissLoadingDialog()
				})
			}
		}
	}
}
