/*
 * Sends local files as multipart uploads. Each method wraps the file at filePath in a RequestBody
 * with a wildcard media type, then puts that body in a form-data part. The resulting service call
 * goes to the inherited requestWithUi with the result class to cast to. Images go to uploadService
 * or, for a dialog, to dialogService, both under the field "picture". Videos go to uploadService
 * under "video".
 */
package app.api

import android.app.Activity
import app.net.api.ApiService
import app.net.api.RxRequester
import com.meldezo.chacha.server.entity.ApiError
import com.meldezo.chacha.server.entity.upload.ImageResult
import com.meldezo.chacha.server.entity.upload.VideoResult
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class UploadApi(activity: Activity? = null) : RxRequester(activity) {

    fun uploadImage(userId: Int,
                           type: Int,
                           filePath: String,
                           success: (ImageResult) -> Unit,
                           error: (ApiError) -> Unit): Disposable {
        // The file is only referenced here; OkHttp reads it when the body is written, so a missing
        // path fails only once the request is sent.
        val fileBody = RequestBody.create(MediaType.parse("image/*"), File(filePath))
        // The part is always named "1.jpg", whatever the real name or format. For example, a PNG
        // at /x/a.png is still sent as 1.jpg.
        val part = MultipartBody.Part
            .createFormData("picture", "1.jpg", fileBody)
        return requestWithUi(ApiService.uploadService().uploadImage(userId, type, part), ImageResult::class.java, { t -> success(t as ImageResult) }, error)
    }

    fun uploadDialogImage(userId: Int,
                           dialog: String,
                           filePath: String,
                           success: (ImageResult) -> Unit,
                           error: (ApiError) -> Unit): Disposable {
        // Same body and part as uploadImage; only the target differs, dialogService().uploadVcheck
        // with the dialog string in place of a type.
        val fileBody = RequestBody.create(MediaType.parse("image/*"), File(filePath))
        val part = MultipartBody.Part
            .createFormData("picture", "1.jpg", fileBody)
        return requestWithUi(ApiService.dialogService().uploadVcheck(userId, dialog, part), ImageResult::class.java, { t -> success(t as ImageResult) }, error)
    }

    fun uploadVideo(userId: Int,
                           filePath: String,
                           success: (VideoResult) -> Unit,
                           error: (ApiError) -> Unit): Disposable {
        // fileBody holds the File itself; the RequestBody built from it is requestFile.
        val fileBody = File(filePath)
        val requestFile: RequestBody = RequestBody.create(MediaType.parse("video/*"), fileBody)
        // Unlike the image parts, the video part keeps the file's own name, e.g. clip.mp4 for
        // /sdcard/clip.mp4.
        val part = MultipartBody.Part.createFormData("video", fileBody.name, requestFile)

        return requestWithUi(ApiService.uploadService().uploadVideo(userId, part), VideoResult::class.java, { t -> success(t as VideoResult) }, error)
    }

}
