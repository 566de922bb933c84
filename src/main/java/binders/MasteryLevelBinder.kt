@file:JvmName("MasteryLevelBinder")

package binders

import app.dialogs.ImageViewExtensionsKt
import app.ui.binding.MasteryProgressBinding
import app.ui.extensions.setVisible
import mastery.MasteryLevelItem

/** A mastery row, as the character screen shows its combat mastery: icon, name, level, points and bar. */
fun bindMasteryLevel(binding: MasteryProgressBinding, item: MasteryLevelItem) {
    ImageViewExtensionsKt.loadImageWithPlaceholder(binding.levelIcon, item.caption)
    binding.fractionNameText.text = item.subtitle
    binding.currentLevelText.text = item.barText
    binding.progressDetailsText.text = if (item.details.isNullOrEmpty()) item.title else "${item.title} (${item.details})"
    binding.progressBar.progress = item.level ?: 0
    binding.progressBar.setVisible(item.level != null)
}
