/*
 * Runs a whole MIDP adventure game on one Canvas, plus a start-up phase before it, with every
 * piece of state kept in plain fields. While the static _s is below 1, the (MIDlet, int)
 * constructor decrypts the bundled /_bb resource with RC4 keyed through SHA-1, paint shows the
 * resulting image, and run spends a 32-frame budget before raising _s and calling the MIDlet's
 * initCanvas and resumeCanvas. In the game phase the other constructor loads images and starts a
 * thread whose run loop advances the state picked by gameState, calls repaint and sleeps 80 ms
 * between ticks. paint draws that state, and keyPressed and pointerPressed change it; all three
 * share flags such as RUNLOCK, DRAWEX, RUNMENU and OPEN as locks. Image sets are loaded and freed
 * in init/free pairs as play moves between logo, menu, map (genre 0) and rooms (genre 1).
 */
package unnamed;

import com.galrilor.Tools.DXDSF.DXDSFSelf;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Single MIDP Canvas holding all game state (menus, map, rooms, kitbag, phone and PC puzzles) in
 * plain fields. It also implements Runnable, so it can serve as a thread's body.
 * Game screen, painted per frame by gameState: 0 logo, 5 handed to dxd, 10 main menu, 20 intro
 * text, 30 play, 40 ending, 80 sound setting, 90 and 100 image pages. Any other value paints only
 * what clean leaves.
 * Game canvas. It runs either a fixed-budget frame loop or the main state loop, chosen by
 * _s.
 * Canvas that turns key presses into game state changes. gameState 10 is the main menu, stepped by
 * menuState 0–5. 30 is play, 80 adjusts musicX and 5 hands keys to dxd. The other states leave
 * through the soft keys handled below.
 */
