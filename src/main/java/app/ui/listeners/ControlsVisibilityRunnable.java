/*
 * Runs one of three deferred steps on a ControlsController, picked by action: 0 hides the
 * controller, 1 sets its UX state to 2, and any other value reapplies the minimal-mode layout.
 * That layout step sets the minimal controls' visibility, the time bar's bottom margin and drawing
 * fields, and each shown button's visibility. It reads the controller's isMinimalMode and uxState
 * at the moment the runnable runs.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import uz.uzum.app.R;

public final class ControlsVisibilityRunnable implements Runnable {
    public final int action;
    public final ControlsController controller;

    public ControlsVisibilityRunnable(ControlsController controlsController, int i) {
        this.action = i;
        this.controller = controlsController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                this.controller.hideController();
                return;
            case 1:
                this.controller.setUxState(2);
                return;
            default:
                ControlsController controlsController = this.controller;
                View view = controlsController.minimalControls;
                if (view != null) {
                    // 0 is View.VISIBLE and 4 is View.INVISIBLE, so outside minimal mode the
                    // minimal controls keep their space but are not drawn.
                    view.setVisibility(controlsController.isMinimalMode ? 0 : 4);
                }
                View view2 = controlsController.timeBar;
                if (view2 != null) {
                    int dimensionPixelSize = controlsController.controlView.getResources().getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom);
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view2.getLayoutParams();
                    if (marginLayoutParams != null) {
                        // In minimal mode the bottom margin drops to 0. Otherwise it is the
                        // exo_styled_progress_margin_bottom dimension in pixels.
                        int i = controlsController.isMinimalMode ? 0 : dimensionPixelSize;
                        marginLayoutParams.bottomMargin = i;
                        view2.setLayoutParams(marginLayoutParams);
                    }
                    // The remaining changes apply only when the time bar is a b_2. In every path
                    // that writes to it, the ValueAnimator it holds is cancelled first if started.
                    if (view2 instanceof androidx.media3.ui.b_2) {
                        androidx.media3.ui.b_2 timeBarView = (androidx.media3.ui.b_2) view2;
                        boolean z = controlsController.isMinimalMode;
                        Rect rect = timeBarView.a;
                        ValueAnimator valueAnimator = timeBarView.E;
                        // Minimal mode sets G to true and F to 0. Otherwise uxState 1 gives G
                        // false and F 0, uxState 3 leaves the time bar untouched, and any other
                        // state gives G false and F 1.
                        if (z) {
                            if (valueAnimator.isStarted()) {
                                valueAnimator.cancel();
                            }
                            timeBarView.G = true;
                            timeBarView.F = 0.0f;
                            timeBarView.invalidate(rect);
                        } else {
                            int i2 = controlsController.uxState;
                            if (i2 == 1) {
                                if (valueAnimator.isStarted()) {
                                    valueAnimator.cancel();
                                }
                                timeBarView.G = false;
                                timeBarView.F = 0.0f;
                                timeBarView.invalidate(rect);
                            } else if (i2 != 3) {
                                if (valueAnimator.isStarted()) {
                                    valueAnimator.cancel();
                                }
                                timeBarView.G = false;
                                timeBarView.F = 1.0f;
                                timeBarView.invalidate(timeBarView.a);
                            }
                        }
                    }
                }
                for (View view3 : (ArrayList<View>) controlsController.shownButtons) {
                    // A button is made invisible only when minimal mode is on and
                    // shouldHideInMinimalMode accepts it. With minimal mode off, every shown
                    // button becomes visible.
                    view3.setVisibility(controlsController.isMinimalMode && ControlsController.shouldHideInMinimalMode(view3) ? 4 : 0);
                }
                return;
        }
    }
}
