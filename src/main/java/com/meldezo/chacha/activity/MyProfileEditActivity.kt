/*
 * Lets the signed-in user edit their profile (name, birth date, memo) and replace their avatar,
 * then pushes the changes to the server and the cached session user. Avatar changes run in three
 * steps: the bottom dialog either opens an image chooser or the camera, onActivityResult sends the
 * picked or captured image to UCrop, and the crop's result comes back to onActivityResult again
 * for upload. The camera path depends on currentPhotoPath, which createImageFile sets before the
 * camera starts and onSaveInstanceState keeps alive. Profile fields are read from
 * SessionManager.currentUser on start and written back to it only after the server accepts them.
 */
package com.meldezo.chacha.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import app.api.UploadApi
import app.api.UserApi
import app.config.SessionManager
import app.util.PermissionHelper
import app.util.ViewClickHelper
import app.util.ViewLayoutHelper
import com.bumptech.glide.Glide
import com.meldezo.chacha.R
import com.meldezo.chacha.base.BaseActivity
import com.meldezo.chacha.server.entity.ApiError
import com.meldezo.chacha.server.entity.upload.ImageResult
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropFragment
import com.yalantis.ucrop.UCropFragmentCallback
import kotlinx.android.synthetic.main.activity_compact.*
import lib.dialog.base.PictureSelectorDialog
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Acts as the UCrop callback target, but cropping is started as a separate activity, so real crop
 * results arrive through onActivityResult.
 */
class MyProfileEditActivity : BaseActivity(), UCropFragmentCallback {
    /**
     * Created in initProfileViews; every click binding touches it, so it must exist before either
     * bind method runs.
     */
    private lateinit var dialogPictureSelector: PictureSelectorDialog
    /**
     * Absolute path of the file the camera writes into, read back when the camera result arrives.
     */
    private lateinit var currentPhotoPath: String

