/*
 * Builds every screen of the dice game once, keeps them in a table keyed by their title strings,
 * and switches the display between them as the player issues commands. The constructor creates the
 * game canvas, the two confirmation forms, the help list and the information form, and sets the
 * midlet as the command listener of each. handleCommand then works out which screen sent a command
 * by comparing the source with the stored screens. The high score list and the name entry form are
 * rebuilt on demand and replace their table entries. startGame must run before any high score
 * screen is used, because it creates the score table.
 */
package app.ui;

import java.util.Hashtable;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import unnamed.FiveDiceMidlet;

//
//      This class creates and manages all of the screens that are used in the
//  game, and handles communication with other objects (Displays and GameControllers).
//
public class ScreenManager
{

   // Command labels

  public static final String GRAPHIC = "Graphic";
  /**
   * Each label serves as a command label, a screen title and a key into the screens table;
   * handleCommand matches canvas commands by comparing label text against these values, so
   * changing one string changes all three roles.
   */
  public static final String QUIT = "Quit";
  public static final String NEW = "New";
  public static final String OK = "OK";
  public static final String BACK = "Back";
  public static final String EXIT = "Exit";
  public static final String UPPER = "Upper";
  public static final String LOWER = "Lower";
  public static final String GAME = "Game"; 
  public static final String EXIT_NOW = "Exit Now?";
  public static final String NEW_GAME = "New Game?";
  public static final String HELP = "Help";
  public static final String OBJECTIVE = "Objective";
  public static final String ROLLING = "Rolling";
  public static final String SCORING = "Scoring";
  public static final String SECTION1 = "Section1";
  public static final String SECTION2 = "Section2";
  public static final String JOKER = "Joker";
  public static final String ABOUT = "About";
  public static final String INFORMATION = "Information";
  public static final String KEYS = "Keys";
  public static final String HIGH_SCORES = "High Scores";
  public static final String CLEAR = "Clear";
  public static final String NAME = "Name";
  
  
  
  // All the screens that exist

  private Hashtable screens;
  private boolean gameStarted = false;
  private Display display;
  private DiceCanvas gameCanvas;
  private YahtzeeScorecard gameController;
  private String version;
  private String[] helpTexts;
  /**
   * Created lazily by startGame; showHighScores, submitScore and the name-entry and Clear handlers
   * all dereference it, so they depend on startGame having run first.
   */
  private ScoreTable highScores;
  private FiveDiceMidlet midlet;
  
