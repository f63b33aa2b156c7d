/*
 * Trains a NaiveBayes model, then classifies one TXT paper and one XML paper with it and checks
 * the labeled ARFF files and the per-class logs. Training must run first, because the
 * classification task is given the model file and the header-only attribute structure file that
 * training writes into the model folder. Each paper holds three sentences, one under Methods; only
 * the other two are expected in the labeled output and in the logs.
 */
package classification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import GUI.AbaModel;
import GUI.ControllerGUI;

import beans.SentenceList;

import java.io.File;
import java.util.ArrayList;

import javax.swing.JList;

import org.jdesktop.application.Application;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import obrera.Log;
import obrera.ObreRa;

import training.Algorithm;

import util.Directory;

import weka.core.Instances;
import weka.core.converters.ConverterUtils.DataSource;

public class ModelTaskTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void papersAreLabeledAndLoggedByClass() throws Exception {
        Directory directory = Corpus.directory(tmp.getRoot());
        Corpus.write(directory.getUsedFilterPlus());
        ArrayList<Algorithm> algorithms = new ArrayList<>();
        algorithms.add(new Algorithm(Algorithm.Algorithms.NaiveBayes, 0));
        // The true flag selects model mode, which saves the classifier instead of cross-validating
        // it. An empty JList selection still yields a filter chain whose fourth step is
        // NumericToNominal, which is the structure file named below.
        new ControllerTrainingTask(null, Application.getInstance(), true, directory, ControllerGUI.getInstance().getFilters(new JList()),
                algorithms, null, false, false).doInBackground();
        // TXT lines take the form "[Section] page sentence", with blank lines between them.
        Corpus.write(new File(directory.getFilePlus(), "paper1.txt"), "[Abstract] 1 Treatment reduced pain in patients.\n\n"
                + "[Methods] 1 Nurses collected the study data.\n[Results] 12 Wound infection followed the surgery.\n");
        Corpus.write(new File(directory.getFilePlus(), "paper2.xml"), "<paper><section name=\"Results\"><page number=\"1\"><paragraph>"
                + "<sentence>Patients reported less pain after treatment.</sentence><sentence>Severe infection required new surgery.</sentence>"
                + "</paragraph></page></section><section name=\"Methods\"><page number=\"2\"><paragraph>"
                + "<sentence>The study design was randomized.</sentence></paragraph></page></section></paper>");

        // The structure path and the model path must match the names that the training run above
        // produced.
        ControllerObreRaTask task = new ControllerObreRaTask(null, Application.getInstance(), directory,
                directory.getModelPlus() + "/AttributeStructure - (4.Filter.NumericToNominal).arff",
                directory.getModelPlus() + "/1.Classifier.NaiveBayes.CreatedModel.model", AbaModel.PaperType.TXTXML, false);
        task.doInBackground();
        // doInBackground does not write the general log, so it is built here from the task's
        // private obreRa and sentencesList fields, which Corpus.field reads.
        new Log(directory).createGeneralLog((ObreRa) Corpus.field(task, "obreRa"), (ArrayList<SentenceList>) Corpus.field(task, "sentencesList"), false, AbaModel.PaperType.TXTXML);

        for (String paper : new String[] {"paper1", "paper2"}) {
            assertTrue(new File(directory.getUnlabeledPlus(), paper + ".arff").isFile());
            Instances labeled = DataSource.read(directory.getLabeledPlus() + "/" + paper + ".arff");
            // The class is the last attribute, so its index is numAttributes() - 1; without
            // setting it, classIsMissing could not be checked.
            labeled.setClassIndex(labeled.numAttributes() - 1);
            // Two instances, not three: the Methods sentence is not classified.
            assertEquals(2, labeled.numInstances());
            for (int i = 0; i < labeled.numInstances(); i++)
                assertFalse(labeled.instance(i).classIsMissing());
        }
        // The log folder is found by pattern, because only the end of its name, "(Some Sections) -
        // TXTXML", is fixed.
        String log = Corpus.find(directory.getLogPlus(), ".*\\.\\(Some Sections\\) - TXTXML").getPath();
        // For a TXT paper, one log per paper is written, and the number in its name is the count
        // of classified sentences.
        String paper1 = Corpus.read(new File(log, "paper1 - 2.Classified.log"));
        assertTrue(paper1.contains("benefit (1):\nSentence 1: Treatment reduced pain in patients."));
        // The Results sentence keeps its place in the paper as "Sentence 2", even though the
        // Methods sentence before it is not classified.
        assertTrue(paper1.contains("complication (1):\nSentence 2: Wound infection followed the surgery."));
        assertFalse(paper1.contains("Nurses"));
        // For an XML paper, one file is written per class with that class's count in its name; a
        // class with no sentences, such as other with 0, gets an empty file.
        assertEquals("Severe infection required new surgery.\n", Corpus.read(new File(log, "paper2 - complication - 1.Classified.log")));
        assertEquals("Patients reported less pain after treatment.\n", Corpus.read(new File(log, "paper2 - benefit - 1.Classified.log")));
        assertEquals("", Corpus.read(new File(log, "paper2 - other - 0.Classified.log")));
    }
}
