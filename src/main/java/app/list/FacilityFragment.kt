/*
 * Hosts one facility's list screen. It builds the view model from the facility URL argument,
 * routes row events back to it, and renders its LiveData: toolbar title, item list, screen state
 * and one-shot enrollment results. The screen state drives the cancel and error dialogs and
 * chooses among the list, a full-screen loader and a full-screen error.
 */
package app.list

import adapter.ItemListener
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialogs.BaseDialogFragment
import app.facility2.FacilityPurchase
import app.ui.LazyViewStub
import app.ui.binding.FullscreenErrorBinding
import app.ui.binding.ListScreenBinding2
import app.ui.binding.LoadingBinding
import app.ui.extensions.setVisible
import app.ui.extensions.showToast
import app.ui.fragmentViewProperty
import bannerad.HideAdsClicked
import binders.bindError
import captcha.CaptchaAnswer
import com.nordenor.`as`.heroeswm.R
import enrollment.EnrollmentState
import enrollment.SearchTextClicked
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import utils.CompressionUtils

/**
 * A facility (KEY_FACILITY_URL), or without one the first with a vacancy: its info, the
 * enrollment form and its produce. The first commit has the view model but no fragment; this one
 * follows the guilds'.
 */
class FacilityFragment : BaseDialogFragment(R.layout.fragment_facility) {
    /**
     * The arguments or the key may be absent, so the view model can be given null.
     */
    private val viewModel by viewModel<FacilityViewModel> { parametersOf(arguments?.getString("KEY_FACILITY_URL")) }
    /**
     * Bound through requireView, so these bindings work only while the fragment has a view.
     */
    private val binding by fragmentViewProperty { ListScreenBinding2.bind(requireView()) }
    private val stubFullscreenLoading by fragmentViewProperty {
        LazyViewStub(binding.stubFullscreenLoading) { LoadingBinding.bind(it) }
    }
    private val stubFullscreenError by fragmentViewProperty {
        LazyViewStub(binding.stubFullscreenError) { FullscreenErrorBinding.bind(it) }
    }
    /**
     * Built once per fragment instance. Its listener turns each row event into a view model call,
     * and events it does not recognise are only logged.
     */
    private val listAdapter by lazy {
        ItemListAdapter(ItemListener {
            when (it) {
                is CaptchaAnswer -> viewModel.onEnrollClicked(it)
                is FacilityPurchase -> viewModel.onActionBuyProduced(it)
                is SearchTextClicked -> viewModel.onActionSearchWithoutProductionClicked()
                is HideAdsClicked -> viewModel.onActionRemoveAdsClicked()
                else -> CompressionUtils.logUnknownAdapterItem(it)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarCustomBack.root.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = listAdapter
        // The swipe spinner is stopped at once; progress shows through screenStateProperty
        // instead.
        binding.refresh.setOnRefreshListener {
            viewModel.onRefreshPulled()
            binding.refresh.isRefreshing = false
        }
        // Each value becomes the toolbar title.
        viewModel.facilityUrlDataProperty.observe(viewLifecycleOwner) { binding.toolbarCustomBack.title.text = it }
        viewModel.facilitiesDataProperty.observe(viewLifecycleOwner) { listAdapter.submitList(it) }
        // Each new state resets every widget, so dialogs and views from the previous state are
        // closed or hidden. For example, Idle hides the recycler and shows the loader, and Failed
        // hides both and binds its exception to the full-screen error.
        viewModel.screenStateProperty.observe(viewLifecycleOwner) { state ->
            if (state is ViewState.Cancellable) showCancelDialog(state.onCancel) else dismissCancelDialog()
            if (state is ViewState.FailedWithCancel) showError(state.exception, state.onCancel) else dismissErrorDialog()
            // Idle is a page load; Refreshing, Dismissed and Shown are the vacancy search's stages.
            val loading = state is ViewState.Idle || state is ViewState.Refreshing ||
                state is ViewState.Dismissed || state is ViewState.Shown
            binding.recycler.setVisible(!loading && state !is ViewState.Failed)
            stubFullscreenLoading.whenInflated(loading) { stubFullscreenLoading.value.root.setVisible(loading) }
            // When the state is not Failed, the error view gets false and a null exception.
            stubFullscreenError.bindError(state is ViewState.Failed, (state as? ViewState.Failed)?.exception)
        }
        viewModel.enrollResultDataProperty.observe(viewLifecycleOwner) {
            // Enrollment results other than these two show nothing.
            when (it.consume()) {
                EnrollmentState.SUCCESS -> requireContext().showToast(R.string.text_enrolled)
                EnrollmentState.YOU_ARE_ALREADY_EMPLOYED -> requireContext().showToast(R.string.text_you_are_already_employed)
                else -> Unit
            }
        }
        viewModel.incorrectCodeDataProperty.observe(viewLifecycleOwner) {
            // Comparing with == true means a null or false value shows no toast.
            if (it.consume() == true) requireContext().showToast(R.string.text_incorrect_code)
        }
        viewModel.alreadyEmployedDataProperty.observe(viewLifecycleOwner) {
            // A true value starts the ads flow with the hosting activity.
            if (it.consume() == true) viewModel.showHeroesAds(requireActivity())
        }
    }
}
