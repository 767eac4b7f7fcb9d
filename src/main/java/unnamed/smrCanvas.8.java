package unnamed;
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class smrCanvas extends Canvas implements Runnable
{
   
    int i;
    boolean b;
    int key7;
    int key9;

    byte handState;     /// Hành động hiện tại của tay
    byte moveState;

    private static String[] _BB;
    private static byte[] data;
    private int _a;
    private long _b;
    private static long _c;
    private static MIDlet _d;
    private Image _e;
    private byte _f = (byte)2;
    private final byte[] _g = new byte[256];
    private int _h;
    private int _i;
    // SHA-1 state
    private int _j, _k, _l, _m, _n;
    private long _o;
    private int _p;
    private byte[] _q;
    private int[] _r;
    private static int _s;
    private static int _DD4 = (int)(-1381807676);
    private static long _DD5 = 466620298;
    private static long _DD17 = 533729915;

    protected void keyReleased(int keyCode) {

        switch (keyCode) {
        // Releasing any direction, by keypad digit or by the negative code, clears both move and
        // hand state.
        case Canvas.KEY_NUM4: 
        case -3:           
            moveState = 0;
            handState = 0;
            break;
        case Canvas.KEY_NUM6: 
        case -4:
            moveState = 0;
            handState = 0;
            break;
        case Canvas.KEY_NUM2: 
        case -1:     
            moveState = 0;
            handState = 0;
            break;
        case Canvas.KEY_NUM8: 
        case -2:
            moveState = 0;
            handState = 0;
            break;
        case Canvas.KEY_NUM7: 
            key7 = 15;
            break;
        case Canvas.KEY_NUM9:
            key9 = 17;
            break;
		default:
		break;
        }
    }
	
    /**
     * Khởi tạo Rc4
     */
    private void _z(byte[] key) {
        for (int i = 0; i < 256; ++i) {
            _g[i] = (byte) i;
        }
        int j = 0;
        for (int i = 0; i < 256; ++i) {
            // The key must not be empty, since i % key.length would then divide by zero.
            j = j + ((int) _g[i]) + ((int) key[i % key.length]) & 0xFF;
            byte temp = _g[i];
            _g[i] = _g[j];
            _g[j] = temp;
        }
        _h = 0;
        _i = 0;
    }
    /**
     * hash tên
     */
    private static final int _l(String name)
    {
        byte[] bytes = name.getBytes();
        int hash = 147;
        try
        {
            // Bytes are taken last to first and overflow wraps. An empty name returns 147, and "A"
            // gives 147 * 147 ^ 65 = 21544.
            for (int i = bytes.length; i > 0; )
            {
                hash *= 147;
                hash ^= bytes[--i];
            }
            return hash;
        }
        catch (Exception exception)
        {
            return hash;
        }
    } 

    /**
     * Lấy thời gian thực tế tính từ giờ đầu tiên năm 1970 đến nay
     */
    public static long _n()
    {
        // _s is raised only by _f. Until then this returns 0.
        if (_s >= 1) {
            return System.currentTimeMillis();
        }
        return 0L;
    }

    /**
     * Trả về InputStream từ tài nguyên trong jar
     */
    public static InputStream _m(Class cls, String file)
    {
        if (_s >= 1) {
            if (cls != null)
                return cls.getResourceAsStream(file);
            // Without a class, the lookup goes through String's class, so the path is made
            // absolute.
            if (!file.startsWith("/"))
                file = "/" + file;
            return "".getClass().getResourceAsStream(file);
        }
        return null;
    }

    /**
     * Giải mã chuỗi
     * @return String
     */
    private String _o(String str) 
    {
        char[] data = new char[str.length()];
        str.getChars(0, str.length(), data, 0);
        
        //Counting starts from 0 index,its val will default to 0
        int count = 0;
        for (int i = 0; i < data.length; i++) {
            // Each char has 1 subtracted and is then XORed with its index. For example, 0x45 at
            // index 2 gives 0x44 ^ 2 = 0x46.
            data[i] = (char) ((data[i] - 1) ^ (count++));
        }
        return new String(data);
    }

    /**
     *
     * Chức năng:Mã hoá và giải mã các byte đầu vào theo chiều dài đã chỉ định bằng cách sử dụng rc4
     */
	private void _y(byte[] src, int srcOffset, byte[] dest, int destOffset, int length) {
        int i = _h;
        int j = _i;
        for (int k = 0; k < length; ++k) {
            i = (i + 1) & 0xFF;
            j = (j + ((int) _g[i])) & 0xFF;

            byte temp = _g[i];
            _g[i] = _g[j];
            _g[j] = temp;

            // XOR with the keystream both encrypts and decrypts. _h and _i are saved so the next
            // call continues the same stream.
            dest[destOffset + k] = (byte) (src[srcOffset + k] ^ (_g[(_g[i] + _g[j]) & 0xFF]));
        }
        _h = i;
        _i = j;
    }
    /**
     * Khởi tạo lại trạng thái SHA1.
     * 
     */
    private final void _x() {
        _j = 0x67452301;
        _k = 0xefcdab89;
        _l = 0x98badcfe;
        _m = 0x10325476;
        _n = 0;
        _o = 0L;
        _p = 0;
        _n = 0xc3d2e1f0;
        _q = new byte[64];
        _r = new int[80];
    }

    /**
     * Chuyển đổi một giá trị int thành byte 
     */
    private static void _s(byte[] b, int offset, int val) {
        b[offset] = (byte) (val >>> 24);
        b[offset+1] = (byte) (val >>> 16);
        b[offset+2] = (byte) (val >>> 8);
        b[offset+3] = (byte) val;
    }

    /**
     * Sử dụng thuật toán SHA1 để xử lý một khối dữ liệu 64 byte.
     * 
     */
    private void _t(byte[] block, int i) {
        int[] block2 = _r;
        for (int idx=0; idx<16; ++idx, i+=4) {
            // The first byte needs no mask because shifting by 24 drops its sign bits.
            block2[idx] = (block[i] << 24) | (block[i+1] & 0xff) << 16
                | (block[i+2] & 0xff) << 8 | (block[i+3] & 0xff);
        }
        
        for (int idx=16; idx<80; ++idx) {
            int val = block2[idx - 3] ^ block2[idx - 8] ^ block2[idx - 14]
                ^ block2[idx - 16];
            block2[idx] = val << 1 | val >>> 31;
        }

        int a = _j;
        int b = _k;
        int e = _l;
        int f = _m;
        int g = _n;
        
        int idx = 0;
        for (; idx<20; ++idx) {
            int val = (a << 5 | a >>> 27) + (b & e | ~b & f) + g +
                block2[idx] + 0x5a827999;
            g = f;
            f = e;
            e = b << 30 | b >>> 2;
            b = a;
            a = val;
        }

        for (; idx<40; ++idx) {
            int val = (a << 5 | a >>> 27) + (b ^ e ^ f) + g + block2[idx] +
                0x6ed9eba1;
            g = f;
            f = e;
            e = b << 30 | b >>> 2;
            b = a;
            a = val;
        }

        for (; idx<60; ++idx) {
            int val = (a << 5 | a >>> 27) + (b & e | b & f | e & f) + g +
                block2[idx] + 0x8f1bbcdc;
            g = f;
            f = e;
            e = b << 30 | b >>> 2;
            b = a;
            a = val;
        }

        for (; idx<80; ++idx) {
            int val = (a << 5 | a >>> 27) + (b ^ e ^ f) + g + block2[idx] +
                0xca62c1d6;
            g = f;
            f = e;
            e = b << 30 | b >>> 2;
            b = a;
            a = val;
        }

        _j += a;
        _k += b;
        _l += e;
        _m += f;
        _n += g;
        // _o counts hashed bits, 512 per 64-byte block.
        _o += 512L;
    }

    /**
     * 
     * Hoàn thành thuật toán SHA1: nếu bộ đệm còn tồn tại thì thêm bit 1, đệm 0
     * và ghi độ dài bit (8 byte, big-endian), xử lý khối cuối rồi giải phóng bộ đệm.
     * Sau đó ghi giá trị 20 byte từ trạng thái vào mảng đầu ra.
     */
    private final void _u(byte[] out, int outOffset) {
        byte[] buf = _q;
        if (null != buf) {
            int idx = _p;
            // This is the bit count of all whole blocks plus the bytes still buffered, times 8.
            long bitLen = _o + (idx << 3);
            buf[idx++] = (byte) 0x80;
            
            // Once the 0x80 byte pushes idx past 56, there is no room for the 8-byte length, so an
            // extra zero-padded block is processed first.
            if (idx > 56) {
                while (idx < 64) {
                    buf[idx++] = (byte) 0x00;
                }
                
                _t(buf, 0);
                idx = 0;
            }
            
            while (idx < 56) {
                buf[idx++] = (byte) 0x00;
            }
            _s(buf, 56, (int) (bitLen >> 32));
            _s(buf, 60, (int) bitLen);
            _t(buf, 0);
            // Dropping the buffers makes a repeated call only re-emit the state. _x must run
            // before hashing again, because _w would copy into a null buffer.
            _q = null;
            _r = null;
        }
        _s(out, outOffset, _j);
        _s(out, outOffset+4, _k);
        _s(out, outOffset+8, _l);
        _s(out, outOffset+12, _m);
        _s(out, outOffset+16, _n);
    }

    private final byte[] _v() {
        byte[] output = new byte[20];
        _u(output, 0);
        return output;
    }

    /**
     * Thêm dữ liệu đầu vào vào bộ đệm,
     * xử lý từng khối 64 byte cho đến khi duyệt hết những dữ liệu cần xử lý
     */
    private final void _w(byte[] b, int offset, int length) {
        // A partial block is topped up first. If the input cannot fill it, the loop is skipped and
        // the input is only appended.
        if (_p > 0) {
            int amtNeeded = 64 - _p;
            
            if (length >= amtNeeded) {
                System.arraycopy(b, offset, _q, _p, amtNeeded);
                _t(_q, 0);
                _p = 0;
                offset += amtNeeded;
                length -= amtNeeded;
            }
        }
        
        while (length >= 64) {
            _t(b, offset);
            offset += 64;
            length -= 64;
        }
        
        System.arraycopy(b, offset, _q, _p, length);
        _p += length;
    }

    /**
     * Trả về màn hình hiện tại của trò chơi
     */
    public static Displayable _b()
    {
        // This returns null when nothing is current or _s is below 1.
        return Display.getDisplay(_d).getCurrent() != null ? _s < 1 ? null : Display.getDisplay(_d).getCurrent() : null;
    }
    
    private void _f()
    {
            _s++;
    }
	
    private static int _p(byte[] arr, int offset)
    {
        // The masks make each byte unsigned. The word is read big-endian.
        return arr[offset] << 24 & 0xff000000 | arr[offset + 1] << 16 & 0xff0000 | arr[offset + 2] << 8 & 0xff00 | arr[offset + 3] & 0xff;
    }

    /**
     * Giải mã tệp mà ứng dụng cung cấp
     */
    private byte[] _q(byte[] key, byte[] body)
    {
        int length = body.length;
        // The body must hold at least the 8-byte header, the 8-byte size and marker, and the
        // 20-byte digest, 36 bytes in all, and its first byte must equal _f.
        if (length < 36 || body[0] != _f) {
            throw new IllegalArgumentException();
        }
        _x();
        // The RC4 key is the SHA-1 of header bytes 1 to 7 followed by the whole key, so the
        // 20-byte digest becomes the RC4 key.
        _w(body, 1, 7);
        _w(key, 0, key.length);
        _z(_v());
        byte[] output = new byte[length - 8];
        _y(body, 8, output, 0, length - 8);
        _x();
        // The check digest covers the 8 header bytes as stored, then the decrypted output minus
        // its last 20 bytes, which hold the expected digest. For a 100-byte body, output is 92
        // bytes, hashed over 0 to 71 and compared with 72 to 91.
        _w(body, 0, 8);
        _w(output, 0, length - 28);
        byte[] digest = _v();
        for (int i = 0; i < 20; i++) {
            if (digest[i] != output[(length - 28) + i]) {
                throw new IllegalArgumentException();
            }
        }
        int dataSize = _p(output, 0);
        int i = _p(output, 4);
        byte[] res = new byte[dataSize];
        // The second word must be -1. The payload copied is length minus 36 bytes from offset 8,
        // for example 64 bytes for a 100-byte body. A smaller dataSize makes arraycopy throw, and
        // a larger one leaves zero bytes at the end.
        if (i != -1) {
            throw new IllegalArgumentException();
        }
        System.arraycopy(output, 8, res, 0, length - 36);
        return res;
    }
    /**
     * Giải mã dữ liệu ứng dụng, trả về null nếu lỗi
     */
    private byte[] _r()
    {
        try {
            byte[] key = new byte[16];
            byte[] keyMask1 = _o("81b5hafd").getBytes();
            System.arraycopy(keyMask1, 0, key, 0, 8);
            byte[] keyMask2 = _o("9:da>7?g").getBytes();
            System.arraycopy(keyMask2, 0, key, 8, 8);
            return _q(key, data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     *Giải mã dữ liệu cần thiết cho ứng dụng này và tạo hình ảnh từ đó,
     *thoát khỏi trò chơi nếu lỗi
     */
    private void _g() {
		try {
                    // _r returns null on failure. The read below then throws, and the catch ends
                    // the MIDlet.
                    data = _r();
                    int pos = 0;
					// Each _BB entry takes 4 bytes from the start of the data. Entries past 20
					// would reach the image bytes at offset 80. _a0 to _a2 read index 17, so at
					// least 18 entries are needed.
					for (int i=0; i<_BB.length; i++) {
						int val = 
							(data[pos] << 24 & 0xff000000)
							| (data[pos+1] << 16 & 0xff0000)
							| (data[pos+2] << 8 & 0xff00)
							| (data[pos+3] & 0xff);
						_BB[i] = "" + val;
						pos += 4;
					}
					
					_e = Image.createImage(data, 80, data.length - 80);
					data = null;
					
					//Xử lý trường hợp không đọc được tập tin hình ảnh
					if (_e == null)
					{
						_d.notifyDestroyed();
					}
		} 
		catch (Exception exception) {
			data = null;
			 _d.notifyDestroyed();
		}
    }

    private static final void DrawEffect(Graphics g, String text, int xx, int yy)
    {
        g.setColor(0x000000);
        g.drawString(text, xx , yy-1, Graphics.TOP | Graphics.LEFT);
        g.drawString(text, xx-1 , yy, Graphics.TOP | Graphics.LEFT);
        g.drawString(text, xx+1 , yy, Graphics.TOP | Graphics.LEFT);
        g.drawString(text, xx , yy+1, Graphics.TOP | Graphics.LEFT);
        g.setColor(0xFFFFFF);
        g.drawString(text, xx , yy, Graphics.TOP | Graphics.LEFT);
    }

    public void _i() throws Exception
    {
        ((smrMIDlet)_d)._a_a();
        ((smrMIDlet)_d)._b_b();
    }

    private void _h()
    {
    }

    /** 
     * Hàm khởi tạo của trò chơi, tải dữ liệu, bật chế độ toàn màn hình và hiển thị canvas.
     */
    public smrCanvas(MIDlet midlet, int arg)
    {
        _a = 64;
        _b = 2048L;
        _c = 0L;
	   _d =  midlet;
	   // Decoding runs before the canvas is shown. On failure, notifyDestroyed is called, but the
	   // constructor still goes on.
	   _g();

        setFullScreenMode(true);
        Display.getDisplay(_d).setCurrent(this);
    }

    public void _e(){
        new Thread(this).start();
    }
	
    public static boolean _a0()
    {
        // This is true when the hash of the stored string, minus _c, differs from the constant. _c
        // is reset to 0 in the constructor.
        return _DD5 != (long)_l(_BB[5]) - _c;
    }

    public static boolean _a1()
    {
        return _DD17 != (long)_l(_BB[17]) - _c;
    }

    public static boolean _a2()
    {
        return _DD4 != (long)_l(_BB[4]) - _c;
    }
}
