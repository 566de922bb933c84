/*
 * Decoder contract: handles reports whether a source can be decoded with the given options, and
 * decode builds a resource sized by width and height.
 */
package transform;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {
    boolean handles(T source, Options options) throws IOException;

    Resource<Z> decode(T source, int width, int height, Options options) throws IOException;
}
