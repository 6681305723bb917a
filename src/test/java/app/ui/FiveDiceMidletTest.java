/*
 * Drives the game end to end. A headless emulator starts once for the class, and before each test
 * Phone.newGame sends NEW then OK, so every test begins on a fresh board. Tests press keypad codes
 * straight into the canvas and send commands to the MIDlet. They then read the outcome from screen
 * titles, label texts, dice values, the scorecard and private canvas fields read by reflection. By
 * what the tests check, 1 rolls, 3 starts a pick, 5 acts on the focused cell or takes the shown
 * category, 4 and 6 move focus, 2 and 8 step through categories, 7 and 9 hold all or none, and
 * star, pound and 0 switch scorecards.
 */
package app.ui;

import static javax.microedition.lcdui.Canvas.*;
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The game's jobs, driven through the MIDlet running in headless MicroEmulator. */
public class FiveDiceMidletTest {

    @BeforeClass
    public static void startMidlet() throws Exception {
        // The MIDlet keeps running across tests in this class, so each test starts with a new game
        // rather than a new MIDlet.
        Phone.start();
    }

    @Before
    public void newGame() throws Exception {
        // Confirming NEW with OK resets the board, the focus and any pending pick, as
        // newGameClearsTheOldFocusAndPendingPick checks.
        Phone.newGame();
    }

    /** The one highlighted cell, counted in focus order: Roll, die 0..4, All, None, Pick. */
    private static int focus() throws Exception {
        // Index 0 is Roll, 1 to 5 are dice 0 to 4, 6 is All, 7 is None and 8 is Pick, so a die's
        // focus index is its position plus one.
        Checkable[] cells = {Phone.label("rollButton"), (Checkable) Phone.canvas.getItem(0),
            (Checkable) Phone.canvas.getItem(1), (Checkable) Phone.canvas.getItem(2),
            (Checkable) Phone.canvas.getItem(3), (Checkable) Phone.canvas.getItem(4),
            Phone.label("allButton"), Phone.label("noneButton"), Phone.label("pickButton")};
        int found = -1;
        for (int i = 0; i < cells.length; i++) {
            if (cells[i].isChecked()) {
                // Asserting inside the loop fails on a second highlighted cell rather than
                // returning the last one; with no cell highlighted the result stays -1.
                assertEquals("only one cell is highlighted", -1, found);
                found = i;
            }
        }
        return found;
    }

    private static int[] diceValues() {
        int[] values = new int[5];
        for (int i = 0; i < 5; i++) {
            values[i] = Phone.canvas.getItem(i).getValue();
        }
        return values;
    }

    /**
     * Each round rolls once, starts a pick and takes the first open category it shows, so thirteen
     * rounds fill all thirteen categories and end the game.
     */
    private static void playThirteenRounds() {
        for (int round = 0; round < 13; round++) {
            Phone.keys(KEY_NUM1, KEY_NUM3, KEY_NUM5);
        }
    }

    @Test
    public void startShowsLaidOutPlayScreenAndCreatesStores() throws Exception {
        // The first paint of the title screen moves the canvas to screen 1, play, with focus on
        // Roll.
        assertSame(Phone.canvas, Phone.current());
        assertEquals("the title paint moves on to play", 1, Phone.get(Phone.canvas, "screen"));
        assertEquals(0, focus());
        // Opening with false does not create a store, so both must already exist after start-up:
        // five high-score rows and one Played record.
        RecordStore scores = RecordStore.openRecordStore("HighScores", false);
        assertEquals(5, scores.getNumRecords());
        scores.closeRecordStore();
        RecordStore played = RecordStore.openRecordStore("Played", false);
        assertEquals(1, played.getNumRecords());
        played.closeRecordStore();
    }

    @Test
    public void rollGivesThreeThrowsThenSendsFocusToPick() throws Exception {
        // The first throw gives every die a face from 1 to 6.
        Phone.keys(KEY_NUM1);
        for (int i = 0; i < 5; i++) {
            int value = Phone.canvas.getItem(i).getValue();
            assertTrue("die " + i + " = " + value, value >= 1 && value <= 6);
        }
        Phone.keys(KEY_NUM1, KEY_NUM1);
        int[] third = diceValues();
        // Three throws are now used; a fourth is refused with the "Throws used" title, leaves the
        // dice as they were and moves focus to Pick, index 8.
        Phone.keys(KEY_NUM1);
        assertEquals("Throws used", Phone.title());
        assertArrayEquals(third, diceValues());
        assertEquals(8, focus());
    }

