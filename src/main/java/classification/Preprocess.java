package classification;

import java.util.Random;

import javax.swing.JOptionPane;

import training.OutputClassification;

import util.FilterParameter.Filters;
import util.FilterParameter.Parameter;
import util.WriteFile;

import weka.attributeSelection.ChiSquaredAttributeEval;
import weka.attributeSelection.GainRatioAttributeEval;
import weka.attributeSelection.InfoGainAttributeEval;
import weka.attributeSelection.Ranker;
import weka.classifiers.Classifier;
import weka.classifiers.Evaluation;
import weka.classifiers.bayes.NaiveBayes;
import weka.classifiers.meta.AttributeSelectedClassifier;
import weka.core.Instances;
import weka.core.Utils;
import weka.core.stemmers.LovinsStemmer;
import weka.core.tokenizers.NGramTokenizer;
import weka.filters.Filter;
import weka.filters.supervised.attribute.AttributeSelection;
import weka.filters.supervised.instance.Resample;
import weka.filters.unsupervised.attribute.NumericToNominal;
import weka.filters.unsupervised.attribute.Reorder;
import weka.filters.unsupervised.attribute.StringToWordVector;
import weka.filters.unsupervised.instance.Randomize;
import weka.filters.unsupervised.instance.RemoveMisclassified;

/**
 * This class handles the dataset preparation.
 *
 */
