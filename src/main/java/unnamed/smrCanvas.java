package unnamed;

import com.galrilor.Tools.DXDSF.DXDSFSelf;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Single MIDP Canvas holding all game state (menus, map, rooms, kitbag, phone and PC puzzles) in
 * plain fields. It also implements Runnable, so it can serve as a thread's body.
 */
public class smrCanvas extends Canvas implements Runnable {
  smrMIDlet mid;
  Thread thread;
  Random random;
  SA memory;
  Music music;
  Map map;
  Font f;
  int WIDTH;
  int HEIGHT;
  
  Bin binMap;
  Bin binPublic;
  Bin binRoom1;
  Bin binMenu;
  Bin binWin;
  
  //LOGO
  boolean RUNLOCK;
  boolean LOADING;
  
  Image logo0;
  Image logo1;
  Image logo2;
  Image logo3;
  
  //空间整理
  boolean MEMORY;
  
  Image light11;
  Image light22;
  
  //MAP
  Image[] wallimg;
  int[] wall;
  int[] wall1;
  int wallIndex;
  Image[] down;
  Image[] up;
  Image[] left;
  Image[] right;
  
  //ROOM IMG
  Image[] room1;
  
  int genre;
  int room;
  int floor;
  
  //ITEM IMG
  Image[] thing;
  Image[] hand;
  Image[] menuImg;
  //获得道具
  int[] pickup;
  
  String[] letter;
  
  Image key05;
  
  Image cpitcure;
  Image frame;
  
  Image input1;
  Image input2;
  
  Image chooser;
  Image choosel;
  
  //标题指示条
  Image kitbagImg;
  
  //MENU中间箭头
  Image cl;
  Image cr;
  
  //开始画面图片
  Image k7;
  Image k9;
  Image load;
  
  //DrawBoy
  DXDSFSelf dxd;
  
  //短信内容GAME range
  int[] sms;
  int smsCount;
  //游戏宽高
  int w;
  int h;
  int lcount;       //Start上的白条
  boolean CHANGE;   //变的时候设为TRUE
  int hideCount;
  int lCount;
  int shadow;
  int loadwidth;
  int rx;
  
  //房间内显示动画
  boolean OPEN1;
  
  //床上显示画面
  boolean OPEN2;
  boolean BED1;
  boolean BED2;
  boolean NEW;  //FOR房子找到钥匙
  
  int musicX;
  
  //用于存储OPEN1 LEFT BUTTON坐标 
  int[][] touch;
  int[][] touch1;
  //用于存储OPEN2 LEFT BUTTON坐标
  int[][] touch2;
  //用于存储OPEN1 RIGHT BUTTON的坐标
  int[][] touch3;
  //用于存储OPEN2 RIGHT BUTTON的坐标
  int[][] touch4;
  //用于存储选择道具手机BUTTON的坐标
  int[][] touch5;
  //用于存储选择道具PC的坐标
  int[][] touch6;
  
  //SEND_SMS
  byte GAME_SMS;
  
  int letterCount;
  int letteri;
  int ram;
  int exy;
  int winCount;
  
  //破解前面两个密码时的过关动画计数
  int gqY;
  int winCount1;    
  //存储本扇窗打开时候的身份（roleState）
  int winCount2;    
  //存储输入去sugar time 动画
  int xx;           
  //case 0 left 左跳出
  int five;
  
  boolean IN;   //ROLE REVIEW 
  boolean START;
  boolean ONCE; //创建一次内存
  boolean ML;   //CREATE Memory Fail
  
  boolean ROOMNAME; //打开房门动画
  boolean DRAWEX;   //DRAW 感叹号
  boolean EX;
  
  private long free1;
  private long free2;
  
  int chooseCount;
  int chooseY;
  
  //每秒计时器
  private int TIME_PER_FRAME;
 
  //电脑Time 
  int minute;
  int second;
  int count;
  int hour;
    
  int m;
  int s;
    //本扇门打开花的时间
  long timetaken;
    
  //电脑密码锁
  int[][] again;
  int[][] pin;
  int[][] comp;
  Image[] pinImg;
  int pin1;   
  //电脑开始密码计数
  int pin2;
  
  //标记第几扇门已开
  boolean OPEN;
  boolean ISFINAL;
  boolean BUG;
  boolean DOOR1;
  
  //电脑记录时间
  boolean clockTime;
  boolean TIMERIGHT;
  int[][] time;
  int[] timeIndex;
  int inPut;
  
  //if 已进入门内
  boolean INPUT;
  
  //CHOOSE ITEM
  int i;
  int j;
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
  boolean DRAWITEM;         
  boolean DRAWITEMNAME;
  //得到道具线程延时
  int timeCount;            
  //得到道具动画延时计数
  int number;
  
  //KITBAG道具与图片
  Image imgi;
  
  Image imgj;
  //选中第几项
  int kitChoose;      
  //选择ITEM第（1,2）页 
  int kitpage;        
  int choose;         
  //顶端移动（v-=）速度
  int runMenuY;       
  //下闭上开
  boolean DOWN;       
  boolean MOVE;
  boolean RUNMENU;
  //仅仅用来判断自动换号
  int next;
  
  int key7;
  int key9;
  
  //第五屏左右图片
  Image t1;
  Image t2;
  //抽屉左右图片
  Image handl;
  Image handr;
  //第五屏左右叉
  Image cancel;       
  boolean SPEAK;
  
