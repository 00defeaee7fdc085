/*
 * Gives the app a request builder whose chained calls return AppRequestBuilder<TranscodeType>
 * instead of the superclass type. Nearly every method forwards to a superclass method and casts
 * the result back, so callers can keep chaining without casting. Where an override still declares
 * a superclass return type, the caller sees only that wider type, even though a normal return
 * means the object passed the cast. A few methods take another route: clone, J_2 and c_5 share one
 * superclass call, a and H_2 share another, O and P go through Q, and j sets a flag directly.
 */
package app.checkout;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AppRequestBuilder<TranscodeType> extends com.bumptech.glide.m_2 {
    /**
     * AppRequestManager.c creates instances and passes itself as requestManager; all four
     * arguments go unchanged to the superclass constructor.
     */
    protected AppRequestBuilder(@NonNull com.bumptech.glide.Glide glide,
                                @NonNull com.bumptech.glide.n_2 requestManager,
                                @NonNull Class<TranscodeType> transcodeClass,
                                @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @CheckResult
    public final AppRequestBuilder<TranscodeType> M(
            @Nullable va.g_2<TranscodeType> requestListener) {
        // Unlike G below, M declares AppRequestBuilder as its return type, so callers get the
        // narrowed type without a second cast.
        return (AppRequestBuilder<TranscodeType>) super.M(requestListener);
    }

    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.m_2 G(@Nullable va.g_2 requestListener) {
        return (AppRequestBuilder<TranscodeType>) super.G(requestListener);
    }

    @NonNull
    @Override
    @CheckResult
    public final AppRequestBuilder<TranscodeType> S(
            @Nullable com.bumptech.glide.m_2<TranscodeType> thumbnailRequest) {
        return (AppRequestBuilder<TranscodeType>) super.S(thumbnailRequest);
    }

    @CheckResult
    @NonNull
    public final AppRequestBuilder<TranscodeType> centerInside() {
        // Calls the inherited v with the constant na.n_2.a, a new na.s_2 instance and true, rather
        // than a same-named superclass method, so each call makes a fresh na.s_2.
        return (AppRequestBuilder<TranscodeType>)
                v(na.n_2.a, new na.s_2(), true);
    }

    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.m_2 N(@Nullable Integer resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.N(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.m_2 O(@Nullable Object model) {
        // O and P both forward to the inherited Q instead of super.O or super.P, so an Object
        // model and a String model take the same path.
        return (AppRequestBuilder<TranscodeType>) Q(model);
    }

    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.m_2 P(@Nullable String string) {
        return (AppRequestBuilder<TranscodeType>) Q(string);
    }

    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.m_2 J_2() {
        return (AppRequestBuilder<TranscodeType>) super.J_2();
    }

    @Override
    public final Object clone() {
        // clone goes through super.J_2 rather than Object.clone, the same path as J_2 above; if
        // that result is not an AppRequestBuilder the cast throws ClassCastException.
        return (AppRequestBuilder<TranscodeType>) super.J_2();
    }

    @NonNull
    @Override
    @CheckResult
    public final va.a_2 a(
            @NonNull va.a_2 other) {
        // a and H_2 both call super.H_2, so passing another va.a_2 through either name gives the
        // same result; only the declared return types differ.
        return (AppRequestBuilder<TranscodeType>) super.H_2(other);
    }

    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.m_2 H_2(
            @NonNull va.a_2 other) {
        return (AppRequestBuilder<TranscodeType>) super.H_2(other);
    }

    @SuppressWarnings("NullableProblems")
    @NonNull
    @Override
    @CheckResult
    public final va.a_2 c_5() {
        // c_5 resolves to super.J_2 as well, the same call that J_2 and clone make.
        return (AppRequestBuilder<TranscodeType>) super.J_2();
    }

    @NonNull
    @Override
    @CheckResult
    public final va.a_2 d(
            @NonNull Class resourceClass) {
        return (AppRequestBuilder<TranscodeType>) super.d(resourceClass);
    }

    @NonNull
    @Override
    @CheckResult
    public final va.a_2 e(
            @NonNull ga.l_2 diskCacheStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.e(diskCacheStrategy);
    }

    @NonNull
    @Override
    @CheckResult
    public final va.a_2 g(
            @NonNull na.n_2 downsampleStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.g(downsampleStrategy);
    }

    @NonNull
    @Override
    @CheckResult
    public final va.a_2 h(@NonNull ea.b_2 format) {
        return (AppRequestBuilder<TranscodeType>) super.h(format);
    }

    @NonNull
    @Override
    @CheckResult
    public final va.a_2 q(int overrideWidth, int overrideHeight) {
        return (AppRequestBuilder<TranscodeType>) super.q(overrideWidth, overrideHeight);
    }

    @NonNull
    @Override
    @CheckResult
    public final va.a_2 r() {
        return (AppRequestBuilder<TranscodeType>) super.r();
    }

    @NonNull
    @Override
    @CheckResult
    public final va.a_2 s(@NonNull j7.d_2 signature) {
        return (AppRequestBuilder<TranscodeType>) super.s(signature);
    }

    @NonNull
    @Override
    public final va.a_2 z() {
        return (AppRequestBuilder<TranscodeType>) super.z();
    }

    @NonNull
    @Override
    @CheckResult
    public final va.a_2 F() {
        return (AppRequestBuilder<TranscodeType>) super.F();
    }

    @NonNull
    @Override
    @CheckResult
    public final va.a_2 A(@Nullable Resources.Theme theme) {
        return (AppRequestBuilder<TranscodeType>) super.A(theme);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    public final va.a_2 x(
            @NonNull ea.g_2 option, @NonNull Object y) {
        return (AppRequestBuilder<TranscodeType>) super.x(option, y);
    }

    @NonNull
    @Override
    @CheckResult
    public final va.a_2 y(@NonNull ea.e_2 option) {
        return (AppRequestBuilder<TranscodeType>) super.y(option);
    }

    @NonNull
    @Override
    @CheckResult
    public final va.a_2 B(
            ea.l_2 transformation) {
        // Passes true as the second argument to the inherited C instead of calling super.B, the
        // same call AppRequestOptions.B makes.
        return (AppRequestBuilder<TranscodeType>) C(transformation, true);
    }

    @NonNull
    @Override
    @CheckResult
    public final va.a_2 t(com.bumptech.glide.j_2 priority) {
        return (AppRequestBuilder<TranscodeType>) super.t(priority);
    }

    @NonNull
    @Override
    @CheckResult
    public final va.a_2 l() {
        return (AppRequestBuilder<TranscodeType>) super.l();
    }

    @NonNull
    @Override
    @CheckResult
    public final va.a_2 m() {
        return (AppRequestBuilder<TranscodeType>) super.m();
    }

    @NonNull
    @Override
    @CheckResult
    public final va.a_2 o() {
        return (AppRequestBuilder<TranscodeType>) super.o();
    }

    @NonNull
    @Override
    @CheckResult
    public final va.a_2 j() {
        // Sets the inherited flag t and returns this same builder, with no superclass call and no
        // cast, so no other object is ever returned.
        t = true;
        return this;
    }
}
