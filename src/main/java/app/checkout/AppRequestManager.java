/*
 * Makes the superclass request manager hand out AppRequestBuilder instances and keep request
 * options in the AppRequestOptions type. c is where this class creates builders; j, o, l and p
 * forward to the superclass and cast the builders it returns to AppRequestBuilder.
 */
package app.checkout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AppRequestManager extends com.bumptech.glide.n_2 {
    protected AppRequestManager(@NonNull com.bumptech.glide.Glide glide,
                                @NonNull com.bumptech.glide.manager.Lifecycle lifecycle,
                                @NonNull com.bumptech.glide.manager.RequestManagerTreeNode treeNode,
                                @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    public final com.bumptech.glide.n_2 b(bj.m_2 listener) {
        // Adds the listener to the inherited collection i and returns this manager so calls can be
        // chained.
        i.add(listener);
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public final com.bumptech.glide.m_2 c(@NonNull Class resourceClass) {
        // Puts the inherited fields a and b in the first and last argument slots, with this
        // manager in between, so each builder made here is tied to this manager.
        return new AppRequestBuilder<>(a, this, resourceClass, b);
    }

    @NonNull
    @Override
    @CheckResult
    public final AppRequestBuilder<Bitmap> j() {
        return (AppRequestBuilder<Bitmap>) super.j();
    }

    @NonNull
    @Override
    @CheckResult
    public final AppRequestBuilder<Drawable> o(@Nullable String string) {
        return (AppRequestBuilder<Drawable>) super.o(string);
    }

    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.m_2 l() {
        return (AppRequestBuilder<Drawable>) super.l();
    }

    @Override
    public final void s(@NonNull va.h_2 toSet) {
        // On both branches the superclass receives an AppRequestOptions, because
        // AppRequestOptions.a declares and casts to that type.
        if (toSet instanceof AppRequestOptions) {
            super.s(toSet);
        } else {
            // other options are first copied into this app's options type
            super.s(new AppRequestOptions().a(toSet));
        }
    }

    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.m_2 p(
            @Nullable ka.g_2 model) {
        return (AppRequestBuilder<Drawable>) super.p(model);
    }
}
