/*
 * MIDlet entry point. On the first startApp it builds an smrCanvas with an extra argument of 0,
 * calls its _e(), and bumps the static startCount. Each later startApp shows whatever canvas
 * createCanvas last stored in the canvas field. Exit opens a web page through platformRequest,
 * ignoring any failure, then calls destroyApp and notifyDestroyed.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * 游戏入口MIDlet
 */
public class smrMIDlet extends MIDlet {

	Display display; //显示屏
	smrCanvas canvas;
	public Command back1;
	public Command back2;
	public Form form;
	public static int startCount=0;
	protected void startApp() throws javax.microedition.midlet.MIDletStateChangeException {
		// startCount is static, so every start after the first takes the showCanvas branch.
		if(0==startCount){
			new smrCanvas(this,0)._e();
			startCount++;
		}
		else{
			showCanvas();
		}
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean arg0)
		throws javax.microedition.midlet.MIDletStateChangeException {

	}
	public void Exit() {
		try {
	openWebsite();
			destroyApp(false);
		} catch (javax.microedition.midlet.MIDletStateChangeException e) {
			e.printStackTrace();
		}
		notifyDestroyed();
	}

	public void openWebsite() {
		try {
		    // Any exception from the request is swallowed, so Exit still goes on to
		    // notifyDestroyed.
		    platformRequest("http://games.example/games/games_ch.php?channelid=5");
		} catch (Exception e) {
		}
	}

	public void createCanvas() {
		canvas = new smrCanvas(this);
	}

	public void showCanvas() throws javax.microedition.midlet.MIDletStateChangeException {
		Display.getDisplay(this).setCurrent(canvas);
	}

	public void initCanvas() {
		createCanvas();
	}

	public void resumeCanvas() throws javax.microedition.midlet.MIDletStateChangeException {
		showCanvas();
	}
}
