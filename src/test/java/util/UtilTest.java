/*
 * Checks the Util and Timing helpers: ordering elapsed times, formatting durations, mapping
 * algorithms to Weka class names, cleaning TXT paper lines and matching whole words.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

import training.Algorithm.Algorithms;
import training.AlgorithmElapsedTime;

import weka.classifiers.Classifier;

public class UtilTest {

    @Test
    public void timesAreSortedLongestFirst() {
        ArrayList<AlgorithmElapsedTime> times = new ArrayList<>();
        times.add(new AlgorithmElapsedTime(Algorithms.OneR, "", "", 5));
        times.add(new AlgorithmElapsedTime(Algorithms.SVM, "", "", 30));
        times.add(new AlgorithmElapsedTime(Algorithms.J48, "", "", 10));
        // The list is sorted in place, longest first: 30, 10, 5.
        Util.sortArrayByTime(times);
        assertEquals(Algorithms.SVM, times.get(0).getAlgorithmName());
        assertEquals(Algorithms.J48, times.get(1).getAlgorithmName());
        assertEquals(Algorithms.OneR, times.get(2).getAlgorithmName());
    }

    @Test
    public void timesAreFormattedInBothForms() {
        Timing timing = new Timing();
        // 3723845 ms is 3600000 + 120000 + 3000 + 845, which is 1 h 2 m 3 s 845 ms; format1 drops
        // the milliseconds.
        assertEquals("01:02:03", timing.format1(3723845));
        assertEquals("1h 2m 3s 845ms", timing.format2(3723845));
        // Hours are not wrapped at a day, so 26 hours prints as 26.
        assertEquals("26:00:00", timing.format1(26 * 3600000L));
    }

    @Test
    public void everyAlgorithmNamesAClassThatWekaLoads() throws Exception {
        // Each enum value must map to a class name that Classifier.forName can build with no
        // options; null maps to an empty string.
        for (Algorithms algorithm : Algorithms.values())
            assertNotNull(algorithm.toString(), Classifier.forName(Util.getWekaClassName(algorithm), new String[] {}));
        assertEquals("", Util.getWekaClassName(null));
    }

    @Test
    public void txtPaperLinesLoseTheirSectionAndPaperNumber() {
        String line = "[Results] 12 Pain decreased in the treated group.";
        // The bracketed section name is returned in lower case.
        String section = Util.getSection(line);
        assertEquals("results", section);
        // removeSection takes out "[Results]", then removePaperNumber strips the leading "12 ".
        assertEquals("Pain decreased in the treated group.", Util.removePaperNumber(Util.removeSection(section, line)));
        assertEquals("", Util.getSection("12.5% of the patients improved."));
        // A decimal such as "12.5%" at the start of a line is left in place.
        assertEquals("12.5% of the patients improved.", Util.removePaperNumber("12.5% of the patients improved."));
        // Runs of spaces, tabs and newlines collapse to a single space, and the ends are trimmed.
        assertEquals("A b c.", Util.validateSentence("  A \t b\n c. "));
    }

    @Test
    public void wordsAreFoundWholeAndLiterally() {
        // %s is replaced by the word, which must be bounded by the start or end of the text,
        // whitespace, a period or a comma.
        String regEx = "(^|\\s|\\.|\\,)%s(\\s|\\.|\\,|$)";
        // Matching ignores case, so "pain" is found in "Pain,".
        assertTrue(Util.existWord("pain", "Pain, fever", regEx));
        assertTrue(Util.existWord("treated group", "In the treated group.", regEx));
        assertFalse(Util.existWord("pain", "painful", regEx));
        // The word is matched literally, so its dot does not match the x in "axb".
        assertFalse(Util.existWord("a.b", "axb", regEx));
    }
}
