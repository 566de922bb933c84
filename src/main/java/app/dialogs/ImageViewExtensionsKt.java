package app.dialogs;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.nordenor.R;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.jvm.internal.Intrinsics;

/**
 * Glide helpers for loading a URL or path string into an ImageView.
 */
public final class ImageViewExtensionsKt {
    public static final void loadImage(ImageView imageView, String str) {
        Intrinsics.e(imageView, "<this>");
        // This variant sets no error drawable and no transformation.
        Glide.t(imageView.getContext()).n().G0(str).D0(imageView);
    }

    public static final void loadImageWithPlaceholder(ImageView imageView, String str) {
        Intrinsics.e(imageView, "<this>");
        // The gray error-outline drawable is set through the request options.
        BaseRequestOptions requestOptionsK = new RequestOptions().i(R.drawable.ic_baseline_error_outline_24_gray);
        Intrinsics.d(requestOptionsK, "RequestOptions()\n       …ne_error_outline_24_gray)");
        Glide.t(imageView.getContext()).s(str).a((RequestOptions) requestOptionsK).D0(imageView);
    }

    public static final void loadRoundedImage(ImageView imageView, String str) {
        Intrinsics.e(imageView, "<this>");
        // getDimension returns pixels as a float. RoundedCorners takes an int radius, so the value
        // goes through ld.a_2.a first.
        float dimension = imageView.getContext().getResources().getDimension(R.dimen.rounding_default);
        BaseRequestOptions requestOptionsK = ((RequestOptions) new RequestOptions().q0(new j2.i_2(), new RoundedCorners(ld.a_2.a(dimension)))).i(R.drawable.ic_baseline_error_outline_24_gray);
        Intrinsics.d(requestOptionsK, "RequestOptions()\n       …ne_error_outline_24_gray)");
        Glide.t(imageView.getContext()).s(str).a((RequestOptions) requestOptionsK).D0(imageView);
    }
}
