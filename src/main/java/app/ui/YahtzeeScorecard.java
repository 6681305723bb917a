/*
 * Keeps a Yahtzee scorecard and rolls dice whose values live in the five items returned by the
 * ScreenManager's game canvas, value 0 meaning not yet rolled. The scores array holds thirteen
 * categories plus a bonus slot, with -1 marking a category still open. A turn calls rollDice while
 * canRoll allows, then chooseCategory, which scores the dice through computeScore, applies the
 * one-time upper bonus, zeroes rollCount and clears the dice. reset starts a new game but leaves
 * the finished flag as it is.
 */
package app.ui;

import java.util.Random;

public class YahtzeeScorecard
{
    public static final int ONES = 0;
    public static final int TWOS = 1;
    public static final int THREES = 2;
    public static final int FOURS = 3;
    public static final int FIVES = 4;
    public static final int SIXES = 5;

    public static final int THREE_OF_A_KIND = 6;
    public static final int FOUR_OF_A_KIND = 7;
    public static final int FULL_HOUSE = 8;
    public static final int SMALL_STRAIGHT = 9;
    public static final int LARGE_STRAIGHT = 10;
    public static final int YAHTZEE = 11;
    public static final int CHANCE = 12;
    
    /**
     * BONUS sits at index 13, past the thirteen categories, so the open-slot searches (bounded by
     * 13) skip it while getScoreTotal (bounded by 14) includes it.
     */
    public static final int BONUS = 13;

    // The game is completely finished; no more progress should be made
    private boolean finished = false;

    /**
     * Rolls taken this turn; canRoll caps it at 3, and chooseCategory and reset zero it.
     */
    private int rollCount = 0;
    private Random random = new Random();
    private ScreenManager game;

    private String[] categoryNames;
    private String[] categoryLongNames;
    private int[] scores;

    /**
     * Guards the 35-point upper bonus so it is added at most once per game.
     */
    private boolean bonusEarned = false;

    public YahtzeeScorecard( ScreenManager game )
    {
        this.game = game;

        scores = new int[14];
        resetScores();

        categoryNames = new String[14];
        categoryNames[ ONES ] = "1's";
        categoryNames[ TWOS ] = "2's";
        categoryNames[ THREES ] = "3's";
        categoryNames[ FOURS ] = "4's";
        categoryNames[ FIVES ] = "5's";
        categoryNames[ SIXES ] = "6's";
        categoryNames[ THREE_OF_A_KIND ] = "3 Kind";
        categoryNames[ FOUR_OF_A_KIND ] = "4 Kind";
        categoryNames[ FULL_HOUSE ] = "Fll Hs";
        categoryNames[ SMALL_STRAIGHT ] = "S Str";
        categoryNames[ LARGE_STRAIGHT ] = "L Str";
        categoryNames[ YAHTZEE ] = "Dice";
        categoryNames[ CHANCE ] = "Chance";
        categoryNames[ BONUS ] = "Bonus";

        categoryLongNames = new String[14];
        categoryLongNames[ ONES ] = "Aces";
        categoryLongNames[ TWOS ] = "Twos";
        categoryLongNames[ THREES ] = "Threes";
        categoryLongNames[ FOURS ] = "Fours";
        categoryLongNames[ FIVES ] = "Fives";
        categoryLongNames[ SIXES ] = "Sixes";
        categoryLongNames[ THREE_OF_A_KIND ] = "3 Of A Kind";
        categoryLongNames[ FOUR_OF_A_KIND ] = "4 Of A Kind";
        categoryLongNames[ FULL_HOUSE ] = "Full House";
        categoryLongNames[ SMALL_STRAIGHT ] = "Sml Straight";
        categoryLongNames[ LARGE_STRAIGHT ] = "Lge Straight";
        categoryLongNames[ YAHTZEE ] = "Yahtzee";
        categoryLongNames[ CHANCE ] = "Chance";
        categoryLongNames[ BONUS ] = "Bonuses";
    }

    public void setFinished( boolean toFinished )
    {
        this.finished = toFinished;
    }

    public boolean isFinished()
    {
        return finished;
    }

    public boolean isBoardFull()
    {
        // If there is an open slot left, the board isn't full
        return findFirstOpen() == -1;
    }

    public boolean isRolled()
    {
        return isDieRolled( 0 );
    }

    public boolean hasRolled()
    {
        return isDieRolled( 0 );
    }

    /** A die is rolled if its item has a value other than 0 */
    public boolean isDieRolled( int die )
    {
        return ( game.getGameCanvas().getItem( die ).getValue() != 0 );
    }

