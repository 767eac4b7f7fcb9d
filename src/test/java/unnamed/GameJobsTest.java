package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.Phone.*;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;
import org.microemu.MicroEmulator;

/** One test for each job of shared/jobs.md that runs in the game, behind the check. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameJobsTest {

	static Object item(Object c, int row, int slot) {
		return ((Object[][]) get(c, "kitbagspace"))[row][slot];
	}

	static void openRunMenu() {
		press(-7);
		assertTrue(is(canvas(), "RUNMENU"));
	}

	@Test
	public void job02_logoForTenFramesThenTheMenuWithMusic() {
		call(midlet(), "initCanvas");
		call(midlet(), "resumeCanvas");
		Object c = canvas();
		assertEquals(0, num(c, "gameState"));
		assertNotNull(get(c, "logo"));
		waitFor("gameState", 10);
		frames(2);
		assertEquals(10, num(c, "gameState"));
		assertNull(get(c, "logo"));
		assertNotNull(get(c, "menuImg"));
		assertNotNull(get(c, "pickup"));
		assertNotNull(get(get(c, "music"), "player"));
	}

	@Test
	public void job03_menuRowsStopAtTheEndsAndTheFirstSelectOnlyDismissesThePrompt() {
		Object c = fresh();
		press(-1);
		assertEquals(0, num(c, "menuState"));
		for (int n = 0; n < 7; n++) {
			press(56);
		}
		assertEquals(5, num(c, "menuState"));
		press(50);
		press(-1);
		assertEquals(3, num(c, "menuState"));
		press(-5);
		assertTrue(is(c, "ML"));
		assertEquals(10, num(c, "gameState"));
		press(53);
		assertEquals(80, num(c, "gameState"));
	}

	@Test
	public void job04_newGameIntroRoomZeroCurtainAndDialog37() {
		Object c = fresh();
		press(-5);
		press(-5);
		assertEquals(20, num(c, "gameState"));
		waitFor("letteri", 2);
		assertEquals(20, num(c, "gameState"));
		waitFor("gameState", 30);
		assertEquals(1, num(c, "genre"));
		assertEquals(0, num(c, "room"));
		waitFor("ONCE", Boolean.TRUE);
		assertTrue(is(c, "DRAWEX"));
		assertEquals(37, num(c, "dialogIndex"));
		assertFalse(is(c, "START"));
		waitFor("START", Boolean.TRUE);
		assertTrue(is(c, "START"));
		assertFalse(is(c, "DRAWEX"));
	}

	@Test
	public void job05_handWallsSpotsItemsAndClock() {
		Object c = enter(1, 0, 0);
		int x = num(c, "handx");
		display().keyPressed(-4);
		frames(3);
		display().keyReleased(-4);
		assertTrue(num(c, "handx") > x);
		set(c, "handx", 2);
		press(-5);
		assertEquals(26, num(c, "wallIndex"));
		set(c, "handx", 230);
		press(-5);
		assertEquals(0, num(c, "wallIndex"));
		set(c, "wallIndex", 6);
		set(c, "handx", 200);
		set(c, "handy", 231);
		press(-5);
		assertEquals(3, num(item(c, 1, 0), "number"));
		assertTrue(is(c, "DRAWITEM"));
		waitFor("DRAWITEM", Boolean.FALSE);
		press(-5);
		assertTrue(is(c, "DRAWEX"));
		assertEquals(0, num(c, "dialogIndex"));
		int second = num(c, "second") + 10 * num(c, "secondTens");
		frames(30);
		assertTrue(num(c, "second") + 10 * num(c, "secondTens") > second);
		waitFor("DRAWEX", Boolean.FALSE);
		Graphics g = Image.createImage(240, 320).getGraphics();
		int n = 1;
		for (; n < 99; n++) { // message 0 painted as drawExplain does, one frame a call
			call(c, "drawSpeak", g, 0, 0, 10, 10, 7, 1, get(c, "dialog"));
			if (!is(c, "setVariable")) break;
		}
		assertEquals(35, n); // its six characters typed, then 30 frames more
	}

	@Test
	public void job06_runMenuTabsPagesLabelsNotesAndClose() {
		Object c = enter(1, 0, 0);
		call(c, "putIn", 1, 5, 1);
		call(c, "putIn", 2, 3, 1);
		openRunMenu();
		press(57);
		assertEquals(1, num(c, "choose"));
		press(55);
		press(55);
		assertEquals(2, num(c, "choose"));
		press(57);
		press(-4);
		assertEquals(1, num(c, "kitpage"));
		press(-3);
		assertEquals(0, num(c, "kitpage"));
		frames(12);
		assertEquals(0, num(c, "exy")); // the bottle answers Item.use, so its labels slide in
		press(57);
		press(-5); // the note of the diary
		assertTrue(is(c, "SPEAK"));
		assertEquals(5, num(c, "dialogIndex"));
		waitFor("SPEAK", Boolean.FALSE);
		press(-6);
		assertFalse(is(c, "RUNMENU"));
	}

	@Test
	public void job07_carBecomesSpannerAndTheSpannerWindsTheClock() {
		Object c = enter(1, 0, 0);
		((int[]) get(c, "pickup"))[2] = 1;
		call(c, "putIn", 1, 2, 1);
		openRunMenu();
		press(-5);
		assertEquals(2, num(item(c, 0, 0), "num"));
		assertEquals(43, num(c, "dialogIndex"));
		waitFor("DRAWITEM", Boolean.FALSE);
		waitFor("DRAWEX", Boolean.FALSE);
		set(c, "wallIndex", 24);
		press(-5);
		assertTrue(is(c, "clockTime"));
		assertNull(item(c, 0, 0));
		assertEquals(23, num(c, "dialogIndex"));
		waitFor("DRAWEX", Boolean.FALSE);
		call(c, "putIn", 1, 18, 1);
		int[][] pin = (int[][]) get(c, "pin");
		int[][] comp = (int[][]) get(c, "comp");
		pin[1] = comp[1].clone();
		pin[2] = comp[2].clone();
		openRunMenu();
		assertFalse(is(item(c, 0, 0), "use")); // the iron plate: the puzzle's first row differs
		pin[0] = comp[0].clone();
		frames(2);
		assertTrue(is(item(c, 0, 0), "use"));
	}

	@Test
	public void job08_timeEntryForgivesTheFirstWrongEntry() {
		Object c = enter(1, 0, 0);
		set(c, "clockTime", Boolean.TRUE);
		set(c, "wallIndex", 24);
		set(c, "handx", 109);
		set(c, "handy", 56);
		press(-5);
		assertTrue(is(c, "INPUT"));
		press(-2);
		press(-5); // 1000: wrong, and shown
		assertEquals(25, num(c, "dialogIndex"));
		assertFalse(is(c, "INPUT"));
		waitFor("DRAWEX", Boolean.FALSE);
		press(-5);
		press(-4);
		for (int n = 0; n < 9; n++) {
			press(56);
		}
		press(54);
		press(-2);
		press(-2);
		press(-2);
		assertEquals(2, num(c, "inPut"));
		press(-5); // 0930
		assertTrue(is(c, "TIMERIGHT"));
		assertEquals(24, num(c, "dialogIndex"));
	}

	@Test
	public void job09_mazeWalkWallsDarknessAndCodes() {
		Object c = enter(0, 0, 0);
		assertEquals(30, num(c, "gameState"));
		set(type("unnamed.smrCanvas"), "roleX", 192);
		int[] px = screen();
		for (int n = 240 * 40; n < px.length; n += 97) {
			assertEquals(0, px[n] & 0xffffff); // unpaid, the view is black
		}
		hold(-1, 30);
		assertEquals(16, num(c, "roleY")); // the wall of row 0 stops it
		set(type("unnamed.smrCanvas"), "roleX", 96);
		set(type("unnamed.smrCanvas"), "roleY", 160);
		hold(-2, 2);
		assertEquals(20, num(c, "gameState"));
		waitFor("gameState", 30);
		assertEquals(1, num(c, "genre"));
		assertEquals(1, num(c, "room"));
	}

	@Test
	public void job10_pinPuzzleSlidesAndChecks() {
		Object c = enter(0, 0, 0);
		set(type("unnamed.smrCanvas"), "roleX", 112);
		set(type("unnamed.smrCanvas"), "roleY", 112);
		hold(-4, 2);
		assertTrue(is(c, "OPEN"));
		int[][] pin = (int[][]) get(c, "pin");
		press(-5); // the 2 slides right into the empty cell
		assertEquals(0, pin[0][0]);
		assertEquals(2, pin[0][1]);
		press(-2);
		assertEquals(1, num(c, "pin2"));
		press(-5); // the 1 below slides up
		assertEquals(1, pin[0][0]);
		assertEquals(0, pin[1][0]);
		press(-6);
		assertFalse(is(c, "OPEN"));
		assertEquals(31, num(c, "dialogIndex"));
	}

	@Test
	public void job11_saveThenContinueAfterARestart() {
		Object c = enter(1, 3, 0);
		call(c, "putIn", 1, 10, 1);
		openRunMenu();
		press(57);
		press(57);
		press(-2);
		press(-5);
		assertEquals(36, num(c, "dialogIndex"));
		assertTrue(is(c, "MEMORY"));
		c = fresh();
		assertTrue(is(c, "MEMORY"));
		press(-5);
		press(-2);
		press(-5);
		assertEquals(20, num(c, "gameState"));
		waitFor("gameState", 30);
		assertEquals(3, num(c, "room"));
		assertEquals(10, num(item(c, 0, 0), "number"));
	}

	@Test
	public void job12_musicVolumeInStepsOfTwenty() {
		Object c = fresh();
		press(-5);
		for (int n = 0; n < 3; n++) {
			press(-2);
		}
		press(-5);
		assertEquals(80, num(c, "gameState"));
		for (int n = 0; n < 3; n++) {
			press(-3);
		}
		assertEquals(0, num(c, "musicX"));
		press(-7);
		assertEquals(10, num(c, "gameState"));
		assertNull(get(get(c, "music"), "player"));
		press(-5);
		for (int n = 0; n < 6; n++) {
			press(-4);
		}
		assertEquals(100, num(c, "musicX"));
		press(-7);
		assertNotNull(get(get(c, "music"), "player"));
	}

	@Test
	public void job13_helpAndAboutReturnToTheMenu() {
		Object c = fresh();
		press(-5);
		press(-2);
		press(-2);
		press(-5);
		assertEquals(100, num(c, "gameState"));
		press(-7);
		assertEquals(10, num(c, "gameState"));
		press(-2);
		press(-2);
		press(-5);
		assertEquals(90, num(c, "gameState"));
		press(-7);
		assertEquals(10, num(c, "gameState"));
	}

	@Test
	public void job14_exitAsksForTheWebPageThenEnds() {
		Object c = fresh();
		final MicroEmulator emulator = MIDletBridge.getMicroEmulator();
		MIDletContext context = MIDletBridge.getMIDletContext((MIDlet) midlet());
		final List<String> asked = new ArrayList<String>();
		MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { MicroEmulator.class }, new InvocationHandler() {
					public Object invoke(Object p, Method m, Object[] a) throws Throwable {
						if (m.getName().equals("platformRequest")) {
							asked.add((String) a[0]);
							return Boolean.FALSE;
						}
						if (m.getName().endsWith("estroyed") || m.getName().equals("destroyMIDletContext")) {
							asked.add(m.getName());
							return null;
						}
						return m.invoke(emulator, a);
					}
				}));
		try {
			press(-5);
			for (int n = 0; n < 5; n++) {
				press(-2);
			}
			press(-5);
		} finally {
			MIDletBridge.setMicroEmulator(emulator);
			MIDletBridge.registerMIDletContext(context); // the other tests go on with this MIDlet
		}
		assertTrue(asked.get(0).startsWith("http://"));
		assertEquals("notifyDestroyed", asked.get(1));
	}

	@Test
	public void job15_unpaidMazeShowsThePurchaseWhoseCancelReturnsToPlay() {
		Object c = load(0, 0, 0);
		assertEquals(5, num(c, "gameState"));
		Object dxd = get(c, "dxd");
		assertEquals(0, num(dxd, "PackmanID"));
		assertFalse((Boolean) call(dxd, "HasPackmanhBuycur"));
		press(-7);
		assertEquals(30, num(c, "gameState"));
		assertEquals(0, ((int[]) get(c, "sms"))[0]);
	}

	@Test
	public void job16_endingAndHintsStayBehindTheCheck() {
		Object c = enter(1, 0, 0);
		call(c, "putIn", 1, 6, 5);
		((int[]) get(c, "pickup"))[28] = 1;
		openRunMenu();
		frames(2);
		press(-5); // the five candles ask for the ending, which stays unpaid
		assertEquals(5, num(c, "gameState"));
		assertEquals(4, num(get(c, "dxd"), "PackmanID"));
		press(-7);
		((int[]) get(c, "sms"))[1] = 1; // as a paid password hint would: its screen, then done
		frames(35);
		assertEquals(2, ((int[]) get(c, "sms"))[1]);
		call(c, "initWin");
		set(c, "gameState", 40);
		frames(3);
		press(-7); // the ending's right soft key
		assertEquals(10, num(c, "gameState"));
	}

	@Test
	public void job17_laterStartShowsTheGameCanvasAgain() throws Exception {
		Object c = fresh();
		display().setCurrent(new Form("other"));
		frames(2);
		call(midlet(), "startApp");
		frames(2);
		assertSame(c, display().getCurrent());
	}

	@Test
	public void job18_touchSwitchesTabsChecksThePuzzleAndOpensOrClosesTheMenu() {
		Object c = enter(0, 0, 0);
		touch(220, 300);
		assertTrue(is(c, "RUNMENU"));
		touch(160, 90);
		assertEquals(1, num(c, "choose"));
		touch(60, 90);
		assertEquals(0, num(c, "choose"));
		touch(10, 300);
		assertFalse(is(c, "RUNMENU"));
		set(type("unnamed.smrCanvas"), "roleX", 112);
		set(type("unnamed.smrCanvas"), "roleY", 112);
		hold(-4, 2);
		assertTrue(is(c, "OPEN"));
		touch(10, 300);
		assertFalse(is(c, "OPEN"));
		assertEquals(31, num(c, "dialogIndex"));
	}
}
