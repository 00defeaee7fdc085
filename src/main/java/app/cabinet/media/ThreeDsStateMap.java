package app.cabinet.media;

public final class ThreeDsStateMap {
    // Maps WebViewState ordinals to switch case labels
    public static final int[] $SwitchMap$app$cabinet$media$WebViewState = new int[WebViewState.values().length];

    static {
        // States left unlisted keep 0, which matches no case label and falls to default.
        $SwitchMap$app$cabinet$media$WebViewState[WebViewState.THREE_DS_CHECKING.ordinal()] = 1;
        $SwitchMap$app$cabinet$media$WebViewState[WebViewState.THREE_DS_CHECKED.ordinal()] = 2;
    }
}
