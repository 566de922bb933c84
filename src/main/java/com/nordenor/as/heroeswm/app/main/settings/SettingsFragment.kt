/*
 * Builds a settings screen where each switch mirrors a SharedPreferences flag and forwards its
 * changes to SettingsViewModel. onViewCreated calls setupViews, which touches the view model
 * first, then colors the window bars, wires the back button and binds the switches. Most switches
 * go through bindSwitchSetting with a key and an onChange callback. The submit-turns and ad-amount
 * switches are wired by hand: both read their start state from preferences, but only the
 * submit-turns handler writes its value back.
 */
package com.nordenor.`as`.heroeswm.app.main.settings

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import app.ui.extensions.getColor
import com.nordenor.`as`.heroeswm.R
import app.ui.binding.SettingsBinding as FragmentSettingsBinding
import app.ui.fragmentViewProperty
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.dialogs.bindSwitchSetting
import settings.SettingsViewModel

class SettingsFragment : Fragment(R.layout.fragment_settings) {
	/**
	 * Created on first access from requireView, so it may only be read once the view exists, as in
	 * onViewCreated and the setup steps it calls.
	 */
	private val binding by fragmentViewProperty {
		FragmentSettingsBinding.bind(requireView())
	}
	
	/**
	 * Injected by Koin, and the same instance feeds every switch, whether bound through
	 * bindSwitchSetting or read and written by hand.
	 */
	private val preferences by inject<SharedPreferences>()
	
	private val settingsViewModel by viewModel<SettingsViewModel>()
	
	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?
	) {
		super.onViewCreated(
			view,
			savedInstanceState
		)
		
		setupViews()
	}
	
	private fun setupViews() {
		// Runs first so the view model exists before any switch or listener can reach it.
		ensureViewModel()
		setupWindowColors()
		setupBackButton()
		setupSwitches()
	}
	
	// Reads the lazy view model so that it gets created
	private fun ensureViewModel() {
		settingsViewModel
	}
	
	private fun setupWindowColors() {
		// Both colors are set on the activity's window, so they stay in effect after this screen
		// closes unless other code sets them again.
		val window = requireActivity().window
		window.statusBarColor = requireContext().getColor(
			android.R.color.transparent
		)
		window.navigationBarColor = requireContext().getColor(
			R.color.beige
		)
	}
	
	private fun setupBackButton() {
		binding.toolbar.setNavigationOnClickListener { view ->
			onBackClicked(view)
		}
	}
	
	/**
	 * The clicked view is unused, and back is handed to the activity's own back handling.
	 */
	private fun onBackClicked(view: View) {
		requireActivity().onBackPressed()
	}
	
	private fun setupSwitches() {
		setupNotificationSwitches()
		setupCharacterSwitches()
		setupTurnsSwitch()
		setupAdSwitches()
		setupParsingErrorSwitch()
	}
	
	private fun setupNotificationSwitches() {
		// No default is passed for the notification keys, so bindSwitchSetting's own default
		// applies when a key has not been stored yet.
		binding.notifyWorkReadiness.bindSwitchSetting(
			prefs = preferences,
			key = "KEY_NOTIFY_WORK_READINESS",
			onChange = { value ->
				settingsViewModel.setNotifyWorkReadiness(value)
			}
		)

		binding.notifyWorkaholic.bindSwitchSetting(
			prefs = preferences,
			key = "KEY_NOTIFY_WORKAHOLIC",
			onChange = { value ->
				settingsViewModel.setNotifyWorkaholic(value)
			}
		)

		binding.notifyHuntReadiness.bindSwitchSetting(
			prefs = preferences,
			key = "KEY_NOTIFY_HUNT_READINESS",
			onChange = { value ->
				settingsViewModel.setNotifyHuntReadiness(value)
			}
		)

		binding.notifyMgReadiness.bindSwitchSetting(
			prefs = preferences,
			key = "KEY_NOTIFY_MG_READINESS",
			onChange = { value ->
				settingsViewModel.setNotifyMgReadiness(value)
			}
		)
	}
	
	private fun setupCharacterSwitches() {
		binding.showLg.bindSwitchSetting(
			prefs = preferences,
			key = "KEY_SHOW_CHARACTER_LG",
			onChange = { value ->
				settingsViewModel.setShowLg(value)
			}
		)

		binding.showHg.bindSwitchSetting(
			prefs = preferences,
			key = "KEY_SHOW_CHARACTER_HG",
			onChange = { value ->
				settingsViewModel.setShowHg(value)
			}
		)

		binding.showMg.bindSwitchSetting(
			prefs = preferences,
			key = "KEY_SHOW_CHARACTER_MG",
			onChange = { value ->
				settingsViewModel.setShowMg(value)
			}
		)
	}
	
	private fun setupTurnsSwitch() {
		// Reads the state before the listener is attached, so this assignment does not call
		// onSubmitTurnsChanged; an absent key counts as true.
		binding.submitTurnByDefault.isChecked = preferences.getBoolean(
			"submit_turns_by_default",
			true
		)

		binding.submitTurnByDefault.setOnCheckedChangeListener { buttonView, isChecked ->
			onSubmitTurnsChanged(
				buttonView, isChecked
			)
		}
	}
	
	private fun onSubmitTurnsChanged(
		buttonView: CompoundButton,
		isChecked: Boolean
	) {
		settingsViewModel.setSubmitTurnsByDefault(isChecked)
		// The view model is told first; apply() updates the in-memory preferences at once and
		// writes to disk in the background.
		preferences.edit().putBoolean("submit_turns_by_default", isChecked).apply()
	}
	
	private fun setupAdSwitches() {
		binding.increaseAdsAmount.isChecked = preferences.getBoolean(
			"KEY_AD_POINTS_INCREASED",
			false
		)
		binding.increaseAdsAmount.setOnCheckedChangeListener { buttonView, isChecked ->
			onAdPointsChanged(
				buttonView, isChecked
			)
		}

		binding.showAdProgress.bindSwitchSetting(
			prefs = preferences,
			key = "key_show_ad_points",
			default = false,
			onChange = { value ->
				settingsViewModel.setShowAdProgress(value)
			}
		)

		
	}
	
	private fun setupParsingErrorSwitch() {
		binding.showParsingError.bindSwitchSetting(
			prefs = preferences,
			key = "KEY_SHOW_PARSING_ERROR",
			default = false,
			onChange = { value ->
				settingsViewModel.setShowParsingError(value)
			}
		)
	}
	
	private fun onAdPointsChanged(
		buttonView: CompoundButton,
		isChecked: Boolean
	) {
		// Unlike onSubmitTurnsChanged, this writes no preference and only forwards the new state
		// to the view model.
		settingsViewModel.setIncreaseAdsAmount(
			isChecked
		)
	}
	
	companion object
	
}
