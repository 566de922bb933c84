/*
 * Chains several Glide transformations into one. transform feeds each step's output into the next
 * in list order and returns the last result, and updateDiskCacheKey lets every step add to the
 * cache key in that same order. equals and hashCode follow the list, so the same steps in the same
 * order compare equal.
 */
package transform;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public class MultiTransformation<T> implements Transformation<T> {
    private final Collection<? extends Transformation<T>> transformations;

    @SafeVarargs
    public MultiTransformation(Transformation... transformations) {
        // An empty argument list throws; Arrays.asList wraps the caller's array rather than
        // copying it.
        if (transformations.length != 0) {
            this.transformations = Arrays.asList(transformations);
            return;
        }
        throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        Iterator iterator = this.transformations.iterator();

        while (iterator.hasNext()) {
            Transformation<T> transformation = (Transformation) iterator.next();
            transformation.updateDiskCacheKey(messageDigest);
        }

    }

    @Override
    public Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        Resource<T> previous = resource;

        Resource next;
        for (Iterator iterator = this.transformations.iterator(); iterator.hasNext(); previous = next) {
            Transformation<T> transformation = (Transformation) iterator.next();
            // Example with steps A then B on input r: A yields a, which is kept because it is r's
            // replacement; B yields b, and a is recycled. If B returned a itself, a would be kept
            // as the result.
            next = transformation.transform(context, previous, outWidth, outHeight);
            // Intermediate results are recycled; the original input and the final result are kept
            if (previous != null && !previous.equals(resource) && !previous.equals(next)) {
                previous.recycle();
            }
        }

        // After the loop, previous holds the last step's output, or the input itself if every step
        // returned it.
        return previous;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof MultiTransformation) {
            MultiTransformation<?> other = (MultiTransformation) o;
            return this.transformations.equals(other.transformations);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.transformations.hashCode();
    }
}