public class smrCanvas extends Canvas implements Runnable {
  /**
   * The owning MIDlet; main-menu entry 5, and the left soft key while gameState is 119, call its
   * Exit().
   */
  smrMIDlet mid;
  //声明游戏线程
  Thread thread;
  /**
   * The only use of this generator is the jitter of the intro text in GAME_LOAD.
   */
  Random random;
  /**
   * setMemory and getMemory each create a fresh instance around one save or load and set the field
   * back to null straight after, so no instance outlives the call.
   */
  SA memory;
  Music music;
  Map map;// 地图对象
  /**
   * Set on the Graphics at the start of every game-phase paint. draw_string still places each
   * character on a fixed grid of 20 by 22 pixel cells, whatever the glyph widths of this font.
   */
  Font f = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN,
          Font.SIZE_SMALL);// 字体
  /**
   * Every layout number in the class assumes this fixed 240 by 320 screen. The game phase of paint
   * never reads getWidth or getHeight, so the touch tables, soft-key areas, slider and text boxes
   * are all tied to these two values.
   */
  int WIDTH = 240;// 定义画布宽高
  int HEIGHT = 320;
  
  /**
   * Each image library is made by one init method and released by its free partner, which clears
   * the cache, nulls the field and calls System.gc: binMap by initMap/freeMap, binPublic by
   * initImg/freeImg, binRoom1 by the initRoom methods/freeRoom, binMenu by initLogo or
   * initMenu/freeLogo or freeMenu, and binWin by initWin/freeWin.
   */
  Bin binMap;
  Bin binPublic;
  Bin binRoom1;
  Bin binMenu;// 图片库
  Bin binWin;
  
  //LOGO
  boolean RUNLOCK;// 过场锁
  /**
   * While this is true and gameState is not GAME_LOAD, the run loop calls load() on every tick to
   * close or reopen the black wipe that paint draws through drawLoad. load clears it again once
   * the wipe has reopened.
   */
  boolean LOADING;// 加载锁
  
  Image logo0;
  Image logo1;
  Image logo2;
  Image logo3;
  
  //空间整理
  boolean MEMORY;
  
  /**
   * black draws this image and light22 over the player on alternate map frames, switching between
   * them through shadow.
   */
  Image light11;//灯光图片
  Image light22;
  
  //MAP
  Image[] wallimg;
  /**
   * 28 entries read in pairs: wall[wallIndex] picks the wallimg image for the left half of the
   * screen and wall[wallIndex+1] the one for the right half. Example: wallIndex 4 shows wallimg[2]
   * on the left and wallimg[3] on the right.
   */
  int[] wall = { 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 4, 4, 0, 0, 1, 1, 2, 2,
          3, 3, 4, 4, 5, 5, 4, 4, 0 };
  /**
   * The same pattern shifted by one entry. paint uses it for rooms 1, 2, 3 and 6, so at wallIndex
   * 0 those rooms show wallimg[1] and wallimg[2] instead of wallimg[0] and wallimg[1].
   */
  int[] wall1 = { 1, 2, 2, 3, 3, 4, 4, 5, 5, 4, 4, 0, 0, 1, 1, 2, 2, 3, 3,
          4, 4, 5, 5, 4, 4, 0, 0, 1 };
  /**
   * Kept even and between 0 and 26, because FIRE at a screen edge moves it by 2 and wraps.
   * wallIndex/2 therefore names one of 14 views: the 14 cases per room in paint and the 14 rows of
   * each touch table. Map exits reset it to 0, and the end of the intro lines sets 16, which is
   * view 8.
   */
  int wallIndex;
  /**
   * Five images per direction: index 0 is the standing pose drawn by drawRole, and 1 to 4 are the
   * walking frames that roleMove(Graphics, Image[]) cycles through.
   */
  Image[] down;//上 下 左 右 动画
  Image[] up;
  Image[] left;
  Image[] right;
  
  //ROOM IMG
  Image[] room1;//room icon
  
  /**
   * In init, 0 loads the map scene and 1 a room chosen by room; load toggles it.
   */
  //玩家所在的大类
  //地图状态, 灯光明暗 01 02
  int genre;// 决定那个环境里面
  /**
   * init reads this only when genre is 1 and handles 0 to 6.
   */
  //房间号
  int room;//所到达的场景
  //楼层号
  int floor;//所到达的层数
  
  //ITEM IMG
  //图片组
  Image[] thing;
  //手部动画图片
  Image[] hand;//手
  /**
   * 24 slots filled by initMenu: 0 background, 1 to 6 the row labels, 7 to 12 the labels drawn for
   * the selected row, 13 and 14 the selected and plain row frames, 15 and 16 the about and help
   * pages, 17 the bottom bar, and 22 and 23 the first-screen overlay. Slots 18 to 21 stay null.
   */
  Image[] menuImg;
  //获得道具
  int[] pickup;//记录拿过物品的数组
  
  /**
   * GAME_LOAD shows these lines one at a time, 21 frames each, when a new game starts. After the
   * fifth line it lets loading() finish.
   */
  String[] letter = { "不知道睡了多久...", "头昏沉沉的", "感觉一阵阵寒意", "努力的睁开眼睛...", "寂静！" };
  
  /**
   * Image dropped by drawItem for items that have no room image: item 19 from map tile 9, item 13
   * from combining items 11 and 12, and item 14 from the clock in the kitbag.
   */
  Image key05;
  
  Image cpitcure;
  /**
   * Pedestal drawn under every falling item; each pickup stores it in imgj.
   */
  Image frame;
  
  /**
   * In the clock-input box, input1 is drawn above and input2 below the digit chosen by inPut.
   */
  Image input1;
  Image input2;
  
  //背包选取
  Image chooser;// 选择框
  /**
   * drawRunMenu shows chooser on kitbag pages 0 and 1 and choosel on pages 1 and 2, so the middle
   * page shows both.
   */
  Image choosel;// 普通选择
  
  //标题指示条
  Image kitbagImg;// 背包
  
  //MENU中间箭头
  Image cl;
  Image cr;
  
  //开始画面图片
  Image k7;
  Image k9;
  /**
   * GAME_LOAD draws this at the bottom right once the intro lines are done, in every room except
   * room 4.
   */
  Image load;// 加载
  
  //DrawBoy
  DXDSFSelf dxd;
  
  //短信内容GAME range
  int[] sms = new int[5];
  /**
   * One counter shared by the three message overlays in GAME_RUN. An overlay whose sms entry is 1
   * covers the screen until the count passes 30, about 31 ticks, then sets that entry to 2 so it
   * is not shown again.
   */
  int smsCount;
  //游戏宽高
  int w;
  int h;
  /**
   * drawLoad sets this to 23 each time it draws, and load() treats h reaching it as the sign that
   * the wipe is fully closed.
   */
  int lcount;       //Start上的白条
  /**
   * False while the wipe closes, true while it opens; load clears it when h reaches 0.
   */
  // 半开
  boolean CHANGE;   //变的时候设为TRUE
  /**
   * Drives the blinking in room 0, views 7 to 9, while DOOR1 is false: even counts draw room1[18],
   * odd counts draw room1[19], and the count starts again after 10.
   */
  int hideCount;
  /**
   * Logo frame count: paint shows logo[3] while the count is 1 to 10, and on the 11th frame it
   * leaves for the menu.
   */
  int lCount;
  /**
   * Flips between 0 and 1 on each map frame inside black, choosing light11 or light22.
   */
  int shadow;
  /**
   * Progress of loading(). It rises by 10 on each GAME_LOAD tick, and init() runs when it first
   * equals 10. Leaving GAME_LOAD needs it above WIDTH, so at least 250 after 25 ticks, and IN must
   * also be true.
   */
  int loadwidth;
  /**
   * Gap of the opening curtain in GAME_RUN: each black half is pushed rx pixels away from the
   * middle, 4 more per frame, up to 160.
   */
  int rx;
  
  //房间内显示动画
  boolean OPEN1;
  
  //床上显示画面
  boolean OPEN2;
  boolean BED1;
  boolean BED2;
  /**
   * True once the intro lines have played, or straight away when a save is continued. GAME_LOAD
   * then draws the load image instead of the lines.
   */
  boolean NEW;  //FOR房子找到钥匙
  
  /**
   * Slider position from 0 to 100 in steps of 20, and also the value passed to music.play. At 0 no
   * track is started, and leaving the sound page with 0 closes the player.
   */
  int musicX = 40;
  
  //用于存储OPEN1 LEFT BUTTON坐标 
  // 各房间的触摸区域，每四个数一组：x, y, 宽, 高
  int[][] touch = { { 179, 70, 61, 113 },
          { 59, 70, 61, 113, 184, 251, 43, 26, 184, 271, 43, 26, 120, 70, 61, 113 },
          { 64, 251, 43, 26, 64, 271, 43, 26, 0, 70, 61, 113 },
          { -56, 251, 43, 26, -56, 271, 43, 26, -120, 70, 61, 113, 201, 221, 85, 36, 187, 285, 61, 34,
                  295, 52, 65, 109 },
          { 81, 221, 85, 36, 67, 285, 61, 34, 175, 52, 65, 109 },
          { -39, 221, 85, 36, -53, 285, 61, 34, 55, 52, 65, 109 }, new int[0],
          { 275, 206, 17, 32, 224, 153, 34, 36 }, { 155, 206, 17, 32, 104, 153, 34, 36 },
          { 35, 206, 17, 32, -16, 153, 34, 36 }, new int[0], new int[0], { 109, 56, 33, 33 },
          { -11, 56, 33, 33, 299, 70, 61, 113 } };
  /**
   * Room 1 hotspots in the same layout. init stores the table for the current room in demo: touch
   * for room 0 and touch1 to touch6 for rooms 1 to 6. Every room hit test reads demo[wallIndex/2].
   */
  int[][] touch1 = { { 60, 62, 61, 113, 121, 62, 61, 113, 87, 243, 66, 36, 87, 270, 66, 36 },
          { -60, 62, 61, 113, 1, 62, 61, 113, -33, 243, 66, 36, -33, 270, 66, 36 }, new int[0], { 164, 270, 66, 36 },
          { 173, 266, 49, 54, 44, 270, 66, 36 }, { 53, 266, 49, 54, -76, 270, 66, 36 }, new int[0],
          { 152, 205, 19, 34 }, { 32, 205, 19, 34 }, { -88, 205, 19, 34 }, { 185, 5, 50, 32 }, { 65, 5, 50, 32 },
          new int[0], { 180, 62, 61, 113, 241, 62, 61, 113, 207, 243, 66, 36, 207, 270, 66, 36 } };
  //用于存储OPEN2 LEFT BUTTON坐标
  int[][] touch2 = { new int[0], { 151, 205, 19, 34 }, { 31, 205, 19, 34 },
          { -89, 205, 19, 34, 245, 156, 108, 164 }, { 125, 156, 108, 164 }, { 5, 156, 108, 164, -106, 18, 78, 98 },
          { 14, 18, 78, 98 },
          { -106, 18, 78, 98, 177, 47, 61, 113, 237, 47, 61, 113, 305, 251, 43, 26, 305, 271, 43, 26 },
          { 57, 47, 61, 113, 117, 47, 61, 113, 185, 251, 43, 26, 185, 271, 43, 26 },
          { -63, 47, 61, 113, -3, 47, 61, 113, 65, 251, 43, 26, 65, 271, 43, 26 }, new int[0],
          { 188, 156, 108, 164 }, { 68, 156, 108, 164 }, { -52, 156, 108, 164 } };
  //用于存储OPEN1 RIGHT BUTTON的坐标
  int[][] touch3 = { { 57, 47, 61, 113, 118, 47, 61, 113, 185, 251, 43, 26, 185, 271, 43, 26 },
          { -63, 47, 61, 113, -2, 47, 61, 113, 65, 251, 43, 26, 65, 271, 43, 26 }, new int[0], new int[0],
          new int[0], new int[0], new int[0], { 152, 203, 20, 36 }, { 32, 203, 20, 36 },
          { -88, 203, 20, 36, 184, 293, 176, 27 }, { 64, 293, 176, 27 }, { -56, 293, 176, 27, 280, 266, 49, 54 },
          { 160, 266, 49, 54 },
          { 40, 266, 49, 54, 177, 47, 61, 113, 238, 47, 61, 113, 305, 251, 43, 26, 305, 271, 43, 26 } };
  //用于存储OPEN2 RIGHT BUTTON的坐标
  int[][] touch4 = { { 164, 266, 49, 54 }, { 44, 266, 49, 54, 222, 201, 37, 46, 208, 257, 67, 51 },
          { 102, 201, 37, 46, 88, 257, 67, 51 },
          { -18, 201, 37, 46, -32, 257, 67, 51, 181, 61, 61, 113, 242, 61, 61, 113 },
          { 61, 61, 61, 113, 122, 61, 61, 113 },
          { -59, 61, 61, 113, 2, 61, 61, 113, 232, 127, 28, 28, 234, 191, 24, 50 },
          { 112, 127, 28, 28, 114, 191, 24, 50 }, new int[0], new int[0], new int[0], new int[0], new int[0],
          new int[0], new int[0] };
  //用于存储选择道具手机BUTTON的坐标
  int[][] touch5 = { new int[0], { 152, 203, 20, 36 }, { 32, 203, 20, 36 }, { -88, 203, 20, 36 }, new int[0],
          new int[0], new int[0], { 305, 251, 43, 26, 305, 271, 43, 26, 273, 189, 34, 27 },
          { 185, 251, 43, 26, 185, 271, 43, 26, 153, 189, 34, 27 },
          { 65, 251, 43, 26, 65, 271, 43, 26, 33, 189, 34, 27, 237, 292, 58, 28 }, { 117, 292, 58, 28 },
          { -3, 292, 58, 28 }, new int[0], new int[0] };
  //用于存储选择道具PC的坐标
  int[][] touch6 = { { 155, 206, 17, 32 }, { 35, 206, 17, 32 }, new int[0], new int[0], new int[0],
          { 305, 271, 43, 26 }, { 185, 271, 43, 26 }, { 65, 271, 43, 26, 146, 243, 66, 36 }, { 26, 243, 66, 36 },
          { -94, 243, 66, 36 }, new int[0], new int[0], new int[0], new int[0] };
  
  //SEND_SMS
  byte GAME_SMS = 5;
  
  /**
   * Frames the current intro line has been on screen; when it passes 20 the next line starts.
   */
  int letterCount;
  /**
   * Index into letter, 0 to 4; it goes back to 0 once the last line has been shown.
   */
  int letteri;
  /**
   * random.nextInt() % 4 keeps the sign of nextInt, so the offset lies between -3 and 3. The text
   * moves right and up by it together.
   */
  int ram;
  /**
   * Vertical offset of the use, examine and combine bar drawn by drawEX. paint moves it from -40
   * toward 0 by 4 per frame while the selected item has any action, meaning use returns non-zero,
   * and puts it back at -40 when it has none.
   */
  int exy = -40;
  /**
   * Cycles 0, 1, 2, so the ending shows win[1], win[2] and win[3] on successive frames.
   */
  int winCount;
  
  //破解前面两个密码时的过关动画计数
  int gqY = 168;
  /**
   * Frames since the ending began. The coloured side bars widen after 5, 6 and 7 frames, and the
   * scrolling image starts after 20.
   */
  int winCount1;    
  //存储本扇窗打开时候的身份（roleState）
  int winCount2;    
  //存储输入去sugar time 动画
  int xx;           
  //case 0 left 左跳出
  int five;
  
  //IN 控制加载是否需要进入房间
  boolean IN;   //ROLE REVIEW 
  /**
   * False at a new game until the first explanation, dialog 37, finishes in drawSpeak; FIRE in
   * GAME_RUN does nothing until it is set. Continuing a save sets it at once.
   */
  boolean START;//开始游戏
  /**
   * Stops the opening curtain once it has opened; only starting a new game clears it.
   */
  boolean ONCE; //创建一次内存
  /**
   * False until the first FIRE on the main menu. While it is false the menu draws an overlay, and
   * that first FIRE is used up only to clear it.
   */
  boolean ML;   //CREATE Memory Fail
  
  //ROOMNAME 读出 房间名称
  //进入房间显示标题 游戏名字 和对话
  boolean ROOMNAME; //打开房门动画
  /**
   * When true, paint draws dialog[dialogIndex] in the bottom box. drawSpeak clears it after the
   * text has finished and waited 31 frames.
   */
  boolean DRAWEX;   //DRAW 感叹号
  /**
   * Set by drawEX when the selected kitbag slot is empty, which stops paint from calling drawEX.
   * drawRunMenu clears it whenever the selection holds an item.
   */
  boolean EX;
  
  private long free1;
  private long free2;
  
  /**
   * Cycles 0 to 3 on each GAME_RUN and GAME_MENU tick.
   */
  int chooseCount;
  int chooseY;
  
  //每秒计时器
  private int TIME_PER_FRAME = 80;
 
  //电脑Time 
  //时间
  int minute;
  /**
   * Ones digit of the game clock's seconds, 0 to 9. With secondTens, minute, minuteTens and hour
   * it forms the string drawn at the top left in GAME_RUN.
   */
  int second;
  /**
   * Tick counter that drawTime() tests to decide when a second has passed.
   */
  int count;
  /**
   * The clock starts at hour 21, and drawTime() goes from 24 back to 1.
   */
  int hour = 21;
    
  /**
   * Tens digits from 0 to 5; paint prints each one directly before its ones digit.
   */
  int minuteTens;
  int secondTens;
    //本扇门打开花的时间
  long timetaken;
    
  //电脑密码锁
  int[][] again = { { 2, 0, 3 }, { 1, 4, 6 }, { 7, 5, 8 } };
  /**
   * Current layout of the slide puzzle, row by row, with 0 as the empty cell. It is refilled from
   * again each time map tile 4 opens the puzzle while it is not already open.
   */
  int[][] pin = { { 2, 0, 3 }, { 1, 4, 6 }, { 7, 5, 8 } };//密码比较
  /**
   * The solved layout. The left soft key, or a tap in the bottom-left corner, compares pin with it
   * cell by cell in reading order.
   */
  int[][] comp = { { 1, 2, 3 }, { 4, 5, 6 }, { 7, 8, 0 } };
  /**
   * Tile images by tile value. pinImg[0] appears only in the solution grid's empty corner and,
   * once ISFINAL is set, in the same corner of the player's grid.
   */
  Image[] pinImg;
  /**
   * Cursor column 0 to 2; pin2 is the row, so pin[pin2][pin1] is the selected tile.
   */
  int pin1;//密码输入值
  //电脑开始密码计数
  int pin2;
  
  //标记第几扇门已开
  boolean OPEN;//按下光亮
  /**
   * Set when item 18 is used with success. After that, a solved puzzle or map tile 4 leads into
   * room 2 instead of showing dialog 32 or the puzzle.
   */
  boolean ISFINAL;
  /**
   * Arms the clock checks: the first wrong FIRE only sets it, and the next wrong FIRE shows the
   * error message and clears the digits.
   */
  boolean BUG;
  /**
   * Set by using item 5 where its use returns 1. It ends the blinking in room 0 and lets hotspot
   * 81 lead back to the map.
   */
  boolean DOOR1;//房门开关
  
  //电脑记录时间
  boolean clockTime;//时钟参数
  /**
   * Set when the room 0 clock accepts the digits 0, 9, 3, 0; hotspot 121 then gives item 5.
   */
  boolean TIMERIGHT;
  /**
   * Each column lists 0 to 9, so time[i][timeIndex[i]] equals timeIndex[i]; drawTime(Graphics)
   * draws these four values.
   */
  int[][] time = { { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 }, { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 },
          { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 }, { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 } };
  /**
   * The four entered digits, each 0 to 9, changed by UP and DOWN while INPUT is set. They are
   * reset to zeros after a right or wrong answer.
   */
  int[] timeIndex = new int[4];
  /**
   * Selected digit 0 to 3, moved by LEFT and RIGHT while INPUT is set.
   */
  int inPut;
  
  //if 已进入门内
  boolean INPUT;//时钟输入
  
  //CHOOSE ITEM
  int dialogIndex;
  /**
   * Second index into dialog and itemName. Each of their entries holds a single string, so 0 is
   * the only index that exists.
   */
  int dialogLine;
  /**
   * Row of itemName shown by drawItemName. Each pickup sets it to the item number minus 1; for
   * example, item 12 shows itemName[11].
   */
  int itemIndex;
  //用于KITBAG    24 34 
  int y; 
  //用于左边框到底！！！ 
  int y1;
  //当大于6排时候KITBAG上移
  int y2;           
  boolean a;    
  boolean b;
  //如果得到道具可画道具
  boolean DRAWITEM;//获取到的物品名字	以及取得物品的名字
  /**
   * While true, paint shows itemName[itemIndex] in the bottom box; drawSpeak clears it once the
   * text has run out and waited.
   */
  boolean DRAWITEMNAME;
  //得到道具线程延时
  int timeCount;            
  //得到道具动画延时计数
  int number;
  
  //KITBAG道具与图片
  Image imgi;
  
  /**
   * imgi is the falling image and imgj the pedestal that paint passes to drawItem while DRAWITEM
   * is set.
   */
  Image imgj;
  //选中第几项
  //道具包选定 和 道具包页
  int kitChoose;//背包选择
  //选择ITEM第（1,2）页 
  int kitpage;//背包分页
  /**
   * Tab of the run menu: 0 kitbag, 1 notes, 2 game menu. Keys 7 and 9, or their touch areas, step
   * it with wraparound and reset the selection to the first entry.
   */
  int choose;//菜单选项,对象选择
  //顶端移动（v-=）速度
  int runMenuY = (HEIGHT - 128) / 2;//操作菜单位置
  //下闭上开
  boolean DOWN;       
  /**
   * While false, runMMove draws the note box; controlSpeak sets it when the note ends.
   */
  boolean MOVE;//移动状态 false 锁定移动
  /**
   * True while the run menu is open. Arrow keys then move within the menu instead of the player or
   * hand, and FIRE skips the room hotspots.
   */
  boolean RUNMENU;//正在操作菜单
  //仅仅用来判断自动换号
  int next;
  
  /**
   * Index into thing for the tab-arrow images: 15 normally and 16 while key 7 is held. key9 works
   * the same way with 17 and 18, and keyReleased restores both.
   */
  int key7 = 15;//菜单翻页
  int key9 = 17;
  
  //第五屏左右图片
  Image t1;//碰触
  /**
   * t1 and t2 alternate just above the hand while TOUCH is set.
   */
  Image t2;
  //抽屉左右图片
  Image handl;//左右手
  /**
   * Side hands drawn instead of the pointing hand while the hand is over the left or right change
   * strip.
   */
  Image handr;
  //第五屏左右叉
  Image cancel;       
  /**
   * While true, paint runs runMMove, which slides the menu and shows a note.
   */
  boolean SPEAK;//对话状态
  
  //logo上动画变量
  Image[] logo;
  /**
   * Six ending images loaded by initWin and drawn in GAME_WIN.
   */
  Image[] win;
  //手机上的手
  //手指 坐标 --虚拟手指
  int handx = 80;//手部位置
  /**
   * Top-left corner of the 16 by 16 hand cursor in rooms; handMove keeps it on screen.
   */
  int handy = 80;
  /// Hành động hiện tại của tay
  byte handState;//手部移动控制
  /**
   * Values of handState. handMove switches on the same numbers 1 to 4, and keyReleased sets 0.
   */
  byte HANDWAIT = 0;
  byte HANDUP = 1;
  byte HANDDOWN = 2;
  byte HANDLEFT = 3;
  byte HANDRIGHT = 4;
  //手动画计数
  int handCount;//手动画
  //按键判定
  boolean TOUCH ;//触摸到物品
  /**
   * Set while the hand overlaps the left change strip (TOUCHL) or the right one (TOUCHR); drawHand
   * then draws handl or handr.
   */
  boolean TOUCHL ;
  boolean TOUCHR ;
  //存放保存信息change="true"是想修改 为换位了换屏，擦；
  /**
   * Field initialisers run in declaration order, so WIDTH and HEIGHT are already set here. This
   * gives two 10-wide, full-height strips at x 0 and x 230.
   */
  //按键可读到的UI 坐标
  int[][] change = { { 0, 0, 10, HEIGHT, WIDTH - 10, 0, 10, HEIGHT } };
  //存放Dmo数据
  //道具碰撞判定数据
  int[][] demo;
  
  //kitbag子画面信息和图片	
  Item[][] kitbagspace;
  
  //道具图片是否已画(after GET画画；)，若画过，不画	
  boolean wawaCount;
  /**
   * With wawaCount and wawaCount2, set by drawEX when it finds items 7, 8 and 9 in the kitbag.
   * Once all three are set, those items are marked usable for combining.
   */
  boolean wawaCount1;
  boolean wawaCount2;
  
  /**
   * Track paths indexed by play's i: 0 for the menu, 1 for the map, 2 for rooms.
   */
  public String[] musicS = { "/menu.mid", "/dt.mid", "/room.mid" };

  /**
   * Save buffer. setMemory copies the item number of each kitbag slot here, with 0 for an empty
   * slot, and its count into kitNum; getMemory rebuilds slots from the non-zero entries.
   */
  int[] kitbag = new int[20];
  //存kitbag里东西编号（for WRITE）
  int[] kitNum = new int[20];//物品数量
  
  /**
   * The same for the first 8 note slots, which have no counts.
   */
  int[] kitbag1 = new int[8];
  /**
   * Scratch tile indices written by mapCollision: row and row1 are rows, columns and columns1 are
   * columns of the tiles just ahead of the player's two edges.
   */
  int row;//人物脚下 与地图碰撞判断
  int row1;
  
  int columns;
  int columns1;
  //角色坐标	0~140
  static int roleX;// 角色位置
  /**
   * Static, so the player position belongs to the class and survives when a new canvas is made.
   * The static block sets 100, 96 and newgame sets 110, 96.
   */
  static int roleY;
  /**
   * Pixels per tick for both player movement and map scrolling; mapCollision looks this far ahead.
   */
  int speed = 4;// 移动速度
  /**
   * Walk-frame counter for roleMove(Graphics, Image[]); it runs 0 to 7 and starts again through
   * -1.
   */
  int imgCount;// 图片切换
  
  //道具NAME
  String[][] itemName = { { "\u53d1\u73b0\u6cb9\u706f\uff0c\u5f00\u59cb\u4f7f\u7528\uff01" },
          { "\u53d1\u6761\u6c7d\u8f66" }, { "\u65e5\u8bb0\u672c" }, { "\u6495\u88c2\u65e5\u8bb0\u4e0a" },
          { "\u5bc6\u5c01\u7684\u74f6\u5b50" }, { "\u8721\u70db" }, { "\u73a9\u5076\u5de6\u81c2" },
          { "\u73a9\u5076\u53f3\u81c2" }, { "\u73a9\u5076\u8eab\u4f53" }, { "\u706b\u67f4" }, { "\u5c0f\u94c1\u7bb1" },
          { "\u6c34\u679c\u5200" }, { "\u94a5\u531904" }, { "\u94a5\u531905" }, { "\u8868\u9488" },
          { "\u788e\u7eb8\u72471" }, { "\u788e\u7eb8\u72472" }, { "\u94c1\u724c" }, { "\u94a5\u531906" },
          { "\u5b8c\u6574\u7684\u73a9\u5076" }, { "\u5b8c\u6574\u7684\u7eb8\u7247" },
          { "\u6495\u88c2\u65e5\u8bb0\u4e0b" }, { "\u5bc6\u7801\u7bb1\u5b50" }, { "\u513f\u7ae5\u753b" } };
  //对话
  String[][] dialog = { { "\u6ca1\u6709\u4ec0\u4e48\u53d1\u73b0" }, { "\u753b\u5f88\u65e7" },
          { "\u6253\u4e0d\u5f00\uff0c\u5916\u9762\u98ce\u5f88\u5927\uff01" }, { "\u6253\u4e0d\u5f00" },
          { "\u65e0\u6cd5\u4f7f\u7528" },
          { "\u7b2c\u4e8c\u9875\u88ab\u6495\u53bb\u4e86\uff0c\u4e0a\u9762\u5199\u7740\uff1a9\u70b930\u5206\u3002" },
          { "\u672a\u70e7\u5c3d\u7684\u6728\u67f4" }, { "\u89e3\u9664\u4e00\u5207\u7981\u9522" },
          { "\u751f\u9508\u4e86\u6253\u4e0d\u5f00" },
          { "\u95e8\u4e0a\u6709\u4e00\u4e2a\u5947\u602a\u7684\u62fc\u56fe\uff0c\u4e0d\u8fc7\u7f3a\u5c11\u4e86\u4e00\u5757" },
          { "\u516c\u500d\u6570" },
          { "\u4e00\u4e2a\u5c0f\u5b69\u5b50\u7ad9\u5728\u5927\u5385\u91cc\uff0c\u5468\u56f4\u70b9\u6ee1\u4e86\u8721\u70db" },
          { "\u6307\u9488\u54ea\u53bb\u4e86" },
          { "\u4e0a\u9762\u6a21\u7cca\u5199\u7740\uff1a21\u300135\u300163\u7684.....\u540e\u8fb9\u88ab\u6495\u53bb\u4e86" },
          { "4\u670818\u65e5\u6674\uff0c\u65e9\u4e0a6\u70b9\u8d77\u5e8a\u9690\u7ea6\u542c\u5230\u5a74\u513f\u557c\u54ed\uff0c\u8d70\u51fa\u623f\u95f4\u557c\u54ed\u58f0\u4ece\u5927\u95e8\u5916\u4f20\u6765\uff0c\u5728\u5927\u95e8\u53d1\u73b0\u4e00\u4e2a\u88ab\u5927\u8863\u5305\u88f9\u7684\u5a74\u513f\uff0c\u62b1\u8d77\u5a74\u513f\u9a6c\u4e0a\u5c31\u4e0d\u54ed\u4e86....\u201d\uff08\u540e\u9762\u7684\u88ab\u6495\u53bb\u4e86\uff09\u7ee7\u7eed\u9605\u8bfb\uff1a\u201c19\u65e5\u9634\uff0c\u5728\u5305\u88f9\u5a74\u513f\u5927\u8863\u7684\u53e3\u888b\u91cc\u627e\u5230\u4e00\u5c01\u4fe1\u5199\u5230\uff1a\u6211\u7684\u5973\u513f-\u5229\uff0c\u51fa\u751f3\u4e2a\u6708\uff0c\u4e00\u4e2a\u5947\u602a\u7684\u5b69\u5b50\u4ece\u6765\u4e0d\u7761\u89c9\uff0c\u665a\u4e0a\u557c\u54ed\u8eab\u4f53\u4f1a\u53d1\u5149\uff0c\u4ed6\u7684\u7236\u4eb2\u7834\u4ea7\u540e\u629b\u5f03\u4e86\u6211\u4eec\u6bcd\u5973....\u201d\u3002\u201c25\u65e5\u6674\uff0c\u5947\u602a\uff01\u8fd9\u51e0\u65e5\u5229\u4e00\u76f4\u6ca1\u6709\u557c\u54ed\uff0c\u5f88\u5b89\u9759....\u201d\u201c6\u670821\u65e5\uff0c2\u4e2a\u591a\u6708\u4e86\u5229\u7684\u53d1\u5149\u73b0\u8c61\u4e00\u76f4\u6ca1\u6709\u53d1\u751f\uff0c\u5728\u7cbe\u5fc3\u7684\u5475\u62a4\u4e0b\u5229\u6210\u957f\u7684\u5f88\u5feb\u50cf2\u5c81\u7684\u5b69\u5b50\u201d\uff0c\u201c11\u670811\u65e5\uff0c\u53ef\u6015\u7684\u4e8b\u60c5\u53d1\u751f\u4e86\u2026..\u4eca\u5929\u51cc\u66681\u70b9\u5229\u54ed\u4e86\uff0c\u6211\u6025\u5fd9\u8dd1\u53bb\uff0c\u770b\u89c1\u5229\u7684\u6574\u4e2a\u8eab\u4f53\u90fd\u5728\u53d1\u5149\uff01\u6211\u72b9\u8c6b\u7684\u60f3\u62b1\u8d77\u4ed6\uff0c\u8fd9\u65f6\u7a81\u7136\u4ece\u7a97\u5916\u4f20\u6765\u4e00\u675f\u5f3a\u5149\u4f7f\u6211\u7729\u6655\uff0c\u773c\u524d\u4e00\u9ed1\u6211\u6655\u4e86\u8fc7\u6765...\u9192\u6765\u65f6\u770b\u89c1\u5229\u8eba\u5728\u90a3\u513f\u51b2\u7740\u6211\u7b11\u2026\u2026.\u201d\uff08\u540e\u9762\u7684\u65e5\u8bb0\u672c\u88ab\u6495\u53bb\u4e86\uff09" },
          { "\u4e00\u5757\u94c1\u724c\u6a21\u7cca\u7684\u5199\u7740\u71c3\u70e7\u5427" },
          { "21\u300135\u300163\u7684\u516c\u500d\u6570" },
          { "\u4e00\u4e2a\u53ef\u7231\u7684\u5c0f\u5973\u5b69\uff0c\u4f46\u662f\u6000\u4e2d\u62b1\u7740\u7684\u5e03\u5a03\u5a03\u88ab\u4eba\u7528\u5200\u7247\u6316\u53bb\u4e86\uff01\u65c1\u8fb9\u5199\u5230\uff1a\u8fd8\u6211\u7684\u5a03\u5a03" },
          { "\u7167\u7247\u4e0a\u5199\u5230\uff1a\u8c22\u8c22\u4f60\uff01\u544a\u8bc9\u4f60\u4e00\u4e2a\u79d8\u5bc6,\u9662\u957f\u628a\u623f\u95f4\u94a5\u5319\u653e\u5728\u95e8\u53e3\u5730\u6bef\u4e0b" },
          { "\u627e\u627e\u5730\u6bef\u4e0b\u662f\u4e0d\u662f\u6709\u94a5\u5319" },
          { "11\u670811\u65e5\uff0c\u9634\u51b7\uff0c\u5229\u4eca\u5929\u521a\u6ee110\u5c81\u751f\u65e5\uff0c\u4e2d\u5348\u7a81\u7136\u7535\u95ea\u96f7\u9e23\u4e4c\u4e91\u5bc6\u5e03\uff0c\u505c\u7535\u4e86\u3002\u3002\u3002\u5ffd\u7136\u697c\u4e0a\u53d1\u51fa\u4e00\u9053\u9053\u5f3a\u5149\uff0c\u4f7f\u4eba\u7741\u4e0d\u5f00\u773c\u775b\uff0c\u6211\u5f3a\u5fcd\u523a\u773c\u7684\u75bc\u75db\u6765\u5230\u697c\u4e0a\uff0c\u770b\u89c1\u5229\u88ab\u5f3a\u5149\u5305\u56f4\uff0c\u6211\u521a\u60f3\u558a\u51fa\u58f0\u97f3\u53ea\u89c9\u5f97\u4e00\u9635\u7729\u6655\u3002\u3002\u3002\u3002\u5f53\u6211\u9192\u6765\u53d1\u73b0\u6770\u8eba\u5728\u5730\u677f\u4e0a\u201d\u4e0b\u4e00\u9875\u5199\u5230\uff1a\u4e0a\u6b21\u7684\u5f3a\u5149\u8fc7\u540e\u6770\u5728\u665a\u4e0a\u518d\u4e5f\u6ca1\u6709\u201c\u53d1\u5149\u201d\u73b0\u8c61\u4e86\uff0c\u5728\u5f3a\u5149\u7167\u5c04\u8fc7\u7684\u5730\u677f\u4e0a\u9690\u7ea6\u53d1\u73b0\u4e00\u4e2a\u5706\u5f62\u56fe\u6848\uff0c\u5728\u6708\u5149\u4e0b\u56fe\u6848\u975e\u5e38\u6e05\u6670\u3002" },
          { "\u5947\u602a\u7684\u7b26\u53f7" },
          { "\u949f\u505c\u4e86\uff0c\u9700\u8981\u4e0a\u5f26\uff08\u627e\u627e\u5de5\u5177\u5427\uff09" },
          { "\u949f\u8fd8\u662f\u505c\u7684\uff0c\u96be\u9053\u9700\u8981\u8f93\u5165\u4e00\u4e2a\u65f6\u95f4\u5417\uff1f" },
          { "\u542f\u52a8\u4e86\uff0c\u597d\u8c61\u91cc\u9762\u6709\u4e2a\u4e1c\u897f" },
          { "\u65f6\u95f4\u597d\u8c61\u4e0d\u5bf9" }, { "\u8868\u9488\u81ea\u52a8\u6307\u5411\u4e866\u70b930\u5206" },
          { "\u706b\u5806\u5f00\u59cb\u71c3\u70e7\u4e86\uff0c\u6709\u54cd\u58f0\uff0c\u597d\u8c61\u4ec0\u4e48\u4e1c\u897f\u677e\u52a8\u4e86\u3002" },
          { "\u597d\u591a\u513f\u7ae5\u8bfb\u7269" }, { "\u5bc6\u7801\u8f93\u5165\u9519\u8bef" },
          { "\u7bb1\u5b50\u6253\u5f00\u4e86\uff0c\u5f97\u5230\u4e00\u5f20\u513f\u7ae5\u753b\u518c\u548c\u4e00\u4e2a\u623f\u95f4\u7684\u94a5\u5319!" },
          { "\u62fc\u56fe\u9519\u8bef" }, { "\u7f3a\u5c11\u4e00\u5757\uff0c\u4f1a\u5728\u54ea\u5462\uff1f" },
          { "\u94c1\u724c\u7684\u80cc\u9762\u6709\u4e00\u4e2a\u56fe\u6848" },
          { "\u6b63\u597d\u548c\u62fc\u56fe\u91cc\u7f3a\u5c11\u7684\u56fe\u6848\u5bf9\u5e94" },
          { "\u501f\u7740\u5fae\u5f31\u7684\u706f\u5149\u9690\u7ea6\u770b\u89c1\u5730\u4e0a\u6709\u4e00\u4e2a\u5706\u5f62\u56fe\u6848\uff0c\u70b9\u4eae\u8721\u70db\u4ed4\u7ec6\u770b\u770b\uff01" },
          { "\u5b58\u50a8\u6210\u529f" },
          { "\u8fd9\u662f\u54ea\u91cc\uff1f\u662f\u6211\u5c0f\u65f6\u5019\u7684\u5b64\u513f\u9662\uff01\u6211\u4e3a\u4ec0\u4e48\u4f1a\u5728\u8fd9\u91cc\uff01\u6211\u8981\u51fa\u53bb..." },
          { "\u4f7f\u7528\u4e86\u9053\u5177" },
          { "\u53bb\u5176\u4ed6\u623f\u95f4\u770b\u770b\u6709\u4ec0\u4e48\u4e1c\u897f\u5427" },
          { "\u53ef\u4ee5\u4e0a\u5f26" }, { "\u5927\u949f\u7684\u8868\u9488" },
          { "\u6b8b\u7f3a\u4e0d\u5168\uff0c\u9700\u8981\u5176\u5b83\u90e8\u4ef6" },
          { "\u8f66\u5b50\u91cc\u9762\u770b\u5230\u4e00\u4e2a\u5c0f\u6273\u624b" },
          { "\u73a9\u706b\u9700\u8c28\u614e" }, { "\u6709\u67d0\u4e9b\u7279\u6b8a\u7684\u4f5c\u7528" },
          { "\u80fd\u64ac\u5f00\u4e1c\u897f" }, { "\u751f\u9508\u4e86\u6253\u4e0d\u5f00" },
          { "\u80fd\u6253\u5f00\u67d0\u5367\u5ba4" }, { "\u8fdb\u5165\u4e86\u53a8\u623f" },
          { "\u8fdb\u5165\u4e86\u4e66\u623f" }, { "\u8fdb\u5165\u4e86\u5367\u5ba4" },
          { "\u8fdb\u5165\u4e86\u58c1\u7089" }, { "\u8fdb\u5165\u4e86\u9662\u957f\u7684\u5367\u5ba4" },
          { "\u4f3c\u4e4e\u53ef\u4ee5\u5f00\u542f\u6cd5\u9635\u4e86" }, { "\u5927\u95e8\u7d27\u9501" } };
  //显示对话框
  boolean DRAWSPEAK;    	
  /**
   * True while a note is shown through runMMove. FIRE then calls controlSpeak, and drawSpeak
   * leaves closing the text to it.
   */
  boolean READ;
  //在CHOOSE ITEM操作之前，先设置好变量，防止重新上去就是第一页
  boolean setVariable;
  //以后在TOKEN中使用快捷键
	boolean QUICKP;	
	//rolling 添加变量
	boolean ROLLMANNER;
	/**
	 * Set by draw_string when a page of text is full. Typing pauses until drawSpeak has waited 31
	 * frames or controlSpeak turns the page.
	 */
	boolean LETTER;//对话参数
	/**
	 * Box position and cell size of the text being typed, taken by drawSpeak on its first call for
	 * that text.
	 */
	int letterX;
	int letterY;
	int letterW;
	int letterH;

  //自动读动画
  int letterRow;
  /**
   * Characters per row of the text being typed; letterRow is the number of rows per page.
   */
  int letterNum;
  //在 GAME_SMS 之前存储readCount
  int q;                
  //让里间画面显示完全之前其它部分不画
  int temp;          
   //RUN时动画实现
  int qCount;
  //display zi时候的判断整体时按BUTTON判断不再交给KEY_NUM判断
  int p; 
  //角色菜单	
  byte rMenu;       //右上
  /**
   * rMenu values: 0, 1 and 2 are the three lines of the game-menu tab, from top to bottom.
   */
  byte rMgoon = 0;//右中
  byte rMsetM = 1;//右下
  byte rMback = 2;//右下
  /**
   * 0 standing, 1 to 4 walking up, down, left and right; Move sets it and drawRole reads it.
   */
  byte drawState;    //扇门前面从里面到外面画的标记
  byte IMGWAIT = 0;
  byte IMGUP = 1;
  byte IMGDOWN = 2;
  byte IMGLEFT = 3;
  byte IMGRIGHT = 4;
  
  /**
   * Facing direction for the standing pose: 0 up, 1 down, 2 left, 3 right.
   */
  byte waitState;
  byte WAITUP = 0;
  byte WAITDOWN = 1;
  byte WAITLEFT = 2;
  byte WAITRIGHT = 3;
  
  /**
   * Requested direction from the keys: 0 for none, or 10, 20, 30 and 40 for up, down, left and
   * right. keyReleased resets it to 0.
   */
  byte moveState;// 角色移动状态
  byte M_WAIT = 0;
  byte M_UP = 10;
  byte M_DOWN = 20;
  byte M_LEFT = 30;
  byte M_RIGHT = 40;
  
  /**
   * Whether the player sprite itself moves (10 to 40) or stays still while the map scrolls (0);
   * Move decides each tick.
   */
  byte roleState;// 角色状态
  byte R_WAIT = 0;
  byte R_UP = 10;
  byte R_DOWN = 20;
  byte R_LEFT = 30;
  byte R_RIGHT = 40;
  
  /**
   * Main menu row 0 to 5. Row 2 opens help and row 3 sound, matching the M_HELP and M_MUSIC
   * values.
   */
  byte menuState; 		
	byte M_START = 0;//绑定着Game
	byte M_CONTINUE = 1;
	byte M_MUSIC = 3;
	byte M_HELP = 2;
	byte M_ABOUT = 4;
	byte M_EXIT = 5;
	/**
	 * Selects what paint draws, what the run loop steps and how keys act. The value 5 hands both
	 * painting and keys to dxd.
	 */
	byte gameState;
	  /**
	   * The values gameState takes; final, so that they can label the cases of its switches.
	   */
	  final byte GAME_LOGO = 0;
	  final byte GAME_MENU = 10;
	  final byte GAME_LOAD = 20;
	  final byte GAME_RUN = 30;
	  final byte GAME_WIN = 40;
	  final byte GAME_OVER = 50;
	  final byte GAME_ACTION = 70;
	  final byte GAME_MUSIC = 80;
	  final byte GAME_ABOUT = 90;
	  final byte GAME_HELP = 100;
	  final byte GAME_FOREWORD = 110;
	  final byte GAME_CHOOSE = 120;
	  /**
	   * Key codes of the characters '0' to '9', the same values as Canvas.KEY_NUM0 to KEY_NUM9.
	   */
	  final byte ZERO_KEY = 48;
	  final byte ONE_KEY = 49;
	  final byte TWO_KEY = 50;
	  final byte THREE_KEY = 51;
	  final byte FOUR_KEY = 52;
	  final byte FIVE_KEY = 53;
	  final byte SIX_KEY = 54;
	  final byte SEVEN_KEY = 55;
	  final byte EIGHT_KEY = 56;
	  final byte NINE_KEY = 57;
	  /**
	   * Negative key codes for the arrows, fire and the two soft keys. Being final, they can label
	   * the cases in keyPressed.
	   */
	  final byte UP_KEY = -1;
	  final byte DOWN_KEY = -2;
	  final byte LEFT_KEY = -3;
	  final byte RIGHT_KEY = -4;
	  final byte FIRE_KEY = -5;
	  final byte LEFT_SOFT_KEY = -6;
	  final byte RIGHT_SOFT_KEY = -7;
	
		/**
		 * 20 strings filled by _g with the decimal forms of ints read from the decrypted data.
		 * paint then replaces each with _o of itself, one entry per start-phase frame.
		 */
		private static String[] _BB = new String[20];
		/**
		 * Raw bytes of the /_bb resource read in the static block. _g replaces them with the
		 * decrypted result and then drops the array.
		 */
		private static byte[] data = new byte[1568];
		private static int _s = 0;
		static {
			// Runs once when the class loads. A missing or unreadable resource is swallowed here,
			// leaving data as it was, and _q rejects it later because the first byte does not
			// match _f.
			roleX = 100;
			roleY = 96;
			Object o = null;
			byte[] b = new byte[1568];
			InputStream ins;
			//Load file to buffer
			try {
				ins = "".getClass().getResourceAsStream("/_bb");
				ins.read(data);
				ins.close();
			} catch (Exception ex) {
			}
		}
		/**
		 * Number of _BB entries paint has transformed so far, 0 to 20.
		 */
		private int _CC = 0;
		private int _a;
		private long _b;
		private static long _c;
		private static MIDlet _d;
		private Image _e;
		private byte _f = 2;
		private final byte[] _g = new byte[256];
		private int _h;
		private int _i;
		// SHA-1 state
		private int _j;
		private int _k;
		private int _l;
		private int _m;
		private int _n;
		private long _o;
		private int _p;
		private byte[] _q;
		private int[] _r;
		/**
		 * Constants compared against string hashes; _a2, _a0 and _a1 read _DD4, _DD5 and _DD17.
		 */
		private static int _DD0 = 328371775;
		private static long _DD1 = -1738334988;
		private static int _DD2 = 466668252;
		private static long _DD3 = 541156400;
		private static int _DD4 = -1381807676;
		private static long _DD5 = 466620298;
		private static int _DD6 = 982273929;
		private static long _DD7 = -270746416;
		private static int _DD8 = 1698739393;
		private static long _DD9 = 19526;
		private static int _DD10 = -1938690742;
		private static long _DD11 = -1381807676;
		private static int _DD12 = -1757983097;
		private static long _DD13 = -500986963;
		private static int _DD14 = 1994348120;
		private static long _DD15 = -1355192467;
		private static int _DD16 = -500986963;
		private static long _DD17 = 533729915;
		private static int _DD18 = 3172137;
		private static long _DD19 = 1994348120;
     

	private int frameDelay;
	private long endTime;
	private static long elapsed;
	private byte phase = 2;
	private int stepCount;
	private int stepIndex;
	private int stepLimit;
	private static int threadMode;


    /**
     * Game-phase constructor. Four images load directly; a failure prints a note and leaves the
     * later ones null. The thread starts last, after every field run reads has been set, and run
     * takes the game loop only if _s is already at least 1.
     */
    public smrCanvas(smrMIDlet mid) {
        super();
        setFullScreenMode(true);
        this.mid = mid;
        thread = new Thread(this);
        music = new Music();
        map = new Map();
        random = new Random();
        dxd = new DXDSFSelf();
        try {
            load = Image.createImage("/load.png");
            choosel = Image.createImage("/choosel.png");
            chooser = Image.createImage("/chooser.png");
            kitbagImg = Image.createImage("/kitbag.png");
        } catch (IOException ie) {
            System.out.println("图片");
        }
        // 初始化logo
        initLogo();
        // The logo set is loaded just above, because the first GAME_LOGO paint draws logo[3].
        gameState = GAME_LOGO;
        thread.start();
    }

    /**
     * 加载图片
     */
    public void drawLoad(Graphics g) {
        // Draws eight filled arcs on an ellipse centred at (120, 112), 480 wide and 448 high. They
        // start every 45 degrees and are h*2 degrees wide, so at h 23 each spans 46 degrees and
        // together they fill the ellipse.
        g.setColor(0x000000);
        lcount = 23;
        for (int i = 0; i < 8; i++) {
            g
                    .fillArc(-(WIDTH / 2), -112, WIDTH * 2, 448, i * 45, h * 2);
        }
    }

    /**
     * Steps the scene-change wipe by one tick, in a phase chosen by CHANGE. While closing, h and w
     * grow by 2. When h reaches lcount, genre flips between map and room and GAME_LOAD starts.
     * loading() later sets CHANGE, and the reopening phase then runs back in GAME_RUN.
     */
    public void load() {
        if (!CHANGE) {
            // Example: from 0 in steps of 2, h reaches 24 on the twelfth tick, and the thirteenth
            // tick passes this test.
            if (h >= lcount) {
                // Going from map to rooms always lands in room 4; going back to the map leaves
                // room unchanged.
                if (genre == 0) {
                    genre = 1;
                    room = 4;
                } else {
                    genre = 0;
                }
                // In GAME_LOAD the run loop stops calling load(), so h stays put until loading()
                // has set CHANGE and gone back to GAME_RUN.
                gameState = GAME_LOAD;
            } else {
                h += 2;
                w += 2;
            }
        } else {
            // Reopening: h shrinks by 2 per tick to 0, then the locks are released and play
            // resumes.
            if (h <= 0) {
                CHANGE = false;
                RUNLOCK = false;
                LOADING = false;
                h = 0;
                w = 0;
            } else {
                h -= 2;
                w -= 2;
            }
        }
    }

    // 初始化
    public void init() {
        // The menu set is freed first, so its images are not kept alive while the game sets load.
        if (binMenu != null) {
            freeMenu();
        }
        // Public images serve both the map and the rooms, so they load only once. Going back to
        // the menu frees them, and the next init loads them again.
        if (binPublic == null) {
            initImg();
        }
        // The map set is freed on every call, and genre 0 reloads it below, so no scene keeps the
        // previous map images.
        if (binMap != null) {
            freeMap();
        }

        // ---------------------地图-----------------------
        switch (genre) {
        // Map scene: room images from before are released, the map images loaded, and map.loadmap
        // reads the level given by floor.
        case 0:
            if (room1 != null)
                freeRoom();
            initMap();
            map.loadmap(binMap, binMap, 42, 7, floor, "map");
            break;
        case 1:
            // Picks the hotspot table that the run loop and keyPressed test through
            // collidesWithItem, and loads this room's images into room1. A room outside 0 to 6
            // changes neither.
            switch (room) {
            case 0:
                demo = touch;
                initRoom1();
                break;
            case 1:
                demo = touch1;
                initRoom2();
                break;
            case 2:
                demo = touch2;
                initRoom3();
                break;
            case 3:
                demo = touch3;
                initRoom4();
                break;
            case 4:
                demo = touch4;
                initRoom5();
                break;
            case 5:
                demo = touch5;
                initRoom6();
                break;
            case 6:
                demo = touch6;
                initRoom7();
                break;
            }
            break;
        }
    }


	
	/**
	 * Before _s reaches 1, paint draws only the decrypted image centred on black and transforms
	 * one _BB entry per frame. Afterwards it draws the game state.
	 */
	protected void paint(Graphics g) {
            if (_s < 1) {
		// decode one entry of the string table per frame
		if (_CC < 20) { 
                    // Each of the 20 entries is transformed exactly once, so after 20 frames _BB
                    // holds the strings that _a0, _a1 and _a2 hash.
                    _BB[_CC] = _o(_BB[_CC]); 
                    _CC++; 
                }
		g.setColor(0); 
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0xffffff);
		if (_e != null) 
                    g.drawImage(_e, getWidth()/2, getHeight()/2, 3);
		return;
            }
		g.setColor(0);
		// clean fills the screen white and resets the clip, which drawFrame and drawSpeak change.
		clean(g);
                g.setFont(f);
		switch(gameState)
		{
		default:
                    break;
		case GAME_LOGO :
                    // The count rises before the test, so logo[3] shows for counts 1 to 10, about
                    // ten ticks.
                    lCount++;
                    if(lCount>=0&&lCount<11){
                        g.drawImage(logo[3], WIDTH/2, HEIGHT/2, Graphics.VCENTER|Graphics.HCENTER);
                    }else{
                        // The logo set is freed before initMenu because both use binMenu. newgame
                        // must run before getMemory so that restored items go into a freshly made
                        // kitbag.
                        lCount=0;

                        freeLogo();
                        initMenu();newgame();getMemory();
                        gameState = GAME_MENU;
                        // Menu music starts only when the volume is above 0.
                        if(musicX>0){
                        play(true,0,musicX);
                        }
                    }
                    break;
                // dxd paints the whole screen while gameState is 5; keyPressed forwards keys to it
                // until it returns a result.
                case 5:
                    dxd.Paint(g);
                    break;
		case GAME_MENU :
                    g.setColor(0x000000);
                    g.fillRect(0,0,WIDTH,HEIGHT);
                    g.drawImage(menuImg[0], 0, 0, 0);

                    // Six rows 36 pixels apart from y 66, with each row image 3 pixels below its
                    // frame.
                    for (int i = 0; i < 6; i++) {
                        g.drawImage(menuImg[14], WIDTH/2, 66+i*36, Graphics.TOP|Graphics.HCENTER);
                        g.drawImage(menuImg[1 + i], WIDTH/2, 69+i*36, Graphics.TOP|Graphics.HCENTER);
                    }
                    // The selected row gets the highlight frame 3 px above its own frame and label
                    // 7+menuState. For example, menuState 2 puts the highlight at y 135 and
                    // menuImg[9] at y 138.
                    g.drawImage(menuImg[13], WIDTH/2, 63+menuState*36, Graphics.TOP|Graphics.HCENTER);
                    g.drawImage(menuImg[7+menuState], WIDTH/2, 66+menuState*36, Graphics.TOP|Graphics.HCENTER);
                    // five counts 1 to 4 and then resets, so menuImg[23] is visible on two frames
                    // out of every four. The black strip covers the top 176 by 12 pixels.
                    if(!ML){
                        five++;
                        g.drawImage(menuImg[22], 0, 0, 0);
                        if(five==0||five==1||five==2)
                        g.drawImage(menuImg[23], WIDTH/2-menuImg[23].getWidth()/2, HEIGHT-20, 0);
                        if(five>3)
                            five=0;
                        
                        g.setColor(0);
                        g.fillRect(0, 0, 176, 12);
                    }
                    break;
		case GAME_LOAD :
                    g.setColor(0);
                    g.fillRect(0, 0, WIDTH, HEIGHT);

                    // After the intro only the load image is drawn. Room 4 is not in the list, so
                    // entering it shows just the black fill.
                    if(NEW){
                        g.setColor(200,210,90);
                        if(room==0||room==1||room==2||room==3||room==5||room==6){
                         g.drawImage(load, WIDTH-load.getWidth() , HEIGHT-load.getHeight(), 0);
                        }

                    }else{
                    // jitter the text by a small random offset
                    ram= random.nextInt()%4;
                    g.setColor(200, 210, 90);
                    g.drawString(letter[letteri], 26+ram, 150-ram,0);
                    // Each line stays 21 frames. After the fifth line, IN and NEW let loading()
                    // leave GAME_LOAD, and wallIndex 16 sets the starting view.
                    letterCount++;
                    if(letterCount>20){
			letterCount=0;
                        letteri++;
                        if(letteri>4){
                            letteri=0;
                            IN=true;
                            NEW=true;

                            wallIndex=16;
                        }
                    }
                    }
                    break;
		case GAME_RUN: //进入游戏内
                    g.setColor(0);
                    g.fillRect(0, 0, WIDTH, HEIGHT);
                    switch(genre)
                    {// 场景类型
                    default:
                        break;
                    // Map scene: the map first, then black, which hides everything outside the
                    // player's lit square, then the player on top.
                    case 0:	// 迷宫类
			map.drawMap(g);
			black(g);
			drawRole(g);
                        // The map scene stays fully black until sms[0] is non-zero. loading() sets
                        // it when dxd.HasPackmanhBuycur() returns true, and a dxd result of 0 in
                        // keyPressed sets it too.
                        if(sms[0]==0){
                            g.setColor(0);
                            g.fillRect(0, 0, WIDTH, HEIGHT);
                        }
			break;
                    case 1:	// 时空类
                        // Two half-screen wall images per view, chosen by the room's wall table.
                        if(room==1||room==2||room==3||room==6){
                            g.drawImage(wallimg[wall1[wallIndex]], 0, 0, 0); // 左面墙壁
                            g.drawImage(wallimg[wall1[wallIndex+1]], WIDTH/2, 0, 0); // 右面墙壁
                        }else{
                        g.drawImage(wallimg[wall[wallIndex]], 0, 0, 0); // 左面墙壁
                        g.drawImage(wallimg[wall[wallIndex+1]], WIDTH/2, 0, 0); // 右面墙壁
                        }
                        // 场景绘制 room1
			switch (room) {
                        default:
                            break;
                        case 0:
                            {
                                // Each view is half a screen, 120 px, to the right of the previous
                                // one, so an object drawn at x in one view appears at x - 120 in
                                // the next. Example: room1[0] sits at 128 in view 0 and at 8 in
                                // view 1, and its hotspot in touch moves the same way.
                                switch (wallIndex / 2) {
                                default:
                                    break;
                                case 0:
                                    g.drawImage(room1[0], 128, 198, 0);
                                    g.drawImage(room1[2], 179, 70, 0);
                                    break;
                                case 1:
                                    g.drawImage(room1[0], 8, 198, 0);
                                    g.drawImage(room1[2], 59, 70, 0);
                                    g.drawImage(room1[1], 120, 198, 0);
                                    g.drawImage(room1[3], 120, 70, 0);
                                    // After the first FIRE on a drawer, OPEN1 and OPEN2 draw the
                                    // open-drawer image over it.
                                    if(OPEN1){
                                        g.drawImage(room1[13], 184, 251, 0);
                                    }
                                    if(OPEN2){
                                        g.drawImage(room1[13], 184, 271, 0);
                                    }
                                    break;
                                case 2:
                                    g.drawImage(room1[1], 0, 198, 0);
                                    g.drawImage(room1[3], 0, 70, 0);
                                    if(OPEN1){
                                        g.drawImage(room1[13], 64, 251, 0);
                                    }
                                    if(OPEN2){
                                        g.drawImage(room1[13], 64, 271, 0);
                                    }
                                    break;
                                case 3:
                                    g.drawImage(room1[1], -120, 198, 0);
                                    g.drawImage(room1[3], -120, 70, 0);
                                    if(OPEN1){
                                        g.drawImage(room1[13], -56, 251, 0);
                                    }
                                    if(OPEN2){
                                        g.drawImage(room1[13], -56, 271, 0);
                                    }
                                    g.drawImage(room1[8], 176, 185, 0);
                                    g.drawImage(room1[4], 295, 52, 0);
                                    g.drawImage(room1[22], 202, 0, 0);
                                    break;
                                case 4:
                                    g.drawImage(room1[8], 56, 185, 0);
                                    g.drawImage(room1[4], 175, 52, 0);
                                    g.drawImage(room1[22], 82, 0, 0);
                                    break;
                                case 5:
                                    g.drawImage(room1[8], -64, 185, 0);
                                    g.drawImage(room1[4], 55, 52, 0);
                                    g.drawImage(room1[22], -38, 0, 0);
                                    g.drawImage(room1[9], 120, 248, 0);
                                    g.drawImage(room1[5], 120, 52, 0);
                                    break;
                                case 6:
                                    g.drawImage(room1[9], 0, 248, 0);
                                    g.drawImage(room1[5], 0, 52, 0);
                                    break;
                                case 7:
                                    g.drawImage(room1[9], -120, 248, 0);
                                    g.drawImage(room1[5], -120, 52, 0);
                                    g.drawImage(room1[6], 174, 111, 0);
                                    g.drawImage(room1[7], 241, 112, 0);
                                    if(!DOOR1){
                                        // blink while the door is closed
                                        hideCount++;
                                        if(hideCount%2==0){
                                            g.drawImage(room1[18], 224, 153, 0);
                                        }
                                        if(hideCount%2==1){
                                            g.drawImage(room1[19], 224, 153, 0);
                                        }
                                        if(hideCount>10){
                                            hideCount=0;
                                        }
                                    }
                                    break;
                                case 8:
                                    g.drawImage(room1[6], 54, 111, 0);
                                    g.drawImage(room1[7], 121, 112, 0);
                                    if(!DOOR1){
                                        hideCount++;
                                        if(hideCount%2==0){
                                            g.drawImage(room1[18], 104, 153, 0);
                                        }
                                        if(hideCount%2==1){
                                            g.drawImage(room1[19], 104, 153, 0);
                                        }
                                        if(hideCount>10){
                                            hideCount=0;
                                        }
                                    }
                                    break;
                                case 9:
                                    g.drawImage(room1[6], -66, 111, 0);
                                    g.drawImage(room1[7], 1, 112, 0);
                                    if(!DOOR1){
                                        hideCount++;
                                        if(hideCount%2==0){
                                            g.drawImage(room1[18], -16, 153, 0);
                                        }
                                        if(hideCount%2==1){
                                            g.drawImage(room1[19], -16, 153, 0);
                                        }
                                        if(hideCount>10){
                                            hideCount=0;
                                        }
                                    }
                                    g.drawImage(room1[22], 202, 0, 0);
                                    break;
                                case 10:
                                    g.drawImage(room1[22], 82, 0, 0);
                                    break;
                                case 11:
                                    g.drawImage(room1[22], -38, 0, 0);
                                    g.drawImage(room1[12], 208, 13, 0);
                                    break;
                                case 12:
                                    g.drawImage(room1[12], 88, 13, 0);
                                    break;
                                case 13:
                                    g.drawImage(room1[12], -32, 13, 0);
                                    g.drawImage(room1[0], 248, 198, 0);
                                    g.drawImage(room1[2], 299, 70, 0);
                                    break;
                                }
                                break;
                            }
                            case 1:
                            {
				switch (wallIndex / 2) {
                                default:
                                    break;
                                case 0:
					g.drawImage(room1[0], 60, 62, 0);
					g.drawImage(room1[1], 121, 62, 0);
					g.drawImage(room1[14], 80, 206, 0);
					if(OPEN2){
						g.drawImage(room1[2], 87, 270, 0);
					}
					if(OPEN1){
						g.drawImage(room1[2], 87, 243, 0);
					}
                                        break;
				case 1:
					g.drawImage(room1[0], -60, 62, 0);
					g.drawImage(room1[1], 1, 62, 0);
					g.drawImage(room1[14], -40, 206, 0);
					if(OPEN2){
						g.drawImage(room1[2], -33, 270, 0);
					}
					if(OPEN1){
						g.drawImage(room1[2], -33, 243, 0);
					}
                                        g.drawImage(room1[18], 195, 42, 0);
					g.drawImage(room1[17], 202, 0, 0);
                                        break;
				case 2:
                                        g.drawImage(room1[18], 75, 42, 0);
					g.drawImage(room1[17], 82, 0, 0);
                                        break;
                                case 3:
                                        g.drawImage(room1[18], -45, 42, 0);
					g.drawImage(room1[17], -38, 0, 0);
					g.drawImage(room1[11], 293, 266, 0);
					g.drawImage(room1[14], 157, 206, 0);
					if(OPEN1){
						g.drawImage(room1[2], 164, 270, 0);
					}
                                        break;
                                case 4:
					g.drawImage(room1[11], 173, 266, 0);
					g.drawImage(room1[14], 37, 206, 0);
					if(OPEN1){
						g.drawImage(room1[2], 44, 270, 0);
					}
                                         break;
                                case 5:
					g.drawImage(room1[11], 53, 266, 0);
					g.drawImage(room1[14], -83, 206, 0);
					if(OPEN1){
						g.drawImage(room1[2], -76, 270, 0);
					}
					g.drawImage(room1[10], 293, 111, 0);
                                        break;
				case 6:
					g.drawImage(room1[10], 173, 111, 0);
                                        break;
                                case 7:
					g.drawImage(room1[10], 53, 111, 0);
					g.drawImage(room1[9], 120, 112, 0);
					g.drawImage(room1[17], 202, 0, 0);
                                        break;
                                case 8:
					g.drawImage(room1[9], 0, 112, 0);
					g.drawImage(room1[17], 82, 0, 0);
                                        break;
				case 9:
					g.drawImage(room1[9], -120, 112, 0);
					g.drawImage(room1[17], -38, 0, 0);
					g.drawImage(room1[12], 273, 0, 0);
					g.drawImage(room1[7], 283, 206, 0);
					break;
                                case 10:
					g.drawImage(room1[12], 153, 0, 0);
					g.drawImage(room1[7], 163, 206, 0);
					break;
                                case 11:
					g.drawImage(room1[12], 33, 0, 0);
					g.drawImage(room1[7], 43, 206, 0);
					g.drawImage(room1[5], 120, 0, 0);
					g.drawImage(room1[6], 364, 250, 0);
					break;
                                case 12:
					g.drawImage(room1[5], 0, 0, 0);
					g.drawImage(room1[6], 244, 250, 0);
					break;
				case 13:
					g.drawImage(room1[5], -120, 0, 0);
					g.drawImage(room1[6], 124, 250, 0);
					g.drawImage(room1[0], 180, 62, 0);
					g.drawImage(room1[1], 241, 62, 0);
					g.drawImage(room1[14], 200, 206, 0);
					if(OPEN2){
						g.drawImage(room1[2], 207, 270, 0);
					}
					if(OPEN1){
						g.drawImage(room1[2], 207, 243, 0);
					}
					break;
				}
				// ROOMNAME turns on the explanation overlay drawn later in this frame, with the
				// dialogIndex set to 49. Rooms 3 and 5 both use 51, and room 0 sets none.
				if(ROOMNAME){
					DRAWEX=true;
					dialogIndex=49;
				}
				break;
                            }
                            case 2:
                            {
					switch (wallIndex / 2) {
					default:
						break;
					case 0:
						g.drawImage(room1[2], 173, 111, 0);
						break;
					case 1:
						g.drawImage(room1[2], 53, 111, 0);
						g.drawImage(room1[3], 120, 112, 0);
						break;
					case 2:
						g.drawImage(room1[3], 0, 112, 0);
						break;
				case 3:
					g.drawImage(room1[3], -120, 112, 0);
					g.drawImage(room1[9], 245, 156, 0);
					g.drawImage(room1[11], 208, 0, 0);
					g.drawImage(room1[12], 143, 206, 0);
						break;
                                case 4:
					g.drawImage(room1[9], 125, 156, 0);
					g.drawImage(room1[11], 88, 0, 0);
					g.drawImage(room1[12], 23, 206, 0);
						break;
                                case 5:
					g.drawImage(room1[9], 5, 156, 0);
					g.drawImage(room1[11], -32, 0, 0);
					g.drawImage(room1[12], -97, 206, 0);
					g.drawImage(room1[8], 134, 18, 0);
					break;
				case 6:
                                        g.drawImage(room1[8], 14, 18, 0);
					break;
				case 7:
					g.drawImage(room1[8], -106, 18, 0);
					g.drawImage(room1[0], 177, 47, 0);
					g.drawImage(room1[1], 237, 47, 0);
					g.drawImage(room1[4], 128, 198, 0);
					g.drawImage(room1[5], 240, 198, 0);
					if(OPEN2){
						g.drawImage(room1[6], 305, 271, 0);
					}
					if(OPEN1){
						g.drawImage(room1[6], 305, 251, 0);
					}
					break;
				case 8:
					g.drawImage(room1[0], 57, 47, 0);
					g.drawImage(room1[1], 117, 47, 0);
					g.drawImage(room1[4], 8, 198, 0);
					g.drawImage(room1[5], 120, 198, 0);
					if(OPEN2){
						g.drawImage(room1[6], 185, 271, 0);
					}
					if(OPEN1){
						g.drawImage(room1[6], 185, 251, 0);
					}
					break;
				case 9:
					g.drawImage(room1[0], -63, 47, 0);
					g.drawImage(room1[1], -3, 47, 0);
					g.drawImage(room1[4], -112, 198, 0);
					g.drawImage(room1[5], 0, 198, 0);
					if(OPEN2){
						g.drawImage(room1[6], 65, 271, 0);
					}
					if(OPEN1){
						g.drawImage(room1[6], 65, 251, 0);
					}
					g.drawImage(room1[11], 208, 0, 0);
					g.drawImage(room1[12], 159, 206, 0);
					g.drawImage(room1[13], 251, 250, 0);
					break;
				case 10:
					g.drawImage(room1[11], 88, 0, 0);
					g.drawImage(room1[12], 39, 206, 0);
					g.drawImage(room1[13], 131, 250, 0);
					break;
				case 11:
					g.drawImage(room1[11], -32, 0, 0);
					g.drawImage(room1[12], -81, 206, 0);
					g.drawImage(room1[13], 11, 250, 0);
					g.drawImage(room1[9], 188, 156, 0);
					break;
				case 12:
					g.drawImage(room1[9], 68, 156, 0);
					break;
				case 13:
					g.drawImage(room1[9], -52, 156, 0);
					g.drawImage(room1[2], 293, 111, 0);
					break;
				}
				if(ROOMNAME){
					DRAWEX=true;
					dialogIndex=50;
				}
				break;
                            }
                            case 3:
                            {
				switch (wallIndex / 2) {
					default:
						break;
					case 0:
						g.drawImage(room1[0], 57, 47, 0);
						g.drawImage(room1[1], 118, 47, 0);
						g.drawImage(room1[7], 8, 198, 0);
						g.drawImage(room1[8], 120, 198, 0);
						if(OPEN2){
							g.drawImage(room1[9], 185, 271, 0);
						}
						if(OPEN1){
							g.drawImage(room1[9], 185, 251, 0);
						}
						break;
					case 1:
						g.drawImage(room1[0], -63, 47, 0);
						g.drawImage(room1[1], -2, 47, 0);
						g.drawImage(room1[7], -112, 198, 0);
						g.drawImage(room1[8], 0, 198, 0);
						if(OPEN2){
							g.drawImage(room1[9], 65, 271, 0);
						}
						if(OPEN1){
							g.drawImage(room1[9], 65, 251, 0);
						}
						g.drawImage(room1[2], 224, 185, 0);
                         g.drawImage(room1[15], 208, 0, 0);
						break;
					case 2:
						g.drawImage(room1[2], 104, 185, 0);
                         g.drawImage(room1[15], 88, 0, 0);
						break;
					case 3:
						g.drawImage(room1[2], -16, 185, 0);
                         g.drawImage(room1[15], -32, 0, 0);
						g.drawImage(room1[3], 168, 248, 0);
						break;
					case 4:
						g.drawImage(room1[2], -136, 185, 0);
						g.drawImage(room1[3], 48, 248, 0);
						break;
					case 5:
						g.drawImage(room1[3], -72, 248, 0);
						g.drawImage(room1[10], 293, 111, 0);
						break;
					case 6:
						g.drawImage(room1[10], 173, 111, 0);
						break;
					case 7:
						g.drawImage(room1[10], 53, 111, 0);
						g.drawImage(room1[11], 120, 112, 0);
						break;
					case 8:
						g.drawImage(room1[11], 0, 112, 0);
						break;
					case 9:
						g.drawImage(room1[11], -120, 112, 0);
						g.drawImage(room1[2], 176, 185, 0);
                         g.drawImage(room1[15], 208, 0, 0);
						break;
					case 10:
						g.drawImage(room1[2], 56, 185, 0);
                         g.drawImage(room1[15], 88, 0, 0);
						break;
					case 11:
						g.drawImage(room1[2], -64, 185, 0);
                         g.drawImage(room1[15], -32, 0, 0);
						g.drawImage(room1[3], 120, 248, 0);
						g.drawImage(room1[12], 280, 266, 0);
						break;
					case 12:
						g.drawImage(room1[3], 0, 248, 0);
						g.drawImage(room1[12], 160, 266, 0);
						break;
					case 13:
						g.drawImage(room1[3], -120, 248, 0);
						g.drawImage(room1[12], 40, 266, 0);
						g.drawImage(room1[0], 177, 47, 0);
						g.drawImage(room1[1], 238, 47, 0);
						g.drawImage(room1[7], 128, 198, 0);
						g.drawImage(room1[8], 240, 198, 0);
						if(OPEN2){
							g.drawImage(room1[9], 305, 271, 0);
						}
						if(OPEN1){
							g.drawImage(room1[9], 305, 251, 0);
						}
						break;
				}
				if(ROOMNAME){
					DRAWEX=true;
					dialogIndex=51;
				}
				break;
                            }
                        case 4:
                            {
                                switch (wallIndex / 2) {
                                default:
                                    break;
                                case 0:
                                    g.drawImage(room1[2], 164, 266, 0);
                                    break;
                                case 1:
                                    g.drawImage(room1[2], 44, 266, 0);
                                    g.drawImage(room1[ 5], 146, 166, 0);
                                    break;
                                case 2:
                                    g.drawImage(room1[ 5], 26, 166, 0);
                                    break;
                                case 3:
                                    g.drawImage(room1[ 5], -94, 166, 0);
                                    g.drawImage(room1[0], 181, 61, 0);
                                    g.drawImage(room1[1], 242, 61, 0);
                                    break;
                                case 4:
                                    g.drawImage(room1[0], 61, 61, 0);
                                    g.drawImage(room1[1], 122, 61, 0);
                                    break;
                                case 5:
                                    g.drawImage(room1[0], -59, 61, 0);
                                    g.drawImage(room1[1], 2, 61, 0);
                                    g.drawImage(room1[ 7], 213, 95, 0);
                                    break;
                                case 6:
                                        g.drawImage(room1[ 7], 93, 95, 0);
                                        break;
                                case 7:
                                        g.drawImage(room1[ 7], -27, 95, 0);
                                        // Reaching view 7 or 13 of room 4 starts the wipe from
                                        // here with CHANGE false. When it closes, load() flips
                                        // genre from 1 to 0, so these views lead back to the map.
                                        // handx 50 moves the hand away from the edge.
                                        LOADING=true;
                                        CHANGE=false;
                                        handx=50;
                                        break;
                                case 13:
                                    LOADING=true;
                                    CHANGE=false;
                                    handx=50;
                                    break;
                            }
                                if(ROOMNAME){
                                    DRAWEX=true;
                                    dialogIndex=52;
                                }
                                break;
				}
                            case 5:
                            {
				switch (wallIndex / 2) {
					default:
						break;
					case 0:
						g.drawImage(room1[10], 173, 111, 0);
						break;
					case 1:
						g.drawImage(room1[10], 53, 111, 0);
						g.drawImage(room1[11], 120, 112, 0);
						g.drawImage(room1[13], 295, 62, 0);
						break;
					case 2:
						g.drawImage(room1[11], 0, 112, 0);
						g.drawImage(room1[13], 175, 62, 0);
						break;
					case 3:
						g.drawImage(room1[11], -120, 112, 0);
						g.drawImage(room1[13], 55, 62, 0);
                        g.drawImage(room1[14], 120, 62, 0);
						g.drawImage(room1[15], 208, 0, 0);
						g.drawImage(room1[16], 169, 206, 0);
						g.drawImage(room1[17], 251, 250, 0);
						break;
					case 4:
						g.drawImage(room1[14], 0, 62, 0);
						g.drawImage(room1[15], 88, 0, 0);
						g.drawImage(room1[16], 49, 206, 0);
						g.drawImage(room1[17], 131, 250, 0);
						break;
					case 5:
						g.drawImage(room1[14], -120, 62, 0);
						g.drawImage(room1[15], -32, 0, 0);
						g.drawImage(room1[16], -71, 206, 0);
						g.drawImage(room1[17], 11, 250, 0);
						g.drawImage(room1[12], 129, 266, 0);
						break;
					case 6:
						g.drawImage(room1[12], 9, 266, 0);
						break;
					case 7:
						g.drawImage(room1[12], -111, 266, 0);
						g.drawImage(room1[7], 128, 198, 0);
						g.drawImage(room1[8], 240, 198, 0);
						if(OPEN2){
							g.drawImage(room1[9], 305, 271, 0);
						}
						if(OPEN1){
							g.drawImage(room1[9], 305, 251, 0);
						}
						g.drawImage(room1[6], 273, 189, 0);
						break;
					case 8:
						g.drawImage(room1[7], 8, 198, 0);
						g.drawImage(room1[8], 120, 198, 0);
						if(OPEN2){
							g.drawImage(room1[9], 185, 271, 0);
						}
						if(OPEN1){
							g.drawImage(room1[9], 185, 251, 0);
						}
						g.drawImage(room1[6], 153, 189, 0);
						break;
					case 9:
						g.drawImage(room1[7], -112, 198, 0);
						g.drawImage(room1[8], 0, 198, 0);
						if(OPEN2){
							g.drawImage(room1[9], 65, 271, 0);
						}
						if(OPEN1){
							g.drawImage(room1[9], 65, 251, 0);
						}
						g.drawImage(room1[6], 33, 189, 0);
						g.drawImage(room1[2], 224, 185, 0);
						g.drawImage(room1[18], 125, 123, 0);
                         g.drawImage(room1[15], 208, 0, 0);
						break;
					case 10:
						g.drawImage(room1[2], 104, 185, 0);
                         g.drawImage(room1[18], 5, 123, 0);
                         g.drawImage(room1[15], 88, 0, 0);
						break;
					case 11:
						g.drawImage(room1[2], -16, 185, 0);
                         g.drawImage(room1[18], -115, 123, 0);
                         g.drawImage(room1[15], -32, 0, 0);
						g.drawImage(room1[3], 168, 248, 0);
						break;
					case 12:
						g.drawImage(room1[2], -136, 185, 0);
						g.drawImage(room1[3], 48, 248, 0);
						break;
					case 13:
						g.drawImage(room1[3], -72, 248, 0);
						g.drawImage(room1[10], 293, 111, 0);
						break;
					}
				if(ROOMNAME){
					DRAWEX=true;
					dialogIndex=51;
				}
				break;
			}
                        case 6:
                        {
                            switch (wallIndex / 2) {
                                default:
                                    break;
				case 0:
					g.drawImage(room1[10], 52, 111, 0);
					g.drawImage(room1[11], 119, 112, 0);
					break;
				case 1:
					g.drawImage(room1[10], -68, 111, 0);
					g.drawImage(room1[11], -1, 112, 0);
                             g.drawImage(room1[2], 176, 185, 0);
					break;
                                case 2:
                                        g.drawImage(room1[2], 56, 185, 0);
					break;
                                case 3:
                        g.drawImage(room1[2], -64, 185, 0);
                            g.drawImage(room1[3], 120, 248, 0);
                            g.drawImage(room1[12], 277, 266, 0);
                         g.drawImage(room1[16], 208, 0, 0);
					break;
                                case 4:
					g.drawImage(room1[3], 0, 248, 0);
					g.drawImage(room1[12], 157, 266, 0);
                         g.drawImage(room1[16], 88, 0, 0);
					break;
                                case 5:
					g.drawImage(room1[3], -120, 248, 0);
					g.drawImage(room1[12], 37, 266, 0);
                         g.drawImage(room1[16], -32, 0, 0);
					g.drawImage(room1[7], 129, 198, 0);
					g.drawImage(room1[8], 241, 198, 0);
					if(OPEN2){
						g.drawImage(room1[9], 305, 271, 0);
					}
					break;
				case 6:
					g.drawImage(room1[7], 9, 198, 0);
					g.drawImage(room1[8], 121, 198, 0);
					if(OPEN2){
						g.drawImage(room1[9], 185, 271, 0);
					}
					break;
				case 7:
					g.drawImage(room1[7], -111, 198, 0);
					g.drawImage(room1[8], 1, 198, 0);
					if(OPEN2){
						g.drawImage(room1[9], 65, 271, 0);
					}
					g.drawImage(room1[5], 139, 206, 0);
					if(OPEN1){
						g.drawImage(room1[14], 146, 243, 0);
					}
					break;
                                case 8:
					g.drawImage(room1[5], 19, 206, 0);
					if(OPEN1){
						g.drawImage(room1[14], 26, 243, 0);
					}
					break;
                                case 9:
					g.drawImage(room1[5], -101, 206, 0);
					if(OPEN1){
						g.drawImage(room1[14], -94, 243, 0);
					}
					g.drawImage(room1[13], 153, 44, 0);
					break;
                                case 10:
					g.drawImage(room1[13], 33, 44, 0);
					break;
                                case 11:
					g.drawImage(room1[13], -87, 44, 0);
					g.drawImage(room1[16], 208, 0, 0);
					g.drawImage(room1[15], 206, 206, 0);
					break;
                                case 12:
					g.drawImage(room1[16], 88, 0, 0);
					g.drawImage(room1[15], 86, 206, 0);
					break;
                                case 13:
					g.drawImage(room1[16], -32, 0, 0);
					g.drawImage(room1[15], -34, 206, 0);
					g.drawImage(room1[10], 172, 111, 0);
					g.drawImage(room1[11], 239, 112, 0);
					break;
				}
				if(ROOMNAME){
					DRAWEX=true;
					dialogIndex=53;
				}
				break;
                            }
                        }
			// Kitbag icon at the bottom right, drawn on every room frame.
			g.drawImage(kitbagImg,WIDTH-kitbagImg.getWidth() , HEIGHT-kitbagImg.getHeight(), 0);

			// The hand is drawn after the room so it stays on top of the furniture.
			drawHand(g);

      // opening curtain: two black halves slide apart
      if(!ONCE){
	       g.setColor(0);
	       g.fillRect(0,0-rx,WIDTH,HEIGHT/2);
	       g.fillRect(0,HEIGHT/2+rx,WIDTH,HEIGHT/2);
	       // rx must reach 160 exactly, so it has to start at a multiple of 4 no greater than 160;
	       // from 0 that takes 40 frames. Afterwards rx is moved past the halves, ONCE stops the
	       // curtain, and DRAWEX with dialogIndex 37 opens the first explanation.
	       if(rx==160){
		   DRAWEX=true;
                   dialogIndex=37;
                   rx=HEIGHT/2+4;
		   ONCE=true;
		   }else{
		       rx+=4;}
	   }
				break;
				
				}
				// The overlays below apply to both map and rooms and are drawn in order, so later
				// ones cover earlier ones: puzzle, run menu, falling item, item name, explanation,
				// note, clock input, clock, wipe, and last the message screens.
				if(OPEN){
					pin(g, WIDTH/2, 50);
				}
				if(RUNMENU){
					if(!EX){
						if(choose ==0){
							drawEX(g, exy);
							if (kitbagspace[0][(kitChoose+kitpage*5)] != null) {
								// use(room, view) returns the action code for the selected item at
								// this spot; any non-zero code lets the bar slide toward its rest
								// position.
								if(kitbagspace[0][(kitChoose+kitpage*5)].use(room, (wallIndex / 2))!=0){
									exy+=4;
									if(exy >= 0){
										exy = 0;
									}
								}else{
									exy = -40;
								}
							}
						}
					}
				drawRunMenu(g, (WIDTH - 128) / 2, runMenuY, 8, 9);
				}
				if(DRAWITEM){
					drawItem(g, imgi, imgj);
				}
				if(DRAWITEMNAME){
					drawItemName(g);
				}
				if(DRAWEX){
					drawExplain(g);
				}
				if(SPEAK){
					runMMove(g);
				}
				if(INPUT){
					drawTime(g);
				}

				// The clock string is drawn on every frame of both scene kinds, including frames
				// where the menu is open.
				g.setColor(0,255,255);
				// The tens digits, minuteTens and secondTens, go just before minute and second, e.g.
				// minuteTens 0 and minute 5 give "05".
				g.drawString(" "+hour+" : "+minuteTens+minute+" : "+secondTens+second, 4, 4, 0);
				// The wipe is drawn after every overlay, so it hides them while it closes.
				if(LOADING){
					drawLoad(g);
				}

			// Message screens cover everything and last about 31 ticks each. sms entries set to 2
			// or 3 elsewhere skip them.
			if(sms[1]==1){
				smsCount++;
				if(smsCount>30){
					smsCount=0;
					sms[1]=2;
				}
				g.setColor(0,0,0);
				g.fillRect(0,0,WIDTH,HEIGHT);
				g.setColor(255,255,255);
				g.drawString("密码是:0315" , WIDTH/2, HEIGHT/2-10, 17);
			}
			if(sms[2]==1){

				smsCount++;
				if(smsCount>30){
					smsCount=0;
					sms[2]=2;
				}
				g.setColor(0,0,0);
				g.fillRect(0,0,WIDTH,HEIGHT);
				
				g.setColor(255,255,255);
				g.drawString("拼图最后打开背", WIDTH/2, HEIGHT/2-20, 17);
				g.drawString("包使用就可以了", WIDTH/2, HEIGHT/2, 17);

			}
			if(sms[3]==1){
				smsCount++;
				if(smsCount>30){
					smsCount=0;
					sms[3]=2;
				}
				g.setColor(0,0,0);
				g.fillRect(0,0,WIDTH,HEIGHT);
				g.setColor(255,255,255);
				g.drawString("把三个部分合成", WIDTH/2, HEIGHT/2-20, 17);
				g.drawString("对着相片使用", WIDTH/2, HEIGHT/2, 17);
			}

			break;
			
		case GAME_WIN://win
			// Ending: a centre bar is drawn, and side bars in darker colours join it after 5, 6
			// and 7 frames.
			winCount1++;
			g.setColor(0);
			g.fillRect(0,0,WIDTH,HEIGHT);
			g.setColor(204, 202, 31);
			g.fillRect(85, 0, 64, HEIGHT);
			if(winCount1>5){
			g.setColor(167, 165, 27);
			g.fillRect(70, 0, 15, HEIGHT);
			g.fillRect(149, 0, 17, HEIGHT);
			}
			if(winCount1>6){
			g.setColor(128, 127, 21);
			g.fillRect(61, 0, 9, HEIGHT);
			g.fillRect(166, 0, 13, HEIGHT);
			}
			if(winCount1>7){
			g.setColor(79, 78, 16);
			g.fillRect(54, 0, 7, HEIGHT);
			g.fillRect(179, 0, 9, HEIGHT);
			}
			// winCount steps on every paint, so the three images swap on each frame.
			switch(winCount){
			case 0:
				g.drawImage(win[1], 39, 288, 0);
				winCount=1;
				break;
			case 1:
				g.drawImage(win[2], 39, 288, 0);
				winCount=2;
				break;
			case 2:
				g.drawImage(win[3], 39, 288, 0);
				winCount=0;
				break;
			}
			g.drawImage(win[0], 79, 120, 0);
			// After 20 frames, win[4] scrolls up 16 px per frame from y 288. When gqY drops below
			// 0 it restarts at 168 and winCount2 counts one pass, 11 frames each.
			if(winCount1>20){
			g.drawImage(win[4], 39, gqY+120, 0);
			gqY-=16;
			if(gqY < 0){
			gqY = 168;
			winCount2++;
			}
			}
			// The pass count picks how many extra copies trail the scrolling image, 4, 3 or 5;
			// beyond 3 passes none.
			switch(winCount2){
			default:
				break;
			case 1:
				g.drawImage(win[4], 39, gqY+20, 0);
				g.drawImage(win[4], 39, gqY+40, 0);
				g.drawImage(win[4], 39, gqY+60, 0);
				g.drawImage(win[4], 39, gqY+80, 0);
				break;
			case 2:
				g.drawImage(win[4], 39, gqY+20, 0);
				g.drawImage(win[4], 39, gqY+40, 0);
				g.drawImage(win[4], 39, gqY+60, 0);
				break;
			case 3:
				g.drawImage(win[4], 39, gqY+20, 0);
				g.drawImage(win[4], 39, gqY+40, 0);
				g.drawImage(win[4], 39, gqY+60, 0);
				g.drawImage(win[4], 39, gqY+80, 0);
				g.drawImage(win[4], 39, gqY+100, 0);
				break;
			}
			// After four passes two black halves close in by 8 px per frame. At xx 160, after 20
			// frames, they meet in the middle, and win[5] with the closing text is drawn over
			// them.
			if(winCount2>3){
				g.setColor(0);
				g.fillRect(0,HEIGHT-xx,WIDTH,HEIGHT/2);
				g.fillRect(0,-HEIGHT/2+xx,WIDTH,HEIGHT/2);
			if(xx==160){
				g.drawImage(win[5], 0, 0, 0);
				g.setColor(0);
				g.drawString("呵呵~,原来只是", WIDTH/2+20, 40, 17);
				g.drawString("一场梦啊!那么的", WIDTH/2+20, 70, 17);
				g.drawString("真实!现在回想起", WIDTH/2+20, 100, 17);
				g.drawString("来还有点害怕呢!", WIDTH/2+20, 130, 17);
			}else{
				xx+=8;
			}}

			g.setColor(0);
			g.drawString("返回", WIDTH, HEIGHT-1, Graphics.RIGHT|Graphics.BOTTOM);
			break;
		case GAME_MUSIC:
			g.setColor(0);
			g.fillRect(0,0,WIDTH,HEIGHT);
			g.drawImage(menuImg[17], WIDTH-menuImg[17].getWidth(), HEIGHT-menuImg[17].getHeight(), 0);

			g.setColor(0,255,255);
			g.drawString("音 效", WIDTH/2, 45, 17);
			g.drawLine(WIDTH/2-50, 145, WIDTH/2+50, 145);
			g.drawLine(WIDTH/2-50, 147, WIDTH/2+50, 147);
			g.fillRect(WIDTH/2-50+musicX, 144, 5, 5);

			g.drawString("返回", WIDTH, HEIGHT-1, Graphics.RIGHT|Graphics.BOTTOM);
			break;
		case GAME_ABOUT:
			g.setColor(0);
			g.fillRect(0,0,WIDTH,HEIGHT);
			g.drawImage(menuImg[17], WIDTH-menuImg[17].getWidth(), HEIGHT-menuImg[17].getHeight(), 0);
			g.drawImage(menuImg[15], 4, 4, 0);
			g.drawString("返回", WIDTH, HEIGHT-1, Graphics.RIGHT|Graphics.BOTTOM);
			break;
		case GAME_HELP:
			g.setColor(0);
			g.fillRect(0,0,WIDTH,HEIGHT);
			g.drawImage(menuImg[17], WIDTH-menuImg[17].getWidth(), HEIGHT-menuImg[17].getHeight(), 0);
			g.drawImage(menuImg[16], 4, 4, 0);
			g.drawString("返回", WIDTH, HEIGHT-1, Graphics.RIGHT|Graphics.BOTTOM);
			break;
		}
			}

	
	/**
	 * One body serves both phases, chosen by _s when the thread starts running: the frame-budget
	 * loop of the start phase, or the endless game loop.
	 */
	public void run() {

		// Budget loop: it stops once _c reaches _b, then calls _f() and _i().
		if (_s < 1) {
			// With _a 64 and _b 2048, set by the (MIDlet, int) constructor, the loop shows 32
			// frames.
			while (_c < _b) { 
					// While the canvas is hidden, _c does not advance, so the loop spins
					// until it is shown again.
					if (this.isShown()) {
						long start;
						int delta;
						start = System.currentTimeMillis();
						// _h is an empty per-frame hook called before each repaint.
						_h();
						repaint();
						// serviceRepaints waits for paint to finish, so delta covers the drawing
						// time too.
						serviceRepaints();
						delta = (int) (System.currentTimeMillis() - start);
						if (delta < _a) {
							try {
								Thread.sleep(_a - delta);
							} catch (Exception e) {
							}
							// Both branches add _a rather than the real time taken, so the
							// budget counts frames, not wall time.
							_c += _a;
						} else {
							_c += _a;
						}
					}
					
			}
			// _f raises _s from 0 to 1, so later paints take the game path. _i then calls the
			// MIDlet's initCanvas and resumeCanvas, and any exception from them is ignored.
			this._f();
			try {
				this._i();
			} catch (Exception e) {
			}
		} else {
			// The game loop holds the lock on the thread object for its whole life and never
			// returns.
			synchronized (thread) {

				while (true) {

					try {
														
                        // The wipe steps on every tick outside GAME_LOAD, before the state's own
                        // work, so paint always sees the newest h.
                        if (LOADING && gameState != GAME_LOAD) {
							
							load();
                        }

						switch (gameState) {
							
							case GAME_RUN://30 游戏进行
							{
								// chooseCount cycles 0 to 3 here.
								if(++chooseCount>3)chooseCount=0;
								//刷新时间
								timetaken = System.currentTimeMillis();
								drawTime();
								// RUNLOCK freezes walking, tile triggers and hand movement while
								// explanations, item animations, clock input or the wipe are
								// running.
								if(!RUNLOCK) {

									switch (genre) {
										case 0:
											// Tile 1 blocks movement. mapCollision looks one step
											// ahead in the requested direction; Move runs only
											// when that step is clear.
											if( !mapCollision( 1) ){
												Move();
											}
											else{
												moveState = 0;
											}

											// Each trigger tile below breaks out of the genre
											// switch, so at most one fires per tick. Moving the
											// player off the tile keeps it from firing again on
											// the next tick.
											if (mapCollision( 2)) {
												moveState = 0;
												DRAWEX = true;
												dialogIndex = 39;
												roleX = 96;
												roleY = 96;
												waitState = 1;
												break;
											}

											// Tile 3 enters room 1 unconditionally, through
											// GAME_LOAD and loading().
											if (mapCollision(3)) {
												wallIndex = 0;
												genre = 1;
												room = 1;
												gameState = GAME_LOAD;
												roleX = 96;
												roleY = 160;
												waitState = 1;
												break;
											}

											// Tile 4 opens the slide puzzle until ISFINAL is set;
											// after that it leads into room 2.
											if (mapCollision(4)) {
												wallIndex = 0;
												// The puzzle resets to the layout in again only when
												// it is not already open, so walking back onto the
												// tile keeps the player's progress.
												if (!ISFINAL) {
													if (!OPEN) {
														for (int a = 0; a < 3; a++) {
															for (int b = 0; b < 3; b++) {
																pin[a][b] = again[a][b];
															}
														}

													}
													OPEN = true;

													moveState = 0;
													roleY = 112;

													break;
												} else {
													genre = 1;
													room = 2;
													gameState = GAME_LOAD;
													roleX = 112;
													roleY = 112;
													waitState = 1;
													break;
												}
											}

											// Tile 5 enters room 3 only after pickup[25] is set,
											// which happens when item 12 is used with item 11 in
											// the kitbag; otherwise it shows dialog 3.
											if (mapCollision( 5)) {
												wallIndex = 0;
												if (pickup[25] == 1) {
													genre = 1;
													room = 3;
													gameState = GAME_LOAD;
													roleX = 160;
													roleY = 112;
													waitState = 1;

												} else {
													DRAWEX = true;
													dialogIndex = 3;
												}
												moveState = 0;
												break;

											}

											// Tile 6 starts the wipe instead of GAME_LOAD; when it
											// closes, load() sets genre 1 and room 4.
											if (mapCollision( 6)) {
												wallIndex = 0;
												LOADING = true;
												CHANGE = false;
												roleX = 160;
												roleY = 128;
												waitState = 1;
												moveState = 0;
												break;
											}

											// Tile 10 enters room 5 only after pickup[26] is set,
											// which the right digits on the kitbag clock (item 23)
											// do.
											if (mapCollision(10)) {
												wallIndex = 0;
												if (pickup[26] == 1) {

													genre = 1;
													room = 5;

													gameState = GAME_LOAD;

													roleX = 112;
													roleY = 144;

													waitState = 1;

												} else {
													DRAWEX = true;
													dialogIndex = 3;
												}
												moveState = 0;

												break;

											}

											// Tile 9 goes through the three values of pickup[21]:
											// 0 means locked; 1, set by using item 20, grants item
											// 19 once and becomes 2; and 2 opens room 6.
											if (mapCollision( 9)) {
												wallIndex = 0;
												if (pickup[21] == 0) {
													DRAWEX = true;
													dialogIndex = 3;
												}

												if ( (pickup[21] == 2)) {
													genre = 1;
													room = 6;

													gameState = GAME_LOAD;
													roleX = 112;
													roleY = 48;
													waitState = 1;
												}

												if (pickup[21] == 1) {

													putIn(1, 19, 1);

													DRAWITEM = true;
													imgi = key05;
													imgj = frame;

													number = 19;
													RUNLOCK = true;
													pickup[21] = 2;
													break;
												}
												moveState = 0;

												break;
											}


											// Tiles 7 and 11 switch floors through GAME_LOAD; init
											// reloads the map with the new floor.
											if (mapCollision( 7)) {

												floor = 1;

												gameState = GAME_LOAD;

                                                roleX = 22;
                                                roleY = 80;

                                                waitState = 1;
												moveState = 0;
												break;
											}

											if (mapCollision(8)) {
												moveState = 0;
												DRAWEX = true;
												dialogIndex = 55;
                                                moveState = 0;
												break;
											}

											if (mapCollision( 11)) {
                                                floor = 0;

												gameState = GAME_LOAD;

                                                roleX = 81;
                                                roleY = 48;

                                                waitState = 3;
												moveState = 0;
												break;
											}
											
											// Tile 42 turns pickup[27], which putIn sets when a
											// stack reaches 5, into pickup[28], and shows dialog
											// 54. drawEX then marks item 6 usable.
											if (mapCollision( 42)) {
												if(pickup[27] == 1) {
													DRAWEX = true;
													dialogIndex = 54;
													pickup[27]  = 0;
													pickup[28]  = 1;								
												}
												moveState = 0;

											}
										
											break;
//场景内----------------------------------------------------------------------------------------------------------------------
										case 1:
											// The hand tests room hotspots only away from the
											// screen edges; near an edge it tests the change
											// strips instead, so an edge position shows the turn
											// hand rather than a highlight.
											if (handx >=10 && handx <= (WIDTH - 40)) {
												TOUCHL = false;
												TOUCHR = false;
												switch (room) {
													case 0:
														// Here the hotspot codes only switch the TOUCH
														// highlight, and only for items not yet taken. Code
														// 0, nothing hit, clears the highlight and the
														// drawer flags through zero().
														switch (collidesWithItem( handx, handy, 16, 16, wallIndex / 2, demo)) {
														
															case 0: {
																zero();
															}
															break;

															case 12:
															case 21: {
																if (pickup[0] == 0) {
																	TOUCH = true;
																}
															}
															break;
		
															case 34:
															case 41:
															case 51: {
																if (pickup[1] == 0) {
																	TOUCH = true;
																}
															}
															break;
		
															case 35:
															case 42:
															case 52: {
																if (pickup[2] == 0) {
																	TOUCH = true;
																}
															}
															break;
		
															case 81: {
																TOUCH = true;
															}
															break;													
		
															case 82: {
																if (!DOOR1) {
																	TOUCH = true;
																}
															}
															break;
		
															case 111: {
																TOUCH = false;
		
															}
															break;
		
															case 121: {
																if (pickup[3] == 0) {
																	TOUCH = true;
		
																}
															}
															break;
		
															default: {
		
		
															}
														}
														break;

													case 1:
														switch (collidesWithItem( handx, handy, 16, 16, wallIndex / 2, demo)) {

															case 0: {
																zero();
															}
															break;
															 
															case 1:
															case 2:
															case 11:
															case 12: {
																
																TOUCH = true;
																
															}
															break;																
		
															case 3:
															case 13: {
																if (pickup[4] == 0) {
																	TOUCH = true;
																}
															}
															break;
		
															case 4:
															case 14: {
																if (pickup[5] == 0) {
																	TOUCH = true;
																}
															}
															break;
		
															case 31:
															case 42: {
																if (pickup[6] == 0) {
																	TOUCH = true;
																}
															}
															break;												
		
															case 41:
															case 51: {
																if (pickup[7] == 0) {
																	TOUCH = true;
		
																}
															}
															break;
															//梯子
															case 71: { 
																TOUCH = true;
													
															}
															break;
		
															case 111: {
																if (pickup[8] == 0) {
																	TOUCH = true;
		
																}
															}
															break;
															default: {
		
		
															}
														}
														break;

													case 2:
														switch (collidesWithItem( handx, handy, 16, 16, wallIndex / 2, demo)) {

															case 0: {
																zero();
															}
															break;
															 
															case 11: {
																
																TOUCH = true;
																
															}
															break;

															case 41:
															case 51: {

																TOUCH = true;
															}
															break;

															case 111:{
																TOUCH = true;				
															}
															break;

															case 121:
															case 131: {

																TOUCH = true;
															}
															break;

															case 81:
															case 82:
														    case 92: 
														    	{
																TOUCH = true;
															}
															break;

														    case 72:{
														    	TOUCH = true;
														    }
														    break;

														    case 83:
														    case 93:{
														    	if( pickup[18]==0 ){
														    		TOUCH = true;
														    	}
														    }
														    break;

														    case 84:
														    case 94:{
														    	if( pickup[19]==0 ){
														    		TOUCH = true;
														    	}
														    }
														    break;

															default: {


															}
														}
														break;


													case 3:
														switch (collidesWithItem( handx, handy, 16, 16, wallIndex / 2, demo)) { 

															case 0: {
																zero();
															}
															break;

															case 3:
															case 13: {
																if (pickup[9] == 0) {
																	TOUCH = true;
		
																}
															}
															break;
		
															case 4:
															case 14: {
																if (pickup[10] == 0) {
																	TOUCH = true;
		
																}
															}
															break;
		
															case 111:
															case 92:
															case 101: {
																if (pickup[12] == 0) {
																	TOUCH = true;
		
																}
															}
															break;
															//梯子
														case 71: { 
																TOUCH = true;
													
															}
															break;

															case 121:
															case 131: {
																if (pickup[11] == 0) {
																	TOUCH = true;
		
																}
															}
															break;
															default: {
		
		
															}
		
														}
														break;



													case 4:
														switch (collidesWithItem( handx, handy, 16, 16, wallIndex / 2, demo)) {

															case 0: {
																zero();
															}
															break;
															
															case 1:
															case 11:{
																if (pickup[13] == 0) {
																	TOUCH = true;
		
																}
															}
															break;

															case 21:{
																if( pickup[16]==0 ){
																	TOUCH = true;
																}
															}
															break;

															case 22:{
																if( pickup[15]==0 ){
																	TOUCH = true;
																}
															}
															break;

															case 33:
															case 41:
															case 42:
															case 52:{
																TOUCH = true;
															}
															break;

														    case 61:{
																if(pickup[17] == 0){
																	TOUCH = true;
																}
															}
															break;
															
															case 62:{
																if ( (pickup[14] == 0)) {
																	TOUCH = true;
		
																}
															}
															break;

															default: {
		
		
															}
		
														}
														break;

												case 5:
													switch(collidesWithItem(handx, handy, 16, 16, wallIndex/2, demo)){
														case 0:{
															zero();
														}break;
														case 11:{
															TOUCH = true;
														}break;
														case 82:
														case 92:{
															if( pickup[20]==0 ){	
																TOUCH = true;
															}
														}break;
														case 83:
														case 93:{
															if( pickup[21]==0 ){					
																TOUCH = true;										
															}
														}break;
														case 101:
														case 111:{
															if( pickup[22]==0 ){
																TOUCH = true;
															}
														}break;
														default:{
														}
													}break;

												case 6:
													switch(collidesWithItem(handx, handy, 16, 16, wallIndex/2, demo)){
														case 0:{
															zero();
														}break;
														case 1:{
															TOUCH = true;
														}break;
														case 61:
														case 71:{
															if( pickup[23]==0 ){
																TOUCH = true;
															}
														}break;
														case 72:
														case 81:{
															if( pickup[24]==0 ){
																TOUCH = true;
															}
														}break;
														default:{
															
														}
													}break;

												default:{
												}
											}
										} else {

										// The strips sit at x 0 to 10 and 230 to 240. A 16-px hand
										// overlaps the right one only when handx is above 214, so
										// between 201 and 214 this test returns 0.
										switch(collidesWithItem(handx, handy, 16, 16, 0, change)){
										case 0:{
											zero();
										}break;
										case 1:{
		                                        TOUCH = true;
												TOUCHL = true;
											}break;
										case 2:{
		                                        TOUCH = true;
												TOUCHR = true;
											}break;
										default:{
											
										}
									}
										}
											
											// The hand moves 10 px per tick in the direction held,
											// after the hit test, so the highlight lags one tick
											// behind.
											handMove(10);
											
										break;

										default:{
										}
									}
								}
							break;
							}
							case GAME_LOAD://20游戏读取界面
							{
								// loading() first calls init() and then waits for IN before
								// entering play.
								loading();

								break;
							}
					case GAME_MENU://10开始界面
							{
								if(++chooseCount>3) chooseCount=0;
								break;
							}

							// While gameState is 5, dxd runs its own per-tick logic.
							case 5://充值
							{
								dxd.Run();

								break;
							}
							default:{
							}

						}

						//利用repaint绘制图形
						repaint();

						// Fixed 80 ms sleep after the work, so each tick lasts 80 ms plus the work
						// time.
						Thread.sleep(80);


					} catch(Exception ex){
						
						 
						// Any exception in a tick is printed and the loop goes on, so one failing
						// tick does not stop the game.
						System.out.println("It's run!!!");

					}
				}
			}
		}
	}

    /**
     * Advances the game clock by one second every 24 - (_n() - timetaken) ticks, carrying digit by
     * digit. Example: 21:59:59 becomes 22:00:00, because second passes 9, secondTens passes 5,
     * minute passes 9, minuteTens passes 5, and hour goes up.
     */
    public void drawTime(){
		if(((++count)%(24- (_n() - timetaken)))==0){
		second++;
		if( second>9 ){
			secondTens++;
			if(secondTens >5 )
			{
				minute++;
				secondTens=0;
			}
			second = 0 ;
			if( minute>9  ){
				minuteTens++;
				if(minuteTens>5){hour++;minuteTens=0;}

				minute = 0;
				// The hour check sits inside the minute carry, so the hour can only wrap when
				// minutes roll over.
				if( hour > 24 ){
					hour = 1;
				}
			}
		}

		}
	}

    /**
     * Draws the slide puzzle: the player's grid at (x, y), the solved grid 54 px to its left, the
     * cursor and a label at the bottom left. Cells are 16 px, so each grid is 48 by 48.
     */
    public void pin(Graphics g,int x , int y ){

		g.setColor(255,255,255);
		g.fillRect(x,y,48,48);
		g.setColor(200, 150, 150);
		g.drawRect(x-1,y-1, 49, 49);

		for(int i=0;i<3;i++){

			for(int j=0;j<3;j++){
				// The empty cell, value 0, is left blank in the player's grid.
				if( pin[i][j] !=0){
					g.drawImage(pinImg[pin[i][j]], x+j*16, y+i*16, 0);
				}
				// The solution grid draws every cell, including pinImg[0] in the bottom-right
				// corner.
				g.drawImage(pinImg[comp[i][j]], x+j*16-48-6, y+i*16, 0);
			}
		}

		// Once item 18 has been used, the player's empty corner shows pinImg[0] too.
		if(ISFINAL){
			g.drawImage(pinImg[0], x+32, y+32, 0);
		}

		g.setColor(0);
		// Cursor outline 15 px square at column pin1 and row pin2.
		g.drawRect( x+pin1*16, y+pin2*16, 15, 15 );

		g.setColor(255, 255, 255);
		// The label sits over the bottom-left 32 by 32 area where a tap, like the left soft key,
		// checks the puzzle.
		g.drawString("\u5b8c\u6210", 0, HEIGHT-26, 0);

	}

	/**
	 * Loads the pending scene and enters play. It runs once per GAME_LOAD tick, so init() runs on
	 * the first tick only, and play starts after 25 ticks at the earliest, waiting for IN if the
	 * intro is still running.
	 */
	public void loading(){
		loadwidth += 10;
		// loadwidth goes back to 0 each time play starts, so every GAME_LOAD calls init() once.
		if( loadwidth == 10 ){
			init();
		}
		// IN is false during the intro lines, so loadwidth keeps climbing until they end.
		if( loadwidth > WIDTH && IN ){
			// For the map scene, when dxd.HasPackmanhBuycur() is false after PackmanSetID(0),
			// gameState 5 hands the screen to dxd instead of play.
			dxd.PackmanSetID(0);
			if( !dxd.HasPackmanhBuycur() && genre == 0 ){
				gameState = 5;
				loadwidth = 0;
			}else{
				if( dxd.HasPackmanhBuycur() ){
					sms[0] = 1;
				}
				gameState = GAME_RUN;
				loadwidth = 0;
			}
			// Map track 1 or room track 2 restarts on every scene change, if the volume is above
			// 0.
			if( genre == 0 && musicX > 0 ){
				play(true, 1, musicX);
			}
			if( genre == 1 && musicX > 0 ){
				play(true, 2, musicX);
			}
			// ROOMNAME makes the room's paint case open its name explanation, and CHANGE switches
			// load() to reopening the wipe.
			ROOMNAME = true;
			CHANGE = true;
		}
	}

    /**
     * Clears the hand highlight, the side-hand flags and both drawer flags, and resets the hand
     * animation; called whenever the hand is over nothing.
     */
    public void zero(){
	    handCount = 0;
	    TOUCH = false;
	    OPEN1 = false;
	    OPEN2 = false;
	    TOUCHL = false;
	    TOUCHR = false;
	}

    /**
     * Draws the clock-input box with the four digits and the markers around the selected one.
     * Setting RUNLOCK on every frame holds walking and hand movement while INPUT is set.
     */
    public void drawTime(Graphics g){
        RUNLOCK = true;
        drawFrame(g, (WIDTH-96)/2, 10, 6, 3, thing[5]);
        g.setColor(0,255,255);

        for(int i=0;i<4;i++){
            g.drawString("" + time[i][timeIndex[i]],(WIDTH-96)/2+16+i*18,26,0);
        }


        // Digit i is drawn at x 88 + 18*i, so the markers sit 4 px left of that column; for
        // example, inPut 2 puts them at x 120.
        g.drawImage(input1, (WIDTH-96)/2 + 16 + inPut*18 - 4,16 , 0);
        g.drawImage(input2, (WIDTH-96)/2 + 16 + inPut*18 - 4,46-0, 0);

    }

    /**
     * Updates the use flags of the selected kitbag item and draws the action bar at vertical
     * offset y. Each of the three labels is bright only when use(room, view) returns its code: 1,
     * 2 or 3 from left to right. An empty selected slot sets EX instead.
     */
    public void drawEX(Graphics g,int y){

		if( kitbagspace[0][kitChoose+kitpage*5] != null ){

		// Item 6 becomes usable once map tile 42 has set pickup[28].
		if( RUNMENU && choose ==0 && kitbagspace[0][kitChoose+kitpage*5].number == 6 && pickup[28] ==1 ){
			kitbagspace[0][kitChoose+kitpage*5].use = true;
		}

		// Items 7, 8 and 9 become usable only when all three have been seen in the kitbag. The
		// scan stops at the first empty slot, so an item behind a gap is not seen until
		// drawRunMenu closes the gap.
		if( RUNMENU && choose ==0 && (kitbagspace[0][kitChoose+kitpage*5].number == 7 || kitbagspace[0][kitChoose+kitpage*5].number == 8 || kitbagspace[0][kitChoose+kitpage*5].number == 9 )){


			for( int i=0;i<kitbagspace[0].length && kitbagspace[0][i] != null;i++ ){

				if(kitbagspace[0][i].number == 7 ){
					wawaCount = true;
				}

				if(kitbagspace[0][i].number == 8 ){
					wawaCount1 = true;
				}

				if(kitbagspace[0][i].number == 9 ){
					wawaCount2 = true;
				}

				if( wawaCount && wawaCount1 && wawaCount2 ){
					for( int j=0;j<kitbagspace[0].length && kitbagspace[0][j] != null ;j++  ){
						if(kitbagspace[0][j].number == 7 ){
							kitbagspace[0][j].use = true;
						}

						if(kitbagspace[0][j].number == 8 ){
							kitbagspace[0][j].use = true;
						}

						if(kitbagspace[0][j].number == 9 ){
							kitbagspace[0][j].use = true;
						}
					}
				}
			}
		}




		// Item 18 becomes usable only when the puzzle matches comp in every cell. The labelled
		// break leaves both loops at the first mismatch, so reaching cell (2, 2) proves that all
		// nine matched.
		if( RUNMENU && choose ==0 && kitbagspace[0][kitChoose+kitpage*5].number == 18 ){
			rows:
			for(int i=0;i<3;i++){
				for(int j=0;j<3;j++){

					if(pin[i][j] == comp[i][j]){
					 }else{
						break rows;
					 }

					if(i==2 && j==2){
						kitbagspace[0][kitChoose+kitpage*5].use = true;
					}
				}
			}


		}

		// Item 12 becomes usable while an item 11 lies in the kitbag before the first empty slot.
		if( RUNMENU && choose ==0 && kitbagspace[0][kitChoose+kitpage*5].number == 12  ){

			for(int i=0;i<kitbagspace[0].length && kitbagspace[0][i] != null;i++){

				if(kitbagspace[0][i].number == 11 ){
					kitbagspace[0][kitChoose+kitpage*5].use = true;
				}
			}

		}

		// Bar of 8 by 3 frame tiles, 128 by 48 px, centred, with its top at 272 + y.
		drawFrame(g, (WIDTH-128)/2, HEIGHT-48+y, 8, 3, thing[5]);

		if( kitbagspace[0][kitChoose+kitpage*5].use(room,wallIndex/2) == 1 ){
				g.setColor(255,255,255);
		}else{
				g.setColor(160,160,160);
		}
		g.drawString("\u4f7f\u7528", (WIDTH-128)/2+12, HEIGHT-48+16+y, 0);

		if( kitbagspace[0][kitChoose+kitpage*5].use(room,wallIndex/2) == 2 ){
				g.setColor(255,255,255);
		}else{
				g.setColor(160,160,160);
		}
		g.drawString("\u8c03\u67e5",(WIDTH-128)/2+48, HEIGHT-48+16+y, 0);

		if( kitbagspace[0][kitChoose+kitpage*5].use(room,wallIndex/2) == 3 ){
					g.setColor(255,255,255);
		}else{
					g.setColor(160,160,160);
		}
		g.drawString("\u5408\u6210", (WIDTH-128)/2+84, HEIGHT-48+16+y, 0);


		}else{
			// EX stops paint from calling this again until drawRunMenu finds an item in the
			// selected slot.
			EX = true;
		}

	}


	/**
	 * One-line explanation box 160 by 32 at the bottom. With READ false, drawSpeak types it out
	 * and closes it by itself 31 frames after the end.
	 */
	public void drawExplain(Graphics g) {
 READ = false;
 drawFrame(g, (WIDTH - 160) / 2, HEIGHT - 32, 10, 2, thing[0]);
 drawSpeak(g, dialogIndex, dialogLine, (WIDTH - 112) / 2 + 4, HEIGHT - 32 + 8, 7, 1, dialog);
	}

	/**
	 * Same box for an item name, 128 px wide, read from itemName by itemIndex.
	 */
	public void drawItemName(Graphics g) {
 READ = false;
 drawFrame(g, (WIDTH - 128) / 2, HEIGHT - 32, 8, 2, thing[0]);
 drawSpeak(g, itemIndex, dialogLine, (WIDTH - 112) / 2 + 4, HEIGHT - 32 + 8, 7, 1, itemName);
	}

	/**
	 * Animates a newly found item. The pedestal rises from below the screen by 8 px per frame
	 * until its top reaches y 160, and the item falls by 8 px per frame until it lands on it. The
	 * item then bounces three times over a shadow, and at the end the animation resets and RUNLOCK
	 * is released.
	 */
	public void drawItem(Graphics g, Image item, Image pedestal) {
 g.drawImage(pedestal, (WIDTH - pedestal.getWidth()) / 2, HEIGHT + y1, 0);

 g.setColor(0x000000);
 if (b) {
		g.fillArc((WIDTH - pedestal.getWidth()) / 2 - y2 / 2 + 25, HEIGHT + y1 + 16, item.getWidth() + y2, 10, 0, 360);
 }

 //下落物体
 g.drawImage(item, (WIDTH - item.getWidth()) / 2, -item.getHeight() + y + y2, 0);

 // The pedestal stops once its offset passes -152, leaving it at -160, so its top is at y 160.
 if (y1 >= -HEIGHT / 2 + 8) {
	 y1 -= 8;
 }

 // The fall ends when the item has dropped farther than the pedestal has risen; each bounce goes 5
 // px up and back, and the third completed bounce ends the animation.
 if (y > -y1) {
	 b = true;
	 if (!a) {
		 y2--;
		 if (y2 < -4) {
			 a = true;
		 }
	 } else {
		 y2++;
		 if (y2 > 0) {
			 a = false;
			 timeCount ++;
			 if (timeCount > 2) { //反复3次后印记消失
								 DRAWITEM = false;
								 y = 0;
								 y1 = 0;
								 y2 = 0;
								 timeCount = 0;
								 a = false;
								 b = false;
								 RUNLOCK = false;
			 }
		 }
	 }
 } else {
	 y += 8;
 }
	}

	/**
	 * Slides the run menu and shows a note. With DOWN false the menu climbs 6 px per frame until y
	 * -128, off screen. With DOWN true it comes back to y 96, and SPEAK is then cleared.
	 */
	public void runMMove(Graphics g) {
 READ = true;
 // READ is set here, so while a note is open FIRE pages it through controlSpeak instead of
 // drawSpeak closing it by itself.
 if (!DOWN) { //菜单上移
	 runMenuY -= 6;
	 if (runMenuY < -128)
		runMenuY = -128;
 } else {
	 runMenuY += 6;
	 if (runMenuY >= (HEIGHT - 128) / 2) {
			runMenuY = (HEIGHT - 128) / 2;
			SPEAK = false;
	 }
 }

 // The note box is 12 by 4 tiles at the bottom, with 10 characters per row and 3 rows per page.
 if (!MOVE) {
		drawFrame(g, 0, HEIGHT - 64, 12, 4, thing[0]);
		drawSpeak(g, dialogIndex, dialogLine, 10, HEIGHT - 64 + 6, 10, 3, dialog);
 }
	}

	/**
	 * Draws the run menu as a w by h tile frame at (x, y), with three tab icons above it and the
	 * contents of the selected tab.
	 */
	public void drawRunMenu(Graphics g, int x, int y, int w, int h) {
 drawFrame(g, x, y, w, h, thing[5]);

 g.drawImage(thing[2], x + 32, y - 16, 0); //kitbag
 g.drawImage(thing[3], x + 48, y - 16, 0);
 g.drawImage(thing[4], x + 64, y - 16, 0);

 switch (choose) {
 case 0:
	 g.drawImage(thing[1], x + 32, y + 2, 0);
	 g.setColor(0, 255, 255);
	 // Tab 0 lists the five slots of the current page, slot kitpage*5 + i; pages 0 to 2 cover
	 // slots 0 to 14. A stack of item 6 also shows its count.
	 for (int i = 0; i < 5; i++) {
		 if (kitbagspace[0][i + kitpage * 5] != null) {
					g.drawString(kitbagspace[0][i + kitpage * 5].itemName(), x + 12, y + 12 + i * 20, 0);
					if (kitbagspace[0][i + kitpage * 5].num > 1 && kitbagspace[0][i + kitpage * 5].number == 6) {
						g.drawString("x " + kitbagspace[0][i + kitpage * 5].num, x + 12 + 40, y + 12 + i * 20, 0);
					}
		 } else { //空位时把下一个物品前移
			 // An empty slot pulls the next slot's item forward, one step per frame, so gaps left
			 // by used items close over a few frames.
			 if (i + 1 > kitbagspace[0].length - 1) break;
			 if (kitbagspace[0][i + 1 + kitpage * 5] != null) {
					kitbagspace[0][i + kitpage * 5] = kitbagspace[0][i + 1 + kitpage * 5];
					kitbagspace[0][i + 1 + kitpage * 5] = null;
			 }
		 }
	 }
	 g.setColor(230, 240, 70); //颜色选择
	 if (kitbagspace[0][kitChoose + kitpage * 5] != null) {
		 EX = false;
		 g.drawString(kitbagspace[0][kitChoose + kitpage * 5].itemName(), x + 12, y + 12 + kitChoose * 20, 0);
	 }
	 // The arrow images show which neighbouring pages exist.
	 switch (kitpage) {
	 case 0:
		 g.drawImage(chooser, 146, 222, 0);
		 break;
	 case 1:
		 g.drawImage(chooser, 146, 222, 0);
		 g.drawImage(choosel, 82, 222, 0);
		 break;
	 case 2:
		 g.drawImage(choosel, 82, 222, 0);
		 break;
	 }
	 break;
 case 1:
	 g.drawImage(thing[1], x + 48, y + 2, 0); //笔记说明
	 g.setColor(0, 255, 255);
	 // Notes list six slots, 18 px apart; selection and UP/DOWN use kitChoose directly, and
	 // kitpage is 0 on this tab because changing tabs resets it.
	 for (int i = 0; i < 6; i++) {
		 if (kitbagspace[1][i] != null) {
			 g.drawString(kitbagspace[1][i].itemName(), x + 12, y + 12 + i * 18, 0);
		 }
	 }
	 g.setColor(230, 240, 70);
	 if (kitbagspace[1][kitChoose] != null) {
		 EX = false;
		 g.drawString(kitbagspace[1][kitChoose].itemName(), x + 12, y + 12 + kitChoose * 18, 0);
	 }

	 break;
 case 2:
	 g.drawImage(thing[1], x + 64, y + 2, 0); //menu说明
	 g.setColor(0, 255, 255);
	 g.drawString("继续游戏", WIDTH / 2, y + 24, 0x11);
	 g.drawString("存储游戏", WIDTH / 2, y + 54, 0x11);
	 g.drawString("返回菜单", WIDTH / 2, y + 84, 0x11);

	 g.setColor(230, 240, 70);
	 // The line matching rMenu is drawn again in yellow over the cyan one.
	 switch (rMenu) {
	 case 0:
		 g.drawString("继续游戏", WIDTH / 2, y + 24, 0x11);
		 break;
	 case 1:
		 g.drawString("存储游戏", WIDTH / 2, y + 54, 0x11);
		 break;
	 case 2:
		 g.drawString("返回菜单", WIDTH / 2, y + 84, 0x11);
		 break;
	 }
	 break;
 }

 // Tab arrows from thing: 15 and 17 normally, 16 and 18 while keys 7 and 9 are held.
 g.drawImage(thing[key7], 66, y - 12, 0);
 g.drawImage(thing[key9], 164, y - 12, 0);
 g.setColor(0, 255, 255);
 g.drawImage(cancel, 0, HEIGHT - 20, 0); //取消标识
	}
	//-----------------------------------------------------------
	public void initImg() {
 // thing has 19 slots: 0 to 5 come from binPublic, 7 to 18 from plain resource files, and slot 6
 // stays null.
 thing = new Image[19];
 wallimg = new Image[6];
 hand = new Image[3];
 pinImg = new Image[9];

 binPublic = new Bin('r', 30);
 thing[0] = binPublic.getImage("speakFrame.png"); //事件框
 thing[1] = binPublic.getImage("1.png"); //说明框
 thing[2] = binPublic.getImage("kitbag.png"); //菜单图片
 thing[3] = binPublic.getImage("note.png"); //笔记
 thing[4] = binPublic.getImage("menu.png"); //菜单
 thing[5] = binPublic.getImage("runmenu.png"); //runmenu框
 // All plain files load inside one try, so one failing file leaves it and every later image null.
 try {
	 thing[7] = Image.createImage("/l1.png");
	 thing[8] = Image.createImage("/l2.png");
	 thing[9] = Image.createImage("/l3.png");
	 thing[10] = Image.createImage("/l4.png");

	 thing[11] = Image.createImage("/r1.png");
	 thing[12] = Image.createImage("/r2.png");
	 thing[13] = Image.createImage("/r3.png");
	 thing[14] = Image.createImage("/r4.png");

	 thing[15] = Image.createImage("/71.png");
	 thing[16] = Image.createImage("/72.png");
	 thing[17] = Image.createImage("/91.png");
	 thing[18] = Image.createImage("/92.png");

	 handl = Image.createImage("/handl.png");
	 handr = Image.createImage("/handr.png");

	 cancel = Image.createImage("/cancel.png");
	 t1 = Image.createImage("/t1.png");
	 t2 = Image.createImage("/t2.png");
	 wallimg[0] = Image.createImage("/001.png");
	 wallimg[1] = Image.createImage("/002.png");
	 wallimg[2] = Image.createImage("/003.png");
	 wallimg[3] = Image.createImage("/004.png");
	 wallimg[4] = Image.createImage("/005.png");
	 wallimg[5] = Image.createImage("/006.png");
	 hand[0] = Image.createImage("/hand01.png");
	 hand[1] = Image.createImage("/hand02.png");
	 hand[2] = Image.createImage("/hand03.png");
	 input1 = Image.createImage("/input1.png");
	 input2 = Image.createImage("/input2.png");
	 key05 = Image.createImage("/key05.png");
	 frame = Image.createImage("/frame.png");
	 pinImg[1] = Image.createImage("/p01.png");
	 pinImg[2] = Image.createImage("/p02.png");
	 pinImg[3] = Image.createImage("/p03.png");
	 pinImg[4] = Image.createImage("/p04.png");
	 pinImg[5] = Image.createImage("/p05.png");
	 pinImg[6] = Image.createImage("/p06.png");
	 pinImg[7] = Image.createImage("/p07.png");
	 pinImg[8] = Image.createImage("/p08.png");
	 // Tile value 0, the empty cell, uses the ninth tile image.
	 pinImg[0] = Image.createImage("/p09.png");
 } catch (IOException e) {
	 System.out.println("构造IMG有问题");
 }

	}

	/**
	 * Drops every public image so the menu can load. init() notices the null binPublic and calls
	 * initImg again.
	 */
	public void freeImg() {
 handl = null;
 handr = null;
 cancel = null;
 t1 = null;
 t2 = null;
 wallimg = null;
 hand = null;
 input1 = null;
 input2 = null;
 key05 = null;
 frame = null;
 pinImg = null;
 thing = null;

 binPublic.clearCache();
 binPublic = null;

 System.gc();
	}

	/**
	 * Draws a w by h frame of 16-px cells from a 48 by 48 source image. Corners come from the
	 * source corners, edges from the source edge middles, and the inside from its centre, each
	 * through a 16 by 16 clip. Example: w 8, h 3 gives a 128 by 48 box with six inner cells. w and
	 * h should be at least 2.
	 */
	public void drawFrame(Graphics g, int x, int y, int w, int h, Image img) {
 g.setClip(x, y, 16, 16);
 g.drawImage(img, x, y, 0);
 g.setClip(x, y + (h - 1) * 16, 16, 16);
 g.drawImage(img, x, y + (h - 1) * 16 - 32, 0);
 g.setClip(x + (w - 1) * 16, y, 16, 16);
 g.drawImage(img, x + (w - 1) * 16 - 32, y, 0);
 g.setClip(x + (w - 1) * 16, y + (h - 1) * 16, 16, 16);
 g.drawImage(img, x + (w - 1) * 16 - 32, y + (h - 1) * 16 - 32, 0);

 // Left and right edge cells use the source's middle row, offset by 16.
 for (int i = 1; i < h - 1; i++) {
	 g.setClip(x, y + i * 16, 16, 16);
	 g.drawImage(img, x, y + i * 16 - 16, 0);
	 g.setClip(x + (w - 1) * 16, y + i * 16, 16, 16);
	 g.drawImage(img, x + (w - 1) * 16 - 32, y + i * 16 - 16, 0);
 }

 // Top and bottom edge cells use the source's middle column.
 for (int i = 1; i < w - 1; i++) {
	 g.setClip(x + i * 16, y, 16, 16);
	 g.drawImage(img, x + i * 16 - 16, y, 0);
	 g.setClip(x + i * 16, y + (h - 1) * 16, 16, 16);
	 g.drawImage(img, x + i * 16 - 16, y + (h - 1) * 16 - 32, 0);
 }

 for (int i = 1; i < w - 1; i++) {
	 for (int j = 1; j < h - 1; j++) {
		 g.setClip(x + i * 16, y + j * 16, 16, 16);
		 g.drawImage(img, x + i * 16 - 16, y + j * 16 - 16, 0);
	 }
 }
 // The clip is reset to the full screen so later drawing is not cut off.
 g.setClip(0, 0, WIDTH, HEIGHT);
	}

	//-----------------------------------------------------------
	public void initMenu() {
 // binMenu also holds the logo set. initMenu replaces it without clearing, so freeLogo has to run
 // first, as the logo paint does.
 binMenu = new Bin('v', 30);
 menuImg = new Image[24];
 menuImg[0] = binMenu.getImage("background.png");
 for (int i = 1; i < 15; i++) {
	 menuImg[i] = binMenu.getImage("menu" + i + ".png");
 }
 menuImg[15] = binMenu.getImage("a.png");
 menuImg[16] = binMenu.getImage("h.png");
 menuImg[17] = binMenu.getImage("mm.png");

 menuImg[22] = binMenu.getImage("ml.png");
 menuImg[23] = binMenu.getImage("5.png");
	}

	/**
	 * Releases the menu set. init() calls it on the way into the game; the run menu's back entry
	 * and the ending call initMenu again.
	 */
	public void freeMenu() {
 menuImg = null;
 binMenu.clearCache();
 binMenu = null;
 System.gc();
	}

	/**
	 * The logo set shares binMenu with the menu set; only logo[3] is drawn.
	 */
	public void initLogo() {
 binMenu = new Bin('l', 30);
 logo = new Image[4];
 logo[0] = binMenu.getImage("lg0.png");
 logo[1] = binMenu.getImage("lg1.png");
 logo[2] = binMenu.getImage("lg2.png");
 logo[3] = binMenu.getImage("lg3.png");
	}

	public void freeLogo() {
 logo = null;
 binMenu.clearCache();
 binMenu = null;
 System.gc();
	}

	/**
	 * Five frames for each of the four walking directions, plus the two light images that black
	 * alternates.
	 */
	public void initMap() {
 binMap = new Bin('m', 30);
 down = new Image[5];
 up = new Image[5];
 right = new Image[5];
 left = new Image[5];

 down[0] = binMap.getImage("down.png");
 down[1] = binMap.getImage("down1.png");
 down[2] = binMap.getImage("down2.png");
 down[3] = binMap.getImage("down3.png");
 down[4] = binMap.getImage("down4.png");

 up[0] = binMap.getImage("up.png");
 up[1] = binMap.getImage("up1.png");
 up[2] = binMap.getImage("up2.png");
 up[3] = binMap.getImage("up3.png");
 up[4] = binMap.getImage("up4.png");

 left[0] = binMap.getImage("left.png");
 left[1] = binMap.getImage("left1.png");
 left[2] = binMap.getImage("left2.png");
 left[3] = binMap.getImage("left3.png");
 left[4] = binMap.getImage("left4.png");

 right[0] = binMap.getImage("right.png");
 right[1] = binMap.getImage("right1.png");
 right[2] = binMap.getImage("right2.png");
 right[3] = binMap.getImage("right3.png");
 right[4] = binMap.getImage("right4.png");

 light11 = binMap.getImage("light11.png");
 light22 = binMap.getImage("light22.png");
	}
