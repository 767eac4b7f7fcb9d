package unnamed;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * The game on a phone for the tests: MicroEmulator headless in this JVM, the game's classes loaded
 * from the built jar through the emulator's MIDlet class loader, begun behind the check by
 * BehindCheck. The game objects belong to that loader, so they are read and set by name.
 */
final class Phone {

	private static Object midlet;

	static synchronized Object midlet() {
		if (midlet == null) {
			String path = new File("target/smr.jar").getAbsolutePath() + File.pathSeparator
					+ new File("target/test-classes").getAbsolutePath();
			Headless.main(new String[] { "--resizableDevice", "240", "320", "--rms", "memory",
					"--appclasspath", path, "unnamed.BehindCheck" });
			midlet = MIDletBridge.getCurrentMIDlet();
		}
		return midlet;
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess((javax.microedition.midlet.MIDlet) midlet()).getDisplayAccess();
	}

	/** The game canvas: the MIDlet's canvas field. */
	static Object canvas() {
		return get(midlet(), "canvas");
	}

	static Class type(String name) {
		try {
			return Class.forName(name, true, midlet().getClass().getClassLoader());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e.toString());
		}
	}

	private static Field field(Class c, String name) {
		for (; c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
			}
		}
		throw new IllegalArgumentException(name);
	}

	static Object get(Object o, String name) {
		try {
			return field(o instanceof Class ? (Class) o : o.getClass(), name).get(o instanceof Class ? null : o);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e.toString());
		}
	}

	static int num(Object o, String name) {
		return ((Number) get(o, name)).intValue();
	}

	static boolean is(Object o, String name) {
		return ((Boolean) get(o, name)).booleanValue();
	}

	static void set(Object o, String name, Object value) {
		try {
			Field f = field(o instanceof Class ? (Class) o : o.getClass(), name);
			Object target = o instanceof Class ? null : o;
			if (f.getType() == byte.class) {
				f.setByte(target, ((Number) value).byteValue());
			} else {
				f.set(target, value);
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e.toString());
		}
	}

	private static boolean fits(Class[] types, Object[] args) {
		for (int i = 0; i < types.length; i++) {
			Class t = types[i];
			if (args[i] == null) {
				if (t.isPrimitive()) return false;
			} else if (t.isPrimitive()) {
				String w = args[i].getClass().getSimpleName().toLowerCase();
				if (!w.startsWith(t.getName().substring(0, 3))) return false;
			} else if (!t.isInstance(args[i])) {
				return false;
			}
		}
		return true;
	}

	/** Calls the game's method of that name whose parameters take the arguments. */
	static Object call(Object o, String name, Object... args) {
		Class c = o instanceof Class ? (Class) o : o.getClass();
		for (; c != null; c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				if (m.getName().equals(name) && m.getParameterTypes().length == args.length
						&& fits(m.getParameterTypes(), args)) {
					try {
						m.setAccessible(true);
						return m.invoke(o instanceof Class ? null : o, args);
					} catch (java.lang.reflect.InvocationTargetException e) {
						throw new IllegalStateException(e.getCause());
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e.toString());
					}
				}
			}
		}
		throw new IllegalArgumentException(name);
	}

	/** A new object of the game's class of that name. */
	static Object make(String className, Object... args) {
		for (Constructor k : type(className).getDeclaredConstructors()) {
			if (k.getParameterTypes().length == args.length && fits(k.getParameterTypes(), args)) {
				try {
					k.setAccessible(true);
					return k.newInstance(args);
				} catch (Exception e) {
					throw new IllegalStateException(e.toString());
				}
			}
		}
		throw new IllegalArgumentException(className);
	}

	/** The MIDlet builds a new game canvas, as the check does when it passes; waits for the menu. */
	static Object fresh() {
		call(midlet(), "initCanvas");
		call(midlet(), "resumeCanvas");
		frames(1);
		waitFor("gameState", 10);
		return canvas();
	}

	/**
	 * A new game loaded straight into a room (genre 1) or the maze (genre 0), as 继续 loads a save:
	 * newgame, the place, then state 20 with the intro and curtain done.
	 */
	static Object enter(int genre, int room, int floor) {
		Object c = load(genre, room, floor);
		if (genre == 0) {
			press(-7); // the purchase screen's cancel; the same key then opens the run menu
			press(-6);
		}
		waitFor("LOADING", Boolean.FALSE);
		waitFor("DRAWEX", Boolean.FALSE);
		return c;
	}

	/** The same new game, left where loading ends: play, or the maze's unpaid purchase screen. */
	static Object load(int genre, int room, int floor) {
		Object c = fresh();
		set(c, "ML", Boolean.TRUE);
		call(c, "newgame");
		set(c, "genre", genre);
		set(c, "room", room);
		set(c, "floor", floor);
		set(c, "wallIndex", 0);
		for (String flag : new String[] { "NEW", "IN", "ONCE", "START" }) {
			set(c, flag, Boolean.TRUE);
		}
		set(c, "gameState", 20);
		waitFor("gameState", genre == 0 ? 5 : 30);
		return c;
	}

	/** A key pressed and let go by the player, then two frames of the game. */
	static void press(int keyCode) {
		display().keyPressed(keyCode);
		display().keyReleased(keyCode);
		frames(2);
	}

	/** A touch of the screen at (x, y), then two frames. */
	static void touch(int x, int y) {
		display().pointerPressed(x, y);
		display().pointerReleased(x, y);
		frames(2);
	}

	/** A key held down for n frames, then let go. */
	static void hold(int keyCode, int n) {
		display().keyPressed(keyCode);
		frames(n);
		display().keyReleased(keyCode);
		frames(2);
	}

	static void frames(int n) {
		try {
			Thread.sleep(90L * n);
		} catch (InterruptedException e) {
		}
	}

	/** Waits up to thirty seconds for the canvas field to hold the value. */
	static void waitFor(String name, Object value) {
		for (int i = 0; i < 300 && !String.valueOf(get(canvas(), name)).equals(String.valueOf(value)); i++) {
			frames(1);
		}
	}

	/** What the game paints now, as pixels. */
	static int[] screen() {
		Image img = Image.createImage(240, 320);
		display().paint(img.getGraphics());
		int[] rgb = new int[240 * 320];
		img.getRGB(rgb, 0, 240, 0, 0, 240, 320);
		return rgb;
	}
}
