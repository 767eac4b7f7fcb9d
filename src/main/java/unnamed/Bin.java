/*
 * Loads one packed resource file, named "/" plus fileChar, whose layout is a 3-byte head, a 16-bit
 * entry count, one int length per entry, one length-prefixed name per entry, and then all entry
 * bytes back to back. The constructor parses the whole file into one byte array, so it must finish
 * before any lookup. getImage and getStream find an entry by name, then read or decode only that
 * entry's slice of the array. They store what they build in a FIFO Cache, under the key fileChar
 * plus name.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Image;

public class Bin {
	private Cache cache; //缓存
	private int cacheSize; //缓存对象数
	private int numRes; //资源文件个数
	private String[] filesName; //资源文件数组
	private int[] fileLen; //各部分的长度
	private int[] offStart; //各部分的偏移

	private String binHead; //文件头
	private byte[] data; //文件二进制数据
	private char fileChar; //文件的标识

	/**
	 * Bin资源文件构造函数
	 * @param fileChar 文件的标识
	 * @param size 缓存对象数
	 */
	public Bin(char fileChar, int size){
		this.fileChar = fileChar;

		/*
		 * 读入文件流
		 */
		DataInputStream dis = null;
		try
		{
			// If opening fails, dis stays null. The first read below then throws, and the catch at
			// the end leaves every table unset.
			dis = new DataInputStream(smrCanvas._m("/".getClass(), "/" + fileChar));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		cacheSize = size;
		// The cache is created before parsing starts, so it exists even when the file cannot be
		// read.
		cache = new Cache(cacheSize);

		try
		{
			byte[] t = new byte[3];  //读入文件头
			dis.read(t);
			binHead = new String(t);
			Debug.print("bin FileHead : " + binHead);

			numRes = dis.readShort(); //读文件数
			Debug.print("numRes",numRes);

			fileLen = new int[numRes]; //初始化各部分长度
			offStart = new int[numRes]; //初始化各部分偏移
			filesName = new String[numRes];//初始化数组

			int sizes = 0; //总字节数
			for (int i = 0; i < numRes; i++)
			{
				// Each offset is the running total minus the current length. For lengths 10 and 4,
				// sizes becomes 10 and then 14, which gives offStart 0 and 10.
				fileLen[i] = dis.readInt();
				sizes += fileLen[i];
				offStart[i] = sizes - fileLen[i];
			}
			for (int i = 0; i < numRes; i++)
			{
				// Each name is prefixed by a one-byte length and decoded with the platform's
				// default charset.
				t = new byte[dis.readByte()];
				dis.readFully(t);
				filesName[i] = new String(t);
			}
			// Entry bytes follow the names in header order, so offStart and fileLen index straight
			// into this one array.
			data = new byte[sizes]; //读入数据
			dis.readFully(data);
			dis.close(); //文件流清零
			dis = null; //文件流清零
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 根据一个文件名作为入口，返回文件名对应的图片
	 * @param fileName 文件的名称
	 * @return 图片
	 */
	public Image getImage(String fileName){

		// A char plus a String concatenates, so with fileChar 'a' the name "1.png" is cached as
		// "a1.png".
		Image i = (Image) cache.getObject(fileChar+fileName);
		if (i != null) {
			return i;
		}
		int idx = getIndex(fileName);
		if (idx >= 0) {
            Image im=Image.createImage(data, offStart[idx], fileLen[idx]);
			cache.addCache(im,fileChar+fileName);
			return im;
		}
		return null;
	}

	/**
	 * 根据一个文件名作为入口，将该文件的内容按指定的格定解析到txt数组
	 * @param fileName 文件的名称
	 * @return 文本字段
	 */
	public String[] getTXT(String fileName){
		// The entry holds a one-byte count, then that many strings, each with a one-byte length
		// prefix. Any failure, including a missing entry, returns null.
		DataInputStream d=getStream( fileName);
		try {
			int l=d.readByte();
			String[] s=new String[l];
			for(int i=0;i<l;i++){
				byte[] b=new byte[d.readByte()];
				d.read(b);
				s[i]=new String(b);
				b=null;
			}
			return s;
		}
		catch (Exception e) {
		}
		return null;
	}

	/**
	 * 检索指定的文件名，返回对应的编号
	 * @param fileName 指的文件名称
	 * @return 对应的索引，找不到时返回-1
	 */
	private int getIndex(String fileName){
		// This is a linear scan that returns the first exact name match, or -1.
		for (int i = 0; i < numRes; i++)
		{
			if (filesName[i].equals(fileName)) { // 比较两个文件名是否相同
				return i;
			}
		}
		return -1;
	}

	/**
	 * 根据一个文件名作为入口，返回文件名对应流文件
	 * @param fileName 指定的文件名称
	 * @return 流文件
	 */
	public DataInputStream getStream( String fileName){
		DataInputStream i = (DataInputStream) cache.getObject(fileName);
		if (i != null) {
			return i;
		}
		int idx = getIndex(fileName);
		if (idx >= 0) {
			// The stream reads only this entry's slice, from offStart[idx] for fileLen[idx] bytes,
			// over the shared data array.
			DataInputStream d=new DataInputStream(new ByteArrayInputStream(data,offStart[idx],fileLen[idx]));
			cache.addCache(d,fileChar+fileName);
			return d;
		}
		return null;
	}

	/**
	 * 清除该资源文件的缓冲
	 */
	public void clearCache() {
		cache.clearCache();
	}
}
