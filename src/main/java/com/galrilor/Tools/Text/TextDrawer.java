package com.galrilor.Tools.Text;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Wraps a text to a box in one font and shows it a page at a time.
 */
public class TextDrawer
{
	private int page;        //当前页
	private int pageCount=1; //总页数，每次绘制时更新

	//回到第一页
	public void Clear()
	{
		page=0;
	}

	public void KeyUpPages()
	{
		if (page>0)
		{
			page--;
		}
	}

	public void KeyDownPages()
	{
		if (page<pageCount-1)
		{
			page++;
		}
	}

	/**
	 * Draws the current page of text in the box (x, y, w, h): bg behind it when given, a frame
	 * round it when frame is set, each line centred when center is set, and the last line of the
	 * box left free for the soft-key labels when buttons is set.
	 */
	public void PaintPages(Graphics g, int IDFontSize, String text, int x, int y, int w, int h, Image bg, int color, boolean frame, boolean center, boolean buttons)
	{
		g.setFont(FontSelf.font[IDFontSize]);
		int _lineH=FontSelf.HFont[IDFontSize]+2;
		if (bg!=null)
		{
			g.drawImage(bg, x, y, Graphics.TOP|Graphics.LEFT);
		}
		g.setColor(color);
		if (frame)
		{
			g.drawRect(x, y, w-1, h-1);
		}
		Vector _lines=new Vector();
		int _start=0;
		// Lines break where the next character would pass the width, or at '\n'.
		for (int i=0;i<text.length();i++)
		{
			if (text.charAt(i)=='\n')
			{
				_lines.addElement(text.substring(_start, i));
				_start=i+1;
			}
			else if (i>_start && FontSelf.font[IDFontSize].substringWidth(text, _start, i-_start+1)>w-4)
			{
				_lines.addElement(text.substring(_start, i));
				_start=i;
			}
		}
		_lines.addElement(text.substring(_start));
		int _perPage=(h-(buttons?_lineH:0))/_lineH;
		if (_perPage<1)
		{
			_perPage=1;
		}
		pageCount=(_lines.size()+_perPage-1)/_perPage;
		if (page>=pageCount)
		{
			page=pageCount-1;
		}
		for (int i=0;i<_perPage && page*_perPage+i<_lines.size();i++)
		{
			String _line=(String)_lines.elementAt(page*_perPage+i);
			if (center)
			{
				g.drawString(_line, x+w/2, y+2+i*_lineH, Graphics.TOP|Graphics.HCENTER);
			}
			else
			{
				g.drawString(_line, x+2, y+2+i*_lineH, Graphics.TOP|Graphics.LEFT);
			}
		}
	}
}
