import java.applet.Applet;
import java.awt.CheckboxMenuItem;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.net.URL;

/**
This class creates the java applet/application class of the FallingStars game.
This game is a freeware spaceship shoot game.
*/
public class FallingStars extends Component implements Runnable,
ActionListener,        // menu
ItemListener,          // menu
WindowListener,        // frame
KeyListener,           // AppletCanvas
MouseListener,         // AppletCanvas
MouseMotionListener    // AppletCanvas
{

 //----- members -------------------------------------------------------------

 // version.
 private static final String REVISION = "April 5 2001";

 // screen size
 private static Dimension screenSize;

 // Application class variables.
 private Frame frame;
 private Panel panel;
 public AppletCanvas appletCanvas;

 // flag.
 private static boolean isApplet;

 // reference to applet instance
 private Applet applet;

 // AWT console
 private AWTConsole awtConsole;

 // cursor
 private static final Cursor crossHair = new Cursor(Cursor.CROSSHAIR_CURSOR);

 // timer thread
 private Thread timer;
 private Thread flasher;
 private boolean timerStop;
 private boolean  quit;
 private boolean  activated;

 // info page shown: 0=about, 1=instructions, 2=story
 private int scroll;
 private static final String[] intro = {
  "Falling Stars",
  "The freeware game",
  " ",
  "You may distribute this game freely in unchanged form.",
  "Distribution sites must add a link http://www.gamemaker.example",
  " ",
  "Created by gamemaker.example / J. Doe.",
  "support@gamemaker.example / jdoe@gamemaker.example",
  "http://www.gamemaker.example",
  " ",
  "---------------------------------------",
  "Also available as *.exe file for Windows computers"
 };

 private static final String[] story = {
  "Story:",
  " ",
  "The klingons have increased the gravity of the planet earth.",
  "The enterprise now can't lift up.",
  " ",
  "Because of the increased gravity stars are falling down on earth.",
  "Your mission is to defend the earth from the falling stars.",
  "In the mean time you must stay alive.",
  " ",
  "Live long and prosper."
 };

 private static final String[] instructions = {
  "Instructions:",
  " ",
  "Shoot left mouse button.",
  " ",
  "Move ship = mouse move",
  " ",
  "Self destruct = escape",
  " ",
  "Start game = use the pull down menu.",
  " ",
  "---------------------------------------",
  " ",
  "Note: The game pauses when it doesn't have the input focus.",
  "The game resumes when you click somewhere on the game window."
 };
 private int xIntro;
 private int yIntro;


 // double buffer images
 private Image offScreenI;
 private Graphics offScreenG;

 // sprite images
 Image ship, star, shipExplode, cross;

 // audio
 SuperClip alert, laser, explode, shipExplodeSound;
 private boolean playSound;

 // shoot
 private boolean shoot;

 // stars
 private final int maxStars = 500;
 private int numStars;
 private int numShips;

 private final int maxXadd = 5;
 private final int maxYadd = 5;
 private int [] starX, starY, starXadd, starYadd, starSize;

 // score data
 private static int [] highScore;
 private int score;

 // high score flag
 private boolean isHighScore;


 // status: 0=initialization state, 1=info pages, 3=ready to play, 4=playing, 5=game over
 private int status;

 // level: 0=easy, 1=normal, 2=hard, 3=very hard
 private int level;
 private int lastLevel;

 // mouse
 private int mouseX, mouseY;

 // ship
 private int shipX, shipY;
 private int shipMaxMove = 20;

 // constants
 private static final int shipWidth   = 46;
 private static final int shipHeight  = 29;
 private static final int crossWidth  = 25;
 private static final int crossHeight = 25;
 private static final int starWidth   = 9;
 private static final int starHeight  = 9;
 private static final int explosionWidth  = 53;
 private static final int explosionHeight = 29;
 private static final int border = 5;

 // ship explosion
 private boolean shipHit;
 private int explosionSize;
 private boolean flash;

 // bounce mode
 private boolean bounceMode;
 private boolean wasBounceMode;

 // scoreboard font
 private static final Font scoreBoardFont = new Font("Arial", Font.BOLD, 19);

 // null sound
 private SuperClip silent;



 //----- methods of applet/application construction --------------------------

 // print copyright info
 private static void printCopyRight() {

  System.out.println("Falling Stars");
  System.out.println("(c) februari 2001 , J. Doe/gamemaker.example");
  System.out.println("http://www.gamemaker.example , jdoe@gamemaker.example");
  System.out.println("All Rights Reserved\n");
  System.out.println("Revision date: "+REVISION);

 } // printCopyRight

 // main method
 public static void main(String args[]) {

  printCopyRight();

  // application
  isApplet = false;

  FallingStars fallingStars = new FallingStars();
  fallingStars.start();

 } // main


 // constructor
 public FallingStars() {

  // acquire screen size
  screenSize = Toolkit.getDefaultToolkit().getScreenSize();

  // frame size (80% of screen size or 640x480 whichever is smaller)
  int maxWidth  = (int)(screenSize.width  * 0.8);
  int maxHeight = (int)(screenSize.height * 0.8);
  int frameWidth  = Math.min(640,maxWidth);
  int frameHeight = Math.min(480,maxHeight);
  int frameX, frameY;
  frameX = (int)((screenSize.width  - frameWidth) /2+0.5);
  frameY = (int)((screenSize.height - frameHeight)/2+0.5);

  // create frame
  frame = new Frame("FallingStars");
  frame.setSize(frameWidth,frameHeight);
  frame.setLocation(frameX,frameY);

  // layout for appletCanvas
  frame.setLayout(new GridLayout(1,1));

  // add appletCanvas to frame
  appletCanvas = new AppletCanvas();
  appletCanvas.setBackground(Color.black);
  appletCanvas.setCursor(crossHair);
  frame.add(appletCanvas);

  // set appletCanvas properties
  appletCanvas.setForeground(Color.white);
  appletCanvas.setMaster(this);

  // add event listening
  frame.addWindowListener(this);
  appletCanvas.addKeyListener(this);
  appletCanvas.addMouseListener(this);
  appletCanvas.addMouseMotionListener(this);

  // show frame
  frame.show();

  // for double buffering
  setSize(appletCanvas.getSize().width,appletCanvas.getSize().height);

 } // FallingStars


 // update AppletCanvas
 public void update(Graphics g) {

  paint(g);

 } // update


 // paint AppletCanvas
 public void paint(Graphics g) {

  // Until the first active paint has run init there is no off-screen buffer to draw into.
  if ((appletCanvas == null) || ((offScreenG == null) && !activated))
   return;

  // paint runs on the AWT thread while the timer thread only requests repaints; locking the canvas
  // keeps one frame's off-screen drawing whole before it is copied to the screen.
  synchronized (appletCanvas) {

   // While the window lacks focus no game state advances: only the click prompt and the border are
   // drawn, so play is paused until the window is activated again.
   if (!activated) {

    resetOffScreenImage(offScreenG);

    offScreenG.setColor(Color.red);

    // draw string
    Font font;
    font = new Font("Arial" , Font.BOLD, Math.max(getSize().width/10,10) );
    FontMetrics fontMetrics = getFontMetrics(font);
    String  s = "Click to continue";
    int x = (getSize().width - fontMetrics.stringWidth(s))/2;
    int y = getSize().height/2;
    offScreenG.setFont(font);
    offScreenG.drawString( s , x ,y);

    // draw border
    drawBorder();

    g.drawImage(offScreenI,0,0,this);

    return;
   }

   switch(status) {

    // Menus, off-screen buffer, images and sounds are built on the first paint rather than in the
    // constructor, after the frame is shown and the canvas has a size.
    case 0:
     // init image
     init();

     // status : intro
     status = 1;

     break;

    case 1:

     // paint info page
     switch(scroll) {
      case 0:
       intro();
       break;
      case 1:
       instructions();
       break;
      case 2:
       story();
       break;
     }

     // number of ships
     numShips = 3;
     // The ships shown on the info pages follow the level menu: 5 at levels 0 and 1, 3 otherwise,
     // matching what a new game will start with.
     if ((level==1)||(level==0))
      numShips = 5;

     // draw border
     drawBorder();

     // repaint image.
     g.drawImage(offScreenI,0,0,this);

     break;

    case 3:
     // init variables of the play loop

     // start ready for play state=4
     starX      = new int[maxStars];
     starY      = new int[maxStars];
     starXadd   = new int[maxStars];
     starYadd   = new int[maxStars];
     starSize   = new int[maxStars];
     // The count of falling stars starts at the level number, so level 0 starts with zero stars;
     // playStep raises a zero count to one.
     numStars = level;
     for(int i=0;i<maxStars;i++) {
      starX[i]   = 0;
      // A new star waits above the canvas; a zero speed makes playStep pick a new X and speed on
      // the first step.
      starY[i]   = -10;
      starXadd[i]   = 0;
      starYadd[i]   = 0;
      starSize[i] = 1;
     }

     // ship start position
     shipX = appletCanvas.getSize().width/2-shipWidth;

     // no shoot
     shoot = false;

     // ship not hit
     shipHit = false;
     explosionSize = 1;

     // init number of available ships
     numShips = 3;
     if ((level==1)||(level==0) )
      numShips = 5;

     // level data
     lastLevel = level;
     wasBounceMode = bounceMode;

     // no highscore
     isHighScore = false;

     // no score
     score = 0;

     // play state
     status = 4;

     break;

    case 4:

     // draw background stars
     resetOffScreenImage(offScreenG);

     // step kernel engine
     playStep();

     // repaint image.
     g.drawImage(offScreenI,0,0,this);

     // test for game over
     if (numShips == 0)
      status = 5;

     break;

    case 5:

     // clear image
     resetOffScreenImage(offScreenG);

     // Game Over line
     Font font = new Font("Arial" , Font.BOLD, Math.max(getSize().width/10,12) );
     FontMetrics fontMetrics = getFontMetrics(font);
     int x = (getSize().width - fontMetrics.stringWidth("Game over"))/2;
     int y = getSize().height/3;

     // Colors of default info
     Color c1 = Color.red;
     Color c2 = Color.green;

     // score info, if highscore then switch to highscore mode
     String s = "Your score: "+score;
     if (isHighScore) {
      s = "HIGHSCORE: "+score;
      c1 = Color.green;
      c2 = Color.red;
     }

     // score line font
     Font scoreFont = new Font("Arial" , Font.BOLD, Math.max(getSize().width/20,12) );
     FontMetrics scoreMetrics = getFontMetrics(scoreFont);
     int scoreX = (getSize().width - scoreMetrics.stringWidth(s))/2;
     // The score baseline sits below the game over line's descent plus the score font's leading
     // and ascent, so the two lines never overlap.
     int scoreY = y+fontMetrics.getDescent()+scoreMetrics.getLeading()+scoreMetrics.getAscent();

     // last info of game level
     Font levelFont = new Font("Arial" ,Font.PLAIN, 12 );
     FontMetrics levelMetrics = getFontMetrics(levelFont);
     String levelLine = "( level: "+lastLevel+" )";
     if (wasBounceMode)
      levelLine = "( level: "+lastLevel+" bouncing)";
     int levelX = (getSize().width - levelMetrics.stringWidth(levelLine))/2;
     int levelY = scoreY+scoreMetrics.getDescent()+levelMetrics.getLeading()+levelMetrics.getAscent();

     // write game over line
     offScreenG.setColor(c1);
     offScreenG.setFont(font);
     offScreenG.drawString( "Game over" , x ,y);

     // write score line
     offScreenG.setColor(c2);
     offScreenG.setFont(scoreFont);
     offScreenG.drawString( s , scoreX ,scoreY);

     // write level line
     offScreenG.setColor(c2);
     offScreenG.setFont(levelFont);
     offScreenG.drawString( levelLine , levelX ,levelY);

     // draw border
     drawBorder();

     // repaint image.
     g.drawImage(offScreenI,0,0,this);

     break;

   } // end of switch

  } // sync.
 } // end of paint


 // playstep (kernel engine)
 private void playStep() {

  // test for too little number of stars
  // on the screen
  if (numStars==0)
   numStars = 1;

  // stars
  for(int i=0;i<numStars;i++) {

   // check for hit kernel
   if ((starY[i]>shipY) &&
       (starY[i]<shipY+shipHeight) &&
       (!shipHit) &&
       ((starX[i]+4) > (shipX-shipWidth/2)) &&
       ((shipX+shipWidth/2) > (starX[i]-4))
      ) {
    shipHit = true;
    if (shipExplodeSound!=null)
     shipExplodeSound.play();
   }

   // shoot, only if not hit
   if (shipHit)
    shoot = false;

   // shoot kernel
   if (shoot && (starY[i]>=0)) {
    if ((starSize[i]==1) && (starY[i]<shipY)) {
     // In the upper half of the canvas the beam is treated as three pixels wide, matching the
     // three lines drawn from shipX-1 to shipX+1; lower down only the centre line counts.
     if (starY[i]<appletCanvas.getSize().height/2) {
      if ( ((starX[i]-4) <= (shipX-1)) &&
           ((shipX+1) <= (starX[i]+4))
         ) {
       if (explode!=null)
        explode.play();
       starSize[i] = 2;
       score++;
       if (bounceMode) {
        // highScore holds 8 entries: index level for normal play and level+4 for bounce mode, so
        // level must stay within 0..3.
        if (score>highScore[level+4]) {
         isHighScore = true;
         highScore[level+4] = score;
        }
       } else {
        if (score>highScore[level]) {
         isHighScore = true;
         highScore[level] = score;
        }
       }
      }
     } else {
      if ( ((starX[i]-4) <= (shipX)) &&
           ((shipX) <= (starX[i]+4))
         ) {
       if (explode!=null)
        explode.play();
       starSize[i] = 2;
       score++;
       if (bounceMode) {
        if (score>highScore[level+4]) {
         isHighScore = true;
         highScore[level+4] = score;
        }
       } else {
        if (score>highScore[level]) {
         isHighScore = true;
         highScore[level] = score;
        }
       }
      }
     }
    }
   }

   // star without speed: new position and speed
   if ((starXadd[i]==0) && (starYadd[i]==0)) {
    starX[i] = border + (int)((appletCanvas.getSize().width-2*border)*Math.random());
    newXYadd(i);
   }

   // At level 3 an exploding star keeps moving while it grows; at lower levels it stays where it
   // was shot.
   if ((starSize[i]==1) || (level==3)) {
    starX[i] += starXadd[i];
    starY[i] += starYadd[i];

    if (bounceMode) {
     // bounce X
     if ( (starX[i]<= border) && (starXadd[i]<0) ) {
       // The star is reflected by the overshoot of its last step and its X speed reversed, so it
       // comes back inside the border instead of sticking to it.
       starX[i] -= 2*starXadd[i];
       starXadd[i] *= -1;
     }
     if ( (starX[i]>= (appletCanvas.getSize().width-border)) && (starXadd[i]>0) ) {
       starX[i] -= 2*starXadd[i];
       starXadd[i] *= -1;
      }

     // bounce Y
     if ( (starY[i]< border) && (starYadd[i]<0) ) {
       starY[i] -= 2*starYadd[i];
       starYadd[i] *= -1;
     }
     // The lower bounce line is the top of the bottom panel that drawBorder fills, so stars never
     // enter the scoreboard area.
     if ( (starY[i] >= (appletCanvas.getSize().height-2*border-shipHeight)) && (starYadd[i]>0) ) {
       starY[i] -= 2*starYadd[i];
       starYadd[i] *= -1;
      }

    } else {
     // move X
     if (starX[i]<= border)
      starX[i] += appletCanvas.getSize().width-2*border;
     if (starX[i]>= (appletCanvas.getSize().width-border) )
      starX[i] -= appletCanvas.getSize().width-2*border;

     // move Y
     if (starY[i] > (appletCanvas.getSize().height-2*border-shipHeight)) {
      // A star passing the bottom panel re-enters near the top by the playfield height; on average
      // once in 30*numStars wraps another star is added, above level 0 and capped at maxStars.
      starY[i] -= appletCanvas.getSize().height-2*border-shipHeight;
      if ((level!=0) && ( ((int)(numStars*30*Math.random())) ==3) )
       numStars = Math.min(maxStars,numStars+1);
     }

    }
   }

   // check for ship hit kernel
   if (shipHit) {
    // While the ship explodes, stars inside the growing explosion rectangle are sent above the
    // screen; the rectangle uses the same size factor as the drawn explosion image.
    int x1 = shipX - explosionSize*(explosionWidth/2);
    int x2 = x1 + explosionSize*explosionWidth;
    int y1 = shipY - (explosionSize-1)*explosionHeight;
    int y2 = y1 + explosionSize*explosionHeight;

    if ( (starY[i]>y1) && (starY[i]<y2) && (starX[i]>x1) && (starX[i]<x2) )
     starY[i] = -10;
   }

   // draw star
   if (starSize[i]==1)
    offScreenG.drawImage(star,starX[i]-starWidth/2,starY[i]-starHeight/2,this);
   else {
    // An exploding star is drawn scaled by starSize around its centre; after sizes 2..7 it is
    // reset to a new spawn with zero speed.
    offScreenG.drawImage(star,
                         starX[i]-starWidth/2*starSize[i],
                         starY[i]-starHeight/2*starSize[i],
                         starWidth*starSize[i],
                         starHeight*starSize[i],
                         this
                        );
    starSize[i]++;
    if (starSize[i]>=8) {
     starXadd[i] = 0;
     starYadd[i] = 0;
     starY[i] = -10;
     starSize[i] = 1;
     // Each shot star may add a star: always one in bounce mode, otherwise zero or one at random,
     // never above maxStars.
     if (bounceMode)
      numStars = Math.min(maxStars,numStars+1);
     else
      numStars = Math.min(maxStars,numStars+(int)(2.0*Math.random()));
    }
   }

  }

  // Ship kernel
  shipY = appletCanvas.getSize().height - 2*border - 1 - shipHeight*2;

  if (!shipHit) {

   // Above level 1 the ship follows the mouse at most shipMaxMove pixels per step and is kept
   // inside the border; at levels 0 and 1 it jumps straight to the mouse.
   if (level>1) {
    if (mouseX>shipX)
     shipX += Math.min(shipMaxMove,(mouseX-shipX));
    if (mouseX<shipX)
     shipX += Math.max(-shipMaxMove,(mouseX-shipX));

    if ((shipX+shipWidth/2)>(appletCanvas.getSize().width-border-1))
     shipX = appletCanvas.getSize().width-border-1-shipWidth/2;
    if ((shipX-shipWidth/2)< border)
     shipX = border+shipWidth/2;

    // The crosshair image is drawn only once the ship has caught up with the mouse.
    if ( (shipX==mouseX) && (cross!=null) )
     offScreenG.drawImage(cross,mouseX-crossWidth/2,mouseY-crossHeight/2,this);
   } else
    shipX = mouseX;

   if (ship!=null)
    offScreenG.drawImage(ship,shipX-shipWidth/2,shipY,this);
  } else {
   if (explosionSize==1)
    offScreenG.drawImage(shipExplode,shipX-explosionWidth/2,shipY,this);
   else
    offScreenG.drawImage(shipExplode,
                         shipX-explosionSize*(explosionWidth/2),
                         shipY -(explosionSize-1)*explosionHeight,
                         explosionSize*explosionWidth,
                         explosionSize*explosionHeight,
                         this
                        );
   explosionSize++;
   // The explosion grows for sizes 1..7, then one ship is lost and play resumes with the ship
   // intact.
   if (explosionSize>7) {
    explosionSize = 1;
    shipHit = false;
    numShips--;
   }
  }

  // shoot kernel
  if (shoot) {

   // set timerStop
   boolean oldTimerStop = timerStop;
   timerStop = true;

   // play laser sound and draw the beam
   if (laser!=null)
    laser.play();
   offScreenG.setColor(Color.red);
   offScreenG.drawLine(shipX-1,shipY,shipX,0);
   offScreenG.drawLine(shipX,shipY,shipX,0);
   offScreenG.drawLine(shipX+1,shipY,shipX,0);

   // stop shoot
   shoot = false;

   // restore timerStop
   timerStop = oldTimerStop;
  }

  // draw border
  drawBorder();

 } // end of playStep


 // calculate new xAdd and yAdd
 private void newXYadd(int i) {

  switch(level) {

  case 0:
   // Vertical speed is always at least 1, so a spawned star never has both speeds zero and is not
   // re-spawned again next step.
   starYadd[i] = 1+ (int)(2.0*Math.random());
   // (int) truncates toward zero, so level 0 gives X speeds -1..1 and levels 1 and 2 give -2..2.
   starXadd[i] = (int)(4.0*(0.5-Math.random()));
   break;

  case 1:
   starYadd[i] = 2+ (int)(2.0*Math.random());
   starXadd[i] = (int)(6.0*(0.5-Math.random()));
   break;

  case 2:
   starYadd[i] = 2+ (int)(3.0*Math.random());
   starXadd[i] = (int)(6.0*(0.5-Math.random()));
   break;

  case 3:
   starYadd[i] = 2+ (int)(4.0*Math.random());
   // At level 3 the X speed is 0..3, never more than the Y speed, with a random sign.
   starXadd[i] = (int)(4.0*Math.random());
   starXadd[i] = Math.min(starXadd[i], starYadd[i]);
   if (Math.random()>0.5)
    starXadd[i] *= -1;
   break;

  } // end of switch

 } // end of calculate new xAdd and yAdd


 // Init data and images.
 public void init() {

  // create menu
  MenuBar menuBar = new MenuBar();
  Menu    menu    = new Menu("Game");

  // menu items
  MenuItem startItem = new MenuItem("start");
  MenuItem stopItem  = new MenuItem("stop");
  MenuItem exitItem  = new MenuItem("exit");

  // add listeners
  startItem.addActionListener(this);
  stopItem.addActionListener(this);
  exitItem.addActionListener(this);

  // add menu items to menu
  menu.add(startItem);
  menu.add(stopItem);
  menu.add(exitItem);

  // level menu
  Menu    levelMenu = new Menu("level");

  // menu items
  CheckboxMenuItem item0 = new CheckboxMenuItem("level 0",true);
  CheckboxMenuItem item1 = new CheckboxMenuItem("level 1",false);
  CheckboxMenuItem item2 = new CheckboxMenuItem("level 2",false);
  CheckboxMenuItem item3 = new CheckboxMenuItem("level 3",false);
  CheckboxMenuItem item4 = new CheckboxMenuItem("bounce",false);
  bounceMode = false;
  wasBounceMode = false;

  // add items to menu
  levelMenu.add(item0);
  levelMenu.add(item1);
  levelMenu.add(item2);
  levelMenu.add(item3);
  levelMenu.add(item4);

  // add listeners to menu
  item0.addItemListener(this);
  item1.addItemListener(this);
  item2.addItemListener(this);
  item3.addItemListener(this);
  item4.addItemListener(this);

  // default level
  level = 0;

  // info menu
  Menu infoMenu = new Menu("info");

  // menu items
  CheckboxMenuItem info1 = new CheckboxMenuItem("story" ,false);
  CheckboxMenuItem info2 = new CheckboxMenuItem("instructions",false);
  CheckboxMenuItem info3 = new CheckboxMenuItem("about"  ,true);

  // add items to menu
  infoMenu.add(info1);
  infoMenu.add(info2);
  infoMenu.add(info3);

  // add listeners to menu
  info1.addItemListener(this);
  info2.addItemListener(this);
  info3.addItemListener(this);

  // others pull down menu
  Menu others = null;

  // add menu other menu with java console item ?
  if (!isApplet) {
   others = new Menu("others");
   MenuItem javaConsoleItem = new MenuItem("Java console");
   others.add(javaConsoleItem);
   javaConsoleItem.addActionListener(this);
  }

  // add menus to the menubar
  menuBar.add(menu);
  menuBar.add(levelMenu);
  menuBar.add(infoMenu);
  if (!isApplet)
   menuBar.add(others);

  // set menu bar
  frame.setMenuBar(menuBar);

  // show about page
  scroll = 0;

  // The buffer has the full screen size so the canvas can be resized up to the screen without
  // reallocating it.
  offScreenI = appletCanvas.createImage(screenSize.width,screenSize.height);
  offScreenG = offScreenI.getGraphics();

  // init image offset
  yIntro = getSize().height;

  // create high score map
  highScore = new int[8];

  // shoot
  shoot = false;
  shipHit = false;

  // get images
  getImages();

  // hit animation
  explosionSize = 1;

  // get sounds
  loadSounds();

  // start alert
  playSound = true;
  if (alert!=null)
   alert.loop();

 } // end of init


 // paint scrolling intro lines
 private void intro() {

  // clear image
  resetOffScreenImage(offScreenG);

  // First line has size of 1/7 part of applet width
  Font f = new Font("Arial",Font.BOLD ,getSize().width/7);
  FontMetrics fo = getFontMetrics(f);

  // Other line have size of 1/50 part of applet width but not larger than the first font
  int fontSize = Math.max(getSize().width/50,10);

  Font lineFont = new Font("Arial",Font.BOLD, Math.min(fontSize,f.getSize()));
  FontMetrics lineMetrics = getFontMetrics(lineFont);


  int x=0;
  int y=0;

  // color lines from blue-white towards the bottom
  for(int i=0;i<intro.length;i++) {
   if (i==0) {
    // first line
    offScreenG.setFont(f);
    x = (int) ((getSize().width - fo.stringWidth(intro[i]))/2+0.5);
    y = yIntro;
   } else {
    // lines
    offScreenG.setFont(lineFont);
    x = (int) ((getSize().width - lineMetrics.stringWidth(intro[i]))/2+0.5);
    // Line i lies below the title's descent and leading plus 20 pixels, then steps by line height
    // plus 20.
    y = yIntro +fo.getDescent()+fo.getLeading()+20+lineMetrics.getAscent()+(i-1)*((lineMetrics.getHeight()+20));
   }

   // Colour shifts with the line's y on the canvas; r and g are clamped to 0..255 because lines
   // above or below the canvas give values out of range.
   int r = (255*y) / getSize().height;
   int g = 255 - (255*y) / getSize().height;
   int b = 255;
   if (r>=255) r = 255;
   if (g>=255) g = 255;
   if (r<0) r = 0;
   if (g<0) g = 0;
   offScreenG.setColor(new Color(r,g,b));
   offScreenG.drawString(intro[i],x,y);
  }

  // restart at nullposition ?
  if (y<lineMetrics.getAscent())
   yIntro = getSize().height+fo.getAscent();

  yIntro--;

 } // intro


 // instructions page
 public void instructions() {

  // back ground
  resetOffScreenImage(offScreenG);

  // font
  int fontSize = Math.max(getSize().width/50,10);
  Font f = new Font("Arial" ,Font.BOLD, fontSize );
  FontMetrics fo = getFontMetrics(f);
  offScreenG.setFont(f);

  // paint instructions
  int x,y;
  x  = 30;
  y  = 0;
  for(int i=0;i<instructions.length;i++) {
   y = yIntro + i*(fo.getHeight());
   int r = (255*y) / getSize().height;
   int g = 255 - (255*y) / getSize().height;
   int b = 255;
   if (r>=255) r = 255;
   if (g>=255) g = 255;
   if (r<0) r = 0;
   if (g<0) g = 0;
   offScreenG.setColor(new Color(g,r,b));
   offScreenG.drawString(instructions[i],x,y);
  }

  // restart at nullposition ?
  if (y<fo.getAscent())
   yIntro = getSize().height+fo.getAscent();

  yIntro--;

 } // instructions


 // story page
 public void story() {

  // back ground
  resetOffScreenImage(offScreenG);

  // font
  int fontSize = Math.max(getSize().width/50,10);
  Font f = new Font("Arial" ,Font.BOLD, fontSize );
  FontMetrics fo = getFontMetrics(f);
  offScreenG.setFont(f);

  // paint story
  int x,y;
  x  = 30;
  y  = 0;
  for(int i=0;i<story.length;i++) {
   y = yIntro + i*(fo.getHeight()+20);
   int b = (255*y) / getSize().height;
   int g = 255 - (255*y) / getSize().height;
   int r = 255;
   if (b>=255) b = 255;
   if (g>=255) g = 255;
   if (b<0) b = 0;
   if (g<0) g = 0;
   offScreenG.setColor(new Color(r,g,b));
   offScreenG.drawString(story[i],x,y);
  }

  // restart at nullposition ?
  if (y<fo.getAscent())
   yIntro = getSize().height+fo.getAscent();

  yIntro--;

 } // story


 // start Applet (with url codebase)
 public void start(Applet applet) {

  isApplet = true;
  this.applet = applet;

  start();

 } // end of start(Applet)


 // start Applet or Application
 public void start() {

  // reset timer control variables
  quit = false;
  // Two threads run this object: timer requests repaints and flasher toggles the blink flag.
  timerStop = false;

  // create new thread
  timer = new Thread(this);
  timer.start();

  // create new thread , for flasher
  flasher = new Thread(this);
  flasher.start();

  // initialization state
  status = 0;

 } // end of start


 // Finish the application and free allocated resources
 public void stop() {

  // signal threads to quit
  quit = true;
  // quit ends both thread loops; the joins wait up to 10 seconds each for them to finish.
  frame.hide();

  // wake sleeping threads
  notifyAll();

  // stop alert sound and wait for the threads
  if (alert!=null)
   try {
    alert.stop();
    Thread.sleep(200);
   } catch (InterruptedException e) { System.out.println("Interrupted"); }
  try {
   timer.join(10000);
   flasher.join(10000);
  } catch (InterruptedException e) { System.out.println("timer Thread join Interrupted at stop()"); }

  // release sounds
  if (explode!=null)
   explode.stop();
  if (shipExplodeSound!=null)
   shipExplodeSound.stop();
  if (laser!=null)
   laser.stop();
  if (silent!=null)
   silent.stop();

  // destroy frame
  frame.dispose();

  // release frame
  frame = null;
  appletCanvas = null;

  try {

   // [re-]start garbage collection
   notifyAll();
   System.gc();

   // wait
  Thread.sleep(2000);

  } catch (InterruptedException e) {
   System.out.println("stop() Thread Interrupted.");
  } finally {

   // flush all unmanaged storage
   if (isApplet)  {

    // finalize and collect garbage
    System.runFinalization();
    System.gc();

   } else {

    // ask for exit, exit based Finalization after exit
    SecurityManager sm = System.getSecurityManager();
    if (sm != null) {
     System.out.println("Asking security manager to exit.");
     sm.checkExit(0);
    }
    System.out.println("exit running");
    // As an application the process exits here, so nothing after stop() in the caller runs.
    System.runFinalization();
    System.out.println("Finalizer set on exit , going to exit, bye.");
    System.exit(0);

   } // isApplet

  }  // end of clean up

 } // end of stop


 // run timer
 public void run() {

  // Timer loop: it wakes every 15 ms but repaints only after more than 35 ms have passed, and not
  // while timerStop is set.
  if (Thread.currentThread() == timer) {
   long timerInit = System.currentTimeMillis();
   while (!quit) {

    try {

     // collect garbage and wait
     System.gc();
     Thread.sleep(15);

     // update appletCanvas
     if ( (System.currentTimeMillis()-timerInit) > 35) {
      timerInit = System.currentTimeMillis();
      if (!timerStop)
       appletCanvas.repaint();
     }

    } catch (InterruptedException e) { System.out.println("Timer Interrupted"); }
   } // end of timer
  }

  if (Thread.currentThread() == flasher) {
   while (!quit) {
    try {
     // The flasher toggles flash every 400 ms; drawBorder uses it to blink the last ship and a new
     // high score.
     Thread.sleep(400);
    } catch (InterruptedException e) { System.out.println("Flasher Interrupted"); }
    flash = !flash;
   } // flasher
  }

 } // end of run


 // reset off screen image
 private void resetOffScreenImage(Graphics g) {

   g.setColor(appletCanvas.getBackground());
   g.fillRect(0,0,getSize().width,getSize().height);

   // put snow on the window
   snow();

 } // end of resetOffScreenImage


 // snow
 private void snow() {

  int starX;
  int starY;

  offScreenG.setColor(Color.white);
  for(int i=0;i<100;i++) {
   starX = (int)(getSize().width*Math.random());
   starY = (int)(getSize().height*Math.random());
   offScreenG.drawLine(starX,starY,starX,starY);
  }

 } // end of snow


 // draw window
 private void drawBorder() {

  offScreenG.setColor(frame.getBackground());

  // border
  int d = appletCanvas.getSize().height - 2*border - 1-shipHeight;
  for(int i=0;i<border;i++) {
   offScreenG.drawRect(i,i,getSize().width-1-2*i,getSize().height-1-2*i);
  }

  // The 35-pixel filled strip holds the spare-ship icon, ship count and score.
  offScreenG.fillRect(0,d,appletCanvas.getSize().width,35);

  if ((ship!=null) && ((numShips!=1)||(flash) ) )
   offScreenG.drawImage(ship,border,d+1+border,this);

  // scoreboard font
  FontMetrics fontMetrics = getFontMetrics(scoreBoardFont);

  // Write scoreboard
  int x = border+(shipWidth-fontMetrics.stringWidth(""+numShips))/2+1;
  int y = d + (shipHeight-(fontMetrics.getAscent()+fontMetrics.getDescent()))/2 + fontMetrics.getAscent()+border;
  int x2 = border+shipWidth+10;

  offScreenG.setColor(Color.red);
  offScreenG.setFont(scoreBoardFont);
  offScreenG.drawString(""+numShips,x,y);
  // While playing the score is shown; on the info and game over pages the high score for the
  // current level and mode is shown instead.
  if ((status!=1) && (status!=5) ) {
   if (!isHighScore || flash )
    offScreenG.drawString("Score: "+score,x2,y);
  } else {
   if (bounceMode)
    offScreenG.drawString("High Score: "+highScore[level+4],x2,y);
   else
    offScreenG.drawString("High Score: "+highScore[level],x2,y);
  }

 } // end of drawBorder



 // codeBase
 private URL getCodeBase() {

  URL codeBase = null;

  if (isApplet) {
   codeBase = applet.getCodeBase();
  } else {
  // application
   try {
    String userDir=System.getProperty("user.dir").replace('\\','/');
    // The application's code base is the working directory as a file URL, with backslashes turned
    // to slashes so the URL is valid on Windows.
    codeBase = new URL("file:/"+userDir+"/");
   } catch (MalformedURLException ex) {
    System.out.println("Couldn't create a codeBase");
   }

  }

  return codeBase;

 } // end of getCodeBase

 // get images, using a MediaTracker for the applet
 private void getImages() {

  String [] images = {
   "images/ship.gif",
   "images/star.gif",
   "images/shipexplode.gif",
   "images/cross.gif"
  };

  if (isApplet) {

   // create a new mediatracker
   MediaTracker mediaTracker = new MediaTracker(this);

   // get images
   ship         = applet.getImage(getCodeBase(),images[0]);
   star         = applet.getImage(getCodeBase(),images[1]);
   shipExplode  = applet.getImage(getCodeBase(),images[2]);
   cross        = applet.getImage(getCodeBase(),images[3]);

   // add images to mediatracker
   mediaTracker.addImage(ship,0);
   mediaTracker.addImage(star,1);
   mediaTracker.addImage(shipExplode,2);
   mediaTracker.addImage(cross,3);

   // wait for images
   for(int image=0;image<images.length;image++) {
    // Each image is waited for up to three times; after three errors loading goes on, and the
    // image may stay unloaded.
    for(int retry=0;retry<3;retry++) {
     if (retry==0)
      applet.getAppletContext().showStatus("Loading "+images[image]);
     else
      applet.getAppletContext().showStatus("Loading "+images[image]+" retry="+retry);
     try {
      mediaTracker.waitForID(image);
     } catch (InterruptedException e) {
      System.out.println("Image loading Interrupted");
     }
     if (mediaTracker.isErrorID(image)) {
      System.out.println("Error while loading image");
      applet.getAppletContext().showStatus("Error while loading image");
     } else
      break;
    }  // end of retry
   } // end of images


  } else {
   // application

   // get directory
   String userDir=System.getProperty("user.dir");

   // get images
   ship         = Toolkit.getDefaultToolkit().getImage(userDir+File.separator+images[0].replace('/',File.separatorChar));
   star         = Toolkit.getDefaultToolkit().getImage(userDir+File.separator+images[1].replace('/',File.separatorChar));
   shipExplode  = Toolkit.getDefaultToolkit().getImage(userDir+File.separator+images[2].replace('/',File.separatorChar));
   cross        = Toolkit.getDefaultToolkit().getImage(userDir+File.separator+images[3].replace('/',File.separatorChar));

  }

 } // end of getImages


 // get sounds
 private void loadSounds() {

  if (isApplet) {
   // applet
   String [] sounds = {
    "sounds/silent.au",
    "sounds/alert.au",
    "sounds/explosion.au",
    "sounds/laser.au",
    "sounds/shipexplode.au"
   };

   // silent
   try {
    // The silent clip is looped from the start; silent is later stopped in stop().
    silent = new SuperClip(getCodeBase().toString()+sounds[0],applet);
   } catch (MalformedURLException e) {
    System.out.println(e.getMessage());
   }
   if (silent!=null)
    silent.loop();

   // alert
   try {
    alert = new SuperClip(getCodeBase().toString()+sounds[1],applet);
   } catch (MalformedURLException e) {
    System.out.println(e.getMessage());
   }

   // explode
   try {
    explode = new SuperClip(getCodeBase().toString()+sounds[2],applet);
   } catch (MalformedURLException e) {
    System.out.println(e.getMessage());
   }

   // laser
   try {
    laser = new SuperClip(getCodeBase().toString()+sounds[3],applet);
   } catch (MalformedURLException e) {
    System.out.println(e.getMessage());
   }

   // shipExplodeSound
   try {
    shipExplodeSound = new SuperClip(getCodeBase().toString()+sounds[4],applet);
   } catch (MalformedURLException e) {
    System.out.println(e.getMessage());
   }

  } else {
   // application

   String [] sounds = {
    "sounds\\silent.au",
    "sounds\\alert.au",
    "sounds\\explosion.au",
    "sounds\\laser.au",
    "sounds\\shipexplode.au"
   };
   String userDir = System.getProperty("user.dir");

   // silent sound
   try {
    silent = new SuperClip(userDir+File.separator+sounds[0].replace('\\',File.separatorChar));
   } catch (FileNotFoundException e) {
    System.out.println(e.getMessage());
   }
   if (silent!=null)
    silent.loop();

   // alert
   try {
    alert = new SuperClip(userDir+File.separator+sounds[1].replace('\\',File.separatorChar));
   } catch (FileNotFoundException e) {
    System.out.println(e.getMessage());
   }

   // explosion sound
   try {
    explode = new SuperClip(userDir+File.separator+sounds[2].replace('\\',File.separatorChar));
   } catch (FileNotFoundException e) {
    System.out.println(e.getMessage());
   }

   // laser sound
   try {
    laser = new SuperClip(userDir+File.separator+sounds[3].replace('\\',File.separatorChar));
   } catch (FileNotFoundException e) {
    System.out.println(e.getMessage());
   }

   // ship explosion sound
   try {
    shipExplodeSound = new SuperClip(userDir+File.separator+sounds[4].replace('\\',File.separatorChar));
   } catch (FileNotFoundException e) {
    System.out.println(e.getMessage());
   }

  } // end of get sounds

 } // end of loadSounds


 // size of the canvas
 public Dimension getSize() {
  return appletCanvas.getSize();
 }

 //----- ActionListeners -----------------------------------------------------

 // alert on/off
 private void alertSwitch(boolean onOffFlag) {

  // Sound changes are skipped once quit is set, so no clip restarts during shutdown.
  if ((alert==null) || quit)
   return;

  // restore timerStop afterwards, so that an iconified window stays without repaints
  boolean oldTimerStop = timerStop;
  if (onOffFlag) {
   timerStop = true;
   alert.loop();
   timerStop = oldTimerStop;
  } else {
   timerStop = true;
   alert.stop();
   timerStop = oldTimerStop;
  }

 } // end of alertSwitch


 // Menu event handling
 public synchronized void actionPerformed(ActionEvent event) {

  Object object = event.getSource();

  if (object instanceof MenuItem) {
   String label = ((MenuItem)object).getLabel();

   // explode is null if its sound failed to load.
   if (label.equals("start")) {
    if (explode!=null)
     explode.play();
    status = 3;
   } else if (label.equals("stop")) {
    status = 1;
   } else if (label.equals("exit")) {
    stop();
   } else {
    if (!isApplet)
     if (label.equals("Java console")) {
      if (awtConsole == null) {
       awtConsole = new AWTConsole();
       printCopyRight();
       System.out.println("\nNote: Error message and others are printed on this console.");
      } else
       awtConsole.setVisible(true);
     }
   }

  } // if menu object

 } // end of menu event handling



 //----- ItemListeners -------------------------------------------------------

 // CheckMenuItem event handling
 public synchronized void itemStateChanged(ItemEvent event) {

  Object object = event.getSource();

  // levels
  if (object instanceof CheckboxMenuItem) {

   String label = ((CheckboxMenuItem)object).getLabel();

   // The info menu is menu 2 with items story, instructions, about; ticking one clears the others.
   // Picking the page already shown leaves its scroll position alone.
   if (label.equals("story")) {
    ((CheckboxMenuItem)frame.getMenuBar().getMenu(2).getItem(0)).setState(true);
    ((CheckboxMenuItem)frame.getMenuBar().getMenu(2).getItem(1)).setState(false);
    ((CheckboxMenuItem)frame.getMenuBar().getMenu(2).getItem(2)).setState(false);
    if (scroll == 2) return;
    // A newly chosen page starts scrolling from the middle of the canvas, and a game over page is
    // left for the info pages.
    yIntro = getSize().height/2;
    scroll = 2;
    if (status==5)
     status = 1;
   } else if (label.equals("instructions")) {
    ((CheckboxMenuItem)frame.getMenuBar().getMenu(2).getItem(0)).setState(false);
    ((CheckboxMenuItem)frame.getMenuBar().getMenu(2).getItem(1)).setState(true);
    ((CheckboxMenuItem)frame.getMenuBar().getMenu(2).getItem(2)).setState(false);
    if (scroll == 1) return;
    yIntro = getSize().height/2;
    scroll = 1;
    if (status==5)
     status = 1;
   } else if (label.equals("about")) {
    ((CheckboxMenuItem)frame.getMenuBar().getMenu(2).getItem(0)).setState(false);
    ((CheckboxMenuItem)frame.getMenuBar().getMenu(2).getItem(1)).setState(false);
    ((CheckboxMenuItem)frame.getMenuBar().getMenu(2).getItem(2)).setState(true);
    if (scroll == 0) return;
    yIntro = getSize().height/2;
    scroll = 0;
    if (status==5)
     status = 1;
   } else if (label.equals("level 0")) {
    // During a game the level cannot change: the item's tick is put back to match the level
    // actually in play and the event is dropped.
    if ((status==3) || (status==4)) {
     boolean l1  = ((CheckboxMenuItem)frame.getMenuBar().getMenu(1).getItem(1)).getState();
     boolean l2  = ((CheckboxMenuItem)frame.getMenuBar().getMenu(1).getItem(2)).getState();
     boolean l3  = ((CheckboxMenuItem)frame.getMenuBar().getMenu(1).getItem(3)).getState();
     if (l1||l2||l3)
      ((CheckboxMenuItem)frame.getMenuBar().getMenu(1).getItem(0)).setState(false);
     else
      ((CheckboxMenuItem)frame.getMenuBar().getMenu(1).getItem(0)).setState(true);
     return;
    }
    ((CheckboxMenuItem)frame.getMenuBar().getMenu(1).getItem(0)).setState(true);
    ((CheckboxMenuItem)frame.getMenuBar().getMenu(1).getItem(1)).setState(false);
    ((CheckboxMenuItem)frame.getMenuBar().getMenu(1).getItem(2)).setState(false);
    ((CheckboxMenuItem)frame.getMenuBar().getMenu(1).getItem(3)).setState(false);
    level = 0;
   } else if (label.equals("level 1")) {
    if ((status==3) || (status==4)) {
     boolean l0  = ((CheckboxMenuItem)frame.getMenuBar().getMenu(1).getItem(0)).getState();
     boolean l2  = ((CheckboxMenuItem)frame.getMenuBar().getMenu(1).getItem(2)).getState();
     boolean l3  = ((CheckboxMenuItem)frame.getMenuBar().getMenu(1).getItem(3)).getState();
     if (l0||l2||l3)
      ((CheckboxMenuItem)frame.getMenuBar().getMenu(1).getItem(1)).setState(false);
     else
      ((CheckboxMenuItem)frame.getMenuBar().getMenu(1).getItem(1)).setState(true);
     return;
    }
    ((CheckboxMenuItem)frame.getMenuBar().getMenu(1).getItem(0)).setState(false);
    ((CheckboxMenuItem)frame.getMenuBar().getMenu(1).getItem(1)).setState(true);
    ((CheckboxMenuItem)frame.getMenuBar().getMenu(1).getItem(2)).setState(false);
    ((CheckboxMenuItem)frame.getMenuBar().getMenu(1).getItem(3)).setState(false);
    level = 1;
   } else if (label.equals("level 2")) {
    if ((status==3) || (status==4)) {
     boolean l0 = ((CheckboxMenuItem)frame.getMenuBar().getMenu(1).getItem(0)).getState();
     boolean l1 = ((CheckboxMenuItem)frame.getMenuBar().getMenu(1).getItem(1)).getState();
     boolean l3 = ((CheckboxMenuItem)frame.getMenuBar().getMenu(1).getItem(3)).getState();
     if (l0||l1||l3)
      ((CheckboxMenuItem)frame.getMenuBar().getMenu(1).getItem(2)).setState(false);
     else
      ((CheckboxMenuItem)frame.getMenuBar().getMenu(1).getItem(2)).setState(true);
     return;
    }
    ((CheckboxMenuItem)frame.getMenuBar().getMenu(1).getItem(0)).setState(false);
    ((CheckboxMenuItem)frame.getMenuBar().getMenu(1).getItem(1)).setState(false);
    ((CheckboxMenuItem)frame.getMenuBar().getMenu(1).getItem(2)).setState(true);
    ((CheckboxMenuItem)frame.getMenuBar().getMenu(1).getItem(3)).setState(false);
    level = 2;
   } else if (label.equals("level 3")) {
    if ((status==3) || (status==4) ) {
     boolean l0 = ((CheckboxMenuItem)frame.getMenuBar().getMenu(1).getItem(0)).getState();
     boolean l1 = ((CheckboxMenuItem)frame.getMenuBar().getMenu(1).getItem(1)).getState();
     boolean l2 = ((CheckboxMenuItem)frame.getMenuBar().getMenu(1).getItem(2)).getState();
     if (l0||l1||l2)
      ((CheckboxMenuItem)frame.getMenuBar().getMenu(1).getItem(3)).setState(false);
     else
      ((CheckboxMenuItem)frame.getMenuBar().getMenu(1).getItem(3)).setState(true);
     return;
    }
    ((CheckboxMenuItem)frame.getMenuBar().getMenu(1).getItem(0)).setState(false);
    ((CheckboxMenuItem)frame.getMenuBar().getMenu(1).getItem(1)).setState(false);
    ((CheckboxMenuItem)frame.getMenuBar().getMenu(1).getItem(2)).setState(false);
    ((CheckboxMenuItem)frame.getMenuBar().getMenu(1).getItem(3)).setState(true);
    level = 3;
   } else if (label.equals("bounce")) {
    // Bounce mode also cannot change during a game; the checkbox is reset to the current mode.
    if ((status==3) || (status==4)) {
     ((CheckboxMenuItem)frame.getMenuBar().getMenu(1).getItem(4)).setState(bounceMode);
     return;
    }
    bounceMode = ((CheckboxMenuItem)frame.getMenuBar().getMenu(1).getItem(4)).getState();
   }

  }

 } // end of menu event handling



 //----- WindowListeners -----------------------------------------------------

 // WindowListener event handling.
 public synchronized void windowActivated(WindowEvent event) {
   // Focus gain and loss drive the pause: paint checks activated, and the alert loop follows it.
   activated = true;
   alertSwitch(true);
 }

 public synchronized void windowClosed(WindowEvent event) {
 }

 public synchronized void windowClosing(WindowEvent event) {
  stop();
 }

 public synchronized void windowDeactivated(WindowEvent event) {
   activated = false;
   alertSwitch(false);
 }

 public synchronized void windowDeiconified(WindowEvent event) {
  timerStop = false;
  alertSwitch(true);
 }

 public synchronized void windowIconified(WindowEvent event) {
  // Iconifying stops repaints until the window is restored.
  timerStop = true;
  alertSwitch(false);
 }

 public synchronized void windowOpened(WindowEvent event) {
 }



 //----- KeyListeners --------------------------------------------------------

 // KeyListener event handling.
 public synchronized void keyReleased(KeyEvent k) {
 }

 public synchronized void keyTyped(KeyEvent k) {
 }

 public synchronized void keyPressed(KeyEvent k) {

  // AWT
  if (k.getSource() instanceof AppletCanvas ) {

   char charKey = k.getKeyChar();

   if ((charKey =='s') || (charKey =='S')) {
    playSound = !playSound;
    alertSwitch(playSound);
   }
   // Escape during play self destructs: with one ship left the explosion ends the game.
   if ( (charKey==27) && (status==4) ) {
    numShips = 1;
    shipHit = true;
    if (shipExplodeSound!=null)
     shipExplodeSound.play();
   }

  } // Applet Canvas

 } // KeyListener event handling



 //----- MouseListeners ------------------------------------------------------

 public synchronized void mouseClicked(MouseEvent event) {

 }


 public synchronized void mouseEntered(MouseEvent e) {

 }

 public synchronized void mouseExited(MouseEvent e) {

 }

 /**
  * A press only sets a flag; the next playStep fires one beam and clears it.
  */
 public synchronized void mousePressed(MouseEvent e) {
  // shoot
  shoot = true;
 }

 public synchronized void  mouseReleased(MouseEvent e) {

 }


 //----- MouseMotionListeners ------------------------------------------------

 public synchronized void mouseDragged(MouseEvent e) {

 }

 public synchronized void mouseMoved(MouseEvent m) {

  // AppletCanvas
  if (m.getSource() instanceof AppletCanvas ) {
   mouseX = m.getX();
   mouseY = m.getY();
  } // Applet Canvas

 }

} // The FallingStars
