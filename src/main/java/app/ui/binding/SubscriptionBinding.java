/*
 * Binds the subscription and support screen, a NestedScrollView root, to typed fields for its
 * subscription layouts and buttons, its donation, rating and sharing text views, an ads-amount
 * switch and two separator subtrees. bind looks up each id in the order written and wraps each
 * separator in a nested SimpleViewBinding as soon as it is found. The instance is built only after
 * the final lookup succeeds. A missing id stops the walk and raises a NullPointerException naming
 * that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.nordenor.as.heroeswm.R;

/**
 * Holds references only; it creates no views and keeps no state beyond the views handed to it in
 * bind.
 */
public final class SubscriptionBinding implements ViewBinding {
    /**
     * The scroll container at the top of the layout. getRoot returns it typed as NestedScrollView,
     * so callers get its scrolling methods without a cast.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayout monthlySubscriptionLayout;

    /**
     * Holds the SimpleViewBinding built from the separator child during bind, not the separator
     * view itself.
     */
    @NonNull
    public final SimpleViewBinding monthlySubscriptionSeparator;

    @NonNull
    public final TextView monthlySubscriptionTextButton;

    @NonNull
    public final LinearLayout subscriptionLayout;

    @NonNull
    public final SwitchMaterial switchIncreaseAdsAmount;

    @NonNull
    public final TextView textButtonManageSubscriptions;

    @NonNull
    public final TextView textDevelopmentVoting;

    @NonNull
    public final TextView textDonationBig;

    @NonNull
    public final TextView textDonationMedium;

    @NonNull
    public final TextView textDonationSmall;

    @NonNull
    public final TextView textJoinTelegramGroup;

    @NonNull
    public final TextView textRateTheApp;

    @NonNull
    public final TextView textShareTheApp;

    @NonNull
    public final TextView textShowAnAd;

    @NonNull
    public final TextView textSubscribedHeader;

    @NonNull
    public final TextView textSubscriptionHeader;

    @NonNull
    public final LinearLayout yearlySubscriptionLayout;

    /**
     * Built the same way as the monthly separator, from the yearly_subscription_separator child,
     * and likewise held as a nested binding.
     */
    @NonNull
    public final SimpleViewBinding yearlySubscriptionSeparator;

    @NonNull
    public final TextView yearlySubscriptionTextButton;

