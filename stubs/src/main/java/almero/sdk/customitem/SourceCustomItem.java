// Stand-in for the catalog's connector SDK (not served): only the members that the plug-in calls.
package almero.sdk.customitem;

import almero.sdk.SourceItem;

/**
 * An item of a custom type, named by its code.
 */
public class SourceCustomItem extends SourceItem {

	private final String code;

	private SourceCustomItem(Builder builder) {
		super(builder);
		code = builder.code;
	}

	public static Builder builder() {
		return new Builder();
	}

	public String getCode() {
		return code;
	}

	@Override
	protected String fields() {
		return "code=" + code + ", " + super.fields();
	}

	public static class Builder extends SourceItem.Builder<SourceCustomItem, Builder> {
		private String code;

		public Builder code(String code) {
			this.code = code;
			return this;
		}

		@Override
		public SourceCustomItem build() {
			return new SourceCustomItem(this);
		}
	}
}
