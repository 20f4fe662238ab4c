/*
 * 宝箱 panel: 宝箱全开 pays id 33, and 关闭 hides it.
 */
package com.hl.Tooltip;

public class FaceTwosBox extends FaceTwos
{
    public FaceTwosBox()
    {
        super("宝箱", new String[]{"宝箱全开", "关闭"}, 33);
    }
}
