package utils

import android.util.Base64
import android.util.Log
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Writes a parse failure to Logcat as one short line: the exception, its stack trace and the
 * caller's context, gzipped and Base64-encoded, so that a user can copy it whole from the log.
 */
object CompressionUtils {
    private const val TAG = "CompressionUtils"

    val instance: CompressionUtils get() = this

    fun logCompressedException(exception: Exception, context: String?) {
        val text = buildString {
            append(exception.toString()).append('\n')
            exception.stackTrace.forEach { append(it.toString()).append('\n') }
            if (context != null) append(context)
        }
        Log.e(TAG, compress(text))
    }

    fun logUnknownAdapterItem(item: Any?) {
        Log.w(TAG, "Unknown adapter item: $item")
    }

    /** The text of a line that logCompressedException wrote, or null when it is not one. */
    fun decompress(compressed: String): String? = try {
        GZIPInputStream(Base64.decode(compressed.trim(), Base64.NO_WRAP).inputStream()).use {
            it.readBytes().toString(Charsets.UTF_8)
        }
    } catch (e: Exception) {
        null
    }

    private fun compress(text: String): String {
        val bytes = ByteArrayOutputStream()
        GZIPOutputStream(bytes).use { it.write(text.toByteArray(Charsets.UTF_8)) }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
    }
}
