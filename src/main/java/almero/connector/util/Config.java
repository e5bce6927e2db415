/*
 * Wraps the SDK connector configuration with typed accessors that turn absent values into
 * defaults, empty results or InvalidConfigurationException, depending on the method. Lists come
 * from comma-separated strings, and enums are matched against constant names after upper-casing.
 * Content values may be a "file:" URI, in which case the file's text is returned in place of the
 * value.
 */
package almero.connector.util;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;

import almero.sdk.ConnectorConfiguration;
import almero.sdk.InvalidConfigurationException;

public class Config {

	private final ConnectorConfiguration config;

	public Config(ConnectorConfiguration config) {
		this.config = config;
	}

	public Path getMandatoryPath(String key) throws InvalidConfigurationException {
		Path path = config.getPath(key);
		// A null path means the key is absent, and the exception names the key.
		if (path == null)
			throw new InvalidConfigurationException("Missing mandatory text value for " + key);
		return path;
	}

	public String getString(String key) {
		return config.getString(key);
	}

	public String getStringWithDefault(String key, String defaultValue) {
		String value = config.getString(key);
		// Only null falls back to the default, so an empty string is returned as it is.
		return value != null ? value : defaultValue;
	}

	public boolean getMandatoryBoolean(String key) throws InvalidConfigurationException {
		Boolean value = config.getBoolean(key);
		if (value == null) {
			throw new InvalidConfigurationException(String.format("Missing mandatory boolean value for %s", key));
		}

		return value;
	}

	public List<String> getStringList(String key) {
		String rawValue = config.getString(key);
		if (rawValue == null) {
			return Collections.emptyList();
		}

		// Splits on commas and any whitespace around them, then drops blank pieces. For example, "
		// a , ,b " gives [a, b], and an empty value gives an empty list.
		return Stream.of(rawValue.split("\\s*,\\s*"))
				.map(StringUtils::stripToNull)
				.filter(Objects::nonNull)
				.collect(Collectors.toList());
	}

	/**
	 * Splits the same way as the one-argument overload, but an absent key calls the supplier, so
	 * the default is only built when it is needed.
	 */
	public List<String> getStringList(String key, Supplier<List<String>> defaultValue) {
		String rawValue = getString(key);

		if (rawValue == null) {
			return defaultValue.get();
		}

		return Stream.of(rawValue.split("\\s*,\\s*"))
				.map(StringUtils::stripToNull)
				.filter(Objects::nonNull)
				.collect(Collectors.toList());
	}


	public <E extends Enum<E>> E getEnumWithDefault(String key, E defaultValue) throws InvalidConfigurationException {
		String mode = getString(key);
		if (mode == null) {
			return defaultValue;
		}

		try {
			// Upper-casing with Locale.ROOT lets "fast" match FAST whatever the default locale is.
			// The enum type comes from the default value, so that default must be non-null
			// whenever the key is set.
			return Enum.valueOf(defaultValue.getDeclaringClass(), mode.toUpperCase(Locale.ROOT));
		} catch (IllegalArgumentException e) {
			throw new InvalidConfigurationException(String.format("Invalid value for %s: %s is not in %s", key, mode, Arrays.toString(defaultValue.getDeclaringClass().getEnumConstants())));
		}
	}

	public <E extends Enum<E>> E getEnum(String key, Class<E> enumClass) throws InvalidConfigurationException {
		String mode = getString(key);
		// Unlike getEnumWithDefault, an empty value also counts as unset here and gives null.
		if (mode == null || mode.isEmpty()) {
			return null;
		}

		try {
			return Enum.valueOf(enumClass, mode.toUpperCase(Locale.ROOT));
		} catch (IllegalArgumentException e) {
			throw new InvalidConfigurationException(String.format("Invalid value for %s: '%s' is not in %s", key, mode, Arrays.toString(enumClass.getEnumConstants())));
		}
	}

	public String getMandatoryContent(String key) throws InvalidConfigurationException {
		String content = getContent(key);
		if (content == null) {
			throw new InvalidConfigurationException("Missing mandatory text value for " + key);
		}
		return content;
	}

	public String getContent(String key) throws InvalidConfigurationException {
		final String rawValue = getString(key);

		if (rawValue == null) {
			return null;
		}

		// Only values that start with "file:" are read as references; for example,
		// "file:/tmp/query.txt" returns that file's text decoded as UTF-8. Any other text is
		// returned literally, including other URI schemes.
		if (rawValue.startsWith("file:")) {
			try {
				URI uri = new URI(rawValue);
				return IOUtils.toString(uri, StandardCharsets.UTF_8);
			} catch (URISyntaxException e) {
				throw new InvalidConfigurationException(String.format("Invalid value for %s: '%s', when starting with 'file:' it should be a valid URI: %s", key, rawValue, e.getMessage()), e);
			} catch (IOException e) {
				throw new InvalidConfigurationException(String.format("Invalid value for %s: failed to read the content of %s: %s", key, rawValue, e.getMessage()), e);
			}
		}

		return rawValue;
	}
}