    @Test
    public void holdTogglesAfterRollAndHeldDiceKeepTheirValues() throws Exception {
        // Focus moves to die 0 (index 1) and 5 tries to hold it, which has no effect before any
        // roll.
        Phone.keys(KEY_NUM6, KEY_NUM5);
        assertFalse("no hold before the first roll", Phone.canvas.getItem(0).isHeld());
        // After a roll the same two keys hold die 0, and a second 5 releases it.
        Phone.keys(KEY_NUM1, KEY_NUM6, KEY_NUM5);
        assertTrue(Phone.canvas.getItem(0).isHeld());
        Phone.keys(KEY_NUM5);
        assertFalse(Phone.canvas.getItem(0).isHeld());
        // 7 holds every die, so the roll that follows must leave all five values unchanged; 9 then
        // releases them all.
        Phone.keys(KEY_NUM7);
        int[] held = diceValues();
        Phone.keys(KEY_NUM1);
        assertArrayEquals(held, diceValues());
        Phone.keys(KEY_NUM9);
        for (int i = 0; i < 5; i++) {
            assertFalse(Phone.canvas.getItem(i).isHeld());
        }
    }

    @Test
    public void focusWrapsBothWaysAndMovingCancelsAPick() throws Exception {
        // Nine steps forward from Roll walk through 1 to 8 and wrap to 0 (9 % 9); one step back
        // from 0 wraps to 8.
        for (int step = 1; step <= 9; step++) {
            Phone.keys(KEY_NUM6);
            assertEquals(step % 9, focus());
        }
        Phone.keys(KEY_NUM4);
        assertEquals(8, focus());
        // Roll then 3 opens a pick showing the first category on the Pick button. Moving focus
        // with 6 abandons it, titles the screen "Cancelled", restores the button text and clears
        // the private selecting flag.
        Phone.keys(KEY_NUM1, KEY_NUM3);
        assertEquals("1's", Phone.label("pickButton").getText());
        Phone.keys(KEY_NUM6);
        assertEquals("Cancelled", Phone.title());
        assertEquals("Pick", Phone.label("pickButton").getText());
        assertEquals(Boolean.FALSE, Phone.get(Phone.canvas, "selecting"));
    }

    @Test
    public void pickStepsThroughOpenCategoriesAndAssignsPoints() throws Exception {
        YahtzeeScorecard card = Phone.scorecard();
        // Pick before any roll is refused with "Roll Dice" and scores nothing, so category 0 is
        // still the first open one.
        Phone.keys(KEY_NUM3);
        assertEquals("Roll Dice", Phone.title());
        assertEquals(0, card.findFirstOpen());

        Phone.keys(KEY_NUM1);
        // Dice are set directly so the score is known: three 2s give 6 in Twos.
        Phone.dice(2, 2, 2, 5, 6);
        // 3 shows 1's and 8 steps to 2's. 2 steps back to 1's, then 8 and 5 take 2's, which
        // retitles the screen "Take Points" and shows the running total.
        Phone.keys(KEY_NUM3, KEY_NUM8);
        assertEquals("2's", Phone.label("pickButton").getText());
        Phone.keys(KEY_NUM2);
        assertEquals("1's", Phone.label("pickButton").getText());
        Phone.keys(KEY_NUM8, KEY_NUM5);
        assertEquals("Take Points", Phone.title());
        assertEquals("6 pts", Phone.label("totalLabel").getText());
        assertEquals(6, card.getScore(YahtzeeScorecard.TWOS));

        // On the next round the pick starts at 1's, which is still open, and one step with 8 jumps
        // past the scored 2's to 3's.
        Phone.keys(KEY_NUM1, KEY_NUM3, KEY_NUM8);
        assertEquals("a scored category is skipped", "3's", Phone.label("pickButton").getText());
    }

