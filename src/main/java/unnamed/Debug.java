/*
 * Holds debug helpers. Of the print overloads, only print(String) writes anything, and it goes to
 * standard output. showFreeMemory and showUseMemery draw a runtime memory figure on screen, and
 * printFreeMemory only requests garbage collection.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Debug 学习、测试时使用。用作屏幕打印调试语句
 */
public class Debug {
	static void print(int num) {
	}

	static void print(int num, int radix) {
	}

	static void print(String str) {
		System.out.println(str);
	}

	static void print(String name, long value, int radix) {
	}

	static void print(String name, int value) {
	}



	static void print(String title, String info) {
	}


	static void printFreeMemory() {
		System.gc();
	}

	static void showFreeMemory(Graphics g, int x, int y) {
		g.setColor(0xFFFFFF);
		String fm = "F : " + Runtime.getRuntime().freeMemory();
		// A white box sized to the text's width and font height clears the spot before the black
		// text is drawn.
		g.fillRect(x, y, g.getFont().stringWidth(fm), g.getFont().getHeight());
		g.setColor(0x000000);
		// The anchor 20 is Graphics.TOP plus Graphics.LEFT, so x and y are the text's top-left
		// corner.
		g.drawString(fm, x, y,20);
		fm = null;
	}

	static void showUseMemery(Graphics g, int x, int y) {
		g.setColor(0xFFFFFF);
		String fm = "U : " + (Runtime.getRuntime().totalMemory() -
							  Runtime.getRuntime().freeMemory());
		g.fillRect(x, y, g.getFont().stringWidth(fm), g.getFont().getHeight());
		g.setColor(0x000000);
		g.drawString(fm, x, y,20);
		fm = null;
	}
	static void print(byte[] arr, int radix) {
		for (int i = 0; i < arr.length; i++) {
		}
	}

	static void print(short[] arr, int radix) {
		for (int i = 0; i < arr.length; i++) {
		}
	}

	static void print(int[] arr, int radix) {
		for (int i = 0; i < arr.length; i++) {
		}
	}
}
