package unnamed;

import com.galrilor.Tools.DXDSF.DXDSFSelf;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Game canvas. It runs either a fixed-budget frame loop or the main state loop, chosen by
 * threadMode.
 */
public class smrCanvas extends Canvas  implements Runnable {
	//声明游戏线程
	Thread thread ;

	int WIDTH ,HEIGHT ;

	boolean RUNLOCK;
	boolean LOADING;

	int wallIndex;

	//玩家所在的大类
	int genre ;
	//房间号
	int room  ;
	//楼层号
	int floor ;

	//图片组
	Image[] thing ;
	int[] pickup;
	Image key05;
	Image frame ;
    Image input1,input2;
	Image load ;
	DXDSFSelf dxd ;
	int[] sms;


	boolean CHANGE;
	int loadwidth ;

	boolean OPEN1,OPEN2;

	int musicX ;

	//IN 控制加载是否需要进入房间
	boolean IN;

	//ROOMNAME 读出 房间名称
	boolean ROOMNAME;
	boolean DRAWEX,EX;

	int chooseCount;

    //时间
	int minute, second ,count, hour,m,s;
	long timetaken;
	int[][] again;
	int[][] pin;
	int[][] comp;
	Image[] pinImg;


	int pin1,pin2;
	boolean OPEN;
	boolean ISFINAL;
	boolean DOOR1;

	int[][] time;
	int[] timeIndex;

	int inPut;

	int i;
	int j;
	boolean a;
	boolean b;

	boolean DRAWITEM;

	int number;

	Image imgi, imgj;

	//道具包选定 和 道具包页
	int kitChoose,    kitpage;

	int choose;
	boolean RUNMENU;

	//手指 坐标 --虚拟手指
	int handx,  handy;
	int handCount;

	//按键判定
	boolean TOUCH,  TOUCHL,TOUCHR;

	//按键可读到的UI 坐标
	int[][] change;

	//道具碰撞判定数据
	int[][] demo;

	Item[][] kitbagspace;

	boolean wawaCount,wawaCount1,wawaCount2;


	static int roleX, roleY;

	byte waitState;
	byte moveState;
	byte gameState;
	private int frameDelay;
	private long endTime;
	private static long elapsed;
	private byte phase = 2;
	private int stepCount;
	private int stepIndex;
	private int stepLimit;
	/**
	 * Static, so the choice of loop applies to every instance.
	 */
	private static int threadMode;
	
