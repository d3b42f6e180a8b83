// Stand-in for Minecraft's Attributes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

/**
 * These holders wrap bare strings with no registered Attribute behind them, unlike Minecraft's
 * registry-backed holders.
 */
public class Attributes {
    public static final Holder<Attribute> ARMOR = new Holder<>("armor");
    public static final Holder<Attribute> ARMOR_TOUGHNESS = new Holder<>("armor_toughness");
}
