package com.galrilor.Tools.DXDSF;

import com.galrilor.Tools.SMS.SMSManager;
import com.galrilor.Tools.Tel.TelSelf;
import com.galrilor.Tools.Text.FontSelf;
import com.galrilor.Tools.Text.TString;
import com.galrilor.Tools.Text.TextDrawer;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

import unnamed.smrCanvas;

public class DXDSFSelf
{
	TelSelf HandleTel;
	public TextDrawer HandleTD;
	SMSManager HandleSms;   //发短信管理类
	DXDSFTools HandleDXDSFTools;    //短信短代信息等管理类
	private String codeGame;
	private String codeTEL;
	private int IDStartShop;
	private int IDStartPackman;
	private int IDFontSizeTextHint;
	private int IDFontSizeButton;
	public int Type;
	public int state;
	public final int stateShopList=0;
	public final int stateHintBeforSent=1;
	public final int stateHintIsSent=2;
	public final int stateHintContinueSent=3;
	public final int stateHintSuccessSent=4;
	public final int stateHintFailSent=5;
	public String[] ShopTextList;
	public String[] ShopTextBeforSent;
	public int[] ShopNumberBuyRequire;
	private int[] ShopNumberBuycur;
	public String[] ShopTextIsSent;
	public String[][] TextShopContinueSent;
	public String[] TextShopSuccessSent;
	public String[] TextShopFailSent;
	public int ShopID=0;
	private int LenShopList;
	public int PackmanID;
	public String[] PackmanTextBeforSent;
	public int[] PackmanNumberBuyRequire;
	private int[] PackmanNumberBuyCur;
	public String[] PackmanTextIsSent;
	public String[][] PackmanTextContinueSent;
	public int[] PackmanIsCircle;
	public String[] PackmanTextSuccessSent;
	public String[] PackmanTextFailSent;
	Random r;
	public DXDSFSelf()
	{
		r=new Random();
		HandleSms= new SMSManager();  //初始化发短信管理类
		HandleTD=new TextDrawer();
		HandleDXDSFTools=new DXDSFTools();  //初始化短信短代等信息存储管理类
		codeGame=HandleDXDSFTools.GetCodeGame();
		codeTEL=HandleDXDSFTools.GetCodeTEL();
		// Section 2 of DataSMS must hold at least 10 integers for TelSelf, or parsing throws.
		String[] _tempTelInfor=TString.getStrings("/DataSMS/DataSMS", 2);
		int[] _tempTelSelf=new int[10];
		for(int i=0;i<_tempTelSelf.length;i++)
		{
			_tempTelSelf[i]=Integer.parseInt(_tempTelInfor[i]);
		}
		HandleTel=new TelSelf(_tempTelSelf);  //按键初始化
		String[] _tempFontSize=TString.getStrings("/DataSMS/DataSMS", 3);
		IDFontSizeTextHint=Integer.parseInt(_tempFontSize[0]);
		IDFontSizeButton=Integer.parseInt(_tempFontSize[1]);
		String[] _tempIDStartShopPackman=TString.getStrings("/DataSMS/DataSMS", 4);
		IDStartShop=Integer.parseInt(_tempIDStartShopPackman[0]);
		IDStartPackman=Integer.parseInt(_tempIDStartShopPackman[1]);
		// The object starts in Type 1, stateHintBeforSent. The shop arrays stay null until
		// ShopInit is called.
		PackmanInit();
	}
	
