/*
 * Keeps one shared set of working folder paths for classification data. loadPath reads the
 * properties file through FileManager. An empty result, which FileManager also returns when the
 * file can't be read, makes it pick user.dir/classification/ and write that back as defaultFolder;
 * otherwise the stored folder is used. setDirectory then sets the relative subfolder names, nested
 * under model, and creates each folder. The Plus getters join defaultDir with a relative name, so
 * loadPath, or setDefaultDir followed by setDirectory, must run before they return real paths.
 */
package util;

import java.util.Properties;

public class Directory {

    private static FileManager fileManager = FileManager.getInstance();
    private static Directory instance = null;
    /**
     * Built from the working directory when the object is created; setPropertyFile only takes
     * effect if it is called before loadPath.
     */
    private String propertyFile = System.getProperty("user.dir") + "/defaultFolder.properties";
    private String defaultDir;
    //pastas
    private String training;
    private String model;
    private String usedFilter;
    private String file;
    private String unlabeled;
    private String labeled;
    private String log;

    public static Directory getInstance() {
        if (instance == null) {
            instance = new Directory();
        }
        return instance;
    }
    
    public void loadPath() {
        Properties property = fileManager.loadPropriety(propertyFile);

        // Only a completely empty property set triggers the default folder; a file with any stored
        // key goes to the else branch.
        if (property.isEmpty()) {
            setDefaultDir();

            property.put("defaultFolder", defaultDir);
            fileManager.save(property, propertyFile);
        } else {
            setDefaultDir(property.getProperty("defaultFolder"));
        }
        
        setDirectory();
    }

    public void setPropertyFile(String propertyFile) {
        this.propertyFile = propertyFile;
    }

    public void setDefaultDir() {
        this.defaultDir = System.getProperty("user.dir") + "/classification/";
        
        Util.createDirectory(defaultDir);
    }

    public void setDefaultDir(String path) {
        this.defaultDir = path;
        
        Util.createDirectory(defaultDir);
    }

    public String getPropertyFile() {
        return propertyFile;
    }

    public String getDefaultDir() {
        return defaultDir;
    }

    public String getUsedFilter() {
        return usedFilter;
    }

    public String getFile() {
        return file;
    }

    public String getLabeled() {
        return labeled;
    }
    
    public String getLog() {
        return log;
    }

    public String getModel() {
        return model;
    }

    public String getTraining() {
        return training;
    }

    public String getUnlabeled() {
        return unlabeled;
    }

    /**
     * No separator is added, so defaultDir must end with a slash: with /home/u/classification/
     * this returns /home/u/classification/model/1.used-filter.
     */
    public String getUsedFilterPlus() {
        return defaultDir + usedFilter;
    }

    public String getFilePlus() {
        return defaultDir + file;
    }

    public String getLabeledPlus() {
        return defaultDir + labeled;
    }
    
    public String getLogPlus() {
        return defaultDir + log;
    }

    public String getModelPlus() {
        return defaultDir + model;
    }

    public String getTrainingPlus() {
        return defaultDir + training;
    }

    public String getUnlabeledPlus() {
        return defaultDir + unlabeled;
    }

    /**
     * Creates the parent model folder before the folders nested in it; the names stay relative to
     * defaultDir.
     */
    public void setDirectory() {

        //Pastas
        training = "training";
        model = "model";
        usedFilter = model + "/1.used-filter";
        file = model + "/2.files";
        unlabeled = model + "/3.unlabeled";
        labeled = model + "/4.labeled";
        log = model + "/5.log";
        
        Util.createDirectory(defaultDir + training);
        Util.createDirectory(defaultDir + model);
        Util.createDirectory(defaultDir + usedFilter);
        Util.createDirectory(defaultDir + file);
        Util.createDirectory(defaultDir + unlabeled);
        Util.createDirectory(defaultDir + labeled);
        Util.createDirectory(defaultDir + log);
    }
    
}
