// Stand-in for the catalog's connector SDK (not served): only the members that the plug-in calls.
package almero.sdk.businessterm;

import almero.sdk.SourceItem;

public class SourceBusinessTerm extends SourceItem {

	private SourceBusinessTerm(Builder builder) {
		super(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	public static class Builder extends SourceItem.Builder<SourceBusinessTerm, Builder> {
		@Override
		public SourceBusinessTerm build() {
			return new SourceBusinessTerm(this);
		}
	}
}
