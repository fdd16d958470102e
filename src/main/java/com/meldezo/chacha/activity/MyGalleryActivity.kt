/*
 * Lets the user manage six profile picture slots in a three-column grid, backed by the cached
 * current user's comma-separated image list. Tapping an empty slot opens a bottom dialog to pick
 * from the gallery or take a photo. Tapping a filled slot toggles its selection and shows a
 * replace button that opens the same dialog. The chosen image is cropped with UCrop, uploaded for
 * slot selectedIndex + 1, and written back into the adapter and the cached user. selectedIndex
 * must be set by a grid click before the dialog flow starts, because the upload callback reads it.
 * Pull-to-refresh reloads the user summary and rebuilds the grid.
 */
package com.meldezo.chacha.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.meldezo.chacha.R
import com.meldezo.chacha.base.BaseActivity
import com.meldezo.chacha.server.entity.ApiError
import com.meldezo.chacha.server.entity.user.UserInfo
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropFragment
import com.yalantis.ucrop.UCropFragmentCallback
import lib.dialog.base.PictureSelectorDialog
import app.adapter.BaseListAdapter
import app.adapter.ItemClickHolder
import app.config.SessionManager
import app.api.UploadApi
import app.api.UserApi
import app.util.PermissionHelper
import app.util.ViewClickHelper
import app.util.ViewLayoutHelper
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * UCrop is launched as an activity with uCrop.start(this), so its result arrives in
 * onActivityResult, and the UCropFragmentCallback methods below only log.
 */
class MyGalleryActivity : BaseActivity(), UCropFragmentCallback {
    private var adapter: BaseListAdapter<String>? = null;
    private lateinit var dialogPictureSelector: PictureSelectorDialog;
    /**
     * Set by createImageFile just before the camera starts and read when the camera result
     * returns. It is saved in onSaveInstanceState because the activity can be recreated while the
     * camera app is in front.
     */
    private lateinit var currentPhotoPath: String;

    private var selectedUrl = "";
    /**
     * Zero-based slot index of the current selection, or -1 for none. The upload flow uses it as
     * the target slot.
     */
    private var selectedIndex = -1;

    /**
     * Every item view bound since the last loadImageList, so a click can clear the highlight on
     * all slots. A view can be added again on each rebind; the clearing loop only resets
     * visibility and alpha, so repeats do no harm.
     */
    private var itemViews: MutableList<View> = mutableListOf();

    /**
     * Wires the dialog's three buttons, and each one hides the dialog first. It needs
     * dialogPictureSelector to be built already, which initViews ensures.
     */
    private fun setupPictureDialog() {
        var btnGallery = dialogPictureSelector.findViewById<TextView>(R.id.tv_album);
        ViewClickHelper(btnGallery).subscribeClicks {
            dialogPictureSelector.hide();
            // GET_CONTENT with CATEGORY_OPENABLE returns a URI that can be opened as a stream.
            // onActivityResult sends it to the crop step because its request code is not
            // memberRole and data.data is set.
            val photoGalleryIntent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(
                Intent.createChooser(
                    photoGalleryIntent,
                    "从相册"
                ), SessionManager.instance.adminRole
            );
        }

        var btnCamera = dialogPictureSelector.findViewById<View>(R.id.tv_photo);
        ViewClickHelper(btnCamera).subscribeClicks {
            dialogPictureSelector.hide();

            // If this returns true the camera opens now; otherwise onPermissionsGranted opens it
            // later when the request code is memberRole.
            if (PermissionHelper.requestCameraPermissions(this)) {
                openCamera();
            }
        }

        var close = dialogPictureSelector.findViewById<View>(R.id.tv_photo_cancel);
        ViewClickHelper(close).subscribeClicks {
            dialogPictureSelector.hide();
        }
    }

