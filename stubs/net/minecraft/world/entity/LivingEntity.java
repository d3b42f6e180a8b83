// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.Map;
import net.minecraft.world.item.ItemStack;

/**
 * Equipment comes only from the map given here; Minecraft's LivingEntity is an abstract entity
 * class that tracks its own equipment.
 */
public record LivingEntity(Map<EquipmentSlot, ItemStack> slots) {
    public ItemStack getItemBySlot(EquipmentSlot slot) { return slots.getOrDefault(slot, ItemStack.EMPTY); }
    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
}
