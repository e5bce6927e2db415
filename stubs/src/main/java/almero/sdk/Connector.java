// Stand-in for the catalog's connector SDK (not served): only the members that the plug-in calls.
package almero.sdk;

import java.util.Set;

import almero.sdk.metadata.Metadata;
import almero.sdk.synchronization.SynchronizationResult;

/**
 * A connection's reader of items: it declares its metadata and streams item actions.
 */
public interface Connector extends AutoCloseable {

	@Override
	void close();

	Set<Metadata> getTechnicalMetadata();

	SynchronizationResult synchronize();
}
