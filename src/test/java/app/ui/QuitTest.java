/*
 * Starts the MIDlet, sends QUIT, and backs out of the EXIT_NOW confirmation to the canvas. It then
 * sends QUIT and EXIT and polls for up to 2 s (40 tries of 50 ms) until the emulator's current
 * MIDlet is no longer the one started, which is the test's proof that it ended.
 */
package app.ui;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Command;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Quitting ends the MIDlet, so it runs in a JVM of its own. */
public class QuitTest {

    @Test
    public void quitAsksThenExitEndsTheMidlet() throws Exception {
        Phone.start();
        Phone.command(ScreenManager.QUIT, Command.SCREEN, Phone.canvas);
        assertEquals(ScreenManager.EXIT_NOW, Phone.title());
        Phone.command(ScreenManager.BACK, Command.BACK, Phone.screen(ScreenManager.EXIT_NOW));
        assertSame(Phone.canvas, Phone.current());

        Phone.command(ScreenManager.QUIT, Command.SCREEN, Phone.canvas);
        Phone.command(ScreenManager.EXIT, Command.EXIT, Phone.screen(ScreenManager.EXIT_NOW));
        for (int i = 0; i < 40 && MIDletBridge.getCurrentMIDlet() == Phone.midlet; i++) {
            Thread.sleep(50);
        }
        assertNotSame(Phone.midlet, MIDletBridge.getCurrentMIDlet());
    }
}
