package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.Phone.*;

import org.junit.Test;

/** Map loading, scrolling and moving, and SA's save and load. */
public class MapSaveTest {

	@Test
	public void floorsLoadFromTheMapPack() {
		midlet();
		Object map = make("unnamed.Map");
		Object bin = make("unnamed.Bin", 'm', 30);
		call(map, "loadmap", bin, bin, 42, 7, 0, "map");
		assertEquals(15, num(map, "mapW"));
		assertEquals(20, num(map, "mapH"));
		int[][] codes = (int[][]) get(map, "mapData1");
		assertEquals(1, codes[0][0]);
		assertEquals(3, codes[11][6]);
		assertEquals(2, ((int[][]) get(map, "mapData"))[1][1]);
		assertEquals(42, ((Object[]) get(map, "mtpic")).length);
		call(map, "loadmap", bin, bin, 42, 7, 1, "map");
		assertEquals(11, ((int[][]) get(map, "mapData1"))[10][7]);
		call(map, "updateScrollFlags"); // a screen-sized map never scrolls
		assertEquals(0, num(map, "numX"));
		assertEquals(0, num(map, "numY"));
	}

	/** Forty steps of four pixels one way. */
	static void scroll(Object map, int state) {
		set(map, "state", state);
		for (int n = 0; n < 40; n++) {
			call(map, "mapMove", 4, 240, 320);
		}
	}

	@Test
	public void aLargerMapScrollsToItsEdgesAndNoFurther() throws Exception {
		midlet();
		byte[] body = new byte[2 + 2 * 20 * 25];
		body[0] = 20;
		body[1] = 25;
		ToolsTest.write("/k", ToolsTest.pack(new String[] { "0.m" }, new byte[][] { body }));
		Object map = make("unnamed.Map");
		Object bin = make("unnamed.Bin", 'k', 4);
		call(map, "loadmap", bin, bin, 0, 7, 0, "map");
		call(map, "updateScrollFlags");
		assertEquals(1, num(map, "numX"));
		assertEquals(1, num(map, "numY"));
		scroll(map, 20);
		assertEquals(80, num(map, "mapY"));
		scroll(map, 40);
		assertEquals(80, num(map, "mapX"));
		call(map, "updateScrollFlags");
		assertEquals(0, num(map, "numX"));
		assertEquals(0, num(map, "numY"));
		scroll(map, 10);
		assertEquals(0, num(map, "mapY"));
	}

	@Test
	public void saveKeepsTheGameAndLoadBringsItBack() {
		Object c = enter(1, 2, 1);
		int[] pickup = (int[]) get(c, "pickup");
		pickup[7] = 1;
		call(c, "putIn", 1, 12, 1);
		set(c, "wallIndex", 6);
		set(c, "ISFINAL", Boolean.TRUE);
		set(c, "hour", 22);
		call(c, "setMemory");
		Object sa = make("unnamed.SA", c);
		assertTrue((Boolean) call(sa, "hasRecords"));
		call(c, "newgame");
		set(c, "wallIndex", 0);
		set(c, "ISFINAL", Boolean.FALSE);
		call(sa, "load");
		assertEquals(2, num(c, "room"));
		assertEquals(1, num(c, "floor"));
		assertEquals(6, num(c, "wallIndex"));
		assertEquals(22, num(c, "hour"));
		assertTrue(is(c, "ISFINAL"));
		assertFalse(is(c, "DOOR1"));
		assertEquals(1, ((int[]) get(c, "pickup"))[7]);
		assertEquals(12, ((int[]) get(c, "kitbag"))[0]);
		call(sa, "deleteRecord");
		assertFalse((Boolean) call(sa, "hasRecords"));
		call(c, "setMemory");
	}
}
