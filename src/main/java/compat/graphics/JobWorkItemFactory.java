package compat.graphics;

import android.app.job.JobWorkItem;
import android.content.Intent;

/**
 * Factory for creating {@link android.app.job.JobWorkItem} instances.
 *
 * @see android.app.job.JobWorkItem
 */
public final class JobWorkItemFactory {

	/**
	 * Creates a new {@link JobWorkItem} with the given intent.
	 *
	 * @param intent the intent describing the work to be performed
	 * @return a new instance of {@link JobWorkItem}
	 */
	public static JobWorkItem createJobWorkItem(Intent intent) {
		// Each call builds a fresh item wrapping the given intent; no item is cached or shared
		// between calls.
		return new JobWorkItem(intent);
	}
}
