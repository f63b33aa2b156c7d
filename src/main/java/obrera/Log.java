/*
 * Writes per-document classification reports into one new timestamped folder per run.
 * createGeneralLog walks the unlabeled ARFF paths collected by ObreRa, reads the labeled ARFF with
 * the same base name through getNumberSentence, and writes one combined report and one file per
 * class for each document. Entry i of sentencesList is taken as the text of the i-th unlabeled
 * file, so both lists must line up by index. Sentence numbers inside each class are 1-based
 * positions into that text. All output goes through the shared WriteFile instance with the ".log"
 * extension.
 */
package obrera;

import GUI.AbaModel;

import beans.ClassSentence;
import beans.SentenceList;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.JOptionPane;

import util.Directory;
import util.Util;
import util.WriteFile;

public class Log {

	private Directory directory;
	private WriteFile wf = WriteFile.getInstance();
	private String logExtension = ".log";
	/**
	 * Percentages are printed with two decimal places, e.g. 1 of 3 sentences gives 33.33 (the
	 * separator follows the default locale).
	 */
	private DecimalFormat df = new DecimalFormat("0.00");

	public Log(Directory directory) {
		this.directory = directory;
	}

	public void createGeneralLog(ObreRa obreRa, ArrayList<SentenceList> sentencesList, boolean isAllSection, AbaModel.PaperType paperType) {

		System.out.println("Step 4: Get a list of sentence number from the classes...");

		ArrayList<String> unlabeledList = obreRa.getUnlabeledFiles();
		// The folder is created once per call, so every document of this run is written into the
		// same folder.
		String folder = getFolderName(isAllSection, paperType);
		for(int i = 0; i < unlabeledList.size(); i++){

			File file = new File(unlabeledList.get(i));
			// split treats ".arff" as a regular expression, so its dot matches any character; the
			// part before the first match is kept, e.g. "paper1.arff" gives "paper1".
			String filename = file.getName().split(".arff")[0];
			// The labeled file is looked up under the labeled location by the same base name, so
			// it must already have been written for this document.
			ArrayList<ClassSentence> classes = obreRa.getNumberSentence(directory.getLabeledPlus() + "/" + filename + ".arff");
			
			createClassifiedInstances(folder, i, sentencesList, classes, filename);
			createClassifiedInstancesByClass(folder, i, sentencesList, classes, filename);

		}

		System.out.println("The list of sentence number from the classes are done!!!");

	}

	private String getFolderName(boolean isAllSection, AbaModel.PaperType paperType){

		DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Date now = new Date();
		// Hours, minutes and seconds are not zero-padded, e.g. 9:05:03 becomes "9h5m3s" after the
		// formatted date.
		String date =  format.format(now) + "_" + now.getHours() + "h" + now.getMinutes() + "m" + now.getSeconds()+ "s";
		String dir = directory.getLogPlus() + "/" + date;

		// The suffix records the section mode, and the paper type is appended after " - " to
		// complete the folder name.
		if(isAllSection)
			dir = dir + ".(All Sections)";
		else
			dir = dir + ".(Some Sections)";

		File folder = Util.createDirectory(dir + " - " + paperType.toString());
		return folder.toString();
	}

