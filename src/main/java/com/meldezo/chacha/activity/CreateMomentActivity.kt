/*
 * Builds a post from text plus either up to six cropped images or one video, then uploads the
 * media and publishes it. Gallery and camera picks come back through onActivityResult, go to
 * UCrop, and the cropped file paths land in selectedImages, a list shared by reference with the
 * grid and preview adapters. A picked video goes through loadVideo's size check and is shown by
 * showVideo. Adding a crop clears videoInfo and showing a video clears the image list, so only one
 * kind of media is held at a time. share uploads that media first and then calls publish, which
 * finishes with RESULT_OK.
 */
package com.meldezo.chacha.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.SparseBooleanArray
import android.util.TypedValue
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.api.MomentApi
import app.api.UploadApi
import app.config.SessionManager
import app.util.PermissionHelper
import app.util.ViewClickHelper
import app.util.ViewLayoutHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.meldezo.chacha.R
import com.meldezo.chacha.base.BaseActivity
import com.meldezo.chacha.server.entity.ApiError
import com.meldezo.chacha.server.entity.upload.ImageResult
import com.meldezo.chacha.server.entity.upload.VideoResult
import com.yalantis.ucrop.UCrop
import lib.dialog.base.PictureSelectorDialog
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Long-pressing an image in the grid or the video cover switches the toolbar from the select group
 * to the edit group, where deleteSelectImage and cancelSelectMode act on whichever is marked.
 */
class CreateMomentActivity : BaseActivity() {
    private val tag = "CreateMomentActivity"
    /**
     * Request code for the video picker; onActivityResult tells it apart from the gallery and
     * camera request codes taken from SessionManager.
     */
    private val videoRequestCode = 11 // 请求视频文件的请求码
    /**
     * Corner radius in pixels, from 10dp, for the rounded video cover thumbnail.
     */
    private val thumbnailSize = SessionManager.instance.dpToPx(10)
    /**
     * Created in initViews; cancelSelectMode checks it for null before use.
     */
    private  var pictureAdapter: PictureGridAdapter? = null

    /**
     * Cropped image file paths, capped at six by onActivityResult; the same list instance backs
     * both adapters, so the grid is refreshed with notifyDataSetChanged after changes.
     */
    private val selectedImages = arrayListOf<String>()
    private lateinit var pictureSelectorDialog: PictureSelectorDialog
    private lateinit var previewAdapter: PreviewPagerAdapter
    private lateinit var videoRequestOptions: RequestOptions
    private lateinit var uploadApi: UploadApi
    private lateinit var momentApi: MomentApi

    /**
     * 15 * 1024 * 1024 = 15,728,640 bytes; a video whose MediaStore SIZE is larger is rejected
     * with a toast.
     */
    private val maxVideoBytes = 15 * 1024 * 1024L // 15M
    /**
     * loadVideo reads these columns by index, so the order DATA, SIZE, WIDTH, HEIGHT must stay as
     * is.
     */
    private val projection = arrayOf(
        MediaStore.Video.Media.DATA,
        MediaStore.Video.Media.SIZE,
        MediaStore.Video.Media.WIDTH,
        MediaStore.Video.Media.HEIGHT
    )
    /**
     * Non-null means video mode; share uploads this video only when no images are selected.
     */
    private var videoInfo: VideoInfo? = null
    /**
     * Last video upload result, passed to publish for its source and cover.
     */
    private var videoResult: VideoResult? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the camera temp file path so a capture result can still be cropped when the
        // activity was recreated while the camera app was open.
        savedInstanceState?.getString("currentPhotoPath")?.let { currentPhotoPath = it }

        setContentView(R.layout.activity_create_moment)
        // 设置全屏
        setFullScreen(this, true)
        // 适配
        val root = window.decorView.rootView
        ViewLayoutHelper.scaleChildViews(this, root)

