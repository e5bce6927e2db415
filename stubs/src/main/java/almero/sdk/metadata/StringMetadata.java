// Stand-in for the catalog's connector SDK (not served): only the members that the plug-in calls.
package almero.sdk.metadata;

public class StringMetadata extends Metadata {

	public StringMetadata(String code) {
		super(code);
	}
}
