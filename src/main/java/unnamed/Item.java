/*
 * Models one inventory item. number selects its kind, num is a per-kind variant or state, and use
 * is a flag read by several kinds. use(room, wall) decides the outcome for that kind at a place,
 * returning 1 for success, 0 when it cannot be used, or 2 or 3. itemName maps the kind, and for
 * kind 2 also num, to a display name, returning null for any number without a case.
 */
package unnamed;

public class Item {

	int number;
	int num;
	int genre;
	boolean use;

	Item(int genre, int number, int num) {
		this.genre = genre;
		this.number = number;
		this.num = num;
	}

	/**
	 * 使用道具
	 * @param room 所在的房间号
	 * @param wall 所在的墙壁号
	 * @return int 使用成功返回1，无法使用返回0，另有2、3两种结果
	 */
	public int use(int room, int wall) {
		switch (number) {

			// When use is true this returns 1. When use is false and num is 1 it returns 2, and
			// otherwise it falls through to 0.
			case 18:
				if (use == true) {
					return 1;
				} else {
					if (num == 1 && use == false) {
						return 2;
					}
				}
				break;
			// num 1 always yields 2. num 2 yields 1 only at room 0 and wall 12.
			case 2:
				if (num == 1) {
					return 2;
				}
				if (num == 2 && room == 0 && wall == 12) {
					return 1;
				}
				break;
			// This case changes num as a side effect. At room 0 and wall 8 it sets num to 2 and
			// returns 1. Anywhere else it sets num to 1, so the next check always returns 2.
			case 5:
				if (room == 0 && wall == 8) {
					num = 2;
					return 1;
				} else {
					num = 1;
				}
				if (num == 1) {
					return 2;
				}
				break;
			case 6:
				if (num == 5 && use == true) {
					return 1;
				}
				break;
			case 7:
				if (use == true) {
					return 3;
				}
				break;
			case 8:
				if (use == true) {
					return 3;
				}
				break;
			case 9:
				if (use == true) {
					return 3;
				}
				break;
			case 10:
				if (room == 4 && wall == 2) {
					return 1;
				}
				break;
			case 12:
				if (use == true) {
					return 1;
				}
				break;
			case 15:
				if (room == 4 && wall == 6) {
					return 1;
				}
				break;
			case 16:
				if (use == true) {
					return 3;
				}
				break;
			case 17:
				if (use == true) {
					return 3;
				}
				break;
			case 20:
				if (room == 5 && wall == 8) {
					return 1;
				}
				break;
			// Kinds 23 and 24 return 2 regardless of place or flags.
			case 23:
				return 2;
			case 24:
				return 2;
		}
		return 0;
	}

	/**
	 * 获取道具名称
	 * @return String 获取的道具名
	 */
	public String itemName() {
		String a = null;
		switch (number) {
			case 1:
				a = "小手帕";
				break;
			case 2:
				// Kind 2 takes one of three names, for num 1, num 2 and any other num.
				if (num == 1) {
					a = "发条汽车";
				} else if (num == 2) {
					a = "小扳手";
				} else {
					a = "日记本";
				}
				break;
			case 3:
				a = "日记本";
				break;
			case 4:
				a = "撕裂日记上";
				break;
			case 5:
				a = "密封的瓶子";
				break;
			case 6:
				a = "蜡烛";
				break;
			case 7:
				a = "玩偶左臂";
				break;
			case 8:
				a = "玩偶右臂";
				break;
			case 9:
				a = "玩偶身体";
				break;
			case 10:
				a = "火柴";
				break;
			case 11:
				a = "小铁箱";
				break;
			case 12:
				a = "水果刀";
				break;
			case 13:
				a = "钥匙04";
				break;
			case 14:
				a = "钥匙05";
				break;
			case 15:
				a = "表针";
				break;
			case 16:
				a = "碎纸片1";
				break;
			case 17:
				a = "碎纸片2";
				break;
			case 18:
				a = "铁牌";
				break;
			case 19:
				a = "钥匙06";
				break;
			case 20:
				a = "完整的玩偶";
				break;
			case 21:
				a = "完整的纸片";
				break;
			case 22:
				a = "撕裂日记下";
				break;
			case 23:
				a = "密码箱子";
				break;
			case 24:
				a = "儿童画";
				break;

		}
		return a;
	}

}
