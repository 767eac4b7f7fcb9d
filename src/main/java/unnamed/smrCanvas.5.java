package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class smrCanvas extends Canvas implements Runnable {
	int WIDTH, HEIGHT;
	Image[] thing;
	Bin binMap, binPublic, binRoom1, binMenu;
	boolean RUNLOCK;

	Image light11, light22;
	Image[] wallimg, down, up, left, right, room1;
	Image[] hand; //手
	Image[] menuImg, pinImg;
	Image key05, frame;
	Image input1, input2;
	Image chooser, choosel; //背包选取
	boolean EX;
	int i, j, itemIndex, y, y1, y2, timeCount, kitChoose, kitpage, choose, runMenuY;
	boolean a, b, DRAWITEM;
	boolean DOWN, MOVE;
	int key7, key9;

	Image t1, t2, handl, handr, cancel;
	boolean SPEAK;
	Image[] logo;
	Item[][] kitbagspace;
	String[][] itemName, dialog;
	boolean READ;
	byte rMenu;

	public void drawExplain(Graphics g) {
 READ = false;
 // The frame is 10 by 2 tiles, 160 by 32 px, centred horizontally and resting on the bottom edge.
 // The text starts at the left edge of a centred 112 px box, plus 4.
 drawFrame(g, (WIDTH - 160) / 2, HEIGHT - 32, 10, 2, thing[0]);
 drawSpeak(g, i, j, (WIDTH - 112) / 2 + 4, HEIGHT - 32 + 8, 7, 1, dialog);
	}

	public void drawItemName(Graphics g) {
 READ = false;
 // The frame here is 8 tiles (128 px) wide, but the text is placed by the same 112 px rule as
 // drawExplain, so the two text positions line up.
 drawFrame(g, (WIDTH - 128) / 2, HEIGHT - 32, 8, 2, thing[0]);
 drawSpeak(g, itemIndex, j, (WIDTH - 112) / 2 + 4, HEIGHT - 32 + 8, 7, 1, itemName);
	}

	/**
	 * This is a per-frame animation. The pedestal rises from the bottom edge, the item falls onto
	 * it, and then the item bobs three times while its shadow shrinks with it. At the end all
	 * state is reset and DRAWITEM and RUNLOCK are cleared.
	 */
	public void drawItem(Graphics g, Image item, Image pedestal) {
 g.drawImage(pedestal, (WIDTH - pedestal.getWidth()) / 2, HEIGHT + y1, 0);

 g.setColor(0x000000);
 if (b) {
		// The shadow narrows by y2 while the item lifts. Shifting left by y2/2 keeps the shadow
		// centred as it narrows.
		g.fillArc((WIDTH - pedestal.getWidth()) / 2 - y2 / 2 + 25, HEIGHT + y1 + 16, item.getWidth() + y2, 10, 0, 360);
 }

 //下落物体
 g.drawImage(item, (WIDTH - item.getWidth()) / 2, -item.getHeight() + y + y2, 0);

 // The pedestal climbs 8 px per frame and stops at the first value below -HEIGHT/2+8. For example,
 // HEIGHT 320 stops at -160.
 if (y1 >= -HEIGHT / 2 + 8) {
	 y1 -= 8;
 }

 // The item keeps falling 8 px per frame until it has travelled past the pedestal's rise.
 if (y > -y1) {
	 b = true;
	 // Each bob goes y2 from 0 down to -5, then back up to 1, which counts as one bounce.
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
	 * This slides the run menu 6 px per frame. Going up, it clamps off-screen at -128. Going down,
	 * it clamps at (HEIGHT-128)/2, which centres the 128 px menu. Arriving there ends SPEAK.
	 */
	public void runMMove(Graphics g) {
 READ = true;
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

 if (!MOVE) {
		// The dialog box is 12 by 4 tiles (192 by 64 px) along the bottom edge. It is only drawn
		// while the menu is not moving.
		drawFrame(g, 0, HEIGHT - 64, 12, 4, thing[0]);
		drawSpeak(g, i, j, 10, HEIGHT - 64 + 6, 10, 3, dialog);
 }
	}

	public void drawRunMenu(Graphics g, int x, int y, int w, int h) {
 drawFrame(g, x, y, w, h, thing[5]);

 g.drawImage(thing[2], x + 32, y - 16, 0); //kitbag
 g.drawImage(thing[3], x + 48, y - 16, 0);
 g.drawImage(thing[4], x + 64, y - 16, 0);

 // choose selects the tab: 0 is the kitbag, 1 is the notes, 2 is the game menu.
 switch (choose) {
 case 0:
	 g.drawImage(thing[1], x + 32, y + 2, 0);
	 g.setColor(0, 255, 255);
	 for (int i = 0; i < 5; i++) {
		 // Kitbag slots are shown five per page. The slot index is row + kitpage*5, so page 2 row
		 // 4 is slot 14.
		 if (kitbagspace[0][i + kitpage * 5] != null) {
					g.drawString(kitbagspace[0][i + kitpage * 5].itemName(), x + 12, y + 12 + i * 20, 0);
					// A count is shown only for stacks of more than one whose number is 6.
					if (kitbagspace[0][i + kitpage * 5].num > 1 && kitbagspace[0][i + kitpage * 5].number == 6) {
						g.drawString("x " + kitbagspace[0][i + kitpage * 5].num, x + 12 + 40, y + 12 + i * 20, 0);
					}
		 } else { //空位时把下一个物品前移
			 if (i + 1 > kitbagspace[0].length - 1) break;
			 if (kitbagspace[0][i + 1 + kitpage * 5] != null) {
					kitbagspace[0][i + kitpage * 5] = kitbagspace[0][i + 1 + kitpage * 5];
					kitbagspace[0][i + 1 + kitpage * 5] = null;
			 }
		 }
	 }
	 // The chosen row is redrawn in yellow over the cyan text to highlight it.
	 g.setColor(230, 240, 70); //颜色选择
	 if (kitbagspace[0][kitChoose + kitpage * 5] != null) {
		 EX = false;
		 g.drawString(kitbagspace[0][kitChoose + kitpage * 5].itemName(), x + 12, y + 12 + kitChoose * 20, 0);
	 }
	 // The chooser and choosel images mark which pages lie beyond this one, across pages 0 to 2.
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
	 // The notes tab has six rows 18 px apart and no paging, so kitChoose must stay below 6 here.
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
	 // Anchor 0x11 is HCENTER | TOP, so each label is centred on WIDTH/2.
	 g.drawString("继续游戏", WIDTH / 2, y + 24, 0x11);
	 g.drawString("存储游戏", WIDTH / 2, y + 54, 0x11);
	 g.drawString("返回菜单", WIDTH / 2, y + 84, 0x11);

	 g.setColor(230, 240, 70);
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

 // key7 and key9 index into thing, so they must name a slot that initImg loaded.
 g.drawImage(thing[key7], 66, y - 12, 0);
 g.drawImage(thing[key9], 164, y - 12, 0);
 g.setColor(0, 255, 255);
 g.drawImage(cancel, 0, HEIGHT - 20, 0); //取消标识
	}
	//-----------------------------------------------------------
	public void initImg() {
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
 // All loads share one try block. The first missing resource skips every load after it, and those
 // fields stay null.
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
	 // Slot 0 holds p09, while slots 1 to 8 hold p01 to p08.
	 pinImg[0] = Image.createImage("/p09.png");
 } catch (IOException e) {
	 System.out.println("构造IMG有问题");
 }

	}

	/**
	 * This requires initImg to have run first. Fields are nulled before clearCache and gc so the
	 * images can be reclaimed. A second call throws on binPublic.
	 */
	public void freeImag() {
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
	 * This draws a w by h grid of 16 px tiles from a 3 by 3 tile source image, so the image must
	 * be at least 48 by 48. Each cell is clipped to 16 by 16, and the image is offset by 0, -16 or
	 * -32 to show the corner, edge or centre tile. For example, w=10 and h=2 gives 160 by 32 px. w
	 * and h should be at least 2, or the corners overlap.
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

 for (int i = 1; i < h - 1; i++) {
	 g.setClip(x, y + i * 16, 16, 16);
	 g.drawImage(img, x, y + i * 16 - 16, 0);
	 g.setClip(x + (w - 1) * 16, y + i * 16, 16, 16);
	 g.drawImage(img, x + (w - 1) * 16 - 32, y + i * 16 - 16, 0);
 }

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
 // This resets the clip to the full screen, so any clip the caller had set is lost.
 g.setClip(0, 0, WIDTH, HEIGHT);
	}

	//-----------------------------------------------------------
	public void initMenu() {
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

	public void freeMenu() {
 menuImg = null;
 binMenu.clearCache();
 binMenu = null;
 System.gc();
	}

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
	 * initRoom1 through initRoom6 all reuse binRoom1 and room1, so only one room is loaded at a
	 * time and freeRoom releases whichever one it is. Indexes differ per room, so drawing code
	 * must match the room that was loaded.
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

	public void freeRoom() {
 room1 = null;
 binRoom1.clearCache();
 binRoom1 = null;
 System.gc();
	}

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
}
