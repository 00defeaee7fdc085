package app.cabinet.media;

public final class ThreeDsStateMap {
    // Maps the payment status (CardType) ordinals to switch case labels
    public static final int[] $SwitchMap$app$cabinet$media$WebViewState = new int[CardType.values().length];

    static {
        // States left unlisted keep 0, which matches no case label and falls to default.
        $SwitchMap$app$cabinet$media$WebViewState[CardType.THREE_DS_CHECKING.ordinal()] = 1;
        $SwitchMap$app$cabinet$media$WebViewState[CardType.THREE_DS_CHECKED.ordinal()] = 2;
    }
}
