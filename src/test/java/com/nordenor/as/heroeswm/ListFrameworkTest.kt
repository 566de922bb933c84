// Tests of the list framework: BaseItemList hands each row to its delegate and logs a row no delegate takes.
package com.nordenor.`as`.heroeswm

import adapter.ItemDelegate
import adapter.ItemListener
import adapter.ListItem
import android.app.Application
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.transfer.ItemClick
import app.transfer.TransferLog
import app.transfer.TransferLogAdapterDelegate
import app.transfer.TransferLogViewHolder
import app.warning.WarningDelegate
import app.warning.WarningItem
import app.warning.WarningViewHolder
import items.BaseItemList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * Runs under Robolectric with the plain Application class in place of the manifest's, so lists are
 * built and bound without any startup of the app's own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListFrameworkTest {
    /**
     * A bare parent for createViewHolder. rowAt never attaches its rows to a window, so a
     * FrameLayout on the application context is all a delegate needs to inflate into.
     */
    private val parent = FrameLayout(RuntimeEnvironment.getApplication())

    /**
     * Does for one position what a RecyclerView would do: it reads the view type, creates a holder
     * of that type and binds the item. A test can then check which delegate took the row without
     * laying out a list.
     */
    private fun BaseItemList.rowAt(position: Int): RecyclerView.ViewHolder =
        createViewHolder(parent, getItemViewType(position)).also { bindViewHolder(it, position) }

    @Test
    fun eachRowGoesToItsDelegateAndClicksReachTheListener() {
        val events = mutableListOf<Any>()
        // Two delegates in this order, warning then transfer log. The listener stores every event
        // it gets, so the test can count what a click produced.
        val list = BaseItemList(
            arrayOf<ItemDelegate<ListItem>>(WarningDelegate.INSTANCE, TransferLogAdapterDelegate.instance),
            ItemListener { events.add(it) },
        )
        val log = TransferLog("t1", "42", "hero")
        list.submitList(listOf(WarningItem.WithString("w1", "Recruit troops"), log))

        val warning = list.rowAt(0)
        assertTrue(warning is WarningViewHolder)
        assertEquals("Recruit troops", warning.itemView.findViewById<TextView>(R.id.text_problem).text.toString())

        val transfer = list.rowAt(1)
        assertTrue(transfer is TransferLogViewHolder)
        transfer.itemView.performClick()
        // The click on the transfer row must reach the listener as exactly one ItemClick carrying
        // the same TransferLog instance. single() fails if no event arrived or if more than one
        // did.
        assertSame(log, (events.single() as ItemClick).log)
    }

    @Test
    fun aRowNoDelegateTakesIsLoggedNotCrashing() {
        // Only the warning delegate is registered, so the TransferLog row below has no delegate
        // that takes it.
        val list = BaseItemList(arrayOf<ItemDelegate<ListItem>>(WarningDelegate.INSTANCE))
        list.submitList(listOf(TransferLog("t1", "42", "hero")))

        list.rowAt(0)
        // rowAt returning at all shows the unmatched row did not throw. The row is then found by
        // its printed form in a message logged under the CompressionUtils tag.
        assertTrue(ShadowLog.getLogsForTag("CompressionUtils").any { "TransferLog(id=t1" in it.msg })
    }
}
