/*
 * Finds a cell in a parsed CSV record either by position or by header name, so callers need not
 * know which one was configured. Both variants pass the reference straight to the matching Record
 * getter, so how a cell is read and converted is decided by the parser library.
 */
package almero.connector.csv.col;

import com.univocity.parsers.common.record.Record;

import java.math.BigDecimal;

import org.jetbrains.annotations.NotNull;

/**
 * Mapping ID of a CSV column
 */
public interface ColumnRef {

	/**
	 * These factories are the only way to build either variant, because both constructors are
	 * private.
	 */
	public static ColumnRef index(int idx) {
		return new Index(idx);
	}

	public static ColumnRef name(@NotNull String name) {
		return new Name(name);
	}

	/**
	 * A null result is treated by the metadata extractors as an empty cell.
	 */
	String getString(Record record);

	BigDecimal getBigDecimal(Record record);

	public static class Index implements ColumnRef {
		private final int index;

		private Index(int index) {
			this.index = index;
		}

		public int getIndex() {
			return index;
		}

		@Override
		public String getString(Record record) {
			return record.getString(index);
		}

		@Override
		public BigDecimal getBigDecimal(Record record) {
			return record.getBigDecimal(index);
		}

		@Override
		public String toString() {
			// This text shows up in the extractors' warning logs; for example, index 3 prints as
			// "column #3".
			return "column #" + index;
		}
	}

	public static class Name implements ColumnRef {
		@NotNull
		private final String name;

		private Name(@NotNull String name) {
			this.name = name;
		}

		@Override
		public String getString(Record record) {
			return record.getString(name);
		}

		@Override
		public BigDecimal getBigDecimal(Record record) {
			return record.getBigDecimal(name);
		}

		@Override
		public String toString() {
			return "column " + name;
		}
	}
}
