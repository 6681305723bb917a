/*
 * Starts the dice game on the device screen by passing a ScreenManager its Display, then hands it
 * command events; exit commands end the MIDlet.
 */
package unnamed;

import app.ui.ScreenManager;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public final class FiveDiceMidlet extends MIDlet implements CommandListener {
    private ScreenManager controller;

    public FiveDiceMidlet() {
        Runtime.getRuntime().gc();
        controller = new ScreenManager(this, Display.getDisplay(this));
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

    protected void startApp() {
        try {
            controller.startGame();
        } catch (Exception ex) {
        }
    }

    public void commandAction(Command command, Displayable displayable) {
        // Exit calls onShow, then destroyApp and notifyDestroyed; the return keeps exit from also
        // reaching handleCommand.
        if (command.getCommandType() == Command.EXIT) {
            controller.onShow();
            destroyApp(false);
            notifyDestroyed();
            return;
        }

        // Every other command goes to the controller with its source screen.
        controller.handleCommand(command, displayable);
    }
}
