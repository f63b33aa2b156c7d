package util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import training.Algorithm.Algorithms;
import training.AlgorithmElapsedTime;

import weka.core.Instances;
import weka.core.converters.TextDirectoryLoader;

/**
 * Static helpers shared by the training, model and GUI classes.
 */
public class Util {

    /**
     * TXT paper line: an optional "[Section]" at the start, then an optional paper number.
     */
    private static final Pattern SECTION = Pattern.compile("^\\s*\\[([^\\]]*)\\]\\s*");
    private static final Pattern PAPER_NUMBER = Pattern.compile("^\\s*\\d+\\s+");

    /**
     * Each subfolder of dir is a class and each of its files one instance (the class attribute
     * comes last).
     */
    public static Instances getData(String dir) throws IOException {
        TextDirectoryLoader loader = new TextDirectoryLoader();
        loader.setDirectory(new File(dir));
        return loader.getDataSet();
    }

    /**
     * Returns "" for null or for an algorithm without a Weka class.
     */
    public static String getWekaClassName(Algorithms algorithm) {
        if (algorithm == null)
            return "";
        switch (algorithm) {
            case NaiveBayes:
                return "weka.classifiers.bayes.NaiveBayes";
            case SVM:
                return "weka.classifiers.functions.SMO";
            case J48:
                return "weka.classifiers.trees.J48";
            case ID3:
                return "weka.classifiers.trees.Id3";
            case OneR:
                return "weka.classifiers.rules.OneR";
            case Prism:
                return "weka.classifiers.rules.Prism";
            default:
                return "";
        }
    }

    public static String readData(String path) throws IOException {
        return new String(Files.readAllBytes(new File(path).toPath()));
    }

    /**
     * Creates the folder with its parents when missing.
     */
    public static File createDirectory(String path) {
        File folder = new File(path);
        folder.mkdirs();
        return folder;
    }

    public static boolean isFolderEmpty(String path) {
        String[] files = new File(path).list();
        return files == null || files.length == 0;
    }

    /**
     * "4. Randomize" gives "Randomize".
     */
    public static String removeNumberDot(String text) {
        return text.replaceFirst("^\\d+\\.\\s*", "");
    }

    /**
     * Longest overall time first.
     */
    public static void sortArrayByTime(ArrayList<AlgorithmElapsedTime> algorithmTimeList) {
        Collections.sort(algorithmTimeList, Comparator.comparingLong(AlgorithmElapsedTime::getOverallElapsedTime).reversed());
    }

    public static String removeExtesion(String name, String extension) {
        return name.endsWith(extension) ? name.substring(0, name.length() - extension.length()) : name;
    }

    /**
     * The ARFF header of the data, without instances.
     */
    public static String getAttributeStructure(Instances data) {
        return new Instances(data, 0).toString();
    }

    public static String quote(String text) {
        return "\"" + text + "\"";
    }

    /**
     * Backslashes become "/", and the path ends in "/".
     */
    public static String standardDir(String path) {
        path = path.replace("\\", "/");
        return path.endsWith("/") ? path : path + "/";
    }

    /**
     * Full paths of the files in dir ending in "." + extension, sorted by name.
     */
    public static ArrayList<String> getFiles(String dir, String extension) {
        ArrayList<String> files = new ArrayList<>();
        String[] names = new File(dir).list();
        if (names != null) {
            Arrays.sort(names);
            for (String name : names)
                if (name.endsWith("." + extension) && new File(dir, name).isFile())
                    files.add(new File(dir, name).getPath());
        }
        return files;
    }

    /**
     * The sections kept by "Some Sections".
     */
    public static ArrayList<String> getDefaultSection() {
        return new ArrayList<>(Arrays.asList("abstract", "results", "discussion", "conclusion"));
    }

    /**
     * regEx has one %s for the word, which is taken literally; case is ignored.
     */
    public static boolean existWord(String word, String sentence, String regEx) {
        return Pattern.compile(String.format(regEx, Pattern.quote(word)), Pattern.CASE_INSENSITIVE).matcher(sentence).find();
    }

    public static String validateSentence(String sentence) {
        return sentence.trim().replaceAll("\\s+", " ");
    }

    /**
     * Splits after ".", "!" or "?" and the white space that follows.
     */
    public static ArrayList<String> splitSentence(String line) {
        return new ArrayList<>(Arrays.asList(line.split("(?<=[.!?])\\s+")));
    }

    /**
     * The lower-cased section name in the leading brackets, or "" when there is none.
     */
    public static String getSection(String line) {
        Matcher matcher = SECTION.matcher(line);
        return matcher.find() ? matcher.group(1).trim().toLowerCase() : "";
    }

    public static String removeSection(String section, String line) {
        return section.isEmpty() ? line : SECTION.matcher(line).replaceFirst("");
    }

    public static String removePaperNumber(String line) {
        return PAPER_NUMBER.matcher(line).replaceFirst("");
    }
}
