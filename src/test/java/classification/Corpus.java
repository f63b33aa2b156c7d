/*
 * Test helper that points Directory at a default folder inside a temporary root, writes a
 * three-class sentence corpus, and reads the files and private task fields that tests check. Tests
 * call directory() first so that later paths resolve under the temporary root.
 */
package classification;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;

import util.Directory;

/**
 * Test helper: a default folder under a temporary folder, and a small labelled corpus.
 */
public final class Corpus {

    /**
     * In each row, element 0 is the class name and the rest are its six sentences.
     */
    static final String[][] SENTENCES = {
        {"benefit", "Pain decreased in the treated group.", "Treatment improved pain and recovery.",
            "Patients reported less pain after treatment.", "The treated group improved quickly.",
            "Recovery improved with less pain.", "Treatment reduced pain in patients."},
        {"complication", "Infection occurred after surgery.", "Bleeding and infection were reported.",
            "Surgery caused severe bleeding.", "Wound infection followed the surgery.",
            "Severe infection required new surgery.", "Bleeding occurred in the wound."},
        {"other", "The study enrolled adults.", "Data were collected by nurses.",
            "The study design was randomized.", "Nurses collected the study data.",
            "Adults were enrolled in the design.", "The data design was reviewed."}};

    private Corpus() {
    }

    /** Points the shared Directory at root/classification/ and lays out its folders. */
    public static Directory directory(File root) throws IOException {
        File propertyFile = new File(root, "defaultFolder.properties");
        // The trailing "/" makes the stored default folder end like a directory path.
        write(propertyFile, "defaultFolder=" + new File(root, "classification").getPath() + "/");
        Directory directory = Directory.getInstance();
        directory.setPropertyFile(propertyFile.getPath());
        // loadPath only reads the file set on the line above, so the two calls must stay in this
        // order.
        directory.loadPath();
        return directory;
    }

    /** One folder per class under dir, one .txt file per sentence. */
    static void write(String dir) throws IOException {
        // Starting at 1 skips the class name, so dir/benefit/1.txt holds "Pain decreased in the
        // treated group." and each class gets files 1.txt to 6.txt.
        for (String[] sentences : SENTENCES)
            for (int i = 1; i < sentences.length; i++)
                write(new File(dir + "/" + sentences[0], i + ".txt"), sentences[i]);
    }

    static void write(File file, String text) throws IOException {
        // Missing parent folders are created first, because FileWriter cannot create them.
        file.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(file)) {
            out.write(text);
        }
    }

    static String read(File file) throws IOException {
        // ISO-8859-1 maps every byte to one character, so any file content decodes without errors.
        return new String(Files.readAllBytes(file.toPath()), "ISO-8859-1");
    }

    /** The one file in dir whose name matches regex. */
    static File find(String dir, String regex) {
        File[] files = new File(dir).listFiles((d, name) -> name.matches(regex));
        // A missing folder gives null from listFiles; both that case and a count other than one
        // fail with the folder and pattern in the message.
        if (files == null || files.length != 1)
            throw new AssertionError("expected one file like " + regex + " in " + dir);
        return files[0];
    }

    /** What a task's finished() hands to its log class. */
    static Object field(Object task, String name) throws ReflectiveOperationException {
        // getDeclaredField only searches the task's own class, not its superclasses, and
        // setAccessible allows reading a private field.
        Field field = task.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(task);
    }
}