    public boolean canRoll()
    {
        if ( finished )
        {
            return false;
        }
        else if ( !isBoardFull() )
        {
            return rollCount < 3;
        }
        else
        {
            return false;
        }
    }

    /**
     * Returns true if this pick added any bonus: the 100-point extra Yahtzee from computeScore or
     * the 35-point upper bonus. The upper section is re-summed after each pick; e.g. three of
     * every face gives 3+6+9+12+15+18 = 63 and earns it.
     */
    public boolean chooseCategory( int category )
    {
        int total = 0;
        rollCount = 0;
        boolean hadBonus = computeScore( category );

        // Check for the upper section bonus
        if ( !bonusEarned )
        {
            total = 0;
            for ( int i = 0; i < 6; i++ )
            {
                if ( scores[ i ] != -1 )
                {
                    total += scores[ i ];
                }
            }

            // If they got the upper section bonus, add it to the score
            if ( total >= 63 )
            {
                hadBonus = true;

                bonusEarned = true;
                if ( scores[ BONUS ] == -1 )
                {
                    scores[ BONUS ] = 35;
                }
                else
                {
                    scores[ BONUS ] += 35;
                }
            }
        }

        // Zeroing the dice makes isRolled false until the next rollDice.
        resetDice();

        return hadBonus;
    }

    /**
     * Stores the score for category and returns whether the 100-point Yahtzee bonus was added.
     * Five matching dice act as a joker only when both the Yahtzee box and that face's upper box
     * are filled, and a joker gives full house and straights their fixed values.
     */
    private boolean computeScore( int category )
    {
        boolean oldYahtzeeScored = false;
        boolean fiveOfKind = false;
        boolean hasJoker = false;

        int score = 0;
        int sum = 0;
        int die = -1;

        // Tally up the dice
        int[] counts = new int[ 7 ];
        for ( int i = 0; i < 7; i++ )
        {
            counts[ i ] = 0;
        }
        for ( int i = 0; i < 5; i++ )
        {
            die = game.getGameCanvas().getItem( i ).getValue();
            sum += die;

            // Unrolled dice have value 0 and land in counts[0]; the face loops below start at 1.
            counts[ die ]++;

            if ( counts[ die ] == 5 )
            {
                // If the yahtzee isn't open, the successive yahtzees act as jokers
                fiveOfKind = true;
                if ( scores[ YAHTZEE ] != -1 && scores[ die - 1 ] != -1 )
                {
                    hasJoker = true;
                }

                // The extra 100 is added whichever category is chosen, but only when the Yahtzee
                // box holds 50, not 0.
                if ( scores[ YAHTZEE ] == 50 )
                {
                    if ( scores[ BONUS ] == -1 )
                    {
                        scores[ BONUS ] = 100;
                    }
                    else
                    {
                        scores[ BONUS ] += 100;
                    }

                    oldYahtzeeScored = true;
                }
            }
        }

        if ( category <= SIXES )
        {
            // Upper categories score face times count; e.g. FOURS (3) with dice 4,4,4,2,6 gives 4
            // * counts[4] = 4 * 3 = 12.
            score = ( category + 1 ) * counts[ category + 1 ];
        }
        else if ( category == THREE_OF_A_KIND || category == FOUR_OF_A_KIND )
        {
            for ( int i = 1; i < 7; i++ )
            {
                // The threshold is 2 for three of a kind and 3 for four of a kind, so a face needs
                // at least 3 or 4 dice; the score is the sum of all five.
                if ( counts[ i ] > category - THREE_OF_A_KIND + 2 )
                {
                    score = sum;
                }
            }
        }
        else if ( category == FULL_HOUSE )
        {
            score = 0;
            if ( hasJoker )
            {
                score = 25;
            }
            else
            {
                boolean isFullHouse = true;
                for ( int i = 1; i < 7; i++ )
                {
                    // With five dice, ruling out counts of 1, 4 and 5 leaves only a 3-and-2 split,
                    // e.g. 2,2,5,5,5.
                    if ( counts[ i ] == 1 || counts[ i ] == 4 || counts[ i ] == 5 )
                    {
                        isFullHouse = false;
                    }
                }
                if ( isFullHouse )
                {
                    score = 25;
                }
            }
        }
        else if ( category == LARGE_STRAIGHT || category == SMALL_STRAIGHT )
        {
            // If the straight is a joker, just score it
            if ( hasJoker )
            {
                score = ( category == SMALL_STRAIGHT ? 30 : 40 );
            }
            else
            {
                // consecSum counts the current run of present faces; it must exceed 3 (a run of 4)
                // for a small straight or 4 (a run of 5) for a large one, e.g. 2,3,4,5,5 reaches 4
                // at face 5 and scores 30.
                int consecSum = 0;
                for ( int i = 1; i < 7; i++ )
                {
                    if ( counts[ i ] > 0 )
                    {
                        consecSum++;
                    }
                    else
                    {
                        consecSum = 0;
                    }
                    if ( consecSum > ( category - SMALL_STRAIGHT + 3 ) )
                    {
                        score = ( category == SMALL_STRAIGHT ? 30 : 40 );
                        break;
                    }
                }
            }
        }
        else if ( category == YAHTZEE )
        {
            score = ( fiveOfKind ? 50 : 0 );
        }
        else if ( category == CHANCE )
        {
            score = sum;
        }

        // A failed pattern stores 0, so the category no longer counts as open.
        scores[ category ] = score;
        return oldYahtzeeScored;
    }