  public ScreenManager(FiveDiceMidlet midlet, Display display)
  {
    super();
    this.midlet = midlet;
    this.display = display;
    Command okCommand;
    Command backCommand;
    Command quitCommand;
    Command exitCommand;
    Command newCommand;
    Command upperCommand;
    Command lowerCommand;
    Command gameCommand;
    Command helpCommand;
    Command highScoreCommand;
    
    screens = new Hashtable();
    // The controller is built before the canvas because the canvas constructor takes it, and
    // handleCommand later asks it whether the board is full and what the score total is.
    gameController = new YahtzeeScorecard(this);
    
    // Instantiate the Commands

    okCommand = new Command(OK, Command.OK, 1);
    backCommand = new Command(BACK, Command.BACK, 2);
    quitCommand = new Command(QUIT, Command.SCREEN, 1);
    exitCommand = new Command(EXIT, Command.EXIT, 1);
    newCommand = new Command(NEW, Command.SCREEN, 3);
    upperCommand = new Command(UPPER, Command.SCREEN, 4);
    lowerCommand = new Command(LOWER, Command.SCREEN, 5);
    gameCommand = new Command(GAME, Command.SCREEN, 2);
    
    helpCommand = new Command(HELP, Command.SCREEN, 7); 
    highScoreCommand = new Command(HIGH_SCORES, Command.SCREEN, 6);
    
    // Instantiate the screens

    
    gameCanvas = new DiceCanvas(this, gameController, display.isColor(),gameStarted);
    gameCanvas.addCommand(quitCommand);
    gameCanvas.addCommand(gameCommand);
    gameCanvas.addCommand(newCommand);
    gameCanvas.addCommand(upperCommand);
    gameCanvas.addCommand(lowerCommand);        
    gameCanvas.addCommand(highScoreCommand);  
    gameCanvas.addCommand(helpCommand);  
    
    // Commands from the canvas go to the midlet, not to this class; the same listener is set on
    // every screen built here.
    gameCanvas.setCommandListener(midlet);

    screens.put(GRAPHIC, gameCanvas);

    
    // For this form, handleCommand only returns to the canvas, whatever command was chosen.
    Form exitScreen = new Form(EXIT_NOW);
    exitScreen.append("Are you Sure you wish to Quit?");
    exitScreen.setCommandListener(midlet);
    exitScreen.addCommand(exitCommand);
    exitScreen.addCommand(backCommand);
    screens.put(EXIT_NOW, exitScreen);
    
    Form newScreen = new Form(NEW_GAME);
    newScreen.append("Are you Sure you wish to Start a new game?");
    newScreen.setCommandListener(midlet);
    newScreen.addCommand(okCommand);
    newScreen.addCommand(backCommand);
    screens.put(NEW_GAME, newScreen);
    
    // Entry positions double as indexes into helpTexts, so these eight entries must stay in the
    // same order as initHelpTexts. Being IMPLICIT, selecting an entry fires the list's select
    // command, which handleCommand treats like OK because it is not BACK.
    List helpScreen = new List(HELP,List.IMPLICIT);
    helpScreen.append(ABOUT, null);
    helpScreen.append(OBJECTIVE, null);
    helpScreen.append(ROLLING,null);
    helpScreen.append(SCORING,null);
    helpScreen.append(SECTION1,null);
    helpScreen.append(SECTION2,null);
    helpScreen.append(JOKER,null);
    helpScreen.append(KEYS,null);
    helpScreen.addCommand(okCommand);
    helpScreen.addCommand(backCommand);
    helpScreen.setCommandListener(midlet);    
    
    screens.put(HELP, helpScreen);
     
    // This screen is used to display the on line help text, a list of topics is
    // shown and subsequently the text is shown here.
    Form infoScreen = new Form(INFORMATION);
    // Placeholder text that showHelpText replaces; it fetches item 0, so this StringItem must
    // remain the form's first item.
    infoScreen.append(new StringItem("","Dynamic"));
    infoScreen.setCommandListener(midlet);
    infoScreen.addCommand(backCommand);    
    screens.put(INFORMATION, infoScreen);
    // Reads the version attribute from the application descriptor and falls back to "1.1" when it
    // is absent or empty; the value only appears in the About help text.
    version = midlet.getAppProperty("MIDlet-Version");
    if ((version == null) || version.equals(""))
       version = "1.1";
    initHelpTexts();              
  }
  
  /**
   * Builds a fresh form on every call and replaces any previous NAME entry, but does not display
   * it; submitScore does that. handleCommand reads the TextField by index 1, so it must stay the
   * second item, and names are limited to 10 characters.
   */
  public void showNameEntry(int score) {
      Form nameEntry = new Form(NAME);
      nameEntry.append(new StringItem("HighScore ", "" + score));
      nameEntry.append(new TextField("Name ", "", 10, TextField.ANY));
      nameEntry.setCommandListener(midlet);
      nameEntry.addCommand(new Command(OK,Command.OK,1));
      
      screens.put(NAME, nameEntry);

  }
  
  
  
  /**
   * Rebuilds the high score list from the current score table, which is why callers always call
   * this before showScreen(HIGH_SCORES).
   */
  public void showHighScores() {
      
      
      // The old list is dropped so the table holds only the new list, which is the object
      // handleCommand compares incoming commands against.
      if (screens.get(HIGH_SCORES) != null) {
          screens.remove(HIGH_SCORES);
      }

      List items  = new List(HIGH_SCORES,List.IMPLICIT);

      // Reads the score table's scores through size and elementAt, casting each element to
      // SaveRecord.
      int size = highScores.scores.size();
      SaveRecord rec = null;
      for (int index = 0; index < size;index++) {
          rec = (SaveRecord) highScores.scores.elementAt(index);
          // Rows are numbered from 1: a record at position 0 named Top with count 250 appears as
          // "1. Top 250".
          items.append((index + 1) + ". " + rec.name + " " + rec.count, null);
      }
      

      // Clear is recognised in handleCommand by its label, Back by its command type.
      items.addCommand(new Command(BACK,Command.BACK,1));
      items.addCommand(new Command(CLEAR,Command.SCREEN,2));
      items.setCommandListener(midlet);

      screens.put(HIGH_SCORES, items);
  }
  
