// Thin interface under the used R8 name: Glide's RequestListener, whose two callbacks hand on to b (resource ready)
// and c (load failed); both leave Glide's own handling of the target in place.
package va;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public interface g_2<R> extends RequestListener<R> {
    void b(R resource);

    void c(GlideException e);

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource) {
        c(e);
        return false;
    }

    @Override
    default boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource,
            boolean isFirstResource) {
        b(resource);
        return false;
    }
}
