/*
 * Turns each HuntItem of a list into a hunt row. The delegate creates a HuntViewHolder and hands
 * it the item together with the list's listener. The holder fills the row and turns each tap into
 * an event object for that listener. While the monster flees, the holder runs a one-second
 * countdown whose end sends HuntRunRefresh.
 */
package hunt

import adapter.ItemDelegate
import adapter.ItemListener
import adapter.ListItem
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.ImageViewExtensionsKt
import app.holder.BaseViewHolder
import app.ui.TimeFormatter
import app.ui.binding.HuntBinding
import app.ui.extensions.setVisible
import app.ui.setThrottledClickListener
import binders.bindSquad
import com.nordenor.`as`.heroeswm.R
import hunt.item.HuntItem

/** The hunt rows of the map and of the hunters guild. */
object HuntAdapter : ItemDelegate<ListItem>() {
    override fun getLayoutRes() = R.layout.item_hunt

    override fun matches(item: ListItem) = item is HuntItem

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = HuntViewHolder(inflate(parent, getLayoutRes()))

    /**
     * requireNotNull throws IllegalArgumentException when the list was built without a listener,
     * because every hunt row sends its clicks to one.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem, listener: ItemListener?) {
        (holder as HuntViewHolder).bind(item as HuntItem, requireNotNull(listener))
    }
}

/**
 * A monster to hunt: its text, squad and difficulty, attack, ask for help and skip; while it flees,
 * the time until it is back, after which the map is read again.
 */
class HuntViewHolder(view: View) : BaseViewHolder(view) {
    private val binding = HuntBinding.bind(view)
    /**
     * Kept in fields because updateTimer takes no arguments, and because the countdown ends long
     * after bind returns.
     */
    private var item: HuntItem? = null
    private var listener: ItemListener? = null

    fun bind(item: HuntItem, listener: ItemListener) {
        this.item = item
        this.listener = listener
        binding.huntText.text = item.info
        bindSquad(binding.enemySquad, item.squad) { listener.onItemClick(ArmyInfoUrl(it)) }
        ImageViewExtensionsKt.loadImageWithPlaceholder(binding.difficultyImage, item.difficultyImageUrl)
        binding.attackButton.setThrottledClickListener { listener.onItemClick(AttackUrl(item.attackUrl)) }
        // The help and skip buttons show only when the item has the matching value, and their
        // click listeners are set only then.
        binding.helpButton.setVisible(item.askForHelp != null)
        item.askForHelp?.also { help -> binding.helpButton.setThrottledClickListener { listener.onItemClick(HelpRequest(help)) } }
        binding.skipHuntButton.setVisible(item.skipUrl != null)
        item.skipUrl?.also { url -> binding.skipHuntButton.setThrottledClickListener { listener.onItemClick(SkipUrl(url)) } }
        // The run layout and the buttons layout are shown one at a time, so none of the three
        // buttons is shown while the enemy flees.
        binding.enemyOnTheRunLayout.setVisible(item.enemyOnTheRun != null)
        binding.buttonsLayout.setVisible(item.enemyOnTheRun == null)
        binding.enemyOnTheRunText.text = item.enemyOnTheRun?.text
        updateTimer()
    }

    override fun updateTimer() {
        // The previous countdown is cancelled first, so a reused row never runs two timers; with
        // no fleeing enemy the method stops there and no timer runs.
        cancelTimer()
        val millis = item?.enemyOnTheRun?.millsTillRefresh ?: return
        // Ticks every 1000 ms: with 90000 ms left, the timer text is refreshed about 90 times
        // before onFinish asks for a refresh.
        timer = object : CountDownTimer(millis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                binding.enemyOnTheRunTimer.text = TimeFormatter(millisUntilFinished).formatMinutesSeconds()
            }

            override fun onFinish() {
                listener?.onItemClick(HuntRunRefresh)
            }
        }.start()
    }
}
