package com.galrilor.Tools.Text;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import unnamed.smrCanvas;

/**
 * Reads the strings of one entry of a packed text resource. The resource is UTF-8 text: entries
 * follow each other in order, separated by one empty line, and each line of an entry is one of its
 * strings.
 */
public class TString
{
	//读出第index段的全部字符串
	public static String[] getStrings(String file, int index)
	{
		Vector _temp=new Vector();
		try
		{
			InputStream _in=smrCanvas._m("".getClass(), file);
			byte[] _buf=new byte[1024];
			int _len=0;
			int _read;
			// The whole file is read first, so the bytes of a Chinese character are never split.
			while ((_read=_in.read(_buf, _len, _buf.length-_len))>0)
			{
				_len+=_read;
				if (_len==_buf.length)
				{
					byte[] _more=new byte[_buf.length*2];
					System.arraycopy(_buf, 0, _more, 0, _len);
					_buf=_more;
				}
			}
			_in.close();
			String _text=new String(_buf, 0, _len, "UTF-8");
			int _entry=0;
			int _start=0;
			while (_start<=_text.length() && _entry<=index)
			{
				int _end=_text.indexOf('\n', _start);
				if (_end<0)
				{
					_end=_text.length();
				}
				String _line=_text.substring(_start, _end);
				if (_line.endsWith("\r"))
				{
					_line=_line.substring(0, _line.length()-1);
				}
				if (_line.length()==0)
				{
					_entry++;
				}
				else if (_entry==index)
				{
					_temp.addElement(_line);
				}
				_start=_end+1;
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		String[] _strings=new String[_temp.size()];
		_temp.copyInto(_strings);
		return _strings;
	}
}
