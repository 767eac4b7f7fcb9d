package com.galrilor.Tools.IO;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

import unnamed.smrCanvas;

/**
 * Reads int arrays and images from packed resource files.
 */
public class GameTools {
	private static byte[] byteArray;
	private static InputStream input;
	public int image_size[];
	int[] Array_1;
	// mang 2 chieu
	int Array_2[][];
	// mang 3 chieu
	int Array_3[][][];
	int length_1,length_2,length_3;
	byte type;
	
	public void createArray_1(String fileName, int index) {
		Array_1 = readFromFile(fileName, index);
	}
	public void createArray_2(String fileName, int index){
		// doc tu fileName
		int [] data = readFromFile(fileName, index);
		// length_1 and length_2 are left behind by readFromFile. Values fill row by row: with
		// length_2 = 4, value 9 goes to [2][1].
		Array_2 = new int[length_1][length_2];
		for(int i=0 ; i < data.length ; i++){
			int column = i/(length_2);
			int row = i%length_2;
			Array_2[column][row] = data[i];
		} 
	}
	public void createArray_3(int index){
		// Always reads "/res/gamedata.c". The last index changes fastest.
		int [] data = readFromFile("/res/gamedata.c",index);
		int dataindex = 0;
		Array_3= new int [length_1][length_2][length_3];
		for(int i=0 ; i<length_1 ; i++){
			for(int j=0; j<length_2; j++){
				for(int k=0 ;k < length_3 ; k++){
				Array_3[i][j][k] = data[dataindex];
				dataindex++;
				}
			}
		}
	}
	public int[] GetArray_1(String fileName, int index){
		createArray_1( fileName, index);
		return Array_1;
	}
	public int[][] GetArray_2(String fileName, int index)
	{
		if (smrCanvas._a0())
		{
			return null;
		}
		createArray_2( fileName, index);
		return Array_2;
	}
	public int [][][] GetArray_3(int index)
	{
		createArray_3( index);
		return Array_3;
	}
	// bat dau doc data tu file
	public int[] readFromFile(String fileName, int index)
	{
		//create an cache to read file from res.
		DataInputStream dis = new java.io.DataInputStream(smrCanvas._m(getClass(), fileName));
		// data dung de luu tru data tu mang 1 chieu, 2 chieu, 3 chieu
		int [] data = null;
		//value dung de luu tru so duoc doc
		int value = 0;
		byte  words1=0, words2=0, numbers=0;
		//doc que va bo qua n byte 
		int skip = 0;
		// type dung de phan biet loai mang doc vao, 1: mang 1 chieu, 2: mang 2 chieu, 3: mang 3 chieu
		type = 0;
		try
		{
			// thoat vo  lenh khi xong so  chieu cua mang
			do
			{
				// khoi tao lai mang
				length_1 = 1;
				length_2 = 1;
				length_3 = 1;
				type=dis.readByte();
				switch (type)
				{
				case 1:
					words1 = dis.readByte();
					words2 = dis.readByte();
					// The high byte is sign-extended, so a value of 0x8000 or above comes out
					// negative.
					length_1 = (words2<<8) | (words1&0xff);
					words1 = dis.readByte();
					words2 = dis.readByte();
					skip = (words2<<8) | (words1&0xff);
					break;
				case 2:
					words1 = dis.readByte();
					words2 = dis.readByte();
					length_1 = (words2<<8) | (words1&0xff);
					words1 = dis.readByte();
					words2 = dis.readByte();
					length_2 = (words2<<8) | (words1&0xff);
					words1 = dis.readByte();
					words2 = dis.readByte();
					skip = (words2<<8) | (words1&0xff);
					break;
				case 3:
					words1 = dis.readByte();
					words2 = dis.readByte();
					length_1 = (words2<<8) | (words1&0xff);
					words1 = dis.readByte();
					words2 = dis.readByte();
					length_2 = (words2<<8) | (words1&0xff);
					words1 = dis.readByte();
					words2 = dis.readByte();
					length_3 = (words2<<8) | (words1&0xff);
					words1 = dis.readByte();
					words2 = dis.readByte();
					skip = (words2<<8) | (words1&0xff);
					break;
				}
				// kiem tra xem co phai la mang so can doc hay khong
				if(index != 1)
				{
					dis.skipBytes(skip);
				}
			} while(index-- != 1 );
			// lam file Data sau khi da xac dinh dc type cua file data
			// khoi tao mang so
			int temp = length_1*length_2*length_3;
			data = new int[temp];
			// bay gio no cung chua biet kieu mang
			for(int i=0; i<temp; i++)
			{
					words1 = dis.readByte();
					// neu la do dai mang doc bang 2 byte
					if(words1==-128)
					{
						words2 = dis.readByte();
						switch(words2)
						{
							case 2:
								numbers = dis.readByte();
								for(int j=1; j<=numbers; j++)
								{
									words1 = dis.readByte();
									words2 = dis.readByte();
									value = (words2<<8) | (words1&0xff);
									data[i] = value;
									i++;
								}
								// Undoes the last i++, since the for loop adds one again.
								i--;
								break;
							case 3:
								numbers = dis.readByte();
								words2 = dis.readByte();
								for(int j=1; j<=numbers; j++)
								{
									data[i] = words2;
									i++;
								}
								i--;
								break;
						}
					}
					//neu la do dai mang doc bang 1 byte
					else
						data[i] = words1;
		    }
			return data;
		}
		catch(EOFException ex)
		{
		
		}
		catch(IOException ex)
		{
			ex.printStackTrace();
		} 
		finally
		{
			try
			{
				dis.close();
			}
			catch(IOException ex)
			{
				ex.printStackTrace();
			}	
		}
		return null;
	}

	/**
	 * File layout: an image count byte, 16-bit little-endian sizes, then each image's bytes
	 * followed by one extra byte. Images ID to ID+Image_Num-1 go into img[0..].
	 */
	public void createImage(Image img[], String imgname, int ID, int Image_Num)
	{
		int i;
		int AllImage = 0;
		try
		{
			input = smrCanvas._m(getClass(), imgname);
			DataInputStream datainputstream = new DataInputStream(input);
			try{						
				//* doc tu file vao				    			
				AllImage = datainputstream.readUnsignedByte();
				image_size = new int[AllImage];
				for(i=0 ; i<AllImage ; i++){
					byte byte1 = datainputstream.readByte();
					byte byte2 = datainputstream.readByte();
					image_size[i] = (byte2<<8) | (byte1&0xff);		
				}				
				//* doc tu file vao
				for(i=0 ; i<ID ; i++){
					datainputstream.skipBytes(image_size[i]);
					// Skips the extra byte that follows each image.
					datainputstream.skipBytes(1);
				}
				for(i=0 ; i<Image_Num; i++){
					byteArray = null;
					byteArray = new byte[image_size[i+ID]];
					datainputstream.readFully(byteArray);
					img[i] = Image.createImage(byteArray, 0, byteArray.length);
					datainputstream.readByte();
					
				}
			} 
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			datainputstream.close();
		} 
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
