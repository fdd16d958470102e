/*
 * Collects a bank card for the current user: a bank chosen from a spinner, the holder's name, the
 * card number and four uploaded photos, then submits them through WalletApi. Each of the four
 * photo slots opens a bottom picker dialog that offers the album or the camera. The chosen or
 * captured image goes to UCrop, and the cropped JPEG is uploaded with UploadApi. The URL returned
 * by the upload is stored in imageUrls at the position of the tapped slot. onActivityResult routes
 * results by request code: album picks go to cropping, camera captures go to cropping through
 * currentPhotoPath, and crop results go to upload. The pending photo path, the tapped slot and the
 * uploaded URLs survive activity recreation through the saved instance state.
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
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider

import com.meldezo.chacha.R
import com.meldezo.chacha.base.BaseActivity
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropFragment
import com.yalantis.ucrop.UCropFragmentCallback

import lib.dialog.base.PictureSelectorDialog

import app.api.UploadApi
import app.api.WalletApi
import app.config.SessionManager
import app.dialog.BankCardDialog
import app.util.PermissionHelper
import app.util.ViewClickHelper
import app.util.ViewLayoutHelper

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class AddBankCardActivity : BaseActivity(), UCropFragmentCallback {

    /**
     * Slot view ids in the order the submit check expects: card front, card back, ID front, ID
     * back; position i pairs with imageUrls[i].
     */
    private var slotIds = listOf(R.id.slot0, R.id.slot1, R.id.slot2, R.id.slot3)
    /**
     * Holds the view id of the last tapped slot, not a position in slotIds, and markImageUploaded
     * searches slotIds for it; until a slot is tapped, the value 0 matches no entry.
     */
    private var selectedSlotIndex = 0
    /**
     * Uploaded URL per slot, where an empty string means not yet uploaded; submit stops while any
     * of the four is empty.
     */
    private var imageUrls: MutableList<String> = mutableListOf("", "", "", "")
    /**
     * Set by the spinner listener from the bank list; while empty, submission is refused.
     */
    private var selectedBank = ""
    /**
     * Built in initBankSpinner, which must run before showPhotoPicker looks up the dialog's
     * buttons.
     */
    private lateinit var dialogPictureSelector: PictureSelectorDialog
    /**
     * Absolute path of the file the camera writes into; it is read when the capture result arrives
     * and saved in the instance state so a recreated activity can still crop the capture.
     */
    private lateinit var currentPhotoPath: String

    /**
     * Wires the three dialog buttons, each of which hides the dialog first. Album picks return
     * under request code adminRole and camera captures under memberRole; onActivityResult treats
     * any other OK result that carries an image URI as a pick.
     */
    private fun showPhotoPicker() {
        val choosePictures = dialogPictureSelector.findViewById<TextView>(R.id.tv_album)
        ViewClickHelper(choosePictures).click {
            dialogPictureSelector.hide()

            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.setType("image/*")
            intent.addCategory(Intent.CATEGORY_OPENABLE)

            startActivityForResult(Intent.createChooser(intent, "从相册"), SessionManager.instance.adminRole)
        }

        val takePhotoBtn = dialogPictureSelector.findViewById<View>(R.id.tv_photo)
        ViewClickHelper(takePhotoBtn).click {
            dialogPictureSelector.hide()

            // The capture starts here only when the helper reports the permission as already held.
            if (PermissionHelper.requestCameraPermissions(this)) {
                dispatchTakePicture()
            }
        }

        val cancelBtn = dialogPictureSelector.findViewById<View>(R.id.tv_photo_cancel)
        ViewClickHelper(cancelBtn).click {
            dialogPictureSelector.hide()
        }
    }

    /**
     * Back simply finishes. Submit checks the fields in a fixed order (bank, name, card number,
     * then the four photos) and stops at the first empty one with a toast naming it; the card is
     * sent only when every check passes.
     */
    private fun bindClickListeners() {
        var btnBack = findViewById<ImageView>(R.id.btn_back)
        ViewClickHelper(btnBack).click{
            finish()
        }

        var btnSubmit = findViewById<Button>(R.id.btn_submit)
        ViewClickHelper(btnSubmit).click{
            if (selectedBank == ""){
                Toast.makeText(this, "请选择开户行", Toast.LENGTH_LONG).show()
                return@click
            }

            var userName = findViewById<EditText>(R.id.input_name).text.toString()
            if (userName == ""){
                Toast.makeText(this, "请输入持卡人真实姓名", Toast.LENGTH_LONG).show()
                return@click
            }

            var cardNum = findViewById<EditText>(R.id.input_card).text.toString()
            if (cardNum == ""){
                Toast.makeText(this, "请输入银行卡号", Toast.LENGTH_LONG).show()
                return@click
            }

            var bankPic = imageUrls[0]
            if (bankPic == ""){
                Toast.makeText(this, "请上传银行卡正面照", Toast.LENGTH_LONG).show()
                return@click
            }

            var bankPic2 = imageUrls[1]
            if (bankPic2 == ""){
                Toast.makeText(this, "请上传银行卡反面照", Toast.LENGTH_LONG).show()
                return@click
            }

            var iDPic = imageUrls[2]
            if (iDPic == ""){
                Toast.makeText(this, "请上传身份证正面照", Toast.LENGTH_LONG).show()
                return@click
            }

            var iDPic2 = imageUrls[3]
            if (iDPic2 == ""){
                Toast.makeText(this, "请上传身份证反面照", Toast.LENGTH_LONG).show()
                return@click
            }

            // On success the returned list replaces MyCashActivity's cached card list, and
            // RESULT_OK tells the caller that a card was added; no failure callback is passed
            // here.
            WalletApi(this).submitBankCard(SessionManager.instance.currentUser.id,
                    cardNum, userName,
                    selectedBank, bankPic, bankPic2, iDPic, iDPic2, {
                MyCashActivity.bankCardDetailList = it
                Toast.makeText(this, "保存成功", Toast.LENGTH_LONG).show()
                this@AddBankCardActivity.setResult(RESULT_OK)
                finish()
            })
        }
    }

    /**
     * Creates an empty JPEG in the app's external pictures folder; createTempFile inserts a
     * generated part between prefix and suffix, so two captures in the same second still get
     * distinct files. It throws IOException when the file cannot be created.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        ).apply {
            // Remember the path so the captured photo can be cropped afterwards
            currentPhotoPath = absolutePath
        }
    }

    /**
     * Starts a camera app that writes its full-size image into a new file. If no app handles the
     * capture intent, nothing happens; if the file cannot be created, a toast is shown instead.
     */
    private fun dispatchTakePicture() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            // Ensure that there's a camera activity to handle the intent
            takePictureIntent.resolveActivity(packageManager)?.also {
                // Create the File where the photo should go
                val photoFile: File? = try {
                    createImageFile()
                } catch (ex: IOException) {
                    Toast.makeText(this, "创建临时文件出错", Toast.LENGTH_LONG).show()
                    null
                }
                // Continue only if the File was successfully created
                photoFile?.also {
                    // The authority must match a FileProvider declared in the manifest, or
                    // getUriForFile throws IllegalArgumentException; the content URI lets the
                    // camera app write into this app's file.
                    val photoURI: Uri = FileProvider.getUriForFile(
                            this,
                            "com.meldezo.chacha.provider",
                            it
                    )

                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    // With EXTRA_OUTPUT set, the image lands in currentPhotoPath rather than in
                    // the result intent, which is why onActivityResult reads the file for this
                    // request code.
                    startActivityForResult(takePictureIntent, SessionManager.instance.memberRole)
                }
            }
        }
    }

    // A camera permission granted after the tap starts the capture it was asked for.
    override fun onPermissionsGranted(requestCode: Int) {
        if (SessionManager.instance.memberRole == requestCode) {
            dispatchTakePicture()
        }
    }

    /**
     * Besides the spinner, this builds the picker dialog and makes each slot record its view id
     * and open the dialog; showPhotoPicker must follow the dialog's construction.
     */
    private fun initBankSpinner() {
        dialogPictureSelector = PictureSelectorDialog(this)
        dialogPictureSelector.setLayout(R.layout.dialog_select_photo)
        dialogPictureSelector.setGravity(Gravity.BOTTOM)
        dialogPictureSelector.setDirection(PictureSelectorDialog.Direction.BOTTOM)
        dialogPictureSelector.setCancelableOutside(true)

        for (slotId in slotIds){

            var slot = findViewById<LinearLayout>(slotId)
            ViewClickHelper(slot).click {
                selectedSlotIndex = slotId
                dialogPictureSelector.show()
            }
        }

        showPhotoPicker()

        var data = mutableListOf<String>()
        // Bank names come from MyCashActivity's cached card list; with nothing loaded the list is
        // empty.
        for (item in MyCashActivity.getCardListOrDefault().banks){
            data.add(item)
        }

        val bankSelector: Spinner = findViewById(R.id.bank_selector)

        // Create an ArrayAdapter over the bank names with the spinner item layout
        val adapter = ArrayAdapter(
            this,
            R.layout.item_spinner_select,
            data
        )

        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // Apply the adapter to the spinner
        bankSelector.adapter = adapter

        bankSelector.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // position indexes the same data list the adapter displays, so the shown bank name
                // is stored unchanged.
                selectedBank = data[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * The isInitialized check avoids reading currentPhotoPath before any capture has created a
     * file, which would throw. imageUrls is copied because putStringArrayList takes an ArrayList.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::currentPhotoPath.isInitialized) {
            outState.putString("currentPhotoPath", currentPhotoPath)
        }
        outState.putInt("selectedSlotIndex", selectedSlotIndex)
        outState.putStringArrayList("imageUrls", ArrayList(imageUrls))
    }

    /**
     * Saved state is restored before the layout and listeners are set up, so the handlers and the
     * relabeling loop see the saved slot, path and URLs; setContentView must precede
     * initBankSpinner and bindClickListeners because both look up views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getString("currentPhotoPath")?.let { currentPhotoPath = it }
        savedInstanceState?.let { selectedSlotIndex = it.getInt("selectedSlotIndex") }
        savedInstanceState?.getStringArrayList("imageUrls")?.let { imageUrls = it }
        setContentView(R.layout.activity_add_bank_card)

        setFullScreen(this, true)

        ViewLayoutHelper.scaleChildViews(this, window.decorView.rootView)

        initBankSpinner()
        bindClickListeners()
        // Slots restored with an uploaded photo show it again.
        imageUrls.forEachIndexed { i, url -> if (url != "") (findViewById<LinearLayout>(slotIds[i]).findViewWithTag<View>("text") as TextView).text = "已上传" }
    }

    /**
     * Finds the position whose slot id equals the tapped view id, stores the URL there and
     * relabels that slot's tagged text. For example, tapping slot2 stored R.id.slot2, so the loop
     * stops at index 2 and the URL becomes the ID front photo. If no id matches, nothing changes.
     */
    private fun markImageUploaded(url: String){
        for (slotId in slotIds.indices){
            if (slotIds[slotId] == selectedSlotIndex){
                imageUrls.set(slotId, url)
                val slot = findViewById<LinearLayout>(selectedSlotIndex)
                val uploadText = slot.findViewWithTag<View>("text") as TextView
                uploadText.text = "已上传"
                break;
            }
        }
    }

    /**
     * Crops to a 4:3 frame of at most 800×600 and saves a JPEG at quality 90 into one fixed cache
     * file that every crop overwrites. The result comes back to onActivityResult under
     * UCrop.REQUEST_CROP.
     */
    private fun startCrop(uri: Uri){
        val options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setCompressionQuality(90)
        options.setMaxBitmapSize(640)

        UCrop.of(uri, Uri.fromFile(File(cacheDir, "SampleCropImage.jpg")))
                .withAspectRatio(4f, 3f)
                .withMaxResultSize(800, 600)
                .withOptions(options)
                .start(this)
    }

    /**
     * Interface callbacks for the crop fragment, which here only log; cropping runs through
     * UCrop.start as a separate activity.
     */
    override fun onCropFinish(result: UCropFragment.UCropResult) {
        Log.d("upload", "onCropFinishonCropFinishonCropFinishonCropFinishonCropFinish")
    }

    override fun loadingProgress(showLoader: Boolean) {
        Log.d("upload", "loadingProgress")
    }

    /**
     * Only OK results are handled, and the branch order matters. Any result carrying an image URI,
     * except a camera capture, is sent to cropping before the REQUEST_CROP check, so a crop result
     * reaches upload only when data.data is null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (resultCode == RESULT_OK) {
            // A picked image goes to cropping; a finished crop is uploaded
            if (data != null && data.data != null && requestCode != SessionManager.instance.memberRole){
                startCrop(data.data!!)
            }
            else if (requestCode == UCrop.REQUEST_CROP && data != null){
                UCrop.getOutput(data)?.also {
                    showLoadingDialog(this)

                    // Inside the success callback, it is the upload result and shadows the crop
                    // output Uri; its source is the URL kept for the slot. Both callbacks dismiss
                    // the loading dialog, and on failure the slot stays empty.
                    UploadApi(this).uploadImage(SessionManager.instance.currentUser.id,
                            -1,
                            it.path!!, {
                        Toast.makeText(this, "图片上传成功", Toast.LENGTH_SHORT).show()
                        dismissLoadingDialog()
                        this.markImageUploaded(it.source)
                    }, {
                        Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                        dismissLoadingDialog()
                    }
                    )                }
            }

            // The first branch skips memberRole, so a capture is cropped only here, read from the
            // file, whatever the result intent holds.
            if (requestCode == SessionManager.instance.memberRole){
                val uri = Uri.fromFile(File(currentPhotoPath))
                startCrop(uri)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("onActivityResult", "code $requestCode resultCode: $resultCode")
    }
}
