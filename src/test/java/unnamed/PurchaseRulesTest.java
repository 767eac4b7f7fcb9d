/*
 * Drives the game's purchase object, its saved bought counts, and the text, key, paging and record
 * tools through the emulator's MIDlet loader, checking key results and state values step by step.
 * Each purchase test makes a new DXDSFSelf and forces its state field between presses, so one
 * object walks through sending, failed and sent without a real message. The emulator starts once
 * for the class, and counts saved here are reset to zeros in a finally so later tests in the same
 * JVM read nothing as bought.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.Phone.*;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import com.galrilor.Tools.RMS.RMSManager;
import com.galrilor.Tools.Tel.TelSelf;
import com.galrilor.Tools.Text.TextDrawer;

/** The purchase screens' keys and counts, and the tool classes under them. */
public class PurchaseRulesTest {

	@BeforeClass
	public static void phone() {
		// Starts the headless emulator before any make or type call, since those resolve classes
		// through the MIDlet's class loader; later calls reuse the cached MIDlet.
		midlet();
	}

	static int key(Object d, int kc) {
		// KeyPress answers with a boxed int; the cast unboxes it so the asserts compare plain
		// numbers.
		return (Integer) call(d, "KeyPress", kc);
	}

	@Test
	public void purchaseKeysPageSendRetryAndReturn() {
		Object d = make(ToolsTest.DXDSF + "DXDSFSelf");
		// The purchase's id, handed back later by the -6 key once the state is sent.
		call(d, "PackmanSetID", 2);
		assertEquals(-1, key(d, -2));
		assertEquals(-2, key(d, -7));
		// 53 is the MIDP code for number key 5; it moves the screen into the sending state 2.
		assertEquals(-1, key(d, 53));
		assertEquals(2, num(d, "state")); // sending: keys wait
		assertEquals(-1, key(d, -7));
		assertEquals(2, num(d, "state"));
		set(d, "state", 5); // failed: fire sends again, the right soft key gives up
		key(d, -5);
		assertEquals(2, num(d, "state"));
		set(d, "state", 5);
		assertEquals(-2, key(d, -7));
		set(d, "state", 3);
		assertEquals(-2, key(d, -7));
		set(d, "state", 4); // sent: the purchase's id goes back, the state stays
		assertEquals(2, key(d, -6));
		assertEquals(4, num(d, "state"));
	}

	@Test
	public void shopReportsItsItemAfterSuccessAndGoesBackToTheList() {
		Object d = make(ToolsTest.DXDSF + "DXDSFSelf");
		call(d, "ShopInit");
		key(d, -2);
		key(d, -5);
		key(d, 53);
		// From the list, -2, -5 and 53 end in the same sending state 2 as the single purchase
		// screen.
		assertEquals(2, num(d, "state"));
		set(d, "state", 3);
		// Here -7 in state 3 returns -1 and puts the shop back on its list (state 0), where the
		// single purchase returned -2 and kept its state.
		assertEquals(-1, key(d, -7));
		assertEquals(0, num(d, "state"));
		set(d, "state", 4);
		// After success, fire returns 1 and the shop goes back to state 0.
		assertEquals(1, key(d, -5));
		assertEquals(0, num(d, "state"));
		set(d, "state", 5);
		// A failed send left with -7 also goes back to the list.
		key(d, -7);
		assertEquals(0, num(d, "state"));
	}

	@Test
	public void boughtCountsAreKeptAndTheCheckStillRefusesTheirAnswer() {
		Object tools = make(ToolsTest.DXDSF + "DXDSFTools");
		// All five entries of the required counts are 1.
		assertArrayEquals(new int[] { 1, 1, 1, 1, 1 }, (int[]) call(tools, "GetPackmanNumberBuyRequire", 12));
		assertArrayEquals(new int[5], (int[]) call(tools, "GetPackmanIsCircle", 18));
		call(tools, "GetPackmanNumberBuyCur");
		// Marks each one as bought once; the finally clears it because the in-memory record store
		// lives as long as the shared emulator.
		call(tools, "SavePackmanNumberBuyCur", new int[] { 1, 1, 1, 1, 1 });
		try {
			Object d = make(ToolsTest.DXDSF + "DXDSFSelf");
			// The constructor reads the saved counts, so the ones saved above show up here.
			assertArrayEquals(new int[] { 1, 1, 1, 1, 1 }, (int[]) get(d, "PackmanNumberBuyCur"));
			call(d, "PackmanSetID", 4);
			// Even with every required count met, the check answers false.
			assertFalse((Boolean) call(d, "HasPackmanhBuycur"));
			set(d, "state", 2);
			call(d, "Run");
			call(d, "Run");
			assertEquals(0, num(d, "tempRun")); // Run stays behind the check too
		} finally {
			call(tools, "SavePackmanNumberBuyCur", new int[5]);
		}
	}

