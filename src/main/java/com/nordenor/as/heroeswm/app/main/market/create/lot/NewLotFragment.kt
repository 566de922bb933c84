/*
 * Runs the screen for posting a new market lot. It builds a form with radio options for the item
 * and for the duration, a quantity field with plus and minus buttons, a price field and a post
 * button, and it reacts to LiveData from NewLotViewModel. onViewCreated sets up the views before
 * it starts observing, so the bindings exist before any state arrives. Each SaleResult emitted on
 * screenState decides which of the form, empty, max-lots, loading and error regions is visible,
 * and whether a cancel or error dialog stays open. A complete form is sent to the view model with
 * the checked radio ids and the raw quantity and price text.
 */
package com.nordenor.`as`.heroeswm.app.main.market.create.lot

import android.os.Bundle
import android.view.View
import app.dialogs.BaseDialogFragment
import app.dialogs.addRadioOption
import app.dialogs.attachDecrementButton
import app.dialogs.attachIncrementButton
import app.dialogs.showOverlay
import app.market.newlot.NewLotViewModel
import app.market.newlot.SaleForm
import app.market.newlot.SaleResult
import app.ui.extensions.setVisible
import app.ui.extensions.getColor as getColorCompat
import app.ui.extensions.showKeyboard
import app.ui.extensions.showToast
import binders.bindError
import com.nordenor.`as`.heroeswm.R
import app.ui.binding.AdOverlayBinding
import app.ui.binding.LotsListBinding
import app.ui.binding.FrameContainerBinding
import app.ui.binding.FullscreenErrorBinding
import app.ui.binding.LoadingBinding
import app.ui.binding.MaxLotsBinding
import app.ui.SingleUseValue
import app.ui.LazyViewStub as StubBinding
import app.ui.fragmentViewProperty
import app.ui.setThrottledClickListener
import org.koin.androidx.viewmodel.ext.android.getViewModel

class NewLotFragment : BaseDialogFragment(R.layout.fragment_new_lot) {

    //region properties

    private val viewModel by lazy { getViewModel<NewLotViewModel>() }

    /**
     * requireView() throws while the fragment has no view, so this binding and every stub built on
     * it may only be first read while the view exists.
     */
    private val binding by fragmentViewProperty { LotsListBinding.bind(requireView()) }

    /**
     * Each stub pairs a ViewStub from the layout with the binder that wraps its inflated view; the
     * visibility helpers below drive them through whenInflated.
     */
    private val stubNewLotEmpty by fragmentViewProperty {
        StubBinding(binding.stubNewLotEmpty) { FrameContainerBinding.bind(it) }
    }
    private val stubMaxLotsReached by fragmentViewProperty {
        StubBinding(binding.stubMaxLotsReached) { MaxLotsBinding.bind(it) }
    }
    private val stubFullscreenLoading by fragmentViewProperty {
        StubBinding(binding.stubFullscreenLoading) { LoadingBinding.bind(it) }
    }
    private val stubFullscreenError by fragmentViewProperty {
        StubBinding(binding.stubFullscreenError) { FullscreenErrorBinding.bind(it) }
    }
    private val stubOverlayNextScreenAd by fragmentViewProperty {
        StubBinding(binding.stubOverlayNextScreenAd) { AdOverlayBinding.bind(it) }
    }

