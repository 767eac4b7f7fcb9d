package unnamed;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The save slot is a single 100-byte record in the store "temp".
 */
public class SA {
	smrCanvas canvas;
	RecordStore recordStore = null; //players header section
	byte[] tempdata; //player's state in a byte[]
	int tempbe;

	public SA(smrCanvas canvas) {
		this.canvas = canvas;
	}

	//see if there is any record in the record store
	public boolean hasRecords() {
		boolean o = false;
		try {
			// Opening with create set to true makes an empty store if none exists, so even this
			// check creates "temp".
			recordStore = RecordStore.openRecordStore("temp", true);
			RecordEnumeration re = recordStore.enumerateRecords(null, null, false);
			if (re.hasNextElement()) {
				o = true;
			}
			else {
				o = false;
			}
			this.close(); //closes the record store
		}
		catch (RecordStoreException e) {}
		return o;
	}
	//packs the game state into a byte[] and stores it as the only record; false when it is not written
	public boolean save() {
		// Layout: 0-4 state fields, 5-34 pickup, 35-54 kitbag, 55-74 kitNum, 75-82 kitbag1, 84-86
		// positions, 87 flags, 88-90 time. Byte 83 and bytes 91-99 stay zero.
		tempdata = new byte[100];
		try {
			// Only the low 8 bits of each value are kept. A roleX of 300 reloads as 44.
			tempdata[0] = (byte)(canvas.musicX & 0x00FF);
			tempdata[1] = (byte)(canvas.wallIndex & 0x00FF);
			tempdata[2] = (byte)(canvas.genre & 0x00FF);
			tempdata[3] = (byte)(canvas.room & 0x00FF);
			tempdata[4] = (byte)(canvas.floor & 0x00FF);
			//pickups
			for (int i = 0; i < 30; i++) {
				tempdata[5+i] = (byte) (canvas.pickup[i] & 0x00FF);
			}
			//bag
			for (int i = 0; i < 20; i++) {
				tempdata[35+i] = (byte) (canvas.kitbag[i] & 0x00FF);
				tempdata[55+i] = (byte) (canvas.kitNum[i] & 0x00FF);
			}
			for (int i = 0; i < 8; i++) {
				tempdata[75+i] = (byte) (canvas.kitbag1[i] & 0x00FF);
			}
			//positions and flags
			tempdata[84] = (byte) (smrCanvas.roleX & 0x00FF);
			tempdata[85] = (byte) (smrCanvas.roleY & 0x00FF);
			tempdata[86] = (byte) (canvas.map.mapX & 0x00FF);
			// Flag bits: MEMORY 16, ISFINAL 8, DOOR1 4, clockTime 2, TIMERIGHT 1. MEMORY together
			// with TIMERIGHT stores 17.
			tempdata[87] = (byte) (
				(canvas.MEMORY?16:0)+
				(canvas.ISFINAL?8:0)+
				(canvas.DOOR1?4:0)+
				(canvas.clockTime?2:0)+
				(canvas.TIMERIGHT?1:0)
			);
			//the times
			tempdata[88] = (byte) (canvas.hour & 0x00FF);
			tempdata[89] = (byte) (canvas.second & 0x00FF);
			tempdata[90] = (byte) (canvas.minute & 0x00FF);
			// The whole store is deleted and recreated, so after a save it holds exactly one
			// record.
			if (hasRecords() == true) { //when there is record existing
				deleteRecord();
				recordStore = RecordStore.openRecordStore("temp", true);
				recordStore.addRecord(tempdata, 0, tempdata.length);
			}
			else { //no record stored
				recordStore = RecordStore.openRecordStore("temp", true);
				recordStore.addRecord(tempdata, 0, tempdata.length);
			}
			tempdata = null;
			return true;
		}
		catch (NullPointerException e) {}
		catch (RecordStoreException e) {}
		finally {
			this.close();
		}
		return false;
	}

	//read the data directly from the saved record store and stores the data to the game
	public void load(){
		try {
			recordStore = RecordStore.openRecordStore("temp", true);
			tempdata = new byte[100];
			RecordEnumeration re = recordStore.enumerateRecords(null,null,false);
			// On an empty store this throws InvalidRecordIDException, a RecordStoreException, and
			// game state is left unchanged.
			int nx= re.nextRecordId();
			tempdata = recordStore.getRecord(nx);

			// Masking with 0xff reads each byte back as 0 to 255.
			canvas.musicX=tempdata[0]&0xff;
			canvas.wallIndex=tempdata[1]&0xff;
			canvas.genre=tempdata[2]&0xff;
			canvas.room=tempdata[3]&0xff;
			canvas.floor=tempdata[4]&0xff;

			for (int i = 0; i < 30; i++) {
				canvas.pickup[i] = tempdata[5+i]&0xff;
			}
			for (int i = 0; i < 20; i++) {
				canvas.kitbag[i] = tempdata[35+i]&0xff;
				canvas.kitNum[i] = tempdata[55+i]&0xff;
			}
			for (int i = 0; i < 8; i++) {
				canvas.kitbag1[i] = tempdata[75+i]&0xff;
			}

			smrCanvas.roleX=tempdata[84]&0xff;
			smrCanvas.roleY=tempdata[85]&0xff;
			canvas.map.mapX=tempdata[86]&0xff;
			canvas.MEMORY=((tempdata[87]>>4)&1)==1;
			canvas.ISFINAL=((tempdata[87]>>3)&1)==1;
			canvas.DOOR1=((tempdata[87]>>2)&1)==1;
			canvas.clockTime=((tempdata[87]>>1)&1)==1;
			canvas.TIMERIGHT=(tempdata[87]&1)==1;

			canvas.hour=tempdata[88]&0xff;
			canvas.second=tempdata[89]&0xff;
			canvas.minute=tempdata[90]&0xff;
			tempdata=null;
		}
		catch (RecordStoreException e) {}
		finally {
			this.close();//closes the record store
		}
	}

	//to delete the previous saved record
	public void deleteRecord() {
        try {
            RecordStore.deleteRecordStore("temp");
        } catch (RecordStoreException e) {
            System.err.println(e.getMessage());
        }
    }

	public void close() {
		try {
			if (recordStore != null) {
				recordStore.closeRecordStore();
			}
		}
		catch (RecordStoreException e) {}
	}

}
