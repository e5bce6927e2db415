/*
 * Base for one named piece of metadata taken from a CSV record. Each subclass pairs the required
 * code with an SDK descriptor and copies a value from a record into an item builder.
 */
package almero.connector.csv.col;

import com.univocity.parsers.common.record.Record;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import almero.sdk.SourceItem;
import almero.sdk.metadata.Metadata;

public abstract class CustomMetadata {

	@NotNull
	private final String code;

	CustomMetadata(@NotNull String code) {
		this.code = Objects.requireNonNull(code);
	}

	@NotNull
	public String getCode() {
		return code;
	}

	public abstract Metadata getMetadata();

	public abstract <T, SELF extends SourceItem.Builder<T, ?>> void extractValue(SourceItem.Builder<T, SELF> builder, Record record);

}
