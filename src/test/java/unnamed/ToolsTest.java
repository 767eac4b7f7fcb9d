/*
 * Exercises the game's shop screen, tool classes, resource readers and purchase message inside the
 * emulator, by reflection through the MIDlet's class loader. Tests that read packed data first
 * write it under target/test-classes, which Phone puts on the app classpath, so the game opens it
 * as a resource by the same name. pack and the byte loops in the tests build each format by hand;
 * the asserts check what the game's readers return. The sms test swaps in Paid as the sms
 * connection for a while to compare the default failing send with a succeeding one.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.Phone.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.io.Connection;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.microedition.ImplFactory;
import org.microemu.microedition.io.ConnectorDelegate;

/**
 * Jobs 19 to 21 and the purchase message, through the game's own classes as the MIDlet loads
 * them; the packed files they read are made here, beside the test classes.
 */
public class ToolsTest {

	/**
	 * Package prefix of the purchase classes, shared with PurchaseRulesTest.
	 */
	static final String DXDSF = "com.galrilor.Tools.DXDSF.";

	@BeforeClass
	public static void phone() {
		midlet();
	}

	static void write(String name, byte[] data) throws IOException {
		// name starts with a slash, so it becomes a path under target/test-classes matching the
		// resource name the game opens.
		File f = new File("target/test-classes" + name);
		f.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(f);
		out.write(data);
		out.close();
	}

	/** A 16x16 picture: one of the game's placeholders. */
	static byte[] png() throws IOException {
		return java.nio.file.Files.readAllBytes(new File("src/main/resources/load.png").toPath());
	}