    @Test
    public void scorecardsSwitchByCommandAndKeyAndShowScores() throws Exception {
        Phone.keys(KEY_NUM1);
        Phone.dice(1, 1, 1, 2, 3);
        // Three 1s taken in the first open category, Aces, give the 3 points that the upper card
        // must show.
        Phone.keys(KEY_NUM3, KEY_NUM5);

        Phone.command(ScreenManager.UPPER, Command.SCREEN, Phone.canvas);
        assertEquals(2, Phone.get(Phone.canvas, "screen"));
        // A paint runs before the labels are read. A scored category shows its points after the
        // name, and an open one shows the name alone.
        Phone.paint();
        TextLabel[] upper = (TextLabel[]) Phone.get(Phone.canvas, "upperButtons");
        assertEquals("Aces 3", upper[0].getText());
        assertEquals("Twos", upper[1].getText());
        assertEquals("Bonuses", upper[6].getText());

        Phone.command(ScreenManager.LOWER, Command.SCREEN, Phone.canvas);
        assertEquals(3, Phone.get(Phone.canvas, "screen"));
        Phone.paint();
        TextLabel[] lower = (TextLabel[]) Phone.get(Phone.canvas, "lowerButtons");
        assertEquals("3 Of A Kind", lower[0].getText());
        assertEquals("Chance", lower[6].getText());

        Phone.command(ScreenManager.GAME, Command.SCREEN, Phone.canvas);
        assertEquals(1, Phone.get(Phone.canvas, "screen"));
        // Pound always goes to the lower card (3), star to the upper card (2) and 0 back to play
        // (1), whichever screen is showing, as the paired keys and expected screens trace.
        int[] keys = {KEY_POUND, KEY_STAR, KEY_NUM0, KEY_STAR, KEY_POUND, KEY_NUM0};
        int[] screens = {3, 2, 1, 2, 3, 1};
        for (int i = 0; i < keys.length; i++) {
            Phone.keys(keys[i]);
            assertEquals("after key " + i, screens[i], Phone.get(Phone.canvas, "screen"));
        }
    }

    @Test
    public void newAsksWhileCategoriesAreOpenAndStartsOverOnAFullBoard() throws Exception {
        YahtzeeScorecard card = Phone.scorecard();
        // One round scores Ones, so NEW with categories open shows the confirmation. BACK from it
        // returns to play with the card kept, leaving category 1 as the first open one.
        Phone.keys(KEY_NUM1, KEY_NUM3, KEY_NUM5);
        Phone.command(ScreenManager.NEW, Command.SCREEN, Phone.canvas);
        assertEquals(ScreenManager.NEW_GAME, Phone.title());
        Phone.command(ScreenManager.BACK, Command.BACK, Phone.screen(ScreenManager.NEW_GAME));
        assertSame(Phone.canvas, Phone.current());
        assertEquals(1, card.findFirstOpen());
        Phone.newGame();
        assertEquals(0, card.findFirstOpen());

        // Scoring all thirteen categories straight on the card with 1,2,3,4,6 (no Yahtzee) fills
        // the board. NEW alone, with no OK, must then start over, so the board is no longer full.
        for (int category = 0; category < 13; category++) {
            Phone.dice(1, 2, 3, 4, 6);
            card.chooseCategory(category);
        }
        Phone.command(ScreenManager.NEW, Command.SCREEN, Phone.canvas);
        assertFalse(card.isBoardFull());
    }

    @Test
    public void newGameClearsTheOldFocusAndPendingPick() throws Exception {
        // Roll, focus die 0 and hold it, so focus sits at 1 before the new game.
        Phone.keys(KEY_NUM1, KEY_NUM6, KEY_NUM5);
        Phone.newGame();
        assertEquals(0, focus());
        // A pick left pending must also be dropped by the new game.
        Phone.keys(KEY_NUM1, KEY_NUM3);
        Phone.newGame();
        assertEquals(0, focus());
        assertEquals("Pick", Phone.label("pickButton").getText());
        assertEquals(Boolean.FALSE, Phone.get(Phone.canvas, "selecting"));
    }

    @Test
    public void finishedGameMarksPlayed() throws Exception {
        RecordStore played = RecordStore.openRecordStore("Played", false);
        // Record 1 is overwritten first so that the true result afterwards comes from finishing
        // the game; a fresh ScoreTable reads the flag back from the store.
        played.setRecord(1, "NO".getBytes(), 0, 2);
        played.closeRecordStore();
        playThirteenRounds();
        assertTrue(new ScoreTable().hasPlayed());
    }

