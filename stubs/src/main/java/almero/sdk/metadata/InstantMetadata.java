// Stand-in for the catalog's connector SDK (not served): only the members that the plug-in calls.
package almero.sdk.metadata;

public class InstantMetadata extends Metadata {

	public InstantMetadata(String code) {
		super(code);
	}
}
