/*
 * Turns papers into Weka ARFF datasets of binary word features, classifies them and groups
 * sentence numbers by predicted class. The two create methods load an attribute-structure ARFF and
 * add one sparse instance per selected sentence. They write the result to the unlabeled directory
 * and record its path in unlabeledFiles. classifyInstances writes a labeled copy of such a file,
 * and getNumberSentence reads a labeled file back into per-class lists of sentence numbers.
 * Instance order equals sentence order, which lets a sentence number be mapped back to its text
 * later. Errors are shown in dialogs and not thrown.
 */
package obrera;

import beans.ClassSentence;
import beans.Classes;
import beans.Section;
import beans.Sentence;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import util.Util;
import util.WriteFile;

import weka.classifiers.Classifier;
import weka.core.Instance;
import weka.core.Instances;
import weka.core.SparseInstance;
import weka.core.converters.ConverterUtils;

public class ObreRa {

	private WriteFile wf = WriteFile.getInstance();
	private ProcessingFile processingFile = ProcessingFile.getInstance();
	private String trainingFile, modelFile, attributeStructureFile;
	/**
	 * Paths accumulate across create calls until setUnlabeledFiles replaces the list with an empty
	 * one.
	 */
	private ArrayList<String> unlabeledFiles;

	public ObreRa(){
		setUnlabeledFiles();
	}

	public void setUnlabeledFiles(){
		unlabeledFiles = new ArrayList<String>();
	}

	public ArrayList<Section> createUnlabeledArffFromXML(String xmlFile, String unlabeledDir, String attributeStructureDir, boolean isAllSection) {

		ArrayList<Section> someSectionList = new ArrayList<Section>();

		// CAPTURE DATA
		try {

			// The structure file is read fresh on each call, so its attributes define the feature
			// columns and each sentence instance is appended to it.
			Instances attributeStructure = ConverterUtils.DataSource.read(attributeStructureDir);

			// Segmentation of Paper
			ArrayList<Section> sectionList = processingFile.openOneXML(xmlFile);

			for(int i = 0; i < sectionList.size(); i++){

				String section = sectionList.get(i).getSection();
				// Only sections in the default set are kept unless every section is requested; the
				// kept sections are returned so callers see the same sentences that became
				// instances.
				if(isAllSection || Util.getDefaultSection().contains(section)){

					someSectionList.add(sectionList.get(i));

					ArrayList<Sentence> sentenceList = sectionList.get(i).getSentenceList();
					for(int j = 0; j < sentenceList.size(); j++)
						stringToVector(sentenceList.get(j).getWholeSentence(), attributeStructure);

				}

			}

			File file = new File(xmlFile);
			// The regex-based split keeps the name before ".xml" and the writer stores it as
			// ".arff" under the unlabeled directory.
			String filename = file.getName().split(".xml")[0] + ".arff";
			wf.writeData(unlabeledDir, attributeStructure.toString(), filename, false);
			unlabeledFiles.add(unlabeledDir + "/" + filename);

		} catch (Exception e) { 
			JOptionPane.showMessageDialog(null, e.getMessage()); 
		}

		// After a failure the sections gathered so far are still returned, possibly none.
		return someSectionList;

	}

	public ArrayList<String> createUnlabeledArffFromTXT(String txtFile, String unlabeledDir, String attributeStructureDir, boolean isAllSection) {

		// Stays null if the text file cannot be read; the resulting exception is caught below and
		// null is returned.
		ArrayList<String> sentenceList = null;

		// CAPTURE DATA
		try {

			Instances attributeStructure = ConverterUtils.DataSource.read(attributeStructureDir);
			sentenceList = processingFile.openOneTXT(txtFile, false, isAllSection);

			for(int i = 0; i < sentenceList.size(); i++)
				stringToVector(sentenceList.get(i), attributeStructure);

			File file = new File(txtFile);
			String filename = file.getName().split(".txt")[0] + ".arff";
			wf.writeData(unlabeledDir, attributeStructure.toString(), filename, false);
			unlabeledFiles.add(unlabeledDir + "/" + filename);

		} catch (Exception e) { 
			JOptionPane.showMessageDialog(null, e.getMessage()); 
		}

		return sentenceList;

	}

	private void stringToVector(String sentence, Instances data){

		// The template wraps a placeholder for the attribute word in boundaries, so the word must
		// sit between the start or end, whitespace, a period or a comma.
		String regEx = "(^|\\s|\\.|\\,)%s(\\s|\\.|\\,|$)";
		double[] values = new double[data.numAttributes()];

		// Every attribute except the last, which is the class, becomes 1.0 when its word occurs in
		// the sentence and 0.0 otherwise.
		for(int i = 0; i < data.numAttributes()-1; i++){

			String attribute = data.attribute(i).name();
			if(Util.existWord(attribute, sentence, regEx))
				values[i] = 1.0;
			else
				values[i] = 0.0;

		}

		values[data.numAttributes()-1] = Instance.missingValue(); // class value stays missing until classified
		data.add(new SparseInstance(1.0, values));

	}

	public void classifyInstances(Classifier model, String unlabeledDir, String labeledDir) {

		try (BufferedReader reader = new BufferedReader(new FileReader(unlabeledDir))) {

			Instances unlabeled = new Instances(reader);
			// The class is taken to be the last attribute, matching how stringToVector leaves it
			// missing.
			unlabeled.setClassIndex(unlabeled.numAttributes() - 1);

			// The copy receives the predictions while unlabeled stays untouched, and instance i of
			// both refers to the same sentence.
			Instances labeled = new Instances(unlabeled);

			for (int i = 0; i < unlabeled.numInstances(); i++) {
				double clsLabel = model.classifyInstance(unlabeled.instance(i));
				labeled.instance(i).setClassValue(clsLabel);
			}

			File file = new File(unlabeledDir);
			String filename = file.getName().split(".arff")[0];
			// The labeled file keeps the unlabeled file's base name, which is how
			// getNumberSentence and Log find it again.
			BufferedWriter writer = new BufferedWriter(new FileWriter(labeledDir + "/" + filename + ".arff"));
			writer.write(labeled.toString());
			writer.newLine();
			writer.flush();
			writer.close();

		} catch (Exception e) { 
			JOptionPane.showMessageDialog(null, e.getMessage()); 
		}

	}

	public ArrayList<ClassSentence> getNumberSentence(String path){

		Instances labeled = null;
		try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
			labeled = new Instances(reader);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, e.getMessage());
		}
		// A file that cannot be read yields an empty list, so the caller writes a report with no
		// classes.
		if(labeled == null)
			return new ArrayList<ClassSentence>();
		labeled.setClassIndex(labeled.numAttributes() - 1);

		ArrayList<String> className = new ArrayList<String>();
		// Class names follow the declared order of the class attribute's nominal values.
		for(int i=0; i<labeled.numClasses(); i++)
			className.add(labeled.classAttribute().value(i));
		
		Classes classes = new Classes(className);
		
		for(int i = 0; i < labeled.numInstances(); i++) {
			double classIndex = labeled.instance(i).classValue();
			// Instance i is recorded as sentence i+1, giving the 1-based numbers that Log turns
			// back into list indexes.
			classes.setValueClass(i+1, classIndex);
		}
		
		return classes.getClassSentence();

	}

	public String getTrainingFile(){
		return trainingFile;
	}

	public String getAttributeStructureFile(){
		return attributeStructureFile;
	}

	public String getModelFile(){
		return modelFile;
	}

	public ArrayList<String> getUnlabeledFiles(){
		return unlabeledFiles;
	}

}
