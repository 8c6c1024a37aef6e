/*
 * Entry point. On the first start it creates the canvas, makes the home screen current, starts the
 * canvas update loop and the server client, and on every start it puts the canvas on the display.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class GameMidlet extends MIDlet {

    public static GameMidlet instance;

    /** Lan dau: tao canvas, man hinh chinh, vong lap, ket noi */
    protected final void startApp() {
        // startApp can run again after a pause, and this guard keeps it to one canvas, one loop
        // and one connection.
        if (instance == null) {
            instance = this;
            new main();
            // The update loop and paint call currentScreen with no null check, so a screen must be
            // current before the thread starts.
            HomeScreen.getInstance().show();
            new Thread(main.instance).start();
            GameClient.getInstance();
        }
        Display.getDisplay(this).setCurrent(main.instance);
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(boolean unconditional) {
    }
}
