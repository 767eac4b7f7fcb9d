package com.galrilor.Tools.Tel;

import javax.microedition.lcdui.Graphics;

/**
 * The handset: its key codes and its screen, from ten ints: left soft, right soft, up, down, left,
 * right and fire key codes, then screen width, screen height and TypeTel (0 soft keys on their own
 * sides, 1 swapped).
 */
public class TelSelf
{
	private int[] keyCodes=new int[7];
	public int WTel;
	public int HTel;
	public int WTelHalf;
	public int HTelHalf;
	public int TypeTel;

	public TelSelf(int[] _TelInfor)
	{
		System.arraycopy(_TelInfor, 0, keyCodes, 0, keyCodes.length);
		WTel=_TelInfor[7];
		HTel=_TelInfor[8];
		WTelHalf=WTel/2;
		HTelHalf=HTel/2;
		TypeTel=_TelInfor[9];
	}

	//返回按键值：1000左软键，1001右软键，1002上，1003下，1004左，1005右，1006确定，其余不变
	public int getKeyValume(int kc)
	{
		for (int i=0;i<keyCodes.length;i++)
		{
			if (keyCodes[i]==kc)
			{
				return 1000+i;
			}
		}
		return kc;
	}

	public void ClearAll(Graphics g, int color)
	{
		g.setColor(color);
		g.fillRect(0, 0, WTel, HTel);
	}
}
