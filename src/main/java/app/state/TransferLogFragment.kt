/*
 * Shows one player's transfer log as a scrolling list. The view model is made with the player id
 * from the arguments. Its transfers feed a BaseItemList adapter, and its uiState decides whether
 * the list, a loading view or a full-screen error shows. The binding and both stubs are
 * fragmentViewProperty values: each is created on its first read after the view exists and dropped
 * when that view is destroyed, so they may be read only while the view is alive.
 */
package app.state

import adapter.ItemDelegate
import adapter.ItemListener
import adapter.ListItem
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.decoration.RoundedDecorationAdapter
import app.misc.MiscDelegate
import app.resources3.ResourcesDelegate
import app.transfers.TransferEntryDelegate
import app.ui.LazyViewStub
import app.ui.binding.FullscreenErrorBinding
import app.ui.binding.ListScreenBinding2
import app.ui.binding.LoadingBinding
import app.ui.extensions.setVisible
import app.ui.fragmentViewProperty
import bannerad.BannerAdItemDelegate
import bannerad.HideAdsClicked
import binders.bindError
import com.nordenor.`as`.heroeswm.R
import items.BaseItemList
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import utils.CompressionUtils

/**
 * A player's transfer log (pl_transfers.php), opened from the character screen and the profile with
 * KEY_PLAYER_ID. The first commit has the view model but no fragment; this one follows the
 * mercenaries guild's.
 */
class TransferLogFragment : Fragment(R.layout.fragment_transfer_log) {
    /**
     * The player id is read when the view model is first used; requireArguments throws if the
     * fragment was opened without a bundle.
     */
    private val viewModel by viewModel<TransferLogViewModel> { parametersOf(requireArguments().getString("KEY_PLAYER_ID")) }
    private val binding by fragmentViewProperty { ListScreenBinding2.bind(requireView()) }
    private val stubFullscreenLoading by fragmentViewProperty {
        LazyViewStub(binding.stubFullscreenLoading) { LoadingBinding.bind(it) }
    }
    private val stubFullscreenError by fragmentViewProperty {
        LazyViewStub(binding.stubFullscreenError) { FullscreenErrorBinding.bind(it) }
    }
    /**
     * Lazy but not tied to the view, so the same adapter, with its last list, is attached again to
     * each new recycler in onViewCreated. A HideAdsClicked tap goes to the view model; any other
     * item event is only logged.
     */
    private val listAdapter by lazy {
        BaseItemList(
            arrayOf<ItemDelegate<ListItem>>(ResourcesDelegate.INSTANCE, MiscDelegate, RoundedDecorationAdapter.instance, TransferEntryDelegate, BannerAdItemDelegate.INSTANCE),
            ItemListener { if (it is HideAdsClicked) viewModel.onRemoveAdsClicked() else CompressionUtils.logUnknownAdapterItem(it) },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarCustomBack.title.text = getString(R.string.title_transfer_log)
        binding.toolbarCustomBack.root.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = listAdapter
        // The swipe spinner is turned off at once; the reload's progress shows through uiState
        // instead.
        binding.refresh.setOnRefreshListener {
            viewModel.onRefreshPulled()
            binding.refresh.isRefreshing = false
        }
        viewModel.transfers.observe(viewLifecycleOwner) { listAdapter.submitList(it) }
        // The view model calls a finished load Loading and a running one Empty.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            binding.recycler.setVisible(state is LoadState.Loaded)
            // The same flag goes to whenInflated and setVisible, so a loading view inflated
            // earlier is hidden again for any other state.
            stubFullscreenLoading.whenInflated(state is LoadState.Loading) {
                stubFullscreenLoading.value.root.setVisible(state is LoadState.Loading)
            }
            // Only a Failure carries an exception; every other state passes null and hides the
            // error view.
            stubFullscreenError.bindError(state is LoadState.Failure, (state as? LoadState.Failure)?.exception)
        }
    }
}
