/*
 * Swaps each Arabic or Persian letter for the presentation form that matches its joins to its
 * neighbours and keeps every other character as it is; the form is the letter's first form, from a
 * static table built once, plus an offset.
 */
package ir.telvovio.besharatnia;

public class PersianReshape {
    // The Arabic and Persian letters; for each, how many presentation forms it has:
    // 1 joins neither side, 2 joins only the letter before it, 4 joins both sides.
    private static final String LETTERS = "ءآأؤإئابةتثجحخدذرزسشصضطظعغفقكلمنهوىيپچژکگی";
    private static final String FORMS = "122224242444442222444444444444444224442444";
    // The first (isolated) form of each letter; final, initial and medial follow it in that order.
    private static final char[] ISOLATED = new char[LETTERS.length()];

    static {
        char form = '\uFE80';
        for (int i = 0; i < 36; i++) {
            ISOLATED[i] = form;
            form += FORMS.charAt(i) - '0';
        }
        "\uFB56\uFB7A\uFB8A\uFB8E\uFB92\uFBFC".getChars(0, 6, ISOLATED, 36);
    }

    public static String reshape(String text) {
        StringBuilder shaped = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            int letter = LETTERS.indexOf(text.charAt(i));
            if (letter < 0) {
                shaped.append(text.charAt(i));
                continue;
            }
            // The offset is +1 when the previous letter joins forward and +2 when the next can
            // join back; in "لا" ل gets its base plus 2 (FEDF) and ا its base plus 1 (FE8E).
            boolean before = forms(letter) > 1 && i > 0 && forms(LETTERS.indexOf(text.charAt(i - 1))) == 4;
            boolean after = forms(letter) == 4 && i + 1 < text.length() && forms(LETTERS.indexOf(text.charAt(i + 1))) > 1;
            shaped.append((char) (ISOLATED[letter] + (before ? 1 : 0) + (after ? 2 : 0)));
        }
        return shaped.toString();
    }

    private static int forms(int letter) {
        return letter < 0 ? 0 : FORMS.charAt(letter) - '0';
    }
}
