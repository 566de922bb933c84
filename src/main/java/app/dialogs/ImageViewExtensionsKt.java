/*
 * Glide helpers that load an image from a string source into an ImageView, starting the request
 * from the view's context. The three helpers differ only in request options: none, a gray error
 * drawable for failed loads, or center-crop with rounded corners plus the same error drawable.
 */
package app.dialogs;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.nordenor.as.heroeswm.R;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.jvm.internal.Intrinsics;

public final class ImageViewExtensionsKt {
    public static final void loadImage(ImageView imageView, String str) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        // asDrawable requests a Drawable explicitly, and the loaded result is set on the view.
        Glide.with(imageView.getContext()).asDrawable().load(str).into(imageView);
    }

    public static final void loadImageWithPlaceholder(ImageView imageView, String str) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        // error sets a drawable only for a failed load. Nothing is shown while the image is still
        // loading.
        BaseRequestOptions requestOptionsK = new RequestOptions().error(R.drawable.ic_baseline_error_outline_24_gray);
        Intrinsics.checkNotNullExpressionValue(requestOptionsK, "RequestOptions()\n       …ne_error_outline_24_gray)");
        Glide.with(imageView.getContext()).load(str).apply((RequestOptions) requestOptionsK).into(imageView);
    }

    public static final void loadRoundedImage(ImageView imageView, String str) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        // getDimension returns pixels as a float. RoundedCorners takes an int radius, so the value
        // goes through roundToInt first.
        float dimension = imageView.getContext().getResources().getDimension(R.dimen.rounding_default);
        // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped bounds. A
        // radius of 12.6px, for example, rounds to 13.
        BaseRequestOptions requestOptionsK = ((RequestOptions) new RequestOptions().transform(new CenterCrop(), new RoundedCorners(kotlin.math.MathKt.roundToInt(dimension)))).error(R.drawable.ic_baseline_error_outline_24_gray);
        Intrinsics.checkNotNullExpressionValue(requestOptionsK, "RequestOptions()\n       …ne_error_outline_24_gray)");
        Glide.with(imageView.getContext()).load(str).apply((RequestOptions) requestOptionsK).into(imageView);
    }
}
