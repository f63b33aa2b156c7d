package GUI;

import java.awt.Window;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The main class of the application.
 */
public class SCAClassifierApp extends SingleFrameApplication {

    /**
     * At startup create and show the main frame of the application.
     */
    @Override
    protected void startup() {
        // The framework calls startup after launch, and show displays the main view as the
        // application's frame.
        show(new SCAClassifierView(this));
    }

    /**
     * Windows need no additional configuration, so nothing is done here.
     */
    @Override
    protected void configureWindow(Window root) {
    }

    /**
     * A convenient static getter for the application instance.
     *
     * @return the instance of SCAClassifierApp
     */
    public static SCAClassifierApp getApplication() {
        return Application.getInstance(SCAClassifierApp.class);
    }

    /**
     * Main method launching the application.
     */
    public static void main(String[] args) {
        // launch creates the application instance and then calls startup.
        launch(SCAClassifierApp.class, args);
    }
}
