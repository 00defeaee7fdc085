/*
 * Request options whose chained calls return AppRequestOptions instead of the superclass type.
 * Most methods call the same-named superclass method and cast its result. AppRequestManager.s
 * relies on a returning this type when it converts other options. clone goes through c_5, B passes
 * true to C, and j sets a flag without any superclass call.
 */
package app.checkout;

import android.content.res.Resources;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AppRequestOptions extends va.h_2 {
    @NonNull
    @Override
    @CheckResult
    public final AppRequestOptions a(@NonNull va.a_2<?> other) {
        // Declares AppRequestOptions as its return type, so new AppRequestOptions().a(other) in
        // AppRequestManager.s yields this class directly; the result itself comes from super.a.
        return (AppRequestOptions) super.a(other);
    }

    @NonNull
    @Override
    @CheckResult
    public final va.a_2 c_5() {
        return (AppRequestOptions) super.c_5();
    }

    @Override
    public final Object clone() {
        // clone reuses super.c_5 rather than Object.clone, so it and c_5 return the same kind of
        // result; the cast throws ClassCastException if that result is not an AppRequestOptions.
        return (AppRequestOptions) super.c_5();
    }

    @NonNull
    @Override
    @CheckResult
    public final va.a_2 d(@NonNull Class resourceClass) {
        return (AppRequestOptions) super.d(resourceClass);
    }

    @NonNull
    @Override
    @CheckResult
    public final va.a_2 e(@NonNull ga.l_2 diskCacheStrategy) {
        return (AppRequestOptions) super.e(diskCacheStrategy);
    }

    @NonNull
    @Override
    @CheckResult
    public final va.a_2 g(@NonNull na.n_2 downsampleStrategy) {
        return (AppRequestOptions) super.g(downsampleStrategy);
    }

    @NonNull
    @Override
    @CheckResult
    public final va.a_2 q(int overrideWidth, int overrideHeight) {
        return (AppRequestOptions) super.q(overrideWidth, overrideHeight);
    }

    @NonNull
    @Override
    @CheckResult
    public final va.a_2 r() {
        return (AppRequestOptions) super.r();
    }

    @NonNull
    @Override
    @CheckResult
    public final va.a_2 s(@NonNull j7.d_2 signature) {
        return (AppRequestOptions) super.s(signature);
    }

    @NonNull
    @Override
    @CheckResult
    public final va.a_2 z() {
        return (AppRequestOptions) super.z();
    }

    @Override
    @CheckResult
    public final va.a_2 F() {
        return (AppRequestOptions) super.F();
    }

    @NonNull
    @Override
    public final va.a_2 A(@Nullable Resources.Theme theme) {
        return (AppRequestOptions) super.A(theme);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    public final va.a_2 x(@NonNull ea.g_2 option, @NonNull Object y) {
        return (AppRequestOptions) super.x(option, y);
    }

    @NonNull
    @Override
    @CheckResult
    public final va.a_2 y(@NonNull ea.e_2 option) {
        return (AppRequestOptions) super.y(option);
    }

    @NonNull
    @Override
    @CheckResult
    public final va.a_2 b() {
        return (AppRequestOptions) super.b();
    }

    @NonNull
    @Override
    @CheckResult
    public final va.a_2 B(ea.l_2 transformation) {
        // Calls the inherited C with true instead of super.B, matching AppRequestBuilder.B.
        return (AppRequestOptions) C(transformation, true);
    }

    @NonNull
    @Override
    @CheckResult
    public final va.a_2 t(com.bumptech.glide.j_2 priority) {
        return (AppRequestOptions) super.t(priority);
    }

    @NonNull
    @Override
    @CheckResult
    public final va.a_2 l() {
        return (AppRequestOptions) super.l();
    }

    @NonNull
    @Override
    @CheckResult
    public final va.a_2 m() {
        return (AppRequestOptions) super.m();
    }

    @NonNull
    @Override
    @CheckResult
    public final va.a_2 o() {
        return (AppRequestOptions) super.o();
    }

    @Override
    @NonNull
    @CheckResult
    public final va.a_2 j() {
        // Sets the inherited flag t on this instance and returns it; no new object is made, so
        // anyone holding this options object sees the change.
        t = true;
        return this;
    }
}