    @Test
    public void gameOverAsksForANameOnlyForAHighScore() throws Exception {
        ScoreTable table = Phone.highScores();
        // Five entries of 1000 fill the table, so this game's total does not qualify and game over
        // goes straight to "Play Again".
        for (int i = 0; i < 5; i++) {
            table.insertScore(Phone.record("None", 1000));
        }
        playThirteenRounds();
        assertEquals("Play Again", Phone.title());

        // After clearing, the kept entries are None with 0, so this game's score qualifies and the
        // NAME form appears; item 1 of the form is the name field.
        table.clearScores();
        Phone.newGame();
        playThirteenRounds();
        assertEquals(ScreenManager.NAME, Phone.title());
        Form name = (Form) Phone.screen(ScreenManager.NAME);
        ((TextField) name.get(1)).setString("Ann");
        Phone.command(ScreenManager.OK, Command.OK, name);
        assertEquals("Play Again", Phone.title());
        ScoreTable saved = new ScoreTable();
        saved.load();
        // The table is reloaded from the store, showing Ann first with the card's total.
        SaveRecord first = (SaveRecord) saved.scores.elementAt(0);
        assertEquals("Ann", first.name);
        assertEquals(Phone.scorecard().getScoreTotal(), first.count);

        // A roll after the game has ended is refused with the "Game Over" title.
        Phone.keys(KEY_NUM1);
        assertEquals("Game Over", Phone.title());
    }

    @Test
    public void highScoresListClearsAndSaves() throws Exception {
        ScoreTable table = Phone.highScores();
        table.clearScores();
        // A cleared table holds five None entries of 0; Bea's 90 goes to the top, and the list
        // numbers its rows from 1.
        table.insertScore(Phone.record("Bea", 90));
        Phone.command(ScreenManager.HIGH_SCORES, Command.SCREEN, Phone.canvas);
        assertEquals(ScreenManager.HIGH_SCORES, Phone.title());
        List list = (List) Phone.screen(ScreenManager.HIGH_SCORES);
        assertEquals("1. Bea 90", list.getString(0));
        assertEquals("2. None 0", list.getString(1));

        Phone.command(ScreenManager.CLEAR, Command.SCREEN, list);
        // After CLEAR the list shows five None 0 rows, and a fresh load shows that the reset table
        // is already saved.
        list = (List) Phone.screen(ScreenManager.HIGH_SCORES);
        assertEquals(5, list.size());
        assertEquals("1. None 0", list.getString(0));
        ScoreTable saved = new ScoreTable();
        saved.load();
        assertEquals("None", ((SaveRecord) saved.scores.elementAt(0)).name);

        // BACK from the list returns to the play canvas.
        Phone.command(ScreenManager.BACK, Command.BACK, list);
        assertSame(Phone.canvas, Phone.current());
    }

    @Test
    public void helpShowsTheChosenTopicAndBacksOut() throws Exception {
        Phone.command(ScreenManager.HELP, Command.SCREEN, Phone.canvas);
        assertEquals(ScreenManager.HELP, Phone.title());
        List topics = (List) Phone.screen(ScreenManager.HELP);
        assertEquals(8, topics.size());
        // List.SELECT_COMMAND is the list's own selection command, so it is passed to
        // commandAction directly instead of through Phone.command, which builds a new Command.
        topics.setSelectedIndex(0, true);
        Phone.midlet.commandAction(List.SELECT_COMMAND, topics);
        assertEquals(ScreenManager.INFORMATION, Phone.title());
        Form info = (Form) Phone.screen(ScreenManager.INFORMATION);
        // Topic 0 opens an INFORMATION form whose first item begins with the version text; BACK
        // steps back to the topics, then to play.
        assertTrue(((StringItem) info.get(0)).getText().startsWith("Version 1.1 of"));

        Phone.command(ScreenManager.BACK, Command.BACK, info);
        assertEquals(ScreenManager.HELP, Phone.title());
        Phone.command(ScreenManager.BACK, Command.BACK, topics);
        assertSame(Phone.canvas, Phone.current());
    }

    @Test
    public void mainPrintsOneHundredRolls() {
        // System.out is swapped for a buffer and restored in finally, so an exception from main
        // cannot leave later tests printing into it.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            YahtzeeScorecard.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // Trimming drops the final line break and the split accepts either line ending, so exactly
        // 100 lines, each naming one face from 1 to 6, must remain.
        String[] lines = printed.toString().trim().split("\\r?\\n");
        assertEquals(100, lines.length);
        for (int i = 0; i < lines.length; i++) {
            assertTrue(lines[i], lines[i].matches("Dice = [1-6]"));
        }
    }
}
