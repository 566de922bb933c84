/*
 * Binds a PlayerTitle row in a RecyclerView list: matches claims the row for this delegate,
 * createViewHolder wraps the inflated item_player_title layout in a plain holder, and
 * bindViewHolder fills it from the item. Details, clan emblem and portrait each hide their view
 * when null, so a recycled row shows none of a previous title's optional parts.
 */
package playertitle

import adapter.ItemDelegate
import adapter.ItemListener
import adapter.ListItem
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.ImageViewExtensionsKt.loadImageWithPlaceholder
import app.ui.binding.ResourceBarBinding
import app.ui.extensions.setVisible
import binders.bindResources
import com.nordenor.`as`.heroeswm.R

/** The profile's header row (PlayerTitle). */
object PlayerTitleAdapter : ItemDelegate<ListItem>() {
    override fun getLayoutRes() = R.layout.item_player_title

    override fun matches(item: ListItem) = item is PlayerTitle

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(inflate(parent, getLayoutRes())) {}

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem, listener: ItemListener?) {
        // The cast relies on matches having picked this delegate; any other ListItem would throw
        // ClassCastException here.
        val title = item as PlayerTitle
        val view = holder.itemView
        view.findViewById<TextView>(R.id.text_username).text = title.username
        view.findViewById<TextView>(R.id.text_details).apply { text = title.details; setVisible(title.details != null) }
        // Visibility is set first and the image loads only for a non-null URL, so a null emblem
        // leaves the old drawable in place but hidden.
        view.findViewById<ImageView>(R.id.image_clan).apply { setVisible(title.clanImage != null); title.clanImage?.let { loadImageWithPlaceholder(this, it) } }
        view.findViewById<ImageView>(R.id.image_avatar).apply { setVisible(title.image != null); title.image?.let { loadImageWithPlaceholder(this, it) } }
        // The resource bar is bound on every bind from the title's own ResourcesItem.
        bindResources(ResourceBarBinding.bind(view.findViewById(R.id.stub_resources)), title.resources)
    }
}
