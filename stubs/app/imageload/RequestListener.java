// Thin interface under the used name: Glide's RequestListener with the two one-argument callbacks the app overrides
// (onResourceReady with the resource, onLoadFailed with the error); both leave Glide's own handling of the target in
// place.
package app.imageload;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

public interface RequestListener<R> extends com.bumptech.glide.request.RequestListener<R> {
    void onResourceReady(R resource);

    void onLoadFailed(GlideException e);

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource) {
        onLoadFailed(e);
        return false;
    }

    @Override
    default boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource,
            boolean isFirstResource) {
        onResourceReady(resource);
        return false;
    }
}