    //endregion
    //region lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        observeViewModel()
    }

    //endregion
    //region init

    private fun setUpViews() {
        configureWindowColors()
        setUpToolbar()

        setUpRefresh()
        setUpQuantityFields()
        setUpPostButton()
    }

    private fun configureWindowColors() {
        // This changes the window of the host activity, so the transparent status bar and beige
        // navigation bar apply to the whole activity, not only to this screen.
        requireActivity().window.apply {
            statusBarColor = requireContext().getColorCompat(android.R.color.transparent)
            navigationBarColor = requireContext().getColorCompat(R.color.beige)
        }
    }

    private fun setUpToolbar() = with(binding.toolbar) {
        title.text = getString(R.string.title_new_lot)
        // A navigation tap is routed through the activity's back handling.
        root.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

    private fun setUpRefresh() = with(binding) {
        refreshLayout.setOnRefreshListener { onRefresh(this) }
    }

    //endregion
    //region handlers

    private fun onRefresh(binding: LotsListBinding) = with(binding) {
        viewModel.onRefreshPulled()
        // The spinner is cleared right after the view model is notified, so it does not wait for
        // any reload to finish.
        refreshLayout.isRefreshing = false
    }

    //endregion
    //region observers

    private fun observeViewModel() {
        observeState()
        observeLotOptions()
        observeMessages()
        observeFormReset()
        observeSubmitted()
    }

    private fun observeSubmitted() {
        // Each lotAccepted emission hands the activity to onScreenOpened; the emitted value itself
        // is ignored.
        viewModel.lotAccepted.observe(viewLifecycleOwner) {
            viewModel.onScreenOpened(requireActivity())
        }
    }

    private fun observeFormReset() {
        // This reacts to adShown by showing the next-screen ad overlay.
        viewModel.adShown.observe(viewLifecycleOwner) { stubOverlayNextScreenAd.showOverlay(this) }
    }

    private fun observeState() {
        viewModel.screenState.observe(viewLifecycleOwner) { it.handleState(this) }
    }

    private fun observeLotOptions() {
        viewModel.lotOptions.observe(viewLifecycleOwner) { bindLotOptions(it) }
    }

    private fun observeMessages() {
        viewModel.errorMessage.observe(viewLifecycleOwner) { it.showMessage() }
    }

    //endregion
    //region helpers

    private fun SingleUseValue<String>.showMessage() {
        // Only a non-null result of consume is shown as a toast.
        consume()?.let { showToast(it) }
    }

    private fun bindLotOptions(lotOptions: SaleForm) = with(binding.stubNewLot) {
        // Both groups are cleared before they are refilled, so a repeated lotOptions emission
        // replaces the options instead of appending to them. Each button is added with its list
        // position i, and submitLot later reads that back through checkedRadioButtonId.
        radioGroupLotItems.removeAllViews()
        lotOptions.itemsForSale.forEachIndexed { i, item ->
            binding.stubNewLot.radioGroupLotItems.addRadioOption(i, item)
        }

        radioGroupLotDuration.removeAllViews()
        lotOptions.durationOptions.forEachIndexed { i, item ->
            binding.stubNewLot.radioGroupLotDuration.addRadioOption(i, item)
        }

        // Makes the with block, and so bindLotOptions, evaluate to Unit.
        Unit
    }

    private fun isQuantityEntered(): Boolean = with(binding.stubNewLot) {
        editTextLotQuantity.text.isNotEmpty()
    }

    private fun isPriceEntered(): Boolean = with(binding.stubNewLot) {
        editTextLotPrice.text.isNotEmpty()
    }

    private fun isDurationSelected(): Boolean = with(binding.stubNewLot) {
        // RadioGroup reports -1 when no button is checked.
        radioGroupLotDuration.checkedRadioButtonId != -1
    }

    private fun isItemSelected(): Boolean = with(binding.stubNewLot) {
        radioGroupLotItems.checkedRadioButtonId != -1
    }

    private fun isFormValid(): Boolean {
        // The checks run in the same order as in showValidationWarning, so the warning names the
        // first field that fails.
        return isItemSelected() && isQuantityEntered() && isPriceEntered() && isDurationSelected()
    }

    //endregion
    //region set up quantity fields

    private fun setUpQuantityFields() = with(binding.stubNewLot) {
        // Quantity starts at 1, so a fresh form already passes isQuantityEntered and only the
        // price and the two radio choices remain to fill.
        editTextLotQuantity.setText("1")
        imageMinus.attachDecrementButton(editTextLotQuantity)
        imagePlus.attachIncrementButton(editTextLotQuantity)
        // A tap anywhere on the price layout focuses the price field and opens the keyboard.
        newLotPriceLayout.setOnClickListener { view ->

            editTextLotPrice.requestFocus()
            editTextLotPrice.showKeyboard()
        }
    }

    //endregion
    //region handle states

    private fun SaleResult.handleState(fragment: NewLotFragment) = with(fragment) {
        // Each SaleResult maps to one layout. LoadingState shows the form, CompletedState the
        // empty stub, WarningState the max-lots stub with its text, CancelledState the loading
        // stub and ErrorState the full-screen error. CancelableState and CancelableErrorState keep
        // the form visible and raise a dialog that receives the given onCancel callback.
        when(this@handleState) {

            is SaleResult.LoadingState -> showContent()
            is SaleResult.CompletedState -> showEmptyState()
            is SaleResult.WarningState -> showMaxLotsReached(warning)
            is SaleResult.CancelledState -> showLoadingState()
            is SaleResult.CancelableState -> showRetryAction(onCancel)
            is SaleResult.ErrorState -> showFatalError(exception)
            is SaleResult.CancelableErrorState -> showErrorWithAction(exception, onCancel)

        }
    }

    /**
     * true is passed positionally as showContent, which leaves every stub hidden and both dialogs
     * dismissed.
     */
    private fun showContent() = setVisibleStubs(true)

    /**
     * Only the loading stub shows; the form is hidden because showContent defaults to false.
     */
    private fun showLoadingState() = setVisibleStubs(inflateLoading = true)

    // Content stays visible while the retry dialog is shown in place of dismissing it
    private fun showRetryAction(retry: () -> Unit) {
        setContentVisible(true)
        setEmptyStubVisible(false)
        setMaxLotsStubVisible(false, null)
        setLoadingStubVisible(false)

        // The onCancel callback of CancelableState arrives here as retry and goes to the cancel
        // dialog. Any error dialog left by an earlier CancelableErrorState is closed afterwards.
        showCancelDialog(retry)
        setErrorStubVisible(false, null)
        dismissErrorDialog()
    }

    private fun showFatalError(exception: Exception) = setVisibleStubs(inflateError = true, error = exception)

    private fun showEmptyState() = setVisibleStubs(inflateEmpty = true)

    // Content stays visible while the error dialog is shown in place of dismissing it
    private fun showErrorWithAction(
        exception: Exception,
        onCancel: () -> Unit
    ) {
        setContentVisible(true)
        setEmptyStubVisible(false)
        setMaxLotsStubVisible(false, null)
        setLoadingStubVisible(false)

        // Any open cancel dialog is closed before the error dialog, which carries onCancel, is
        // opened.
        dismissCancelDialog()
        setErrorStubVisible(false, null)
        showError(exception, onCancel)
    }

    private fun showMaxLotsReached(text: String) = setVisibleStubs(
        inflateMaxLots = true,
        maxLotsText = text
    )

    /**
     * Every call sets each region explicitly, so switching state never leaves an earlier stub or
     * dialog showing. For example, showMaxLotsReached(text) ends with content false, max-lots true
     * with that text, the other stubs false, and the cancel and error dialogs dismissed.
     */
    private fun setVisibleStubs(
        showContent: Boolean = false,

        inflateError: Boolean = false,
        inflateEmpty: Boolean = false,
        inflateLoading: Boolean = false,
        inflateMaxLots: Boolean = false,

        error: Exception? = null,
        maxLotsText: String? = null
    ) {
        setContentVisible(showContent)
        setEmptyStubVisible(inflateEmpty)
        setMaxLotsStubVisible(inflateMaxLots, maxLotsText)
        setLoadingStubVisible(inflateLoading)

        dismissCancelDialog()
        // The exception passed in stays null unless a caller sets inflateError together with
        // error.
        setErrorStubVisible(inflateError, error)
        dismissErrorDialog()
    }

    private fun setContentVisible(visible: Boolean) {
        binding.stubNewLot.root.setVisible(visible)
    }

    private fun setEmptyStubVisible(visible: Boolean) {
        // The visibility flag goes to whenInflated along with the block that toggles the inflated
        // root.
        stubNewLotEmpty.whenInflated(visible) {
            stubNewLotEmpty.value.root.setVisible(visible)
        }
    }

    private fun setMaxLotsStubVisible(visible: Boolean, text: String?) {
        stubMaxLotsReached.whenInflated(visible) {
            // text must be non-null whenever the stub is shown. requireNotNull throws
            // IllegalArgumentException on null.
            if (visible) stubMaxLotsReached.value.maxLotsText.setText(requireNotNull(text))
            stubMaxLotsReached.value.root.setVisible(visible)
        }
    }

    private fun setLoadingStubVisible(visible: Boolean) {
        stubFullscreenLoading.whenInflated(visible) {
            stubFullscreenLoading.value.root.setVisible(visible)
        }
    }

    private fun setErrorStubVisible(visible: Boolean, error: Exception?) {
        stubFullscreenError
            .bindError(
                visible = visible,
                error = error
            )
    }

    //endregion
    //region handlers

    private fun showValidationWarning() {
        showToast(
            when {
                !isItemSelected() -> R.string.warning_pick_item_to_sell
                !isQuantityEntered() -> R.string.warning_insert_quantity_to_sell
                !isPriceEntered() -> R.string.warning_insert_price_of_lots
                !isDurationSelected() -> R.string.warning_pick_duration_lot_expires
                else -> return
            })
    }

    private fun submitLot() = with(binding.stubNewLot) {
        // Quantity and price are sent to the view model as raw text; no number parsing happens
        // here.
        viewModel.onPostLotClicked(
            itemIndex = radioGroupLotItems.checkedRadioButtonId,
            durationIndex = radioGroupLotDuration.checkedRadioButtonId,
            quantity = editTextLotQuantity.text.toString(),
            price = editTextLotPrice.text.toString()
        )
    }

    private fun setUpPostButton() = with(binding.stubNewLot) {
        textButtonPostLot.setThrottledClickListener {
            // Validation runs on each accepted tap. A complete form is submitted; otherwise one
            // warning for the first missing field is shown.
            if (isFormValid()) {
                submitLot()
            } else {
                showValidationWarning()
            }
        }
    }

    //endregion
}
