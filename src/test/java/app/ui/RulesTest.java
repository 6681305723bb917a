/*
 * Checks scoring and high-score rules directly on the running game's scorecard, with dice set
 * through the canvas, and on ScoreTable and SaveRecord objects made here. The MIDlet starts once
 * for the class, and each test resets the same card, so every category begins open. A bonus of -1
 * means none has been earned.
 */
package app.ui;

import static app.ui.YahtzeeScorecard.*;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The scoring and high score rules that the game's jobs rest on. */
public class RulesTest {
    private YahtzeeScorecard card;

    @BeforeClass
    public static void startMidlet() throws Exception {
        Phone.start();
    }

    @Before
    public void newCard() throws Exception {
        card = Phone.scorecard();
        card.reset();
    }

    /** Scores the dice, set through the canvas, in the category; true when a bonus came with it. */
    private boolean score(int category, int... dice) {
        // chooseCategory scores the current canvas dice, so they are set first.
        Phone.dice(dice);
        return card.chooseCategory(category);
    }

    @Test
    public void eachCategoryScoresAHitAndAMiss() {
        // Each row is a category, five dice and the expected points. Each category has a hit and a
        // miss, except Chance, which has one row taking the sum 1+2+3+4+6 = 16.
        int[][] cases = {
            // category, five dice, points
            {ONES, 1, 1, 2, 3, 4, 2}, {ONES, 2, 2, 3, 4, 5, 0},
            {TWOS, 2, 2, 2, 3, 4, 6}, {TWOS, 1, 3, 4, 5, 6, 0},
            {THREES, 3, 1, 1, 1, 1, 3}, {THREES, 1, 2, 4, 5, 6, 0},
            {FOURS, 4, 4, 1, 2, 3, 8}, {FOURS, 1, 2, 3, 5, 6, 0},
            {FIVES, 5, 5, 5, 5, 1, 20}, {FIVES, 1, 2, 3, 4, 6, 0},
            {SIXES, 6, 6, 6, 6, 6, 30}, {SIXES, 1, 2, 3, 4, 5, 0},
            {THREE_OF_A_KIND, 4, 4, 4, 2, 1, 15}, {THREE_OF_A_KIND, 4, 4, 2, 2, 1, 0},
            {FOUR_OF_A_KIND, 3, 3, 3, 3, 6, 18}, {FOUR_OF_A_KIND, 3, 3, 3, 6, 6, 0},
            {FULL_HOUSE, 2, 2, 5, 5, 5, 25}, {FULL_HOUSE, 2, 2, 5, 5, 1, 0},
            {SMALL_STRAIGHT, 3, 4, 5, 6, 6, 30}, {SMALL_STRAIGHT, 1, 2, 3, 5, 6, 0},
            {LARGE_STRAIGHT, 2, 3, 4, 5, 6, 40}, {LARGE_STRAIGHT, 1, 2, 3, 4, 6, 0},
            {YAHTZEE, 4, 4, 4, 4, 4, 50}, {YAHTZEE, 4, 4, 4, 4, 3, 0},
            {CHANCE, 1, 2, 3, 4, 6, 16},
        };
        for (int i = 0; i < cases.length; i++) {
            int[] c = cases[i];
            // The card is reset for each row, so the category under test is open and no earlier
            // Yahtzee can add a bonus or a joker.
            card.reset();
            score(c[0], c[1], c[2], c[3], c[4], c[5]);
            assertEquals("case " + i, c[6], card.getScore(c[0]));
        }
    }

    @Test
    public void upperBonusComesAtSixtyThree() {
        // Faces 1 to 5 each score three of the face, 3+6+9+12+15 = 45, short of the bonus. Sixes
        // with three 6s adds 18 to make 63, which brings the 35 bonus, for a total of 45+18+35 =
        // 98.
        for (int face = 1; face < 6; face++) {
            assertFalse(score(face - 1, face, face, face, 6, 6));
        }
        assertEquals(-1, card.getScore(BONUS));
        assertTrue(score(SIXES, 6, 6, 6, 1, 1));
        assertEquals(35, card.getScore(BONUS));
        assertEquals(98, card.getScoreTotal());
    }

    @Test
    public void extraYahtzeeEarnsAHundredOnlyAfterAFifty() {
        // A second Yahtzee after 50 in Yahtzee earns a 100 bonus; when Yahtzee was scored 0, the
        // same dice earn none.
        score(YAHTZEE, 2, 2, 2, 2, 2);
        assertTrue(score(TWOS, 2, 2, 2, 2, 2));
        assertEquals(100, card.getScore(BONUS));

        card.reset();
        score(YAHTZEE, 1, 2, 3, 4, 6);
        assertFalse(score(TWOS, 2, 2, 2, 2, 2));
        assertEquals(-1, card.getScore(BONUS));
    }

    @Test
    public void yahtzeeIsAJokerOnceItsUpperBoxIsFilled() {
        // Five 3s score 0 in Full House while Yahtzee is open, and 0 in Small Straight while
        // Threes is open. Once both are filled, the Yahtzee counts as a joker: 25 in Full House
        // and 40 in Large Straight.
        score(FULL_HOUSE, 3, 3, 3, 3, 3);
        assertEquals("no joker while Yahtzee is open", 0, card.getScore(FULL_HOUSE));

        card.reset();
        score(YAHTZEE, 3, 3, 3, 3, 3);
        score(SMALL_STRAIGHT, 3, 3, 3, 3, 3);
        assertEquals("no joker while Threes is open", 0, card.getScore(SMALL_STRAIGHT));
        score(THREES, 3, 3, 3, 3, 3);
        score(FULL_HOUSE, 3, 3, 3, 3, 3);
        score(LARGE_STRAIGHT, 3, 3, 3, 3, 3);
        assertEquals(25, card.getScore(FULL_HOUSE));
        assertEquals(40, card.getScore(LARGE_STRAIGHT));
    }

    @Test
    public void highScoresStaySortedWithinCapacity() {
        ScoreTable table = new ScoreTable();
        // Capacity is five, so 10 and 5 drop out. The later of the two 20s, p3, sorts ahead of p2,
        // so a new tie goes above the earlier entry. A score qualifies only if it beats the lowest
        // one kept, 15.
        int[] counts = {10, 30, 20, 20, 40, 5, 15};
        for (int i = 0; i < counts.length; i++) {
            table.insertScore(Phone.record("p" + i, counts[i]));
        }
        String order = "";
        for (int i = 0; i < table.scores.size(); i++) {
            SaveRecord r = (SaveRecord) table.scores.elementAt(i);
            order += r.name + "=" + r.count + " ";
        }
        assertEquals("p4=40 p1=30 p3=20 p2=20 p6=15 ", order);
        assertFalse("a tie with the lowest does not qualify", table.qualifies(15));
        assertTrue(table.qualifies(16));
    }

    @Test
    public void saveRecordBytesLoadBack() throws Exception {
        // The name has a non-ASCII letter, so the round trip checks that it survives along with
        // slot and count.
        SaveRecord saved = Phone.record("Zoë", 312);
        saved.slot = 3;
        SaveRecord loaded = new SaveRecord();
        loaded.load(saved.toBytes());
        assertEquals(3, loaded.slot);
        assertEquals("Zoë", loaded.name);
        assertEquals(312, loaded.count);
    }
}
