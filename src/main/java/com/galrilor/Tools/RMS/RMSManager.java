package com.galrilor.Tools.RMS;

import javax.microedition.rms.RecordStore;

/**
 * Opens record stores and packs int arrays into records, four bytes an int, high byte first.
 */
public class RMSManager
{
	//打开记录库，没有则创建
	public RecordStore OpenRS(String name)
	{
		try
		{
			return RecordStore.openRecordStore(name, true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	public byte[] intToByte(int[] _int)
	{
		byte[] _byte=new byte[_int.length*4];
		for (int i=0;i<_int.length;i++)
		{
			_byte[i*4]=(byte)(_int[i]>>>24);
			_byte[i*4+1]=(byte)(_int[i]>>>16);
			_byte[i*4+2]=(byte)(_int[i]>>>8);
			_byte[i*4+3]=(byte)_int[i];
		}
		return _byte;
	}

	public int[] byteToInt(byte[] _byte, int n)
	{
		int[] _int=new int[n];
		for (int i=0;i<n;i++)
		{
			_int[i]=(_byte[i*4]&0xff)<<24|(_byte[i*4+1]&0xff)<<16|(_byte[i*4+2]&0xff)<<8|(_byte[i*4+3]&0xff);
		}
		return _int;
	}
}
