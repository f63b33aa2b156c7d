/*
 * Stand-in: Weka 3.6 has no weka.classifiers.evaluation.output.prediction.PlainText (it came with
 * Weka 3.7). This class only holds what training.Classify hands it, the buffer and the output
 * file; Weka 3.6's Evaluation does not read it, so no predictions are written through it.
 * Classify uses it only while bWritePredictionsInformation is true, and ControllerTrainingTask
 * fixes that to false.
 */
package weka.classifiers.evaluation.output.prediction;

import java.io.File;

public class PlainText {

    private StringBuffer buffer;
    private File outputFile;

    public void setBuffer(StringBuffer buffer) {
        this.buffer = buffer;
    }

    public void setOutputFile(File outputFile) {
        this.outputFile = outputFile;
    }
}
