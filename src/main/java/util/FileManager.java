package util;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Shared helper for reading and writing simple key=value property files.
 */
public class FileManager {
    private static FileManager instance = null;
    public static String fileName;
    
    public static FileManager getInstance() {
        if(instance == null)
            instance = new FileManager();
        
        return instance;
    }

    /**
     * Never throws: a missing or unreadable file yields empty or partly loaded Properties.
     */
    public Properties loadPropriety(String dir) {
        FileInputStream configFile = null;
        Properties configSystem = new java.util.Properties();
        
        try {
            configFile = new FileInputStream(dir);
            configSystem.load(configFile);
        } catch (FileNotFoundException exception) {                } catch (java.io.IOException ex) {
        
        } finally {
            try {
                if (configFile != null) {
                    configFile.close();
                }
            } catch (IOException ex) {
            }
        }
        
        return configSystem;
    }

    /**
     * Overwrites destino with one key=value line per entry, ending in CRLF. Keys must be Strings,
     * or the loop throws ClassCastException.
     */
    public void save(Map propriedades, String destino) {
        //Declara uma classe para gravação de dados em arquivo de texto
        FileWriter fw = null;
        
        try {
            //Instancia um objeto para inclusão de caracteres em um arquivo 
            //de texto através de fluxos
            fw = new FileWriter(destino);
            
            //Lista os dados do objeto propriedades
            Set<String> valores = propriedades.keySet();
            
            //Executa um laço de repetição para cada item localizado na lista de chaves
            for (String valor : valores) {
                String dir = propriedades.get(valor).toString();
                dir = dir.replace("\\", "//");
                fw.write(valor + "=" + dir + "\r\n");
            }
        } catch (FileNotFoundException e) {
            // Failures are only printed; the method returns normally either way.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {

            try {
                if (fw != null) {
                    fw.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