  /**
   * Shows the canvas first, then creates and initialises the score table only on the first call;
   * later calls just show the canvas. An exception from init propagates after the canvas is
   * already visible.
   */
  public void startGame() throws Exception {
    // Show the main game screen right at the start
    showScreen(GRAPHIC);
    
    if (highScores == null) {
        highScores = new ScoreTable();
        highScores.init();
        // When the score table reports an earlier play and gameStarted is set, the controller is
        // marked finished.
        if (highScores.hasPlayed() && gameStarted) {
            gameController.setFinished(true);
        }
    }
   
    
    
  }  
  
  private void initHelpTexts() {
      
      // Eight entries, one per help list item, in the same order as the list built in the
      // constructor.
      helpTexts = new String[8];
      // Begins mid-sentence because showHelpText prefixes this entry with "Version" and the
      // version number.
      helpTexts[0] = "of FiveDice by Sample Software. The rules for the five dice game are the " +
                     "same as those for Yahtzee(tm). Yahtzee is a recognized trademark of Hasbro.";
      helpTexts[1] = "FiveDice can be played in solitary or by a group. The group version simply consists " +
                     "of a number of players playing the solitary version simultaneously, with the highest " +
                     "score winning. The game consists of 13 rounds. In each round, you roll the dice and then " +
                     "score the roll in one of 13 categories. You must score once in each category -- which " +
                     "means that towards the end of the game you may have to settle for scoring zero in some " +
                     "categories. The score is determined by a different rule for each category; see the section on " +
                     "Scoring below. The object of the game is to maximize your total score. The game ends once all " +
                     "13 categories have been scored.";
      helpTexts[2] = "You have five dice which you can roll, represented by the die faces at the top of the screen. " +
                     "To start with, you roll all dice by clicking on the Roll button. After you roll all dice, you can " +
                     "either score the current roll, or hold or re-roll any or all of the five dice. To hold some of the " +
                     "dice, move the marker on to the die face you want to hold (use left right or 4 and 6 number button " +
                     "to move the marker), then press the 5 button or 'FIRE' button if your phone has one. Now navigate " +
                     "back to the Roll button and click it. This will re-roll the un-selected dice, leaving the selected ones " +
                     "unchanged. You can roll the dice a total of three times. The initial roll (in which you must roll all the " +
                     "dice), plus two re-rolls of any or all dice. After rolling three times, you must score the roll. Once " +
                     "you've scored the roll, you roll all the dice again and repeat the process. You continue until all 13 " +
                     "categories have been filled, at which time the game is over.";
      helpTexts[3] = "Once you have the dice face combination you want to score, you score the roll in one of the " +
                     "13 categories. You do this by navigating to the 'Pick' area and pressing 5 or 'FIRE', you can " +
                     "then use the UP and DOWN buttons or 2 and 8 numbers to scroll through the list. Pressing 5 or 'FIRE' " +
                     "selects that category to score against. Once a category has been scored, it is closed out for the " +
                     "rest of the game; you cannot change a category's score once it's been set. Each category defines " +
                     "its own scoring rules, see upper and lower scoring.";     
      helpTexts[4] = "In the upper scores, you total only the specified die face. So if you roll 3 3s, a 4 and a 6 and score " +
                     "in the Threes category, your total for that entry would be 9. This same roll would yield zero points " +
                     "if you scored it in the Aces (Ones), Twos, or Fives category, four points if you scored it in the " +
                     "Fours category, or six points if you scored it in the Sixes category. When the game is over, if you " +
                     "score 63 or more upper points (an average of 3 die faces per category), you will get an upper bonus " +
                     "of 35 points. Of course do don't need to score exactly three die faces in each upper category to get the " +
                     "bonus, as long as the upper total is at least 63.";
      helpTexts[5] = "In the lower scores, you score either a set amount (defined by the category), or zero if you don't " +
                     "satisfy the category requirements. For 3 of a Kind, you must have at least three of the same die " +
                     "faces. If so, you total all the die faces and score that total. Similarly for 4 of a Kind, except " +
                     "that you must have 4 of the 5 die faces the same. So for example, if you rolled 3 5s, a 3 and a 2 you " +
                     "would receive 20 points for 3 of a Kind, but zero points for 4 of a Kind. Like in poker, a straight " +
                     "is a sequence of consecutive die faces; a small straight is 4 consecutive faces, and a large " +
                     "straight is 5 consecutive faces. Small straights score 30 points and large straights score 40 points. " +
                     "Again as in poker, a Full House is a roll where you have both a 3 of a kind, and a pair. Full " +
                     "houses score 25 points. Dice (aka Yahtzee) is a 5 of a Kind (i.e. all the die faces are the same), " +
                     "and it scores 50 points. If you roll more than one Yahtzee in a single game, you will earn a 100 " +
                     "point bonus for each additional Yahtzee roll, provided that you have already scored a 50 in the Yahtzee " +
                     "category. If you have not scored in the Yahtzee category, you will not receive a bonus. If you have " +
                     "scored a zero in the Yahtzee category, you cannot receive any bonuses during the current game. " +
                     "Chance is the catch-all roll. You can roll anything and you simply total all the die faces values.";
      helpTexts[6] = "You can also use subsequent Yahtzee's as jokers in the lower scores section, provided the " +
                     "following criteria have been satisfied: You have scored a zero or 50 in the Yahtzee category. " +
                     "You have filled the corresponding category in the upper scores section.";
      
      helpTexts[7] = "There is a highlighter that you can move around with the UP/2, DOWN/8, LEFT/4 and RIGHT/6 " +
                     "keys, by pressing on FIRE/5 the highlighted button will be activated. In the case of dice " +
                     "it will be held or un-held. The all button will hold all dice. The none button will release " +
                     "(un-hold) all dice. The Roll button will roll all the un-held dice. The Pick button acts as " +
                     "a scrolled list for the score categories. Key use on the phone is mapped to LEFT/4 moves the" +
                     " highlighter forward, RIGHT/6 moves the highligher backwards. FIRE/5 activates the current" +
                     " selected die or button, in the case of die it toggle the selection on or off (you select the " +
                     "ones you wish to keep). If 'Pick' is selected then UP/2 move shows previous score category, " +
                     "DOWN/8 shows the next score category. By pressing FIRE/5 in the 'Pick' area the current dice " +
                     "score will be placed in that category. Pressing LEFT/4 or RIGHT/6 will abort the pick selection." +
                     " Pressing 1 will roll the dice, 3 will move direct to pick area, 7 will select all dice, 9 will" +
                     " de-select all dice, * will show the upper scores, # will show the lower scores, 0 will show the" +
                     " play area.";
      
  }
  
