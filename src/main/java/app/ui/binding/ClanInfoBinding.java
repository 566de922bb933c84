package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordenor.as.heroeswm.R;

/**
 * Binds a LinearLayout root with clan and faction images, status and nickname texts, and an
 * included resources layout bound through ResourceBarBinding.
 */
public final class ClanInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageClan;

  @NonNull
  public final ImageView imageFaction;

  @NonNull
  public final TextView status;

  @NonNull
  public final ResourceBarBinding stubResources;

  @NonNull
  public final TextView textNickname;

  private ClanInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageClan,
      @NonNull ImageView imageFaction, @NonNull TextView status,
      @NonNull ResourceBarBinding stubResources, @NonNull TextView textNickname) {
    this.rootView = rootView;
    this.imageClan = imageClan;
    this.imageFaction = imageFaction;
    this.status = status;
    this.stubResources = stubResources;
    this.textNickname = textNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClanInfoBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.image_clan;
      ImageView imageClan = ViewBindings.findChildViewById(rootView, id);
      if (imageClan == null) {
        break missingId;
      }

      id = R.id.image_faction;
      ImageView imageFaction = ViewBindings.findChildViewById(rootView, id);
      if (imageFaction == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.stub_resources;
      View stubResources = ViewBindings.findChildViewById(rootView, id);
      if (stubResources == null) {
        break missingId;
      }
      // The included layout is bound before text_nickname is looked up. Anything
      // ResourceBarBinding.bind throws propagates uncaught and comes before any missing-nickname
      // report.
      ResourceBarBinding binding_stubResources = ResourceBarBinding.bind(stubResources);

      id = R.id.text_nickname;
      TextView textNickname = ViewBindings.findChildViewById(rootView, id);
      if (textNickname == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a non-LinearLayout root throws
      // ClassCastException, not the missing-ID exception.
      return new ClanInfoBinding((LinearLayout) rootView, imageClan, imageFaction, status,
          binding_stubResources, textNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
