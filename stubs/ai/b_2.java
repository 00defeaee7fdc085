/*
 * The component factory lambdas R8 merged into one class under an obfuscated name; the tree makes only case 0,
 * which hands out the value it was made with (a component whose instance is known at registration).
 */
package ai;

public final class b_2 implements g_2 {
    public final int type;
    public final Object value;

    public b_2(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public Object c(r_2 container) {
        return value;
    }
}
