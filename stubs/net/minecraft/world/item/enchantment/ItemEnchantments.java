// Stand-in for Minecraft's ItemEnchantments.
package net.minecraft.world.item.enchantment;

import java.util.Map;
import java.util.Set;
import net.minecraft.core.Holder;

/**
 * Stores whatever map it is given, so a level of 0 stays in keySet; Minecraft's Mutable builder
 * removes an enchantment set to level 0 or below.
 */
public record ItemEnchantments(Map<Holder<?>, Integer> levels) {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());
    public Set<Holder<?>> keySet() { return levels.keySet(); }
    public int getLevel(Holder<?> enchantment) { return levels.getOrDefault(enchantment, 0); }
}