	/** A resource pack in Bin's format. */
	static byte[] pack(String[] names, byte[][] bodies) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream d = new DataOutputStream(b);
		// Layout: the three bytes BIN, a short count, one int length per body in order, each name
		// as a length byte and its bytes, then the bodies back to back; names and bodies pair by
		// index, and names must be ASCII under 256 chars since writeBytes keeps only each char's
		// low byte.
		d.writeBytes("BIN");
		d.writeShort(names.length);
		for (byte[] body : bodies) {
			d.writeInt(body.length);
		}
		for (String n : names) {
			d.writeByte(n.length());
			d.writeBytes(n);
		}
		for (byte[] body : bodies) {
			d.write(body);
		}
		return b.toByteArray();
	}

	@Test
	public void job19_shopKeysPurchaseScreensAndTheMoreGamesPrompt() throws Exception {
		Object d = make(DXDSF + "DXDSFSelf");
		call(d, "ShopInit");
		assertEquals(3, ((String[]) get(d, "ShopTextList")).length);
		assertEquals(-1, call(d, "KeyPress", -1));
		assertEquals(2, num(d, "ShopID")); // up from the first wraps to the last
		call(d, "KeyPress", 56);
		// 56 is the MIDP code for number key 8; from the last item it wraps down to the first.
		assertEquals(0, num(d, "ShopID"));
		call(d, "KeyPress", -5);
		assertEquals(1, num(d, "state"));
		call(d, "KeyPress", -7);
		assertEquals(0, num(d, "state"));
		// Back at the list, -7 returns -2.
		assertEquals(-2, call(d, "KeyPress", -7));
		final List<String> written = new ArrayList<String>(); // where each text goes, not its glyphs
		// A Graphics that logs only each drawString position and anchor, so the layout is checked
		// without fonts or pixels.
		call(d, "PaintHintEnterWap", new Graphics() {
			public void setColor(int color) {
			}

			public void setFont(Font font) {
			}

			public void fillRect(int x, int y, int w, int h) {
			}

			public void drawString(String text, int x, int y, int anchor) {
				written.add(x + "," + y + "," + anchor);
			}
		});
		// Anchor 17 is HCENTER|TOP, and x 120 is the middle of the 240 width.
		assertEquals("120,2,17", written.get(0)); // the prompt at the top, then its two labels
		// 36 is LEFT|BOTTOM at x 1 and 40 is RIGHT|BOTTOM at x 240, both on row 319, the last of
		// the 320 height.
		assertEquals("[1,319,36, 240,319,40]", written.subList(written.size() - 2, written.size()).toString());
		assertEquals(-6, call(d, "KeyPaintHintEnterWap", -6));
		assertEquals(-7, call(d, "KeyPaintHintEnterWap", -7));
		// The two soft keys pass through unchanged; fire gives -1.
		assertEquals(-1, call(d, "KeyPaintHintEnterWap", -5));

		Object tools = make(DXDSF + "DXDSFTools");
		assertEquals("SMR01", call(tools, "GetCodeGame"));
		assertEquals("10660000", call(tools, "GetCodeTEL"));
		assertArrayEquals(new int[] { 1, 2, 1 }, (int[]) call(tools, "GetShopNumberBuyRequire", 5));
		call(tools, "GetShopNumberBuyCur");
		// The saved counts read back equal, then are reset to zeros so later tests start with
		// nothing bought.
		call(tools, "SaveShopNumberBuyCur", new int[] { 0, 1, 0 });
		assertArrayEquals(new int[] { 0, 1, 0 }, (int[]) call(tools, "GetShopNumberBuyCur"));
		call(tools, "SaveShopNumberBuyCur", new int[3]);
	}

	@Test
	public void job20_gameToolsArraysAndImagesFromPackedFiles() throws Exception {
		// record 1: three ints; record 2: 2x2 by a run of four 9s; record 3 (gamedata.c): 2x1x2
		byte[] arrays = { 1, 3, 0, 3, 0, 5, 6, 7, 2, 2, 0, 2, 0, 4, 0, -128, 3, 4, 9 };
		write("/gt/arrays", arrays);
		write("/res/gamedata.c", new byte[] { 3, 2, 0, 1, 0, 2, 0, 7, 0, -128, 2, 4, 44, 1, -112, 1, 2, 0, 3, 0 });
		Object gt = make("com.galrilor.Tools.IO.GameTools");
		// Record 1 of the file gives its three values.
		assertArrayEquals(new int[] { 5, 6, 7 }, (int[]) call(gt, "GetArray_1", "/gt/arrays", 1));
		int[][][] three = (int[][][]) call(gt, "GetArray_3", 1);
		assertEquals(300, three[0][0][0]);
		assertEquals(400, three[0][0][1]);
		assertEquals(3, three[1][0][1]);
		assertNull(call(gt, "GetArray_2", "/gt/arrays", 2)); // stays behind the check
		byte[] img = png();
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		// Image file: a count byte, then each image's length low byte first, then each image
		// followed by a 0 byte; write(int) keeps one byte, so lengths must stay under 65536.
		b.write(2);
		for (int n = 0; n < 2; n++) {
			b.write(img.length & 0xff);
			b.write(img.length >> 8);
		}
		for (int n = 0; n < 2; n++) {
			b.write(img);
			b.write(0);
		}
		write("/gt/images", b.toByteArray());
		Image[] out = new Image[1];
		call(gt, "createImage", out, "/gt/images", 1, 1);
		assertEquals(16, out[0].getWidth());
	}

	@Test
	public void job21_resourcePacksGiveImagesStreamsAndText() throws Exception {
		ByteArrayOutputStream t = new ByteArrayOutputStream();
		// Text body: a count byte 2, then each string as a length byte and its bytes.
		t.write(2);
		t.write(3);
		t.write("one".getBytes());
		t.write(3);
		t.write("two".getBytes());
		write("/q", pack(new String[] { "a.png", "t" }, new byte[][] { png(), t.toByteArray() }));
		Object bin = make("unnamed.Bin", 'q', 2);
		Object image = call(bin, "getImage", "a.png");
		assertNotNull(image);
		// A second lookup returns the same Image instance, so Bin keeps images by name.
		assertSame(image, call(bin, "getImage", "a.png"));
		// An unknown name gives null rather than an exception.
		assertNull(call(bin, "getImage", "b.png"));
		assertArrayEquals(new String[] { "one", "two" }, (String[]) call(bin, "getTXT", "t"));
		Object maps = make("unnamed.Bin", 'm', 30);
		assertEquals(15, ((java.io.DataInputStream) call(maps, "getStream", "0.m")).readByte());
	}

	/** The paying carrier: a test's own sms connection, registered in the emulator. */
	public static class Paid implements ConnectorDelegate, MessageConnection, TextMessage {
		/**
		 * Static so the test can read what was sent after the game lets go of its connection
		 * object.
		 */
		static String sent;
		String text;

		/**
		 * Every open returns this one object, so the game's connection, message and send all meet
		 * here.
		 */
		public Connection open(String name) {
			return this;
		}

		public Connection open(String name, int mode) {
			return this;
		}

		public Connection open(String name, int mode, boolean timeouts) {
			return this;
		}

		public java.io.DataInputStream openDataInputStream(String name) {
			return null;
		}

		public java.io.DataOutputStream openDataOutputStream(String name) {
			return null;
		}

		public InputStream openInputStream(String name) {
			return null;
		}

		public java.io.OutputStream openOutputStream(String name) {
			return null;
		}

		/**
		 * The message is this object too, so setPayloadText stores on it and send reads it back
		 * through the cast.
		 */
		public Message newMessage(String type) {
			return this;
		}

		public void setPayloadText(String data) {
			text = data;
		}

		public void send(Message msg) {
			sent = ((Paid) msg).text;
		}

		public void close() {
		}
	}

	@Test
	public void purchaseMessageIsUnpaidByTheStandInAndPaidByTheTestsCarrier() {
		Object sms = make("com.galrilor.Tools.SMS.SMSManager");
		assertTrue((Boolean) call(sms, "initMessageConnect", "SMR01", "10660000"));
		// The default sms connection throws on send, and sendMessage reports false.
		assertFalse((Boolean) call(sms, "sendMessage"));
		call(sms, "closeMessageConnect");
		Paid carrier = new Paid();
		// Routes sms connections to the test carrier until it is unregistered.
		ImplFactory.registerGCF("sms", carrier);
		try {
			assertTrue((Boolean) call(sms, "initMessageConnect", "SMR01", "10660000"));
			assertTrue((Boolean) call(sms, "sendMessage"));
			assertEquals("SMR01", Paid.sent);
		} finally {
			// Unregistered in finally so later tests get the default refusing connection again.
			ImplFactory.unregistedGCF("sms", carrier);
		}
	}
}
