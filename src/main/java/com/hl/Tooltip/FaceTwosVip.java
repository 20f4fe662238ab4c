/*
 * VIP panel: VIP升级 pays id 31, VIP满级 pays id 37, and 关闭 hides it.
 */
package com.hl.Tooltip;

public class FaceTwosVip extends FaceTwos
{
    public FaceTwosVip()
    {
        super("VIP", new String[]{"VIP升级", "VIP满级", "关闭"}, 31, 37);
    }
}
