package ui.layout;

import java.util.Comparator;

/**
 * Orders MeasuredView entries by padded measured height, tallest first. Example: heights 120, 300
 * and 120 sort as 300, 120, 120, and equal heights compare as 0.
 */
public final class HeightComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        MeasuredView firstView = (MeasuredView) first;
        MeasuredView secondView = (MeasuredView) second;
        return firstView.getMeasuredHeightWithPadding() > secondView.getMeasuredHeightWithPadding() ? -1 : firstView.getMeasuredHeightWithPadding() < secondView.getMeasuredHeightWithPadding() ? 1 : 0;
    }
}
