// Thin interface under the used name: Glide's RequestListener with the two one-argument callbacks the app overrides
// (onResourceReady with the resource, onLoadFailed with the error), handed on through va.g_2, the same adapter under
// its R8 name; both leave Glide's own handling of the target in place.
package app.imageload;

import com.bumptech.glide.load.engine.GlideException;

public interface RequestListener<R> extends va.g_2<R> {
    void onResourceReady(R resource);

    void onLoadFailed(GlideException e);

    @Override
    default void b(R resource) {
        onResourceReady(resource);
    }

    @Override
    default void c(GlideException e) {
        onLoadFailed(e);
    }
}
