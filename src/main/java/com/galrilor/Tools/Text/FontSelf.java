package com.galrilor.Tools.Text;

import javax.microedition.lcdui.Font;

/**
 * The fonts by size id (0 small, 1 medium, 2 large) and their heights.
 */
public class FontSelf
{
	public static Font[] font={
		Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL),
		Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM),
		Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE)};
	public static int[] HFont={font[0].getHeight(), font[1].getHeight(), font[2].getHeight()};
}
