/*
 * Holds the recipe for turning one parsed CSV record into item fields: an id taken from one or
 * more columns or from the name, a required name, an optional description, an optional item code
 * with a fallback default, and a list of extra metadata columns. A mapper comes either from the
 * fluent Builder or from running a column spec string through the ANTLR lexer and parser, whose
 * result rule yields a ready mapper. Once built, it is only read, and the connectors call its read
 * methods once per record.
 */
package almero.connector.csv;

import com.univocity.parsers.common.record.Record;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CodePointCharStream;
import org.antlr.v4.runtime.CommonTokenStream;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import almero.connector.csv.col.ColumnRef;
import almero.connector.csv.col.CustomMetadata;
import almero.connector.csv.parser.CustomMetadataLexer;
import almero.connector.csv.parser.CustomMetadataParser;

public class ColumnMapper {

    /**
     * Columns whose values make up the item id, in order; never null after construction, and an
     * empty list makes the id fall back to the name column.
     */
    @NotNull
    private final List<ColumnRef> idColumns;
    @NotNull
    private final ColumnRef nameColumn;

    @Nullable
    private final ColumnRef descriptionColumn;
    @Nullable
    private final ColumnRef itemTypeColumn;

    /**
     * Code returned when no code column is declared or that column yields null.
     */
    @Nullable
    private final String itemTypeDefault;

    @NotNull
    private final List<CustomMetadata> customMetadataList;

    static public Builder builder() {
        return new Builder();
    }

    /**
     * Builds a fresh lexer, token stream and parser on each call, so no parser state is shared
     * between calls; uses the columnMapperWithCode rule, which the custom item factory relies on.
     */
    static public ColumnMapper withCode(@NotNull String specs) {
        final CodePointCharStream charStream = CharStreams.fromString(specs);
        final CustomMetadataLexer lexer = new CustomMetadataLexer(charStream);
        CommonTokenStream tokenStream = new CommonTokenStream(lexer);
        CustomMetadataParser parser = new CustomMetadataParser(tokenStream);
        return parser.columnMapperWithCode().mapper;
    }

    /**
     * Same pipeline as withCode but through the columnMapper rule; the business term factory uses
     * this one.
     */
    static public ColumnMapper standard(@NotNull String specs) {
        final CodePointCharStream charStream = CharStreams.fromString(specs);
        final CustomMetadataLexer lexer = new CustomMetadataLexer(charStream);
        CommonTokenStream tokenStream = new CommonTokenStream(lexer);
        CustomMetadataParser parser = new CustomMetadataParser(tokenStream);
        return parser.columnMapper().mapper;
    }

    /**
     * Copies the builder's lists so later changes to them don't reach the mapper, turns null lists
     * into empty lists, and fails with a NullPointerException carrying "name column must be
     * defined" if no name column was set.
     */
    private ColumnMapper(@NotNull Builder builder) {
        idColumns = builder.idColumns != null ? new ArrayList<>(builder.idColumns) : Collections.emptyList();
        nameColumn = Objects.requireNonNull(builder.nameColumn, "name column must be defined");
        descriptionColumn = builder.descriptionColumn;
        itemTypeColumn = builder.codeColumn;
        itemTypeDefault = builder.codeDefault;
        customMetadataList = builder.customMetadataList != null ? new ArrayList<>(builder.customMetadataList) : Collections.emptyList();
    }

    /**
     * Joins the id column values with "/" and a leading "/", so values "fr" and "42" give
     * "/fr/42"; with no id columns a name of "Sales" gives "/Sales". If a column yields null, it
     * shows up as the text null in the id.
     */
    @NotNull
    public String readItemId(Record record) {
        if (!idColumns.isEmpty())
            return idColumns.stream().map(c -> c.getString(record)).collect(Collectors.joining("/", "/", ""));
        return "/" + nameColumn.getString(record);
    }

    @NotNull
    public String readName(Record record) {
        return nameColumn.getString(record);
    }

    @Nullable
    public String readDescription(Record record) {
        return descriptionColumn != null ? descriptionColumn.getString(record) : null;
    }

    /**
     * A value read from the column wins, even an empty string, since only null falls back to the
     * default; with no column and no default the result is null.
     */
    @Nullable
    public String readCustomItemCode(Record record) {
        String value = null; // because we check !=null in the next line
        if (itemTypeColumn != null)
            value = itemTypeColumn.getString(record);
        return value != null ? value : itemTypeDefault;
    }

    /**
     * Returns the mapper's own list, not a copy; connectors walk it in order for every record.
     */
    public List<CustomMetadata> getCustomColumnList() {
        return customMetadataList;
    }

    /**
     * Stores each value as given; build checks only that a name column is set, and each build
     * copies the lists, so one builder can produce several mappers.
     */
    static public class Builder {
        private List<ColumnRef> idColumns;
        private ColumnRef nameColumn;
        private ColumnRef descriptionColumn;
        private ColumnRef codeColumn;
        private String codeDefault;
        private List<CustomMetadata> customMetadataList;

        public Builder idColumns(List<ColumnRef> idColumns) {
            this.idColumns = idColumns;
            return this;
        }

        public Builder nameColumn(ColumnRef nameColumn) {
            this.nameColumn = nameColumn;
            return this;
        }

        public Builder descriptionColumn(ColumnRef descriptionColumn) {
            this.descriptionColumn = descriptionColumn;
            return this;
        }

        public Builder codeColumn(ColumnRef itemTypeColumn) {
            this.codeColumn = itemTypeColumn;
            return this;
        }

        public Builder codeDefault(String itemTypeDefault) {
            this.codeDefault = itemTypeDefault;
            return this;
        }

        public Builder customMetadataList(List<CustomMetadata> customMetadataList) {
            this.customMetadataList = customMetadataList;
            return this;
        }

        public ColumnMapper build() {
            return new ColumnMapper(this);
        }
    }
}
