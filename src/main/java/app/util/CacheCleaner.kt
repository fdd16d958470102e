package app.util

import android.content.Context
import java.io.File

/**
 * Measures and clears the app's cache folders (internal and external cache directories).
 */
object CacheCleaner {
    /** The size of both cache folders, as "0K", "12K", "1.50M" or "1.20G". */
    fun getTotalCacheSize(context: Context): String {
        val bytes = sizeOf(context.cacheDir) + sizeOf(context.externalCacheDir)
        val kb = bytes / 1024
        return when {
            kb < 1024 -> "${kb}K"
            kb < 1024 * 1024 -> String.format("%.2fM", kb / 1024.0)
            else -> String.format("%.2fG", kb / (1024.0 * 1024.0))
        }
    }

    /** Deletes everything inside both cache folders, keeping the folders themselves. */
    fun clearCache(context: Context) {
        listOf(context.cacheDir, context.externalCacheDir).forEach { dir ->
            dir?.listFiles()?.forEach { it.deleteRecursively() }
        }
    }

    private fun sizeOf(file: File?): Long =
        file?.walkTopDown()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L
}
