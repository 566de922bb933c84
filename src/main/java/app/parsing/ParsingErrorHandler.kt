package app.parsing

import android.app.Activity
import android.app.Dialog
import android.content.SharedPreferences
import android.graphics.Point
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ParsingErrorDialogBinding
import app.ui.setThrottledClickListener
import app.ui.IntentLauncherKt.shareText
import com.nordenor.`as`.heroeswm.AppActivity
import com.nordenor.`as`.heroeswm.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jsoup.nodes.Document
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import utils.CompressionUtils

// Centralized handler for parsing-related exceptions
object ParsingErrorHandler : KoinComponent {
    // Holds reference to current activity for dialog display
    private var currentActivity: AppActivity? = null
    // Lazy initialization of preferences via Koin dependency
    private val preferencesLazy: Lazy<SharedPreferences> = inject()

    // Builds a dialog that shows the error text with share and cancel buttons
    private fun createErrorDialog(
        activity: Activity,
        messageText: String
    ): Dialog {
        val dialog = Dialog(activity)
        val binding =
            ParsingErrorDialogBinding.inflate(LayoutInflater.from(dialog.context))
        dialog.setContentView(binding.root)

        dialog.window?.setBackgroundDrawableResource(R.drawable.shape_rounded_beige)

        val screenSize = getScreenSize(activity)
        // The content is sized to 90% of the display on both axes. For example, 1080x2340 gives
        // 972x2106.
        val dialogWidth = (screenSize.x * 0.9).toInt()
        val dialogHeight = (screenSize.y * 0.9).toInt()
        binding.contentLayout.layoutParams =
            FrameLayout.LayoutParams(dialogWidth, dialogHeight)

        binding.warningText.text = messageText

        binding.shareButton.setThrottledClickListener {
            val title = activity.getString(R.string.error_parsing)
            // Shares exactly the text shown in the dialog, titled with the error_parsing string.
            shareText(activity, messageText, title)
        }

        binding.cancelButton.setThrottledClickListener {
            dialog.cancel()
        }

        return dialog
    }


    // Converts exception stack trace into a formatted string
    private fun formatStackTrace(e: Exception): String {
        val builder = StringBuilder()

        // Puts the exception's toString first and a blank line after it, then one stack frame per
        // line.
        builder.append("$e \n \n")

        e.stackTrace.forEach { trace ->
            builder.append("$trace \n")
        }

        return builder.toString()
    }

    // Returns the display size of the given activity
    private fun getScreenSize(activity: Activity): Point {
        val defaultDisplay = activity.windowManager.defaultDisplay
        val point = Point()
        defaultDisplay.getSize(point)
        return point
    }


    // Logs exception and each stack trace line to Logcat
    private fun logException(e: Exception) {
        val logTag = "ParsingErrorHandler"

        Log.e(logTag, "$e \n")
        e.stackTrace.forEach { trace ->
            Log.e(logTag, "$trace \n")
        }
    }

    // Shows coroutine-wrapped error dialog on Main thread
    private fun showParsingErrorDialog(e: Exception, url: String) {
        // With no registered activity, the dialog is skipped silently. The error has already been
        // logged by handleParsingError.
        val activityRef = currentActivity ?: return
        // Runs in the activity's lifecycleScope, so the job is cancelled when that activity is
        // destroyed. Dispatchers.Main lets callers report from any thread.
        activityRef.lifecycleScope.launch(Dispatchers.Main) {
            // The second argument goes after the trace. handleParsingError passes the whole page
            // HTML here, so the shown and shared text include that markup.
            val fullMessage = formatStackTrace(e) + "\n" + url
            createErrorDialog(activityRef, fullMessage).show()
        }
    }

    // Public API: logs exception and optionally shows dialog based on preferences
    fun handleParsingError(
        exception: Exception,
        document: Document,
        context: String? = null
    ) {
        // Logging comes before the preference check, so every error reaches Logcat and the
        // compressed log whatever the dialog setting is.
        logException(exception)
        CompressionUtils.instance.logCompressedException(exception, context)

        val shouldShowDialog =
            getPreferences().getBoolean("KEY_SHOW_PARSING_ERROR", false)
        if (shouldShowDialog) {
            // The document is serialised only when the dialog will actually be shown.
            val doc = document.html()
            showParsingErrorDialog(exception, doc)
        }
    }

    // Resets the current activity reference to null
    fun clearActivity() {
        currentActivity = null
    }

    // Updates the current activity reference
    fun updateActivity(newActivity: AppActivity) {
        // The singleton keeps this reference until clearActivity or the next update replaces it.
        currentActivity = newActivity
    }

    // Returns the injected SharedPreferences instance
    private fun getPreferences(): SharedPreferences {
        return preferencesLazy.value
    }

}
