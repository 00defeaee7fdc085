// The platform's back callback (android.window.OnBackInvokedCallback) under the name the version helper takes.
package back;

import android.window.OnBackInvokedCallback;

public interface BackInvokedHandler extends OnBackInvokedCallback {
}
