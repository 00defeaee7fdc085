// Thin class under the used R8 name: a merged static helper whose members hand on to Koin and the Compose runtime.
package am;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;

public final class a_2 {
    private a_2() {
    }

    /** Koin Module.factory: the definition's factory, indexed under its primary type */
    public static <T> FactoryInstanceFactory<T> f(BeanDefinition<T> definition, Module module) {
        FactoryInstanceFactory<T> factory = new FactoryInstanceFactory<>(definition);
        module.indexPrimaryType(factory);
        return factory;
    }

    /** The remembered-value update of Compose's Updater.set for the composite key hash */
    public static <N> void e(int value, Composer composer, int key, Function2<N, Integer, Unit> block) {
        composer.updateRememberedValue(value);
        composer.apply(key, block);
    }

    /** Closes four Compose groups in order: true ends a node, false a replaceable group */
    public static void g(Composer composer, boolean first, boolean second, boolean third, boolean fourth) {
        for (boolean node : new boolean[] {first, second, third, fourth}) {
            if (node) {
                composer.endNode();
            } else {
                composer.endReplaceableGroup();
            }
        }
    }
}
