// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

/** Text measured, not drawn: every character 6 px wide, section-sign formatting codes 0 px. */
public class FontRenderer {
    public static final int CHAR_WIDTH = 6;
    /** Host: every string drawn, in order (tests may clear it). */
    public final List<String> drawn = new ArrayList<String>();
    /** Host: where each string of {@link #drawn} was drawn, {x, y} (tests clear both). */
    public final List<int[]> drawnAt = new ArrayList<int[]>();

    public int func_78256_a(String text) {
        if (text == null) return 0;
        int w = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\u00a7' && i + 1 < text.length()) i++;
            else w += CHAR_WIDTH;
        }
        return w;
    }

    /** Records the string and returns the x where it ends. */
    public int func_78276_b(String text, int x, int y, int color) {
        drawn.add(text);
        drawnAt.add(new int[]{x, y});
        return x + func_78256_a(text);
    }

    /** Wraps on spaces (and newlines) to lines no wider than width; formatting codes carry over to the next line. */
    public List<String> func_78271_c(String text, int width) {
        List<String> out = new ArrayList<String>();
        String carry = "";
        for (String para : text.split("\n", -1)) {
            String line = carry;
            boolean empty = true;
            for (String word : para.split(" ", -1)) {
                String cand = empty ? line + word : line + " " + word;
                if (!empty && func_78256_a(cand) > width) {
                    out.add(line);
                    carry = formatOf(line);
                    line = carry + word;
                } else line = cand;
                empty = false;
                while (width >= CHAR_WIDTH && func_78256_a(line) > width && visible(line) > 1) { // a word wider than the line: cut it
                    int cut = line.length();
                    while (cut > 1 && func_78256_a(line.substring(0, cut)) > width) cut--;
                    if (line.charAt(cut - 1) == '\u00a7') cut--;
                    out.add(line.substring(0, cut));
                    carry = formatOf(line.substring(0, cut));
                    line = carry + line.substring(cut);
                }
            }
            out.add(line);
            carry = formatOf(line);
        }
        return out;
    }

    private int visible(String s) { return func_78256_a(s) / CHAR_WIDTH; }

    /** The formatting codes active at the end of s: a colour or reset clears the earlier ones. */
    private static String formatOf(String s) {
        String f = "";
        for (int i = s.indexOf('\u00a7'); i >= 0 && i + 1 < s.length(); i = s.indexOf('\u00a7', i + 2)) {
            char c = Character.toLowerCase(s.charAt(i + 1));
            if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'f') || c == 'r') f = c == 'r' ? "" : "\u00a7" + c;
            else if (c >= 'k' && c <= 'o') f += "\u00a7" + c;
        }
        return f;
    }
}
