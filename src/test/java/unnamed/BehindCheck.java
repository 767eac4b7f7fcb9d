package unnamed;

import java.lang.reflect.Field;

/**
 * Test-only entry: the MIDlet started behind the distributor's check. Its first start does what
 * the check does when it passes, and no more: _s raised to 1, the string table's entries left
 * empty strings (so _a0() to _a2() still report failure), then the call _i() makes.
 */
public class BehindCheck extends smrMIDlet {

	protected void startApp() throws javax.microedition.midlet.MIDletStateChangeException {
		if (startCount > 0) {
			super.startApp();
			return;
		}
		startCount++;
		try {
			Field bb = smrCanvas.class.getDeclaredField("_BB");
			bb.setAccessible(true);
			String[] table = (String[]) bb.get(null);
			for (int i = 0; i < table.length; i++) {
				table[i] = "";
			}
			Field s = smrCanvas.class.getDeclaredField("_s");
			s.setAccessible(true);
			s.setInt(null, 1);
		} catch (Exception e) {
			throw new IllegalStateException(e.toString());
		}
		initCanvas();
		resumeCanvas();
	}
}
