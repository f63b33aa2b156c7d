package GUI;

import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.ListModel;

import training.Algorithm;
import training.Algorithm.Algorithms;

import util.FilterParameter;
import util.FilterParameter.Parameter;
import util.Util;

/**
 * This class control the components of the GUI.
 *
 */
public class ControllerGUI {

    /**
     * The instance is created lazily on the first getInstance call and shared after that.
     */
    private static ControllerGUI instance = null;
    /**
     * This is null until setMandatoryFilter runs, so isMandatoryFilter must not be called before
     * then.
     */
    private Object[] mandatoryFilter;

    public static ControllerGUI getInstance() {
        if (instance == null) {
            instance = new ControllerGUI();
        }
        return instance;
    }

    /**
     * Get the selected filters.
     *
     * @param list List component of the filters.
     * @return The selected filters.
     */
    public ArrayList<FilterParameter> getFilters(JList list) {
        // The result always starts with the three mandatory filters in this fixed order. After
        // them comes one entry per recognized list label, in list order. Unrecognized labels,
        // including the starred mandatory ones, are skipped, so no mandatory filter is added
        // twice. List entries must be Strings.
        ArrayList<FilterParameter> alFilter = new ArrayList<>();

        ///Mandatory Filters///
        alFilter.add(new FilterParameter(FilterParameter.Filters.StringToWordVector));
        alFilter.add(new FilterParameter(FilterParameter.Filters.Reorder));
        alFilter.add(new FilterParameter(FilterParameter.Filters.NumericToNominal));
        ////////////////////

        ListModel model = list.getModel();

        for (int i = 0; i < model.getSize(); i++) {
            String filter = (String) model.getElementAt(i);
            // Labels are compared after removeNumberDot. For example, "4. Randomize" must reduce
            // to "Randomize" to match.
            filter = Util.removeNumberDot(filter);

            if (filter.equals("Remove Misclassified (J48)")) {
                alFilter.add(new FilterParameter(FilterParameter.Filters.RemoveMisclassified, Parameter.RemoveMisclassifiedJ48));
            } else if (filter.equals("Resample (Bias 1)")) {
                alFilter.add(new FilterParameter(FilterParameter.Filters.Resample, Parameter.Bias1));
            } else if (filter.equals("Randomize")) {
                alFilter.add(new FilterParameter(FilterParameter.Filters.Randomize));
            }
        }

        return alFilter;
    }

    /**
     * Get the selected algorithms.
     *
     * @param list List component of algorithms.
     * @return The selected algorithms.
     */
    public ArrayList<Algorithm> getAlgorithms(JList list) {
        // Labels must match the strings below exactly, including the "ï" in "Naïve". Unknown
        // labels are skipped, and an empty list gives an empty result.
        ListModel model = list.getModel();
        ArrayList<Algorithm> alAlgorithm = new ArrayList<>();

        for (int i = 0; i < model.getSize(); i++) {
            String algorithm = (String) model.getElementAt(i);
            algorithm = Util.removeNumberDot(algorithm);

            if (algorithm.equals("Support Vector Machine (SVM)")) {
                alAlgorithm.add(new Algorithm(Algorithms.SVM, 5516));
            } else if (algorithm.equals("Naïve Bayes (NB)")) {
                alAlgorithm.add(new Algorithm(Algorithms.NaiveBayes, 1456));
            } else if (algorithm.equals("ID3")) {
                alAlgorithm.add(new Algorithm(Algorithms.ID3, 27882));
            } else if (algorithm.equals("J48")) {
                alAlgorithm.add(new Algorithm(Algorithms.J48, 53958));
            } else if (algorithm.equals("OneR")) {
                alAlgorithm.add(new Algorithm(Algorithms.OneR, 1426));
            } else if (algorithm.equals("Prism")) {
                alAlgorithm.add(new Algorithm(Algorithms.Prism, 85812));
            }
        }

        return alAlgorithm;
    }

    /**
     * Get the selected algorithm.
     *
     * @param combo Combo box component of algorithms.
     * @return The selected algorithm.
     */
    public String getAlgorithm(JComboBox combo) {
        // These labels must stay identical to those in getAlgorithms so that both methods map a
        // label to the same Algorithms value.
        Algorithms algorithm = null;

        if (combo.getSelectedItem().toString().equals("Support Vector Machine (SVM)")) {
            algorithm = Algorithms.SVM;
        } else if (combo.getSelectedItem().toString().equals("Naïve Bayes (NB)")) {
            algorithm = Algorithms.NaiveBayes;
        } else if (combo.getSelectedItem().toString().equals("ID3")) {
            algorithm = Algorithms.ID3;
        } else if (combo.getSelectedItem().toString().equals("J48")) {
            algorithm = Algorithms.J48;
        } else if (combo.getSelectedItem().toString().equals("OneR")) {
            algorithm = Algorithms.OneR;
        } else if (combo.getSelectedItem().toString().equals("Prism")) {
            algorithm = Algorithms.Prism;
        }

        return Util.getWekaClassName(algorithm);
    }

