/*
 * 抽奖 panel: 抽奖1次 pays id 28, 抽奖5次 pays id 29, and 关闭 hides it.
 */
package com.hl.Tooltip;

public class FaceTwosLuck extends FaceTwos
{
    public FaceTwosLuck()
    {
        super("抽奖", new String[]{"抽奖1次", "抽奖5次", "关闭"}, 28, 29);
    }
}
