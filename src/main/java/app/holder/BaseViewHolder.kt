package app.holder

import android.os.CountDownTimer
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import lifecycle.LifecycleHolder

/** A row with a countdown: it runs while the screen is resumed and stops when the row is recycled. */
abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view), LifecycleHolder {
    var timer: CountDownTimer? = null

    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    /** Starts the countdown again from the bound item and the clock. */
    abstract fun updateTimer()

    fun onRecycled() = cancelTimer()

    override fun onResumed() = updateTimer()

    override fun onPaused() = cancelTimer()
}