  /**
   * Returns the canvas typed as the MenuModel interface, which compiles only because DiceCanvas is
   * a MenuModel.
   */
  public MenuModel getGameCanvas() {
      return gameCanvas;
  }
  
  /**
   * Records the play, reloads the table when gameStarted is set, then either opens name entry or
   * shows a two-second alert that returns to the canvas. Exceptions from the score table propagate
   * to the caller.
   */
  public void submitScore(int score) throws Exception {
      highScores.markPlayed();

      if (gameStarted) {
          highScores.load();
      }
      
      if (highScores.qualifies(score)) {
          showNameEntry(score);
          // showNameEntry only registers the form, so it is made current here.
          display.setCurrent((Displayable) screens.get(NAME));
      } else {
          showAlert("Play Again", "Select New Game to play again", GRAPHIC);
      }
      
  }
  
  /**
   * Display the help text, the selected index determines which
   * section is chosen.
   */
  private void showHelpText(int index) {
      // Takes item 0 of the information form, the StringItem added in the constructor; index must
      // lie in 0 to 7, which holds when it comes from the eight-entry help list.
      StringItem helpText = (StringItem) ((Form) screens.get(INFORMATION)).get(0);
      if (index == 0) {
          // With version "1.1", entry 0 reads "Version 1.1 of FiveDice ...".
          helpText.setText("Version " + version + " " + helpTexts[index]);
      } else {
          helpText.setText(helpTexts[index]);
     }
  }
  