    override fun loadingProgress(showLoader: Boolean) {
        Log.d("upload", "loadingProgress")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result whose intent carries a data URI is sent to cropping unless the camera returned
        // it; only a result without one is read as crop output.
        if (resultCode === Activity.RESULT_OK) {
            if (data != null) {
                val selectedUri: Uri? = data.data

                // Checking against memberRole keeps camera results out of this branch, since those
                // are cropped from currentPhotoPath below.
                if (selectedUri != null && requestCode !== SessionManager.memberRole) {
                    startCrop(selectedUri)
                } else if (requestCode === UCrop.REQUEST_CROP) {
                    // UCrop puts its output URI in the intent extras, not in data.data, which is
                    // why crop results reach this branch.
                    val cropResultUri = UCrop.getOutput(data)
                    if (cropResultUri != null) {
                        showLoadingDialog(this)
                        UploadApi(this).uploadImage(
                            SessionManager.currentUser.id,
                            0,
                            cropResultUri.path!!,
                            { result: ImageResult ->
                                Toast.makeText(this, "头像上传成功", Toast.LENGTH_SHORT).show()
                                dismissLoadingDialog()

                                Glide.with(this).load(result.source).dontAnimate().into(user_avatar)

                                val user = SessionManager.currentUser
                                user.avatar = result.source
                                // Only the avatar field changes; other cached profile fields stay
                                // as they were.
                                user.save2Cache()

                            },
                            { error: ApiError ->
                                Toast.makeText(this, error.message, Toast.LENGTH_SHORT).show()
                                dismissLoadingDialog()
                            }
                        )
                    }
                }
            }

            if (requestCode === SessionManager.memberRole) {
                // Throws if currentPhotoPath was never set, so it relies on takePhoto having run
                // or on the value restored in onCreate.
                val cropResultUri = Uri.fromFile(File(currentPhotoPath))
                startCrop(cropResultUri)
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
        Log.d("onActivityResult", "code " + requestCode + " resultCode: " + resultCode)
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The guard avoids reading an unset lateinit when no photo has been taken yet.
        if (::currentPhotoPath.isInitialized) {
            outState.putString("currentPhotoPath", currentPhotoPath)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the pending camera file path when the activity is recreated while the camera
        // app is in front.
        savedInstanceState?.getString("currentPhotoPath")?.let { currentPhotoPath = it }
        setContentView(R.layout.activity_compact)

        setFullScreen(this, true)

        // 统一设置布局
        val root: View = this.window.decorView.rootView
        // Runs after setContentView so the inflated views are included in the scaling.
        ViewLayoutHelper.scaleViewTree(root)

        // 对象初始化
        initProfileViews()

        // 初始化点击响应
        bindProfileClicks()

        bindPictureSelectorClicks()
    }

    override fun onCropFinish(result: UCropFragment.UCropResult) {
        Log.d("upload", "onCropFinishonCropFinishonCropFinishonCropFinishonCropFinish")
    }

    /**
     * Resumes the camera flow when the granted request code is memberRole.
     */
    override fun onPermissionsGranted(requestCode: Int) {
        if (SessionManager.memberRole === requestCode) {
            takePhoto()
        }
    }

    private fun bindPictureSelectorClicks() {
        val tvAlbum = dialogPictureSelector.findViewById<TextView>(R.id.tv_album)
        ViewClickHelper(tvAlbum).subscribeClicks {
            dialogPictureSelector.hide()

            val photoPickerIntent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
            // adminRole is used as the request code; onActivityResult treats any result with a
            // data URI that is not memberRole as a picked image.
            startActivityForResult(
                Intent.createChooser(photoPickerIntent, "从相册"),
                SessionManager.adminRole
            )
        }

        // 打开相机
        val tvPhoto = dialogPictureSelector.findViewById<View>(R.id.tv_photo)
        ViewClickHelper(tvPhoto).subscribeClicks {
            dialogPictureSelector.hide()

            // When this returns false, the photo is taken only if onPermissionsGranted is later
            // called with memberRole.
            if (PermissionHelper.requestCameraPermissions(this)) {
                takePhoto()
            }
        }

        // 取消
        val tvPhotoCancel = dialogPictureSelector.findViewById<View>(R.id.tv_photo_cancel)
        ViewClickHelper(tvPhotoCancel).subscribeClicks {
            dialogPictureSelector.hide()
        }
    }

    // 绑定点击响应
    private fun bindProfileClicks() {
        user_avatar.let { v -> ViewClickHelper(v).subscribeClicks { dialogPictureSelector.show() } }
        btn_back.let { v -> ViewClickHelper(v).subscribeClicks { finish() } }

        // 选择生日
        user_birth.let { v ->
            ViewClickHelper(v).subscribeClicks {
                // Writes the date without zero padding, e.g. year 1995, month 2, day 7 becomes
                // "1995-3-7".
                val listener =
                    DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                        val dateStr = year.toString() + "-" + (month + 1) + "-" + dayOfMonth
                        user_birth.text = dateStr
                    }

                // The picker starts from the stored birth date, not from the text currently shown,
                // so a date picked but not yet submitted is not reused. Non-numeric parts make
                // toInt throw.
                val parts = SessionManager.currentUser.birth.split("-")
                val year: Int
                val month: Int
                val dayOfMonth: Int
                if (parts.size === 3) {
                    year = parts[0].toInt()
                    // 日期选择器的月份从 0 开始
                    month = parts[1].toInt() - 1
                    dayOfMonth = parts[2].toInt()
                } else {
                    // Month 6 is zero-based, so the fallback opens on 22 July 2000.
                    year = 2000
                    month = 6
                    dayOfMonth = 22
                }

                val dialog = DatePickerDialog(this, R.style.ScaledDialogTheme, listener, year, month, dayOfMonth)
                dialog.show()
            }
        }

        btn_submit.let { v ->
            ViewClickHelper(v).subscribeClicks {
                showLoadingDialog(this)

                // Sends the current text of all three fields; the session user is only changed in
                // the success callback, so a failed request leaves the cache untouched.
                UserApi(this@MyProfileEditActivity).updateProfile(
                    SessionManager.currentUser.id,
                    user_name.text.toString(),
                    0,
                    user_birth.text.toString(),
                    user_memo.text.toString(),
                    {
                        Toast.makeText(this@MyProfileEditActivity, "更新资料成功", Toast.LENGTH_LONG).show()

                        val user = SessionManager.currentUser
                        user.name = user_name.text.toString()
                        user.birth = user_birth.text.toString()
                        user.memo = user_memo.text.toString()
                        user.save2Cache()

                        dismissLoadingDialog()
                    },
                    { error: ApiError ->
                        Toast.makeText(this@MyProfileEditActivity, error.message, Toast.LENGTH_LONG).show()
                        dismissLoadingDialog()
                    }
                )
            }

        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // The second-level timestamp only prefixes the name; createTempFile appends its own
        // characters to keep names distinct.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        return File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            storageDir
        ).apply {
            // Sets the path as a side effect so onActivityResult can find the photo later.
            currentPhotoPath = absolutePath
        }
    }

    private fun takePhoto() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            takePictureIntent.resolveActivity(packageManager)?.also {
                val photoFile: File? = try {
                    createImageFile()
                } catch (ex: IOException) {
                    Toast.makeText(this, "创建临时文件出错", Toast.LENGTH_LONG).show()
                    null
                }

                photoFile?.also {
                    // Wraps the app-private file in a content URI that the camera app is allowed
                    // to write.
                    val photoURI: Uri = FileProvider.getUriForFile(
                        this,
                        "com.meldezo.chacha.provider",
                        it
                    )
                    // With EXTRA_OUTPUT the full image goes into the file, which is why the camera
                    // result is read from currentPhotoPath rather than from the result intent.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, SessionManager.memberRole)
                }
            }
        }
    }

    // 初始化界面元素
    private fun initProfileViews() {
        val user = SessionManager.currentUser

        // 头像
        Glide.with(this).load(user.avatar).dontAnimate().placeholder(R.mipmap.default_avatar).into(user_avatar)

        // An empty birth shows "2001-01-01", although the picker's own fallback for an unparsable
        // stored date is 2000-07-22.
        if (user.birth.isEmpty()) {
            user_birth.text = "2001-01-01"
        } else {
            user_birth.text = user.birth
        }

        user_memo.setText(user.memo)
        user_name.setText(user.name)

        dialogPictureSelector = PictureSelectorDialog(this)
        dialogPictureSelector.setLayout(R.layout.dialog_picture_selector)
        dialogPictureSelector.setGravity(Gravity.BOTTOM)
        dialogPictureSelector.setDirection(PictureSelectorDialog.Direction.BOTTOM)
        dialogPictureSelector.setCancelableOutside(true)
    }

    private fun startCrop(stream: Uri) {
        val options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setCompressionQuality(90)
        // Caps the decoded bitmap size used while cropping; the saved output is capped separately
        // at 800x600 below.
        options.setMaxBitmapSize(640)

        // The fixed name means each crop overwrites the previous output in cacheDir.
        val sampleCropImageName = "SampleCropImage.jpg"
        // start(this) launches the crop activity with UCrop.REQUEST_CROP, the code
        // onActivityResult checks for the upload.
        UCrop.of(
            stream,
            Uri.fromFile(File(cacheDir, sampleCropImageName))
        )
            .withAspectRatio(4f, 3f)
            .withMaxResultSize(800, 600)
            .withOptions(options)
            .start(this)
    }
}
