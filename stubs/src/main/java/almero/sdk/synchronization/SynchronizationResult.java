// Stand-in for the catalog's connector SDK (not served): only the members that the plug-in calls.
package almero.sdk.synchronization;

import java.util.stream.Stream;

/**
 * The actions of one run. The host consumes the stream and closes it.
 */
public class SynchronizationResult {

	private final Stream<SourceItemAction> actions;

	public SynchronizationResult(Stream<SourceItemAction> actions) {
		this.actions = actions;
	}

	public Stream<SourceItemAction> getActions() {
		return actions;
	}
}
