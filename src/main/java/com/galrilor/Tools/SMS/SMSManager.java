package com.galrilor.Tools.SMS;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * Sends the purchase text message through the Wireless Messaging API.
 */
public class SMSManager
{
	private MessageConnection conn;   //短信连接
	private TextMessage message;      //要发送的短信

	//打开到codeTEL的短信连接，准备内容为codeGame的短信
	public boolean initMessageConnect(String codeGame, String codeTEL)
	{
		try
		{
			conn=(MessageConnection)Connector.open("sms://"+codeTEL);
			message=(TextMessage)conn.newMessage(MessageConnection.TEXT_MESSAGE);
			message.setPayloadText(codeGame);
			return true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return false;
	}

	public boolean sendMessage()
	{
		try
		{
			conn.send(message);
			return true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return false;
	}

	public void closeMessageConnect()
	{
		try
		{
			if (conn!=null)
			{
				conn.close();
			}
		}
		catch (Exception e)
		{
		}
		conn=null;
		message=null;
	}
}