  //logo上动画变量
  Image[] logo;
  Image[] win;
  //手机上的手
  int handx;
  int handy;
  byte handState;
  byte HANDWAIT ;
  byte HANDUP ;
  byte HANDDOWN ;
  byte HANDLEFT ;
  byte HANDRIGHT ;
  //手动画计数
  int handCount;
  boolean TOUCH ;
  boolean TOUCHL ;
  boolean TOUCHR ;
  //存放保存信息change="true"是想修改 为换位了换屏，擦；
  int[][] change;
  //存放Dmo数据
  int[][] demo;
  
  //kitbag子画面信息和图片	
  Item[][] kitbagspace;
  
  //道具图片是否已画(after GET画画；)，若画过，不画	
  boolean wawaCount;
  boolean wawaCount1;
  boolean wawaCount2;
  
  public String[] musicS;

  int[] kitbag;
  //存kitbag里东西编号（for WRITE）
  int[] kitNum;
  
  int[] kitbag1;
  int row;
  int row1;
  
  int columns;
  int columns1;
  //角色坐标	0~140
  static int roleX; 
  static int roleY;
  int speed;
  int imgCount;
  
  //道具NAME
  String[][] itemName;
  //对话
  String[][] dialog;  
  //显示对话框
  boolean DRAWSPEAK;    	
  boolean READ;
  //在CHOOSE ITEM操作之前，先设置好变量，防止重新上去就是第一页
  boolean setVariable;
  //以后在TOKEN中使用快捷键
	boolean QUICKP;	
	//rolling 添加变量
	boolean ROLLMANNER;
	boolean LETTER;
	int letterX;
	int letterY;
	int letterW;
	int letterH;

  //自动读动画
  int letterRow;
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
  byte rMgoon;      //右中
  byte rMsetM;       //右下
  byte rMback;       //右下
  byte drawState;    //扇门前面从里面到外面画的标记
  /**
   * These state codes and the ones below, through the key codes, are non-final and have no
   * initializer here. They all read 0 until assigned, so they need distinct values before any
   * state variable is compared against them.
   */
  byte IMGWAIT;
  byte IMGUP ;
  byte IMGDOWN ;
  byte IMGLEFT ;
  byte IMGRIGHT ;
  
  byte waitState;
  byte WAITUP ;
  byte WAITDOWN ;
  byte WAITLEFT ;
  byte WAITRIGHT ;
  
  byte moveState;
  byte M_WAIT ;
  byte M_UP ;
  byte M_DOWN ;
  byte M_LEFT ;
  byte M_RIGHT ;
  
  byte roleState; 
  byte R_WAIT;
  byte R_UP;
  byte R_DOWN;
  byte R_LEFT;
  byte R_RIGHT;
  
  byte menuState; 		
	byte M_START;         //绑定着Game
	byte M_CONTINUE; 
	byte M_MUSIC;	
	byte M_HELP;	
	byte M_ABOUT;	
	byte M_EXIT;			
	byte gameState;
	  /**
	   * Same rule as the role and move codes: each GAME_ code starts at 0 until given its own
	   * value.
	   */
	  byte GAME_LOGO;
	  byte GAME_MENU;
	  byte GAME_LOAD;
	  byte GAME_RUN;
	  byte GAME_WIN;
	  byte GAME_OVER;
	  byte GAME_ACTION;
	  byte GAME_MUSIC;
	  byte GAME_ABOUT;
	  byte GAME_HELP;
	  byte GAME_FOREWORD;
	  byte GAME_CHOOSE;
	  byte ZERO_KEY;
	  byte ONE_KEY;
	  byte TWO_KEY;
	  byte THREE_KEY;
	  byte FOUR_KEY;
	  byte FIVE_KEY;
	  byte SIX_KEY;
	  byte SEVEN_KEY;
	  byte EIGHT_KEY;
	  byte NINE_KEY;
	  byte UP_KEY;
	  byte DOWN_KEY;
	  byte LEFT_KEY;
	  byte RIGHT_KEY;
	  byte FIRE_KEY;
	  byte LEFT_SOFT_KEY;
	  byte RIGHT_SOFT_KEY;
	
		/**
		 * Static, so these buffers are shared by every instance and filled once per class load.
		 */
		private static String[] _BB = new String[20];
		private static byte[] data = new byte[1568];
		private static int _s = 0;
		static {
			// Set in the static initializer, so this start position is applied once when the class
			// loads, not each time a canvas is built.
			roleX = 100;
			roleY = 96;
			Object o = null;
			byte[] b = new byte[1568];
			InputStream ins;
			//Load file to buffer
			try {
				// The leading slash makes this an absolute resource name at the archive root, so
				// the class used to look it up does not change the path.
				ins = "".getClass().getResourceAsStream("/_bb");
				// data holds 1568 bytes. Anything in the resource beyond that is never read.
				ins.read(data);
				// Any exception here is swallowed, including a missing resource, so class loading
				// never fails because of this file.
				ins.close();
			} catch (Exception ex) {
			}
		}
		private int _CC = 0;
		private int _a;
		private long _b;
		private static long _c;
		private static MIDlet _d;
		private Image _e;
		private byte _f = 2;
		/**
		 * final fixes only the reference. The 256 bytes inside can still be written.
		 */
		private final byte[] _g = new byte[256];
		private int _h;
		private int _i;
		private int _j;
		private int _k;
		private int _l;
		private int _m;
		private int _n;
		private long _o;
		private int _p;
		private byte[] _q;
		private int[] _r;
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
     
}
