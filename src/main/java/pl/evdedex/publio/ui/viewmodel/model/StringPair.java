/*
 * Extends Pair with two strings, adding getters for its public first and second fields and a
 * static factory.
 */
package pl.evdedex.publio.ui.viewmodel.model;

import androidx.core.util.Pair;

public class StringPair extends Pair<String, String> {
    public StringPair(String first, String second) {
        super(first, second);
    }

    public String getFirst() {
        return super.first;
    }

    public String getSecond() {
        return super.second;
    }

    public static StringPair create(String a, String b) {
        return new StringPair(a, b);
    }
}
