package binding;

/** A binding of a layout's views, with the root view as ViewBinding finds it. */
public interface LayoutBinding extends ViewBinding {
}
