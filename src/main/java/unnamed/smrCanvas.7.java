package unnamed;

import com.galrilor.Tools.DXDSF.DXDSFSelf;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

/**
 * Canvas that turns key presses into game state changes. gameState 10 is the main menu, stepped by
 * menuState 0–5. 30 is play, 80 adjusts musicX and 5 hands keys to dxd. The other states leave
 * through the soft keys handled below.
 */
public class smrCanvas extends Canvas implements Runnable {
	smrMIDlet mid;
	int WIDTH;
	int HEIGHT;	
	Bin binMap;
	Bin binPublic;
	boolean RUNLOCK;
	boolean MEMORY;
	int[] wall;
	int wallIndex;
	Image[] room1; 	//room icon
	int genre;
	int room;
	int[] pickup;
	Image key05;
	Image frame;
	DXDSFSelf dxd;
	int[] sms;
	int rx;
	boolean OPEN1;
	boolean OPEN2;
	boolean NEW;
	int musicX;
	boolean IN;
	boolean START;
	boolean ONCE;
	boolean ML;
	boolean DRAWEX;
	int[][] pin;		
	int[][] comp;
	int pin1;
	int pin2;
	boolean OPEN;
	boolean ISFINAL;
	boolean BUG;
	boolean DOOR1;
	boolean clockTime;
	boolean TIMERIGHT;
	int[] timeIndex;
	int inPut;
	boolean INPUT;
	int i;
	int j;
	int itemIndex;
	boolean a;
	boolean DRAWITEM;
	boolean DRAWITEMNAME;
	int number;
	Image imgi;
	Image imgj;
	int kitChoose;
	int kitpage;
	int choose;
	int runMenuY;
	boolean DOWN;
	boolean MOVE;
	boolean RUNMENU;
	int key7;
	int key9;
	boolean SPEAK;
	
	int handx;
	int handy;
	byte handState;

	int[][] change;
	int[][] demo;
	Item[][] kitbagspace;
	boolean READ;
	
	byte rMenu;
	byte moveState;
	byte menuState;
	byte gameState; 
	
