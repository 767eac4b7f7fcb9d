/*
 * Wraps a single MMAPI Player for a MIDI resource. init releases any earlier player and creates a
 * new one, so it must run before play. play sets the loop count, starts playback and then applies
 * the volume. stop pauses playback, and close releases the player so init can make another.
 * Failures in init and play print a message, and failures in stop and close are ignored.
 */
package unnamed;

import java.io.InputStream;

import javax.microedition.media.Control;
import javax.microedition.media.Controllable;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;

public class Music implements PlayerListener{

	  Player player = null;
	  static final String MIDI = "audio/midi";
	InputStream inputStream;
	public void init(String FileName) {
	    try {
	      //若已经创建就先停止并释放
	      if (player != null) {
	        player.stop();
	        player.close();
	        player = null;
	      }

	      inputStream = smrCanvas._m(this.getClass(), FileName);

	      player = Manager.createPlayer(inputStream, MIDI);

	      inputStream.reset();
	    }
	    catch (Exception ex) {

	      System.out.println("midi init fail");
	    }
	  }

	  public void playerUpdate(Player mp, String event, Object eventdata) {}

	  void setVolume(int n) {

		    if (player==null) {

		      return;
		    }
		    Control cs[]=((Controllable)player).getControls();
		    // The first VolumeControl among the player's controls gets the level, which in MMAPI
		    // runs from 0 to 100. If there is none, nothing changes.
		    for (int i=0; i<cs.length; i++) {
		      if (cs[i] instanceof VolumeControl) {

		        ((VolumeControl)cs[i]).setLevel(n);
		        return;
		      }
		    }
		  }

	  //开始播放入口
	  public void play(boolean loop,int vox) {
	    // A loop count of -1 repeats forever, and 1 plays once. Only the looping case prefetches
	    // before start.
	    try {
	      //循环播放时设为-1，否则只播放一次
	      player.setLoopCount(loop?-1:1);
	      if(loop)player.prefetch();
	      player.start();
	       // The volume is set after start, so playback begins at the player's current level.
	       setVolume(vox);

	    }
	    catch (Exception ex) {

	      System.out.println("midi play fail");
	      ex.printStackTrace();
	    }
	  }

	  //暂停播放
	  public void stop() {
	    if(player == null) {

	      return;
	    }

	    try {
	      player.stop();
	    }
	    catch (Exception e) {}
	  }

	  //最后的扫尾工作
	  public void close() {

	    try {
	      if(player == null)
	      {
	        return;
	      }
	      player.stop();
	      player.close();
	      // Clearing the reference lets stop, close and setVolume return early until init runs
	      // again.
	      player = null;
	    }
	    catch (Exception e) {}
	  }
}