//-----------------------------------------------------------
public void freeMap() {
	 // Releases the map set; init() frees it on every scene change, and genre 0 loads it again.
	 light11 = null;
	 light22 = null;
	 up = null;
	 down = null;
	 left = null;
	 right = null;
	 binMap.clearCache();
	 binMap = null;
	 System.gc();
}

	/**
	 * Room 0 images. Indices 15, 16 and 20 stay null, and paint and keyPressed refer only to
	 * indices that are filled here.
	 */
	public void initRoom1() {
 binRoom1 = new Bin('o', 30);
 room1 = new Image[23];
 room1[0] = binRoom1.getImage("desk01.png");
 room1[1] = binRoom1.getImage("desk02.png");
 room1[2] = binRoom1.getImage("window01.png");
 room1[3] = binRoom1.getImage("window02.png");
 room1[4] = binRoom1.getImage("picture01.png");
 room1[5] = binRoom1.getImage("picture02.png");
 room1[6] = binRoom1.getImage("door01.png");
 room1[7] = binRoom1.getImage("door02.png");
 room1[8] = binRoom1.getImage("bed1.png");
 room1[9] = binRoom1.getImage("bed2.png");
 room1[10] = binRoom1.getImage("bottle.png");
 room1[11] = binRoom1.getImage("car.png");
 room1[12] = binRoom1.getImage("clock.png");

	room1[13] = binRoom1.getImage("desk1.png");
	room1[14] = binRoom1.getImage("diarybook.png");
	room1[17] = binRoom1.getImage("handkerchief.png");
	room1[18] = binRoom1.getImage("hide1.png");
	room1[19] = binRoom1.getImage("hide2.png");
	room1[21] = binRoom1.getImage("spanner.png");

	room1[22] = binRoom1.getImage("light.png");
	}

	/**
	 * Releases the current room set; init() calls it when the map loads, and the run menu's back
	 * entry calls it too.
	 */
	public void freeRoom() {
 room1 = null;
 binRoom1.clearCache();
 binRoom1 = null;
 System.gc();
	}

	/**
	 * Room 1 images. Each initRoom method fills room1 with its own index layout, so the paint case
	 * and pickups for a room must match the method that loaded it.
	 */
	public void initRoom2() {
	binRoom1 = new Bin('t', 30);
 room1 = new Image[19];

		room1[0] = binRoom1.getImage("window01.png");
		room1[0 + 1] = binRoom1.getImage("window02.png");
 room1[2] = binRoom1.getImage("desk2.png");
 room1[3] = binRoom1.getImage("knife.png");
 room1[4] = binRoom1.getImage("candle.png");
 room1[5] = binRoom1.getImage("bc02.png");
 room1[6] = binRoom1.getImage("desk12.png");
 room1[7] = binRoom1.getImage("desk11.png");
 room1[8] = binRoom1.getImage("tbox.png");
 room1[9] = binRoom1.getImage("door02.png");
 room1[10] = binRoom1.getImage("door01.png");
 room1[11] = binRoom1.getImage("ljt.png");
 room1[12] = binRoom1.getImage("bc01.png");
 room1[13] = binRoom1.getImage("leftarm.png");
 room1[14] = binRoom1.getImage("desk10.png");
 room1[15] = binRoom1.getImage("match.png");
 room1[16] = binRoom1.getImage("frame.png");
 room1[17] = binRoom1.getImage("light.png");
 room1[18] = binRoom1.getImage("picture.png");
	}
	//-----------------------------------------------------------
	public void initRoom3() {
 // Room 2 images, indices 0 to 13.
 binRoom1 = new Bin('x', 30);
 room1 = new Image[14];

 room1[0] = binRoom1.getImage("window01.png");
 room1[1] = binRoom1.getImage("window02.png");

	room1[2] = binRoom1.getImage("door01.png");
 room1[3] = binRoom1.getImage("door02.png");
 room1[4] = binRoom1.getImage("desk01.png");
 room1[5] = binRoom1.getImage("desk02.png");
 room1[6] = binRoom1.getImage("desk1.png");
 room1[7] = binRoom1.getImage("candle.png");
 room1[8] = binRoom1.getImage("picture2.png");
 room1[9] = binRoom1.getImage("shujia.png");
 room1[10] = binRoom1.getImage("zhipian2.png");
 room1[11] = binRoom1.getImage("light.png");
 room1[12] = binRoom1.getImage("desk11.png");
 room1[13] = binRoom1.getImage("desk12.png");
	}

	public void initRoom4() {
 // Room 3 images; index 6 stays null.
 binRoom1 = new Bin('f', 30);
 room1 = new Image[16];
 room1[0] = binRoom1.getImage("window01.png");
 room1[0 + 1] = binRoom1.getImage("window02.png");
	room1[0 + 2] = binRoom1.getImage("bed1.png");
	room1[0 + 3] = binRoom1.getImage("bed2.png");
	room1[0 + 4] = binRoom1.getImage("candle.png");
	room1[0 + 5] = binRoom1.getImage("cipherbox.png");
	room1[0 + 7] = binRoom1.getImage("desk01.png");
	room1[0 + 8] = binRoom1.getImage("desk02.png");
	room1[0 + 9] = binRoom1.getImage("desk1.png");
	room1[0 + 10] = binRoom1.getImage("door01.png");
	room1[0 + 11] = binRoom1.getImage("door02.png");
	room1[0 + 12] = binRoom1.getImage("ljt.png");
	room1[0 + 13] = binRoom1.getImage("note1.png");
	room1[0 + 14] = binRoom1.getImage("zhipian1.png");
	room1[0 + 15] = binRoom1.getImage("light.png");
	}

	public void initRoom5() {
 // Room 4 images, indices 0 to 8.
 binRoom1 = new Bin('b', 30);
 room1 = new Image[9];
	room1[0 + 0] = binRoom1.getImage("window01.png");
 room1[0 + 1] = binRoom1.getImage("window02.png");
 room1[0 + 2] = binRoom1.getImage("ljt.png");
 room1[0 + 3] = binRoom1.getImage("tpai.png");
	room1[0 + 4] = binRoom1.getImage("candle.png");
	room1[0 + 5] = binRoom1.getImage("bl.png");
	room1[0 + 6] = binRoom1.getImage("biaozhen.png");
	room1[0 + 7] = binRoom1.getImage("bclock.png");
	room1[0 + 8] = binRoom1.getImage("rightarm.png");
	}

	public void initRoom6() {
	// Room 5 images; indices 0 and 1 stay null.
	binRoom1 = new Bin('z', 30);
 room1 = new Image[19];

 room1[0 + 2] = binRoom1.getImage("bed1.png");
 room1[0 + 3] = binRoom1.getImage("bed2.png");
 room1[0 + 4] = binRoom1.getImage("candle.png");
 room1[0 + 5] = binRoom1.getImage("body.png");
 room1[0 + 6] = binRoom1.getImage("photo.png");
 room1[0 + 7] = binRoom1.getImage("desk01.png");
 room1[0 + 8] = binRoom1.getImage("desk02.png");
 room1[0 + 9] = binRoom1.getImage("desk1.png");
 room1[0 + 10] = binRoom1.getImage("door01.png");
 room1[0 + 11] = binRoom1.getImage("door02.png");
 room1[0 + 12] = binRoom1.getImage("ljt.png");
 room1[0 + 13] = binRoom1.getImage("picture01.png");
 room1[0 + 14] = binRoom1.getImage("picture02.png");
 room1[0 + 15] = binRoom1.getImage("light.png");

 room1[0 + 16] = binRoom1.getImage("desk11.png");
 room1[0 + 17] = binRoom1.getImage("desk12.png");
 room1[0 + 18] = binRoom1.getImage("yj.png");

	}

	//-----------------------------------------------------------

