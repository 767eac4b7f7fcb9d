package unnamed;

import com.galrilor.Tools.DXDSF.DXDSFSelf;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Game screen, painted per frame by gameState: 0 logo, 5 handed to dxd, 10 main menu, 20 intro
 * text, 30 play, 40 ending, 80 sound setting, 90 and 100 image pages. Any other value paints only
 * what clean leaves.
 */
public class smrCanvas extends Canvas implements Runnable{
        Random random;
        Map map;
        Font f;
        int WIDTH;
        int HEIGHT;
        boolean LOADING;
        Image[] wallimg;
        int[] wall;
        int[] wall1;
        /**
         * wallIndex is read together with wallIndex+1 in wall and wall1, so it must stay at least
         * two below their length. wallIndex/2 picks the view, 0 to 13.
         */
        int wallIndex;
        Image[] room1;
        int genre;
        int room;
        Image[] menuImg;
        String[] letter;
        Image kitbagImg;
        Image load;
        DXDSFSelf dxd;
        /**
         * In sms[1] to sms[3], a value of 1 shows a full-screen message that becomes 2 after 31
         * frames. sms[0] equal to 0 blanks the maze view.
         */
        int[] sms;
        int smsCount;
        boolean CHANGE;
        int hideCount;
        int lCount;
        int rx;
        boolean OPEN1;
        boolean OPEN2;
        boolean NEW;
        int musicX;
        int letterCount;
        int letteri;
        int ram;
        int exy;
        int winCount;
        int gqY;
        int winCount1;
        int winCount2;
        int xx;
        int five;
        boolean IN;
        boolean ONCE;
        boolean ML;
        boolean ROOMNAME;
        boolean DRAWEX;
        boolean EX;
        int minute;
        int second;
        int hour;
        int m;
        int s;
        int[][] pin;
        boolean OPEN;
        boolean DOOR1;
        boolean INPUT;
        int i;
        boolean DRAWITEM;
        boolean DRAWITEMNAME;
        Image imgi;
        Image imgj;
        int kitChoose;
        int kitpage;
        int choose;
        int runMenuY;
        boolean RUNMENU;
        boolean SPEAK;
        Image[] logo;
        Image[] win;
        int handx;
        Item[][] kitbagspace;
	/**
	 * menuState picks the highlighted menu row and must stay 0 to 5, so menuImg[7+menuState] stays
	 * within 7 to 12.
	 */
	byte menuState;
	byte gameState;
	private static String[] _BB;
	private int _CC = 0;
        private Image _e;
	private long _o;
        private static int _s;
	