    /**
     * Parameters follow the lookup order in bind, so a new view must be inserted at the matching
     * position both here and in the call at the end of bind. Swapping two adjacent TextView
     * arguments compiles without error.
     */
    private SubscriptionBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayout monthlySubscriptionLayout,
            @NonNull SimpleViewBinding monthlySubscriptionSeparator,
            @NonNull TextView monthlySubscriptionTextButton,
            @NonNull LinearLayout subscriptionLayout,
            @NonNull SwitchMaterial switchIncreaseAdsAmount,
            @NonNull TextView textButtonManageSubscriptions,
            @NonNull TextView textDevelopmentVoting, @NonNull TextView textDonationBig,
            @NonNull TextView textDonationMedium, @NonNull TextView textDonationSmall,
            @NonNull TextView textJoinTelegramGroup, @NonNull TextView textRateTheApp,
            @NonNull TextView textShareTheApp, @NonNull TextView textShowAnAd,
            @NonNull TextView textSubscribedHeader, @NonNull TextView textSubscriptionBenefits,
            @NonNull TextView textSubscriptionExplanation,
            @NonNull TextView textSubscriptionHeader,
            @NonNull LinearLayout yearlySubscriptionLayout,
            @NonNull SimpleViewBinding yearlySubscriptionSeparator,
            @NonNull TextView yearlySubscriptionTextButton) {
        this.rootView = rootView;
        this.monthlySubscriptionLayout = monthlySubscriptionLayout;
        this.monthlySubscriptionSeparator = monthlySubscriptionSeparator;
        this.monthlySubscriptionTextButton = monthlySubscriptionTextButton;
        this.subscriptionLayout = subscriptionLayout;
        this.switchIncreaseAdsAmount = switchIncreaseAdsAmount;
        this.textButtonManageSubscriptions = textButtonManageSubscriptions;
        this.textDevelopmentVoting = textDevelopmentVoting;
        this.textDonationBig = textDonationBig;
        this.textDonationMedium = textDonationMedium;
        this.textDonationSmall = textDonationSmall;
        this.textJoinTelegramGroup = textJoinTelegramGroup;
        this.textRateTheApp = textRateTheApp;
        this.textShareTheApp = textShareTheApp;
        this.textShowAnAd = textShowAnAd;
        this.textSubscribedHeader = textSubscribedHeader;
        this.textSubscriptionHeader = textSubscriptionHeader;
        this.yearlySubscriptionLayout = yearlySubscriptionLayout;
        this.yearlySubscriptionSeparator = yearlySubscriptionSeparator;
        this.yearlySubscriptionTextButton = yearlySubscriptionTextButton;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Example: on a layout lacking text_donation_medium, the walk passes the first eight ids. It
     * then sets id to text_donation_medium, finds null and breaks, so the exception message ends
     * with id/text_donation_medium and none of the later ids are checked.
     */
    @NonNull
    public static SubscriptionBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it for the exception.
        int id;
        missingId: {
            id = R.id.monthly_subscription_layout;
            // ViewBindings.findChildViewById searches the descendants of rootView but not rootView
            // itself, so the root's own id is never matched here.
            LinearLayout monthlySubscriptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (monthlySubscriptionLayout == null) {
                break missingId;
            }

            id = R.id.monthly_subscription_separator;
            // Fetched as a plain View so the nested binding can be built from it; its type is not
            // checked here.
            View monthlySubscriptionSeparator = ViewBindings.findChildViewById(rootView, id);
            if (monthlySubscriptionSeparator == null) {
                break missingId;
            }
            // Any exception from SimpleViewBinding.bind propagates out of bind at this point,
            // before the remaining ids are checked.
            SimpleViewBinding binding_monthlySubscriptionSeparator = SimpleViewBinding.bind(monthlySubscriptionSeparator);

            id = R.id.monthly_subscription_text_button;
            TextView monthlySubscriptionTextButton = ViewBindings.findChildViewById(rootView, id);
            // Each later check follows the same pattern. The first null among them decides which
            // id is reported, however many further views are also absent.
            if (monthlySubscriptionTextButton == null) {
                break missingId;
            }

            id = R.id.subscription_layout;
            LinearLayout subscriptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionLayout == null) {
                break missingId;
            }

            id = R.id.switch_increase_ads_amount;
            // The generic lookup casts its result to the declared type on assignment. A view of
            // another class at this id therefore throws ClassCastException instead of reaching the
            // null check.
            SwitchMaterial switchIncreaseAdsAmount = ViewBindings.findChildViewById(rootView, id);
            if (switchIncreaseAdsAmount == null) {
                break missingId;
            }

            id = R.id.text_button_manage_subscriptions;
            TextView textButtonManageSubscriptions = ViewBindings.findChildViewById(rootView, id);
            if (textButtonManageSubscriptions == null) {
                break missingId;
            }

            id = R.id.text_development_voting;
            TextView textDevelopmentVoting = ViewBindings.findChildViewById(rootView, id);
            if (textDevelopmentVoting == null) {
                break missingId;
            }

            id = R.id.text_donation_big;
            TextView textDonationBig = ViewBindings.findChildViewById(rootView, id);
            if (textDonationBig == null) {
                break missingId;
            }

            id = R.id.text_donation_medium;
            TextView textDonationMedium = ViewBindings.findChildViewById(rootView, id);
            if (textDonationMedium == null) {
                break missingId;
            }

            id = R.id.text_donation_small;
            TextView textDonationSmall = ViewBindings.findChildViewById(rootView, id);
            if (textDonationSmall == null) {
                break missingId;
            }

            id = R.id.text_join_telegram_group;
            TextView textJoinTelegramGroup = ViewBindings.findChildViewById(rootView, id);
            if (textJoinTelegramGroup == null) {
                break missingId;
            }

            id = R.id.text_rate_the_app;
            TextView textRateTheApp = ViewBindings.findChildViewById(rootView, id);
            if (textRateTheApp == null) {
                break missingId;
            }

            id = R.id.text_share_the_app;
            TextView textShareTheApp = ViewBindings.findChildViewById(rootView, id);
            if (textShareTheApp == null) {
                break missingId;
            }

            id = R.id.text_show_an_ad;
            TextView textShowAnAd = ViewBindings.findChildViewById(rootView, id);
            if (textShowAnAd == null) {
                break missingId;
            }

            id = R.id.text_subscribed_header;
            TextView textSubscribedHeader = ViewBindings.findChildViewById(rootView, id);
            if (textSubscribedHeader == null) {
                break missingId;
            }

            id = R.id.text_subscription_benefits;
            TextView textSubscriptionBenefits = ViewBindings.findChildViewById(rootView, id);
            if (textSubscriptionBenefits == null) {
                break missingId;
            }

            id = R.id.text_subscription_explanation;
            TextView textSubscriptionExplanation = ViewBindings.findChildViewById(rootView, id);
            if (textSubscriptionExplanation == null) {
                break missingId;
            }

            id = R.id.text_subscription_header;
            TextView textSubscriptionHeader = ViewBindings.findChildViewById(rootView, id);
            if (textSubscriptionHeader == null) {
                break missingId;
            }

            id = R.id.yearly_subscription_layout;
            // The yearly group mirrors the monthly one: a layout, a separator wrapped in its own
            // binding, and a text button, looked up in that same order.
            LinearLayout yearlySubscriptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (yearlySubscriptionLayout == null) {
                break missingId;
            }

            id = R.id.yearly_subscription_separator;
            View yearlySubscriptionSeparator = ViewBindings.findChildViewById(rootView, id);
            if (yearlySubscriptionSeparator == null) {
                break missingId;
            }
            // Same pattern as the monthly separator: exceptions from this nested bind also surface
            // before the last lookup runs.
            SimpleViewBinding binding_yearlySubscriptionSeparator = SimpleViewBinding.bind(yearlySubscriptionSeparator);

            id = R.id.yearly_subscription_text_button;
            TextView yearlySubscriptionTextButton = ViewBindings.findChildViewById(rootView, id);
            if (yearlySubscriptionTextButton == null) {
                break missingId;
            }

            // Argument order matches the constructor parameters one for one. The root cast throws
            // ClassCastException unless the bound view is a NestedScrollView.
            return new SubscriptionBinding((NestedScrollView) rootView, monthlySubscriptionLayout,
                    binding_monthlySubscriptionSeparator, monthlySubscriptionTextButton,
                    subscriptionLayout, switchIncreaseAdsAmount, textButtonManageSubscriptions,
                    textDevelopmentVoting, textDonationBig, textDonationMedium, textDonationSmall,
                    textJoinTelegramGroup, textRateTheApp, textShareTheApp, textShowAnAd,
                    textSubscribedHeader, textSubscriptionBenefits, textSubscriptionExplanation,
                    textSubscriptionHeader, yearlySubscriptionLayout, binding_yearlySubscriptionSeparator,
                    yearlySubscriptionTextButton);
        }
        // Reached from any of the break statements. id still holds the failing lookup's id, so
        // getResourceName turns it into the full resource name. For example, the name ends in
        // id/yearly_subscription_text_button when only the last child is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
