/*
 * Renders one mail's details from a view model created for the mail URL in the fragment arguments.
 * The view model exposes three LiveData streams: a header for the toolbar title, a screen state
 * that switches the recycler, loading stub and error stub, and a list submitted to a single
 * concatenated adapter. Views are configured first, then observers attach to the view lifecycle
 * owner, so updates stop when the view is destroyed and resume for a recreated view.
 */
package com.nordenor.`as`.heroeswm.app.main.mail.details

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.extensions.setVisible
import binders.bindError
import com.nordenor.`as`.heroeswm.R
import app.ui.binding.RecyclerBackBinding
import app.ui.binding.FullscreenErrorBinding
import app.ui.binding.LoadingBinding
import app.ui.LazyViewStub as StubBinding
import app.ui.fragmentViewProperty
import app.ui.setThrottledClickListener
import composite.ConcatenatedAdapter
import composite.MailDetailsViewModel
import composite.UiState
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MailDetailsFragment : Fragment(R.layout.fragment_mail_details) {

    private val viewModel: MailDetailsViewModel by viewModel {
        // requireArguments throws if the fragment was created without arguments. A missing key
        // yields null, which is passed to the view model as is.
        parametersOf(requireArguments().getString("KEY_MAIL_URL"))
    }

    private val binding by fragmentViewProperty { RecyclerBackBinding.bind(requireView()) }

    private val stubFullscreenLoading by fragmentViewProperty {
        StubBinding(binding.stubFullscreenLoading, LoadingBinding::bind)
    }

    private val stubFullscreenError by fragmentViewProperty {
        StubBinding(binding.stubFullscreenError, FullscreenErrorBinding::bind)
    }

    /**
     * Lives as long as the fragment, not the view, so the same adapter is reattached each time the
     * view is recreated.
     */
    private val adapter by lazy { ConcatenatedAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        // Setup runs before observers attach, so every emission finds the toolbar, refresh layout
        // and recycler already wired.
        observeData()
    }

    private fun setUpViews() {
        setUpToolbar()
        setUpRefresh()
        setUpRecycler()
    }

    private fun setUpRecycler() = with(binding.recycler) {
        layoutManager = LinearLayoutManager(context)
        adapter = this@MailDetailsFragment.adapter
    }

    private fun setUpRefresh() = with(binding) {
        refreshLayout.setOnRefreshListener {
            viewModel.onRefreshPulled()
            // The spinner is cleared immediately rather than waiting for new data; otherwise it
            // would keep spinning.
            refreshLayout.isRefreshing = false
        }
    }

    private fun setUpToolbar() = with(binding.toolbarCustomBack) {
        root.setNavigationOnClickListener {
            // Delegates to the activity's back handling instead of popping a back stack here.
            requireActivity().onBackPressed()
        }
    }

    private fun observeData() {
        observeHeader()
        observeState()
        observeRecipients()
    }

    private fun observeRecipients() {
        viewModel.recipients.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list)
        }
    }

    private fun observeState() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.Loading -> showLoading()
                is UiState.Empty -> showEmpty()
                is UiState.Failure -> showFailure(state.exception)
            }
        }
    }

    private fun observeHeader() {
        viewModel.header.observe(viewLifecycleOwner) { header ->
            binding.toolbarCustomBack.title.text = header.name
            // Each header emission replaces the previous listener, so a click always opens the
            // player ID from the latest header.
            binding.toolbarCustomBack.title.setThrottledClickListener {
                viewModel.onPlayerClicked(header.playerId)
            }
        }
    }

    private fun showLoading() {
        setListVisible(true)
        setLoadingVisible(false)
        showError(false)
    }

    private fun showFailure(exception: Exception) {
        setListVisible(false)
        setLoadingVisible(false)
        // Only the failure path passes an exception; the other states use the null default.
        showError(true, exception)
    }

    private fun showEmpty() {
        setListVisible(false)
        setLoadingVisible(true)
        showError(false)
    }

    private fun setListVisible(value: Boolean) = with(binding) {
        recycler.setVisible(value)
    }

    private fun showError(value: Boolean, exception: Exception? = null) {
        stubFullscreenError.bindError(value, exception)
    }

    private fun setLoadingVisible(value: Boolean) {
        // Whether this block runs depends on the visibility flag given to whenInflated, not only
        // on whether the stub is already inflated.
        stubFullscreenLoading.whenInflated(value) {
            stubFullscreenLoading.value.root.setVisible(value)
        }
    }
}
