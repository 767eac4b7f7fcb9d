/*
 * Holds up to size named objects in a ring. addCache overwrites the oldest slot once the ring is
 * full, and getObject scans the filled slots for the first name that is equal.
 */
package unnamed;

public class Cache {	
	//缓存区，关键点：维护一个FIFO
	private Object[] cacheData; //缓存数据
	private String[] names;		//缓存数据名字
	private int size;			//缓存内可以加载的最大资源个数
	
	private int currMaxSize;	
	//记录在缓存中的资源量，必须小于等于size
	
	private int curr_ID = -1;
	//记录最后写入的位置，循环使用，每次加入时必须先自加一下。

	 
	public void addCache(Object o, String s) {
		curr_ID++;
		// The write position wraps to zero. With size 3, the fourth add replaces slot 0.
		if (curr_ID >= size) {
			curr_ID = 0;
		}
		cacheData[curr_ID] = o;
		names[curr_ID] = s;
		if (currMaxSize < size)
			currMaxSize++;
	}
 
	 
	//将缓存清空
	public void clearCache() {
		// Slots fill in order from zero, so only the first currMaxSize slots can hold anything.
		for (int i = 0; i < currMaxSize; i++) {
			cacheData[i] = null;
			names[i] = null;
		}
		currMaxSize = 0;
		curr_ID = -1;
		System.out.println("ccclean");
		System.gc();
	}

	public Object getObject(String s) {
		for (int i = 0; i < currMaxSize; i++) {
			if (names[i].equals(s))
				return cacheData[i];
		}
		return null;
	}

	 
	//创建可容纳isize个资源的缓存
	public Cache(int isize) {
		size = isize;
		cacheData = new Object[size];
		names = new String[size];
		currMaxSize = 0;
		curr_ID = -1;
	}

	public int getSize() {
		return size;
	}
}
