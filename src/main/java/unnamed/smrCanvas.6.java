package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class smrCanvas extends Canvas implements Runnable{
int WIDTH, HEIGHT;// 定义画布宽高

Bin binRoom1,binWin;
Image[] room1,win;

Image light11,light22;//灯光图片

int genre,shadow;//地图状态, 灯光明暗 01 02

byte roleState, drawState,waitState;// 角色状态
byte gameState;

static int roleX, roleY;// 角色位置

Map map;// 地图对象
Music music;

int speed;// 移动速度

int imgCount;// 图片切换
Image[] down,up,left,right;//上 下 左 右 动画
byte moveState;// 角色移动状态

int room;//所到达的场景
int floor;//所到达的层数
boolean START;//开始游戏
Image[] hand;//手部动画图片
boolean ROOMNAME,DRAWEX;//进入房间显示标题 游戏名字 和对话
int handx,handy;//手部位置
byte handState;//手部移动控制
int handCount;//手动画
boolean TOUCH ,TOUCHL,TOUCHR;//触摸到物品
Image t1,t2;//碰触
Image handl,handr;//左右手
boolean DRAWITEM,DRAWITEMNAME;//获取到的物品名字	以及取得物品的名字
int[] pickup;//记录拿过物品的数组
int kitNum[];//物品数量
boolean RUNMENU;//正在操作菜单
int key7,key9;//菜单翻页
int choose;//菜单选项,对象选择
int kitChoose;//背包选择
int kitpage;//背包分页
int runMenuY;//操作菜单位置
byte rMenu;
boolean DOOR1,ISFINAL;//房门开关
boolean SPEAK;//对话状态
boolean DOWN;
boolean MOVE;//移动状态 false 锁定移动
boolean OPEN;//按下光亮
int pin1,pin2;//密码输入值
int pin[][],comp[][];//密码比较
boolean INPUT;//时钟输入
boolean clockTime,TIMERIGHT;//时钟参数
Item kitbagspace[][];
int kitbag[],kitbag1[];
int row,row1,columns,columns1;//人物脚下 与地图碰撞判断
boolean RUNLOCK;
boolean LETTER,READ,QUICKP,ROLLMANNER,setVariable;//对话参数
int letterX,letterY,letterW,letterH,q,temp,qCount,letterRow,letterNum;
int i,j;
private static int _s;
public void initRoom7() {//房间7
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
public void freeWin() {
	win = null;
	binWin.clearCache();
	binWin = null;
	System.gc();
}
public void black(Graphics g) {
	for(int i=0; i<WIDTH; i+=16) {
		for(int j=0; j<HEIGHT; j+=16) {
			// Tiles outside the lit area around the role are blacked out on a 16px grid. The 8px
			// strips below close the gaps the grid leaves around the 112x112 light.
			if(i<roleX-48||i>roleX+48||j<roleY-48||j>roleY+48) {
				g.setColor((0));
				g.fillRect(i, j, 16, 16);
			}
		}
	}
	g.setColor((0));
	g.fillRect(roleX-48, roleY-56, 112, 8);
	g.fillRect(roleX-48, roleY+64, 112, 8);
	g.fillRect(roleX-56, roleY-48, 8, 112);
	g.fillRect(roleX+64, roleY-48, 8, 112);
	// Alternating the two light images on every paint makes the light flicker.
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
public void drawHand(Graphics g) {
	if(TOUCH) {
		handCount++;
		// handCount runs 0–11 and advances only while TOUCH is set. Each hand frame lasts 4 ticks,
		// and the touch hand shifts 2px per frame.
		if(handCount>11) handCount = 0;
		if(handCount%3==0) g.drawImage(t1, handx+2, handy-16, 0);
		else g.drawImage(t2, handx+4, handy-16, 0);
	}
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
public void handMove(int speed) {
	switch(handState) {
	case 1:// 上
		if(handy-speed>=0) handy-=speed; 
		break;
	case 2:// 下
		// The extra 16 keeps the 16px hand fully on screen.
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
 * Each row num[n] holds rectangles as groups of four ints (x, y, w, h), so its length must be a
 * multiple of 4. Two boxes overlap when their centres are closer than half their summed sizes on
 * both axes, so boxes that only touch at an edge do not count. The result is 0 for no hit, else
 * rectangle index + 1 + n*10; for example, n=2 and the third rectangle (i=8) gives 23.
 */
public int collidesWithItem(int x, int y, int w, int h,int n,int num[][]){
	for (int i = 0; i < num[n].length; i+=4) {
        if
        (
        Math.abs(x + w/2 - (num[n][i] + num[n][i+2]/2)) < Math.abs((w + num[n][i+2])/2) &&// 水平方向
        Math.abs(y + h/2 - (num[n][i+1] + num[n][i+3]/2)) < Math.abs((h + num[n][i+3])/2)  //垂直方向
         )
        {
        	System.out.println(i/4+1+n*10);
        	return i/4+1+n*10;
         }  
	}
	return 0; 
}
/**
 * Genre 1 stacks by item number, and any stack reaching 5 sets pickup[27]. The num argument is
 * used only when a new slot is created; a repeat adds 1. Other genres never stack. A full row
 * drops the item silently.
 */
public void putIn(int genre,int number,int num) {
	if(genre==1) {
		for(int i=0;i<kitbagspace[0].length;i++) {
			if(kitbagspace[0][i]==null) {
				kitbagspace[0][i] = new Item(genre,number,num);
				break;
			}else if(kitbagspace[0][i].number==number) {
				kitbagspace[0][i].num++;
				if(kitbagspace[0][i].num>=5) pickup[27]=1;
				break;
			}
		}
	}else {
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
public void close() { music.close();}
protected void hideNotify(){
	if(_s == 1){
		_s++;
		return;
	}
}// 程序暂停触发程序
protected void showNotify() {
}// 程序开始触发程序

//存读档部分
SA memory;
String[][] dialog;
public String[] musicS;
/**
 * Slot contents are flattened into kitbag, kitNum and kitbag1 before saving. 0 marks an empty
 * slot, so item number 0 cannot be stored. Only the first 8 slots of the second row are kept.
 */
public void setMemory() {//进入存档方法
	for (int i = 0; i < 20; i++) {
		if (kitbagspace[0][i] != null) {
			kitbag[i] = kitbagspace[0][i].number;
			kitNum[i] = kitbagspace[0][i].num;
		} else {
			kitbag[i] = 0;
			kitNum[i] = 0;
		}
	}
	for (int i = 0; i < 8; i++) {
		if (kitbagspace[1][i] != null) {
			kitbag1[i] = kitbagspace[1][i].number;
		} else {
			kitbag1[i] = 0;
		}
	}
	memory = new SA(this);
	memory.s();
	memory = null;
}
public void getMemory() {//开始界面调用
	memory = new SA(this);
	if (memory.tO()) {
		memory.r();
	} 
	memory = null;
	// The bag is rebuilt through putIn, which fills the first empty slot, so kitbagspace must
	// already be allocated by newgame.
	for(int i=0;i<20;i++){
		if(kitbag[i]!=0)
			putIn(1, kitbag[i], kitNum[i]);
	}
	for(int j=0;j<8;j++){
		if(kitbag1[j]!=0)
			putIn(2, kitbag1[j], 1);
	}
}
public void newgame() {//调用NewGame方法
	genre=1;room=0;floor=0;
	ISFINAL = false;
	DOOR1 = false;
	clockTime =false;TIMERIGHT=false;
	pickup = new int[30];
	if (kitbagspace != null) {
		kitbagspace = null;
	}
	kitbagspace = new Item[2][20];
	roleX = 110;roleY = 96;
	waitState = 1;
	OPEN = false;
	RUNMENU = false;DRAWITEM = false;DRAWEX = false;SPEAK = false;
	INPUT = false;
}



public void clean(Graphics g) {
	g.setColor(255, 255, 255);
	g.fillRect(0, 0, WIDTH, HEIGHT);
	g.setClip(0, 0, WIDTH, HEIGHT);
}
public boolean mapCollision(int collisionNum) {// 地图碰撞检测
	// mapX mapY 地图位置
	// mapW mapH 地图宽高
	switch (moveState) {
	case 0:
		roleState = 0;
		map.state = 0;
		break;
	case 10:
		// Screen position plus map offset, divided by the 16px tile size, gives the tile the
		// sprite is moving into. Both sprite edges are checked; for example, roleY=96, speed=4 and
		// mapY=0 gives row 5.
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
public void roleMove(Graphics g,Image img[]) {
	// Incrementing first means frames 1–4 each show for two ticks, and resetting at 7 restarts at
	// 1. Frame 0 is the standing pose used by drawRole.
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
			imgCount = 0;
			break;
	}
}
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
public void Move() {
	switch (moveState) {
	case 0:
		map.state = 0;
		roleState = 0;
		drawState = 0;
		break;
	case 10:
		// The map scrolls only while scroll room remains and the role is on the near half of the
		// screen; otherwise the role moves. Only one of roleState and map.state is ever nonzero,
		// so exactly one of the two calls below moves anything.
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
	roleMove(speed);
	map.mapMove(speed, WIDTH, HEIGHT);
}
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
public void drawSpeak(Graphics g,int i,int j,int x,int y,int n,int row,String str[][]) {//对白开始 每行个数，换行
	g.setColor(0, 255, 255);
	// Setup runs once per dialog. RUNLOCK blocks menu touches until the dialog closes.
	if (!setVariable) {// 是否执行过此功能
		RUNLOCK = true;
		// 初始化
		q = 0;temp = 0;
		letterX = x;letterY = y;letterW = 20;letterH = 22;letterNum = n;letterRow = row;
		QUICKP = false;ROLLMANNER = false;setVariable = true;
	}
	//输出剪切区域
	g.setClip(x-20, y, letterW * n, letterH * letterRow);
	draw_string(g, str[i][0], letterX, letterY, letterW, letterH, letterNum, letterRow, QUICKP, ROLLMANNER); // 对话内容
	//剪切
	g.setClip(0, 0, WIDTH, HEIGHT);
	if (!READ) {
		if (LETTER) {
			qCount++;
			if (qCount > 30) {
				temp = 0;
				LETTER = false;
				// Moving letterY up one page pushes the characters already shown outside the clip,
				// and temp skips drawing them. After 30 ticks the dialog advances.
				letterY -= letterH * letterRow;
				temp = q - letterNum * letterRow;
				qCount = 0;
			}
		} else if (q >= str[i][0].length() - 1) {//对话结束
			qCount++;
			if (qCount > 30) {
				DRAWEX = false;RUNLOCK = false;setVariable = false;temp = 0;q = 0;qCount = 0;
				if(i==37) START = true;
				DRAWITEMNAME=false;
				ROOMNAME = false;
			}
		}
	}
}
public void controlSpeak() {
	if (LETTER) {
		temp = 0;
		LETTER = false;
		letterY -= letterH * letterRow;
		temp = q - letterNum * letterRow;
	} else if (q >= dialog[i][j].length() - 1) {
		q = 0;
		DRAWEX = false; MOVE = true;RUNLOCK = false;setVariable = false;temp = 0;READ = false;
		DOWN = true;
	}
}
/**
 * q advances one character per call unless a full page is waiting (LETTER). Character i goes to
 * column i%letterNum and row i/letterNum; for example, with letterNum=10, letterW=20 and
 * letterH=22, i=13 lands at (x+60, y+22).
 */
public void draw_string(Graphics g, String str, int x, int y, int letterW, int letterH, int letterNum, int letterRow, boolean quickp, boolean rollManner) {
	qCount++;
	if (!LETTER) {
		q++;
	}
	
	int length = str.length();
	if (q > length) {
		q = length;
	}
	if (!quickp) {// 是否直接输出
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
			if (!LETTER) {
				// A page holds letterNum*letterRow characters; with 10 per row and 2 rows, output
				// pauses at q=20, 40 and so on.
				if (q % (letterNum * letterRow) == 0) {
					LETTER = true;
				}
			}
		}
		for (int i = temp; i < q; i++) {
			g.drawString(new StringBuffer().append(str.charAt(i)).toString(), x + i % letterNum * letterW, y + i / letterNum * letterH, 0);
		}
	} else {// quickp直接输出
		// Direct output draws exactly one full page, so str must be at least letterNum*letterRow
		// characters long.
		for (int i = 0; i < letterNum * letterRow; i++) {
			g.drawString(str.substring(i, i+1), x + i % letterNum * letterW, y + i / letterNum * letterH, 0);
		}
	}
}
protected void pointerPressed(int x, int y) {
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
	if(x>0&&x<32 && y>288&&y<320) {
		if (OPEN && !RUNMENU) {
			for(int i=0;i<3;i++) {
				for(int j=0;j<3;j++) {
					// The first mismatching cell of the 3x3 code shows the error dialog and
					// returns. Only a match that reaches cell [2][2] counts as success.
					if (pin[i][j] == comp[i][j]) {
						if (i == 2 && j == 2) {
							if(ISFINAL) {
								OPEN = false;pin1 = 0;pin2 = 0;
								genre=1;room=2;gameState = 20;
							}else {
								// The loop variables shadow the fields i and j, so "this.i" is
								// needed to pick the dialog line (32 here, 31 on a wrong code).
								DRAWEX = true;this.i = 32;
								OPEN = false;pin1 = 0;pin2 = 0;
							}
						}
					} else {
						DRAWEX = true;
						this.i = 31;
						OPEN = false;pin1 = 0;pin2 = 0;
						return;
					}
				}
			}
		}
		if (RUNMENU && !DRAWEX && !INPUT) {
			RUNMENU = false;
			kitChoose = 0;
			kitpage = 0;
		}
		
	}
	if(x>208&&x<240 && y>288&&y<320) {
		if (!RUNMENU&&!INPUT) {
			RUNMENU = true;
			choose = 0;
			kitChoose = 0;
			// This centres a 128px-high menu; for example, HEIGHT=320 gives 96.
			runMenuY = (HEIGHT - 128) / 2;
			rMenu = 0;
			DOWN = false;
		}
	}
}
}
