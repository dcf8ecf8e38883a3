// Stand-in for the com.pelvinex (Visa) checkout library's obfuscated class com.b.a.f (character grid helpers of the hidden-string decoder), which no Maven package serves. Only
// the members the app's code calls; it launches no checkout and makes no payment.
package com.b.a;

/**
 * Grid arithmetic the pelvinex files call; row and column of a character in a grid of the given
 * width, a wrapped next index, and an index from row and column.
 */
public final class f {
    private f() {
    }

    public static int ˋ(char c, char width) {
        return width == 0 ? 0 : c / width;
    }

    public static int ॱ(char c, char width) {
        return width == 0 ? 0 : c % width;
    }

    public static int ˊ(int index, char width) {
        return width == 0 ? 0 : (index + 1) % width;
    }

    public static int ˊ(int row, int column, char width) {
        return row * width + column;
    }
}
