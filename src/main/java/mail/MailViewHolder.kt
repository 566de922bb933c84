/*
 * Binds one Mail into a message row: date, subject and HTML-decoded body text, plus a background
 * and side margins chosen by sender. isTheOnlyMessage is checked first, so a lone message stays
 * white with 8 dp on each side even when isFromUser is true.
 */
package mail

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MessageItemBinding
import app.ui.extensions.DpConverter.dpToPx
import app.ui.extensions.StringUtils.fromHtmlText
import app.ui.extensions.linkify
import com.nordenor.`as`.heroeswm.R

class MailViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    private val binding = MessageItemBinding.bind(view)

    /**
     * Converts the dp values to pixels and reassigns layoutParams so the change is applied; the
     * cast throws if the layout's params are not MarginLayoutParams.
     */
    private fun setLayoutMargins(layout: LinearLayout, startDp: Int, endDp: Int) {
        val params = layout.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = dpToPx(startDp)
        params.rightMargin = dpToPx(endDp)
        layout.layoutParams = params
    }

    fun bind(item: Mail) {
        binding.run {

            textDate.text = item.date

            textSubject.linkify()
            textSubject.text = item.subject

            textMessage.text = fromHtmlText(item.messageHtml).trim()

            when {
                item.isTheOnlyMessage -> {
                    layout.setBackgroundResource(R.drawable.background_rounded_white)
                    setLayoutMargins(layout, 8, 8)
                }

                // User messages get a 48 dp left margin and others a 48 dp right margin, pushing
                // the two kinds of row to opposite sides.
                item.isFromUser -> {
                    layout.setBackgroundResource(R.drawable.background_rounded_cream)
                    setLayoutMargins(layout, 48, 8)
                }

                else -> {
                    layout.setBackgroundResource(R.drawable.background_rounded_white)
                    setLayoutMargins(layout, 8, 48)
                }
            }
        }
    }
}
