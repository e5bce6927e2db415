/*
 * Reads one column as a decimal number and records it under a numeric descriptor built from the
 * code. The record getter does the conversion, and a failure is logged for that cell instead of
 * being thrown to the caller, so later cells and records still get processed.
 */
package almero.connector.csv.col;

import com.univocity.parsers.common.DataProcessingException;
import com.univocity.parsers.common.record.Record;

import java.math.BigDecimal;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import almero.sdk.SourceItem;
import almero.sdk.metadata.NumberMetadata;

public class NumberCustomMetadata extends SimpleCustomMetadata {

	private static final Logger log = LoggerFactory.getLogger(NumberCustomMetadata.class);

	@NotNull
	private final NumberMetadata sourceMetadata;

	public NumberCustomMetadata(@NotNull String code, @NotNull ColumnRef columnRef) {
		super(code, columnRef);
		sourceMetadata = new NumberMetadata(code);
	}

	@Override
	public NumberMetadata getMetadata() {
		return sourceMetadata;
	}

	@Override
	public <T, SELF extends SourceItem.Builder<T, ?>> void extractValue(SourceItem.Builder<T, SELF> builder, Record record) {

		try {
			// The record getter does the number conversion. A malformed cell throws
			// NumberFormatException, caught below with DataProcessingException.
			BigDecimal value = getColumnRef().getBigDecimal(record);
			// Null means an empty cell, so the item simply lacks this metadata and no warning is
			// written.
			if (value != null) {
				builder.addMetadata(sourceMetadata, value);
			}
		} catch (DataProcessingException | NumberFormatException e) {
			// invalid values are logged and skipped
			log.warn("Invalid number format for {} ({}): {}", getCode(), getColumnRef(), e.getMessage());
		}
	}
}
