package theme.attrs;

/**
 * Attribute resource ID arrays used for reading styled attributes.
 */
public final class ThemeAttrs {

	/**
	 * The entries are in ascending order, and results are read back by array index.
	 */
	public static final int[] colorAttrs = {
		2130969427,
		2130970015
	};

	public static final int[] themeAttrs = {
		16842931,
		2130969444,
		2130969445,
		2130969446,
		2130969495,
		2130969508,
		2130969509
	};
}