public void initRoom7() {//房间7
	// Room 6 images; indices 0 and 1 stay null.
	binRoom1 = new Bin('s',30);
	room1 = new Image[17];
	room1[2] = binRoom1.getImage("bed1.png");
	room1[3] = binRoom1.getImage("bed2.png");
	room1[4] = binRoom1.getImage("candle.png");
	room1[5] = binRoom1.getImage("desk10.png");
	room1[6] = binRoom1.getImage("note2.png");
	room1[7] = binRoom1.getImage("desk01.png");
	room1[8] = binRoom1.getImage("desk02.png");
	room1[9] = binRoom1.getImage("desk1.png");
	room1[10] = binRoom1.getImage("door01.png");
	room1[11] = binRoom1.getImage("door02.png");
	room1[12] = binRoom1.getImage("ljt.png");
	room1[13] = binRoom1.getImage("picture2.png");
	room1[14] = binRoom1.getImage("desk2.png");
	room1[15] = binRoom1.getImage("desk11.png");
	room1[16] = binRoom1.getImage("light.png");
}
/**
 * Ending images, loaded when item 6 is used and the ending starts.
 */
public void initWin() {
	binWin =new Bin('w',30);
	win = new Image[6];
	win[0] = binWin.getImage("001.png");
	win[1] = binWin.getImage("002.png");
	win[2] = binWin.getImage("003.png");
	win[3] = binWin.getImage("004.png");
	win[4] = binWin.getImage("005.png");
	win[5] = binWin.getImage("006.png");
}
/**
 * Releases the ending images before the right soft key returns to the menu.
 */