    public int getScoreTotal()
    {
        int sum = 0;
        for ( int i = 0; i < 14; i++ )
        {
            if ( scores[ i ] != -1 )
            {
                sum += scores[ i ];
            }
        }

        return sum;
    }

    public int getScore( int category )
    {
        return scores[ category ];
    }

    /**
     * Appends the score only once the category is filled, e.g. "4 Kind 22"; an open one shows just
     * its name.
     */
    public String getCategoryLabel( int category, boolean longNames )
    {
        String name = null;

        if ( longNames )
        {
            name = categoryLongNames[ category ];
        }
        else
        {
            name = categoryNames[ category ];
        }

        if ( scores[ category ] != -1 )
        {
            name += ( " " + scores[ category ] );
        }

        return name;
    }

    public int findFirstOpen()
    {
        // Iterate until we find an open spot
        for( int i = 0; i < 13; i++ )
        {
            if ( scores[ i ] == -1 )
            {
                return i;
            }
        }

        // If they have scored all categories, there are none open
        return -1;
    }

    /**
     * Searches only above category and below 13; -1 means none is left, with no wrap to the start.
     */
    public int findNextOpen( int category )
    {
        // Iterate until we find an open spot
        for( int i = category + 1; i < 13; i++ )
        {
            if ( scores[ i ] == -1 )
            {
                return i;
            }
        }

        // No open category after this one
        return -1;
    }

    /**
     * Mirror of findNextOpen, searching down toward 0.
     */
    public int findPrevOpen( int category )
    {
        for ( int i = category - 1; i > -1; i-- )
        {
            if ( scores[ i ] == -1 )
            {
                return i;
            }
        }

        return -1;
    }

    public String getCategoryName( int category )
    {
        return categoryNames[ category ];
    }

    public String getLongCategoryName( int category )
    {
        return categoryLongNames[ category ];
    }

    private void resetScores()
    {
        for ( int i = 0; i < 14; i++ )
        {
            scores[ i ] = -1;
        }
    }

    public void reset()
    {
        bonusEarned = false;

        rollCount = 0;
        resetScores();
        resetDice();
    }

    /**
     * Discards non-positive nextInt values, then maps the positive int to 1..6 by remainder with 0
     * turned into 6; e.g. 13 gives 1 and 12 gives 6.
     */
    public int rollDie()
    {
        int die = -1;
        while ( die < 1 )
        {
            die = random.nextInt();
        }
        die = die % 6;
        if ( die == 0 ) die = 6;

        return die;
    }

    /**
     * Clears holds too, so a new turn starts with every die free.
     */
    public void resetDice()
    {
        Die die = null;
        for ( int i = 0; i < 5; i++ )
        {
            die =  game.getGameCanvas().getItem( i );
            die.setHeld( false );
            die.setValue( 0 );
        }
    }

    /**
     * A random count of 7 to 42 draws (den * 7) is discarded before each die's value. A held die
     * still uses up its draw but keeps its value.
     */
    public void rollDice()
    {
        rollCount++;

        int den = rollDie();

        Die die = null;
        for ( int i = 0; i < 5; i++ )
        {
            for ( int j = 0; j < den * 7; j++ )
            {
                rollDie();
            }

            int next = rollDie();
            die = game.getGameCanvas().getItem( i );
            if ( !die.isHeld() )
            {
                die.setValue( next );
            }
        }
    }

    /**
     * Passing null works because the constructor only stores game and rollDie never touches it.
     */
    public static void main( String[] args )
    {
        YahtzeeScorecard score = new YahtzeeScorecard( null );
        for ( int i = 0; i < 100; i++ )
        {
            System.out.println( "Dice = " + score.rollDie() );
        }
    }
}
