package compat.platform;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

/**
 * A {@link Comparator} implementation that dispatches to different comparison
 * strategies based on a constructor-provided kind identifier.
 */
public final class SortComparator implements Comparator {

	/**
	 * This is fixed at construction, so each instance applies exactly one ordering for its whole
	 * life.
	 */
	public final int kind;

	/**
	 * Create a SortComparator with a dispatch kind.
	 *
	 * @param k the comparison kind used to select which comparison branch to
	 *          execute in {@link #compare(Object, Object)}.
	 */
	public SortComparator(int k) {
		this.kind = k;
	}

	/**
	 * Compare two objects according to the configured comparison kind.
	 */
	@java.lang.Override
	public final int compare(Object a, Object b) {
		switch (kind) {

			// Sorts in ascending order of the span b minus a, with both ends read as ints.
			case 0: {
				gq.g_2 v = (gq.g_2)a;
				gq.g_2 w = (gq.g_2)b;

				int d1 = ((Number)v.b).intValue() - ((Number)v.a).intValue();
				int d2 = ((Number)w.b).intValue() - ((Number)w.a).intValue();

				return d1 - d2;
			}

			case 1: {
				return selection.Selector.Candidate.compareCandidates(
					(selection.Selector.Candidate) a,
					(selection.Selector.Candidate) b
				);
			}

			case 2: {
				transfer.WindowedStats.Entry v = (transfer.WindowedStats.Entry)a;
				transfer.WindowedStats.Entry w = (transfer.WindowedStats.Entry)b;

				return v.order - w.order;
			}

			case 3: {

				grouping.GroupedList.Entry v = (grouping.GroupedList.Entry)a;
				grouping.GroupedList.Entry w = (grouping.GroupedList.Entry)b;
				return Integer.compare(v.item.position, w.item.position);
			}

			// Sorts by b in descending order, then by c and then d in ascending order to break
			// ties.
			case 4: {

				androidx.media3.ui.d_2.b_2 v = (androidx.media3.ui.d_2.b_2)a;
				androidx.media3.ui.d_2.b_2 w = (androidx.media3.ui.d_2.b_2)b;

				int r = Integer.compare(w.b, v.b);
				if (r == 0) r = v.c.compareTo(w.c);
				if (r == 0) r = v.d.compareTo(w.d);

				return r;
			}

			// Sorts file names in reverse order, compared character by character with case kept,
			// so "b.log" comes before "a.log".
			case 5: {
				File v = (File)a;
				File w = (File)b;

				Charset d = encoding.Encodings.charset;
				return w.getName().compareTo(v.getName());
			}

			// Any kind outside 0 to 5 ends up here. Test campaigns sort before other campaigns,
			// and remaining ties go by ascending priority value.
			default: {

				CampaignProto.ThickContent x = (CampaignProto.ThickContent)a;
				CampaignProto.ThickContent y = (CampaignProto.ThickContent)b;

				if (x.getIsTestCampaign() && !y.getIsTestCampaign()) {
					return -1;
				}
				if (y.getIsTestCampaign() && !x.getIsTestCampaign()) {
					return 1;
				}
				return Integer.compare(
					x.getPriority().getValue(),
					y.getPriority().getValue()
				);
			}
		}
	}
}
