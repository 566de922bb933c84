@file:JvmName("ResourcesBinder")

package binders

import app.resources3.ResourcesItem
import app.ui.binding.ResourceBarBinding

/** The resources bar: gold, wood, ore, mercury, sulphur, crystals, gems and diamonds. */
fun bindResources(binding: ResourceBarBinding, resources: ResourcesItem) {
    binding.textGold.text = resources.gold
    binding.textWood.text = resources.wood
    binding.textOre.text = resources.ore
    binding.textMercury.text = resources.mercury
    binding.textSulphur.text = resources.sulphur
    binding.textCrystal.text = resources.crystal
    binding.textGem.text = resources.gem
    binding.textDiamond.text = resources.diamond
}