	protected void paint(Graphics g) {
            // While _s is below 1, only this splash is drawn and the return skips every game state
            // below, so nothing else paints until _s reaches 1.
            if (_s < 1) {
		// decode one entry of the string table per frame
		if (_CC < 20) { 
                    // _CC stops at 20, so _BB needs at least 20 entries, and each entry is
                    // replaced in place only once here, however many splash frames run.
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
		clean(g);
                g.setFont(f);
		switch(gameState)
		{
		default:
                    break;
		case 0 :
                    // lCount runs 1 to 10 while the logo shows. On the 11th frame the logo is
                    // freed and the menu set up, so the logo lasts ten frames.
                    lCount++;
                    if(lCount>=0&&lCount<11){
                        g.drawImage(logo[3], WIDTH/2, HEIGHT/2, Graphics.VCENTER|Graphics.HCENTER);
                    }else{
                        lCount=0;

                        freeLogo();
                        initMenu();newgame();getMemory();
                        gameState = 10;
                        // A musicX of 0 starts no music at all; the same value is the knob offset
                        // on the sound screen.
                        if(musicX>0){
                        play(true,0,musicX);
                        }
                    }
                    break;
                case 5:
                    // In this state dxd paints the frame; only clean runs before it.
                    dxd.Paint(g);
                    break;
		case 10 :
                    g.setColor(0x000000);
                    g.fillRect(0,0,WIDTH,HEIGHT);
                    g.drawImage(menuImg[0], 0, 0, 0);

                    // Six rows 36 pixels apart from y 66, with each row image 3 pixels below its
                    // frame. This loop declares its own i, leaving the field i untouched.
                    for (int i = 0; i < 6; i++) {
                        g.drawImage(menuImg[14], WIDTH/2, 66+i*36, Graphics.TOP|Graphics.HCENTER);
                        g.drawImage(menuImg[1 + i], WIDTH/2, 69+i*36, Graphics.TOP|Graphics.HCENTER);
                    }
                    // The highlight frame sits 3 pixels above its row, e.g. menuState 2 puts it at
                    // y 135 and the row image at 138.
                    g.drawImage(menuImg[13], WIDTH/2, 63+menuState*36, Graphics.TOP|Graphics.HCENTER);
                    g.drawImage(menuImg[7+menuState], WIDTH/2, 66+menuState*36, Graphics.TOP|Graphics.HCENTER);
                    if(!ML){
                        // five is 1 to 4 when tested and resets after 4, and menuImg[23] shows on
                        // 1 and 2, so it is on for two frames and off for two.
                        five++;
                        g.drawImage(menuImg[22], 0, 0, 0);
                        if(five==0||five==1||five==2)
                        g.drawImage(menuImg[23], WIDTH/2-menuImg[23].getWidth()/2, HEIGHT-20, 0);
                        if(five>3)
                            five=0;
                        
                        // This strip is a fixed 176 pixels wide, not WIDTH.
                        g.setColor(0);
                        g.fillRect(0, 0, 176, 12);
                    }
                    break;
		case 20 :
                    g.setColor(0);
                    g.fillRect(0, 0, WIDTH, HEIGHT);

                    if(NEW){
                        g.setColor(200,210,90);
                        // Room 4 gets no load image on this screen.
                        if(room==0||room==1||room==2||room==3||room==5||room==6){
                         g.drawImage(load, WIDTH-load.getWidth() , HEIGHT-load.getHeight(), 0);
                        }

                    }else{
                    // jitter the text by a small random offset
                    ram= random.nextInt()%4;
                    g.setColor(200, 210, 90);
                    // nextInt can be negative, so ram is -3 to 3 and the text moves both ways: x
                    // 23 to 29, y 147 to 153.
                    g.drawString(letter[letteri], 26+ram, 150-ram,0);
                    letterCount++;
                    // Each line stays 21 frames. After letter[4] the intro wraps, so letter needs
                    // at least five entries; IN and NEW are then set with wallIndex 16, which is
                    // view 8.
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
		case 30: //进入游戏内
                    g.setColor(0);
                    g.fillRect(0, 0, WIDTH, HEIGHT);
                    switch(genre)
                    {// 场景类型
                    default:
                        break;
                    case 0:	// 迷宫类
			map.drawMap(g);
			black(g);
			drawRole(g);
                        // With sms[0] at 0, the maze, darkness and role are all painted over with
                        // black.
                        if(sms[0]==0){
                            g.setColor(0);
                            g.fillRect(0, 0, WIDTH, HEIGHT);
                        }
			break;
                    case 1:	// 时空类
                        // Rooms 1, 2, 3 and 6 take their wall pairs from wall1, and the other
                        // rooms from wall.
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
                                // Integer division means an odd wallIndex draws the same view as
                                // the even one below it.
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
                                    // hideCount is shared by views 7 to 9, so the blink keeps its
                                    // phase when turning between them; it resets once it passes
                                    // 10.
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
				// field i set to 49. Rooms 3 and 5 both use 51, and room 0 sets none.
				if(ROOMNAME){
					DRAWEX=true;
					i=49;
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
					i=50;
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
					i=51;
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
                                        // Reaching view 7 or 13 of room 4 turns on the loading
                                        // overlay drawn at the end of this frame and puts handx at
                                        // 50.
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
                                    i=52;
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
					i=51;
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
					i=53;
				}
				break;
                            }
                        }
			// The kitbag icon and hand go over the room, and the curtain below goes over both.
			g.drawImage(kitbagImg,WIDTH-kitbagImg.getWidth() , HEIGHT-kitbagImg.getHeight(), 0);

			drawHand(g);

      // opening curtain: two black halves slide apart
      if(!ONCE){
	       g.setColor(0);
	       g.fillRect(0,0-rx,WIDTH,HEIGHT/2);
	       g.fillRect(0,HEIGHT/2+rx,WIDTH,HEIGHT/2);
	       // rx must reach 160 exactly, so it has to start at a multiple of 4 no greater than 160;
	       // from 0 that takes 40 frames. Afterwards rx is moved past the halves, ONCE stops the
	       // curtain, and DRAWEX with i 37 opens the first explanation.
	       if(rx==160){
		   DRAWEX=true;
                   i=37;
                   rx=HEIGHT/2+4;
		   ONCE=true;
		   }else{
		       rx+=4;}
	   }
				// This break ends the genre switch; everything below is drawn for every genre in
				// play.
				break;
				
				}
				if(OPEN){
					pin(g, WIDTH/2, 50);
				}
				if(RUNMENU){
					if(!EX){
						// Slot kitChoose+kitpage*5 gives five slots a page, e.g. page 1, choice 2
						// is slot 7. kitChoose must stay 0 to 4, and only row 0 of kitbagspace is
						// read.
						if(choose ==0){
							drawEX(g, exy);
							if (kitbagspace[0][(kitChoose+kitpage*5)] != null) {
								// While the chosen item's use for this room and view returns
								// nonzero, exy slides from -40 up by 4 to 0, which takes ten
								// frames. A zero result snaps it back to -40, and an empty slot
								// leaves exy unchanged.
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
				// (WIDTH-128)/2 centres a 128-pixel menu, e.g. x 24 on a 176-wide screen.
				drawRunMenu(g, (WIDTH - 128) / 2, runMenuY, 8, 9);
				}
				// Overlays are painted in this order, so each later one covers earlier ones; the
				// sms messages further down cover them all.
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

				g.setColor(0,255,255);
				// m and s are printed directly before minute and second as their tens digit, e.g.
				// m 0 and minute 5 give "05".
				g.drawString(" "+hour+" : "+m+minute+" : "+s+second, 4, 4, 0);
				if(LOADING){
					drawLoad(g);
				}

			// smsCount is shared by all three messages. Each one stays 31 frames, then is set to 2
			// so it is not shown again from here. Anchor 17 is TOP|HCENTER.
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
			
		case 40://win
			// winCount1 only grows. The side bands appear after 5, 6 and 7 frames, and the
			// scrolling starts after 20.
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
			// win[1] to win[3] change every frame in a three-frame loop.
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
			if(winCount1>20){
			g.drawImage(win[4], 39, gqY+120, 0);
			// win[4] rises 16 pixels a frame. Once gqY drops below 0 it restarts at 168 and
			// winCount2 counts the pass, e.g. from 168 it takes 11 frames to reach -8.
			gqY-=16;
			if(gqY < 0){
			gqY = 168;
			winCount2++;
			}
			}
			// Passes 1 to 3 add extra copies 20 pixels apart below the moving one.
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
			// After the fourth pass the halves close by 8 pixels a frame. xx must hit 160 exactly,
			// so it must start at a multiple of 8 not above 160. Once it is there, win[5] and the
			// closing text are drawn every frame.
			if(winCount2>3){
				g.setColor(0);
				// The bottom half's top edge is HEIGHT-xx and the top half's bottom edge is xx;
				// for example, with HEIGHT 320 they meet at xx 160.
				g.fillRect(0,HEIGHT-xx,WIDTH,HEIGHT/2);
				g.fillRect(0,-HEIGHT/2+xx,WIDTH,HEIGHT/2);
			if(xx==160){
				xx=160;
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
			// RIGHT|BOTTOM at WIDTH, HEIGHT-1 pins the label to the bottom-right corner.
			g.drawString("返回", WIDTH, HEIGHT-1, Graphics.RIGHT|Graphics.BOTTOM);
			break;
		case 80:
			g.setColor(0);
			g.fillRect(0,0,WIDTH,HEIGHT);
			g.drawImage(menuImg[17], WIDTH-menuImg[17].getWidth(), HEIGHT-menuImg[17].getHeight(), 0);

			g.setColor(0,255,255);
			g.drawString("音 效", WIDTH/2, 45, 17);
			// The slider spans 100 pixels from WIDTH/2-50, so musicX 0 to 100 puts the 5-pixel
			// knob along it, covering both lines at y 145 and 147.
			g.drawLine(WIDTH/2-50, 145, WIDTH/2+50, 145);
			g.drawLine(WIDTH/2-50, 147, WIDTH/2+50, 147);
			g.fillRect(WIDTH/2-50+musicX, 144, 5, 5);

			g.drawString("返回", WIDTH, HEIGHT-1, Graphics.RIGHT|Graphics.BOTTOM);
			break;
		case 90:
			g.setColor(0);
			g.fillRect(0,0,WIDTH,HEIGHT);
			g.drawImage(menuImg[17], WIDTH-menuImg[17].getWidth(), HEIGHT-menuImg[17].getHeight(), 0);
			g.drawImage(menuImg[15], 4, 4, 0);
			g.drawString("返回", WIDTH, HEIGHT-1, Graphics.RIGHT|Graphics.BOTTOM);
			break;
		case 100:
			g.setColor(0);
			g.fillRect(0,0,WIDTH,HEIGHT);
			g.drawImage(menuImg[17], WIDTH-menuImg[17].getWidth(), HEIGHT-menuImg[17].getHeight(), 0);
			g.drawImage(menuImg[16], 4, 4, 0);
			g.drawString("返回", WIDTH, HEIGHT-1, Graphics.RIGHT|Graphics.BOTTOM);
			break;
		}
			}
}