public void freeWin() {
	win = null;
	binWin.clearCache();
	binWin = null;
	System.gc();
}
/**
 * Darkens the map except for a lit square around the player, then draws a flickering light image
 * over that square.
 */
public void black(Graphics g) {
	for(int i=0; i<WIDTH; i+=16) {
		for(int j=0; j<HEIGHT; j+=16) {
			// A 16-px cell is blacked out when its top-left corner lies more than 48 px from the
			// player on either axis. Example: with the player at (100, 96), the cells at x 64 to
			// 144 and y 48 to 144 stay open.
			if(i<roleX-48||i>roleX+48||j<roleY-48||j>roleY+48) {
				g.setColor(0);
				g.fillRect(i, j, 16, 16);
			}
		}
	}
	// Four 8-px bars trim the open area to the square from player - 48 to player + 64, on both
	// axes.
	g.setColor(0);
	g.fillRect(roleX-48, roleY-56, 112, 8);
	g.fillRect(roleX-48, roleY+64, 112, 8);
	g.fillRect(roleX-56, roleY-48, 8, 112);
	g.fillRect(roleX+64, roleY-48, 8, 112);
	// shadow alternates the two light images on each frame.
	switch(shadow) {
	case 0:
		g.drawImage(light11, roleX-48, roleY-48, 0);
		shadow = 1;
		break;
	case 1:
		g.drawImage(light22, roleX-48, roleY-48, 0);
		shadow = 0;
		break;
	}
}
/**
 * Draws the hand cursor. While TOUCH is set, the count runs 0 to 11 and a marker above the hand
 * switches images every third frame. The count also picks one of three hand frames, four counts
 * each. Over a change strip the side hand replaces it, shifting 2 px per frame group.
 */
