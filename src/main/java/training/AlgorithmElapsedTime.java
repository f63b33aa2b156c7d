package training;

import training.Algorithm.Algorithms;

/**
 * Class to store the elapsed time for an algorithm.
 *
 */
public class AlgorithmElapsedTime
  {
    private Algorithms algorithmName;
    /**
     * Classify fills the two strings from Timing.elapsedTime with "format1" and "format2", and the
     * long from overallElapsedTime. All three are taken after cross-validation and the result file
     * write. There are no setters.
     */
    private String elapsedTime1, elapsedTime2;
    private long overallElapsedTime;

    /**
     * Constructor for the AlgorithmElapsedTime class.
     * 
     * @param algorithmName
     * @param et1
     * @param et2
     * @param overallElapsedTime
     */
    public AlgorithmElapsedTime (Algorithms algorithmName, String et1, String et2, long overallElapsedTime)
      {
        super ();
        this.algorithmName = algorithmName;
        this.elapsedTime1 = et1;
        this.elapsedTime2 = et2;
        this.overallElapsedTime = overallElapsedTime;
      }

    /**
     * Get the algorithm name.
     * 
     * @return
     */
    public Algorithms getAlgorithmName ()
      {
        return algorithmName;
      }

    /**
     * Get the elapsed time in the first format.
     * 
     * @return
     */
    public String getElapsedTime1 ()
      {
        return elapsedTime1;
      }

    /**
     * Get the elapsed time in the second format.
     * 
     * @return
     */
    public String getElapsedTime2 ()
      {
        return elapsedTime2;
      }

    /**
     * Get the overall elapsed time.
     * 
     * @return
     */
    public long getOverallElapsedTime ()
      {
        return overallElapsedTime;
      }
  }
