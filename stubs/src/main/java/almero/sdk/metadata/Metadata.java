// Stand-in for the catalog's connector SDK (not served): only the members that the plug-in calls.
package almero.sdk.metadata;

import java.util.Objects;

/**
 * A metadata that items carry values of. Two metadata are equal when of one type and code.
 */
public abstract class Metadata {

	private final String code;

	protected Metadata(String code) {
		this.code = Objects.requireNonNull(code);
	}

	@Override
	public boolean equals(Object o) {
		return o != null && o.getClass() == getClass() && code.equals(((Metadata) o).code);
	}

	@Override
	public int hashCode() {
		return Objects.hash(getClass(), code);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "(" + code + ")";
	}
}
