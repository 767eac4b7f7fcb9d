/*
 * Keeps per-item purchase counts for two groups, shop and Packman, comparing required amounts from
 * the "/DataSMS/DataSMS" resource with current amounts saved in record stores. The require and
 * circle arrays are parsed from numbered resource entries. The current counts live as record 1 of
 * the store "Root1" or "Packman1". Each Get...Cur call opens, reads or seeds, and closes the
 * store, while Save overwrites that record.
 */
package com.galrilor.Tools.DXDSF;

import com.galrilor.Tools.IO.GameTools;
import com.galrilor.Tools.RMS.RMSManager;
import com.galrilor.Tools.Text.TString;

import javax.microedition.rms.RecordStore;

public class DXDSFTools
{
	private String codeTEL,codeGame;
	private StringBuffer HandleTempSB;
	private GameTools HandleGT;
	private RMSManager HandleRMS;
	private int[] ShopNumberBuyRequire;
	private int[] ShopNumberBuyCur;	
	
	private int[] PackmanNumberBuyRequire;
	private int[] PackmanNumberBuyCur;	
	public int[] PackmanIsCircle;
	private RecordStore RS;
	/**
	 * Passing null makes SetGameTools build its own GameTools instance.
	 */
	public DXDSFTools()
	{
		SetGameTools(null);
		HandleRMS = new RMSManager();
	}
	public void SetGameTools(GameTools _HandleGT)
	{
		if (_HandleGT==null)
		{
			HandleGT =new GameTools();
		}
		else
		{
			HandleGT = _HandleGT;
		}
	}
	//Lay so code game
	public String GetCodeGame()
	{
		// The game code and switchboard number are the first strings of entries 0 and 1.
		codeGame = TString.getStrings("/DataSMS/DataSMS", 0)[0];
		return codeGame;
	}
	//Lay so tong dai
	public String GetCodeTEL()
	{
		codeTEL = TString.getStrings("/DataSMS/DataSMS", 1)[0];
		return codeTEL;
	}
	//Lay lai so luong vat pham 
	public int[] GetShopNumberBuyRequire(int IDStart)
	{
		String[] _temp;
		_temp= TString.getStrings("/DataSMS/DataSMS", IDStart);
		// Each string of the entry must be a decimal integer, or Integer.parseInt throws; entry
		// strings "5","10" yield {5,10}.
		ShopNumberBuyRequire = new int[_temp.length];
		for (int i=0;i<ShopNumberBuyRequire.length;i++)
		{
			ShopNumberBuyRequire[i] = Integer.parseInt(_temp[i]);
		}
		return ShopNumberBuyRequire;
	}
	
	
	public int[] GetShopNumberBuyCur()
	{
		RS = HandleRMS.OpenRS(NameRSShop);
		byte[] _temp;
		int num_rs=0;
		// The length comes from ShopNumberBuyRequire, so GetShopNumberBuyRequire must run first or
		// this throws NullPointerException.
		ShopNumberBuyCur = new int[ShopNumberBuyRequire.length];
		try
		{			
			num_rs = RS.getNumRecords();
			// On first use, an all-zero array is stored as record 1 so that SaveShopNumberBuyCur
			// later has a record to overwrite.
			if (num_rs == 0)
			{
				_temp = HandleRMS.intToByte(ShopNumberBuyCur);
				RS.addRecord(_temp, 0, _temp.length);
			}
			else
			{
				ShopNumberBuyCur = HandleRMS.byteToInt(RS.getRecord(1), ShopNumberBuyCur.length);
			}
			RS.closeRecordStore();
			RS = null;
		}
		catch(Exception e)
		{
			// On failure the array returned holds whatever was set before, all zeros if nothing
			// was read.
			e.printStackTrace();
		}	
		return ShopNumberBuyCur;
	}
	
	public void SaveShopNumberBuyCur(int[] _ShopNumberBuyCur)
	{
		RS = HandleRMS.OpenRS(NameRSShop);
		byte[] _temp;
		try
		{			
				_temp = HandleRMS.intToByte(_ShopNumberBuyCur);
				// setRecord needs record 1 to exist already, which GetShopNumberBuyCur creates on
				// first use.
				RS.setRecord(1, _temp, 0, _temp.length);
			RS.closeRecordStore();
			RS = null;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}	
	}
	//Lay lai so luong vat pham 
	public int[] GetPackmanNumberBuyRequire(int IDStart)
	{
		String[] _temp;
		_temp= TString.getStrings("/DataSMS/DataSMS", IDStart);
		PackmanNumberBuyRequire = new int[_temp.length];
		for (int i=0;i<PackmanNumberBuyRequire.length;i++)
		{
			PackmanNumberBuyRequire[i] = Integer.parseInt(_temp[i]);
		}
		return PackmanNumberBuyRequire;
	}
	
	public int[] GetPackmanIsCircle(int IDStart)
	{
		String[] _temp;
		_temp= TString.getStrings("/DataSMS/DataSMS", IDStart);
		PackmanIsCircle = new int[_temp.length];
		for (int i=0;i<PackmanIsCircle.length;i++)
		{
			PackmanIsCircle[i] = Integer.parseInt(_temp[i]);
		}
		return PackmanIsCircle;
	}
	
	public int[] GetPackmanNumberBuyCur()
	{
		RS = HandleRMS.OpenRS(NameRSPackman);
		byte[] _temp;
		int num_rs=0;
		// This depends on GetPackmanNumberBuyRequire having set the length first.
		PackmanNumberBuyCur = new int[PackmanNumberBuyRequire.length];
		try
		{			
			num_rs = RS.getNumRecords();
			if (num_rs == 0)
			{
				_temp = HandleRMS.intToByte(PackmanNumberBuyCur);
				RS.addRecord(_temp, 0, _temp.length);
			}
			else
			{
				PackmanNumberBuyCur = HandleRMS.byteToInt(RS.getRecord(1), PackmanNumberBuyCur.length);
			}
			RS.closeRecordStore();
			RS = null;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}	
		return PackmanNumberBuyCur;
	}
	
	public void SavePackmanNumberBuyCur(int[] _PackmanNumberBuyCur)
	{
		RS = HandleRMS.OpenRS(NameRSPackman);
		byte[] _temp;
		try
		{			
				_temp = HandleRMS.intToByte(_PackmanNumberBuyCur);
				RS.setRecord(1, _temp, 0, _temp.length);
			RS.closeRecordStore();
			RS = null;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}	
	}
	
	/**
	 * Field initializers run before the constructor body, so both store names are set before any
	 * method is called.
	 */
	private String NameRSShop="Root1";
	private String NameRSPackman="Packman1";
	
}
