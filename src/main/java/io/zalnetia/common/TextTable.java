/*
 * Builds a plain-text table and renders it with column widths fitted to the longest cells. Cells
 * go in through add until a row fills, newLine closes a short row, and addSeparation stores a
 * horizontal rule as a null entry in the row list. In a row closed short, the last value spans the
 * remaining columns. Rendering makes two passes, one for widths and one for output.
 */
package io.zalnetia.common;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.LinkedList;

/**
 * TextTable class helps to print nice table to text.
 */
public class TextTable {
    private static final String LINE_CHAR = "-";
    private static final String SEPARATOR = "|";

    /**
     * Rows in order; a null entry stands for a horizontal rule rather than a row.
     */
    private final LinkedList<String[]> data;
    private final int nbColumns;
    private String[] current;
    /**
     * Index of the next cell to fill in current; zero means no row is in progress.
     */
    private int index;

    public TextTable(int nbColumns) {
        this.nbColumns = nbColumns;
        this.data = new LinkedList<String[]>();
        this.current = new String[nbColumns];
        // Starting with a rule means data is never empty, so getLast in isEmpty always has an
        // entry to return.
        this.addSeparation();
    }

    public TextTable add(String value) {
        this.current[this.index++] = value;
        if (this.index == nbColumns) {
            this.data.add(current);
            this.current = new String[nbColumns];
            this.index = 0;
        }
        return this;
    }

    public TextTable add(int value) {
        return add(Integer.toString(value));
    }

    public TextTable add(long value) {
        return add(Long.toString(value));
    }

    public TextTable add(boolean value) {
        return add(value ? "yes" : "no");
    }

    public TextTable addSeparation() {
        this.newLine();
        this.data.add(null);
        return this;
    }

    /**
     * Does nothing when no cell has been added, so repeated calls never create blank rows.
     */
    public TextTable newLine() {
        if (this.index > 0) {
            while (this.index != this.nbColumns) {
                this.current[this.index++] = null;
            }
            this.data.add(this.current);
            this.current = new String[nbColumns];
            this.index = 0;
        }
        return this;
    }

    /**
     * True when no row follows the most recent rule, not only when the whole table has no rows.
     */
    public boolean isEmpty() {
        return this.data.getLast() == null;
    }

    @SuppressFBWarnings(
            value = "FORMAT_STRING_MANIPULATION",
            justification = "The only non-constant part of the format is an int column width")
    public void toBuffer(StringBuffer buffer) {
        int[] widths = new int[nbColumns];
        int totalWidth = 0;

        if (this.isEmpty()) {
            this.add("No Content");
        }
        // Appends a closing rule, removed again at the end, so that a second call prints the same.
        // Its newLine pads a one-cell "No Content" row so that it spans the full width.
        this.addSeparation();

        // one pass : compute widths
        for (String[] row : this.data) {
            if (row != null) {
                int width = 0;
                for (int k = 0; k < nbColumns; k++) {
                    if (row[k] != null) {
                        width = row[k].length();
                        if (k + 1 < nbColumns && row[k + 1] == null) {
                            // merge columns
                            double nb = nbColumns - k;
                            // Example with three columns and the row abcdefg, null, null: width
                            // becomes ceil(7 / 3) = 3, and because width is not reset for the null
                            // cells, columns 1 and 2 also get at least 3.
                            width = (int)Math.ceil(width / nb);
                        }
                    }
                    if (width > widths[k]) {
                        widths[k] = width;
                    }
                }
            }
        }
        for (int k = 0; k < nbColumns; k++) {
            totalWidth += widths[k];
        }
        // Each column adds a separator and two spaces, and one closing separator follows; widths
        // 3, 3, 3 give 9 + 10 = 19, the length of a printed row.
        totalWidth += 3 * nbColumns + 1;

        // second pass : format
        for (int k = 0; k < this.data.size(); k++) {
            String[] row = this.data.get(k);
            if (row != null) {
                for (int i = 0; i < nbColumns; i++) {
                    if (row[i] != null) {
                        int width = widths[i];
                        // A cell followed by a null takes the widths of all later columns plus
                        // three for each; with widths 3, 3, 3 the abcdefg cell is padded to 15.
                        if (i + 1 < nbColumns && row[i + 1] == null) {
                            for (int j = i + 1; j < nbColumns; j++) {
                               width += widths[j] + 3;
                            }
                        }
                        // A zero width, from a column of empty values only, has no format.
                        String cell = width == 0 ? row[i] : String.format("%-" + width + "s", row[i]);
                        buffer.append(SEPARATOR + " " + cell + " ");
                    }
                }
                buffer.append(SEPARATOR + "\n");
            } else {
                buffer.append(LINE_CHAR.repeat(totalWidth));
                // The last rule gets no line break, so the output ends without a newline.
                if (k != this.data.size() - 1) {
                    buffer.append("\n");
                }
            }
        }
        this.data.removeLast();
    }

    public void toBufferWithoutEmpty(StringBuffer buffer) {
        // Drops the trailing rule of an empty last section, so no "No Content" row is printed for
        // it. The opening rule of a table without rows stays.
        if (this.isEmpty() && this.data.size() > 1) {
            this.data.removeLast();
        }
        toBuffer(buffer);
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        this.toBuffer(buffer);
        return buffer.toString();
    }

    public String toStringWithoutEmpty() {
        StringBuffer buffer = new StringBuffer();
        this.toBufferWithoutEmpty(buffer);
        return buffer.toString();
    }
}
