/*
 * Holds the running MIDlet, its display, its canvas and its screen manager in static fields that
 * start fills; every other method reads those fields, so start must run first. start launches the
 * emulator and polls until the MIDlet, then the canvas, then the laid-out play screen are in
 * place. Private fields of game classes are read by reflection through get. Commands and keys go
 * straight into the MIDlet and the canvas on the test's own thread.
 */
package app.ui;

import java.lang.reflect.Field;
import java.util.Hashtable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import unnamed.FiveDiceMidlet;

/** Starts the MIDlet in headless MicroEmulator and sends it commands and keys as the phone does. */
class Phone {
    static FiveDiceMidlet midlet;
    static Display display;
    static DiceCanvas canvas;
    static ScreenManager manager;

    static void start() throws Exception {
        // RMS is kept in memory and the MIDlet is loaded by the system class loader, so its
        // classes are the ones this test code casts to.
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "unnamed.FiveDiceMidlet"});
        // Polls every 50 ms: up to 5 s (100 tries) for the MIDlet, then up to 2 s (40 tries) for
        // the canvas.
        for (int i = 0; i < 100 && !(MIDletBridge.getCurrentMIDlet() instanceof FiveDiceMidlet); i++) {
            Thread.sleep(50);
        }
        midlet = (FiveDiceMidlet) MIDletBridge.getCurrentMIDlet();
        display = Display.getDisplay(midlet);
        for (int i = 0; i < 40 && !(display.getCurrent() instanceof DiceCanvas); i++) {
            Thread.sleep(50);
        }
        canvas = (DiceCanvas) display.getCurrent();
        manager = (ScreenManager) get(canvas, "dialogs");
        // The emulator paints the title first, which lays out the play screen; paint it here if it has not.
        for (int i = 0; i < 40 && get(canvas, "laidOut") == Boolean.FALSE; i++) {
            Thread.sleep(50);
        }
        if (get(canvas, "laidOut") == Boolean.FALSE) {
            paint();
        }
    }

    /** The screen on show once the display has handled, within two seconds, every screen set before. */
    static Displayable current() throws InterruptedException {
        CountDownLatch handled = new CountDownLatch(1);
        // callSerially runs the latch only after events already queued, so once it counts down
        // every earlier screen change has been applied; after 2 s the method returns whatever is
        // current.
        display.callSerially(handled::countDown);
        handled.await(2, TimeUnit.SECONDS);
        return display.getCurrent();
    }

    static String title() throws InterruptedException {
        return current().getTitle();
    }

    static void command(String label, int type, Displayable screen) throws InterruptedException {
        // A fresh Command carries the label and type that the handler is given, and current then
        // waits for any screen change it made.
        midlet.commandAction(new Command(label, type, 1), screen);
        current();
    }

    static void keys(int... codes) {
        for (int code : codes) {
            // keyPressed is called directly and synchronously, with no wait for the display
            // afterward.
            canvas.keyPressed(code);
        }
    }

    static void paint() {
        // Paints onto a 176 by 208 off-screen image, so nothing reaches the emulator's screen.
        canvas.paint(Image.createImage(176, 208).getGraphics());
    }

    static Displayable screen(String name) throws Exception {
        return (Displayable) ((Hashtable) get(manager, "screens")).get(name);
    }

    static void newGame() throws Exception {
        command(ScreenManager.NEW, Command.SCREEN, canvas);
        command(ScreenManager.OK, Command.OK, screen(ScreenManager.NEW_GAME));
    }

    static YahtzeeScorecard scorecard() throws Exception {
        return (YahtzeeScorecard) get(canvas, "game");
    }

    static ScoreTable highScores() throws Exception {
        return (ScoreTable) get(manager, "highScores");
    }

    static SaveRecord record(String name, int count) {
        SaveRecord record = new SaveRecord();
        record.name = name;
        record.count = count;
        return record;
    }

    static TextLabel label(String name) throws Exception {
        return (TextLabel) get(canvas, name);
    }

    static void dice(int... values) {
        for (int i = 0; i < 5; i++) {
            // Sets the five dice directly, skipping a roll; values needs at least five entries.
            canvas.getItem(i).setValue(values[i]);
        }
    }

    static Object get(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, so a field inherited from a
        // superclass is not found and NoSuchFieldException is thrown.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
