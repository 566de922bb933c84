@file:JvmName("SquadBinder")

package binders

import app.dialogs.ImageViewExtensionsKt
import app.ui.binding.SquadBinding
import app.ui.extensions.setVisible
import app.ui.setThrottledClickListener
import army.Squad

/** One squad of the army row: its picture and size; a tap asks for its army info. An empty slot hides. */
fun bindSquad(binding: SquadBinding, squad: Squad?, onArmyInfo: (String) -> Unit) {
    binding.root.setVisible(squad != null)
    if (squad == null) return
    ImageViewExtensionsKt.loadImageWithPlaceholder(binding.squadImage, squad.imageUrl)
    binding.squadSize.text = squad.size
    binding.root.setThrottledClickListener { onArmyInfo(squad.armyInfoUrl) }
}
