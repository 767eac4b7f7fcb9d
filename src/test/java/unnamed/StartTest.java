/*
 * Launches the game from the built jar in a separate JVM running MicroEmulator's headless main,
 * gathers its combined console output, and asserts the start reaches the check and quits without
 * building the game canvas. Output is read line by line until notifyDestroyed has been collected
 * or the stream ends, and the process is destroyed either way.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.junit.Test;

/** Job 1: the real start, from the built jar in a JVM of its own, ends at the check. */
public class StartTest {

	@Test(timeout = 120000)
	public void job01_theRealStartEndsAtTheCheck() throws Exception {
		// Reuses this JVM's java binary and classpath so the emulator classes are found, while the
		// game comes only from the jar.
		ProcessBuilder pb = new ProcessBuilder(
				new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("java.class.path"), "org.microemu.app.Headless", "--appclasspath",
				new File("target/smr.jar").getAbsolutePath(), "unnamed.smrMIDlet");
		// Merges stderr into stdout so emulator log lines from both land in one stream.
		pb.redirectErrorStream(true);
		Process p = pb.start();
		StringBuilder out = new StringBuilder();
		try {
			BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
			for (String line; (line = r.readLine()) != null && out.indexOf("notifyDestroyed") < 0;) {
				out.append(line).append('\n');
			}
		} finally {
			p.destroy();
		}
		assertTrue(out.toString(), out.indexOf("Loading MIDlet class unnamed/smrCanvas") >= 0);
		assertTrue(out.indexOf("Resource not found  [_bb]") >= 0);
		assertTrue(out.indexOf("notifyDestroyed") >= 0);
		assertFalse(out.indexOf("unnamed/SA") >= 0); // the game canvas is never built
	}
}
