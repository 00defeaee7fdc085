/*
 * Holds fixed tables of attribute identifiers as public static int arrays, each named for the
 * widget feature it goes with. The class has no methods, and callers read the arrays directly.
 */
package app.attrs;

public final class AttrIds {
    /**
     * Several fields, this one included, are zero-length arrays: iterating one does nothing, and
     * any index into it throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] emptyAttrs = {};

    /**
     * Entries in every non-empty array here run in ascending numeric order.
     */
    public static final int[] windowAttrs = {16842931};
    public static final int[] fullscreenAttrs = {16843071};
    public static final int[] inputAttrs = {2130968699, 2130968706, 2130968877, 2130969289, 2130970030, 2130970190};
    public static final int[] emptyAttrs2 = {};
    public static final int[] buttonAttrs = {16843033, 2130969995, 2130970173, 2130970174};
    public static final int[] checkableAttrs = {16843074, 2130970166, 2130970167, 2130970168};
    public static final int[] layoutAttrs = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] emptyAttrs3 = {};
    public static final int[] emptyAttrs4 = {};
    public static final int[] ratingAttrs = {2130968657};
    public static final int[] textAttrs = {16843016, 2130968816, 2130968817, 2130968818};
    public static final int[] spinnerAttrs = {16843015, 2130968772, 2130968782, 2130968783};
    public static final int[] emptyAttrs5 = {};
    public static final int[] gravityAttrs = {16843436, 16843437};
    /**
     * The same identifier may appear in more than one array, and each array holds its own copy:
     * 16842960 is in both menuAttrs and paddingAttrs, and 16843126 is in both seekAttrs and
     * progressAttrs.
     */
    public static final int[] menuAttrs = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] emptyAttrs6 = {};
    public static final int[] emptyAttrs7 = {};
    public static final int[] seekAttrs = {16843126, 16843465, 2130969755};
    public static final int[] switchAttrs = {2130969757, 2130969763};
    public static final int[] emptyAttrs8 = {};
    public static final int[] progressAttrs = {16842930, 16843126, 16843131, 16843362, 2130969816};
    public static final int[] emptyAttrs9 = {};
    public static final int[] emptyAttrs10 = {};
    public static final int[] emptyAttrs11 = {};
    public static final int[] scrollAttrs = {16842752, 16842970, 2130969759, 2130969762, 2130970150};
    public static final int[] marginAttrs = {16842964, 2130968708, 2130968709};
    public static final int[] paddingAttrs = {16842960, 16842994, 16842995};
}
