/*
 * Hosts the mercenaries guild list screen. It sets a fixed title, sends the view model's item list
 * to a DefaultItemList adapter, and maps row events to view model calls; skip-waiting goes through
 * a confirmation dialog first. Its UiState observer opens and closes the cancel and error dialogs
 * and switches among the list, a full-screen loader and a full-screen error.
 */
package app.mercenaries.guild.screen

import adapter.ItemListener
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialogs.BaseDialogFragment
import app.dialogs2.ConfirmDialog
import app.hunt.timer.SkipWaitingHolder
import app.mercenaries.guild.MercenariesGuildViewModel
import app.mercenaries.guild.UiState
import app.ui.LazyViewStub
import app.ui.binding.FullscreenErrorBinding
import app.ui.binding.ListScreenBinding2
import app.ui.binding.LoadingBinding
import app.ui.extensions.setVisible
import app.ui.fragmentViewProperty
import assignments.AcceptLink
import assignments.DeclineLink
import bannerad.HideAdsClicked
import binders.bindError
import com.nordenor.`as`.heroeswm.R
import hunt.screen.DefaultItemList
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.CompressionUtils

/**
 * The mercenaries guild: the offered task (accept, decline), a warning, or the wait until the next
 * one (skip it for gold or diamonds, after a confirmation). The first commit has the view model but
 * no fragment; this one follows the hunters guild's.
 */
class MercenariesGuildFragment : BaseDialogFragment(R.layout.fragment_mercenaries_guild) {
    private val viewModel by viewModel<MercenariesGuildViewModel>()
    private val binding by fragmentViewProperty { ListScreenBinding2.bind(requireView()) }
    private val stubFullscreenLoading by fragmentViewProperty {
        LazyViewStub(binding.stubFullscreenLoading) { LoadingBinding.bind(it) }
    }
    private val stubFullscreenError by fragmentViewProperty {
        LazyViewStub(binding.stubFullscreenError) { FullscreenErrorBinding.bind(it) }
    }
    /**
     * Accept and decline pass the row's URL through. Events it does not recognise are only logged.
     */
    private val listAdapter by lazy {
        DefaultItemList(ItemListener {
            when (it) {
                is AcceptLink -> viewModel.onAcceptClicked(it.acceptUrl)
                is DeclineLink -> viewModel.onDeclineClicked(it.declineUrl)
                is SkipWaitingHolder -> confirmSkipWaiting(it)
                is HideAdsClicked -> viewModel.onRemoveAdsClicked()
                else -> CompressionUtils.logUnknownAdapterItem(it)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarCustomBack.title.text = getString(R.string.title_mg)
        binding.toolbarCustomBack.root.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = listAdapter
        // The swipe spinner is stopped at once; loading shows through the state observer.
        binding.refresh.setOnRefreshListener {
            viewModel.onRefreshPulled()
            binding.refresh.isRefreshing = false
        }
        viewModel.mercenaries.observe(viewLifecycleOwner) { listAdapter.submitList(it) }
        // Every state resets all widgets. Loading hides the recycler and shows the loader. Failure
        // hides the recycler, keeps the loader hidden and binds its exception. Any other state
        // shows the recycler and binds the error view with false and no exception.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state is UiState.Cancellable) showCancelDialog(state.onCancel) else dismissCancelDialog()
            if (state is UiState.CancellableFailure) showError(state.exception, state.onCancel) else dismissErrorDialog()
            binding.recycler.setVisible(state !is UiState.Failure && state !is UiState.Loading)
            stubFullscreenLoading.whenInflated(state is UiState.Loading) {
                stubFullscreenLoading.value.root.setVisible(state is UiState.Loading)
            }
            stubFullscreenError.bindError(state is UiState.Failure, (state as? UiState.Failure)?.exception)
        }
    }

    /**
     * onSkipWaitingClicked is called before the dialog opens, and onActionSkipWaitingConfirmed
     * only from the dialog's confirm action; the warning text comes from the tapped row.
     */
    private fun confirmSkipWaiting(holder: SkipWaitingHolder) {
        viewModel.onSkipWaitingClicked(holder.skipWaiting)
        ConfirmDialog(requireContext()).showWarning(holder.skipWaiting.warning) {
            viewModel.onActionSkipWaitingConfirmed(holder.skipWaiting)
        }
    }
}
