package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.Phone.*;

import org.junit.Test;

/** keyPressed's branches, and the maze codes that run() answers. */
public class KeysTest {

	static Object role() {
		return type("unnamed.smrCanvas");
	}

	/** The numbers of the kitbag's items, in order. */
	static String bag(Object c) {
		StringBuilder b = new StringBuilder();
		for (int k = 0; k < 20; k++) {
			Object item = GameJobsTest.item(c, 0, k);
			if (item != null) {
				b.append(b.length() > 0 ? " " : "").append(num(item, "number"));
			}
		}
		return b.toString();
	}

	/** Puts the role at (x, y) in the maze and steps it one way. */
	static void step(int x, int y, int key) {
		set(role(), "roleX", x);
		set(role(), "roleY", y);
		hold(key, 2);
	}

	@Test
	public void pinPuzzleSlidesOnlyIntoTheEmptyNeighbourAndChecksTheSolution() {
		Object c = enter(0, 0, 0);
		step(112, 112, -4);
		int[][] pin = (int[][]) get(c, "pin");
		press(-3);
		press(-2);
		press(-2);
		press(-5); // the 7 at the bottom left has no empty neighbour
		assertEquals(7, pin[2][0]);
		press(-1);
		press(-1);
		press(-4);
		press(-5); // the empty cell itself holds nothing to slide
		assertEquals(0, pin[0][1]);
		int[][] comp = (int[][]) get(c, "comp");
		for (int r = 0; r < 3; r++) {
			pin[r] = comp[r].clone();
		}
		press(-6);
		assertEquals(32, num(c, "dialogIndex")); // solved, but the iron plate is not used yet
		waitFor("DRAWEX", Boolean.FALSE);
		step(112, 112, -4);
		assertTrue(is(c, "OPEN"));
		for (int r = 0; r < 3; r++) {
			pin[r] = comp[r].clone();
		}
		set(c, "ISFINAL", Boolean.TRUE);
		press(-6);
		assertEquals(20, num(c, "gameState"));
		assertEquals(2, num(c, "room"));
	}

	@Test
	public void passwordBoxAsksForTheHintOnceThenForgivesNoSecondWrongCode() {
		Object c = enter(1, 3, 0);
		call(c, "putIn", 1, 23, 1);
		press(-7);
		press(-5);
		assertTrue(is(c, "INPUT"));
		assertEquals(5, num(c, "gameState")); // the password hint, unpaid
		assertEquals(1, num(get(c, "dxd"), "PackmanID"));
		press(-7);
		assertEquals(30, num(c, "gameState"));
		press(-5);
		assertEquals(29, num(c, "dialogIndex"));
		assertFalse(is(c, "INPUT"));
		waitFor("DRAWEX", Boolean.FALSE);
		set(c, "BUG", Boolean.TRUE);
		int[] digits = (int[]) get(c, "timeIndex");
		digits[1] = 3;
		digits[2] = 1;
		digits[3] = 5;
		press(-5); // 0315
		assertEquals(30, num(c, "dialogIndex"));
		assertEquals(14, num(GameJobsTest.item(c, 0, 0), "number"));
		assertEquals(24, num(GameJobsTest.item(c, 0, 1), "number"));
		assertEquals(1, ((int[]) get(c, "pickup"))[26]);
	}

	@Test
	public void kitbagPagesRunMenuRowsAndTabsStayInTheirBounds() {
		Object c = enter(1, 0, 0);
		call(c, "putIn", 1, 5, 1);
		call(c, "putIn", 1, 10, 1);
		press(-7);
		press(-2);
		press(-2); // only onto occupied slots
		assertEquals(1, num(c, "kitChoose"));
		press(-1);
		press(-1);
		assertEquals(0, num(c, "kitChoose"));
		for (int n = 0; n < 4; n++) {
			press(-4);
		}
		assertEquals(2, num(c, "kitpage"));
		press(-3);
		press(-3);
		press(-3);
		assertEquals(0, num(c, "kitpage"));
		press(55); // from the kitbag back round to the game menu
		assertEquals(2, num(c, "choose"));
		for (int n = 0; n < 3; n++) {
			press(-2);
		}
		assertEquals(2, num(c, "rMenu"));
		for (int n = 0; n < 3; n++) {
			press(-1);
		}
		assertEquals(0, num(c, "rMenu"));
		press(57);
		assertEquals(0, num(c, "choose"));
		press(-5); // the bottle tried away from the door only tells of itself
		assertEquals(7, num(c, "dialogIndex"));
		assertFalse(is(c, "DOOR1"));
	}