	public void ShopInit()  //商店界面初始
	{
		ShopSet();
		ShopNumberBuyRequire=HandleDXDSFTools.GetShopNumberBuyRequire(IDStartShop);
		ShopNumberBuycur=HandleDXDSFTools.GetShopNumberBuyCur();
		
		ShopTextList=TString.getStrings("/DataSMS/DataSMS", IDStartShop+1);
		ShopTextBeforSent=TString.getStrings("/DataSMS/DataSMS", IDStartShop+2);
		ShopTextIsSent=TString.getStrings("/DataSMS/DataSMS", IDStartShop+3);
		TextShopSuccessSent=TString.getStrings("/DataSMS/DataSMS", IDStartShop+4);
		TextShopFailSent=TString.getStrings("/DataSMS/DataSMS", IDStartShop+5);
		// This section stores three strings per item back to back. Item i uses entries 3i, 3i+1
		// and 3i+2, so item 2 reads entries 6, 7 and 8. It needs at least three entries per list
		// item.
		String[] _tempTextShopContinueSent=TString.getStrings("/DataSMS/DataSMS", IDStartShop+6);
		TextShopContinueSent=new String[ShopTextList.length][3];
		for(int i=0;i<TextShopContinueSent.length;i++)
		{
			TextShopContinueSent[i][0]=_tempTextShopContinueSent[i*3];
			TextShopContinueSent[i][1]=_tempTextShopContinueSent[i*3+1];
			TextShopContinueSent[i][2]=_tempTextShopContinueSent[i*3+2];
		}
		HandleTD.Clear();
		// KeyPress and Paint rely on this length for wrap-around and layout, so it is set last,
		// from the list just loaded.
		LenShopList=ShopTextList.length;
	}
	public void ShopSet()
	{
		Type=0;   //类型设为商店界面
		state=stateShopList;   //开始进入短信购买物品状态
		ShopID=0;  //从第0个物品开始
		HandleTD.Clear();
	}
	public void PackmanInit()  //吃豆小人界面初始化
	{
		Type=1;
		state=stateHintBeforSent;
		PackmanNumberBuyRequire=HandleDXDSFTools.GetPackmanNumberBuyRequire(IDStartPackman);  //从其他文件获取小人需要增加的次数
		PackmanNumberBuyCur=HandleDXDSFTools.GetPackmanNumberBuyCur();  //获得当前增加的次数
		PackmanTextBeforSent=TString.getStrings("/DataSMS/DataSMS", IDStartPackman+1);
		PackmanTextIsSent=TString.getStrings("/DataSMS/DataSMS", IDStartPackman+2);
		PackmanTextSuccessSent=TString.getStrings("/DataSMS/DataSMS", IDStartPackman+3);
		PackmanTextFailSent=TString.getStrings("/DataSMS/DataSMS", IDStartPackman+4);
		// Flattened like the shop text: three strings per entry of PackmanTextBeforSent.
		String[] _tempTextPackmanContinueSent=TString.getStrings("/DataSMS/DataSMS", IDStartPackman+5);
		PackmanTextContinueSent=new String[PackmanTextBeforSent.length][3];
		for(int i=0;i<PackmanTextContinueSent.length;i++)
		{
			PackmanTextContinueSent[i][0]=_tempTextPackmanContinueSent[i*3];
			PackmanTextContinueSent[i][1]=_tempTextPackmanContinueSent[i*3+1];
			PackmanTextContinueSent[i][2]=_tempTextPackmanContinueSent[i*3+2];
		}
		// An item marked 1 here can be bought repeatedly (see Run).
		PackmanIsCircle=HandleDXDSFTools.GetPackmanIsCircle(IDStartPackman+6);
		HandleTD.Clear();
	}
	public void PackmanSetID(int _PackmanID)
	{
		Type=1;
		state=stateHintBeforSent;
		PackmanID=_PackmanID;
		HandleTD.Clear();
	}
	
	/**
	 * True only when the current count equals the required count. After a full purchase this holds
	 * only for items whose IsCircle value is not 1.
	 */
	public boolean HasPackmanhBuycur()  //判断是否是否已经购买
	{
		if(smrCanvas._a0())
		{
			return false;
		}
		if(PackmanNumberBuyCur[PackmanID]==PackmanNumberBuyRequire[PackmanID])
		{
			return true;
		}else
		{
			return false;
		}
	}
	