        // initPictureSelector must run before initPictureDialog, which looks up buttons inside the
        // dialog; the grid's add listener only touches the dialog on click.
        initViews()
        initPictureSelector()
        initPictureDialog()
        initApis()
        // 检查权限
        PermissionHelper.requestStoragePermissions(this)
    }

    /**
     * 初始化视图
     */
    private fun initViews() {
        findViewById<EditText>(R.id.content_edit).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                // Counter shows "length/144", for example 12 characters gives "12/144"; the limit
                // is only displayed here.
                val length = s?.length
                val maxLength = 144
                // 重置剩余字数显示
                findViewById<TextView>(R.id.left_length).text = "$length/$maxLength";
                // 取消图片选择模式
                cancelSelectMode(null)
                updateShareButton()
            }

        })

        val gridLayoutManager = GridLayoutManager(this, 3)
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = gridLayoutManager
        // The adapter keeps selectedImages itself, not a copy, so crops and deletions show after a
        // notify.
        pictureAdapter = PictureGridAdapter(this, selectedImages)
        recyclerView.adapter = pictureAdapter
        recyclerView.itemAnimator = DefaultItemAnimator()
        // Clicking the trailing "+" cell opens the album/camera choice dialog.
        pictureAdapter?.addNewPictureListener = View.OnClickListener {
            pictureSelectorDialog.show()
        }
        pictureAdapter?.setOnSelectModeChangeListener(object : SelectModeListener {
            override fun onSelectModeChanged(selectMode: Boolean) {
                // In select mode the edit group (delete controls) is shown and the select group
                // hidden; leaving it does the opposite.
                findViewById<Group>(R.id.edit_group).visibility = if(selectMode){View.VISIBLE}else{View.GONE}
                findViewById<Group>(R.id.select_group).visibility = if(selectMode){View.GONE}else{View.VISIBLE}
            }

            override fun onSelectedCountChanged(count: Int) {
            }
        })
        // 10dp converted to pixels, used as the right and bottom gap of every grid cell.
        val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()
        recyclerView.addItemDecoration(SpacingDecoration(margin))

        // Preview
        previewAdapter = PreviewPagerAdapter(this, selectedImages)
        // The preview pager shows the same list full size.
        findViewById<ViewPager2>(R.id.view_pager).adapter = previewAdapter


        // frame(0L) makes Glide decode the video frame at time 0 as the cover image.
        videoRequestOptions = RequestOptions().frame(0L).centerCrop() as RequestOptions
        // First long press on the cover marks the video for deletion and consumes the event; once
        // it is marked, the press is not consumed.
        findViewById<ImageView>(R.id.video_cover).setOnLongClickListener { v ->

            val videoMask = findViewById<ImageView>(R.id.video_mask)
            val videoChecked = findViewById<ImageView>(R.id.video_check_view)
            if(videoMask.visibility == View.GONE){
                videoMask.visibility = View.VISIBLE
                videoChecked.visibility = videoMask.visibility
                findViewById<Group>(R.id.select_group).visibility = View.GONE
                findViewById<Group>(R.id.edit_group).visibility = View.VISIBLE
                v?.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                return@setOnLongClickListener true
            }
            return@setOnLongClickListener false
        }
    }

    /**
     * 初始化图片选择器
     */
    private fun initPictureSelector() {
        pictureSelectorDialog = PictureSelectorDialog(this)
        pictureSelectorDialog.setLayout(R.layout.dialog_select_camera_file_list)
        pictureSelectorDialog.setGravity(Gravity.BOTTOM)
        pictureSelectorDialog.setDirection(PictureSelectorDialog.Direction.BOTTOM)
        // Bottom-anchored sheet that closes when the user taps outside it.
        pictureSelectorDialog.setCancelableOutside(true)
    }

    /**
     * 初始化图片选择对话框的按钮
     */
    private fun initPictureDialog() {
        val fileTxt = pictureSelectorDialog.findViewById<TextView>(R.id.tv_album)
        // Album choice closes the sheet before opening the system chooser.
        ViewClickHelper(fileTxt).subscribeClicks {
            pictureSelectorDialog.dismiss()
            selectImage(null)
        }
        val cameraTxt = pictureSelectorDialog.findViewById<TextView>(R.id.tv_photo)
        ViewClickHelper(cameraTxt).subscribeClicks {
            pictureSelectorDialog.dismiss()
            startCamera(null)
        }
        val cancelTxt = pictureSelectorDialog.findViewById<TextView>(R.id.tv_photo_cancel)
        ViewClickHelper(cancelTxt).subscribeClicks {
            pictureSelectorDialog.dismiss()
        }
    }
    /**
     * 选择图片
     */
    fun selectImage(view: View?) {
        // Any image MIME type, limited to content that can be opened as a stream.
        val selectImgIntent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
        // This request code reaches onActivityResult's generic branch, which sends any non-video,
        // non-camera URI result to cropping.
        startActivityForResult(Intent.createChooser(selectImgIntent, "从相册"), SessionManager.instance.adminRole)
    }
    /**
     * 处理activity返回结果
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results only reach the super call.
        if (resultCode == RESULT_OK){
            // A result that carries a data URI is a picked file: a video when the request was the
            // video picker, otherwise it is sent to cropping unless the camera returned it. The crop result is recognised by
            // UCrop.REQUEST_CROP instead.
            if(data != null) {
                val uri = data?.data
                if(uri != null) {
                    if(requestCode == videoRequestCode){
                        loadVideo(uri)
                    }else if (requestCode != SessionManager.instance.memberRole){
                        startCrop(uri)
                    }
                }else if(requestCode == UCrop.REQUEST_CROP){
                    val resultUri = UCrop.getOutput(data)
                    resultUri?.let{
                        val resultPath = it.path ?: return@let
                        // At most six images: with six already held, a new crop replaces the one
                        // at index 5 instead of growing the list.
                        if(selectedImages.size < 6){
                            selectedImages.add(resultPath)
                        }else{
                            selectedImages[5] = resultPath
                        }

                        // 取消视频视图显示图片视图
                        findViewById<Group>(R.id.video_group).visibility = View.GONE
                        findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
                        // 取消原先的视频显示
                        this.videoInfo = null
                        // 禁止视频“+”按钮
                        findViewById<ImageView>(R.id.video_image_view).isEnabled = false
                        updateShareButton()
                        // The grid is notified only after the share button state is updated; the
                        // list itself was already changed above.
                        pictureAdapter?.notifyDataSetChanged()
                    }
                }
            }
            // 拍照获取的图片
            if (requestCode == SessionManager.instance.memberRole) {
                val resultUri: Uri = Uri.fromFile(File(currentPhotoPath))
                startCrop(resultUri)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 跳转到裁剪界面
     */
    private fun startCrop(uri: Uri){
        // Crops are saved as JPEG at quality 90.
        val options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setCompressionQuality(90)
        options.setMaxBitmapSize(640)

        // Millisecond timestamp gives each crop its own file in the app cache directory.
        val destPath = File(cacheDir, "${System.currentTimeMillis()}_Crop.jpg")

        val destUri = Uri.fromFile(destPath);

        // Locks a 3:4 crop and caps the output at 600x800; the result comes back with
        // UCrop.REQUEST_CROP.
        UCrop.of(uri, destUri)
            .withAspectRatio(3f, 4f)
            .withMaxResultSize(600,800)
            .withOptions(options)
            .start(this);
    }
    /**
     * 检测视频文件
     */
    private fun loadVideo(src: Uri){
        // The query may return null, in which case nothing happens; use closes the cursor.
        contentResolver?.query(src, projection, null,null,null)?.use{cursor->
            if(cursor.moveToFirst()){
                val videoInfo = VideoInfo()
                videoInfo.source = src
                // c walks the projection indexes 0 to 3 in order: path, size, width, height.
                var c = 0;
                videoInfo.path = cursor.getString(c)
                videoInfo.size = cursor.getLong(++c)
                videoInfo.width = cursor.getInt(++c)
                videoInfo.height = cursor.getInt(++c)

                // Duration in milliseconds is read from the content URI; release runs in finally,
                // even when setDataSource throws.
                val mp = MediaMetadataRetriever()
                try {
                    mp.setDataSource(baseContext, src)
                    videoInfo.duration = mp.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
                } finally {
                    mp.release()
                }
                // Only the MediaStore size is checked; duration and dimensions are stored but not
                // limited.
                if(videoInfo.size!! > maxVideoBytes){
                    Toast.makeText(applicationContext, "视频大小不能超过15M", Toast.LENGTH_SHORT).show();
                }else{
                    this.videoInfo = videoInfo
                    showVideo()
                    updateShareButton()
                }
            }
        }
    }
    /**
     * 展示视频
     */
   private fun showVideo(){
        val video = this.videoInfo
        video?.let {
            findViewById<Group>(R.id.video_group).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
            // Clearing the images keeps video and images exclusive.
            selectedImages.clear()
            // Milliseconds to mm:ss, e.g. 125,400 ms gives 125 s, min 2, second 5, shown as
            // "02:05"; a null duration shows "00:00".
            val timeSecond = if(video.duration != null) (video.duration!!/1000).toInt() else 0
            val min = timeSecond / 60
            val second = if(min > 0) timeSecond - min*60 else timeSecond
            findViewById<TextView>(R.id.video_time).text = String.format(Locale.getDefault(), "%02d:%02d", min, second)

            // Loads the first frame through videoRequestOptions, then center-crops and rounds the
            // corners by thumbnailSize.
            Glide.with(baseContext)
                .applyDefaultRequestOptions(videoRequestOptions)
                .load(it.source)
                .transform(CenterCrop(), RoundedCorners(thumbnailSize))
                .into(findViewById<ImageView>(R.id.video_cover))
        }
   }
    /**
     * Set by createImageFile, saved in onSaveInstanceState, restored in onCreate and read when the
     * camera result arrives.
     */
    private lateinit var currentPhotoPath: String

    /**
     * 拍照
     */
    fun startCamera(view: View?) {
        // The camera starts right away only when the helper reports permission; otherwise it
        // starts from onPermissionsGranted.
        if((PermissionHelper.requestCameraPermissions(this))){
            dispatchTakePicture()
        }
    }

    override fun onPermissionsGranted(requestCode: Int) {
        // Permission granted after asking: start the capture the request was for.
        if (requestCode == SessionManager.instance.memberRole) {
            dispatchTakePicture()
        }
    }

    /**
     * 创建图片文件
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        // createTempFile adds a unique part between prefix and suffix, so two shots in the same
        // second still get separate files.
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        ).apply {
            // Save the path for cropping the camera result
            currentPhotoPath = absolutePath
        }
    }
    /**
     * 启动系统拍照相机
     */
    private fun dispatchTakePicture() {

        // When no activity resolves the capture intent, nothing is launched.
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            // Ensure that there's a camera activity to handle the intent
            takePictureIntent.resolveActivity(packageManager)?.also {
                // If the temp file cannot be created, a toast is shown and the method returns
                // without starting the camera.
                val photoFile: File? = try{
                    createImageFile()
                }catch (ex: IOException){
                    Toast.makeText(this ,"创建临时文件出错", Toast.LENGTH_LONG).show();
                    return
                }

                photoFile?.also {
                    // The authority string has to match a FileProvider declared for the app; the
                    // content URI lets the camera app write into this file.
                    val photoURI : Uri = FileProvider.getUriForFile(
                        this,
                        "com.meldezo.chacha.provider",
                        it
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    // The camera request code later routes the result to the currentPhotoPath crop
                    // branch.
                    startActivityForResult(takePictureIntent, SessionManager.instance.memberRole)
                }
            }
        }
    }

    /**
     * 是否可以分享
     */
    private fun updateShareButton() {
        // Enabled when there is any text, image or video; goBack and onBackPressed also read this
        // flag to decide whether to confirm leaving.
        val editText = findViewById<EditText>(R.id.content_edit)
        val hasContent = editText.text.length > 0 || selectedImages.isNotEmpty() || this.videoInfo != null
        findViewById<TextView>(R.id.share_btn).isEnabled = hasContent
    }

    /**
     * 初始化API
     */
    private fun initApis(){
        uploadApi = UploadApi(this)
        momentApi = MomentApi(this)
    }
    /*
     * 分享动态
     */
    fun share(view: View?){
        // Leaves selection mode before uploading.
        cancelSelectMode(null)
        //显示加载对话框
        showLoadingDialog(this)
        //开始上传图片
        if(selectedImages.isNotEmpty()){
            // Countdown of pending uploads; each success or failure callback lowers it, and the
            // callback that brings it to zero decides what happens next.
            var uploadSize = selectedImages.size
            val uploadList = StringBuilder()
            var index = 0
            for (img in selectedImages){
                // The running index is passed with each image path.
                uploadApi.uploadImage(0, (index++), img,{res: ImageResult ->
                    uploadList.append(res.source).append(",")
                    uploadSize --;
                    if(uploadSize <= 0){
                        //发布
                        if(uploadList.isNotEmpty()){
                            // Drops the trailing comma, e.g. "a,b,c," becomes "a,b,c" as the
                            // picture list.
                            uploadList.deleteCharAt(uploadList.length -1)
                            publish(source = uploadList.toString())
                        }else{
                            Log.d(tag,"图片没有上传完")
                            dismissLoadingDialog()
                        }
                    }
                },{err ->
                    Toast.makeText(this, err.message, Toast.LENGTH_SHORT).show()
                    // A failure also counts down; when it is the last pending upload, only the
                    // loading dialog is closed.
                    Log.d(tag,"size:${(--uploadSize)} ${err.message}")
                    if(uploadSize <= 0)  {
                        dismissLoadingDialog()
                    }
                })
            }
        }else{
            //没有图片并发表即可
            if(this.videoInfo != null){
                val videoPath = this.videoInfo?.path
                if(videoPath != null){
                    // A successful video upload is published with its result and no picture list.
                    uploadApi.uploadVideo(0, videoPath, {res -> run {
                        videoResult = res;
                        publish(videoResult, null)
                    } }, {err ->
                        Toast.makeText(this, err.message, Toast.LENGTH_SHORT).show()
                        Log.d(tag, err.message)
                        dismissLoadingDialog()
                    })
                }else{
                    // Without a file path nothing is uploaded, and the loading dialog is closed.
                    dismissLoadingDialog()
                }
            }else{
                // Text-only post; publish still rejects empty content.
                publish()
            }
        }
    }
    /*
     * 发表动态
     */
    private fun publish(video: VideoResult? = null, source: String?=null){
        // Content is trimmed, so text made only of spaces counts as empty.
        val content = findViewById<EditText>(R.id.content_edit).text.toString().trim()
        // Nothing to post: no text, no video and no picture sources, so the dialog closes and no
        // request is made.
        if(content.isEmpty() && video == null && source.isNullOrEmpty()){
            Log.d(tag,"没有可上传的内容")
            dismissLoadingDialog()
            return
        }
        // Pictures go as one comma-joined string; video source and cover come from the upload
        // result.
        momentApi.publishMoment(
            SessionManager.instance.currentUser.id,
            content,
            picture = source,
            video = video?.source,
            coverUrl = video?.cover,
            {_ ->
                dismissLoadingDialog()
                // When the "from" extra is not "from_personal_home", the toast tells the user
                // where to find the post.
                if(intent.getStringExtra(fromExtraKey) != personalHomeValue){
                    Toast.makeText(this, "动态发布成功，请在个人动态中查看!", Toast.LENGTH_SHORT).show()
                }else{
                    // 提示发布成功
                    Toast.makeText(this, "动态发布成功!", Toast.LENGTH_SHORT).show()
                }
                // RESULT_OK tells the caller a moment was published before this screen closes.
                setResult(Activity.RESULT_OK)
                finish()
            },
            {err: ApiError ->
                Toast.makeText(this, err.message, Toast.LENGTH_SHORT).show()
                Log.d(tag, err.message)
                dismissLoadingDialog()
        })
    }
    /**
     * 播放视频
     */
    fun playVideo(view: View?){
        if(this.videoInfo == null){
            return
        }
        // Shared-element transition from the play icon, keyed by VideoPlay.imgTransitionKey.
        val activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
            this, androidx.core.util.Pair<View, String>(findViewById<ImageView>(R.id.video_play), VideoPlay.imgTransitionKey))
        val intent = Intent(this, VideoPlay::class.java)
        // Passes the content URI of the picked video, as a string, for playback.
        intent.putExtra("source", this.videoInfo!!.source.toString())
        intent.putExtra(VideoPlay.transitionKey, true)
        startActivity(intent, activityOptions.toBundle())
    }
    /**
     * 选择一个视频
     */
    fun selectVideo(view: View?){
        // Picks from external video content; the result returns with videoRequestCode to
        // loadVideo.
        startActivityForResult(Intent(Intent.ACTION_PICK,  MediaStore.Video.Media.EXTERNAL_CONTENT_URI), videoRequestCode)
    }
    /**
     * 返回按钮
     */
    fun goBack(view: View?){
        // An enabled share button means there is unsent content, so leaving needs confirmation.
        val shareAble = findViewById<TextView>(R.id.share_btn).isEnabled
        if(shareAble){
            confirmExit()
            return
        }
        finish()
    }
    override fun onBackPressed() {
        // The system back key follows the same rule as goBack.
        val shareAble = findViewById<TextView>(R.id.share_btn).isEnabled
        if(shareAble){
            confirmExit()
            return
        }
        super.onBackPressed()
    }


    private fun confirmExit(){
        // Only the first button's callback finishes the activity; the second button has no
        // callback here.
        ViewLayoutHelper.showConfirmDialog(this, "", "返回后已编辑的分享内容不会保存，是否取消？", "返回", { _: Int ->
            finish()
        }, "手滑了")
    }
    /**
     * 删除图片或视频(显示删除按钮)
     */
    fun deleteSelectImage(view: View?){
        // 检查选择的是否是视频模式
        val isVideoMask =  findViewById<ImageView>(R.id.video_mask)
        // 执行删除视频操作
        if(isVideoMask.visibility == View.VISIBLE){
            // Deleting the video restores the empty image grid and the normal toolbar.
            this.videoInfo = null
            findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
            findViewById<Group>(R.id.video_group).visibility = View.GONE
            isVideoMask.visibility = View.GONE
            findViewById<ImageView>(R.id.video_check_view).visibility = View.GONE
            findViewById<Group>(R.id.edit_group).visibility = View.GONE
            findViewById<Group>(R.id.select_group).visibility = View.VISIBLE
            updateShareButton()
        }else{
            //获取需要删除的图片uri列表
            val checkedItems = pictureAdapter?.getCheckedItems()
            // Deletes only when at least one grid position is checked.
            if(checkedItems?.let { it.size() != 0 }!!){
                val size = checkedItems!!.size()
                // Walks indexes from 5 down to 0 so removing one item never shifts a lower checked
                // index; with 1 and 3 checked, 3 is removed first, then 1.
                var i = 5
                while (i >= 0){
                    if(checkedItems!!.get(i, false)){
                        selectedImages.removeAt(i)
                    }
                    i--
                }
            }
            // Clears the checks, whose positions are stale after removal, and leaves select mode.
            pictureAdapter?.exitSelectMode()
            // The share button and the video "+" are updated only once every image is gone.
            if(selectedImages.size <= 0){
                updateShareButton()

                // 启用视频选择
                findViewById<ImageView>(R.id.video_image_view).isEnabled = true
            }

        }
    }
    /**
     * 取消选择模式
     */
    fun cancelSelectMode(view: View?){
        // 检查选择的是否是视频模式
        val isVideoMask =  findViewById<ImageView>(R.id.video_mask)
        // Video selection and image selection are undone the same way deleteSelectImage starts
        // them, without deleting anything.
        if(isVideoMask.visibility == View.VISIBLE){
            isVideoMask.visibility = View.GONE
            findViewById<ImageView>(R.id.video_check_view).visibility = View.GONE
            findViewById<Group>(R.id.edit_group).visibility = View.GONE
            findViewById<Group>(R.id.select_group).visibility = View.VISIBLE
        }else {
            //停止选择模式
            if (pictureAdapter != null && pictureAdapter!!.isSelectMode) {
                pictureAdapter!!.exitSelectMode()
            }
        }
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }
    override fun onPause() {
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reading an unassigned lateinit throws, so the path is saved only once a capture has set
        // it.
        if (::currentPhotoPath.isInitialized) {
            outState.putString("currentPhotoPath", currentPhotoPath)
        }
    }

    override fun onResume() {
        super.onResume()
    }
    /**
     * Video details from the MediaStore query and the metadata retriever; size is in bytes and
     * duration in milliseconds.
     */
    class VideoInfo {
        var path: String? = null
        var duration: Long? = 0L
        var size: Long? = 0L
        var width: Int? = 0
        var height: Int? = 0
        var source: Uri? = null

        override fun toString(): String {
            return "Video(path=$path, duration=$duration, size=$size, width=$width, height=$height)"
        }
    }
    /**
     * Looks up the cell's image, "+" icon, dim mask and check mark once per cell.
     */
    class GridViewHolder(view: View): RecyclerView.ViewHolder(view){
        val imageView =  view.findViewById<ImageView>(R.id.item_image)
        val iconMore = view.findViewById<View>(R.id.icon_more)
        val maskView = view.findViewById<ImageView>(R.id.mask)
        val checkView = view.findViewById<ImageView>(R.id.check_view)
    }
    /**
     * Two modes: normal mode shows images plus a trailing "+" cell; select mode shows only images,
     * and tapping toggles a check on each.
     */
    class PictureGridAdapter(private val context: Context, private val imageList: ArrayList<String>): RecyclerView.Adapter<GridViewHolder>(), View.OnLongClickListener, View.OnClickListener {
        private var selectMode: Boolean = false
        /**
         * Checked adapter positions; only true entries are stored, and removing a check deletes
         * its key.
         */
        private val checkedItems = SparseBooleanArray()
        var addNewPictureListener: View.OnClickListener? = null
        var mOnSelectModeChangeListener: SelectModeListener? = null
        /**
         * Despite the name, this is the corner radius in pixels (10dp) for cell thumbnails.
         */
        private val maxItems = SessionManager.instance.dpToPx(10)

        fun setOnSelectModeChangeListener(inf: SelectModeListener){
            this.mOnSelectModeChangeListener = (inf)
        }
        fun getCheckedItems():SparseBooleanArray{
            return checkedItems
        }
        val isSelectMode: Boolean
            get() {return this.selectMode;}

        override fun onBindViewHolder(holder: GridViewHolder, position: Int) {
            if(this.selectMode){
                holder.checkView.visibility = if(this.checkedItems.get(position, false)) View.VISIBLE else View.GONE
                holder.maskView.visibility = holder.checkView.visibility
                // Long press is off while selecting, so it cannot restart the selection.
                holder.itemView.setOnLongClickListener(null)
            }else{
                holder.checkView.visibility = View.GONE
                holder.maskView.visibility = View.GONE
               // Positions past the list are the "+" cell, which clears any recycled image and
               // shows the icon.
               if(position < imageList.size){
                   Glide.with(holder.imageView)
                       .load(imageList[position])
                       .transform(CenterCrop(), RoundedCorners(maxItems))
                       .into(holder.imageView)
                   holder.iconMore.visibility = View.GONE
                   holder.itemView.setOnLongClickListener(this)
               }else{
                   holder.imageView.setImageBitmap(null)
                   holder.iconMore.visibility = View.VISIBLE
                   holder.itemView.setOnLongClickListener(null)
               }
            }
            // The position is stored in the tag so the shared click and long-click handlers know
            // which cell was hit.
            holder.itemView.tag = position
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridViewHolder {
            val itemView = View.inflate(context, R.layout.recycler_view_picture_item, null)
            val holder = GridViewHolder(itemView)
            // One click listener, this adapter, serves every cell.
            holder.itemView.setOnClickListener(this)
            return holder;
        }

        override fun getItemCount(): Int {
            if(this.selectMode){
                return imageList.size
            }
            // Empty list gives 1 cell ("+" only); 1 to 4 images give size + 1; 5 or 6 give 6, so
            // five images keep a "+" and six do not.
            return if(imageList.isEmpty()) 1 else if(imageList.size >= 5) 6 else imageList.size + 1
        }

        override fun onClick(v: View?) {

            // Position comes from the tag set in onBindViewHolder.
            val position = v?.tag ?: return
            val pos = position as Int
            val size = imageList.size
            if(this.selectMode){
                // Tapping toggles the check, then the listener gets the new checked count and the
                // grid redraws.
                if(this.checkedItems!!.get(pos, false)){
                    this.checkedItems!!.delete(pos)
                }else{
                    this.checkedItems!!.put(pos, true)
                }
                this.mOnSelectModeChangeListener?.onSelectedCountChanged(this.checkedItems!!.size())
                this.notifyDataSetChanged()
            }else if(size < 6){
                //选择图片
                if(pos == size){
                    addNewPictureListener?.onClick(v);
                }
            }
        }
        fun enterSelectMode(){
            this.selectMode = true
            this.mOnSelectModeChangeListener?.onSelectModeChanged(true)
            notifyDataSetChanged()
        }
         /**
          * Clears all checks, so a later long press starts a fresh selection.
          */
         fun exitSelectMode(){
            this.selectMode = false
            this.checkedItems!!.clear()
            this.mOnSelectModeChangeListener?.onSelectModeChanged(false)
            notifyDataSetChanged()
        }
        /**
         * Long press checks only the pressed image and enters select mode, with haptic feedback.
         */
        override fun onLongClick(v: View?): Boolean {
            val position = v?.tag ?: return false
            v?.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
            val pos = position as Int
            this.checkedItems!!.clear()
            this.checkedItems!!.put(pos, true)
            enterSelectMode()
            return true
        }

    }
   /**
    * Full-size preview pages, one per selected image path, scaled to fit.
    */
   class PreviewPagerAdapter(private val context: Context, private val imageList: ArrayList<String>): RecyclerView.Adapter<RecyclerView.ViewHolder>(){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val imageView: ImageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            imageView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return PreviewViewHolder(imageView, imageView)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The item view is the ImageView itself, so it is cast back for Glide.
            Glide.with(holder.itemView as ImageView)
                .load(imageList[position])
                .into(holder.itemView as ImageView)
        }

        override fun getItemCount(): Int {
            return imageList.size
        }

        private class PreviewViewHolder(imageView: ImageView, itemView: View): RecyclerView.ViewHolder(itemView)
    }
    /**
     * Adds the gap only on the right and bottom of each cell.
     */
    private class SpacingDecoration(private val spacing: Int): RecyclerView.ItemDecoration(){
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.set(0,0, this.spacing, this.spacing)
        }
    }

    /**
     * onSelectModeChanged fires on entering and leaving select mode; onSelectedCountChanged fires
     * after each tap toggle.
     */
    interface SelectModeListener {
        fun onSelectModeChanged(selectMode: Boolean)
        fun onSelectedCountChanged(size: Int)
    }

    /**
     * Callers set the "from" extra to "from_personal_home" to get the shorter success message.
     */
    companion object extras {
        val personalHomeValue = "from_personal_home"
        val fromExtraKey = "from"
    }
}
