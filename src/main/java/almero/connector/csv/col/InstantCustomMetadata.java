/*
 * Reads one column as a timestamp with Instant.parse and adds it to the builder under a descriptor
 * built from the code. A missing cell adds nothing, and an unparsable one is logged and dropped,
 * so one bad cell does not stop processing.
 */
package almero.connector.csv.col;

import com.univocity.parsers.common.record.Record;

import java.time.Instant;
import java.time.format.DateTimeParseException;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import almero.sdk.SourceItem;
import almero.sdk.metadata.InstantMetadata;
import almero.sdk.metadata.Metadata;

public class InstantCustomMetadata extends SimpleCustomMetadata {

	private static final Logger log = LoggerFactory.getLogger(InstantCustomMetadata.class);

	@NotNull
	private final InstantMetadata metadata;

	public InstantCustomMetadata(@NotNull String code, @NotNull ColumnRef columnRef) {
		super(code, columnRef);
		metadata = new InstantMetadata(code);
	}

	@Override
	public Metadata getMetadata() {
		return metadata;
	}

	@Override
	public <T, SELF extends SourceItem.Builder<T, ?>> void extractValue(SourceItem.Builder<T, SELF> builder, Record record) {

		String rawValue = getColumnRef().getString(record);

		// A null cell means this record has no value, so nothing is added and no warning is
		// logged.
		if (rawValue == null) {
			return;
		}

		try {
			// Instant.parse rejects a bare date with no time, so such a cell goes to the warning
			// branch.
			builder.addMetadata(metadata, Instant.parse(rawValue));
		} catch (DateTimeParseException e) {
			// invalid values are logged and skipped
			log.warn("Invalid timestamp format for {} ({}): '{}', {}", getCode(), getColumnRef(), rawValue, e.getMessage());
		}
	}
}