	/**
	 * Handles one key press. Most branches only set flags, indices or states and read them back
	 * here. Several branches return early so the press has no further effect.
	 */
	protected void keyPressed(int keyCode) {
		
		// Only dxd result -2 or 0–4 leaves state 5, and 0–4 also set the matching sms flag. Any
		// other result stays in state 5. After the state changes to 30, the same keyCode still
		// runs through the switch below as a play key.
		if (gameState==5) {
		int keyResult = dxd.KeyPress(keyCode);
		switch (keyResult) {
		case -2:
			gameState=30;
			break;
		case 0:
				sms[0]=1;	
				gameState=30;														
				break;
        case 1:
              	sms[1]=1;   
              	gameState=30;                   
                break;
		case 2:
			    sms[2]=1;
			    gameState=30; 
			    break;
		case 3:
				sms[3]=1;   
				gameState=30;              
	            break;			
		case 4:
			  	sms[4]=1;
			  	gameState=30;					 
              break;
		}
		}
		
		// 48–57 are the MIDP KEY_NUM0–KEY_NUM9 codes, so 50, 52, 53, 54 and 56 act like the
		// negative codes they share a case with.
		switch (keyCode) {
		case -7:
			switch (gameState) {
			case 90:
				gameState = 10;
				break;

			case 100:
				gameState = 10;
				break;

			case 30:
				if (!RUNMENU&&!INPUT) {
					RUNMENU = true;
					choose = 0;
					kitChoose = 0;
					// Centres the 128-pixel menu. For example, HEIGHT 208 gives 40. The book
					// branch on select checks for this exact value.
					runMenuY = (HEIGHT - 128) / 2;
					rMenu = 0;
					DOWN = false;
				}
				break;

			case 40:
				freeWin();
				initMenu();
				gameState = 10;
				break;

			// Leaving the music screen plays at the chosen level, or closes when the level is 0.
			case 80:
				gameState = 10;
				if (musicX > 0)
					play(true, 0, musicX);
				if (musicX == 0)
					close();
				break;

			}
			break;

		case -6:
			switch (gameState) {
			case 30:
				// check the sliding pins against the solution
				if (OPEN && !RUNMENU) {
					// A mismatch returns at once, so [2][2] is reached only when every earlier
					// cell matched. Each cell is compared, then tested for being the last.
					for (int i = 0; i < 3; i++) {
						for (int j = 0; j < 3; j++) {
							if (pin[i][j] != comp[i][j]) {
								DRAWEX = true;
								// Inside these loops i and j are locals, so the message field has
								// to be written as this.i.
								this.i = 31;
								OPEN = false;
								pin1 = 0;
								pin2 = 0;
								return;
							}
							if (i == 2 && j == 2) {
								// A full match leads on only once ISFINAL is true, and ISFINAL is
								// set only by using item 18. Otherwise it shows message 32 and
								// closes the puzzle.
								if (ISFINAL) {
									OPEN = false;
									pin1 = 0;
									pin2 = 0;
									genre = 1;
									room = 2;
									gameState = 20;
									return;
								}
								DRAWEX = true;
								this.i = 32;
								OPEN = false;
								pin1 = 0;
								pin2 = 0;
								return;
							}

						}
					}
				}

				// The menu is not closed while a message or the time entry is showing.
				if (RUNMENU && !DRAWEX && !INPUT) {
					RUNMENU = false;
					kitChoose = 0;
					kitpage = 0;
				}
				break;

			case 119:
				mid.Exit();
				break;
			}
			break;

		case -3:
		case 52:
			switch (gameState) {
			case 30:
				// While the puzzle is open, left and right move the column pin1 within 0–2 and
				// nothing else happens.
				if (OPEN && !RUNMENU) {
					pin1--;
					if (pin1 <= 0)
						pin1 = 0;
					break;
				}

				if (!DRAWITEM) {

					// During time entry, left and right pick one of the four digits, inPut 0–3.
					if (INPUT) {
						inPut--;
						if (inPut < 0)
							inPut = 0;
					}

					if (!RUNMENU) {
						if (genre == 0) {
							moveState = 30;
						}
						if (genre == 1) {
							handState = 3;
						}
					} else if (choose == 0 && !INPUT) {
						kitChoose = 0;
						kitpage--;
						if (kitpage < 0)
							kitpage = 0;
					}
				}
				break;

			case 80:
				// Volume moves in steps of 20. Right stops once musicX reaches 100, so from 0 the
				// values run 0, 20 … 100.
				if (musicX > 0)
					musicX -= 20;
				else
					musicX = 0;
				break;

			}
			break;

		case -4:
		case 54:
			switch (gameState) {
			case 30:
				if (OPEN && !RUNMENU) {
					pin1++;
					if (pin1 >= 2)
						pin1 = 2;
					break;
				}

				if (!DRAWITEM) {

					if (INPUT) {
						inPut++;
						if (inPut > 3)
							inPut = 3;
					}
					if (!RUNMENU) {
						if (genre == 0)
							moveState = 40;
						if (genre == 1) {
							handState = 4;
						}

					} else if (choose == 0 && !INPUT) {
						kitChoose = 0;
						kitpage++;
						if (kitpage > 2)
							kitpage = 2;
					}
				}
				break;

			case 80:
				if (musicX < 100) {
					musicX += 20;
				}
				break;

			}
			break;

		case -1:
		case 50:
			switch (gameState) {
			case 10:
				// Up moves menuState one step towards 0 and stops there.
				switch (menuState) {
				case 0:
					menuState = 0;
					break;

				case 1:
					menuState = 0;
					break;

				case 2:
					menuState = 1;
					break;

				case 3:
					menuState = 2;
					break;

				case 4:
					menuState = 3;
					break;

				case 5:
					menuState = 4;
					break;
				}
				break;

			case 30:
				// pin2 is the row, so pins are addressed as pin[pin2][pin1].
				if (OPEN && !RUNMENU) {
					pin2--;
					if (pin2 <= 0)
						pin2 = 0;
				} else {
					// During time entry, up and down change the selected digit within 0–9.
					if (INPUT) {
						timeIndex[inPut]--;
						if (timeIndex[inPut] < 0)
							timeIndex[inPut] = 0;
					}

					if (!RUNMENU) {
						if (genre == 0)
							moveState = 10;
						if (genre == 1) {
							handState = 1;
						}
					} else if (!INPUT) {
						kitChoose--;
						if (kitChoose < 0)
							kitChoose = 0;
					}
				}
				// The run-menu options rMenu 0–2 are clamped, not wrapped.
				if (RUNMENU && choose == 2) {
					switch (rMenu) {
					case 0:
						rMenu = 0;
						break;
					case 1:
						rMenu = 0;
						break;
					case 2:
						rMenu = 1;
						break;
					}

				}
				break;
			}
			break;

		case -2:
		case 56:
			switch (gameState) {

			case 10:
				switch (menuState) {
				case 0:
					menuState = 1;
					break;

				case 1:
					menuState = 2;
					break;

				case 2:
					menuState = 3;
					break;

				case 3:
					menuState = 4;
					break;

				case 4:
					menuState = 5;
					break;
					
				case 5:
					menuState = 5;
					break;
				}
			
				break;
 
			case 30:
				if (OPEN && !RUNMENU) {
					pin2++;
					if (pin2 >= 2)
						pin2 = 2;

				} else {

					if (INPUT) {
						timeIndex[inPut]++;
						if (timeIndex[inPut] > 9)
							timeIndex[inPut] = 9;
					}

					if (!RUNMENU) {
						if (genre == 0) {
							moveState = 20;
						}
						if (genre == 1) {
							handState = 2;
						}
					} else if (!INPUT) {
						// The cursor moves forward only onto an occupied slot. A slot is addressed
						// as kitChoose + kitpage * 5: 5 slots per page and pages 0–2. For example,
						// page 2, slot 4 is index 14.
						kitChoose++;
						if (choose == 0 && kitbagspace[0][kitChoose + kitpage * 5] == null) {
							kitChoose--;
						}
						if (choose == 1 && kitbagspace[1][kitChoose + kitpage * 5] == null) {
							kitChoose--;
						}
						if (kitChoose > 4)
							kitChoose = 4;
					}
				}
				if (RUNMENU && choose == 2) {
					switch (rMenu) {
					case 0:
						rMenu = 1;
						break;
					case 1:
						rMenu = 2;
						break;
					case 2:
						rMenu = 2;
						break;
					}

				}

				break;
			}

			break;

		case -5:
		case 53:
			switch (gameState) {
			case 10:
				// The first select on the main menu only sets ML and uses up the press.
				if (!ML) {
					ML = true;
					break;
				}
				switch (menuState) {
				case 0:
					// A new game clears START, NEW, IN and ONCE. Select in play does nothing until
					// START is true.
					newgame();
					gameState = 20;
					rx = 0;
					START = false;
					NEW = false;
					IN = false;
					ONCE = false;
					break;

				case 1:					
					// Continue works only after a save has set MEMORY. getMemory runs after
					// newgame, and all four flags are set true.
					if (MEMORY) {
						newgame();
						gameState = 20;
						getMemory();
						NEW = true;
						IN = true;
						ONCE = true;
						START = true;
						break;
					}
					break;

				case 2:
					gameState = 100;
					break;

				case 3:
					gameState = 80;
					break;

				case 4:
					gameState = 90;
					break;

				case 5:
					mid.Exit();
					break;
				}

				break;

			case 30:
				if (START) {
					if (!DRAWEX) {
						// hand at the screen edge turns to the neighbouring wall
						if ((handx < 10 && !RUNMENU) || (handx > WIDTH - 40 && !RUNMENU)) {
							if (genre == 1) {
								// Only a press at the left or right edge reaches here, and it
								// never goes on to the item code below. Against the change table
								// on wall 0, 1 turns to the previous wall and 2 to the next.
								switch (collidesWithItem(handx, handy, 16, 16, 0, change)) {
								case 1:
									if (!RUNMENU && genre == 1) {
										// wallIndex moves in steps of 2 and wraps around. With
										// wall.length 8, going back from 0 lands on 6, and going
										// forward from 6 to 8 wraps to 0.
										wallIndex -= 2;
										if (wallIndex < 0)
											wallIndex = wall.length - 2;
									}
									DRAWEX = false;
									break;

								case 2:
									if (!RUNMENU && genre == 1) {
										wallIndex += 2;
										if (wallIndex > wall.length - 1)
											wallIndex = 0;
									}
									DRAWEX = false;
									break;
								}
							}
							break;
						}

						if (RUNMENU) {
							if (choose == 2) {
								switch (rMenu) {
								case 0:
									if (RUNMENU) {
										RUNMENU = false;
										kitChoose = 0;
										kitpage = 0;
									}
									return;

								case 1:
									// Saving leaves the menu open and shows message 36.
									MEMORY = true;
									setMemory();
									DRAWEX = true;
									this.i = 36;
									return;

								// Each resource is freed only if it was loaded, then control
								// returns to the main menu.
								case 2:
									if (binMap != null) {
										freeMap();
									}
									if (room1 != null) {
										freeRoom();
									}
									if (binPublic != null) {
										freeImag();
									}
									initMenu();
									gameState = 10;
									RUNMENU = false;
									return;
								}

							}
						}

						// slide the selected pin into an empty neighbouring cell
						if (OPEN && !RUNMENU) {
							if (pin[pin2][pin1] != 0) {
								// The free neighbour is tried left, right, up, then down, and only
								// the first one found takes the pin. A cell holding 0 counts as
								// empty.
								if (pin1 - 1 >= 0 && pin[pin2][pin1 - 1] == 0) {
									pin[pin2][pin1 - 1] = pin[pin2][pin1];
									pin[pin2][pin1] = 0;
									return;
								}
								if (pin1 + 1 < 3 && pin[pin2][pin1 + 1] == 0) {
									pin[pin2][pin1 + 1] = pin[pin2][pin1];
									pin[pin2][pin1] = 0;
									return;
								}                                            
								if (pin2 - 1 >= 0 && pin[pin2 - 1][pin1] == 0) {
									pin[pin2 - 1][pin1] = pin[pin2][pin1];
									pin[pin2][pin1] = 0;
								}
								else if (pin2 + 1 < 3 && pin[pin2 + 1][pin1] == 0) {
									pin[pin2 + 1][pin1] = pin[pin2][pin1];
									pin[pin2][pin1] = 0;
								}
								
							}
						}

						// kitbag
						if (kitbagspace[0][kitChoose + kitpage * 5] != null && RUNMENU && choose == 0) {

							if (kitbagspace[0][kitChoose + kitpage * 5].number == 11) {
								DRAWEX = true;
								this.i = 47;

							}
							if (kitbagspace[0][kitChoose + kitpage * 5].number == 13
									|| kitbagspace[0][kitChoose + kitpage * 5].number == 14
									|| kitbagspace[0][kitChoose + kitpage * 5].number == 19) {
								DRAWEX = true;
								this.i = 48;
							}

							if (kitbagspace[0][kitChoose + kitpage * 5].number == 12) {
								// When use returns 1, item 12 gives item 13 and removes item 12
								// itself. It also removes every item 11 found before the first
								// empty slot. The scan stops at that first null.
								if (kitbagspace[0][kitChoose + kitpage * 5].use(0, 0) == 1) {
									putIn(1, 13, 1);
									for (int i = 0; i < kitbagspace[0].length && kitbagspace[0][i] != null; i++) {
										if (kitbagspace[0][i].number == 11) {
											kitbagspace[0][i] = null;
										}
									}
									kitbagspace[0][kitChoose + kitpage * 5] = null;
									DRAWITEM = true;
									imgi = key05;
									imgj = frame;
									number = 13;
									RUNLOCK = true;
									// pickup holds one flag per item spot: 0 means still there, 1
									// means taken.
									pickup[25] = 1;
									return;
								} else {
									DRAWEX = true;
									this.i = 46;
								}
							}

						}

						// book
						if (RUNMENU && choose == 1) {
							// Switching choose resets kitpage, and paging happens only for choose
							// 0. So the book is always read from page 0,
							// kitbagspace[1][kitChoose].
							if (runMenuY == (HEIGHT - 128) / 2) {
								if (kitbagspace[1][kitChoose] != null) {
									DOWN = false;
									SPEAK = true;
									MOVE = false;
									switch (kitbagspace[1][kitChoose].number) {
									case 3:
										this.i = 5;
										break;
									case 4:
										this.i = 14;
										break;
									case 16:
										this.i = 13;
										break;
									case 17:
										this.i = 10;
										break;
									case 21:
										this.i = 16;
										break;
									case 22:
										this.i = 20;
										break;
									}
								}
							}
						}

						if (READ) {
							controlSpeak();
						}

						if (!RUNMENU && genre == 1) {
							if (!DRAWITEM) {
								switch (room) {
								case 0:
									// wallIndex / 2 is the number of the wall being faced.
									// Together with the hand box it picks the hit code from demo,
									// and 0 means nothing was hit.
									switch (collidesWithItem(handx, handy, 16, 16, wallIndex / 2, demo)) {
									case 0:
										DRAWEX = true;
										this.i = 0;
										break;

									case 12:
									case 21:
										// This check runs before the take branch, so the press
										// that takes an item does not also show message 0.
										if (pickup[0] == 1 && OPEN1) {
											DRAWEX = true;
											this.i = 0;
										}
										// The item is taken only once OPEN1 is already true. The
										// press that first sets OPEN1 just opens the spot.
										if (OPEN1 && pickup[0] == 0) {
											DRAWITEM = true;
											imgi = room1[17];
											imgj = frame;
											number = 1;
											RUNLOCK = true;
											pickup[0] = 1;
											DRAWITEMNAME = true;
											itemIndex = 0;
										}
										// OPEN1 and OPEN2 are shared by every spot that tests them
										// and are never cleared here. Once set, later spots open
										// with the first press.
										OPEN1 = true;
										break;

									case 13:
									case 22:
										if (OPEN2) {
											DRAWEX = true;
											this.i = 0;
										}
										OPEN2 = true;
										break;

									case 34:
									case 41:
									case 51:
										// Spots without OPEN1 or OPEN2 give their item on the
										// first press.
										if (pickup[1] == 1) {
											DRAWEX = true;
											this.i = 0;
										}
										if (pickup[1] == 0) {
											putIn(2, 3, 1);
											DRAWITEM = true;
											imgi = room1[14];
											imgj = frame;
											number = 3;
											RUNLOCK = true;
											pickup[1] = 1;
											DRAWITEMNAME = true;
											itemIndex = 2;
										}
										break;

									case 35:
									case 42:
									case 52:
										if (pickup[2] == 1) {
											DRAWEX = true;
											this.i = 0;
										}
										if (pickup[2] == 0) {
											putIn(1, 2, 1);
											DRAWITEM = true;
											imgi = room1[11];
											imgj = frame;
											number = 2;
											RUNLOCK = true;
											pickup[2] = 1;
											DRAWITEMNAME = true;
											itemIndex = 1;
										}
										break;

									case 81:
										// DOOR1 is set only by using item 5 successfully. Until
										// then this door shows message 3.
										if (!DOOR1) {
											DRAWEX = true;
											this.i = 3;
											break;
										} else {
											genre = 0;
											gameState = 20;
											return;
										}

									case 82:
										if (!DOOR1) {
											DRAWEX = true;
											this.i = 21;
										}
										break;

									case 121:
										// After the right time has been entered, this spot gives
										// item 5 once.
										if (TIMERIGHT) {
											if (pickup[3] == 1) {
												DRAWEX = true;
												this.i = 0;
											}
											if (pickup[3] == 0) {
												putIn(1, 5, 1);
												DRAWITEM = true;
												imgi = room1[10];
												imgj = frame;
												number = 5;
												RUNLOCK = true;
												pickup[3] = 1;
												DRAWITEMNAME = true;
												itemIndex = 4;
											}
											break;
										} else if (!clockTime) {
											DRAWEX = true;
											this.i = 22;
											break;
										} else {

											// time entry: the first press opens input, the second press checks it
											if (!DRAWEX) {
												INPUT = true;
												if (timeIndex[0] == 0 && timeIndex[1] == 9 && timeIndex[2] == 3
														&& timeIndex[3] == 0) {
													RUNLOCK = false;
													INPUT = false;
													DRAWEX = true;
													this.i = 24;
													TIMERIGHT = true;
													BUG = false;
													timeIndex[0] = 0;
													timeIndex[1] = 0;
													timeIndex[2] = 0;
													timeIndex[3] = 0;
												} else if (BUG) {
													BUG = false;
													RUNLOCK = false;
													INPUT = false;
													DRAWEX = true;
													this.i = 25;
													timeIndex[0] = 0;
													timeIndex[1] = 0;
													timeIndex[2] = 0;
													timeIndex[3] = 0;
													break;
												} else {
													BUG = true;
												}
											}
											break;
										}
									}
									break;

								case 1:
									switch (collidesWithItem(handx, handy, 16, 16, wallIndex / 2, demo)) {
									case 0:
										DRAWEX = true;
										this.i = 0;
										break;

									case 1:
									case 2:
									case 11:
									case 12:
										DRAWEX = true;
										this.i = 2;
										break;

									case 3:
									case 13:
										if (pickup[4] == 1 && OPEN1) {
											DRAWEX = true;
											this.i = 0;
										}
										if (OPEN1 && pickup[4] == 0) {
											putIn(1, 12, 1);
											DRAWITEM = true;
											imgi = room1[3];
											imgj = frame;
											number = 12;
											RUNLOCK = true;
											pickup[4] = 1;
											DRAWITEMNAME = true;
											itemIndex = 11;
										}
										OPEN1 = true;
										break;

									case 4:
									case 14:
										if (pickup[5] == 1 && OPEN2) {
											DRAWEX = true;
											this.i = 0;
										}
										if (OPEN2 && pickup[5] == 0) {
											putIn(1, 6, 1);
											DRAWITEM = true;
											imgi = room1[4];
											imgj = frame;
											number = 6;
											RUNLOCK = true;
											pickup[5] = 1;
											DRAWITEMNAME = true;
											itemIndex = 5;
										}
										OPEN2 = true;
										break;

									case 31:
									case 42:
										if (pickup[6] == 1 && OPEN1) {
											DRAWEX = true;
											this.i = 0;
										}
										if (OPEN1 && pickup[6] == 0) {
											putIn(1, 10, 1);
											DRAWITEM = true;
											imgi = room1[15];
											imgj = frame;
											number = 10;
											RUNLOCK = true;
											pickup[6] = 1;
											DRAWITEMNAME = true;
											itemIndex = 9;
										}
										OPEN1 = true;
										break;

									case 41:
									case 51:
										if (pickup[7] == 1) {
											DRAWEX = true;
											this.i = 0;
										}
										if (pickup[7] == 0) {
											putIn(1, 7, 1);
											DRAWITEM = true;
											imgi = room1[13];
											imgj = frame;
											number = 7;
											RUNLOCK = true;
											pickup[7] = 1;
											DRAWITEMNAME = true;
											itemIndex = 6;
										}
										break;

									case 71:
										genre = 0;
										gameState = 20;
										break;

									case 111:
										if (pickup[8] == 1) {
											DRAWEX = true;
											this.i = 0;
										}
										if (pickup[8] == 0) {
											putIn(1, 11, 1);
											DRAWITEM = true;
											imgi = room1[8];
											imgj = frame;
											number = 11;
											RUNLOCK = true;
											pickup[8] = 1;
											DRAWITEMNAME = true;
											itemIndex = 10;
										}
										break;
									}
									break;

								case 2:
									switch (collidesWithItem(handx, handy, 16, 16, wallIndex / 2, demo)) {
									case 0:
										DRAWEX = true;
										this.i = 0;
										break;

									case 11:
										genre = 0;
										gameState = 20;
										break;

									case 41:
									case 51:
									case 111:
									case 121:
									case 131:
										DRAWEX = true;
										this.i = 28;
										break;

									case 72:
									case 81:
									case 82:
									case 92:
										DRAWEX = true;
										this.i = 0;
										break;

									case 83:
									case 93:
										if (pickup[18] == 1 && OPEN1) {
											DRAWEX = true;
											this.i = 0;
										}
										if (OPEN1 && pickup[18] == 0) {
											putIn(2, 17, 1);
											DRAWITEM = true;
											imgi = room1[10];
											imgj = frame;
											number = 17;
											RUNLOCK = true;
											pickup[18] = 1;
											DRAWITEMNAME = true;
											itemIndex = 16;
										}
										OPEN1 = true;
										break;

									case 84:
									case 94:
										if (pickup[19] == 1 && OPEN2) {
											DRAWEX = true;
											this.i = 0;
										}
										if (OPEN2 && pickup[19] == 0) {
											putIn(1, 6, 1);
											DRAWITEM = true;
											imgi = room1[7];
											imgj = frame;
											number = 6;
											RUNLOCK = true;
											pickup[19] = 1;
											DRAWITEMNAME = true;
											itemIndex = 5;
										}
										OPEN2 = true;
										break;
									}
									break;

								case 3:
									switch (collidesWithItem(handx, handy, 16, 16, wallIndex / 2, demo)) {
									case 0:
										DRAWEX = true;
										this.i = 0;
										break;

									case 1:
									case 2:
									case 12:
										DRAWEX = true;
										this.i = 2;
										break;

									case 3:
									case 13:
										if (pickup[9] == 1 && OPEN1) {
											DRAWEX = true;
											this.i = 0;
										}
										if (OPEN1 && pickup[9] == 0) {
											putIn(1, 6, 1);
											DRAWITEM = true;
											imgi = room1[4];
											imgj = frame;
											number = 6;
											RUNLOCK = true;
											pickup[9] = 1;
											DRAWITEMNAME = true;
											itemIndex = 5;
										}
										OPEN1 = true;
										break;

									case 4:
									case 14:
										if (pickup[10] == 1 && OPEN2) {
											DRAWEX = true;
											this.i = 0;
										}
										if (OPEN2 && pickup[10] == 0) {
											putIn(2, 4, 1);
											DRAWITEM = true;
											imgi = room1[13];
											imgj = frame;
											number = 4;
											RUNLOCK = true;
											pickup[10] = 1;
											DRAWITEMNAME = true;
											itemIndex = 3;
										}
										OPEN2 = true;
										break;

									case 71:
										genre = 0;
										gameState = 20;
										break;

									case 92:
									case 101:
									case 111:
										if (pickup[12] == 1) {
											DRAWEX = true;
											this.i = 0;
										}
										if (pickup[12] == 0) {
											putIn(1, 23, 1);
											DRAWITEM = true;
											imgi = room1[5];
											imgj = frame;
											number = 23;
											RUNLOCK = true;
											pickup[12] = 1;
											DRAWITEMNAME = true;
											itemIndex = 22;
										}
										break;

									case 121:
									case 131:
										if (pickup[11] == 1) {
											DRAWEX = true;
											this.i = 0;
										}
										if (pickup[11] == 0) {
											putIn(2, 16, 1);
											DRAWITEM = true;
											imgi = room1[14];
											imgj = frame;
											number = 16;
											RUNLOCK = true;
											pickup[11] = 1;
											DRAWITEMNAME = true;
											itemIndex = 15;
										}
										break;
									}
									break;

								case 4:
									switch (collidesWithItem(handx, handy, 16, 16, wallIndex / 2, demo)) {
									case 0:
										DRAWEX = true;
										this.i = 0;
										break;

									case 1:
									case 11:
										if (pickup[13] == 1) {
											DRAWEX = true;
											this.i = 0;
										}
										if (pickup[13] == 0) {
											putIn(1, 15, 1);
											DRAWITEM = true;
											imgi = room1[6];
											imgj = frame;
											number = 15;
											RUNLOCK = true;
											pickup[13] = 1;
											DRAWITEMNAME = true;
											itemIndex = 14;
										}
										break;

									case 21:

										// pickup[15] is set only by using item 10. Until then this
										// spot shows message 15.
										if (pickup[15] == 0) {
											DRAWEX = true;
											this.i = 15;
											break;
										} else {
											if (pickup[16] == 1) {
												DRAWEX = true;
												this.i = 0;
											}
											if (pickup[16] == 0) {
												putIn(1, 18, 1);
												DRAWITEM = true;
												imgi = room1[3];
												imgj = frame;
												number = 18;
												RUNLOCK = true;
												pickup[16] = 1;
												DRAWITEMNAME = true;
												itemIndex = 17;
											}
											break;
										}

									case 22:
										if (pickup[15] == 0) {
											DRAWEX = true;
											this.i = 6;
											break;
										} else {
											DRAWEX = true;
											this.i = 0;
										}
										break;

									case 33:
									case 41:
									case 42:
									case 52:
										DRAWEX = true;
										this.i = 2;
										break;

									case 61:
										// pickup[17] is set only by using item 15.
										if (pickup[17] == 0) {
											DRAWEX = true;
											this.i = 12;
											break;
										}
										DRAWEX = true;
										this.i = 26;
										break;

									case 62:
										if (pickup[14] == 1) {
											DRAWEX = true;
											this.i = 0;
										}
										if (pickup[14] == 0) {
											putIn(1, 8, 1);
											DRAWITEM = true;
											imgi = room1[8];
											imgj = frame;
											number = 6;
											RUNLOCK = true;
											pickup[14] = 1;
											DRAWITEMNAME = true;
											itemIndex = 7;
										}
										break;
									}
									break;

								case 5:
									switch (collidesWithItem(handx, handy, 16, 16, wallIndex / 2, demo)) {
									case 0:
										DRAWEX = true;
										this.i = 0;
										break;

									case 11:
										genre = 0;
										gameState = 20;
										break;

									case 81:
									case 91:
										if (OPEN1) {
											DRAWEX = true;
											this.i = 0;
										}
										OPEN1 = true;
										break;

									case 82:
									case 92:
										if (pickup[20] == 1 && OPEN2) {
											DRAWEX = true;
											this.i = 0;
										}
										if (OPEN2 && pickup[20] == 0) {
											putIn(1, 6, 1);
											DRAWITEM = true;
											imgi = room1[4];
											imgj = frame;
											number = 6;
											RUNLOCK = true;
											pickup[20] = 1;
											DRAWITEMNAME = true;
											itemIndex = 5;
										}
										OPEN2 = true;
										break;

									case 83:
									case 93:
										// pickup[21] is set only by using item 20.
										if (pickup[21] == 0) {
											DRAWEX = true;
											this.i = 17;
											break;
										} else {
											DRAWEX = true;
											this.i = 18;
											break;
										}

									case 101:
									case 111:
										if (pickup[22] == 1) {
											DRAWEX = true;
											this.i = 0;
										}
										if (pickup[22] == 0) {
											putIn(1, 9, 1);
											DRAWITEM = true;
											imgi = room1[5];
											imgj = frame;
											number = 9;
											RUNLOCK = true;
											pickup[22] = 1;
											DRAWITEMNAME = true;
											itemIndex = 8;
										}
										break;
									}
									break;

								case 6:
									switch (collidesWithItem(handx, handy, 16, 16, wallIndex / 2, demo)) {
									case 0:
										DRAWEX = true;
										this.i = 0;
										break;

									case 1:
										genre = 0;
										gameState = 20;
										break;

									case 61:
									case 71:
										if (pickup[23] == 1 && OPEN2) {
											DRAWEX = true;
											this.i = 0;
										}
										if (OPEN2 && pickup[23] == 0) {
											putIn(1, 6, 1);
											DRAWITEM = true;
											imgi = room1[4];
											imgj = frame;
											number = 6;
											RUNLOCK = true;
											pickup[23] = 1;
											DRAWITEMNAME = true;
											itemIndex = 5;
										}
										OPEN2 = true;
										break;

									case 72:
									case 81:
										if (pickup[24] == 1 && OPEN1) {
											DRAWEX = true;
											this.i = 0;
										}
										if (OPEN1 && pickup[24] == 0) {
											putIn(2, 22, 1);
											DRAWITEM = true;
											imgi = room1[6];
											imgj = frame;
											number = 22;
											RUNLOCK = true;
											pickup[24] = 1;
											DRAWITEMNAME = true;
											itemIndex = 21;
										}
										OPEN1 = true;
										break;
									}
									break;
								}
							}
						} else {

							// This branch runs when the menu is open or genre is not 1.
							if (kitbagspace[0][kitChoose + kitpage * 5] != null && RUNMENU && choose == 0) {											
								if (kitbagspace[0][kitChoose + kitpage * 5].number == 24) {
									DRAWEX = true;
									this.i = 11;
								}
					
								if (kitbagspace[0][kitChoose + kitpage * 5].number == 6) {
									if (kitbagspace[0][kitChoose + kitpage * 5].use(0, 0) == 1)
									{																					
										// The ID passed to PackmanSetID matches the sms index
										// written when HasPackmanhBuycur is true. This holds for
										// 1, 2 and 3 below, while 4 instead opens state 40. A
										// false result sends the next keys to dxd through state 5.
										dxd.PackmanSetID(4);
										if (!dxd.HasPackmanhBuycur()) {
											gameState = 5;									
										 }
										else{
											// The map and shared images are freed before initWin
											// and state 40.
											freeMap();
											freeImag();
											initWin();
											gameState = 40;
										 }									
									} else {
										DRAWEX = true;
										this.i = 45;				
									}
								} // end 6

								// clock
								if (kitbagspace[0][kitChoose + kitpage * 5].number == 23) {
									INPUT = true;
									// A correct code removes item 23 and gives items 14 and 24. A
									// wrong code is handled with the same two-press BUG rule as
									// the wall clock. Only the first wrong entry consults dxd.
									if (timeIndex[0] == 0 && timeIndex[1] == 3 && timeIndex[2] == 1 && timeIndex[3] == 5) {
										RUNLOCK = false;
										INPUT = false;
										DRAWEX = true;
										this.i = 30;
										kitbagspace[0][kitChoose + kitpage * 5] = null;
										putIn(1, 14, 1);
										putIn(1, 24, 1);
										DRAWITEM = true;
										imgi = key05;
										imgj = frame;
										number = 14;
										RUNLOCK = true;
										pickup[26] = 1;
										return;
									} else if (BUG) {
										BUG = false;
										RUNLOCK = false;
										INPUT = false;
										DRAWEX = true;
										this.i = 29;
										timeIndex[0] = 0;
										timeIndex[1] = 0;
										timeIndex[2] = 0;
										timeIndex[3] = 0;

										return;
									} else {
										BUG = true;
										dxd.PackmanSetID(1);
										if (!dxd.HasPackmanhBuycur()) {
											gameState = 5;
										} else {
											sms[1] = 2;
										}
									}
								}
								if (kitbagspace[0][kitChoose + kitpage * 5].number == 7
										|| kitbagspace[0][kitChoose + kitpage * 5].number == 8
										|| kitbagspace[0][kitChoose + kitpage * 5].number == 9) {
									// A return of 3 from use combines the parts. Every slot except
									// the last is scanned and each 7, 8 or 9 is cleared before
									// item 20 is added.
									if (kitbagspace[0][kitChoose + kitpage * 5].use(0, 0) == 3)
									{
										// combine items 7, 8 and 9 into item 20
										for (int j = 0; j < kitbagspace[0].length - 1; j++) {
											if (kitbagspace[0][j] != null) {
												if (kitbagspace[0][j].number == 7) {
													kitbagspace[0][j] = null;
												}

												else if (kitbagspace[0][j].number == 8) {
													kitbagspace[0][j] = null;
												}

												else if (kitbagspace[0][j].number == 9) {
													kitbagspace[0][j] = null;
												}
											}
										}
										putIn(1, 20, 1);
									} else {
										DRAWEX = true;
										this.i = 42;
										dxd.PackmanSetID(3);
										if (!dxd.HasPackmanhBuycur()) {
											gameState = 5;
										 }
										else {
											sms[3] = 2;
										 }
									}
								} // end 7 8 9

								// Items 10, 15, 20, 2 and 5 are tried at room and wallIndex / 2,
								// so whether they work depends on where the player stands.
								if (kitbagspace[0][kitChoose + kitpage * 5].number == 10) {
									if (kitbagspace[0][kitChoose + kitpage * 5].use(room, wallIndex / 2) == 1)
									{
										pickup[15] = 1;
										kitbagspace[0][kitChoose + kitpage * 5] = null;
										if (RUNMENU) {
											RUNMENU = false;
											kitChoose = 0;
											kitpage = 0;
										}
										DRAWEX = true;
										this.i = 27;
									} else {
										DRAWEX = true;
										this.i = 44;
									}
								} 

								else if (kitbagspace[0][kitChoose + kitpage * 5].number == 18) {
									if (kitbagspace[0][kitChoose + kitpage * 5].use(0, 0) == 1)
									{
										kitbagspace[0][kitChoose + kitpage * 5] = null;
										if (RUNMENU) {
											RUNMENU = false;
											kitChoose = 0;
											kitpage = 0;
										}
										ISFINAL = true;
										DRAWEX = true;
										this.i = 34;
									} else {
										DRAWEX = true;
										this.i = 33;			
                            	        dxd.PackmanSetID(2);
										if (!dxd.HasPackmanhBuycur()) {
											gameState = 5;
										 }
										else{
											sms[2]=3;
										 }
									}
								}

								else if (kitbagspace[0][kitChoose + kitpage * 5].number == 15) {
									if (kitbagspace[0][kitChoose + kitpage * 5].use(room, wallIndex / 2) == 1) {
										pickup[17] = 1;
										kitbagspace[0][kitChoose + kitpage * 5] = null;
										if (RUNMENU) {
											RUNMENU = false;
											kitChoose = 0;
											kitpage = 0;
										}
										DRAWEX = true;
										this.i = 26;
									} else if (kitbagspace[0][kitChoose + kitpage * 5].use(room, wallIndex / 2) != 1) {
										DRAWEX = true;
										this.i = 41;
									}
								}
														
								else if (kitbagspace[0][kitChoose + kitpage * 5].number == 20) {
									if (kitbagspace[0][kitChoose + kitpage * 5].use(room, wallIndex / 2) == 1)
									{
										pickup[21] = 1;
										kitbagspace[0][kitChoose + kitpage * 5] = null;
										if (RUNMENU) {
											RUNMENU = false;
											kitChoose = 0;
											kitpage = 0;
										}
										DRAWEX = true;
										this.i = 18;
								
									}
								}
								
								else if(kitbagspace[0][kitChoose+kitpage*5].number==2
										&&kitbagspace[0][kitChoose + kitpage * 5].use(0,0)==2&&pickup[2]==1)
								{
									// Setting num to 2 marks item 2 as ready. Only an item 2 with
									// num 2 can later be used to set clockTime.
									kitbagspace[0][kitChoose + kitpage * 5].num=2;
									DRAWITEM = true;
									imgi =room1[21];
									imgj = frame;
									number = 2;
									RUNLOCK = true;
									DRAWEX=true;
									this.i=43;
									return;
								}

							}

							
							
							if (choose == 0) {
								if (kitbagspace[0][kitChoose + kitpage * 5] != null && !DRAWITEM) {

									// This runs only when no new item is being shown. The return
									// above keeps the press that sets num from also using the
									// item.
									if (kitbagspace[0][kitChoose + kitpage * 5].number == 2
											&& kitbagspace[0][kitChoose + kitpage * 5].num == 2) {

										if (kitbagspace[0][kitChoose + kitpage * 5].use(room, wallIndex / 2) == 1) {
											clockTime = true;
											kitbagspace[0][kitChoose + kitpage * 5] = null;

											if (RUNMENU) {
												RUNMENU = false;
												kitChoose = 0;
												kitpage = 0;
											}
											DRAWEX = true;
											this.i = 23;
										}
									}
									

									// This is read again because a successful use above may have
									// cleared the slot.
									if (kitbagspace[0][kitChoose + kitpage * 5] != null) {
										if (kitbagspace[0][kitChoose + kitpage * 5].number == 2
												&& kitbagspace[0][kitChoose + kitpage * 5].num == 2) {
											if (kitbagspace[0][kitChoose + kitpage * 5].use(room, wallIndex / 2) != 1) {
												DRAWEX = true;
												this.i = 40;
											}
										}
									}
									
								}

								if (kitbagspace[0][kitChoose + kitpage * 5] != null && !DRAWITEM) {
									// A return of 1 opens DOOR1 and uses up item 5. A return of 2
									// only shows message 7.
									if (kitbagspace[0][kitChoose + kitpage * 5].number == 5) {
										if (kitbagspace[0][kitChoose + kitpage * 5].use(room, wallIndex / 2) == 1) {
											DOOR1 = true;
											kitbagspace[0][kitChoose + kitpage * 5] = null;
											if (RUNMENU) {
												RUNMENU = false;
												kitChoose = 0;
												kitpage = 0;
											}
											DRAWEX = true;
											this.i = 38;
											
										} else if (kitbagspace[0][kitChoose + kitpage * 5].use(room, wallIndex / 2) == 2) {
											DRAWEX = true;
											this.i = 7;	
										}
									}
								}
							}
						}
					}
				}

				break;

			}
			break;

		case 55:
			// choose cycles 0–2 and wraps in both directions. It cannot change while RUNLOCK or
			// SPEAK is set, and every change resets the cursor and page.
			if (!RUNLOCK && RUNMENU && !SPEAK) {
				choose--;
				if (choose < 0)
					choose = 2;
				kitChoose = 0;
				kitpage = 0;
				key7 = 16;
			}
			break;

		case 57:
			if (!RUNLOCK && RUNMENU && !SPEAK) {
				choose++;
				if (choose > 2)
					choose = 0;
				kitChoose = 0;
				kitpage = 0;
				key9 = 18;
			}
			break;

		}
	}
}
