/*
 * Checks that ControllerGUI turns numbered list labels into filters and algorithms, and that
 * mandatory filters and renumbering behave as expected. Each test works on fresh JList objects,
 * but they all use the one instance from ControllerGUI.getInstance().
 */
package GUI;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import javax.swing.JList;

import org.junit.Test;

import training.Algorithm;
import training.Algorithm.Algorithms;

import util.FilterParameter;
import util.FilterParameter.Filters;
import util.FilterParameter.Parameter;

public class ControllerGUITest {

    /**
     * The same instance serves every test, so state set by setMandatoryFilter in one test can
     * still be present when another runs.
     */
    private final ControllerGUI controllerGUI = ControllerGUI.getInstance();

    @Test
    public void filtersStartWithTheMandatoryOnesAndMapTheLabels() {
        JList list = new JList();
        controllerGUI.setMandatoryFilter(list);
        // With the flags true and false, the first mandatory label becomes the Stopword variant,
        // as the next assertion checks.
        controllerGUI.editMandatoryFilter(list, true, false);
        Object[] labels = controllerGUI.getInformation(list);
        assertEquals("1. String2WordVector(Stopword)*", labels[0]);
        // The first three labels come from the list; the other three are typed by hand to cover a
        // parameter in parentheses and a filter with none.
        Object[] selected = {labels[0], labels[1], labels[2], "4. Remove Misclassified (J48)", "5. Resample (Bias 1)", "6. Randomize"};

        ArrayList<FilterParameter> filters = controllerGUI.getFilters(new JList(selected));

        Filters[] names = {Filters.StringToWordVector, Filters.Reorder, Filters.NumericToNominal, Filters.RemoveMisclassified, Filters.Resample, Filters.Randomize};
        // Results come back in selection order, one per label, so index i must match names[i].
        assertEquals(names.length, filters.size());
        for (int i = 0; i < names.length; i++)
            assertEquals(names[i], filters.get(i).getFiltername());
        // "(J48)" maps to RemoveMisclassifiedJ48, "(Bias 1)" to Bias1, and a label without
        // parentheses gets a null parameter.
        assertEquals(Parameter.RemoveMisclassifiedJ48, filters.get(3).getParameter());
        assertEquals(Parameter.Bias1, filters.get(4).getParameter());
        assertNull(filters.get(5).getParameter());
    }

    @Test
    public void everyAlgorithmLabelMaps() {
        // The labels carry their number prefixes and display names, and each must map to the
        // Algorithms constant at the same index.
        ArrayList<Algorithm> algorithms = controllerGUI.getAlgorithms(new JList(new Object[] {"1. Naïve Bayes (NB)", "2. OneR",
            "3. Prism", "4. ID3", "5. J48", "6. Support Vector Machine (SVM)"}));
        Algorithms[] expected = {Algorithms.NaiveBayes, Algorithms.OneR, Algorithms.Prism, Algorithms.ID3, Algorithms.J48, Algorithms.SVM};
        assertEquals(expected.length, algorithms.size());
        for (int i = 0; i < expected.length; i++)
            assertEquals(expected[i], algorithms.get(i).getAlgorithm());
    }

    @Test
    public void mandatoryFiltersStayAndTheRestIsRenumbered() {
        JList list = new JList();
        controllerGUI.setMandatoryFilter(list);
        // One mandatory label anywhere in the array is enough for true; "4. Randomize" on its own
        // gives false.
        assertTrue(controllerGUI.isMandatoryFilter(new Object[] {"4. Randomize", "2. Reorder*"}));
        assertFalse(controllerGUI.isMandatoryFilter(new Object[] {"4. Randomize"}));
        // The flags false and true switch the first mandatory label to the Stemmer variant.
        controllerGUI.editMandatoryFilter(list, false, true);
        assertTrue(controllerGUI.isMandatoryFilter(new Object[] {"1. String2WordVector(Stemmer)*"}));

        // Removing "4. Randomize" keeps the three starred labels and moves "5. Resample (Bias 1)"
        // up to number 4.
        list.setListData(new Object[] {"1. String2WordVector*", "2. Reorder*", "3. Numeric to Nominal*", "4. Randomize", "5. Resample (Bias 1)"});
        controllerGUI.setSelected(list, new Object[] {"4. Randomize"});
        assertArrayEquals(new Object[] {"1. String2WordVector*", "2. Reorder*", "3. Numeric to Nominal*", "4. Resample (Bias 1)"},
                controllerGUI.getInformation(list));
    }
}