public void drawHand(Graphics g) {
	if(TOUCH) {
		handCount++;
		// Without TOUCH the count is not advanced, so the hand keeps its last frame until zero()
		// resets it to 0.
		if(handCount>11) handCount = 0;
		if(handCount%3==0) g.drawImage(t1, handx+2, handy-16, 0);
		else g.drawImage(t2, handx+4, handy-16, 0);
	}
	// handCount groups of four frames: 0 to 3, 4 to 7 and 8 to 11.
	switch(handCount)
	{
	case 0:
	case 1:
	case 2:
	case 3:
		if(TOUCHL) g.drawImage(handl, handx, handy, 0);
		else if(TOUCHR) g.drawImage(handr, handx-12, handy, 0);
		else g.drawImage(hand[0], handx, handy, 0);
		break;
	case 4:
	case 5:
	case 6:
	case 7:
		if(TOUCHL) g.drawImage(handl, handx+2, handy, 0);
		else if(TOUCHR) g.drawImage(handr, handx-14, handy, 0);
		else g.drawImage(hand[1], handx, handy, 0);
		break;
	case 8:
	case 9:
	case 10:
	case 11:
		if(TOUCHL) g.drawImage(handl, handx+4, handy, 0);
		else if(TOUCHR) g.drawImage(handr, handx-16, handy, 0);
		else g.drawImage(hand[2], handx, handy, 0);
		break;
	}
}
/**
 * Moves the 16 by 16 hand by speed in the held direction, refusing any step that would leave the
 * screen. Cases 1 to 4 match HANDUP to HANDRIGHT.
 */
public void handMove(int speed) {
	switch(handState) {
	case 1:// 上
		if(handy-speed>=0) handy-=speed; 
		break;
	case 2:// 下
		if(handy+speed+16<=HEIGHT) handy+=speed; 
		break;
	case 3:// 左
		if(handx-speed>=0) handx-=speed; 
		break;
	case 4:// 右
		if(handx+speed+16<=WIDTH) handx+=speed; 
		break;
	}
}
/**
 * Returns a code for the first rectangle in row n that overlaps the w by h box at (x, y), or 0 for
 * none. Overlap means the centre distance on each axis is below half the summed sizes, in integer
 * maths. Example: the hand at (180, 250) against view 1 of touch misses the first group but hits
 * the one at 184,251 (|188 - 205| = 17 < 29 and |258 - 264| = 6 < 21), giving 4/4 + 1 + 10 = 12.
 */
public int collidesWithItem(int x, int y, int w, int h,int n,int num[][]){
	for (int i = 0; i < num[n].length; i+=4) {
        if
        (
        Math.abs(x + w/2 - (num[n][i] + num[n][i+2]/2)) < Math.abs((w + num[n][i+2])/2) &&// 水平方向
        Math.abs(y + h/2 - (num[n][i+1] + num[n][i+3]/2)) < Math.abs((h + num[n][i+3])/2)  //垂直方向
         )
        {
        	// Prints each hit code to the console.
        	System.out.println(i/4+1+n*10);
        	return i/4+1+n*10;
         }  
	}
	return 0; 
}
/**
 * Adds an item: genre 1 goes to the kitbag, any other genre to the notes. In the kitbag the scan
 * stops at whichever comes first, an empty slot, which gets a new Item, or a slot with the same
 * number, whose count goes up by one no matter what num is. A full list adds nothing.
 */
public void putIn(int genre,int number,int num) {
	if(genre==1) {
		for(int i=0;i<kitbagspace[0].length;i++) {
			if(kitbagspace[0][i]==null) {
				kitbagspace[0][i] = new Item(genre,number,num);
				break;
			}else if(kitbagspace[0][i].number==number) {
				kitbagspace[0][i].num++;
				// The fifth copy in a stack sets pickup[27]. Example: a stack of four item 6
				// picking up one more reaches 5.
				if(kitbagspace[0][i].num>=5) pickup[27]=1;
				break;
			}
		}
	}else {
		// Notes never stack; each one takes the first empty slot.
		for (int i = 0; i < kitbagspace[1].length; i++) {
			if (kitbagspace[1][i] == null) {
				kitbagspace[1][i] = new Item(genre, number,num);
				break;
			}
		} 
	}
}
//音乐
public void play(boolean loop,int i,int vox) { music.init(musicS[i]);music.play(loop, vox);}
/**
 * Stops the current track; leaving the sound page calls it when the volume is 0.
 */
public void close() { music.close();}
/**
 * Only when _s is exactly 1 does hiding the canvas raise it to 2. paint, run, _n, _m and _b only
 * test whether _s is below 1, so this step does not change their paths.
 */
protected void hideNotify(){
	if(_s == 1){
		_s++;
		return;
	}
}// 程序暂停触发程序
protected void showNotify() {
}// 程序开始触发程序

//存读档部分
public boolean setMemory() {//进入存档方法
	// Copies all 20 kitbag slots into the save buffers, writing 0 for empty slots so getMemory can
	// skip them.
	for (int i = 0; i < 20; i++) {
		if (kitbagspace[0][i] != null) {
			kitbag[i] = kitbagspace[0][i].number;
			kitNum[i] = kitbagspace[0][i].num;
		} else {
			kitbag[i] = 0;
			kitNum[i] = 0;
		}
	}
	// Only the first 8 note slots are saved.
	for (int i = 0; i < 8; i++) {
		if (kitbagspace[1][i] != null) {
			kitbag1[i] = kitbagspace[1][i].number;
		} else {
			kitbag1[i] = 0;
		}
	}
	// The result of save is returned so the FIRE handler shows dialog 36 only when the record was
	// written.
	memory = new SA(this);
	boolean saved = memory.save();
	memory = null;
	return saved;
}
/**
 * Loads a saved game, if a record exists, and rebuilds the inventory from the save buffers.
 * Callers run newgame first so the rebuilt items go into empty lists.
 */
public void getMemory() {//开始界面调用
	memory = new SA(this);
	if (memory.hasRecords()) {
		memory.load();
	} 
	memory = null;
	// The kitbag is rebuilt with the saved counts; notes are added one each.
	for(int i=0;i<20;i++){
		if(kitbag[i]!=0)
			putIn(1, kitbag[i], kitNum[i]);
	}
	for(int j=0;j<8;j++){
		if(kitbag1[j]!=0)
			putIn(2, kitbag1[j], 1);
	}
}
/**
 * Resets the progress a new game needs: starting in room 0, all puzzle and door flags clear, 30
 * pickup flags at 0, a fresh 2 by 20 inventory, and every overlay off. The view, clock and sms
 * entries are left unchanged.
 */
public void newgame() {//调用NewGame方法
	genre=1;room=0;floor=0;
	ISFINAL = false;
	DOOR1 = false;
	clockTime =false;TIMERIGHT=false;
	pickup = new int[30];
	kitbagspace = new Item[2][20];
	roleX = 110;roleY = 96;
	waitState = 1;
	OPEN = false;
	RUNMENU = false;DRAWITEM = false;DRAWEX = false;SPEAK = false;
	INPUT = false;
}



/**
 * Fills the screen white and resets the clip left by drawFrame or drawSpeak on the previous frame.
 */
public void clean(Graphics g) {
	g.setColor(255, 255, 255);
	g.fillRect(0, 0, WIDTH, HEIGHT);
	g.setClip(0, 0, WIDTH, HEIGHT);
}
/**
 * Returns true when either tile just ahead of the player in the moveState direction holds
 * collisionNum. The player's 16-px foot box is tested one speed step ahead, at both of its edges,
 * in map coordinates. With no movement it resets roleState and map.state and returns false.
 */
public boolean mapCollision(int collisionNum) {// 地图碰撞检测
	// mapX mapY 地图位置
	// mapW mapH 地图宽高
	switch (moveState) {
	case 0:
		roleState = 0;
		map.state = 0;
		break;
	case 10:
		// Example, moving up: with the player at (100, 96), the map at 0 and speed 4, the row is
		// 92 / 16 = 5 and the columns are 100 / 16 = 6 and 112 / 16 = 7.
		row = (roleY - speed + map.mapY) / 16;
		columns = (roleX + map.mapX) / 16;
		columns1 = (roleX + 16 - speed + map.mapX) / 16;
		// 检测碰撞
		if (map.mapData1[row][columns] == collisionNum || map.mapData1[row][columns1] == collisionNum) {// 边际检测
			return true;
		}
		break;
	case 20:
		row = (roleY + 16 + map.mapY) / 16;
		columns = (roleX + map.mapX) / 16;
		columns1 = (roleX + 16 - speed + map.mapX) / 16;
		if (map.mapData1[row][columns] == collisionNum || map.mapData1[row][columns1] == collisionNum) {// 边际检测
			return true;
		}
		break;
	// Left and right test two rows, the foot box's top row and the row one step inside its bottom
	// edge, in the single column ahead.
	case 30:
		row = (roleY + 16 - speed + map.mapY) / 16;
		row1 = (roleY + map.mapY)/16;
		columns = (roleX - speed + map.mapX) / 16;
		if (map.mapData1[row][columns] == collisionNum || map.mapData1[row1][columns] == collisionNum) {
			return true;
		}
		break;
	case 40:
		row = (roleY + 16 - speed + map.mapY) / 16;
		row1 = (roleY + map.mapY)/16;
		columns = (roleX + 16 + map.mapX) / 16;
		if (map.mapData1[row][columns] == collisionNum || map.mapData1[row1][columns] == collisionNum) {
			return true;
		}
		break;
	}
	return false;
}
/**
 * Draws one walking frame from img. It is called on every map frame while drawState is 1 to 4, so
 * the walk cycle keeps going while the map scrolls.
 */
public void roleMove(Graphics g,Image img[]) {
	// Incrementing first, with the count running 0 to 7 and back to 0, shows frames 1–4 for two
	// ticks each. Frame 0 is the standing pose used by drawRole.
	imgCount++;
	switch (imgCount) {
		case 0:
		case 1:
			g.drawImage(img[1], roleX, roleY-16, 0);
			break;
		case 2:
		case 3:
			g.drawImage(img[2], roleX, roleY-16, 0);
			break;
		case 4:
		case 5:
			g.drawImage(img[3], roleX, roleY-16, 0);
			break;
		case 6:
		case 7:
			g.drawImage(img[4], roleX, roleY-16, 0);
			if (imgCount == 7) imgCount = -1;
			break;
	}
}
/**
 * drawState 0 draws the standing pose facing waitState; 1 to 4 draw the walk cycle of the matching
 * direction.
 */
public void drawRole(Graphics g) {
	switch (drawState) {
	case 0:
		switch (waitState) {
		case 0:g.drawImage(up[0], roleX, roleY-16, 0);break;
		case 1:g.drawImage(down[0], roleX, roleY-16, 0);break;
		case 2:g.drawImage(left[0], roleX, roleY-16, 0);break;
		case 3:g.drawImage(right[0], roleX, roleY-16, 0);break;
		}
		break;
	case 1:
		roleMove(g, up);break;
	case 2:
		roleMove(g, down);break;
	case 3:
		roleMove(g, left);break;
	case 4:
		roleMove(g, right);break;
	}
}
/**
 * For the held direction, decides whether the map scrolls (map.state set, roleState 0) or the
 * player sprite moves (roleState set, map.state 0), then applies both with the same speed. It sets
 * the facing and drawing state either way.
 */
public void Move() {
	switch (moveState) {
	case 0:
		map.state = 0;
		roleState = 0;
		drawState = 0;
		break;
	case 10:
		// The map scrolls up only while it has offset left and the player is in the upper half;
		// otherwise the player walks. Down, left and right use the same rule for their own half
		// and map edge.
		if (map.mapY > 0 && roleY + 16 < HEIGHT / 2) {
			roleState = 0;
			map.state = 10;
			drawState = 1;
			waitState = 0;
		}else {
			map.state = 0;
			roleState = 10;
			drawState = 1;
			waitState = 0;
		}
		break;
	case 20:
		if (roleY>=HEIGHT/2&&map.mapH*16-map.mapY>HEIGHT) {
			roleState = 0;
			map.state = 20;
			drawState = 2;
			waitState = 1;
		} else {
			map.state = 0;
			roleState = 20;
			drawState = 2;
			waitState = 1;
		}
		break;
	case 30:
		if (map.mapX > 0 && roleX < WIDTH / 2) {
			roleState = 0;
			map.state = 30;
			drawState = 3;
			waitState = 2;
		}else {
			map.state = 0;
			roleState = 30;
			drawState = 3;
			waitState = 2;
		}
		break;
	case 40:
		if (roleX>=WIDTH/2&&map.mapW*16-map.mapX>WIDTH) {
			roleState = 0;
			map.state = 40;
			drawState = 4;
			waitState = 3;
		} else {
			map.state = 0;
			roleState = 40;
			drawState = 4;
			waitState = 3;
		}
		break;
	}
	// Exactly one of the two moves has a non-zero state, so only the player or only the map moves.
	roleMove(speed);
	map.mapMove(speed, WIDTH, HEIGHT);
}
/**
 * Moves the player by speed in the roleState direction, stopping at the screen edges; state 0
 * leaves it in place.
 */
public void roleMove(int speed) {
	// 人物移动
	// x y 人物位置
	switch (roleState) {
	case 10:if (roleY > 0) roleY -= speed;break;
	case 20:if (roleY + 16 < HEIGHT) roleY += speed; break;
	case 30:if (roleX > 0) roleX -= speed;break;
	case 40:if (roleX + 16 < WIDTH) roleX += speed;break;
	}
}
/**
 * Types str[index][0] into a clipped box of row rows of n characters. On its first call for a text
 * it captures the box, resets the counters and sets RUNLOCK. When READ is false it also turns full
 * pages and closes the text by itself, each after a 31-frame wait.
 */
public void drawSpeak(Graphics g,int index,int line,int x,int y,int n,int row,String str[][]) {//对白开始 每行个数，换行
	g.setColor(0, 255, 255);
	// setVariable keeps this setup to the first frame of each text; every way of closing the text
	// clears it.
	if (!setVariable) {// 是否执行过此功能
		RUNLOCK = true;
		// 初始化
		q = 0;temp = 0;
		letterX = x;letterY = y;letterW = 20;letterH = 22;letterNum = n;letterRow = row;
		QUICKP = false;ROLLMANNER = false;setVariable = true;
	}
	//输出剪切区域
	g.setClip(x-20, y, letterW * n, letterH * letterRow);
	// The clip starts 20 px left of x and spans n cells of 20 px by row rows of 22 px, so
	// characters scrolled above the box are cut away.
	draw_string(g, str[index][0], letterX, letterY, letterW, letterH, letterNum, letterRow, QUICKP, ROLLMANNER); // 对话内容
	//剪切
	g.setClip(0, 0, WIDTH, HEIGHT);
	// With READ set, page turns and closing are left to controlSpeak.
	if (!READ) {
		// A full page waits 31 frames. Then letterY moves up by one page and temp skips the
		// characters already shown, so the next page starts at the box's top row.
		if (LETTER) {
			qCount++;
			if (qCount > 30) {
				temp = 0;
				LETTER = false;
				letterY -= letterH * letterRow;
				temp = q - letterNum * letterRow;
				qCount = 0;
			}
		} else if (q >= str[index][0].length() - 1) {//对话结束
			// Once the last character has been typed, the text waits 31 frames, then closes and
			// releases RUNLOCK.
			qCount++;
			if (qCount > 30) {
				DRAWEX = false;RUNLOCK = false;setVariable = false;temp = 0;q = 0;qCount = 0;
				// The end of the first explanation, dialog 37, is what allows FIRE in play.
				if(index==37) START = true;
				DRAWITEMNAME=false;
				ROOMNAME = false;
			}
		}
	}
}
/**
 * FIRE while a note is open: a full page is turned at once; at the end of the text the box closes,
 * MOVE hides it, and DOWN slides the menu back.
 */
public void controlSpeak() {
	if (LETTER) {
		temp = 0;
		LETTER = false;
		letterY -= letterH * letterRow;
		temp = q - letterNum * letterRow;
	} else if (q >= dialog[dialogIndex][dialogLine].length() - 1) {
		// Closing needs q reset here too, since setVariable being cleared makes drawSpeak start
		// the next text from scratch.
		q = 0;
		DRAWEX = false; MOVE = true;RUNLOCK = false;setVariable = false;temp = 0;READ = false;
		DOWN = true;
	}
}
/**
 * Advances the typing by one character per call, unless a page is full, and draws the visible
 * characters from temp up to q. Character i goes to column i % letterNum and row i / letterNum.
 * Example with 7 per row and one row: after the first page turn letterY is 22 px higher, so
 * characters 7 to 13 land on the box's row and 0 to 6 are clipped away.
 */
public void draw_string(Graphics g, String str, int x, int y, int letterW, int letterH, int letterNum, int letterRow, boolean quickp, boolean rollManner) {
	// Typing stops while LETTER marks a full page.
	if (!LETTER) {
		q++;
	}
	
	int length = str.length();
	// q is capped at the text length so charAt stays in range.
	if (q > length) {
		q = length;
	}
	if (!quickp) {// 是否直接输出
		// In the rolling mode each new row beyond the box moves the text up by one row instead of
		// waiting for a whole page.
		if (rollManner) {// 是否滚动输出
			if (q >= letterNum * letterRow) // q大于最大对话数
			{
				if (q % letterNum == 0) // q等于每行对话数的时候
				{
					temp = 0;
					letterY -= letterH;
					temp = q - letterNum * letterRow;
				}
			}
		} else {
			// In the default mode, q landing on a multiple of the page size marks the page as
			// full.
			if (!LETTER) {
				if (q % (letterNum * letterRow) == 0) {
					LETTER = true;
				}
			}
		}
		for (int i = temp; i < q; i++) {
			g.drawString(new StringBuffer().append(str.charAt(i)).toString(), x + i % letterNum * letterW, y + i / letterNum * letterH, 0);
		}
	} else {// quickp直接输出
		// The quick mode draws a whole box of characters at once.
		for (int i = 0; i < letterNum * letterRow; i++) {
			g.drawString(str.substring(i, i+1), x + i % letterNum * letterW, y + i / letterNum * letterH, 0);
		}
	}
}
/**
 * Touch equivalents of the keys, tested against fixed screen areas: two arrows above the run menu
 * act like keys 7 and 9, the bottom-left 32 by 32 corner like the left soft key, and the
 * bottom-right corner opens the run menu.
 */