	//返回int，如果为-1，表示无变化，为-2表示要返回上一界面
	//该函数为短信购买界面按键管理
	public int KeyPress(int kc)
	{
		int a=-1;  //无物品购买
		switch(Type)
		{
		case 0:   //如果是商店
			switch(state)
			{
			case stateShopList:  //是在选择物品
				switch(HandleTel.getKeyValume(kc))
				{
				case 50:
				case 1002:
					// The selection wraps from the first item to the last, and from the last back
					// to the first.
					if(ShopID==0)
					{
						ShopID=LenShopList-1;
					}else
					{
						ShopID=ShopID-1;
					}
					break;
				case 56:
				case 1003:
					if(ShopID==LenShopList-1)
					{
						ShopID=0;
					}else
					{
						ShopID=ShopID+1;
					}
					break;
				case 53:
				case 1000:
				case 1006:
					state=stateHintBeforSent;  //确定要买，进入提示是否购买
					HandleTD.Clear();
					break;
				case 1001:
					ShopID=0;
					a=-2;  //返回上一界面
					break;
				}
				break;
			case stateHintBeforSent:   //物品已选定，要提示是否短信购买
				switch(HandleTel.getKeyValume(kc))
				{
				case 53:
				case 1000:
				case 1006:
					HandleTD.Clear();
					state=stateHintIsSent;
					break;
				case 1001:
					state=stateShopList;
					break;
				}
				break;
			// Keys are ignored while Run is sending.
			case stateHintIsSent:  //已选定购买，且确定开始发送短信
				break;
			case stateHintContinueSent:   //提示是否继续发送
				switch(HandleTel.getKeyValume(kc))
				{
				case 53:
				case 1000:
				case 1006:
					HandleTD.Clear();
					state=stateHintIsSent;
					break;
				case 1001:
					state=stateShopList;
					break;
				}
				break;
			case stateHintSuccessSent:  //发送短信成功，且提示继续
				switch(HandleTel.getKeyValume(kc))
				{
				case 53:
				case 1000:
				case 1006:
					// The shop returns to its list after reporting the purchase.
					a=ShopID;   //返回上一界面，并已经购买物品
					state=stateShopList;
					break;
				}
				break;
			case stateHintFailSent:   //发送短信失败，且提示继续
				switch(HandleTel.getKeyValume(kc))
				{
				case 53:
				case 1000:
				case 1006:
					HandleTD.Clear();
					state=stateHintIsSent;
					break;
				case 1001:
					HandleTD.Clear();
					state=stateShopList;
					break;
				}
				break;
			}
			break;
		case 1:   //如果是吃豆小人购买
			switch(state)
			{
			case stateHintBeforSent:  //物品已选定，提示是否购买
				switch(HandleTel.getKeyValume(kc))
				{
				case 56:
				case 1003:
					HandleTD.KeyDownPages();
					break;
				case 50:
				case 1002:
					HandleTD.KeyUpPages();
					break;
				case 1001:
					a=-2;   //返回上一界面
					break;
				case 1006:
				case 1000:
				case 53:
					HandleTD.Clear();
					state=stateHintIsSent;  //确定购买，且已开始发送短信
					break;
				}
				break;
			case stateHintIsSent: //购买短信已确认，且已发送
				break;
			case stateHintSuccessSent:  //发送短信成功，且提示继续
				switch(HandleTel.getKeyValume(kc))
				{
				case 53:
				case 1000:
				case 1006:
					// Unlike the shop, the state is left unchanged. The caller must leave this
					// screen or call PackmanSetID.
					a=PackmanID;   //返回上一界面，并已经购买物品
					break;
				}
				break;
			case stateHintFailSent:  //短信发送失败，且提示是否重发
				switch(HandleTel.getKeyValume(kc))
				{
				case 53:
				case 1000:
				case 1006:
					HandleTD.Clear();
					state=stateHintIsSent;
					break;
				case 1001:
					a=-2;  //返回上一界面
					break;
				}
				break;
			case stateHintContinueSent:   //提示是否继续发送
				switch(HandleTel.getKeyValume(kc))
				{
				case 53:
				case 1000:
				case 1006:
					HandleTD.Clear();
					state=stateHintIsSent;
					break;
				case 1001:
					a=-2;
					break;
				}
				break;
			}
			break;
		}
		return a;
	}
	
