/*
 * Builds and evaluates Weka classifiers on an already prepared dataset. start resolves the
 * algorithm's Weka class name, then either trains and saves a model through createModel or runs
 * applyClassifier under a timer and appends an AlgorithmElapsedTime to the list. applyClassifier
 * wraps the classifier in an AttributeSelectedClassifier when a meta attribute-selection parameter
 * is configured, and runs a 10-fold cross-validation. It writes a numbered report and passes the
 * correct count, instance count, kappa and confusion matrix to the OutputClassification. The count
 * field numbers the report files across calls and advances once per cross-validation.
 */
package training;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import javax.swing.JOptionPane;

import training.Algorithm.Algorithms;

import util.Directory;
import util.FilterParameter;
import util.FilterParameter.Parameter;
import util.Timing;
import util.Util;
import util.WriteFile;

import weka.attributeSelection.ChiSquaredAttributeEval;
import weka.attributeSelection.GainRatioAttributeEval;
import weka.attributeSelection.InfoGainAttributeEval;
import weka.attributeSelection.Ranker;
import weka.classifiers.Classifier;
import weka.classifiers.Evaluation;
import weka.classifiers.evaluation.output.prediction.PlainText;
import weka.classifiers.meta.AttributeSelectedClassifier;
import weka.core.Instances;
import weka.core.Utils;

/**
 * Class responsible for the construction of classifiers.
 * 
 */
