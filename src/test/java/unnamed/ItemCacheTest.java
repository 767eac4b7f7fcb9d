package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The rules of Item.use and itemName, and the Cache ring. */
public class ItemCacheTest {

	static Item item(int number, int num, boolean use) {
		Item i = new Item(1, number, num);
		i.use = use;
		return i;
	}

	@Test
	public void placeBoundItemsWorkOnlyAtTheirRoomAndWall() {
		assertEquals(1, item(10, 1, false).use(4, 2)); // matches at the fireplace
		assertEquals(0, item(10, 1, false).use(4, 3));
		assertEquals(1, item(15, 1, false).use(4, 6)); // the clock hand
		assertEquals(0, item(15, 1, false).use(3, 6));
		assertEquals(1, item(20, 1, false).use(5, 8)); // the whole doll at the photo
		assertEquals(1, item(2, 2, false).use(0, 12)); // the spanner at the clock
		assertEquals(0, item(2, 2, false).use(0, 11));
		assertEquals(2, item(2, 1, false).use(0, 12)); // the car only shows its spanner
	}

	@Test
	public void theBottleOpensOnlyAtTheDoorAndRemembersWhereItWasTried() {
		Item bottle = item(5, 1, false);
		assertEquals(2, bottle.use(1, 8));
		assertEquals(1, bottle.num);
		assertEquals(1, bottle.use(0, 8));
		assertEquals(2, bottle.num);
	}

	@Test
	public void flaggedItemsAnswerByTheirFlag() {
		assertEquals(3, item(7, 1, true).use(0, 0)); // doll parts combine
		assertEquals(0, item(8, 1, false).use(0, 0));
		assertEquals(1, item(12, 1, true).use(0, 0)); // the knife with the iron box
		assertEquals(0, item(12, 1, false).use(0, 0));
		assertEquals(1, item(18, 1, true).use(0, 0)); // the iron plate after the puzzle
		assertEquals(2, item(18, 1, false).use(0, 0));
		assertEquals(0, item(18, 2, false).use(0, 0));
		assertEquals(1, item(6, 5, true).use(0, 0)); // five candles
		assertEquals(0, item(6, 4, true).use(0, 0));
		assertEquals(2, item(23, 1, false).use(3, 3));
		assertEquals(0, item(1, 1, true).use(0, 0));
	}

	@Test
	public void namesFollowTheNumberAndTheCarsState() {
		assertEquals("发条汽车", item(2, 1, false).itemName());
		assertEquals("小扳手", item(2, 2, false).itemName());
		assertEquals("日记本", item(2, 3, false).itemName());
		assertEquals("儿童画", item(24, 1, false).itemName());
		assertNull(item(25, 1, false).itemName());
	}

	@Test
	public void theCacheRingOverwritesTheOldestAndClears() {
		Cache cache = new Cache(2);
		Object a = new Object(), b = new Object(), c = new Object();
		cache.addCache(a, "a");
		cache.addCache(b, "b");
		cache.addCache(c, "c");
		assertNull(cache.getObject("a"));
		assertEquals(b, cache.getObject("b"));
		assertEquals(c, cache.getObject("c"));
		cache.clearCache();
		assertNull(cache.getObject("c"));
		cache.addCache(a, "a");
		assertEquals(a, cache.getObject("a"));
	}
}
