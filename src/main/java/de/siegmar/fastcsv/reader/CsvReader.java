package de.siegmar.fastcsv.reader;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * CsvReader allows to read CSV data.
 */
public final class CsvReader {

  /**
   * Defaults: comma separator, double-quote delimiter, no header, empty rows skipped, differing
   * field counts accepted.
   */
  private char fieldSeparator = ',';
  private char textDelimiter = '"';
  private boolean containsHeader;
  private boolean skipEmptyRows = true;
  private boolean errorOnDifferentFieldCount;


  /**
   * Sets the field separator character.
   *
   * <p>The default value is {@code ,}.</p>
   *
   * @param fieldSeparator field separator character
   */
  public final void setFieldSeparator(final char fieldSeparator) {
    this.fieldSeparator = fieldSeparator;
  }

  /**
   * Sets the text delimiter character.
   *
   * <p>The default value is {@code "}.</p>
   *
   * @param textDelimiter text delimiter character
   */
  public final void setTextDelimiter(final char textDelimiter) {
    this.textDelimiter = textDelimiter;
  }

  /**
   * Sets whether to interpret the first line as header row or not.
   *
   * <p>The default value is {@code false}.</p>
   *
   * @param containsHeader the first line is a header line or not
   */
  public final void setContainsHeader(final boolean containsHeader) {
    this.containsHeader = containsHeader;
  }

  /**
   * Defines whether empty rows should be skipped while reading or not.
   *
   * <p>By default, empty rows are skipped and not returned as {@link CsvRow} during reading.</p>
   *
   * @param skipEmptyRows skip empty rows or not
   */
  public final void setSkipEmptyRows(final boolean skipEmptyRows) {
    this.skipEmptyRows = skipEmptyRows;
  }

  /**
   * Defines a behavior in case of rows with different field length.
   *
   * <p>By default, different field length in rows will be accepted.</p>
   *
   * @param errorOnDifferentFieldCount throws an exception or not
   */
  public final void setErrorOnDifferentFieldCount(final boolean errorOnDifferentFieldCount) {
    this.errorOnDifferentFieldCount = errorOnDifferentFieldCount;
  }

  /**
   * Delegates to the Path overload. Both arguments must be non-null.
   */
  public final CsvContainer read(final File file, final Charset charset) throws IOException {
    return read(Objects.requireNonNull(file.toPath(), "file must not be null"),
        Objects.requireNonNull(charset, "charset must not be null"));
  }

  public final CsvContainer read(final Path path, final Charset charset) throws IOException {
    Objects.requireNonNull(path, "path must not be null");
    Objects.requireNonNull(charset, "charset must not be null");

    // try-with-resources closes the stream opened here even if parsing throws. The container
    // already holds every row, so the file is not needed afterwards.
    try (Reader reader = newPathReader(path, charset)) {
      return read(reader);
    }
  }


  /**
   * Loads all rows into memory. This method does not close the caller's reader.
   */
  public final CsvContainer read(final Reader reader) throws IOException {
    Objects.requireNonNull(reader, "reader must not be null");

    final CsvParser parser = parse(reader);

    final List<CsvRow> rows = new ArrayList<>();
    CsvRow row;
    while ((row = parser.nextRow()) != null) {
      rows.add(row);
    }

    // The header is read only after every row has been consumed. It is null, not an empty list,
    // when containsHeader is false.
    final List<String> header = containsHeader ? parser.getHeader() : null;
    return new CsvContainer(header, rows);
  }

  /**
   * This method does not close the stream it opens. The stream stays open for the returned parser
   * to read from.
   */
  public final CsvParser parse(final Path path, final Charset charset) throws IOException {
    return parse(newPathReader(Objects.requireNonNull(path, "path must not be null"),
        Objects.requireNonNull(charset, "charset must not be null")));
  }

  public final CsvParser parse(final File file, final Charset charset) throws IOException {
    return parse(Objects.requireNonNull(file, "file must not be null").toPath(),
        Objects.requireNonNull(charset, "charset must not be null"));
  }

  public final CsvParser parse(final Reader reader) throws IOException {
    Objects.requireNonNull(reader, "reader must not be null");

    // The settings are passed by value, so setters called later do not change a parser that
    // already exists.
    return new CsvParser(reader, fieldSeparator, textDelimiter, containsHeader, skipEmptyRows,
        errorOnDifferentFieldCount);
  }

  private static Reader newPathReader(final Path path, final Charset charset)
      throws IOException {
    return new InputStreamReader(Files.newInputStream(path, StandardOpenOption.READ), charset);
  }
}
