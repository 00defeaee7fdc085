package binding;

import android.view.View;

import java.lang.reflect.Field;

/**
 * A binding of a layout's views. The binding classes keep their root view in a public field
 * (rootView, root or rootLayout) and declare no getter, so getRoot() reads that field.
 */
public interface ViewBinding {
  default View getRoot() {
    for (String name : new String[] {"rootView", "root", "rootLayout"}) {
      try {
        Field field = getClass().getField(name);
        if (View.class.isAssignableFrom(field.getType())) {
          return (View) field.get(this);
        }
      } catch (NoSuchFieldException | IllegalAccessException ignored) {
        // try the next name
      }
    }
    throw new IllegalStateException(getClass().getName() + " keeps no root view");
  }
}
