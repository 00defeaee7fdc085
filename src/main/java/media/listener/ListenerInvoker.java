package media.listener;

import listeners.ListenerList;

/**
 * A simple functional-interface adapter that invokes a listener callback.
 *
 * <p>Instances of this class implement {@link ListenerList.Notifier}
 * by invoking one of the {@link PlaybackListener} callbacks depending on
 * the kind given at construction.
 */
public final class ListenerInvoker implements ListenerList.Notifier {

	/**
	 * Kind 0 calls onError; every other value, including negative ones, calls onFailure.
	 */
	public final int kind;

	public ListenerInvoker(PlaybackListener.EventInfo eventInfo, Exception e, int kind) {
		this.kind = kind;
	}

	@java.lang.Override
	public final void invoke(Object listener) {
		// The branch depends only on kind, so each instance delivers the same callback to every
		// listener.
		switch(kind) {

			case 0: {
				((PlaybackListener)listener).onError();
				break;
			}

			default: {
				((PlaybackListener)listener).onFailure();
				break;
			}
		}
	}
}
