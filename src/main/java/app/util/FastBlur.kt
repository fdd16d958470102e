package app.util

import android.graphics.Bitmap

/** Box blur of a bitmap, used for the blurred avatar behind the call screen. */
object FastBlur {

    /** A blurred copy of source: each pixel becomes the mean of its (2 * radius + 1)² square, edges clamped. */
    fun blur(source: Bitmap, radius: Int): Bitmap {
        val w = source.width
        val h = source.height
        val pixels = IntArray(w * h)
        source.getPixels(pixels, 0, w, 0, 0, w, h)
        if (radius >= 1) {
            val tmp = IntArray(w * h)
            pass(pixels, tmp, w, h, radius, 1, w)
            pass(tmp, pixels, h, w, radius, w, 1)
        }
        val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        out.setPixels(pixels, 0, w, 0, 0, w, h)
        return out
    }

    /** Blurs lines of length n along step; line k starts at k * lineStep. */
    private fun pass(src: IntArray, dst: IntArray, n: Int, lines: Int, r: Int, step: Int, lineStep: Int) {
        for (k in 0 until lines) {
            val base = k * lineStep
            for (i in 0 until n) {
                var a = 0; var red = 0; var g = 0; var b = 0
                for (j in i - r..i + r) {
                    val p = src[base + j.coerceIn(0, n - 1) * step]
                    a += p ushr 24; red += (p shr 16) and 0xff; g += (p shr 8) and 0xff; b += p and 0xff
                }
                val c = 2 * r + 1
                dst[base + i * step] = ((a / c) shl 24) or ((red / c) shl 16) or ((g / c) shl 8) or (b / c)
            }
        }
    }
}
