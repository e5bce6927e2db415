/*
 * Opens a CSV file as a lazy, ordered stream of parsed records. Each call to recordStream builds a
 * new univocity parser with separator detection, a column size cap and optional header extraction,
 * so the stream can be requested again for a new pass.
 */
package almero.connector.csv;

import com.univocity.parsers.common.ParsingContext;
import com.univocity.parsers.common.ResultIterator;
import com.univocity.parsers.common.record.Record;
import com.univocity.parsers.csv.CsvParser;
import com.univocity.parsers.csv.CsvParserSettings;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

class CsvFileStreamer {

    private final Path path;
    private final String separators;
    private final boolean hasHeaders;

    public CsvFileStreamer(Path path, boolean hasHeaders, String separators) {
        this.path = path;
        this.separators = separators;
        this.hasHeaders = hasHeaders;
    }

    public Path getPath() {
        return path;
    }

    public String getSeparators() {
        return separators;
    }

    public Stream<Record> recordStream() {
        final CsvParserSettings parserSettings = new CsvParserSettings();
        // Each character is a candidate separator, so ";|" lets detection choose between ';' and
        // '|'.
        if (separators != null && !separators.isEmpty())
            parserSettings.detectFormatAutomatically(separators.toCharArray());
        else
            parserSettings.detectFormatAutomatically(',', ';', '\t', ':', '|');

        // Guard against too big column.
        parserSettings.setMaxCharsPerColumn(128 * 1024);

        // When true, the first row is read as headers and is not emitted as a record.
        parserSettings.setHeaderExtractionEnabled(hasHeaders);

        final CsvParser parser = new CsvParser(parserSettings);
        // Always read as UTF-8.
        final ResultIterator<Record, ParsingContext> recordIt = parser.iterateRecords(path.toFile(), StandardCharsets.UTF_8).iterator();
        // Sequential stream; closing it stops the parser, so callers should close it to release
        // the file.
        return StreamSupport.stream(
                Spliterators.spliteratorUnknownSize(recordIt, Spliterator.ORDERED | Spliterator.NONNULL | Spliterator.IMMUTABLE),
                false
        ).onClose(parser::stopParsing);
    }
}
