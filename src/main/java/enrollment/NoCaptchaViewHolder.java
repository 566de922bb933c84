/*
 * Shows the message for a failed enrollment in one list row. The state is mapped to a string
 * resource for the text. A search button is shown only for the too-high workaholic penalty, and a
 * click on it reports SearchTextClicked to the item listener.
 */
package enrollment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import adapter.ItemListener;
import app.ui.ThrottledListenersKt;
import app.ui.binding.SearchTextBinding;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class NoCaptchaViewHolder extends RecyclerView.ViewHolder {
    /**
     * Views of the row layout, found once in the constructor.
     */
    private final SearchTextBinding binding;
    /**
     * Used to turn resource ids into strings on each bind.
     */
    private final Context context;

    public NoCaptchaViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        SearchTextBinding bind = SearchTextBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        this.binding = bind;
        this.context = view.getContext();
    }

    public final void bind(NoCaptcha noCaptcha, final ItemListener itemListener) {
        Intrinsics.checkNotNullParameter(noCaptcha, "item");
        Intrinsics.checkNotNullParameter(itemListener, "listener");
        SearchTextBinding binding = this.binding;
        int resId;
        // Only failure states have a message here. SUCCESS and INCORRECT_CODE throw
        // IllegalStateException, so callers must not put those states in this item.
        switch (noCaptcha.getEnrollmentState()) {
            case YOU_ARE_ALREADY_EMPLOYED:
                resId = R.string.text_you_are_already_employed;
                break;
            case YOU_ARE_IN_DIFFERENT_LOCATION:
                resId = R.string.text_you_are_in_different_location;
                break;
            case NO_SPACE_FOR_MORE_ARTIFACTS:
                resId = R.string.text_no_space_for_more_artifacts;
                break;
            case NOT_ENOUGH_RESOURCES:
                resId = R.string.text_not_enough_resources_for_production;
                break;
            case NOT_ENOUGH_GOLD:
                resId = R.string.text_not_enough_gold;
                break;
            case NO_VACANCIES:
                resId = R.string.text_no_vacancies;
                break;
            case TOO_HIGH_WORKAHOLIC_PENALTY:
                resId = R.string.text_too_high_workaholic_penalty;
                break;
            case EXTREMELY_HIGH_WORKAHOLIC_PENALTY:
                resId = R.string.text_extremely_high_workaholic_penalty;
                break;
            case SUCCESS:
            case INCORRECT_CODE:
                throw new IllegalStateException();
            default:
                // The ten constants are all listed above, so this branch is not reached with the
                // current enum.
                throw new NoWhenBranchMatchedException();
        }
        binding.text.setText(this.context.getString(resId));
        View view = binding.searchTextButton;
        Intrinsics.checkNotNullExpressionValue(view, "searchTextButton");
        // Only TOO_HIGH_WORKAHOLIC_PENALTY shows the button; EXTREMELY_HIGH_WORKAHOLIC_PENALTY
        // hides it like every other state.
        boolean isVisible = noCaptcha.getEnrollmentState() == EnrollmentState.TOO_HIGH_WORKAHOLIC_PENALTY;
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        TextView textView = binding.searchTextButton;
        Intrinsics.checkNotNullExpressionValue(textView, "searchTextButton");
        // The click listener is set on each bind, even while the button is hidden. The lambda
        // returns Unit because setThrottledClickListener takes a Kotlin function.
        ThrottledListenersKt.setThrottledClickListener(textView, view2 -> {
            itemListener.onItemClick(SearchTextClicked.INSTANCE);
            return Unit.INSTANCE;
        });
    }
}