  /**
   * Called when any of the commands are chosen by the
   * player. Typically this deals with showing new screens
   * or closing existing ones down.
   */
  public void handleCommand(Command c,Displayable s) {
      // Dispatches on the identity of the source screen against the table entries, first match
      // wins. Any exception from any branch ends up in the catch below and is shown as an Error
      // alert that returns to the canvas.
      try {
          if (s == screens.get(NEW_GAME)) {
             // OK resets the canvas to the game screen; Back skips the reset; both return to the
             // canvas.
             if (c.getCommandType() == Command.OK) {
               gameCanvas.reset();
               gameCanvas.setScreen(1);    // New game so always set to first screen
             }
             display.setCurrent(gameCanvas);         
             gameCanvas.repaint();
          } else if (s == gameCanvas) {
             // Canvas commands are told apart by label, not type, because all of them are SCREEN
             // commands.
             String name = c.getLabel();
             if (name.equals(QUIT)) {
               showScreen(EXIT_NOW);
             } else if (name.equals(NEW)) {
               // Confirmation is asked only while the board still has open categories; a full
               // board is reset at once.
               if (!gameController.isBoardFull()) {
                  showScreen(NEW_GAME);
               } else {
                   gameCanvas.reset();
                   gameCanvas.setScreen(1);    // New game so always set to first screen               
                   gameCanvas.repaint();
               }
             } else if (name.equals(UPPER)) {
              // Canvas screen numbers used here: 1 is the play area, 2 the upper scores, 3 the
              // lower scores.
              gameCanvas.setScreen(2);   // Show upper scores
              gameCanvas.repaint();
             } else if (name.equals(LOWER)) {
              gameCanvas.setScreen(3);   // Show lower scores
              gameCanvas.repaint();    
             } else if (name.equals(GAME)) {
              gameCanvas.setScreen(1);   // Show the game screen
              gameCanvas.repaint();    
             } else if (name.equals(HELP)) { 
              showScreen(HELP); 
             } else if (name.equals(HIGH_SCORES)) {
                 // Rebuilt first because showScreen fetches whatever list the table currently
                 // holds.
                 showHighScores();
                 showScreen(HIGH_SCORES);
             }
        } else if (s == screens.get(HIGH_SCORES)) {
            if (c.getCommandType() == Command.BACK) {
                // Discarding the list on Back means the next visit rebuilds it from fresh scores.
                screens.remove(HIGH_SCORES);
                display.setCurrent(gameCanvas);
            } else if (c.getLabel().equals(CLEAR)) {
                // Order is clear, rebuild, show, then save; if save throws, the emptied list is
                // already shown and the Error alert then takes over.
                this.highScores.clearScores();
                showHighScores();
                showScreen(HIGH_SCORES);
                this.highScores.save();
            }
           
        } else if (s == screens.get(HELP)) {
            if (c.getCommandType() == Command.BACK) {
              display.setCurrent(gameCanvas);                            
            } else {
              List help = (List) s;
              // getSelectedIndex returns -1 when nothing is selected, and that case is skipped.
              int index = help.getSelectedIndex();
              if (index > -1) {
                showHelpText(index);
                showScreen(INFORMATION);
              } 
            }
        } else if (s == screens.get(INFORMATION)) {
            // The information form has only a Back command, so any command returns to the help
            // list.
            showScreen(HELP);
        } else if (s == screens.get(EXIT_NOW)) {
            display.setCurrent(gameCanvas);
        } else if (s == screens.get(NAME)) {
            Form nameForm = (Form) screens.get(NAME);
            SaveRecord record = new SaveRecord();
            // The name comes from the TextField at item 1, and the count from the controller's
            // current total.
            record.name = ((TextField) nameForm.get(1)).getString();
            record.count = gameController.getScoreTotal();
            highScores.insertScore(record);
            // The alert is shown before saving; if save throws, the Error alert replaces it.
            showAlert("Play Again", "Select New Game to play again", GRAPHIC);
            highScores.save();
        }
      } catch (Exception e) {
          showAlert("Error", e.getMessage(), GRAPHIC);
      }
  }
  
  public void onShow() {
  }
  
  /**
   * An unknown name yields null from the table, which is passed straight to setCurrent.
   */
  public void showScreen(String screenName) {

    // Set the display to show the new form

    Displayable newScreen = (Displayable) screens.get(screenName);
    display.setCurrent(newScreen);
  }
    
  public void showAlert(String alertHeader, String alertMessage, String nextScreenName) {
    try {
      Alert alert = new Alert(alertHeader, alertMessage, null, AlertType.INFO);
      // The alert stays up for 2000 milliseconds, then the display moves to the named screen.
      alert.setTimeout(2000);
      // This setCurrent overload throws when the next screen is null or is itself an Alert, for
      // example for an unregistered name; the catch then leaves the current screen unchanged.
      display.setCurrent(alert, (Displayable) screens.get(nextScreenName));
    } catch (Exception e) {

      // Unable to show an alert

    }
  }
}
