// Stand-in for the catalog's connector SDK (not served): only the members that the plug-in calls.
package almero.sdk;

import java.math.BigDecimal;
import java.net.URI;
import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import almero.sdk.metadata.InstantMetadata;
import almero.sdk.metadata.Metadata;
import almero.sdk.metadata.NumberMetadata;
import almero.sdk.metadata.StringMetadata;
import almero.sdk.metadata.UrlMetadata;

/**
 * An item read from a source. It keeps every value its builder was given; a url with a label is
 * kept as the list [url, label].
 */
public abstract class SourceItem {

	private final String id;
	private final String name;
	private final String description;
	private final Instant updateTime;
	private final Map<Metadata, Object> metadata;

	protected SourceItem(Builder<?, ?> builder) {
		id = builder.id;
		name = builder.name;
		description = builder.description;
		updateTime = builder.updateTime;
		metadata = new LinkedHashMap<>(builder.metadata);
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public Instant getUpdateTime() {
		return updateTime;
	}

	public Map<Metadata, Object> getMetadata() {
		return metadata;
	}

	protected String fields() {
		return "id=" + id + ", name=" + name + ", description=" + description + ", updateTime=" + updateTime + ", metadata=" + metadata;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "{" + fields() + "}";
	}

	public abstract static class Builder<T, SELF extends Builder<T, ?>> {
		private String id;
		private String name;
		private String description;
		private Instant updateTime;
		private final Map<Metadata, Object> metadata = new LinkedHashMap<>();

		public SELF id(String id) {
			this.id = id;
			return self();
		}

		public SELF name(String name) {
			this.name = name;
			return self();
		}

		public SELF description(String description) {
			this.description = description;
			return self();
		}

		public SELF updateTime(Instant updateTime) {
			this.updateTime = updateTime;
			return self();
		}

		public SELF addMetadata(StringMetadata key, String value) {
			return put(key, value);
		}

		public SELF addMetadata(NumberMetadata key, BigDecimal value) {
			return put(key, value);
		}

		public SELF addMetadata(InstantMetadata key, Instant value) {
			return put(key, value);
		}

		public SELF addMetadata(UrlMetadata key, URI url) {
			return put(key, url);
		}

		public SELF addMetadata(UrlMetadata key, URI url, String label) {
			return put(key, List.of(url, label));
		}

		private SELF put(Metadata key, Object value) {
			metadata.put(key, value);
			return self();
		}

		@SuppressWarnings("unchecked")
		private SELF self() {
			return (SELF) this;
		}

		public abstract T build();
	}
}
