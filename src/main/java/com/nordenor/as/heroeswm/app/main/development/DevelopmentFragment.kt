/*
 * Lets the user paste compressed text, decompress it through CompressionUtils and pass the result
 * to a share chooser, or clear the input field.
 */
package com.nordenor.`as`.heroeswm.app.main.development

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.nordenor.`as`.heroeswm.R
import app.ui.binding.DecompressBinding
import utils.CompressionUtils
import app.ui.extensions.showToast
import app.ui.fragmentViewProperty
import app.ui.setThrottledClickListener
import app.ui.IntentLauncherKt.shareText

class DevelopmentFragment : Fragment(R.layout.fragment_development) {
    /**
     * Bound lazily from the fragment's view, so it is only valid between view creation and
     * destruction.
     */
    private val binding by fragmentViewProperty { DecompressBinding.bind(requireView()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.decompressButton.setThrottledClickListener {
            val text = binding.compressedText.text.toString()
            val decompressedText = CompressionUtils.instance.decompress(text)
            // A null result means decompression failed, so only a toast appears and nothing is
            // shared.
            if (decompressedText == null) showToast("Error")
            else shareText(requireContext(), decompressedText, "Decompressed text")
        }
        binding.clearButton.setThrottledClickListener {
            binding.compressedText.setText("")
        }
    }
}
