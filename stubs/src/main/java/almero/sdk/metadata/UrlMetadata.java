// Stand-in for the catalog's connector SDK (not served): only the members that the plug-in calls.
package almero.sdk.metadata;

public class UrlMetadata extends Metadata {

	public UrlMetadata(String code) {
		super(code);
	}
}