public class Preprocess
  {
    private WriteFile wf = WriteFile.getInstance ();
    private Instances input;
    private int count;
    private boolean bAttributeSelection = false;
    private String directory;
    private OutputClassification output;

    /**
     * The constructor to preprocessing dataset for classification.
     * 
     * @param out
     * @param dir
     * @param instances
     * @param count
     */
    public Preprocess (OutputClassification out, String dir, Instances instances, int count)
      {
        this.directory = dir;
        this.count = count;
        this.input = instances;
        this.output = out;
      }

    /**
     * The constructor to preprocessing dataset without classification output.
     * 
     * @param dir
     * @param instances
     * @param count
     */
    public Preprocess (String dir, Instances instances, int count)
      {
        // Output stays null here, so start skips the class statistics.
        this.directory = dir;
        this.count = count;
        this.input = instances;
      }

    /**
     * The start method of filter algorithm.
     * 
     * @param filterName
     * @param parameter
     * @param printout
     * @param bStopword
     * @param bStemmer
     * @return
     * @throws Exception
     */
    public String start (Filters filterName, Parameter parameter, boolean printout, boolean bStopword, boolean bStemmer)
        throws Exception
      {
        String infoHeader = "";
        String infoClass = "";
        //****************************************************
        switch (filterName)
          {
            case StringToWordVector:
              // Each case replaces input, so filters chain: the next call to start works on this
              // result.
              input = applyStringToWordVector (bStopword, bStemmer);
            break;

            case Reorder:
              input = reorder ();
            break;
            case NumericToNominal:
              input = applyNumericToNominal ();
            break;
            case RemoveMisclassified:
              input = applyRemoveMisclassified (parameter);
            break;
            case Randomize:
              input = applyRandomize ();
            break;
            case Resample:
              // A parameter other than Bias0 or Bias1 leaves input unchanged, yet the statistics
              // and the printed file below still follow.
              if (parameter == Parameter.Bias0)
                input = applyResample (0);
              else if (parameter == Parameter.Bias1)
                input = applyResample (1);
            break;
            case AttributeSelection:
              // This is set before the filter runs and is never reset, so isAttributeSelection
              // stays true for the rest of this object's life.
              bAttributeSelection = true;
              input = applyFilterAttributeSelection (parameter);
            break;
            default:
              JOptionPane
                  .showMessageDialog (
                                      null,
                                      "The Filter algorithm named " + filterName.toString () + " isn't implemented in Java code.\n"
                                          + "\n" + "Please, implement the Filter functionality in method \"start()\" of the \"Preprocess\" class.",
                                      "Attention",
                                      JOptionPane.ERROR_MESSAGE);
              // An unknown filter ends the whole program after the dialog, so nothing is returned
              // to the caller.
              System.exit (0);
          }
        //****************************************************
        if (output != null)
          {
            infoHeader = "Dist ";
            // The filtered data needs a class index set. For two class values with 30 and 20
            // instances the line reads "Dist  C[0] C[1]; 2\t\t30   20   ".
            infoClass = " " + input.attributeStats (input.classIndex ()).distinctCount + "\t\t";
            for (int j = 0; j < input.attributeStats (input.classIndex ()).nominalCounts.length; j++)
              {
                infoHeader += " C[" + j + "]";
                infoClass += input.attributeStats (input.classIndex ()).nominalCounts[j] + "   ";
              }
            infoClass = infoHeader + ";" + infoClass;
            output.addAttributeStats (infoClass);
            output.addNumInstances (input.numInstances ());
            output.addNumAttributes (input.numAttributes ());
          }
        //****************************************************
        String info = "";
        if (printout)
          {
            if (filterName == Filters.StringToWordVector)
              {
                // With neither option set, info stays empty and the file name has no suffix.
                if (bStopword && bStemmer)
                  info = "(Stopword&Stemmer)";
                else if (bStopword && !bStemmer)
                  info = "(Stopword)";
                else if (!bStopword && bStemmer)
                  info = "(Stemmer)";
              }
            else if (filterName == Filters.AttributeSelection)
              {
                if (parameter == Parameter.ChiSquaredRanker)
                  info = "(ChiSquared)";
                else if (parameter == Parameter.InfoGainRanker)
                  info = "(InfoGain)";
                else if (parameter == Parameter.GainRatioRanker)
                  info = "(GainRatio)";
              }
            wf.writeData (directory, input.toString (), (++count) + ".Filter." + filterName.toString () + info + ".arff", false);
          }
        // The returned name is the file just written, info suffix included. Count only advances
        // when printout writes a file, so without printout the previous number is repeated.
        return count + ".Filter." + filterName.toString () + info + ".arff";
      }

    /**
     * Convert String attributes into a set of attributes, using lower case
     * 1-to-3-gram tokens with a minimum term frequency of 2, and optionally a
     * stoplist and the Lovins stemmer.
     * 
     * @param bStopword
     * @param bStemmer
     * @return
     * @throws Exception
     */
    private Instances applyStringToWordVector (boolean bStopword, boolean bStemmer) throws Exception
      {
        // weka.filters.unsupervised.attribute.StringToWordVector
        StringToWordVector stringVectorFilter = new StringToWordVector ();
        // Tokens are lowercased before counting, so "Good" and "good" count as one term.
        stringVectorFilter.setLowerCaseTokens (true);
        // Terms seen fewer than two times are dropped.
        stringVectorFilter.setMinTermFreq (2);
        NGramTokenizer ngram = new NGramTokenizer ();
        ngram.setNGramMinSize (1);
        // Tokens are 1- to 3-grams, so "good movie plot" yields good, movie, plot, good movie,
        // movie plot and good movie plot.
        ngram.setNGramMaxSize (3);
        stringVectorFilter.setTokenizer (ngram);
        if (bStopword)
          {
            // No stopwords file is given here, and setUseStoplist switches the stoplist on.
            stringVectorFilter.setStopwords (null);
            stringVectorFilter.setUseStoplist (true);
          }
        if (bStemmer)
          {
            LovinsStemmer stemmer = new LovinsStemmer ();
            stringVectorFilter.setStemmer (stemmer);
          }
        // Every option must be set before setInputFormat, or the output format will not reflect
        // it.
        stringVectorFilter.setInputFormat (input);
        return Filter.useFilter (input, stringVectorFilter);
      }

    /**
     * Reorder attributes, moving the first attribute to the last position.
     * 
     * @return
     * @throws Exception
     */
    private Instances reorder () throws Exception
      {
        //weka.filters.unsupervised.attribute.Reorder;
        Reorder reorder = new Reorder ();
        // Moves the first attribute to the end, so A,B,C,D becomes B,C,D,A.
        // Classify.applyClassifier always takes the last attribute as the class, so this is what
        // puts a leading class attribute where it is read.
        reorder.setAttributeIndices ("2-last,first");
        reorder.setInputFormat (input);
        return Filter.useFilter (input, reorder);
      }

    /**
     * Convert numeric attribute to nominal.
     * 
     * @return
     * @throws Exception
     */
    private Instances applyNumericToNominal () throws Exception
      {
        // weka.filters.unsupervised.attribute.NumericToNominal;
        NumericToNominal ntnFilter = new NumericToNominal ();
        ntnFilter.setInputFormat (input);
        return Filter.useFilter (input, ntnFilter);
      }

    /**
     * A propriedade Threshold controla o limite de correção do classificador
     * encontrado. Um valor alto faz com que o filtro não remova muitas
     * instâncias por erro, e vice-versa.
     * 
     * @param classifier
     * @throws Exception
     */
    private Instances applyRemoveMisclassified (Parameter classifier) throws Exception
      {
        // The Parameter name is appended to "weka.classifiers.", so it must read as a
        // package-relative class name such as bayes.NaiveBayes.
        Classifier wekaClassifier = Classifier.forName ("weka.classifiers." + classifier.toString (), new String[] {});
        // weka.filters.unsupervised.instance.RemoveMisclassified
        RemoveMisclassified filter = new RemoveMisclassified ();
        filter.setClassifier (wekaClassifier);
        filter.setClassIndex (-1);
        // Fewer than two folds means no cross-validation, so the classifier is judged on the same
        // data it was trained on.
        filter.setNumFolds (0);
        // The threshold only matters for a numeric class.
        filter.setThreshold (0.1);
        // Zero means no limit, so cleansing repeats until a pass removes nothing.
        filter.setMaxIterations (0);
        filter.setInputFormat (input);
        return Filter.useFilter (input, filter);
      }

    /**
     * Randomize the instances order.
     * 
     * @throws Exception
     */
    private Instances applyRandomize () throws Exception
      {
        // weka.filters.unsupervised.instance.Randomize;
        Randomize rFilter = new Randomize ();
        // The filter's default seed is used, so the same input is shuffled into the same order on
        // every run.
        rFilter.setInputFormat (input);
        return Filter.useFilter (input, rFilter);
      }
    
    /**
     * A bias of 0 leaves the class distribution as in the input data, and a
     * bias of 1 produces a uniform class distribution.
     * 
     * @throws Exception
     */
    private Instances applyResample (int bias) throws Exception
      {
        // weka.filters.supervised.instance.Resample;
        Resample rFilter = new Resample ();
        rFilter.setBiasToUniformClass (bias);
        // Resample is a supervised filter, so input needs its class index set.
        rFilter.setInputFormat (input);
        return Filter.useFilter (input, rFilter);
      }

    /**
     * Select the best words that appear in each classification.
     * 
     * Uses a Ranker search with the ChiSquared, InfoGain or GainRatio
     * evaluator.
     * 
     * @param parameter
     * @throws Exception
     */
    private Instances applyFilterAttributeSelection (Parameter parameter) throws Exception
      {
        AttributeSelection asFilter = new AttributeSelection ();
        // Any other parameter keeps the filter's default evaluator.
        if (parameter == Parameter.ChiSquaredRanker)
          {
            ChiSquaredAttributeEval eval = new ChiSquaredAttributeEval ();
            asFilter.setEvaluator (eval);
          }
        else if (parameter == Parameter.InfoGainRanker)
          {
            InfoGainAttributeEval eval = new InfoGainAttributeEval ();
            asFilter.setEvaluator (eval);
          }
        else if (parameter == Parameter.GainRatioRanker)
          {
            GainRatioAttributeEval eval = new GainRatioAttributeEval ();
            asFilter.setEvaluator (eval);
          }
        // The Ranker is left at its defaults, so its threshold and attribute count decide which
        // attributes remain.
        Ranker search = new Ranker ();
        asFilter.setInputFormat (input);
        asFilter.setSearch (search);
        return Filter.useFilter (input, asFilter);
      }

    /**
     * 'AttributeSelection.SelectAttributes', and 'setEvaluator'/'setSearch' are
     * used for MetaAttributeSelection (the input here is dataSet, and not
     * setInputFormat(dataSet), like used in FilterAttributeSelection).
     * 
     * @throws Exception
     */
    @SuppressWarnings("unused")
    private String applyAttributeSelection () throws Exception
      {
        //weka.attributeSelection.AttributeSelection
        weka.attributeSelection.AttributeSelection asFilter = new weka.attributeSelection.AttributeSelection ();
        InfoGainAttributeEval eval = new InfoGainAttributeEval ();
        Ranker search = new Ranker ();
        asFilter.SelectAttributes (input);
        asFilter.setEvaluator (eval);
        asFilter.setSearch (search);
        int[] indices = asFilter.selectedAttributes ();
        return ("selected attribute indices (starting with 0):\n" + Utils.arrayToString (indices) + "\n" + asFilter.toResultsString ());
      }

    /**
     * Select the best words that appear in each classification.
     * 
     * Cross-validates an AttributeSelectedClassifier (InfoGain evaluator and
     * Ranker search) with NaiveBayes.
     * 
     * @throws Exception
     */
    @SuppressWarnings("unused")
    private String applyMetaAttributeSelection () throws Exception
      {
        AttributeSelectedClassifier asClassifier = new AttributeSelectedClassifier ();
        InfoGainAttributeEval eval = new InfoGainAttributeEval ();
        Ranker search = new Ranker ();
        NaiveBayes nb = new NaiveBayes ();
        asClassifier.setClassifier (nb);
        asClassifier.setEvaluator (eval);
        asClassifier.setSearch (search);
        Evaluation evaluation = new Evaluation (input);
        // Ten folds with seed 1 give the same folds on every run, and the attribute ranking is
        // redone inside each training fold.
        evaluation.crossValidateModel (asClassifier, input, 10, new Random (1), new Object[] {});
        String result =
            evaluation.toSummaryString ("=== Stratified cross-validation ===\n" + "=== Summary ===\n", false)
                + "\n"
                + evaluation.toClassDetailsString ()
                + "\n"
                + evaluation.toMatrixString ()
                + "\n\n"
                + Utils.joinOptions (nb.getOptions ());
        return result;
      }

    /**
     * Get the resultant instances.
     * 
     * @return
     */
    public Instances getInstances ()
      {
        return input;
      }

    /**
     * Get the current count.
     * 
     * @return
     */
    public int getCount ()
      {
        return count;
      }

    /**
     * Identify if has applied the Attribute Selection Filter.
     * 
     * @return
     */
    public boolean isAttributeSelection ()
      {
        return bAttributeSelection;
      }
  }