	/**
	 * Builds the parts of the combined report: the class legend, the count row with percentages,
	 * the sentence-number lists and the full sentences grouped by class.
	 */
	private void createClassifiedInstances(String folder, int i, ArrayList<SentenceList> sentencesList, ArrayList<ClassSentence> classes, String filename) {

		String classesName = "", classesNameTotal = "Total\t\t\t\t\t";
		int iTotalSentence = 0;

		// This first pass is needed because every percentage in the second pass divides by the
		// total over all classes.
		for(int j = 0; j < classes.size(); j++){
			ClassSentence classSentence = classes.get(j);
			iTotalSentence += classSentence.getTotalNumberSentence();
			classesName += (j+1) + "\t\t\t\t\t\t" + classSentence.getClassName() + "\n";
			classesNameTotal += "Class " + (j+1) + "\t\t\t\t\t";
		}

		classesNameTotal += "\n";
		// The count row starts with the overall total, always labelled as 100%.
		String part1 = iTotalSentence + "(100,00%)\t\t\t", part2 = "", part3 = "";

		ArrayList<String> sentences = sentencesList.get(i).getSentenceList();
		for(int j = 0; j < classes.size(); j++){

			ClassSentence classSentence = classes.get(j);
			ArrayList<Integer> sentenceList = classSentence.getNumberSentence();
			int totalSentenceClass = classSentence.getTotalNumberSentence();

			// Share of the total, e.g. a class holding 3 of 12 sentences prints "3(25.00%)".
			part1 += totalSentenceClass + "(" + df.format(totalSentenceClass*100.0/iTotalSentence) + "%)\t\t\t\t";
			part2 += "\n#" + classSentence.getClassName() + ": " + sentenceList;
			part3 += "\n" + classSentence.getClassName() + " (" + totalSentenceClass + "):\n";

			for(int k = 0; k < sentenceList.size(); k++){
				Integer numberSentence = sentenceList.get(k);
				// Sentence numbers are 1-based, so number 1 maps to index 0; a number beyond the
				// document's sentence count throws IndexOutOfBoundsException.
				String wholeSentence = sentences.get(numberSentence-1);
				part3 += "Sentence " + numberSentence + ": " + wholeSentence + "\n";
			}

		}

		// The total is put into the name, e.g. "paper1 - 12.Classified", and the writer adds
		// ".log".
		filename += " - " + iTotalSentence + ".Classified";
		classifiedInstances(folder, filename, classesName, classesNameTotal, part1, part2, part3);

	}

	/**
	 * Writes one file per class holding only that class's sentences, one per line, named after the
	 * document, the class and its count, e.g. "paper1 - benefit - 3.Classified".
	 */
	private void createClassifiedInstancesByClass(String folder, int i, ArrayList<SentenceList> sentencesList, ArrayList<ClassSentence> classes, String filename) {

		ArrayList<String> sentences = sentencesList.get(i).getSentenceList();

		for(int j = 0; j < classes.size(); j++){

			ClassSentence classSentence = classes.get(j);
			int iTotalSentence = classSentence.getTotalNumberSentence();
			String classesName = classSentence.getClassName(); String output = "";

			ArrayList<Integer> sentenceList = classSentence.getNumberSentence();
			for(int k = 0; k < sentenceList.size(); k++){
				Integer numberSentence = sentenceList.get(k);
				String wholeSentence = sentences.get(numberSentence-1);
				output += wholeSentence + "\n";
			}

			String name = filename + " - " + classesName + " - " + iTotalSentence + ".Classified";
			classifiedInstances(folder, name, output);

		}

	}

	/**
	 * Joins the parts in a fixed order (legend, counts, number lists, sentences) and passes the
	 * text to the writing overload.
	 */
	private void classifiedInstances(String folder, String filename, String classesName, String classesNameTotal, String part1, String part2, String part3) {

		String out = "";

		out += "=== Classes Information === \n";
		out += "Classes Numbers\t\t\tClasses\n";
		out += "-------------------------------\n";
		out += classesName;
		out += "-------------------------------\n";

		out += "\n=== Quantity of Sentence by each class === \n";
		out += classesNameTotal;
		out += "-------------------------------------------------------------------------------\n";
		out += part1;
		out += "\n-------------------------------------------------------------------------------\n";

		out += "\n=== List of sentence NUMBER from benefit, complication and other classes from one arff file ===\n";
		out += "Total Paper\t\t\tNumber Paper\n";
		out += "-----------------------------------------------------------------------------------------------";
		out += part2;
		out += "\n-----------------------------------------------------------------------------------------------\n";

		out += "\n=== List of SENTENCE from benefit, complication and other classes from one arff file ===\n";
		out += "----------------------------------------------------------------------------------------";
		out += part3;

		classifiedInstances(folder, filename, out);

	}

	/**
	 * A write failure is only shown in a dialog and is not rethrown, so the remaining files of the
	 * run are still attempted.
	 */
	private void classifiedInstances(String folder, String filename, String out) {
		try {
			wf.writeData(folder, out, filename + logExtension, false);
		} catch (IOException e) { 
			JOptionPane.showMessageDialog(null, e + "\nClassified Instances Log wasn't able to be recorded!!!" + "\n\nDirectory: ...DefaultFolder/" + directory.getLog(), "Error", JOptionPane.ERROR_MESSAGE);
		}		
	}

}
