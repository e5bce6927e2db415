package almero.connector.csv.col;

import com.univocity.parsers.common.record.Record;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import almero.sdk.SourceItem;
import almero.sdk.metadata.UrlMetadata;

/**
 * Builds URL metadata from up to two columns: a required one holding the URI and an optional one
 * giving its label. Because of the second column it extends the base class directly instead of the
 * single-column class. Bad URIs are logged and skipped, like the other extractors do.
 */
public class UrlCustomMetadata extends CustomMetadata {


	@NotNull
	private final ColumnRef urlColumn;

	@Nullable
	private final ColumnRef labelColumn;

	@NotNull
	private final UrlMetadata metadata;

	private final static Logger log = LoggerFactory.getLogger(UrlCustomMetadata.class);

	public UrlCustomMetadata(@NotNull String code, @NotNull ColumnRef urlColumn, @Nullable ColumnRef labelColumn) {
		super(code);
		this.urlColumn = Objects.requireNonNull(urlColumn);
		// Null is allowed here and means no label column is configured.
		this.labelColumn = labelColumn;
		this.metadata = new UrlMetadata(code);
	}

	@Override
	@NotNull
	public UrlMetadata getMetadata() {
		return metadata;
	}

	@Override
	public <T, SELF extends SourceItem.Builder<T, ?>> void extractValue(SourceItem.Builder<T, SELF> builder, Record record) {

		String urlValue = this.urlColumn.getString(record);

		// Without a URL there is nothing to label, so the label column is not read at all.
		if (urlValue == null) {
			return;
		}

		try {
			// Only the syntax is checked: a relative value such as "docs/a.html" is accepted,
			// while text with a space in it throws URISyntaxException.
			URI uri = new URI(urlValue);
			String labelValue = this.labelColumn != null ? this.labelColumn.getString(record) : null;
			// A missing label column and a null label cell both lead to the URI-only form.
			if (labelValue == null) {
				builder.addMetadata(metadata, uri);
			} else {
				builder.addMetadata(metadata, uri, labelValue);
			}

		} catch (URISyntaxException e) {
			// invalid values are logged and skipped
			log.warn("Invalid URI format for {} ({}): '{}', {}", getCode(), urlColumn, urlValue, e.getMessage());
		}
	}
}
