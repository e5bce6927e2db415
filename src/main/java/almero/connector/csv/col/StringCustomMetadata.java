/*
 * Copies a column's text unchanged into string metadata under the code; nothing is parsed, so any
 * text is accepted.
 */
package almero.connector.csv.col;

import com.univocity.parsers.common.record.Record;

import org.jetbrains.annotations.NotNull;

import almero.sdk.SourceItem;
import almero.sdk.metadata.StringMetadata;

public class StringCustomMetadata extends SimpleCustomMetadata {

	@NotNull
	private final StringMetadata metadata;

	public StringCustomMetadata(@NotNull String code, @NotNull ColumnRef columnRef) {
		super(code, columnRef);
		this.metadata = new StringMetadata(code);
	}

	@Override
	@NotNull
	public StringMetadata getMetadata() {
		return metadata;
	}

	@Override
	public <T, SELF extends SourceItem.Builder<T, ?>> void extractValue(SourceItem.Builder<T, SELF> builder, Record record) {
		String value = getColumnRef().getString(record);
		// Only null cells are skipped, and any non-null text is stored as it is.
		if (value != null)
			builder.addMetadata(metadata, value);
	}
}
