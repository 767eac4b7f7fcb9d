package unnamed;

import com.galrilor.Tools.DXDSF.DXDSFSelf;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class smrCanvas extends Canvas implements Runnable {
    smrMIDlet mid;
    Thread thread;
    Random random;
    Music music;
    Map map;
    Font f = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN,
            Font.SIZE_SMALL);// 字体
    /**
     * Screen size is fixed at 240 by 320, not read from the device. Fields below are computed from
     * it when the object is built.
     */
    int WIDTH = 240;
    int HEIGHT = 320;
    Bin binMap;
    Bin binPublic;
    Bin binMenu;// 图片库
    boolean RUNLOCK; // 过场锁
    boolean LOADING;// 加载锁
    /**
     * Both arrays have 28 entries, each a 14-value run written twice.
     */
    int[] wall = { 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 4, 4, 0, 0, 1, 1, 2, 2,
            3, 3, 4, 4, 5, 5, 4, 4, 0 };
    int[] wall1 = { 1, 2, 2, 3, 3, 4, 4, 5, 5, 4, 4, 0, 0, 1, 1, 2, 2, 3, 3,
            4, 4, 5, 5, 4, 4, 0, 0, 1 };
    Image[] room1;
    /**
     * In init, 0 loads the map scene and 1 a room chosen by room; load toggles it.
     */
    int genre;// 决定那个环境里面
    /**
     * init reads this only when genre is 1 and handles 0 to 6.
     */
    int room;
    int floor;
    String[] letter = { "不知道睡了多久...", "头昏沉沉的", "感觉一阵阵寒意", "努力的睁开眼睛...", "寂静！" };
    Image chooser;// 选择框
    Image choosel;// 普通选择
    Image kitbagImg;// 背包
    Image load;// 加载
    DXDSFSelf dxd;
    /**
     * Same length as GAME_SMS, which is 5.
     */
    int[] sms = new int[5];
    /**
     * load steps w and h by 2 together; drawLoad doubles h to get each wedge's angle.
     */
    int w;
    int h;
    int lcount;
    /**
     * False while the wipe closes, true while it opens; load clears it when h reaches 0.
     */
    boolean CHANGE;// 半开
    int musicX = 40;
    // 各房间的触摸区域，每四个数一组：x, y, 宽, 高
    int[][] touch = { { 179, 70, 61, 113 },
            { 59, 70, 61, 113, 184, 251, 43, 26, 184, 271, 43, 26, 120, 70, 61, 113 },
            { 64, 251, 43, 26, 64, 271, 43, 26, 0, 70, 61, 113 },
            { -56, 251, 43, 26, -56, 271, 43, 26, -120, 70, 61, 113, 201, 221, 85, 36, 187, 285, 61, 34,
                    295, 52, 65, 109 },
            { 81, 221, 85, 36, 67, 285, 61, 34, 175, 52, 65, 109 },
            { -39, 221, 85, 36, -53, 285, 61, 34, 55, 52, 65, 109 }, new int[0],
            { 275, 206, 17, 32, 224, 153, 34, 36 }, { 155, 206, 17, 32, 104, 153, 34, 36 },
            { 35, 206, 17, 32, -16, 153, 34, 36 }, new int[0], new int[0], { 109, 56, 33, 33 },
            { -11, 56, 33, 33, 299, 70, 61, 113 } };
    /**
     * Like touch, this table has 14 entries, and each entry holds rectangles of four ints. The
     * same rectangle moves 120 pixels left from one entry to the next: x 60 in entry 0 is -60 in
     * entry 1, and entry 13 holds it at 180, so the list wraps. A negative x lies off the left
     * edge, and an empty array has no touch areas.
     */
    int[][] touch1 = { { 60, 62, 61, 113, 121, 62, 61, 113, 87, 243, 66, 36, 87, 270, 66, 36 },
            { -60, 62, 61, 113, 1, 62, 61, 113, -33, 243, 66, 36, -33, 270, 66, 36 }, new int[0], { 164, 270, 66, 36 },
            { 173, 266, 49, 54, 44, 270, 66, 36 }, { 53, 266, 49, 54, -76, 270, 66, 36 }, new int[0],
            { 152, 205, 19, 34 }, { 32, 205, 19, 34 }, { -88, 205, 19, 34 }, { 185, 5, 50, 32 }, { 65, 5, 50, 32 },
            new int[0], { 180, 62, 61, 113, 241, 62, 61, 113, 207, 243, 66, 36, 207, 270, 66, 36 } };
    int[][] touch2 = { new int[0], { 151, 205, 19, 34 }, { 31, 205, 19, 34 },
            { -89, 205, 19, 34, 245, 156, 108, 164 }, { 125, 156, 108, 164 }, { 5, 156, 108, 164, -106, 18, 78, 98 },
            { 14, 18, 78, 98 },
            { -106, 18, 78, 98, 177, 47, 61, 113, 237, 47, 61, 113, 305, 251, 43, 26, 305, 271, 43, 26 },
            { 57, 47, 61, 113, 117, 47, 61, 113, 185, 251, 43, 26, 185, 271, 43, 26 },
            { -63, 47, 61, 113, -3, 47, 61, 113, 65, 251, 43, 26, 65, 271, 43, 26 }, new int[0],
            { 188, 156, 108, 164 }, { 68, 156, 108, 164 }, { -52, 156, 108, 164 } };
    int[][] touch3 = { { 57, 47, 61, 113, 118, 47, 61, 113, 185, 251, 43, 26, 185, 271, 43, 26 },
            { -63, 47, 61, 113, -2, 47, 61, 113, 65, 251, 43, 26, 65, 271, 43, 26 }, new int[0], new int[0],
            new int[0], new int[0], new int[0], { 152, 203, 20, 36 }, { 32, 203, 20, 36 },
            { -88, 203, 20, 36, 184, 293, 176, 27 }, { 64, 293, 176, 27 }, { -56, 293, 176, 27, 280, 266, 49, 54 },
            { 160, 266, 49, 54 },
            { 40, 266, 49, 54, 177, 47, 61, 113, 238, 47, 61, 113, 305, 251, 43, 26, 305, 271, 43, 26 } };
    int[][] touch4 = { { 164, 266, 49, 54 }, { 44, 266, 49, 54, 222, 201, 37, 46, 208, 257, 67, 51 },
            { 102, 201, 37, 46, 88, 257, 67, 51 },
            { -18, 201, 37, 46, -32, 257, 67, 51, 181, 61, 61, 113, 242, 61, 61, 113 },
            { 61, 61, 61, 113, 122, 61, 61, 113 },
            { -59, 61, 61, 113, 2, 61, 61, 113, 232, 127, 28, 28, 234, 191, 24, 50 },
            { 112, 127, 28, 28, 114, 191, 24, 50 }, new int[0], new int[0], new int[0], new int[0], new int[0],
            new int[0], new int[0] };
    int[][] touch5 = { new int[0], { 152, 203, 20, 36 }, { 32, 203, 20, 36 }, { -88, 203, 20, 36 }, new int[0],
            new int[0], new int[0], { 305, 251, 43, 26, 305, 271, 43, 26, 273, 189, 34, 27 },
            { 185, 251, 43, 26, 185, 271, 43, 26, 153, 189, 34, 27 },
            { 65, 251, 43, 26, 65, 271, 43, 26, 33, 189, 34, 27, 237, 292, 58, 28 }, { 117, 292, 58, 28 },
            { -3, 292, 58, 28 }, new int[0], new int[0] };
    int[][] touch6 = { { 155, 206, 17, 32 }, { 35, 206, 17, 32 }, new int[0], new int[0], new int[0],
            { 305, 271, 43, 26 }, { 185, 271, 43, 26 }, { 65, 271, 43, 26, 146, 243, 66, 36 }, { 26, 243, 66, 36 },
            { -94, 243, 66, 36 }, new int[0], new int[0], new int[0], new int[0] };
    byte GAME_SMS = 5;
    int exy = -40;
    int gqY = 168;
    private int TIME_PER_FRAME = 80;
    int hour = 21;
    /**
     * pin and again start with the same values but are separate arrays, so changing pin leaves
     * again intact.
     */
    int[][] again = { { 2, 0, 3 }, { 1, 4, 6 }, { 7, 5, 8 } };
    int[][] pin = { { 2, 0, 3 }, { 1, 4, 6 }, { 7, 5, 8 } };
    /**
     * Holds 1 to 8 in row order, with 0 in the last cell.
     */
    int[][] comp = { { 1, 2, 3 }, { 4, 5, 6 }, { 7, 8, 0 } };
    int[][] time = { { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 }, { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 },
            { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 }, { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 } };
    /**
     * One index per row of time.
     */
    int[] timeIndex = new int[4];
    int i;
    /**
     * Evaluated once as a field initialiser: (320 - 128) / 2 = 96. Changing HEIGHT later does not
     * move it.
     */
    int runMenuY = (HEIGHT - 128) / 2;
    int key7 = 15;
    int key9 = 17;
    int handx = 80;
    int handy = 80;
    byte HANDWAIT = 0;
    byte HANDUP = 1;
    byte HANDDOWN = 2;
    byte HANDLEFT = 3;
    byte HANDRIGHT = 4;
    /**
     * Field initialisers run in declaration order, so WIDTH and HEIGHT are already set here. This
     * gives two 10-wide, full-height strips at x 0 and x 230.
     */
    int[][] change = { { 0, 0, 10, HEIGHT, WIDTH - 10, 0, 10, HEIGHT } };
    int[][] demo;
    public String[] musicS = { "/menu.mid", "/dt.mid", "/room.mid" };
    /**
     * kitbag and kitNum are both 20 long.
     */
    int[] kitbag = new int[20];
    int[] kitNum = new int[20];
    int[] kitbag1 = new int[8];
    int speed = 4;
    /**
     * Every entry holds exactly one string.
     */
    String[][] itemName = { { "\u53d1\u73b0\u6cb9\u706f\uff0c\u5f00\u59cb\u4f7f\u7528\uff01" },
            { "\u53d1\u6761\u6c7d\u8f66" }, { "\u65e5\u8bb0\u672c" }, { "\u6495\u88c2\u65e5\u8bb0\u4e0a" },
            { "\u5bc6\u5c01\u7684\u74f6\u5b50" }, { "\u8721\u70db" }, { "\u73a9\u5076\u5de6\u81c2" },
            { "\u73a9\u5076\u53f3\u81c2" }, { "\u73a9\u5076\u8eab\u4f53" }, { "\u706b\u67f4" }, { "\u5c0f\u94c1\u7bb1" },
            { "\u6c34\u679c\u5200" }, { "\u94a5\u531904" }, { "\u94a5\u531905" }, { "\u8868\u9488" },
            { "\u788e\u7eb8\u72471" }, { "\u788e\u7eb8\u72472" }, { "\u94c1\u724c" }, { "\u94a5\u531906" },
            { "\u5b8c\u6574\u7684\u73a9\u5076" }, { "\u5b8c\u6574\u7684\u7eb8\u7247" },
            { "\u6495\u88c2\u65e5\u8bb0\u4e0b" }, { "\u5bc6\u7801\u7bb1\u5b50" }, { "\u513f\u7ae5\u753b" } };
    String[][] dialog = { { "\u6ca1\u6709\u4ec0\u4e48\u53d1\u73b0" }, { "\u753b\u5f88\u65e7" },
            { "\u6253\u4e0d\u5f00\uff0c\u5916\u9762\u98ce\u5f88\u5927\uff01" }, { "\u6253\u4e0d\u5f00" },
            { "\u65e0\u6cd5\u4f7f\u7528" },
            { "\u7b2c\u4e8c\u9875\u88ab\u6495\u53bb\u4e86\uff0c\u4e0a\u9762\u5199\u7740\uff1a9\u70b930\u5206\u3002" },
            { "\u672a\u70e7\u5c3d\u7684\u6728\u67f4" }, { "\u89e3\u9664\u4e00\u5207\u7981\u9522" },
            { "\u751f\u9508\u4e86\u6253\u4e0d\u5f00" },
            { "\u95e8\u4e0a\u6709\u4e00\u4e2a\u5947\u602a\u7684\u62fc\u56fe\uff0c\u4e0d\u8fc7\u7f3a\u5c11\u4e86\u4e00\u5757" },
            { "\u516c\u500d\u6570" },
            { "\u4e00\u4e2a\u5c0f\u5b69\u5b50\u7ad9\u5728\u5927\u5385\u91cc\uff0c\u5468\u56f4\u70b9\u6ee1\u4e86\u8721\u70db" },
            { "\u6307\u9488\u54ea\u53bb\u4e86" },
            { "\u4e0a\u9762\u6a21\u7cca\u5199\u7740\uff1a21\u300135\u300163\u7684.....\u540e\u8fb9\u88ab\u6495\u53bb\u4e86" },
            { "4\u670818\u65e5\u6674\uff0c\u65e9\u4e0a6\u70b9\u8d77\u5e8a\u9690\u7ea6\u542c\u5230\u5a74\u513f\u557c\u54ed\uff0c\u8d70\u51fa\u623f\u95f4\u557c\u54ed\u58f0\u4ece\u5927\u95e8\u5916\u4f20\u6765\uff0c\u5728\u5927\u95e8\u53d1\u73b0\u4e00\u4e2a\u88ab\u5927\u8863\u5305\u88f9\u7684\u5a74\u513f\uff0c\u62b1\u8d77\u5a74\u513f\u9a6c\u4e0a\u5c31\u4e0d\u54ed\u4e86....\u201d\uff08\u540e\u9762\u7684\u88ab\u6495\u53bb\u4e86\uff09\u7ee7\u7eed\u9605\u8bfb\uff1a\u201c19\u65e5\u9634\uff0c\u5728\u5305\u88f9\u5a74\u513f\u5927\u8863\u7684\u53e3\u888b\u91cc\u627e\u5230\u4e00\u5c01\u4fe1\u5199\u5230\uff1a\u6211\u7684\u5973\u513f-\u5229\uff0c\u51fa\u751f3\u4e2a\u6708\uff0c\u4e00\u4e2a\u5947\u602a\u7684\u5b69\u5b50\u4ece\u6765\u4e0d\u7761\u89c9\uff0c\u665a\u4e0a\u557c\u54ed\u8eab\u4f53\u4f1a\u53d1\u5149\uff0c\u4ed6\u7684\u7236\u4eb2\u7834\u4ea7\u540e\u629b\u5f03\u4e86\u6211\u4eec\u6bcd\u5973....\u201d\u3002\u201c25\u65e5\u6674\uff0c\u5947\u602a\uff01\u8fd9\u51e0\u65e5\u5229\u4e00\u76f4\u6ca1\u6709\u557c\u54ed\uff0c\u5f88\u5b89\u9759....\u201d\u201c6\u670821\u65e5\uff0c2\u4e2a\u591a\u6708\u4e86\u5229\u7684\u53d1\u5149\u73b0\u8c61\u4e00\u76f4\u6ca1\u6709\u53d1\u751f\uff0c\u5728\u7cbe\u5fc3\u7684\u5475\u62a4\u4e0b\u5229\u6210\u957f\u7684\u5f88\u5feb\u50cf2\u5c81\u7684\u5b69\u5b50\u201d\uff0c\u201c11\u670811\u65e5\uff0c\u53ef\u6015\u7684\u4e8b\u60c5\u53d1\u751f\u4e86\u2026..\u4eca\u5929\u51cc\u66681\u70b9\u5229\u54ed\u4e86\uff0c\u6211\u6025\u5fd9\u8dd1\u53bb\uff0c\u770b\u89c1\u5229\u7684\u6574\u4e2a\u8eab\u4f53\u90fd\u5728\u53d1\u5149\uff01\u6211\u72b9\u8c6b\u7684\u60f3\u62b1\u8d77\u4ed6\uff0c\u8fd9\u65f6\u7a81\u7136\u4ece\u7a97\u5916\u4f20\u6765\u4e00\u675f\u5f3a\u5149\u4f7f\u6211\u7729\u6655\uff0c\u773c\u524d\u4e00\u9ed1\u6211\u6655\u4e86\u8fc7\u6765...\u9192\u6765\u65f6\u770b\u89c1\u5229\u8eba\u5728\u90a3\u513f\u51b2\u7740\u6211\u7b11\u2026\u2026.\u201d\uff08\u540e\u9762\u7684\u65e5\u8bb0\u672c\u88ab\u6495\u53bb\u4e86\uff09" },
            { "\u4e00\u5757\u94c1\u724c\u6a21\u7cca\u7684\u5199\u7740\u71c3\u70e7\u5427" },
            { "21\u300135\u300163\u7684\u516c\u500d\u6570" },
            { "\u4e00\u4e2a\u53ef\u7231\u7684\u5c0f\u5973\u5b69\uff0c\u4f46\u662f\u6000\u4e2d\u62b1\u7740\u7684\u5e03\u5a03\u5a03\u88ab\u4eba\u7528\u5200\u7247\u6316\u53bb\u4e86\uff01\u65c1\u8fb9\u5199\u5230\uff1a\u8fd8\u6211\u7684\u5a03\u5a03" },
            { "\u7167\u7247\u4e0a\u5199\u5230\uff1a\u8c22\u8c22\u4f60\uff01\u544a\u8bc9\u4f60\u4e00\u4e2a\u79d8\u5bc6,\u9662\u957f\u628a\u623f\u95f4\u94a5\u5319\u653e\u5728\u95e8\u53e3\u5730\u6bef\u4e0b" },
            { "\u627e\u627e\u5730\u6bef\u4e0b\u662f\u4e0d\u662f\u6709\u94a5\u5319" },
            { "11\u670811\u65e5\uff0c\u9634\u51b7\uff0c\u5229\u4eca\u5929\u521a\u6ee110\u5c81\u751f\u65e5\uff0c\u4e2d\u5348\u7a81\u7136\u7535\u95ea\u96f7\u9e23\u4e4c\u4e91\u5bc6\u5e03\uff0c\u505c\u7535\u4e86\u3002\u3002\u3002\u5ffd\u7136\u697c\u4e0a\u53d1\u51fa\u4e00\u9053\u9053\u5f3a\u5149\uff0c\u4f7f\u4eba\u7741\u4e0d\u5f00\u773c\u775b\uff0c\u6211\u5f3a\u5fcd\u523a\u773c\u7684\u75bc\u75db\u6765\u5230\u697c\u4e0a\uff0c\u770b\u89c1\u5229\u88ab\u5f3a\u5149\u5305\u56f4\uff0c\u6211\u521a\u60f3\u558a\u51fa\u58f0\u97f3\u53ea\u89c9\u5f97\u4e00\u9635\u7729\u6655\u3002\u3002\u3002\u3002\u5f53\u6211\u9192\u6765\u53d1\u73b0\u6770\u8eba\u5728\u5730\u677f\u4e0a\u201d\u4e0b\u4e00\u9875\u5199\u5230\uff1a\u4e0a\u6b21\u7684\u5f3a\u5149\u8fc7\u540e\u6770\u5728\u665a\u4e0a\u518d\u4e5f\u6ca1\u6709\u201c\u53d1\u5149\u201d\u73b0\u8c61\u4e86\uff0c\u5728\u5f3a\u5149\u7167\u5c04\u8fc7\u7684\u5730\u677f\u4e0a\u9690\u7ea6\u53d1\u73b0\u4e00\u4e2a\u5706\u5f62\u56fe\u6848\uff0c\u5728\u6708\u5149\u4e0b\u56fe\u6848\u975e\u5e38\u6e05\u6670\u3002" },
            { "\u5947\u602a\u7684\u7b26\u53f7" },
            { "\u949f\u505c\u4e86\uff0c\u9700\u8981\u4e0a\u5f26\uff08\u627e\u627e\u5de5\u5177\u5427\uff09" },
            { "\u949f\u8fd8\u662f\u505c\u7684\uff0c\u96be\u9053\u9700\u8981\u8f93\u5165\u4e00\u4e2a\u65f6\u95f4\u5417\uff1f" },
            { "\u542f\u52a8\u4e86\uff0c\u597d\u8c61\u91cc\u9762\u6709\u4e2a\u4e1c\u897f" },
            { "\u65f6\u95f4\u597d\u8c61\u4e0d\u5bf9" }, { "\u8868\u9488\u81ea\u52a8\u6307\u5411\u4e866\u70b930\u5206" },
            { "\u706b\u5806\u5f00\u59cb\u71c3\u70e7\u4e86\uff0c\u6709\u54cd\u58f0\uff0c\u597d\u8c61\u4ec0\u4e48\u4e1c\u897f\u677e\u52a8\u4e86\u3002" },
            { "\u597d\u591a\u513f\u7ae5\u8bfb\u7269" }, { "\u5bc6\u7801\u8f93\u5165\u9519\u8bef" },
            { "\u7bb1\u5b50\u6253\u5f00\u4e86\uff0c\u5f97\u5230\u4e00\u5f20\u513f\u7ae5\u753b\u518c\u548c\u4e00\u4e2a\u623f\u95f4\u7684\u94a5\u5319!" },
            { "\u62fc\u56fe\u9519\u8bef" }, { "\u7f3a\u5c11\u4e00\u5757\uff0c\u4f1a\u5728\u54ea\u5462\uff1f" },
            { "\u94c1\u724c\u7684\u80cc\u9762\u6709\u4e00\u4e2a\u56fe\u6848" },
            { "\u6b63\u597d\u548c\u62fc\u56fe\u91cc\u7f3a\u5c11\u7684\u56fe\u6848\u5bf9\u5e94" },
            { "\u501f\u7740\u5fae\u5f31\u7684\u706f\u5149\u9690\u7ea6\u770b\u89c1\u5730\u4e0a\u6709\u4e00\u4e2a\u5706\u5f62\u56fe\u6848\uff0c\u70b9\u4eae\u8721\u70db\u4ed4\u7ec6\u770b\u770b\uff01" },
            { "\u5b58\u50a8\u6210\u529f" },
            { "\u8fd9\u662f\u54ea\u91cc\uff1f\u662f\u6211\u5c0f\u65f6\u5019\u7684\u5b64\u513f\u9662\uff01\u6211\u4e3a\u4ec0\u4e48\u4f1a\u5728\u8fd9\u91cc\uff01\u6211\u8981\u51fa\u53bb..." },
            { "\u4f7f\u7528\u4e86\u9053\u5177" },
            { "\u53bb\u5176\u4ed6\u623f\u95f4\u770b\u770b\u6709\u4ec0\u4e48\u4e1c\u897f\u5427" },
            { "\u53ef\u4ee5\u4e0a\u5f26" }, { "\u5927\u949f\u7684\u8868\u9488" },
            { "\u6b8b\u7f3a\u4e0d\u5168\uff0c\u9700\u8981\u5176\u5b83\u90e8\u4ef6" },
            { "\u8f66\u5b50\u91cc\u9762\u770b\u5230\u4e00\u4e2a\u5c0f\u6273\u624b" },
            { "\u73a9\u706b\u9700\u8c28\u614e" }, { "\u6709\u67d0\u4e9b\u7279\u6b8a\u7684\u4f5c\u7528" },
            { "\u80fd\u64ac\u5f00\u4e1c\u897f" }, { "\u751f\u9508\u4e86\u6253\u4e0d\u5f00" },
            { "\u80fd\u6253\u5f00\u67d0\u5367\u5ba4" }, { "\u8fdb\u5165\u4e86\u53a8\u623f" },
            { "\u8fdb\u5165\u4e86\u4e66\u623f" }, { "\u8fdb\u5165\u4e86\u5367\u5ba4" },
            { "\u8fdb\u5165\u4e86\u58c1\u7089" }, { "\u8fdb\u5165\u4e86\u9662\u957f\u7684\u5367\u5ba4" },
            { "\u4f3c\u4e4e\u53ef\u4ee5\u5f00\u542f\u6cd5\u9635\u4e86" }, { "\u5927\u95e8\u7d27\u9501" } };
    byte rMgoon = 0;
    byte rMsetM = 1;
    byte rMback = 2;
    byte IMGWAIT = 0;
    byte IMGUP = 1;
    byte IMGDOWN = 2;
    byte IMGLEFT = 3;
    byte IMGRIGHT = 4;
    byte WAITUP = 0;
    byte WAITDOWN = 1;
    byte WAITLEFT = 2;
    byte WAITRIGHT = 3;
    byte M_WAIT = 0;
    byte M_UP = 10;
    byte M_DOWN = 20;
    byte M_LEFT = 30;
    byte M_RIGHT = 40;
    byte R_WAIT = 0;
    byte R_UP = 10;
    byte R_DOWN = 20;
    byte R_LEFT = 30;
    byte R_RIGHT = 40;
    /**
     * M_HELP is 2 and M_MUSIC is 3, so the numbers do not follow declaration order.
     */
    byte M_START = 0;
    byte M_CONTINUE = 1;
    byte M_MUSIC = 3;
    byte M_HELP = 2;
    byte M_ABOUT = 4;
    byte M_EXIT = 5;
    byte gameState;
    byte GAME_LOGO = 0;
    byte GAME_MENU = 10;
    byte GAME_LOAD = 20;
    byte GAME_RUN = 30;
    byte GAME_WIN = 40;
    byte GAME_OVER = 50;
    byte GAME_ACTION = 70;
    byte GAME_MUSIC = 80;
    byte GAME_ABOUT = 90;
    byte GAME_HELP = 100;
    byte GAME_FOREWORD = 110;
    byte GAME_CHOOSE = 120;
    /**
     * 48 to 57 are the MIDP codes for keys 0 to 9, matching Canvas.KEY_NUM0 to KEY_NUM9. The
     * negative arrow, fire and soft-key codes are not fixed by MIDP and vary by handset.
     */
    byte ZERO_KEY = 48;
    byte ONE_KEY = 49;
    byte TWO_KEY = 50;
    byte THREE_KEY = 51;
    byte FOUR_KEY = 52;
    byte FIVE_KEY = 53;
    byte SIX_KEY = 54;
    byte SEVEN_KEY = 55;
    byte EIGHT_KEY = 56;
    byte NINE_KEY = 57;
    byte UP_KEY = -1;
    byte DOWN_KEY = -2;
    byte LEFT_KEY = -3;
    byte RIGHT_KEY = -4;
    byte FIRE_KEY = -5;
    byte LEFT_SOFT_KEY = -6;
    byte RIGHT_SOFT_KEY = -7;

    /**
     * The game thread is started last, after the logo is prepared and gameState is GAME_LOGO, so
     * its first pass sees that state.
     */
    public smrCanvas(smrMIDlet mid) {
        super();
        setFullScreenMode(true);
        this.mid = mid;
        thread = new Thread(this);
        music = new Music();
        map = new Map();
        random = new Random();
        dxd = new DXDSFSelf();
        // All four images share one try, so a failure leaves that image and the ones after it
        // null, with only a console message.
        try {
            load = Image.createImage("/load.png");
            choosel = Image.createImage("/choosel.png");
            chooser = Image.createImage("/chooser.png");
            kitbagImg = Image.createImage("/kitbag.png");
        } catch (IOException ie) {
            System.out.println("图片");
        }
        // 初始化logo
        initLogo();
        gameState = GAME_LOGO;
        thread.start();
    }

    /**
     * 加载图片
     */
    public void drawLoad(Graphics g) {
        g.setColor(0x000000);
        // load compares h against lcount, and lcount stays 0 until this sets it, so a load call
        // before the first draw ends the closing phase at once.
        lcount = 23;
        // Eight wedges start 45 degrees apart, each spanning h*2 degrees. Once load has pushed h
        // to 24 the span is 48, so neighbouring wedges overlap and the ellipse closes.
        for (int i = 0; i < 8; i++) {
            // The 480 by 448 box starts at (-120, -112), which centres the ellipse at (120, 112).
            g
                    .fillArc(-(WIDTH / 2), -112, WIDTH * 2, 448, i * 45, h * 2);
        }
    }

    /**
     * Steps the wipe by one frame. While CHANGE is false, h and w grow by 2 until h reaches
     * lcount; then the scene flips between map and room and the state becomes GAME_LOAD. While
     * CHANGE is true, they shrink by 2 to 0 and the locks are released.
     */
    public void load() {
        if (!CHANGE) {
            // With lcount at 23 and steps of 2, h goes 0, 2, ..., 24, so the flip happens on the
            // 13th call, after 12 increments.
            if (h >= lcount) {
                if (genre == 0) {
                    // Leaving the map always enters room 4; the room used last time is not kept.
                    genre = 1;
                    room = 4;
                } else {
                    // Leaving a room goes back to the map, and room keeps its value.
                    genre = 0;
                }
                gameState = GAME_LOAD;
            } else {
                h += 2;
                w += 2;
            }
        } else {
            if (h <= 0) {
                CHANGE = false;
                // Both locks are cleared only after the opening wipe has finished.
                RUNLOCK = false;
                LOADING = false;
                // Forcing h and w to 0 makes the next closing wipe start from an empty arc.
                h = 0;
                w = 0;
            } else {
                h -= 2;
                w -= 2;
            }
        }
    }

    // 初始化
    public void init() {
        // Menu and old map images are released before the new scene is built, so the two sets are
        // not held at once. binPublic is loaded only while it is still null.
        if (binMenu != null) {
            freeMenu();
        }
        if (binPublic == null) {
            initImg();
        }
        // binMap is freed in both branches, so a room scene never keeps map images.
        if (binMap != null) {
            freeMap();
        }

        // ---------------------地图-----------------------
        switch (genre) {
        case 0:
            // Room images are freed when returning to the map.
            if (room1 != null)
                freeRoom();
            initMap();
            map.loadmap(binMap, binMap, 42, 7, floor, "map");
            break;
        case 1:
            // Each room takes its own touch table as demo. A room outside 0 to 6 loads nothing and
            // keeps the previous demo. A genre other than 0 or 1 only frees images.
            switch (room) {
            case 0:
                demo = null;
                demo = touch;
                initRoom1();
                break;
            case 1:
                demo = null;
                demo = touch1;
                initRoom2();
                break;
            case 2:
                demo = null;
                demo = touch2;
                initRoom3();
                break;
            case 3:
                demo = null;
                demo = touch3;
                initRoom4();
                break;
            case 4:
                demo = null;
                demo = touch4;
                initRoom5();
                break;
            case 5:
                demo = null;
                demo = touch5;
                initRoom6();
                break;
            case 6:
                demo = null;
                demo = touch6;
                initRoom7();
                break;
            }
            break;
        }
    }

}