protected void pointerPressed(int x, int y) {
	// Tab switching needs the menu open, no lock and no note sliding.
	if(x>54&&x<86 && y>74&&y<106&&!RUNLOCK&&RUNMENU&&!SPEAK) {
		choose--;
		if (choose < 0) choose = 2;
			kitChoose = 0;
			kitpage = 0;
			key7 = 16;
	}
	if(x>153&&x<185 && y>74&&y<106&&!RUNLOCK&&RUNMENU&&!SPEAK) {
		choose++;
		if (choose > 2) choose = 0;
		kitChoose = 0;
		kitpage = 0;
		key9 = 18;
	}
	// With the puzzle open, cells are compared in reading order. The first mismatch shows dialog
	// 31 and closes the puzzle; reaching cell (2, 2) means all nine matched, and then either room
	// 2 loads or dialog 32 appears.
	if(x>0&&x<32 && y>288&&y<320) {
		if (OPEN && !RUNMENU) {
			for(int i=0;i<3;i++) {
				for(int j=0;j<3;j++) {
					if (pin[i][j] == comp[i][j]) {
						if (i == 2 && j == 2) {
							if(ISFINAL) {
								OPEN = false;pin1 = 0;pin2 = 0;
								genre=1;room=2;gameState = GAME_LOAD;
							}else {
								DRAWEX = true;dialogIndex = 32;
								OPEN = false;pin1 = 0;pin2 = 0;
							}
						}
					} else {
						DRAWEX = true;
						dialogIndex = 31;
						OPEN = false;pin1 = 0;pin2 = 0;
						return;
					}
				}
			}
		}
		// The corner also closes the run menu when no explanation or clock input is showing.
		if (RUNMENU && !DRAWEX && !INPUT) {
			RUNMENU = false;
			kitChoose = 0;
			kitpage = 0;
		}
		
	}
	// Opens the run menu on the kitbag tab with the menu at its rest position.
	if(x>208&&x<240 && y>288&&y<320) {
		if (!RUNMENU&&!INPUT) {
			RUNMENU = true;
			choose = 0;
			kitChoose = 0;
			runMenuY = (HEIGHT - 128) / 2;
			rMenu = 0;
			DOWN = false;
		}
	}
}

	
	/**
	 * Handles one key press for the current gameState. In state 5 the key first goes to dxd, and a
	 * result moves play on. Then the main switch acts on the key, treating each keypad digit like
	 * its arrow or fire key.
	 */
	protected void keyPressed(int keyCode) {
		
		// A result of -2 returns to play; 0 to 4 also set sms[result] to 1, which shows that
		// entry's message screen where paint has one. The same press then continues into the
		// switch below with gameState already GAME_RUN.
		if (gameState==5) {
		int keyResult = dxd.KeyPress(keyCode);
		switch (keyResult) {
		case -2:
			gameState=GAME_RUN;
			break;
		case 0:
				sms[0]=1;	
				gameState=GAME_RUN;														
				break;
        case 1:
              	sms[1]=1;   
              	gameState=GAME_RUN;                   
                break;
		case 2:
			    sms[2]=1;
			    gameState=GAME_RUN; 
			    break;
		case 3:
				sms[3]=1;   
				gameState=GAME_RUN;              
	            break;			
		case 4:
			  	sms[4]=1;
			  	gameState=GAME_RUN;					 
              break;
		}
		}
		
		// Each keypad digit shares its case with the arrow or fire key it stands for.
		switch (keyCode) {
		// The right soft key goes back from the about, help, ending and sound pages, and opens the
		// run menu in play.
		case RIGHT_SOFT_KEY:
			switch (gameState) {
			case GAME_ABOUT:
				gameState = GAME_MENU;
				break;

			case GAME_HELP:
				gameState = GAME_MENU;
				break;

			case GAME_RUN:
				if (!RUNMENU&&!INPUT) {
					RUNMENU = true;
					choose = 0;
					kitChoose = 0;
					runMenuY = (HEIGHT - 128) / 2;
					rMenu = 0;
					DOWN = false;
				}
				break;

			case GAME_WIN:
				freeWin();
				initMenu();
				gameState = GAME_MENU;
				break;

			// Leaving the sound page applies the chosen volume: the menu track restarts above 0,
			// and the player closes at 0.
			case GAME_MUSIC:
				gameState = GAME_MENU;
				if (musicX > 0)
					play(true, 0, musicX);
				if (musicX == 0)
					close();
				break;

			}
			break;

		case LEFT_SOFT_KEY:
			switch (gameState) {
			case GAME_RUN:
				// check the sliding pins against the solution
				if (OPEN && !RUNMENU) {
					// Puzzle check, the same as the bottom-left tap: a mismatch shows dialog 31; a
					// full match loads room 2 after ISFINAL, or else shows dialog 32. Either way
					// the puzzle closes and the cursor returns to (0, 0).
					for (int i = 0; i < 3; i++) {
						for (int j = 0; j < 3; j++) {
							if (pin[i][j] != comp[i][j]) {
								DRAWEX = true;
								dialogIndex = 31;
								OPEN = false;
								pin1 = 0;
								pin2 = 0;
								return;
							}
							if (i == 2 && j == 2) {
								if (ISFINAL) {
									OPEN = false;
									pin1 = 0;
									pin2 = 0;
									genre = 1;
									room = 2;
									gameState = GAME_LOAD;
									return;
								}
								DRAWEX = true;
								dialogIndex = 32;
								OPEN = false;
								pin1 = 0;
								pin2 = 0;
								return;
							}

						}
					}
				}

				// Otherwise the key closes the run menu, unless an explanation or clock input is
				// showing.
				if (RUNMENU && !DRAWEX && !INPUT) {
					RUNMENU = false;
					kitChoose = 0;
					kitpage = 0;
				}
				break;

			case 119:
				mid.Exit();
				break;
			}
			break;

		case LEFT_KEY:
		case FOUR_KEY:
			switch (gameState) {
			case GAME_RUN:
				// With the puzzle open, LEFT only moves the cursor column, clamped at 0, and skips
				// the rest.
				if (OPEN && !RUNMENU) {
					pin1--;
					if (pin1 <= 0)
						pin1 = 0;
					break;
				}

				// While an item is falling, LEFT is ignored in play.
				if (!DRAWITEM) {

					if (INPUT) {
						inPut--;
						if (inPut < 0)
							inPut = 0;
					}

					if (!RUNMENU) {
						if (genre == 0) {
							moveState = 30;
						}
						if (genre == 1) {
							handState = 3;
						}
					} else if (choose == 0 && !INPUT) {
						// In the kitbag tab, LEFT goes to the previous page, never below 0, and
						// selects its first entry.
						kitChoose = 0;
						kitpage--;
						if (kitpage < 0)
							kitpage = 0;
					}
				}
				break;

			// Volume steps down by 20 to 0.
			case GAME_MUSIC:
				if (musicX > 0)
					musicX -= 20;
				else
					musicX = 0;
				break;

			}
			break;

		case RIGHT_KEY:
		case SIX_KEY:
			switch (gameState) {
			case GAME_RUN:
				if (OPEN && !RUNMENU) {
					pin1++;
					if (pin1 >= 2)
						pin1 = 2;
					break;
				}

				if (!DRAWITEM) {

					if (INPUT) {
						inPut++;
						if (inPut > 3)
							inPut = 3;
					}
					if (!RUNMENU) {
						if (genre == 0)
							moveState = 40;
						if (genre == 1) {
							handState = 4;
						}

					} else if (choose == 0 && !INPUT) {
						kitChoose = 0;
						kitpage++;
						if (kitpage > 2)
							kitpage = 2;
					}
				}
				break;

			case GAME_MUSIC:
				if (musicX < 100) {
					musicX += 20;
				}
				break;

			}
			break;

		case UP_KEY:
		case TWO_KEY:
			switch (gameState) {
			case GAME_MENU:
				// UP moves the main menu selection up one row and stops at row 0.
				switch (menuState) {
				case 0:
					menuState = 0;
					break;

				case 1:
					menuState = 0;
					break;

				case 2:
					menuState = 1;
					break;

				case 3:
					menuState = 2;
					break;

				case 4:
					menuState = 3;
					break;

				case 5:
					menuState = 4;
					break;
				}
				break;

			case GAME_RUN:
				// With the puzzle open, UP moves the cursor row, clamped at 0.
				if (OPEN && !RUNMENU) {
					pin2--;
					if (pin2 <= 0)
						pin2 = 0;
				} else {
					// UP lowers the selected digit, clamped at 0; DOWN raises it, clamped at 9.
					if (INPUT) {
						timeIndex[inPut]--;
						if (timeIndex[inPut] < 0)
							timeIndex[inPut] = 0;
					}

					if (!RUNMENU) {
						if (genre == 0)
							moveState = 10;
						if (genre == 1) {
							handState = 1;
						}
					} else if (!INPUT) {
						kitChoose--;
						if (kitChoose < 0)
							kitChoose = 0;
					}
				}
				// On the game-menu tab, UP moves rMenu up, clamped at 0.
				if (RUNMENU && choose == 2) {
					switch (rMenu) {
					case 0:
						rMenu = 0;
						break;
					case 1:
						rMenu = 0;
						break;
					case 2:
						rMenu = 1;
						break;
					}

				}
				break;
			}
			break;

		case DOWN_KEY:
		case EIGHT_KEY:
			switch (gameState) {

			case GAME_MENU:
				switch (menuState) {
				case 0:
					menuState = 1;
					break;

				case 1:
					menuState = 2;
					break;

				case 2:
					menuState = 3;
					break;

				case 3:
					menuState = 4;
					break;

				case 4:
					menuState = 5;
					break;
					
				case 5:
					menuState = 5;
					break;
				}
			
				break;
 
			case GAME_RUN:
				if (OPEN && !RUNMENU) {
					pin2++;
					if (pin2 >= 2)
						pin2 = 2;

				} else {

					if (INPUT) {
						timeIndex[inPut]++;
						if (timeIndex[inPut] > 9)
							timeIndex[inPut] = 9;
					}

					if (!RUNMENU) {
						if (genre == 0) {
							moveState = 20;
						}
						if (genre == 1) {
							handState = 2;
						}
					} else if (!INPUT) {
						// DOWN moves the selection only onto a filled slot, and never past the
						// fifth row of the page.
						kitChoose++;
						if (choose == 0 && kitbagspace[0][kitChoose + kitpage * 5] == null) {
							kitChoose--;
						}
						if (choose == 1 && kitbagspace[1][kitChoose + kitpage * 5] == null) {
							kitChoose--;
						}
						if (kitChoose > 4)
							kitChoose = 4;
					}
				}
				if (RUNMENU && choose == 2) {
					switch (rMenu) {
					case 0:
						rMenu = 1;
						break;
					case 1:
						rMenu = 2;
						break;
					case 2:
						rMenu = 2;
						break;
					}

				}

				break;
			}

			break;

		case FIRE_KEY:
		case FIVE_KEY:
			switch (gameState) {
			case GAME_MENU:
				// The first FIRE on the menu only clears the overlay.
				if (!ML) {
					ML = true;
					break;
				}
				switch (menuState) {
				// A new game resets progress and clears the intro flags, so GAME_LOAD plays the
				// intro lines, the curtain opens again and dialog 37 must finish before FIRE
				// works.
				case 0:
					newgame();
					gameState = GAME_LOAD;
					rx = 0;
					START = false;
					NEW = false;
					IN = false;
					ONCE = false;
					break;

				case 1:					
					// Continue works only when MEMORY is set; it restores the save after newgame
					// and sets the intro flags so the lines, curtain and dialog 37 are skipped.
					if (MEMORY) {
						newgame();
						gameState = GAME_LOAD;
						getMemory();
						NEW = true;
						IN = true;
						ONCE = true;
						START = true;
						break;
					}
					break;

				case 2:
					gameState = GAME_HELP;
					break;

				case 3:
					gameState = GAME_MUSIC;
					break;

				case 4:
					gameState = GAME_ABOUT;
					break;

				case 5:
					mid.Exit();
					break;
				}

				break;

			case GAME_RUN:
				// FIRE does nothing in play until the first explanation has finished, and nothing
				// while any explanation is showing.
				if (START) {
					if (!DRAWEX) {
						// hand at the screen edge turns to the neighbouring wall
						if ((handx < 10 && !RUNMENU) || (handx > WIDTH - 40 && !RUNMENU)) {
							if (genre == 1) {
								switch (collidesWithItem(handx, handy, 16, 16, 0, change)) {
								case 1:
									if (!RUNMENU && genre == 1) {
										// Turning wraps around the 14 views: left from wallIndex 0
										// goes to 26, right from 26 goes to 0.
										wallIndex -= 2;
										if (wallIndex < 0)
											wallIndex = wall.length - 2;
									}
									DRAWEX = false;
									break;

								case 2:
									if (!RUNMENU && genre == 1) {
										wallIndex += 2;
										if (wallIndex > wall.length - 1)
											wallIndex = 0;
									}
									DRAWEX = false;
									break;
								}
							}
							break;
						}

						// Game-menu tab actions: 0 closes the menu, 1 saves, and 2 frees every
						// game image set and returns to the main menu.
						if (RUNMENU) {
							if (choose == 2) {
								switch (rMenu) {
								case 0:
									if (RUNMENU) {
										RUNMENU = false;
										kitChoose = 0;
										kitpage = 0;
									}
									return;

								case 1:
									// Saving leaves the menu open and shows message 36 once the
									// record is written.
									MEMORY = true;
									DRAWEX = setMemory();
									dialogIndex = 36;
									return;

								case 2:
									// Each set is freed only if loaded, because the free methods
									// call clearCache on the library.
									if (binMap != null) {
										freeMap();
									}
									if (room1 != null) {
										freeRoom();
									}
									if (binPublic != null) {
										freeImg();
									}
									initMenu();
									gameState = GAME_MENU;
									RUNMENU = false;
									return;
								}

							}
						}

						// slide the selected pin into an empty neighbouring cell
						if (OPEN && !RUNMENU) {
							// Slides the selected tile into an empty neighbour, trying left,
							// right, up and down in that order. Example: with the empty cell at
							// row 2 column 2 and the cursor at row 2 column 1, the right neighbour
							// is empty, so the tile moves there.
							if (pin[pin2][pin1] != 0) {
								if (pin1 - 1 >= 0 && pin[pin2][pin1 - 1] == 0) {
									pin[pin2][pin1 - 1] = pin[pin2][pin1];
									pin[pin2][pin1] = 0;
									return;
								}
								if (pin1 + 1 < 3 && pin[pin2][pin1 + 1] == 0) {
									pin[pin2][pin1 + 1] = pin[pin2][pin1];
									pin[pin2][pin1] = 0;
									return;
								}                                            
								if (pin2 - 1 >= 0 && pin[pin2 - 1][pin1] == 0) {
									pin[pin2 - 1][pin1] = pin[pin2][pin1];
									pin[pin2][pin1] = 0;
								}
								else if (pin2 + 1 < 3 && pin[pin2 + 1][pin1] == 0) {
									pin[pin2 + 1][pin1] = pin[pin2][pin1];
									pin[pin2][pin1] = 0;
								}
								
							}
						}

						// kitbag
						if (kitbagspace[0][kitChoose + kitpage * 5] != null && RUNMENU && choose == 0) {

							// Selecting some kitbag items on FIRE just shows their text: item 11
							// dialog 47, and items 13, 14 and 19 dialog 48.
							if (kitbagspace[0][kitChoose + kitpage * 5].number == 11) {
								DRAWEX = true;
								dialogIndex = 47;

							}
							if (kitbagspace[0][kitChoose + kitpage * 5].number == 13
									|| kitbagspace[0][kitChoose + kitpage * 5].number == 14
									|| kitbagspace[0][kitChoose + kitpage * 5].number == 19) {
								DRAWEX = true;
								dialogIndex = 48;
							}

							// Item 12, usable once drawEX has found item 11, turns both into item
							// 13: every item 11 and the selected item 12 are removed, the new key
							// falls, and pickup[25] opens map tile 5.
							if (kitbagspace[0][kitChoose + kitpage * 5].number == 12) {
								if (kitbagspace[0][kitChoose + kitpage * 5].use(0, 0) == 1) {
									putIn(1, 13, 1);
									// This loop ends at the first empty slot, so an item 11 behind
									// a gap is kept.
									for (int i = 0; i < kitbagspace[0].length && kitbagspace[0][i] != null; i++) {
										if (kitbagspace[0][i].number == 11) {
											kitbagspace[0][i] = null;
										}
									}
									kitbagspace[0][kitChoose + kitpage * 5] = null;
									DRAWITEM = true;
									imgi = key05;
									imgj = frame;
									number = 13;
									RUNLOCK = true;
									pickup[25] = 1;
									return;
								} else {
									DRAWEX = true;
									dialogIndex = 46;
								}
							}

						}

						// book
						if (RUNMENU && choose == 1) {
							// Notes open only when the menu rests at y 96; each note number picks
							// its dialog, and SPEAK starts the menu's slide up.
							if (runMenuY == (HEIGHT - 128) / 2) {
								if (kitbagspace[1][kitChoose] != null) {
									DOWN = false;
									SPEAK = true;
									MOVE = false;
									switch (kitbagspace[1][kitChoose].number) {
									case 3:
										dialogIndex = 5;
										break;
									case 4:
										dialogIndex = 14;
										break;
									case 16:
										dialogIndex = 13;
										break;
									case 17:
										dialogIndex = 10;
										break;
									case 21:
										dialogIndex = 16;
										break;
									case 22:
										dialogIndex = 20;
										break;
									}
								}
							}
						}

						// While a note is open, FIRE pages it or closes it.
						if (READ) {
							controlSpeak();
						}

						// Room hotspot actions, with the menu closed and no item falling. The code
						// from collidesWithItem picks the action; code 0 shows dialog 0.
						if (!RUNMENU && genre == 1) {
							if (!DRAWITEM) {
								switch (room) {
								case 0:
									switch (collidesWithItem(handx, handy, 16, 16, wallIndex / 2, demo)) {
									case 0:
										DRAWEX = true;
										dialogIndex = 0;
										break;

									case 12:
									case 21:
										// Drawer pattern used across the rooms: the first FIRE
										// opens the drawer (OPEN1 or OPEN2), the second takes the
										// item if its pickup flag is 0, and later presses show
										// dialog 0. A pickup adds the item, starts its fall, names
										// it, sets RUNLOCK and marks the flag 1.
										if (pickup[0] == 1 && OPEN1) {
											DRAWEX = true;
											dialogIndex = 0;
										}
										if (OPEN1 && pickup[0] == 0) {
											DRAWITEM = true;
											imgi = room1[17];
											imgj = frame;
											number = 1;
											RUNLOCK = true;
											pickup[0] = 1;
											DRAWITEMNAME = true;
											itemIndex = 0;
										}
										OPEN1 = true;
										break;

									case 13:
									case 22:
										if (OPEN2) {
											DRAWEX = true;
											dialogIndex = 0;
										}
										OPEN2 = true;
										break;

									case 34:
									case 41:
									case 51:
										if (pickup[1] == 1) {
											DRAWEX = true;
											dialogIndex = 0;
										}
										if (pickup[1] == 0) {
											putIn(2, 3, 1);
											DRAWITEM = true;
											imgi = room1[14];
											imgj = frame;
											number = 3;
											RUNLOCK = true;
											pickup[1] = 1;
											DRAWITEMNAME = true;
											itemIndex = 2;
										}
										break;

									case 35:
									case 42:
									case 52:
										if (pickup[2] == 1) {
											DRAWEX = true;
											dialogIndex = 0;
										}
										if (pickup[2] == 0) {
											putIn(1, 2, 1);
											DRAWITEM = true;
											imgi = room1[11];
											imgj = frame;
											number = 2;
											RUNLOCK = true;
											pickup[2] = 1;
											DRAWITEMNAME = true;
											itemIndex = 1;
										}
										break;

									// The room 0 door stays shut with dialog 3 until item 5 sets
									// DOOR1; then FIRE returns to the map.
									case 81:
										if (!DOOR1) {
											DRAWEX = true;
											dialogIndex = 3;
											break;
										} else {
											genre = 0;
											gameState = GAME_LOAD;
											return;
										}

									case 82:
										if (!DOOR1) {
											DRAWEX = true;
											dialogIndex = 21;
										}
										break;

									case 121:
										// Clock hotspot: after TIMERIGHT it gives item 5 once;
										// before item 2 has wound it (clockTime) it shows dialog
										// 22; after that it takes time input.
										if (TIMERIGHT) {
											if (pickup[3] == 1) {
												DRAWEX = true;
												dialogIndex = 0;
											}
											if (pickup[3] == 0) {
												putIn(1, 5, 1);
												DRAWITEM = true;
												imgi = room1[10];
												imgj = frame;
												number = 5;
												RUNLOCK = true;
												pickup[3] = 1;
												DRAWITEMNAME = true;
												itemIndex = 4;
											}
											break;
										} else if (!clockTime) {
											DRAWEX = true;
											dialogIndex = 22;
											break;
										} else {

											// time entry: the first press opens input, the second press checks it
											if (!DRAWEX) {
												// Trace: a FIRE with digits 0, 9, 3, 0 solves it at
												// once. A wrong FIRE only sets BUG. A second wrong
												// FIRE shows dialog 25 and clears the digits.
												INPUT = true;
												if (timeIndex[0] == 0 && timeIndex[1] == 9 && timeIndex[2] == 3
														&& timeIndex[3] == 0) {
													RUNLOCK = false;
													INPUT = false;
													DRAWEX = true;
													dialogIndex = 24;
													TIMERIGHT = true;
													BUG = false;
													timeIndex[0] = 0;
													timeIndex[1] = 0;
													timeIndex[2] = 0;
													timeIndex[3] = 0;
												} else if (BUG) {
													BUG = false;
													RUNLOCK = false;
													INPUT = false;
													DRAWEX = true;
													dialogIndex = 25;
													timeIndex[0] = 0;
													timeIndex[1] = 0;
													timeIndex[2] = 0;
													timeIndex[3] = 0;
													break;
												} else {
													BUG = true;
												}
											}
											break;
										}
									}
									break;

								case 1:
									switch (collidesWithItem(handx, handy, 16, 16, wallIndex / 2, demo)) {
									case 0:
										DRAWEX = true;
										dialogIndex = 0;
										break;

									case 1:
									case 2:
									case 11:
									case 12:
										DRAWEX = true;
										dialogIndex = 2;
										break;

									case 3:
									case 13:
										if (pickup[4] == 1 && OPEN1) {
											DRAWEX = true;
											dialogIndex = 0;
										}
										if (OPEN1 && pickup[4] == 0) {
											putIn(1, 12, 1);
											DRAWITEM = true;
											imgi = room1[3];
											imgj = frame;
											number = 12;
											RUNLOCK = true;
											pickup[4] = 1;
											DRAWITEMNAME = true;
											itemIndex = 11;
										}
										OPEN1 = true;
										break;

									case 4:
									case 14:
										if (pickup[5] == 1 && OPEN2) {
											DRAWEX = true;
											dialogIndex = 0;
										}
										if (OPEN2 && pickup[5] == 0) {
											putIn(1, 6, 1);
											DRAWITEM = true;
											imgi = room1[4];
											imgj = frame;
											number = 6;
											RUNLOCK = true;
											pickup[5] = 1;
											DRAWITEMNAME = true;
											itemIndex = 5;
										}
										OPEN2 = true;
										break;

									case 31:
									case 42:
										if (pickup[6] == 1 && OPEN1) {
											DRAWEX = true;
											dialogIndex = 0;
										}
										if (OPEN1 && pickup[6] == 0) {
											putIn(1, 10, 1);
											DRAWITEM = true;
											imgi = room1[15];
											imgj = frame;
											number = 10;
											RUNLOCK = true;
											pickup[6] = 1;
											DRAWITEMNAME = true;
											itemIndex = 9;
										}
										OPEN1 = true;
										break;

									case 41:
									case 51:
										if (pickup[7] == 1) {
											DRAWEX = true;
											dialogIndex = 0;
										}
										if (pickup[7] == 0) {
											putIn(1, 7, 1);
											DRAWITEM = true;
											imgi = room1[13];
											imgj = frame;
											number = 7;
											RUNLOCK = true;
											pickup[7] = 1;
											DRAWITEMNAME = true;
											itemIndex = 6;
										}
										break;

									// Hotspot 71 leads from room 1 back to the map, like the exit
									// hotspots of rooms 2, 3, 5 and 6.
									case 71:
										genre = 0;
										gameState = GAME_LOAD;
										break;

									case 111:
										if (pickup[8] == 1) {
											DRAWEX = true;
											dialogIndex = 0;
										}
										if (pickup[8] == 0) {
											putIn(1, 11, 1);
											DRAWITEM = true;
											imgi = room1[8];
											imgj = frame;
											number = 11;
											RUNLOCK = true;
											pickup[8] = 1;
											DRAWITEMNAME = true;
											itemIndex = 10;
										}
										break;
									}
									break;

								case 2:
									switch (collidesWithItem(handx, handy, 16, 16, wallIndex / 2, demo)) {
									case 0:
										DRAWEX = true;
										dialogIndex = 0;
										break;

									case 11:
										genre = 0;
										gameState = GAME_LOAD;
										break;

									case 41:
									case 51:
									case 111:
									case 121:
									case 131:
										DRAWEX = true;
										dialogIndex = 28;
										break;

									case 72:
									case 81:
									case 82:
									case 92:
										DRAWEX = true;
										dialogIndex = 0;
										break;

									case 83:
									case 93:
										if (pickup[18] == 1 && OPEN1) {
											DRAWEX = true;
											dialogIndex = 0;
										}
										if (OPEN1 && pickup[18] == 0) {
											putIn(2, 17, 1);
											DRAWITEM = true;
											imgi = room1[10];
											imgj = frame;
											number = 17;
											RUNLOCK = true;
											pickup[18] = 1;
											DRAWITEMNAME = true;
											itemIndex = 16;
										}
										OPEN1 = true;
										break;

									case 84:
									case 94:
										if (pickup[19] == 1 && OPEN2) {
											DRAWEX = true;
											dialogIndex = 0;
										}
										if (OPEN2 && pickup[19] == 0) {
											putIn(1, 6, 1);
											DRAWITEM = true;
											imgi = room1[7];
											imgj = frame;
											number = 6;
											RUNLOCK = true;
											pickup[19] = 1;
											DRAWITEMNAME = true;
											itemIndex = 5;
										}
										OPEN2 = true;
										break;
									}
									break;

								case 3:
									switch (collidesWithItem(handx, handy, 16, 16, wallIndex / 2, demo)) {
									case 0:
										DRAWEX = true;
										dialogIndex = 0;
										break;

									case 1:
									case 2:
									case 12:
										DRAWEX = true;
										dialogIndex = 2;
										break;

									case 3:
									case 13:
										if (pickup[9] == 1 && OPEN1) {
											DRAWEX = true;
											dialogIndex = 0;
										}
										if (OPEN1 && pickup[9] == 0) {
											putIn(1, 6, 1);
											DRAWITEM = true;
											imgi = room1[4];
											imgj = frame;
											number = 6;
											RUNLOCK = true;
											pickup[9] = 1;
											DRAWITEMNAME = true;
											itemIndex = 5;
										}
										OPEN1 = true;
										break;

									case 4:
									case 14:
										if (pickup[10] == 1 && OPEN2) {
											DRAWEX = true;
											dialogIndex = 0;
										}
										if (OPEN2 && pickup[10] == 0) {
											putIn(2, 4, 1);
											DRAWITEM = true;
											imgi = room1[13];
											imgj = frame;
											number = 4;
											RUNLOCK = true;
											pickup[10] = 1;
											DRAWITEMNAME = true;
											itemIndex = 3;
										}
										OPEN2 = true;
										break;

									case 71:
										genre = 0;
										gameState = GAME_LOAD;
										break;

									case 92:
									case 101:
									case 111:
										if (pickup[12] == 1) {
											DRAWEX = true;
											dialogIndex = 0;
										}
										if (pickup[12] == 0) {
											putIn(1, 23, 1);
											DRAWITEM = true;
											imgi = room1[5];
											imgj = frame;
											number = 23;
											RUNLOCK = true;
											pickup[12] = 1;
											DRAWITEMNAME = true;
											itemIndex = 22;
										}
										break;

									case 121:
									case 131:
										if (pickup[11] == 1) {
											DRAWEX = true;
											dialogIndex = 0;
										}
										if (pickup[11] == 0) {
											putIn(2, 16, 1);
											DRAWITEM = true;
											imgi = room1[14];
											imgj = frame;
											number = 16;
											RUNLOCK = true;
											pickup[11] = 1;
											DRAWITEMNAME = true;
											itemIndex = 15;
										}
										break;
									}
									break;

								case 4:
									switch (collidesWithItem(handx, handy, 16, 16, wallIndex / 2, demo)) {
									case 0:
										DRAWEX = true;
										dialogIndex = 0;
										break;

									case 1:
									case 11:
										if (pickup[13] == 1) {
											DRAWEX = true;
											dialogIndex = 0;
										}
										if (pickup[13] == 0) {
											putIn(1, 15, 1);
											DRAWITEM = true;
											imgi = room1[6];
											imgj = frame;
											number = 15;
											RUNLOCK = true;
											pickup[13] = 1;
											DRAWITEMNAME = true;
											itemIndex = 14;
										}
										break;

									// The item behind room 4's hotspot 21 stays hidden behind
									// dialog 15 until pickup[15] is set, which happens when item
									// 10 is used.
									case 21:

										if (pickup[15] == 0) {
											DRAWEX = true;
											dialogIndex = 15;
											break;
										} else {
											if (pickup[16] == 1) {
												DRAWEX = true;
												dialogIndex = 0;
											}
											if (pickup[16] == 0) {
												putIn(1, 18, 1);
												DRAWITEM = true;
												imgi = room1[3];
												imgj = frame;
												number = 18;
												RUNLOCK = true;
												pickup[16] = 1;
												DRAWITEMNAME = true;
												itemIndex = 17;
											}
											break;
										}

									case 22:
										if (pickup[15] == 0) {
											DRAWEX = true;
											dialogIndex = 6;
											break;
										} else {
											DRAWEX = true;
											dialogIndex = 0;
										}
										break;

									case 33:
									case 41:
									case 42:
									case 52:
										DRAWEX = true;
										dialogIndex = 2;
										break;

									// Hotspot 61 shows dialog 12 until item 15 has been used there
									// (pickup[17]), and dialog 26 after.
									case 61:
										if (pickup[17] == 0) {
											DRAWEX = true;
											dialogIndex = 12;
											break;
										}
										DRAWEX = true;
										dialogIndex = 26;
										break;

									case 62:
										if (pickup[14] == 1) {
											DRAWEX = true;
											dialogIndex = 0;
										}
										if (pickup[14] == 0) {
											putIn(1, 8, 1);
											DRAWITEM = true;
											imgi = room1[8];
											imgj = frame;
											number = 8;
											RUNLOCK = true;
											pickup[14] = 1;
											DRAWITEMNAME = true;
											itemIndex = 7;
										}
										break;
									}
									break;

								case 5:
									switch (collidesWithItem(handx, handy, 16, 16, wallIndex / 2, demo)) {
									case 0:
										DRAWEX = true;
										dialogIndex = 0;
										break;

									case 11:
										genre = 0;
										gameState = GAME_LOAD;
										break;

									case 81:
									case 91:
										if (OPEN1) {
											DRAWEX = true;
											dialogIndex = 0;
										}
										OPEN1 = true;
										break;

									case 82:
									case 92:
										if (pickup[20] == 1 && OPEN2) {
											DRAWEX = true;
											dialogIndex = 0;
										}
										if (OPEN2 && pickup[20] == 0) {
											putIn(1, 6, 1);
											DRAWITEM = true;
											imgi = room1[4];
											imgj = frame;
											number = 6;
											RUNLOCK = true;
											pickup[20] = 1;
											DRAWITEMNAME = true;
											itemIndex = 5;
										}
										OPEN2 = true;
										break;

									// The text shown for hotspots 83 and 93 depends on whether
									// item 20 has been used (pickup[21]).
									case 83:
									case 93:
										if (pickup[21] == 0) {
											DRAWEX = true;
											dialogIndex = 17;
											break;
										} else {
											DRAWEX = true;
											dialogIndex = 18;
											break;
										}

									case 101:
									case 111:
										if (pickup[22] == 1) {
											DRAWEX = true;
											dialogIndex = 0;
										}
										if (pickup[22] == 0) {
											putIn(1, 9, 1);
											DRAWITEM = true;
											imgi = room1[5];
											imgj = frame;
											number = 9;
											RUNLOCK = true;
											pickup[22] = 1;
											DRAWITEMNAME = true;
											itemIndex = 8;
										}
										break;
									}
									break;

								case 6:
									switch (collidesWithItem(handx, handy, 16, 16, wallIndex / 2, demo)) {
									case 0:
										DRAWEX = true;
										dialogIndex = 0;
										break;

									case 1:
										genre = 0;
										gameState = GAME_LOAD;
										break;

									case 61:
									case 71:
										if (pickup[23] == 1 && OPEN2) {
											DRAWEX = true;
											dialogIndex = 0;
										}
										if (OPEN2 && pickup[23] == 0) {
											putIn(1, 6, 1);
											DRAWITEM = true;
											imgi = room1[4];
											imgj = frame;
											number = 6;
											RUNLOCK = true;
											pickup[23] = 1;
											DRAWITEMNAME = true;
											itemIndex = 5;
										}
										OPEN2 = true;
										break;

									case 72:
									case 81:
										if (pickup[24] == 1 && OPEN1) {
											DRAWEX = true;
											dialogIndex = 0;
										}
										if (OPEN1 && pickup[24] == 0) {
											putIn(2, 22, 1);
											DRAWITEM = true;
											imgi = room1[6];
											imgj = frame;
											number = 22;
											RUNLOCK = true;
											pickup[24] = 1;
											DRAWITEMNAME = true;
											itemIndex = 21;
										}
										OPEN1 = true;
										break;
									}
									break;
								}
							}
						} else {

							// Kitbag use, when the run menu is open on the kitbag tab, or on the
							// map: each item number has its own rule below.
							if (kitbagspace[0][kitChoose + kitpage * 5] != null && RUNMENU && choose == 0) {											
								if (kitbagspace[0][kitChoose + kitpage * 5].number == 24) {
									DRAWEX = true;
									dialogIndex = 11;
								}
					
								// Item 6 is usable after pickup[28]. dxd is then checked with ID
								// 4: false hands the screen to dxd, true frees the map and public
								// sets and starts the ending.
								if (kitbagspace[0][kitChoose + kitpage * 5].number == 6) {
									if (kitbagspace[0][kitChoose + kitpage * 5].use(0, 0) == 1)
									{																					
										dxd.PackmanSetID(4);
										if (!dxd.HasPackmanhBuycur()) {
											gameState = 5;									
										 }
										else{
											freeMap();
											freeImg();
											initWin();
											gameState = GAME_WIN;
										 }									
									} else {
										DRAWEX = true;
										dialogIndex = 45;				
									}
								} // end 6

								// clock
								if (kitbagspace[0][kitChoose + kitpage * 5].number == 23) {
									// The kitbag clock always opens clock input. Digits 0, 3, 1, 5
									// swap it for items 14 and 24 and set pickup[26], which opens
									// map tile 10.
									INPUT = true;
									if (timeIndex[0] == 0 && timeIndex[1] == 3 && timeIndex[2] == 1 && timeIndex[3] == 5) {
										RUNLOCK = false;
										INPUT = false;
										DRAWEX = true;
										dialogIndex = 30;
										kitbagspace[0][kitChoose + kitpage * 5] = null;
										putIn(1, 14, 1);
										putIn(1, 24, 1);
										DRAWITEM = true;
										imgi = key05;
										imgj = frame;
										number = 14;
										RUNLOCK = true;
										pickup[26] = 1;
										return;
									} else if (BUG) {
										BUG = false;
										RUNLOCK = false;
										INPUT = false;
										DRAWEX = true;
										dialogIndex = 29;
										timeIndex[0] = 0;
										timeIndex[1] = 0;
										timeIndex[2] = 0;
										timeIndex[3] = 0;

										return;
									} else {
										// The first wrong FIRE sets BUG and checks dxd with ID 1.
										// False hands the screen to dxd, whose result 1 shows the
										// sms[1] screen; true sets sms[1] to 2, which skips that
										// screen.
										BUG = true;
										dxd.PackmanSetID(1);
										if (!dxd.HasPackmanhBuycur()) {
											gameState = 5;
										} else {
											sms[1] = 2;
										}
									}
								}
								if (kitbagspace[0][kitChoose + kitpage * 5].number == 7
										|| kitbagspace[0][kitChoose + kitpage * 5].number == 8
										|| kitbagspace[0][kitChoose + kitpage * 5].number == 9) {
									// A return of 3 from use combines the parts. Every slot is
									// scanned and each 7, 8 or 9 is cleared before item 20 is
									// added.
									if (kitbagspace[0][kitChoose + kitpage * 5].use(0, 0) == 3)
									{
										// combine items 7, 8 and 9 into item 20
										for (int j = 0; j < kitbagspace[0].length; j++) {
											if (kitbagspace[0][j] != null) {
												if (kitbagspace[0][j].number == 7) {
													kitbagspace[0][j] = null;
												}

												else if (kitbagspace[0][j].number == 8) {
													kitbagspace[0][j] = null;
												}

												else if (kitbagspace[0][j].number == 9) {
													kitbagspace[0][j] = null;
												}
											}
										}
										putIn(1, 20, 1);
									} else {
										// Trying to combine before all three parts have been seen
										// shows dialog 42 and checks dxd with ID 3, the same way
										// as above for sms[3].
										DRAWEX = true;
										dialogIndex = 42;
										dxd.PackmanSetID(3);
										if (!dxd.HasPackmanhBuycur()) {
											gameState = 5;
										 }
										else {
											sms[3] = 2;
										 }
									}
								} // end 7 8 9

								// Item 10 works where its use returns 1: it sets pickup[15], is
								// consumed and closes the menu; elsewhere it shows dialog 44.
								if (kitbagspace[0][kitChoose + kitpage * 5].number == 10) {
									if (kitbagspace[0][kitChoose + kitpage * 5].use(room, wallIndex / 2) == 1)
									{
										pickup[15] = 1;
										kitbagspace[0][kitChoose + kitpage * 5] = null;
										if (RUNMENU) {
											RUNMENU = false;
											kitChoose = 0;
											kitpage = 0;
										}
										DRAWEX = true;
										dialogIndex = 27;
									} else {
										DRAWEX = true;
										dialogIndex = 44;
									}
								} 

								else if (kitbagspace[0][kitChoose + kitpage * 5].number == 18) {
									// Item 18 needs the solved puzzle. Success consumes it and
									// sets ISFINAL; failure shows dialog 33 and checks dxd with ID
									// 2, where true sets sms[2] to 3.
									if (kitbagspace[0][kitChoose + kitpage * 5].use(0, 0) == 1)
									{
										kitbagspace[0][kitChoose + kitpage * 5] = null;
										if (RUNMENU) {
											RUNMENU = false;
											kitChoose = 0;
											kitpage = 0;
										}
										ISFINAL = true;
										DRAWEX = true;
										dialogIndex = 34;
									} else {
										DRAWEX = true;
										dialogIndex = 33;			
                            	        dxd.PackmanSetID(2);
										if (!dxd.HasPackmanhBuycur()) {
											gameState = 5;
										 }
										else{
											sms[2]=3;
										 }
									}
								}

								else if (kitbagspace[0][kitChoose + kitpage * 5].number == 15) {
									// Item 15, where its use returns 1, sets pickup[17] and is
									// consumed; anywhere else it shows dialog 41.
									if (kitbagspace[0][kitChoose + kitpage * 5].use(room, wallIndex / 2) == 1) {
										pickup[17] = 1;
										kitbagspace[0][kitChoose + kitpage * 5] = null;
										if (RUNMENU) {
											RUNMENU = false;
											kitChoose = 0;
											kitpage = 0;
										}
										DRAWEX = true;
										dialogIndex = 26;
									} else if (kitbagspace[0][kitChoose + kitpage * 5].use(room, wallIndex / 2) != 1) {
										DRAWEX = true;
										dialogIndex = 41;
									}
								}
														
								else if (kitbagspace[0][kitChoose + kitpage * 5].number == 20) {
									// Item 20, where its use returns 1, sets pickup[21] to 1, so
									// map tile 9 then hands out item 19.
									if (kitbagspace[0][kitChoose + kitpage * 5].use(room, wallIndex / 2) == 1)
									{
										pickup[21] = 1;
										kitbagspace[0][kitChoose + kitpage * 5] = null;
										if (RUNMENU) {
											RUNMENU = false;
											kitChoose = 0;
											kitpage = 0;
										}
										DRAWEX = true;
										dialogIndex = 18;
								
									}
								}
								
								else if(kitbagspace[0][kitChoose+kitpage*5].number==2
										&&kitbagspace[0][kitChoose + kitpage * 5].use(0,0)==2&&pickup[2]==1)
								{
									// Examining item 2 after picking it up sets its count to 2;
									// that count later marks it as ready to wind the clock. The
									// image shown is room1[21], filled only in room 0's set.
									kitbagspace[0][kitChoose + kitpage * 5].num=2;
									DRAWITEM = true;
									imgi =room1[21];
									imgj = frame;
									number = 2;
									RUNLOCK = true;
									DRAWEX=true;
									dialogIndex=43;
									return;
								}

							}

							
							
							// Item 2 with count 2 winds the clock where its use returns 1: it sets
							// clockTime and is consumed; elsewhere it shows dialog 40.
							if (choose == 0) {
								if (kitbagspace[0][kitChoose + kitpage * 5] != null && !DRAWITEM) {

									if (kitbagspace[0][kitChoose + kitpage * 5].number == 2
											&& kitbagspace[0][kitChoose + kitpage * 5].num == 2) {

										if (kitbagspace[0][kitChoose + kitpage * 5].use(room, wallIndex / 2) == 1) {
											clockTime = true;
											kitbagspace[0][kitChoose + kitpage * 5] = null;

											if (RUNMENU) {
												RUNMENU = false;
												kitChoose = 0;
												kitpage = 0;
											}
											DRAWEX = true;
											dialogIndex = 23;
										}
									}
									

									if (kitbagspace[0][kitChoose + kitpage * 5] != null) {
										if (kitbagspace[0][kitChoose + kitpage * 5].number == 2
												&& kitbagspace[0][kitChoose + kitpage * 5].num == 2) {
											if (kitbagspace[0][kitChoose + kitpage * 5].use(room, wallIndex / 2) != 1) {
												DRAWEX = true;
												dialogIndex = 40;
											}
										}
									}
									
								}

								if (kitbagspace[0][kitChoose + kitpage * 5] != null && !DRAWITEM) {
									// Item 5 opens the door where its use returns 1 (DOOR1, dialog
									// 38) and shows dialog 7 where it returns 2.
									if (kitbagspace[0][kitChoose + kitpage * 5].number == 5) {
										if (kitbagspace[0][kitChoose + kitpage * 5].use(room, wallIndex / 2) == 1) {
											DOOR1 = true;
											kitbagspace[0][kitChoose + kitpage * 5] = null;
											if (RUNMENU) {
												RUNMENU = false;
												kitChoose = 0;
												kitpage = 0;
											}
											DRAWEX = true;
											dialogIndex = 38;
											
										} else if (kitbagspace[0][kitChoose + kitpage * 5].use(room, wallIndex / 2) == 2) {
											DRAWEX = true;
											dialogIndex = 7;	
										}
									}
								}
							}
						}
					}
				}

				break;

			}
			break;

		case SEVEN_KEY:
			// Key 7 steps the run-menu tab left with wraparound and shows the pressed arrow image
			// until keyReleased.
			if (!RUNLOCK && RUNMENU && !SPEAK) {
				choose--;
				if (choose < 0)
					choose = 2;
				kitChoose = 0;
				kitpage = 0;
				key7 = 16;
			}
			break;

		case NINE_KEY:
			// Key 9 steps the tab right, the same way.
			if (!RUNLOCK && RUNMENU && !SPEAK) {
				choose++;
				if (choose > 2)
					choose = 0;
				kitChoose = 0;
				kitpage = 0;
				key9 = 18;
			}
			break;

		}
	}


    protected void keyReleased(int keyCode) {

        // Releasing any arrow or its keypad digit stops both walking and hand movement, so
        // movement lasts only while the key is held. Releasing 7 or 9 restores the arrow images.
        switch (keyCode) {
        case Canvas.KEY_NUM4: 
        case LEFT_KEY:           
            moveState = 0;
            handState = 0;
            break;
        case Canvas.KEY_NUM6: 
        case RIGHT_KEY:
            moveState = 0;
            handState = 0;
            break;
        case Canvas.KEY_NUM2: 
        case UP_KEY:     
            moveState = 0;
            handState = 0;
            break;
        case Canvas.KEY_NUM8: 
        case DOWN_KEY:
            moveState = 0;
            handState = 0;
            break;
        case Canvas.KEY_NUM7: 
            key7 = 15;
            break;
        case Canvas.KEY_NUM9:
            key9 = 17;
            break;
		default:
		break;
        }
    }
	
    /**
     * Khởi tạo Rc4
     */
    private void _z(byte[] key) {
        // RC4 key schedule: the table starts as the identity 0 to 255 and is shuffled by the key
        // bytes, reused cyclically. Both stream indices then return to 0, so _y starts a fresh
        // stream.
        for (int i = 0; i < 256; ++i) {
            _g[i] = (byte) i;
        }
        int j = 0;
        for (int i = 0; i < 256; ++i) {
            j = j + ((int) _g[i]) + ((int) key[i % key.length]) & 0xFF;
            byte temp = _g[i];
            _g[i] = _g[j];
            _g[j] = temp;
        }
        _h = 0;
        _i = 0;
    }
    /**
     * hash tên
     */
    private static final int _l(String name)
    {
        // Hashes the bytes from last to first: multiply by 147, then xor with the byte, with int
        // overflow wrapping. Example: for the single byte 65 the result is 147 * 147 = 21609, xor
        // 65 = 21544.
        byte[] bytes = name.getBytes();
        int hash = 147;
        try
        {
            for (int i = bytes.length; i > 0; )
            {
                hash *= 147;
                hash ^= bytes[--i];
            }
            return hash;
        }
        catch (Exception exception)
        {
            return hash;
        }
    } 

    /**
     * Lấy thời gian thực tế tính từ giờ đầu tiên năm 1970 đến nay
     */
    public static long _n()
    {
        // Current time in milliseconds once _s is at least 1, and 0 before that.
        if (_s >= 1) {
            return System.currentTimeMillis();
        }
        return 0L;
    }

    /**
     * Trả về InputStream từ tài nguyên trong jar
     */
    public static InputStream _m(Class cls, String file)
    {
        // Opens a resource only once _s is at least 1, and returns null before that. With no class
        // given it adds a leading slash and loads through the String class.
        if (_s >= 1) {
            if (cls != null)
                return cls.getResourceAsStream(file);
            if (!file.startsWith("/"))
                file = "/" + file;
            return "".getClass().getResourceAsStream(file);
        }
        return null;
    }

    /**
     * Giải mã chuỗi
     * @return String
     */
    private String _o(String str) 
    {
        // Maps each character to (c - 1) xor its position. Example: code 100 at position 3 becomes
        // 99 xor 3 = 96.
        char[] data = new char[str.length()];
        str.getChars(0, str.length(), data, 0);
        
        //Counting starts from 0 index,its val will default to 0
        int count = 0;
        for (int i = 0; i < data.length; i++) {
            data[i] = (char) ((data[i] - 1) ^ (count++));
        }
        return new String(data);
    }

    /**
     *
     * Chức năng:Mã hoá và giải mã các byte đầu vào theo chiều dài đã chỉ định bằng cách sử dụng rc4
     */
	private void _y(byte[] src, int srcOffset, byte[] dest, int destOffset, int length) {
        // RC4 output: each byte of src is xored with the next keystream byte into dest. The
        // indices are saved afterwards, so consecutive calls continue one stream.
        int i = _h;
        int j = _i;
        for (int k = 0; k < length; ++k) {
            i = (i + 1) & 0xFF;
            j = (j + ((int) _g[i])) & 0xFF;

            byte temp = _g[i];
            _g[i] = _g[j];
            _g[j] = temp;

            dest[destOffset + k] = (byte) (src[srcOffset + k] ^ (_g[(_g[i] + _g[j]) & 0xFF]));
        }
        _h = i;
        _i = j;
    }
    /**
     * Khởi tạo lại trạng thái SHA1.
     * 
     */
    private final void _x() {
        // SHA-1 start state: the five chaining words, a zero bit count, an empty 64-byte buffer
        // and an 80-word schedule. _n ends with its final start value.
        _j = 0x67452301;
        _k = 0xefcdab89;
        _l = 0x98badcfe;
        _m = 0x10325476;
        _n = 0;
        _o = 0L;
        _p = 0;
        _n = 0xc3d2e1f0;
        _q = new byte[64];
        _r = new int[80];
    }

    /**
     * Chuyển đổi một giá trị int thành byte 
     */
    private static void _s(byte[] b, int offset, int val) {
        // Writes val as four big-endian bytes starting at offset.
        b[offset] = (byte) (val >>> 24);
        b[offset+1] = (byte) (val >>> 16);
        b[offset+2] = (byte) (val >>> 8);
        b[offset+3] = (byte) val;
    }

    /**
     * Sử dụng thuật toán SHA1 để xử lý một khối dữ liệu 64 byte.
     * 
     */
    private void _t(byte[] block, int i) {
        // SHA-1 compression of one 64-byte block at offset i: 16 big-endian words are expanded to
        // 80, then four rounds of 20 steps with their own functions and constants run, the result
        // is added into the chaining words, and 512 bits are counted.
        int[] block2 = _r;
        for (int idx=0; idx<16; ++idx, i+=4) {
            block2[idx] = (block[i] << 24) | (block[i+1] & 0xff) << 16
                | (block[i+2] & 0xff) << 8 | (block[i+3] & 0xff);
        }
        
        for (int idx=16; idx<80; ++idx) {
            int val = block2[idx - 3] ^ block2[idx - 8] ^ block2[idx - 14]
                ^ block2[idx - 16];
            block2[idx] = val << 1 | val >>> 31;
        }

        int a = _j;
        int b = _k;
        int e = _l;
        int f = _m;
        int g = _n;
        
        int idx = 0;
        for (; idx<20; ++idx) {
            int val = (a << 5 | a >>> 27) + (b & e | ~b & f) + g +
                block2[idx] + 0x5a827999;
            g = f;
            f = e;
            e = b << 30 | b >>> 2;
            b = a;
            a = val;
        }

        for (; idx<40; ++idx) {
            int val = (a << 5 | a >>> 27) + (b ^ e ^ f) + g + block2[idx] +
                0x6ed9eba1;
            g = f;
            f = e;
            e = b << 30 | b >>> 2;
            b = a;
            a = val;
        }

        for (; idx<60; ++idx) {
            int val = (a << 5 | a >>> 27) + (b & e | b & f | e & f) + g +
                block2[idx] + 0x8f1bbcdc;
            g = f;
            f = e;
            e = b << 30 | b >>> 2;
            b = a;
            a = val;
        }

        for (; idx<80; ++idx) {
            int val = (a << 5 | a >>> 27) + (b ^ e ^ f) + g + block2[idx] +
                0xca62c1d6;
            g = f;
            f = e;
            e = b << 30 | b >>> 2;
            b = a;
            a = val;
        }

        _j += a;
        _k += b;
        _l += e;
        _m += f;
        _n += g;
        _o += 512L;
    }

    /**
     * 
     * Hoàn thành thuật toán SHA1: nếu bộ đệm còn tồn tại thì thêm bit 1, đệm 0
     * và ghi độ dài bit (8 byte, big-endian), xử lý khối cuối rồi giải phóng bộ đệm.
     * Sau đó ghi giá trị 20 byte từ trạng thái vào mảng đầu ra.
     */
    private final void _u(byte[] out, int outOffset) {
        // Finishes the digest. The buffered bytes get 0x80, zeros up to byte 56, and the total bit
        // length as 8 big-endian bytes; an extra block is processed first if 0x80 leaves no room.
        // The buffers are then dropped, so _x must run before hashing again. Example: 7 buffered
        // bytes give a length of 56 bits in one final block.
        byte[] buf = _q;
        if (null != buf) {
            int idx = _p;
            long bitLen = _o + (idx << 3);
            buf[idx++] = (byte) 0x80;
            
            if (idx > 56) {
                while (idx < 64) {
                    buf[idx++] = (byte) 0x00;
                }
                
                _t(buf, 0);
                idx = 0;
            }
            
            while (idx < 56) {
                buf[idx++] = (byte) 0x00;
            }
            _s(buf, 56, (int) (bitLen >> 32));
            _s(buf, 60, (int) bitLen);
            _t(buf, 0);
            _q = null;
            _r = null;
        }
        _s(out, outOffset, _j);
        _s(out, outOffset+4, _k);
        _s(out, outOffset+8, _l);
        _s(out, outOffset+12, _m);
        _s(out, outOffset+16, _n);
    }

    /**
     * Returns the 20-byte digest of everything passed to _w since _x.
     */
    private final byte[] _v() {
        byte[] output = new byte[20];
        _u(output, 0);
        return output;
    }

    /**
     * Thêm dữ liệu đầu vào vào bộ đệm,
     * xử lý từng khối 64 byte cho đến khi duyệt hết những dữ liệu cần xử lý
     */
    private final void _w(byte[] b, int offset, int length) {
        // Adds input to the hash: it first completes a partly filled buffer, then processes whole
        // 64-byte blocks straight from b, and keeps the remainder in the buffer.
        if (_p > 0) {
            int amtNeeded = 64 - _p;
            
            if (length >= amtNeeded) {
                System.arraycopy(b, offset, _q, _p, amtNeeded);
                _t(_q, 0);
                _p = 0;
                offset += amtNeeded;
                length -= amtNeeded;
            }
        }
        
        while (length >= 64) {
            _t(b, offset);
            offset += 64;
            length -= 64;
        }
        
        System.arraycopy(b, offset, _q, _p, length);
        _p += length;
    }

    /**
     * Trả về màn hình hiện tại của trò chơi
     */
    public static Displayable _b()
    {
        // Returns the current Displayable only once _s is at least 1 and one is set; otherwise
        // null.
        return Display.getDisplay(_d).getCurrent() != null ? _s < 1 ? null : Display.getDisplay(_d).getCurrent() : null;
    }
    
    /**
     * Raises _s; the budget loop calls it once at the end, moving from 0 to 1.
     */
    private void _f()
    {
            _s++;
    }
	
    /**
     * Reads four big-endian bytes as an int. Example: bytes 00 00 01 02 give 258.
     */
    private static int _p(byte[] arr, int offset)
    {
        return arr[offset] << 24 & 0xff000000 | arr[offset + 1] << 16 & 0xff0000 | arr[offset + 2] << 8 & 0xff00 | arr[offset + 3] & 0xff;
    }

    /**
     * Giải mã tệp mà ứng dụng cung cấp
     */
    private byte[] _q(byte[] key, byte[] body)
    {
        // Decrypts the format read from /_bb. The first byte must equal _f and the length must be
        // at least 36. The RC4 key is the SHA-1 of bytes 1 to 7 followed by key. Bytes 8 onward
        // decrypt into output, whose last 20 bytes must equal the SHA-1 of the 8 header bytes and
        // the rest of output. Output then holds a size, the marker -1, and the payload.
        int length = body.length;
        if (length < 36 || body[0] != _f) {
            throw new IllegalArgumentException();
        }
        _x();
        _w(body, 1, 7);
        _w(key, 0, key.length);
        _z(_v());
        byte[] output = new byte[length - 8];
        _y(body, 8, output, 0, length - 8);
        _x();
        _w(body, 0, 8);
        // Example: a body of 1568 bytes decrypts to 1560, of which the first 1540 are hashed and
        // the payload is 1532 bytes.
        _w(output, 0, length - 28);
        byte[] digest = _v();
        for (int i = 0; i < 20; i++) {
            if (digest[i] != output[(length - 28) + i]) {
                throw new IllegalArgumentException();
            }
        }
        int dataSize = _p(output, 0);
        int i = _p(output, 4);
        byte[] res = new byte[dataSize];
        if (i != -1) {
            throw new IllegalArgumentException();
        }
        // The payload length is the body length minus 36; it is copied into an array of the stored
        // size.
        System.arraycopy(output, 8, res, 0, length - 36);
        return res;
    }
    /**
     * Giải mã dữ liệu ứng dụng, trả về null nếu lỗi
     */
    private byte[] _r()
    {
        // The 16-byte key is two 8-character literals, each passed through _o, placed back to
        // back. Any failure returns null.
        try {
            byte[] key = new byte[16];
            byte[] keyMask1 = _o("81b5hafd").getBytes();
            System.arraycopy(keyMask1, 0, key, 0, 8);
            byte[] keyMask2 = _o("9:da>7?g").getBytes();
            System.arraycopy(keyMask2, 0, key, 8, 8);
            return _q(key, data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     *Giải mã dữ liệu cần thiết cho ứng dụng này và tạo hình ảnh từ đó,
     *thoát khỏi trò chơi nếu lỗi
     */
    private void _g() {
		// Decrypts data, turns its first 80 bytes into 20 big-endian ints stored as decimal
		// strings in _BB, and builds _e from the bytes after them. Any failure, including a null
		// result from _r, destroys the MIDlet.
		try {
                    data = _r();
                    int pos = 0;
					for (int i=0; i<_BB.length; i++) {
						int val = 
							(data[pos] << 24 & 0xff000000)
							| (data[pos+1] << 16 & 0xff0000)
							| (data[pos+2] << 8 & 0xff00)
							| (data[pos+3] & 0xff);
						_BB[i] = "" + val;
						pos += 4;
					}
					
					_e = Image.createImage(data, 80, data.length - 80);
					data = null;
					
					//Xử lý trường hợp không đọc được tập tin hình ảnh
					if (_e == null)
					{
						_d.notifyDestroyed();
					}
		} 
		catch (Exception exception) {
			data = null;
			 _d.notifyDestroyed();
		}
    }

    /**
     * Draws text with a one-pixel black outline: four black copies shifted up, left, right and
     * down, then the white text on top.
     */
    private static final void DrawEffect(Graphics g, String text, int xx, int yy)
    {
        g.setColor(0x000000);
        g.drawString(text, xx , yy-1, Graphics.TOP | Graphics.LEFT);
        g.drawString(text, xx-1 , yy, Graphics.TOP | Graphics.LEFT);
        g.drawString(text, xx+1 , yy, Graphics.TOP | Graphics.LEFT);
        g.drawString(text, xx , yy+1, Graphics.TOP | Graphics.LEFT);
        g.setColor(0xFFFFFF);
        g.drawString(text, xx , yy, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Hands over to the MIDlet's initCanvas and resumeCanvas once the start phase has ended; a
     * MIDlet of another class makes the cast throw, which run ignores.
     */
    public void _i() throws Exception
    {
        ((smrMIDlet)_d).initCanvas();
        ((smrMIDlet)_d).resumeCanvas();
    }

    /**
     * Per-frame hook of the budget loop; it does nothing.
     */
    private void _h()
    {
    }

    /** 
     * Hàm khởi tạo của trò chơi, tải dữ liệu, bật chế độ toàn màn hình và hiển thị canvas.
     */
    public smrCanvas(MIDlet midlet, int arg)
    {
        // Start-phase setup: 64 ms per frame and a 2048 ms budget give 32 frames. _c is static, so
        // it restarts at 0 here. The MIDlet is stored in the static _d before _g may need it to
        // destroy itself.
        _a = 64;
        _b = 2048L;
        _c = 0L;
	   _d =  midlet;
	   _g();

        setFullScreenMode(true);
        Display.getDisplay(_d).setCurrent(this);
    }

    /**
     * Starts a new thread with this canvas as its body; run picks the budget loop while _s is
     * below 1.
     */
    public void _e(){
        new Thread(this).start();
    }
	
    /**
     * True when _DD5 differs from the hash of _BB[5] minus _c. After a full budget loop _c equals
     * 2048, and _BB[5] holds whatever form paint has left it in at call time.
     */
    public static boolean _a0()
    {
        return _DD5 != (long)_l(_BB[5]) - _c;
    }

    /**
     * Same comparison for _DD17 and _BB[17].
     */
    public static boolean _a1()
    {
        return _DD17 != (long)_l(_BB[17]) - _c;
    }

    /**
     * Same comparison for _DD4 and _BB[4].
     */
    public static boolean _a2()
    {
        return _DD4 != (long)_l(_BB[4]) - _c;
    }
}