    /**
     * Get the list component as object array.
     *
     * @param lista List component.
     * @return The list component.
     */
    public Object[] getInformation(JList lista) {
        // This returns a new array of the entries' toString values in list order. Its length
        // equals the model size, and an empty list gives an empty array.
        ListModel list = lista.getModel();
        Object[] select = new Object[list.getSize()];

        for (int i = 0; i < list.getSize(); i++) {
            select[i] = list.getElementAt(i).toString();
        }

        return select;
    }

    /**
     * Set the list component as unselected.
     *
     * @param lista List component.
     * @param unselect Array of unselected objects.
     */
    public void setUnselected(JList lista, Object[] unselect) {
        ListModel unselectList = lista.getModel();
        // The array is sized as model size minus unselect.length, so every element of unselect
        // must occur in the list exactly once. For example, removing 2 of 5 entries leaves 3.
        Object[] list = new Object[unselectList.getSize() - unselect.length];
        int count = 0;

        for (int i = 0; i < unselectList.getSize(); i++) {
            if (!isEquals(unselectList.getElementAt(i), unselect)) {
                list[count++] = unselectList.getElementAt(i);
            }
        }

        lista.setListData(list);
    }

    /**
     * Set the list component as selected.
     *
     * @param lista List component.
     * @param select Array of selected objects.
     */
    public void setSelected(JList lista, Object[] select) {
        ListModel selectList = lista.getModel();
        // The same sizing rule as setUnselected applies. Every element of select must occur in
        // this list exactly once.
        Object[] list = new Object[selectList.getSize() - select.length];
        int count = 0;

        for (int i = 0; i < selectList.getSize(); i++) {
            if (!isEquals(selectList.getElementAt(i), select)) {
                // The index count++ is evaluated before the right side, so the label already sees
                // the incremented count. The kept entries are renumbered "1. ", "2. ", "3. " and
                // so on, whatever numbers they had before.
                list[count++] = count + ". " + Util.removeNumberDot(selectList.getElementAt(i).toString());
            }
        }

        lista.setListData(list);
    }

    /**
     * This is a linear search using elementAt.equals, so elementAt must be non-null.
     */
    private boolean isEquals(Object elementAt, Object[] unselect) {
        for (int i = 0; i < unselect.length; i++) {
            if (elementAt.equals(unselect[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks if the selected filter is mandatory.
     *
     * @param select Selected filter.
     * @return <b>True</b> if filter is mandatory and <b>false</b> otherwise.
     */
    public boolean isMandatoryFilter(Object[] select) {
        for (int i = 0; i < select.length; i++) {
            if (isEquals(select[i], mandatoryFilter)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Set the mandatory filters in the filters list.
     *
     * @param lista Filters list.
     */
    public void setMandatoryFilter(JList lista) {
        // The trailing "*" marks these entries. None of these labels matches a string tested in
        // getFilters.
        mandatoryFilter = new Object[3];

        mandatoryFilter[0] = "1. " + "String2WordVector" + "*";
        mandatoryFilter[1] = "2. " + "Reorder" + "*";
        mandatoryFilter[2] = "3. " + "Numeric to Nominal" + "*";

        lista.setListData(mandatoryFilter);
    }

    /**
     * Update the process attributes in filters list.
     *
     * @param list Filters list.
     * @param bStopword Boolean to indicate if stopword is used.
     * @param bStemmer Boolean to indicate if stemmer is used.
     */
    public void editMandatoryFilter(JList list, boolean bStopword, boolean bStemmer) {
        // Index 0 must hold the String2WordVector entry, and the list must not be empty. Only that
        // label changes, and the other entries are copied unchanged.
        Object[] select = getInformation(list);

        // The two flags give four label forms. When neither is set, the label reverts to the plain
        // "1. String2WordVector*".
        if (bStopword && bStemmer) {
            select[0] = "1. " + "String2WordVector" + "(Stopword&Stemmer)" + "*";
        } else if (bStopword && !bStemmer) {
            select[0] = "1. " + "String2WordVector" + "(Stopword)" + "*";
        } else if (!bStopword && bStemmer) {
            select[0] = "1. " + "String2WordVector" + "(Stemmer)" + "*";
        } else {
            select[0] = "1. " + "String2WordVector" + "*";
        }
        // The relabeled entry stays mandatory.
        mandatoryFilter[0] = select[0];
        list.setListData(select);
    }
}