	int tempRun;
	public void Run()
	{
		if(smrCanvas._a1())
		{
			return;
		}
		switch(Type)
		{
		case 0:   //如果是商店
			switch(state)
			{
			case stateHintIsSent:
				switch(tempRun)
				{
				case 0:
					tempRun=1;
					break;
				case 1:
					// The first Run call after entering this state only sets tempRun and returns,
					// so one Paint shows the sending text before the next call blocks in the send
					// loop.
					for(int i=ShopNumberBuycur[ShopID];i<ShopNumberBuyRequire[ShopID];i++)
					{
						// On a failed connect or send, the connection is closed and the loop
						// stops. The count saved so far is kept, so a resend resumes from there.
						if(!HandleSms.initMessageConnect(codeGame,codeTEL))  //初始化网络
						{
							HandleSms.closeMessageConnect();
							HandleTD.Clear();
							state=stateHintFailSent;
							break;
						}
						if(!HandleSms.sendMessage())  //发送短信
						{
							HandleSms.closeMessageConnect();
							HandleTD.Clear();
							state=stateHintFailSent;
							break;
						}
						HandleSms.closeMessageConnect();  //关闭联网
						HandleTD.Clear();
						ShopNumberBuycur[ShopID]++;  //当前次数加一
						// Reaching the required count resets it to 0 before saving, so the same
						// shop item can be bought again.
						if(ShopNumberBuycur[ShopID]==ShopNumberBuyRequire[ShopID])   //如果是发送的最后一条短信
						{
							ShopNumberBuycur[ShopID]=0;  //恢复个数
							HandleDXDSFTools.SaveShopNumberBuyCur(ShopNumberBuycur);  //存储到文件中
							state=stateHintSuccessSent;  //提示购买成功，且返回上一界面
							break;
						}else
						{
							// The count is saved after every message, not just the last, so
							// partial progress survives a restart.
							HandleDXDSFTools.SaveShopNumberBuyCur(ShopNumberBuycur);
							state=stateHintIsSent;   //继续发送下一条购买短信
						}
					}
					tempRun=0;
					break;
				}
				break;
			}
			break;
		case 1:   //如果是吃豆小人购买
			switch(state)
			{
			case stateHintIsSent:  //如果是确定购买了，进入联网自动发送
				switch(tempRun)
				{
				case 0:
					tempRun=1;
					break;
				case 1:
					for(int i=PackmanNumberBuyCur[PackmanID];i<PackmanNumberBuyRequire[PackmanID];i++)
					{
						if(!HandleSms.initMessageConnect(codeGame,codeTEL))  //初始化网络
						{
							HandleSms.closeMessageConnect();
							HandleTD.Clear();
							state=stateHintFailSent;
							break;
						}
						if(!HandleSms.sendMessage())  //发送短信
						{
							HandleSms.closeMessageConnect();
							HandleTD.Clear();
							state=stateHintFailSent;
							break;
						}
						HandleSms.closeMessageConnect();  //关闭联网
						HandleTD.Clear();
						PackmanNumberBuyCur[PackmanID]++;  //当前次数加一
						if(PackmanNumberBuyCur[PackmanID]==PackmanNumberBuyRequire[PackmanID])   //如果是发送的最后一条短信
						{
							// Only items marked 1 reset. Others keep the count at the required
							// value, which makes HasPackmanhBuycur report them as bought.
							if(PackmanIsCircle[PackmanID]==1)  //如果是循环的，则重置个数
							{
								PackmanNumberBuyCur[PackmanID]=0;
							}
							HandleDXDSFTools.SavePackmanNumberBuyCur(PackmanNumberBuyCur);
							state=stateHintSuccessSent;  //提示购买成功，且返回上一界面
							break;
						}else
						{
							HandleDXDSFTools.SavePackmanNumberBuyCur(PackmanNumberBuyCur);
							state=stateHintIsSent;   //继续发送下一条购买短信
						}
					}
					tempRun=0;
					break;
				}
				break;
			}
			break;
		}
	}
	public void Paint(Graphics g)
	{
		if(smrCanvas._a1())
		{
			return;
		}
		HandleTel.ClearAll(g, 0);
		switch(Type)
		{
		case 0:   //如果是商店
			switch(state)
			{
			case stateShopList:   //商店界面选物品状态
				g.setFont(FontSelf.font[IDFontSizeTextHint]);
				for(int i=0;i<LenShopList;i++)
				{
					if(i==ShopID)
					{
						g.setColor(0xff0000);
					}else
					{
						g.setColor(0xffffff);
					}
					// The list is centred vertically: y = HTelHalf - HFont*count/2 + i*(HFont+2).
					// With HFont 12, 5 items and HTelHalf 160, rows start at 130, 144, 158. Anchor
					// 17 is TOP|HCENTER.
					g.drawString(ShopTextList[i], HandleTel.WTelHalf, HandleTel.HTelHalf-FontSelf.HFont[IDFontSizeTextHint]*LenShopList/2+i*(FontSelf.HFont[IDFontSizeTextHint]+2), 17);
				}
				PaintButton(g, 0, "\u786e\u5b9a");
				PaintButton(g, 1, "\u8fd4\u56de");
				break;
			case stateHintBeforSent:   //物品已选定，要提示是否购买
				g.setFont(FontSelf.font[IDFontSizeTextHint]);
				HandleTD.PaintPages(g, IDFontSizeTextHint, ShopTextBeforSent[ShopID],0,0,HandleTel.WTel, HandleTel.HTel, null, 15397726, false, true, true);
				PaintButton(g, 0, "\u53d1\u9001");
				PaintButton(g, 1, "\u53d6\u6d88");
				break;
			case stateHintIsSent:  //已选定购买，且提示正在自动发送
				g.setFont(FontSelf.font[IDFontSizeTextHint]);
				g.setColor(0xff);
				HandleTD.PaintPages(g, IDFontSizeTextHint, ShopTextIsSent[ShopID],0,0,HandleTel.WTel, HandleTel.HTel, null, 15397726, false, true, false);
				break;
			case stateHintContinueSent:     //正在购买，且提示已发送个/还剩个短信
				g.setFont(FontSelf.font[IDFontSizeTextHint]);
				g.setColor(0xff);
				// The text reads as prefix + sent count + middle + remaining count + suffix. For
				// example, required 5 and current 2 shows 2 sent and 3 remaining.
				HandleTD.PaintPages(g, IDFontSizeTextHint, TextShopContinueSent[ShopID][0]+ShopNumberBuycur[ShopID]+TextShopContinueSent[ShopID][1]+(ShopNumberBuyRequire[ShopID]-ShopNumberBuycur[ShopID])+TextShopContinueSent[ShopID][2],0,0,HandleTel.WTel, HandleTel.HTel, null, 15397726, false, true, true);
				PaintButton(g, 0, "\u7ee7\u7eed");
				PaintButton(g, 1, "\u53d6\u6d88");
				break;
			case stateHintSuccessSent:   //购买已成功
				g.setFont(FontSelf.font[IDFontSizeTextHint]);
				g.setColor(0xff);
				HandleTD.PaintPages(g, IDFontSizeTextHint, TextShopSuccessSent[ShopID],0,0,HandleTel.WTel, HandleTel.HTel, null, 15397726, false, true, true);
				PaintButton(g, 0, "\u786e\u5b9a");
				break;
			case stateHintFailSent: //购买已失败，且提示是否重新购买短信
				g.setFont(FontSelf.font[IDFontSizeTextHint]);
				g.setColor(0xff);
				HandleTD.PaintPages(g, IDFontSizeTextHint, TextShopFailSent[ShopID],0,0,HandleTel.WTel, HandleTel.HTel, null, 15397726, false, true, true);
				PaintButton(g, 0, "\u91cd\u53d1");
				PaintButton(g, 1, "\u53d6\u6d88");
				break;
			}
			break;
		case 1:   //如果是吃豆小人购买
			switch(state)
			{
			case stateHintBeforSent:
				HandleTD.PaintPages(g, IDFontSizeTextHint, PackmanTextBeforSent[PackmanID],0,0,HandleTel.WTel, HandleTel.HTel, null, 15397726, false, true, true);
				PaintButton(g, 0, "\u53d1\u9001");
				PaintButton(g, 1, "\u53d6\u6d88");
				break;
			case stateHintIsSent:   //购买短信已确认，且已发送
				g.setFont(FontSelf.font[IDFontSizeTextHint]);
				g.setColor(0xff);
				HandleTD.PaintPages(g, IDFontSizeTextHint, PackmanTextIsSent[PackmanID],0,0,HandleTel.WTel, HandleTel.HTel, null, 15397726, false, true, false);
				break;
			case stateHintContinueSent:     //正在购买，且提示已发送个/还剩个短信
				g.setFont(FontSelf.font[IDFontSizeTextHint]);
				g.setColor(0xff);
				HandleTD.PaintPages(g, IDFontSizeTextHint, PackmanTextContinueSent[PackmanID][0]+PackmanNumberBuyCur[PackmanID]+PackmanTextContinueSent[PackmanID][1]+(PackmanNumberBuyRequire[PackmanID]-PackmanNumberBuyCur[PackmanID])+PackmanTextContinueSent[PackmanID][2],0,0,HandleTel.WTel, HandleTel.HTel, null, 15397726, false, true, true);
				PaintButton(g, 0, "\u7ee7\u7eed");
				PaintButton(g, 1, "\u53d6\u6d88");
				break;
			case stateHintSuccessSent:  //发送短信成功，且提示继续
				g.setFont(FontSelf.font[IDFontSizeTextHint]);
				g.setColor(0xff);
				HandleTD.PaintPages(g, IDFontSizeTextHint, PackmanTextSuccessSent[PackmanID],0,0,HandleTel.WTel, HandleTel.HTel, null, 15397726, false, true, true);
				PaintButton(g, 0, "\u786e\u5b9a");
				break;
			case stateHintFailSent:  //短信发送失败，且提示是否重发
				g.setFont(FontSelf.font[IDFontSizeTextHint]);
				g.setColor(0xff);
				HandleTD.PaintPages(g, IDFontSizeTextHint, PackmanTextFailSent[PackmanID],0,0,HandleTel.WTel, HandleTel.HTel, null, 15397726, false, true, true);
				PaintButton(g, 0, "\u91cd\u53d1");
				PaintButton(g, 1, "\u53d6\u6d88");
				break;
			}
			break;
		}
	}
	
