/*
 * Binds a LinearLayout root to eleven SwitchMaterial views and a Toolbar found below it. bind
 * looks up each ID in a fixed order, switches first and toolbar_settings last, keeping the ID
 * being tried in id. The first lookup that yields null breaks out and ends in a
 * NullPointerException naming that ID. Only when all twelve views exist is the root cast and the
 * binding built, and getRoot then returns that same root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.nordenor.as.heroeswm.R;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each switch field drops the switch_ prefix of its ID, so increaseAdsAmount comes from
   * R.id.switch_increase_ads_amount. The toolbar field comes from R.id.toolbar_settings.
   */
  @NonNull
  public final SwitchMaterial increaseAdsAmount;

  @NonNull
  public final SwitchMaterial notifyHuntReadiness;

  @NonNull
  public final SwitchMaterial notifyMgReadiness;

  @NonNull
  public final SwitchMaterial notifyWorkReadiness;

  @NonNull
  public final SwitchMaterial notifyWorkaholic;

  @NonNull
  public final SwitchMaterial showAdProgress;

  @NonNull
  public final SwitchMaterial showHg;

  @NonNull
  public final SwitchMaterial showLg;

  @NonNull
  public final SwitchMaterial showMg;

  @NonNull
  public final SwitchMaterial showParsingError;

  @NonNull
  public final SwitchMaterial submitTurnByDefault;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance comes from bind. The arguments are stored as given, in the same
   * order as the fields are declared.
   */
  private SettingsBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial increaseAdsAmount, @NonNull SwitchMaterial notifyHuntReadiness,
      @NonNull SwitchMaterial notifyMgReadiness, @NonNull SwitchMaterial notifyWorkReadiness,
      @NonNull SwitchMaterial notifyWorkaholic, @NonNull SwitchMaterial showAdProgress,
      @NonNull SwitchMaterial showHg, @NonNull SwitchMaterial showLg, @NonNull SwitchMaterial showMg,
      @NonNull SwitchMaterial showParsingError, @NonNull SwitchMaterial submitTurnByDefault,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.increaseAdsAmount = increaseAdsAmount;
    this.notifyHuntReadiness = notifyHuntReadiness;
    this.notifyMgReadiness = notifyMgReadiness;
    this.notifyWorkReadiness = notifyWorkReadiness;
    this.notifyWorkaholic = notifyWorkaholic;
    this.showAdProgress = showAdProgress;
    this.showHg = showHg;
    this.showLg = showLg;
    this.showMg = showMg;
    this.showParsingError = showParsingError;
    this.submitTurnByDefault = submitTurnByDefault;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * bind never returns a partly filled binding: each field is either a view that was found or the
   * call throws.
   */
  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.switch_increase_ads_amount;
      // Because findChildViewById is generic, a view found under this ID that is not a
      // SwitchMaterial throws ClassCastException at this assignment instead of being reported as
      // missing.
      SwitchMaterial increaseAdsAmount = ViewBindings.findChildViewById(rootView, id);
      if (increaseAdsAmount == null) {
        break missingId;
      }

      id = R.id.switch_notify_hunt_readiness;
      SwitchMaterial notifyHuntReadiness = ViewBindings.findChildViewById(rootView, id);
      if (notifyHuntReadiness == null) {
        break missingId;
      }

      id = R.id.switch_notify_mg_readiness;
      SwitchMaterial notifyMgReadiness = ViewBindings.findChildViewById(rootView, id);
      if (notifyMgReadiness == null) {
        break missingId;
      }

      id = R.id.switch_notify_work_readiness;
      SwitchMaterial notifyWorkReadiness = ViewBindings.findChildViewById(rootView, id);
      if (notifyWorkReadiness == null) {
        break missingId;
      }

      id = R.id.switch_notify_workaholic;
      SwitchMaterial notifyWorkaholic = ViewBindings.findChildViewById(rootView, id);
      if (notifyWorkaholic == null) {
        break missingId;
      }

      id = R.id.switch_show_ad_progress;
      SwitchMaterial showAdProgress = ViewBindings.findChildViewById(rootView, id);
      if (showAdProgress == null) {
        break missingId;
      }

      id = R.id.switch_show_hg;
      SwitchMaterial showHg = ViewBindings.findChildViewById(rootView, id);
      if (showHg == null) {
        break missingId;
      }

      id = R.id.switch_show_lg;
      SwitchMaterial showLg = ViewBindings.findChildViewById(rootView, id);
      if (showLg == null) {
        break missingId;
      }

      id = R.id.switch_show_mg;
      SwitchMaterial showMg = ViewBindings.findChildViewById(rootView, id);
      if (showMg == null) {
        break missingId;
      }

      id = R.id.switch_show_parsing_error;
      SwitchMaterial showParsingError = ViewBindings.findChildViewById(rootView, id);
      if (showParsingError == null) {
        break missingId;
      }

      id = R.id.switch_submit_turn_by_default;
      SwitchMaterial submitTurnByDefault = ViewBindings.findChildViewById(rootView, id);
      if (submitTurnByDefault == null) {
        break missingId;
      }

      // The toolbar is looked up last, so a missing toolbar_settings is reported only when all
      // eleven switches were found.
      id = R.id.toolbar_settings;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast follows all twelve lookups. A root that is not a LinearLayout therefore passes
      // every lookup and then throws ClassCastException.
      return new SettingsBinding((LinearLayout) rootView, increaseAdsAmount, notifyHuntReadiness,
          notifyMgReadiness, notifyWorkReadiness, notifyWorkaholic, showAdProgress, showHg, showLg,
          showMg, showParsingError, submitTurnByDefault, toolbar);
    }
    // Worked case: if only switch_show_mg is absent, the break leaves id at R.id.switch_show_mg,
    // and the message ends with its resource name, id/switch_show_mg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
