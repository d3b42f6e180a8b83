// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.*;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(0);
    public final Map<String, Object> components = new HashMap<>();
    public final List<Map.Entry<Holder<Attribute>, AttributeModifier>> modifiers = new ArrayList<>();
    private final int maxDamage;
    private int damage;

    /**
     * Max damage comes straight from the argument rather than from the item's components.
     */
    public ItemStack(int maxDamage) { this.maxDamage = maxDamage; }
    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(String type, T fallback) { return (T) components.getOrDefault(type, fallback); }
    /**
     * Only checks max damage above zero; Minecraft also returns false when the stack has the
     * unbreakable component.
     */
    public boolean isDamageableItem() { return maxDamage > 0; }
    public int getMaxDamage() { return maxDamage; }
    public int getDamageValue() { return damage; }
    /**
     * Stores the value as given; Minecraft clamps it to between zero and the max damage.
     */
    public void setDamageValue(int damage) { this.damage = damage; }
    /**
     * The slot is ignored and every stored modifier is passed on; Minecraft passes only modifiers
     * whose slot group matches.
     */
    public void forEachModifier(EquipmentSlot slot, BiConsumer<Holder<Attribute>, AttributeModifier> action) {
        modifiers.forEach(entry -> action.accept(entry.getKey(), entry.getValue()));
    }
}