	// 画左右两按键提示语命令（_isLeft：0为左，1为右，_text为该按键提示语内容）
	public void PaintButton(Graphics g, int _isLeft, String _text)
	{
		g.setFont(FontSelf.font[this.IDFontSizeButton]);
		g.setColor(0x00ff00);
		switch(HandleTel.TypeTel)
		{
			case 0:
			{
				switch(_isLeft)
				{
				case 0:
					g.drawString(_text, 1, HandleTel.HTel-1, 36);
					break;
				case 1:
					g.drawString(_text, HandleTel.WTel ,HandleTel.HTel-1, 40);
					break;
				}
				break;
			}
			
			case 1:
			{
				switch(_isLeft)
				{
				// For TypeTel 1 the sides are swapped, so the left text is drawn at the right
				// edge.
				case 0:   //左右反向
					g.drawString(_text, HandleTel.WTel , HandleTel.HTel-1, 40);
					break;
				case 1:
					g.drawString(_text, 1 ,HandleTel.HTel-1, 36);
					break;
				}
				break;
			}
		}
	}
	
	// 退出页面时的初始化（初始化游戏导航语界面变量）
	public void InitPaintHintEnterWap()
	{
		HandleTD.Clear();
	}
	
	// 画游戏导航语界面
	public void PaintHintEnterWap(Graphics g)
	{
		{   
			HandleTel.ClearAll(g, 0);
			HandleTD.PaintPages(g, IDFontSizeTextHint, "\u662f\u5426\u4e0b\u8f7d\u66f4\u591a\u6e38\u620f\uff1f", 0, 0, HandleTel.WTel, HandleTel.HTel, null, 15397726, false, true, true);
			PaintButton(g, 0, "\u662f");
			PaintButton(g, 1, "\u5426");
		}
	}

	// 按键的响应函数
	public int KeyPaintHintEnterWap(int kc)
	{
		switch(HandleTel.getKeyValume(kc))
		{
		case 1000:
			return -6;   //跳转到游戏导航页面
		case 1001:
			return -7;
		}
		return -1;   //无变化
	}
}
