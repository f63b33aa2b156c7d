/*
 * Runs ControllerTrainingTask in both of its modes. With false, every chosen algorithm is
 * cross-validated and numbered ARFF and text outputs are written to the training folder. With
 * true, a serialized classifier and a header-only ARFF of the final filter's output are saved to
 * the model folder. The helpers turn GUI list labels into filter and algorithm lists in the same
 * way the screen selection does. The last test shows that an unwritable model file makes
 * doInBackground throw.
 */
package classification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import GUI.ControllerGUI;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import javax.swing.JList;

import org.jdesktop.application.Application;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import training.Algorithm;
import training.AlgorithmElapsedTime;
import training.Log;
import training.OutputClassification;

import util.Directory;
import util.FilterParameter;

import weka.classifiers.Classifier;
import weka.core.Instances;
import weka.core.SerializationHelper;
import weka.core.converters.ConverterUtils.DataSource;

public class TrainingTaskTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final ControllerGUI controllerGUI = ControllerGUI.getInstance();

    /**
     * The labels must match the entries the GUI shows, because ControllerGUI parses these strings
     * to build the list.
     */
    private ArrayList<FilterParameter> filters(String... labels) {
        return controllerGUI.getFilters(new JList(labels));
    }

    private ArrayList<Algorithm> algorithms(String... labels) {
        return controllerGUI.getAlgorithms(new JList(labels));
    }

    @Test
    public void classificationCrossValidatesEachAlgorithmAndWritesBothLogs() throws Exception {
        Directory directory = Corpus.directory(tmp.getRoot());
        Corpus.write(directory.getTrainingPlus());
        // Asterisked labels are passed exactly as the GUI lists them.
        ArrayList<FilterParameter> filters = filters("1. String2WordVector*", "2. Reorder*", "3. Numeric to Nominal*", "4. Randomize");
        ArrayList<Algorithm> algorithms = algorithms("1. Naïve Bayes (NB)", "2. J48");

        // With false, the task cross-validates and writes into the training folder instead of the
        // model folder.
        ControllerTrainingTask task = new ControllerTrainingTask(null, Application.getInstance(), false, directory, filters, algorithms, null, false, false);
        task.doInBackground();
        // The general log and the time log are built from the task's private output and
        // algorithmTimeList fields, which doInBackground fills in.
        Log log = new Log(directory, (OutputClassification) Corpus.field(task, "output"), filters, algorithms);
        log.createGeneralLog(true, null, false, false, false);
        log.createTimeLog((ArrayList<AlgorithmElapsedTime>) Corpus.field(task, "algorithmTimeList"));

        String training = directory.getTrainingPlus();
        // The output files are numbered in step order across the whole run: 1 for the import, 2 to
        // 5 for the four filters, then 6 and 7 for the two classifiers.
        assertTrue(Corpus.read(new File(training, "1.Data.Imported.arff")).contains("@attribute text string"));
        assertTrue(new File(training, "5.Filter.Randomize.arff").isFile());
        assertTrue(Corpus.read(new File(training, "6.Classifier.NaiveBayes.txt")).contains("Correctly Classified Instances"));
        assertTrue(Corpus.read(new File(training, "7.Classifier.J48.txt")).contains("Correctly Classified Instances"));
        // The log names contain a variable middle part, so they are matched by pattern.
        String general = Corpus.read(Corpus.find(training, "log\\..*\\.classification\\.log"));
        for (String filter : new String[] {"StringToWordVector", "Reorder", "NumericToNominal", "Randomize"})
            assertTrue(filter, general.contains("* " + filter));
        assertTrue(general.contains("18\t\t\t"));
        assertTrue(general.contains("* J48"));
        String time = Corpus.read(Corpus.find(training, "log\\..*\\.elapsedTime\\.log"));
        assertTrue(time.contains("NaiveBayes") && time.contains("J48"));
    }

    @Test
    public void modelIsSavedWithTheStructureOfTheFilteredData() throws Exception {
        Directory directory = Corpus.directory(tmp.getRoot());
        Corpus.write(directory.getUsedFilterPlus());

        new ControllerTrainingTask(null, Application.getInstance(), true, directory, filters(), algorithms("1. Naïve Bayes (NB)"), null, false, false).doInBackground();

        // In the model folder, numbering starts at 1 for the classifier; the filtered ARFF files
        // go to the used-filter folder instead.
        Object model = SerializationHelper.read(directory.getModelPlus() + "/1.Classifier.NaiveBayes.CreatedModel.model");
        assertTrue(model instanceof Classifier);
        assertTrue(new File(directory.getModelPlus(), "1.Classifier.NaiveBayes.CreatedModel.(Training&TestResult).txt").isFile());
        Instances structure = DataSource.read(directory.getModelPlus() + "/AttributeStructure - (4.Filter.NumericToNominal).arff");
        Instances filtered = DataSource.read(directory.getUsedFilterPlus() + "/4.Filter.NumericToNominal.arff");
        // The structure file keeps only the header of the last filter's output, so it has no
        // instances but the same attributes, with the class attribute "@@class@@" last.
        assertEquals(0, structure.numInstances());
        assertTrue(structure.equalHeaders(filtered));
        assertEquals("@@class@@", structure.attribute(structure.numAttributes() - 1).name());
    }

    @Test
    public void modelIsCreatedAfterTheAttributeSelectionFilter() throws Exception {
        Directory directory = Corpus.directory(tmp.getRoot());
        Corpus.write(directory.getUsedFilterPlus());
        ArrayList<FilterParameter> filters = filters();
        // The appended AttributeSelection filter becomes step 5, after the four default filters.
        filters.add(new FilterParameter(FilterParameter.Filters.AttributeSelection, FilterParameter.Parameter.ChiSquaredRanker));

        new ControllerTrainingTask(null, Application.getInstance(), true, directory, filters, algorithms("1. J48"), null, false, false).doInBackground();

        // The ranker parameter is part of the file name, "(ChiSquared)".
        assertTrue(new File(directory.getUsedFilterPlus(), "5.Filter.AttributeSelection(ChiSquared).arff").isFile());
        assertTrue(new File(directory.getModelPlus(), "AttributeStructure - (5.Filter.AttributeSelection(ChiSquared)).arff").isFile());
        assertTrue(SerializationHelper.read(directory.getModelPlus() + "/1.Classifier.J48.CreatedModel.model") instanceof Classifier);
        // The structure file name must carry the parameter too; the bare filter name must not
        // appear.
        assertFalse(new File(directory.getModelPlus(), "AttributeStructure - (5.Filter.AttributeSelection).arff").exists());
    }

    @Test
    public void modelThatCannotBeSavedFailsTheTask() throws Exception {
        Directory directory = Corpus.directory(tmp.getRoot());
        Corpus.write(directory.getUsedFilterPlus());
        // A folder where the model file should go, so the model cannot be written.
        new File(directory.getModelPlus(), "1.Classifier.NaiveBayes.CreatedModel.model").mkdirs();

        ControllerTrainingTask task = new ControllerTrainingTask(null, Application.getInstance(), true, directory, filters(), algorithms("1. Naïve Bayes (NB)"), null, false, false);
        // The write failure must propagate out of doInBackground as FileNotFoundException; if the
        // task returns normally, the test fails.
        try {
            task.doInBackground();
            fail("the task reported a model that was not saved");
        } catch (FileNotFoundException expected) {
        }
    }
}