	@Test
	public void dollPartsCombineFromAnyPartAndTheKnifeOpensTheIronBox() {
		Object c = enter(1, 0, 0);
		call(c, "putIn", 1, 7, 1);
		call(c, "putIn", 1, 8, 1);
		call(c, "putIn", 1, 9, 1);
		call(c, "putIn", 1, 11, 1);
		call(c, "putIn", 1, 12, 1);
		press(-7);
		frames(2);
		press(-5); // the first part, the left arm
		frames(2);
		assertEquals("20 11 12", bag(c));
		set(c, "kitChoose", 2);
		frames(2);
		press(-5);
		frames(2);
		assertEquals("20 13", bag(c));
		assertEquals(1, ((int[]) get(c, "pickup"))[25]);
	}

	@Test
	public void everyMazeCodeLeadsWhereRunSays() {
		Object c = enter(0, 0, 0);
		int[] pickup = (int[]) get(c, "pickup");
		step(176, 240, -4);
		assertEquals(39, num(c, "dialogIndex"));
		assertEquals(96, num(role(), "roleX"));
		waitFor("DRAWEX", Boolean.FALSE);
		step(48, 192, -3);
		assertEquals(55, num(c, "dialogIndex"));
		waitFor("DRAWEX", Boolean.FALSE);
		step(176, 192, -4); // 42 without five candles says nothing
		assertFalse(is(c, "DRAWEX"));
		pickup[27] = 1;
		step(176, 192, -4);
		assertEquals(54, num(c, "dialogIndex"));
		assertEquals(1, pickup[28]);
		waitFor("DRAWEX", Boolean.FALSE);
		step(160, 112, -4); // room 3 is locked
		assertEquals(3, num(c, "dialogIndex"));
		waitFor("DRAWEX", Boolean.FALSE);
		step(112, 144, -4); // and room 5
		assertEquals(3, num(c, "dialogIndex"));
		waitFor("DRAWEX", Boolean.FALSE);
		step(112, 48, -1);
		assertEquals(3, num(c, "dialogIndex"));
		waitFor("DRAWEX", Boolean.FALSE);
		pickup[21] = 1;
		step(112, 48, -1); // key 06
		assertEquals(19, num(GameJobsTest.item(c, 0, 0), "number"));
		assertEquals(2, pickup[21]);
		waitFor("DRAWITEM", Boolean.FALSE);
		step(112, 48, -1);
		assertEquals(20, num(c, "gameState"));
		assertEquals(6, num(c, "room"));

		c = enter(0, 0, 0);
		step(160, 128, -4); // the wipe into room 4
		assertTrue(is(c, "LOADING"));
		waitFor("gameState", 20);
		assertEquals(4, num(c, "room"));
		assertEquals(1, num(c, "genre"));

		c = enter(0, 0, 0);
		((int[]) get(c, "pickup"))[25] = 1;
		step(160, 112, -4);
		assertEquals(3, num(c, "room"));
		assertEquals(112, num(role(), "roleY"));

		c = enter(0, 0, 0);
		((int[]) get(c, "pickup"))[26] = 1;
		step(112, 144, -4);
		assertEquals(5, num(c, "room"));

		c = enter(0, 0, 0);
		step(80, 48, -1);
		assertEquals(1, num(c, "floor"));
		assertEquals(22, num(role(), "roleX"));
		waitFor("gameState", 5);
		press(-7);
		press(-6);
		waitFor("LOADING", Boolean.FALSE);
		assertEquals(11, ((int[][]) get(get(c, "map"), "mapData1"))[10][7]);
		step(112, 144, -2);
		assertEquals(0, num(c, "floor"));
		assertEquals(81, num(role(), "roleX"));
		assertEquals(48, num(role(), "roleY"));
	}
}