	public void run() {

		// Budget loop: it stops once elapsed reaches endTime, then calls release() and startup().
		if (threadMode < 1) {
			while (elapsed < endTime) { 
					// While the canvas is hidden, elapsed does not advance, so the loop spins
					// until it is shown again.
					if (this.isShown()) {
						long start;
						int delta;
						start = System.currentTimeMillis();
						tick();
						repaint();
						serviceRepaints();
						delta = (int) (System.currentTimeMillis() - start);
						if (delta < frameDelay) {
							try {
								Thread.sleep(frameDelay - delta);
							} catch (Exception e) {
							}
							// Both branches add frameDelay rather than the real time taken, so the
							// budget counts frames, not wall time.
							elapsed += frameDelay;
						} else {
							elapsed += frameDelay;
						}
					}
					
			}
			this.release();
			try {
				this.startup();
			} catch (Exception e) {
			}
		} else {
			// Main loop. It never exits, and any exception in one pass is printed and the next
			// pass runs.
			synchronized (thread) {

				while (true) {

					try {
														
                        // State 20 runs its own loading(), so load() is kept out of that screen.
                        if (LOADING && gameState != 20) {
							
							load();
                        }

						switch (gameState) {
							
							case 30://30 游戏进行
							{
								// Cycles chooseCount through 0..3 for screen animation.
								if(++chooseCount>3)chooseCount=0;
								//刷新时间
								timetaken = System.currentTimeMillis();
								// timetaken is set just before this call, so the clock divisor in
								// drawTime() stays near 24.
								drawTime();
								if(!RUNLOCK) {

									// Genre 0 is the map, and genre 1 is inside a scene.
									switch (genre) {
										case 0:
											// The role moves only when region 1 is not hit. The
											// region checks below are ordered, and the first hit
											// wins by breaking out.
											if( !mapCollision( 1) ){
												Move();
											}
											else{
												moveState = 0;
											}

											// Any jump to gameState 20 shows the loading screen
											// before the new room.
											if (mapCollision( 2)) {
												moveState = 0;
												DRAWEX = true;
												i = 39;
												roleX = 96;
												roleY = 96;
												waitState = 1;
												break;
											}

											if (mapCollision(3)) {
												wallIndex = 0;
												genre = 1;
												room = 1;
												gameState = 20;
												roleX = 96;
												roleY = 160;
												waitState = 1;
												break;
											}

											if (mapCollision(4)) {
												wallIndex = 0;
												if (!ISFINAL) {
													// The puzzle grid is reset from again only on first
													// entry. Re-entering while OPEN is true keeps the
													// current layout.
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
													gameState = 20;
													roleX = 112;
													roleY = 112;
													waitState = 1;
													break;
												}
											}

											// Regions 5 and 10 open their rooms only when
											// pickup[25] or pickup[26] is 1. Otherwise they show
											// message 3.
											if (mapCollision( 5)) {
												wallIndex = 0;
												if (pickup[25] == 1) {
													genre = 1;
													room = 3;
													gameState = 20;
													roleX = 160;
													roleY = 112;
													waitState = 1;

												} else {
													DRAWEX = true;
													i = 3;
												}
												moveState = 0;
												break;

											}

											// This reloads through load() on the next pass without
											// leaving state 30.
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

											if (mapCollision(10)) {
												wallIndex = 0;
												if (pickup[26] == 1) {

													genre = 1;
													room = 5;

													gameState = 20;

													roleX = 112;
													roleY = 144;

													waitState = 1;

												} else {
													DRAWEX = true;
													i = 3;
												}
												moveState = 0;

												break;

											}

											if (mapCollision( 9)) {
												wallIndex = 0;
												// pickup[21] steps 0 to 1 to 2. At 0 it shows a
												// message, at 1 it hands over item 19 once and locks
												// input, and at 2 it enters room 6.
												if (pickup[21] == 0) {
													DRAWEX = true;
													i = 3;
												}

												if ( (pickup[21] == 2)) {
													genre = 1;
													room = 6;

													gameState = 20;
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


											if (mapCollision( 7)) {

												floor = 1;

												gameState = 20;

                                                roleX = 22;
                                                roleY = 80;

                                                waitState = 1;
												moveState = 0;
												break;
											}

											if (mapCollision(8)) {
												moveState = 0;
												DRAWEX = true;
												i = 55;
                                                moveState = 0;
												break;
											}

											if (mapCollision( 11)) {
                                                floor = 0;

												gameState = 20;

                                                roleX = 81;
                                                roleY = 48;

                                                waitState = 3;
												moveState = 0;
												break;
											}
											
											// One-time switch: pickup[27] is cleared and
											// pickup[28] set, which later makes item 6 usable in
											// drawEX().
											if (mapCollision( 42)) {
												if(pickup[27] == 1) {
													DRAWEX = true;
													i = 54;
													pickup[27]  = 0;
													pickup[28]  = 1;								
												}
												moveState = 0;

											}
										
											break;
//场景内----------------------------------------------------------------------------------------------------------------------
										case 1:
											// The middle strip checks scene items on the current
											// wall, wallIndex / 2. Hand positions outside it check
											// the left and right arrows in change.
											if (handx >=10 && handx <= (WIDTH - 40)) {
												TOUCHL = false;
												TOUCHR = false;
												switch (room) {
													case 0:
														// A 0 result means nothing is under the hand, and
														// zero() clears every touch flag. Items guarded by
														// pickup[n] == 0 respond only until they are picked
														// up.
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
											
											// This runs every pass in genre 1, whichever table was
											// checked.
											handMove(10);
											
										break;

										default:{
										}
									}
								}
							break;
							}
							case 20://20游戏读取界面
							{
								loading();

								break;
							}
					case 10://10开始界面
							{
								if(++chooseCount>3) chooseCount=0;
								break;
							}

							case 5://充值
							{
								// State 5 is reached from loading() when the purchase check fails
								// on the map.
								dxd.Run();

								break;
							}
							default:{
							}

						}

						//利用repaint绘制图形
						repaint();

						// About 80 ms per pass, plus the work done.
						Thread.sleep(80);


					} catch(Exception ex){
						
						 
						System.out.println("It's run!!!");

					}
				}
			}
		}
	}

    public void drawTime(){
		// Ticks once every 24 passes while the divisor stays at 24. A zero divisor throws
		// ArithmeticException, which the run loop catches.
		if(((++count)%(24- (currentTime() - timetaken)))==0){
		second++;
		// Each unit is split into a ones digit (0..9) and a tens digit (0..5), so 59 rolls over to
		// 00 and carries.
		if( second>9 ){
			s++;
			if(s >5 )
			{
				minute++;
				s=0;
			}
			second = 0 ;
			if( minute>9  ){
				m++;
				if(m>5){hour++;m=0;}

				minute = 0;
				// hour wraps from 25 back to 1.
				if( hour > 24 ){
					hour = 1;
				}
			}
		}

		}
	}

    public void pin(Graphics g,int x , int y ){

		g.setColor(255,255,255);
		g.fillRect(x,y,48,48);
		g.setColor(200, 150, 150);
		g.drawRect(x-1,y-1, 49, 49);

		// Draws a 3x3 grid of 16 px cells, 48x48 in all. Cells holding 0 in pin are left blank.
		for(int i=0;i<3;i++){

			for(int j=0;j<3;j++){
				if( pin[i][j] !=0){
					g.drawImage(pinImg[pin[i][j]], x+j*16, y+i*16, 0);
				}
				// The target layout comp is drawn 54 px to the left: the grid width 48 plus a 6 px
				// gap.
				g.drawImage(pinImg[comp[i][j]], x+j*16-48-6, y+i*16, 0);
			}
		}

		// When finished, pinImg[0] fills the bottom-right cell.
		if(ISFINAL){
			g.drawImage(pinImg[0], x+32, y+32, 0);
		}

		g.setColor(0);
		// pin1 is the cursor column and pin2 the row.
		g.drawRect( x+pin1*16, y+pin2*16, 15, 15 );

		g.setColor(255, 255, 255);
		g.drawString("\u5b8c\u6210", 0, HEIGHT-26, 0);

	}

	public void loading(){
		// Grows by 10 per call. With a WIDTH of 240, it finishes after 25 calls.
		loadwidth += 10;
		// init() runs once per load, on the first call after loadwidth was reset to 0.
		if( loadwidth == 10 ){
			init();
		}
		// Without IN, loadwidth keeps growing and the screen never leaves state 20.
		if( loadwidth > WIDTH && IN ){
			dxd.PackmanSetID(0);
			// On the map without a purchase flag, the game goes to state 5. Otherwise it enters
			// play and records the flag in sms[0].
			if( !dxd.HasPackmanhBuycur() && genre == 0 ){
				gameState = 5;
				loadwidth = 0;
			}else{
				if( dxd.HasPackmanhBuycur() ){
					sms[0] = 1;
				}
				gameState = 30;
				loadwidth = 0;
			}
			// Track 1 plays on the map and track 2 in scenes, only when musicX > 0.
			if( genre == 0 && musicX > 0 ){
				play(true, 1, musicX);
			}
			if( genre == 1 && musicX > 0 ){
				play(true, 2, musicX);
			}
			ROOMNAME = true;
			CHANGE = true;
		}
	}

    /**
     * Clears hand-over state and all touch flags.
     */
    public void zero(){
	    handCount = 0;
	    TOUCH = false;
	    OPEN1 = false;
	    OPEN2 = false;
	    TOUCHL = false;
	    TOUCHR = false;
	}

    public void drawTime(Graphics g){
        // Locks movement while the time entry box is shown.
        RUNLOCK = true;
        drawFrame(g, (WIDTH-96)/2, 10, 6, 3, thing[5]);
        g.setColor(0,255,255);

        // Four digits are spaced 18 px apart, starting 16 px inside the 96 px wide centred frame.
        for(int i=0;i<4;i++){
            g.drawString("" + time[i][timeIndex[i]],(WIDTH-96)/2+16+i*18,26,0);
        }


        // Markers are drawn above and below the digit selected by inPut.
        g.drawImage(input1, (WIDTH-96)/2 + 16 + inPut*18 - 4,16 , 0);
        g.drawImage(input2, (WIDTH-96)/2 + 16 + inPut*18 - 4,46-0, 0);

    }

    public void drawEX(Graphics g,int y){

		// Slots hold five items per page. For example, page 2 with choice 3 gives slot 13. An
		// empty slot sets EX instead of drawing the menu.
		if( kitbagspace[0][kitChoose+kitpage*5] != null ){

		// Item 6 becomes usable only after pickup[28] is set on the map.
		if( RUNMENU && choose ==0 && kitbagspace[0][kitChoose+kitpage*5].number == 6 && pickup[28] ==1 ){
			kitbagspace[0][kitChoose+kitpage*5].use = true;
		}

		if( RUNMENU && choose ==0 && (kitbagspace[0][kitChoose+kitpage*5].number == 7 || kitbagspace[0][kitChoose+kitpage*5].number == 8 || kitbagspace[0][kitChoose+kitpage*5].number == 9 )){


			// Bag scans stop at the first null slot, so items are expected to fill the bag from
			// the front.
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
					for( int j=0;j<kitbagspace[0].length && kitbagspace[0][i] != null ;j++  ){
						if(kitbagspace[0][i].number == 7 ){
							kitbagspace[0][i].use = true;
						}

						if(kitbagspace[0][i].number == 8 ){
							kitbagspace[0][i].use = true;
						}

						if(kitbagspace[0][i].number == 9 ){
							kitbagspace[0][i].use = true;
						}
					}
				}
			}
		}




		// Item 18 depends on comparing the puzzle grid pin with comp cell by cell.
		if( RUNMENU && choose ==0 && kitbagspace[0][kitChoose+kitpage*5].number == 18 ){
			for(int i=0;i<3;i++){
				for(int j=0;j<3;j++){

					if(pin[i][j] == comp[i][j]){
					 }else{
						break;
					 }

					if(i==2 && j==2){
						kitbagspace[0][kitChoose+kitpage*5].use = true;
					}
				}
			}


		}

		// Item 12 becomes usable when item 11 is also in the bag.
		if( RUNMENU && choose ==0 && kitbagspace[0][kitChoose+kitpage*5].number == 12  ){

			for(int i=0;i<kitbagspace[0].length && kitbagspace[0][i] != null;i++){

				if(kitbagspace[0][i].number == 11 ){
					kitbagspace[0][kitChoose+kitpage*5].use = true;
				}
			}

		}

		// 128 px wide menu frame, raised or lowered by y.
		drawFrame(g, (WIDTH-128)/2, HEIGHT-48+y, 8, 3, thing[5]);

		// use() picks which of the three labels is white. The other two are drawn grey.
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
			EX = true;
		}

	}
}
