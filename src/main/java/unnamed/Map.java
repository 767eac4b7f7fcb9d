/*
 * Holds a tile map of 16-pixel tiles, plus the scroll offset mapX and mapY used to show it.
 * loadmap reads a width byte, a height byte and two layers of unsigned tile bytes from the entry
 * changeM + ".m". On its first call it also loads the tile images "1.png" to "mapNum.png". drawMap
 * draws the tiles of mapData that fall inside the canvas, shifted by the scroll offset, where tile
 * value v uses image v-1 and 0 draws nothing. mapMove moves that offset in the direction held in
 * state.
 */
package unnamed;

import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Map {

	Image offImage; //双缓冲
	Graphics gr;

	Map() {
		// Field initializers run before the constructor body, so canvasW and canvasH are already
		// 240 and 320 here even though they are declared further down.
		offImage = Image.createImage(canvasW, canvasH);
		gr = offImage.getGraphics();
	}

	public void loadmap(Bin binMap, Bin binpng, int mapNum, int pngRowNum,int changeM, String changeP) {

		DataInputStream dis = null; //用于读取二进制流
		mapH = 0;
		mapW = 0;
		mapData = null;
		mapData1 = null;
		System.gc();
		try {
			dis = binMap.getStream((changeM + ".m"));
			mapW = dis.readByte(); // 读入地图的宽以及高
			mapH = dis.readByte();
			mapData = new int[mapH][mapW];

			mapData1 = new int[mapH][mapW];
			for (int i = 0; i < mapH; i++) { // 依次读入地图信息
				for (int j = 0; j < mapW; j++) {
					// Masking with 0xff keeps tile values in 0..255 instead of negative bytes.
					mapData[i][j] = 0xff & dis.readByte();
				}
			}
			for (int i = 0; i < mapH; i++) { // 依次读入地图信息
				for (int j = 0; j < mapW; j++) {
					mapData1[i][j] = 0xff & dis.readByte();
				}
			}

			// 首次加载时读入地图图块
			if (mtpic == null) {
				// This runs only while mtpic is null, so later loads keep the tile images from the
				// first load.
				mtpic = new Image[mapNum];
				for (int i = 0; i < mapNum; i++) {
					mtpic[i] = binpng.getImage((i + 1 + ".png"));
				}
			}
		}
		catch (Exception e) {
			System.out.println("x");
		}

	}

	/**
	 * 画布大小
	 * */

	int canvasW = 240;
	int canvasH = 320;

	/**
	 * num标识是否能够自由滑动
	 */
	public void updateScrollFlags() {
		// numX is 0 at the right edge, or when the map is exactly one canvas wide. Otherwise it is
		// 1, which adds one column for a partly visible tile.
		if (mapX == mapW * 16 - canvasW || mapW * 16 - canvasW == 0) { //横向
			numX = 0; //标识是否能够自由滑动
		}
		else {
			numX = 1;
		}
		if (mapY == mapH * 16 - canvasH || mapH * 16 - canvasH == 0) {
			numY = 0;
		}
		else {
			numY = 1;
		}
	}

	/**角色坐标*/
	int WX = smrCanvas.roleX;
	/**
	 * WX and WY copy smrCanvas.roleX and roleY once, when the Map is created.
	 */
	int WY = smrCanvas.roleY;

	/**
	 * 绘制视窗内所有的地图方块，越界的方块不予绘制
	 * @param g
	 */
	public void drawMap(Graphics g)
	{
		updateScrollFlags(); //标识是否能够自由滑动
		// With mapX 8, columns run from 0 while below 248/16 + 1 = 16. That covers the partly
		// shown 16th column.
		for (int i = mapY / 16; i < (mapY + canvasH) / 16 + numY; i++)
		{
			for (int j = mapX / 16; j < (mapX + canvasW) / 16 + numX; j++)
			{
				if (i >= 0 && j >= 0 && i < mapH && j < mapW && mapData[i][j] != 0) {

						g.drawImage(mtpic[mapData[i][j] - 1], j * 16 - mapX, i * 16 - mapY, 0);
				}
			}
		}
	}

	int state;
	int[][] mapData;
	int[][] mapData1;
	int mapW;
	int mapH;
	int mapX;
	int mapY;
	Image mpic;
	Image[] mtpic;
	int numX;
	int numY;

	/**
	 * 实现地图滚动
	 * @param small int 每次移动的像素
	 * @param map_w int 屏幕宽度
	 * @param map_h int 屏幕高度
	 */
	public void mapMove(int small, int map_w, int map_h) {
		switch (state) {
			case WAIT:
				break;
			case UP:
				if (mapY > 0) {
					mapY -= small;
				}
				break;
			case DOWN:
				// A map 25 tiles high (400 px) with map_h 320 scrolls down only while mapY is
				// below 80.
				if (mapH * 16 - mapY > map_h) {
					mapY += small;
				}
				break;
			case LEFT:
				if (mapX > 0) {
					mapX -= small;
				}
				break;
			case RIGHT:
				if (mapW * 16 - mapX > map_w) {
					mapX += small;
				}
				break;
		}
	}

	final int WAIT = 0;
	final int UP = 10;
	final int DOWN = 20;
	final int LEFT = 30;
	final int RIGHT = 40;

}
