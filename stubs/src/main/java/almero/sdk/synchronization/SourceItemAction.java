// Stand-in for the catalog's connector SDK (not served): only the members that the plug-in calls.
package almero.sdk.synchronization;

import almero.sdk.SourceItem;

public class SourceItemAction {

	private final SourceItem item;

	private SourceItemAction(SourceItem item) {
		this.item = item;
	}

	public static SourceItemAction upsert(SourceItem item) {
		return new SourceItemAction(item);
	}

	public SourceItem getItem() {
		return item;
	}

	@Override
	public String toString() {
		return "upsert " + item;
	}
}