    @Throws(IOException::class)
    fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // The folder is app-specific external storage, so no storage permission is needed to write
        // into it.
        val storageDir: File = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!;
        // createTempFile adds random digits between prefix and suffix, giving a name like
        // JPEG_<timestamp>_<digits>.jpg, so two photos in the same second don't collide.
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        ).apply {
            currentPhotoPath = absolutePath
        }
    }

    fun openCamera() {
        // Proceeds only if some activity can handle the capture intent; otherwise nothing happens.
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            takePictureIntent.resolveActivity(packageManager)?.also {
                // Create the File where the photo should go
                val photoFile: File? = try {
                    createImageFile()
                } catch (ex: IOException) {
                    // Error occurred while creating the File
                    Toast.makeText(this, "创建临时文件出错", Toast.LENGTH_LONG).show();
                    // Because the lambdas are inline, this return leaves openCamera itself.
                    return;
                }
                // Continue only if the File was successfully created
                photoFile?.also {
                    // The authority string must match a FileProvider declared for this app, or
                    // getUriForFile throws.
                    val photoURI: Uri =
                        FileProvider.getUriForFile(
                            this,
                            "com.meldezo.chacha.provider",
                            it
                        )
                    // With EXTRA_OUTPUT the camera writes the full image to this URI, and the
                    // result intent may carry no data. That is why onActivityResult crops from
                    // currentPhotoPath instead.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, SessionManager.instance.memberRole)
                }
            }
        }
    }

    /**
     * Always returns six entries, with "" marking an empty slot. For example, "a,b" gives [a, b,
     * "", "", "", ""], and an empty images string splits to [""], which leaves all six blank. It
     * also resets itemViews and the selection, because a new list rebinds every view.
     */
    fun loadImageList(): List<String> {
        itemViews = mutableListOf();
        selectedIndex = -1;

        var pics = SessionManager.instance.currentUser.images.split(",");

        val list = mutableListOf("", "", "", "", "", "");

        for ((i, pic) in pics.withIndex()) {
            list[i] = pic;
        }
        return list;
    }

    private fun setupAdapter() {
        selectedUrl = ""

        // Each bind hides the selection mark and restores full alpha, so a recycled view never
        // shows a stale highlight. Filled slots load the URL through Glide with centre crop and
        // 10dp rounded corners.
        adapter = object : BaseListAdapter<String>(R.layout.my_gallery_item) {
            override fun bindItem(holder: ItemClickHolder?, model: String, position: Int) {
                holder?.itemView?.let {
                    var view = it
                    ViewLayoutHelper.scaleViewTree(view)

                    if (model.isEmpty()) {
                        view.findViewById<LinearLayout>(R.id.item_blank).visibility =
                            View.VISIBLE;
                        view.findViewById<ImageView>(R.id.item_image).visibility = View.INVISIBLE;
                        view.findViewById<ImageView>(R.id.item_selected).visibility = View.INVISIBLE;
                    } else {
                        view.findViewById<LinearLayout>(R.id.item_blank).visibility =
                            View.INVISIBLE;
                        view.findViewById<ImageView>(R.id.item_selected).visibility =
                            View.INVISIBLE;

                        var icon = view.findViewById<ImageView>(R.id.item_image);
                        icon.visibility = View.VISIBLE;
                        icon.alpha = 1f;

                        Glide.with(view)
                            .load(model)
                            .transform(
                                CenterCrop(), RoundedCorners(
                                    SessionManager.instance.dpToPx(
                                        10
                                    )
                                )
                            )
                            .into(icon);
                    }
                    itemViews.add(view)
                }
            }
        }

        // Tapping a filled slot that is not selected makes it the only selected one: other slots
        // are cleared, this one is dimmed to 0.5 and the replace button shows. Tapping it again
        // undoes this and sets selectedIndex to -1. Tapping an empty slot records its position and
        // opens the picker directly, so the upload fills that slot.
        adapter!!.withItemClickListener { _, view, position, _ ->
            selectedUrl = adapter!!.getItem(position);
            if (selectedUrl.isNotEmpty()) {
                if (selectedIndex == position) {
                    view.findViewById<ImageView>(R.id.item_selected).visibility = View.INVISIBLE;
                    view.findViewById<ImageView>(R.id.item_image).alpha = 1f;

                    selectedIndex = -1;
                    findViewById<LinearLayout>(R.id.btn_replace).visibility = View.INVISIBLE;
                } else {
                    selectedIndex = position;
                    for (v in itemViews) {
                        v.findViewById<ImageView>(R.id.item_selected).visibility = View.INVISIBLE;
                        v.findViewById<ImageView>(R.id.item_image).alpha = 1f;
                    }

                    view.findViewById<ImageView>(R.id.item_selected).visibility = View.VISIBLE;
                    view.findViewById<ImageView>(R.id.item_image).alpha = 0.5f;

                    findViewById<LinearLayout>(R.id.btn_replace).visibility = View.VISIBLE;
                }
            } else {
                selectedIndex = position;
                dialogPictureSelector.show();
            }
        }

        // Three columns, so the six slots form two rows.
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            GridLayoutManager(this, 3);
        findViewById<RecyclerView>(R.id.recycler_view).itemAnimator =
            DefaultItemAnimator();
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter;

        findViewById<RecyclerView>(R.id.recycler_view).isNestedScrollingEnabled = false;
        findViewById<RecyclerView>(R.id.recycler_view).overScrollMode =
            View.OVER_SCROLL_NEVER;

        // The first fill comes from the cached current user; refresh later replaces it with server
        // data.
        adapter!!.replaceItems(loadImageList());
    }

    /**
     * The dialog must exist before setupPictureDialog looks up its views, and before any adapter
     * click or the replace button can show it.
     */
    private fun initViews() {
        var btnBack = findViewById<View>(R.id.btn_back)
        ViewClickHelper(btnBack).subscribeClicks {
            finish()
        }


        var btnReplace = findViewById<LinearLayout>(R.id.btn_replace)
        ViewClickHelper(btnReplace).subscribeClicks {
            dialogPictureSelector.show();
        }

        dialogPictureSelector = PictureSelectorDialog(this);
        dialogPictureSelector.setLayout(R.layout.picture_selector_dialog);
        dialogPictureSelector.setGravity(Gravity.BOTTOM);

        dialogPictureSelector.setDirection(PictureSelectorDialog.Direction.BOTTOM)
        dialogPictureSelector.setCancelableOutside(true);

        setupPictureDialog();

        setupAdapter();
        setupRefresh();
    }

    private fun setupRefresh() {
        findViewById<SmartRefreshLayout>(R.id.refresh_layout)
            .setOnRefreshListener(RefreshListener())

    }

    /**
     * Fetches the current user's summary. Both callbacks call finishRefresh, so the spinner stops
     * on success and on failure.
     */
    inner class RefreshListener : OnRefreshListener {
        override fun onRefresh(refresh: RefreshLayout) {
            UserApi(this@MyGalleryActivity).getUserSummary(
                userId = SessionManager.instance.currentUser.id,
                UserInfoSuccessCallback(refresh),
                UserInfoErrorCallback(refresh)
            )
        }

        inner class UserInfoErrorCallback(private val refresh: RefreshLayout) : (ApiError) -> Unit {
            override fun invoke(it: ApiError) {
                Toast.makeText(this@MyGalleryActivity, it.message, Toast.LENGTH_LONG).show()
                refresh.finishRefresh()
            }
        }

        inner class UserInfoSuccessCallback(private val refresh: RefreshLayout) : (UserInfo) -> Unit {
            override fun invoke(it: UserInfo) {
                // The fetched user replaces the session user and is cached. The grid is then
                // rebuilt, which clears the selection, so the replace button is hidden to match.
                SessionManager.instance.currentUser = it
                refresh.finishRefresh()

                SessionManager.instance.currentUser.save2Cache()

                adapter!!.replaceItems(loadImageList());
                findViewById<LinearLayout>(R.id.btn_replace).visibility = View.INVISIBLE;
            }
        }
    }

    /**
     * Crops to 4:3 with a result of at most 800x600 as JPEG quality 90. The output goes to one
     * fixed file in cacheDir, so each crop overwrites the last one.
     */
    private fun startCrop(uri: Uri) {
        var destinationFileName = "SampleCropImage.jpg";
        var options = UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(90);
        options.setMaxBitmapSize(640);
        var uCrop = UCrop.of(uri, Uri.fromFile(File(cacheDir, destinationFileName)))
        uCrop = uCrop.withAspectRatio(4f, 3f)
        uCrop = uCrop.withMaxResultSize(800, 600);
        uCrop = uCrop.withOptions(options);

        uCrop.start(this);
    }

    /**
     * Routes three kinds of results. Gallery results have data.data set and a code other than
     * memberRole, and go to crop. UCrop.REQUEST_CROP results are uploaded. memberRole camera
     * results are cropped from currentPhotoPath; this check sits outside the data null check
     * because camera output may arrive with null data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            if (data != null) {
                val pickedUri = data.data
                if (pickedUri != null && requestCode != SessionManager.instance.memberRole) {
                    startCrop(pickedUri);
                } else if (requestCode == UCrop.REQUEST_CROP) {
                    UCrop.getOutput(data)?.let { uri ->
                        showLoadingDialog(this);

                        // The server slot number is one-based: the third slot (index 2) uploads as
                        // type 3.
                        val pos = selectedIndex + 1;


                        // On success the adapter slot, the session user's image at selectedIndex
                        // and the cache are updated, and the selection is cleared. On error the
                        // selection is kept, so the user can try again through the replace button.
                        UploadApi(this).uploadImage(
                            userId = SessionManager.instance.currentUser.id,
                            type = pos,
                            filePath = uri.path!!,
                            success = {
                                Toast.makeText(this, "图片上传成功", Toast.LENGTH_SHORT).show()
                                dismissLoadingDialog();

                                adapter?.updateItem(selectedIndex, it.source);

                                SessionManager.instance.currentUser.setImage(it.source, selectedIndex);
                                SessionManager.instance.currentUser.save2Cache();

                                findViewById<LinearLayout>(R.id.btn_replace).visibility =
                                    View.INVISIBLE;

                                selectedIndex = -1;
                            },
                            error = {
                                Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                                dismissLoadingDialog();
                            });
                    }
                }
            }

            if (requestCode == SessionManager.instance.memberRole) {
                var file = File(currentPhotoPath);
                var uri = Uri.fromFile(file);
                startCrop(uri);
            }
        }

        super.onActivityResult(requestCode, resultCode, data)

        Log.d("onActivityResult", "code $requestCode resultCode: $resultCode");
    }

    /**
     * Closes the screen directly.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reading a lateinit property that was never set throws, so the path is saved only after a
        // photo has been started.
        if (::currentPhotoPath.isInitialized) {
            outState.putString("currentPhotoPath", currentPhotoPath)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        // Restored before anything else runs, so a camera result delivered after recreation still
        // finds the file.
        savedInstanceState?.getString("currentPhotoPath")?.let { currentPhotoPath = it }
        setContentView(R.layout.my_gallery_activity);

        setFullScreen(this, true);

        window.decorView.rootView.apply {
            ViewLayoutHelper.scaleChildViews(this@MyGalleryActivity, this)
        }

        // Runs after setContentView, because initViews looks up views in this layout.
        initViews();
    }

    override fun loadingProgress(showLoader: Boolean) {
        Log.d("upload", "loadingProgress");
    }

    /**
     * Crop results are handled in onActivityResult, so this only logs.
     */
    override fun onCropFinish(result: UCropFragment.UCropResult) {
        Log.d("upload", "onCropFinishonCropFinishonCropFinishonCropFinishonCropFinish");
    }

    /**
     * Resumes the camera flow once the permission asked for in setupPictureDialog is granted.
     */
    override fun onPermissionsGranted(requestCode: Int) {
        if (requestCode == SessionManager.instance.memberRole) {
            openCamera();
        }
    }
}
