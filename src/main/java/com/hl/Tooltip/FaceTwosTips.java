/*
 * 说明 panel: three help lines; 确定 has no pay id, so it hides the panel.
 */
package com.hl.Tooltip;

/**
 * 说明: help text.
 */
public class FaceTwosTips extends FaceTwos
{
    public FaceTwosTips()
    {
        super("说明", new String[]{"确定"});
        text = new String[]{"模式: 选择场景, 消灭怪物", "武器: 购买、升级和升星枪械", "VIP、宝箱、抽奖和礼包带来更多奖励"};
    }
}
