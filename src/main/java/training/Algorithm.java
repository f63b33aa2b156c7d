package training;

/**
 * Class to control the processed time for each algorithm.
 *
 */
public class Algorithm
  {
    /**
     * Supported algorithms.
     */
    public enum Algorithms
      {
        // @formatter:off
        NaiveBayes, SVM, J48, ID3, OneR, Prism
        // @formatter:on
      }

    /**
     * Both fields are fixed at construction, since there are no setters. Each enum constant needs
     * a Weka class name from Util.getWekaClassName, or Classify.start exits.
     */
    private Algorithms algorithm;
    private int processedTime;

    /**
     * Algorithm item with its name and processed time.
     * 
     * @param algorithm
     * @param processedTime
     */
    public Algorithm (Algorithms algorithm, int processedTime)
      {
        this.algorithm = algorithm;
        this.processedTime = processedTime;
      }

    /**
     * Get the algorithm name.
     * 
     * @return
     */
    public Algorithms getAlgorithm ()
      {
        return algorithm;
      }

    /**
     * Get the algorithm processed time.
     * 
     * @return
     */
    public int getProcessedTime ()
      {
        return processedTime;
      }
  }
