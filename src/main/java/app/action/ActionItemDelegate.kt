package app.action

import adapter.ItemDelegate
import adapter.ItemListener
import adapter.ListItem
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProblemItemBinding
import captcha.CaptchaFormInfo
import com.nordenor.`as`.heroeswm.R

/** The facility's row for a form the app can't send (CaptchaFormInfo): a line that says to enroll on the site. */
object ActionItemDelegate : ItemDelegate<ListItem>() {
    override fun getLayoutRes() = R.layout.item_warning

    override fun matches(item: ListItem) = item is CaptchaFormInfo

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(inflate(parent, getLayoutRes())) {}

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem, listener: ItemListener?) {
        ProblemItemBinding.bind(holder.itemView).textProblem.setText(R.string.text_enroll_on_site)
    }
}
