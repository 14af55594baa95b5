/*
 * Checks reshape against exact presentation form codes for Persian and Arabic letters that join
 * both sides, one side or neither, and for characters outside the table.
 */
package ir.telvovio.besharatnia;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PersianReshapeTest {
    @Test
    public void eachLetterTakesTheFormOfItsJoins() {
        // پ initial, چ medial, ژ final (it never joins the next), گ isolated, space, ی isolated, ! kept
        assertEquals("\uFB58\uFB7D\uFB8B\uFB92 \uFBFC!", PersianReshape.reshape("پچژگ ی!"));
        // Arabic letters: ل initial, ا final; ء joins neither side; ب isolated
        assertEquals("\uFEDF\uFE8E\uFE80\uFE8F", PersianReshape.reshape("لاءب"));
    }
}
