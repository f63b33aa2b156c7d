/*
 * Writes text to a named file inside a directory and can also echo it to standard output.
 */
package util;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.JOptionPane;

public class WriteFile {
    private static WriteFile instance;

    /**
     * Assigns the static field, so each new WriteFile replaces the shared instance.
     */
    public WriteFile() {
        this.instance = this;
    }
    
    public static WriteFile getInstance() {
        if (instance == null) {
            instance = new WriteFile();
        }
        
        return instance;
    }

    /**
     * Overwrites any existing file; an IOException is shown in a dialog and is not rethrown.
     */
    private void write(String data, String directory, String filename) {
        try{
            PrintWriter out = new PrintWriter(new FileWriter(directory+"/"+filename));
            out.print(data);
            out.close();
        }
        catch(IOException e){
            JOptionPane.showMessageDialog(null, e.getMessage()+"\n\nIt's impossible to save sentence!");
        }
    }
    
    public void writeData(String directory ,String data, String filename, boolean bSystemOut) throws IOException{
        write(data, directory, filename);
        
        if(bSystemOut)
            System.out.println("\n"+filename+"\n"+data);
    }
}
