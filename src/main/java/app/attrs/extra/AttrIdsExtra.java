/*
 * Holds a second set of attribute-identifier tables as public static int arrays, two of them
 * empty; extraAttrsA and extraAttrsC share the leading entry 16843173.
 */
package app.attrs.extra;

public final class AttrIdsExtra {
    public static final int[] extraAttrsA = {16843173, 16843551, 16844359, 2130968658, 2130969428};
    public static final int[] extraAttrsB = {2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270};
    public static final int[] emptyExtraAttrs = {};
    public static final int[] emptyExtraAttrs2 = {};
    public static final int[] extraAttrsC = {16843173, 16844052};
}
