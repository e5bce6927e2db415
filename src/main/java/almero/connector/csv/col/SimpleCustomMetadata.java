/*
 * Adds one required column reference to the code, for metadata whose value comes from exactly one
 * column.
 */
package almero.connector.csv.col;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public abstract class SimpleCustomMetadata extends CustomMetadata {

	@NotNull
	private final ColumnRef columnRef;

	public SimpleCustomMetadata(@NotNull String code, @NotNull ColumnRef columnRef) {
		super(code);
		this.columnRef = Objects.requireNonNull(columnRef);
	}

	@NotNull
	public ColumnRef getColumnRef() {
		return columnRef;
	}
}
