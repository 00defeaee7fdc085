// Glide's StateVerifier under its used name (the served one keeps its released flag package-private): the default
// verifier a_2 holds that flag in a, which the tree's FactoryPools sets on release and clears on acquire.
package ab;

public abstract class d_2 {
    public static final class a_2 extends d_2 {
        public volatile boolean a;
    }
}
