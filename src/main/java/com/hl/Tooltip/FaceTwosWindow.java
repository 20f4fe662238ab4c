/*
 * 礼包 panel: nine ids go to the first nine buttons; 关闭, button 9, sits in the third row at x 410 to
 * 630, y 520 to 580.
 */
package com.hl.Tooltip;

public class FaceTwosWindow extends FaceTwos
{
    public FaceTwosWindow()
    {
        super("礼包", new String[]{"登录礼包", "超值礼包", "首充礼包", "19000金币", "15000金币", "10000金币",
                "8000金币", "6000金币", "3000金币", "关闭"}, 25, 26, 27, 0, 1, 2, 3, 4, 5);
    }
}