public class Classify
  {
    private WriteFile wf = WriteFile.getInstance ();
    private Instances input;
    /**
     * Prefix for report file names, incremented before each cross-validation report is named; for
     * example, a starting value of 3 gives "4.Classifier.J48.txt" for J48 with no attribute
     * selection.
     */
    private int count;
    private Directory directory;
    /**
     * Chooses the mode of start: true trains and saves a model, false cross-validates.
     */
    private boolean createModel = false;
    private String trainingFile;
    private ArrayList<FilterParameter> alFilter;
    /**
     * Tells whether an AttributeSelection filter was already applied during preprocessing; it only
     * affects the report file suffix.
     */
    private boolean bFilterAttributeSelection = false;
    /**
     * When not null, its parameter picks the ranker evaluator for wrapping the classifier; when
     * null, no wrapping happens.
     */
    private FilterParameter metaAttributeSelection = null;
    private boolean bWritePredictionsInformation;
    private OutputClassification output;
    /**
     * Receives one entry per cross-validated start call; model-creation runs add nothing.
     */
    private ArrayList<AlgorithmElapsedTime> algorithmTimeList = new ArrayList<AlgorithmElapsedTime> ();

    /**
     * Classify class constructor.
     * 
     * @param alFilter
     * @param trainingFile
     * @param bFilterAttributeSelection
     * @param metaAttributeSelection
     * @param bWritePredictionsInformation
     * @param createModel
     * @param out
     * @param directory
     * @param instances
     * @param count
     */
    public Classify (ArrayList<FilterParameter> alFilter, String trainingFile, boolean bFilterAttributeSelection,
        FilterParameter metaAttributeSelection, boolean bWritePredictionsInformation, boolean createModel,
        OutputClassification out,
        Directory directory, Instances instances, int count)
      {
        this.count = count;
        this.input = instances;
        this.directory = directory;
        this.createModel = createModel;
        this.output = out;
        this.trainingFile = trainingFile;
        this.alFilter = alFilter;
        this.bFilterAttributeSelection = bFilterAttributeSelection;
        this.metaAttributeSelection = metaAttributeSelection;
        this.bWritePredictionsInformation = bWritePredictionsInformation;
      }

    /**
     * Start will call the respective Weka ML algorithm (and with results from
     * previous Filter and Meta Preprocess).
     * 
     * @param algorithm
     * @param index
     * @throws Exception
     */
    public void start (Algorithms algorithm, int index) throws Exception
      {
        String wekaClassName = Util.getWekaClassName (algorithm);
        // An empty class name shows an error dialog and then ends the whole JVM.
        if ("".equals (wekaClassName))
          {
            JOptionPane
                .showMessageDialog (
                                    null,
                                    "The Weka class name for the " + algorithm.toString () + " algorithm is missing!!!\n" + "\n" + "Please, set the right Weka class name in method \"getWekaClassName()\" of the \"Classify\" class.",
                                    "Attention",
                                    JOptionPane.ERROR_MESSAGE);
            System.exit (0);
          }
        Classifier classifier = Classifier.forName (wekaClassName, new String[] {});// example: "weka.classifiers.bayes.NaiveBayes"
        // The model path numbers its files with index + 1 rather than the count field, and it is
        // not timed.
        if (createModel)
          createModel ((index + 1), trainingFile, classifier, algorithm.toString ());
        else
          {
            // The timer starts just before applyClassifier, so the recorded times cover
            // cross-validation plus report writing.
            Timing t = new Timing ();
            applyClassifier (algorithm, classifier);
            AlgorithmElapsedTime algorithmTime = new AlgorithmElapsedTime (algorithm, t.elapsedTime ("format1"), t.elapsedTime ("format2"),
                                                                           t.overallElapsedTime ());
            algorithmTimeList.add (algorithmTime);
          }
      }

    /**
     * Get the output/print from each classification.
     * Classify the trained dataset with 10-fold cross-validation.
     * 
     * @param algorithm
     * @param classifier
     * @throws Exception
     */
    private void applyClassifier (Algorithms algorithm, Classifier classifier) throws Exception
      {
        Parameter parameter = getParameter ();
        String sAttributeSelection = getAttributeSelection (parameter);
        // The name is fixed before evaluation because the prediction output file uses it too; for
        // example, count 2, J48 and a meta InfoGainRanker with no filter give
        // "3.Classifier.J48(Meta.InfoGainRanker).txt".
        String filename = (++count) + ".Classifier." + algorithm.toString () + sAttributeSelection + ".txt";
        String sOutput = "";
        String priorInfo = "";
        // The class is assumed to be the last attribute, and any class index set earlier is
        // overwritten.
        input.setClassIndex (input.numAttributes () - 1);
        Evaluation evaluation = new Evaluation (input);
        AttributeSelectedClassifier asClassifier = null;
        boolean bMetaAttributeSelection = false;
        // Only the three ranker parameters set an evaluator here; any other non-null parameter
        // still wraps the classifier, but no evaluator is assigned in this code.
        if (parameter != null)
          {
            bMetaAttributeSelection = true;
            asClassifier = new AttributeSelectedClassifier ();
            if (parameter == Parameter.ChiSquaredRanker)
              {
                ChiSquaredAttributeEval eval = new ChiSquaredAttributeEval ();
                asClassifier.setEvaluator (eval);
              }
            else if (parameter == Parameter.InfoGainRanker)
              {
                InfoGainAttributeEval eval = new InfoGainAttributeEval ();
                asClassifier.setEvaluator (eval);
              }
            else if (parameter == Parameter.GainRatioRanker)
              {
                GainRatioAttributeEval eval = new GainRatioAttributeEval ();
                asClassifier.setEvaluator (eval);
              }
            Ranker search = new Ranker ();
            // AttributeSelectedClassifier selects attributes on each fold's training data, so the
            // ranking never sees the held-out fold.
            asClassifier.setClassifier (classifier);
            asClassifier.setSearch (search);
          }
        PlainText pt = null;

        // PlainText gathers per-instance predictions and directs them to the same path as the
        // report file.
        if (bWritePredictionsInformation)
          {
            pt = new PlainText ();
            StringBuffer sb = new StringBuffer ();
            File f = new File (directory.getTrainingPlus () + "/" + filename);
            pt.setBuffer (sb);
            pt.setOutputFile (f);
          }
        // The four branches differ only in the model evaluated (the wrapper or the bare
        // classifier) and in whether the prediction printer is passed; the fixed seed 1 gives
        // identical folds for every algorithm.
        if (bMetaAttributeSelection && bWritePredictionsInformation)
          {
            evaluation.crossValidateModel (asClassifier, input, 10, new Random (1), new Object[] {pt});
          }
        else if (bMetaAttributeSelection && !bWritePredictionsInformation)
          evaluation.crossValidateModel (asClassifier, input, 10, new Random (1), new Object[] {});
        else if (!bMetaAttributeSelection && bWritePredictionsInformation)
          evaluation.crossValidateModel (classifier, input, 10, new Random (1), new Object[] {pt});
        else
          evaluation.crossValidateModel (classifier, input, 10, new Random (1), new Object[] {});
        // The options printed are those of the inner classifier, not the wrapper.
        sOutput =
            evaluation.toSummaryString ("=== Stratified cross-validation ===\n" + "=== Summary ===\n", false)
                + "\n"
                + evaluation.toClassDetailsString ()
                + "\n"
                + evaluation.toMatrixString ()
                + "\n"
                + Utils.joinOptions (classifier.getOptions ());
        output.addCorrectInstances (evaluation.correct ());
        output.addNumInstancesClassify (evaluation.numInstances ());
        output.addKappa (evaluation.kappa ());
        output.addConfusionMatrix (evaluation.toMatrixString ("Confusion Matrix"));
        // createNewFile returns false when the file already exists, for example when the
        // prediction output has written it. In that case, if predictions are enabled, its contents
        // are read back and appended under a predictions heading.
        boolean file = new File (directory.getTrainingPlus () + "/" + filename).createNewFile ();
        if (bWritePredictionsInformation && !file)
          {
            priorInfo =
                "\n\n=== Predictions on test data ===\n\n"
                    + Util.readData (directory.getTrainingPlus () + "/" + filename);
          }
        // A write failure is only printed, so start still records the timing entry.
        try
          {
            wf.writeData (directory.getTrainingPlus (), sOutput + priorInfo, filename, true);
          }
        catch (Exception e)
          {
            e.printStackTrace ();
          }
      }

    /**
     * Get the meta attribute selection parameter.
     * 
     * @return
     */
    private Parameter getParameter ()
      {
        // A null result disables wrapping in applyClassifier and any "Meta" suffix in the file
        // name.
        Parameter parameter = null;
        if (metaAttributeSelection != null)
          parameter = metaAttributeSelection.getParameter ();
        return parameter;
      }

    /**
     * Get the attribute selection name.
     * 
     * @param parameter
     * @return
     */
    private String getAttributeSelection (Parameter parameter)
      {
        String sAttributeSelection = "";
        // Suffix cases: with both filter and meta it is "(FilterMeta.X)"; with the filter only,
        // the loop scans every filter and the last AttributeSelection entry wins; with meta only
        // it is "(Meta.X)"; with neither it stays empty.
        if (bFilterAttributeSelection && metaAttributeSelection != null)
          sAttributeSelection = "(FilterMeta." + parameter + ")";
        else if (bFilterAttributeSelection && metaAttributeSelection == null)
          {
            for (int i = 0; i < alFilter.size (); i++)
              switch (alFilter.get (i).getFiltername ())
                {
                  case AttributeSelection:
                    sAttributeSelection = "(Filter." + alFilter.get (i).getParameter () + ")";
                  break;
                  default:
                  break;
                }
          }
        else if (!bFilterAttributeSelection && metaAttributeSelection != null)
          sAttributeSelection = "(Meta." + parameter + ")";
        return sAttributeSelection;
      }

    /**
     * Create the classification model with the structure for the algorithm
     * name.
     * 
     * @param count
     * @param trainingFile
     * @param classifier
     * @param algorithmName
     * @throws Exception
     */
    public void createModel (int count, String trainingFile, Classifier classifier, String algorithmName) throws Exception
      {
        try
          {
            // Writes the attribute structure of the current instances beside the model, named
            // after the training file.
            String attributeStructureFile = "AttributeStructure - (" + Util.removeExtesion (trainingFile, ".arff") + ").arff";
            wf.writeData (directory.getModelPlus (), Util.getAttributeStructure (input), attributeStructureFile, false);
            // Every "/" is doubled, then "////" is collapsed; for example, directory "data/" and
            // file "t.arff" give "data//" + "//" + "t.arff" = "data////t.arff", which becomes
            // "data//t.arff".
            String trainingPath = directory.getUsedFilterPlus ().replace ("/", "//") + "//" + trainingFile;
            trainingPath = trainingPath.replace ("////", "//");
            String modelFile = count + ".Classifier." + algorithmName + ".CreatedModel.model";
            String model = directory.getModelPlus ().replace ("/", "//") + "//" + modelFile;
            model = model.replace ("////", "//");
            // -t names the training file and -d the path where evaluateModel saves the trained
            // model; both paths are quoted so that spaces survive splitOptions.
            String[] options = Utils.splitOptions ("-t " + Util.quote (trainingPath) + " -d " + Util.quote (model) + "-i");
            // evaluateModel trains the classifier on the training file, saves it and returns the
            // textual results that are written next.
            String modelResult = Evaluation.evaluateModel (classifier, options);
            wf.writeData (directory.getModelPlus (), modelResult,
                          count + ".Classifier." + algorithmName + ".CreatedModel.(Training&TestResult).txt", false);
          }
        catch (Exception e)
          {
            // Any failure is printed and passed on, so the caller does not report a model that
            // was not created.
            e.printStackTrace ();
            throw e;
          }
      }

    /**
     * Get the Classification Algorithm time list.
     * 
     * @return
     */
    public ArrayList<AlgorithmElapsedTime> getAlgorithmTimeList ()
      {
        // Returns the live list rather than a copy, so a caller holding it sees entries added by
        // later start calls.
        return algorithmTimeList;
      }
  }