	@Test
	public void textEntriesAreSplitByEmptyLines() {
		Class t = type("com.galrilor.Tools.Text.TString");
		// Entry 0 is the game code that DXDSFTools.GetCodeGame also returns; entry 3 holds two
		// lines, so one entry can give several strings.
		assertArrayEquals(new String[] { "SMR01" }, (String[]) call(t, "getStrings", "/DataSMS/DataSMS", 0));
		assertArrayEquals(new String[] { "1", "0" }, (String[]) call(t, "getStrings", "/DataSMS/DataSMS", 3));
		assertEquals("灯油", ((String[]) call(t, "getStrings", "/DataSMS/DataSMS", 6))[0]);
		// An index past the last entry gives an empty array, not null or an exception.
		assertEquals(0, ((String[]) call(t, "getStrings", "/DataSMS/DataSMS", 40)).length);
	}

	@Test
	public void handsetKeysMapToTheToolCodes() {
		TelSelf tel = new TelSelf(new int[] { -6, -7, -1, -2, -3, -4, -5, 240, 320, 1 });
		// Each listed code is expected to map to 1000 plus its index: -6 at 0 gives 1000, -3 at 4
		// gives 1004, -5 at 6 gives 1006.
		assertEquals(1000, tel.getKeyValume(-6));
		assertEquals(1001, tel.getKeyValume(-7));
		assertEquals(1004, tel.getKeyValume(-3));
		assertEquals(1006, tel.getKeyValume(-5));
		// A code not in the list, here 53, comes back unchanged.
		assertEquals(53, tel.getKeyValume(53));
		// 160 is half of the 320 height in slot 8; TypeTel takes the last slot, 1.
		assertEquals(160, tel.HTelHalf);
		assertEquals(1, tel.TypeTel);
	}

	@Test
	public void textPagesStopAtTheirEnds() {
		TextDrawer td = new TextDrawer();
		Image img = Image.createImage(100, 60);
		StringBuilder text = new StringBuilder(); // lines that break at '\n', whatever the fonts measure
		for (int n = 0; n < 60; n++) {
			text.append("字\n");
		}
		td.PaintPages(img.getGraphics(), 0, text.toString(), 0, 0, 100, 60, null, 0xffffff, false, true, true);
		// Paging up from the first page stays at page 0.
		td.KeyUpPages();
		assertEquals(0, num(td, "page"));
		int pages = num(td, "pageCount");
		assertTrue(pages > 2);
		// Two presses more than there are pages show the last page is a hard stop at pageCount -
		// 1.
		for (int n = 0; n < pages + 2; n++) {
			td.KeyDownPages();
		}
		assertEquals(pages - 1, num(td, "page"));
		// Clear rewinds to the first page.
		td.Clear();
		assertEquals(0, num(td, "page"));
		// One short word fits on a single page.
		td.PaintPages(img.getGraphics(), 0, "短", 0, 0, 100, 60, null, 0xffffff, false, true, false);
		assertEquals(1, num(td, "pageCount"));
	}

	@Test
	public void intsAndRecordBytesConvertBothWays() throws Exception {
		RMSManager rms = new RMSManager();
		int[] values = { 0, 1, -1, 300, Integer.MIN_VALUE };
		byte[] bytes = rms.intToByte(values);
		// Four bytes per int: 5 values give 20 bytes.
		assertEquals(20, bytes.length);
		// Value 1 is the second int, bytes 4 to 7; its 1 landing at index 7 shows the high byte is
		// written first.
		assertEquals(1, bytes[7]);
		// The 5 tells byteToInt how many ints to read; -1 and MIN_VALUE check the sign bit
		// survives the round trip.
		assertArrayEquals(values, rms.byteToInt(bytes, 5));
		javax.microedition.rms.RecordStore rs = rms.OpenRS("rmsTest");
		rs.addRecord(bytes, 0, bytes.length);
		// With --rms memory the store starts empty in this JVM, so the first record added gets id
		// 1.
		assertArrayEquals(values, rms.byteToInt(rs.getRecord(1), 5));
		rs.closeRecordStore();
	}
}
