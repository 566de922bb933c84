package app.empty

import adapter.ListItem
import androidx.annotation.StringRes

/** The row that says a list has nothing to show. */
data class EmptyItem(@StringRes val textRes: Int) : ListItem {
    override val id: String get() = "item_empty"
}
